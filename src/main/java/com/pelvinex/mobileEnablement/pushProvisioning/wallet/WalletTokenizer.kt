/*
 * Wraps the Google Pay TapAndPay client for card provisioning, wallet lookup and token listing,
 * turning its Task results into coroutine resumes, callbacks or launched activity flows. Methods
 * that hand the user to Google Pay pass a request code, so the outcome comes back through the
 * calling activity's result with that code. Failures are mapped to this module's own types:
 * push-tokenize failures become an EventType2 status sent to the provisioning listener, and wallet
 * lookups become a WalletState. Fixed strings used in those mappings are built at run time by the
 * companion's decode, which sends each character through methods taken from ReflectionCache and
 * then rotates and reverses the result.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.wallet

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.issuer.PaymentCredentialsGenerator
import com.google.android.gms.tapandpay.issuer.PushTokenizeExtraOptions
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.cipher.CipherState
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningListenerHolder
import com.pelvinex.mobileEnablement.pushProvisioning.wallet.WalletState.ErrorRetrievingWallet
import com.pelvinex.mobileEnablement.pushProvisioning.wallet.WalletState.NoWallet
import com.pelvinex.mobileEnablement.pushProvisioning.wallet.WalletState.WalletExists
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels.CardBrand
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels.EventType2
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds a single client created from the given context, and every public method goes through it.
 */
internal class WalletTokenizer(context: Context) {

    // Thin wrapper around the TapAndPay client.

    private val tapAndPayClient = TapAndPay.getClient(context)

    /**
     * Never fails: a failed task and a null result both resume with an empty string, so callers
     * cannot tell a lookup failure from an empty id.
     */
    suspend fun getStableHardwareId() = suspendCoroutine { cont ->
        tapAndPayClient.stableHardwareId.addOnCompleteListener {
            if (it.isSuccessful) {
                cont.resume(it.result ?: "")
            } else {
                cont.resume("")
            }
        }
    }


    /**
     * The outcome is delivered to the activity's result handler under requestCode, not returned
     * here.
     */
    fun createWallet(activity: Activity, requestCode: Int) {
        tapAndPayClient.createWallet(activity, requestCode)
    }

    fun provisionCard(
        activity: Activity,
        requestCode: Int,
        userAddress: UserAddress?,
        lastDigits: String,
        cardBrand: CardBrand,
        credentialsGenerator: PaymentCredentialsGenerator,
        squigglyLogFromGoogle: String?,
        isBounceProvisioning: Boolean,
    ) {

        // The display name joins brand and digits with nothing between them, so VISA with "1234"
        // becomes "VISA1234".
        val tokenRequest = PushTokenizeRequest.Builder()
            .setNetwork(cardBrand.getNetworkId())
            .setTokenServiceProvider(cardBrand.getTokenServiceProvider())
            .setDisplayName(cardBrand.name + "" + lastDigits)
            .setLastDigits(lastDigits)
            .setPaymentCredentialsGenerator(credentialsGenerator)
        // The bounce option is attached only when requested; otherwise no extra options are set on
        // the request.
        if (isBounceProvisioning) {
            tokenRequest.setPushTokenizeExtraOptions(
                PushTokenizeExtraOptions.newBuilder().apply { setIsBounceProvisioned(true) }
                    .build()
            )
        }
        // The address is optional and is left unset on the request when null.
        userAddress?.let { address ->
            tokenRequest.setUserAddress(address)
        }
        Logger.log("$isBounceProvisioning")
        val request = tokenRequest
            .build()
        tapAndPayClient.pushTokenize(request)
            .addOnSuccessListener { pendingIntent ->
                Logger.log("GUPP Pending intent received, launching Push Tokenize flow $pendingIntent")
                // Launches the Google Pay flow, whose result returns to this activity under
                // requestCode; the null fill-in intent, zero flags and null options start the
                // sender unchanged.
                activity.startIntentSenderForResult(
                    pendingIntent.intentSender,
                    requestCode,
                    null,
                    0,
                    0,
                    0,
                    null
                )
            }
            .addOnFailureListener {
                Logger.log("$it")
                // The listener is notified only if the holder still returns one; the activity is
                // finished in either case.
                ProvisioningListenerHolder.getListenerRef().get()
                    ?.onSpinnerScreenFailure(
                        VPErrorType.WalletProvisioningInconclusive, null,
                        squigglyLogFromGoogle.getFailureStatus(isBounceProvisioning)
                    )
                activity.finish()
            }
    }

