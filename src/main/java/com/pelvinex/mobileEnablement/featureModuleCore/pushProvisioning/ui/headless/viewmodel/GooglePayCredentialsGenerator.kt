/*
 * Implements the tap-and-pay PaymentCredentialsGenerator callbacks for a GooglePayViewModel. The
 * capability queries answer from fixed strings or from the view model's accountId, and generate
 * passes each request to a coroutine in the view model's scope that shares a returned future.
 * Every fixed string, whether logged or compared, comes from the companion's decode, which builds
 * a key through reflectively resolved methods, then masks, rotates, reverses and shifts a slice of
 * it. Each reflected method is fetched from ReflectionCache by integer id, and resolve is called
 * only when lookup returns null.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.ViewConfiguration
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsRequest
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsResponse
import com.google.android.gms.tapandpay.issuer.PaymentCredentialsGenerator
import com.google.common.util.concurrent.SettableFuture
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder3
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import java.util.concurrent.Future
import kotlinx.coroutines.launch

class GooglePayCredentialsGenerator(private val viewModel: GooglePayViewModel) : PaymentCredentialsGenerator {
    /**
     * Always answers false, after logging two decoded messages.
     */
    override fun getAuxiliaryOpaquePaymentCardSupported(): Boolean {
        Logger.log(decode(true, intArrayOf(), "").intern())
        Logger.log(decode(false, intArrayOf(), "").intern())
        return false
    }

    /**
     * True only when accountId equals one of two decoded strings; the accountId and the result are
     * logged together.
     */
    override fun getGoogleOpaquePaymentCardSupported(): Boolean {
        Logger.log(decode(true, intArrayOf(), "").intern())
        val accountId = viewModel.accountId
        val isGooglePayLinked = (viewModel.accountId == decode(false, intArrayOf(), "").intern() ||
                viewModel.accountId == decode(true, intArrayOf(), "").intern())
        Logger.log("GUPP: GUPP - getGoogleOpaquePaymentCardSupported -" + accountId + "" + isGooglePayLinked)
        return isGooglePayLinked
    }

    /**
     * Builds a new one-element list holding a single decoded requestor id on every call.
     */
    override fun getSupportedTokenRequestorIds(): MutableList<String> {
        Logger.log(decode(false, intArrayOf(), "").intern())
        return mutableListOf(decode(false, intArrayOf(), "").intern())
    }

    /**
     * Returns at once with an unset SettableFuture. A SettableFuture completes only when something
     * sets it, so the caller waits on GenerateCredentialsCoroutine, which receives both the
     * request and this future.
     */
    override fun generate(request: GeneratePaymentCredentialsRequest): Future<GeneratePaymentCredentialsResponse> {
        Logger.log("**** GUPP - sessionId=${request.serverSessionId}, " +
                "googleOpaquePaymentCardRequested=${request.googleOpaquePaymentCardRequested}"
        )
        val future = SettableFuture.create<GeneratePaymentCredentialsResponse>()
        // The work runs in viewModelScope, and the coroutine object is invoked with the launched
        // CoroutineScope as its argument.
        viewModel.viewModelScope.launch {
            GenerateCredentialsCoroutine(viewModel, request, future)(this)
        }
        return future
    }

    companion object {
        /**
         * Source table for the key. decode maps each entry through a reflected one-argument
         * method, so the key always has exactly as many chars as this array.
         */
        private val keyChars = charArrayOf()

        // Reflective failures are rethrown as their underlying cause when there is one.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // rethrowing the cause surfaces the real error. A throwable with no cause is
                // rethrown unchanged.
                throw e.cause ?: e
            }

        /**
         * params[0..3] hold offset, length, shift and rotation, and the result has length chars
         * taken from the key starting at offset. Steps run in a fixed order: mask combining,
         * rotation, optional reversal, then shift.
         */
        private fun decode(reverse: Boolean, params: IntArray, mask: String?): String {
            // ISO-8859-1 encodes each char below 256 as exactly one byte, so mask byte indexes
            // line up with char positions.
            val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
            val holder = IndexHolder3()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            val key = CharArray(keyChars.size)
            for (i in keyChars.indices) {
                key[i] = unwrapping {
                    // On a cache miss, resolve receives arguments computed from platform calls,
                    // and the resulting method is invoked statically with the char's code.
                    var method = ReflectionCache.lookup(783646240)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val distance = PointF.length(0.0f, 0.0f)
                        method = ReflectionCache.resolve(
                            if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1,
                            50 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(), -1670656279, false,
                            "", arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, keyChars[i].code) as Char
                }
            }

            var chars = CharArray(length)
            // System.arraycopy throws unless offset + length fits within the key, so params must
            // describe a slice inside it.
            System.arraycopy(key, offset, chars, 0, length)

            if (maskBytes != null) {
                val result = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                // holder.index drives the loop but advances only through the reflected call at the
                // end of each pass, which is why position saves it first.
                while (holder.index < length) {
                    val position = holder.index
                    val current = chars[holder.index]
                    // A mask byte of 1 picks the first combiner and any other byte picks the
                    // second. Both take the current char and the previous output char, which
                    // starts as zero.
                    if (maskBytes[holder.index].toInt() == 1) {
                        result[position] = unwrapping {
                            var method = ReflectionCache.lookup(-951008186)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                method = ReflectionCache.resolve(
                                    Process.myTid() shr 22,
                                    50 - (ViewConfiguration.getTouchSlop() shr 8),
                                    (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                    1972270223, false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        result[position] = unwrapping {
                            var method = ReflectionCache.lookup(1568951748)
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                method = ReflectionCache.resolve(
                                    ViewConfiguration.getJumpTapTimeout() shr 16,
                                    51 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(), -279249651,
                                    false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Chains this output into the next position, so each char depends on every
                    // char before it.
                    previous = result[holder.index]
                    // Advances the holder's index.
                    unwrapping {
                        var method = ReflectionCache.lookup(77039811)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                Color.green(0), 50 - (Process.myPid() shr 22),
                                (Process.myPid() shr 22).toChar(), -1236715510, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    }
                }
                // The combined chars replace the slice entirely.
                chars = result
            }

            // This is a left rotation by rotation places. For example, length 5 with rotation 2
            // gives split 3, so "abcde" becomes "cdeab". A rotation larger than length makes split
            // negative, and arraycopy then throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // Reversal runs after rotation, so "cdeab" from the rotation example ends as "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                for (i in 0 until length) {
                    reversed[i] = chars[length - i - 1]
                }
                chars = reversed
            }

            // Subtracts params[2], the same value as shift, from every char code. For example, a
            // shift of 1 turns 'b' into 'a'.
            if (shift > 0) {
                for (i in 0 until length) {
                    chars[i] = (chars[i] - params[2])
                }
            }

            return String(chars)
        }
    }
}
