/*
 * Turns the card's token, as read from the wallet, into the answer for the pending verify-wallet
 * request that the ProvisioningController holds. An active Google token is reported as verified.
 * Any other status, or a null token, is reported as a removed payment method.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPVerifyWalletResponse
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.VerifyWalletCallback
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper

internal class VerifyWalletResultAction(
    private val token: VPToken?,
    private val handler: ProvisioningController
) {
    suspend fun runSuspend() {
        // A null token compares unequal here and goes to the error branch. The check also
        // smart-casts token to non-null for the lines below.
        if (token?.tokenStatus == VPTokenStatus.GoogleTokenStateActive) {
            // The reported token is rebuilt for the current device with an empty VPDeviceDetail,
            // keeping only the wallet token's status fields. With no pending request, nothing is
            // reported in either branch.
            handler.getPendingRequest()?.onVerified(
                VPVerifyWalletResponse(
                    VPToken(
                        VPDeviceType.CurrentDevice,
                        VPDeviceDetail(),
                        token.tokenStatus,
                        token.provisionStatus,
                        token.reason
                    )
                )
            )
        } else {
            val error = ErrorMapper.buildError(VPErrorType.PaymentMethodRemoved)
            val callback: VerifyWalletCallback? = handler.getPendingRequest()
            callback?.onError(error)
        }
    }
}
