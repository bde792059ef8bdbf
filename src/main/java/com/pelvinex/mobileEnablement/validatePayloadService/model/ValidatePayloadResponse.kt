package com.pelvinex.mobileEnablement.validatePayloadService.model

import com.pelvinex.meplocale.model.SupportedLocale

/**
 * The validate payload response for one card: the card, what it supports, the supported locales
 * and the confirmation that provisioning hands on.
 */
data class ValidatePayloadResponse(
    val paymentInstrument: PaymentInstrument,
    val supportedFeatures: List<SupportedFeature>,
    val supportedProperties: List<SupportedProperty>?,
    val supportedLocales: List<SupportedLocale>,
    val confirmation: String?
)
