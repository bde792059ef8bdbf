package com.pelvinex.mobileEnablement.pushProvisioning.actions

import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.CardProvisioningCallback
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.Request2
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels

internal class ModelProvisioningAction(
    val model: PushProvisioningModels.n,
    val handler: CardProvisioningCallback
) : Request2 {

    override fun getPayload(): FailureListener {
        return handler
    }
}
