/*
 * Turns core-interface initialisation callbacks into calls on a VTLInitialisationListener, always
 * naming the owning TlcmClient as the source. Success and the two get-state error codes both end
 * in didFinishInitializationWithStatus. Every other error code ends in
 * didFailInitializationWithError.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.tlcm

import com.pelvinex.mobileEnablement.inAppCore.VICError
import com.pelvinex.mobileEnablement.inAppCore.VICInitResponse
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterface
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreListener
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreReason
import com.pelvinex.mobileEnablement.pushProvisioning.errors.ErrorMapper
import com.pelvinex.mobileEnablement.tlcmFeature.VTLInitialisationListener
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLErrorType

class InitListenerAdapter internal constructor(
        private val listener: VTLInitialisationListener,
        private val owner: TlcmClient
): VisaInAppCoreListener {
    override fun initializationFailure(visaInAppCoreInterface: VisaInAppCoreInterface, error: VICError) {
        // State lookup failures still finish initialisation, flagged by the status
        if (error.errorCode == VisaInAppCoreReason.MANIFEST_PARSING_ERROR_GET_STATE ||
            error.errorCode == VisaInAppCoreReason.SERVER_ERROR_GET_STATE) {
            listener.didFinishInitializationWithStatus(owner, true)
        } else {
            // Any other code is reported as an InitialisationError built only from the error's
            // networkError. The errorCode itself is not passed on.
            listener.didFailInitializationWithError(owner, ErrorMapper.toVtlError(VTLErrorType.InitialisationError, error.networkError))
        }
    }

    override fun initializationSuccess(visaInAppCoreInterface: VisaInAppCoreInterface, response: VICInitResponse) {
        // Passes false, unlike the get-state branch above, so the listener can tell a clean finish
        // from a flagged one.
        listener.didFinishInitializationWithStatus(owner, false)
    }
}
