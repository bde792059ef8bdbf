/*
 * Models an error report as a serializable data class made of text fields.
 */
package com.pelvinex.mobileenablement.modulecore.models

import kotlinx.serialization.Serializable

/**
 * Decoding needs every field except errorPayload, which becomes an empty map when absent.
 */
@Serializable
data class ErrorResponse(
    val eventSrc: String,
    val eventRefId: String,
    val type: String,
    val code: String,
    val description: String,
    val correlationId: String,
    val errorPayload: Map<String, String> = emptyMap()
)
