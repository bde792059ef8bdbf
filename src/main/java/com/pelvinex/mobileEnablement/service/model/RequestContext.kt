package com.pelvinex.mobileEnablement.service.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.Counter
import com.guard.runtime.reflect.ClockMethods
import com.guard.runtime.reflect.MemberCache
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Random
import kotlin.jvm.internal.Intrinsics

class RequestContext @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
) constructor(
        channel: String,
        subContext: String
)
{
    /**
     * Backing value for channel: returned unchanged by the channel getter and component1, compared
     * first in equals, and hashed with a derived multiplier in hashCode.
     */
    private val _channel: String
    /**
     * Backing value for subContext: returned by the subContext getter and component2, compared
     * second in equals, and its hashCode is added last in hashCode.
     */
    private val _subContext: String

    /**
     * The state round-trip runs before the parameter checks, so a failure in a reflective step
     * surfaces before either null check and before any field is assigned.
     */
    init {
        // Id -847116261 names the shared state field in every member. When lookup returns null,
        // the field is resolved from a computed count, key and offset, the fixed 1764043700 and a
        // name built by decodeFromTableA.
        var readField = MemberCache.lookup(-847116261)
        if (readField == null) {
            // For any scroll delay below 65536 the shift yields 0, so count is 19. The other
            // resolve sites reach their count, key and offset through different platform calls.
            val count = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 19
            // Color.red(0) is 0, so key is the char with code 0.
            val key = Color.red(0).toChar()
            val offset = 995 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            // Arguments 0, 0 and -1 give decodeFromTableA a count of 0, so it emits a single byte
            // and returns without reading its table; the same arguments are used at every resolve
            // site.
            decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
            readField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
        }
        // The field is static (read with a null receiver). It holds an Array<Any?> with an
        // IntArray at index 0 and a LongArray stamp at index 1; a null value sends control
        // straight to the provider branch below.
        val previous = (readField as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            // The stored stamp is whatever the previous member call wrote: that call's base value
            // plus its own constant.
            val stored = (previous[1] as LongArray)[0]
            // ClockMethods.methods[0] is invoked statically with no arguments, and its Long result
            // is the reading compared against the stamp.
            longValue = (ClockMethods.methods[0] as Method).invoke(null) as Long
            // A local state is built only while the stamp is ahead of the clock reading;
            // otherwise, or when previous is null, state stays null and the provider is called.
            // For example, stamp 5000 and reading 1000 build locally, and the stamp then becomes
            // 1000 + 4875 = 5875.
            if (stored > longValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                // The fresh array never reuses the previous one: a new IntArray and a new
                // LongArray are allocated, and the old stamp copied into it is overwritten by the
                // update further down.
                val stamps = LongArray(1)
                fresh[1] = stamps
                val stamp = (previous[1] as LongArray)[0]
                stamps[0] = stamp
                // The seed comes from Random().nextInt(); the masks and the ±1444 multipliers fold
                // it into one Int, with overflow wrapping.
                val randomValue = Random().nextInt()
                val seedValue = -617548851 + (randomValue.inv() or 0xca6ec83c.toInt()) * 1444 +
                        ((randomValue or 0x1690b402).inv() or ((0x230183c1 or randomValue).inv() or 0xc86e483c.toInt())) * -1444 +
                        1080373527
                // Three xorshift steps (left 13, unsigned right 17, left 5) scramble the seed into
                // state[0][0]. A seed of 1 gives 8193, then 8193 again, then 8193 xor 262176 =
                // 270369.
                val shifted = (seedValue shl 13) xor seedValue
                val mixed = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = mixed xor (mixed shl 5)
                state = fresh
            }
        }
        // Provider branch: a class whose name is decoded at run time is loaded, a public static
        // method taking one int is looked up by a second decoded name, and the int in args is
        // passed to it. The result must be the two-slot state array, or the casts below throw.
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(752217377)
                val params = intArrayOf()
                val className = arrayOfNulls<Any>(1)
                decodeChars(true, "", params, className)
                // intern() returns the canonical copy of the decoded name before Class.forName
                // loads the class with the caller's class loader.
                val provider = Class.forName((className[0] as String).intern())
                val first = textTableD!![86]
                val firstCopy = first
                val methodName = arrayOfNulls<Any>(1)
                // One table byte serves as the last index, the base and the start, so it alone
                // fixes the name length (byte + 1), its first char code (byte + 97) and the first
                // table index read (byte + 4).
                decodeFromTableD(first.toInt(), firstCopy.toShort(), firstCopy.toShort(), methodName)
                provider.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // In this branch the base for the new stamp is the provider's stamp, not the clock
            // reading.
            longValue = (state[1] as LongArray)[0]
        }
        // The stamp moves forward by 4875 from whichever base was chosen. Each member uses its own
        // constant, between 4873 and 5050.
        val updated = longValue + 4875L
        (state[1] as LongArray)[0] = updated
        // The write looks up the same id as the read. When that lookup misses, it resolves the
        // field with a name from the same decodeFromTableA arguments, although count, key and
        // offset come from other platform calls.
        var writeField = MemberCache.lookup(-847116261)
        if (writeField == null) {
            // Color.blue(0) is 0, so count is 19, the same as at the read site.
            val count = 19 - Color.blue(0)
            val key = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
            val offset = MotionEvent.axisFromString("") + 996
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
            writeField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
        }
        (writeField as Field).set(null, state)
        val params = intArrayOf()
        val firstPart = arrayOfNulls<Any>(1)
        // decodeChars is called twice and the two results are joined into the message whose
        // substring becomes the parameter name reported if channel is null.
        decodeChars(true, "", params, firstPart)
        val prefix = (firstPart[0] as String).intern()
        val secondParams = intArrayOf()
        val secondPart = arrayOfNulls<Any>(1)
        decodeChars(true, "", secondParams, secondPart)
        val message = prefix + (secondPart[0] as String).intern()
        // The int built by the xorshift or returned by the provider drives the index arithmetic
        // below.
        val value = (state[0] as IntArray)[0]
        val square = value * value
        val linear = -(1884712890 * value)
        // (a and b) + (a or b) equals a + b, so sum is square + linear; for example, 5 and 3 give
        // 1 + 7 = 8. This identity and its xor and shift forms recur through the arithmetic below.
        val sum = (square and linear) + (square or linear)
        val scaled = -(value * 141942018)
        val total = (sum and scaled) + (scaled or sum)
        // (a xor b) + ((a and b) shl 1) is also a + b, so offsetTotal is total + 0xa8a80a84, with
        // wraparound.
        val offsetTotal = (total xor 0xa8a80a84.toInt()) + ((0xa8a80a84.toInt() and total) shl 1)
        val high = offsetTotal shr 17
        // ((a or b) shl 1) - (a xor b) is a + b, so this is (high - 65535) / 32768 + 1. Because
        // high lies in -16384..16383 and division truncates toward zero, the result is 0 for
        // non-negative offsetTotal and -1 for negative: high 0 gives -65535 / 32768 + 1 = -1 + 1 =
        // 0. Call this the sign value.
        val highQuotient = (((high or 0xffff0001.toInt()) shl 1) - (high xor 0xffff0001.toInt())) / 32768 + 1
        val top = offsetTotal shr 20
        // 0x1ffe.inv() is 0xffffe001, so this is (top - 8191) / 4096: -1 for non-negative
        // offsetTotal and -2 for negative.
        val topQuotient = ((top xor 0xffffe001.toInt()) + ((top and 0x1ffe.inv()) shl 1)) / 4096
        // topQuotient + 1 equals the sign value s as well, so folded = -((offsetTotal + s) xor s).
        // That is -offsetTotal for non-negative input and offsetTotal for negative input, which is
        // -|offsetTotal|; both 6 and -6 give -6.
        val folded = -(((offsetTotal and highQuotient) + (offsetTotal or highQuotient)) xor
                ((topQuotient xor 1) + ((topQuotient and 1) shl 1)))
        // widened is folded + 7, so it is never above 7.
        val widened = (folded and 7) + (folded or 7)
        val upper = widened shr 15
        // This is (upper - 262143) / 131072, and adjusted adds one to it: the result is 0 when
        // widened is non-negative and -1 when it is negative.
        val upperQuotient = ((upper xor 0xfffc0001.toInt()) + ((upper and 0x3fffe.inv()) shl 1)) / 131072
        val adjusted = (upperQuotient xor 1) + ((upperQuotient and 1) shl 1)
        // -(adjusted + 1) is -1 or 0, and masking widened with it keeps widened only when widened
        // is in 0..7. For offsetTotal of 6 or -6, widened is 1, the divisor is 399 and the
        // substring starts at 16758 / 399 = 42.
        Intrinsics.checkNotNullParameter(channel,
                message.substring(16758 / (((-((adjusted and 1) + (adjusted or 1))) and widened) * 399)))
        // subContext is checked without the derived message.
        Intrinsics.checkNotNullParameter(subContext, "")
        // Both fields are assigned only after both null checks pass, so a rejected argument leaves
        // no partly built object.
        _channel = channel
        _subContext = subContext
    }

    /**
     * Runs the shared state round-trip with stamp step 5011 and then returns the stored channel;
     * the returned value does not depend on the state.
     */
    val channel: String
        get() {
            var readField = MemberCache.lookup(-847116261)
            if (readField == null) {
                // Process.myPid() shr 22 is 0 for any pid below 4194304, which gives count 19.
                val count = (android.os.Process.myPid() shr 22) + 19
                val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                val offset = Gravity.getAbsoluteGravity(0, 0) + 995
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val name = arrayOfNulls<Any>(1)
                decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
                readField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
            }
            val previous = (readField as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var state: Array<Any?>? = null
            if (previous != null) {
                val stored = (previous[1] as LongArray)[0]
                longValue = (ClockMethods.methods[0] as Method).invoke(null) as Long
                if (stored > longValue) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    val stamp = (previous[1] as LongArray)[0]
                    stamps[0] = stamp
                    // The seed source here is the process start uptime truncated to Int, so fresh
                    // builds by this getter in one process all start from the same seed.
                    val uptime = android.os.Process.getStartUptimeMillis().toInt()
                    val inverted = uptime.inv()
                    val mask = (0xd221e768.toInt() or inverted).inv() or 0x244a0093 or (0xbb41f2c or inverted).inv()
                    val seedValue = -162591651 + ((uptime or 0xfddff8d7.toInt()).inv() or mask) * 590 + mask * -1180 +
                            ((0xf44be0d3.toInt() or inverted).inv() or (inverted or 0x2dde1897).inv()) * 590 - 697694481
                    val shifted = (seedValue shl 13) xor seedValue
                    val mixed = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = mixed xor (mixed shl 5)
                    // cursorB + 23 reduced modulo 128 goes into cursorC. Because the companion
                    // starts both cursors at non-negative values, they stay in 0..127.
                    val next = cursorB + 23
                    cursorC = next % 128
                    state = fresh
                }
            }
            if (state == null) {
                val next = cursorB + 77
                cursorC = next % 128
                state = try {
                    val args = arrayOf<Any?>(-697694481)
                    val params = intArrayOf()
                    val className = arrayOfNulls<Any>(1)
                    decodeChars(false, "", params, className)
                    val provider = Class.forName((className[0] as String).intern())
                    val table = textTableD!!
                    val first = table[86]
                    // The negated table byte, truncated back to Byte, serves as the base, while
                    // table[86] is both the last index and the start.
                    val second = (-table[13]).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeFromTableD(first.toInt(), second.toShort(), first.toShort(), methodName)
                    provider.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                longValue = (state[1] as LongArray)[0]
            }
            val updated = longValue + 5011L
            (state[1] as LongArray)[0] = updated
            var writeField = MemberCache.lookup(-847116261)
            if (writeField == null) {
                val count = KeyEvent.getModifierMetaStateMask().toByte() + 20
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                // Maps the double to its sign -1, 0 or 1; converting 0 quarter-seconds gives 0.0,
                // so key is 0.
                val key = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
                val offset = 995 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val name = arrayOfNulls<Any>(1)
                decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
                writeField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
            }
            (writeField as Field).set(null, state)
            // Returns the constructor value unchanged; the state work above only has side effects.
            return _channel
        }

    val subContext: String
        get() {
            // The cursor step runs before the state read, so cursorC has already moved even if a
            // later reflective step throws.
            val step = cursorB + 57
            cursorC = step % 128
            var readField = MemberCache.lookup(-847116261)
            if (readField == null) {
                val count = 19 - (ViewConfiguration.getPressedStateDuration() shr 16)
                val key = TextUtils.indexOf("", "", 0, 0).toChar()
                val offset = ExpandableListView.getPackedPositionChild(0L) + 996
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val name = arrayOfNulls<Any>(1)
                decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
                readField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
            }
            val previous = (readField as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var state: Array<Any?>? = null
            if (previous != null) {
                val next = cursorC + 45
                cursorB = next % 128
                val stored: Long
                // The parity of next selects which element of previous[1] serves as the compared
                // stamp; both paths then read the clock the same way.
                if (next % 2 == 0) {
                    stored = (previous[1] as LongArray)[1]
                    longValue = (ClockMethods.methods[0] as Method).invoke(null) as Long
                } else {
                    stored = (previous[1] as LongArray)[0]
                    longValue = (ClockMethods.methods[0] as Method).invoke(null) as Long
                }
                if (stored > longValue) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    val stamp = (previous[1] as LongArray)[0]
                    stamps[0] = stamp
                    // The seed comes from the current thread id, so fresh states that this getter
                    // builds on one thread start from the same seed.
                    val threadId = Thread.currentThread().id.toInt()
                    val seedValue = -1332428541 + ((0xe8857b86.toInt() or threadId).inv() or 0x2128048) * 576 +
                            ((threadId.inv() or 0xea97fbce.toInt()).inv() or 0x20053302) * 576 - 1937734535
                    val shifted = (seedValue shl 13) xor seedValue
                    val mixed = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = mixed xor (mixed shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                val next = cursorB + 45
                cursorC = next % 128
                state = try {
                    val args = arrayOf<Any?>(-488643975)
                    val table = textTableD!!
                    // The class name here is built with a fixed last index of 39 (40 bytes),
                    // table[37] as the base and table[86] as the start, and it goes to
                    // Class.forName without interning.
                    val first = table[37]
                    val start = table[86].toShort()
                    val className = arrayOfNulls<Any>(1)
                    decodeFromTableD(39, first.toShort(), start, className)
                    val provider = Class.forName(className[0] as String)
                    val second = table[86]
                    val secondCopy = second
                    val methodName = arrayOfNulls<Any>(1)
                    decodeFromTableD(second.toInt(), secondCopy.toShort(), secondCopy.toShort(), methodName)
                    provider.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                longValue = (state[1] as LongArray)[0]
                // The provider branch also advances cursorB from cursorC by 121, modulo 128.
                val after = cursorC + 121
                cursorB = after % 128
            }
            val updated = longValue + 5050L
            (state[1] as LongArray)[0] = updated
            var writeField = MemberCache.lookup(-847116261)
            if (writeField == null) {
                val count = 19 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val key = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                // Thread priorities run from -20 to 19, so (priority + 20) is 0..39, the shift by
                // 6 yields 0 and offset is 995.
                val offset = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 995
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val name = arrayOfNulls<Any>(1)
                decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
                writeField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
            }
            (writeField as Field).set(null, state)
            // The stored subContext is returned as is, whichever state branch ran.
            return _subContext
        }

    /**
     * First destructuring component: `val (c, s) = ctx` calls this for c. It runs the round-trip
     * with stamp step 5024 and returns channel.
     */
    operator fun component1(): String {
        val step = cursorC + 119
        cursorB = step % 128
        var readField = MemberCache.lookup(-847116261)
        if (readField == null) {
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // Only the sign of the elapsed CPU time matters; any positive reading gives count 19.
            val count = 20 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val key = ExpandableListView.getPackedPositionType(0L).toChar()
            val offset = View.resolveSizeAndState(0, 0, 0) + 995
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
            readField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (readField as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val next = cursorC + 109
            cursorB = next % 128
            val stored: Long
            // Even and odd values of next read different slots for the compared stamp.
            if (next % 2 == 0) {
                stored = (previous[0] as LongArray)[1]
                longValue = (ClockMethods.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                stored = (previous[1] as LongArray)[0]
                longValue = (ClockMethods.methods[0] as Method).invoke(null) as Long
            }
            if (stored > longValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamps = LongArray(1)
                fresh[1] = stamps
                val stamp = (previous[1] as LongArray)[0]
                stamps[0] = stamp
                // The seed derives from System.identityHashCode(this), so it varies between
                // instances but stays the same for one object.
                val identityHashCode = System.identityHashCode(this)
                val inverted = identityHashCode.inv()
                val seedValue = ((0xfaf479ee.toInt() or inverted).inv() or (identityHashCode or 0x3486b1b2).inv()) * 959 + 402303905 +
                        ((identityHashCode or 0xfaf479ee.toInt()).inv() or (inverted or 0x3486b1b2).inv()) * 959 + 1166685642
                val shifted = (seedValue shl 13) xor seedValue
                val mixed = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = mixed xor (mixed shl 5)
                state = fresh
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(1166685642)
                val table = textTableD!!
                val first = table[301]
                val second = table[37]
                val className = arrayOfNulls<Any>(1)
                // The class name's start index is table[37] with bits 0x25 set; the method name on
                // the following lines uses a literal start of 92.
                decodeFromTableD(first.toInt(), second.toShort(), (second.toInt() or 0x25).toShort(), className)
                val provider = Class.forName(className[0] as String)
                val third = table[86]
                val fourth = table[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeFromTableD(third.toInt(), fourth.toShort(), 92, methodName)
                provider.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            longValue = (state[1] as LongArray)[0]
            // After a provider call, cursorC is advanced from cursorB by 53, modulo 128.
            val after = cursorB + 53
            cursorC = after % 128
        }
        val updated = longValue + 5024L
        (state[1] as LongArray)[0] = updated
        var writeField = MemberCache.lookup(-847116261)
        if (writeField == null) {
            val count = Color.blue(0) + 19
            val key = (TextUtils.lastIndexOf("", '0') + 1).toChar()
            val offset = ImageFormat.getBitsPerPixel(0) + 996
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
            writeField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
        }
        (writeField as Field).set(null, state)
        return _channel
    }

    /**
     * Second destructuring component: it runs the round-trip with stamp step 4914 and returns
     * subContext.
     */
    operator fun component2(): String {
        var readField = MemberCache.lookup(-847116261)
        if (readField == null) {
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val count = 19 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
            val key = Gravity.getAbsoluteGravity(0, 0).toChar()
            val offset = 995 - TextUtils.indexOf("", "")
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
            readField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (readField as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val next = cursorB + 113
            cursorC = next % 128
            val stored: Long
            // The parity of next only changes how the clock method is invoked; both paths compare
            // previous[1][0].
            if (next % 2 != 0) {
                stored = (previous[1] as LongArray)[0]
                longValue = (ClockMethods.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                stored = (previous[1] as LongArray)[0]
                longValue = (ClockMethods.methods[0] as Method).invoke(null) as Long
            }
            if (stored > longValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamps = LongArray(1)
                fresh[1] = stamps
                val stamp = (previous[1] as LongArray)[0]
                stamps[0] = stamp
                // The seed uses the bitwise complement of this object's identity hash.
                val inverted = System.identityHashCode(this).inv()
                val seedValue = ((0xde20521a.toInt() or inverted).inv() or 0x19289c4) * -241 - 530198323 +
                        ((inverted or 0xdfb2dbde.toInt()).inv() or 0x1620001a) * 241 + 467088820
                val shifted = (seedValue shl 13) xor seedValue
                val mixed = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = mixed xor (mixed shl 5)
                state = fresh
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(467088820)
                val table = textTableD!!
                val first = (-table[90]).toByte()
                val second = table[37]
                val className = arrayOfNulls<Any>(1)
                decodeFromTableD(first.toInt(), second.toShort(), 92, className)
                val provider = Class.forName(className[0] as String)
                val third = table[86]
                val fourth = table[76]
                // start is shiftE - 3, which is 147 - 3 = 144 once initTableD has run.
                val start = (shiftE - 3).toShort()
                val methodName = arrayOfNulls<Any>(1)
                decodeFromTableD(third.toInt(), fourth.toShort(), start, methodName)
                provider.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            longValue = (state[1] as LongArray)[0]
        }
        val updated = longValue + 4914L
        (state[1] as LongArray)[0] = updated
        var writeField = MemberCache.lookup(-847116261)
        if (writeField == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The sign of the scroll friction is added to 18, so a positive friction gives count
            // 19.
            val count = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 18
            val key = ExpandableListView.getPackedPositionGroup(0L).toChar()
            val offset = 994 - KeyEvent.getModifierMetaStateMask().toByte()
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
            writeField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
        }
        (writeField as Field).set(null, state)
        // subContext is read into a local before the final cursor step, which touches only
        // cursorB.
        val subContext = this._subContext
        val next = cursorC + 91
        cursorB = next % 128
        if (next % 2 == 0) {
            val fault = 95 / 0
        }
        return subContext
    }

    /**
     * Builds a new instance from the given strings after the shared round-trip (stamp step 4874)
     * and a null check on each argument; the receiver's own fields are not read here.
     */
    fun copy(channel: String, subContext: String): RequestContext {
        val step = cursorB + 37
        cursorC = step % 128
        var readField = MemberCache.lookup(-847116261)
        if (readField == null) {
            val count = 18 - ExpandableListView.getPackedPositionChild(0L)
            val key = (android.os.Process.myTid() shr 22).toChar()
            val complexToFloat = TypedValue.complexToFloat(0)
            val offset = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 995
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
            readField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (readField as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val stored = (previous[1] as LongArray)[0]
            longValue = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (stored > longValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamps = LongArray(1)
                fresh[1] = stamps
                val stamp = (previous[1] as LongArray)[0]
                stamps[0] = stamp
                // The seed comes from this object's identity hash, as in component1, but with
                // different masks and multipliers.
                val identityHashCode = System.identityHashCode(this)
                val inverted = identityHashCode.inv()
                val seedValue = -377816186 + ((inverted or 0x2b5b8eac).inv() or 0xe36a917) * -1042 +
                        (0x2b5b8eac or identityHashCode) * 521 +
                        ((identityHashCode or 0xf1c956e8.toInt()).inv() or 0xa128804 or (inverted or 0x2f7fafbf).inv()) * 521 - 437509877
                val shifted = seedValue xor (seedValue shl 13)
                val mixed = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = mixed xor (mixed shl 5)
                state = fresh
            }
        }
        if (state == null) {
            val next = cursorC + 93
            cursorB = next % 128
            state = try {
                val args = arrayOf<Any?>(-437509877)
                val table = textTableD!!
                // The last index is table[11] + 1, truncated to Byte; start is shiftE - 3, as in
                // component2.
                val first = (table[11] + 1).toByte()
                val second = table[37]
                val start = (shiftE - 3).toShort()
                val className = arrayOfNulls<Any>(1)
                decodeFromTableD(first.toInt(), second.toShort(), start, className)
                val provider = Class.forName(className[0] as String)
                val third = table[86]
                val fourth = (-table[13]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeFromTableD(third.toInt(), fourth.toShort(), third.toShort(), methodName)
                provider.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            longValue = (state[1] as LongArray)[0]
            val after = cursorC + 3
            cursorB = after % 128
        }
        val updated = longValue + 4874L
        (state[1] as LongArray)[0] = updated
        var writeField = MemberCache.lookup(-847116261)
        if (writeField == null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val count = 20 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val key = TextUtils.getOffsetBefore("", 0).toChar()
            val length = PointF.length(0.0f, 0.0f)
            val offset = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 995
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
            writeField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
        }
        (writeField as Field).set(null, state)
        // channel is checked without a derived name, while subContext is checked with a name taken
        // from the decoded message at a derived index.
        Intrinsics.checkNotNullParameter(channel, "")
        val params = intArrayOf()
        val firstPart = arrayOfNulls<Any>(1)
        decodeChars(false, "", params, firstPart)
        val prefix = (firstPart[0] as String).intern()
        val secondParams = intArrayOf()
        val secondPart = arrayOfNulls<Any>(1)
        decodeChars(true, "", secondParams, secondPart)
        val message = prefix + (secondPart[0] as String).intern()
        val value = (state[0] as IntArray)[0]
        // -(y.inv()) - 1 equals y, so square is value * value - 397699556 * value.
        val square = value * value - (-(397699556 * value)).inv() - 1
        val scaled = -(value * -1719734058)
        // sum is square + scaled, that is, square + 1719734058 * value, with wraparound.
        val sum = (square and scaled) + (scaled or square)
        // offsetSum is sum + 0x9e90d3c9.
        val offsetSum = ((sum or 0x9e90d3c9.toInt()) shl 1) - (0x9e90d3c9.toInt() xor sum)
        val high = offsetSum shr 26
        // This is (high - 127) / 64: -1 for non-negative offsetSum and -2 for negative.
        // highAdjusted adds one, which gives the sign value 0 or -1.
        val highQuotient = (((high or 0xffffff81.toInt()) shl 1) - (high xor 0xffffff81.toInt())) / 64
        val highAdjusted = (highQuotient xor 1) + ((highQuotient and 1) shl 1)
        // Using that sign value in both places, folded works out to 6 - |offsetSum|.
        val folded = -(((offsetSum xor highAdjusted) + ((highAdjusted and offsetSum) shl 1)) xor (highQuotient + 1)) + 6
        // upper is 0 when folded is non-negative and -1 when it is negative.
        val upper = ((folded shr 20) - 8191) / 4096 + 1
        // The mask keeps folded only when it is non-negative. Folded 1 (offsetSum of 5 or -5)
        // gives divisor 542 and substring start 39024 / 542 = 72.
        Intrinsics.checkNotNullParameter(subContext,
                message.substring(39024 / ((folded and -(((upper or 1) shl 1) - (upper xor 1))) * 542)))
        // Returns a new instance through the primary constructor, which repeats the round-trip and
        // its own null checks.
        return RequestContext(channel, subContext)
    }

    /**
     * Formats both backing strings after the round-trip with stamp step 4959.
     */
    override fun toString(): String {
        var readField = MemberCache.lookup(-847116261)
        if (readField == null) {
            val count = 19 - TextUtils.getOffsetBefore("", 0)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val key = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
            val length = PointF.length(0.0f, 0.0f)
            val offset = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 995
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
            readField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (readField as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val stored = (previous[1] as LongArray)[0]
            longValue = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (stored > longValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamps = LongArray(1)
                fresh[1] = stamps
                val stamp = (previous[1] as LongArray)[0]
                stamps[0] = stamp
                // The seed comes from this object's identity hash and its complement.
                val identityHashCode = System.identityHashCode(this)
                val inverted = identityHashCode.inv()
                val seedValue = 915832925 + ((0xd7bce944.toInt() or identityHashCode).inv() or (0xeeb0def7.toInt() or inverted).inv()) * 210 +
                        ((0xd7ffe94c.toInt() or inverted).inv() or (identityHashCode or 0xeef3deff.toInt()).inv()) * 210 + 1574024277
                val shifted = (seedValue shl 13) xor seedValue
                val mixed = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = mixed xor (mixed shl 5)
                // cursorB is moved from cursorC by 75, modulo 128, only when a fresh state is
                // built.
                val next = cursorC + 75
                cursorB = next % 128
                if (next % 2 == 0) {
                    val remainder = 5 % 4
                }
                state = fresh
            }
        }
        if (state == null) {
            val next = cursorB + 85
            cursorC = next % 128
            state = try {
                val args = arrayOf<Any?>(1574024277)
                val table = textTableD!!
                val first = (-table[29]).toByte()
                val second = table[37]
                val className = arrayOfNulls<Any>(1)
                // The class name's start index is table[37] with bits 0xf4 set.
                decodeFromTableD(first.toInt(), second.toShort(), (second.toInt() or 0xf4).toShort(), className)
                val provider = Class.forName(className[0] as String)
                val third = table[86]
                val fourth = table[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeFromTableD(third.toInt(), fourth.toShort(), 92, methodName)
                provider.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            longValue = (state[1] as LongArray)[0]
        }
        val updated = longValue + 4959L
        (state[1] as LongArray)[0] = updated
        var writeField = MemberCache.lookup(-847116261)
        if (writeField == null) {
            val count = KeyEvent.getDeadChar(0, 0) + 19
            val maxVolume = AudioTrack.getMaxVolume()
            val key = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
            val offset = TextUtils.indexOf("", "") + 995
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
            writeField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
        }
        (writeField as Field).set(null, state)
        // Joins the raw backing strings with fixed labels; neither value is quoted or escaped.
        return "RequestContext(channel=" + _channel + ", subContext=" + _subContext + ""
    }

    /**
     * Combines the channel and subContext hashes after the round-trip (stamp step 4873). The
     * multiplier for channel's hash is recomputed from state[0][0] on each call.
     */
    override fun hashCode(): Int {
        val step = cursorB + 13
        cursorC = step % 128
        var readField = MemberCache.lookup(-847116261)
        if (readField == null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val count = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 18
            // '0' has no mirror form, so getMirror returns it and key is 48 - 48 = 0.
            val key = (AndroidCharacter.getMirror('0').code - 48).toChar()
            val offset = Color.alpha(0) + 995
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
            readField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (readField as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val next = cursorB + 113
            cursorC = next % 128
            val stored = (previous[1] as LongArray)[0]
            longValue = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (stored > longValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamps = LongArray(1)
                fresh[1] = stamps
                val stamp = (previous[1] as LongArray)[0]
                stamps[0] = stamp
                val identityHashCode = System.identityHashCode(this)
                val seedValue = ((0xeefdff65.toInt() or identityHashCode).inv() or 0x28103721) * 501 - 1997855028 +
                        (identityHashCode.inv() or 0xeefdff65.toInt()).inv() * 501 - 1471514976
                val shifted = (seedValue shl 13) xor seedValue
                val mixed = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = mixed xor (mixed shl 5)
                state = fresh
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(-1471514976)
                val table = textTableD!!
                val first = (-table[29]).toByte()
                val second = table[37]
                val className = arrayOfNulls<Any>(1)
                // The class name's start index here is the literal 301.
                decodeFromTableD(first.toInt(), second.toShort(), 301, className)
                val provider = Class.forName(className[0] as String)
                val third = table[86]
                val thirdCopy = third
                val methodName = arrayOfNulls<Any>(1)
                decodeFromTableD(third.toInt(), thirdCopy.toShort(), thirdCopy.toShort(), methodName)
                provider.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            longValue = (state[1] as LongArray)[0]
        }
        val updated = longValue + 4873L
        (state[1] as LongArray)[0] = updated
        var writeField = MemberCache.lookup(-847116261)
        if (writeField == null) {
            val count = 19 - KeyEvent.normalizeMetaState(0)
            val key = View.MeasureSpec.getSize(0).toChar()
            val offset = View.MeasureSpec.getSize(0) + 995
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
            writeField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
        }
        (writeField as Field).set(null, state)
        // Only channel's hash is scaled; subContext's hash is added unscaled at the end.
        val hashCode = _channel.hashCode()
        val value = (state[0] as IntArray)[0]
        val square = value * value
        val linear = -(1194289435 * value)
        // Both this line and the next use the ((a or b) shl 1) - (a xor b) = a + b identity, so
        // total is square + linear + scaled.
        val sum = ((square or linear) shl 1) - (square xor linear)
        val scaled = -(value * -1527936773)
        val total = ((sum or scaled) shl 1) - (scaled xor sum)
        // offsetTotal is total + 0x9a6f6679.
        val offsetTotal = (total xor 0x9a6f6679.toInt()) + ((0x9a6f6679.toInt() and total) shl 1)
        // This is (x - 255) / 128 + 1 with x = offsetTotal shr 25 in -64..63: the sign value, 0
        // for non-negative offsetTotal and -1 for negative.
        val highQuotient = ((offsetTotal shr 25) - 255) / 128 + 1
        val middle = offsetTotal shr 16
        // 0x1fffe.inv() is 0xfffe0001, so this is (middle - 131071) / 65536, which is -1 or -2.
        // The xor and shift term below adds one to it, giving the sign value again.
        val middleQuotient = ((middle and 0x1fffe.inv()) + (middle or 0xfffe0001.toInt())) / 65536
        // folded is -|offsetTotal|, and widened adds 9 to it.
        val folded = -((((offsetTotal or highQuotient) shl 1) - (highQuotient xor offsetTotal)) xor
                ((middleQuotient xor 1) + ((middleQuotient and 1) shl 1)))
        val widened = (folded and 9) + (folded or 9)
        // upper is 0 when widened is non-negative and -1 otherwise.
        val upper = ((widened shr 16) - 131071) / 65536 + 1
        // When offsetTotal is 8 or -8, widened is 1, the divisor is 1818 and the multiplier is
        // 507222 / 1818 = 279, so the result is channel.hashCode() * 279 + subContext.hashCode(),
        // with Int overflow.
        return hashCode * (507222 / ((-((upper xor 1) + ((upper and 1) shl 1)) and widened) * 1818)) + _subContext.hashCode()
    }

    /**
     * Compares channel first and then subContext, after the round-trip with stamp step 4950.
     */
    override fun equals(other: Any?): Boolean {
        var readField = MemberCache.lookup(-847116261)
        if (readField == null) {
            val count = 19 - View.combineMeasuredStates(0, 0)
            val key = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
            val offset = TextUtils.indexOf("", '0', 0) + 996
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
            readField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (readField as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val next = cursorB + 9
            cursorC = next % 128
            val stored = (previous[1] as LongArray)[0]
            longValue = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (stored > longValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamps = LongArray(1)
                fresh[1] = stamps
                val stamp = (previous[1] as LongArray)[0]
                stamps[0] = stamp
                val identityHashCode = System.identityHashCode(this)
                val inverted = identityHashCode.inv()
                val seedValue = 1039928760 + ((0xf3bf77f7.toInt() or identityHashCode).inv() or (inverted or 0xfffedc6f.toInt()).inv()) * 497 +
                        ((identityHashCode or 0xfffedc6f.toInt()).inv() or ((0xd2af73d4.toInt() or inverted).inv() or 0x21100423)) * 497 -
                        631717246
                val shifted = (seedValue shl 13) xor seedValue
                val mixed = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = mixed xor (mixed shl 5)
                state = fresh
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(-631717246)
                val params = intArrayOf()
                val className = arrayOfNulls<Any>(1)
                // The provider class and method names are built the same way as in the
                // constructor; only the int argument differs.
                decodeChars(true, "", params, className)
                val provider = Class.forName((className[0] as String).intern())
                val first = textTableD!![86]
                val firstCopy = first
                val methodName = arrayOfNulls<Any>(1)
                decodeFromTableD(first.toInt(), firstCopy.toShort(), firstCopy.toShort(), methodName)
                provider.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            longValue = (state[1] as LongArray)[0]
        }
        val updated = longValue + 4950L
        (state[1] as LongArray)[0] = updated
        var writeField = MemberCache.lookup(-847116261)
        if (writeField == null) {
            val minVolume = AudioTrack.getMinVolume()
            val count = 19 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val uptimeMillis = SystemClock.uptimeMillis()
            val key = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
            val offset = (ViewConfiguration.getTouchSlop() shr 8) + 995
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
            writeField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
        }
        (writeField as Field).set(null, state)
        // Identity returns true before any field comparison.
        if (this === other) {
            return true
        }
        // Anything that is not a RequestContext, null included, ends here. cursorB is set twice
        // from cursorC, and an odd second step returns false.
        if (other !is RequestContext) {
            val counterValue = cursorC
            val next = counterValue + 17
            cursorB = next % 128
            val later = counterValue + 125
            cursorB = later % 128
            if (later % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        val context = other
        // Both fields are compared with string equality, not identity.
        if (_channel != context._channel) {
            return false
        }
        if (_subContext != context._subContext) {
            // When channels match but subContexts differ, the result comes from state arithmetic
            // rather than a constant.
            val value = (state[0] as IntArray)[0]
            val square = value * value
            val linear = -(2065159149 * value)
            val sum = (square and linear) + (square or linear)
            val scaled = -(value * 918825275)
            // total is square + linear + scaled, and offsetTotal on the next line adds 0x1b320590.
            val total = (sum xor scaled) + ((scaled and sum) shl 1)
            val offsetTotal = ((total or 0x1b320590) shl 1) - (0x1b320590 xor total)
            val high = offsetTotal shr 17
            // 0xfffe.inv() is 0xffff0001, so this is (high - 65535) / 32768, and highAdjusted
            // turns it into the sign value 0 or -1.
            val highQuotient = ((high xor 0xffff0001.toInt()) + ((high and 0xfffe.inv()) shl 1)) / 32768
            val highAdjusted = (highQuotient xor 1) + ((highQuotient and 1) shl 1)
            // This is -1 for non-negative offsetTotal and -2 for negative; the shift term below
            // adds one.
            val middleQuotient = ((offsetTotal shr 21) - 4095) / 2048
            // folded works out to 2 - |offsetTotal|.
            val folded = -(((offsetTotal and highAdjusted) + (highAdjusted or offsetTotal)) xor
                    (((middleQuotient or 1) shl 1) - (middleQuotient xor 1))) + 2
            val top = folded shr 26
            // (top - 127) / 64 and the adjustment below give 0 when folded is non-negative and -1
            // otherwise, so the mask keeps folded only in 0..2.
            val topQuotient = ((top xor 0xffffff81.toInt()) + ((top and 0x7e.inv()) shl 1)) / 64
            val topAdjusted = (topQuotient xor 1) + ((topQuotient and 1) shl 1)
            // The numerator is 0, so whenever the divisor is non-zero, result is 0 and the method
            // returns false. For example, offsetTotal of 1 or -1 makes folded 1 and the divisor
            // 479.
            val result = 0 / ((folded and -((topAdjusted xor 1) + ((topAdjusted and 1) shl 1))) * 479)
            val next = cursorB + 51
            cursorC = next % 128
            return (result and 1) != 0
        }
        // Both fields are equal.
        return true
    }

    companion object
    {
        // Byte table read by decodeFromTableA; it is installed by initTableA.
        private var textTableA: ByteArray? = null
        // Set to 148 by initTableA.
        private var constantB: Int = 0
        // Byte table read by decodeFromTableC; initTableC installs it together with constantF.
        private var textTableC: ByteArray? = null
        // Byte table read by decodeFromTableD and also indexed directly (for example at 86, 37, 13
        // and 5) by members that build provider names.
        private var textTableD: ByteArray? = null
        // Cleared in the companion init and then set to 147 by initTableD; members use shiftE - 3
        // as a start index.
        private var shiftE: Int = 0
        private var constantF: Int = 0
        // sequenceA and sequenceB are advanced modulo 128 inside decodeChars, separately from the
        // cursors the members use.
        private var sequenceA: Int = 0
        private var sequenceB: Int = 0
        // cursorB and cursorC are moved by members in fixed increments modulo 128, and the parity
        // of several steps chooses between branches.
        private var cursorC: Int = 0
        private var cursorB: Int = 0
        // When this is non-null, decodeChars maps every entry through a reflected method before
        // slicing.
        private var charTable: CharArray? = null

        // Order matters: shiftE is cleared before initTableD sets it, and all three tables are
        // installed before any member decodes; initTableC runs first, then initTableD, then
        // initTableA, and the cursors start at 0 and 1.
        init {
            shiftE = 0
            initTableC()
            sequenceA = 0
            sequenceB = 1
            initTableD()
            initTableA()
            cursorC = 0
            cursorB = 1
            charTable = charArrayOf()
        }

        // Fills in omitted copy arguments from context. Bits of i decide, per argument, whether
        // the passed string or the receiver's value is used, and then copy runs on the chosen
        // pair.
        @JvmStatic
        fun `copy$default`(context: RequestContext, s: String?, s1: String?, i: Int, o: Any?): RequestContext {
            val step = cursorB + 13
            cursorC = step % 128
            if (step % 2 != 0) {
                var readField = MemberCache.lookup(-847116261)
                if (readField == null) {
                    val count = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19
                    val key = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                    val length = PointF.length(0.0f, 0.0f)
                    val offset = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 995
                    val seed: Byte = 0
                    val seedCopy: Byte = seed
                    val name = arrayOfNulls<Any>(1)
                    decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
                    readField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
                }
                val previous = (readField as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            var readField = MemberCache.lookup(-847116261)
            if (readField == null) {
                val count = 19 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val key = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                val offset = KeyEvent.getDeadChar(0, 0) + 995
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val name = arrayOfNulls<Any>(1)
                decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
                readField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
            }
            val previous = (readField as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var state: Array<Any?>? = null
            if (previous != null) {
                val stored = (previous[1] as LongArray)[0]
                longValue = (ClockMethods.methods[0] as Method).invoke(null) as Long
                if (stored > longValue) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    val stamp = (previous[1] as LongArray)[0]
                    stamps[0] = stamp
                    // The seed is Random().nextInt(70419168), so it lies in 0 until 70419168.
                    val randomValue = Random().nextInt(70419168)
                    val seedValue = -1648734088 + (0xfffbf8ef.toInt() or randomValue).inv() * 623 +
                            (randomValue.inv() or 0x449202b) * -623 +
                            ((randomValue or 0x1eeba86f).inv() or ((0xe55970ab.toInt() or randomValue).inv() or 0x40710)) * 623 - 1904001806
                    val shifted = (seedValue shl 13) xor seedValue
                    val mixed = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = mixed xor (mixed shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                state = try {
                    val args = arrayOf<Any?>(-1904001806)
                    val table = textTableD!!
                    val first = (table[11] + 1).toByte()
                    val second = table[37]
                    val className = arrayOfNulls<Any>(1)
                    decodeFromTableD(first.toInt(), second.toShort(), (second.toInt() or 0xc1).toShort(), className)
                    val provider = Class.forName(className[0] as String)
                    val third = table[86]
                    val fourth = table[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeFromTableD(third.toInt(), fourth.toShort(), 92, methodName)
                    provider.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                longValue = (state[1] as LongArray)[0]
            }
            val updated = longValue + 4887L
            (state[1] as LongArray)[0] = updated
            var writeField = MemberCache.lookup(-847116261)
            if (writeField == null) {
                val count = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                // Color.rgb(0, 0, 0) is opaque black, 0xff000000 = -16777216, so key is 0.
                val key = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val offset = 996 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val name = arrayOfNulls<Any>(1)
                decodeFromTableA(seed.toShort(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort(), name)
                writeField = MemberCache.resolve(count, key, offset, 1764043700, false, name[0] as String, null)
            }
            (writeField as Field).set(null, state)
            val value = (state[0] as IntArray)[0]
            val square = value * value
            val linear = -(413680093 * value)
            // -(y.inv()) - 1 equals y, so sum is value * value - 413680093 * value - 1431695627 *
            // value.
            val sum = (square xor linear) + ((square and linear) shl 1) - (-(value * 1431695627)).inv() - 1
            // offsetSum is sum + 0xa79fdc90.
            val offsetSum = (sum and 0xa79fdc90.toInt()) + (0xa79fdc90.toInt() or sum)
            val high = offsetSum shr 23
            // 0x3fe.inv() is 0xfffffc01, so this is (high - 1023) / 512; highAdjusted adds one,
            // which gives the sign value.
            val highQuotient = ((high and 0x3fe.inv()) + (high or 0xfffffc01.toInt())) / 512
            val highAdjusted = (highQuotient and 1) + (highQuotient or 1)
            val top = offsetSum shr 28
            // The last term is (top - 31) / 16 + 1, the same sign value, so folded is 2 -
            // |offsetSum|.
            val folded = -((((offsetSum or highAdjusted) shl 1) - (highAdjusted xor offsetSum)) xor
                    (((top and 0x1e.inv()) + (top or 0xffffffe1.toInt())) / 16 + 1)) + 2
            // upperQuotient is -1 for non-negative folded and -2 otherwise, and upper adds one to
            // it.
            val upperQuotient = ((folded shr 15) - 262143) / 131072
            val upper = (upperQuotient and 1) + (upperQuotient or 1)
            val channel: String?
            if ((i and (2788 / ((folded and -(((upper or 1) shl 1) - (1 xor upper))) * 1394))) != 0) {
                val next = cursorB + 89
                cursorC = next % 128
                if (next % 2 != 0) {
                    val current = context._channel
                    throw NullPointerException()
                }
                channel = context._channel
            } else {
                channel = s
            }
            // Bit value 2 of i keeps the receiver's subContext. Each !! throws
            // NullPointerException if the chosen value is null, before copy runs its own checks.
            return context.copy(channel!!, (if ((i and 2) != 0) context._subContext else s1)!!)
        }

        // Decodes characters from the char table, optionally through per-character lookups, rotation, reversal and shift.
        private fun decodeChars(reverse: Boolean, source: String?, params: IntArray, out: Array<Any?>) {
            // bytes stays null when source is null, which skips the chaining step below.
            var bytes: ByteArray? = null
            val step = sequenceB + 123
            sequenceA = step % 128
            if (step % 2 != 0) {
                val fault = 64 / 0
                if (source != null) {
                    // ISO-8859-1 gives one byte per char, so bytes[i] lines up with source[i].
                    // source must be at least length chars long, because bytes is indexed up to
                    // length - 1.
                    bytes = source.toByteArray(Charsets.ISO_8859_1)
                }
            } else if (source != null) {
                bytes = source.toByteArray(Charsets.ISO_8859_1)
            }
            // Counter carries the loop index for the chaining, reversal and shift loops.
            val counter = Counter()
            // params must hold at least four ints, in this order: start offset, length, shift and
            // rotation.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // When charTable is set, every entry is mapped through a reflected int-to-char method
            // (id -1381260461) into a new array before slicing; charTable itself is left
            // unchanged.
            var table = charTable
            if (table != null) {
                val next = sequenceB + 79
                sequenceA = next % 128
                val size = table.size
                val decoded = CharArray(size)
                var index = 0
                while (index < size) {
                    val loopStep = sequenceB + 53
                    sequenceA = loopStep % 128
                    if (loopStep % 2 != 0) {
                        val current = table[index]
                        val value = try {
                            val args = arrayOf<Any?>(current.code)
                            var member = MemberCache.lookup(-1381260461)
                            if (member == null) {
                                member = MemberCache.resolve(16 - KeyEvent.getDeadChar(0, 0),
                                        ExpandableListView.getPackedPositionType(0L).toChar(),
                                        66 - View.getDefaultSize(0, 0), 151814396, false, "",
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (member as Method).invoke(null, *args) as Char
                        } catch (error: Throwable) {
                            val cause = error.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw error
                        }
                        decoded[index] = value
                        index %= 0
                        continue
                    }
                    val current = table[index]
                    val value = try {
                        val args = arrayOf<Any?>(current.code)
                        var member = MemberCache.lookup(-1381260461)
                        if (member == null) {
                            member = MemberCache.resolve((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 16,
                                    (TextUtils.indexOf("", '0') + 1).toChar(), View.MeasureSpec.getMode(0) + 66,
                                    151814396, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (member as Method).invoke(null, *args) as Char
                    } catch (error: Throwable) {
                        val cause = error.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw error
                    }
                    decoded[index] = value
                    index++
                }
                table = decoded
            }
            var chars = CharArray(length)
            // length chars starting at offset are copied out; offset + length must fit in the
            // table, or arraycopy throws an IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length)
            // Chaining step: each output char comes from one of two reflected (int, int) -> char
            // methods, chosen by whether the matching source byte is 1. Each call gets the current
            // char and the previous output char, so every result depends on all earlier ones.
            if (bytes != null) {
                val result = CharArray(length)
                counter.index = 0
                var previous = '\u0000'
                while (counter.index < length) {
                    val next = sequenceA + 25
                    sequenceB = next % 128
                    if (bytes[counter.index].toInt() == 1) {
                        val position = counter.index
                        val current = chars[counter.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var member = MemberCache.lookup(282845981)
                            if (member == null) {
                                val count = (ViewConfiguration.getJumpTapTimeout() shr 16) + 19
                                val key = ((android.os.Process.myPid() shr 22) + 55770).toChar()
                                val memberOffset = 574 - (ViewConfiguration.getEdgeSlop() shr 16)
                                val seed: Byte = 0
                                val seedCopy: Byte = seed
                                // With count 0, decodeFromTableC returns a one-byte string whose
                                // code depends only on its base argument, so the three member
                                // names differ only by base.
                                member = MemberCache.resolve(count, key, memberOffset, -1266892622, false,
                                        decodeFromTableC(seed.toShort(), seedCopy.toShort(), seedCopy),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (member as Method).invoke(null, *args) as Char
                        } catch (error: Throwable) {
                            val cause = error.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw error
                        }
                        result[position] = value
                    } else {
                        val position = counter.index
                        val current = chars[counter.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var member = MemberCache.lookup(108247683)
                            if (member == null) {
                                val count = 73 - AndroidCharacter.getMirror('0').code
                                val key = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val memberOffset = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 732
                                val seed: Byte = 0
                                member = MemberCache.resolve(count, key, memberOffset, -1563125460, false,
                                        decodeFromTableC(seed.toShort(), (seed.toInt() or 0x13).toByte().toShort(), seed),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (member as Method).invoke(null, *args) as Char
                        } catch (error: Throwable) {
                            val cause = error.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw error
                        }
                        result[position] = value
                    }
                    // previous is taken from the output, not the input, before the counter moves
                    // on.
                    previous = result[counter.index]
                    // The Counter is passed as both arguments, and the loop has no other
                    // increment, so this call must advance counter.index for the loop to end.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = counter
                        args[0] = counter
                        var member = MemberCache.lookup(-1013505346)
                        if (member == null) {
                            val count = AndroidCharacter.getMirror('0').code - 29
                            val key = Gravity.getAbsoluteGravity(0, 0).toChar()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val memberOffset = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1298
                            val seed: Byte = 0
                            member = MemberCache.resolve(count, key, memberOffset, 1731199249, false,
                                    decodeFromTableC(seed.toShort(), (seed.toInt() or 0x12).toByte().toShort(), seed),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (member as Method).invoke(null, *args)
                    } catch (error: Throwable) {
                        val cause = error.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw error
                    }
                }
                chars = result
            }
            // This is a left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
            // rotation must not exceed length, or the split goes negative.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so the two combine: "cdeab" reversed is "baedc".
            if (reverse) {
                val next = sequenceB + 65
                sequenceA = next % 128
                val reversed = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    reversed[counter.index] = chars[length - counter.index - 1]
                    counter.index++
                }
                chars = reversed
            }
            // Subtracts params[2], the same value as shift, from every char code; for example,
            // shift 3 turns 'd' into 'a', and a code below the shift wraps around through
            // toChar().
            if (shift > 0) {
                counter.index = 0
                while (counter.index < length) {
                    chars[counter.index] = (chars[counter.index].code - params[2]).toChar()
                    counter.index++
                }
            }
            // The result goes into out[0] because the method returns nothing; callers cast it to
            // String.
            out[0] = String(chars)
        }

        // Builds a string from a byte table; each byte is derived from the previous one.
        private fun decodeFromTableC(start: Short, base: Short, count: Byte): String {
            // The first byte is 122 - 3 * base, the output has count * 3 + 1 bytes, and table
            // reads begin at index 4 - 4 * start. With count 0 the loop stores one byte and
            // returns before touching the table.
            var value = 122 - base * 3
            val table = textTableC
            val size = count * 3 + 1
            var cursor = 3 - start * 4
            val bytes = ByteArray(size)
            var index: Int
            if (table == null) {
                value = cursor + -size
                index = 0
            } else {
                index = 0
            }
            // Each later byte is the previous value minus the next table byte, truncated to 8 bits
            // when stored.
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned code, 0..255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                cursor++
                value += -table!![cursor]
                index = next
            }
        }

        // Same scheme as decodeFromTableC with different constants: count * 2 + 1 bytes and a
        // first byte of 100 - 3 * base, each next byte being the previous one minus
        // textTableA[cursor]. The cursor starts at start + 4 and moves before each read, so the
        // first read is at start + 5.
        private fun decodeFromTableA(count: Short, base: Int, start: Short, out: Array<Any?>) {
            var cursor = start + 4
            val size = count * 2 + 1
            var value = 100 - base * 3
            val table = textTableA
            val bytes = ByteArray(size)
            var index: Int
            if (table == null) {
                value += -size
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                cursor++
                if (next == size) {
                    // With count 0 this return happens on the first pass, so the table is never
                    // read.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -table!![cursor]
                index = next
            }
        }

        // Produces last + 1 bytes. The first is base + 97, and each next byte is the previous one
        // minus (textTableD[start + 4 + i] + 1); for example, a table byte of 2 lowers the next
        // char code by 3.
        private fun decodeFromTableD(last: Int, base: Short, start: Short, out: Array<Any?>) {
            val table = textTableD
            var value = base + 97
            var cursor = start + 4
            val bytes = ByteArray(last + 1)
            var step: Int
            var index: Int
            if (table == null) {
                step = cursor
                index = -1
            } else {
                index = -1
                index++
                bytes[index] = value.toByte()
                // When last is 0, this returns a one-char string without reading the table.
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                step = table[cursor].toInt()
            }
            while (true) {
                cursor++
                value = value + -step - 1
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    break
                }
                step = table!![cursor].toInt()
            }
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }

        // Installs the table that decodeFromTableA reads and sets constantB; the companion init
        // calls it last of the three table setups.
        @JvmStatic
        internal fun initTableA() {
            textTableA = byteArrayOf()
            constantB = 148
        }

        // Installs textTableD and sets shiftE to 147, which members turn into the start index 144.
        @JvmStatic
        internal fun initTableD() {
            textTableD = byteArrayOf()
            shiftE = 147
        }

        // Installs textTableC and sets constantF; the companion init calls it first.
        @JvmStatic
        internal fun initTableC() {
            textTableC = byteArrayOf()
            constantF = 79
        }
    }
}
