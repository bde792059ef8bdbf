/*
 * Holds a token and its type hint under Gson's "token" and "token_type_hint" JSON names, and
 * builds one string constant when the class loads. The companion's init block prepares hashKeys,
 * then has decodeString turn six packed ints into text through a 16-round Feistel network whose
 * key words and round function come from methods found by MethodLookup. The text is stored in
 * SERVER_STATE_HINT_MARKER. The Int counters in the companion are only reassigned and never feed
 * the output.
 */
package com.pelvinex.mobileenablement.modulecore.models

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import kotlin.math.sign
import app.crypto.CipherState
import app.crypto.MethodLookup

/**
 * Both fields default to null, so Gson may leave either absent, and callers must handle a null
 * token or hint.
 */
data class IssuedToken(
    @SerializedName("token") val token: String? = null,
    @SerializedName("token_type_hint") val tokenTypeHint: String? = null,
) {
    companion object {

        /**
         * Set inside decodeString from rollingIndex, which stays 1, so it becomes (1 + 51) % 128 =
         * 52 and then (1 + 23) % 128 = 24 after each block.
         */
        private var rotatingSeed: Int = 0
        private var rollingIndex: Int = 1
        private var rollingState: Int = 0
        private var stateSeed: Int = 0
        private var initSeed: Int = 0
        private var hashKeys: IntArray? = null

        @JvmField
        val SERVER_STATE_HINT_MARKER: String

        /**
         * The order matters here: initHashKeys must run before decodeString, because decodeString
         * reads hashKeys and fails on the !! at keys!! if it is still null.
         */
        init {
            rollingState = 1
            stateSeed = 1
            this.initHashKeys()
            val targetArr: IntArray = intArrayOf(-1184781444, 1112015272, -1080773928, 167431566, 1572742247, -616449226)
            // startIdx is the sign of a Long (-1, 0 or 1) plus 12, so 11 to 13. decodeString needs
            // it to be no larger than the 12 chars that six ints produce.
            val startIdx: Int = ExpandableListView.getPackedPositionForGroup(0).sign + 12
            val container: Array<Any?> = arrayOfNulls<Any>(1)
            this.decodeString(targetArr, startIdx, container)
            // intern() makes this the same String instance as any equal interned string.
            SERVER_STATE_HINT_MARKER = (container[0] as String).intern()
            val next = initSeed + 7
            // initSeed is 0, so next is 7 and rollingState becomes 7 % 128 = 7.
            rollingState = next % 128
        }

        private fun initHashKeys() {
            // Placeholder key material.
            hashKeys = IntArray(18)
        }

        // Deciphers the word pairs of targetArr and stores the first startIdx chars in container[0].
        private fun decodeString(targetArr: IntArray,
                startIdx: Int,
                container: Array<Any?>) {
            // The block cursor (index) and the two halves (left, right) live on this object, which
            // is passed to the reflected round and advance methods.
            val subject = CipherState()
            val slice: CharArray = CharArray(4)
            // Each int yields two chars, so six ints give 12 result chars.
            val result: CharArray = CharArray(2 * targetArr.size)

            var keys: IntArray? = hashKeys
            if (keys != null) {
                val source: IntArray = keys
                val transformed = IntArray(source.size)
                for (i in source.indices) {
                    transformed[i] = try {
                        // Uses a cached method if lookup finds one, and otherwise resolves it from
                        // the given arguments. The method maps one Int key word to another.
                        val method = MethodLookup.lookup(-1510414589)
                            ?: MethodLookup.resolve(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 14,
                                ViewConfiguration.getDoubleTapTimeout() shr 16,
                                (-1 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar(),
                                1174164221, false, "p", arrayOf<Class<*>>(Int::class.java)
                            )
                        (method as Method).invoke(null, source[i]) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps errors in InvocationTargetException, so rethrowing the
                        // cause gives callers the exception the method itself threw.
                        throw e.cause ?: e
                    }
                }
                keys = transformed
            }
            // Only the length of this first pass is used, to size keyCopy. The key words it holds
            // come from the second pass below.
            val keyCopy = IntArray(keys!!.size)

            var keySource: IntArray? = hashKeys
            if (keySource != null) {
                val next = rollingIndex + 51
                rotatingSeed = next % 128
                val source: IntArray = keySource
                val transformed = IntArray(source.size)
                for (i in source.indices) {
                    transformed[i] = try {
                        val method = MethodLookup.lookup(-1510414589)
                            ?: MethodLookup.resolve(
                                14 - TextUtils.getCapsMode("", 0, 0),
                                TextUtils.indexOf("", '0', 0) + 1,
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                1174164221, false, "p", arrayOf<Class<*>>(Int::class.java)
                            )
                        (method as Method).invoke(null, source[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keySource = transformed
            }
            // keyCopy takes the second pass's words, so it has 18 entries: 0 to 15 for the rounds,
            // and 16 and 17 for the final XORs.
            System.arraycopy(keySource, 0, keyCopy, 0, keyCopy.size)

            subject.index = 0
            while (subject.index < targetArr.size) {
                slice[0] = (targetArr[subject.index] shr 16).toChar()
                slice[1] = targetArr[subject.index].toChar()
                slice[2] = (targetArr[subject.index + 1] shr 16).toChar()
                slice[3] = targetArr[subject.index + 1].toChar()
                subject.left = ((slice[0].code shl 16) + slice[1].code)
                subject.right = ((slice[2].code shl 16) + slice[3].code)
                CipherState.expandKey(keyCopy)
                var x = 0
                while (x < 16) {
                    // Each round XORs the left half with key x, mixes it, and gets the new right
                    // half from the reflected round function. The old right half then moves to the
                    // left.
                    subject.left = (subject.left xor keyCopy[x])
                    val mixed = CipherState.mix(subject.left)
                    val roundValue: Int = try {
                        val method = MethodLookup.lookup(-1843698102)
                            ?: MethodLookup.resolve(
                                SystemClock.uptimeMillis().sign + 13,
                                View.resolveSize(0, 0),
                                TextUtils.getTrimmedLength("").toChar(),
                                1914688436, false, "y",
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, subject, mixed, subject, subject) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    subject.left = subject.right
                    subject.right = roundValue
                    x += 1
                }
                // This swap undoes the exchange made by the last round, before the two whitening
                // XORs.
                val t = subject.left
                subject.left = subject.right
                subject.right = t
                subject.right = subject.right xor keyCopy[16]
                subject.left = subject.left xor keyCopy[17]
                val savedLeft: Int = subject.left
                val savedRight: Int = subject.right
                // ushr rather than shr, so a negative half still gives its exact high 16 bits.
                slice[0] = (subject.left ushr 16).toChar()
                slice[1] = subject.left.toChar()
                slice[2] = (subject.right ushr 16).toChar()
                slice[3] = subject.right.toChar()
                CipherState.expandKey(keyCopy)
                // A block at cursor index writes result slots index*2 to index*2+3. The cursor
                // must reach exactly the array's length so that every slot is filled and nothing
                // is written out of bounds.
                result[subject.index * 2] = slice[0]
                result[subject.index * 2 + 1] = slice[1]
                result[subject.index * 2 + 2] = slice[2]
                result[subject.index * 2 + 3] = slice[3]
                // Advances the state to the next word pair.
                try {
                    // The reflected "w" method moves subject.index forward. Without it, the while
                    // loop would never end.
                    val method = MethodLookup.lookup(-1195932471)
                        ?: run {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            MethodLookup.resolve(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 14,
                                ViewConfiguration.getScrollBarFadeDuration() shr 16,
                                (Process.myPid() shr 22).toChar(),
                                1488138551, false, "w",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                    (method as Method).invoke(null, subject, subject)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = rollingIndex + 23
                rotatingSeed = next % 128
            }
            // Only the first startIdx chars become the string. Any later decoded chars are
            // dropped.
            container[0] = String(result, 0, startIdx)
        }
    }
}
