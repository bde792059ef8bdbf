/*
 * Builds VICError values that carry a shared message, optionally wrapping a NetworkError derived
 * from a DmsError. Callers must call setMessage before createError or createFromDmsError, because
 * both read the lateinit message field. A DmsError that is neither NoNetwork nor Timeout becomes a
 * Server error with status 500, empty headers and text built by decode from the cipher character
 * table. The tables that decode and decodeName read are filled once during object initialization,
 * and paired integer counters are advanced modulo 128 as calls pass through.
 */
package com.pelvinex.mobileEnablement.module.inAppCore.errors

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.runtime.support.IndexHolder
import com.runtime.support.ReflectionRegistry.ReflectionCache
import com.pelvinex.mobileEnablement.dms.DmsError
import com.pelvinex.mobileEnablement.inAppCore.VICError
import com.pelvinex.mobileEnablement.inAppCore.VICErrorType
import com.pelvinex.mobileFoundation.dataProvider.Headers
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import java.lang.reflect.Method

/**
 * As a Kotlin object there is a single instance, so the message, tables and counters are shared by
 * every caller, and the init block runs once on first access.
 */
internal object ErrorFactory {
    /**
     * Byte deltas that decodeName adds up one by one to form each character code.
     */
    private var nameTable: ByteArray? = null
    private var nameSeed: Int = 0
    /**
     * Reading this before setMessage has run throws UninitializedPropertyAccessException, so
     * createError and createFromDmsError depend on that call order.
     */
    private lateinit var message: String
    /**
     * Source characters that decode maps and slices; initChars sets it.
     */
    private var cipherChars: CharArray? = null

    // Flow counters advanced along the code paths
    private var decodeFlow: Int = 0
    /**
     * Each counter pair is rewritten as (other + constant) % 128, so for non-negative starting
     * values they stay within 0..127.
     */
    private var decodeState: Int = 0
    private var initFlow: Int = 0
    private var initState: Int = 0
    private var callFlow: Int = 0
    private var callState: Int = 0

