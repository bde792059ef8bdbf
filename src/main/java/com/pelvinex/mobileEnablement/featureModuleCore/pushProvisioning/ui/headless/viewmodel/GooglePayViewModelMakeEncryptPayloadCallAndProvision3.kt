/*
 * Reports an API failure for a Google Pay push provisioning attempt, then records a decoded
 * message with the view model's error logger. invoke first sends a failed PushProvisioningResult
 * to the event dispatcher. It then tells any registered ProvisioningCallbacks listener about the
 * spinner screen failure, builds a string with decodeString, hands it to markFailureReceived and
 * finally triggers the view model's events. decodeString fills a long array from encodedChars
 * through static helpers that ReflectionCache supplies, then narrows each long to a char. The
 * companion's flowSlot counters are shared by all instances and choose which branch each loop pass
 * takes.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningCallbacks
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningListenerHolder
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningResult
import java.lang.reflect.Method

internal class GooglePayViewModelMakeEncryptPayloadCallAndProvision3(private val viewModel: GooglePayViewModel) {
    companion object {
        /**
         * flowSlotA and flowSlotB steer the two loops in decodeString by parity. Taking % 128
         * keeps parity because 128 is even, so from these start values flowSlotB stays odd and
         * flowSlotA stays even on every call.
         */
        private var flowSlotA: Int = 0
        private var flowSlotB: Int = 1
        private var flowSlotC: Int = 0
        private var flowSlotD: Int = 1
        private val encodedChars = charArrayOf()
        /**
         * Passed unchanged to the helper cached under 1689128526 for every character position.
         */
        private val decodeKey = 4929862549072322990L

        // Decodes a protected string through reflectively resolved helpers and stores it in result[0]
        private fun decodeString(provisionType: Int, headerSize: Int, keyStart: Char, result: Array<Any?>) {
            // offsetH goes to the reflective helper at the end of each pass, and nothing else in
            // either loop changes its value. Both loops therefore depend on that call to move it
            // on and stop once it reaches provisionType.
            val offsetH = IndexHolder()
            // provisionType serves only as the character count: it sizes both arrays and bounds
            // both loops, so 0 gives an empty string.
            val longChars = LongArray(provisionType)
            offsetH.value = 0
            while (offsetH.value < provisionType) {
                // With flowSlotB odd, step is always even (1 + 43 = 44 on the first call), so each
                // pass takes the else branch, which reads encodedChars[headerSize + index].
                val step = flowSlotB + 43
                flowSlotA = step % 128
                if (step % 2 != 0) {
                    val index = offsetH.value
                    val encoded = encodedChars[headerSize / index]
                    val mixed = try {
                        // Each helper is looked up in ReflectionCache by its id first and loaded
                        // only on a cache miss. The loadMethod arguments are built from platform
                        // calls and differ between branches, while the id and parameter types stay
                        // the same.
                        var method = ReflectionCache.getCachedMethod(783854777)
                        if (method == null) {
                            method = ReflectionCache.loadMethod(ViewConfiguration.getTapTimeout() shr 16, 50 - Color.green(0),
                                View.getDefaultSize(0, 0).toChar(), -1671029648, false, "",
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (t: Throwable) {
                        rethrowCause(t)
                    }
                    val decoded = try {
                        var method = ReflectionCache.getCachedMethod(1689128526)
                        if (method == null) {
                            method = ReflectionCache.loadMethod(TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 50,
                                (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar(), -697254265, false, "",
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, mixed, index.toLong(), decodeKey, keyStart.code) as Long
                    } catch (t: Throwable) {
                        rethrowCause(t)
                    }
                    // longChars holds one value per position; values are narrowed to chars only
                    // after the whole array is filled.
                    longChars[index] = decoded
                    try {
                        var method = ReflectionCache.getCachedMethod(-1676047153)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = ReflectionCache.loadMethod(
                                if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
                                49 - TextUtils.indexOf("", '0', 0),
                                (-1 - Process.getGidForName("")).toChar(), 784808966, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, offsetH, offsetH)
                    } catch (t: Throwable) {
                        rethrowCause(t)
                    }
                } else {
                    val index = offsetH.value
                    // This is the branch every pass takes, so characters are read from
                    // encodedChars starting at offset headerSize.
                    val encoded = encodedChars[headerSize + index]
                    val mixed = try {
                        var method = ReflectionCache.getCachedMethod(783854777)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val minVolume = AudioTrack.getMinVolume()
                            method = ReflectionCache.loadMethod(
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1,
                                51 - elapsedRealtimeNanos.compareTo(0L),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                -1671029648, false, "", arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (t: Throwable) {
                        rethrowCause(t)
                    }
                    val decoded = try {
                        var method = ReflectionCache.getCachedMethod(1689128526)
                        if (method == null) {
                            method = ReflectionCache.loadMethod(ViewConfiguration.getScrollBarSize() shr 8,
                                Color.rgb(0, 0, 0) + 16777266,
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(), -697254265, false, "",
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, mixed, index.toLong(), decodeKey, keyStart.code) as Long
                    } catch (t: Throwable) {
                        rethrowCause(t)
                    }
                    longChars[index] = decoded
                    try {
                        var method = ReflectionCache.getCachedMethod(-1676047153)
                        if (method == null) {
                            method = ReflectionCache.loadMethod(ViewConfiguration.getScrollBarSize() shr 8,
                                51 - SystemClock.uptimeMillis().compareTo(0L),
                                (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
                                784808966, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, offsetH, offsetH)
                    } catch (t: Throwable) {
                        rethrowCause(t)
                    }
                }
            }
            val decodedChars = CharArray(provisionType)
            offsetH.value = 0
            while (offsetH.value < provisionType) {
                // flowSlotA is even, so step is odd (44 + 53 = 97 on the first call). Each pass
                // therefore falls through to the narrowing step after the if block, and flowSlotB
                // is left odd for the next call.
                val step = flowSlotA + 53
                flowSlotB = step % 128
                if (step % 2 == 0) {
                    decodedChars[offsetH.value] = longChars[offsetH.value].toInt().toChar()
                    try {
                        var method = ReflectionCache.getCachedMethod(-1676047153)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = ReflectionCache.loadMethod(ViewConfiguration.getPressedStateDuration() shr 16,
                                (Process.myPid() shr 22) + 50,
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                                784808966, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, offsetH, offsetH)
                    } catch (t: Throwable) {
                        rethrowCause(t)
                    }
                    val quotient = 65 / 0
                    continue
                }
                // toInt().toChar() keeps only the low 16 bits of each long; for example 0x10041
                // becomes 65601 and then the char 0x0041.
                decodedChars[offsetH.value] = longChars[offsetH.value].toInt().toChar()
                try {
                    var method = ReflectionCache.getCachedMethod(-1676047153)
                    if (method == null) {
                        method = ReflectionCache.loadMethod(MotionEvent.axisFromString("") + 1,
                            KeyEvent.normalizeMetaState(0) + 50,
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar(), 784808966, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, offsetH, offsetH)
                } catch (t: Throwable) {
                    rethrowCause(t)
                }
            }
            // The string is built only after every position has been narrowed, and the caller
            // reads it back from result[0].
            val decodedString = String(decodedChars)
            result[0] = decodedString
        }
        /**
         * Reflection wraps anything a helper throws in an InvocationTargetException. Throwing its
         * cause, or the throwable itself when there is none, lets the original exception reach the
         * caller. The Nothing return type lets each try expression keep the helper's value type.
         */
        private fun rethrowCause(t: Throwable): Nothing {
            throw t.cause ?: t
        }
    }
    /**
     * Runs the failure path in a fixed order: the failed result is dispatched first, then the
     * listener is told, and the events are triggered only after the decoded message reaches the
     * error logger.
     */
    operator fun invoke() {
        // The result has success false, takes its description and error type from ApiError, and is
        // tagged with the Google Pay push provisioning wallet code.
        val errorResult = PushProvisioningResult(false, VPErrorType.ApiError.description, VPSupportedWalletCode.GooglePayPushProvision, errorType = VPErrorType.ApiError)
        GooglePayViewModel.eventDispatcherOf(viewModel).onProvisioningResult(errorResult)
        // The listener comes from a shared reference in ProvisioningListenerHolder and may be
        // absent. In that case the callback is skipped, but the rest of the path still runs.
        val listener = ProvisioningListenerHolder.getListenerRef().get() as ProvisioningCallbacks?
        if (listener != null) {
            flowSlotD = (flowSlotC + 23) % 128
            listener.onSpinnerScreenFailure(VPErrorType.ApiError, null, GooglePayViewModel.eventTypeOf(viewModel))
        }
        // decodeString writes its output into this one-slot array instead of returning it.
        val resultChars = arrayOfNulls<Any>(1)
        decodeString(30 + (Process.getThreadPriority(0) + 20 shr 6), ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1, (61271 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(), resultChars)
        // The decoded string is interned before it goes to markFailureReceived, so equal messages
        // share one instance.
        GooglePayViewModel.errorLoggerOf(viewModel).markFailureReceived((resultChars[0] as String).intern())
        viewModel.events.trigger()
        flowSlotD = (flowSlotC + 57) % 128
    }
}
