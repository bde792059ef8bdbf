/*
 * Holds an immutable pair of strings and gives it data-class style members: accessors, component
 * functions, copy, equality, hashing and a text form. Before doing its real work, the constructor
 * and each member run the same sequence. It gets a static Field through ReflectionCache and reads
 * the two-slot state array it holds. It compares that array's stamp with a value returned by
 * MethodTable.entries[0], then either derives a new seeded state or fetches one from a static
 * method resolved by name through reflection. The stamp is then raised by a member-specific amount
 * and the state is written back, so each call reads what the previous call stored. Private
 * top-level helpers rebuild class and method names from byte tables or a two-char block cipher,
 * and shared counters kept modulo 128 choose branches by parity.
 */
package com.pelvinex.mobileEnablement.service.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.core.IndexCursor
import com.guard.core.reflect.MethodTable
import com.guard.core.reflect.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Random

/**
 * Byte table that decodeLabel walks when it rebuilds the name passed to ReflectionCache.create for
 * the shared state field.
 */
private val emptyBytesA: ByteArray? = byteArrayOf()

private const val unusedIndexB = 146
/**
 * Masked with constants to form decodeIdentifier offsets: 223 and 0x3f1 gives 209, and 223 and
 * 0x3bd gives 157.
 */
private const val nameOffsetKey = 223
/**
 * decodeIdentifier walks this table. The members also index it directly to get the last-index,
 * base and offset arguments for each decodeIdentifier call, so those entries double as parameters.
 */
private val encodedNameBytes: ByteArray? = byteArrayOf()
/**
 * Only its low two bits are used: 229 and 3 is 1, which decodeText passes as the decodeName base,
 * with 1 - 1 = 0 as both length and offset.
 */
private const val textOffsetKey = 229
/**
 * Byte table walked by decodeName, which takes a running difference over it.
 */
private val encodedTextBytes: ByteArray? = byteArrayOf()

/**
 * Counters used only by decodeText. Each update stores a sum modulo 128 into one of them, and the
 * parity of that sum decides whether decodeText goes on.
 */
private var callSlotA = 0
private var callSlotB = 1

/**
 * Counters shared by every member of DeviceParameterKVP and its companion. They are top-level
 * vars, so every instance reads and updates the same pair, and several members branch on the
 * parity of the sums.
 */
private var branchCounter = 0
private var branchSeed = 1

// Round keys of the block cipher used by decodeText
private val roundKeyA = '\ued63'
private val roundKeyB = '\u9101'
private val roundKeyC = '\u79f6'
private val roundKeyD = '\u8585'

/**
 * Rebuilds a Latin-1 string byte by byte. The buffer holds 1 - 4*length bytes, current starts at
 * 107 - 5*base, and position starts at 4 - 3*offset. After each byte is written, the table byte at
 * position is subtracted from current and position moves on. For example, length -2 gives a 9-byte
 * buffer and a last index of 8.
 */
private fun decodeName(base: Int, length: Short, offset: Short): String {
    val source = encodedTextBytes
    val scaledLength = length * 4
    var position = 4 - offset * 3
    var current = 107 - base * 5
    val decoded = ByteArray(1 - scaledLength)
    val lastIndex = 0 - scaledLength
    var index = -1
    if (source == null) {
        current += -position
        position++
        index = -1
    }
    // The end check comes after the write, so the byte at lastIndex is filled before returning.
    // For the buffer size to be positive, length must be zero or negative. With length 0 the loop
    // returns right after its first write, before any table byte is read.
    while (true) {
        index++
        decoded[index] = current.toByte()
        if (index == lastIndex) {
            // ISO-8859-1 maps each byte to the char with the same unsigned value, so the string
            // has exactly one char per decoded byte.
            return String(decoded, Charsets.ISO_8859_1)
        }
        current += -source!![position]
        position++
    }
}

/**
 * Same byte walk as decodeName, but it adds table bytes instead of subtracting them. current
 * starts at 100 - 2*base and the output has 1 - 2*length bytes. The string goes to out[0] instead
 * of being returned, matching the one-element array convention the members use for every decoder.
 */
private fun decodeLabel(base: Byte, length: Short, offset: Int, out: Array<Any?>) {
    var current = 100 - base * 2
    var position = 3 - offset * 2
    val size = 1 - length * 2
    val source = emptyBytesA
    val decoded = ByteArray(size)
    var index: Int
    if (source == null) {
        current += size
        index = 0
    } else {
        index = 0
    }
    while (true) {
        val next = index + 1
        decoded[index] = current.toByte()
        // next is compared with size, so exactly size bytes are written. For example, size 1 stops
        // after the first write and never reaches the table read.
        if (next == size) {
            out[0] = String(decoded, Charsets.ISO_8859_1)
            return
        }
        // position is advanced before the read, so the first table byte used is at index 4 -
        // 2*offset, one past its starting value.
        position++
        current += source!![position]
        index = next
    }
}

/**
 * Third variant of the byte walk, producing lastIndex + 1 bytes into out[0]. current starts at 101
 * - base. Each later byte is the previous one minus the table byte at position minus one, and
 * position starts at 305 - offset. For example, the offset 301 used by the constructor and equals
 * starts the reads at index 4.
 */
private fun decodeIdentifier(lastIndex: Int, base: Byte, offset: Int, out: Array<Any?>) {
    val source = encodedNameBytes
    var position = 305 - offset
    var current = 101 - base
    val decoded = ByteArray(lastIndex + 1)
    var index: Int
    if (source == null) {
        current = current + -position - 1
        position++
        index = 0
    } else {
        index = 0
    }
    // The index check follows the write, so lastIndex 0 yields a one-byte string without touching
    // the table, and lastIndex n reads n table bytes.
    while (true) {
        decoded[index] = current.toByte()
        if (index == lastIndex) {
            out[0] = String(decoded, Charsets.ISO_8859_1)
            return
        }
        index++
        current = current + -source!![position] - 1
        position++
    }
}

/**
 * Decrypts a char array in two-char blocks, each run through 16 rounds, and puts the first length
 * chars into out[0]. In each round the right half is updated from the left, then the left from the
 * new right, as in a Feistel network. The combining function is a static method fetched through
 * ReflectionCache and called with four ints, and a second reflected method advances the block
 * cursor.
 */
