/*
 * Adapts the TLCM token-status listener to the SDK's UpdateStatusCallback. Success is forwarded
 * with no arguments, and failure forwards the VTLError after converting it through ErrorMapper.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.ah

import com.pelvinex.mobileEnablement.pushProvisioning.ae.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.callback3.UpdateStatusCallback
import com.pelvinex.mobileEnablement.tlcmFeature.VTLUpdateTokenStatusListener
import com.pelvinex.mobileEnablement.tlcmFeature.VisaTLCMInterface
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLError

class StatusUpdateListener internal constructor(private val statusCallback: UpdateStatusCallback) :
    VTLUpdateTokenStatusListener {

    override fun updateTokenStatusSuccess(vtlcmi: VisaTLCMInterface) {
        statusCallback.updateTokenStatusSuccess()
    }

    override fun updateTokenStatusFailure(vtlcmi: VisaTLCMInterface, error: VTLError) {
        // The vtlcmi argument is dropped, so only the mapped error reaches the callback.
        statusCallback.updateTokenStatusFailure(ErrorMapper.map(error))
    }
}
