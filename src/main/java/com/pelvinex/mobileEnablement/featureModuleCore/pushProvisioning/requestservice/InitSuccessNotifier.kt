package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import com.pelvinex.mobileEnablement.inAppCore.VICInitResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPInitResponse
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.ProvisioningCallback

/**
 * Notifies the [ProvisioningCallback] of a successful initialization.
 *
 * @param callback The [ProvisioningCallback] to notify.
 * @param response The [VICInitResponse] whose [VICInitResponse.signedNonce] is forwarded
 *                 in a [VPInitResponse].
 */
internal class InitSuccessNotifier(
    /** The callback to notify. */
    private val callback: ProvisioningCallback,

    /** The successful init response. */
    private val response: VICInitResponse,
) {

    /**
     * Wraps the signed nonce of the [VICInitResponse] in a [VPInitResponse] and passes it
     * to [ProvisioningCallback.onInitResponse].
     */
    suspend fun notifySuccess() {
        callback.onSuccess(
            VPInitResponse(response.signedNonce),
        )
    }
}
