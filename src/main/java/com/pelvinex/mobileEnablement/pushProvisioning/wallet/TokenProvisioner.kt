/*
 * Wraps a WalletTokenizer for one card so the Google Pay leg can read the wallet and the card's
 * token, and open the wallet's own screens. The activity-starting methods pass straight through to
 * the tokenizer, except that provisionToWallet first turns the billing address into a UserAddress.
 * The read methods turn tokenizer callbacks into suspend results. A card's token is found by
 * matching its last four digits, and requestToken builds on fetchTokenStatus.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.wallet

import android.app.Activity
import android.content.Context
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.issuer.PaymentCredentialsGenerator
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.wallet2.WalletService
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Google Pay for one card: reads the wallet and the card's token in it, and starts the wallet's
 * own screens (create the wallet, push the card, tokenize, select its token) from an activity.
 */
class TokenProvisioner(
    context: Context,
    private val cardInfo: PushProvisioningModels.CardInformation,
    dependencies: WalletService
) {
    /**
     * Made once per provisioner from the given context; every wallet call goes through it.
     */
    private val tokenizer = WalletTokenizer(context)

    fun launchPaymentActivity(activity: Activity, requestCode: Int) = tokenizer.createWallet(activity, requestCode)

    fun startProvisioningFlow(activity: Activity, requestCode: Int, programId: String, brand: PushProvisioningModels.CardBrand, pan: String) =
        tokenizer.tokenize(activity, requestCode, programId, brand, pan)

    fun launchAddCardFlow(activity: Activity, programId: String, brand: PushProvisioningModels.CardBrand, resultCode: Int) =
        tokenizer.selectToken(activity, programId, brand, resultCode)

    fun provisionToWallet(
        activity: Activity, requestCode: Int, billingAddress: PushProvisioningModels.BillingAddress?, tokenRef: String,
        brand: PushProvisioningModels.CardBrand, credentialsGenerator: PaymentCredentialsGenerator, cardId: String?,
        allowProvisionAgain: Boolean
    ) = tokenizer.provisionCard(activity, requestCode, billingAddress?.let {
        // A null billing address is passed on as null. Otherwise each field is copied across, with
        // the city going into locality and the state into administrative area.
        UserAddress.newBuilder().setName(it.name).setAddress1(it.address1).setAddress2(it.address2).setLocality(it.city)
            .setAdministrativeArea(it.state).setCountryCode(it.countryCode).setPostalCode(it.postalCode)
            .setPhoneNumber(it.phoneNumber).build()
    }, tokenRef, brand, credentialsGenerator, cardId, allowProvisionAgain)

    /** The id of the device's active Google Pay wallet, or null without one. */
    suspend fun fetchWalletId(): String? = suspendCoroutine { c ->
        tokenizer.fetchActiveWallet { c.resume((it as? WalletState.WalletExists)?.walletId) }
    }

    /**
     * Returns the same value as fetchWalletId, the active wallet's id or null.
     */
    suspend fun fetchWalletAccountId(): String? = fetchWalletId()

    suspend fun fetchDeviceId(): String = tokenizer.getStableHardwareId()

    /** The card's token in the wallet, with its status and whether the card can still be pushed. */
    suspend fun requestToken(): VPToken = fetchTokenStatus().let { (status, reason) ->
        VPToken(VPDeviceType.CurrentDevice, VPDeviceDetail(), status,
            if (status == VPTokenStatus.ReadyToProvision) VPProvisionStatus.ReadyToProvision else VPProvisionStatus.NotAvailable, reason)
    }

    /** The status of the card's token in the wallet, with the reason the wallet gives when it can't tell. */
    suspend fun fetchTokenStatus(): Pair<VPTokenStatus, String?> = suspendCoroutine { c ->
        tokenizer.requestTokens(object : TokenListCallback {
            // Receives the wallet's whole token list; only the first token whose funding PAN last
            // four equals the card's last4digits counts.
            override fun onTokensLoaded(payload: List<TokenInfo>) {
                // Two cards with the same last four digits can't be told apart here; the first
                // match wins.
                val token = payload.firstOrNull { it.fpanLastFour == cardInfo.last4digits }
                // No match means the card isn't in the wallet yet, so it is reported as
                // ReadyToProvision, which requestToken turns into
                // VPProvisionStatus.ReadyToProvision. A match maps its token state through
                // statusOf. The reason is always null on this path.
                c.resume((token?.let { statusOf(it.tokenState) } ?: VPTokenStatus.ReadyToProvision) to null)
            }

            override fun onComplete() {
                // Reached when the wallet can't list its tokens, giving Unknown. A continuation
                // may be resumed only once, so this and onTokensLoaded must not both fire for one
                // request.
                c.resume(VPTokenStatus.Unknown to null)
            }
        })
    }

    /**
     * Maps six TapAndPay token-state constants one for one; any other value becomes Unknown.
     */
    private fun statusOf(tokenState: Int) = when (tokenState) {
        TapAndPay.TOKEN_STATE_ACTIVE -> VPTokenStatus.GoogleTokenStateActive
        TapAndPay.TOKEN_STATE_PENDING -> VPTokenStatus.GoogleTokenStatePending
        TapAndPay.TOKEN_STATE_SUSPENDED -> VPTokenStatus.GoogleTokenStateSuspended
        TapAndPay.TOKEN_STATE_UNTOKENIZED -> VPTokenStatus.GoogleTokenStateUntokenized
        TapAndPay.TOKEN_STATE_FELICA_PENDING_PROVISIONING -> VPTokenStatus.GoogleTokenStateFelicaPendingProvisioning
        TapAndPay.TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION -> VPTokenStatus.GoogleTokenStateNeedsIdentityVerification
        else -> VPTokenStatus.Unknown
    }

    companion object {
        /** Runs the token-status query of the provisioner in args[0] for the continuation in args[1]. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun dispatch(selector: Int, args: Array<Any?>, noise1: Int, offset: Int, noise2: Int, noise3: Int, noise4: Int): Any? {
            // args[0] must be a TokenProvisioner and args[1] a continuation of the status pair, or
            // these casts throw ClassCastException.
            val provisioner = args[0] as TokenProvisioner
            // Starts fetchTokenStatus on the given continuation without an interceptor. It returns
            // the pair directly if the query finishes at once; otherwise it returns
            // COROUTINE_SUSPENDED and later resumes that continuation.
            return (suspend { provisioner.fetchTokenStatus() }).startCoroutineUninterceptedOrReturn(args[1] as Continuation<Pair<VPTokenStatus, String?>>)
        }
    }
}
