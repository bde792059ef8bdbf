/*
 * Handles a cancelled result in one of two ways, chosen by activatePendingToken. When it is true,
 * the wallet-verification listener looked up from the outer object gets a cancelled-by-user
 * failure. Otherwise the card-provisioning listener gets a success response: first a
 * current-device token carrying vpToken's statuses and reason, then fpan when present.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper

internal class ResultCanceledProvisioningAction(
    private val outer: VisaVCEHPushProvisioningInterfaceImpl,
    private val activatePendingToken: Boolean,
    private val vpToken: VPToken,
    private val fpan: VPToken?,
) {
    fun execute() {
        if (activatePendingToken) {
            // When the lookup returns no listener, the ?. call skips the report.
            VisaVCEHPushProvisioningInterfaceImpl.verifyWalletListenerOf(outer)?.verifyWalletFailure(
                outer,
                ErrorMapper.buildError(VPErrorType.CancelledByUser)
            )
        } else {
            // Only the token status, provision status and reason come from vpToken; the device
            // type and detail are fresh values.
            val tokens = mutableListOf(
                VPToken(
                    VPDeviceType.CurrentDevice,
                    VPDeviceDetail(),
                    vpToken.tokenStatus,
                    vpToken.provisionStatus,
                    vpToken.reason
                )
            )
            if (fpan != null) {
                tokens.add(fpan)
            }
            outer.listener.cardProvisioningSuccess(
                outer,
                VPCardProvisioningResponse(tokens)
            )
        }
    }
}
