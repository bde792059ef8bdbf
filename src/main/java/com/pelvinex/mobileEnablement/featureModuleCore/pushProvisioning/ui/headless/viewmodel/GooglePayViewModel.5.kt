package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.gms.tapandpay.issuer.PushTokenizeResult
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.wallet2.WalletService
import com.pelvinex.mobileEnablement.pushProvisioning.errors2.CallbackGuard
import com.pelvinex.mobileEnablement.pushProvisioning.errors2.ErrorCodeMapper
import com.pelvinex.mobileEnablement.pushProvisioning.launcher.ActivityProvisioner
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningListenerHolder
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningResultListener
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileEnablement.pushProvisioningService.model.ProvisioningResult
import java.util.Random
import kotlinx.coroutines.CoroutineDispatcher

class GooglePayViewModel(
    private val cardInformation: PushProvisioningModels.CardInformation,
    private val dispatcher: CoroutineDispatcher,
    private val provisionConfig: WalletService,
    private val provisioner: ActivityProvisioner?,
    private val referenceId: String?,
    private val eventDispatcher: ProvisioningResultListener,
    private val errorLogger: CallbackGuard
) : BaseProvisioningViewModel() {

    private var tokenCreated: Boolean = false
    private var activatePendingToken: Boolean = false

    /**
     * Both counters live in the companion, so every GooglePayViewModel instance reads and writes
     * the same two values. Each update is reduced modulo 128 from non-negative operands, so both
     * stay within 0..127. For example, sequenceIndex 1 plus 15 gives 16, which stores 16 in
     * lastStateCounter.
     */
    companion object {
        private var sequenceIndex = 1
        private var lastStateCounter = 0
    }

    private fun applyOutcome(outcome: ProvisioningOutcome, context: PushTokenizeContext) = run {
        // The flag is set from the outcome before dispatching, so anything run during dispatch
        // already sees the new value.
        tokenCreated = outcome.tokenSuccess

        // Logging needs the tokenize result, but the dispatch below runs whether or not that
        // result exists.
        context.pushTokenizeResult?.let { logOutcomeWithResult(outcome, it) }
        dispatchResultByCode(
            resultCode = context.resultCode,
            data = context.data,
            skipFPan = activatePendingToken,
            fpanToken = null
        )

        val issuerToken = outcome.issuerTokenId
        if (issuerToken != null) {
            val next = sequenceIndex + 15
            lastStateCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            // The launch uses request code 1002. If provisioner is null, nothing launches, and the
            // method still returns here without running the remaining steps.
            provisioner?.launchWithResult(issuerToken, cardInformation.cardBrand, 1002)
            return@run
        }
        val next = sequenceIndex + 53
        lastStateCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun reportFailure(outcome: ProvisioningOutcome) = run {
        tokenCreated = false

        logTokenFailure(outcome)

        // Listeners always receive a non-null error type. The failure message further down uses
        // outcome.error directly, so it reads "null" when no error was supplied.
        val error = outcome.error ?: VPErrorType.UnknownErrorOccured

        eventDispatcher.onProvisioningResult(
            ProvisioningResult(
                isSuccessful = false,
                message = error.description,
                input = VPSupportedWalletCode.GooglePayPushProvision,
                errorType = error
            )
        )

        // The holder may yield no listener. In that case no spinner-failure callback is made, but
        // the result event above has already been sent.
        val callbacks = ProvisioningListenerHolder.getListenerRef().get()
        if (callbacks != null) {
            val next = lastStateCounter + 3
            sequenceIndex = next % 128
            if (next % 2 == 0) {
                callbacks.onSpinnerScreenFailure(error, null, getEventType())
                throw NullPointerException()
            }
            callbacks.onSpinnerScreenFailure(error, null, getEventType())
            sequenceIndex = (lastStateCounter + 55) % 128
        }

        // This is recorded only after both listener notifications. It contains all three reasons,
        // each rendered as "null" when absent.
        errorLogger.markFailureReceived(
            "Provisioning failed: ${outcome.error?.name} : ${outcome.dPanErrorReason} : ${outcome.fPanErrorReason}"
        )

        // Completing events is the last step, so it comes after every notification and the failure
        // record.
        events.complete()
    }

    private fun logOutcomeWithResult(outcome: ProvisioningOutcome, result: PushTokenizeResult) = run {
        val sb = StringBuilder()
        if (outcome.tokenSuccess) {
            sequenceIndex = (lastStateCounter + 107) % 128
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val decoded = arrayOfNulls<Any>(1)
            // Each decoded value is read from slot 0 of a one-element array and cast to String. If
            // that slot is null or not a String, the cast throws.
            decodeString(
                13 - View.getDefaultSize(0, 0),
                970 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                (46846 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
                decoded
            )
            sb.append((decoded[0] as String).intern())
        } else {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                View.MeasureSpec.makeMeasureSpec(0, 0) + 8,
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 982,
                (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                decoded
            )
            sb.append((decoded[0] as String).intern())
        }

        val separator = arrayOfNulls<Any>(1)
        decodeString(
            View.MeasureSpec.getMode(0) + 2,
            990 - View.combineMeasuredStates(0, 0),
            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 56945).toChar(),
            separator
        )
        sb.append((separator[0] as String).intern())

        val walletKey = arrayOfNulls<Any>(1)
        decodeString(
            52 - AndroidCharacter.getMirror('0').code,
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 529,
            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 32001).toChar(),
            walletKey
        )
        // referenceId is nullable, and == against the interned String compares contents, so a null
        // referenceId always takes the else branch.
        if (referenceId == (walletKey[0] as String).intern()) {
            lastStateCounter.let { sequenceIndex = (it + 73) % 128 }
            if (outcome.panSuccess) {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    11 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    (android.os.Process.myTid() shr 22) + 992,
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                    decoded
                )
                sb.append((decoded[0] as String).intern())
            } else {
                // The card status is passed through ErrorCodeMapper.describe rather than being
                // logged raw.
                sb.append("PAN-failure with ${ErrorCodeMapper.describe(result.cardStatus)}")
            }
        } else {
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                5 - TextUtils.indexOf("", '0', 0),
                Color.argb(0, 0, 0, 0) + 1003,
                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                decoded
            )
            sb.append((decoded[0] as String).intern())
        }

        val message = sb.toString()
        val tag = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.lastIndexOf("", '0') + 14,
            Color.red(0) + 516,
            (View.resolveSizeAndState(0, 0, 0) + 50584).toChar(),
            tag
        )
        EventReporter.instance.reportError((tag[0] as String).intern(), message)
        lastStateCounter = (sequenceIndex + 75) % 128
    }

    private fun logTokenFailure(outcome: ProvisioningOutcome) = run {
        val sb = StringBuilder()

        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val firstKey = arrayOfNulls<Any>(1)
        decodeString(
            5 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1),
            (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) - 1,
            (120 - TextUtils.indexOf("", "", 0, 0)).toChar(),
            firstKey
        )
        // Token failures are reported only for the two matching wallet keys
        var tokenFailure = referenceId == (firstKey[0] as String).intern()
        if (!tokenFailure) {
            val complexToFloat = TypedValue.complexToFloat(0)
            val secondKey = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 4,
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 529,
                (32001 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                secondKey
            )
            // The second key is compared only when the first did not match. A match on either key
            // counts as a token failure.
            tokenFailure = referenceId == (secondKey[0] as String).intern()
        }

        if (tokenFailure) {
            val error = outcome.error
            // When there is no error, the code is null, and the message then reads "TOKEN-failure
            // with null".
            val code = if (error != null) {
                lastStateCounter = (sequenceIndex + 87) % 128
                error.code
            } else {
                null
            }
            sb.append("TOKEN-failure with $code : ${outcome.dPanErrorReason}")
        } else {
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                KeyEvent.keyCodeFromString("") + 8,
                983 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                decoded
            )
            sb.append((decoded[0] as String).intern())
            lastStateCounter = (sequenceIndex + 9) % 128
        }

        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val separator = arrayOfNulls<Any>(1)
        decodeString(
            (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 1,
            (ViewConfiguration.getTouchSlop() shr 8) + 990,
            (56945 - View.MeasureSpec.getSize(0)).toChar(),
            separator
        )
        sb.append((separator[0] as String).intern())

        val panKey = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getEdgeSlop() shr 16) + 3,
            TextUtils.indexOf("", '0', 0) + 534,
            (View.MeasureSpec.getMode(0) + 62446).toChar(),
            panKey
        )
        // A referenceId that does not match this key skips the PAN success and failure reasons
        // entirely.
        if (referenceId != (panKey[0] as String).intern()) {
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                1003 - View.MeasureSpec.getMode(0),
                TextUtils.getTrimmedLength("").toChar(),
                decoded
            )
            sb.append((decoded[0] as String).intern())
        } else if (outcome.panSuccess) {
            val minVolume = AudioTrack.getMinVolume()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                android.os.Process.getGidForName("") + 12,
                992 - TextUtils.indexOf("", "", 0, 0),
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                decoded
            )
            sb.append((decoded[0] as String).intern())
        } else {
            sb.append("PAN-failure with ${outcome.fPanErrorReason}")
            lastStateCounter = (sequenceIndex + 39) % 128
        }
        // The card summary is always appended last, after the separator and the PAN part.
        val message = sb.append(", ${getCardSummary()}").toString()

        val tag = arrayOfNulls<Any>(1)
        decodeString(
            Color.alpha(0) + 13,
            Color.red(0) + 516,
            (ExpandableListView.getPackedPositionType(0L) + 50584).toChar(),
            tag
        )
        EventReporter.instance.reportWarning((tag[0] as String).intern(), message)
    }

    private fun handleTokenizeResult(
        result: PushTokenizeResult?,
        data: Intent?,
        skipRetry: Boolean
    ) = run {
        // The flag is cleared before any logging or dispatch, so a failing path never leaves an
        // earlier true value behind.
        tokenCreated = false

        logResultDetails(result, data)

        // A null result or an empty tokenizationOutcomes list falls through to
        // WalletProvisioningInconclusive below. Only the first outcome is examined; any later ones
        // are ignored.
        result?.let { tokenizeResult ->
            val token = buildFpanToken(tokenizeResult.cardResult, tokenizeResult.cardStatus)
            // The token is saved before the status is inspected, so it is stored even when the
            // outcome turns out to be a cancel or an error.
            provisionConfig.saveToken(token)

            val outcome = tokenizeResult.tokenizationOutcomes.firstOrNull()
            if (outcome != null) {
                when (outcome.tokenStatus) {
                    // Only this status runs handleActivityResult and then completes events. The
                    // other branches go through reportError instead.
                    15025 -> {
                        handleActivityResult(data, skipRetry)
                        events.complete()
                        sequenceIndex = (lastStateCounter + 121) % 128
                    }
                    15027 -> {
                        sequenceIndex = (lastStateCounter + 117) % 128
                        // Status 15027 maps straight to CancelledByUser. Every other status is
                        // translated by ErrorCodeMapper.
                        reportError(VPErrorType.CancelledByUser)
                    }
                    else -> reportError(ErrorCodeMapper.toErrorType(outcome.tokenStatus))
                }
                return@run
            }
        }

        reportError(VPErrorType.WalletProvisioningInconclusive)
        sequenceIndex = (lastStateCounter + 65) % 128
    }

    private fun logResultDetails(result: PushTokenizeResult?, intent: Intent?) = run {
        lastStateCounter = (sequenceIndex + 55) % 128
        val length = PointF.length(0.0f, 0.0f)
        val tag = arrayOfNulls<Any>(1)
        decodeString(
            13 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
            516 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            (50584 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
            tag
        )
        val tagText = (tag[0] as String).intern()
        // dispatch receives this view model together with the raw result and intent, and its
        // return value is cast to String. A non-String return would throw before anything is
        // reported.
        val args = arrayOf<Any?>(this, result, intent)
        val priority = Thread.currentThread().priority
        EventReporter.instance.reportWarning(
            tagText,
            (dispatch(
                args,
                Random().nextInt(1309688199),
                243821490,
                android.os.Process.getStartElapsedRealtime().toInt(),
                priority,
                -243821486,
                SystemClock.elapsedRealtime().toInt()
            ) as String) + ", " + describePanFailure(result) + ", " + getCardSummary()
        )
        sequenceIndex = (lastStateCounter + 71) % 128
    }
}
