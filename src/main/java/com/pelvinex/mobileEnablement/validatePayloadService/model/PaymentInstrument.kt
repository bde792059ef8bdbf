/*
 * Carries a payment card's brand, last four digits, art URL and optional account name.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.model

/**
 * nameOnAccount is an empty string when omitted but can also be passed as null.
 */
data class PaymentInstrument(
    val cardBrand: String,

    val last4: String,

    val cardArtUrl: String,

    val nameOnAccount: String? = ""
)
