/*
 * Reports a provisioning failure by handing the controller's Visa interface and the stored error
 * to the controller's listener.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import com.pelvinex.mobileEnablement.pushProvisioning.VPError

internal class CardProvisionFailureAction(
    private val handler: ProvisioningController,
    private val error: VPError
) {
    suspend fun runSuspend() {
        handler.getListener().cardProvisioningFailure(handler.getVisaInterface(), error)
    }
}
