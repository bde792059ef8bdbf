/*
 * Every operation returns nothing and reports through its listener. initialize takes only a
 * listener, while listing tokens and updating a token's status each take a request and their own
 * listener.
 */
package com.pelvinex.mobileEnablement.tlcmFeature

import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLListTokenDetailsRequest
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLUpdateTokenStatusRequest

/**
 * Token life-cycle management: created by [VisaTLCMInterfaceFactory.createTLCMInterface].
 */
interface VisaTLCMInterface {
    fun initialize(listener: VTLInitialisationListener)

    fun listTokenDetails(request: VTLListTokenDetailsRequest, listener: VTLTokenDetailsListener)

    fun updateTokenStatus(request: VTLUpdateTokenStatusRequest, listener: VTLUpdateTokenStatusListener)
}
