package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.ProvisioningCallback

/**
 * Simple delegate that invokes the [ProvisioningCallback.onError] callback method.
 *
 * @param callback The callback to notify.
 * @param error    The [VPError] to report.
 */
internal class ErrorNotifier(
    private val callback: ProvisioningCallback,
    private val error: VPError,
) {
    /**
     * Passes the [error] to the callback.
     */
    suspend fun notifyError() {
        callback.onError(error)
    }
}
