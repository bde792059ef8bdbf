package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.gms.tapandpay.issuer.PushTokenizeResult
import com.google.android.gms.tapandpay.issuer.TokenizationOutcome
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.errors2.CallbackGuard
import com.pelvinex.mobileEnablement.pushProvisioning.errors2.ErrorCodeMapper
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningCallbacks
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningListenerHolder
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningResultListener
import com.pelvinex.mobileEnablement.pushProvisioning.wallet2.WalletService
import com.pelvinex.mobileEnablement.pushProvisioningService.model.ProvisioningResult
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.Logger
import kotlinx.coroutines.CoroutineDispatcher

/**
 * ViewModel for managing the Google Pay tokenization process.
 *
 * This [BaseProvisioningViewModel] processes provisioning results and reports
 * the final outcome to the client application.
 *
 * ## Architecture:
 * - UI Type: Headless. This ViewModel runs without a UI.
 * - Communication: Notifies the client of the final outcome via the [ProvisioningResultListener].
 *
 */
class GooglePayViewModel(
    private val provisionConfig: WalletService,
    private val referenceId: String,
    private val eventDispatcher: ProvisioningResultListener,
    private val dispatcher: CoroutineDispatcher,
    private val isBounce: Boolean,
    private val cardInformation: PushProvisioningModels.CardInformation,
) : BaseProvisioningViewModel() {

    private val errorLogger = CallbackGuard()

    /**
     * A cancelled result is not treated as a failure here. It is logged and then passed to
     * handleTokenizeResult with the same intent and setup code, so a possibly null result still
     * goes through the normal path.
     */
    private fun handleCancelledResult(context: PushTokenizeContext) {
        val os = arrayOfNulls<Any>(1)
        decodeString(
            23 - TextUtils.lastIndexOf("", '0', 0, 0),
            KeyEvent.getDeadChar(0, 0) + 329,
            ExpandableListView.getPackedPositionType(0L).toChar(),
            os
        )
        errorLogger.log((os[0] as String).intern())
        Logger.log("GUPP - resultCode == Activity.RESULT_CANCELED and pushTokenize = " + context.pushTokenizeResult)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val os1 = arrayOfNulls<Any>(1)
        decodeString(
            78 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
            353 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
            (61897 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
            os1
        )
        Logger.log((os1[0] as String).intern())
        handleTokenizeResult(context.pushTokenizeResult, context.data, context.defaultCardSetup)
    }

    /**
     * This returns ValidationSuccess only when a result is present. A null result becomes a
     * WalletProvisioningInconclusive error instead of throwing.
     */
    private fun validateResult(context: PushTokenizeContext): ValidationResult {
        val result = context.pushTokenizeResult
        if (result != null) {
            return ValidationResult.ValidationSuccess(result)
        }
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val os = arrayOfNulls<Any>(1)
        decodeString(
            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 31,
            View.resolveSizeAndState(0, 0, 0) + 430,
            Color.red(0).toChar(),
            os
        )
        Logger.log((os[0] as String).intern())
        val os1 = arrayOfNulls<Any>(1)
        decodeString(
            28 - ((Process.getThreadPriority(0) + 20) shr 6),
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 462,
            ((KeyEvent.getMaxKeyCode() shr 16) + 26071).toChar(),
            os1
        )
        return ValidationResult.ValidationError(VPErrorType.WalletProvisioningInconclusive,
            (os1[0] as String).intern())
    }

    /**
     * Order matters here. The client listener is told first, then the spinner callback, then
     * events are reset, and the analytics report goes out last.
     */
    private fun notifyProvisioningFailure(type: VPErrorType, message: String) {
        // The listener gets type.description as its message. The caller's message reaches only the
        // analytics report.
        eventDispatcher.onResult(
            ProvisioningResult(
                isSuccess = false,
                message = type.description,
                walletCode = VPSupportedWalletCode.GooglePayPushProvision,
                errorType = type
            )
        )
        // When no callbacks are registered, the spinner failure is skipped without error.
        val callbacks: ProvisioningCallbacks? = ProvisioningListenerHolder.getCallbackRef().get()
        callbacks?.onSpinnerScreenFailure(type, null, getEventType())
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val os = arrayOfNulls<Any>(1)
        decodeString(
            27 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
            491 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
            (40699 - View.combineMeasuredStates(0, 0)).toChar(),
            os
        )
        errorLogger.log((os[0] as String).intern())
        getEvents().reset()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val os1 = arrayOfNulls<Any>(1)
        decodeString(
            13 - View.MeasureSpec.makeMeasureSpec(0, 0),
            516 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
            (TextUtils.lastIndexOf("", '0', 0) + 50585).toChar(),
            os1
        )
        // The report always carries placeholder token and PAN fields, followed by the error code
        // and the caller's message.
        EventReporter.instance.report((os1[0] as String).intern(), "TOKEN-NA, PAN-NA, ${type.code}, $message")
    }

    /**
     * This builds a ProvisioningOutcome from the push result. If referenceId matches none of the
     * compared values, every field keeps its default: false, false and nulls.
     */
    private fun processResult(
        result: PushTokenizeResult,
        data: Intent?,
        defaultCardSetup: Int
    ): ProvisioningOutcome {

        val blobResult: Boolean
        val cardErrorMessage: String?

        // 1. Process FPAN flow, only for the reference ids that carry a card result
        val os = arrayOfNulls<Any>(1)
        decodeString(
            Color.alpha(0) + 4,
            529 - (ViewConfiguration.getPressedStateDuration() shr 16),
            ((ViewConfiguration.getTapTimeout() shr 16) + 32001).toChar(),
            os
        )
        // This is a plain string equality check. Matching either of the two compared values turns
        // on the card-result step.
        var handlesCardResult = referenceId == (os[0] as String).intern()
        if (!handlesCardResult) {
            val os1 = arrayOfNulls<Any>(1)
            decodeString(
                (Process.myTid() shr 22) + 3,
                533 - View.resolveSizeAndState(0, 0, 0),
                (62446 - KeyEvent.keyCodeFromString("")).toChar(),
                os1
            )
            handlesCardResult = referenceId == (os1[0] as String).intern()
        }
        if (handlesCardResult) {
            // The token is built and saved whether cardResult is true or false, so a failed card
            // result is still stored.
            val token: VPToken = buildFpanToken(result.cardResult, result.cardStatus)
            provisionConfig.saveToken(token)

            blobResult = result.cardResult
            // A card error message is set only when cardResult is false. It is taken from the
            // saved token's reason.
            cardErrorMessage = if (!blobResult) token.reason else null

            val elapsedCpuTime = Process.getElapsedCpuTime()
            val os1 = arrayOfNulls<Any>(1)
            decodeString(
                3 - (Process.myTid() shr 22),
                533 - (ViewConfiguration.getLongPressTimeout() shr 16),
                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 62445).toChar(),
                os1
            )
            // FPAN-only reference: dispatch right away without checking the tokenization outcomes
            if (referenceId == (os1[0] as String).intern()) {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val os2 = arrayOfNulls<Any>(1)
                decodeString(
                    ExpandableListView.getPackedPositionChild(0L) + 76,
                    536 - TextUtils.getCapsMode("", 0, 0),
                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                    os2
                )
                Logger.log((os2[0] as String).intern())
                // The token argument is null on this path. Events are reset only after dispatch,
                // and the outcome always reports no tokenization success and no token id.
                dispatchResultByCode(defaultCardSetup, data, token = null)
                getEvents().reset()
                return ProvisioningOutcome(false, blobResult, null, null, null, cardErrorMessage)
            }
        } else {
            // For references without a card result, blobResult is false. This does not mean a card
            // failure.
            blobResult = false
            cardErrorMessage = null
        }

        // These stay at their defaults unless the outcome-list step below runs and sets them.
        var isTokenizationSuccess = false
        var issuerTokenId: String? = null
        var error: VPErrorType? = null
        var errorMessage: String? = null

        // 2. Process the provisioning modes via the outcome list, only for the reference ids that carry it
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val os3 = arrayOfNulls<Any>(1)
        decodeString(
            4 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            529 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            (32002 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
            os3
        )
        // As above, matching either compared value turns on the outcome-list step. A reference can
        // match both steps, and the results from each then go into one outcome.
        var handlesProvisioningModes = referenceId == (os3[0] as String).intern()
        if (!handlesProvisioningModes) {
            val elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos()
            val os4 = arrayOfNulls<Any>(1)
            decodeString(
                5 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                ViewConfiguration.getFadingEdgeLength() shr 16,
                (121 - (if (elapsedRealtimeNanos1 < 0L) -1 else if (elapsedRealtimeNanos1 == 0L) 0 else 1)).toChar(),
                os4
            )
            handlesProvisioningModes = referenceId == (os4[0] as String).intern()
        }

        if (handlesProvisioningModes) {
            val os4 = arrayOfNulls<Any>(1)
            decodeString(
                ImageFormat.getBitsPerPixel(0) + 75,
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 611,
                (-1 - Process.getGidForName("")).toChar(),
                os4
            )
            Logger.log((os4[0] as String).intern())

            val tokenizationOutcomes: List<TokenizationOutcome> = result.tokenizationOutcomes
            // An empty outcome list is reported as inconclusive rather than as success or as a
            // mapped error.
            if (tokenizationOutcomes.isEmpty()) {
                val os5 = arrayOfNulls<Any>(1)
                decodeString(
                    87 - ImageFormat.getBitsPerPixel(0),
                    685 - ExpandableListView.getPackedPositionType(0L),
                    TextUtils.getTrimmedLength("").toChar(),
                    os5
                )
                Logger.log((os5[0] as String).intern())
                error = VPErrorType.WalletProvisioningInconclusive
                val os6 = arrayOfNulls<Any>(1)
                decodeString(
                    30 - TextUtils.indexOf("", '0', 0),
                    772 - ImageFormat.getBitsPerPixel(0),
                    (20059 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                    os6
                )
                errorMessage = (os6[0] as String).intern()
            } else {

                // 3. Support HYBRID FPAN/NFC flow via outcome list
                val firstOutcome = tokenizationOutcomes.firstOrNull()
                // Only the first outcome decides the branch. Because the list is not empty here,
                // firstOutcome is never null.
                val isTokenFailure = firstOutcome != null && !firstOutcome.tokenResult
                if (!isTokenFailure) {

                    // Check for NFC success
                    val tokenResult = ErrorCodeMapper.tokenResultOf(result) == true
                    // The token id is resolved from both the result and the intent, and it is
                    // resolved before the success check so that it is returned even on failure.
                    issuerTokenId = ErrorCodeMapper.resolveTokenId(result, data)

                    Logger.log("GUPP - processProvisioningModes - tokenResult =$tokenResult")
                    Logger.log("GUPP - processProvisioningModes - issuerTokenId =$issuerTokenId")

                    // Success needs both a true token result and a non-empty token id. The card id
                    // is stored only in that case.
                    if (tokenResult && !issuerTokenId.isNullOrEmpty()) {
                        provisionConfig.setCardId(issuerTokenId)
                        isTokenizationSuccess = true
                    } else {
                        // A true token result with a missing or empty id also ends up here, as an
                        // unknown error.
                        error = VPErrorType.UnknownErrorOccured
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val os5 = arrayOfNulls<Any>(1)
                        decodeString(
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 64,
                            Color.alpha(0) + 904,
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            os5
                        )
                        errorMessage = (os5[0] as String).intern()
                    }
                } else {
                    val os5 = arrayOfNulls<Any>(1)
                    decodeString(
                        74 - ImageFormat.getBitsPerPixel(0),
                        KeyEvent.normalizeMetaState(0) + 804,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        os5
                    )
                    Logger.log((os5[0] as String).intern())
                    // When the first outcome failed, its mapped error code decides both the error
                    // type and the message.
                    val errorCode = ErrorCodeMapper.errorCodeOf(result)
                    if (errorCode != null) {
                        error = ErrorCodeMapper.toErrorType(errorCode)
                        errorMessage = ErrorCodeMapper.message(errorCode)
                    } else {
                        // A failed outcome with no error code falls back to inconclusive.
                        error = VPErrorType.WalletProvisioningInconclusive
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val os6 = arrayOfNulls<Any>(1)
                        decodeString(
                            26 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 879,
                            (64605 - Color.green(0)).toChar(),
                            os6
                        )
                        errorMessage = (os6[0] as String).intern()
                    }
                }
            }
        }

        return ProvisioningOutcome(
            isTokenizationSuccess,
            blobResult,
            issuerTokenId,
            error,
            errorMessage,
            cardErrorMessage
        )
    }

}
