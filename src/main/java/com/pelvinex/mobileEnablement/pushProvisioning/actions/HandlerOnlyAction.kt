package com.pelvinex.mobileEnablement.pushProvisioning.actions

import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.ProvisioningCallback
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.Request2

internal class HandlerOnlyAction(val handler: ProvisioningCallback) : Request2 {
    override fun getPayload(): FailureListener {
        return handler
    }
}
