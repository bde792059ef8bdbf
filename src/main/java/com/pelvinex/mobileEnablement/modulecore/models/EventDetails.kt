package com.pelvinex.mobileenablement.modulecore.models

import kotlinx.serialization.Serializable

@Serializable
/**
 * Event Details.
 *
 * @property eventRefId The event reference identifier.
 * @property eventSrc The source of the event, if any.
 */
data class EventDetails(
  val eventRefId: String,
  val eventSrc: String? = null,
)