    /**
     * initTables runs before the counters are reset and before initChars, so both lookup tables
     * exist once this block ends.
     */
    init {
        initTables()
        decodeFlow = 0
        decodeState = 1
        initFlow = 0
        initState = 1
        callFlow = 0
        callState = 1
        initChars()
        // With initState set to 1 just above, step is 64, which is even, so the branch below is
        // not taken and initFlow becomes 64.
        val step = initState + 63
        initFlow = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Replaces any earlier message, so VICErrors built afterward all carry the latest value.
     */
    fun setMessage(message: String) {
        val step = callState + 35
        callFlow = step % 128
        if (step % 2 != 0) {
            this.message = message
            val trap = 91 / 0
        } else {
            this.message = message
        }
        val next = callFlow + 53
        callState = next % 128
    }

    /**
     * The message is read at call time, not captured, and cause defaults to null when no network
     * error applies.
     */
    internal fun createError(type: VICErrorType, cause: NetworkError? = null) =
            VICError(type, message, cause)

    /**
     * The VICError keeps the caller's type but takes its cause from toNetworkError.
     */
    fun createFromDmsError(type: VICErrorType, dmsError: DmsError): VICError {
        return VICError(type, message, toNetworkError(dmsError))
    }

    /**
     * Maps DmsError.NoNetwork to NetworkError.NoNetwork and DmsError.Timeout to
     * NetworkError.Timeout; any other subtype falls through to a server error.
     */
    private fun toNetworkError(dmsError: DmsError): NetworkError {
        val step = callFlow + 13
        callState = step % 128
        if (dmsError is DmsError.NoNetwork) {
            val error: NetworkError = NetworkError.NoNetwork()
            val next = callState + 109
            callFlow = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return error
        }
        if (dmsError is DmsError.Timeout) {
            return NetworkError.Timeout()
        }
        // The server error gets a freshly built Headers instance with nothing added.
        val headers = Headers.Builder().build()
        val params = intArrayOf()
        val out = arrayOfNulls<Any>(1)
        decode(false, "", params, out)
        // decode returns Unit and leaves its string in out[0]; intern gives back the canonical
        // instance of that text.
        val text = (out[0] as String).intern()
        return NetworkError.Server(500, headers, text)
    }

    // Builds a string from the cipher table into out[0]; params hold offset, length, shift and rotation
    @JvmStatic
    private fun decode(reversed: Boolean, mask: String?, params: IntArray, out: Array<Any?>) {
        // ISO_8859_1 yields one byte per character, so mask index i lines up with character i for
        // characters below 256.
        var maskBytes: ByteArray? = null
        if (mask != null) {
            val before = decodeFlow + 87
            decodeState = before % 128
            maskBytes = mask.toByteArray(Charsets.ISO_8859_1)
            val after = decodeState + 73
            decodeFlow = after % 128
        }
        // holder.index is never incremented inside the mask loop body; the only other use of
        // holder there is the reflected call at the end of each pass.
        val holder = IndexHolder()
        // params layout: offset into the table, slice length, shift subtracted from each code, and
        // left-rotation count.
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var source = cipherChars
        // Each table character is replaced by the result of a method taken from ReflectionCache by
        // lookup, or by resolve when lookup returns null.
        if (source != null) {
            val size = source.size
            val mapped = CharArray(size)
            for (position in 0 until size) {
                val step = decodeState + 43
                decodeFlow = step % 128
                val original = source[position]
                val value = try {
                    var method: Any? = ReflectionCache.lookup(-1381260461)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                                View.combineMeasuredStates(0, 0) + 16,
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                66 - (ViewConfiguration.getKeyRepeatDelay() shr 16), 151814396, false, "",
                                arrayOf(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, original.code) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause when there is one, so callers see the exception from the
                    // invoked method rather than the reflection wrapper.
                    throw e.cause ?: e
                }
                mapped[position] = value
            }
            source = mapped
        }
        // offset + length must lie within the source array, or System.arraycopy throws
        // IndexOutOfBoundsException.
        var chars = CharArray(length)
        System.arraycopy(source, offset, chars, 0, length)
        // The mask pass builds each output character from the current character and the previously
        // decoded one, choosing the method by the mask byte.
        if (maskBytes != null) {
            val start = decodeFlow + 37
            decodeState = start % 128
            val decoded = CharArray(length)
            holder.index = 0
            var previous = '\u0000'
            while (holder.index < length) {
                val step = decodeFlow + 109
                decodeState = step % 128
                // A mask byte of 1 selects the method cached under 282845981; any other byte
                // selects the one under 108247683.
                if (maskBytes[holder.index] == 1.toByte()) {
                    val branch = decodeFlow + 123
                    decodeState = branch % 128
                    if (branch % 2 == 0) {
                        val index = holder.index
                        val current = chars[holder.index]
                        val value = try {
                            var method: Any? = ReflectionCache.lookup(282845981)
                            if (method == null) {
                                val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 19
                                val key = (55770 - KeyEvent.keyCodeFromString("")).toChar()
                                val third = 574 - View.combineMeasuredStates(0, 0)
                                val zero: Byte = 0
                                method = ReflectionCache.resolve(first, key, third, -1266892622, false,
                                        decodeName(19, zero, zero.toInt()),
                                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        throw NullPointerException()
                    }
                    val index = holder.index
                    val current = chars[holder.index]
                    val value = try {
                        var method: Any? = ReflectionCache.lookup(282845981)
                        if (method == null) {
                            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val first = 20 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val key = (55770 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                            val third = 574 - (KeyEvent.getMaxKeyCode() shr 16)
                            val zero: Byte = 0
                            method = ReflectionCache.resolve(first, key, third, -1266892622, false,
                                    decodeName(19, zero, zero.toInt()),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                } else {
                    val index = holder.index
                    val current = chars[holder.index]
                    val value = try {
                        var method: Any? = ReflectionCache.lookup(108247683)
                        if (method == null) {
                            val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 25
                            val key = (48 - AndroidCharacter.getMirror('0').code).toChar()
                            val third = Color.alpha(0) + 732
                            val zero: Byte = 0
                            val alsoZero: Byte = zero
                            method = ReflectionCache.resolve(first, key, third, -1563125460, false,
                                    decodeName(zero.toInt(), alsoZero, alsoZero.toInt()),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    val after = decodeFlow + 43
                    decodeState = after % 128
                }
                // Chains the pass: the character just produced becomes the partner of the next
                // one.
                previous = decoded[holder.index]
                try {
                    var method: Any? = ReflectionCache.lookup(-1013505346)
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val first = 20 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
                        val key = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        val third = 1298 - Color.red(0)
                        val one: Byte = 1
                        val zero = (one - 1).toByte()
                        method = ReflectionCache.resolve(first, key, third, 1731199249, false,
                                decodeName(one.toInt(), zero, zero.toInt()),
                                arrayOf(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = decoded
        }
        // Left rotation, for example length 5 and rotation 2 turn "abcde" into "cdeab" via split
        // 3; rotation must not exceed length.
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }
        // Reverses the slice, so "cdeab" becomes "baedc".
        if (reversed) {
            val copy = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                copy[holder.index] = chars[length - holder.index - 1]
                holder.index++
            }
            chars = copy
        }
        // Subtracts the shift from each character code, so 'd' (100) with shift 3 becomes 'a'
        // (97). This runs after masking, rotation and reversal.
        if (shift > 0) {
            holder.index = 0
            while (holder.index < length) {
                val step = decodeState + 11
                decodeFlow = step % 128
                chars[holder.index] = (chars[holder.index].code - params[2]).toChar()
                holder.index++
            }
        }
        // The caller reads the result from out[0], which must have at least one slot.
        out[0] = String(chars)
    }

    @JvmStatic
    private fun initChars() {
        // Sets the cipher table to an empty array; decode reads from this field.
        cipherChars = charArrayOf()
    }

    // Builds a member name from the name table
    @JvmStatic
    private fun decodeName(seed: Int, offset: Byte, count: Int): String {
        // The result holds count * 4 + 1 bytes: it starts at seed * 3 + 65 and adds table deltas
        // from position 4 - offset * 3 onward; seed 19 gives a first byte of 122 and seed 0 gives
        // 65.
        val last = count * 4
        var position = 4 - offset * 3
        val table = nameTable
        var value = seed * 3 + 65
        val result = ByteArray(last + 1)
        var index: Int
        // Without a table, the starting value is raised by the current position and the position
        // advances one step before the loop starts.
        if (table == null) {
            value += position
            position++
            index = 0
        } else {
            index = 0
        }
        while (true) {
            result[index] = value.toByte()
            if (index == last) {
                // The two-argument String constructor treats each byte as a character with high
                // byte 0, so every char equals the byte value masked with 0xff.
                return java.lang.String(result, 0).toString()
            }
            val delta = table!![position]
            index++
            value += delta
            position++
        }
    }

    @JvmStatic
    private fun initTables() {
        // The delta table that decodeName walks through.
        nameTable = byteArrayOf()
        nameSeed = 98
    }

}
