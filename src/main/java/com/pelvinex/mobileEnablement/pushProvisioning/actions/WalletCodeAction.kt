/*
 * Couples a supported wallet code with a base callback and offers that callback as the failure
 * listener when the request is processed.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.actions

import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.BaseCallback
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.ProvisioningRequest

class WalletCodeAction(
    val walletCode: VPSupportedWalletCode,
    val handler: BaseCallback
) : ProvisioningRequest<FailureListener> {
    /**
     * The payload is the handler, so failures tied to this code reach it.
     */
    override fun getPayload(): FailureListener {
        return handler
    }
}
