package com.pelvinex.mobileEnablement.dms.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Key agreement data returned with the device's access token: the nonces, the server's ephemeral
 * public key (X.509, Base64) and the MAC tag that proves the server derived the same session key.
 */
data class DmsAuthData(
    @SerializedName("nonce") val nonce: String,
    @SerializedName("server_nonce") val serverNonce: String,
    @SerializedName("server_public_key") val serverPublicKey: String? = null,
    @SerializedName("mac_tag") val macTag: String? = null
) : Serializable
