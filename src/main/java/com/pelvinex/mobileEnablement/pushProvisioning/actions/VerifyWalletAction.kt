/*
 * Joins a wallet verification request with the callback awaiting the verdict, and exposes that
 * callback as the payload failures are sent to.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.actions

import com.pelvinex.mobileEnablement.pushProvisioning.VPVerifyWalletRequest
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.VerifyWalletCallback
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.ProvisioningRequest

class VerifyWalletAction(
    val request: VPVerifyWalletRequest,
    val handler: VerifyWalletCallback
) : ProvisioningRequest<FailureListener> {
    /**
     * Returns the verification callback, so a failure goes to it.
     */
    override fun getPayload(): FailureListener {
        return handler
    }
}
