/*
 * Holds a key pairing that Gson maps from the JSON fields key_fun and jwk, with value equality
 * over both fields. The companion fills two string constants once, when the class is initialised.
 * It sets the seed fields first, then runs a character-mixing routine over fixed arguments for
 * each constant and interns the result. The routine reads those seed fields, so they must be set
 * before any call.
 */
package com.pelvinex.mobileenablement.modulecore.models

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.crypto.CharCursor
import app.crypto.MethodLookup

data class SubjectKey(
    @SerializedName("key_fun")
    val keyFun: String,
    @SerializedName("jwk")
    val jwk: Jwk
) {
    /**
     * Two keys are equal only when keyFun and jwk both compare equal, and jwk equality rests on
     * Jwk's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SubjectKey) {
            return false
        }
        if (keyFun != other.keyFun) {
            return false
        }
        if (jwk != other.jwk) {
            return false
        }
        return true
    }

    /**
     * Equal keys hash alike because both fields are combined. For example, keyFun hash 2 and jwk
     * hash 5 give 2 * 31 + 5 = 67, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        return keyFun.hashCode() * 31 + jwk.hashCode()
    }

    override fun toString(): String {
        // Joins the values with no separator, so keyFun "ab" with a jwk that prints as "c" gives
        // "abc".
        return "" + keyFun + "" + jwk + ""
    }

    companion object {
        @JvmField
        val KID_KND_KEYID: String

        @JvmField
        val KEY_FUN_AUTHENTICITY: String

        /**
         * These seeds are mixed into every output char of reverseAndDecode, and they stay zero
         * until initKeySeedInt runs.
         */
        private var keyLong = 0L
        private var keyInt = 0
        private var keyChar = '\u0000'

        /** Decodes an obfuscated string constant and stores it in result[0]. */
        private fun reverseAndDecode(
            encoded: String?,
            mask: Char,
            shift: Int,
            seedText: String?,
            tableText: String?,
            result: Array<Any?>
        ) {
            // Works on copies of the seed and table arrays: mask is XORed into state[0] and shift
            // is added to mixTable[2], so the table needs at least three chars. A null seedText,
            // tableText or encoded throws at the !! operators.
            val table = tableText?.toCharArray()
            val seed = seedText?.toCharArray()
            val input = encoded?.toCharArray()
            val cursor = CharCursor()
            val seedLength = seed!!.size
            val state = CharArray(seedLength)
            val tableLength = table!!.size
            val mixTable = CharArray(tableLength)
            System.arraycopy(seed, 0, state, 0, seedLength)
            System.arraycopy(table, 0, mixTable, 0, tableLength)
            state[0] = (state[0].code xor mask.code).toChar()
            mixTable[2] = (mixTable[2].code + shift.toChar().code).toChar()
            val inputLength = input!!.size
            val output = CharArray(inputLength)
            cursor.index = 0
            while (cursor.index < inputLength) {
                val first: Int
                val second: Int
                try {
                    // Each reflected method is taken from MethodLookup's cache by its id and
                    // resolved only on a miss. The first two calls read the cursor and return the
                    // indexes first and second.
                    var firstMethod: Any? = MethodLookup.getCached(-1388374442)
                    if (firstMethod == null) {
                        firstMethod = MethodLookup.resolve(
                            (ViewConfiguration.getTouchSlop() shr 8) + 14,
                            TextUtils.indexOf("", '0', 0, 0) + 1,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            1295754152, false, "",
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    first = (firstMethod as Method).invoke(null, cursor) as Int
                    var secondMethod: Any? = MethodLookup.getCached(-1811076268)
                    if (secondMethod == null) {
                        secondMethod = MethodLookup.resolve(
                            14 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            TextUtils.getCapsMode("", 0, 0),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            1946787498, false, "",
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    second = (secondMethod as Method).invoke(null, cursor) as Int
                } catch (error: Throwable) {
                    // Method.invoke wraps thrown errors in InvocationTargetException, so
                    // rethrowing the cause surfaces the real error, or the wrapper itself when
                    // there is no cause.
                    throw error.cause ?: error
                }
                // cursor.index % 4 walks state[0] to state[3] in turn, so the seed needs at least
                // four chars.
                val stateProduct = state[cursor.index % 4].code * 32718
                val tableChar = mixTable[first]
                try {
                    var mixMethod: Any? = MethodLookup.getCached(-239051019)
                    if (mixMethod == null) {
                        mixMethod = MethodLookup.resolve(
                            13 - TextUtils.indexOf("", '0', 0),
                            ViewConfiguration.getMaximumFlingVelocity() shr 16,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            298117899, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (mixMethod as Method).invoke(null, cursor, stateProduct, tableChar.code)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                // The reflected call turns this product and mixTable[first] into the new
                // mixTable[second]. state[second] then takes cursor.value, which no line here
                // sets, so later passes see updated tables.
                val secondProduct = state[second].code * 32718
                val secondTableChar = mixTable[first]
                val mixed: Char
                try {
                    var charMethod: Any? = MethodLookup.getCached(-1797550973)
                    if (charMethod == null) {
                        charMethod = MethodLookup.resolve(
                            TextUtils.lastIndexOf("", '0', 0) + 15,
                            ViewConfiguration.getKeyRepeatTimeout() shr 16,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            1960786301, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    mixed = (charMethod as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                mixTable[second] = mixed
                state[second] = cursor.value
                // Each input char is XORed with the fresh state[second] and with terms built from
                // keyLong, keyInt and keyChar, and toInt().toChar() keeps the low 16 bits.
                output[cursor.index] = (input[cursor.index].code xor state[second].code).toLong()
                    .xor(keyLong xor 0x1bc1033a35ce5bc7L)
                    .xor((keyInt.toLong() xor 0x1bc1033a35ce5bc7L).toInt().toLong())
                    .xor((keyChar.code.toLong() xor 0x1bc1033a35ce5bc7L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                cursor.index++
            }
            result[0] = String(output)
        }

        /**
         * This must run before reverseAndDecode, because otherwise the seeds stay zero and every
         * decoded char changes.
         */
        private fun initKeySeedInt() {
            keyLong = 1999883258074913735L
            keyInt = 902716359
            keyChar = '\u09cc'
        }

        init {
            initKeySeedInt()
            // Mask and shift are built from platform values at run time, and each decoded result
            // is interned so that equal copies share one instance.
            val c2 = (64192 - View.combineMeasuredStates(0, 0)).toChar()
            val keySeed2 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 452412956
            val result2 = arrayOfNulls<Any>(1)
            reverseAndDecode("", c2, keySeed2, "", "\u0000\u0000\u0000\u0000", result2)
            KID_KND_KEYID = (result2[0] as String).intern()
            val c3 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val keySeed3 = KeyEvent.getMaxKeyCode() shr 16
            val result3 = arrayOfNulls<Any>(1)
            reverseAndDecode("", c3, keySeed3, "", "\u0000\u0000\u0000\u0000", result3)
            KEY_FUN_AUTHENTICITY = (result3[0] as String).intern()
        }
    }
}
