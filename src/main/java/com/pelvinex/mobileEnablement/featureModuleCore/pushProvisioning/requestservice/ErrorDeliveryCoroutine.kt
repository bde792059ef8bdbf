/*
 * Hands one stored VPError to a provisioning callback when runSuspend runs; the scope argument is
 * never used.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.CardProvisioningCallback
import kotlinx.coroutines.CoroutineScope

internal class ErrorDeliveryCoroutine(
    private val callback: CardProvisioningCallback,
    private val error: VPError
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        callback.onError(error)
    }
}
