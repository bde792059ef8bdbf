/*
 * Checks a pending token for a single wallet code. It first calls prepareVerification with the
 * implementation and listener. Google Pay then goes to the implementation's own token check, and
 * every other code is passed to notifyListener.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPVerifyWalletListener
import com.pelvinex.mobileFoundation.dataProvider.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PendingTokenVerifier(private val walletCode: VPSupportedWalletCode, private val impl: VisaVCEHPushProvisioningInterfaceImpl, private val listener: VPVerifyWalletListener) {
    suspend fun verifyPendingToken() {
        Logger.log("verifyPendingToken : $walletCode")
        // This call comes before the wallet check, so it runs for every wallet code.
        VisaVCEHPushProvisioningInterfaceImpl.prepareVerification(impl, listener)
        when (walletCode) {
            VPSupportedWalletCode.GooglePayPushProvision -> {
                // This branch stays on the caller's coroutine context and does not switch to the
                // main dispatcher.
                impl.verifyTokenInGooglePay(walletCode)
            }

            // Other wallets are reported back to the listener on the main thread
            else -> withContext(Dispatchers.Main) {
                VisaVCEHPushProvisioningInterfaceImpl.notifyListener(
                    impl,
                    listener
                )
            }
        }
    }
}
