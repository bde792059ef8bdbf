/*
 * Keeps one registered DeviceIdentifierClient and hands it back from a property getter. Before
 * doing so, both the register call and the getter read a shared state array, refresh its stored
 * time value, and write it back; the array lives in a static runtime field resolved through
 * ReflectionCache under id -847116261. Index 0 of that array holds an IntArray tag and index 1
 * holds a LongArray time that is compared with a clock read from MethodTable.methods[0]. When the
 * stored time is not ahead of the clock, a fresh array is fetched from a method whose class and
 * method names are decoded from cipherBytesC. The init block fills the byte tables and hashKey,
 * which the private decode helpers need before any other call. When no client has been registered,
 * the getter builds a message with decodeChars and throws instead of returning.
 */
package com.pelvinex.mobileEnablement.deviceIdentifierClient

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.protection.runtime.DecodeState
import com.protection.runtime.registry.MethodTable
import com.protection.runtime.registry.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * As a Kotlin object there is a single instance, so every field below is shared by all callers of
 * both public members.
 */
object DeviceIdentifierClientProvider {

    /**
     * Byte table read only by decodeBytesA; it is assigned by initCipherA during init.
     */
    private var cipherBytesA: ByteArray? = null
    private var cipherOffsetA = 0
    /**
     * Byte table read only by decodeStringB; it is assigned by initCipherB during init.
     */
    private var cipherBytesB: ByteArray? = null
    private var cipherOffsetB = 0
    /**
     * Byte table read by decodeBytesB, and also indexed directly at fixed positions when the
     * register and getter paths fetch a fresh state array.
     */
    private var cipherBytesC: ByteArray? = null
    private var cipherOffsetC = 0
    /**
     * Combined with a constant by XOR, then XORed into every transformed character value in
     * decodeChars.
     */
    private var hashKey = 0L
    /**
     * Set by registerDeviceIdentifierClient; the getter returns it when non-null and throws when
     * it is still null.
     */
    private var cachedClient: DeviceIdentifierClient? = null
    /**
     * Each counter is updated to another counter plus a constant, modulo 128, so all stay in
     * 0..127; the parity of the intermediate sum chooses between branches. For example, with
     * flowStateF at 1 from init, register computes 1 + 107 = 108, stores flowStateE = 108 and
     * takes the even branch.
     */
    private var flowStateA = 0
    private var flowStateB = 0
    private var flowStateC = 0
    private var flowStateD = 0
    private var flowStateE = 0
    private var flowStateF = 0

    /**
     * The tables and hashKey are set here so that the decode helpers have them before any public
     * member runs. The trailing check computes flowStateD + 61 = 62, stores 62 in flowStateC, and
     * skips the branch because 62 is even.
     */
    init {
        initCipherB()
        flowStateA = 0
        flowStateB = 1
        initCipherC()
        initCipherA()
        flowStateC = 0
        flowStateD = 1
        flowStateE = 0
        flowStateF = 1
        initHashKey()
        val next = flowStateD + 61
        flowStateC = next % 128
        if (next % 2 != 0) {
            val unusedQuotient = 0 / 0
        }
    }

