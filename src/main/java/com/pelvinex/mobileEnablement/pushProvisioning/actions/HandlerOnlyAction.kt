/*
 * Wraps a provisioning callback with no request data as a provisioning request, so code that only
 * needs somewhere to send a failure can still pass a request.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.actions

import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.ProvisioningCallback
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.ProvisioningRequest

class HandlerOnlyAction(val handler: ProvisioningCallback) : ProvisioningRequest<FailureListener> {
    /**
     * The payload is the callback itself.
     */
    override fun getPayload(): FailureListener {
        return handler
    }
}
