/*
 * Describes one subject key in an enrollment response, with all fields nullable and defaulting to
 * null.
 */
package com.pelvinex.mobileenablement.modulecore.models

import com.google.gson.annotations.SerializedName

data class EnrollResponseSubjectKey(
    @SerializedName("key_fun") val keyFun: String? = null,
    @SerializedName("kid_knd") val kidKnd: String? = null,
    @SerializedName("jwk") val jwk: Jwk? = null
) {
}
