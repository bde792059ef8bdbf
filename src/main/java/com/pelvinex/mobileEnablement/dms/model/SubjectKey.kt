package com.pelvinex.mobileEnablement.dms.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A key of the enrolled subject: its key id and the public key as a JSON Web Key.
 */
data class SubjectKey(
    @SerializedName("kid") val kid: String? = null,
    @SerializedName("jwk") val jwk: Map<String, Any>? = null
) : Serializable
