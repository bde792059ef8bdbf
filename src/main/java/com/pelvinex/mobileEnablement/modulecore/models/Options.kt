/*
 * Serializable value that groups event details, a check string, two origins and three optional
 * strings.
 */
package com.pelvinex.mobileenablement.modulecore.models

import kotlinx.serialization.Serializable

/**
 * Because the nullable fields default to null, decoding still succeeds when they are missing from
 * the input.
 */
@Serializable
data class Options (
    val eventDetails: EventDetails,
    val fidoCheck: String,
    val redirectUri: String? = null,
    val integratorOrigin: String,
    val topOrigin: String,
    val sst: String? = null,
    val apn: String? = null
)
