package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tapandpay.issuer.PushTokenizeResult
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.wallet2.WalletService
import com.pelvinex.mobileEnablement.pushProvisioning.errors2.CallbackGuard
import com.pelvinex.mobileEnablement.pushProvisioning.errors2.ErrorCodeMapper
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningListenerHolder
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningResultListener
import com.pelvinex.mobileEnablement.pushProvisioning.launcher.ActivityProvisioner
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileEnablement.pushProvisioningService.model.ProvisioningResult
import com.pelvinex.mobileFoundation.dataProvider.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Drives Google Pay push provisioning for one card and turns tokenize results into messages,
 * tokens and listener callbacks.
 */
class GooglePayViewModel(
    private val referenceId: String,
    private val provisionConfig: WalletService,
    private val cardInformation: PushProvisioningModels.CardInformation,
    private val isBounce: Boolean,
    private val eventDispatcher: ProvisioningResultListener,
    private val errorLogger : CallbackGuard,
    private val provisioner: ActivityProvisioner,
    private val dispatcher: CoroutineDispatcher
) : BaseProvisioningViewModel() {

    companion object {
        // Counters driving the parity checks spread through this class
        private var stepCounter = 1

        /**
         * Both counters are reduced modulo 128 before every store, so they stay within 0..127. As
         * companion fields, all instances share them.
         */
        private var stepState = 0

        private var decodeSeed: Long = 0

        // Describes a token failure; args hold the view model, the tokenize result and the intent
        @JvmStatic
        private fun describeTokenFailure(args: Array<Any?>): Any {
            // The casts throw ClassCastException if the array is not in view model, result, intent
            // order.
            val googlePayViewModel = args[0] as GooglePayViewModel
            val pushTokenizeResult = args[1] as PushTokenizeResult
            val intent = args[2] as Intent
            val parity = 2 % 2
            val tokenResult = ErrorCodeMapper.tokenResultOf(pushTokenizeResult)
            val tokenStatus = ErrorCodeMapper.tokenStatusOf(pushTokenizeResult)
            val resolvedId = ErrorCodeMapper.resolveId(pushTokenizeResult, intent)
            // Comparing with true makes a null result count as not successful, the same as false.
            if (tokenResult == true) {
                val sequence: CharSequence? = resolvedId
                // A null or empty resolved id falls through to the reference checks below.
                if (sequence != null && sequence.length != 0) {
                    val step = stepCounter + 49
                    stepState = step % 128
                    val stepParity = step % 2
                    val length = TextUtils.getTrimmedLength("") + 13
                    val offset = Drawable.resolveOpacity(0, 0) + 1040
                    val key = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(length, offset, key, decoded)
                    return (decoded[0] as String).intern()
                }
            }
            val reference = googlePayViewModel.referenceId
            val length = View.getDefaultSize(0, 0) + 5
            val offset = ViewConfiguration.getEdgeSlop() shr 16
            val key = (120 - View.combineMeasuredStates(0, 0)).toChar()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(length, offset, key, decoded)
            // The fixed message below is returned only when referenceId differs from both decoded
            // values, the first one here and the second one below.
            if (reference != (decoded[0] as String).intern()) {
                val step = stepState + 113
                stepCounter = step % 128
                val matches: Boolean
                if (step % 2 == 0) {
                    val reference2 = googlePayViewModel.referenceId
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val length2 = 5 % (if (scrollFriction > 2.0f) 1 else if (scrollFriction == 2.0f) 0 else -1)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val offset2 = 18351 / (if (elapsedRealtime < 1L) -1 else if (elapsedRealtime == 1L) 0 else 1)
                    val minVolume = AudioTrack.getMinVolume()
                    val key2 = ((if (minVolume > 1.0f) 1 else if (minVolume == 1.0f) 0 else -1) + 18025).toChar()
                    val decoded2 = arrayOfNulls<Any>(1)
                    decodeString(length2, offset2, key2, decoded2)
                    matches = reference2 == (decoded2[0] as String).intern()
                } else {
                    val reference2 = googlePayViewModel.referenceId
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val length2 = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val offset2 = 530 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    val minVolume = AudioTrack.getMinVolume()
                    val key2 = (32001 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                    val decoded2 = arrayOfNulls<Any>(1)
                    decodeString(length2, offset2, key2, decoded2)
                    matches = reference2 == (decoded2[0] as String).intern()
                }
                // The second comparison uses a different decoded value depending on which branch
                // ran above.
                if (!matches) {
                    val length3 = 8 - KeyEvent.getDeadChar(0, 0)
                    val offset3 = TextUtils.getOffsetBefore("", 0) + 1086
                    val key3 = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                    val decoded3 = arrayOfNulls<Any>(1)
                    decodeString(length3, offset3, key3, decoded3)
                    return (decoded3[0] as String).intern()
                }
            }
            // A present token status takes priority over the fixed fallback, giving "Token-failure
            // with " plus the mapped status text.
            if (tokenStatus != null) {
                val step = stepState + 15
                stepCounter = step % 128
                if (step % 2 == 0) {
                    val statusCode = tokenStatus.toInt()
                    val statusText = ErrorCodeMapper.describe(statusCode)
                    StringBuilder("Token-failure with ").append(statusText)
                    throw NullPointerException()
                }
                val statusCode = tokenStatus.toInt()
                val message = "Token-failure with " + ErrorCodeMapper.describe(statusCode)
                return message
            }
            // Reached only when the token status is null.
            val length4 = 33 - Color.alpha(0)
            val offset4 = 1053 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val key4 = (28765 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            val decoded4 = arrayOfNulls<Any>(1)
            decodeString(length4, offset4, key4, decoded4)
            return (decoded4[0] as String).intern()
        }
    }

    // Fields
    private var cardResult: Boolean = false
    private var activatePendingToken = false

    // Error message based on PAN status/payload
    private fun describePanFailure(pushTokenizeResult: PushTokenizeResult?): String {
        val parity = 2 % 2
        val panResult: Int
        // A null result gives panResult 0, the same as a failed card result.
        if (pushTokenizeResult != null) {
            val step = stepCounter + 59
            stepState = step % 128
            if (if (step % 2 != 0) !pushTokenizeResult.cardResult else pushTokenizeResult.cardResult) {
                val step2 = stepCounter + 35
                stepState = step2 % 128
                val stepParity = step2 % 2
                panResult = 1
            } else {
                panResult = 0
            }
        } else {
            panResult = 0
        }
        // panResult 0 means the PAN check did not pass or no result was given.
        if (panResult == 0) {
            val reference = referenceId
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val length = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 2
            val offset = 533 - TextUtils.getOffsetBefore("", 0)
            val key = (62446 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(length, offset, key, decoded)
            if (reference != (decoded[0] as String).intern()) {
                val reference2 = referenceId
                val threadTime = SystemClock.currentThreadTimeMillis()
                val length2 = 5 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                val offset2 = ImageFormat.getBitsPerPixel(0) + 530
                val key2 = (32001 - Color.argb(0, 0, 0, 0)).toChar()
                val decoded2 = arrayOfNulls<Any>(1)
                decodeString(length2, offset2, key2, decoded2)
                if (reference2 != (decoded2[0] as String).intern()) {
                    val length3 = TextUtils.getOffsetBefore("", 0) + 6
                    val minVolume = AudioTrack.getMinVolume()
                    val offset3 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1003
                    val threadTime2 = SystemClock.currentThreadTimeMillis()
                    val key3 = (1 - (if (threadTime2 < -1L) -1 else if (threadTime2 == -1L) 0 else 1)).toChar()
                    val decoded3 = arrayOfNulls<Any>(1)
                    decodeString(length3, offset3, key3, decoded3)
                    return (decoded3[0] as String).intern()
                }
            }
            // With a result present, the message is "PAN-failure with " plus the mapped card
            // status.
            if (pushTokenizeResult != null) {
                val step = stepCounter + 57
                stepState = step % 128
                if (step % 2 != 0) {
                    val statusText = ErrorCodeMapper.describe(pushTokenizeResult.cardStatus)
                    StringBuilder("PAN-failure with ").append(statusText)
                    throw NullPointerException()
                }
                val message = "PAN-failure with " + ErrorCodeMapper.describe(pushTokenizeResult.cardStatus)
                return message
            }
            // Reached only when the result is null and no reference match returned earlier.
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val length4 = 30 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val offset4 = 1009 - View.getDefaultSize(0, 0)
            val key4 = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 49742).toChar()
            val decoded4 = arrayOfNulls<Any>(1)
            decodeString(length4, offset4, key4, decoded4)
            return (decoded4[0] as String).intern()
        }
        // Reached only when panResult is 1.
        val step = stepState + 81
        stepCounter = step % 128
        if (step % 2 == 0) {
            val length = 112 ushr Process.getGidForName("")
            val fraction = TypedValue.complexToFraction(0, 2.0f, 0.0f)
            val offset = 5070 - (if (fraction > 1.0f) 1 else if (fraction == 1.0f) 0 else -1)
            val key = Color.argb(0, 0, 0, 0).toChar()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(length, offset, key, decoded)
            return (decoded[0] as String).intern()
        }
        val length = 10 - Process.getGidForName("")
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val offset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 992
        val key = Color.argb(0, 0, 0, 0).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(length, offset, key, decoded)
        return (decoded[0] as String).intern()
    }

    private fun reportError(errorType: VPErrorType) {
        val parity = 2 % 2
        // The failure result always goes to the dispatcher first, with success false and the
        // Google Pay push wallet code, whether or not a listener is set.
        eventDispatcher.onProvisioningResult(
            ProvisioningResult(
                success = false,
                errorMessage = errorType.description,
                walletCode = VPSupportedWalletCode.GooglePayPushProvision,
                errorType = errorType
            )
        )
        // The held listener may be absent. The spinner-failure callback is then skipped, but the
        // failure mark and reset below still run.
        val onX = ProvisioningListenerHolder.getListenerRef().get()
        if (onX != null) {
            val step = stepState + 67
            stepCounter = step % 128
            val stepParity = step % 2
            onX.onSpinnerScreenFailure(errorType, null, eventType)
        }
        errorLogger.markFailureReceived("Error flow for push tokenize request: ${errorType.name}")
        // The reset runs only after the dispatcher, the listener and the failure mark have all
        // been called.
        events.reset()
        val step = stepState + 1
        stepCounter = step % 128
        val stepParity = step % 2
    }

    private fun handleActivityResult(data: Intent?, shouldFinish: Boolean) {
        val parity = 2 % 2
        val length = KeyEvent.normalizeMetaState(0) + 152
        val offset = 1094 - (ViewConfiguration.getTouchSlop() shr 8)
        val key = (6921 - View.getDefaultSize(0, 0)).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(length, offset, key, decoded)
        Logger.log((decoded[0] as String).intern())

        // This token always carries the identity-verification and already-provisioned statuses,
        // whatever the intent holds.
        val panStatus = VPToken(
            VPDeviceType.CurrentDevice,
            VPDeviceDetail(Build.MODEL),
            VPTokenStatus.GoogleTokenStateNeedsIdentityVerification,
            VPProvisionStatus.AlreadyProvisioned,
            null
        )

        // Loading is cleared before the listener lookup, so it ends even when no listener is set.
        loadingState.value = false
        val callbacks = ProvisioningListenerHolder.getListenerRef().get()
        if (callbacks != null) {
            // The result code is always -1, the value of Activity.RESULT_OK, whatever the data
            // contains.
            callbacks.onActivityResult(
                /* resultCode  */-1,
                /* data        */data,
                /* shouldFinish*/shouldFinish,
                /* pendingTokValue */activatePendingToken,
                /* googleSdkToken */provisionConfig.getToken(),
                /* VpToken */panStatus,
                eventType,
                referenceId
            )
            val step = stepCounter + 97
            stepState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return
        }
        // Without a listener, the intent and token are not forwarded anywhere.
        val step = stepCounter + 23
        stepState = step % 128
        val stepParity = step % 2
    }

    // Build VPToken from PAN card result and status
    // Build an FPAN-based Visa token wrapper
    private fun buildFpanToken(cardResult: Boolean, cardStatus: Int): VPToken {
        val parity = 2 % 2
        Logger.log("GUPP - handleFPanStatus : cardResult =$cardResult : cardStatus =$cardStatus")
        // Keeps the latest card result on this instance for later reads.
        this.cardResult = cardResult

        // A true card result maps both statuses to AlreadyProvisioned, and a false one maps both
        // to ReadyToProvision.
        val provStatus = if (cardResult)
            VPProvisionStatus.AlreadyProvisioned
        else VPProvisionStatus.ReadyToProvision
        val tokenStatus =
            if (cardResult) {
                val step = stepState + 77
                stepCounter = step % 128
                val stepParity = step % 2
                VPTokenStatus.AlreadyProvisioned
            } else {
                VPTokenStatus.ReadyToProvision
            }

        // A description is produced only for a failed card result. A success leaves it null.
        val description: String? =
            if (!cardResult) {
                ErrorCodeMapper.describe(cardStatus)
            } else {
                val step = stepCounter + 95
                stepState = step % 128
                if (step % 2 != 0) {
                    val remainder = 3 % 5
                }
                null
            }

        val reference = referenceId
        val length = TextUtils.lastIndexOf("", '0', 0) + 4
        val offset = Process.getGidForName("") + 534
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val key = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 62445).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(length, offset, key, decoded)
        // Analytics are sent only when referenceId equals this decoded value. The returned token
        // is the same either way.
        if (reference == (decoded[0] as String).intern()) {
            val step = stepCounter + 31
            stepState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            // A successful card result goes to reportError, while a failed one goes to
            // reportWarning.
            if (cardResult) {
                val reporter = EventReporter.instance
                val length2 = 12 - MotionEvent.axisFromString("")
                val offset2 = Process.getGidForName("") + 517
                val key2 = (TextUtils.indexOf("", "") + 50584).toChar()
                val decoded2 = arrayOfNulls<Any>(1)
                decodeString(length2, offset2, key2, decoded2)
                val eventName = (decoded2[0] as String).intern()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val length3 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 20
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val offset3 = 1247 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                val complexFloat = TypedValue.complexToFloat(0)
                val key3 = (53385 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1)).toChar()
                val decoded3 = arrayOfNulls<Any>(1)
                decodeString(length3, offset3, key3, decoded3)
                reporter.reportError(eventName, (decoded3[0] as String).intern())
            } else {
                val reporter = EventReporter.instance
                val length2 = 13 - Color.red(0)
                val offset2 = 516 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val maxVolume = AudioTrack.getMaxVolume()
                val key2 = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 50583).toChar()
                val decoded2 = arrayOfNulls<Any>(1)
                decodeString(length2, offset2, key2, decoded2)
                // For example, a card status mapped to text X gives "TOKEN-NA, PAN-failure with X,
                // " followed by the diagnostic suffix.
                reporter.reportWarning(
                    (decoded2[0] as String).intern(),
                    "TOKEN-NA, PAN-failure with $description, ${diagnosticSuffix()}"
                )
            }
        }
        // This token uses the Web device type, while the activity-result token uses CurrentDevice.
        return VPToken(
            VPDeviceType.Web,
            VPDeviceDetail(Build.MODEL),
            tokenStatus,
            provStatus,
            description
        )
    }


    private fun startProvisioning2() {
        val parity = 2 % 2
        // Loading is set before the launch so it is already on when the coroutine starts. The
        // method returns without waiting for the provisioning to finish.
        loadingState.value = true
        // Work launched in viewModelScope is cancelled when this view model is cleared.
        viewModelScope.launch {
            handleGooglePayPushProvision(this@GooglePayViewModel)
        }
        val step = stepState + 31
        stepCounter = step % 128
        val stepParity = step % 2
    }
}
