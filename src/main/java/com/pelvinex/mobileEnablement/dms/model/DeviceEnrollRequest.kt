package com.pelvinex.mobileEnablement.dms.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Request sent to enrol the device as a subject: the tenancy it belongs to and the device's public key.
 */
data class DeviceEnrollRequest(
    @SerializedName("product_code") val productCode: String,
    @SerializedName("app_id") val appId: String,
    @SerializedName("client_id") val clientId: String? = null,
    @SerializedName("subject_alias") val subjectAlias: String? = null,
    @SerializedName("subject_keys") val subjectKeys: List<SubjectKey>
) : Serializable
