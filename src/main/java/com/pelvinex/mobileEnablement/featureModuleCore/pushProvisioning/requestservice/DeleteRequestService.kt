package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.actions.WalletCodeAction
import com.pelvinex.mobileFoundation.dataProvider.Logger

/**
 * Sets up a wallet on the device (setupWallet): Samsung Pay is asked to activate itself. Google
 * Pay creates its wallet only from an activity, through the provisioning host; the other wallets
 * have nothing to set up.
 */
class DeleteRequestService {

    suspend fun handle(action: WalletCodeAction) {
        Logger.log("setupWallet : ${action.walletCode}")
        if (action.walletCode == VPSupportedWalletCode.SamsungPayPushProvision) {
            val context = VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.applicationContext ?: return
            ProvisioningState.getDependencies().getSamsungPay(context)?.activateSamsungPay()
        }
    }
}
