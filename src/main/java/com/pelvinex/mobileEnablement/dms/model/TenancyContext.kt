/*
 * Names the tenancy a request acts for (product code, optional client id and app id) under
 * snake_case JSON keys.
 */
package com.pelvinex.mobileEnablement.dms.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TenancyContext(
    @SerializedName("product_code") val productCode: String,
    @SerializedName("client_id") val clientId: String? = null,
    @SerializedName("app_id") val appId: String
) : Serializable
