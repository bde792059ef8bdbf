/*
 * Tells a provisioning callback that the card is already provisioned, without making a request and
 * without any error path.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.CardProvisioningCallback
import kotlinx.coroutines.CoroutineScope

internal class AlreadyProvisionedCoroutine(
    private val callback: CardProvisioningCallback
) {
    /**
     * The scope argument is unused, and each call runs onProvisioned exactly once and never
     * onError.
     */
    suspend fun runSuspend(scope: CoroutineScope) {
        // The response holds a single token for the current device, with an empty VPDeviceDetail
        // and both its token status and provision status set to AlreadyProvisioned.
        callback.onProvisioned(
            VPCardProvisioningResponse(
                listOf(
                    VPToken(
                        VPDeviceType.CurrentDevice,
                        VPDeviceDetail(),
                        VPTokenStatus.AlreadyProvisioned,
                        VPProvisionStatus.AlreadyProvisioned
                    )
                )
            )
        )
    }
}
