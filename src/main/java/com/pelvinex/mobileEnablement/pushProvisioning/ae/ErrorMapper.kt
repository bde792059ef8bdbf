package com.pelvinex.mobileEnablement.pushProvisioning.ae

import com.pelvinex.mobileEnablement.pushProvisioning.af.ErrorCode
import com.pelvinex.mobileEnablement.pushProvisioning.af.ErrorResult
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLError

/** Turns a TLCM error into the error result that push provisioning reads. */
object ErrorMapper {
    // The TLCM error types carry the same names as the error codes; an initialisation error is an API error here.
    fun map(error: VTLError) = ErrorResult(ErrorCode.entries.firstOrNull { it.name == error.errorType.name } ?: ErrorCode.ApiError)
}
