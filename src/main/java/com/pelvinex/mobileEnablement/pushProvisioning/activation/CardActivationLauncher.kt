/*
 * Starts the provisioning host activity for a card activation. It builds the host intent for the
 * card information, marks the intent as an activation, adds the wallet code, ivCvv, tavvToken,
 * activation method and dual-interface flag as extras, and starts it from the given context.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.activation

import android.content.Context
import com.pelvinex.mobileEnablement.pushProvisioning.launcher.ProvisioningLauncher
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels

/** Starts the provisioning host activity to activate a wallet's pending token for the card. */
object CardActivationLauncher {
    /**
     * These keys are public, so the receiving side can read the extras under the same names.
     */
    const val EXTRA_IV_CVV = "ivCvv"
    const val EXTRA_TAVV_TOKEN = "tavvToken"
    const val EXTRA_ACTIVATION_METHOD = "activationMethod"
    const val EXTRA_DUAL_INTERFACE = "hasDualInterface"

    fun launch(
        context: Context?,
        activationInfo: PushProvisioningModels.CardInformation,
        walletCode: String?,
        ivCvv: String?,
        tavvToken: String?,
        activationMethod: String,
        hasDualInterface: Boolean
    ) {
        // With a null context, nothing is started and the call returns without any signal.
        val host = context ?: return
        // A null walletCode, ivCvv or tavvToken is still put, so that extra is present with a null
        // value.
        host.startActivity(ProvisioningLauncher.hostIntent(host, activationInfo)
            .putExtra(ProvisioningLauncher.EXTRA_ACTIVATION, true)
            .putExtra(ProvisioningLauncher.EXTRA_WALLET_CODE, walletCode)
            .putExtra(EXTRA_IV_CVV, ivCvv)
            .putExtra(EXTRA_TAVV_TOKEN, tavvToken)
            .putExtra(EXTRA_ACTIVATION_METHOD, activationMethod)
            .putExtra(EXTRA_DUAL_INTERFACE, hasDualInterface))
    }
}
