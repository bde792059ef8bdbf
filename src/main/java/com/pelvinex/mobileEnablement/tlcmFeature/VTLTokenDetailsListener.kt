/*
 * A pair of callbacks for listing token details: success receives the tokens that were found,
 * failure receives a VTLError, and both receive the interface that answered.
 */
package com.pelvinex.mobileEnablement.tlcmFeature

import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLError
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLTokenDetailsResponse

/**
 * Receives the outcome of [VisaTLCMInterface.listTokenDetails].
 */
interface VTLTokenDetailsListener {
    fun listTokenDetailsSuccess(vtlcmi: VisaTLCMInterface, response: VTLTokenDetailsResponse)

    fun listTokenDetailsFailure(vtlcmi: VisaTLCMInterface, error: VTLError)
}
