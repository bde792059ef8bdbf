/*
 * Delivers an already built VPError to the controller's listener as a card provisioning failure,
 * along with the controller's Visa interface.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import com.pelvinex.mobileEnablement.pushProvisioning.VPError

import kotlinx.coroutines.CoroutineScope

internal class ProvisioningFailureCallback(
    private val owner: ProvisioningController,
    private val error: VPError
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        // getVisaInterface is read at delivery time, so the listener gets whatever interface the
        // controller holds at that moment.
        owner.listener.cardProvisioningFailure(owner.getVisaInterface(), error)
    }
}