    /**
     * Chooses the failure status from the string Google reported, comparing it against two decoded
     * values per branch, bounce or not. A null receiver never equals a decoded string, so it falls
     * through to GOOGLE_BOUNCE_FPAN_FAIL or SDK_PUSH_GOOGLE_PAN_FAIL.
     */
    private fun String?.getFailureStatus(isBounceProvisioning: Boolean): EventType2 {
        if (isBounceProvisioning) {
            if (this == decode(
                    5 - TextUtils.getTrimmedLength(""),
                    true,
                    -16777213 - Color.rgb(0, 0, 0),
                    "",
                    (ViewConfiguration.getScrollBarSize() shr 8) + 274
                )
            ) {
                return EventType2.GOOGLE_BOUNCE_FAIL
            }
            if (this == decode(
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 3,
                    false,
                    TextUtils.indexOf("", '0', 0, 0) + 5,
                    "",
                    272 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                )
            ) {
                return EventType2.GOOGLE_BOUNCE_BOTH_FAIL
            }
            return EventType2.GOOGLE_BOUNCE_FPAN_FAIL
        }
        if (this == decode(
                5 - KeyEvent.getDeadChar(0, 0),
                true,
                4 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                "",
                275 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
            )
        ) {
            return EventType2.SDK_PUSH_GOOGLE_FAIL
        }
        if (this == decode(
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4,
                false,
                4 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                "",
                ExpandableListView.getPackedPositionGroup(0L) + 272
            )
        ) {
            return EventType2.SDK_PUSH_GOOGLE_BOTH_FAIL
        }
        return EventType2.SDK_PUSH_GOOGLE_PAN_FAIL
    }

    /**
     * Hands the opaque card data to Google Pay together with the same name, network and provider
     * values provisionCard uses; the result comes back through the activity under requestCode.
     */
    fun tokenize(
        activity: Activity,
        requestCode: Int,
        lastDigits: String,
        cardBrand: CardBrand,
        opaquePaymentCard: String
    ) {

        tapAndPayClient.tokenize(
            activity,
            opaquePaymentCard,
            cardBrand.getTokenServiceProvider(),
            cardBrand.name + "" + lastDigits,
            cardBrand.getNetworkId(),
            requestCode
        )
    }

    /**
     * Asks Google Pay to select the token with this reference id for the brand's provider; the
     * outcome arrives as an activity result for requestCode.
     */
    fun selectToken(
        activity: Activity,
        tokenReferenceId: String,
        cardBrand: CardBrand,
        requestCode: Int
    ) {
        tapAndPayClient.requestSelectToken(
            activity,
            tokenReferenceId,
            cardBrand.getTokenServiceProvider(),
            requestCode
        )
    }

