/*
 * Holds the scheme and params of an authenticated message's authorization. The constructor is
 * private, so an Auth can only be made through Builder, and Gson writes the fields under their
 * SerializedName keys.
 */
package com.pelvinex.mobileEnablement.dms.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Authorization part of an authenticated message: the scheme and its params.
 */
class Auth private constructor(
    @SerializedName("scheme") val scheme: String?,
    @SerializedName("params") val params: Params?
) : Serializable {

    override fun toString(): String = "Auth(scheme=$scheme, params=$params)"

    class Builder {
        private var scheme: String? = null
        private var params: Params? = null

        fun setScheme(scheme: String?): Builder = apply { this.scheme = scheme }

        fun setParams(params: Params?): Builder = apply { this.params = params }

        /**
         * Any field left unset stays null in the built Auth.
         */
        fun build(): Auth = Auth(scheme, params)
    }
}
