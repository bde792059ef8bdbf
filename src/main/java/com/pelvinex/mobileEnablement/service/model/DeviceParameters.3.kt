package com.pelvinex.mobileEnablement.service.model

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.protection.runtime.reflect.MethodTable
import com.protection.runtime.reflect.ReflectionCache

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Each accessor returns one of these four strings unchanged; the shared state work around it never
 * alters them.
 */
class DeviceParameters(
    private val appHostName: String,
    private val appHostManufacturer: String,
    private val appHost: String,
    private val appHostVersion: String
) {

    /**
     * Shared by every instance and updated without synchronization. flowState and flowCounter
     * start at 0, only get a positive constant added and are reduced modulo 128, so they stay in
     * 0..127.
     */
    companion object {
        private var byteTable: ByteArray? = null
        private var flowState: Int = 0
        private var flowCounter: Int = 0
        private var keyChars: CharArray? = null
        private var dataChars: CharArray? = null
    }

    // Each accessor renews the shared state record held in a reflected static field before returning its value.
    fun component6(): String {
        val remainder = 2 % 2
        // All four accessors read and write the static field under the same lookup id, so a record
        // renewed by one accessor is the one the next accessor sees.
        var fieldRef = ReflectionCache.lookup(-847116261)
        if (fieldRef == null) {
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // These arguments come out the same on every call. complexToFraction(0, 0f, 0f) is 0,
            // giving 19, and lastIndexOf on an empty string is -1, giving 995. The other blocks
            // reach the same 19 and 995 through different calls.
            val keyOffset = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 19
            val keyChar = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
            val keyLength = TextUtils.lastIndexOf("", '0', 0, 0) + 996
            val first: Byte = 0
            val second: Byte = first
            val nameHolder = arrayOfNulls<Any>(1)
            decodeShorts(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), nameHolder)
            fieldRef = ReflectionCache.resolve(keyOffset, keyChar, keyLength, 1764043700, false, nameHolder[0] as String, null)
        }
        // The field is static, so get(null) needs no receiver. A null result means no record
        // exists yet and forces the factory path below.
        val stored = (fieldRef as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var state: Array<Any?>? = null
        run refresh@{
            if (stored != null) {
                val step = flowCounter + 47
                flowState = step % 128
                val parity = step % 2
                // stored[1] holds a one-element LongArray. The record is reused only while this
                // stamp is still ahead of the value returned by methods[0].
                val expiry = (stored[1] as LongArray)[0]
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > longValue) {
                    // A new array is built rather than editing stored in place, so the previous
                    // record stays untouched until set(null, state) at the end replaces it.
                    val fresh = arrayOfNulls<Any>(2)
                    state = fresh
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    val previous = (stored[1] as LongArray)[0]
                    // The old stamp is only a placeholder; it is overwritten by longValue plus the
                    // renewal step after the block.
                    stamps[0] = previous
                    val totalMemory = Runtime.getRuntime().totalMemory().toInt()
                    val inverted = totalMemory.inv()
                    val mixed = -1357462717 + (((0x1ff67f26 or totalMemory).inv()) or 0x199bb89d) * 672 +
                            (((totalMemory or 0x199bb89d).inv()) or ((0xe00980d9.toInt() or inverted).inv())) * -672 +
                            (((0xe6644762.toInt() or inverted).inv()) or 0x98099) * 672 - 199915123
                    // One xorshift step with shifts 13, 17 and 5 spreads the mixed seed across all
                    // 32 bits. Overflow in the multiplications above simply wraps, as Int
                    // arithmetic does.
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    return@refresh
                }
            }
            // Reached when there is no stored record or its stamp is not ahead of the current
            // reading.
            val next = flowState + 97
            flowCounter = next % 128
            val nextParity = next % 2
            try {
                val args = arrayOf<Any?>(-199915123)
                val keyOffset = 69 - (ViewConfiguration.getEdgeSlop() shr 16)
                val keyChar = (-16738915 - Color.rgb(0, 0, 0)).toChar()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val keyLength = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1
                val classHolder = arrayOfNulls<Any>(1)
                decodeChars(keyOffset, keyChar, keyLength, classHolder)
                val cls = Class.forName((classHolder[0] as String).intern())
                // byteTable must be filled before this path runs. If it is still null, the !!
                // throws NullPointerException, which has no cause and is rethrown unchanged by the
                // catch below.
                val table = byteTable!!
                val first = table[16]
                val second = table[47]
                val methodHolder = arrayOfNulls<Any>(1)
                decodeBytes(first.toInt(), second.toShort(), (second.toInt() or 0x13d).toShort().toInt(), methodHolder)
                // The factory method is looked up by name with a single int parameter and called
                // statically with the constant in args.
                state = cls.getMethod(methodHolder[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (thrown: Throwable) {
                // Method.invoke wraps anything the callee throws in InvocationTargetException.
                // Rethrowing the cause lets callers see the callee's own exception, and a failure
                // with no cause is rethrown as is.
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            // Here longValue is the factory record's own stamp, so the new expiry counts from that
            // stamp. On the reuse path it counts from the reading of methods[0] instead; a reading
            // of 1000 there gives an expiry of 6015.
            longValue = (state!![1] as LongArray)[0]
            val after = flowCounter + 67
            flowState = after % 128
            val afterParity = after % 2
        }
        val renewed = longValue + 5015L
        (state!![1] as LongArray)[0] = renewed
        // The field is looked up again rather than reusing fieldRef. The arguments again come out
        // as 19, 0 and 995; for example, getMirror('0') is '0', code 48, minus 29 gives 19.
        var storeRef = ReflectionCache.lookup(-847116261)
        if (storeRef == null) {
            val keyOffset = AndroidCharacter.getMirror('0').code - 29
            val keyChar = (TextUtils.indexOf("", '0') + 1).toChar()
            val keyLength = 994 - TextUtils.lastIndexOf("", '0')
            val first: Byte = 0
            val second: Byte = first
            val nameHolder = arrayOfNulls<Any>(1)
            decodeShorts(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), nameHolder)
            storeRef = ReflectionCache.resolve(keyOffset, keyChar, keyLength, 1764043700, false, nameHolder[0] as String, null)
        }
        (storeRef as Field).set(null, state)
        // The returned string does not depend on the state work above.
        return appHostName
    }

    fun component7(): String {
        val remainder = 2 % 2
        var fieldRef = ReflectionCache.lookup(-847116261)
        if (fieldRef == null) {
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val keyOffset = 19 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val keyChar = (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
            val keyLength = TextUtils.indexOf("", '0', 0, 0) + 996
            val first: Byte = 0
            val second: Byte = first
            val nameHolder = arrayOfNulls<Any>(1)
            decodeShorts(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), nameHolder)
            fieldRef = ReflectionCache.resolve(keyOffset, keyChar, keyLength, 1764043700, false, nameHolder[0] as String, null)
        }
        val stored = (fieldRef as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var state: Array<Any?>? = null
        run refresh@{
            run check@{
                if (stored != null) {
                    val step = flowCounter + 27
                    flowState = step % 128
                    // The parity of step picks which branch reads the stamp, so the branch taken
                    // follows flowCounter.
                    if (step % 2 != 0) {
                        val expiry = (stored[0] as LongArray)[0]
                        longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                        if (expiry <= longValue) {
                            return@check
                        }
                    } else {
                        val expiry = (stored[1] as LongArray)[0]
                        longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                        if (expiry <= longValue) {
                            return@check
                        }
                    }
                    val fresh = arrayOfNulls<Any>(2)
                    state = fresh
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    val previous = (stored[1] as LongArray)[0]
                    stamps[0] = previous
                    // The seed here comes from the identity hash of this instance rather than from
                    // memory size, so it varies with the instance.
                    val identityHashCode = System.identityHashCode(this)
                    val masked = ((0xe6044d6a.toInt() or identityHashCode).inv()) or 0x19928004
                    val mixed = -1371132429 + masked * 992 +
                            (masked or ((identityHashCode.inv() or 0x1fffb7bf).inv())) * -496 +
                            (identityHashCode or 0x1f96852e) * 496 - 1562470525
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    return@refresh
                }
            }
            val next = flowState + 115
            flowCounter = next % 128
            val nextParity = next % 2
            try {
                val args = arrayOf<Any?>(-1562470525)
                val keyOffset = 49 - (KeyEvent.getMaxKeyCode() shr 16)
                val keyChar = (KeyEvent.normalizeMetaState(0) + 57987).toChar()
                val keyLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 69
                val classHolder = arrayOfNulls<Any>(1)
                decodeChars(keyOffset, keyChar, keyLength, classHolder)
                val cls = Class.forName((classHolder[0] as String).intern())
                val table = byteTable!!
                val first = table[150]
                val second = table[47]
                val methodHolder = arrayOfNulls<Any>(1)
                decodeBytes(first.toInt(), second.toShort(), (second.toInt() or 0x9c).toShort().toInt(), methodHolder)
                state = cls.getMethod(methodHolder[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            longValue = (state!![1] as LongArray)[0]
        }
        // Each accessor adds its own step (5015, 4997, 5035, 4971), so the stored expiry depends
        // on which accessor renewed the record last.
        val renewed = longValue + 4997L
        (state!![1] as LongArray)[0] = renewed
        var storeRef = ReflectionCache.lookup(-847116261)
        if (storeRef == null) {
            val keyOffset = TextUtils.getOffsetAfter("", 0) + 19
            val keyChar = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
            val keyLength = 995 - TextUtils.getTrimmedLength("")
            val first: Byte = 0
            val second: Byte = first
            val nameHolder = arrayOfNulls<Any>(1)
            decodeShorts(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), nameHolder)
            storeRef = ReflectionCache.resolve(keyOffset, keyChar, keyLength, 1764043700, false, nameHolder[0] as String, null)
        }
        (storeRef as Field).set(null, state)
        return appHostManufacturer
    }

    fun component8(): String {
        val remainder = 2 % 2
        // Unlike the other accessors, this one advances flowState on entry, before the record is
        // read.
        val entry = flowCounter + 47
        flowState = entry % 128
        val entryParity = entry % 2
        var fieldRef = ReflectionCache.lookup(-847116261)
        if (fieldRef == null) {
            val keyOffset = TextUtils.indexOf("", "", 0) + 19
            val keyChar = Color.alpha(0).toChar()
            val keyLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 995
            val first: Byte = 0
            val second: Byte = first
            val nameHolder = arrayOfNulls<Any>(1)
            decodeShorts(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), nameHolder)
            fieldRef = ReflectionCache.resolve(keyOffset, keyChar, keyLength, 1764043700, false, nameHolder[0] as String, null)
        }
        val stored = (fieldRef as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var state: Array<Any?>? = null
        run refresh@{
            run check@{
                if (stored != null) {
                    val step = flowCounter + 53
                    flowState = step % 128
                    if (step % 2 != 0) {
                        val expiry = (stored[1] as LongArray)[0]
                        longValue = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                        if (expiry <= longValue) {
                            return@check
                        }
                    } else {
                        val expiry = (stored[1] as LongArray)[0]
                        longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                        if (expiry <= longValue) {
                            return@check
                        }
                    }
                    val fresh = arrayOfNulls<Any>(2)
                    state = fresh
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    val previous = (stored[1] as LongArray)[0]
                    stamps[0] = previous
                    // uptimeMillis is truncated to Int before mixing, so only its low 32 bits
                    // affect the seed.
                    val uptime = SystemClock.uptimeMillis().toInt()
                    val masked = (0xf8b82b42.toInt() or uptime.inv()).inv()
                    val mixed = (0x30082302 or masked or ((0x747d4bd or uptime).inv())) * -338 - 1538232217 +
                            (((uptime or 0x374ff7bf).inv()) or masked) * 338 - 1876322082
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    return@refresh
                }
            }
            // This path advances flowState from flowCounter. component6, component7 and component9
            // instead advance flowCounter from flowState here.
            val next = flowCounter + 49
            flowState = next % 128
            val nextParity = next % 2
            try {
                val args = arrayOf<Any?>(-1876322082)
                val table = byteTable!!
                val first = table[21]
                val classHolder = arrayOfNulls<Any>(1)
                // Both the class name and the method name come from byteTable entries here. The
                // other accessors use decodeChars for the class name.
                decodeBytes(first.toInt(), (first.toInt() or 0x25).toByte().toShort(), 317, classHolder)
                val cls = Class.forName(classHolder[0] as String)
                val second = table[16]
                val third = table[47]
                val methodHolder = arrayOfNulls<Any>(1)
                decodeBytes(second.toInt(), third.toShort(), (third.toInt() or 0x13d).toShort().toInt(), methodHolder)
                state = cls.getMethod(methodHolder[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            longValue = (state!![1] as LongArray)[0]
        }
        val renewed = longValue + 5035L
        (state!![1] as LongArray)[0] = renewed
        var storeRef = ReflectionCache.lookup(-847116261)
        if (storeRef == null) {
            val keyOffset = 19 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val keyChar = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
            val keyLength = 995 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val first: Byte = 0
            val second: Byte = first
            val nameHolder = arrayOfNulls<Any>(1)
            decodeShorts(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), nameHolder)
            storeRef = ReflectionCache.resolve(keyOffset, keyChar, keyLength, 1764043700, false, nameHolder[0] as String, null)
        }
        (storeRef as Field).set(null, state)
        return appHost
    }

    fun component9(): String {
        val remainder = 2 % 2
        var fieldRef = ReflectionCache.lookup(-847116261)
        if (fieldRef == null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val keyOffset = 20 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val keyChar = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val keyLength = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 995
            val first: Byte = 0
            val second: Byte = first
            val nameHolder = arrayOfNulls<Any>(1)
            decodeShorts(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), nameHolder)
            fieldRef = ReflectionCache.resolve(keyOffset, keyChar, keyLength, 1764043700, false, nameHolder[0] as String, null)
        }
        val stored = (fieldRef as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var state: Array<Any?>? = null
        run refresh@{
            run check@{
                if (stored != null) {
                    val step = flowCounter + 11
                    flowState = step % 128
                    if (step % 2 != 0) {
                        val expiry = (stored[0] as LongArray)[0]
                        // The odd branch takes its reading from methods[1] instead of methods[0].
                        longValue = (MethodTable.methods[1] as Method).invoke(null) as Long
                        if (expiry <= longValue) {
                            return@check
                        }
                    } else {
                        val expiry = (stored[1] as LongArray)[0]
                        longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                        if (expiry <= longValue) {
                            return@check
                        }
                    }
                    val fresh = arrayOfNulls<Any>(2)
                    state = fresh
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    val previous = (stored[1] as LongArray)[0]
                    stamps[0] = previous
                    val identityHashCode = System.identityHashCode(this)
                    val inverted = identityHashCode.inv()
                    val mixed = (((0x4ee61c or inverted).inv()) or ((0xc61ee21f.toInt() or identityHashCode).inv()) or ((inverted or 0x39e11de0).inv())) * 959 +
                            1460817250 + (((identityHashCode or 0x39e11de0).inv()) or
                            (((inverted or 0xc61ee21f.toInt()).inv()) or ((0x4ee61c or identityHashCode).inv()))) * 959 - 784884748
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    return@refresh
                }
            }
            val next = flowState + 57
            flowCounter = next % 128
            val nextParity = next % 2
            try {
                val args = arrayOf<Any?>(-784884748)
                val table = byteTable!!
                val first = table[21]
                // Negating a byte widens it to Int first, and toByte() wraps the result back into
                // -128..127, so a table value of -128 stays -128.
                val second = (-table[262]).toByte()
                val third = table[47].toShort()
                val classHolder = arrayOfNulls<Any>(1)
                decodeBytes(first.toInt(), second.toShort(), third.toInt(), classHolder)
                val cls = Class.forName(classHolder[0] as String)
                val fourth = table[13]
                val fifth = table[47]
                val sixth = (-table[262]).toShort()
                val methodHolder = arrayOfNulls<Any>(1)
                decodeBytes(fourth.toInt(), fifth.toShort(), sixth.toInt(), methodHolder)
                state = cls.getMethod(methodHolder[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            longValue = (state!![1] as LongArray)[0]
            val after = flowCounter + 85
            flowState = after % 128
            val afterParity = after % 2
        }
        val renewed = longValue + 4971L
        (state!![1] as LongArray)[0] = renewed
        var storeRef = ReflectionCache.lookup(-847116261)
        if (storeRef == null) {
            val keyOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19
            val keyChar = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val keyLength = 996 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val first: Byte = 0
            val second: Byte = first
            val nameHolder = arrayOfNulls<Any>(1)
            decodeShorts(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), nameHolder)
            storeRef = ReflectionCache.resolve(keyOffset, keyChar, keyLength, 1764043700, false, nameHolder[0] as String, null)
        }
        (storeRef as Field).set(null, state)
        return appHostVersion
    }
}
