/*
 * Passes a provisioning failure, together with the controller's visaInterface, to the controller's
 * listener; the coroutine scope argument is not used.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import com.pelvinex.mobileEnablement.pushProvisioning.VPError

import kotlinx.coroutines.CoroutineScope

internal class NotifyFailureTask(
    private val controller: ProvisioningController,
    private val error: VPError
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.listener.cardProvisioningFailure(
            controller.visaInterface,
            error
        )
    }
}
