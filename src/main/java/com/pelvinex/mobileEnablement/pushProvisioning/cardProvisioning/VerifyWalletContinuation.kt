/*
 * Builds a current-device token from an optional source token and passes it to the verify-wallet
 * callback inside a VPVerifyWalletResponse. The token and provision statuses and the reason come
 * from the source when there is one. Device type and details come from the current device in both
 * cases.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPVerifyWalletResponse
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.VerifyWalletCallback

internal class VerifyWalletContinuation(
    private val callback: VerifyWalletCallback,
    private val token: VPToken?
) {
    suspend fun execute(scope: kotlinx.coroutines.CoroutineScope) {
        // Create a VPToken for verification
        val verifyToken = VPToken(
            deviceType = VPDeviceType.CurrentDevice,
            deviceDetails = VPDeviceDetail(),
            tokenStatus = token?.tokenStatus ?: VPTokenStatus.AlreadyProvisioned,
            provisionStatus = token?.provisionStatus ?: VPProvisionStatus.AlreadyProvisionedAndSetAsDefault,
            reason = token?.reason
        )

        // Provide verification result
        callback.onVerified(VPVerifyWalletResponse(verifyToken))
    }
}
