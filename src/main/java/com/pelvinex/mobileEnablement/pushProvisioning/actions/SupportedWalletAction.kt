/*
 * Carries a supported-wallet request together with the callback awaiting its answer, and exposes
 * that callback as the failure listener of the request.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.actions

import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletRequest
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.SupportedWalletCallback
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.ProvisioningRequest

class SupportedWalletAction(
    val request: VPSupportedWalletRequest,
    val handler: SupportedWalletCallback
) : ProvisioningRequest<FailureListener> {
    /**
     * The payload is the handler itself, so failures of this request go to the same callback as
     * its result.
     */
    override fun getPayload(): FailureListener {
        return handler
    }
}
