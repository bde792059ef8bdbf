/*
 * Builds one shared error-description string once, when the companion is first initialised. The
 * initializer loads fixed key values, derives a seed and an offset from platform calls, and passes
 * them to decode, which writes its result into a one-slot array. decode walks the data characters
 * one at a time. For each one it uses reflected methods fetched through MethodResolver to pick
 * table and key positions, update a shared DecodeState2 and produce replacement table characters,
 * then combines the data character with the current key character and the three stored keys. The
 * counter fields are mutable companion state that both the initializer and decode update modulo
 * 128.
 */
package com.pelvinex.mobileEnablement.pushProvisioning

import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState2
import java.lang.reflect.Method

internal class VPConstants {
    companion object {
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var initCounterA = 0

        // Keys mixed into every decoded character, set by initKeys()
        private var keyChar = '\u0000'
        private var keyLong = 0L
        private var keyInt = 0

        private var initCounterB = 1

        @JvmField
        val GENERIC_ERROR_DESCRIPTION: String

        init {
            // initKeys has to run first, because decode reads keyChar, keyLong and keyInt for
            // every output character and they stay zero until set.
            initKeys()
            // Gravity.getAbsoluteGravity returns a gravity of 0 unchanged, so the seed is the
            // character with code 17134.
            val seed = (Gravity.getAbsoluteGravity(0, 0) + 17134).toChar()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // Thread CPU time is never negative, so compareTo(-1L) gives 1 and the offset added to
            // the table character is 0.
            val offset = 1 - currentThreadTimeMillis.compareTo(-1L)
            val out = arrayOfNulls<Any>(1)
            decode(seed, "", offset, "", "", out)
            // The decoded text is interned so the field holds the pooled instance of that string.
            GENERIC_ERROR_DESCRIPTION = (out[0] as String).intern()
            val counter = initCounterA + 73
            // With initCounterA at 0, this stores 73.
            initCounterB = counter % 128
        }

        /** Decodes an obfuscated string and stores the result in out[0]. */
        private fun decode(seed: Char, table: String?, offset: Int, data: String?, key: String?, out: Array<Any?>) {
            // key, table and data must all be non-null, or the !! below throw
            // NullPointerException. The key needs at least four characters because the loop
            // indexes keyCopy by position % 4, and the table needs at least three.
            val keyChars: CharArray?
            if (key != null) {
                val counter = decodeCounterB + 69
                decodeCounterA = counter % 128
                keyChars = key.toCharArray()
            } else {
                keyChars = null
            }
            val dataChars = data?.toCharArray()
            val tableChars = table?.toCharArray()
            val state = DecodeState2()
            val keyLength = keyChars!!.size
            // The loop rewrites entries of keyCopy and tableCopy in place, so these copies carry
            // the evolving state for this one call.
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // The seed and offset enter the computation only here, through key position 0 and
            // table position 2.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val dataLength = dataChars!!.size
            val resultChars = CharArray(dataLength)
            state.position = 0
            // Each pass produces exactly one output character at state.position, which is
            // incremented at the bottom of the pass.
            while (state.position < dataLength) {
                val tableIndex = try {
                    // Each reflected call first asks MethodResolver.cachedMethod for the method by
                    // id and calls loadMethod only when that returns null. Here the platform
                    // values give 0, 50 and the character 0, since the zoom timeout and elapsed
                    // time are positive and thread priorities shifted right by 6 are 0.
                    var method = MethodResolver.cachedMethod(893872615)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = MethodResolver.loadMethod(
                            1 - zoomControlsTimeout.compareTo(0L),
                            elapsedRealtime.compareTo(0L) + 49,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            -2019960530, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the original exception, and an exception with
                    // no cause is rethrown as is.
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    var method = MethodResolver.cachedMethod(1316574441)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val first = uptimeMillis.compareTo(0L) - 1
                        val second = 50 - TextUtils.getOffsetAfter("", 0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodResolver.loadMethod(
                            first, second,
                            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            -56105952, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The product is plain Int arithmetic, taken from the key character before this
                // pass rewrites keyCopy.
                val mixed = keyCopy[state.position % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                // This call's result is discarded. It receives state, the product and the table
                // character, so any effect it has is on state.
                try {
                    var method = MethodResolver.cachedMethod(-278527546)
                    if (method == null) {
                        val indexOf = TextUtils.indexOf("", "", 0, 0)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MethodResolver.loadMethod(
                            indexOf,
                            49 - packedPositionForChild.compareTo(0L),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            1572385039, false, "",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedKey = keyCopy[keyIndex].code * 32718
                val tableChar2 = tableCopy[tableIndex]
                val charValue = try {
                    var method = MethodResolver.cachedMethod(2139156184)
                    if (method == null) {
                        method = MethodResolver.loadMethod(
                            Gravity.getAbsoluteGravity(0, 0),
                            MotionEvent.axisFromString("") + 51,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            -849453551, false, "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixedKey, tableChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back at keyIndex means later passes read the rewritten table and key
                // entries.
                tableCopy[keyIndex] = charValue
                // decode never assigns state.current itself, so one of the reflected calls in this
                // pass must set it.
                keyCopy[keyIndex] = state.current
                // Each stored key is xored with the same 64-bit constant. The keyInt and keyChar
                // results are cut to 32 and 16 bits before mixing, and the final value keeps only
                // its low 16 bits as a character.
                resultChars[state.position] = (dataChars[state.position].code.toLong()
                        xor keyCopy[keyIndex].code.toLong()
                        xor (keyLong xor 0x3cb9153e2036ffacL)
                        xor (keyInt.toLong() xor 0x3cb9153e2036ffacL).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x3cb9153e2036ffacL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.position++
            }
            val text = String(resultChars)
            // decodeCounterB is 1 and is never reassigned in this class, so finalCounter is 88.
            // That is even, so the throw below is not reached, and decodeCounterA ends as 88.
            val finalCounter = decodeCounterB + 87
            decodeCounterA = finalCounter % 128
            if (finalCounter % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = text
        }

        private fun initKeys() {
            // These fixed values feed every character decode produces, so changing any of them
            // changes the decoded string.
            keyLong = 5407170899384046548L
            keyInt = 540475308
            keyChar = '\uffac'
        }
    }
}
