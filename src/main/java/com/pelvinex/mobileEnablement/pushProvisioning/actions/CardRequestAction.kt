/*
 * Pairs a card provisioning request with the callback that should receive its outcome, and hands
 * that callback out as the request's failure listener.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.actions

import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningRequest
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.CardProvisioningCallback
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.ProvisioningRequest

class CardRequestAction(
    val request: VPCardProvisioningRequest,
    val handler: CardProvisioningCallback
) : ProvisioningRequest<FailureListener> {
    /**
     * Returns the handler itself, so any failure reported through the payload reaches the same
     * callback that gets the result.
     */
    override fun getPayload(): FailureListener {
        return handler
    }
}
