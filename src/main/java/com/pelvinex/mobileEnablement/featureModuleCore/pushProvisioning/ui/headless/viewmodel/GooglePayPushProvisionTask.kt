package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode

internal class GooglePayPushProvisionTask(private val model: GooglePayViewModel) {

    suspend fun run() {
        if (model.getTokenizeService().fetchTokenId().isNullOrEmpty()) {
            model.getWalletHelper()?.launch()
        } else {
            // Provision with the backend mode of the Google Pay push provisioning wallet, if it is supported.
            val provisioningMode = ProvisioningState.supportedWallets
                .find { it.code == VPSupportedWalletCode.GooglePayPushProvision }
                ?.backendProvisionMode

            model.getWalletHelper()?.provision(
                ProvisioningState.billingAddress,
                model.cardInfo.last4digits,
                model.cardInfo.cardBrand,
                model.CredentialsGeneratorCallback(),
                modeOfOperation = provisioningMode,
                tokenizeRequired = model.isTokenizeEnabled()
            )
        }
    }
}
