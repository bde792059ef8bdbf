/*
 * Produces a name string for a wallet code by running a character-mixing routine. decodeName
 * derives a seed key character and a seed offset from Android platform calls, with a separate pair
 * for each code and for null. It passes them to decrypt, which writes its output into a
 * one-element array and interns the result. decrypt moves a DecodeState2 cursor over the input and
 * calls helper methods fetched through MethodResolver. The key fields are set once when the object
 * is first used and are folded into every output character.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.internal

import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState2
import java.lang.reflect.Method

object WalletCodeStrings {
    /**
     * These three keys are each XORed with the same long constant inside decrypt, and together
     * they form a mask applied to every output character.
     */
    private var keyLong = 0L
    private var keyInt = 0
    private var keyChar = 0.toChar()

    private fun initKeys() {
        keyLong = 4375551869539778476L
        keyInt = 540475308
        keyChar = '\u7d81'
    }

    /**
     * Runs when the object is first accessed, so the keys are set before any call to decodeName
     * can reach decrypt.
     */
    init {
        initKeys()
    }

    /**
     * Prints the message to standard output; DelegatingTokenListener.Factory uses it to report the
     * test scenario.
     */
    fun log(s: String) {
        println(s)
    }

    /**
     * Each branch calls decrypt with the same table string and with empty ciphertext and key
     * strings, and differs only in its seed key and offset; the result is interned, so equal
     * results share one String instance.
     */
    fun decodeName(code: VPSupportedWalletCode?): String {
        if (code != null) {
            return when (code) {
                VPSupportedWalletCode.GooglePayPushProvision -> {
                    // Right shifts keep only the high bits of the platform values, so the key and
                    // offset change only when those high bits change.
                    val seedKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    val seedOffset = ViewConfiguration.getMaximumDrawingCacheSize() shr 24
                    val out = arrayOfNulls<Any>(1)
                    decrypt(seedKey, "\u0000\u0000\u0000\u0000", seedOffset, "", "", out)
                    (out[0] as String).intern()
                }
                VPSupportedWalletCode.SamsungPayPushProvision -> {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    // The nested ifs reduce the thread time to its sign, -1, 0 or 1, and then
                    // subtract 1; a positive time gives 1 - 1 = 0.
                    val seedKey = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    // The sign of the fraction, -1, 0 or 1, is added to a fixed constant to form
                    // the offset.
                    val seedOffset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 754790786
                    val out = arrayOfNulls<Any>(1)
                    decrypt(seedKey, "\u0000\u0000\u0000\u0000", seedOffset, "", "", out)
                    (out[0] as String).intern()
                }
                else -> {
                    val seedKey = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                    // Thread priority plus 20 is shifted right by 6; for priority 0 this gives 20
                    // shr 6 = 0.
                    val seedOffset = (Process.getThreadPriority(0) + 20) shr 6
                    val out = arrayOfNulls<Any>(1)
                    decrypt(seedKey, "\u0000\u0000\u0000\u0000", seedOffset, "", "", out)
                    (out[0] as String).intern()
                }
            }
        }
        // Reached only when code is null, since every branch above returns.
        val seedKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
        val seedOffset = ViewConfiguration.getDoubleTapTimeout() shr 16
        val out = arrayOfNulls<Any>(1)
        decrypt(seedKey, "\u0000\u0000\u0000\u0000", seedOffset, "", "", out)
        return (out[0] as String).intern()
    }

    // Decodes an obfuscated string and stores it in out[0].
    private fun decrypt(seedKey: Char, seedVal: String, seedOffset: Int, ciphertext: String, keyStr: String, out: Array<Any?>) {
        val seed = keyStr.toCharArray()
        val cipher = ciphertext.toCharArray()
        val table = seedVal.toCharArray()
        val state = DecodeState2()
        val n = cipher.size
        val seedCopy = CharArray(seed.size)
        val tableCopy = CharArray(table.size)
        System.arraycopy(seed, 0, seedCopy, 0, seed.size)
        System.arraycopy(table, 0, tableCopy, 0, table.size)
        // Indexes 0 and 2 must exist in the seed and table copies for these two writes.
        seedCopy[0] = (seedKey.code xor seed[0].code).toChar()
        tableCopy[2] = (table[2].code + seedOffset).toChar()
        val result = CharArray(n)
        // state.index is the shared cursor; every helper gets state and may read it, so it must
        // hold the current position before each call.
        state.index = 0
        while (state.index < n) {
            // MethodResolver.lookup returns a cached method for the id, and on a miss resolve
            // builds it from arguments computed with platform calls. invoke is called with a null
            // receiver, so the method is static. Reflection wraps a helper's own exception, so the
            // catch rethrows the cause to surface the original error.
            val tableIndex = try {
                var method = MethodResolver.lookup(893872615)
                if (method == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    method = MethodResolver.resolve(
                        if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1,
                        50 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        (TextUtils.indexOf("", '0') + 1).toChar(), -2019960530, false, "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val keyIndex = try {
                var method = MethodResolver.lookup(1316574441)
                if (method == null) {
                    method = MethodResolver.resolve(
                        View.MeasureSpec.getSize(0), 50 - View.getDefaultSize(0, 0),
                        (-1 - Process.getGidForName("")).toChar(), -56105952, false, "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The position modulo 4 cycles through the first four seed characters; at position 5
            // seedCopy[1] is used, times 32718.
            val mixedSeed = seedCopy[state.index % 4].code * 32718
            val tableChar = tableCopy[tableIndex]
            // The return value is not read, so whatever this helper produces reaches the loop only
            // through state.
            try {
                var method = MethodResolver.lookup(-278527546)
                if (method == null) {
                    method = MethodResolver.resolve(
                        ExpandableListView.getPackedPositionType(0L),
                        KeyEvent.getModifierMetaStateMask().toByte() + 51,
                        (MotionEvent.axisFromString("") + 1).toChar(), 1572385039, false, "",
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, state, mixedSeed, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val mixedKey = seedCopy[keyIndex].code * 32718
            val nextTableChar = tableCopy[tableIndex]
            val nextChar = try {
                var method = MethodResolver.lookup(2139156184)
                if (method == null) {
                    val flingShift = ViewConfiguration.getMaximumFlingVelocity() shr 16
                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    method = MethodResolver.resolve(
                        flingShift,
                        51 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1),
                        (48 - AndroidCharacter.getMirror('0').code).toChar(), -849453551, false, "",
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, mixedKey, nextTableChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Writing back at keyIndex lets later positions see the changed table and seed, so
            // each output character depends on the ones before it.
            tableCopy[keyIndex] = nextChar
            seedCopy[keyIndex] = state.value
            // The cipher character is XORed with the new seed character and with three key terms.
            // The key terms do not depend on position, so they act as one fixed mask across the
            // string. The final toInt().toChar() keeps the low 16 bits.
            result[state.index] = ((cipher[state.index].code xor seedCopy[keyIndex].code).toLong()
                    xor (keyLong xor 0x3cb9153e2036ffacL)
                    xor (keyInt.toLong() xor 0x3cb9153e2036ffacL).toInt().toLong()
                    xor (keyChar.code.toLong() xor 0x3cb9153e2036ffacL).toInt().toChar().code.toLong()).toInt().toChar()
            // Incremented last, because the helpers and the writes above all read the current
            // position.
            state.index++
        }
        // The result goes out through the array instead of a return value; decodeName reads out[0]
        // and casts it to String.
        out[0] = String(result)
    }
}
