/*
 * Holds the parsed enrollment reply; every field is nullable, so callers must handle absent
 * values.
 */
package com.pelvinex.mobileenablement.modulecore.models

import com.google.gson.annotations.SerializedName

data class DeviceEnrollResponse(
    @SerializedName("subject_id") val subjectId: String?,
    @SerializedName("subject_keys") val subjectKeys: List<EnrollResponseSubjectKey>? = null,
    @SerializedName("linkage_url") val linkageUrl: String? = null,
)
