/*
 * Carries a device login request whose nullable fields, all defaulting to null, Gson maps to
 * snake_case JSON keys.
 */
package com.pelvinex.mobileEnablement.dms.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Generated equals and hashCode compare the two Array fields by reference, so copies with equal
 * contents are unequal.
 */
data class LoginDeviceRequest(
    @SerializedName("grant_type") val grantType: String? = null,
    @SerializedName("assertion") val assertion: String? = null,
    @SerializedName("response_types") val responseTypes: Array<String>? = null,
    @SerializedName("response_type") val responseType: String? = null,
    @SerializedName("response_mode") val responseMode: Array<String>? = null,
    @SerializedName("software_statement") val softwareStatement: String? = null
) : Serializable
