package com.pelvinex.mobileEnablement.pushProvisioning.actions

import com.pelvinex.mobileEnablement.pushProvisioning.VPUpdateTokenStatusRequest
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.ProvisioningCallback2
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.Request2

internal class TokenStatusUpdateAction(
    val request: VPUpdateTokenStatusRequest,
    val handler: ProvisioningCallback2
) : Request2 {
    override fun getPayload(): FailureListener {
        return handler
    }
}
