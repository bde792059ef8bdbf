/*
 * Holds the account part of an integrity verdict, a single licensing verdict string mapped by
 * Gson.
 */
package com.pelvinex.integrity.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountDetails(

    @SerializedName("appLicensingVerdict")
    var appLicensingVerdict: String? = null

): Serializable
