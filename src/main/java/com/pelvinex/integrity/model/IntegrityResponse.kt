/*
 * Groups the four sections of an integrity verdict: request details, app, device and account. Each
 * is nullable, so a section missing from the JSON stays null after Gson parsing.
 */
package com.pelvinex.integrity.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IntegrityResponse(
    @SerializedName("requestDetails")
    var requestDetails: RequestDetails? = null,

    @SerializedName("appIntegrity")
    var appIntegrity: AppIntegrity? = null,

    @SerializedName("deviceIntegrity")
    var deviceIntegrity: DeviceIntegrity? = null,

    @SerializedName("accountDetails")
    var accountDetails: AccountDetails? = null,
):Serializable
