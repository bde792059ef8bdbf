package com.pelvinex.mobileEnablement.validatePayloadService.model

import com.google.gson.annotations.JsonAdapter
import com.pelvinex.meplocale.model.SupportedLocale

/**
 * The multi-card validate payload response: what each payment instrument supports, the
 * supported locales and the user's card metadata.
 */
@JsonAdapter(MultiCardValidatePayloadResponseDeserializer::class)
data class MultiCardValidatePayloadResponse(
    val paymentInstrumentPayload: List<PaymentInstrumentPayload>,
    val supportedLocales: List<SupportedLocale>,
    val userData: UserData
)
