package com.pelvinex.mobileEnablement.dms.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Confirmation claim of an authenticated message: the app instance and the token it presents.
 */
class ConfirmationClaim private constructor(
    @SerializedName("app_instance_id") val appInstanceId: String?,
    @SerializedName("token_type_hint") val tokenTypeHint: String,
    @SerializedName("token") val token: String?
) : Serializable {

    /** Kind of token presented: A for an access token, R for a refresh token. */
    enum class TokenTypeHint { A, R }

    class Builder(
        private val appInstanceId: String?,
        private val tokenTypeHint: String,
        private val token: String?
    ) {
        fun build(): ConfirmationClaim = ConfirmationClaim(appInstanceId, tokenTypeHint, token)
    }
}
