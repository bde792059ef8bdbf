package com.pelvinex.mobileEnablement.tlcmFeature.model

/**
 * The error body of a failed TLCM request, as the server sends it.
 */
data class APIErrorDetail(
    val reason: String?
)
