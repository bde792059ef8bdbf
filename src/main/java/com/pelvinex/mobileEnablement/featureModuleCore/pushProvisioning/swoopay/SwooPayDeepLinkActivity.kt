/*
 * A pass-through activity. createIntent packs the card data, session id, brand and deep link into
 * extras. onCreate forwards the session id and brand to an ACTION_VIEW intent on the deep link,
 * then finishes at once.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.swoopay

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningListenerHolder
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels

/**
 * Opens the SwooPay wallet app at its deep link for the card, then finishes; the wallet app
 * answers through its broadcast. A device without the wallet app fails the provisioning at once.
 */
class SwooPayDeepLinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty turns a missing session id into an empty string, so neither the forward nor the
        // failure report sees null.
        val sessionId = intent.getStringExtra(EXTRA_SESSION_ID).orEmpty()
        try {
            // Only ActivityNotFoundException is caught. Any other exception from parsing or
            // starting escapes onCreate before finish() is reached.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra(EXTRA_DEEP_LINK).orEmpty()))
                .putExtra(EXTRA_SESSION_ID, sessionId)
                .putExtra(EXTRA_CARD_BRAND, intent.getStringExtra(EXTRA_CARD_BRAND)))
        } catch (e: ActivityNotFoundException) {
            // If the holder's reference yields null, the failure reaches no one.
            ProvisioningListenerHolder.getListenerRef().get()
                ?.onSwooPayProvisionFailure(VPErrorType.WalletProvisioningError, "", sessionId, null, null)
        }
        // Runs after either branch, so the activity closes whether or not a wallet app opened.
        finish()
    }

    companion object {
        const val EXTRA_CARD_INFORMATION = "cardInformation"
        const val EXTRA_SESSION_ID = "sessionId"
        const val EXTRA_CARD_BRAND = "cardBrand"
        const val EXTRA_DEEP_LINK = "deepLink"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this intent start from a non-activity context, such as the
         * application context.
         */
        fun createIntent(
            context: Context?,
            cardInformation: PushProvisioningModels.CardInformation,
            sessionId: String,
            brand: String,
            deepLink: String
        ): Intent = Intent(context, SwooPayDeepLinkActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(EXTRA_CARD_INFORMATION, cardInformation)
            .putExtra(EXTRA_SESSION_ID, sessionId)
            .putExtra(EXTRA_CARD_BRAND, brand)
            .putExtra(EXTRA_DEEP_LINK, deepLink)
    }
}