    fun registerDeviceIdentifierClient(deviceIdentifierClient: DeviceIdentifierClient) {
        val entry = flowStateF + 107
        flowStateE = entry % 128
        var now = 0L
        var state: Array<Any?>? = null
        val stored: Array<Any?>?
        // The integrity state lives in a runtime field resolved by reflection.
        if (entry % 2 != 0) {
            // The field is taken from the cache by id, and it is resolved only on a miss, using
            // the name that decodeBytesA places in nameHolder.
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val nameHolder = arrayOfNulls<Any>(1)
                decodeBytesA(0, 0, 0, nameHolder)
                stateField = ReflectionCache.resolve(
                    18 - ExpandableListView.getPackedPositionChild(0L),
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    View.combineMeasuredStates(0, 0) + 995,
                    1764043700,
                    false,
                    nameHolder[0] as String,
                    null
                )
            }
            // Reads a static field (receiver null). The cast allows null, which means no state has
            // been stored yet.
            stored = (stateField as Field).get(null) as Array<Any?>?
            val unusedQuotient = 62 / 0
        } else {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val nameHolder = arrayOfNulls<Any>(1)
                decodeBytesA(0, 0, 0, nameHolder)
                stateField = ReflectionCache.resolve(
                    19 - TextUtils.getTrimmedLength(""),
                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                    TextUtils.getOffsetAfter("", 0) + 995,
                    1764043700,
                    false,
                    nameHolder[0] as String,
                    null
                )
            }
            stored = (stateField as Field).get(null) as Array<Any?>?
        }
        // A null stored array skips the reuse block, so state stays null and a fresh array is
        // fetched below.
        if (stored != null) {
            val next = flowStateE + 3
            flowStateF = next % 128
            val expiry = (stored[1] as LongArray)[0]
            // The clock comes from a static no-argument method taken from MethodTable.methods[0].
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            // Only a stored time strictly greater than the clock is reused. An equal value counts
            // as expired and leads to a fetch.
            if (expiry > now) {
                val ints = IntArray(1)
                val longs = LongArray(1)
                state = arrayOf<Any?>(ints, longs)
                longs[0] = (stored[1] as LongArray)[0]
                // The tag is seeded from this object's identity hash, mixed with fixed constants,
                // and then passed through the shift-and-XOR steps below.
                val identityHash = System.identityHashCode(this)
                val inverted = identityHash.inv()
                val mixed = -1795732959 +
                        ((0xf1ca749f.toInt() or inverted).inv() or (0xd4a3539c.toInt() or identityHash).inv()) * 1900 +
                        ((identityHash or 0xe358b60).inv() or (inverted or 0x2b5cac63).inv()) * -950 +
                        ((inverted or 0xe358b60).inv() or (identityHash or 0x2b5cac63).inv()) * 950 - 1865741205
                // The three steps are an xorshift: left by 13, unsigned right by 17, then left by
                // 5. The getter applies the same tail to its own seed.
                val shifted = (mixed shl 13) xor mixed
                val shiftedAgain = shifted xor (shifted ushr 17)
                ints[0] = shiftedAgain xor (shiftedAgain shl 5)
                val after = flowStateE + 17
                flowStateF = after % 128
            }
        }
        // Without a valid stored state a fresh one is requested from the runtime.
        val current: Array<Any?> = state ?: run {
            val refresh = flowStateF + 121
            flowStateE = refresh % 128
            val fetched = try {
                val table = cipherBytesC!!
                val classHolder = arrayOfNulls<Any>(1)
                // The class name is decoded from table bytes 21 and 11, and the method name from
                // bytes 47, 21 and 0. The method is public and static, takes one Int, and receives
                // -1865741205, the same constant subtracted when the tag is mixed above.
                decodeBytesB(table[21].toShort(), table[11], 103.toByte(), classHolder)
                val owner = Class.forName(classHolder[0] as String)
                val methodHolder = arrayOfNulls<Any>(1)
                decodeBytesB(table[47].toShort(), table[21], table[0], methodHolder)
                owner.getMethod(methodHolder[0] as String, Int::class.java).invoke(null, -1865741205) as Array<Any?>
            } catch (t: Throwable) {
                // Reflective calls wrap thrown errors, so the cause is rethrown where one exists,
                // and the caller sees the underlying error.
                throw t.cause ?: t
            }
            // On this path the new time is based on the value returned by the fetched array, not
            // on the clock.
            now = (fetched[1] as LongArray)[0]
            fetched
        }
        (current[1] as LongArray)[0] = now + 4896L
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val nameHolder = arrayOfNulls<Any>(1)
            decodeBytesA(0, 0, 0, nameHolder)
            stateField = ReflectionCache.resolve(
                19 - Gravity.getAbsoluteGravity(0, 0),
                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 995,
                1764043700,
                false,
                nameHolder[0] as String,
                null
            )
        }
        (stateField as Field).set(null, current)
        // The client is stored only after the refreshed state has been written back.
        cachedClient = deviceIdentifierClient
    }

    /**
     * Builds a string of 1 - 2*shift bytes. The first byte comes from start*2 + 100, and each
     * later byte adds the next table byte, starting at index offset*2 + 4. Every call passes (0,
     * 0, 0), so the length is 1 and last is 0.
     */
    private fun decodeBytesA(
            shift: Int,
            start: Short,
            offset: Byte,
            out: Array<Any?>
    ) {
        val table = cipherBytesA
        val doubled = shift * 2
        var tableIndex = offset * 2 + 4
        var current = start * 2 + 100
        val result = ByteArray(1 - doubled)
        val last = 0 - doubled
        var position: Int
        // With a null table, the first byte is taken from last + tableIndex instead.
        if (table == null) {
            current = last + tableIndex
            tableIndex++
            position = 0
        } else {
            position = 0
        }
        while (true) {
            result[position] = current.toByte()
            val nextPosition = position + 1
            // The end check runs before the table is read, so the table is read exactly last
            // times, which is zero times for the (0, 0, 0) calls.
            if (position == last) {
                // ISO_8859_1 maps each byte to one char with the same code, so the string length
                // equals the byte count.
                out[0] = result.toString(Charsets.ISO_8859_1)
                return
            }
            current += table!![tableIndex]
            tableIndex++
            position = nextPosition
        }
    }

    /**
     * Builds last + 1 bytes. The first byte is start + 99, and each later byte is the previous one
     * minus a table byte plus 1. The table index begins at 106 - offset and is incremented before
     * each read, so the first read is at 107 - offset.
     */
    private fun decodeBytesB(
        start: Short,
        last: Byte,
        offset: Byte,
        out: Array<Any?>
    ) {
        val table = cipherBytesC
        var tableIndex = 106 - offset
        var current = start + 99
        val result = ByteArray(last + 1)
        var position = -1
        if (table == null) {
            // With a null table, the starting value becomes last - current + 1.
            current = last + -current + 1
            position = -1
        }
        while (true) {
            position++
            result[position] = current.toByte()
            tableIndex++
            if (position == last.toInt()) {
                out[0] = result.toString(Charsets.ISO_8859_1)
                return
            }
            current = current + -table!![tableIndex] + 1
        }
    }

    /**
     * Builds length*3 + 1 bytes, starting from 110 - start and subtracting one table byte per
     * step. Both callers pass length 0, so last is 0 and the method returns a single byte without
     * reading the table.
     */
    private fun decodeStringB(
            offset: Int,
            length: Int,
            start: Short
    ): String {
        var tableIndex = offset + 4
        var current = 110 - start
        val table = cipherBytesB
        val last = length * 3
        val result = ByteArray(last + 1)
        var position: Int
        if (table == null) {
            position = 0
            // With a null table, the first byte is taken from tableIndex minus the start value
            // instead.
            current = tableIndex + -current
        } else {
            position = 0
        }
        while (true) {
            tableIndex++
            result[position] = current.toByte()
            if (position == last) {
                return result.toString(Charsets.ISO_8859_1)
            }
            position++
            current += -table!![tableIndex]
        }
    }

    // Decodes each char through the runtime's reflective transform, keyed by hashKey.
    private fun decodeChars(
            encoded: String,
            seed: Int,
            out: Array<Any?>
    ) {
        // If the entry sum is odd, the method throws before decoding anything. With flowStateB at
        // 1 from init, the first call computes 68, which is even, and continues.
        val entry = flowStateB + 67
        flowStateA = entry % 128
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
        val chars = encoded.toCharArray()
        // DecodeState carries the seed and the current index, and it is passed as both object
        // arguments to each reflective call. The loops never increase state.index themselves, so
        // progress depends on the advance method moving it.
        val state = DecodeState()
        state.seed = seed
        val length = chars.size
        val decoded = LongArray(length)
        state.index = 0
        val step = flowStateA + 71
        flowStateB = step % 128
        if (step % 2 == 0) {
            val unusedModulo = 4 % 3
        }
        var failure: Throwable? = null
        // The first pass transforms each char code through method -1760366744, which returns a
        // Long.
        while (state.index < chars.size) {
            val position = state.index
            val current = chars[state.index]
            val value = try {
                var transform = ReflectionCache.lookup(-1760366744)
                if (transform == null) {
                    transform = ReflectionCache.resolve(
                        20 - TextUtils.indexOf("", "", 0, 0),
                        (TextUtils.getOffsetAfter("", 0) + 53487).toChar(),
                        1034 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        867552455,
                        false,
                        decodeStringB(-1, 0, 1),
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
                }
                (transform as Method).invoke(null, current.code, state, state) as Long
            } catch (t: Throwable) {
                // Any failure is recorded and breaks out, and the shared rethrow at the end
                // handles it.
                failure = t
                break
            }
            // Each transformed value is XORed with hashKey and a fixed constant before it is
            // stored by position.
            decoded[position] = value xor (hashKey xor 0x1a82dbfd8646ce73L)
            try {
                var advance = ReflectionCache.lookup(-876015714)
                if (advance == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    advance = ReflectionCache.resolve(
                        TextUtils.getOffsetBefore("", 0) + 18,
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                        611 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                        1869491249,
                        false,
                        decodeStringB(-1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, state, state)
            } catch (t: Throwable) {
                failure = t
                break
            }
        }
        // The second pass narrows each Long to Int and then to Char, which keeps the low 16 bits,
        // and it resets state.index so the advance method walks the array again.
        if (failure == null) {
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val next = flowStateB + 79
                flowStateA = next % 128
                // On an odd sum, this branch writes the char and advances, then throws
                // NullPointerException instead of continuing.
                if (next % 2 != 0) {
                    result[state.index] = decoded[state.index].toInt().toChar()
                    try {
                        var advance = ReflectionCache.lookup(-876015714)
                        if (advance == null) {
                            advance = ReflectionCache.resolve(
                                18 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 611,
                                1869491249,
                                false,
                                decodeStringB(-1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (t: Throwable) {
                        failure = t
                        break
                    }
                    throw NullPointerException()
                }
                result[state.index] = decoded[state.index].toInt().toChar()
                try {
                    var advance = ReflectionCache.lookup(-876015714)
                    if (advance == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        advance = ReflectionCache.resolve(
                            18 - Color.alpha(0),
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                            611 - View.MeasureSpec.getMode(0),
                            1869491249,
                            false,
                            decodeStringB(-1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (t: Throwable) {
                    failure = t
                    break
                }
            }
            // A successful pass returns the joined chars. Any recorded failure falls through to
            // the unwrap below.
            if (failure == null) {
                out[0] = String(result)
                return
            }
        }
        // The wrapped cause is preferred for the same reason as in the fetch paths.
        val cause = failure!!.cause
        if (cause != null) {
            throw cause
        }
        throw failure
    }

    /**
     * Performs the same read, refresh and write-back of the shared state as registration, using a
     * different seed and a 4877 increment. It then returns the registered client, or throws if
     * none is set.
     */
    val deviceIdentifierClient: DeviceIdentifierClient
        get() {
            val entry = flowStateE + 113
            flowStateF = entry % 128
            var now = 0L
            var state: Array<Any?>? = null
            var step = 0
            val stored: Array<Any?>?
            if (entry % 2 == 0) {
                var stateField = ReflectionCache.lookup(-847116261)
                if (stateField == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeBytesA(0, 0, 0, nameHolder)
                    stateField = ReflectionCache.resolve(
                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 18,
                        (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                        995 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        1764043700,
                        false,
                        nameHolder[0] as String,
                        null
                    )
                }
                stored = (stateField as Field).get(null) as Array<Any?>?
                val unusedQuotient = 48 / 0
            } else {
                var stateField = ReflectionCache.lookup(-847116261)
                if (stateField == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeBytesA(0, 0, 0, nameHolder)
                    stateField = ReflectionCache.resolve(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 19,
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                        Color.red(0) + 995,
                        1764043700,
                        false,
                        nameHolder[0] as String,
                        null
                    )
                }
                stored = (stateField as Field).get(null) as Array<Any?>?
            }
            if (stored != null) {
                val expiry = (stored[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                // As in registration, reuse requires the stored time to be strictly ahead of the
                // clock.
                if (expiry > now) {
                    val ints = IntArray(1)
                    val longs = LongArray(1)
                    state = arrayOf<Any?>(ints, longs)
                    longs[0] = (stored[1] as LongArray)[0]
                    // Here the tag is seeded from the process uid, not from the identity hash, and
                    // then goes through the same xorshift tail.
                    val uid = android.os.Process.myUid()
                    val masked = (0xc3078c76.toInt() or uid.inv()).inv()
                    val mixed = (0xc0018432.toInt() or masked or (0x3cf87389 or uid).inv()) * -338 - 1148010041 +
                            ((uid or 0xfcf9f7bb.toInt()).inv() or masked) * 338 - 1632570419
                    val shifted = (mixed shl 13) xor mixed
                    val shiftedAgain = shifted xor (shifted ushr 17)
                    ints[0] = shiftedAgain xor (shiftedAgain shl 5)
                    step = flowStateF + 59
                    flowStateE = step % 128
                }
            }
            // Without a valid stored state a fresh one is requested from the runtime.
            val current: Array<Any?> = state ?: run {
                val fetched = try {
                    val table = cipherBytesC!!
                    val classHolder = arrayOfNulls<Any>(1)
                    decodeBytesB(table[21].toShort(), table[0], table[0], classHolder)
                    val owner = Class.forName(classHolder[0] as String)
                    val methodHolder = arrayOfNulls<Any>(1)
                    decodeBytesB(table[97].toShort(), table[21], table[21], methodHolder)
                    owner.getMethod(methodHolder[0] as String, Int::class.java).invoke(null, -1632570419) as Array<Any?>
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                now = (fetched[1] as LongArray)[0]
                step = flowStateE + 35
                flowStateF = step % 128
                fetched
            }
            (current[1] as LongArray)[0] = now + 4877L
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val nameHolder = arrayOfNulls<Any>(1)
                decodeBytesA(0, 0, 0, nameHolder)
                stateField = ReflectionCache.resolve(
                    20 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                    Gravity.getAbsoluteGravity(0, 0).toChar(),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 995,
                    1764043700,
                    false,
                    nameHolder[0] as String,
                    null
                )
            }
            (stateField as Field).set(null, current)

            // The state is written before this check, so a successful return still refreshes the
            // shared array.
            val client = cachedClient
            if (client != null) {
                return client
            }

            val firstHolder = arrayOfNulls<Any>(1)
            // Color.alpha(0) is 0, so the first seed is 6983. The second seed is 32410 plus the
            // sign of elapsedRealtime, which lies in -1..1.
            decodeChars("", Color.alpha(0) + 6983, firstHolder)
            val prefix = (firstHolder[0] as String).intern()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val secondHolder = arrayOfNulls<Any>(1)
            decodeChars("", (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 32410, secondHolder)
            val text = prefix + (secondHolder[0] as String).intern()

            // The message offset is derived from the state's integrity tag.
            val tag = (current[0] as IntArray)[0]
            val square = tag * tag
            val negScaled = -(474094531 * tag)
            val partial = ((square or negScaled) shl 1) - (square xor negScaled)
            val negScaledAgain = -(tag * 436046925)
            val combined = (partial xor negScaledAgain) + ((negScaledAgain and partial) shl 1)
            val salted = (combined xor 0xb98d4040.toInt()) + ((0xb98d4040.toInt() and combined) shl 1)
            val high18 = salted shr 18
            // By the same identity, highFlag = (high18 - 32767) / 16384 and highBit = highFlag +
            // 1.
            val highFlag = (((high18 or 0xffff8001.toInt()) shl 1) - (high18 xor 0xffff8001.toInt())) / 16384
            val highBit = (highFlag and 1) + (highFlag or 1)
            val top4 = ((salted shr 28) - 31) / 16
            // Here the right-hand XOR operand is top4 + 1 and the left operand is salted +
            // highBit, so mixedNeg = -((salted + highBit) xor (top4 + 1)). The next line then adds
            // 8.
            val mixedNeg = -((((salted or highBit) shl 1) - (highBit xor salted)) xor ((top4 xor 1) + ((top4 and 1) shl 1)))
            val adjusted = (mixedNeg xor 8) + ((mixedNeg and 8) shl 1)
            val high15 = ((adjusted shr 15) - 262143) / 131072
            val high15Bit = (high15 xor 1) + ((high15 and 1) shl 1)
            // The divisor simplifies to ((-(high15 + 2)) and adjusted) * 817, so the start index
            // that substring receives depends only on tag.
            val message = text.substring(32680 / ((-((high15Bit and 1) + (high15Bit or 1)) and adjusted) * 817))
            // A plain Exception is thrown, so this getter returns a value only when a client has
            // been registered.
            throw Exception(message)
        }

    /**
     * Runs in init after initCipherB and initCipherC, before initHashKey.
     */
    private fun initCipherA() {
        cipherBytesA = byteArrayOf()
        cipherOffsetA = 223
    }

    private fun initCipherB() {
        cipherBytesB = byteArrayOf()
        cipherOffsetB = 122
    }

    private fun initCipherC() {
        cipherBytesC = byteArrayOf()
        cipherOffsetC = 84
    }

    /**
     * A fixed value used only by the XOR in decodeChars.
     */
    private fun initHashKey() {
        hashKey = -8964702557308290211L
    }
}
