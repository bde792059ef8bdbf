/*
 * Gson-mapped holder for the issued_tokens list, which defaults to null.
 */
package com.pelvinex.mobileenablement.modulecore.models

import com.google.gson.annotations.SerializedName

data class DeviceAuthenticationDetails(
    @SerializedName("issued_tokens")
    val issuedTokens: List<IssuedToken>? = null
)