private fun decodeText(text: String?, length: Int, out: Array<Any?>) {
    // callSlotB + 71 is stored modulo 128 into callSlotA. An odd sum leads into a branch that
    // throws NullPointerException, so decoding only continues when the sum is even.
    val step = callSlotB + 71
    var mixed = step % 128
    callSlotA = mixed
    if (step % 2 != 0) {
        (null as Any?)!!.hashCode()
        throw NullPointerException()
    }
    val chars: CharArray?
    if (text != null) {
        // For non-null text the counter moves again by 93. An even total here also ends in
        // NullPointerException, so the char array is taken only on the odd path.
        mixed += 93
        callSlotB = mixed % 128
        if (mixed % 2 == 0) {
            text.toCharArray()
            throw NullPointerException()
        }
        chars = text.toCharArray()
    } else {
        chars = null
    }
    // cursor.index is zeroed below and then changed only by the reflected call at the end of each
    // block. The while loop relies on that call to move on to the next pair.
    val cursor = IndexCursor()
    val decoded = CharArray(chars!!.size)
    cursor.index = 0
    val block = CharArray(2)
    // Each block also reads chars[index + 1], so the input length has to be even for the last
    // block to be complete.
    while (cursor.index < chars.size) {
        block[0] = chars[cursor.index]
        block[1] = chars[cursor.index + 1]
        // 58224 equals 16 × 40503 modulo 65536. After 16 subtractions of 40503 the sum is 58224 -
        // 648048 = -589824, which is -9 × 65536, a multiple of 65536.
        var sum = 58224
        var round = 0
        while (round < 16) {
            val right = block[1]
            val left = block[0]
            // First input of the right-half update: the left half plus sum, xored with the left
            // half shifted left by four plus a key constant. That constant is xored with a long
            // mask and narrowed to 16 bits through toInt().toChar().
            val mixLeft = (left.code + sum) xor
                    ((left.code shl 4) + (roundKeyC.code.toLong() xor 0xd2db73f3849bc63L).toInt().toChar().code)
            val shiftLeft = left.code ushr 5
            val keyD = roundKeyD
            val newRight: Char
            try {
                val args = arrayOfNulls<Any>(4)
                args[3] = keyD.code
                args[2] = shiftLeft
                args[1] = mixLeft
                args[0] = right.code
                // Lookup id 1038177734 gives the round method. When none is cached, it is created
                // with four int parameter types and the slot, marker and kind computed here.
                var method = ReflectionCache.encPayload(1038177734)
                if (method == null) {
                    // Color.red(0) is 0 and PointF.length(0, 0) is 0, which gives slot 20, marker
                    // char 42372 and kind 1152. The second half-round reaches the same three
                    // values through other calls: a thread id below 4194304 shifted right by 22,
                    // resolveSizeAndState with zero size, and an index lookup that finds nothing.
                    val slot = 20 - Color.red(0)
                    val marker = (Color.red(0) + 42372).toChar()
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val kind = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1152
                    val seed = (textOffsetKey and 3).toByte()
                    val size = (seed - 1).toByte()
                    method = ReflectionCache.create(
                        slot, marker, kind, -1723435415, false,
                        decodeName(seed.toInt(), size.toShort(), size.toShort()),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                    )
                }
                // The method is invoked with a null receiver, so it must be static. Its result is
                // cast to Char, so any other return type throws ClassCastException here.
                newRight = (method as Method).invoke(null, *args) as Char
            } catch (thrown: Throwable) {
                // Method.invoke wraps exceptions thrown by the called method in
                // InvocationTargetException. Rethrowing the cause surfaces the original exception,
                // and anything without a cause is rethrown unchanged.
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            // The right half is replaced before the left half is mixed, so the second half of the
            // round works on the new right value.
            block[1] = newRight
            val currentLeft = block[0]
            // Mirror of the first half: the new right plus sum, xored with the new right shifted
            // left by four plus the other key constant, with the right shifted right by five as
            // the third argument.
            val mixRight = (newRight.code + sum) xor
                    ((newRight.code shl 4) + (roundKeyA.code.toLong() xor 0xd2db73f3849bc63L).toInt().toChar().code)
            val shiftRight = newRight.code ushr 5
            val keyB = roundKeyB
            val newLeft: Char
            try {
                val args = arrayOfNulls<Any>(4)
                args[3] = keyB.code
                args[2] = shiftRight
                args[1] = mixRight
                args[0] = currentLeft.code
                var method = ReflectionCache.encPayload(1038177734)
                if (method == null) {
                    val slot = 20 - (Process.myTid() shr 22)
                    val marker = (42372 - View.resolveSizeAndState(0, 0, 0)).toChar()
                    val kind = 1151 - TextUtils.indexOf("", '0')
                    val seed = (textOffsetKey and 3).toByte()
                    val size = (seed - 1).toByte()
                    method = ReflectionCache.create(
                        slot, marker, kind, -1723435415, false,
                        decodeName(seed.toInt(), size.toShort(), size.toShort()),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                    )
                }
                newLeft = (method as Method).invoke(null, *args) as Char
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            block[0] = newLeft
            // Stepping sum down by 40503 once per round walks it from 58224 back to a multiple of
            // 65536 after round 16.
            sum -= 40503
            round++
        }
        // The decoded pair goes to the same positions it was read from, so decoded always has the
        // input's length.
        decoded[cursor.index] = block[0]
        decoded[cursor.index + 1] = block[1]
        try {
            val args = arrayOfNulls<Any>(2)
            args[1] = cursor
            args[0] = cursor
            // Lookup id -771587669 is a method created with two Object parameters, and the cursor
            // is passed as both arguments. It is the only step that can move cursor.index forward.
            var method = ReflectionCache.encPayload(-771587669)
            if (method == null) {
                // Color.argb(0, 0, 0, 0) and Color.red(0) are both 0, so slot 27 and marker 40014
                // are requested.
                val slot = 27 - Color.argb(0, 0, 0, 0)
                val marker = (40014 - Color.red(0)).toChar()
                val kind = 1171 - TextUtils.lastIndexOf("", '0', 0, 0)
                val seed: Byte = 0
                val size: Byte = seed
                method = ReflectionCache.create(
                    slot, marker, kind, 1990566404, false,
                    decodeName(seed.toInt(), size.toShort(), size.toShort()),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (thrown: Throwable) {
            val cause = thrown.cause
            if (cause != null) {
                throw cause
            }
            throw thrown
        }
        val next = callSlotB + 39
        callSlotA = next % 128
    }
    // Only the first length chars are kept, which drops the padding of the last block. A length
    // larger than the decoded size makes the String constructor throw IndexOutOfBoundsException.
    val result = String(decoded, 0, length)
    val tail = callSlotB + 107
    callSlotA = tail % 128
    out[0] = result
}

/**
 * Constructing an instance runs the shared state update before key and value are stored.
 * Reflection exceptions from inside the update reach the caller as their original causes,
 * unwrapped by the catch blocks.
 */
class DeviceParameterKVP @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(key: String, value: String) {
    /**
     * key and value are assigned only after the state update finishes, so a failure in the update
     * leaves no partly built instance.
     */
    private val key: String
    private val value: String

    init {
        // Lookup id -847116261 gives the Field that holds the shared state. Every member in this
        // class uses the same id, so they all read and write one static slot.
        var cache = ReflectionCache.encPayload(-847116261)
        if (cache == null) {
            // getTouchSlop() shifted right by 8 is 0 for slops under 256, a positive CPU time
            // gives marker 0, and a positive realtime gives kind 996 - 1. The request is slot 19,
            // marker 0, kind 995. Under ordinary platform values, every field lookup in this class
            // computes that same triple by different calls.
            val slot = (ViewConfiguration.getTouchSlop() shr 8) + 19
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val marker = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val kind = 996 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
            val seed: Byte = 0
            val size: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeLabel(seed, size.toShort(), size.toInt(), name)
            cache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
        }
        // The field is read with a null receiver, so it is static. It holds either null or a
        // two-slot array: slot 0 is an IntArray(1) seed and slot 1 is a LongArray(1) stamp.
        val stored = (cache as Field).get(null) as Array<Any?>?
        var current = 0L
        var state: Array<Any?>? = null
        // The labelled block exits early through return@lock when the stored stamp is still ahead.
        // The reflected fetch therefore runs only when no state is stored or the stamp has been
        // reached.
        run lock@{
            if (stored != null) {
                val expiry = (stored[1] as LongArray)[0]
                // MethodTable.entries[0] is invoked statically with no arguments. Its Long result
                // is both the comparison point and, on the reuse path, the base for the new stamp.
                current = (MethodTable.entries[0] as Method).invoke(null) as Long
                if (expiry > current) {
                    // A new array is built instead of changing the stored one. Only the old stamp
                    // is copied into it, and the seed is derived afresh.
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    stamps[0] = (stored[1] as LongArray)[0]
                    val myPid = Process.myPid()
                    // Mixes the process id with fixed masks and multipliers, then applies the
                    // 32-bit xorshift steps 13, 17 and 5 to get the new seed. Each member feeds a
                    // different input into this step: process id, thread id, thread priority, a
                    // random number, the identity hash or the copy mask.
                    val mixed = -1369568106 +
                            ((myPid.inv() or 0xffebc7ff.toInt()).inv() or 0xc682003c.toInt()) * -591 +
                            (myPid or 0xffebc7ff.toInt()) * 591 + 759463458
                    val shifted = mixed xor (mixed shl 13)
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                    return@lock
                }
            }
            // Fallback path. The class and method names are rebuilt with decodeIdentifier, the
            // class is loaded with Class.forName, and its public static one-int method is invoked
            // with a fixed argument. The cast requires the result to be the two-slot state array.
            try {
                val args = arrayOf<Any?>(759463458)
                val bytes = encodedNameBytes!!
                val classLastIndex = (bytes[2] + 1).toByte()
                val classBase = bytes[37]
                val className = arrayOfNulls<Any>(1)
                // With offset 301, decodeIdentifier starts reading encodedNameBytes at index 4,
                // since 305 - 301 = 4.
                decodeIdentifier(classLastIndex.toInt(), classBase, 301, className)
                val target = Class.forName(className[0] as String)
                val methodLastIndex = bytes[86]
                val methodBase = bytes[76]
                val methodName = arrayOfNulls<Any>(1)
                decodeIdentifier(
                    methodLastIndex.toInt(), methodBase,
                    (methodBase.toInt() or 0x102).toShort().toInt(), methodName
                )
                state = target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            // On the fetch path, current comes from the fetched state's own stamp, not from
            // MethodTable.
            current = (state!![1] as LongArray)[0]
        }
        val lockState = state!!
        // The stamp is set 4961 past current. For example, current 1000 gives 5961, so a later
        // call whose MethodTable value stays below 5961 takes the reuse path. Each member uses its
        // own offset.
        val stamp = current + 4961L
        (lockState[1] as LongArray)[0] = stamp
        var resetCache = ReflectionCache.encPayload(-847116261)
        if (resetCache == null) {
            val slot = View.MeasureSpec.getMode(0) + 19
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val marker = (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val kind = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 994
            val seed: Byte = 0
            val size: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeLabel(seed, size.toShort(), size.toInt(), name)
            resetCache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
        }
        (resetCache as Field).set(null, lockState)
        this.key = key
        this.value = value
    }

    /**
     * Returns key after running the shared state update with stamp offset 4950.
     */
    fun getKey(): String {
        // branchSeed + 53 is stored modulo 128 into branchCounter. An odd sum goes to a branch
        // that reads the field and then throws NullPointerException, and only an even sum reaches
        // the update and the return.
        val entry = branchSeed + 53
        branchCounter = entry % 128
        if (entry % 2 != 0) {
            var cache = ReflectionCache.encPayload(-847116261)
            if (cache == null) {
                val slot = TextUtils.getOffsetBefore("", 0) + 19
                val pointLength = PointF.length(0.0f, 0.0f)
                val marker = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
                val kind = 995 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                val seed: Byte = 0
                val size: Byte = seed
                val name = arrayOfNulls<Any>(1)
                decodeLabel(seed, size.toShort(), size.toInt(), name)
                cache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
            }
            val stored = (cache as Field).get(null) as Array<Any?>?
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        var cache = ReflectionCache.encPayload(-847116261)
        if (cache == null) {
            val minVolume = AudioTrack.getMinVolume()
            val slot = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 19
            val marker = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val kind = (ViewConfiguration.getTapTimeout() shr 16) + 995
            val seed: Byte = 0
            val size: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeLabel(seed, size.toShort(), size.toInt(), name)
            cache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
        }
        val stored = (cache as Field).get(null) as Array<Any?>?
        var current = 0L
        var state: Array<Any?>? = null
        run lock@{
            if (stored != null) {
                val expiry = (stored[1] as LongArray)[0]
                current = (MethodTable.entries[0] as Method).invoke(null) as Long
                if (expiry > current) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    stamps[0] = (stored[1] as LongArray)[0]
                    // Thread.id is narrowed to Int before mixing, so only the low 32 bits of the
                    // thread id reach the seed.
                    val threadId = Thread.currentThread().id.toInt()
                    val inverted = threadId.inv()
                    val mixed = -1274519355 +
                            ((0xfb9348ae.toInt() or threadId).inv() or 0xcada7f8d.toInt()) * -318 +
                            ((0xcada7f8d.toInt() or threadId).inv() or (inverted or 0x356db773).inv()) * 318 +
                            ((threadId or 0x356db773).inv() or (0xcefeffdd.toInt() or inverted).inv()) * 318 -
                            131202080
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                    return@lock
                }
            }
            // branchSeed + 103 modulo 128 goes into branchCounter before the fetch. The value does
            // not affect which method is fetched.
            val fetchStep = branchSeed + 103
            branchCounter = fetchStep % 128
            try {
                val args = arrayOf<Any?>(-131202080)
                val bytes = encodedNameBytes!!
                // Here bytes[301] supplies the last index directly. Other members derive it from
                // bytes[2], bytes[11], bytes[29] or bytes[90].
                val classLastIndex = bytes[301]
                val classBase = bytes[37]
                val className = arrayOfNulls<Any>(1)
                decodeIdentifier(
                    classLastIndex.toInt(), classBase,
                    (classBase.toInt() or 0x104).toShort().toInt(), className
                )
                val target = Class.forName(className[0] as String)
                val methodLastIndex = bytes[86]
                // Negating a Byte widens it to Int, and toByte narrows it back. For example,
                // -(-128) is 128 as an Int and wraps to -128 as a Byte.
                val methodBase = (-bytes[13]).toByte()
                // 223 and 0x3f1 is 209, the offset shared by the method-name decode in getKey,
                // component2 and copy.
                val methodOffset = (nameOffsetKey and 0x3f1).toShort()
                val methodName = arrayOfNulls<Any>(1)
                decodeIdentifier(methodLastIndex.toInt(), methodBase, methodOffset.toInt(), methodName)
                state = target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            current = (state!![1] as LongArray)[0]
        }
        val lockState = state!!
        // Offset 4950 for getKey. Because it is added to whichever current was found, two getKey
        // calls on the reuse path each push the stamp from the latest MethodTable value.
        val stamp = current + 4950L
        (lockState[1] as LongArray)[0] = stamp
        var resetCache = ReflectionCache.encPayload(-847116261)
        if (resetCache == null) {
            val slot = TextUtils.indexOf("", "", 0) + 19
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val marker = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
            val kind = (ViewConfiguration.getJumpTapTimeout() shr 16) + 995
            val seed: Byte = 0
            val size: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeLabel(seed, size.toShort(), size.toInt(), name)
            resetCache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
        }
        (resetCache as Field).set(null, lockState)
        return key
    }

    /**
     * Returns value after the shared state update with stamp offset 5050, then decides by counter
     * parity whether to return.
     */
    fun getValue(): String {
        var cache = ReflectionCache.encPayload(-847116261)
        if (cache == null) {
            val slot = 18 - TextUtils.indexOf("", '0', 0)
            val marker = Color.argb(0, 0, 0, 0).toChar()
            val kind = (ViewConfiguration.getJumpTapTimeout() shr 16) + 995
            val seed: Byte = 0
            val size: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeLabel(seed, size.toShort(), size.toInt(), name)
            cache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
        }
        val stored = (cache as Field).get(null) as Array<Any?>?
        var current = 0L
        var state: Array<Any?>? = null
        run lock@{
            if (stored != null) {
                // The parity of branchSeed + 113 chooses which slot of the stored array is read
                // for the stamp comparison. Both branches then call MethodTable.entries[0] the
                // same way.
                val step = branchSeed + 113
                branchCounter = step % 128
                val expired: Boolean
                if (step % 2 != 0) {
                    val expiry = (stored[0] as LongArray)[0]
                    current = (MethodTable.entries[0] as Method).invoke(null) as Long
                    expired = expiry <= current
                } else {
                    val expiry = (stored[1] as LongArray)[0]
                    current = (MethodTable.entries[0] as Method).invoke(null) as Long
                    expired = expiry <= current
                }
                if (!expired) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    stamps[0] = (stored[1] as LongArray)[0]
                    // Thread priority falls in a small fixed range, so this seed varies with the
                    // caller's priority rather than its identity.
                    val priority = Thread.currentThread().priority
                    val mixed = -1551560200 +
                            ((0xfa74c820.toInt() or priority).inv() or 0x40237c4) * 345 +
                            ((0xfa74c820.toInt() or priority.inv()).inv() or 0x3004c820) * 345 +
                            (priority or 0xfbfdc83b.toInt()).inv() * 345 + 191356345
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                    return@lock
                }
            }
            // Here branchCounter + 111 is written to branchSeed, the reverse direction of the
            // update made at entry.
            val fetchStep = branchCounter + 111
            branchSeed = fetchStep % 128
            try {
                val args = arrayOf<Any?>(191356345)
                val bytes = encodedNameBytes!!
                // The last index is the negated table byte narrowed to a Byte, so a table byte of
                // -128 stays -128.
                val classLastIndex = (-bytes[90]).toByte()
                val classBase = bytes[37]
                val classOffset = (nameOffsetKey and 0x3f1).toShort()
                val className = arrayOfNulls<Any>(1)
                decodeIdentifier(classLastIndex.toInt(), classBase, classOffset.toInt(), className)
                val target = Class.forName(className[0] as String)
                val methodLastIndex = bytes[86]
                val methodBase = methodLastIndex
                val methodName = arrayOfNulls<Any>(1)
                decodeIdentifier(
                    methodLastIndex.toInt(), methodBase,
                    (methodBase.toInt() or 0x9d).toShort().toInt(), methodName
                )
                state = target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            current = (state!![1] as LongArray)[0]
        }
        val lockState = state!!
        // Offset 5050 for getValue, the largest shift any member applies. A getValue call
        // therefore defers the next fetch longer than the other members do.
        val stamp = current + 5050L
        (lockState[1] as LongArray)[0] = stamp
        var resetCache = ReflectionCache.encPayload(-847116261)
        if (resetCache == null) {
            val slot = (ViewConfiguration.getEdgeSlop() shr 16) + 19
            val marker = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
            val kind = Color.red(0) + 995
            val seed: Byte = 0
            val size: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeLabel(seed, size.toShort(), size.toInt(), name)
            resetCache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
        }
        (resetCache as Field).set(null, lockState)
        val value = this.value
        // branchSeed + 7 is stored modulo 128 into branchCounter. An odd sum throws
        // NullPointerException, and an even sum returns the value read before the check.
        val exit = branchSeed + 7
        branchCounter = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Destructuring accessor for key. It has the same shape as getKey, with stamp offset 4923 and
     * a seed built from a random number.
     */
    operator fun component1(): String {
        // branchSeed + 63 is stored modulo 128. An odd sum reads the field and then throws
        // NullPointerException, so only even sums reach the update.
        val entry = branchSeed + 63
        branchCounter = entry % 128
        if (entry % 2 != 0) {
            var cache = ReflectionCache.encPayload(-847116261)
            if (cache == null) {
                val slot = 19 - View.resolveSizeAndState(0, 0, 0)
                val marker = TextUtils.getOffsetBefore("", 0).toChar()
                val kind = ((Process.getThreadPriority(0) + 20) shr 6) + 995
                val seed: Byte = 0
                val size: Byte = seed
                val name = arrayOfNulls<Any>(1)
                decodeLabel(seed, size.toShort(), size.toInt(), name)
                cache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
            }
            val stored = (cache as Field).get(null) as Array<Any?>?
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        var cache = ReflectionCache.encPayload(-847116261)
        if (cache == null) {
            val slot = 19 - (ViewConfiguration.getScrollBarSize() shr 8)
            val marker = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
            val kind = (ViewConfiguration.getTouchSlop() shr 8) + 995
            val seed: Byte = 0
            val size: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeLabel(seed, size.toShort(), size.toInt(), name)
            cache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
        }
        val stored = (cache as Field).get(null) as Array<Any?>?
        var current = 0L
        var state: Array<Any?>? = null
        run lock@{
            if (stored != null) {
                val expiry = (stored[1] as LongArray)[0]
                current = (MethodTable.entries[0] as Method).invoke(null) as Long
                if (expiry > current) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    stamps[0] = (stored[1] as LongArray)[0]
                    // Random().nextInt(462380755) returns 0 to 462380754, so this seed differs
                    // from call to call even on one thread.
                    val nextInt = Random().nextInt(462380755)
                    val mixed = 817329624 +
                            ((nextInt.inv() or 0xf5e5e51).inv() or 0xd080208c.toInt()) * 529 +
                            ((nextInt or 0xf5e5e51).inv() or 0xd5cc268d.toInt()) * 529 - 1976658019
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                    return@lock
                }
            }
            val fetchStep = branchSeed + 11
            branchCounter = fetchStep % 128
            try {
                val args = arrayOf<Any?>(-1976658019)
                val bytes = encodedNameBytes!!
                val classLastIndex = (bytes[11] + 1).toByte()
                val classBase = bytes[37]
                // 223 and 0x3bd is 157, the class-name offset used only here in component1.
                val classOffset = (nameOffsetKey and 0x3bd).toShort()
                val className = arrayOfNulls<Any>(1)
                decodeIdentifier(classLastIndex.toInt(), classBase, classOffset.toInt(), className)
                val target = Class.forName(className[0] as String)
                val methodLastIndex = bytes[86]
                val methodBase = bytes[5]
                // The method-name offset is bytes[3] + 1, computed in Int and then narrowed to
                // Short. For example, a table byte of 127 gives 128.
                val methodOffset = (bytes[3] + 1).toShort()
                val methodName = arrayOfNulls<Any>(1)
                decodeIdentifier(methodLastIndex.toInt(), methodBase, methodOffset.toInt(), methodName)
                state = target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            current = (state!![1] as LongArray)[0]
        }
        val lockState = state!!
        // Offset 4923 for component1. The getKey and component1 offsets differ, so they move the
        // stamp differently even though they return the same field.
        val stamp = current + 4923L
        (lockState[1] as LongArray)[0] = stamp
        var resetCache = ReflectionCache.encPayload(-847116261)
        if (resetCache == null) {
            val slot = TextUtils.indexOf("", "", 0, 0) + 19
            val marker = KeyEvent.getDeadChar(0, 0).toChar()
            val kind = 995 - Drawable.resolveOpacity(0, 0)
            val seed: Byte = 0
            val size: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeLabel(seed, size.toShort(), size.toInt(), name)
            resetCache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
        }
        (resetCache as Field).set(null, lockState)
        return key
    }

    /**
     * Destructuring accessor for value. It mirrors getValue with stamp offset 4865, the smallest
     * shift in this class.
     */
    operator fun component2(): String {
        val entry = branchSeed + 51
        branchCounter = entry % 128
        var cache = ReflectionCache.encPayload(-847116261)
        if (cache == null) {
            val slot = 19 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val maxVolume = AudioTrack.getMaxVolume()
            val marker = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
            val kind = Color.argb(0, 0, 0, 0) + 995
            val seed: Byte = 0
            val size: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeLabel(seed, size.toShort(), size.toInt(), name)
            cache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
        }
        val stored = (cache as Field).get(null) as Array<Any?>?
        var current = 0L
        var state: Array<Any?>? = null
        run lock@{
            if (stored != null) {
                // The parity of branchSeed + 5 picks the comparison source. An odd sum calls
                // MethodTable.entries[1] with one null argument, and an even sum calls entries[0]
                // with none, like the other members.
                val step = branchSeed + 5
                branchCounter = step % 128
                val expired: Boolean
                if (step % 2 != 0) {
                    val expiry = (stored[0] as LongArray)[1]
                    current = (MethodTable.entries[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                    expired = expiry <= current
                } else {
                    val expiry = (stored[1] as LongArray)[0]
                    current = (MethodTable.entries[0] as Method).invoke(null) as Long
                    expired = expiry <= current
                }
                if (!expired) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    stamps[0] = (stored[1] as LongArray)[0]
                    // The process id and its complement are both masked and weighted by 333 before
                    // the xorshift steps. For a given process, this seed is the same on every
                    // call.
                    val myPid = Process.myPid()
                    val inverted = myPid.inv()
                    val mixed = 148299741 +
                            ((0xfed121de.toInt() or inverted).inv() or (myPid or 0x386359a2).inv()) * 333 +
                            ((myPid or 0xfed121de.toInt()).inv() or (inverted or 0x386359a2).inv()) * 333 -
                            996936782
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                    return@lock
                }
            }
            try {
                val args = arrayOf<Any?>(-996936782)
                val bytes = encodedNameBytes!!
                val classLastIndex = (bytes[11] + 1).toByte()
                val classBase = bytes[37]
                val className = arrayOfNulls<Any>(1)
                decodeIdentifier(
                    classLastIndex.toInt(), classBase,
                    (classBase.toInt() or 0x68).toShort().toInt(), className
                )
                val target = Class.forName(className[0] as String)
                val methodLastIndex = bytes[86]
                val methodBase = (-bytes[13]).toByte()
                val methodOffset = (nameOffsetKey and 0x3f1).toShort()
                val methodName = arrayOfNulls<Any>(1)
                decodeIdentifier(methodLastIndex.toInt(), methodBase, methodOffset.toInt(), methodName)
                state = target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            current = (state!![1] as LongArray)[0]
        }
        val lockState = state!!
        // Offset 4865 for component2.
        val stamp = current + 4865L
        (lockState[1] as LongArray)[0] = stamp
        var resetCache = ReflectionCache.encPayload(-847116261)
        if (resetCache == null) {
            val minVolume = AudioTrack.getMinVolume()
            val slot = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 19
            val marker = TextUtils.getOffsetAfter("", 0).toChar()
            val kind = TextUtils.indexOf("", "") + 995
            val seed: Byte = 0
            val size: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeLabel(seed, size.toShort(), size.toInt(), name)
            resetCache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
        }
        (resetCache as Field).set(null, lockState)
        val value = this.value
        // branchSeed + 67 is stored modulo 128 and checked for parity before value is returned. An
        // odd sum reaches an integer division by zero, which throws ArithmeticException.
        val exit = branchSeed + 67
        branchCounter = exit % 128
        if (exit % 2 != 0) {
            val fault = 47 / 0
        }
        return value
    }

    /**
     * Builds a new pair from the arguments after the shared update. The new instance's constructor
     * runs the update again, so one copy call advances the stored state twice.
     */
    fun copy(key: String, value: String): DeviceParameterKVP {
        val entry = branchSeed + 53
        branchCounter = entry % 128
        var cache = ReflectionCache.encPayload(-847116261)
        if (cache == null) {
            // getPackedPositionForChild(0, 0) sets the child flag in the top bit, so the result is
            // negative and 996 - 1 gives kind 995.
            val slot = (ViewConfiguration.getLongPressTimeout() shr 16) + 19
            val marker = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val kind = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 996
            val seed: Byte = 0
            val size: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeLabel(seed, size.toShort(), size.toInt(), name)
            cache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
        }
        val stored = (cache as Field).get(null) as Array<Any?>?
        var current = 0L
        var state: Array<Any?>? = null
        run lock@{
            if (stored != null) {
                val expiry = (stored[1] as LongArray)[0]
                current = (MethodTable.entries[0] as Method).invoke(null) as Long
                if (expiry > current) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    stamps[0] = (stored[1] as LongArray)[0]
                    // Random().nextInt(479852049) gives 0 to 479852048, masked and weighted by
                    // ±566 before the xorshift steps.
                    val nextInt = Random().nextInt(479852049)
                    val mixed = ((0xd3b0a335.toInt() or nextInt).inv() or 0x200d0402) * -566 + 374936623 +
                            (nextInt or 0xf3bda737.toInt()).inv() * 566 - 1075244937
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                    return@lock
                }
            }
            val fetchStep = branchSeed + 75
            branchCounter = fetchStep % 128
            try {
                val args = arrayOf<Any?>(-1075244937)
                val bytes = encodedNameBytes!!
                val classSeed = bytes[29]
                val classBase = bytes[37]
                val className = arrayOfNulls<Any>(1)
                // The negated classSeed serves as both the last index and the offset. For example,
                // a table byte of -5 gives last index 5 and offset 5, so reading starts at index
                // 300.
                decodeIdentifier(
                    (-classSeed).toByte().toInt(), classBase,
                    (-classSeed).toShort().toInt(), className
                )
                val target = Class.forName(className[0] as String)
                val methodLastIndex = bytes[86]
                val methodBase = (-bytes[13]).toByte()
                val methodOffset = (nameOffsetKey and 0x3f1).toShort()
                val methodName = arrayOfNulls<Any>(1)
                decodeIdentifier(methodLastIndex.toInt(), methodBase, methodOffset.toInt(), methodName)
                state = target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            current = (state!![1] as LongArray)[0]
        }
        val lockState = state!!
        // Offset 4984 for copy. The constructor called next adds its own 4961 on top of whatever
        // current it finds.
        val stamp = current + 4984L
        (lockState[1] as LongArray)[0] = stamp
        var resetCache = ReflectionCache.encPayload(-847116261)
        if (resetCache == null) {
            val slot = TextUtils.lastIndexOf("", '0', 0, 0) + 20
            val marker = TextUtils.getCapsMode("", 0, 0).toChar()
            val kind = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 995
            val seed: Byte = 0
            val size: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeLabel(seed, size.toShort(), size.toInt(), name)
            resetCache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
        }
        (resetCache as Field).set(null, lockState)
        // The constructor repeats the whole state sequence, so it reads the state just written
        // rather than the one this method started with.
        val kvp = DeviceParameterKVP(key, value)
        // branchCounter + 57 goes into branchSeed. An even sum throws NullPointerException instead
        // of returning the new instance.
        val exit = branchCounter + 57
        branchSeed = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return kvp
    }

    /**
     * Returns text built from key and value after the shared update with stamp offset 4919.
     */
    override fun toString(): String {
        val entry = branchSeed + 33
        branchCounter = entry % 128
        var cache = ReflectionCache.encPayload(-847116261)
        if (cache == null) {
            val slot = 19 - ExpandableListView.getPackedPositionGroup(0L)
            val marker = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val complexToFloat = TypedValue.complexToFloat(0)
            val kind = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 995
            val seed: Byte = 0
            val size: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeLabel(seed, size.toShort(), size.toInt(), name)
            cache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
        }
        val stored = (cache as Field).get(null) as Array<Any?>?
        var current = 0L
        var state: Array<Any?>? = null
        run lock@{
            if (stored != null) {
                val expiry = (stored[1] as LongArray)[0]
                current = (MethodTable.entries[0] as Method).invoke(null) as Long
                if (expiry > current) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    stamps[0] = (stored[1] as LongArray)[0]
                    // Seed from System.identityHashCode(this), so it stays stable for one instance
                    // and usually differs between instances.
                    val inverted = (System.identityHashCode(this) or 0x16b13df8).inv()
                    val mixed = (0x14110430 or inverted) * -196 - 1813172381 +
                            (inverted or 0x2a039c8) * 196 + 1866635795
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                    return@lock
                }
            }
            val fetchStep = branchCounter + 75
            branchSeed = fetchStep % 128
            try {
                val args = arrayOf<Any?>(1866635795)
                // View.getDefaultSize(0, 0) returns the given size 0 for an unspecified measure
                // spec, so 69 chars of the decodeText output are kept as the class name.
                val classNameLength = 69 - View.getDefaultSize(0, 0)
                val className = arrayOfNulls<Any>(1)
                // toString and hashCode take the class name from decodeText, while the other
                // members use decodeIdentifier.
                decodeText("", classNameLength, className)
                // intern returns the pooled instance of the string. Class.forName resolves the
                // same class either way.
                val target = Class.forName((className[0] as String).intern())
                val bytes = encodedNameBytes!!
                val methodLastIndex = bytes[86]
                val methodBase = bytes[76]
                val methodName = arrayOfNulls<Any>(1)
                decodeIdentifier(
                    methodLastIndex.toInt(), methodBase,
                    (methodBase.toInt() or 0x102).toShort().toInt(), methodName
                )
                state = target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            current = (state!![1] as LongArray)[0]
            // branchSeed + 25 goes into branchCounter only on the fetch path, after the fetched
            // stamp is taken.
            val tail = branchSeed + 25
            branchCounter = tail % 128
        }
        val lockState = state!!
        // Offset 4919 for toString.
        val stamp = current + 4919L
        (lockState[1] as LongArray)[0] = stamp
        var resetCache = ReflectionCache.encPayload(-847116261)
        if (resetCache == null) {
            val uptimeMillis = SystemClock.uptimeMillis()
            val slot = 20 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val marker = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
            val kind = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 995
            val seed: Byte = 0
            val size: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeLabel(seed, size.toShort(), size.toInt(), name)
            resetCache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
        }
        (resetCache as Field).set(null, lockState)
        // The returned text is built from key followed by value.
        return "" + key + "" + value + ""
    }

    /**
     * Combines key.hashCode() and value.hashCode() after the shared update with stamp offset 4953.
     * The key multiplier is worked out from the state seed.
     */
    override fun hashCode(): Int {
        val entry = branchSeed + 35
        branchCounter = entry % 128
        var cache = ReflectionCache.encPayload(-847116261)
        if (cache == null) {
            val slot = 19 - (ViewConfiguration.getTapTimeout() shr 16)
            val marker = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
            val kind = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 995
            val seed: Byte = 0
            val size: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeLabel(seed, size.toShort(), size.toInt(), name)
            cache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
        }
        val stored = (cache as Field).get(null) as Array<Any?>?
        var current = 0L
        var state: Array<Any?>? = null
        run lock@{
            if (stored != null) {
                // branchCounter + 115 goes into branchSeed. Both parity branches read slot 1 with
                // entries[0], so the parity only affects the counter.
                val step = branchCounter + 115
                branchSeed = step % 128
                val expired: Boolean
                if (step % 2 == 0) {
                    val expiry = (stored[1] as LongArray)[0]
                    current = (MethodTable.entries[0] as Method).invoke(null) as Long
                    expired = expiry <= current
                } else {
                    val expiry = (stored[1] as LongArray)[0]
                    current = (MethodTable.entries[0] as Method).invoke(null) as Long
                    expired = expiry <= current
                }
                if (!expired) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    stamps[0] = (stored[1] as LongArray)[0]
                    val inverted = System.identityHashCode(this).inv()
                    // masked is reused in two places in the mix, with weights 764 and 764 around a
                    // -1528 term, before the xorshift steps.
                    val masked = (0x2f63dc4d or inverted).inv()
                    val mixed = -488258241 + (masked or 0xa2e5b76) * 764 +
                            ((inverted or 0xa2e5b76).inv() or 0x25418409) * -1528 +
                            (0x254d873b or masked) * 764 + 476252523
                    val shifted = mixed xor (mixed shl 13)
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    // The counter update on the reuse path happens after the seed is stored and
                    // before the early exit.
                    val tail = branchCounter + 59
                    branchSeed = tail % 128
                    state = fresh
                    return@lock
                }
            }
            try {
                val args = arrayOf<Any?>(476252523)
                // getMinimumFlingVelocity() shifted right by 16 is 0 for velocities under 65536,
                // so 49 decoded chars form the class name.
                val classNameLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 49
                val className = arrayOfNulls<Any>(1)
                decodeText("", classNameLength, className)
                val target = Class.forName((className[0] as String).intern())
                val bytes = encodedNameBytes!!
                val methodLastIndex = bytes[86]
                val methodBase = bytes[5]
                val methodOffset = (bytes[3] + 1).toShort()
                val methodName = arrayOfNulls<Any>(1)
                decodeIdentifier(methodLastIndex.toInt(), methodBase, methodOffset.toInt(), methodName)
                state = target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            current = (state!![1] as LongArray)[0]
        }
        val lockState = state!!
        // Offset 4953 for hashCode.
        val stamp = current + 4953L
        (lockState[1] as LongArray)[0] = stamp
        var resetCache = ReflectionCache.encPayload(-847116261)
        if (resetCache == null) {
            val slot = 19 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val marker = KeyEvent.getDeadChar(0, 0).toChar()
            val kind = TextUtils.lastIndexOf("", '0') + 996
            val seed: Byte = 0
            val size: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeLabel(seed, size.toShort(), size.toInt(), name)
            resetCache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
        }
        (resetCache as Field).set(null, lockState)
        val keyHash = key.hashCode()
        // Opaque arithmetic on the lock seed that yields the hash multiplier
        val seed = (lockState[0] as IntArray)[0]
        val product = seed * seed - (-(1191368988 * seed)).inv() - 1 - (-(seed * 1218131184)).inv() - 1
        val masked = ((product or 0xafe55424.toInt()) shl 1) - (0xafe55424.toInt() xor product)
        val high16 = masked shr 16
        // Each carry term divides a shifted value by a power of two (65536, 8192 or 131072), and
        // Kotlin Int division truncates toward zero.
        val carry16 = (((high16 or 0xfffe0001.toInt()) shl 1) - (high16 xor 0xfffe0001.toInt())) / 65536
        val high19 = masked shr 19
        val carry19 = ((high19 xor 0xffffc001.toInt()) + ((high19 and 0x3ffe.inv()) shl 1)) / 8192
        val folded = -((masked - ((((carry16 or 1) shl 1) - (carry16 xor 1))).inv() - 1) xor
                (((carry19 or 1) shl 1) - (carry19 xor 1))) + 6
        val high15 = folded shr 15
        val carry15 = ((high15 and 0x3fffe.inv()) + (high15 or 0xfffc0001.toInt())) / 131072
        val odd = (carry15 and 1) + (carry15 or 1)
        // 180792 is 972 × 186, so when the masked seed expression is 1 the key hash is multiplied
        // by 186 before value.hashCode() is added. Int overflow wraps silently.
        return keyHash * (180792 / ((folded and -((odd xor 1) + ((odd and 1) shl 1))) * 972)) + value.hashCode()
    }

    /**
     * Structural equality on key and value. It runs only after the shared update with stamp offset
     * 5001, so even comparing an instance with itself changes the stored state.
     */
    override fun equals(other: Any?): Boolean {
        var cache = ReflectionCache.encPayload(-847116261)
        if (cache == null) {
            val slot = Color.red(0) + 19
            val marker = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
            val kind = TextUtils.getCapsMode("", 0, 0) + 995
            val seed: Byte = 0
            val size: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeLabel(seed, size.toShort(), size.toInt(), name)
            cache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
        }
        val stored = (cache as Field).get(null) as Array<Any?>?
        var current = 0L
        var state: Array<Any?>? = null
        run lock@{
            if (stored != null) {
                // The parity of branchSeed + 77 picks between two reads of the stored stamp and
                // two ways of invoking entries[0]. The even branch matches the other members.
                val step = branchSeed + 77
                branchCounter = step % 128
                val expired: Boolean
                if (step % 2 != 0) {
                    val expiry = (stored[1] as LongArray)[1]
                    current = (MethodTable.entries[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                    expired = expiry <= current
                } else {
                    val expiry = (stored[1] as LongArray)[0]
                    current = (MethodTable.entries[0] as Method).invoke(null) as Long
                    expired = expiry <= current
                }
                if (!expired) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    stamps[0] = (stored[1] as LongArray)[0]
                    // Random().nextInt(244800679) feeds both the value and its complement into the
                    // weighted mix.
                    val nextInt = Random().nextInt(244800679)
                    val inverted = nextInt.inv()
                    val masked = (nextInt or 0x190fc23d).inv()
                    val mixed = 1519281163 +
                            ((0xfffdbffb.toInt() or inverted).inv() or (0x20827586 or nextInt).inv()) * 520 +
                            ((0xdf7d8a79.toInt() or inverted).inv() or masked) * -1040 +
                            (masked or ((inverted or 0xe6f03dc2.toInt()).inv() or 0x20803582)) * 520 +
                            1296630853
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                    return@lock
                }
            }
            try {
                val args = arrayOf<Any?>(1296630853)
                val bytes = encodedNameBytes!!
                val classLastIndex = (bytes[2] + 1).toByte()
                val classBase = bytes[37]
                val className = arrayOfNulls<Any>(1)
                // Same class-name decode as the constructor: offset 301 starts reading at table
                // index 4.
                decodeIdentifier(classLastIndex.toInt(), classBase, 301, className)
                val target = Class.forName(className[0] as String)
                val methodLastIndex = bytes[86]
                val methodBase = bytes[76]
                val methodName = arrayOfNulls<Any>(1)
                decodeIdentifier(
                    methodLastIndex.toInt(), methodBase,
                    (methodBase.toInt() or 0x102).toShort().toInt(), methodName
                )
                state = target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            current = (state!![1] as LongArray)[0]
            // branchCounter + 67 goes into branchSeed only when the state was fetched.
            val tail = branchCounter + 67
            branchSeed = tail % 128
        }
        val lockState = state!!
        // Offset 5001 for equals.
        val stamp = current + 5001L
        (lockState[1] as LongArray)[0] = stamp
        var resetCache = ReflectionCache.encPayload(-847116261)
        if (resetCache == null) {
            val slot = (ViewConfiguration.getFadingEdgeLength() shr 16) + 19
            val marker = Color.green(0).toChar()
            val kind = ((Process.getThreadPriority(0) + 20) shr 6) + 995
            val seed: Byte = 0
            val size: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeLabel(seed, size.toShort(), size.toInt(), name)
            resetCache = ReflectionCache.create(slot, marker, kind, 1764043700, false, name[0] as String, null)
        }
        (resetCache as Field).set(null, lockState)
        // The identity and type checks come after the state update, so every call, matching or
        // not, advances the shared stamp.
        if (this === other) {
            return true
        }
        if (other !is DeviceParameterKVP) {
            return false
        }
        val kvp = other
        // On a key mismatch the method returns the result of the seed expression instead of a
        // literal. Kotlin's != on String calls equals, so the comparison is by content.
        if (key != kvp.key) {
            // Opaque arithmetic on the lock seed that evaluates to false
            val seed = (lockState[0] as IntArray)[0]
            val square = seed * seed
            val scaled = -(1245153267 * seed)
            val combined = ((square or scaled) shl 1) - (square xor scaled) - (-(seed * 1240475671)).inv() - 1
            val masked = ((combined or 0xab067019.toInt()) shl 1) - (0xab067019.toInt() xor combined)
            val high26 = masked shr 26
            val carry26 = ((high26 and 0x7e.inv()) + (high26 or 0xffffff81.toInt())) / 64
            val doubled = ((carry26 or 1) shl 1) - (carry26 xor 1)
            val high18 = masked shr 18
            val carry18 = (((high18 or 0xffff8001.toInt()) shl 1) - (high18 xor 0xffff8001.toInt())) / 16384
            val folded = -(((carry18 xor 1) + ((carry18 and 1) shl 1)) xor ((masked and doubled) + (doubled or masked)))
            val shifted = (folded and 6) + (folded or 6)
            val high15 = shifted shr 15
            val carry15 = ((high15 and 0x3fffe.inv()) + (high15 or 0xfffc0001.toInt())) / 131072
            val odd = (carry15 and 1) + (carry15 or 1)
            return ((0 / ((-((odd xor 1) + ((odd and 1) shl 1)) and shifted) * 833)) and 1) != 0
        }
        // This check is reached only when the keys are equal. Value is compared by content the
        // same way.
        if (value != kvp.value) {
            return false
        }
        return true
    }

    companion object {
        /**
         * Static helper in the shape of Kotlin's default-argument bridge. Bit 0 of mask replaces
         * key with kvp.key, and a mask bit derived from the seed decides whether value is replaced
         * with kvp.value. kvp.copy then builds the result. It runs the shared update first with
         * stamp offset 5028.
         */
        @JvmStatic
        fun `copy$default`(
            kvp: DeviceParameterKVP,
            key: String?,
            value: String?,
            mask: Int,
            marker: Any?
        ): DeviceParameterKVP {
            var cache = ReflectionCache.encPayload(-847116261)
            if (cache == null) {
                val slot = 19 - Gravity.getAbsoluteGravity(0, 0)
                val uptimeMillis = SystemClock.uptimeMillis()
                val kindMarker = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                val kind = 994 - TextUtils.lastIndexOf("", '0')
                val seed: Byte = 0
                val size: Byte = seed
                val name = arrayOfNulls<Any>(1)
                decodeLabel(seed, size.toShort(), size.toInt(), name)
                cache = ReflectionCache.create(slot, kindMarker, kind, 1764043700, false, name[0] as String, null)
            }
            val stored = (cache as Field).get(null) as Array<Any?>?
            var current = 0L
            var state: Array<Any?>? = null
            run lock@{
                if (stored != null) {
                    val step = branchSeed + 9
                    branchCounter = step % 128
                    val expiry = (stored[1] as LongArray)[0]
                    current = (MethodTable.entries[0] as Method).invoke(null) as Long
                    if (expiry > current) {
                        val fresh = arrayOfNulls<Any>(2)
                        val seeds = IntArray(1)
                        fresh[0] = seeds
                        val stamps = LongArray(1)
                        fresh[1] = stamps
                        stamps[0] = (stored[1] as LongArray)[0]
                        // The seed here is mixed from the mask argument, so the same mask always
                        // yields the same seed on the reuse path.
                        val inverted = (mask or 0x2d6cdba5).inv()
                        val mixed = (0x214883a1 or inverted) * -196 + 1766038519 +
                                (0xc245804 or inverted) * 196 - 395292210
                        val shifted = (mixed shl 13) xor mixed
                        val folded = shifted xor (shifted ushr 17)
                        seeds[0] = folded xor (folded shl 5)
                        state = fresh
                        return@lock
                    }
                }
                try {
                    val args = arrayOf<Any?>(-395292210)
                    val bytes = encodedNameBytes!!
                    // The negated table byte gives the last index, and bytes[86] doubles as the
                    // class-name offset.
                    val classLastIndex = (-bytes[29]).toByte()
                    val classBase = bytes[37]
                    val classOffset = bytes[86].toShort()
                    val className = arrayOfNulls<Any>(1)
                    decodeIdentifier(classLastIndex.toInt(), classBase, classOffset.toInt(), className)
                    val target = Class.forName(className[0] as String)
                    val methodLastIndex = bytes[86]
                    val methodBase = bytes[76]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeIdentifier(
                        methodLastIndex.toInt(), methodBase,
                        (methodBase.toInt() or 0x102).toShort().toInt(), methodName
                    )
                    state = target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *args) as Array<Any?>
                } catch (thrown: Throwable) {
                    val cause = thrown.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw thrown
                }
                current = (state!![1] as LongArray)[0]
            }
            val lockState = state!!
            // Offset 5028 for copy$default. kvp.copy then adds 4984, and the constructor adds
            // 4961, each from the current it finds.
            val stamp = current + 5028L
            (lockState[1] as LongArray)[0] = stamp
            var resetCache = ReflectionCache.encPayload(-847116261)
            if (resetCache == null) {
                val slot = 19 - Color.argb(0, 0, 0, 0)
                val kindMarker = TextUtils.indexOf("", "").toChar()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val kind = 996 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                val seed: Byte = 0
                val size: Byte = seed
                val name = arrayOfNulls<Any>(1)
                decodeLabel(seed, size.toShort(), size.toInt(), name)
                resetCache = ReflectionCache.create(slot, kindMarker, kind, 1764043700, false, name[0] as String, null)
            }
            (resetCache as Field).set(null, lockState)
            val resolvedKey: String?
            if ((mask and 1) != 0) {
                val step = branchSeed + 35
                branchCounter = step % 128
                if (step % 2 != 0) {
                    resolvedKey = kvp.key
                    val fault = 60 / 0
                } else {
                    resolvedKey = kvp.key
                }
            } else {
                resolvedKey = key
            }
            // Opaque arithmetic on the lock seed that yields the mask bit of the value
            val seed = (lockState[0] as IntArray)[0]
            val square = seed * seed
            val scaled = -(374545629 * seed)
            val combined = ((square or scaled) shl 1) - (square xor scaled)
            val offset = -(seed * 334628213)
            val mixed = (combined xor offset) + ((offset and combined) shl 1) - 1691125615
            val high28 = mixed shr 28
            val carry28 = ((high28 xor 0xffffffe1.toInt()) + ((high28 and 0x1e.inv()) shl 1)) / 16
            val odd28 = (carry28 and 1) + (carry28 or 1)
            val high18 = mixed shr 18
            val folded = -(((((mixed or odd28) shl 1) - (odd28 xor mixed))) xor
                    (((high18 and 0x7ffe.inv()) + (high18 or 0xffff8001.toInt())) / 16384 + 1)) + 8
            val foldedHigh18 = folded shr 18
            val carry18 = ((foldedHigh18 and 0x7ffe.inv()) + (foldedHigh18 or 0xffff8001.toInt())) / 16384 + 1
            val resolvedValue: String?
            if ((mask and (208 / ((folded and -((carry18 and 1) + (carry18 or 1))) * 13))) != 0) {
                // branchCounter + 87 goes into branchSeed. An even sum reaches a division by zero
                // after kvp.value is taken, and an odd sum keeps kvp.value.
                val step = branchCounter + 87
                branchSeed = step % 128
                val stepParity = step % 2
                resolvedValue = kvp.value
                if (stepParity == 0) {
                    val fault = 97 / 0
                }
            } else {
                resolvedValue = value
            }
            // Both strings are asserted non-null before delegating, so a null key or value
            // reaching here without its mask bit throws NullPointerException. kvp.copy then
            // repeats the state update and constructs the result.
            return kvp.copy(resolvedKey!!, resolvedValue!!)
        }
    }
}
