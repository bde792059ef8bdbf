/*
 * Runs one push-provisioning attempt for the view model's card: with no wallet id from the
 * encryption service it launches the provisioner, otherwise it provisions directly with billing
 * address and card details. When the provisioner is null, neither path does anything.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode

internal class GooglePayPushProvisionTask(private val model: GooglePayViewModel) {

    suspend fun run() {
        // A null wallet id and an empty one both take the launch path.
        if (GooglePayViewModel.encryptionServiceOf(model).fetchWalletId().isNullOrEmpty()) {
            GooglePayViewModel.provisionerOf(model)?.launch()
        } else {
            // Provision with the backend mode of the Google Pay push provisioning wallet, if it is supported.
            val provisioningMode = ProvisioningState.supportedWallets
                .find { it.code == VPSupportedWalletCode.GooglePayPushProvision }
                ?.provisionMode

            // If no supported wallet has the Google Pay push-provision code, a null mode is passed
            // on.
            GooglePayViewModel.provisionerOf(model)?.provision(
                ProvisioningState.billingAddress,
                GooglePayViewModel.cardInformationOf(model).last4digits,
                GooglePayViewModel.cardInformationOf(model).cardBrand,
                GooglePayCredentialsGenerator(model),
                cardId = provisioningMode,
                allowProvisionAgain = GooglePayViewModel.isBounceOf(model)
            )
        }
    }
}
