/*
 * Creates a new TlcmClient on each call and returns it cast to VisaTLCMInterface.
 */
package com.pelvinex.mobileEnablement.tlcmFeature

import com.pelvinex.mobileEnablement.pushProvisioning.tlcm.TlcmClient

object VisaTLCMInterfaceFactory {

    fun createTLCMInterface(): VisaTLCMInterface {
        val tlcmClient = TlcmClient()
        return tlcmClient as VisaTLCMInterface
    }
}
