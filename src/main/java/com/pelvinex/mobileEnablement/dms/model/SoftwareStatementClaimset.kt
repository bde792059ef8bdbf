package com.pelvinex.mobileEnablement.dms.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Claims that describe the SDK software and the tenancy it authenticates for.
 */
data class SoftwareStatementClaimset(
    @SerializedName("software_id") val softwareId: String,
    @SerializedName("software_version") val softwareVersion: String,
    @SerializedName("nonce") val nonce: String? = null,
    @SerializedName("tenancy_context") val tenancyContext: TenancyContext,
    @SerializedName("ueba") val ueba: List<Ueba>? = null
) : Serializable
