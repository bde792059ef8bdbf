/*
 * Couples Mastercard return data from the push provisioning model with the card provisioning
 * callback that will hear the result, and offers that callback as the failure listener.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.actions

import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.CardProvisioningCallback
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.ProvisioningRequest
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels

class ModelProvisioningAction(
    val model: PushProvisioningModels.MastercardReturnData,
    val handler: CardProvisioningCallback
) : ProvisioningRequest<FailureListener> {

    /**
     * Returns the callback passed in, not a copy or wrapper, so a failure raised through the
     * payload lands on the caller's callback.
     */
    override fun getPayload(): FailureListener {
        return handler
    }
}
