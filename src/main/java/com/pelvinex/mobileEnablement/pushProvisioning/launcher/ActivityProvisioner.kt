/*
 * Binds one Activity to one TokenProvisioner and turns each call into the matching provisioner
 * call, passing that Activity along. Three of the four calls add a fixed request code of their
 * own, and the fourth passes on a result code from the caller.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.launcher

import android.app.Activity
import com.google.android.gms.tapandpay.issuer.PaymentCredentialsGenerator
import com.pelvinex.mobileEnablement.pushProvisioning.wallet.TokenProvisioner
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels

/**
 * Forwards provisioning requests made for an [Activity] to a [TokenProvisioner].
 */
class ActivityProvisioner(
    private val activity: Activity,
    private val provisioner: TokenProvisioner
): MarkerInterface {

    /**
     * Always uses request code 1001.
     */
    fun launch() {
        provisioner.launchPaymentActivity(
            activity,
            1001
        )
    }

    fun launchWithCode(
        programId: String,
        brand: PushProvisioningModels.CardBrand,
        pan: String
    ) {
        // Uses request code 1003 and passes programId, brand and pan through unchanged.
        provisioner.startProvisioningFlow(
            activity = activity,
            requestCode = 1003,
            programId = programId,
            brand = brand,
            pan = pan
        )
    }

    fun launchWithResult(
        programId: String,
        brand: PushProvisioningModels.CardBrand,
        resultCode: Int
    ) {
        // No fixed code here; the caller's resultCode is passed on.
        provisioner.launchAddCardFlow(
            activity = activity,
            programId = programId,
            brand = brand,
            resultCode = resultCode
        )
    }

    fun provision(
        billingAddress: PushProvisioningModels.BillingAddress?,
        tokenRef: String,
        brand: PushProvisioningModels.CardBrand,
        credentialsGenerator: PaymentCredentialsGenerator,
        cardId: String?,
        allowProvisionAgain: Boolean
    ) {
        // Uses request code 1000 and passes every other argument on in the same order.
        provisioner.provisionToWallet(
            activity,
            1000,
            billingAddress,
            tokenRef,
            brand,
            credentialsGenerator,
            cardId,
            allowProvisionAgain
        )
    }
}
