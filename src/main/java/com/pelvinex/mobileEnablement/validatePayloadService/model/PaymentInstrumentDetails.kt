/*
 * A card's art URL, brand, account name and currency; all nullable.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.model

data class PaymentInstrumentDetails(
    val cardArtUrl: String?,
    val cardBrand: String?,
    val nameOnAccount: String?,
    val currencyCode: String?
)
