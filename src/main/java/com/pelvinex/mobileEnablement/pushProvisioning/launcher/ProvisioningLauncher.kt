package com.pelvinex.mobileEnablement.pushProvisioning.launcher

import android.content.Context
import android.content.Intent
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels

/**
 * Starts the provisioning host activity for a wallet leg, handing it the card and the leg's data.
 * The host is named rather than referenced: it builds its leg's view model through the legs'
 * factories.
 */
object ProvisioningLauncher {
    const val HOST_ACTIVITY = "com.pelvinex.mobileEnablement.pushProvisioning.launcher.ProvisioningActivity"
    const val EXTRA_CARD_INFORMATION = "cardInformation"
    const val EXTRA_FLOW = "flow"
    const val EXTRA_WALLET_NAME = "walletName"
    const val EXTRA_WALLET_ID = "walletId"
    const val EXTRA_WALLET_CATEGORY = "walletCategory"
    const val EXTRA_WALLET_CODE = "walletCode"
    const val EXTRA_RETURN_URL = "returnUrl"
    const val EXTRA_PROVISIONING_TOKEN = "provisioningToken"
    const val EXTRA_REFERENCE_ID = "referenceId"
    const val EXTRA_BOUNCE_PROVISIONING = "enableBounceProvisioning"
    const val EXTRA_ACTIVATION = "activation"

    fun launch(
        context: Context?,
        cardInformation: PushProvisioningModels.CardInformation,
        flow: String?,
        walletName: String?,
        walletId: String?,
        walletCategory: String?,
        walletCode: String?,
        returnUrl: String?,
        newTask: Boolean = true,
        provisioningToken: String?,
        referenceId: String? = null,
        enableBounceProvisioning: Boolean
    ) {
        val host = context ?: return
        host.startActivity(hostIntent(host, cardInformation, newTask)
            .putExtra(EXTRA_FLOW, flow)
            .putExtra(EXTRA_WALLET_NAME, walletName)
            .putExtra(EXTRA_WALLET_ID, walletId)
            .putExtra(EXTRA_WALLET_CATEGORY, walletCategory)
            .putExtra(EXTRA_WALLET_CODE, walletCode)
            .putExtra(EXTRA_RETURN_URL, returnUrl)
            .putExtra(EXTRA_PROVISIONING_TOKEN, provisioningToken)
            .putExtra(EXTRA_REFERENCE_ID, referenceId)
            .putExtra(EXTRA_BOUNCE_PROVISIONING, enableBounceProvisioning))
    }

    /** The intent that starts the host activity for [cardInformation], from an activity or from the application. */
    fun hostIntent(context: Context, cardInformation: PushProvisioningModels.CardInformation, newTask: Boolean = true): Intent =
        Intent().setClassName(context, HOST_ACTIVITY)
            .putExtra(EXTRA_CARD_INFORMATION, cardInformation)
            .apply { if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
}
