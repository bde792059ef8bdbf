package com.pelvinex.mobileEnablement.listeners.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The encrypted nonce returned by authorisation; the core hands it to the host as its signed nonce.
 */
data class EncryptedNonce(
    @SerializedName("enc_nonce") val encNonce: String
) : Serializable
