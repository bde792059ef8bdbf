/*
 * Reports an API failure for a Google Pay push provisioning attempt and logs a decoded message. A
 * failed PushProvisioningResult goes to the event dispatcher, and any registered listener gets
 * onSpinnerScreenFailure. The message from decodeString then goes to markFailureReceived, and the
 * view model's events are triggered. decodeString lets DecodeState5 prepare a char array, rewrites
 * it from position 4 onward through a ReflectionCache helper, and drops the first four chars.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState5
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningCallbacks
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningListenerHolder
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningResult
import java.lang.reflect.Method

internal class GooglePayViewModelMakeEncryptPayloadCallAndProvision4(private val viewModel: GooglePayViewModel) {
    companion object {
        private var flowSlotA: Int = 0
        private var flowSlotB: Int = 1
        private var flowSlotC: Int = 1
        private val decodeKey = 5351467446802433305L
        private var flowSlotD: Int = 0

        // Decodes a protected string through reflectively resolved helpers and stores it in result[0]
        private fun decodeString(state: String, seedIndex: Int, result: Array<Any?>) {
            // flowSlotA is always even: it starts at 0 and is only set to an odd flowSlotB plus
            // 93. So entryStep is odd (0 + 27 = 27 on the first call), and execution always
            // continues past this check.
            val entryStep = flowSlotA + 27
            flowSlotB = entryStep % 128
            if (entryStep % 2 == 0) {
                throw NullPointerException()
            }
            val rawChars = state.toCharArray()
            val stateH = DecodeState5()
            // prepare receives decodeKey xor a fixed mask, while the loop below passes decodeKey
            // itself to the helper.
            val decodedChars = DecodeState5.prepare(decodeKey xor 0x7bc75a538741231L, rawChars, seedIndex)

            // Positions 0 to 3 are never rewritten; the loop reads them as a repeating four-char
            // mask.
            stateH.index = 4
            flowSlotA = (flowSlotB + 93) % 128
        while ((stateH.index < decodedChars.size)) {
            flowSlotB = (flowSlotA + 89) % 128
            // offset counts from 0 at the first rewritten position, so position 4 reaches the
            // helper as offset 0, position 5 as 1, and so on.
            stateH.offset = stateH.index - 4
            val index = stateH.index
            // Each char is combined with the mask char at its position modulo 4; for example,
            // position 9 is paired with position 1.
            val mixed = (decodedChars[stateH.index].code xor decodedChars[stateH.index % 4].code).toLong()
            val charValue = try {
                var method = ReflectionCache.getCachedMethod(-334790979)
                if (method == null) {
                    method = ReflectionCache.loadMethod(TextUtils.getCapsMode("", 0, 0),
                        50 - (ViewConfiguration.getTapTimeout() shr 16),
                        (ViewConfiguration.getTouchSlop() shr 8).toChar(), 1591070324, false, "",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                }
                (method as Method).invoke(null, mixed, stateH.offset.toLong(), decodeKey) as Char
            } catch (t: Throwable) {
                rethrowCause(t)
            }
            decodedChars[index] = charValue
            try {
                var method = ReflectionCache.getCachedMethod(259613134)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    method = ReflectionCache.loadMethod(
                        if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1,
                        51 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                        (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(), -1113075449, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, stateH, stateH)
            } catch (t: Throwable) {
                rethrowCause(t)
            }
        }
            // The four mask chars are dropped, so an array of 10 chars gives a string of 6.
            result[0] = String(decodedChars, 4, (decodedChars.size + -4))
        }
        private fun rethrowCause(t: Throwable): Nothing {
            throw t.cause ?: t
        }
    }
    operator fun invoke() {
        // flowSlotD is always even, so flowSlotC becomes odd (0 + 5 = 5 on the first call) and the
        // step below is even (5 + 113 = 118). A present listener is therefore notified by the call
        // after the if block.
        flowSlotC = (flowSlotD + 5) % 128
        val errorResult = PushProvisioningResult(false, VPErrorType.ApiError.description, VPSupportedWalletCode.GooglePayPushProvision, errorType = VPErrorType.ApiError)
        GooglePayViewModel.eventDispatcherOf(viewModel).onProvisioningResult(errorResult)
        val listener = ProvisioningListenerHolder.getListenerRef().get() as ProvisioningCallbacks?
        if (listener != null) {
            val step = flowSlotC + 113
            flowSlotD = step % 128
            if (step % 2 != 0) {
                listener.onSpinnerScreenFailure(VPErrorType.ApiError, null, GooglePayViewModel.eventTypeOf(viewModel))
                throw NullPointerException()
            }
            listener.onSpinnerScreenFailure(VPErrorType.ApiError, null, GooglePayViewModel.eventTypeOf(viewModel))
        }
        val resultChars = arrayOfNulls<Any>(1)
        decodeString("", KeyEvent.getDeadChar(0, 0), resultChars)
        // The message is interned before logging, and the events are triggered only after it has
        // been logged.
        GooglePayViewModel.errorLoggerOf(viewModel).markFailureReceived((resultChars[0] as String).intern())
        viewModel.events.trigger()
    }
}
