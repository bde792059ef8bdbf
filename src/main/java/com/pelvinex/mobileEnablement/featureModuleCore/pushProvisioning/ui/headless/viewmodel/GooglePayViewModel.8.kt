package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.callback.ProvisioningEventDispatcher
import com.pelvinex.mobileEnablement.pushProvisioning.callback.SpinnerListenerRef
import com.pelvinex.mobileEnablement.pushProvisioning.config.ProvisioningConfig
import com.pelvinex.mobileEnablement.pushProvisioning.core.ProvisioningModel
import com.pelvinex.mobileEnablement.pushProvisioningService.model.ProvisioningResult
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Headless view model that turns the Google Pay activity result into provisioning events, picking
 * the event type from isBounce, referenceId and the two status flags.
 */
class GooglePayViewModel(
    private val cardInformation: PushProvisioningModels.CardInformation,
    private val dispatcher: CoroutineDispatcher,
    private val provisionConfig: ProvisioningConfig,
    private val provisionModel: ProvisioningModel,
    private val referenceId: String?,
    private val eventDispatcher: ProvisioningEventDispatcher,
    private val isBounce: Boolean
) : HeadlessViewModel() {

    private var accountId: String? = null

    /**
     * These flags choose between the success and fail variants in the event-type lookups below.
     */
    private var tokenCreated = false
    private var cardResult = false

    companion object {
        private var correlationId: Long = 0
    }

    private fun handleGooglePayActivityResult(
        resultCode: Int,
        data: Intent?,
        defaultCardSetup: Boolean,
        activatePendingToken: Boolean,
        eventType: PushProvisioningModels.EventType,
        token: VPToken?
    ) {
        Logger.log("GUPP, handleGooglePayActivityResult() - resultCode=${resultCode}, data = $data, " +
                " defaultCardSetup=$defaultCardSetup, activatePendingToken=$activatePendingToken, panStatus=${cardResult}, " +
                "resolved = $referenceId, eventType=${eventType.name}")
        // Cleared first so the loading indicator stops on every path, including the early return
        // below.
        loadingState.value = false
        // The card id is attached to the result intent before it is forwarded, so the listener
        // receives it with the result.
        if (data != null) {
            val length = 21 - TextUtils.indexOf("", "", 0)
            val offset = SystemClock.uptimeMillis().compareTo(0L) + 193
            val key = (TextUtils.indexOf("", '0') + 37655).toChar()
            val decoded = arrayOfNulls<Any>(1)
            decode(length, offset, key, decoded)
            data.putExtra((decoded[0] as String).intern(), provisionConfig.cardId)
        }

        // When no spinner listener is available, the result goes to eventDispatcher instead, and
        // only for a success code.
        val listener = SpinnerListenerRef.reference().get()
        if (listener != null) {
            listener.onActivityResult(
                resultCode,
                data,
                defaultCardSetup,
                activatePendingToken,
                provisionConfig.token,
                token,
                eventType,
                referenceId
            )
        }
        else {
            // -1 is Activity.RESULT_OK; a cancelled or failed result is not reported on this path.
            if (resultCode == -1) {
                val length = 23 - View.combineMeasuredStates(0, 0)
                val minVolume = AudioTrack.getMinVolume()
                val offset = 1412 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                val key = (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar()
                val decoded = arrayOfNulls<Any>(1)
                decode(length, offset, key, decoded)
                eventDispatcher.onProvisioningResult(
                    ProvisioningResult(
                        true,
                        (decoded[0] as String).intern(),
                        VPSupportedWalletCode.GooglePayPushProvision
                    )
                )
            }
        }

        // A success without default-card setup ends here, keeping coreEvents and the saved token.
        // Every other outcome resets coreEvents and clears the saved token.
        if (resultCode == -1 && !defaultCardSetup) {
            return
        }
        coreEvents.reset()
        val length = KeyEvent.keyCodeFromString("") + 69
        val offset = 1435 - TextUtils.getCapsMode("", 0, 0)
        val key = (Gravity.getAbsoluteGravity(0, 0) + 21267).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decode(length, offset, key, decoded)
        Logger.log((decoded[0] as String).intern())
        provisionConfig.saveToken(null)
    }

    /**
     * The event type comes from getEventType, that is from the provisioning mode and status flags,
     * not from resultCode.
     */
    private fun dispatchActivityResult(
        resultCode: Int,
        data: Intent?,
        defaultCardSetup: Boolean = false,
        activatePendingToken: Boolean = false,
        token: VPToken?
    ) {
        val length = Color.blue(0) + 43
        val offset = 1504 - Color.blue(0)
        val key = (-16777216 - Color.rgb(0, 0, 0)).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decode(length, offset, key, decoded)
        Logger.log((decoded[0] as String).intern())
        handleGooglePayActivityResult(
            resultCode,
            data,
            defaultCardSetup,
            activatePendingToken,
            getEventType(),
            token
        )
    }

    private fun dispatchResultByCode(
        resultCode: Int,
        data: Intent?,
        defaultCardSetup: Boolean = false,
        activatePendingToken: Boolean = false,
        token: VPToken?
    ) {
        val length = 41 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
        val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1547
        val key = TextUtils.indexOf("", "", 0).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decode(length, offset, key, decoded)
        Logger.log((decoded[0] as String).intern())
        // The event type here depends only on resultCode: RESULT_OK gives COMPLETE and any other
        // code gives FAIL, whatever the status flags say.
        val eventType = if (resultCode == -1) {
            PushProvisioningModels.EventType.SDK_PUSH_GOOGLE_COMPLETE
        } else {
            PushProvisioningModels.EventType.SDK_PUSH_GOOGLE_FAIL
        }
        handleGooglePayActivityResult(
            resultCode,
            data,
            defaultCardSetup,
            activatePendingToken,
            eventType,
            token
        )
    }

    /**
     * Does nothing for RESULT_OK. Any other code reports GoogleWalletCreationFailed to
     * eventDispatcher and, if present, to the spinner listener, then resets coreEvents.
     */
    private fun handleCreationFailure(resultCode: Int) {
        if (resultCode != -1) {
            loadingState.value = false
            // report the Google wallet creation failure
            eventDispatcher.onProvisioningResult(
                ProvisioningResult(
                    false,
                    VPErrorType.GoogleWalletCreationFailed.description,
                    VPSupportedWalletCode.GooglePayPushProvision,
                    errorCode = VPErrorType.GoogleWalletCreationFailed
                )
            )

            val listener = SpinnerListenerRef.reference().get()
            if (listener != null) {
                listener.onSpinnerScreenFailure(
                    VPErrorType.GoogleWalletCreationFailed,
                    null,
                    getEventType()
                )
            }
            coreEvents.reset()
        }
    }

    private fun activateTokenInGooglePay() {
        CoroutineScope(Dispatchers.IO).launch {
        }
    }

    /**
     * Bounce mode takes precedence over referenceId. Otherwise referenceId is compared with two
     * decoded mode strings. A null or unmatched referenceId falls through to getDefaultEventType.
     */
    private fun getEventType(): PushProvisioningModels.EventType {
        Logger.log("GUPP - getEventType - isBounce=$isBounce resolvedProvisionMode=$referenceId tokenStatus=$tokenCreated fpanStatus=$cardResult")
        if (isBounce) {
            return getBounceEventType()
        }
        val resolvedMode = referenceId
        val sdkLength = View.MeasureSpec.getMode(0) + 5
        val sdkOffset = KeyEvent.getMaxKeyCode() shr 16
        val sdkKey = (120 - TextUtils.getTrimmedLength("")).toChar()
        val sdkMode = arrayOfNulls<Any>(1)
        decode(sdkLength, sdkOffset, sdkKey, sdkMode)
        if (resolvedMode == (sdkMode[0] as String).intern()) {
            return getSdkEventType()
        }
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val panLength = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2
        val panOffset = 534 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
        val panKey = (-16714770 - Color.rgb(0, 0, 0)).toChar()
        val panMode = arrayOfNulls<Any>(1)
        decode(panLength, panOffset, panKey, panMode)
        if (resolvedMode == (panMode[0] as String).intern()) {
            return getPanEventType()
        }
        return getDefaultEventType()
    }

    /**
     * The first two branches each check a single flag for their mode. Any other referenceId,
     * including null, combines both flags.
     */
    private fun getBounceEventType(): PushProvisioningModels.EventType {
        val resolvedMode = referenceId
        val tokenLength = TextUtils.indexOf("", '0', 0, 0) + 6
        val complexToFloat = TypedValue.complexToFloat(0)
        val tokenOffset = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
        val tokenKey = (120 - Color.blue(0)).toChar()
        val tokenMode = arrayOfNulls<Any>(1)
        decode(tokenLength, tokenOffset, tokenKey, tokenMode)
        if (resolvedMode == (tokenMode[0] as String).intern()) {
            return when {
                tokenCreated -> PushProvisioningModels.EventType.GOOGLE_BOUNCE_SUCCESS
                else -> PushProvisioningModels.EventType.GOOGLE_BOUNCE_FAIL
            }
        }
        val fpanLength = TextUtils.indexOf("", "", 0) + 3
        val fpanOffset = 532 - TextUtils.lastIndexOf("", '0', 0, 0)
        val fpanKey = (62445 - TextUtils.indexOf("", '0', 0, 0)).toChar()
        val fpanMode = arrayOfNulls<Any>(1)
        decode(fpanLength, fpanOffset, fpanKey, fpanMode)
        if (resolvedMode == (fpanMode[0] as String).intern()) {
            return when {
                cardResult -> PushProvisioningModels.EventType.GOOGLE_BOUNCE_FPAN_SUCCESS
                else -> PushProvisioningModels.EventType.GOOGLE_BOUNCE_FPAN_FAIL
            }
        }
        // Four outcomes from the two flags. For example, tokenCreated=false and cardResult=true
        // gives GOOGLE_BOUNCE_DPAN_FAIL_FPAN_SUCCESS.
        return when {
            tokenCreated && cardResult -> PushProvisioningModels.EventType.GOOGLE_BOUNCE_BOTH_SUCCESS
            !tokenCreated && cardResult -> PushProvisioningModels.EventType.GOOGLE_BOUNCE_DPAN_FAIL_FPAN_SUCCESS
            tokenCreated && !cardResult -> PushProvisioningModels.EventType.GOOGLE_BOUNCE_DPAN_SUCCESS_FPAN_FAIL
            else -> PushProvisioningModels.EventType.GOOGLE_BOUNCE_BOTH_FAIL
        }
    }

    /**
     * Looks only at tokenCreated; cardResult is ignored in this mode.
     */
    private fun getSdkEventType(): PushProvisioningModels.EventType {
        return if (tokenCreated) {
            PushProvisioningModels.EventType.SDK_PUSH_GOOGLE_COMPLETE
        } else {
            PushProvisioningModels.EventType.SDK_PUSH_GOOGLE_FAIL
        }
    }

    /**
     * Looks only at cardResult; tokenCreated is ignored in this mode.
     */
    private fun getPanEventType(): PushProvisioningModels.EventType {
        return if (cardResult) {
            PushProvisioningModels.EventType.SDK_PUSH_GOOGLE_PAN_COMPLETE
        } else {
            PushProvisioningModels.EventType.SDK_PUSH_GOOGLE_PAN_FAIL
        }
    }
}
