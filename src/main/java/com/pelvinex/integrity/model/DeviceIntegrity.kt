/*
 * Holds the device part of an integrity verdict as a nullable list of recognition verdict strings.
 */
package com.pelvinex.integrity.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeviceIntegrity(

    @SerializedName("deviceRecognitionVerdict")
    val deviceRecognitionVerdict: List<String>? = null

) : Serializable
