/*
 * Carries named string values of an authenticated message. Builder gathers the values, and build()
 * gives Params its own copy, so later putKeyAndValue calls don't change a Params that was already
 * built.
 */
package com.pelvinex.mobileEnablement.dms.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Named parameters of an authenticated message: the authorization params or the request's query string.
 */
class Params private constructor(
    @SerializedName("type") val type: Type,
    @SerializedName("include_type") val includeType: IncludeType,
    @SerializedName("values") val values: Map<String, String>
) : Serializable {

    enum class Type { AUTH, QUERY_STRING }

    enum class IncludeType { NAME_VALUE }

    override fun toString(): String = "Params(type=$type, includeType=$includeType, values=$values)"

    class Builder(private val type: Type, private val includeType: IncludeType) {
        private val values = LinkedHashMap<String, String>()

        /**
         * A repeated key keeps its first position but takes the new value, because LinkedHashMap
         * keeps insertion order.
         */
        fun putKeyAndValue(key: String, value: String): Builder = apply { values[key] = value }

        fun build(): Params = Params(type, includeType, LinkedHashMap(values))
    }
}
