/*
 * Logs a network error under a tag, choosing the message by the error's kind, after first
 * refreshing a shared two-slot token (an IntArray and a LongArray) kept in a static field found
 * through ReflectionCache. Class names, method names and some messages are built at runtime by
 * buildName, buildPathName, buildClassName and buildMethodName, using arithmetic over the seed and
 * the byte arrays set up in init. The counters stateB to stateE and cursorA/cursorB live on the
 * single object and are stepped modulo 128 as methods run, so they carry over from one call to the
 * next. init must run the byte-array initializers and initSeed before any name is built.
 */
package com.pelvinex.mobileEnablement.service

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.protection.runtime.CursorState
import com.protection.runtime.reflect.MethodTable
import com.protection.runtime.reflect.ReflectionCache
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.math.sign

object DataProviderUtil {
    /**
     * stateC, stateD, stateB and stateE are only ever assigned values reduced modulo 128 or small
     * constants, so each stays in 0..127.
     */
    private var stateC: Int = 0

    private var stateD: Int = 0

    private var stateB: Int = 0

    private var stateE: Int = 0

    private var pathOffset: Int = 0

    /**
     * pathBytes is read by buildPathName as a table of deltas; initPathBytes assigns it.
     */
    private var pathBytes: ByteArray? = null

    private var classOffset: Int = 0

    /**
     * classBytes is the delta table read by buildClassName.
     */
    private var classBytes: ByteArray? = null

    private var methodOffset: Int = 0

    /**
     * methodBytes is the delta table read by buildMethodName.
     */
    private var methodBytes: ByteArray? = null

    /**
     * seed is passed with every character to the decoder method in buildName, so it must be set by
     * initSeed before the first call.
     */
    private var seed: Int = 0

    /**
     * cursorA and cursorB are stepped by buildName; every assignment is reduced modulo 128.
     */
    private var cursorA: Int = 0

    private var cursorB: Int = 0

