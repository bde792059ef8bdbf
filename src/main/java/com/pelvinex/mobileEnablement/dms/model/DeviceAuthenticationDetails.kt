package com.pelvinex.mobileEnablement.dms.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Access token issued to the device by the authentication endpoint, with its lifetime in seconds.
 */
data class DeviceAuthenticationDetails(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expiresIn: Long
) : Serializable
