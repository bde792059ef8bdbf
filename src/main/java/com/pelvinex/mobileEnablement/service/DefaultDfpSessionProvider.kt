/*
 * Supplies one string as a no-argument function. invoke calls decodeName, which picks a branch by
 * counter parity, runs decodeString over fixed literals and interns the text. decodeString turns
 * xorHelper characters into output characters one at a time, mixing helper and key characters
 * through a CharCipherState whose steps are reflective methods looked up in ReflectionCache by
 * numeric id. Every call shares the fields: counters kept below 128 and XOR keys stored during
 * init, so init must finish before any decode.
 */
package com.pelvinex.mobileEnablement.service

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView
import com.protection.core.CharCipherState
import com.protection.core.reflection.ReflectionCache
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 0 and implementing () -> String lets this object be passed wherever
 * a String-producing function is expected; calling it runs invoke.
 */
internal object DefaultDfpSessionProvider : Lambda<String>(0), () -> String {
    /**
     * Bytes that decodeMethodName reads by position; initEncodedData sets them during init.
     */
    private var encodedBytes: ByteArray? = null
    private var encodedFlag: Int = 0

    /**
     * Stored key values; decodeString XORs each with the same 64-bit mask before use.
     */
    private var xorKeyChar: Char = '\u0000'
    private var xorKeyLong: Long = 0
    private var xorKeyInt: Int = 0

    /**
     * Step counters: every update takes the result modulo 128, so each stays in 0..127, and
     * several methods branch on the parity of the stepped value.
     */
    private var decodeState: Int = 0
    private var decodeStateNext: Int = 0
    private var initState: Int = 0
    private var initStateNext: Int = 0
    private var invokeState: Int = 0
    private var invokeStateNext: Int = 0

    /**
     * Sets the byte source, resets each counter pair to 0 and 1, then stores the keys; both
     * setters must run before the first decode.
     */
    init {
        initEncodedData()
        decodeState = 0
        decodeStateNext = 1
        initState = 0
        initStateNext = 1
        invokeState = 0
        invokeStateNext = 1
        initConstants()
        val step = initState + 5
        initStateNext = step % 128
    }

    /**
     * Steps the counters around decodeName. Right after init, entry is 1 + 27 = 28; decodeName
     * then sets invokeState to 1 + 35 = 36, so exit is 36 + 47 = 83 and invokeStateNext becomes
     * 83.
     */
    override fun invoke(): String {
        val entry = invokeStateNext + 27
        invokeState = entry % 128
        val decoded = decodeName()
        val exit = invokeState + 47
        invokeStateNext = exit % 128
        if (exit % 2 == 0) {
            val trap = 56 / 0
        }
        return decoded
    }

    /**
     * Both branches pass the same literals and differ only in keyShift and keySeedChar, which come
     * from platform calls. With step 36, as on the first call, the even branch runs:
     * resolveSizeAndState(0, 0, 0) yields 0 and complexToFraction(0, 0f, 0f) yields 0f, so
     * keyShift is -749671353 and keySeedChar is char 0.
     */
    fun decodeName(): String {
        val step = invokeStateNext + 35
        invokeState = step % 128
        val decoded: Any?
        if (step % 2 != 0) {
            val keyShift = -749671353 / View.resolveSizeAndState(0, 1, 0)
            val fraction = TypedValue.complexToFraction(0, 2.0f, 0.0f)
            val keySeedChar = (if (fraction > 1.0f) 1 else if (fraction == 1.0f) 0 else -1).toChar()
            val arr00 = arrayOfNulls<Any>(1)
            decodeString(keyShift, "", keySeedChar, "", "\u0000\u0000\u0000\u0000", arr00)
            decoded = arr00[0]
        } else {
            val keyShift = -749671353 - View.resolveSizeAndState(0, 0, 0)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val keySeedChar = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
            val arr00 = arrayOfNulls<Any>(1)
            decodeString(keyShift, "", keySeedChar, "", "\u0000\u0000\u0000\u0000", arr00)
            decoded = arr00[0]
        }
        // The cast needs decodeString to have put a String in arr00[0]; intern makes repeated
        // calls return the same String instance.
        return (decoded as String).intern()
    }

