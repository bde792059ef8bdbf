package com.pelvinex.mobileEnablement.validatePayloadService.model

/**
 * The features and properties of a payment instrument, and the cards it stands behind.
 */
data class PaymentInstrumentPayload(
    val vdeCardIds: List<String>,
    val supportedFeatures: List<MultiCardSupportedFeature>?,
    val supportedProperties: List<MultiCardSupportedProperty>?
)