    /**
     * On success only onTokensLoaded is called here; on failure the exception is logged and only
     * onComplete is called, so no token list reaches the callback.
     */
    fun requestTokens(
        callback: TokenListCallback
    ) {
        tapAndPayClient.listTokens()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    callback.onTokensLoaded(task.result)
                } else {
                    Logger.log(task.exception.toString())
                    callback.onComplete()
                }
            }
    }

    private fun CardBrand.getNetworkId(): Int {
        return when (this) {
            CardBrand.VISA -> TapAndPay.CARD_NETWORK_VISA
            CardBrand.MASTER_CARD -> TapAndPay.CARD_NETWORK_MASTERCARD
            // JCB has no named TapAndPay constant here and is mapped to a literal network id.
            CardBrand.JCB -> 11
        }
    }

    private fun CardBrand.getTokenServiceProvider(): Int {
        return when (this) {
            CardBrand.VISA -> TapAndPay.TOKEN_PROVIDER_VISA
            CardBrand.MASTER_CARD -> TapAndPay.TOKEN_PROVIDER_MASTERCARD
            // As with the network id, JCB uses a literal provider id rather than a TapAndPay
            // constant.
            CardBrand.JCB -> 13
        }
    }

    /**
     * Maps TapAndPay status codes to decoded messages for getWalletState. Entry 8 is the fallback
     * message, so removing it would turn every unknown code into the text "null".
     */
    private val errorMessages = listOf(
        8 to decode(
            42 - TextUtils.lastIndexOf("", '0'),
            false,
            18 - TextUtils.indexOf("", "", 0, 0),
            "",
            signOf(AudioTrack.getMinVolume()) + 291
        ),
        15005 to decode(
            72 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            true,
            32 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            "",
            (ViewConfiguration.getTouchSlop() shr 8) + 290
        ),
        15009 to decode(
            KeyEvent.getDeadChar(0, 0) + 98,
            false,
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2,
            "",
            290 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        ),
        15 to decode(
            29 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            false,
            23 - TextUtils.indexOf("", "", 0, 0),
            "",
            292 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        )
    ).toMap()

    /**
     * Status 15002 means no wallet exists. For example, code 15005 gives ErrorRetrievingWallet
     * with its stored message, and code 7 gives the message stored under 8.
     */
    private fun getWalletState(errorCode: Int): WalletState {
        return when (errorCode) {
            15002 -> NoWallet
            // Unknown status codes fall back to the message stored under code 8
            else -> ErrorRetrievingWallet(
                (if (errorMessages.containsKey(errorCode)) errorMessages[errorCode] else errorMessages[8]).toString()
            )
        }
    }

    /**
     * Reports one of three outcomes: a non-blank id gives WalletExists, a null or blank id gives
     * ErrorRetrievingWallet with a decoded message, and a failed task is mapped by its status
     * code.
     */
    fun fetchActiveWallet(callback: TokenResultCallback) {
        tapAndPayClient.activeWalletId.addOnCompleteListener {
            if (it.isSuccessful) {
                val walletId = it.result
                callback.onResult(
                    if (walletId.isNullOrBlank().not()) {
                        // The !! holds because isNullOrBlank returned false, which rules out null.
                        WalletExists(walletId!!)
                    } else {
                        ErrorRetrievingWallet(
                            decode(
                                61 - ExpandableListView.getPackedPositionChild(0L),
                                true,
                                57 - signOf(TypedValue.complexToFloat(0)),
                                "",
                                signOf(AudioTrack.getMinVolume()) + 290
                            )
                        )
                    }
                )
            } else {
                // Reads the status code from the ApiException that the task failed with.
                callback.onResult(getWalletState((it.exception as ApiException).statusCode))
            }
        }
    }

    companion object {
        /**
         * Used as the second Int argument of the first reflective call in decode, once for each
         * character.
         */
        private const val CIPHER_KEY = 1501386506

        /**
         * Returns -1, 0 or 1; NaN fails both comparisons, so it gives -1.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Reflective calls rethrow the underlying cause when there is one
        private inline fun <T> unwrapping(block: () -> T): T {
            try {
                return block()
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
        }

        // Decodes an obfuscated string: shifts each char, maps it through a cached reflective method,
        // then optionally rotates and reverses the result.
        private fun decode(length: Int, reverse: Boolean, rotation: Int, encoded: String?, offset: Int): String {
            // The loop reads source one character per index up to length, so length must not
            // exceed the encoded text.
            val source = encoded?.toCharArray()
            val state = CipherState()
            var chars = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself; moving on to the next character
            // depends on the reflective call that receives state.
            while (state.index < length) {
                state.current = source!![state.index]
                // Each character is first moved up by offset, and the result is then replaced
                // through the reflective Int-to-Char method keyed with CIPHER_KEY.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                chars[position] = unwrapping {
                    val method = ReflectionCache.find(-665905968)
                        ?: ReflectionCache.load(
                            ViewConfiguration.getLongPressTimeout() shr 16,
                            TextUtils.indexOf("", '0') + 51,
                            Color.alpha(0).toChar(),
                            1787929625,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, chars[position].code, CIPHER_KEY) as Char
                }
                unwrapping {
                    val method = ReflectionCache.find(-828753709)
                        ?: ReflectionCache.load(
                            ViewConfiguration.getScrollDefaultDelay() shr 16,
                            51 - SystemClock.elapsedRealtime().compareTo(0L),
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            2084866074,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                }
            }
            // Rotates left by state.shift. For example, with length 5 and shift 2, "abcde" becomes
            // "cdeab": the first two characters move to the end and the other three move to the
            // front. The copy is needed because the source and destination overlap.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal runs after rotation, so the "cdeab" above becomes "baedc"; the same
            // state-advancing reflective call moves the index forward here too.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    unwrapping {
                        val method = ReflectionCache.find(-828753709)
                            ?: ReflectionCache.load(
                                ViewConfiguration.getWindowTouchSlop() shr 8,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 51,
                                signOf(PointF.length(0f, 0f)).toChar(),
                                2084866074,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, state)
                    }
                }
                chars = reversed
            }
            // Interning makes equal decoded strings share one pooled instance.
            return (String(chars) as java.lang.String).intern()
        }
    }
}