    /**
     * The order matters: the three byte tables and the seed are all set here before any method of
     * the object can build a name.
     */
    init {
        initMethodBytes()
        cursorA = 0
        cursorB = 1
        initClassBytes()
        initPathBytes()
        stateE = 0
        stateC = 1
        stateD = 0
        stateB = 1
        initSeed()
        // With stateE just set to 0, step is 35, so stateC becomes 35 and the odd step skips the
        // throw.
        val step = stateE + 35
        stateC = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun logNetworkError(tag: String, networkError: NetworkError) {
        // Refresh the shared integrity token held in the cached field
        var cacheField = ReflectionCache.lookup(-847116261)
        // On a cache miss, the field is resolved from a name built by buildPathName.
        // TextUtils.indexOf on an empty string returns -1, so keyChar has code 0, and
        // Color.blue(0) is 0, so nameOffset is 995.
        if (cacheField == null) {
            val nameLength = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val keyChar = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val nameOffset = 995 - Color.blue(0)
            val nameOut = arrayOfNulls<Any>(1)
            buildPathName(0, 0, 0, nameOut)
            cacheField = ReflectionCache.resolve(nameLength, keyChar, nameOffset, 1764043700, false, nameOut[0] as String, null)
        }
        // The static field holds the token, or null. Slot 0 is an IntArray and slot 1 a LongArray
        // holding an expiry time.
        val cached = (cacheField as Field).get(null) as Array<Any?>?
        var now = 0L
        var freshToken: Array<Any?>? = null
        if (cached != null) {
            stateD = (stateB + 105) % 128
            val stored = (cached[1] as LongArray)[0]
            // now comes from the first entry of MethodTable, invoked as a static method with no
            // arguments.
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            // The token counts as valid only while its stored expiry is later than now. A valid
            // token is replaced by a new array that keeps the same expiry and gets a freshly mixed
            // int.
            if (stored > now) {
                val issued = arrayOf<Any?>(IntArray(1), LongArray(1))
                (issued[1] as LongArray)[0] = (cached[1] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val masked = (0x35eaa8a5 or inverted).inv()
                // The int is derived from this object's identity hash by masking and multiplying,
                // then passed through three xorshift steps (13, 17, 5).
                val mixed = -1999524897 +
                        ((0xca15575a.toInt() or identity).inv() or (0x3a78f1e or inverted).inv() or masked) * -516 +
                        ((identity or 0xfe5d77fb.toInt()).inv() or (0xfdfaf8e5.toInt() or inverted).inv()) * 516 +
                        (0x205071a or masked) * 516 + 644639006
                var hash = mixed xor (mixed shl 13)
                hash = hash xor (hash ushr 17)
                (issued[0] as IntArray)[0] = hash xor (hash shl 5)
                freshToken = issued
            }
        }
        // Runs when no token is cached or the stored expiry has passed. A static method on a
        // runtime-named class is called with the int 644639006, and its result becomes the token.
        val token: Array<Any?> = freshToken ?: run {
            stateB = (stateD + 67) % 128
            val created: Array<Any?>
            try {
                val args = arrayOf<Any?>(644639006)
                val rotation = 36 - (android.os.Process.myPid() shr 22)
                val offset = View.resolveSize(0, 0) + 235
                val length = ExpandableListView.getPackedPositionGroup(0L) + 69
                val classOut = arrayOfNulls<Any>(1)
                buildName(rotation, offset, length, "", true, classOut)
                val tokenClass = Class.forName((classOut[0] as String).intern())
                val methodOut = arrayOfNulls<Any>(1)
                buildClassName(0, 0, 0, methodOut)
                created = tokenClass.getMethod(methodOut[0] as String, Integer.TYPE).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                // invoke wraps failures in InvocationTargetException, so the cause is rethrown to
                // surface the real exception.
                throw e.cause ?: e
            }
            // now takes the new token's own timestamp, so the expiry set below is based on it.
            now = (created[1] as LongArray)[0]
            created
        }
        (token[1] as LongArray)[0] = now + 5000L
        // The same cache key as the read above, so the token is written back to the field it was
        // read from.
        var storeField = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            val nameLength = 18 - TextUtils.lastIndexOf("", '0')
            val keyChar = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
            val nameOffset = 995 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val nameOut = arrayOfNulls<Any>(1)
            buildPathName(0, 0, 0, nameOut)
            storeField = ReflectionCache.resolve(nameLength, keyChar, nameOffset, 1764043700, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, token)

        // A NoNetwork error logs the no-network line and returns before any other kind is checked.
        if (networkError is NetworkError.NoNetwork) {
            val step = stateD + 119
            stateB = step % 128
            if (step % 2 == 0) {
                Logger.log("$tag: no network")
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val unreachable = 26 / 0
                return
            }
            Logger.log("$tag: no network")
            return
        }
        // The remaining kinds are tested in order: a class resolved by name at runtime first, then
        // a fallback message.
        if (networkError !is NetworkError.Timeout) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val rotation = elapsedRealtime.sign + 38
            val offset = 238 - Color.red(0)
            val maxVolume = AudioTrack.getMaxVolume()
            // length is 59 minus the sign of the maximum volume (1, 0 or -1).
            val length = 59 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val classOut = arrayOfNulls<Any>(1)
            buildName(rotation, offset, length, "", false, classOut)
            // When the error is an instance of the runtime-named class, it is cast to Server to
            // log its HTTP status code and message.
            if (Class.forName((classOut[0] as String).intern()).isInstance(networkError)) {
                val server = networkError as NetworkError.Server
                Logger.log("$tag: server error ${server.httpStatusCode} ${server.message}")
                return
            }
            // Any other non-timeout error logs a fixed message that buildName builds instead of
            // error details.
            val messageRotation = View.MeasureSpec.getMode(0) + 49
            val messageOffset = 229 - TextUtils.lastIndexOf("", '0')
            val messageLength = 51 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val messageOut = arrayOfNulls<Any>(1)
            buildName(messageRotation, messageOffset, messageLength, "", false, messageOut)
            Logger.log((messageOut[0] as String).intern())
            return
        }
        // Only Timeout reaches this line.
        Logger.log("$tag: network timeout")
    }

    internal fun initSeed() {
        // A fixed value; buildName reads it for every character it decodes.
        seed = -1547488888
    }

    // Decodes an obfuscated string and stores it in out[0]
    private fun buildName(defValue: Int, maskLen: Int, shift: Int, mask: String?, isReverse: Boolean, out: Array<Any?>) {
        // step feeds cursorB and, when a mask is given, cursorA as well.
        var step = (cursorA + 27) % 128
        cursorB = step
        val maskChars: CharArray?
        if (mask != null) {
            step += 55
            cursorA = step % 128
            // An odd step with a non-null mask throws, so the result depends on the shared cursor
            // values left by earlier calls.
            if (step % 2 != 0) {
                mask.toCharArray()
                throw NullPointerException()
            }
            maskChars = mask.toCharArray()
        } else {
            maskChars = null
        }
        val state = CursorState()
        // shift is the output length. Each slot starts as maskLen plus the mask character's code,
        // and is then replaced by the decoder's result.
        var decoded = CharArray(shift)
        state.index = 0
        while (state.index < shift) {
            cursorA = (cursorB + 89) % 128
            state.current = maskChars!![state.index].code
            decoded[state.index] = (maskLen + state.current).toChar()
            val position = state.index
            val encodedChar = decoded[position]
            val currentSeed = seed
            val decodedChar: Char
            try {
                val args = arrayOf<Any?>(encodedChar.code, currentSeed)
                // The decoder is a static method taking (char code, seed) as two ints and
                // returning a Char. It is resolved once per cache key.
                var decoder = ReflectionCache.lookup(-1174660960)
                if (decoder == null) {
                    val nameLength = (KeyEvent.getMaxKeyCode() shr 16) + 16
                    val keyChar = View.combineMeasuredStates(0, 0).toChar()
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    decoder = ReflectionCache.resolve(nameLength, keyChar,
                            66 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            492518159, false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                }
                decodedChar = (decoder as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[position] = decodedChar
            try {
                val args = arrayOf<Any?>(state, state)
                // The loop body never increments state.index itself, so this reflective advance
                // call, which receives state twice, is what ends the loop.
                var advance = ReflectionCache.lookup(-1900052008)
                if (advance == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    val nameLength = 19 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                    val keyChar = ((ViewConfiguration.getLongPressTimeout() shr 16) + 14897).toChar()
                    val nameOffset = 1316 - KeyEvent.getModifierMetaStateMask().toByte()
                    advance = ReflectionCache.resolve(nameLength, keyChar, nameOffset, 706257527, false, buildMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (advance as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by defValue, which must not exceed shift. Example: "abcde" with rotation 2
        // copies "ab" to the end and "cde" to the front, giving "cdeab".
        if (defValue > 0) {
            state.rotation = defValue
            val copy = CharArray(shift)
            System.arraycopy(decoded, 0, copy, 0, shift)
            System.arraycopy(copy, 0, decoded, shift - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, decoded, 0, shift - state.rotation)
            cursorB = (cursorA + 57) % 128
        }
        // Reverses the characters, so "abc" becomes "cba"; state.index again advances only through
        // the reflective call.
        if (isReverse) {
            val reversed = CharArray(shift)
            state.index = 0
            cursorB = (cursorA + 27) % 128
            while (state.index < shift) {
                reversed[state.index] = decoded[shift - state.index - 1]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var advance = ReflectionCache.lookup(-1900052008)
                    if (advance == null) {
                        val nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 19
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val keyChar = ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 14896).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val nameOffset = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1317
                        advance = ReflectionCache.resolve(nameLength, keyChar, nameOffset, 706257527, false, buildMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cursorA = (cursorB + 43) % 128
            }
            decoded = reversed
        }
        // The result goes back through out[0] rather than a return value.
        out[0] = String(decoded)
    }

    private fun buildMethodName(index: Short, count: Short, start: Byte): String {
        // Arguments scale the start position, the start value (115 - index*4) and the length (1 -
        // count*2).
        var position = start * 4 + 4
        val bytes = methodBytes
        var value = 115 - index * 4
        // With count 0, as every caller here passes, length is 1, so the loop writes the start
        // value once and breaks before reading bytes.
        val length = 1 - count * 2
        val result = ByteArray(length)
        var written = 0
        // Without a table, the start value is recomputed from the position minus the length.
        if (bytes == null) {
            val previous = position
            position++
            value = previous + -length
        }
        while (true) {
            result[written] = value.toByte()
            if (++written == length) {
                break
            }
            // Each later byte is the previous value minus the next delta from the table.
            val delta = bytes!![position]
            position++
            value += -delta
        }
        return String(result, Charsets.ISO_8859_1)
    }

    private fun buildPathName(index: Short, method: Short, offset: Short, out: Array<Any?>) {
        // The output holds method*3 + 1 bytes. With method 0 it is one byte: index*2 + 100, plus
        // last when there is no table.
        val last = method * 3
        var position = 3 - offset * 4
        val bytes = pathBytes
        var value = index * 2 + 100
        val result = ByteArray(last + 1)
        var written = -1
        if (bytes == null) {
            value += last
        }
        while (true) {
            written++
            result[written] = value.toByte()
            position++
            if (written == last) {
                break
            }
            // Later bytes add the next table delta to the running value; the position has already
            // moved past the slot read before.
            value += bytes!![position]
        }
        out[0] = String(result, Charsets.ISO_8859_1)
    }

    private fun buildClassName(offset: Byte, index: Int, method: Short, out: Array<Any?>) {
        // Same scheme as buildMethodName but deltas are added. The start value is method*3 + 97
        // and the length is 1 - index*2.
        var value = method * 3 + 97
        val length = 1 - index * 2
        val bytes = classBytes
        var position = offset * 4 + 4
        val result = ByteArray(length)
        var written = 0
        // Without a table, the start value comes from the position plus the length.
        if (bytes == null) {
            value = position + length
            position++
        }
        while (true) {
            val next = written + 1
            result[written] = value.toByte()
            if (next == length) {
                break
            }
            val delta = bytes!![position]
            position++
            value += delta
            written = next
        }
        out[0] = String(result, Charsets.ISO_8859_1)
    }

    internal fun initClassBytes() {
        // Called from init before any name is built; assigns the table and its offset.
        classBytes = byteArrayOf()
        classOffset = 88
    }

    internal fun initMethodBytes() {
        // Runs first in init.
        methodBytes = byteArrayOf()
        methodOffset = 40
    }

    internal fun initPathBytes() {
        // Runs after initClassBytes in init.
        pathBytes = byteArrayOf()
        pathOffset = 34
    }
}
