package com.pelvinex.mobileEnablement.listeners.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Body of the authorisation request that asks for the encrypted nonce: the device's token, the kind
 * of request and the requesting app's package (or the account and device fingerprint when the host
 * signs with its own crypto client).
 */
data class AuthRequest(
    @SerializedName("token") val token: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("package_name") val packageName: String?
) : Serializable
