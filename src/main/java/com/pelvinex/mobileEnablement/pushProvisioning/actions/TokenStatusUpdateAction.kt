/*
 * Holds a token status update request and the completion callback told when it finishes, and
 * exposes that callback as the payload for failure reporting.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.actions

import com.pelvinex.mobileEnablement.pushProvisioning.VPUpdateTokenStatusRequest
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.CompletionCallback
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.ProvisioningRequest

class TokenStatusUpdateAction(
    val request: VPUpdateTokenStatusRequest,
    val handler: CompletionCallback
) : ProvisioningRequest<FailureListener> {
    /**
     * Hands back the completion callback itself, so a failed update is reported to it.
     */
    override fun getPayload(): FailureListener {
        return handler
    }
}
