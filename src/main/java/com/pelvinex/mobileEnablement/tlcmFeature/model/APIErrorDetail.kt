package com.pelvinex.mobileEnablement.tlcmFeature.model

/**
 * The error body of a failed TLCM or push provisioning request, as the server sends it.
 */
data class APIErrorDetail(
    val reason: String?,
    val errorMessages: List<ErrorMessage>? = null
) {
    data class ErrorMessage(val message: String?)
}
