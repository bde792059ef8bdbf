/*
 * Holds an SDK type string and an encoded payload string as an immutable value, with data-class
 * style getters, destructuring, copy, equality, hashing and text form. The constructor and each
 * public member first refresh a two-slot state array kept in a static field that is reached
 * through ReflectionCache: slot 0 is an IntArray seed and slot 1 a LongArray timestamp. When the
 * stored timestamp is still ahead of the reading from the first MethodTable entry, a fresh array
 * with a newly mixed seed replaces it; otherwise a static method loaded by reflection supplies the
 * array. The timestamp is then advanced and written back before the member does its own work, and
 * several members feed the seed into arithmetic that sets a divisor or a substring start.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.model

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.runtime.support.CharCipherState
import com.runtime.support.reflection.MethodTable
import com.runtime.support.reflection.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Random
import kotlin.jvm.internal.Intrinsics

class ValidatePayloadRequest @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(sdkType: String, encPayload: String) {
    /**
     * Refreshes the shared state with a step of 5023, then uses the seed from that state to choose
     * which part of a built message names the parameter in the null check on encPayload.
     */
    init {
        // Finds the static field that holds the shared state array. The cache is asked first under
        // key -847116261 and resolve runs only when it returns null; every member uses this same
        // key for both its read and its write, so all of them share one field.
        var holder = ReflectionCache.get(-847116261)
        if (holder == null) {
            // getDoubleTapTimeout() shr 16 is 0 for any timeout below 65536, leaving offset at 19,
            // and makeMeasureSpec(0, 0) is 0, so key is the zero char; later lookups reach the
            // same offset and key through other platform calls.
            val offset = 19 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val key = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
            val length = KeyEvent.getModifierMetaStateMask().toByte() + 996
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            // decodeA hands back its result through name[0] rather than a return value; the string
            // left there is cast and passed to resolve as the field name.
            decodeA(seed, seedCopy.toInt(), seedCopy, name)
            holder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
        }
        // The field is static, so get(null) reads it; null means nothing has been stored yet and
        // leaves state null for the reflective path. A non-null value must be an array whose slot
        // 1 is a LongArray, or the casts below throw ClassCastException.
        val stored = (holder as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // Slot 1 holds the timestamp at element 0; the value it is compared with comes from
            // the first MethodTable entry, invoked statically with no arguments and cast to Long.
            val storedTime = (stored[1] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            // Only a stored timestamp strictly greater than the current reading is kept; an equal
            // or earlier one leaves state null, so the reflective path builds the state and its
            // own timestamp replaces this reading.
            if (storedTime > timestamp) {
                // The replacement keeps the stored layout, slot 0 an IntArray(1) for the seed and
                // slot 1 a LongArray(1), and copies the stored timestamp into it; the stored array
                // itself is not modified.
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (stored[1] as LongArray)[0]
                // nextInt(1499512789) draws from 0 up to but not including 1499512789, so each
                // construction mixes a different random input into its seed.
                val nextInt = Random().nextInt(1499512789)
                // Each bracket combines the random value with fixed masks through or and inv, is
                // scaled, and is summed with the others; Int overflow wraps silently. The trailing
                // 1580346511 is also the argument the reflective path passes below.
                val mixed = 1906155467 + (((0xd03fc1eb.toInt() or nextInt).inv() or 0x9c03804) * 336) +
                        ((0xd02e0040.toInt() or (nextInt or 0x9d1f9af).inv()) * -168) +
                        (((nextInt.inv() or 0x9d1f9af).inv() or 0xd03fc1eb.toInt()) * 168) + 1580346511
                // Three xorshift steps, left by 13, unsigned right by 17 and left by 5, scramble
                // the mixed value into the seed. For an input of 1 the steps give 8193, then 8193
                // again, then 270369.
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                state = fresh
            }
        }
        // Reached when no array was stored or its timestamp is not ahead. decodeD builds a class
        // name and a method name from fixed positions in decodeTableD, and the static method with
        // one int parameter is invoked with the constant in args; its result, cast to an array,
        // becomes state.
        if (state == null) {
            try {
                val args = arrayOf<Any?>(1580346511)
                // decodeTableD is filled by the companion init, which completes before any
                // constructor runs; the bytes at positions 48, 37 and 249 become the class-name
                // offset, span and bias, so the table must hold at least 250 bytes.
                val table = decodeTableD!!
                val classOffset = table[48].toShort()
                val classSpan = table[37]
                val classBias = table[249]
                val className = arrayOfNulls<Any>(1)
                // The class name built here is loaded with Class.forName, which throws
                // ClassNotFoundException when no such class exists; the catch below passes that
                // exception on.
                decodeD(classOffset.toInt(), classSpan.toShort(), classBias.toInt(), className)
                val cls = Class.forName(className[0] as String)
                // The method name reuses the table at other positions: byte 11 plus one for the
                // offset, the negated byte 52 for the span and byte 5 for the bias; toShort and
                // toByte keep only the low bits.
                val methodOffset = (table[11] + 1).toShort()
                val methodSpan = (-table[52]).toByte()
                val methodBias = table[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeD(methodOffset.toInt(), methodSpan.toShort(), methodBias.toInt(), methodName)
                state = cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>?
            } catch (thrown: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException; throwing its cause hands the target's own exception
                // to the caller, while an exception with no cause, such as a failed lookup, is
                // thrown as it is.
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            // On this path the timestamp is taken from the returned array itself, overwriting any
            // reading made above; a null return makes state!! throw NullPointerException.
            timestamp = (state!![1] as LongArray)[0]
        }
        // The stored timestamp becomes the chosen base plus 5023: the current reading when the
        // stored array was still ahead, otherwise the returned array's own time. For a base of
        // 1000 the field ends up holding 6023. Each member adds its own step.
        val advanced = timestamp + 5023L
        (state!![1] as LongArray)[0] = advanced
        // The field is fetched again under the same key before the write-back rather than reusing
        // holder; once set runs, the next member reads the advanced timestamp.
        var storeHolder = ReflectionCache.get(-847116261)
        if (storeHolder == null) {
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an Int, so offset is
            // -16777197 + 16777216 = 19, the same value the first lookup used.
            val offset = -16777197 - Color.rgb(0, 0, 0)
            // signOf of a positive elapsedRealtimeNanos() is 1, making key the zero char; a packed
            // position of 0 is a group, type 0, so length is 995.
            val key = (signOf(SystemClock.elapsedRealtimeNanos()) - 1).toChar()
            val length = ExpandableListView.getPackedPositionType(0L) + 995
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeA(seed, seedCopy.toInt(), seedCopy, name)
            storeHolder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
        }
        (storeHolder as Field).set(null, state)
        // combineMeasuredStates(0, 0) is 0, and getPackedPositionForChild(0, 0) sets the top type
        // bit, so the packed Long is negative, signOf gives -1 and firstKey is the char 44512.
        val measuredStates = View.combineMeasuredStates(0, 0)
        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val firstKey = (signOf(childPosition) + 44513).toChar()
        val firstPart = arrayOfNulls<Any>(1)
        // hexToStringWithXor hands back its piece through firstPart[0]; the two interned pieces
        // are joined into message, which serves only to name the parameter in the null check
        // below.
        hexToStringWithXor(measuredStates, "", firstKey, "", "\u0000\u0000\u0000\u0000", firstPart)
        val prefix = (firstPart[0] as String).intern()
        // For a positive getGlobalActionKeyTimeout() signOf gives 1, so secondHash is 0;
        // complexToFloat(0) is 0.0f, so secondKey is the zero char.
        val secondHash = signOf(ViewConfiguration.getGlobalActionKeyTimeout()) - 1
        val secondKey = signOf(TypedValue.complexToFloat(0)).toChar()
        val secondPart = arrayOfNulls<Any>(1)
        hexToStringWithXor(secondHash, "", secondKey, "", "\u0000\u0000\u0000\u0000", secondPart)
        val message = prefix + (secondPart[0] as String).intern()
        // The seed drives an integer polynomial in wrapping Int arithmetic. (a or b) shl 1 minus
        // (a xor b) equals a + b, for a = 5 and b = 3 it is 14 - 6 = 8, so sumA is seedValue
        // squared minus 1872483816 times seedValue; the and/or and xor/and forms below add termB
        // and then 0xc6e6239 the same way.
        val seedValue = (state!![0] as IntArray)[0]
        val square = seedValue * seedValue
        val termA = -(1872483816 * seedValue)
        val sumA = ((square or termA) shl 1) - (square xor termA)
        val termB = -(seedValue * 1970952386)
        val sumB = (sumA and termB) + (termB or sumA)
        val biased = (sumB xor 0xc6e6239) + ((0xc6e6239 and sumB) shl 1)
        // topBits and upperQuotient take high bits of biased through arithmetic shifts and signed
        // division, which rounds toward zero; they are folded back into folded and adjusted, which
        // set the substring start below.
        val topBits = biased shr 28
        val topQuotient = ((topBits xor 0xffffffe1.toInt()) + ((topBits and 0x1e.inv()) shl 1)) / 16
        val topRounded = ((topQuotient or 1) shl 1) - (topQuotient xor 1)
        val upperQuotient = ((biased shr 26) - 127) / 64
        val folded = -((((biased or topRounded) shl 1) - (topRounded xor biased)) xor
                ((upperQuotient xor 1) + ((upperQuotient and 1) shl 1)))
        // ((folded or 9) shl 1) - (folded xor 9) is folded + 9 by the same identity.
        val adjusted = ((folded or 9) shl 1) - (folded xor 9)
        val shiftedBits = adjusted shr 15
        val quotient = ((shiftedBits xor 0xfffc0001.toInt()) + ((shiftedBits and 0x3fffe.inv()) shl 1)) / 131072 + 1
        // checkNotNullParameter throws NullPointerException naming the given parameter when
        // encPayload is null. The start index is 47088 divided by 1308 times the masked value, so
        // a masked value of 1 gives substring(36), and message must then be at least 36 chars
        // long.
        Intrinsics.checkNotNullParameter(
            encPayload,
            message.substring(47088 / (((-(((quotient or 1) shl 1) - (1 xor quotient))) and adjusted) * 1308))
        )
    }

    /**
     * Assigned from the constructor parameter after init; read by getSdkType, component1,
     * toString, hashCode and equals, and through request.sdkType by copy$default.
     */
    private val sdkType: String = sdkType

    /**
     * Read by getEncPayload, component2, toString, hashCode and equals, and through
     * request.encPayload by copy$default; copy does not read it and checks only its own encPayload
     * argument.
     */
    private val encPayload: String = encPayload

    /**
     * Returns sdkType after refreshing the shared state with a step of 4860. The parity of
     * flowCounterA + 13 picks the timestamp check: an even sum compares element 1 of the stored
     * LongArray with the second MethodTable entry called with one null argument, an odd sum
     * compares element 0 with the first entry. A new seed is mixed from identityHashCode(this).
     */
    fun getSdkType(): String {
        var holder = ReflectionCache.get(-847116261)
        if (holder == null) {
            val offset = Color.red(0) + 19
            val key = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val length = 995 - View.resolveSizeAndState(0, 0, 0)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeA(seed, seedCopy.toInt(), seedCopy, name)
            holder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
        }
        val stored = (holder as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // flowCounterA and flowCounterB are shared companion counters; each update stores
            // (other counter + constant) % 128, so from non-negative starts they stay in 0..127,
            // while parity tests use the unreduced sum.
            val checkStep = flowCounterA + 13
            flowCounterB = checkStep % 128
            val isCurrent: Boolean
            if (checkStep % 2 == 0) {
                val storedTime = (stored[1] as LongArray)[1]
                timestamp = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                isCurrent = storedTime > timestamp
            } else {
                val storedTime = (stored[1] as LongArray)[0]
                timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                isCurrent = storedTime > timestamp
            }
            // isCurrent follows the constructor's strict greater-than rule whichever pair was
            // compared, and the fresh array still copies element 0 of the stored times.
            if (isCurrent) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (stored[1] as LongArray)[0]
                // The identity hash of this instance is the mixing input here, so the seed depends
                // on the object instead of on a random draw; distinct instances may still share a
                // hash.
                val identityHashCode = System.identityHashCode(this)
                val inverted = identityHashCode.inv()
                val mixed = -674384844 + (((0xfbd16829.toInt() or inverted).inv() or 0xc0012) * 98) +
                        (((inverted or 0xca9c6012.toInt()).inv() or 0xfbd16829.toInt() or
                                (0x35639fed or identityHashCode).inv()) * -49) +
                        (((identityHashCode or 0xfbd16829.toInt()).inv() or 0xca906000.toInt()) * 49) + 1613111325
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                val nextStep = flowCounterA + 15
                flowCounterB = nextStep % 128
                state = fresh
            }
        }
        if (state == null) {
            val retryStep = flowCounterB + 117
            flowCounterA = retryStep % 128
            try {
                // 1613111325 is the same number as the trailing constant of the mixing expression
                // above.
                val args = arrayOf<Any?>(1613111325)
                val table = decodeTableD!!
                // Byte 11 plus one is the class-name offset here, the position the constructor
                // used for its method name.
                val classOffset = (table[11] + 1).toShort()
                val classSpan = table[37]
                val classBias = table[249]
                val className = arrayOfNulls<Any>(1)
                decodeD(classOffset.toInt(), classSpan.toShort(), classBias.toInt(), className)
                val cls = Class.forName(className[0] as String)
                // decodeSeedD is 98 once initTableD has run, so the method-name offset is 102.
                val methodOffset = (decodeSeedD + 4).toShort()
                val methodSpan = (-table[52]).toByte()
                val methodBias = (-table[13]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeD(methodOffset.toInt(), methodSpan.toShort(), methodBias.toInt(), methodName)
                state = cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>?
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        // The same 4860 step is used by toString and hashCode.
        val advanced = timestamp + 4860L
        (state!![1] as LongArray)[0] = advanced
        var storeHolder = ReflectionCache.get(-847116261)
        if (storeHolder == null) {
            val offset = TextUtils.indexOf("", "", 0, 0) + 19
            val key = (signOf(SystemClock.elapsedRealtimeNanos()) - 1).toChar()
            val length = 995 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeA(seed, seedCopy.toInt(), seedCopy, name)
            storeHolder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
        }
        (storeHolder as Field).set(null, state)
        // The property is returned only after the state is written back, so a failure anywhere in
        // the refresh means no value is returned.
        return sdkType
    }

    /**
     * Returns encPayload after refreshing the shared state with a step of 4905; the mixing input
     * for a new seed is the process CPU time.
     */
    fun getEncPayload(): String {
        val entryStep = flowCounterB + 25
        flowCounterA = entryStep % 128
        if (entryStep % 2 != 0) {
            var trapHolder = ReflectionCache.get(-847116261)
            if (trapHolder == null) {
                val offset = 20 - signOf(ViewConfiguration.getZoomControlsTimeout())
                val key = signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toChar()
                val length = MotionEvent.axisFromString("") + 996
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val name = arrayOfNulls<Any>(1)
                decodeA(seed, seedCopy.toInt(), seedCopy, name)
                trapHolder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
            }
            val trapStored = (trapHolder as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        // The field lookup, timestamp check and write-back follow the constructor's sequence; only
        // the mixing input, the constants and the decodeD arguments differ.
        var holder = ReflectionCache.get(-847116261)
        if (holder == null) {
            val offset = 19 - View.resolveSizeAndState(0, 0, 0)
            val key = View.MeasureSpec.getMode(0).toChar()
            val length = signOf(ViewConfiguration.getZoomControlsTimeout()) + 994
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeA(seed, seedCopy.toInt(), seedCopy, name)
            holder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
        }
        val stored = (holder as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val storedTime = (stored[1] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (storedTime > timestamp) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (stored[1] as LongArray)[0]
                // getElapsedCpuTime() returns milliseconds as a Long; toInt keeps its low 32 bits
                // before the inversion.
                val invertedCpuTime = android.os.Process.getElapsedCpuTime().toInt().inv()
                val masked = (0x175a96de or invertedCpuTime).inv()
                // masked feeds the first and third brackets, both scaled by 764, while the middle
                // bracket is scaled by -1528; 595885558 is also the reflective argument.
                val mixed = -1344004237 + ((masked or 0x2237a0e5) * 764) +
                        (((invertedCpuTime or 0x2237a0e5).inv() or 0x1548161a) * -1528) +
                        ((0x356d363b or masked) * 764) + 595885558
                val shifted = mixed xor (mixed shl 13)
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                state = fresh
            }
        }
        if (state == null) {
            try {
                val args = arrayOf<Any?>(595885558)
                // decodeSeedD is copied once and both decodes start at offset decodeSeedD + 4,
                // which is 102 after the companion init; only span and bias differ between the
                // class and method names.
                val seedD = decodeSeedD
                val table = decodeTableD!!
                val classSpan = table[48]
                val classBias = table[249]
                val className = arrayOfNulls<Any>(1)
                decodeD((seedD + 4).toShort().toInt(), classSpan.toShort(), classBias.toInt(), className)
                val cls = Class.forName(className[0] as String)
                val methodSpan = (-table[52]).toByte()
                val methodBias = (-table[13]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeD((seedD + 4).toShort().toInt(), methodSpan.toShort(), methodBias.toInt(), methodName)
                state = cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>?
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        val advanced = timestamp + 4905L
        (state!![1] as LongArray)[0] = advanced
        var storeHolder = ReflectionCache.get(-847116261)
        if (storeHolder == null) {
            // getPackedPositionChild(0L) is -1 for the group position 0, so offset is 19;
            // getTouchSlop() shr 8 is 0 for a slop below 256, so length is 995.
            val offset = ExpandableListView.getPackedPositionChild(0L) + 20
            val key = (MotionEvent.axisFromString("") + 1).toChar()
            val length = (ViewConfiguration.getTouchSlop() shr 8) + 995
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeA(seed, seedCopy.toInt(), seedCopy, name)
            storeHolder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
        }
        (storeHolder as Field).set(null, state)
        // encPayload is read after the write-back, and flowCounterA then takes (flowCounterB + 87)
        // % 128.
        val value = this.encPayload
        val exitStep = flowCounterB + 87
        flowCounterA = exitStep % 128
        return value
    }

    /**
     * Destructuring accessor that returns sdkType, as getSdkType does, after a refresh with a step
     * of 5018. Its reflective path builds the class name from fixed offset 157 and the method name
     * from fixed offset 212; the mixing expression ends with -1463343701, the same number passed
     * as the argument.
     */
    operator fun component1(): String {
        val entryStep = flowCounterB + 69
        flowCounterA = entryStep % 128
        var holder = ReflectionCache.get(-847116261)
        if (holder == null) {
            // getPackedPositionForGroup(0) is 0, so signOf gives 0 and offset is 19; Color.blue(0)
            // is 0, so length is 995.
            val offset = 19 - signOf(ExpandableListView.getPackedPositionForGroup(0))
            val key = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val length = Color.blue(0) + 995
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeA(seed, seedCopy.toInt(), seedCopy, name)
            holder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
        }
        val stored = (holder as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val storedTime = (stored[1] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (storedTime > timestamp) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (stored[1] as LongArray)[0]
                val identityHashCode = System.identityHashCode(this)
                val inverted = identityHashCode.inv()
                // inverted appears in the first two brackets and again inside the third, which
                // nests two more masks; the brackets are scaled by -192, -384 and 192.
                val mixed = 1731987971 + ((0x1040241a or inverted) * -192) +
                        (((0xd8c0f61a.toInt() or inverted).inv() or 0x21309c4) * -384) +
                        (((identityHashCode or 0x377f2dff).inv() or
                                ((inverted or 0xdad3ffde.toInt()).inv() or
                                        (0xfdecf63b.toInt() or identityHashCode).inv())) * 192) - 1463343701
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                state = fresh
            }
        }
        if (state == null) {
            val retryStep = flowCounterB + 73
            flowCounterA = retryStep % 128
            try {
                val args = arrayOf<Any?>(-1463343701)
                val table = decodeTableD!!
                val classSpan = table[48]
                val classBias = table[249]
                val className = arrayOfNulls<Any>(1)
                decodeD(157, classSpan.toShort(), classBias.toInt(), className)
                val cls = Class.forName(className[0] as String)
                val methodSpan = (-table[52]).toByte()
                val methodBias = table[37]
                val methodName = arrayOfNulls<Any>(1)
                decodeD(212, methodSpan.toShort(), methodBias.toInt(), methodName)
                state = cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>?
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        val advanced = timestamp + 5018L
        (state!![1] as LongArray)[0] = advanced
        var storeHolder = ReflectionCache.get(-847116261)
        if (storeHolder == null) {
            // getPackedPositionForChild(0, 0) is negative, so signOf gives -1 and offset is 19; a
            // positive elapsedRealtimeNanos() makes length 996 - 1 = 995.
            val offset = signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 20
            val key = View.combineMeasuredStates(0, 0).toChar()
            val length = 996 - signOf(SystemClock.elapsedRealtimeNanos())
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeA(seed, seedCopy.toInt(), seedCopy, name)
            storeHolder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
        }
        (storeHolder as Field).set(null, state)
        // Reads the same property as getSdkType, so destructuring and the getter agree on the
        // value.
        return sdkType
    }

    /**
     * Destructuring accessor that returns encPayload after a refresh with a step of 4872. Like
     * copy, its reflective path builds the class name with hexToStringWithXor and interns it
     * before Class.forName, while the method name comes from decodeD at offset 212.
     */
    operator fun component2(): String {
        val entryStep = flowCounterA + 97
        flowCounterB = entryStep % 128
        var holder = ReflectionCache.get(-847116261)
        if (holder == null) {
            // getTouchSlop() shr 8 is 0 for a slop below 256, so offset is 19.
            val offset = 19 - (ViewConfiguration.getTouchSlop() shr 8)
            val key = (-1 - TextUtils.indexOf("", '0')).toChar()
            val length = KeyEvent.getModifierMetaStateMask().toByte() + 996
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeA(seed, seedCopy.toInt(), seedCopy, name)
            holder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
        }
        val stored = (holder as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val storedTime = (stored[1] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (storedTime > timestamp) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (stored[1] as LongArray)[0]
                val identityHashCode = System.identityHashCode(this)
                val inverted = identityHashCode.inv()
                // Two brackets, each scaled by 959, combine the identity hash and its inverse with
                // the masks 0xaf7f54a and 0xd165bd86; the sum ends with 1364416178, also the
                // reflective argument.
                val mixed = (((identityHashCode or 0xaf7f54a).inv() or (0xd165bd86.toInt() or inverted).inv()) * 959) -
                        1131210639 +
                        (((identityHashCode or 0xd165bd86.toInt()).inv() or (inverted or 0xaf7f54a).inv()) * 959) +
                        1364416178
                val shifted = mixed xor (mixed shl 13)
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                state = fresh
            }
        }
        if (state == null) {
            try {
                val args = arrayOf<Any?>(1364416178)
                // For a positive getGlobalActionKeyTimeout() classHash is 1 - 677159237 =
                // -677159236; PointF.length(0, 0) is 0, so classKey is the char 17492.
                val classHash = signOf(ViewConfiguration.getGlobalActionKeyTimeout()) - 677159237
                val pointLength = PointF.length(0.0f, 0.0f)
                val classKey = (signOf(pointLength) + 17492).toChar()
                val className = arrayOfNulls<Any>(1)
                hexToStringWithXor(classHash, "", classKey, "", "\u0000\u0000\u0000\u0000", className)
                val cls = Class.forName((className[0] as String).intern())
                val table = decodeTableD!!
                val methodSpan = (-table[52]).toByte()
                val methodBias = table[37]
                val methodName = arrayOfNulls<Any>(1)
                decodeD(212, methodSpan.toShort(), methodBias.toInt(), methodName)
                state = cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>?
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            timestamp = (state!![1] as LongArray)[0]
            // flowCounterB is advanced only on this path, after state has been taken from the
            // returned array.
            val retryStep = flowCounterA + 79
            flowCounterB = retryStep % 128
        }
        val advanced = timestamp + 4872L
        (state!![1] as LongArray)[0] = advanced
        var storeHolder = ReflectionCache.get(-847116261)
        if (storeHolder == null) {
            val offset = TextUtils.lastIndexOf("", '0') + 20
            val key = signOf(ExpandableListView.getPackedPositionForGroup(0)).toChar()
            val length = TextUtils.lastIndexOf("", '0') + 996
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeA(seed, seedCopy.toInt(), seedCopy, name)
            storeHolder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
        }
        (storeHolder as Field).set(null, state)
        // Returns the property only after the write-back.
        return encPayload
    }

    /**
     * Returns a new instance built from the two arguments after checking encPayload for null; none
     * of this instance's fields are read. The refresh step is 4916 and a new seed mixes
     * identityHashCode(this); the seed then sets the start of the parameter name used in the
     * check.
     */
    fun copy(sdkType: String, encPayload: String): ValidatePayloadRequest {
        val entryStep = flowCounterA + 55
        flowCounterB = entryStep % 128
        var holder = ReflectionCache.get(-847116261)
        if (holder == null) {
            val offset = TextUtils.indexOf("", "", 0, 0) + 19
            val key = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
            val length = KeyEvent.getModifierMetaStateMask().toByte() + 996
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeA(seed, seedCopy.toInt(), seedCopy, name)
            holder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
        }
        val stored = (holder as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val checkStep = flowCounterA + 95
            flowCounterB = checkStep % 128
            val storedTime = (stored[1] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (storedTime > timestamp) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (stored[1] as LongArray)[0]
                val identityHashCode = System.identityHashCode(this)
                // The two brackets are scaled by -490 and 490; here the trailing 362574591 differs
                // from the reflective argument -732314251.
                val mixed = -2060575331 + ((0xf3bfbfbb.toInt() or identityHashCode.inv()) * -490) +
                        (((identityHashCode or 0xf3bfabaa.toInt()).inv() or 0x1411) * 490) + 362574591
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                state = fresh
            }
        }
        if (state == null) {
            val retryStep = flowCounterA + 115
            flowCounterB = retryStep % 128
            try {
                val args = arrayOf<Any?>(-732314251)
                // For a positive timeout classHash is 1866419584 and classKey is 1 - 1, the zero
                // char.
                val classHash = signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 1866419583
                val classKey = (1 - signOf(ViewConfiguration.getGlobalActionKeyTimeout())).toChar()
                val className = arrayOfNulls<Any>(1)
                hexToStringWithXor(classHash, "", classKey, "", "\u0000\u0000\u0000\u0000", className)
                val cls = Class.forName((className[0] as String).intern())
                val table = decodeTableD!!
                val methodOffset = (table[11] + 1).toShort()
                val methodSpan = (-table[52]).toByte()
                val methodBias = table[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeD(methodOffset.toInt(), methodSpan.toShort(), methodBias.toInt(), methodName)
                state = cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>?
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        val advanced = timestamp + 4916L
        (state!![1] as LongArray)[0] = advanced
        var storeHolder = ReflectionCache.get(-847116261)
        if (storeHolder == null) {
            // Color.rgb(0, 0, 0) is -16777216, so offset is 19 and length is -16776221 + 16777216
            // = 995.
            val offset = Color.rgb(0, 0, 0) + 16777235
            val key = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
            val length = -16776221 - Color.rgb(0, 0, 0)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeA(seed, seedCopy.toInt(), seedCopy, name)
            storeHolder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
        }
        (storeHolder as Field).set(null, state)
        // firstHash is -16777216 - 1541560683 = -1558337899, which fits in an Int;
        // getAbsoluteGravity(0, 0) is 0, so firstKey is the zero char.
        val firstHash = Color.rgb(0, 0, 0) - 1541560683
        val firstKey = Gravity.getAbsoluteGravity(0, 0).toChar()
        val firstPart = arrayOfNulls<Any>(1)
        hexToStringWithXor(firstHash, "", firstKey, "", "\u0000\u0000\u0000\u0000", firstPart)
        val prefix = (firstPart[0] as String).intern()
        // getPackedPositionType(0L) is 0 for a group position, so secondHash is 0.
        val secondHash = ExpandableListView.getPackedPositionType(0L)
        val secondKey = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
        val secondPart = arrayOfNulls<Any>(1)
        hexToStringWithXor(secondHash, "", secondKey, "", "\u0000\u0000\u0000\u0000", secondPart)
        val message = prefix + (secondPart[0] as String).intern()
        // sumA is seedValue squared minus 435248298 times seedValue, and biased adds termB and
        // then 1876747396, since subtracting a negative number adds; all terms wrap in Int.
        val seedValue = (state!![0] as IntArray)[0]
        val square = seedValue * seedValue
        val termA = -(435248298 * seedValue)
        val sumA = (square and termA) + (square or termA)
        val termB = -(seedValue * 1572287250)
        val biased = ((sumA or termB) shl 1) - (termB xor sumA) - -1876747396
        // highBits keeps the top bits of biased by an arithmetic shift of 17; highQuotient,
        // highRounded and upperQuotient fold them back into folded and adjusted.
        val highBits = biased shr 17
        val highQuotient = ((highBits xor 0xffff0001.toInt()) + ((0xfffe.inv() and highBits) shl 1)) / 32768
        val highRounded = (highQuotient and 1) + (highQuotient or 1)
        val upperQuotient = (highBits - 65535) / 32768
        val folded = -(((biased and highRounded) + (biased or highRounded)) xor
                ((upperQuotient xor 1) + ((upperQuotient and 1) shl 1)))
        // ((folded or 5) shl 1) - (folded xor 5) is folded + 5.
        val adjusted = ((folded or 5) shl 1) - (folded xor 5)
        val shiftedBits = adjusted shr 26
        val quotient = ((shiftedBits xor 0xffffff81.toInt()) + ((shiftedBits and 0x7e.inv()) shl 1)) / 64
        // The start index is 22715 divided by 649 times the masked value, so a masked value of 1
        // gives substring(35).
        Intrinsics.checkNotNullParameter(
            encPayload,
            message.substring(22715 / (((-((quotient and 1) + (quotient or 1) + 1)) and adjusted) * 649))
        )
        // The constructor's init block runs again for the new instance, so a copy refreshes the
        // state once more and checks encPayload a second time.
        return ValidatePayloadRequest(sdkType, encPayload)
    }

    /**
     * Returns five pieces joined in order: a literal, sdkType, a literal, encPayload and a
     * literal. The refresh step is 4860 and a new seed is mixed from identityHashCode(this); the
     * seed is not used after the write-back.
     */
    public override fun toString(): String {
        val entryStep = flowCounterB + 105
        flowCounterA = entryStep % 128
        var timestamp = 0L
        var state: Array<Any?>? = null
        val stored: Array<Any?>?
        if (entryStep % 2 != 0) {
            var holder = ReflectionCache.get(-847116261)
            if (holder == null) {
                val offset = 19 - TextUtils.indexOf("", "", 0, 0)
                val key = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                val length = (ViewConfiguration.getLongPressTimeout() shr 16) + 995
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val name = arrayOfNulls<Any>(1)
                decodeA(seed, seedCopy.toInt(), seedCopy, name)
                holder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
            }
            stored = (holder as Field).get(null) as Array<Any?>?
            val trap = 15 / 0
        } else {
            var holder = ReflectionCache.get(-847116261)
            if (holder == null) {
                // resolveSizeAndState(0, 0, 0) is 0, so offset is 19; getScrollDefaultDelay() shr
                // 16 is 0 for delays below 65536, so length is 995.
                val offset = 19 - View.resolveSizeAndState(0, 0, 0)
                val key = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 995
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val name = arrayOfNulls<Any>(1)
                decodeA(seed, seedCopy.toInt(), seedCopy, name)
                holder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
            }
            stored = (holder as Field).get(null) as Array<Any?>?
        }
        if (stored != null) {
            val storedTime = (stored[1] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (storedTime > timestamp) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (stored[1] as LongArray)[0]
                val identityHashCode = System.identityHashCode(this)
                val mixed = 1941895281 + (((identityHashCode or 0x2d058a4a).inv() or 0xc8cad79) * 191) +
                        (((identityHashCode.inv() or 0x2d058a4a).inv() or 0x882531) * 191) + 363354899
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                state = fresh
            }
        }
        if (state == null) {
            val retryStep = flowCounterA + 63
            flowCounterB = retryStep % 128
            try {
                // 363354899 matches the trailing constant of the mixing sum above.
                val args = arrayOf<Any?>(363354899)
                val seedD = decodeSeedD
                val table = decodeTableD!!
                val classBias = table[249]
                val className = arrayOfNulls<Any>(1)
                // seedD or 0x99 is 98 or 153 = 251 after the companion init; byte 249 serves as
                // both span and bias for the class name, and the method name starts at seedD + 4,
                // that is 102.
                decodeD((seedD or 0x99).toShort().toInt(), classBias.toShort(), classBias.toInt(), className)
                val cls = Class.forName(className[0] as String)
                val methodSpan = (-table[52]).toByte()
                val methodBias = (-table[13]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeD((seedD + 4).toShort().toInt(), methodSpan.toShort(), methodBias.toInt(), methodName)
                state = cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>?
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        val advanced = timestamp + 4860L
        (state!![1] as LongArray)[0] = advanced
        var storeHolder = ReflectionCache.get(-847116261)
        if (storeHolder == null) {
            // Color.argb(0, 0, 0, 0) is 0 and -16777216 - Color.rgb(0, 0, 0) is 0, so offset is 19
            // and key is the zero char; a positive CPU time gives length 995.
            val offset = 19 - Color.argb(0, 0, 0, 0)
            val key = (-16777216 - Color.rgb(0, 0, 0)).toChar()
            val length = signOf(android.os.Process.getElapsedCpuTime()) + 994
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeA(seed, seedCopy.toInt(), seedCopy, name)
            storeHolder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
        }
        (storeHolder as Field).set(null, state)
        return "" + sdkType + "" + encPayload + ""
    }

    /**
     * Returns sdkType.hashCode() times a multiplier plus encPayload.hashCode(), in wrapping Int
     * arithmetic, after a refresh with a step of 4860. The multiplier is 281170 divided by 1814
     * times a masked value from the seed; a masked value of 1 gives 155, and for field hashes 2
     * and 7 the result is 2 * 155 + 7 = 317.
     */
    public override fun hashCode(): Int {
        val entryStep = flowCounterA + 31
        flowCounterB = entryStep % 128
        if (entryStep % 2 == 0) {
            var trapHolder = ReflectionCache.get(-847116261)
            if (trapHolder == null) {
                val offset = 19 - TextUtils.getTrimmedLength("")
                val key = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                val length = 995 - (ViewConfiguration.getPressedStateDuration() shr 16)
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val name = arrayOfNulls<Any>(1)
                decodeA(seed, seedCopy.toInt(), seedCopy, name)
                trapHolder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
            }
            val trapStored = (trapHolder as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var holder = ReflectionCache.get(-847116261)
        if (holder == null) {
            // getMaxKeyCode() shr 16 is 0 for key codes below 65536, so offset is 19;
            // getWindowTouchSlop() shr 8 is 0 below 256, so length is 995.
            val offset = (KeyEvent.getMaxKeyCode() shr 16) + 19
            val key = (signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 1).toChar()
            val length = 995 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeA(seed, seedCopy.toInt(), seedCopy, name)
            holder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
        }
        val stored = (holder as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val checkStep = flowCounterA + 85
            flowCounterB = checkStep % 128
            val storedTime = (stored[1] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (storedTime > timestamp) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (stored[1] as LongArray)[0]
                val identityHashCode = System.identityHashCode(this)
                // Both brackets are scaled by 529 and combine the identity hash and its inverse
                // with 0x200cdde0; the sum ends with 920778048, also the reflective argument.
                val mixed = 817329624 + (((identityHashCode.inv() or 0x200cdde0).inv() or 0xc672221c.toInt()) * 529) +
                        (((identityHashCode or 0x200cdde0).inv() or 0xe67aa61c.toInt()) * 529) + 920778048
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                state = fresh
            }
        }
        if (state == null) {
            try {
                val args = arrayOf<Any?>(920778048)
                // The class name starts at fixed offset 304 with its span from the negated byte
                // 13, and the method name at fixed offset 356 with its bias from byte 48.
                val table = decodeTableD!!
                val classSpan = (-table[13]).toByte()
                val classBias = table[249]
                val className = arrayOfNulls<Any>(1)
                decodeD(304, classSpan.toShort(), classBias.toInt(), className)
                val cls = Class.forName(className[0] as String)
                val methodSpan = (-table[52]).toByte()
                val methodBias = table[48]
                val methodName = arrayOfNulls<Any>(1)
                decodeD(356, methodSpan.toShort(), methodBias.toInt(), methodName)
                state = cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>?
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        val advanced = timestamp + 4860L
        (state!![1] as LongArray)[0] = advanced
        var storeHolder = ReflectionCache.get(-847116261)
        if (storeHolder == null) {
            val offset = signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 20
            // AudioTrack.getMaxVolume() is 1.0f, so signOf gives 1 and key is the zero char;
            // getPackedPositionForChild(0, 0) is negative, so offset is 19.
            val key = (signOf(AudioTrack.getMaxVolume()) - 1).toChar()
            val length = 995 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeA(seed, seedCopy.toInt(), seedCopy, name)
            storeHolder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
        }
        (storeHolder as Field).set(null, state)
        val sdkTypeHash = sdkType.hashCode()
        val seedValue = (state!![0] as IntArray)[0]
        val square = seedValue * seedValue
        val termA = -(322870329 * seedValue)
        val sumA = (square and termA) + (square or termA)
        val termB = -(seedValue * -1956185767)
        // sumA is seedValue squared minus 322870329 times seedValue, termB is seedValue times
        // 1956185767, and biased is their sum minus 1754934831.
        val biased = ((sumA or termB) shl 1) - (termB xor sumA) - 1754934831
        val highBits = biased shr 23
        // ((h or c) shl 1) - (h xor c) is h + c, and 0xfffffc01 is -1023, so highQuotient is
        // (highBits - 1023) / 512 rounded toward zero; highBits 1535 gives 1.
        val highQuotient = (((highBits or 0xfffffc01.toInt()) shl 1) - (highBits xor 0xfffffc01.toInt())) / 512
        val highRounded = (highQuotient xor 1) + ((highQuotient and 1) shl 1)
        val upperBits = biased shr 22
        val folded = -(((biased xor highRounded) + ((highRounded and biased) shl 1)) xor
                ((((upperBits or 0xfffff801.toInt()) shl 1) - (upperBits xor 0xfffff801.toInt())) / 1024 + 1)) + 5
        val shiftedBits = folded shr 24
        val quotient = ((shiftedBits xor 0xfffffe01.toInt()) + ((shiftedBits and 0x1fe.inv()) shl 1)) / 256
        // The divisor is the masked value times 1814, and the product with sdkTypeHash wraps on
        // overflow before encPayload's hash is added.
        return sdkTypeHash * (281170 / ((folded and (-(((quotient or 1) shl 1) - (quotient xor 1) + 1))) * 1814)) +
                encPayload.hashCode()
    }

    /**
     * Tests by reference, then by type, then sdkType and then encPayload, after a refresh with a
     * step of 5025 whose seed is mixed from the current thread's priority. Kotlin == on the String
     * properties calls equals, so the field comparison is by content.
     */
    public override fun equals(other: Any?): Boolean {
        var holder = ReflectionCache.get(-847116261)
        if (holder == null) {
            val offset = signOf(ViewConfiguration.getScrollFriction()) + 18
            val key = (android.os.Process.myPid() shr 22).toChar()
            val length = Drawable.resolveOpacity(0, 0) + 995
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeA(seed, seedCopy.toInt(), seedCopy, name)
            holder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
        }
        val stored = (holder as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val checkStep = flowCounterB + 57
            flowCounterA = checkStep % 128
            val storedTime = (stored[1] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (storedTime > timestamp) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (stored[1] as LongArray)[0]
                // Thread priorities range from 1 to 10, so only ten distinct inputs reach the
                // mixing expression here.
                val priority = Thread.currentThread().priority
                val inverted = priority.inv()
                val mixed = -1530729152 +
                        (((0xfe5ba7ef.toInt() or priority).inv() or (inverted or 0xefb7fefd.toInt()).inv()) * 497) +
                        (((priority or 0xefb7fefd.toInt()).inv() or
                                ((0xd85a214e.toInt() or inverted).inv() or 0x260186a1)) * 497) + 1476776837
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                state = fresh
            }
        }
        if (state == null) {
            val retryStep = flowCounterA + 91
            flowCounterB = retryStep % 128
            try {
                // Uses the constructor's table positions, with 1476776837, the trailing constant
                // of the mixing sum above, as the argument.
                val args = arrayOf<Any?>(1476776837)
                val table = decodeTableD!!
                val classOffset = table[48].toShort()
                val classSpan = table[37]
                val classBias = table[249]
                val className = arrayOfNulls<Any>(1)
                decodeD(classOffset.toInt(), classSpan.toShort(), classBias.toInt(), className)
                val cls = Class.forName(className[0] as String)
                val methodOffset = (table[11] + 1).toShort()
                val methodSpan = (-table[52]).toByte()
                val methodBias = table[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeD(methodOffset.toInt(), methodSpan.toShort(), methodBias.toInt(), methodName)
                state = cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>?
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        val advanced = timestamp + 5025L
        (state!![1] as LongArray)[0] = advanced
        var storeHolder = ReflectionCache.get(-847116261)
        if (storeHolder == null) {
            val offset = signOf(ExpandableListView.getPackedPositionForGroup(0)) + 19
            val key = View.resolveSize(0, 0).toChar()
            val length = 995 - TextUtils.indexOf("", "", 0, 0)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeA(seed, seedCopy.toInt(), seedCopy, name)
            storeHolder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
        }
        (storeHolder as Field).set(null, state)
        // For a reference-equal argument the answer is whether 75 / (masked value * 75) is odd; a
        // masked value of 1 gives 1, which returns true.
        if (this === other) {
            val seedValue = (state!![0] as IntArray)[0]
            val square = seedValue * seedValue
            val termA = -(618046254 * seedValue)
            val sumA = (square and termA) + (square or termA)
            val termB = -(seedValue * -119822542)
            // sumA is seedValue squared minus 618046254 times seedValue, termB is seedValue times
            // 119822542, and biased adds both plus 1355213056.
            val biased = ((sumA or termB) shl 1) - (termB xor sumA) - -1355213056
            val highBits = biased shr 19
            val highQuotient = ((highBits xor 0xffffc001.toInt()) + ((highBits and 0x3ffe.inv()) shl 1)) / 8192
            val highRounded = ((highQuotient or 1) shl 1) - (highQuotient xor 1)
            val topBits = biased shr 23
            val topQuotient = ((topBits xor 0xfffffc01.toInt()) + ((topBits and 0x3fe.inv()) shl 1)) / 512
            val folded = -((((topQuotient or 1) shl 1) - (topQuotient xor 1)) xor
                    ((biased and highRounded) + (highRounded or biased))) + 1
            val shiftedBits = folded shr 22
            val quotient = ((shiftedBits xor 0xfffff801.toInt()) + ((shiftedBits and 0x7fe.inv()) shl 1)) / 1024
            val result = 75 / ((folded and (-((quotient and 1) + (quotient or 1) + 1))) * 75)
            val exitStep = flowCounterB + 79
            flowCounterA = exitStep % 128
            if (exitStep % 2 != 0) {
                throw NullPointerException()
            }
            return (result and 1) != 0
        }
        // Also returns false for null, since null is not an instance of the class.
        if (other !is ValidatePayloadRequest) {
            val mismatchStep = flowCounterA + 117
            flowCounterB = mismatchStep % 128
            return false
        }
        // A differing sdkType returns false before encPayload is compared; matching sdkType and
        // encPayload return true.
        if (sdkType != other.sdkType) {
            return false
        }
        if (encPayload == other.encPayload) {
            return true
        }
        val exitStep = flowCounterA + 91
        flowCounterB = exitStep % 128
        if (exitStep % 2 == 0) {
            throw NullPointerException()
        }
        return false
    }

    /**
     * Shared by every instance: decoding tables and seeds read by decodeA, decodeC, decodeD and
     * the reflective paths, the cipher counters and keys used by hexToStringWithXor, and the flow
     * counters the public members update. The fields are plain vars with no locking around their
     * updates.
     */
    companion object {
        /**
         * Read only by decodeA and assigned by initTableA.
         */
        private var decodeTableA: ByteArray? = null
        private var decodeSeedA = 0
        /**
         * Read by decodeC; its size also supplies the bias of one decodeC call in
         * hexToStringWithXor.
         */
        private var decodeTableC: ByteArray? = null
        /**
         * Read by decodeD and directly by the reflective paths, which take offsets, spans and
         * biases from fixed positions up to 359.
         */
        private var decodeTableD: ByteArray? = null
        /**
         * Added to or or-ed with fixed numbers to give decodeD offsets; it holds 98 after
         * initTableD.
         */
        private var decodeSeedD = 0
        private var decodeSeedC = 0
        /**
         * hexToStringWithXor reads cipherCounterA and stores derived values, each reduced % 128,
         * in cipherCounterB.
         */
        private var cipherCounterA = 0
        private var cipherCounterB = 0
        /**
         * Each public member stores one counter plus a constant, % 128, into the other, and some
         * members test the parity of the unreduced sum.
         */
        private var flowCounterA = 0
        private var flowCounterB = 0
        /**
         * hexToStringWithXor xors each of these keys with 0x7145f96e75cbe542L before folding it
         * into an output char.
         */
        private var cipherLongKey = 0L
        private var cipherIntKey = 0
        private var cipherCharKey = '\u0000'

        /**
         * Runs once when the class initializes, which precedes any instance and any copy$default
         * call; decodeSeedD is set to 0 and then to 98 by initTableD, and the tables are set up in
         * the order C, D, A.
         */
        init {
            decodeSeedD = 0
            initTableC()
            cipherCounterA = 0
            cipherCounterB = 1
            initTableD()
            initTableA()
            flowCounterA = 0
            flowCounterB = 1
            cipherLongKey = 8162204152496907586L
            cipherIntKey = 1153173144
            cipherCharKey = '\ue542'
        }

        /**
         * Fills in defaults for copy. Bit 0 of mask takes sdkType from request instead of the
         * argument; encPayload comes from request when mask and (11802 / (m * 843)) is non-zero,
         * where m comes from the seed, so m = 1 makes the test mask and 14. Both picks are
         * asserted non-null and handed to request.copy; marker is not read.
         */
        @JvmStatic
        fun `copy$default`(
            request: ValidatePayloadRequest,
            sdkType: String?,
            encPayload: String?,
            mask: Int,
            marker: Any?
        ): ValidatePayloadRequest {
            val entryStep = flowCounterB + 105
            flowCounterA = entryStep % 128
            var holder = ReflectionCache.get(-847116261)
            if (holder == null) {
                val offset = 18 - TextUtils.lastIndexOf("", '0', 0)
                val key = View.MeasureSpec.getMode(0).toChar()
                val length = 995 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val name = arrayOfNulls<Any>(1)
                decodeA(seed, seedCopy.toInt(), seedCopy, name)
                holder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
            }
            val stored = (holder as Field).get(null) as Array<Any?>?
            var timestamp = 0L
            var state: Array<Any?>? = null
            if (stored != null) {
                val storedTime = (stored[1] as LongArray)[0]
                timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > timestamp) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val times = LongArray(1)
                    fresh[1] = times
                    times[0] = (stored[1] as LongArray)[0]
                    // totalMemory() is in bytes; toInt keeps the low 32 bits, so the mixing input
                    // wraps for heaps of 2 GiB or more.
                    val totalMemory = Runtime.getRuntime().totalMemory().toInt()
                    val inverted = totalMemory.inv()
                    val mixed = 1316772013 + (((0xe9fdb22f.toInt() or totalMemory).inv() or 0x14000400 or
                            (0x238fe9f3 or totalMemory).inv()) * -754) +
                            (((0xebfffbff.toInt() or totalMemory).inv() or (0x378fedf3 or inverted).inv()) * -754) +
                            ((inverted or 0xe9fdb22f.toInt()) * 754) - 1827261385
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                val retryStep = flowCounterA + 123
                flowCounterB = retryStep % 128
                try {
                    val args = arrayOf<Any?>(-1827261385)
                    // Both decodes start at offset 212; the class-name span comes from the negated
                    // byte 359, so decodeTableD must hold at least 360 bytes.
                    val sharedOffset: Short = 212
                    val table = decodeTableD!!
                    val classSpan = (-table[359]).toByte()
                    val classBias = table[249]
                    val className = arrayOfNulls<Any>(1)
                    decodeD(sharedOffset.toInt(), classSpan.toShort(), classBias.toInt(), className)
                    val cls = Class.forName(className[0] as String)
                    val methodSpan = (-table[52]).toByte()
                    val methodBias = table[37]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeD(sharedOffset.toInt(), methodSpan.toShort(), methodBias.toInt(), methodName)
                    state = cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *args) as Array<Any?>?
                } catch (thrown: Throwable) {
                    val cause = thrown.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw thrown
                }
                timestamp = (state!![1] as LongArray)[0]
            }
            val advanced = timestamp + 4924L
            (state!![1] as LongArray)[0] = advanced
            var storeHolder = ReflectionCache.get(-847116261)
            if (storeHolder == null) {
                // getScrollDefaultDelay() shr 16 is 0 for delays below 65536 and
                // getPackedPositionChild(0L) is -1, so offset is 19 and key the zero char;
                // Color.green(0) is 0, so length is 995.
                val offset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 19
                val key = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                val length = 995 - Color.green(0)
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val name = arrayOfNulls<Any>(1)
                decodeA(seed, seedCopy.toInt(), seedCopy, name)
                storeHolder = ReflectionCache.resolve(offset, key, length, 1764043700, false, name[0] as String, null)
            }
            (storeHolder as Field).set(null, state)
            // A null sdkType argument with bit 0 clear reaches the !! below and throws
            // NullPointerException.
            val resolvedSdkType = if ((mask and 1) != 0) request.sdkType else sdkType
            val seedValue = (state!![0] as IntArray)[0]
            val square = seedValue * seedValue
            val termA = -(146112812 * seedValue)
            val sumA = ((square or termA) shl 1) - (square xor termA)
            val termB = -(seedValue * -305737418)
            val sumB = ((sumA or termB) shl 1) - (termB xor sumA)
            // (x and c) + (c or x) is x + c, so biased is sumB + 0x105cbb61; sumA and sumB use the
            // (a or b) shl 1 minus (a xor b) form of addition.
            val biased = (sumB and 0x105cbb61) + (0x105cbb61 or sumB)
            val topBits = biased shr 28
            val topQuotient = (((topBits or 0xffffffe1.toInt()) shl 1) - (topBits xor 0xffffffe1.toInt())) / 16
            val topRounded = (topQuotient and 1) + (topQuotient or 1)
            val folded = -(((((biased shr 22) - 2047) / 1024) + 1) xor
                    ((biased xor topRounded) + ((topRounded and biased) shl 1)))
            // (folded xor 7) + ((folded and 7) shl 1) is folded + 7.
            val adjusted = (folded xor 7) + ((folded and 7) shl 1)
            val shiftedBits = adjusted shr 22
            val quotient = ((shiftedBits and 0x7fe.inv()) + (shiftedBits or 0xfffff801.toInt())) / 1024
            val resolvedEncPayload: String?
            if ((mask and (11802 / (((-((quotient and 1) + (1 or quotient) + 1)) and adjusted) * 843))) != 0) {
                val pickStep = flowCounterB + 57
                flowCounterA = pickStep % 128
                val pickParity = pickStep % 2
                resolvedEncPayload = request.encPayload
                if (pickParity != 0) {
                    val trap = 52 / 0
                }
            } else {
                resolvedEncPayload = encPayload
            }
            // request.copy checks encPayload again and calls the constructor, so one copy$default
            // call refreshes the state three times: here, in copy and in the new instance's init.
            return request.copy(resolvedSdkType!!, resolvedEncPayload!!)
        }

        /**
         * Builds a string of transKey's length, one char per position, and writes it to out[0].
         * data starts as a copy of keyPair's chars and key as a copy of transByteArray's; data[0]
         * is xored with transEndByte and key[2] is raised by keyHash. Each round asks two
         * reflected methods for a key index and a data index from a shared CharCipherState, mixes
         * through two more reflected calls, and xors the resulting data char with the encoded char
         * and the companion keys.
         */
        private fun hexToStringWithXor(
            keyHash: Int, keyPair: String?, transEndByte: Char,
            transKey: String?, transByteArray: String?, out: Array<Any?>
        ) {
            // cipherCounterA is read here without being changed; cipherCounterB receives (counter
            // + constant) % 128 at several steps.
            var counter = cipherCounterA
            val entryStep = counter + 83
            cipherCounterB = entryStep % 128
            // transByteArray and keyPair are turned into char arrays only when non-null; a null
            // for either leaves a null array that the !! below turns into NullPointerException.
            val xorKey: CharArray?
            if (transByteArray != null) {
                counter += 123
                cipherCounterB = counter % 128
                xorKey = transByteArray.toCharArray()
                val keyStep = cipherCounterA + 19
                cipherCounterB = keyStep % 128
            } else {
                xorKey = null
            }
            val transSpeArray = transKey?.toCharArray()
            val xorByteArray: CharArray?
            if (keyPair != null) {
                val pairStep = cipherCounterA + 1
                cipherCounterB = pairStep % 128
                if (pairStep % 2 == 0) {
                    xorByteArray = keyPair.toCharArray()
                    val trap = 13 / 0
                } else {
                    xorByteArray = keyPair.toCharArray()
                }
            } else {
                xorByteArray = null
            }
            // state carries position, the loop index, and value, which is read after each round as
            // the new data char; the reflected methods receive this same object each round.
            val state = CharCipherState()
            // The copies leave the inputs untouched. data[0] and data[position % 4] need keyPair
            // to have at least four chars, key[2] needs transByteArray to have at least three, and
            // transKey must be non-null for resultLength.
            val dataLength = xorByteArray!!.size
            val data = CharArray(dataLength)
            val keyLength = xorKey!!.size
            val key = CharArray(keyLength)
            System.arraycopy(xorByteArray, 0, data, 0, dataLength)
            System.arraycopy(xorKey, 0, key, 0, keyLength)
            data[0] = (data[0].code xor transEndByte.code).toChar()
            key[2] = (key[2].code + keyHash.toChar().code).toChar()
            val resultLength = transSpeArray!!.size
            val resultArray = CharArray(resultLength)
            // position starts at 0 and the loop runs once per transKey char, incrementing at the
            // end of each round.
            state.position = 0
            while (state.position < resultLength) {
                val loopStep = cipherCounterA + 95
                cipherCounterB = loopStep % 128
                val keyIndex: Int
                val dataIndex: Int
                try {
                    val keyArgs = arrayOf<Any?>(state)
                    var keyMethod = ReflectionCache.get(909885260)
                    if (keyMethod == null) {
                        val offset = 20 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val methodKey = TextUtils.getOffsetBefore("", 0).toChar()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        // The length adds the sign of currentThreadTimeMillis(), so a positive
                        // thread time gives 1395.
                        val length = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1394
                        val seed: Byte = 0
                        val seedCopy: Byte = seed
                        // The key-index method is resolved with one Object parameter, and its
                        // decodeC name uses a bias of 5.
                        keyMethod = ReflectionCache.resolve(
                            offset, methodKey, length, -1835229981, false,
                            decodeC(seed.toShort(), seedCopy.toShort(), (seedCopy + 5).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // keyIndex indexes key, so the returned Int must fall within key's bounds or
                    // ArrayIndexOutOfBoundsException follows.
                    keyIndex = (keyMethod as Method).invoke(null, *keyArgs) as Int
                    val dataArgs = arrayOf<Any?>(state)
                    var dataMethod = ReflectionCache.get(-1504960606)
                    if (dataMethod == null) {
                        val offset = ExpandableListView.getPackedPositionChild(0L) + 27
                        val methodKey = (61254 - TextUtils.indexOf("", "")).toChar()
                        val length = (ViewConfiguration.getPressedStateDuration() shr 16) + 655
                        val seed: Byte = 0
                        // The bias for this name is decodeTableC's size truncated to a byte.
                        dataMethod = ReflectionCache.resolve(
                            offset, methodKey, length, 48970765, false,
                            decodeC(seed.toShort(), seed.toShort(), decodeTableC!!.size.toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // dataIndex selects the slots of data and key that this round overwrites.
                    dataIndex = (dataMethod as Method).invoke(null, *dataArgs) as Int
                } catch (thrown: Throwable) {
                    val cause = thrown.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw thrown
                }
                // The data char at position % 4 is multiplied by 32718 and passed with the key
                // char's code to the three-argument method; its result is discarded, and
                // state.value is read afterwards as the new data char.
                val scaledData = data[state.position % 4].code * 32718
                val keyChar = key[keyIndex]
                try {
                    val mixArgs = arrayOfNulls<Any>(3)
                    mixArgs[2] = keyChar.code
                    mixArgs[1] = scaledData
                    mixArgs[0] = state
                    var mixMethod = ReflectionCache.get(1161058117)
                    if (mixMethod == null) {
                        val offset = 17 - TextUtils.getTrimmedLength("")
                        val methodKey = ((KeyEvent.getMaxKeyCode() shr 16) + 26078).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        // getMinVolume() is 0.0f, so signOf gives 0 and the length argument is 49.
                        mixMethod = ReflectionCache.resolve(
                            offset, methodKey, signOf(minVolume) + 49, -510429974, false, "",
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (mixMethod as Method).invoke(null, *mixArgs)
                } catch (thrown: Throwable) {
                    val cause = thrown.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw thrown
                }
                // The data char at dataIndex is scaled the same way, and the two-int method
                // returns the char stored as the new key at dataIndex.
                val scaledNext = data[dataIndex].code * 32718
                val nextKeyChar = key[keyIndex]
                val nextKey: Char
                try {
                    val nextArgs = arrayOfNulls<Any>(2)
                    nextArgs[1] = nextKeyChar.code
                    nextArgs[0] = scaledNext
                    var nextMethod = ReflectionCache.get(1459292988)
                    if (nextMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        // getMinVolume() is 0.0f, so offset is 20; Color.alpha(0) is 0, so length
                        // is 1074.
                        val offset = 20 - signOf(minVolume)
                        val methodKey = TextUtils.getOffsetAfter("", 0).toChar()
                        val length = Color.alpha(0) + 1074
                        val seed: Byte = 0
                        val seedCopy: Byte = seed
                        nextMethod = ReflectionCache.resolve(
                            offset, methodKey, length, -228841325, false,
                            decodeC(seed.toShort(), seedCopy.toShort(), seedCopy.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    nextKey = (nextMethod as Method).invoke(null, *nextArgs) as Char
                } catch (thrown: Throwable) {
                    val cause = thrown.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw thrown
                }
                // Overwriting key and data at dataIndex each round makes every output char depend
                // on the rounds before it.
                key[dataIndex] = nextKey
                data[dataIndex] = state.value
                val position = state.position
                val encoded = transSpeArray[state.position]
                // The output char is data[dataIndex] xor the encoded char, further xored with the
                // three companion keys, each first xored with 0x7145f96e75cbe542L; the int key is
                // cut to 32 bits, the char key to 16, and the final toInt().toChar() keeps the low
                // 16 bits.
                resultArray[position] = ((data[dataIndex].code xor encoded.code).toLong() xor
                        (cipherLongKey xor 0x7145f96e75cbe542L) xor
                        (cipherIntKey.toLong() xor 0x7145f96e75cbe542L).toInt().toLong() xor
                        (cipherCharKey.code.toLong() xor 0x7145f96e75cbe542L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.position++
            }
            // The result goes to out[0], as with the decoders, so callers read and cast out[0]
            // after the call.
            out[0] = String(resultArray)
        }

        /**
         * Builds a byte string of length 1 - 2 * offset, read as ISO-8859-1. The first byte is 104
         * - bias, and each later byte adds the next table byte to the running value, reading from
         * index 4 - 3 * step onward; for offset -1, bias 0, step 0 and table bytes 2 and -1 at
         * indexes 4 and 5 the bytes are 104, 106, 105.
         */
        private fun decodeC(offset: Short, step: Short, bias: Int): String {
            var value = 104 - bias
            val doubled = offset * 2
            var cursor = 3 - step * 3
            val table = decodeTableC
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (table == null) {
                value = cursor + value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // toByte keeps only the low 8 bits of the running value, so sums beyond the byte
                // range wrap.
                bytes[index] = value.toByte()
                cursor++
                if (index == last) {
                    // last is 2 * (-offset), the final index, so the string is returned as soon as
                    // that slot has been written.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value = table!![cursor] + value
            }
        }

        /**
         * Builds a byte string of length 1 - 3 * sizeSeed, read as ISO-8859-1. The first byte is 2
         * * valueSeed + 100, and each later byte adds the next table byte to the running value,
         * reading from index 4 - 2 * cursorSeed onward; a sizeSeed of -1 gives four bytes.
         */
        private fun decodeA(cursorSeed: Byte, valueSeed: Int, sizeSeed: Byte, out: Array<Any?>) {
            var value = valueSeed * 2 + 100
            val table = decodeTableA
            var cursor = 3 - cursorSeed * 2
            val size = 1 - sizeSeed * 3
            val bytes = ByteArray(size)
            var index: Int
            if (table == null) {
                value = cursor + size
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                // The check follows each write, so a one-byte result returns before any table byte
                // is read.
                if (++index == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                cursor++
                value = table!![cursor] + value
            }
        }

        /**
         * Builds a byte string of length 56 - span, read as ISO-8859-1. The first byte is 101 -
         * bias; each later byte is the previous value minus the next table byte minus 1, reading
         * from index offset + 4 onward. Starting at 101 with table bytes 3 and 0 gives 101, 97,
         * 96.
         */
        private fun decodeD(offset: Int, span: Short, bias: Int, out: Array<Any?>) {
            // Holds the table offset first, then the delta read from the table.
            var delta = offset + 4
            val table = decodeTableD
            val size = 56 - span
            var value = 101 - bias
            val bytes = ByteArray(size)
            run decode@{
                var cursor: Int
                var written: Int
                if (table == null) {
                    cursor = delta
                    value = size
                    written = 0
                } else {
                    val first = 0
                    written = first + 1
                    bytes[first] = value.toByte()
                    // A one-byte result returns before any table byte is read.
                    if (written == size) {
                        return@decode
                    }
                    val next = table[delta]
                    cursor = delta
                    delta = next.toInt()
                }
                // Each pass consumes the byte read on the previous pass and then reads the next
                // one, so the table is read at offset + 4 up to offset + size + 2.
                while (true) {
                    cursor++
                    value = value + -delta - 1
                    val slot = written
                    written = slot + 1
                    bytes[slot] = value.toByte()
                    if (written == size) {
                        break
                    }
                    delta = table!![cursor].toInt()
                }
            }
            // Reached both after the loop and from the early return, so out[0] is always set when
            // decodeD completes.
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }

        // Sign of the value as -1, 0 or 1.
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Sign of the value as 1, 0 or -1; NaN counts as -1.
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Assigns decodeTableA and decodeSeedA; as an internal function it can run again, and
         * every later decodeA call then reads the new table.
         */
        internal fun initTableA() {
            decodeTableA = byteArrayOf()
            decodeSeedA = 135
        }

        /**
         * Assigns decodeTableD and decodeSeedD; the companion init calls it after setting
         * decodeSeedD to 0, so 98 is the value the decodeD offsets see.
         */
        internal fun initTableD() {
            decodeTableD = byteArrayOf()
            decodeSeedD = 98
        }

        /**
         * Assigns decodeTableC and decodeSeedC; it is the first table set up by the companion
         * init.
         */
        internal fun initTableC() {
            decodeTableC = byteArrayOf()
            decodeSeedC = 117
        }
    }
}
