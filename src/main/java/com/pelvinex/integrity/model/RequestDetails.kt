/*
 * Holds the request part of a verdict: the nonce, a millisecond timestamp kept as a string, and
 * the package name that made the request.
 */
package com.pelvinex.integrity.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequestDetails(

    @SerializedName("nonce")
    var nonce: String? = null,

    @SerializedName("timestampMillis")
    var timestampMillis: String? = null,

    @SerializedName("requestPackageName")
    var requestPackageName: String? = null

): Serializable
