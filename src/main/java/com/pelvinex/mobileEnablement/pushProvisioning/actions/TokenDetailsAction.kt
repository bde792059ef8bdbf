/*
 * Bundles a token details request with the callback that receives those details, making the
 * callback the payload that failures are reported to.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.actions

import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsRequest
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.TokenDetailsCallback
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.ProvisioningRequest

class TokenDetailsAction(
    val request: VPTokenDetailsRequest,
    val handler: TokenDetailsCallback
) : ProvisioningRequest<FailureListener> {
    /**
     * Returns the handler, so failure and success reach one object.
     */
    override fun getPayload(): FailureListener {
        return handler
    }
}
