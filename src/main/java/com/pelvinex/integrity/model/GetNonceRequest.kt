/*
 * Carries the app id, package name and device id that requestNonce serializes to JSON as its POST
 * body.
 */
package com.pelvinex.integrity.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetNonceRequest(
    @SerializedName("appId")
    val appId: String,

    @SerializedName("packageName")
    val packageName: String,

    @SerializedName("deviceId")
    val deviceId: String


) : Serializable