    private fun decodeString(
        keyShift: Int,
        helper: String?,
        keySeedChar: Char,
        xorHelper: String?,
        key: String?,
        arr00: Array<Any?>
    ) {
        val entry = decodeStateNext + 119
        decodeState = entry % 128
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
        // Each input becomes a char array only when non-null; the !! below then require helper,
        // key and xorHelper all to be non-null.
        val keyChars: CharArray? = key?.toCharArray()
        val xorKeyChars: CharArray?
        if (xorHelper != null) {
            xorKeyChars = xorHelper.toCharArray()
            val step = decodeStateNext + 67
            decodeState = step % 128
        } else {
            xorKeyChars = null
        }
        val helperChars: CharArray?
        if (helper != null) {
            helperChars = helper.toCharArray()
            val step = decodeState + 83
            decodeStateNext = step % 128
        } else {
            helperChars = null
        }

        // Works on copies, so the literals' arrays stay unchanged; key needs at least three chars,
        // and helper needs enough for index % 4 to read positions up to 3.
        val state = CharCipherState()
        val helperLength = helperChars!!.size
        val helperModified = CharArray(helperLength)
        val keyLength = keyChars!!.size
        val keyModified = CharArray(keyLength)
        System.arraycopy(helperChars, 0, helperModified, 0, helperLength)
        System.arraycopy(keyChars, 0, keyModified, 0, keyLength)

        // Seeds the rounds from decodeName's arguments: the first helper char is XORed with
        // keySeedChar and the third key char is shifted by keyShift.
        helperModified[0] = (helperModified[0].code xor keySeedChar.code).toChar()
        keyModified[2] = (keyModified[2].code + keyShift).toChar()

        val length = xorKeyChars!!.size
        val result = CharArray(length)
        state.index = 0

        while (state.index < length) {
            val keyIndex: Int
            val helperIndex: Int
            // Cipher steps are reflective methods, resolved once and cached by id.
            try {
                // find returns the Method cached under this id, or null; on null, resolve builds
                // it, and the parameter types given must match the arguments of the invoke that
                // follows.
                var keyIndexMethod = ReflectionCache.find(909885260)
                if (keyIndexMethod == null) {
                    val marker = (-1).toByte()
                    val zero = (marker + 1).toByte()
                    keyIndexMethod = ReflectionCache.resolve(
                        View.MeasureSpec.getMode(0) + 20,
                        Color.red(0).toChar(),
                        1395 - Color.blue(0),
                        -1835229981,
                        false,
                        decodeMethodName(marker.toShort(), zero.toShort(), zero.toInt()),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                keyIndex = (keyIndexMethod as Method).invoke(null, state) as Int

                var helperIndexMethod = ReflectionCache.find(-1504960606)
                if (helperIndexMethod == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val first = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 25
                    val second = (61254 - Color.blue(0)).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    val third = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 655
                    val marker = (-1).toByte()
                    val zero = (marker + 1).toByte()
                    helperIndexMethod = ReflectionCache.resolve(
                        first,
                        second,
                        third,
                        48970765,
                        false,
                        decodeMethodName(marker.toShort(), zero.toShort(), (zero + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                helperIndex = (helperIndexMethod as Method).invoke(null, state) as Int
            } catch (thrown: Throwable) {
                // Method.invoke wraps what the target throws; rethrowing the cause surfaces the
                // original exception.
                throw thrown.cause ?: thrown
            }

            // The first mixing value is the helper char at index % 4 times 32718; the update step
            // receives it with state and the key char.
            val mixed = helperModified[state.index % 4].code * 32718
            val keyChar = keyModified[keyIndex]
            try {
                var updateMethod = ReflectionCache.find(1161058117)
                if (updateMethod == null) {
                    val first = Drawable.resolveOpacity(0, 0) + 17
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    updateMethod = ReflectionCache.resolve(
                        first,
                        (26078 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                        49 - Color.alpha(0),
                        -510429974,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (updateMethod as Method).invoke(null, state, mixed, keyChar.code)
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }

            // The second mixing value uses helperIndex instead of index % 4; combine turns it and
            // the key char into the char written back below.
            val mixed2 = helperModified[helperIndex].code * 32718
            val keyChar2 = keyModified[keyIndex]
            val charValue: Char
            try {
                var combineMethod = ReflectionCache.find(1459292988)
                if (combineMethod == null) {
                    val first = TextUtils.lastIndexOf("", '0', 0) + 21
                    val second = Color.green(0).toChar()
                    val third = 1074 - KeyEvent.keyCodeFromString("")
                    val marker = (-1).toByte()
                    val zero = (marker + 1).toByte()
                    combineMethod = ReflectionCache.resolve(
                        first,
                        second,
                        third,
                        -228841325,
                        false,
                        decodeMethodName(marker.toShort(), zero.toShort(), (zero + 5).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                charValue = (combineMethod as Method).invoke(null, mixed2, keyChar2.code) as Char
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }

            // Both arrays are rewritten at helperIndex each round, so every round depends on the
            // earlier ones and the steps must keep this order.
            keyModified[helperIndex] = charValue
            helperModified[helperIndex] = state.current
            val position = state.index
            val sourceChar = xorKeyChars[state.index]
            // Each key loses its mask through XOR with the same constant; the int and char keys
            // are cut to their width first, and the final toInt().toChar() keeps the low 16 bits.
            result[position] = ((helperModified[helperIndex].code xor sourceChar.code).toLong() xor
                    (xorKeyLong xor 0x7145f96e75cbe542L) xor
                    (xorKeyInt.toLong() xor 0x7145f96e75cbe542L).toInt().toLong() xor
                    (xorKeyChar.code.toLong() xor 0x7145f96e75cbe542L).toInt().toChar().code.toLong()
                    ).toInt().toChar()

            state.index++
        }

        arr00[0] = String(result)
    }

    /**
     * Stores the keys in masked form; decodeString removes the mask.
     */
    private fun initConstants() {
        xorKeyLong = 8162204152496907586L
        xorKeyInt = -336765945
        xorKeyChar = '\ue542'
    }

    private fun initEncodedData() {
        encodedBytes = byteArrayOf()
        encodedFlag = 205
    }

    /**
     * Builds lengthSeed * 3 + 1 bytes: the first is valueSeed + 99, and each later one subtracts
     * the source byte at a position that starts at offsetSeed + 4 and rises by one before each
     * read. Every call here passes offsetSeed -1 and lengthSeed 0, so length is 1 and the loop
     * returns after writing one byte, without reading source.
     */
    private fun decodeMethodName(offsetSeed: Short, lengthSeed: Short, valueSeed: Int): String {
        var position = offsetSeed + 4
        val source = encodedBytes
        val length = lengthSeed * 3 + 1
        var value = valueSeed + 99
        val decoded = ByteArray(length)
        var count: Int
        if (source == null) {
            value = position + -value
            count = 0
        } else {
            count = 0
        }
        while (true) {
            position++
            val next = count + 1
            decoded[count] = value.toByte()
            if (next == length) {
                // Each byte becomes one char with a zero high byte.
                return String(CharArray(length) { (decoded[it].toInt() and 0xff).toChar() })
            }
            value += -source!![position]
            count = next
        }
    }
}
