/*
 * Defines an UnsupportedOperationException whose constructors and message getter each refresh one
 * shared two-slot record held in a static field that is reached through ReflectionCache. Each
 * entry point does the same thing: the primary constructor through prepareMessage, the
 * default-argument constructor through prepareDefaultMessage, the no-argument constructor through
 * prepareDefaultMask, and the message getter directly. Each looks the field up and reads the
 * record. If the record's stored time is ahead of the current clock value, it rebuilds the record
 * locally; otherwise it gets a new record from a reflected static method. It then advances the
 * record's time slot by a fixed delta and writes it back before returning. The class and member
 * names used in those reflective calls come from the private decoders over the companion's byte
 * tables, which the companion initializer fills before any of them run.
 */
package com.pelvinex.mobileEnablement.inAppCore

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.protection.runtime.DecodeState
import com.protection.runtime.reflect.MethodTable
import com.protection.runtime.reflect.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Exception used by Visa In-App SDK.
 */
class VisaInAppConfigException(message: String?) : UnsupportedOperationException(prepareMessage(message)) {

    /**
     * Returns the raw constructor argument, unchanged, after refreshing the shared record.
     * prepareMessage passes that same argument through unchanged, so the superclass holds the same
     * text.
     */
    override val message: String? = message
        get() {
            // flagA is never written in this class and stays 0, so counter is always 69. flagB
            // becomes 69 and, since 69 is odd, the branch below is skipped.
            val counter = flagA + 69
            flagB = counter % 128
            if (counter % 2 == 0) {
                var cached = ReflectionCache.lookup(-847116261)
                if (cached == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val bucket = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 19
                    val tag = View.resolveSize(0, 0).toChar()
                    val offset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 995
                    val b = (encodedTableA!![2] - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeTableA(b.toInt(), b, b.toShort(), name)
                    cached = ReflectionCache.resolve(bucket, tag, offset, 1764043700, false, name[0] as String, null)
                }
                (cached as Field).get(null) as Array<*>?
                throw NullPointerException()
            }
            // The record field is cached under the id -847116261 in all four entry points, so they
            // all share one field. On a miss it is resolved from a bucket, a char tag, an offset
            // and a name decoded from table A.
            var record = ReflectionCache.lookup(-847116261)
            if (record == null) {
                val bucket = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19
                val tag = View.MeasureSpec.getMode(0).toChar()
                // View.getDefaultSize(0, 0) returns its size argument 0 for an unspecified measure
                // spec, so offset is the base 995.
                val offset = 995 - View.getDefaultSize(0, 0)
                // Table A's third byte, minus one, is passed as all three decoder arguments, so
                // the decoded name's length and starting value both follow from that single byte.
                val b = (encodedTableA!![2] - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeTableA(b.toInt(), b, b.toShort(), name)
                record = ReflectionCache.resolve(bucket, tag, offset, 1764043700, false, name[0] as String, null)
            }
            // A record is a two-slot array: slot 0 is an IntArray(1) holding a seed and slot 1 is
            // a LongArray(1) holding a time. A null record forces the reflective path below.
            val stored = (record as Field).get(null) as Array<*>?
            var now = 0L
            var reused: Array<Any?>? = null
            if (stored != null) {
                val storedTime = (stored[1] as LongArray)[0]
                // now comes from invoking the first entry of MethodTable.methods statically with
                // no arguments; here it is only compared with the stored time.
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                // A stored time later than now lets the record be rebuilt locally instead of
                // fetched. The copy keeps the stored time and receives a newly mixed seed.
                if (storedTime > now) {
                    reused = arrayOfNulls<Any>(2)
                    reused[0] = IntArray(1)
                    val times = LongArray(1)
                    reused[1] = times
                    times[0] = (stored[1] as LongArray)[0]
                    // The seed is mixed from this exception's identity hash through constant masks
                    // and multipliers, so it varies from instance to instance.
                    val inverted = System.identityHashCode(this).inv()
                    val masked = (0x3af78317 or inverted).inv()
                    val mixed = -1999172153 + (masked or 0xfe9ab4ac.toInt()) * 764 +
                            ((inverted or 0xfe9ab4ac.toInt()).inv() or 0x650313) * -1528 +
                            (0xc46d37bb.toInt() or masked) * 764 - 1460460394
                    // Three xor-shift steps (left 13, unsigned right 17, left 5) scramble the
                    // mixed value into the final seed; the unsigned right shift brings in zero
                    // bits from the top.
                    val shifted = (mixed shl 13) xor mixed
                    val shuffled = shifted xor (shifted ushr 17)
                    (reused[0] as IntArray)[0] = shuffled xor (shuffled shl 5)
                }
            }
            val fresh: Array<Any?>
            if (reused != null) {
                fresh = reused
            } else {
                // Otherwise a class name and the name of a static method taking one int are
                // decoded from table D. That method is called with -1460460394 and returns a fresh
                // record. If it fails, the cause is rethrown when there is one, so an
                // InvocationTargetException surfaces as the exception its target threw.
                fresh = try {
                    val table = encodedTableD!!
                    val className = arrayOfNulls<Any>(1)
                    decodeTableD(table[86].toShort(), table[37], (table[37].toInt() or 0x25).toShort(), className)
                    val owner = Class.forName(className[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeTableD(table[0].toShort(), table[5], 92, methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, -1460460394) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // On this path now is the fresh record's own time, so the +4877 below advances
                // that time. On the rebuilt path it advances the clock value read earlier instead.
                // Example: a fresh time of 1000 is stored back as 5877.
                now = (fresh[1] as LongArray)[0]
                // With flagA at 0, flagB becomes 11 here.
                val next = flagA + 11
                flagB = next % 128
            }
            (fresh[1] as LongArray)[0] = now + 4877L
            var target = ReflectionCache.lookup(-847116261)
            if (target == null) {
                val bucket = (KeyEvent.getMaxKeyCode() shr 16) + 19
                // '0' has no mirror character, so getMirror returns it unchanged and tag is 48 -
                // 48, which is char 0.
                val tag = (48 - AndroidCharacter.getMirror('0').code).toChar()
                // Thread priorities run from -20 to 19, so priority + 20 shifted right by 6 is 0
                // and offset is 995.
                val offset = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 995
                val b = (encodedTableA!![2] - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeTableA(b.toInt(), b, b.toShort(), name)
                target = ReflectionCache.resolve(bucket, tag, offset, 1764043700, false, name[0] as String, null)
            }
            (target as Field).set(null, fresh)
            // field is the message passed to the primary constructor; nothing in the refresh above
            // changes it.
            val result = field
            // With flagA at 0, flagB ends at 125.
            val next = flagA + 125
            flagB = next % 128
            return result
        }

    /**
     * Default-argument constructor: the marker is ignored, and prepareDefaultMessage chooses
     * between s and an empty string according to mask.
     */
    constructor(s: String?, mask: Int, marker: DefaultConstructorMarker?) : this(prepareDefaultMessage(s, mask))

    /**
     * No-argument constructor: passes a null message together with the mask computed by
     * prepareDefaultMask, so the final message is either null or an empty string.
     */
    constructor() : this(null, prepareDefaultMask(), null)

    /**
     * The companion holds state shared by every instance: three encoded tables with their seeds,
     * two counter pairs, and the long key used by decryptChars.
     */
    companion object {
        private var encodedTableA: ByteArray? = null
        private var tableSeedA: Int = 0

        private var encodedTableD: ByteArray? = null
        private var tableSeedD: Int = 0

        private var encodedTableC: ByteArray? = null
        private var tableSeedC: Int = 0

        private var rotatingCursor = 0

        private var rotatingCursorNext = 1

        // flagA and rotatingCursorNext are only read in this class, and flagB and rotatingCursor
        // are only written. Their initial values therefore fix the outcome of every branch that
        // tests them.
        private var flagA: Int = 0
        private var flagB: Int = 1
        // In decryptChars, xorKey is first xored with a second constant, so the mask applied to
        // each decoded value is the combination of the two.
        private var xorKey: Long = 1466830179301616001L

        // The tables are filled in C, D, A order when the companion initializes, which happens
        // before any constructor, getter or decoder can read them.
        init {
            initTableC()
            initTableD()
            initTableA()
        }

        private fun initTableA() {
            encodedTableA = byteArrayOf()
            tableSeedA = 191
        }

        private fun initTableD() {
            encodedTableD = byteArrayOf()
            tableSeedD = 111
        }

        private fun initTableC() {
            encodedTableC = byteArrayOf()
            tableSeedC = 80
        }

        // Refreshes the shared timestamp record before the message constructor hands over to the superclass.
        private fun prepareMessage(message: String?): String? {
            var record = ReflectionCache.lookup(-847116261)
            if (record == null) {
                val bucket = 18 - MotionEvent.axisFromString("")
                val tag = View.getDefaultSize(0, 0).toChar()
                // KeyEvent.getMaxKeyCode() is far below 65536, so shifting it right by 16 gives 0
                // and offset stays 995.
                val offset = 995 - (KeyEvent.getMaxKeyCode() shr 16)
                val b = (encodedTableA!![2] - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeTableA(b.toInt(), b, b.toShort(), name)
                record = ReflectionCache.resolve(bucket, tag, offset, 1764043700, false, name[0] as String, null)
            }
            val stored = (record as Field).get(null) as Array<*>?
            var now = 0L
            var reused: Array<Any?>? = null
            if (stored != null) {
                val storedTime = (stored[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > now) {
                    reused = arrayOfNulls<Any>(2)
                    reused[0] = IntArray(1)
                    val times = LongArray(1)
                    reused[1] = times
                    times[0] = (stored[1] as LongArray)[0]
                    // Unlike the getter, the rebuilt seed here is mixed from Thread.activeCount(),
                    // so it depends on how many threads are running at construction time.
                    val activeCount = Thread.activeCount()
                    val inverted = activeCount.inv()
                    val mixed = 860860382 + (0xd4f5beea.toInt() or inverted).inv() * 979 + (activeCount or 0xe87f6ae) * -979 +
                            ((activeCount or 0xd4f5beea.toInt()).inv() or (inverted or 0xe87f6ae).inv()) * 979 - 526444298
                    val shifted = (mixed shl 13) xor mixed
                    val shuffled = shifted xor (shifted ushr 17)
                    (reused[0] as IntArray)[0] = shuffled xor (shuffled shl 5)
                }
            }
            val fresh: Array<Any?>
            if (reused != null) {
                fresh = reused
            } else {
                fresh = try {
                    // A thread id below 4194304 shifted right by 22 is 0, so for such ids the key
                    // is 18839.
                    val key = 18839 - (android.os.Process.myTid() shr 22)
                    val className = arrayOfNulls<Any>(1)
                    decryptChars("", key, className)
                    // intern() returns the canonical instance of the decoded class name before
                    // Class.forName resolves it.
                    val owner = Class.forName((className[0] as String).intern())
                    val table = encodedTableD!!
                    val methodName = arrayOfNulls<Any>(1)
                    decodeTableD(table[0].toShort(), (-table[13]).toByte(), table[86].toShort(), methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, -526444298) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // As in the getter, the delta (5048 here) is added to the fresh record's own time
                // when no rebuild happened.
                now = (fresh[1] as LongArray)[0]
            }
            (fresh[1] as LongArray)[0] = now + 5048L
            var target = ReflectionCache.lookup(-847116261)
            if (target == null) {
                val bucket = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 19
                val tag = View.resolveSizeAndState(0, 0, 0).toChar()
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val offset = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 995
                val b = (encodedTableA!![2] - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeTableA(b.toInt(), b, b.toShort(), name)
                target = ReflectionCache.resolve(bucket, tag, offset, 1764043700, false, name[0] as String, null)
            }
            (target as Field).set(null, fresh)
            // The message comes back unchanged, so the superclass receives the caller's text; the
            // record refresh is this call's only side effect.
            return message
        }

        // Refreshes the shared timestamp record and picks the message for the default-argument constructor.
        private fun prepareDefaultMessage(s: String?, mask: Int): String? {
            var record = ReflectionCache.lookup(-847116261)
            if (record == null) {
                val bucket = View.getDefaultSize(0, 0) + 19
                val tag = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                val offset = Color.green(0) + 995
                val b = (encodedTableA!![2] - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeTableA(b.toInt(), b, b.toShort(), name)
                record = ReflectionCache.resolve(bucket, tag, offset, 1764043700, false, name[0] as String, null)
            }
            val stored = (record as Field).get(null) as Array<*>?
            var now = 0L
            var reused: Array<Any?>? = null
            if (stored != null) {
                val storedTime = (stored[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > now) {
                    reused = arrayOfNulls<Any>(2)
                    val seeds = IntArray(1)
                    reused[0] = seeds
                    val times = LongArray(1)
                    reused[1] = times
                    times[0] = (stored[1] as LongArray)[0]
                    // Here the rebuilt seed is mixed only from the mask argument and constants, so
                    // the same mask always yields the same seed on this path.
                    val mixed = -792286856 + ((mask or 0x30ecd1b4).inv() or 0xc7120840.toInt()) * 305 +
                            ((0x30ecd1b4 or mask.inv()).inv() or 0xf75a99f0.toInt()) * 305 - 1590731795
                    val shifted = (mixed shl 13) xor mixed
                    val shuffled = shifted xor (shifted ushr 17)
                    seeds[0] = shuffled xor (shuffled shl 5)
                }
            }
            val fresh: Array<Any?>
            if (reused != null) {
                fresh = reused
            } else {
                fresh = try {
                    val table = encodedTableD!!
                    val className = arrayOfNulls<Any>(1)
                    decodeTableD((-table[75]).toByte().toShort(), table[37], table[86].toShort(), className)
                    val owner = Class.forName(className[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeTableD(table[0].toShort(), table[86], (table[86].toInt() or 0x27).toShort(), methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, -1590731795) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // On the fetched path the 4940 delta below is applied to the fresh record's own
                // time.
                now = (fresh[1] as LongArray)[0]
            }
            (fresh[1] as LongArray)[0] = now + 4940L
            var target = ReflectionCache.lookup(-847116261)
            if (target == null) {
                val bucket = Color.alpha(0) + 19
                val tag = Drawable.resolveOpacity(0, 0).toChar()
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val offset = 994 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                val b = (encodedTableA!![2] - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeTableA(b.toInt(), b, b.toShort(), name)
                target = ReflectionCache.resolve(bucket, tag, offset, 1764043700, false, name[0] as String, null)
            }
            (target as Field).set(null, fresh)
            // The seed read back from the record just written drives the message choice below,
            // whether it was rebuilt locally or returned by the reflected method.
            val value = (fresh[0] as IntArray)[0]
            // The following steps compute a polynomial in the seed (its square, two multiples and
            // a constant) using bitwise forms of addition. ((a or b) shl 1) - (a xor b), (a and b)
            // + (a or b), and (a xor b) + ((a and b) shl 1) each equal a + b, with Int wraparound.
            val square = value * value
            val scaledA = -(1846274274 * value)
            val sumA = ((square or scaledA) shl 1) - (square xor scaledA)
            val scaledB = -(value * -1903539148)
            val sumB = (sumA and scaledB) + (scaledB or sumA) - -1681033081
            val highA = sumB shr 27
            // 0xffffffc1 is the complement of 0x3e, so (h xor c) + ((h and c) shl 1) reduces to
            // highA - 63 before the division by 32, which truncates toward zero.
            val quotientA = ((highA xor 0xffffffc1.toInt()) + ((highA and 0x3e.inv()) shl 1)) / 32
            val flipped = quotientA xor 1
            val sumC = -((sumB - (((quotientA or 1) shl 1) - flipped).inv() - 1) xor (flipped + ((quotientA and 1) shl 1)))
            val sumD = ((sumC or 4) shl 1) - (sumC xor 4)
            val highB = sumD shr 22
            val quotientB = ((highB and 0x7fe.inv()) + (highB or 0xfffff801.toInt())) / 1024
            // The divisor is 684 times a masked term. When that term is 1 the quotient is 2736 /
            // 684 = 4, and an empty string is chosen only if mask has that bit set. Example: mask
            // 2 gives 2 and 4 = 0, so s is returned.
            return if ((mask and (2736 / (((-((quotientB and 1) + (quotientB or 1) + 1)) and sumD) * 684))) != 0) "" else s
        }

        // Refreshes the shared timestamp record and computes the default-argument mask for the no-argument constructor.
        private fun prepareDefaultMask(): Int {
            var record = ReflectionCache.lookup(-847116261)
            if (record == null) {
                val bucket = (KeyEvent.getMaxKeyCode() shr 16) + 19
                val tag = TextUtils.indexOf("", "", 0).toChar()
                val threadTime = SystemClock.currentThreadTimeMillis()
                val offset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 994
                val b = (encodedTableA!![2] - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeTableA(b.toInt(), b, b.toShort(), name)
                record = ReflectionCache.resolve(bucket, tag, offset, 1764043700, false, name[0] as String, null)
            }
            val stored = (record as Field).get(null) as Array<*>?
            var now = 0L
            var reused: Array<Any?>? = null
            if (stored != null) {
                val storedTime = (stored[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > now) {
                    reused = arrayOfNulls<Any>(2)
                    reused[0] = IntArray(1)
                    val times = LongArray(1)
                    reused[1] = times
                    times[0] = (stored[1] as LongArray)[0]
                    // Here the rebuilt seed is mixed from the process start time in elapsed
                    // realtime, truncated to Int.
                    val started = android.os.Process.getStartElapsedRealtime().toInt()
                    val mixed = ((0xcff277dc.toInt() or started).inv() or 0x5404018) * 501 - 396796852 +
                            (started.inv() or 0xcff277dc.toInt()).inv() * 501 + 169780303
                    val shifted = (mixed shl 13) xor mixed
                    val shuffled = shifted xor (shifted ushr 17)
                    (reused[0] as IntArray)[0] = shuffled xor (shuffled shl 5)
                }
            }
            val fresh: Array<Any?>
            if (reused != null) {
                fresh = reused
            } else {
                fresh = try {
                    val table = encodedTableD!!
                    val className = arrayOfNulls<Any>(1)
                    decodeTableD(table[5].toShort(), table[37], 92, className)
                    val owner = Class.forName(className[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeTableD(table[0].toShort(), table[76], 144, methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, 169780303) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // On the fetched path the 4850 delta below is applied to the fresh record's own
                // time.
                now = (fresh[1] as LongArray)[0]
            }
            (fresh[1] as LongArray)[0] = now + 4850L
            var target = ReflectionCache.lookup(-847116261)
            if (target == null) {
                val bucket = View.resolveSizeAndState(0, 0, 0) + 19
                val tag = TextUtils.indexOf("", "").toChar()
                val offset = 995 - (ViewConfiguration.getEdgeSlop() shr 16)
                val b = (encodedTableA!![2] - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeTableA(b.toInt(), b, b.toShort(), name)
                target = ReflectionCache.resolve(bucket, tag, offset, 1764043700, false, name[0] as String, null)
            }
            (target as Field).set(null, fresh)
            val value = (fresh[0] as IntArray)[0]
            val square = value * value
            val scaledA = -(1823385476 * value)
            // (a and b) + (a or b) equals a + b, so sumA is value squared minus 1823385476 times
            // value, with wraparound.
            val sumA = (square and scaledA) + (square or scaledA)
            val scaledB = -(value * 1343929170)
            // (a xor b) + ((a and b) shl 1) is again a + b, so sumB adds the second multiple of
            // value and subtracts 1433591111.
            val sumB = (sumA xor scaledB) + ((scaledB and sumA) shl 1) - 1433591111
            val highA = sumB shr 28
            val quotientA = ((highA xor 0xffffffe1.toInt()) + ((highA and 0x1e.inv()) shl 1)) / 16
            val sumC = (quotientA and 1) + (quotientA or 1)
            val sumD = -(sumC xor (sumB - sumC.inv() - 1)) + 2
            val highB = sumD shr 25
            val quotientB = (((highB or 0xffffff01.toInt()) shl 1) - (highB xor 0xffffff01.toInt())) / 128
            val sumE = (quotientB xor 1) + ((quotientB and 1) shl 1)
            // The result is 3070 divided by 1535 times a masked term. When that term is 1 the mask
            // is 3070 / 1535 = 2, which the default-argument constructor then tests against its
            // own quotient.
            return 3070 / ((sumD and -((sumE xor 1) + ((sumE and 1) shl 1))) * 1535)
        }

        // Decodes a string one char at a time through two reflected static methods that share a
        // DecodeState keyed by type. The first maps a char code and the state to a Long. The
        // second is the only step in either loop that can move state.position, so each loop ends
        // only if that call advances the position.
        private fun decryptChars(encryptedString: String, type: Int, descrambled: Array<Any?>) {
            // rotatingCursorNext stays 1, so counter is always 26, which is even, and the throw
            // below is not reached.
            val counter = rotatingCursorNext + 25
            rotatingCursor = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            val buf = encryptedString.toCharArray()
            val state = DecodeState()
            state.key = type
            val length = buf.size
            // arr holds one decoded Long per input char, stored at the position read before the
            // advance call.
            val arr = LongArray(length)
            state.position = 0
            while (state.position < buf.size) {
                val index = state.position
                val current = buf[state.position]
                val decoded = try {
                    val args = arrayOf<Any?>(current.code, state, state)
                    // Both helper methods are looked up by id first; on a miss they are resolved
                    // with explicit parameter types, (int, Object, Object) for this one and
                    // (Object, Object) for the advance method.
                    var method = ReflectionCache.lookup(-1760366744)
                    if (method == null) {
                        val bucket = Color.alpha(0) + 20
                        val tag = (53487 - TextUtils.indexOf("", "", 0)).toChar()
                        val offset = 1034 - (android.os.Process.myTid() shr 22)
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        method = ReflectionCache.resolve(bucket, tag, offset, 867552455, false,
                            decodeTableC(first.toShort(), second, (second - 1).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                arr[index] = decoded xor (xorKey xor 0x1a82dbfd8646ce73L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.lookup(-876015714)
                    if (method == null) {
                        val bucket = 18 - Color.red(0)
                        val tag = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                        // complexToFraction(0, 0f, 0f) is 0, so the sign term adds 0 and offset is
                        // 611.
                        val offset = (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 611
                        val first: Byte = 0
                        val second = first
                        method = ReflectionCache.resolve(bucket, tag, offset, 1869491249, false,
                            decodeTableC(first.toShort(), second, second),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = rotatingCursorNext + 109
                rotatingCursor = next % 128
            }
            // The second pass narrows each Long to Int and then to Char, which keeps the low 16
            // bits. It restarts position at 0 and relies on the same advance call.
            val chars = CharArray(length)
            state.position = 0
            while (state.position < buf.size) {
                chars[state.position] = arr[state.position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.lookup(-876015714)
                    if (method == null) {
                        val bucket = TextUtils.lastIndexOf("", '0') + 19
                        val tag = Color.red(0).toChar()
                        val offset = (android.os.Process.myTid() shr 22) + 611
                        val first: Byte = 0
                        val second = first
                        method = ReflectionCache.resolve(bucket, tag, offset, 1869491249, false,
                            decodeTableC(first.toShort(), second, second),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is returned through the one-slot array rather than as a return value, the
            // same way decodeTableA and decodeTableD return theirs.
            descrambled[0] = String(chars)
        }

        // Builds len*2 + 1 bytes as a running sum: the first byte is 110 - start, and each later
        // byte adds the next table entry, read from index key*3 + 4 upward. Example: len 2 gives
        // end 4, so five bytes built from four table entries.
        private fun decodeTableC(len: Short, start: Byte, key: Byte): String {
            val end = len * 2
            var index = key * 3 + 4
            var keyValue = 110 - start
            val encoded = encodedTableC
            val result = ByteArray(end + 1)
            var pos: Int
            if (encoded == null) {
                pos = 0
                index++
                keyValue += end
            } else {
                pos = 0
            }
            while (true) {
                result[pos] = keyValue.toByte()
                if (pos == end) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                    // string is exactly end + 1 chars long.
                    return String(result, Charsets.ISO_8859_1)
                }
                pos++
                val step = encoded!![index]
                index++
                keyValue += step
            }
        }

        // Produces 1 - length*4 bytes as a running difference: the first is 100 - xor*3, and each
        // next byte subtracts the table entry just past the current index, which starts at 3 -
        // start*4. Callers pass one value b for all three arguments, so b = -2 gives 9 bytes built
        // from entries at index 12 onward.
        private fun decodeTableA(start: Int, length: Byte, xor: Short, result: Array<Any?>) {
            var index = 3 - start * 4
            val b = encodedTableA
            var key = 100 - xor * 3
            val size = 1 - length * 4
            val buf = ByteArray(size)
            var pos: Int
            if (b == null) {
                key = -index + size
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                buf[pos] = key.toByte()
                index++
                if (++pos == size) {
                    result[0] = String(buf, Charsets.ISO_8859_1)
                    return
                }
                key = -b!![index] + key
            }
        }

        // Yields 54 - offset bytes: the first is seed + 97, and each next subtracts the table
        // entry at the current index plus one, starting at index start + 4. Example: offset 50
        // gives 4 bytes and reads the entries at start + 4 through start + 6.
        private fun decodeTableD(offset: Short, seed: Byte, start: Short, result: Array<Any?>) {
            val table = encodedTableD
            var key = seed + 97
            var index = start + 4
            val buf = ByteArray(54 - offset)
            val last = 53 - offset
            var step = 0
            var pos = 0
            var finished = false
            if (table == null) {
                step = last
            } else {
                buf[pos] = key.toByte()
                // When offset is 53 the first byte is the whole result and no table entry is read.
                if (pos == last) {
                    finished = true
                } else {
                    step = table[index].toInt()
                    pos++
                }
            }
            while (!finished) {
                index++
                key = key + -step - 1
                buf[pos] = key.toByte()
                if (pos == last) {
                    break
                }
                step = table!![index].toInt()
                pos++
            }
            result[0] = String(buf, Charsets.ISO_8859_1)
        }
    }
}
