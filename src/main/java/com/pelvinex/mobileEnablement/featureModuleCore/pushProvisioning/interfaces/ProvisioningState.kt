/*
 * Keeps process-wide push provisioning state in a singleton: card and billing data, supported
 * wallets, provision mode, per-wallet configs and a WalletService created on demand. initialize
 * resets the card, wallet list, mode and enabled flag, creates a new WalletService and configures
 * ServiceFactory from the given config interface. It leaves billingAddress, confirmation,
 * provisioningEntries, walletConfigs and supportedWalletRequest as they were. applyProvisionMode
 * replaces the wallet list and stamps the mode only on Google Pay push provisioning entries.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import com.pelvinex.mobileEnablement.inAppCore.VisaInAppConfigInterface
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWallet
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletRequest
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.af.WalletConfig
import com.pelvinex.mobileEnablement.pushProvisioning.wallet2.WalletService
import com.pelvinex.mobileEnablement.pushProvisioning.wallet2.WalletServiceFactory
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.Logger

/**
 * Singleton object to manage state for provisioning operations.
 */
object ProvisioningState {
    
    /**
     * Stays null until initialize or getDependencies creates a WalletService.
     */
    private var dependencies: WalletService? = null
    /**
     * Keyed by wallet code, so putting a config for a code that is already present replaces the
     * earlier one.
     */
    private val walletConfigs: MutableMap<VPSupportedWalletCode, WalletConfig> = HashMap<VPSupportedWalletCode, WalletConfig>()
    private var supportedWalletRequest: VPSupportedWalletRequest? = null
    
    /**
     * Renaming the generated getter avoids a JVM signature clash with the explicit
     * getCardInformation() function declared below.
     */
    @get:JvmName("cardInformationValue")
    var cardInformation: PushProvisioningModels.CardInformation? = null
    var billingAddress: PushProvisioningModels.BillingAddress? = null
    var supportedWallets: List<VPSupportedWallet> = ArrayList()
        /**
         * Only initialize and applyProvisionMode replace this list.
         */
        private set
    /**
     * Renamed for the same reason as cardInformation: an explicit getProvisionMode() is also
     * declared.
     */
    @get:JvmName("provisionModeValue")
    var provisionMode: String = ""
    var confirmation: String? = null
    var provisioningEnabled: Boolean = false
    var provisioningEntries: List<PushProvisioningModels.CardProvisionRequest> = ArrayList()
    
    fun initialize(visaInAppSdkConfigInterface: VisaInAppConfigInterface) {
        cardInformation = null
        supportedWallets = ArrayList()
        provisionMode = ""
        provisioningEnabled = false
        // Replaces any earlier WalletService, so a service returned earlier by getDependencies is
        // no longer the stored one.
        dependencies = WalletServiceFactory.create()
        ServiceFactory.configure(
            visaInAppSdkConfigInterface.getEnvironmentConfiguration(),
            visaInAppSdkConfigInterface.httpConfiguration
        )
    }
    
    fun getCardInformation() = cardInformation

    fun getProvisionMode() = provisionMode

    /**
     * Creates and stores a WalletService on first use when initialize has not run; the !! reads
     * the value assigned just before it.
     */
    fun getDependencies(): WalletService {
        return dependencies ?: run {
            dependencies = WalletServiceFactory.create()
            dependencies!!
        }
    }
    
    fun getWalletConfig(walletCode: VPSupportedWalletCode): WalletConfig? {
        return walletConfigs.get(walletCode)
    }
    
    fun putWalletConfig(walletCode: VPSupportedWalletCode, walletConfig: WalletConfig) {
        walletConfigs.put(walletCode, walletConfig)
    }

    fun getSupportedWalletRequest(): VPSupportedWalletRequest? {
        return supportedWalletRequest
    }

    fun setSupportedWalletRequest(request: VPSupportedWalletRequest) {
        supportedWalletRequest = request
    }

    fun acceptValue(value: String) {
        // Intentionally does nothing.
    }

    /**
     * Stores [wallets] as the supported wallets, setting [mode] as the provision mode of the
     * Google Pay push provisioning wallet.
     */
    fun applyProvisionMode(
        wallets: List<VPSupportedWallet>,
        mode: String,
    ) {
        // map builds a new list and leaves the caller's list unchanged. For example, [A,
        // GooglePayPushProvision] with mode "M" gives [A, a copy of the Google Pay entry with
        // provisionMode "M"].
        supportedWallets = wallets.map { wallet ->
            if (wallet.code == VPSupportedWalletCode.GooglePayPushProvision) {
                Logger.log("GUPP : setting provisionMode as $mode")
                wallet.copy(provisionMode = mode)
            } else {
                wallet
            }
        }
    }
}
