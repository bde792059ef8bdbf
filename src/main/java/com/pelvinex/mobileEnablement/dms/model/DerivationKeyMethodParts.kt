/*
 * Holds one derivation key method entry: a key function, a key id and a length, which Gson maps
 * from the JSON names key_fun, kid and length, plus companion constants for known key functions,
 * key ids and key sizes. The constructor and each member run a guard step before returning. That
 * step reads a two-slot array from a reflectively resolved static field. While the stored deadline
 * is ahead of the clock, it refreshes the array with a new token and deadline; otherwise it asks a
 * reflectively found factory for one, then writes the array back. The companion must build its
 * tables and keys before it decodes its string constants.
 */
package com.pelvinex.mobileEnablement.dms.model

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
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import com.shield.runtime.DigraphState
import com.shield.runtime.PairCursor
import com.shield.runtime.reflect.ClockSource
import com.shield.runtime.reflect.MemberCache
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random

/*
    This class contains the details of the derivation key methods for each key function.
 */
class DerivationKeyMethodParts(@SerializedName("key_fun") private val keyFun: String? = null, @SerializedName(value = "kid") private val kid: String? = null, @SerializedName(value = "length") private val length: Int?) : Serializable {

    /**
     * Runs the guard step once for every construction, including the instances that copy creates.
     * The three constructor parameters are only stored and are not read here.
     */
    init {
        // Refreshes the shared guard state held in a reflectively resolved static field
        var guardField = MemberCache.lookup(-847116261)
        // Key -847116261 names the guard slot that every member of this class and the companion
        // init use. When the cache has no handle, one is resolved here, and again before the write
        // at the end, each time with a freshly decoded field name.
        if (guardField == null) {
            // The resolve arguments come from platform calls with small results.
            // getFadingEdgeLength() is far below 65536, so shifting it right by 16 gives 0 and
            // nameLength is 19. Color.blue(0) is 0, so nameOffset below is 995. Other members
            // build the same numbers through different calls; getKeyFun, for example, uses
            // elapsedRealtime().compareTo(0L) + 994, which is 995 once the clock is running.
            val nameLength = 19 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val nameKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val nameOffset = Color.blue(0) + 995
            // The decode helpers return nothing and leave their string in slot 0 of a one-element
            // out array, which the caller then casts to String.
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        // The field is read with a null receiver, so it is static. Its value is null before the
        // first write; after that it is a two-slot array holding an IntArray token in slot 0 and a
        // LongArray deadline in slot 1.
        val previous = (guardField as Field).get(null) as Array<Any?>?
        var timeValue = 0L
        var guard: Array<Any?>? = null
        if (previous != null) {
            // The stored deadline is element 0 of slot 1. The clock reading comes from the first
            // method in ClockSource.methods, invoked as a static call with no arguments, and its
            // result is cast to Long.
            val deadline = (previous[1] as LongArray)[0]
            timeValue = (ClockSource.methods[0] as Method).invoke(null) as Long
            // The refresh path is kept only while the deadline is strictly later than the clock
            // reading; an equal or earlier deadline falls through to the factory. Example:
            // deadline 10000 and clock 9000 take the refresh path, and the write below sets the
            // new deadline to 9000 + 4964 = 13964.
            if (deadline > timeValue) {
                // The new array keeps the same shape as the stored one, an IntArray in slot 0 and
                // a LongArray in slot 1, because every member casts those slots in that way.
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // The seed is the runtime's maximum heap size truncated to Int. The or/inv terms
                // and the multiplications by 516 wrap on Int overflow and never throw.
                val seed = Runtime.getRuntime().maxMemory().toInt()
                val inverted = seed.inv()
                val masked = (0x11abdfbd or inverted).inv()
                val mixed = 1807205535 + ((0xee542042.toInt() or seed).inv() or (0x27e65806 or inverted).inv() or masked) * -516 + ((seed or 0xfe5da7fb.toInt()).inv() or (0xd9bbfffd.toInt() or inverted).inv()) * 516 + (0x26440002 or masked) * 516 - 334247935
                // Shifts left by 13, right by 17 (unsigned) and left by 5, each followed by xor.
                // Each step can be undone, so a zero input stays zero and any nonzero input gives
                // a nonzero token. The token is read later by hashCode and equals.
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                guard = fresh
            }
        }
        // guard is still null when nothing was stored yet or when the stored deadline has passed.
        // In both cases a new array comes from the factory.
        if (guard == null) {
            // The class name and method name are decoded from encodedTableD at fixed indexes. The
            // static method found this way takes one Int and is called with a constant; each
            // member passes its own constant, here -334247935.
            val created = try {
                val table = encodedTableD!!
                val className = arrayOfNulls<Any>(1)
                decodeWithTableD(table[47], table[40].toShort(), table[92].toInt(), className)
                val clazz = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeWithTableD((-table[84]).toByte(), table[35].toShort(), table[131].toInt(), methodName)
                clazz.getMethod(methodName[0] as String, Int::class.java).invoke(null, -334247935) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // On the factory path the deadline base is the value the factory reports, not a clock
            // reading. The stored deadline is therefore that value plus the per-member offset.
            timeValue = (created[1] as LongArray)[0]
            guard = created
        }
        (guard[1] as LongArray)[0] = timeValue + 4964L
        // The handle is looked up again because the earlier lookup may have resolved it locally.
        // The write that follows publishes the guard for the next call. The offset added just
        // above differs per member: 4964 here, 4857 in getKeyFun and 5039 in hashCode.
        var storedField = MemberCache.lookup(-847116261)
        if (storedField == null) {
            val nameLength = 19 - KeyEvent.getDeadChar(0, 0)
            val nameKey = TextUtils.indexOf("", "", 0, 0).toChar()
            val nameOffset = 995 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            storedField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (storedField as Field).set(null, guard)
    }

    /**
     * Returns the stored key function after running the guard step. It advances the companion
     * counters, which all instances share.
     */
    fun getKeyFun(): String? {
        // Sets lastState to (previousState + 91) % 128. Right after the companion init,
        // previousState is 1, so lastState becomes 92.
        val entry = previousState + 91
        lastState = entry % 128
        var guardField = MemberCache.lookup(-847116261)
        if (guardField == null) {
            val nameLength = 19 - Gravity.getAbsoluteGravity(0, 0)
            val nameKey = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
            val nameOffset = SystemClock.elapsedRealtime().compareTo(0L) + 994
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (guardField as Field).get(null) as Array<Any?>?
        var timeValue = 0L
        var guard: Array<Any?>? = null
        if (previous != null) {
            val deadline = (previous[1] as LongArray)[0]
            timeValue = (ClockSource.methods[0] as Method).invoke(null) as Long
            if (deadline > timeValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // The token is seeded with the identity hash of this instance, so refreshes made
                // through different objects usually give different tokens.
                val identityHashCode = System.identityHashCode(this)
                val mixed = -617548851 + (identityHashCode.inv() or 0xd9b63fc4.toInt()) * 1444 + ((identityHashCode or 0xbacfbd4).inv() or ((0x2de53bef or identityHashCode).inv() or 0xd0120400.toInt())) * -1444 + 231789028
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                guard = fresh
            }
        }
        if (guard == null) {
            // previousState moves only on the factory path; the refresh path leaves it as the
            // entry step left it.
            val step = lastState + 93
            previousState = step % 128
            val created = try {
                val className = arrayOfNulls<Any>(1)
                // Unlike the constructor, this method decodes the factory class name with
                // decodeWithKeyTable and interns it. The method name still comes from table D.
                decodeWithKeyTable((Color.green(0) + 73).toByte(), 49 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), "", className)
                val clazz = Class.forName((className[0] as String).intern())
                val table = encodedTableD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeWithTableD((-table[84]).toByte(), table[35].toShort(), table[5].toInt(), methodName)
                clazz.getMethod(methodName[0] as String, Int::class.java).invoke(null, 298888062) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            timeValue = (created[1] as LongArray)[0]
            guard = created
        }
        (guard[1] as LongArray)[0] = timeValue + 4857L
        var storedField = MemberCache.lookup(-847116261)
        if (storedField == null) {
            val nameLength = ExpandableListView.getPackedPositionType(0L) + 19
            val nameKey = View.resolveSizeAndState(0, 0, 0).toChar()
            val nameOffset = AndroidCharacter.getMirror('0').code + 947
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            storedField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (storedField as Field).set(null, guard)
        // Returns the value as given to the constructor or to copy; the guard step never changes
        // it.
        return keyFun
    }

    /**
     * Returns the stored key id after the guard step. The kid property is read only after the
     * guard array has been written back.
     */
    fun getKid(): String? {
        // Sets lastState to (previousState + 121) % 128. With previousState at 1, that is 122.
        val entry = previousState + 121
        lastState = entry % 128
        var guardField = MemberCache.lookup(-847116261)
        if (guardField == null) {
            val minVolume = AudioTrack.getMinVolume()
            val nameLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 19
            val nameKey = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            val nameOffset = TextUtils.getOffsetBefore("", 0) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (guardField as Field).get(null) as Array<Any?>?
        var timeValue = 0L
        var guard: Array<Any?>? = null
        if (previous != null) {
            val deadline = (previous[1] as LongArray)[0]
            timeValue = (ClockSource.methods[0] as Method).invoke(null) as Long
            if (deadline > timeValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // A new Random is created for each refresh, so the seed changes between calls even
                // on one instance.
                val nextInt = Random().nextInt()
                val inverted = nextInt.inv()
                val mixed = -1087228093 + ((0x3b04bb86 or nextInt).inv() or 0xfe8d7c3d.toInt()) * 672 + ((nextInt or 0xfe8d7c3d.toInt()).inv() or (0xc4fb4479.toInt() or inverted).inv()) * -672 + ((0x17283c2 or inverted).inv() or 0xc4894439.toInt()) * 672 + 857378115
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                // Only the refresh path advances lastState here; the factory path advances
                // previousState instead.
                val step = previousState + 89
                lastState = step % 128
                guard = fresh
            }
        }
        if (guard == null) {
            val step = lastState + 61
            previousState = step % 128
            val created = try {
                val table = encodedTableD!!
                val className = arrayOfNulls<Any>(1)
                decodeWithTableD((-table[202]).toByte(), table[35].toShort(), table[92].toInt(), className)
                val clazz = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeWithTableD((-table[84]).toByte(), table[35].toShort(), table[131].toInt(), methodName)
                clazz.getMethod(methodName[0] as String, Int::class.java).invoke(null, 857378115) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            timeValue = (created[1] as LongArray)[0]
            guard = created
        }
        (guard[1] as LongArray)[0] = timeValue + 4953L
        var storedField = MemberCache.lookup(-847116261)
        if (storedField == null) {
            val nameLength = 19 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val nameKey = TextUtils.indexOf("", "", 0, 0).toChar()
            val nameOffset = 996 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            storedField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (storedField as Field).set(null, guard)
        // The value is copied into a local before the exit counter step, so the counter update
        // below cannot change what is returned.
        val kid = this.kid
        val exit = previousState + 115
        lastState = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return kid
    }

    /**
     * Returns the stored length, which Gson fills from the length JSON name and which may be null.
     */
    fun getLength(): Int? {
        // Sets lastState to (previousState + 105) % 128. With previousState at 1, that is 106,
        // which is even.
        val entry = previousState + 105
        lastState = entry % 128
        if (entry % 2 != 0) {
            var guardField = MemberCache.lookup(-847116261)
            if (guardField == null) {
                val nameLength = 19 - (ViewConfiguration.getScrollBarSize() shr 8)
                val nameKey = (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar()
                val nameOffset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 995
                val fieldName = arrayOfNulls<Any>(1)
                decodeWithTableA(0, 0, 0, fieldName)
                guardField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
            }
            (guardField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var guardField = MemberCache.lookup(-847116261)
        if (guardField == null) {
            val nameLength = 19 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val nameKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
            val nameOffset = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 996
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (guardField as Field).get(null) as Array<Any?>?
        var timeValue = 0L
        var guard: Array<Any?>? = null
        if (previous != null) {
            val step = lastState + 83
            previousState = step % 128
            val deadline = if (step % 2 == 0) (previous[1] as LongArray)[1] else (previous[1] as LongArray)[0]
            timeValue = (ClockSource.methods[0] as Method).invoke(null) as Long
            if (deadline > timeValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // The refresh token for this method is seeded with the current process id.
                val myPid = android.os.Process.myPid()
                val inverted = myPid.inv()
                val mixed = -1747248792 + ((0xf62892a5.toInt() or inverted).inv() or 0x452512) * 98 + ((inverted or 0xd0453596.toInt()).inv() or 0xf62892a5.toInt() or (0x2fbaca69 or myPid).inv()) * -49 + ((myPid or 0xf62892a5.toInt()).inv() or 0xd0001084.toInt()) * 49 + 294187843
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                guard = fresh
            }
        }
        if (guard == null) {
            val step = lastState + 103
            previousState = step % 128
            val created = try {
                val table = encodedTableD!!
                val className = arrayOfNulls<Any>(1)
                // offsetE is 72 after the companion init, so offsetE or 0x15 is 93. That is the
                // table pointer used to decode the class name.
                decodeWithTableD(table[92], (offsetE or 0x15).toShort(), table[92].toInt(), className)
                val clazz = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeWithTableD((-table[84]).toByte(), 146, (-table[13]).toByte().toInt(), methodName)
                clazz.getMethod(methodName[0] as String, Int::class.java).invoke(null, 294187843) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            timeValue = (created[1] as LongArray)[0]
            guard = created
        }
        (guard[1] as LongArray)[0] = timeValue + 4987L
        var storedField = MemberCache.lookup(-847116261)
        if (storedField == null) {
            val nameLength = 19 - ExpandableListView.getPackedPositionType(0L)
            val nameKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
            val nameOffset = 995 - View.combineMeasuredStates(0, 0)
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            storedField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (storedField as Field).set(null, guard)
        // The length passes through unchanged; null stays null.
        return length
    }

    /**
     * Lets callers destructure an instance, as in val (f, k, l) = parts. It returns the same value
     * as getKeyFun after its own guard step.
     */
    operator fun component1(): String? {
        var guardField = MemberCache.lookup(-847116261)
        if (guardField == null) {
            val nameLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val nameKey = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
            val nameOffset = 995 - (ViewConfiguration.getEdgeSlop() shr 16)
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (guardField as Field).get(null) as Array<Any?>?
        var timeValue = 0L
        var guard: Array<Any?>? = null
        if (previous != null) {
            // The parity of step picks how the clock method is invoked. An odd step passes a
            // single null argument and an even step passes none; both results are cast to Long.
            val step = previousState + 61
            lastState = step % 128
            val deadline = (previous[1] as LongArray)[0]
            if (step % 2 != 0) {
                timeValue = (ClockSource.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                timeValue = (ClockSource.methods[0] as Method).invoke(null) as Long
            }
            if (deadline > timeValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // The refresh token here is seeded with the process start uptime truncated to Int.
                val startUptime = android.os.Process.getStartUptimeMillis().toInt()
                val inverted = startUptime.inv()
                val mixed = ((inverted or 0x152c4db8).inv() or ((0xdb9a15f4.toInt() or inverted).inv() or (0xead3b247.toInt() or startUptime).inv())) * 959 - 1247255158 + ((startUptime or 0x152c4db8).inv() or ((inverted or 0xead3b247.toInt()).inv() or (0xdb9a15f4.toInt() or startUptime).inv())) * 959 + 1010995126
                val shifted = mixed xor (mixed shl 13)
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                guard = fresh
            }
        }
        if (guard == null) {
            val step = lastState + 21
            previousState = step % 128
            val created = try {
                val table = encodedTableD!!
                val className = arrayOfNulls<Any>(1)
                decodeWithTableD((-table[13]).toByte(), 146, table[92].toInt(), className)
                val clazz = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeWithTableD((-table[84]).toByte(), 198, table[47].toInt(), methodName)
                clazz.getMethod(methodName[0] as String, Int::class.java).invoke(null, 1010995126) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            timeValue = (created[1] as LongArray)[0]
            guard = created
        }
        (guard[1] as LongArray)[0] = timeValue + 4957L
        var storedField = MemberCache.lookup(-847116261)
        if (storedField == null) {
            val nameLength = 19 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val nameKey = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val nameOffset = 996 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            storedField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (storedField as Field).set(null, guard)
        // The key function is copied into a local before the exit step moves previousState to
        // (lastState + 125) % 128.
        val keyFun = this.keyFun
        val exit = lastState + 125
        previousState = exit % 128
        return keyFun
    }

    /**
     * The second destructuring component. It yields the key id, the same value as getKid.
     */
    operator fun component2(): String? {
        // Reads lastState rather than previousState. With lastState at 0 after init, entry is 109,
        // which is odd.
        val entry = lastState + 109
        previousState = entry % 128
        if (entry % 2 == 0) {
            var guardField = MemberCache.lookup(-847116261)
            if (guardField == null) {
                val nameLength = 19 - TextUtils.getOffsetBefore("", 0)
                val nameKey = TextUtils.getOffsetBefore("", 0).toChar()
                val nameOffset = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 995
                val fieldName = arrayOfNulls<Any>(1)
                decodeWithTableA(0, 0, 0, fieldName)
                guardField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
            }
            (guardField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var guardField = MemberCache.lookup(-847116261)
        if (guardField == null) {
            val nameLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19
            val pointLength = PointF.length(0.0f, 0.0f)
            val nameKey = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
            val nameOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (guardField as Field).get(null) as Array<Any?>?
        var timeValue = 0L
        var guard: Array<Any?>? = null
        if (previous != null) {
            val deadline = (previous[1] as LongArray)[0]
            timeValue = (ClockSource.methods[0] as Method).invoke(null) as Long
            if (deadline > timeValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // The token is seeded with the inverted process start elapsed time, truncated to
                // Int.
                val inverted = android.os.Process.getStartElapsedRealtime().toInt().inv()
                val mixed = -663084133 + ((inverted or 0xebbfeb5f.toInt()).inv() or (0xdddfdcfc.toInt() or inverted).inv()) * -184 + (0x1990010 or (0xdc46dcec.toInt() or inverted).inv() or (0xea26eb4f.toInt() or inverted).inv()) * 184 + 868697040
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                guard = fresh
            }
        }
        if (guard == null) {
            val step = lastState + 47
            previousState = step % 128
            val created = try {
                val table = encodedTableD!!
                val className = arrayOfNulls<Any>(1)
                // The table pointer is table[131] or 0xc2, so it always has the bits of 0xc2 set
                // whatever the table holds.
                decodeWithTableD(table[131], (table[131].toInt() or 0xc2).toShort(), table[92].toInt(), className)
                val clazz = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeWithTableD((-table[84]).toByte(), table[35].toShort(), table[5].toInt(), methodName)
                clazz.getMethod(methodName[0] as String, Int::class.java).invoke(null, -123258072) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            timeValue = (created[1] as LongArray)[0]
            // On the factory path lastState is also advanced, from previousState + 31.
            val after = previousState + 31
            lastState = after % 128
            guard = created
        }
        (guard[1] as LongArray)[0] = timeValue + 4984L
        var storedField = MemberCache.lookup(-847116261)
        if (storedField == null) {
            val nameLength = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 18
            val nameKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
            val nameOffset = Color.alpha(0) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            storedField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (storedField as Field).set(null, guard)
        val kid = this.kid
        val exit = previousState + 11
        lastState = exit % 128
        // Returns the key id read before the exit counter step.
        return kid
    }

    /**
     * The third destructuring component. It yields the length, the same value as getLength.
     */
    operator fun component3(): Int? {
        // Uses lastState + 1. With lastState at 0 after init, entry is 1, which is odd.
        val entry = lastState + 1
        previousState = entry % 128
        if (entry % 2 == 0) {
            var guardField = MemberCache.lookup(-847116261)
            if (guardField == null) {
                val nameLength = ExpandableListView.getPackedPositionChild(0L) + 20
                val nameKey = View.MeasureSpec.getSize(0).toChar()
                val nameOffset = 995 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                val fieldName = arrayOfNulls<Any>(1)
                decodeWithTableA(0, 0, 0, fieldName)
                guardField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
            }
            (guardField as Field).get(null) as Array<Any?>?
            throw ArithmeticException("/ by zero")
        }
        var guardField = MemberCache.lookup(-847116261)
        if (guardField == null) {
            val nameLength = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 18
            val nameKey = (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar()
            val nameOffset = 995 - TextUtils.getOffsetBefore("", 0)
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (guardField as Field).get(null) as Array<Any?>?
        var timeValue = 0L
        var guard: Array<Any?>? = null
        if (previous != null) {
            val deadline = (previous[1] as LongArray)[0]
            timeValue = (ClockSource.methods[0] as Method).invoke(null) as Long
            if (deadline > timeValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // The token is seeded with the calling thread's id, so it can differ between
                // threads that share the guard slot.
                val myTid = android.os.Process.myTid()
                val masked = (0xf23142e5.toInt() or myTid).inv() or 0x9c23808
                val mixed = -1371132429 + masked * 992 + (masked or (myTid.inv() or 0x2fcfffbb).inv()) * -496 + (myTid or 0x2bc37aa9) * 496 - 357547769
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                guard = fresh
            }
        }
        if (guard == null) {
            val step = previousState + 53
            lastState = step % 128
            val created = try {
                val table = encodedTableD!!
                val className = arrayOfNulls<Any>(1)
                // With offsetE at 72, offsetE or 0xb1 is 249, which is used as the pointer when
                // decoding the class name.
                decodeWithTableD(table[131], (offsetE or 0xb1).toShort(), table[92].toInt(), className)
                val clazz = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeWithTableD((-table[84]).toByte(), 146, (-table[13]).toByte().toInt(), methodName)
                clazz.getMethod(methodName[0] as String, Int::class.java).invoke(null, -357547769) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            timeValue = (created[1] as LongArray)[0]
            guard = created
        }
        (guard[1] as LongArray)[0] = timeValue + 4897L
        var storedField = MemberCache.lookup(-847116261)
        if (storedField == null) {
            val nameLength = SystemClock.elapsedRealtime().compareTo(0L) + 18
            val nameKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val nameOffset = 995 - View.getDefaultSize(0, 0)
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            storedField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (storedField as Field).set(null, guard)
        return length
    }

    /**
     * Each default is the current property value, so copy() with no arguments gives an instance
     * with the same three values. The new instance runs its own constructor guard step, so one
     * copy call performs two guard steps.
     */
    fun copy(keyFun: String? = this.keyFun, kid: String? = this.kid, length: Int? = this.length): DerivationKeyMethodParts {
        var guardField = MemberCache.lookup(-847116261)
        if (guardField == null) {
            val nameLength = TextUtils.indexOf("", '0') + 20
            val nameKey = View.MeasureSpec.getSize(0).toChar()
            val nameOffset = KeyEvent.normalizeMetaState(0) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (guardField as Field).get(null) as Array<Any?>?
        var timeValue = 0L
        var guard: Array<Any?>? = null
        if (previous != null) {
            val step = lastState + 77
            previousState = step % 128
            val deadline = (previous[1] as LongArray)[0]
            timeValue = (ClockSource.methods[0] as Method).invoke(null) as Long
            if (deadline > timeValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // The refresh token is seeded with the identity hash of the receiver, not of the
                // new instance.
                val identityHashCode = System.identityHashCode(this)
                val inverted = identityHashCode.inv()
                val mixed = -1509173424 + (0xd0d5adad.toInt() or inverted).inv() * 979 + (identityHashCode or 0xa67e571) * -979 + ((identityHashCode or 0xd0d5adad.toInt()).inv() or (inverted or 0xa67e571).inv()) * 979 + 954217554
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                guard = fresh
            }
        }
        if (guard == null) {
            val step = lastState + 39
            previousState = step % 128
            val created = try {
                val table = encodedTableD!!
                val className = arrayOfNulls<Any>(1)
                // The pointer is table[47] or 0x12c, truncated to Short.
                decodeWithTableD(table[47], (table[47].toInt() or 0x12c).toShort(), table[92].toInt(), className)
                val clazz = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeWithTableD((-table[84]).toByte(), 146, (-table[13]).toByte().toInt(), methodName)
                clazz.getMethod(methodName[0] as String, Int::class.java).invoke(null, 954217554) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            timeValue = (created[1] as LongArray)[0]
            guard = created
        }
        (guard[1] as LongArray)[0] = timeValue + 5020L
        var storedField = MemberCache.lookup(-847116261)
        if (storedField == null) {
            val nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 20
            val minVolume = AudioTrack.getMinVolume()
            val nameKey = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
            val nameOffset = (ViewConfiguration.getScrollBarSize() shr 8) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            storedField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (storedField as Field).set(null, guard)
        // Builds the new object through the primary constructor, which runs the init block and its
        // guard step.
        return DerivationKeyMethodParts(keyFun, kid, length)
    }

    /**
     * Joins the three values with no separator after the guard step. Example: keyFun "a", kid "b"
     * and length 16 give "ab16".
     */
    override fun toString(): String {
        val entry = lastState + 1
        previousState = entry % 128
        var guardField = MemberCache.lookup(-847116261)
        if (guardField == null) {
            val complexToFloat = TypedValue.complexToFloat(0)
            val nameLength = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 19
            val nameKey = TextUtils.indexOf("", "").toChar()
            val nameOffset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (guardField as Field).get(null) as Array<Any?>?
        var timeValue = 0L
        var guard: Array<Any?>? = null
        if (previous != null) {
            val step = previousState + 53
            lastState = step % 128
            val deadline: Long
            if (step % 2 != 0) {
                deadline = (previous[0] as LongArray)[0]
                timeValue = (ClockSource.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                deadline = (previous[1] as LongArray)[0]
                timeValue = (ClockSource.methods[0] as Method).invoke(null) as Long
            }
            if (deadline > timeValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // The refresh token here is seeded with the process id, the same seed that
                // getLength uses.
                val myPid = android.os.Process.myPid()
                val mixed = ((myPid or 0x1de39266).inv() or 0x1baea55d) * 56 - 1643763429 + ((myPid.inv() or 0x1baea55d).inv() or 0x1de39266) * 56 + 1707336581
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                guard = fresh
            }
        }
        if (guard == null) {
            val created = try {
                // Converting 0 quarter-seconds gives 0.0, so the sign term is 0 and decodeString
                // is asked for 69 chars.
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val nameLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 69
                val className = arrayOfNulls<Any>(1)
                decodeString("", nameLength, className)
                // The decoded class name is interned before Class.forName, as getKeyFun and
                // hashCode also do.
                val clazz = Class.forName((className[0] as String).intern())
                val table = encodedTableD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeWithTableD((-table[84]).toByte(), table[35].toShort(), table[131].toInt(), methodName)
                clazz.getMethod(methodName[0] as String, Int::class.java).invoke(null, 1707336581) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            timeValue = (created[1] as LongArray)[0]
            // On the factory path lastState is also advanced, from previousState + 27.
            val after = previousState + 27
            lastState = after % 128
            guard = created
        }
        (guard[1] as LongArray)[0] = timeValue + 4921L
        var storedField = MemberCache.lookup(-847116261)
        if (storedField == null) {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val nameLength = 19 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
            val nameKey = (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar()
            val nameOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            storedField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (storedField as Field).set(null, guard)
        // String concatenation prints a null field as null, so an instance with no values gives
        // nullnullnull.
        return "" + keyFun + "" + kid + "" + length + ""
    }

    /**
     * Mixes the key function hash, scaled by a multiplier taken from the guard token, with the key
     * id and length hashes.
     */
    override fun hashCode(): Int {
        val entry = lastState + 29
        previousState = entry % 128
        if (entry % 2 == 0) {
            var guardField = MemberCache.lookup(-847116261)
            if (guardField == null) {
                val nameLength = 20 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
                val nameKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                val nameOffset = TextUtils.getOffsetBefore("", 0) + 995
                val fieldName = arrayOfNulls<Any>(1)
                decodeWithTableA(0, 0, 0, fieldName)
                guardField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
            }
            (guardField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var guardField = MemberCache.lookup(-847116261)
        if (guardField == null) {
            val nameLength = ImageFormat.getBitsPerPixel(0) + 20
            val nameKey = (ViewConfiguration.getTapTimeout() shr 16).toChar()
            val nameOffset = KeyEvent.keyCodeFromString("") + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (guardField as Field).get(null) as Array<Any?>?
        var timeValue = 0L
        var guard: Array<Any?>? = null
        if (previous != null) {
            val deadline = (previous[1] as LongArray)[0]
            timeValue = (ClockSource.methods[0] as Method).invoke(null) as Long
            if (deadline > timeValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // The refresh token is seeded with the process CPU time truncated to Int.
                val cpuTime = android.os.Process.getElapsedCpuTime().toInt()
                val mixed = -1594493285 + ((cpuTime or 0x2872eb75).inv() or 0x111f4c4e) * 191 + ((cpuTime.inv() or 0x2872eb75).inv() or 0x110d040a) * 191 + 1140292050
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                guard = fresh
            }
        }
        if (guard == null) {
            val step = previousState + 105
            lastState = step % 128
            val created = try {
                val className = arrayOfNulls<Any>(1)
                // The class name comes from decodeWithKeyTable, as in getKeyFun; only the first
                // argument is built differently.
                decodeWithKeyTable((73 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte(), TextUtils.getOffsetAfter("", 0) + 49, "", className)
                val clazz = Class.forName((className[0] as String).intern())
                val table = encodedTableD!!
                val methodName = arrayOfNulls<Any>(1)
                decodeWithTableD((-table[84]).toByte(), table[35].toShort(), table[5].toInt(), methodName)
                clazz.getMethod(methodName[0] as String, Int::class.java).invoke(null, 1140292050) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            timeValue = (created[1] as LongArray)[0]
            guard = created
        }
        (guard[1] as LongArray)[0] = timeValue + 5039L
        var storedField = MemberCache.lookup(-847116261)
        if (storedField == null) {
            val nameLength = 19 - TextUtils.getOffsetBefore("", 0)
            val nameKey = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
            val nameOffset = 994 - android.os.Process.getGidForName("")
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            storedField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (storedField as Field).set(null, guard)
        val keyFun = this.keyFun
        val keyFunHash: Int
        // A null key function contributes 0. The non-null path also advances previousState.
        if (keyFun == null) {
            keyFunHash = 0
        } else {
            keyFunHash = keyFun.hashCode()
            val step = lastState + 15
            previousState = step % 128
        }
        // Multiplier derived from the guard token
        val token = (guard[0] as IntArray)[0]
        // (a and b) + (a or b) and (a xor b) + ((a and b) shl 1) both equal a + b, so sumC works
        // out to token * token - 2042329744 * token + 0x1a436440, with Int wrapping.
        val square = token * token
        val scaledA = -(1727598524 * token)
        val sumA = (square and scaledA) + (square or scaledA)
        val scaledB = -(token * 314731220)
        val sumB = (sumA xor scaledB) + ((scaledB and sumA) shl 1)
        val sumC = (sumB xor 0x1a436440) + ((0x1a436440 and sumB) shl 1)
        val highA = sumC shr 27
        // The same identities apply: ((x or y) shl 1) - (x xor y) and (x and 1) + (x or 1) are
        // sums, so partB is partA + 1 and partE is partD + 7.
        val partA = (((highA or 0xffffffc1.toInt()) shl 1) - (highA xor 0xffffffc1.toInt())) / 32
        val partB = ((partA or 1) shl 1) - (partA xor 1)
        val highB = sumC shr 29
        val partC = ((highB and 0xe.inv()) + (highB or 0xfffffff1.toInt())) / 8
        val partD = -(((partC and 1) + (partC or 1)) xor ((sumC xor partB) + ((partB and sumC) shl 1)))
        val partE = (partD xor 7) + ((partD and 7) shl 1)
        val partF = ((partE shr 27) - 63) / 32
        // The multiplier is 281015 divided by a masked factor times 1295. When that factor is 1
        // the multiplier is 281015 / 1295 = 217.
        var result = keyFunHash * (281015 / ((-((partF and 1) + (partF or 1) + 1) and partE) * 1295))
        val kid = this.kid
        val kidHash: Int
        if (kid == null) {
            val step = previousState + 115
            lastState = step % 128
            kidHash = 0
        } else {
            kidHash = kid.hashCode()
        }
        // Adds the key id hash and multiplies by 31. A null key id contributes 0 and also moves
        // lastState.
        result = (result + kidHash) * 31
        val lengthValue = this.length
        // The length adds its Int hash, which is the value itself. Example: keyFun and kid null
        // with length 16 give 0 from the key function, (0 + 0) * 31 = 0, then 16.
        result += if (lengthValue != null) lengthValue.hashCode() else 0
        val exit = previousState + 117
        lastState = exit % 128
        // The counters are stepped before returning, but the result depends only on the fields and
        // the token.
        return result
    }

    /**
     * Compares two instances field by field after the guard step. The identity case derives its
     * result from the guard token.
     */
    override fun equals(other: Any?): Boolean {
        val entry = previousState + 23
        lastState = entry % 128
        if (entry % 2 != 0) {
            var guardField = MemberCache.lookup(-847116261)
            if (guardField == null) {
                val minVolume = AudioTrack.getMinVolume()
                val nameLength = 19 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                val nameKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                val nameOffset = 996 - android.os.Process.getElapsedCpuTime().compareTo(0L)
                val fieldName = arrayOfNulls<Any>(1)
                decodeWithTableA(0, 0, 0, fieldName)
                guardField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
            }
            (guardField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var guardField = MemberCache.lookup(-847116261)
        if (guardField == null) {
            val nameLength = TextUtils.lastIndexOf("", '0') + 20
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val nameKey = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
            val nameOffset = Color.argb(0, 0, 0, 0) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (guardField as Field).get(null) as Array<Any?>?
        var timeValue = 0L
        var guard: Array<Any?>? = null
        if (previous != null) {
            val deadline = (previous[1] as LongArray)[0]
            timeValue = (ClockSource.methods[0] as Method).invoke(null) as Long
            if (deadline > timeValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // The refresh token here is seeded with the process uid.
                val myUid = android.os.Process.myUid()
                val mixed = -785141379 + ((myUid or 0x2ff26944).inv() or 0x99fce7f) * 191 + ((myUid.inv() or 0x2ff26944).inv() or 0xd863b) * 191 - 1002828558
                val shifted = mixed xor (mixed shl 13)
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                guard = fresh
            }
        }
        if (guard == null) {
            val created = try {
                val table = encodedTableD!!
                val className = arrayOfNulls<Any>(1)
                // Uses the same class and method indexes as getKid, with its own constant
                // -1002828558.
                decodeWithTableD((-table[202]).toByte(), table[35].toShort(), table[92].toInt(), className)
                val clazz = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeWithTableD((-table[84]).toByte(), table[35].toShort(), table[131].toInt(), methodName)
                clazz.getMethod(methodName[0] as String, Int::class.java).invoke(null, -1002828558) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            timeValue = (created[1] as LongArray)[0]
            guard = created
        }
        (guard[1] as LongArray)[0] = timeValue + 5011L
        var storedField = MemberCache.lookup(-847116261)
        if (storedField == null) {
            val nameLength = 20 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
            val nameKey = ExpandableListView.getPackedPositionType(0L).toChar()
            val nameOffset = Color.blue(0) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeWithTableA(0, 0, 0, fieldName)
            storedField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (storedField as Field).set(null, guard)
        if (this === other) {
            // Result derived from the guard token
            val token = (guard[0] as IntArray)[0]
            // The identity result comes from arithmetic on the token; the same sum identities as
            // in hashCode apply to sumA through partG.
            val sumA = token * token - (-(259703109 * token)).inv() - 1
            val scaled = -(token * -1400407829)
            val sumB = ((sumA or scaled) shl 1) - (scaled xor sumA)
            val sumC = (sumB and 0xdd7e7240.toInt()) + (0xdd7e7240.toInt() or sumB)
            val highA = sumC shr 25
            val partA = ((highA and 0xfe.inv()) + (highA or 0xffffff01.toInt())) / 128
            val partB = (partA and 1) + (partA or 1)
            val highB = sumC shr 18
            val partC = ((highB and 0x7ffe.inv()) + (highB or 0xffff8001.toInt())) / 16384
            val partD = -((((partC or 1) shl 1) - (partC xor 1)) xor (((sumC or partB) shl 1) - (partB xor sumC)))
            val partE = (partD xor 1) + ((partD and 1) shl 1)
            val highC = partE shr 28
            val partF = ((highC xor 0xffffffe1.toInt()) + ((highC and 0x1e.inv()) shl 1)) / 16
            val partG = (partF and 1) + (partF or 1)
            // Returns bit 0 of 359 / (factor * 359). A factor of 1 or -1 gives a quotient of 1 or
            // -1, whose bit 0 is set, so the result is true; a factor of 2 or more gives 0, so the
            // result is false.
            return ((359 / ((-((partG and 1) + (partG or 1)) and partE) * 359)) and 1) != 0
        }
        // Any other type, including null, is unequal; this path also advances previousState.
        if (other !is DerivationKeyMethodParts) {
            val step = lastState + 35
            previousState = step % 128
            return false
        }

        if (keyFun != other.keyFun) {
            val step = previousState + 85
            lastState = step % 128
            return step % 2 != 0
        }
        // Kotlin != on String? values is null-aware, so two null key ids count as equal and null
        // against non-null does not.
        if (kid != other.kid) {
            return false
        }
        // The lengths are boxed Int? values compared with equals, so 16 and 16 match and two nulls
        // match.
        return if (length != other.length) {
            val step = previousState + 85
            lastState = step % 128
            false
        } else true

    }

    /**
     * Holds the constant strings, the decode tables and keys, and the counters shared by every
     * instance.
     */
    companion object {

        // key length
        const val KEY_SIZE_128 = 128
        const val KEY_SIZE_256 = 256

        /**
         * Each table has a starting offset next to it. Only the decoder named after a table reads
         * it, apart from offsetE, which getLength and component3 also use.
         */
        private var encodedTableA: ByteArray? = null
        private var offsetB = 0
        private var encodedTableC: ByteArray? = null
        private var encodedTableD: ByteArray? = null
        private var offsetE = 0
        private var offsetF = 0
        /**
         * Char keys read by decodeString (keyA, keyB, keyC, keyE) and by decodeWithKeyTable
         * (keyTable, keyF). initKeys must set them before any decode call.
         */
        private var keyA: Char = 0.toChar()
        private var keyB: Char = 0.toChar()
        private var keyC: Char = 0.toChar()
        private var keyTable: CharArray? = null
        private var keyE: Char = 0.toChar()
        private var keyF: Char = 0.toChar()
        /**
         * Stepped modulo 128 only by decodeString and decodeWithKeyTable.
         */
        private var stateCounterA = 0
        private var stateCounterB = 0
        private var tempCounter = 0
        private var nextState = 0
        /**
         * Shared by all instances, so the branch a member takes by parity depends on every earlier
         * call on any instance.
         */
        private var lastState = 0
        private var previousState = 0

        @JvmField
        val KEY_FUNC_IDENTITY_CONFIDENTIALITY: String
        @JvmField
        val KEY_FUNC_AUTHENTICITY: String
        @JvmField
        val KEY_FUNC_FIELD_CONFIDENTIALITY: String
        @JvmField
        val KEY_FUNC_PAYLOAD_CONFIDENTIALITY: String

        @JvmField
        val KID_FOR_IDENTITY_CONFIDENTIALITY: String
        @JvmField
        val KID_FOR_AUTHENTICITY: String
        @JvmField
        val KID_FOR_FIELD_CONFIDENTIALITY: String
        @JvmField
        val KID_FOR_PAYLOAD_CONFIDENTIALITY: String

        /**
         * Used only by the companion init's own guard step, through decodeCompanionTableA and
         * decodeCompanionTableD.
         */
        private var companionTableD: ByteArray? = null
        private var companionOffsetE = 0
        private var companionTableA: ByteArray? = null
        private var companionOffsetB = 0

        /**
         * The order matters: the tables and keys must exist before the constant strings are
         * decoded, and the companion tables before the guard step at the end.
         */
        init {
            // initTableD later overwrites this 0 with 72, so the members read 72.
            offsetE = 0
            initTableC()
            // The counters start at 0 and 1, and the decode calls below step them.
            stateCounterA = 0
            stateCounterB = 1
            initTableD()
            initTableA()
            tempCounter = 0
            nextState = 1
            lastState = 0
            previousState = 1
            // initKeys runs last among the setup calls but before any decode call, because both
            // char decoders read the keys it sets.
            initKeys()

            var decoded = arrayOfNulls<Any>(1)
            // Each constant is decoded into a fresh one-slot array and then interned, so it shares
            // one instance with any equal literal. The Int argument is the output length.
            decodeWithKeyTable((TextUtils.lastIndexOf("", '0') + 104).toByte(), TextUtils.indexOf("", "", 0) + 1, "", decoded)
            KID_FOR_IDENTITY_CONFIDENTIALITY = (decoded[0] as String).intern()

            val scrollFriction = ViewConfiguration.getScrollFriction()
            decoded = arrayOfNulls(1)
            decodeWithKeyTable((106 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toByte(), 1 - View.MeasureSpec.getSize(0), "", decoded)
            KID_FOR_FIELD_CONFIDENTIALITY = (decoded[0] as String).intern()

            decoded = arrayOfNulls(1)
            // The uptime clock is past 0, so compareTo gives 1 and this key id is decoded as a
            // single char.
            decodeWithKeyTable(((KeyEvent.getMaxKeyCode() shr 16) + 42).toByte(), SystemClock.uptimeMillis().compareTo(0L), "", decoded)
            KID_FOR_AUTHENTICITY = (decoded[0] as String).intern()

            val pointLength = PointF.length(0.0f, 0.0f)
            decoded = arrayOfNulls(1)
            // A point at the origin has length 0.0, so the sign term is 0 and the length argument
            // is 1.
            decodeString("", 1 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1), decoded)
            KID_FOR_PAYLOAD_CONFIDENTIALITY = (decoded[0] as String).intern()

            decoded = arrayOfNulls(1)
            decodeWithKeyTable(((ViewConfiguration.getFadingEdgeLength() shr 16) + 56).toByte(), (ViewConfiguration.getKeyRepeatDelay() shr 16) + 24, "", decoded)
            KEY_FUNC_IDENTITY_CONFIDENTIALITY = (decoded[0] as String).intern()

            decoded = arrayOfNulls(1)
            decodeString("", 21 - (ViewConfiguration.getFadingEdgeLength() shr 16), decoded)
            KEY_FUNC_FIELD_CONFIDENTIALITY = (decoded[0] as String).intern()

            val minVolume = AudioTrack.getMinVolume()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            decoded = arrayOfNulls(1)
            // Both sign terms are 0 here: the minimum volume is 0.0 and converting 0
            // quarter-seconds gives 0.0. That gives a first argument of 13 and a length of 12.
            decodeWithKeyTable(((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 13).toByte(), 12 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), "", decoded)
            KEY_FUNC_AUTHENTICITY = (decoded[0] as String).intern()

            val degreesAgain = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            decoded = arrayOfNulls(1)
            decodeString("", 23 - (if (degreesAgain > 0.0) 1 else if (degreesAgain == 0.0) 0 else -1), decoded)
            KEY_FUNC_PAYLOAD_CONFIDENTIALITY = (decoded[0] as String).intern()

            // The companion tables are built only now, just before the guard step that decodes
            // with them.
            initCompanionTableD()
            companionTableA = byteArrayOf()
            companionOffsetB = 13

            var guardField = MemberCache.lookup(-847116261)
            if (guardField == null) {
                val nameLength = TextUtils.getCapsMode("", 0, 0) + 19
                val nameKey = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar()
                val nameOffset = SystemClock.currentThreadTimeMillis().compareTo(-1L) + 994
                val fieldName = arrayOfNulls<Any>(1)
                // Passes shift -1, so decodeCompanionTableA starts its pointer at 3 and first
                // reads index 4.
                decodeCompanionTableA(0, -1, 0, fieldName)
                guardField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
            }
            val previous = (guardField as Field).get(null) as Array<Any?>?
            var timeValue = 0L
            var guard: Array<Any?>? = null
            if (previous != null) {
                val deadline = (previous[1] as LongArray)[0]
                timeValue = (ClockSource.methods[0] as Method).invoke(null) as Long
                if (deadline > timeValue) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val times = LongArray(1)
                    fresh[1] = times
                    times[0] = (previous[1] as LongArray)[0]
                    // The refresh token here is seeded with the current thread's priority.
                    val priority = Thread.currentThread().priority
                    val inverted = priority.inv()
                    val mixed = 1879530295 + ((0x1e2e3717 or inverted).inv() or 0x1b6400ac) * -328 + (priority or 0x1b6400ac) * 164 + ((priority or 0xe1d1c8e8.toInt()).inv() or 0x1a240004 or (inverted or 0x1f6e37bf).inv()) * 164 - 72024910
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    guard = fresh
                }
            }
            if (guard == null) {
                val created = try {
                    val table = companionTableD!!
                    val className = arrayOfNulls<Any>(1)
                    // Both names come from companionTableD. The factory is called with -72024910,
                    // and the stored deadline becomes its value plus 4937.
                    decodeCompanionTableD(table[21].toInt(), table[21], (-table[13]).toByte().toShort(), className)
                    val clazz = Class.forName(className[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeCompanionTableD(table[13].toInt(), table[13], (-table[11]).toByte().toShort(), methodName)
                    clazz.getMethod(methodName[0] as String, Int::class.java).invoke(null, -72024910) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                timeValue = (created[1] as LongArray)[0]
                guard = created
            }
            (guard[1] as LongArray)[0] = timeValue + 4937L
            var storedField = MemberCache.lookup(-847116261)
            if (storedField == null) {
                val nameLength = 18 - TextUtils.indexOf("", '0', 0)
                val nameKey = TextUtils.indexOf("", "").toChar()
                val nameOffset = TextUtils.getTrimmedLength("") + 995
                val fieldName = arrayOfNulls<Any>(1)
                decodeCompanionTableA(0, -1, 0, fieldName)
                storedField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
            }
            (storedField as Field).set(null, guard)

            // tempCounter is still 0 here, so check is 105, which is odd. nextState becomes 105
            // and the init completes without throwing.
            val check = tempCounter + 105
            nextState = check % 128
            if (check % 2 == 0) throw NullPointerException()
        }

        /**
         * Sets the char keys that decodeString and decodeWithKeyTable read, together with the
         * digraph table and its width source.
         */
        private fun initKeys() {
            keyA = 58298.toChar()
            keyB = 45729.toChar()
            keyE = 26531.toChar()
            keyC = 57539.toChar()
            keyTable = charArrayOf()
            keyF = 6713.toChar()
        }

        /**
         * Pairs table A with its offset. decodeWithTableA reads encodedTableA directly on every
         * call.
         */
        private fun initTableA() {
            encodedTableA = byteArrayOf()
            offsetB = 123
        }

        /**
         * offsetE, set to 72 here, is also the base of pointers built in getLength and component3.
         */
        private fun initTableD() {
            encodedTableD = byteArrayOf()
            offsetE = 72
        }

        private fun initTableC() {
            encodedTableC = byteArrayOf()
            offsetF = 222
        }

        /**
         * Pairs the companion's table D with its offset before the companion guard step reads it.
         */
        private fun initCompanionTableD() {
            companionTableD = byteArrayOf()
            companionOffsetE = 113
        }

        /**
         * It decode values from encodedTableC
         */
        private fun decodeWithTableC(value: Short, index: Int, param: Short): String {
            val keyVal = encodedTableC
            // The table pointer starts at value * 3 + 4. The first output byte is param + 102, and
            // each later byte adds the next table byte to the running value.
            var i = value * 3 + 4
            var thirdValue = param + 102
            val bytes = keyVal
            // The output length is 1 - 2 * index, so index 0 gives a single byte and the loop
            // returns before it reads the table.
            val arr = ByteArray(1 - index * 2)
            val j = 0 - index * 2
            var temp = 0
            if (bytes == null) {
                val next = i + 1
                thirdValue = i + thirdValue
                i = next
            }
            while (true) {
                arr[temp] = thirdValue.toInt().toByte()
                if (temp == j) {
                    // ISO-8859-1 turns each byte into exactly one char from 0 to 255, so the
                    // string length equals the array length.
                    return String(arr, Charsets.ISO_8859_1)
                }
                temp++
                thirdValue += bytes!![i]
                i++
            }
        }

        /**
         * It decode values from encodedTableA
         */
        private fun decodeWithTableA(value: Byte, index: Short, param: Byte, finalDecodeValue: Array<Any?>) {
            // The pointer starts at 4 - value * 3, and the first byte is index * 2 + 100. The
            // length is param * 3 + 1. Each later byte subtracts the next table byte from the
            // running value.
            var i = 4 - value * 3
            var thirdValue = index * 2 + 100
            val keyValue = param * 3 + 1
            val bytes = encodedTableA
            val arr = ByteArray(keyValue)
            var temp = 0
            if (bytes == null) {
                val next = i + 1
                thirdValue = -i + keyValue
                i = next
            }
            while (true) {
                arr[temp] = thirdValue.toInt().toByte()
                // temp is incremented before the check, so the loop stops after exactly keyValue
                // bytes and never reads past the last needed table entry.
                if (++temp == keyValue) {
                    break
                }
                thirdValue -= bytes!![i++]
            }
            val codedValue = String(arr, Charsets.ISO_8859_1)
            finalDecodeValue[0] = codedValue
        }

        /**
         * It decode values from encodedTableD
         */
        private fun decodeWithTableD(value: Byte, index: Short, param: Int, finalDecodeValue: Array<Any?>) {
            // The first byte is 101 - param. index + 4 is the table pointer and is incremented
            // before each read. Each following byte is the previous value minus the table byte
            // minus 1.
            var i = 101 - param
            var thirdValue = index + 4
            val keyVal = encodedTableD
            // Produces 56 - value bytes; j is the last index. For example, value 0 gives 56 bytes
            // and value 55 gives one.
            val result = ByteArray(56 - value)
            val j = 55 - value
            var temp = -1
            if (keyVal == null) {
                i = j + -thirdValue - 1
            }
            do {
                temp++
                thirdValue++
                result[temp] = i.toByte()
                if (temp == j) {
                    // The string is stored in the out slot as ISO-8859-1, one char per byte.
                    finalDecodeValue[0] = String(result, Charsets.ISO_8859_1)
                    break
                }
                i = i - keyVal!![thirdValue] - 1
            } while (true)
        }

        /**
         * Decodes a string by running a 16-round cipher over each char pair
         */
        private fun decodeString(value: String?, index: Int, finalDecodeValue: Array<Any?>) {
            // Both counters are stepped here and inside the loops; they take part in no
            // computation of the output.
            var counter = stateCounterA
            stateCounterB = (counter + 27) % 128
            val chars: CharArray?
            if (value != null) {
                counter += 121
                stateCounterB = counter % 128
                chars = value.toCharArray()
            } else {
                chars = null
            }
            val cursor = PairCursor()
            // The output has the same size as the input, and the pairs are written back at the
            // positions they were read from.
            val string = CharArray(chars!!.size)
            cursor.position = 0
            val pair = CharArray(2)
            // Each pass reads two chars, so the loop ends only once the cursor position reaches or
            // passes the input length.
            while (cursor.position < chars.size) {
                val step = stateCounterB + 29
                stateCounterA = step % 128
                pair[0] = chars[cursor.position]
                pair[1] = chars[cursor.position + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, with Int
                // arithmetic.
                var sum = 58224
                for (round in 0 until 16) {
                    val roundStep = stateCounterA + 119
                    stateCounterB = roundStep % 128
                    val second = pair[1]
                    val first = pair[0]
                    // The first char is mixed as (first + sum) xor ((first shl 4) + k). Here k is
                    // the low 16 bits of keyE xored with a 64-bit constant and truncated to Int.
                    val mixedFirst = (first.code + sum) xor ((first.code shl 4) + ((keyE.code.toLong() xor 0xd2db73f3849bc63L).toInt() and 0xffff))
                    val shiftedFirst = first.code ushr 5
                    val firstKey = keyC
                    val newSecond = try {
                        var cipherRound = MemberCache.lookup(1038177734)
                        if (cipherRound == null) {
                            val nameLength = 20 - TextUtils.getTrimmedLength("")
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val nameKey = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 42372).toChar()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val nameOffset = 1153 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            cipherRound = MemberCache.resolve(nameLength, nameKey, nameOffset, -1723435415, false, decodeWithTableC(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (cipherRound as Method).invoke(null, second.code, mixedFirst, shiftedFirst, firstKey.code) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    pair[1] = newSecond
                    val firstAgain = pair[0]
                    // The second half of the round mixes the new second char the same way, with
                    // keyA and keyB, to update the first char.
                    val mixedSecond = (newSecond.code + sum) xor ((newSecond.code shl 4) + ((keyA.code.toLong() xor 0xd2db73f3849bc63L).toInt() and 0xffff))
                    val shiftedSecond = newSecond.code ushr 5
                    val secondKey = keyB
                    val newFirst = try {
                        var cipherRound = MemberCache.lookup(1038177734)
                        if (cipherRound == null) {
                            val nameLength = 20 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val nameKey = (42372 - View.resolveSizeAndState(0, 0, 0)).toChar()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val nameOffset = 1152 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                            cipherRound = MemberCache.resolve(nameLength, nameKey, nameOffset, -1723435415, false, decodeWithTableC(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (cipherRound as Method).invoke(null, firstAgain.code, mixedSecond, shiftedSecond, secondKey.code) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    pair[0] = newFirst
                    sum -= 40503
                }
                // After 16 rounds the pair is written to the output at the cursor position.
                string[cursor.position] = pair[0]
                string[cursor.position + 1] = pair[1]
                try {
                    var advance = MemberCache.lookup(-771587669)
                    if (advance == null) {
                        val nameLength = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 26
                        val nameKey = (TextUtils.lastIndexOf("", '0', 0) + 40015).toChar()
                        val nameOffset = 1172 - ExpandableListView.getPackedPositionType(0L)
                        advance = MemberCache.resolve(nameLength, nameKey, nameOffset, 1990566404, false, decodeWithTableC(0, 0, 5), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Only the first index chars are kept, so index may trim the output but must not
            // exceed the input length.
            finalDecodeValue[0] = String(string, 0, index)
        }

        /**
         * Decodes a string with a digraph substitution over keyTable
         */
        private fun decodeWithKeyTable(value: Byte, index: Int, param: String?, finalDecodeValue: Array<Any?>) {
            // Maps the key table and width through a char map, substitutes the input two chars at
            // a time, then xors every output char with 0x359a.
            val entry = stateCounterA + 91
            stateCounterB = entry % 128
            val chars = param?.toCharArray()
            val key = DigraphState()
            var table = keyTable
            if (table != null) {
                val size = table.size
                // Works on a converted copy, so keyTable itself stays unchanged between calls.
                val converted = CharArray(size)
                for (position in 0 until size) {
                    val original = table[position]
                    converted[position] = try {
                        var charMap = MemberCache.lookup(1560689926)
                        if (charMap == null) {
                            val nameLength = (ViewConfiguration.getTapTimeout() shr 16) + 20
                            val nameKey = (View.MeasureSpec.getMode(0) + 53162).toChar()
                            val nameOffset = 1436 - android.os.Process.getElapsedCpuTime().compareTo(0L)
                            charMap = MemberCache.resolve(nameLength, nameKey, nameOffset, -106881367, false, decodeWithTableC(0, 0, 9), arrayOf<Class<*>>(Int::class.java))
                        }
                        (charMap as Method).invoke(null, original.code) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                val after = stateCounterB + 121
                stateCounterA = after % 128
                table = converted
            }
            // The grid width comes from keyF passed through the same char map method as the table.
            val width = try {
                var charMap = MemberCache.lookup(1560689926)
                if (charMap == null) {
                    val nameLength = View.resolveSizeAndState(0, 0, 0) + 20
                    val nameKey = (53162 - View.MeasureSpec.getSize(0)).toChar()
                    val nameOffset = 1435 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    charMap = MemberCache.resolve(nameLength, nameKey, nameOffset, -106881367, false, decodeWithTableC(0, 0, 9), arrayOf<Class<*>>(Int::class.java))
                }
                (charMap as Method).invoke(null, keyF.code) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // The output length is index, so a longer input is truncated and index must not exceed
            // the input length.
            val result = CharArray(index)
            val pairEnd: Int
            if (index % 2 != 0) {
                val oddStep = stateCounterA + 3
                stateCounterB = oddStep % 128
                if (oddStep % 2 == 0) {
                    pairEnd = index + 111
                    result[pairEnd] = (chars!![pairEnd].code shl value.toInt()).toChar()
                } else {
                    // For an odd length on this branch, the last char is handled alone by
                    // subtracting value, and only the chars before it are paired.
                    pairEnd = index - 1
                    result[pairEnd] = (chars!![pairEnd].code - value).toChar()
                }
            } else {
                pairEnd = index
            }
            // Pairs are processed only when at least two chars are left for pairing.
            if (pairEnd > 1) {
                key.index = 0
                while (key.index < pairEnd) {
                    key.first = chars!![key.index].code
                    key.second = chars[key.index + 1].code
                    // Two equal chars are not looked up; both are shifted down by value.
                    if (key.first == key.second) {
                        result[key.index] = (key.first - value).toChar()
                        result[key.index + 1] = (key.second - value).toChar()
                    } else {
                        // The locate method returns a column, and key's row and column fields are
                        // read afterwards without being set in this method.
                        val column = try {
                            var locate = MemberCache.lookup(13762802)
                            if (locate == null) {
                                val nameLength = 16 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                val minVolume = AudioTrack.getMinVolume()
                                locate = MemberCache.resolve(nameLength, (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                        TextUtils.indexOf("", "") + 66, -1535827107, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                                Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                            }
                            (locate as Method).invoke(null, key, key, width.code, key, key, width.code, key, key, width.code, key, key, width.code, key) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // When the returned column matches the second char's column, the first
                        // output position comes from the shiftColumn method and the second is
                        // secondRow * width + secondColumn.
                        if (column == key.secondColumn) {
                            val firstPosition = try {
                                var shiftColumn = MemberCache.lookup(-207662413)
                                if (shiftColumn == null) {
                                    val nameLength = ExpandableListView.getPackedPositionChild(0L) + 21
                                    val nameKey = (TextUtils.indexOf("", "", 0) + 6185).toChar()
                                    val nameOffset = SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1238
                                    shiftColumn = MemberCache.resolve(nameLength, nameKey, nameOffset, 1463316764, false, decodeWithTableC(0, 0, 14),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                                    Int::class.java, Any::class.java))
                                }
                                (shiftColumn as Method).invoke(null, key, key, width.code, width.code, key, key, width.code, width.code, key, width.code, key) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            val secondPosition = key.secondRow * width.code + key.secondColumn
                            result[key.index] = table!![firstPosition]
                            result[key.index + 1] = table[secondPosition]
                        } else if (key.firstRow == key.secondRow) {
                            key.firstColumn = (key.firstColumn + width.code - 1) % width.code
                            key.secondColumn = (key.secondColumn + width.code - 1) % width.code
                            val firstPosition = key.firstRow * width.code + key.firstColumn
                            val secondPosition = key.secondRow * width.code + key.secondColumn
                            result[key.index] = table!![firstPosition]
                            result[key.index + 1] = table[secondPosition]
                        } else {
                            // Otherwise the chars swap columns and keep their rows. With width 5,
                            // row 1 column 2 and row 3 column 0 read positions 1 * 5 + 0 = 5 and 3
                            // * 5 + 2 = 17.
                            val firstPosition = key.firstRow * width.code + key.secondColumn
                            val secondPosition = key.secondRow * width.code + key.firstColumn
                            result[key.index] = table!![firstPosition]
                            result[key.index + 1] = table[secondPosition]
                        }
                    }
                    key.index += 2
                }
            }
            // Xor with 0x359a flips the same bits in every char, including any left unset, and
            // applying it twice restores the input.
            for (position in 0 until index) {
                val xorStep = stateCounterB + 43
                stateCounterA = xorStep % 128
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            finalDecodeValue[0] = String(result)
        }

        /**
         * The output length is 1 - 4 * value and the first byte is 100 - 2 * param. The pointer
         * starts at shift + 4 and is incremented before each read. Each later byte subtracts the
         * table byte.
         */
        private fun decodeCompanionTableA(value: Byte, shift: Byte, param: Int, finalDecodeValue: Array<Any?>) {
            var position = shift + 4
            val scaled = value * 4
            val bytes = companionTableA
            var current = 100 - param * 2
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written = 0
            if (bytes == null) {
                current = position + -current
            }
            while (true) {
                result[written] = current.toByte()
                // written equals last after 1 - 4 * value bytes, so value 0 gives one byte and the
                // table is not read.
                if (written == last) {
                    finalDecodeValue[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                val step = bytes!![position]
                written++
                current += -step
            }
        }

        /**
         * The output length is 54 - 53 * value, so value 1 gives one byte and value 0 gives 54.
         * The first byte is 99 - param. Each later byte adds the next table byte plus 1.
         */
        private fun decodeCompanionTableD(param: Int, value: Byte, index: Short, finalDecodeValue: Array<Any?>) {
            var current = 99 - param
            var position = index + 4
            val scaled = value * 53
            val bytes = companionTableD
            val result = ByteArray(54 - scaled)
            val last = 53 - scaled
            var written = -1
            if (bytes == null) {
                current = last + current + 1
            }
            while (true) {
                written++
                result[written] = current.toByte()
                if (written == last) {
                    finalDecodeValue[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // The pointer starts at index + 4 and is incremented before each read, so the
                // first byte read is at index + 5.
                position++
                current = current + bytes!![position] + 1
            }
        }
    }
}
