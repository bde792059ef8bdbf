/*
 * Turns a successful wallet result into a callback on the host: a current-device token is built
 * from the optional incoming token, with fallback statuses, then sent either as a verify-wallet
 * success or as a card-provisioning success that may also carry the FPAN token. It keeps no state
 * of its own.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPVerifyWalletResponse

object ResultOkHandler {

        /**
         * Builds the current-device token and reports it either to the verify-wallet listener
         * (when activating a pending token) or to the provisioning listener together with the FPAN token.
         */
        fun handle(vpToken: VPToken?, activatePendingToken: Boolean, host: VisaVCEHPushProvisioningInterfaceImpl, fpan: VPToken?) {
val deviceDetail = VPDeviceDetail()
            // When vpToken is null, the token reports AlreadyProvisioned and
            // AlreadyProvisionedAndSetAsDefault with a null reason.
            val pushProvisioningToken = VPToken(
                VPDeviceType.CurrentDevice, deviceDetail, vpToken?.tokenStatus ?: VPTokenStatus.AlreadyProvisioned,
                vpToken?.provisionStatus ?: VPProvisionStatus.AlreadyProvisionedAndSetAsDefault, vpToken?.reason)
            if (activatePendingToken) {
                // If no verify-wallet listener is set, the safe call skips it and nothing is
                // reported.
                host.verifyWalletListener?.verifyWalletSuccess(host, VPVerifyWalletResponse(pushProvisioningToken))
            } else {
                // The current-device token always comes first, with the FPAN token after it when
                // given, so the list holds one or two entries.
                val toks = mutableListOf(pushProvisioningToken)
                if (fpan != null) {
                    toks.add(fpan)
                }
                host.listener.cardProvisioningSuccess(host, VPCardProvisioningResponse(toks))
            }
        }
    }
