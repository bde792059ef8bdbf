/*
 * Carries a token with its nonce and package name, all three required strings mapped to matching
 * JSON names.
 */
package com.pelvinex.integrity.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VerifyTokenRequest(
    @SerializedName("token")
    val token: String,

    @SerializedName("nonce")
    val nonce: String,

    @SerializedName("packageName")
    val packageName: String
) : Serializable
