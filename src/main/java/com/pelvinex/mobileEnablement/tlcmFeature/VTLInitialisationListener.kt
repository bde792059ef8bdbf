/*
 * A pair of callbacks for initialization: one reports a finished status, the other an error, and
 * each receives the interface that was initialized.
 */
package com.pelvinex.mobileEnablement.tlcmFeature

import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLError

/**
 * Receives the outcome of [VisaTLCMInterface.initialize].
 */
interface VTLInitialisationListener {
    fun didFinishInitializationWithStatus(vtlcmi: VisaTLCMInterface, status: Boolean)

    fun didFailInitializationWithError(vtlcmi: VisaTLCMInterface, error: VTLError)
}
