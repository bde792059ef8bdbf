package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.content.Intent
import android.os.SystemClock
import com.google.android.gms.tapandpay.issuer.PushTokenizeResult
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.errors2.CallbackGuard
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels.EventType2
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher

internal class GooglePayViewModel(
    private val cardInformation: PushProvisioningModels.CardInformation,
    private val dispatcher: CoroutineDispatcher,
    private val configText: String,
    private val isBounce: Boolean,
    private val callbackGuard: CallbackGuard
) : BaseProvisioningViewModel() {

    companion object {
        // State for the opaque branch checks spread through the class
        private var controlFlowState = 1
        private var controlFlowSeed = 0
        private var controlFlowKey: Long = 0

        // The bodies of these members run through the shared member dispatcher
        @JvmStatic
        fun textOf(model: GooglePayViewModel): String {
            val os = arrayOf<Any?>(model)
            val nextInt = Random().nextInt(1828642639)
            // The cast throws ClassCastException if dispatch returns anything other than a String
            // for these arguments.
            return dispatch(
                os, android.os.Process.getStartUptimeMillis().toInt(), 1217155262, Random().nextInt(),
                nextInt, -1217155260, Thread.currentThread().id.toInt()
            ) as String
        }

        @JvmStatic
        fun updateText(model: GooglePayViewModel, value: String?) {
            // The value travels in the same array as the model and may be null.
            val os = arrayOf<Any?>(model, value)
            val elapsed = SystemClock.elapsedRealtime().toInt()
            dispatch(
                os, android.os.Process.myUid(), 1906226851, SystemClock.elapsedRealtime().toInt(), elapsed,
                -1906226846, android.os.Process.getStartElapsedRealtime().toInt()
            )
        }

        @JvmStatic
        fun cardInformationOf(model: GooglePayViewModel): PushProvisioningModels.CardInformation {
            val os = arrayOf<Any?>(model)
            val threadId = Thread.currentThread().id.toInt()
            return dispatch(
                os, Random().nextInt(171572353), 130382639,
                Random().nextInt(866217267), threadId, -130382638, Thread.currentThread().id.toInt()
            ) as PushProvisioningModels.CardInformation
        }
    }

    /**
     * Together with cardResult, this flag decides which completion event is reported.
     */
    private var tokenCreated: Boolean = false
    private var cardResult: Boolean = false
    private var stateText: String? = null
    /**
     * Atomic, so a flag set on one thread is seen when the state is described from another.
     */
    private var isEncDataInvoked: AtomicBoolean = AtomicBoolean()

    /**
     * Maps the two flags to one event: token and card both done gives BOTH_COMPLETE, card only
     * gives DPAN_FAIL_FPAN_COMPLETE, and token only gives DPAN_SUCCESS_FPAN_FAIL.
     */
    private fun getCompletionEventType(): EventType2 {
        val sanitizedCardType = 2 % 2
        val tokenCreated = this.tokenCreated
        if (tokenCreated) {
            val step = controlFlowSeed + 51
            // Kept modulo 128, so the state stays within 0..127 while the seed is non-negative;
            // for example, seed 0 gives 51.
            controlFlowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            if (cardResult) {
                val result = EventType2.SDK_PUSH_GOOGLE_BOTH_COMPLETE
                val next = controlFlowSeed + 59
                controlFlowState = next % 128
                val parity = next % 2
                return result
            }
        }
        if (!tokenCreated) {
            val step = controlFlowSeed + 109
            controlFlowState = step % 128
            if (step % 2 == 0) {
                val cardResult = this.cardResult
                val quotient = 20 / 0
                if (cardResult) {
                    return EventType2.SDK_PUSH_GOOGLE_DPAN_FAIL_FPAN_COMPLETE
                }
            } else if (cardResult) {
                return EventType2.SDK_PUSH_GOOGLE_DPAN_FAIL_FPAN_COMPLETE
            }
        }
        if (tokenCreated) {
            val step = controlFlowSeed + 85
            controlFlowState = step % 128
            val parity = step % 2
            if (!cardResult) {
                return EventType2.SDK_PUSH_GOOGLE_DPAN_SUCCESS_FPAN_FAIL
            }
        }
        // Reached when neither flag is set, so neither the token nor the card step succeeded.
        return EventType2.SDK_PUSH_GOOGLE_BOTH_FAIL
    }


    private fun describeEncPayloadState(): String {
        val remainder = 2 % 2
        val step = controlFlowSeed + 107
        controlFlowState = step % 128
        val parity = step % 2
        // Reads the flag once, so the text reflects a single snapshot, such as
        // "GoogleEncPayloadApiInvoked: false" before the call.
        val description = "GoogleEncPayloadApiInvoked: ${isEncDataInvoked.get()}"
        val next = controlFlowSeed + 57
        controlFlowState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return description
    }

    private fun getFailureEventType(): EventType2 {
        val os = arrayOf<Any?>(this)
        val myPid = android.os.Process.myPid()
        return dispatch(
            os, android.os.Process.getStartElapsedRealtime().toInt(), -1053002149,
            Random().nextInt(1994847390), myPid, 1053002155, android.os.Process.getElapsedCpuTime().toInt()
        ) as EventType2
    }

    /**
     * The token (DPAN) and card (FPAN) results are tracked separately, each with its own error
     * reason, so one can succeed while the other fails.
     */
    private data class ProvisioningOutcome(
        val tokenSuccess: Boolean,
        val panSuccess: Boolean,
        val issuerTokenId: String?,
        val error: VPErrorType?,
        val dPanErrorReason: String?,
        val fPanErrorReason: String?
    )

    /**
     * The result and intent are nullable, so consumers must handle a missing result alongside the
     * result code.
     */
    private data class PushTokenizeContext(
        val pushTokenizeResult: PushTokenizeResult?,
        val data: Intent?,
        val resultCode: Int,
        val defaultCardSetup: Boolean
    )

    private fun logActiveThreads() {
        val os = arrayOf<Any?>(this)
        val activeCount = Thread.activeCount()
        dispatch(
            os, Thread.activeCount(), -1661376368, android.os.Process.getStartUptimeMillis().toInt(), activeCount,
            1661376375, SystemClock.elapsedRealtime().toInt()
        )
    }

    private fun logPriority(iterations: Int) {
        val os = arrayOf<Any?>(this, iterations)
        val priority = Thread.currentThread().priority
        dispatch(
            os, Random().nextInt(313098210), -1280892952, Thread.activeCount(), priority, 1280892952,
            Runtime.getRuntime().totalMemory().toInt()
        )
    }

    private fun describeResult(result: PushTokenizeResult, intent: Intent?): String {
        val os = arrayOf<Any?>(this, result, intent)
        val priority = Thread.currentThread().priority
        return dispatch(
            os, Random().nextInt(1309688199), 243821490,
            android.os.Process.getStartElapsedRealtime().toInt(), priority, -243821486,
            SystemClock.elapsedRealtime().toInt()
        ) as String
    }


    private fun logContext(context: PushTokenizeContext) {
        val os = arrayOf<Any?>(this, context)
        val myTid = android.os.Process.myTid()
        dispatch(
            os, android.os.Process.getStartUptimeMillis().toInt(), 1772446660,
            android.os.Process.getElapsedCpuTime().toInt(), myTid, -1772446657, Thread.currentThread().id.toInt()
        )
    }

    /**
     * Sealed, so a when over it is exhaustive: either a usable PushTokenizeResult or an error type
     * with its reason.
     */
    private sealed class ValidationResult {
        class ValidationSuccess(val pushTokenizeResult: PushTokenizeResult) : ValidationResult()
        class ValidationError(val error: VPErrorType, val errorReason: String) : ValidationResult()
    }
}
