/*
 * Answers a wallet verification by calling onVerified once on the listener. The response describes
 * the current device as already provisioned and copies the token status and reason from the given
 * token when there is one.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPVerifyWalletResponse
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.VerifyWalletCallback

internal class VerifyWalletResponder(private val listener: VerifyWalletCallback, private val token: VPToken?) {

    fun runInScope() {
        // A null token gives status Unknown and a null reason, but the device type and provision
        // status are fixed here.
        listener.onVerified(VPVerifyWalletResponse(VPToken(VPDeviceType.CurrentDevice, VPDeviceDetail(), token?.tokenStatus ?: VPTokenStatus.Unknown, VPProvisionStatus.AlreadyProvisioned, token?.reason)))
    }
}
