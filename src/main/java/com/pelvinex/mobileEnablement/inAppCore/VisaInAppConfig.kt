/*
 * Holds an environment value, an app id string and an optional map, and exposes them through
 * getters, destructuring components, copy, toString, hashCode and equals in the manner of a Kotlin
 * data class. The constructor and each of these members run the same renewal sequence before their
 * own work. The sequence reads a two-slot state array from one static field, found through
 * ReflectionCache under key -847116261. If the stored expiry is still ahead of the time reading
 * from MethodTable.methods[0], it builds a fresh array with a new token; otherwise it asks a
 * reflectively loaded static method for a new array. The expiry is then moved forward by a
 * member-specific step and the array is written back, so every call leaves a renewed state in the
 * field whatever order members are called in. The companion object holds the byte tables and seeds
 * used to build the reflected names, plus two counter pairs that the members and decodeChars keep
 * stepping.
 */
package com.pelvinex.mobileEnablement.inAppCore

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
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
import com.guard.runtime.CursorState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random

/**
 * The three constructor arguments are stored as given in private vals below and are never
 * validated or reassigned, so a null otherInfo stays null for the life of the instance and of any
 * copy that keeps it.
 */
class VisaInAppConfig(
    environment: VisaInAppEnvironment,
    appId: String,
    otherInfo: Map<String, Any>? = null
) {

    // Every member first renews the shared integrity token kept by the runtime guard.
    init {
        // Cached lookup of the static field holding the shared state; ReflectionCache.resolve is
        // reached only on a miss, with the field name built by buildStringFromTableA into a
        // one-slot out array.
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val zero: Byte = 0
            val holderName = arrayOfNulls<Any>(1)
            // buildStringFromTableA reports its String through holderName[0] instead of a return
            // value, so the one-slot array has to exist before the call and is read right after
            // it.
            buildStringFromTableA(zero, zero.toShort(), zero, holderName)
            holder = ReflectionCache.resolve(
                19 - ExpandableListView.getPackedPositionType(0L),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                Color.argb(0, 0, 0, 0) + 995,
                1764043700, false, holderName[0] as String, null
            )
        }
        // get(null) reads a static field, so the state is shared by every instance and every
        // member of this class; a null value means nothing has been stored yet and sends control
        // straight to the fallback below.
        val current = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var renewed: Array<Any?>? = null
        if (current != null) {
            // Slot 1 of the state is a LongArray whose element 0 is the expiry; slot 0 is an
            // IntArray whose element 0 is the token that hashCode and equals later consume.
            val expiry = (current[1] as LongArray)[0]
            // MethodTable.methods[0] is invoked with no arguments and its Long result serves
            // twice: as the reading compared with the expiry, and as the base of the new expiry
            // when the fresh path is taken.
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            // The comparison is strict, so an expiry exactly equal to the reading counts as lapsed
            // and the reflective fallback supplies the state instead.
            if (expiry > now) {
                // A new array is built rather than editing the old one in place; the old expiry is
                // copied in, but it is overwritten further down with now + 4863 before the
                // write-back.
                val fresh = arrayOf<Any?>(IntArray(1), LongArray(1))
                (fresh[1] as LongArray)[0] = (current[1] as LongArray)[0]
                // Seeded from the process start time given by Process.getStartElapsedRealtime,
                // truncated to Int. The other members seed from free memory, thread count,
                // identity hash, a new Random or the pid instead.
                val seed = android.os.Process.getStartElapsedRealtime().toInt()
                val inverted = seed.inv()
                // All of this Int arithmetic wraps modulo 2^32, so the large constants and
                // multipliers never throw and only the low 32 bits of each product survive. The
                // closing constant -139113119 is also the argument given to the fallback method
                // below.
                val mixed = 1069826871 +
                    ((seed or 0x2700fbaa).inv() or ((0xd8ff0455.toInt() or inverted).inv() or 0xed6ec3e6.toInt())) * -564 +
                    (0xef6efbee.toInt() or seed).inv() * 1128 +
                    ((0xed6ec3e6.toInt() or inverted).inv() or 0xc86e0044.toInt()) * 564 - 139113119
                // This and the next two steps form the xorshift32 step: xor with a left shift by
                // 13, then with an unsigned right shift by 17, then with a left shift by 5. ushr
                // is used rather than shr so the sign bit is not copied into the high bits.
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                // renewed is set only when the expiry check passed; if the field was empty or the
                // expiry had lapsed, it stays null and selects the fallback branch.
                renewed = fresh
            }
        }
        val state: Array<Any?>
        if (renewed != null) {
            state = renewed
        } else {
            // Fallback: a class name and a method name are built from tableD and flag by
            // buildString1, the class is loaded, and its static method taking one Int is called
            // with -139113119. The returned array becomes the new state.
            state = try {
                val seedValue = flag
                val table = tableD
                val classSeed = table!![16]
                val className = arrayOfNulls<Any>(1)
                buildString1(305.toShort(), seedValue.toByte().toShort(), classSeed, className)
                val owner = Class.forName(className[0] as String)
                val methodSeed = table[13]
                val methodLength = table[52]
                val methodName = arrayOfNulls<Any>(1)
                buildString1((seedValue or 0xfc).toShort(), methodSeed.toShort(), methodLength, methodName)
                // getMethod finds only public methods, inherited ones included, so the target must
                // be public and static with a single int parameter; invoke receives null as the
                // receiver for that reason.
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -139113119) as Array<Any?>
            } catch (thrown: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException.
                // Rethrowing the cause surfaces the original exception, while failures with no
                // cause, such as a failed class lookup or cast, are rethrown unchanged.
                throw thrown.cause ?: thrown
            }
            // On this path the base for the new expiry is the expiry inside the array the fallback
            // returned, not the time reading, so any reading taken above is discarded.
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4863L
        // The write-back happens only after the expiry has been advanced, and it goes through the
        // same cache key as the read. Example: a time reading of 10000 with a live expiry of 12000
        // stores a new token with expiry 14863.
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val zero: Byte = 0
            val holderName = arrayOfNulls<Any>(1)
            buildStringFromTableA(zero, zero.toShort(), zero, holderName)
            target = ReflectionCache.resolve(
                TextUtils.getOffsetAfter("", 0) + 19,
                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                TextUtils.indexOf("", '0', 0, 0) + 996,
                1764043700, false, holderName[0] as String, null
            )
        }
        (target as Field).set(null, state)
    }

    /**
     * These backing values are assigned after the init block, because Kotlin runs initializers in
     * declaration order; the init block therefore must not read them, and it does not.
     */
    private val environmentValue: VisaInAppEnvironment = environment
    private val appIdValue: String = appId
    private val otherInfoValue: Map<String, Any>? = otherInfo

    /**
     * Each accessor renews the shared state first and returns its backing value last, so reading a
     * property writes the static field as a side effect every time it completes.
     */
    val environment: VisaInAppEnvironment
        get() {
            2 % 2
            // evenCounter and oddCounter are advanced by adding a constant and reducing modulo
            // 128. They start at 0 and 1 and grow only by positive steps, so both stay within
            // 0..127; most of the parity results computed from them are discarded.
            val step = evenCounter + 65
            oddCounter = step % 128
            var now = 0L
            var renewed: Array<Any?>? = null
            val current: Array<Any?>?
            if (step % 2 == 0) {
                var holder = ReflectionCache.lookup(-847116261)
                if (holder == null) {
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val zero: Byte = 0
                    val holderName = arrayOfNulls<Any>(1)
                    buildStringFromTableA(zero, zero.toShort(), zero, holderName)
                    holder = ReflectionCache.resolve(
                        (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 18,
                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                        TextUtils.indexOf("", '0') + 996,
                        1764043700, false, holderName[0] as String, null
                    )
                }
                current = (holder as Field).get(null) as Array<Any?>?
                54 / 0
            } else {
                // The odd-step branch does the same cached lookup and static field read as the
                // init block, differing only in the arguments handed to resolve on a miss.
                var holder = ReflectionCache.lookup(-847116261)
                if (holder == null) {
                    val zero: Byte = 0
                    val holderName = arrayOfNulls<Any>(1)
                    buildStringFromTableA(zero, zero.toShort(), zero, holderName)
                    holder = ReflectionCache.resolve(
                        18 - MotionEvent.axisFromString(""),
                        Color.green(0).toChar(),
                        TextUtils.indexOf("", "", 0) + 995,
                        1764043700, false, holderName[0] as String, null
                    )
                }
                current = (holder as Field).get(null) as Array<Any?>?
            }
            if (current != null) {
                // The counter step here happens only when a state already exists, so an empty
                // field leaves the counters as the earlier step set them.
                val checked = evenCounter + 25
                oddCounter = checked % 128
                checked % 2
                val expiry = (current[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val fresh = arrayOf<Any?>(IntArray(1), LongArray(1))
                    (fresh[1] as LongArray)[0] = (current[1] as LongArray)[0]
                    // Seeded from Runtime.freeMemory truncated to Int, so the fresh token varies
                    // with heap usage between calls. The mix ends with -930949590, the same
                    // constant passed to the fallback method below.
                    val seed = Runtime.getRuntime().freeMemory().toInt()
                    val inverted = seed.inv()
                    val mixed = ((0xd3407dbe.toInt() or seed).inv() or (0xf32d4a7d.toInt() or inverted).inv() or
                        (inverted or 0x2cbf8241).inv()) * 959 + 549763970 +
                        ((seed or 0x2cbf8241).inv() or ((0xd3407dbe.toInt() or inverted).inv() or
                            (0xf32d4a7d.toInt() or seed).inv())) * 959 - 930949590
                    val shifted = mixed xor (mixed shl 13)
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    val after = oddCounter + 99
                    evenCounter = after % 128
                    after % 2
                    renewed = fresh
                }
            }
            val state: Array<Any?>
            if (renewed != null) {
                state = renewed
            } else {
                // On the fallback path both counters are stepped in turn; e.g. evenCounter 40
                // gives oddCounter (40 + 97) % 128 = 9 and then evenCounter (9 + 13) % 128 = 22.
                val fallback = evenCounter + 97
                oddCounter = fallback % 128
                val odd = oddCounter
                fallback % 2
                val next = odd + 13
                evenCounter = next % 128
                next % 2
                // Same fallback scheme as the init block, but the class name takes its length seed
                // from tableD index 48 and the method name its value seed from index 16, with
                // argument -930949590.
                state = try {
                    val seedValue = flag
                    val table = tableD
                    val classSeed = table!![48]
                    val className = arrayOfNulls<Any>(1)
                    buildString1((seedValue or 0xc5).toShort(), seedValue.toByte().toShort(), classSeed, className)
                    val owner = Class.forName(className[0] as String)
                    val methodSeed = table[16]
                    val methodLength = table[52]
                    val methodName = arrayOfNulls<Any>(1)
                    buildString1(144.toShort(), methodSeed.toShort(), methodLength, methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, -930949590) as Array<Any?>
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
                now = (state[1] as LongArray)[0]
            }
            (state[1] as LongArray)[0] = now + 4872L
            // The expiry stored for this member is now + 4872: 4872 past the time reading on the
            // fresh path, or past the fallback array's own expiry otherwise.
            var target = ReflectionCache.lookup(-847116261)
            if (target == null) {
                val cpuTime = android.os.Process.getElapsedCpuTime()
                val zero: Byte = 0
                val holderName = arrayOfNulls<Any>(1)
                buildStringFromTableA(zero, zero.toShort(), zero, holderName)
                target = ReflectionCache.resolve(
                    ImageFormat.getBitsPerPixel(0) + 20,
                    ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar(),
                    995 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    1764043700, false, holderName[0] as String, null
                )
            }
            (target as Field).set(null, state)
            // The value is returned only after the write-back, so by the time the caller sees the
            // environment the shared state has already been renewed.
            return environmentValue
        }

    /**
     * Same renewal sequence as the environment getter, with the fresh token seeded from
     * Thread.activeCount and an expiry step of 4873.
     */
    val appId: String
        get() {
            2 % 2
            var holder = ReflectionCache.lookup(-847116261)
            if (holder == null) {
                val volume = AudioTrack.getMinVolume()
                val zero: Byte = 0
                val holderName = arrayOfNulls<Any>(1)
                buildStringFromTableA(zero, zero.toShort(), zero, holderName)
                holder = ReflectionCache.resolve(
                    (ViewConfiguration.getTapTimeout() shr 16) + 19,
                    (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1).toChar(),
                    995 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    1764043700, false, holderName[0] as String, null
                )
            }
            val current = (holder as Field).get(null) as Array<Any?>?
            var now = 0L
            var renewed: Array<Any?>? = null
            if (current != null) {
                val checked = oddCounter + 49
                evenCounter = checked % 128
                checked % 2
                val expiry = (current[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val fresh = arrayOf<Any?>(IntArray(1), LongArray(1))
                    (fresh[1] as LongArray)[0] = (current[1] as LongArray)[0]
                    // Thread.activeCount is an estimate of live threads in the current thread
                    // group, so the seed shifts as threads start and finish.
                    val activeCount = Thread.activeCount()
                    val inverted = activeCount.inv()
                    val mixed = ((0xdff36bff.toInt() or inverted).inv() or (0x374ff7a3 or activeCount).inv()) * 988 +
                        1240942899 + ((activeCount or 0xddb12bdf.toInt()).inv() or 0x2424020 or
                            (inverted or 0x374ff7a3).inv()) * 988 + 597223575
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    renewed = fresh
                }
            }
            val state: Array<Any?>
            if (renewed != null) {
                state = renewed
            } else {
                val fallback = oddCounter + 117
                evenCounter = fallback % 128
                fallback % 2
                // Here the class name comes from decodeChars with reverse set to true, and it is
                // interned before Class.forName; the method name still comes from buildString1
                // with position seed 144 and tableD indices 16 and 52.
                state = try {
                    val className = arrayOfNulls<Any>(1)
                    decodeChars(
                        1 - TextUtils.getCapsMode("", 0, 0),
                        215 - TextUtils.getTrimmedLength(""),
                        69 - View.resolveSizeAndState(0, 0, 0),
                        "",
                        true, className
                    )
                    val owner = Class.forName((className[0] as String).intern())
                    val table = tableD
                    val methodSeed = table!![16]
                    val methodLength = table[52]
                    val methodName = arrayOfNulls<Any>(1)
                    buildString1(144.toShort(), methodSeed.toShort(), methodLength, methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, 597223575) as Array<Any?>
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
                now = (state[1] as LongArray)[0]
            }
            (state[1] as LongArray)[0] = now + 4873L
            // Write-back with an expiry of now + 4873, through the same key -847116261 used for
            // the read.
            var target = ReflectionCache.lookup(-847116261)
            if (target == null) {
                val zero: Byte = 0
                val holderName = arrayOfNulls<Any>(1)
                buildStringFromTableA(zero, zero.toShort(), zero, holderName)
                target = ReflectionCache.resolve(
                    18 - TextUtils.indexOf("", '0', 0, 0),
                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                    995 - Gravity.getAbsoluteGravity(0, 0),
                    1764043700, false, holderName[0] as String, null
                )
            }
            (target as Field).set(null, state)
            // The app id is returned as stored; no trimming or checking happens anywhere in this
            // class.
            return appIdValue
        }

    /**
     * Same renewal sequence with an expiry step of 4882; the fresh token is seeded from
     * System.identityHashCode(this), so it depends on which instance is being read.
     */
    val otherInfo: Map<String, Any>?
        get() {
            2 % 2
            var holder = ReflectionCache.lookup(-847116261)
            if (holder == null) {
                val zero: Byte = 0
                val holderName = arrayOfNulls<Any>(1)
                buildStringFromTableA(zero, zero.toShort(), zero, holderName)
                holder = ReflectionCache.resolve(
                    67 - AndroidCharacter.getMirror('0').code,
                    (android.os.Process.myPid() shr 22).toChar(),
                    Drawable.resolveOpacity(0, 0) + 995,
                    1764043700, false, holderName[0] as String, null
                )
            }
            val current = (holder as Field).get(null) as Array<Any?>?
            var now = 0L
            var renewed: Array<Any?>? = null
            if (current != null) {
                val checked = oddCounter + 91
                evenCounter = checked % 128
                checked % 2
                val expiry = (current[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val fresh = arrayOf<Any?>(IntArray(1), LongArray(1))
                    (fresh[1] as LongArray)[0] = (current[1] as LongArray)[0]
                    val identity = System.identityHashCode(this)
                    val mixed = -617548851 + (identity.inv() or 0xdab2c844.toInt()) * 1444 +
                        ((identity or 0xe2ab285).inv() or ((0x2b67853e or identity).inv() or 0xd0904840.toInt())) * -1444 -
                        960884336
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    renewed = fresh
                }
            }
            val state: Array<Any?>
            if (renewed != null) {
                state = renewed
            } else {
                // On the fallback path evenCounter becomes (oddCounter + 37) % 128 and oddCounter
                // becomes that plus 7, again modulo 128; e.g. oddCounter 100 gives evenCounter 9
                // and then oddCounter 16.
                val fallback = oddCounter + 37
                var next = fallback % 128
                evenCounter = next
                if (fallback % 2 != 0) {
                    4 % 5
                }
                next += 7
                oddCounter = next % 128
                next % 2
                state = try {
                    val className = arrayOfNulls<Any>(1)
                    // decodeChars writes its String into className[0]; because reverse is true,
                    // the decoded characters are rotated and then reversed before being stored.
                    decodeChars(
                        5 - View.combineMeasuredStates(0, 0),
                        215 - (ViewConfiguration.getTapTimeout() shr 16),
                        TextUtils.getOffsetAfter("", 0) + 49,
                        "",
                        true, className
                    )
                    val owner = Class.forName((className[0] as String).intern())
                    val table = tableD
                    // The method name here takes its value seed from tableD index 45, while the
                    // length seed still comes from index 52 as in the other members.
                    val methodSeed = table!![45]
                    val methodLength = table[52]
                    val methodName = arrayOfNulls<Any>(1)
                    buildString1(144.toShort(), methodSeed.toShort(), methodLength, methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, -1829575638) as Array<Any?>
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
                now = (state[1] as LongArray)[0]
            }
            (state[1] as LongArray)[0] = now + 4882L
            var target = ReflectionCache.lookup(-847116261)
            if (target == null) {
                val cpuTime = android.os.Process.getElapsedCpuTime()
                val zero: Byte = 0
                val holderName = arrayOfNulls<Any>(1)
                buildStringFromTableA(zero, zero.toShort(), zero, holderName)
                target = ReflectionCache.resolve(
                    19 - TextUtils.getOffsetBefore("", 0),
                    (1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
                    994 - TextUtils.indexOf("", '0', 0),
                    1764043700, false, holderName[0] as String, null
                )
            }
            (target as Field).set(null, state)
            // The map reference is returned exactly as stored, possibly null; callers receive the
            // same object, not a copy.
            return otherInfoValue
        }

    /**
     * Destructuring support: val (env, id, info) = config calls component1, component2 and
     * component3 in turn, and each call renews the shared state on its own, so one destructuring
     * performs three renewals.
     */
    operator fun component1(): VisaInAppEnvironment {
        2 % 2
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val length = PointF.length(0.0f, 0.0f)
            val zero: Byte = 0
            val holderName = arrayOfNulls<Any>(1)
            buildStringFromTableA(zero, zero.toShort(), zero, holderName)
            holder = ReflectionCache.resolve(
                19 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 995,
                1764043700, false, holderName[0] as String, null
            )
        }
        val current = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var renewed: Array<Any?>? = null
        if (current != null) {
            val expiry = (current[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOf<Any?>(IntArray(1), LongArray(1))
                (fresh[1] as LongArray)[0] = (current[1] as LongArray)[0]
                // Seeded from the identity hash of this instance; masked is computed once and then
                // reused in both bitwise terms of the mix, which ends with -1747659850, the
                // fallback argument below.
                val identity = System.identityHashCode(this)
                val masked = (0xf766ad16.toInt() or identity.inv()).inv()
                val mixed = (0x3060a412 or masked or (0x89952e9 or identity).inv()) * -338 + 422238087 +
                    ((identity or 0x38f9f6fb).inv() or masked) * 338 - 1747659850
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                renewed = fresh
            }
        }
        val state: Array<Any?>
        if (renewed != null) {
            state = renewed
        } else {
            val fallback = oddCounter + 125
            evenCounter = fallback % 128
            fallback % 2
            // The class name's length seed comes from tableD index 308 and the method name's value
            // seed from index 16. Both names use position seed 144, and the value seed for the
            // class name is flag.
            state = try {
                val nameSeed = 144.toShort()
                val seedValue = flag.toByte()
                val table = tableD
                val classLength = table!![308]
                val className = arrayOfNulls<Any>(1)
                buildString1(nameSeed, seedValue.toShort(), classLength, className)
                val owner = Class.forName(className[0] as String)
                val methodSeed = table[16]
                val methodLength = table[52]
                val methodName = arrayOfNulls<Any>(1)
                buildString1(nameSeed, methodSeed.toShort(), methodLength, methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -1747659850) as Array<Any?>
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }
            now = (state[1] as LongArray)[0]
            // The counters are stepped again after the fallback returns, so this path advances
            // evenCounter twice.
            val after = oddCounter + 79
            evenCounter = after % 128
            after % 2
        }
        (state[1] as LongArray)[0] = now + 5021L
        // Write-back with an expiry step of 5021, the largest after toString's 5029.
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val zero: Byte = 0
            val holderName = arrayOfNulls<Any>(1)
            buildStringFromTableA(zero, zero.toShort(), zero, holderName)
            target = ReflectionCache.resolve(
                18 - ImageFormat.getBitsPerPixel(0),
                (1 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar(),
                995 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                1764043700, false, holderName[0] as String, null
            )
        }
        (target as Field).set(null, state)
        return environmentValue
    }

    /**
     * Second destructuring component: returns the app id after a renewal with an expiry step of
     * 5015.
     */
    operator fun component2(): String {
        2 % 2
        val step = evenCounter + 45
        oddCounter = step % 128
        step % 2
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val uptime = SystemClock.uptimeMillis()
            val zero: Byte = 0
            val holderName = arrayOfNulls<Any>(1)
            buildStringFromTableA(zero, zero.toShort(), zero, holderName)
            holder = ReflectionCache.resolve(
                (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 18,
                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                995 - TextUtils.getCapsMode("", 0, 0),
                1764043700, false, holderName[0] as String, null
            )
        }
        val current = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var renewed: Array<Any?>? = null
        if (current != null) {
            val checked = oddCounter + 21
            evenCounter = checked % 128
            val expiry: Long
            if (checked % 2 != 0) {
                expiry = (current[0] as LongArray)[0]
                now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (current[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > now) {
                val fresh = arrayOf<Any?>(IntArray(1), LongArray(1))
                (fresh[1] as LongArray)[0] = (current[1] as LongArray)[0]
                // Seeded from the identity hash, and the mix ends with -1447478279, the same
                // constant used as the fallback argument.
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val mixed = -1273592663 + ((0xd04a27f8.toInt() or identity).inv() or 0x26218003 or
                    (0x9dc5fbc or identity).inv()) * -754 +
                    ((0xd9de7ffc.toInt() or identity).inv() or (0x2ffddfbf or inverted).inv()) * -754 +
                    (inverted or 0xd04a27f8.toInt()) * 754 - 1447478279
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                renewed = fresh
            }
        }
        val state: Array<Any?>
        if (renewed != null) {
            state = renewed
        } else {
            val fallback = oddCounter + 55
            evenCounter = fallback % 128
            fallback % 2
            state = try {
                val seedValue = flag
                val seedByte = seedValue.toByte()
                val className = arrayOfNulls<Any>(1)
                // Here one byte derived from flag serves as both the value seed and the length
                // seed of the class name, with a literal position seed of 105.
                buildString1(105.toShort(), seedByte.toShort(), seedByte, className)
                val owner = Class.forName(className[0] as String)
                val table = tableD
                val methodSeed = table!![13]
                val methodLength = table[52]
                val methodName = arrayOfNulls<Any>(1)
                buildString1((seedValue or 0xfc).toShort(), methodSeed.toShort(), methodLength, methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -1447478279) as Array<Any?>
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 5015L
        // Write-back with an expiry of now + 5015.
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val volume = AudioTrack.getMaxVolume()
            val zero: Byte = 0
            val holderName = arrayOfNulls<Any>(1)
            buildStringFromTableA(zero, zero.toShort(), zero, holderName)
            target = ReflectionCache.resolve(
                19 - (ViewConfiguration.getLongPressTimeout() shr 16),
                (1 - (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1)).toChar(),
                995 - View.MeasureSpec.getMode(0),
                1764043700, false, holderName[0] as String, null
            )
        }
        (target as Field).set(null, state)
        return appIdValue
    }

    /**
     * Third destructuring component: returns the nullable map after a renewal with an expiry step
     * of 4988.
     */
    operator fun component3(): Map<String, Any>? {
        2 % 2
        val step = oddCounter + 105
        evenCounter = step % 128
        step % 2
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val zero: Byte = 0
            val holderName = arrayOfNulls<Any>(1)
            buildStringFromTableA(zero, zero.toShort(), zero, holderName)
            holder = ReflectionCache.resolve(
                ExpandableListView.getPackedPositionGroup(0L) + 19,
                ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toChar(),
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 995,
                1764043700, false, holderName[0] as String, null
            )
        }
        val current = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var renewed: Array<Any?>? = null
        if (current != null) {
            val expiry = (current[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOf<Any?>(IntArray(1), LongArray(1))
                (fresh[1] as LongArray)[0] = (current[1] as LongArray)[0]
                // A new java.util.Random is created on each call, so the seed varies per call
                // whatever the instance. The mix ends with -947334249, the fallback argument.
                val seed = Random().nextInt()
                val inverted = seed.inv()
                val mixed = ((inverted or 0x1bcc39d4).inv() or ((0xe23a0210.toInt() or inverted).inv() or 0x401c42b)) * -397 +
                    321527539 + (seed or 0x609c43b) * 397 - 947334249
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                // In this member the counters move only on the fresh path; the fallback path
                // leaves them untouched.
                val after = oddCounter + 43
                evenCounter = after % 128
                after % 2
                renewed = fresh
            }
        }
        val state: Array<Any?>
        if (renewed != null) {
            state = renewed
        } else {
            state = try {
                val table = tableD
                // This fallback reads its position seeds from tableD itself, at indices 162 and
                // 48, instead of literals. For the method name the same value, cut to a byte, also
                // serves as the value seed.
                val classSeed = table!![162].toShort()
                val seedValue = flag.toByte()
                val classLength = table[13]
                val className = arrayOfNulls<Any>(1)
                buildString1(classSeed, seedValue.toShort(), classLength, className)
                val owner = Class.forName(className[0] as String)
                val methodSeed = table[48].toShort()
                val methodLength = table[52]
                val methodName = arrayOfNulls<Any>(1)
                buildString1(methodSeed, methodSeed.toByte().toShort(), methodLength, methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -947334249) as Array<Any?>
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4988L
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val packed = ExpandableListView.getPackedPositionForGroup(0)
            val zero: Byte = 0
            val holderName = arrayOfNulls<Any>(1)
            buildStringFromTableA(zero, zero.toShort(), zero, holderName)
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an Int, so
            // this resolve argument works out to 995 as in the other members.
            target = ReflectionCache.resolve(
                18 - TextUtils.lastIndexOf("", '0', 0),
                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar(),
                Color.rgb(0, 0, 0) + 16778211,
                1764043700, false, holderName[0] as String, null
            )
        }
        (target as Field).set(null, state)
        // Returns the map as stored, null included.
        return otherInfoValue
    }

    /**
     * The defaults read the backing values directly, not through the getters, so evaluating them
     * triggers no renewal. copy renews once itself, and the new instance's init block renews
     * again.
     */
    fun copy(
        environment: VisaInAppEnvironment = this.environmentValue,
        appId: String = this.appIdValue,
        otherInfo: Map<String, Any>? = this.otherInfoValue
    ): VisaInAppConfig {
        2 % 2
        val step = oddCounter + 55
        evenCounter = step % 128
        step % 2
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val zero: Byte = 0
            val holderName = arrayOfNulls<Any>(1)
            buildStringFromTableA(zero, zero.toShort(), zero, holderName)
            holder = ReflectionCache.resolve(
                19 - (ViewConfiguration.getTapTimeout() shr 16),
                TextUtils.getOffsetBefore("", 0).toChar(),
                Color.argb(0, 0, 0, 0) + 995,
                1764043700, false, holderName[0] as String, null
            )
        }
        val current = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var renewed: Array<Any?>? = null
        if (current != null) {
            val checked = evenCounter + 123
            oddCounter = checked % 128
            val expiry: Long
            // Both parity branches read the same slot and the same clock, so the counter parity
            // has no effect on the outcome here.
            if (checked % 2 == 0) {
                expiry = (current[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            } else {
                expiry = (current[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > now) {
                val fresh = arrayOf<Any?>(IntArray(1), LongArray(1))
                (fresh[1] as LongArray)[0] = (current[1] as LongArray)[0]
                // Seeded from the identity hash of the source instance; the mix ends with
                // -853883055, which is also the fallback argument.
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val mixed = 1731987971 + (0x44a1298 or inverted) * -192 +
                    (0x1a240004 or (0xe4dbdad8.toInt() or inverted).inv()) * -384 +
                    ((identity or 0x1f6e37bf).inv() or ((inverted or 0xfeffdadc.toInt()).inv() or
                        (0xe5dbfffb.toInt() or identity).inv())) * 192 - 853883055
                val shifted = mixed xor (mixed shl 13)
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                renewed = fresh
            }
        }
        val state: Array<Any?>
        if (renewed != null) {
            state = renewed
        } else {
            val fallback = evenCounter + 27
            oddCounter = fallback % 128
            fallback % 2
            // The fallback takes its class position seed from tableD index 48 and its length seed
            // from index 16. The method name uses seed 144 and index 45.
            state = try {
                val table = tableD
                val classSeed = table!![48].toShort()
                val seedValue = flag.toByte()
                val classLength = table[16]
                val className = arrayOfNulls<Any>(1)
                buildString1(classSeed, seedValue.toShort(), classLength, className)
                val owner = Class.forName(className[0] as String)
                val methodSeed = table[45]
                val methodLength = table[52]
                val methodName = arrayOfNulls<Any>(1)
                buildString1(144.toShort(), methodSeed.toShort(), methodLength, methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -853883055) as Array<Any?>
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4970L
        // Write-back with an expiry of now + 4970, done before the new instance is constructed.
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val zero: Byte = 0
            val holderName = arrayOfNulls<Any>(1)
            buildStringFromTableA(zero, zero.toShort(), zero, holderName)
            target = ReflectionCache.resolve(
                TextUtils.lastIndexOf("", '0') + 20,
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                TextUtils.indexOf("", '0', 0, 0) + 996,
                1764043700, false, holderName[0] as String, null
            )
        }
        (target as Field).set(null, state)
        // Built through the public constructor, so the copy goes through the same init renewal as
        // any other new instance and gets fresh backing values from the arguments.
        return VisaInAppConfig(environment, appId, otherInfo)
    }

    /**
     * Renews the state with an expiry step of 5029, then concatenates the three values with no
     * separators between them.
     */
    override fun toString(): String {
        2 % 2
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val zero: Byte = 0
            val holderName = arrayOfNulls<Any>(1)
            buildStringFromTableA(zero, zero.toShort(), zero, holderName)
            holder = ReflectionCache.resolve(
                19 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 995,
                1764043700, false, holderName[0] as String, null
            )
        }
        val current = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        // step is assigned on both paths below, since either the fresh path or the fallback runs,
        // so its parity is always taken after a real assignment.
        var step = 0
        var renewed: Array<Any?>? = null
        if (current != null) {
            val expiry = (current[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOf<Any?>(IntArray(1), LongArray(1))
                (fresh[1] as LongArray)[0] = (current[1] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val mixed = -1592032597 +
                    ((0xdea04d47.toInt() or identity).inv() or (0x1832850b or inverted).inv()) * -1808 +
                    ((0xffed7ff7.toInt() or identity).inv() or (inverted or 0x397fb7bb).inv()) * 904 +
                    ((identity or 0xe7cd7af4.toInt()).inv() or 0x214d32b0 or (0x215fb2b8 or inverted).inv()) * 904 -
                    2005428579
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                step = oddCounter + 113
                evenCounter = step % 128
                renewed = fresh
            }
        }
        val state: Array<Any?>
        if (renewed != null) {
            state = renewed
        } else {
            val fallback = evenCounter + 87
            oddCounter = fallback % 128
            fallback % 2
            state = try {
                val seedValue = flag
                val table = tableD
                val classLength = table!![48]
                val className = arrayOfNulls<Any>(1)
                // The class and method names both use flag OR 0xfc as the position seed; with flag
                // fixed at 2 by initTableD that seed stays the same on every call.
                buildString1((seedValue or 0xfc).toShort(), seedValue.toByte().toShort(), classLength, className)
                val owner = Class.forName(className[0] as String)
                val methodSeed = table[13]
                val methodLength = table[52]
                val methodName = arrayOfNulls<Any>(1)
                buildString1((seedValue or 0xfc).toShort(), methodSeed.toShort(), methodLength, methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -2005428579) as Array<Any?>
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }
            now = (state[1] as LongArray)[0]
            step = evenCounter + 11
            oddCounter = step % 128
        }
        step % 2
        (state[1] as LongArray)[0] = now + 5029L
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val zero: Byte = 0
            val holderName = arrayOfNulls<Any>(1)
            buildStringFromTableA(zero, zero.toShort(), zero, holderName)
            target = ReflectionCache.resolve(
                TextUtils.getCapsMode("", 0, 0) + 19,
                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 995,
                1764043700, false, holderName[0] as String, null
            )
        }
        (target as Field).set(null, state)
        val environment = this.environmentValue
        val appId = this.appIdValue
        val otherInfo = this.otherInfoValue
        // The empty literals add nothing, and Kotlin's String plus renders null as the text null.
        // An environment printing as E, an app id abc and a null map therefore give Eabcnull.
        val text = "" + environment + "" + appId + "" + otherInfo +
            ""
        val after = oddCounter + 49
        evenCounter = after % 128
        after % 2
        return text
    }

    /**
     * Follows the data-class pattern (env * m + appId) * 31 + map. The first multiplier m is not a
     * literal but is computed from the token just installed in the shared state.
     */
    override fun hashCode(): Int {
        2 % 2
        var holder = ReflectionCache.lookup(-847116261)
        // The contribution of a null map is 0, as in a generated data-class hashCode.
        val fallback = 0
        if (holder == null) {
            val zero: Byte = 0
            val holderName = arrayOfNulls<Any>(1)
            buildStringFromTableA(zero, zero.toShort(), zero, holderName)
            holder = ReflectionCache.resolve(
                19 - View.MeasureSpec.getSize(0),
                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                995 - (ViewConfiguration.getPressedStateDuration() shr 16),
                1764043700, false, holderName[0] as String, null
            )
        }
        val current = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var renewed: Array<Any?>? = null
        if (current != null) {
            val checked = evenCounter + 123
            oddCounter = checked % 128
            val expiry: Long
            if (checked % 2 == 0) {
                expiry = (current[0] as LongArray)[1]
                now = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (current[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > now) {
                val fresh = arrayOf<Any?>(IntArray(1), LongArray(1))
                (fresh[1] as LongArray)[0] = (current[1] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val mixed = ((inverted or 0x62d7630).inv() or ((0xcc9b3e6c.toInt() or inverted).inv() or 0x31408183)) * -397 -
                    146192349 + (identity or 0x3549b7a3) * 397 + 1909863481
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                renewed = fresh
            }
        }
        val state: Array<Any?>
        if (renewed != null) {
            state = renewed
        } else {
            state = try {
                val seedValue = flag
                val table = tableD
                val classLength = table!![48]
                val className = arrayOfNulls<Any>(1)
                buildString1((seedValue or 0xc5).toShort(), seedValue.toByte().toShort(), classLength, className)
                val owner = Class.forName(className[0] as String)
                val methodSeed = table[16]
                val methodLength = table[52]
                val methodName = arrayOfNulls<Any>(1)
                buildString1(144.toShort(), methodSeed.toShort(), methodLength, methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 1909863481) as Array<Any?>
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }
            now = (state[1] as LongArray)[0]
            val after = evenCounter + 17
            oddCounter = after % 128
            after % 2
        }
        (state[1] as LongArray)[0] = now + 4877L
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val zero: Byte = 0
            val holderName = arrayOfNulls<Any>(1)
            buildStringFromTableA(zero, zero.toShort(), zero, holderName)
            target = ReflectionCache.resolve(
                19 - KeyEvent.normalizeMetaState(0),
                Color.alpha(0).toChar(),
                995 - KeyEvent.getDeadChar(0, 0),
                1764043700, false, holderName[0] as String, null
            )
        }
        (target as Field).set(null, state)
        // The environment has a non-null type, so its hashCode is taken without a null check.
        val hashCode = environmentValue.hashCode()
        // Multiplier derived from the token; 31 for an intact token.
        val token = (state[0] as IntArray)[0]
        // The products wrap on overflow. Each (a xor b) + ((a and b) shl 1) equals a + b, so
        // polynomial is token² − 1486752781·token − 1898135585·token in 32-bit arithmetic, and
        // mixed adds 0xc01d611 to it the same way.
        val square = token * token
        val firstTerm = -(1486752781 * token)
        val partial = (square xor firstTerm) + ((square and firstTerm) shl 1)
        val secondTerm = -(token * 1898135585)
        val polynomial = (partial xor secondTerm) + ((secondTerm and partial) shl 1)
        val mixed = (polynomial xor 0xc01d611) + ((0xc01d611 and polynomial) shl 1)
        // The bit values are taken from arithmetic shifts of mixed and adjusted. ((a or 1) shl 1)
        // − (a xor 1) is a + 1, (mixed and highBit) + (highBit or mixed) is mixed + highBit, and
        // adjusted is folded + 7.
        val highBit = ((mixed shr 17) - 65535) / 32768 + 1
        val upper = mixed shr 21
        val upperBit = ((upper xor 0xfffff001.toInt()) + ((upper and 0xffe.inv()) shl 1)) / 2048
        val folded = -((((upperBit or 1) shl 1) - (upperBit xor 1)) xor ((mixed and highBit) + (highBit or mixed)))
        val adjusted = (folded xor 7) + ((folded and 7) shl 1)
        val top = adjusted shr 21
        val topBit = ((top xor 0xfffff001.toInt()) + ((top and 0xffe.inv()) shl 1)) / 2048 + 1
        // 227199 = 31 × 7329 and 7329 = 7 × 1047, so the multiplier is 31 exactly when the masked
        // term comes to 7. A term of 0 makes the integer division throw ArithmeticException, and
        // the final product wraps like any Int.
        val result = (hashCode * (227199 / (((-((topBit and 1) + (topBit or 1))) and adjusted) * 1047)) +
            appIdValue.hashCode()) * 31
        val otherInfo = this.otherInfoValue
        // A null map adds 0; otherwise the map's own hashCode is added, which by the Map contract
        // is the sum of its entry hashes and so does not depend on iteration order.
        return result + (if (otherInfo != null) otherInfo.hashCode() else fallback)
    }

    /**
     * Renews the state with an expiry step of 4921 and a pid seed, then compares identity, type,
     * environment by reference, app id by value and map by value.
     */
    override fun equals(other: Any?): Boolean {
        2 % 2
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val complex = TypedValue.complexToFloat(0)
            val packed = ExpandableListView.getPackedPositionForGroup(0)
            val zero: Byte = 0
            val holderName = arrayOfNulls<Any>(1)
            buildStringFromTableA(zero, zero.toShort(), zero, holderName)
            holder = ReflectionCache.resolve(
                19 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1),
                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 995,
                1764043700, false, holderName[0] as String, null
            )
        }
        val current = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var renewed: Array<Any?>? = null
        if (current != null) {
            val expiry = (current[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOf<Any?>(IntArray(1), LongArray(1))
                (fresh[1] as LongArray)[0] = (current[1] as LongArray)[0]
                // myPid is the same for every call within one process, so unlike the identity-hash
                // seeds this seed does not vary between instances or calls.
                val myPid = android.os.Process.myPid()
                val masked = (0xd784d54d.toInt() or myPid).inv() or 0x130810
                val mixed = -1371132429 + masked * 992 + (masked or (myPid.inv() or 0x397f2fb3).inv()) * -496 +
                    (myPid or 0x11170d11) * 496 - 764684310
                val shifted = mixed xor (mixed shl 13)
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                renewed = fresh
            }
        }
        val state: Array<Any?>
        if (renewed != null) {
            state = renewed
        } else {
            val fallback = evenCounter + 21
            oddCounter = fallback % 128
            fallback % 2
            state = try {
                val className = arrayOfNulls<Any>(1)
                // As in the appId getter, the class name comes from decodeChars with reverse set,
                // and the method name from buildString1 with seed 144 and tableD index 16.
                decodeChars(
                    1 - View.combineMeasuredStates(0, 0),
                    215 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 69,
                    "",
                    true, className
                )
                val owner = Class.forName((className[0] as String).intern())
                val table = tableD
                val methodSeed = table!![16]
                val methodLength = table[52]
                val methodName = arrayOfNulls<Any>(1)
                buildString1(144.toShort(), methodSeed.toShort(), methodLength, methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -764684310) as Array<Any?>
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4921L
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val friction = ViewConfiguration.getScrollFriction()
            val zero: Byte = 0
            val holderName = arrayOfNulls<Any>(1)
            buildStringFromTableA(zero, zero.toShort(), zero, holderName)
            target = ReflectionCache.resolve(
                (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 18,
                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 995,
                1764043700, false, holderName[0] as String, null
            )
        }
        (target as Field).set(null, state)
        // The identity check runs only after the renewal, so even x.equals(x) writes the shared
        // field before returning true.
        if (this === other) {
            return true
        }
        // For null or an object of another type, the result comes from the token arithmetic below
        // rather than a literal false.
        if (other !is VisaInAppConfig) {
            val mismatch = evenCounter + 113
            oddCounter = mismatch % 128
            mismatch % 2
            // Evaluates to false for an intact token.
            val token = (state[0] as IntArray)[0]
            // (−x).inv() equals x − 1, so each "minus inv, minus 1" pair is a plain subtraction.
            // square is therefore token² − 1910560796·token + 1526438092·token, wrapping on
            // overflow.
            val square = token * token - (-(1910560796 * token)).inv() - 1 - (-(token * -1526438092)).inv() - 1
            // (a and b) + (a or b) equals a + b, so mixed is square + 0x5321e40. The same
            // identity, and the (a or b) shl 1 minus (a xor b) form, recur in the steps that
            // follow.
            val mixed = (square and 0x5321e40) + (0x5321e40 or square)
            val high = mixed shr 17
            val highBit = (((high or 0xffff0001.toInt()) shl 1) - (high xor 0xffff0001.toInt())) / 32768
            val highTerm = ((highBit or 1) shl 1) - (highBit xor 1)
            val upper = mixed shr 25
            val upperBit = ((upper and 0xfe.inv()) + (upper or 0xffffff01.toInt())) / 128
            val folded = -((((upperBit or 1) shl 1) - (upperBit xor 1)) xor ((mixed and highTerm) + (highTerm or mixed)))
            val adjusted = ((folded or 3) shl 1) - (folded xor 3)
            val top = adjusted shr 29
            val topBit = ((top xor 0xfffffff1.toInt()) + ((top and 0xe.inv()) shl 1)) / 8
            // 0 divided by a nonzero divisor is 0, and 0 and 1 is 0, so the comparison yields
            // false. A divisor of 0 throws ArithmeticException instead.
            return ((0 / ((-((topBit xor 1) + ((topBit and 1) shl 1) + 1) and adjusted) * 711)) and 1) != 0
        }
        val config = other
        // The environments are compared by reference identity (!==), not by equals, so two
        // distinct but equal-looking environment objects count as different.
        if (environmentValue !== config.environmentValue) {
            val mismatch = evenCounter + 117
            oddCounter = mismatch % 128
            return mismatch % 2 == 0
        }
        // The app ids use Kotlin's ==, which for non-null Strings is String.equals, a
        // case-sensitive character comparison.
        if (appIdValue != config.appIdValue) {
            val mismatch = evenCounter + 83
            oddCounter = mismatch % 128
            mismatch % 2
            return false
        }
        // Kotlin == on nullable maps is null-safe. Two nulls are equal, one null is unequal to any
        // map, and two maps with the same entries are equal whatever their classes, by the Map
        // contract.
        if (otherInfoValue != config.otherInfoValue) {
            return false
        }
        return true
    }

    /**
     * Static state shared by all instances. The companion initializer runs when the class is first
     * initialized, before any constructor's init block reads tableD, flag or the counters.
     */
    companion object {
        /**
         * Read only by buildStringFromTableA, which builds the field name every member resolves on
         * a cache miss.
         */
        private var tableA: ByteArray? = null
        private var index0: Int = 0
        /**
         * Read only by buildString2, which names the advance method resolved in decodeChars.
         */
        private var tableC: ByteArray? = null
        /**
         * Read by buildString1 and also indexed directly by the members' fallbacks for their seed
         * values.
         */
        private var tableD: ByteArray? = null
        /**
         * Used as a value seed and OR'ed with 0xfc or 0xc5 to form position seeds; initTableD sets
         * it to 2 and nothing reassigns it afterwards.
         */
        private var flag: Int = 0
        private var index3: Int = 0
        /**
         * intVar and indexB are stepped by decodeChars modulo 128, in the same way the members
         * step evenCounter and oddCounter.
         */
        private var intVar: Int = 0
        private var indexB: Int = 0
        /**
         * Counter pair stepped by the members; starts at 0 and 1 and stays within 0..127.
         */
        private var evenCounter: Int = 0
        private var oddCounter: Int = 0
        /**
         * Passed as the second Int argument to the per-character transform method in decodeChars.
         */
        private var charKey: Int = 0

        /**
         * flag is first set to 0, but initTableD runs later and sets it to 2, so 2 is the value
         * every member sees. The counters and charKey are assigned after the tables.
         */
        init {
            flag = 0
            initTableC()
            intVar = 0
            indexB = 1
            initTableD()
            initTableA()
            evenCounter = 0
            oddCounter = 1
            charKey = -1547488908
        }

        /**
         * Decodes length characters. Each source character is shifted by offset, passed with
         * charKey through a reflectively resolved static (int, int) → Char method, then the array
         * is optionally rotated left by shift and optionally reversed, and the String goes into
         * out[0].
         */
        private fun decodeChars(
            shift: Int,
            offset: Int,
            length: Int,
            source: String?,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            2 % 2
            val start = intVar + 95
            indexB = start % 128
            if (start % 2 == 0) {
                31 / 0
            }
            val chars: CharArray?
            if (source == null) {
                chars = null
            } else {
                // source must hold at least length characters, because the loop below indexes the
                // converted array up to length − 1 and throws otherwise.
                chars = source.toCharArray()
                val converted = intVar + 67
                indexB = converted % 128
                converted % 2
            }
            // CursorState carries the loop index and the current character. Nothing in this method
            // increments index, so the reflected advance call at the end of each iteration is what
            // moves the loop forward.
            val cursor = CursorState()
            var result = CharArray(length)
            cursor.index = 0
            val prepared = indexB + 23
            intVar = prepared % 128
            prepared % 2
            while (cursor.index < length) {
                val step = intVar + 45
                indexB = step % 128
                step % 2
                cursor.current = chars!![cursor.index]
                // The offset is added to the character code and truncated back to a 16-bit Char,
                // so sums above 0xFFFF wrap around.
                result[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val encoded = result[position]
                val key = charKey
                val decoded = try {
                    // The transform is cached under key -1174660960 and resolved with parameter
                    // types (int, int) on a miss; its Char result replaces the shifted character
                    // in place.
                    var transform = ReflectionCache.lookup(-1174660960)
                    if (transform == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        transform = ReflectionCache.resolve(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 17,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 67,
                            492518159, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (transform as Method).invoke(null, encoded.code, key) as Char
                } catch (thrown: Throwable) {
                    // The InvocationTargetException from invoke is unwrapped so the transform's
                    // own exception reaches the caller.
                    throw thrown.cause ?: thrown
                }
                result[position] = decoded
                try {
                    // advance is cached under -1900052008 and called with the cursor as both
                    // arguments; its name comes from buildString2.
                    var advance = ReflectionCache.lookup(-1900052008)
                    if (advance == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val zero: Byte = 0
                        advance = ReflectionCache.resolve(
                            19 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            (View.MeasureSpec.getSize(0) + 14897).toChar(),
                            1317 - KeyEvent.keyCodeFromString(""),
                            706257527, false, buildString2(zero.toShort(), zero.toShort(), zero.toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
            }
            // Left rotation by shift, done through a copy so source and destination never overlap.
            // With length 5 and shift 2, abcde becomes cdeab. shift must not exceed length, or
            // arraycopy throws IndexOutOfBoundsException.
            if (shift > 0) {
                cursor.shift = shift
                val rotated = CharArray(length)
                System.arraycopy(result, 0, rotated, 0, length)
                System.arraycopy(rotated, 0, result, length - cursor.shift, cursor.shift)
                System.arraycopy(rotated, cursor.shift, result, 0, length - cursor.shift)
            }
            // Reversal puts result[length − 1 − i] into slot i, again relying on the advance call
            // to step cursor.index. The rotated cdeab comes out as baedc.
            if (reverse) {
                val reversing = indexB + 43
                intVar = reversing % 128
                reversing % 2
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    try {
                        var advance = ReflectionCache.lookup(-1900052008)
                        if (advance == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val zero: Byte = 0
                            advance = ReflectionCache.resolve(
                                19 - TextUtils.indexOf("", ""),
                                (14897 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                1317 - Gravity.getAbsoluteGravity(0, 0),
                                706257527, false, buildString2(zero.toShort(), zero.toShort(), zero.toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                }
                result = reversed
            }
            // The decoded String is stored in the caller's one-slot array instead of being
            // returned.
            out[0] = String(result)
        }

        /**
         * Builds lengthSeed × 2 + 1 ISO-8859-1 characters from tableC. The first byte is valueSeed
         * × 4 + 115, and each following byte subtracts the tableC entry at a running position
         * starting at positionSeed × 4 + 4. Example: lengthSeed 3 gives 7 bytes from 6 table
         * entries.
         */
        private fun buildString2(valueSeed: Short, lengthSeed: Short, positionSeed: Int): String {
            val last = lengthSeed * 2
            val table = tableC
            var value = valueSeed * 4 + 115
            var position = positionSeed * 4 + 4
            val bytes = ByteArray(last + 1)
            var index = 0
            if (table == null) {
                value = last + -position
                position++
            }
            while (true) {
                // toByte keeps the low 8 bits, so running values outside −128..127 wrap.
                // ISO-8859-1 then maps each byte to the character with the same unsigned code.
                bytes[index] = value.toByte()
                // The check comes after the store, so the byte at index last is written before the
                // String is built, and no table entry is read past the final byte.
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = table!![position]
                index++
                value += -delta
                position++
            }
        }

        /**
         * Running-difference decoding over tableA. The output has lengthSeed × 4 + 1 bytes and
         * starts at valueSeed × 3 + 100. The position starts at 3 − positionSeed × 3 and is
         * incremented before each read, so the first delta comes from index 4 − positionSeed × 3.
         * Example: lengthSeed 2 gives 9 bytes from 8 deltas.
         */
        private fun buildStringFromTableA(valueSeed: Byte, lengthSeed: Short, positionSeed: Byte, out: Array<Any?>) {
            var position = 3 - positionSeed * 3
            val length = lengthSeed * 4 + 1
            var value = valueSeed * 3 + 100
            val table = tableA
            val bytes = ByteArray(length)
            var index = 0
            if (table == null) {
                value += -position
            }
            while (true) {
                // position is incremented even on the final pass, when no table entry is read
                // afterwards.
                position++
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -table!![position]
                index = next
            }
        }

        /**
         * Running-sum decoding over tableD. Reading starts at index 309 − positionSeed, the first
         * byte is 101 − valueSeed, and there are 56 − lengthSeed bytes, each next one being value
         * + delta − 1. Example: positionSeed 144 starts at index 165, and lengthSeed 10 yields 46
         * bytes.
         */
        private fun buildString1(positionSeed: Short, valueSeed: Short, lengthSeed: Byte, out: Array<Any?>) {
            val table = tableD
            var position = 309 - positionSeed
            var value = 101 - valueSeed
            // lengthSeed is a signed byte, so a negative seed lengthens the output: −10 gives 66
            // bytes, and last is always one less than the size.
            val bytes = ByteArray(56 - lengthSeed)
            val last = 55 - lengthSeed
            var index = 0
            if (table == null) {
                position++
                value = value + last - 1
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // index advances before the table read and position after it, so delta i comes
                // from index 309 − positionSeed + i, counting from i = 0.
                index++
                val delta = table!![position]
                position++
                value = value + delta - 1
            }
        }

        /**
         * Assigns tableA and index0; it is called once, from the companion initializer, after
         * initTableC and initTableD.
         */
        private fun initTableA() {
            tableA = byteArrayOf()
            index0 = 128
        }

        /**
         * Assigns tableD and sets flag to 2, overriding the earlier assignment of 0 in the
         * companion initializer.
         */
        private fun initTableD() {
            tableD = byteArrayOf()
            flag = 2
        }

        /**
         * Assigns tableC, read only by buildString2, together with index3; it is the first table
         * set up by the companion initializer.
         */
        private fun initTableC() {
            tableC = byteArrayOf()
            index3 = 81
        }
    }
}
