package com.pelvinex.mobileEnablement.validatePayloadService.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Builds a [CardInfo] through its constructor, whose values live in private fields that Gson
 * can't fill by name. Members are read under the constructor's parameter names.
 */
class CardInfoDeserializer : JsonDeserializer<CardInfo> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CardInfo {
        val jsonObject = json.asJsonObject
        return CardInfo(
            jsonObject.get("vdeCardId").asString,
            context.deserialize(jsonObject.member("cardMetadata"), CardMetadata::class.java),
            context.deserialize(jsonObject.member("paymentInstrument"), PaymentInstrumentDetails::class.java),
            jsonObject.member("confirmation")?.asString,
            jsonObject.member("cardDisplayExpiresInSec")?.asString
        )
    }

    // An absent member and a JSON null both read as null.
    private fun JsonObject.member(name: String): JsonElement? = get(name)?.takeUnless { it.isJsonNull }
}
