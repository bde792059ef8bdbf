/*
 * Produces two string constants when the companion is first initialised. The initializer sets the
 * key, derives a seed for each string from a process or view-configuration value, and calls
 * decode, which writes its result into a one-slot array that is then interned. decode makes two
 * passes through a shared DecodeState3. The first turns each character into a long using a
 * reflected method and the key, and the second cuts each long back to a character. The reflected
 * methods come from MethodResolver, and in every loop it is one of these calls that moves
 * state.position forward.
 */
package com.pelvinex.mobileEnablement.pushProvisioning

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState3
import java.lang.reflect.Method

class VPInitExtras {
    companion object {
        private var decodeCounterA = 0
        private var decodeCounterB = 1

        // Key mixed into every decoded character, set by initKey()
        private var key = 0L

        private var initCounterA = 1
        private var initCounterB = 0

        @JvmField
        val SAMSUNG_PAY_TSP_ISSUER_NAME: String

        @JvmField
        val SAMSUNG_PAY_SERVICE_ID: String

        init {
            // initKey must come first, because decode mixes key into every value and key is zero
            // before this call.
            initKey()
            // Process IDs below 2^22 shift to 0, giving a seed of 48239.
            val issuerSeed = 48239 - (android.os.Process.myPid() shr 22)
            val out = arrayOfNulls<Any>(1)
            decode("", issuerSeed, out)
            SAMSUNG_PAY_TSP_ISSUER_NAME = (out[0] as String).intern()
            // A touch slop below 256 shifts to 0, giving a seed of 59743.
            val serviceSeed = 59743 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val out2 = arrayOfNulls<Any>(1)
            decode("", serviceSeed, out2)
            SAMSUNG_PAY_SERVICE_ID = (out2[0] as String).intern()
            val counter = initCounterA + 111
            // With initCounterA at 1, this stores 112.
            initCounterB = counter % 128
        }

        /** Decodes an obfuscated string and stores the result in out[0]. */
        private fun decode(text: String?, seed: Int, out: Array<Any?>) {
            // A null text leaves chars null, and the !! below then throws NullPointerException.
            val chars: CharArray?
            if (text != null) {
                val counter = decodeCounterA + 33
                decodeCounterB = counter % 128
                // The branch depends on the parity of decodeCounterA + 33. With decodeCounterA at
                // 0 on entry the sum is 33, which is odd, so the text is converted and
                // decodeCounterB becomes 33. An even sum throws NullPointerException instead.
                if (counter % 2 == 0) {
                    text.toCharArray()
                    throw NullPointerException()
                }
                chars = text.toCharArray()
            } else {
                chars = null
            }
            val state = DecodeState3()
            // The seed is stored only in state, so only the reflected methods that receive state
            // can use it.
            state.seed = seed
            val length = chars!!.size
            val values = LongArray(length)
            state.position = 0
            // Neither loop increments state.position itself, so each one ends only if the call
            // resolved under id 1347979977 advances it.
            while (state.position < chars.size) {
                // The branch depends on the parity of decodeCounterB + 63. With decodeCounterB at
                // 33 the sum is 96, which is even, so the second branch runs. decodeCounterB does
                // not change inside the loop, so every pass of that call takes the same branch.
                val counter = decodeCounterB + 63
                decodeCounterA = counter % 128
                if (counter % 2 != 0) {
                    val index = state.position
                    val ch = chars[state.position]
                    // Both branches resolve the same method id and pass it the character code and
                    // state. They differ only in how the key is applied to the result.
                    val value = try {
                        var method = MethodResolver.cachedMethod(-385062115)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = MethodResolver.loadMethod(
                                uptimeMillis.compareTo(0L) - 1,
                                51 - elapsedRealtimeNanos.compareTo(0L),
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                1540545492, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, ch.code, state, state) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception. Rethrowing its cause
                        // surfaces the original, and an exception with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    // After initKey, key is smaller in magnitude than the divisor, so the integer
                    // quotient is 0 and the stored value equals the method result.
                    values[index] = value + key / -1265829999809785627L
                    try {
                        var method = MethodResolver.cachedMethod(1347979977)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MethodResolver.loadMethod(
                                packedPositionForChild.compareTo(0L) + 1,
                                (android.os.Process.myTid() shr 22) + 50,
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                -494519808, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val index = state.position
                    val ch = chars[state.position]
                    val value = try {
                        var method = MethodResolver.cachedMethod(-385062115)
                        if (method == null) {
                            val touchSlop = ViewConfiguration.getWindowTouchSlop() shr 8
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            method = MethodResolver.loadMethod(
                                touchSlop,
                                packedPositionForGroup.compareTo(0L) + 50,
                                (currentThreadTimeMillis.compareTo(-1L) - 1).toChar(),
                                1540545492, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, ch.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Here the key is xored with a fixed constant and then with the method result,
                    // so all 64 bits of the key take part.
                    values[index] = value xor (key xor 0xee6ede52634e10e5UL.toLong())
                    try {
                        var method = MethodResolver.cachedMethod(1347979977)
                        if (method == null) {
                            method = MethodResolver.loadMethod(
                                View.MeasureSpec.makeMeasureSpec(0, 0),
                                Color.blue(0) + 50,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                -494519808, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass keeps only the low 16 bits of each long, so values outside the
            // character range wrap.
            val resultChars = CharArray(length)
            // state.position must be reset because the first loop left it at the end of the input.
            state.position = 0
            while (state.position < chars.size) {
                resultChars[state.position] = values[state.position].toInt().toChar()
                try {
                    var method = MethodResolver.cachedMethod(1347979977)
                    if (method == null) {
                        val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodResolver.loadMethod(
                            absoluteGravity,
                            51 - globalActionKeyTimeout.compareTo(0L),
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            -494519808, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Callers read the string from out[0]. The initializer casts it to String and interns
            // it.
            out[0] = String(resultChars)
        }

        private fun initKey() {
            key = -250597043575171658L
        }
    }
}
