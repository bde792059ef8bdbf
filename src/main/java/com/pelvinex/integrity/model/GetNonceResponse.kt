/*
 * Holds the nonce read from the nonce endpoint's JSON reply, and it stays null when the reply has
 * none.
 */
package com.pelvinex.integrity.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetNonceResponse (
    @SerializedName("nonce")
    var nonce: String? = null

): Serializable
