/*
 * A pair of callbacks for a token status update: success receives only the interface, and failure
 * also receives a VTLError.
 */
package com.pelvinex.mobileEnablement.tlcmFeature

import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLError

/**
 * Receives the outcome of [VisaTLCMInterface.updateTokenStatus].
 */
interface VTLUpdateTokenStatusListener {
    fun updateTokenStatusSuccess(vtlcmi: VisaTLCMInterface)

    fun updateTokenStatusFailure(vtlcmi: VisaTLCMInterface, error: VTLError)
}
