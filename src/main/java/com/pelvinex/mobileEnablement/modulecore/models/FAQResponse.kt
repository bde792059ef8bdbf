/*
 * Serializable pairing of a message with event details, both required when decoded.
 */
package com.pelvinex.mobileenablement.modulecore.models

import kotlinx.serialization.Serializable

@Serializable
data class FAQResponse (
    val message: Message,
    val eventDetails: EventDetails
)
