/*
 * Serializable model pairing a message with its event details.
 */
package com.pelvinex.mobileenablement.modulecore.models

import kotlinx.serialization.Serializable

@Serializable
data class CreatePasskeyResponse(
    val message: Message,
    val eventDetails: EventDetails
)
