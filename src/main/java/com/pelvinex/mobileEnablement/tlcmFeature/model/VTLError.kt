package com.pelvinex.mobileEnablement.tlcmFeature.model

/**
 * The error handed to the TLCM listeners; [correlationId] is the core's correlation id of the session.
 */
data class VTLError(
    val code: String,
    val description: String,
    val errorType: VTLErrorType,
    val correlationId: String
)
