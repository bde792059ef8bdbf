/*
 * Wraps one URL string in an object whose constructor and public members start with a shared state
 * refresh and then return a result based on the stored string. The refresh looks up a static field
 * through ReflectionCache, reads its array, and compares the stamp in slot 1 with a clock read
 * through MethodTable. While that stamp is later than the clock it builds a new two-slot array
 * with a mixed seed; otherwise it asks a reflectively loaded static method for one. It then adds a
 * member-specific offset to the stamp and writes the array back into the same static field, so all
 * instances share the state. The companion object keeps mod-128 counters that pick branches in
 * several members, plus decoders that turn byte tables into the class, method and field names used
 * by the reflective calls.
 */
package com.pelvinex.mobileFoundation.dataProvider

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.runtime.guard.CursorState
import com.runtime.guard.registry.MethodTable
import com.runtime.guard.registry.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * The only instance field is urlValue; every other write in these members goes to the shared
 * static state or to the companion counters.
 */
class Endpoint(url: String) {

    init {
        // Refreshes the shared integrity state before the value is stored.
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            // With MeasureSpec size 0 and mode UNSPECIFIED, makeMeasureSpec returns 0, so
            // nameLength is 19; the other lookup blocks reach matching resolve arguments through
            // different platform calls.
            val nameLength = 19 - View.MeasureSpec.makeMeasureSpec(0, 0)
            // ImageFormat.getBitsPerPixel returns -1 for the unknown format 0, so nameSeed is the
            // character with code 0.
            val nameSeed = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
            // Shifting the key repeat delay right by 16 gives 0 for any delay below 65536 ms,
            // leaving nameOffset at 995.
            val nameOffset = 995 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val lead = (-encodedBytesA[1]).toByte()
            val next = (lead + 1).toByte()
            val name = arrayOfNulls<Any>(1)
            // decodeFieldName writes its string into name[0] rather than returning it; lead
            // becomes start, and next is passed as both the lead and the count parameters.
            decodeFieldName(lead.toShort(), next.toInt(), next.toInt(), name)
            // The decoded name is the only string argument; the result is cast to Field at the
            // next use, so resolve must produce a java.lang.reflect.Field for this key.
            stateField = ReflectionCache.resolve(nameLength, nameSeed, nameOffset, 1764043700, false, name[0] as String, null)
        }
        // get(null) reads a static field; a null array skips the local build and forces the
        // reflective fallback below.
        val state = (stateField as Field).get(null) as Array<*>?
        var now = 0L
        var fresh: Array<*>? = null
        if (state != null) {
            // Slot 1 of the current state is a LongArray whose element 0 is compared as an expiry
            // against the clock.
            val expiry = (state[1] as LongArray)[0]
            // MethodTable.methods[0] is invoked as a static method with no arguments and must
            // return a Long; that value becomes now.
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            // Only a stamp strictly later than now lets the state be rebuilt locally; an equal or
            // earlier stamp leaves fresh null.
            if (expiry > now) {
                // The new array has slot 0 holding a one-element IntArray seed and slot 1 a
                // one-element LongArray stamp, first copied from the old state.
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (state[1] as LongArray)[0]
                // The seed input is the process start uptime truncated to Int, so it stays fixed
                // for the life of the process.
                val uptime = android.os.Process.getStartUptimeMillis().toInt()
                val inverted = uptime.inv()
                // The mixed value combines the uptime with fixed masks and weights; its final
                // addend 1925636027 is also the argument the fallback passes to the reflective
                // method.
                val mixed = -804808016 + ((0xE0B8C39F.toInt() or inverted).inv() or 0x1A4AFB63) * 226 +
                        ((inverted or 0xFAFAFBFF.toInt()).inv() or ((0xE5B5049C.toInt() or uptime).inv() or 0x8C303)) * -113 +
                        (uptime or 0xE0B8C39F.toInt()).inv() * 113 + 1925636027
                // Shifts by 13, 17 and 5 with xor, the xorshift32 steps, scramble mixed into the
                // stored seed; ushr keeps the right shift unsigned.
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = folded xor (folded shl 5)
                fresh = created
            }
        }
        // Fallback when there was no state or it had expired: load a class named by decodeString
        // and call its static one-Int method, which must return the whole two-slot array.
        if (fresh == null) {
            try {
                // The single boxed Int is spread into invoke as the method's only parameter.
                val seedArgs = arrayOf<Any?>(1925636027)
                // These timeouts and velocities are shifted right by 16, which gives 0 for values
                // under 65536, so rotation, offset and length come out as 50, 141 and 69 for such
                // values.
                val rotation = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 50
                val offset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 141
                val length = 69 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val className = arrayOfNulls<Any>(1)
                // The trailing true asks decodeString to reverse its output after rotating it; the
                // resulting string lands in className[0].
                decodeString(rotation, offset, length, "", true, className)
                // intern returns the canonical string instance before Class.forName loads the
                // type.
                val type = Class.forName((className[0] as String).intern())
                val table = encodedBytesD
                val first = table[76]
                val second = (-table[29]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                // decodeName builds the method name from two table entries and the fixed start
                // value 246.
                decodeName(first.toInt(), second.toInt(), 246, methodName)
                fresh = type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<*>?
            } catch (e: Throwable) {
                // Reflection wraps a failure of the target in InvocationTargetException;
                // rethrowing its cause lets callers see the original exception, and a Throwable
                // without a cause is rethrown as it is.
                throw e.cause ?: e
            }
            // On the fallback path now is read from the returned stamp, so the offset below is
            // added to that stamp rather than to the clock.
            now = (fresh!![1] as LongArray)[0]
        }
        // Each member adds its own constant to now: now = 1000 here gives a stamp of 5922, while
        // the url getter would give 6038.
        val stamp = now + 4922L
        (fresh!![1] as LongArray)[0] = stamp
        // The field is looked up again with the same key before writing, so the write targets
        // whatever field lookup or resolve yields at that moment.
        var storeField = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            val nameLength = 19 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val nameSeed = ExpandableListView.getPackedPositionType(0L).toChar()
            val nameOffset = (android.os.Process.myTid() shr 22) + 995
            val lead = (-encodedBytesA[1]).toByte()
            val next = (lead + 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(lead.toShort(), next.toInt(), next.toInt(), name)
            storeField = ReflectionCache.resolve(nameLength, nameSeed, nameOffset, 1764043700, false, name[0] as String, null)
        }
        (storeField as Field).set(null, fresh)
    }

    /**
     * Holds the constructor argument; url, component1, toString, hashCode and equals read it, and
     * copy$default may pass it on to copy.
     */
    private val urlValue: String = url

    /**
     * Returns urlValue unchanged, but only after the same refresh, and it also moves the companion
     * counters.
     */
    val url: String
        get() {
            // stateSlotB becomes (stateSlotA + 91) % 128, so stateSlotA = 0 makes it 91; the
            // counters stay in 0..127 as long as they start non-negative.
            val step = stateSlotA + 91
            stateSlotB = step % 128
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val cpuTime = android.os.Process.getElapsedCpuTime()
                // compareTo against 0 gives 1 for a positive CPU time, so nameLength is 19, as in
                // the constructor.
                val nameLength = 20 - cpuTime.compareTo(0L)
                val friction = ViewConfiguration.getScrollFriction()
                // A positive scroll friction makes nameSeed the character with code 0.
                val nameSeed = (1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
                val nameOffset = Gravity.getAbsoluteGravity(0, 0) + 995
                val lead = (-encodedBytesA[1]).toByte()
                val next = (lead + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(lead.toShort(), next.toInt(), next.toInt(), name)
                stateField = ReflectionCache.resolve(nameLength, nameSeed, nameOffset, 1764043700, false, name[0] as String, null)
            }
            val state = (stateField as Field).get(null) as Array<*>?
            var now = 0L
            var fresh: Array<*>? = null
            if (state != null) {
                // This counter step runs only when a state exists.
                val inner = stateSlotA + 5
                stateSlotB = inner % 128
                val expiry = (state[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val stamps = LongArray(1)
                    created[1] = stamps
                    stamps[0] = (state[1] as LongArray)[0]
                    // Here the seed input is the maximum heap size truncated to Int, so it is
                    // fixed for the process.
                    val masked = Runtime.getRuntime().maxMemory().toInt().inv() or 0x2C7D7D61
                    // The closing constant -584174034 matches the argument of this member's
                    // fallback call.
                    val mixed = -562481134 + masked * 495 + (masked.inv() or 0xC143860) * 495 - 584174034
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    fresh = created
                }
            }
            if (fresh == null) {
                try {
                    val seedArgs = arrayOf<Any?>(-584174034)
                    val rotation = 33 - android.os.Process.getGidForName("")
                    val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    // A packed child position has its top bit set, so it is negative, compareTo
                    // gives -1 and offset becomes 141, the same value the constructor uses.
                    val offset = 140 - childPosition.compareTo(0L)
                    val length = 48 - android.os.Process.getGidForName("")
                    val className = arrayOfNulls<Any>(1)
                    // The decoded class name comes back in className[0].
                    decodeString(rotation, offset, length, "", true, className)
                    val type = Class.forName((className[0] as String).intern())
                    val table = encodedBytesD
                    val first = table[5]
                    val second = (-table[29]).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(first.toInt(), second.toInt(), 246, methodName)
                    fresh = type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<*>?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // As in the constructor, a fallback result supplies now from its own stamp.
                now = (fresh!![1] as LongArray)[0]
            }
            // The url getter's offset is 5038.
            val stamp = now + 5038L
            (fresh!![1] as LongArray)[0] = stamp
            var storeField = ReflectionCache.lookup(-847116261)
            if (storeField == null) {
                // resolveSizeAndState(0, 0, 0) yields 0 for an unspecified spec, so nameLength is
                // 19.
                val nameLength = 19 - View.resolveSizeAndState(0, 0, 0)
                val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                // A packed group position for group 0 is 0, so compareTo yields 0 and nameSeed is
                // code 0.
                val nameSeed = groupPosition.compareTo(0L).toChar()
                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // A positive global action key timeout makes compareTo 1, giving 995.
                val nameOffset = keyTimeout.compareTo(0L) + 994
                val lead = (-encodedBytesA[1]).toByte()
                val next = (lead + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(lead.toShort(), next.toInt(), next.toInt(), name)
                storeField = ReflectionCache.resolve(nameLength, nameSeed, nameOffset, 1764043700, false, name[0] as String, null)
            }
            (storeField as Field).set(null, fresh)
            return urlValue
        }

    /**
     * Destructuring accessor that returns urlValue after the refresh; unlike the url getter, it
     * chooses between two expiry checks by counter parity.
     */
    operator fun component1(): String {
        // stateSlotA becomes (stateSlotB + 123) % 128; with stateSlotB = 1 that is 124.
        val step = stateSlotB + 123
        stateSlotA = step % 128
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val nameLength = (android.os.Process.myPid() shr 22) + 19
            val nameSeed = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val nameOffset = threadTime.compareTo(-1L) + 994
            val lead = (-encodedBytesA[1]).toByte()
            val next = (lead + 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(lead.toShort(), next.toInt(), next.toInt(), name)
            stateField = ReflectionCache.resolve(nameLength, nameSeed, nameOffset, 1764043700, false, name[0] as String, null)
        }
        val state = (stateField as Field).get(null) as Array<*>?
        var now = 0L
        var fresh: Array<*>? = null
        if (state != null) {
            val inner = stateSlotA + 59
            stateSlotB = inner % 128
            val valid: Boolean
            // An even inner reads element 0 of slot 0 and the clock from MethodTable.methods[1];
            // an odd one uses slot 1 and methods[0]. For example stateSlotA = 4 gives inner = 63,
            // odd, so slot 1 is checked.
            if (inner % 2 == 0) {
                val expiry = (state[0] as LongArray)[0]
                // methods[1] takes one argument, here passed as a single null.
                now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                valid = expiry > now
            } else {
                val expiry = (state[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                valid = expiry > now
            }
            if (valid) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                // Whichever check ran, the new stamp still starts from slot 1 of the old state.
                stamps[0] = (state[1] as LongArray)[0]
                // identityHashCode ties this seed to the object, so two Endpoints with equal urls
                // can get different seeds.
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val partial = (0xE02D07EA.toInt() or inverted).inv() or 0x640C011 or (0x19BF3FAE or inverted).inv()
                val mixed = 990197029 + ((identity or 0xFFD2F855.toInt()).inv() or partial) * 590 + partial * -1180 +
                        ((0xE640C051.toInt() or inverted).inv() or (inverted or 0x1FD2F815).inv()) * 590 - 1029765341
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = folded xor (folded shl 5)
                fresh = created
            }
        }
        if (fresh == null) {
            // The counters move before and after the fallback, so a call that takes it leaves them
            // in a different state than one that does not.
            val before = stateSlotA + 101
            stateSlotB = before % 128
            try {
                val seedArgs = arrayOf<Any?>(-1029765341)
                val table = encodedBytesD
                val first = table[37]
                val second = (-table[147]).toByte()
                val className = arrayOfNulls<Any>(1)
                // The class name is decoded by decodeName rather than decodeString; its last
                // argument is the second entry ORed with 0xE6 and narrowed through Short.
                decodeName(first.toInt(), second.toInt(), (second.toInt() or 0xE6).toShort().toInt(), className)
                val type = Class.forName(className[0] as String)
                val third = table[76]
                val fourth = (-table[29]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeName(third.toInt(), fourth.toInt(), 246, methodName)
                // getMethod is given the primitive int type, so only a static method declared with
                // an int parameter matches, not one taking Integer.
                fresh = type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<*>?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (fresh!![1] as LongArray)[0]
            val after = stateSlotA + 45
            stateSlotB = after % 128
        }
        // Offset 4893 for component1.
        val stamp = now + 4893L
        (fresh!![1] as LongArray)[0] = stamp
        var storeField = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            val complex = TypedValue.complexToFloat(0)
            val nameLength = 19 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)
            val nameSeed = View.MeasureSpec.getMode(0).toChar()
            val nameOffset = 995 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val lead = (-encodedBytesA[1]).toByte()
            val next = (lead + 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(lead.toShort(), next.toInt(), next.toInt(), name)
            storeField = ReflectionCache.resolve(nameLength, nameSeed, nameOffset, 1764043700, false, name[0] as String, null)
        }
        (storeField as Field).set(null, fresh)
        return urlValue
    }

    /**
     * Returns a new Endpoint for url after the refresh; the constructor then runs its own refresh,
     * so one copy call rewrites the shared state twice.
     */
    fun copy(url: String): Endpoint {
        val step = stateSlotA + 93
        stateSlotB = step % 128
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            // TextUtils.indexOf returns -1 when the character is absent, so 20 - 1 gives 19.
            val nameLength = TextUtils.indexOf("", '0') + 20
            // AudioTrack.getMinVolume returns 0.0f, so both nameSeed and the change to nameOffset
            // come out as 0.
            val volume = AudioTrack.getMinVolume()
            val nameSeed = (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1).toChar()
            val otherVolume = AudioTrack.getMinVolume()
            val nameOffset = (if (otherVolume > 0.0f) 1 else if (otherVolume == 0.0f) 0 else -1) + 995
            val lead = (-encodedBytesA[1]).toByte()
            val next = (lead + 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(lead.toShort(), next.toInt(), next.toInt(), name)
            stateField = ReflectionCache.resolve(nameLength, nameSeed, nameOffset, 1764043700, false, name[0] as String, null)
        }
        val state = (stateField as Field).get(null) as Array<*>?
        var now = 0L
        var fresh: Array<*>? = null
        if (state != null) {
            val inner = stateSlotB + 71
            stateSlotA = inner % 128
            val valid: Boolean
            // The parity test is reversed relative to component1: here an odd inner picks slot 0
            // and methods[1].
            if (inner % 2 != 0) {
                val expiry = (state[0] as LongArray)[0]
                now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                valid = expiry > now
            } else {
                val expiry = (state[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                valid = expiry > now
            }
            if (valid) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (state[1] as LongArray)[0]
                // Seed input is identityHashCode(this), as in component1.
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val mixed = 1480983818 + ((0x2CBD99E or inverted).inv() or 0x3C5E1162) * -90 +
                        ((0x2CBD99E or identity).inv() or 0x281C89C) * -45 +
                        ((identity or 0xC3A1EE9D.toInt()).inv() or 0x2CBD99E or (inverted or 0x3C5E1162).inv()) * 45 - 668568817
                val shifted = mixed xor (mixed shl 13)
                val folded = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = folded xor (folded shl 5)
                fresh = created
            }
        }
        if (fresh == null) {
            try {
                val seedArgs = arrayOf<Any?>(-668568817)
                val table = encodedBytesD
                val first = table[37]
                // The same table entry is used for both the first and second arguments.
                val second = first
                val className = arrayOfNulls<Any>(1)
                decodeName(first.toInt(), second.toInt(), (second.toInt() or 0xCD).toShort().toInt(), className)
                val type = Class.forName(className[0] as String)
                val third = (-table[13]).toByte()
                val fourth = (-table[29]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeName(third.toInt(), fourth.toInt(), 154, methodName)
                fresh = type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<*>?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (fresh!![1] as LongArray)[0]
        }
        // Offset 4998 for copy.
        val stamp = now + 4998L
        (fresh!![1] as LongArray)[0] = stamp
        var storeField = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            val nameLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 19
            val nameSeed = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
            val nameOffset = 995 - View.MeasureSpec.getMode(0)
            val lead = (-encodedBytesA[1]).toByte()
            val next = (lead + 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(lead.toShort(), next.toInt(), next.toInt(), name)
            storeField = ReflectionCache.resolve(nameLength, nameSeed, nameOffset, 1764043700, false, name[0] as String, null)
        }
        (storeField as Field).set(null, fresh)
        // The new instance is built only after the state is written back, so its constructor sees
        // the stamp just stored.
        val endpoint = Endpoint(url)
        val after = stateSlotB + 95
        stateSlotA = after % 128
        // When stateSlotB + 95 is odd, 23 / 0 throws ArithmeticException and the new Endpoint is
        // not returned; stateSlotB = 0 gives 95 and throws, while stateSlotB = 1 gives 96 and
        // returns.
        if (after % 2 != 0) {
            val trap = 23 / 0
        }
        return endpoint
    }

    /**
     * The string form is urlValue itself; the empty strings around it add no characters.
     */
    override fun toString(): String {
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val volume = AudioTrack.getMinVolume()
            val nameLength = 19 - (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1)
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an Int, so
            // adding 16777216 gives 0.
            val nameSeed = (Color.rgb(0, 0, 0) + 16777216).toChar()
            // Bits per pixel of format 0 is -1, so 996 - 1 gives 995.
            val nameOffset = ImageFormat.getBitsPerPixel(0) + 996
            val lead = (-encodedBytesA[1]).toByte()
            val next = (lead + 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(lead.toShort(), next.toInt(), next.toInt(), name)
            stateField = ReflectionCache.resolve(nameLength, nameSeed, nameOffset, 1764043700, false, name[0] as String, null)
        }
        val state = (stateField as Field).get(null) as Array<*>?
        var now = 0L
        var fresh: Array<*>? = null
        if (state != null) {
            val inner = stateSlotA + 1
            stateSlotB = inner % 128
            val valid: Boolean
            // An even inner reads element 1 of slot 0 as the expiry; an odd one uses element 0 of
            // slot 1.
            if (inner % 2 == 0) {
                val expiry = (state[0] as LongArray)[1]
                now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                valid = expiry > now
            } else {
                val expiry = (state[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                valid = expiry > now
            }
            if (valid) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (state[1] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val mixed = -1497895110 + (0xF0BCA9C4.toInt() or inverted).inv() * 979 + (identity or 0x2A4EE188) * -979 +
                        ((identity or 0xF0BCA9C4.toInt()).inv() or (inverted or 0x2A4EE188).inv()) * 979 + 2120509818
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = folded xor (folded shl 5)
                fresh = created
            }
        }
        if (fresh == null) {
            val before = stateSlotB + 87
            stateSlotA = before % 128
            try {
                val seedArgs = arrayOf<Any?>(2120509818)
                val table = encodedBytesD
                val first = table[37]
                val second = table[76]
                val className = arrayOfNulls<Any>(1)
                // The third argument is the second entry ORed with 0x62.
                decodeName(first.toInt(), second.toInt(), (second.toInt() or 0x62).toShort().toInt(), className)
                val type = Class.forName(className[0] as String)
                val third = table[5]
                val fourth = (-table[29]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeName(third.toInt(), fourth.toInt(), 246, methodName)
                fresh = type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<*>?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (fresh!![1] as LongArray)[0]
        }
        // Offset 4916 for toString.
        val stamp = now + 4916L
        (fresh!![1] as LongArray)[0] = stamp
        var storeField = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            val nameLength = TextUtils.getOffsetBefore("", 0) + 19
            val nameSeed = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
            // Color.alpha(0) is 0, so nameOffset stays 995.
            val nameOffset = 995 - Color.alpha(0)
            val lead = (-encodedBytesA[1]).toByte()
            val next = (lead + 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(lead.toShort(), next.toInt(), next.toInt(), name)
            storeField = ReflectionCache.resolve(nameLength, nameSeed, nameOffset, 1764043700, false, name[0] as String, null)
        }
        (storeField as Field).set(null, fresh)
        return "" + urlValue + ""
    }

    /**
     * Returns urlValue.hashCode(), which agrees with equals returning true for equal strings;
     * before that, counter parity can end the call with an exception.
     */
    override fun hashCode(): Int {
        val step = stateSlotB + 107
        stateSlotA = step % 128
        // An odd step reads the state and then throws NullPointerException without writing
        // anything back; stateSlotB = 1 gives 108 and the normal path, stateSlotB = 0 gives 107
        // and the throw.
        if (step % 2 != 0) {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val nameLength = 19 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                // getDefaultSize(0, 0) returns the size 0 for an unspecified spec, so nameSeed is
                // code 0.
                val nameSeed = View.getDefaultSize(0, 0).toChar()
                // getDeadChar(0, 0) is 0 when no dead key is involved, leaving 995.
                val nameOffset = KeyEvent.getDeadChar(0, 0) + 995
                val lead = (-encodedBytesA[1]).toByte()
                val next = (lead + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(lead.toShort(), next.toInt(), next.toInt(), name)
                stateField = ReflectionCache.resolve(nameLength, nameSeed, nameOffset, 1764043700, false, name[0] as String, null)
            }
            (stateField as Field).get(null) as Array<*>?
            throw NullPointerException()
        }
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val nameLength = 19 - View.getDefaultSize(0, 0)
            val nameSeed = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            val nameOffset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 995
            val lead = (-encodedBytesA[1]).toByte()
            val next = (lead + 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(lead.toShort(), next.toInt(), next.toInt(), name)
            stateField = ReflectionCache.resolve(nameLength, nameSeed, nameOffset, 1764043700, false, name[0] as String, null)
        }
        val state = (stateField as Field).get(null) as Array<*>?
        var now = 0L
        var fresh: Array<*>? = null
        if (state != null) {
            val expiry = (state[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (state[1] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val mixed = -2130765106 + (0xC9E2E092.toInt() or inverted).inv() * 979 + (identity or 0x3751856) * -979 +
                        ((identity or 0xC9E2E092.toInt()).inv() or (inverted or 0x3751856).inv()) * 979 + 1470489994
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = folded xor (folded shl 5)
                fresh = created
            }
        }
        if (fresh == null) {
            val before = stateSlotB + 35
            stateSlotA = before % 128
            try {
                val seedArgs = arrayOf<Any?>(1470489994)
                val table = encodedBytesD
                val first = table[37]
                val second = table[76]
                // The third argument is table entry 11 plus one, narrowed through Short.
                val third = (table[11] + 1).toShort()
                val className = arrayOfNulls<Any>(1)
                decodeName(first.toInt(), second.toInt(), third.toInt(), className)
                val type = Class.forName(className[0] as String)
                val fourth = (-table[13]).toByte()
                val fifth = (-table[29]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeName(fourth.toInt(), fifth.toInt(), 154, methodName)
                fresh = type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<*>?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (fresh!![1] as LongArray)[0]
        }
        // Offset 4887 for hashCode.
        val stamp = now + 4887L
        (fresh!![1] as LongArray)[0] = stamp
        var storeField = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            val nameLength = 19 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val nameSeed = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
            val nameOffset = 995 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val lead = (-encodedBytesA[1]).toByte()
            val next = (lead + 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(lead.toShort(), next.toInt(), next.toInt(), name)
            storeField = ReflectionCache.resolve(nameLength, nameSeed, nameOffset, 1764043700, false, name[0] as String, null)
        }
        (storeField as Field).set(null, fresh)
        return urlValue.hashCode()
    }

    /**
     * Compares urls after the refresh; the reference-equality and mismatch branches return values
     * computed from counters or the seed rather than fixed constants.
     */
    override fun equals(other: Any?): Boolean {
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val nameLength = 18 - KeyEvent.getModifierMetaStateMask().toByte()
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // The packed child position is negative, so -1 - (-1) gives nameSeed code 0.
            val nameSeed = (-1 - childPosition.compareTo(0L)).toChar()
            val nameOffset = 995 - View.MeasureSpec.getMode(0)
            val lead = (-encodedBytesA[1]).toByte()
            val next = (lead + 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(lead.toShort(), next.toInt(), next.toInt(), name)
            stateField = ReflectionCache.resolve(nameLength, nameSeed, nameOffset, 1764043700, false, name[0] as String, null)
        }
        val state = (stateField as Field).get(null) as Array<*>?
        var now = 0L
        var fresh: Array<*>? = null
        if (state != null) {
            val expiry = (state[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (state[1] as LongArray)[0]
                val uptime = SystemClock.uptimeMillis().toInt()
                val mixed = -118386310 + (0x377FF77B or uptime).inv() * -301 +
                        ((0xDC848DA4.toInt() or uptime).inv() or (uptime.inv() or 0x1616C568).inv()) * -301 +
                        (0xDC848DA4.toInt() or (uptime or 0xE9E93A97.toInt()).inv()) * 301 - 579413278
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = folded xor (folded shl 5)
                fresh = created
                // This counter step runs only on the local path.
                val after = stateSlotB + 83
                stateSlotA = after % 128
            }
        }
        if (fresh == null) {
            try {
                val seedArgs = arrayOf<Any?>(-579413278)
                val table = encodedBytesD
                val first = table[37]
                val second = table[86]
                val className = arrayOfNulls<Any>(1)
                decodeName(first.toInt(), second.toInt(), second.toShort().toInt(), className)
                val type = Class.forName(className[0] as String)
                val third = (-table[13]).toByte()
                val fourth = (-table[29]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeName(third.toInt(), fourth.toInt(), 154, methodName)
                fresh = type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<*>?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (fresh!![1] as LongArray)[0]
        }
        // Offset 5022 for equals.
        val stamp = now + 5022L
        (fresh!![1] as LongArray)[0] = stamp
        var storeField = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            // getPackedPositionChild returns -1 for a position that is not a child, so 20 - 1
            // gives 19.
            val nameLength = ExpandableListView.getPackedPositionChild(0L) + 20
            val volume = AudioTrack.getMinVolume()
            val nameSeed = (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1).toChar()
            val nameOffset = KeyEvent.keyCodeFromString("") + 995
            val lead = (-encodedBytesA[1]).toByte()
            val next = (lead + 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(lead.toShort(), next.toInt(), next.toInt(), name)
            storeField = ReflectionCache.resolve(nameLength, nameSeed, nameOffset, 1764043700, false, name[0] as String, null)
        }
        (storeField as Field).set(null, fresh)
        // The same reference yields true only when stateSlotA + 19 is odd: stateSlotA = 0 gives 19
        // and true, stateSlotA = 1 gives 20 and false.
        if (this === other) {
            val step = stateSlotA + 19
            stateSlotB = step % 128
            return step % 2 != 0
        }
        // Any non-Endpoint, including null, is unequal; the counter still advances.
        if (other !is Endpoint) {
            val step = stateSlotB + 85
            stateSlotA = step % 128
            return false
        }
        // Bit 0 of zero divided by a seed-derived divisor decides the result; a non-zero divisor
        // gives 0 and so false, and a zero divisor throws ArithmeticException.
        if (urlValue != other.urlValue) {
            // Integrity-dependent result: evaluates to false while the state seed is intact.
            val seed = (fresh[0] as IntArray)[0]
            // These steps use Int arithmetic, which wraps on overflow, starting with seed * seed.
            val square = seed * seed
            val scaledA = -(858616614 * seed)
            val sumA = ((square or scaledA) shl 1) - (square xor scaledA)
            val scaledB = -(seed * 178511792)
            val sumB = (sumA xor scaledB) + ((scaledB and sumA) shl 1)
            val offset = ((sumB or 0x960E72B9.toInt()) shl 1) - (0x960E72B9.toInt() xor sumB)
            val highA = offset shr 15
            val quotientA = ((highA xor 0xFFFC0001.toInt()) + ((highA and 0x3FFFE.inv()) shl 1)) / 131072
            val incremented = ((quotientA or 1) shl 1) - (quotientA xor 1)
            val highB = offset shr 19
            val mixed = -(((offset and incremented) + (incremented or offset)) xor
                    ((((highB or 0xFFFFC001.toInt()) shl 1) - (highB xor 0xFFFFC001.toInt())) / 8192 + 1))
            val adjusted = (mixed and 9) + (mixed or 9)
            val quotientB = ((adjusted shr 15) - 262143) / 131072
            val factor = (quotientB xor 1) + ((quotientB and 1) shl 1)
            return ((0 / (((-((factor and 1) + (factor or 1))) and adjusted) * 1759)) and 1) != 0
        }
        // Equal url strings make distinct instances equal.
        return true
    }

    /**
     * Static state shared by all instances: two pairs of mod-128 counters, plus the byte tables
     * and keys read by the decoders.
     */
    companion object {

        /**
         * Delta table read by decodeInvokerName.
         */
        private val encodedBytesC = byteArrayOf()

        private val encodedKeyC = 19

        /**
         * stepIndexA and stepIndexB are moved only by decodeString, where the parity of stepIndexA
         * + 25 picks the start index of the reversal.
         */
        private var stepIndexA = 0

        private var stepIndexB = 1

        /**
         * Table read by decodeName, and by the members for the entries they pass to it.
         */
        private val encodedBytesD = byteArrayOf()

        private val encodedKeyD = 235

        /**
         * Table read by decodeFieldName; its entry 1 also supplies the start argument in every
         * field lookup here.
         */
        private val encodedBytesA = byteArrayOf()

        private val encodedKeyB = 220

        /**
         * stateSlotA and stateSlotB are written by the members as (other + constant) % 128, and
         * their parity chooses branches in component1, copy, toString, hashCode, equals and
         * copy$default.
         */
        private var stateSlotA = 0

        private var stateSlotB = 1

        /**
         * Passed as the second argument of the per-character transform in decodeString; it is a
         * var, but nothing here reassigns it.
         */
        private var encodedKeyA = -1547488978

        /**
         * Bridge in the shape Kotlin generates for copy with a default argument: after the
         * refresh, a bit of mask chooses between the original's urlValue and the passed url, then
         * endpoint.copy does the work; unused is not read.
         */
        @JvmStatic
        fun `copy$default`(endpoint: Endpoint, url: String?, mask: Int, unused: Any?): Endpoint {
            val step = stateSlotB + 85
            stateSlotA = step % 128
            val state: Array<*>?
            if (step % 2 != 0) {
                var stateField = ReflectionCache.lookup(-847116261)
                if (stateField == null) {
                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val nameLength = 20 - keyTimeout.compareTo(0L)
                    val nameSeed = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                    val nameOffset = 995 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val lead = (-encodedBytesA[1]).toByte()
                    val next = (lead + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeFieldName(lead.toShort(), next.toInt(), next.toInt(), name)
                    stateField = ReflectionCache.resolve(nameLength, nameSeed, nameOffset, 1764043700, false, name[0] as String, null)
                }
                state = (stateField as Field).get(null) as Array<*>?
                val trap = 76 / 0
            } else {
                var stateField = ReflectionCache.lookup(-847116261)
                if (stateField == null) {
                    val nameLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 19
                    val nameSeed = Color.red(0).toChar()
                    val nameOffset = TextUtils.indexOf("", '0') + 996
                    val lead = (-encodedBytesA[1]).toByte()
                    val next = (lead + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeFieldName(lead.toShort(), next.toInt(), next.toInt(), name)
                    stateField = ReflectionCache.resolve(nameLength, nameSeed, nameOffset, 1764043700, false, name[0] as String, null)
                }
                state = (stateField as Field).get(null) as Array<*>?
            }
            // From here the refresh matches the one in the instance members, using whichever state
            // the branch above loaded.
            var now = 0L
            var fresh: Array<*>? = null
            if (state != null) {
                val expiry = (state[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val stamps = LongArray(1)
                    created[1] = stamps
                    stamps[0] = (state[1] as LongArray)[0]
                    // Seed input is the process CPU time truncated to Int.
                    val cpuTime = android.os.Process.getElapsedCpuTime().toInt()
                    val mixed = -1429188261 + (0xCAB6CBC4.toInt() or cpuTime) * 376 +
                            ((cpuTime.inv() or 0x322DA5FD).inv() or 0xC8924A00.toInt()) * -376 +
                            ((cpuTime or 0xCDD25A02.toInt()).inv() or 0x76491C6) * 376 + 738168025
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    fresh = created
                }
            }
            if (fresh == null) {
                val before = stateSlotB + 73
                stateSlotA = before % 128
                try {
                    val seedArgs = arrayOf<Any?>(738168025)
                    val table = encodedBytesD
                    val first = table[37]
                    val second = (-table[13]).toByte()
                    val className = arrayOfNulls<Any>(1)
                    // decodeName with the fixed start 154 builds the class name here, and with 102
                    // the method name below.
                    decodeName(first.toInt(), second.toInt(), 154, className)
                    val type = Class.forName(className[0] as String)
                    val third = table[86]
                    val fourth = (-table[29]).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(third.toInt(), fourth.toInt(), 102, methodName)
                    fresh = type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *seedArgs) as Array<*>?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                now = (fresh!![1] as LongArray)[0]
            }
            // Offset 4851 for copy$default.
            val stamp = now + 4851L
            (fresh!![1] as LongArray)[0] = stamp
            var storeField = ReflectionCache.lookup(-847116261)
            if (storeField == null) {
                // getThreadPriority gives a value from -20 to 19, so adding 20 gives 0..39 and
                // shifting right by 6 gives 0.
                val nameLength = 19 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                // complexToFraction of 0 is 0.0f, so nameSeed is code 0.
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val nameSeed = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                val nameOffset = 995 - KeyEvent.normalizeMetaState(0)
                val lead = (-encodedBytesA[1]).toByte()
                val next = (lead + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(lead.toShort(), next.toInt(), next.toInt(), name)
                storeField = ReflectionCache.resolve(nameLength, nameSeed, nameOffset, 1764043700, false, name[0] as String, null)
            }
            (storeField as Field).set(null, fresh)
            // Derives the default-argument bit from the integrity seed.
            val seed = (fresh[0] as IntArray)[0]
            val square = seed * seed
            val scaledA = -(343798049 * seed)
            val sumA = (square xor scaledA) + ((square and scaledA) shl 1)
            val scaledB = -(seed * -434085287)
            val sumB = (sumA and scaledB) + (scaledB or sumA) - -1534334345
            val high = sumB shr 16
            val low = high and 0x1FFFE.inv()
            val quotientA = ((high or 0xFFFE0001.toInt()) + low) / 65536
            val quotientB = ((high xor 0xFFFE0001.toInt()) + (low shl 1)) / 65536
            val mixed = -((sumB - ((quotientA and 1) + (quotientA or 1)).inv() - 1) xor
                    ((quotientB xor 1) + ((quotientB and 1) shl 1)))
            val adjusted = (mixed and 2) + (mixed or 2)
            val top = adjusted shr 25
            val factor = ((top xor 0xFFFFFF01.toInt()) + ((top and 0xFE.inv()) shl 1)) / 128 + 1
            val resolved: String?
            if ((mask and (1276 / (((-((factor xor 1) + ((factor and 1) shl 1))) and adjusted) * 638))) != 0) {
                val first = stateSlotB + 45
                stateSlotA = first % 128
                val current = stateSlotA
                resolved = endpoint.urlValue
                val second = current + 57
                stateSlotB = second % 128
            } else {
                resolved = url
            }
            // resolved!! throws NullPointerException when url is null and the mask bit did not
            // select urlValue; copy then runs its own refresh and parity check.
            return endpoint.copy(resolved!!)
        }

        /**
         * Builds a string of length characters: each source character plus offset goes through a
         * reflected transform keyed by encodedKeyA, then the array is rotated left by rotation
         * and, if reverse is set, reversed; the result goes to out[0].
         */
        private fun decodeString(rotation: Int, offset: Int, length: Int, source: String?, reverse: Boolean, out: Array<Any?>) {
            val chars = source?.toCharArray()
            val cursor = CursorState()
            var result = CharArray(length)
            cursor.index = 0
            // cursor.index is not incremented in this loop itself; the reflected advance call on
            // the cursor must move it, or the loop does not end.
            while (cursor.index < length) {
                val step = stepIndexB + 5
                stepIndexA = step % 128
                cursor.current = chars!![cursor.index]
                // Each character is first shifted by offset, so offset 141 and code 10 give code
                // 151, before the keyed transform.
                result[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val original = result[position]
                val key = encodedKeyA
                val transformed: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = original.code
                    // The transform is a static method taking two ints and returning a Char,
                    // cached under key -1174660960.
                    var transform = ReflectionCache.lookup(-1174660960)
                    if (transform == null) {
                        transform = ReflectionCache.resolve(
                            16 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 66, 492518159, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (transform as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The transformed character overwrites the shifted one at the same position.
                result[position] = transformed
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    // The advance method receives the cursor as both of its two Object arguments.
                    var advance = ReflectionCache.lookup(-1900052008)
                    if (advance == null) {
                        val nameLength = 18 - TextUtils.indexOf("", '0', 0)
                        val nameSeed = (TextUtils.indexOf("", '0', 0, 0) + 14898).toChar()
                        val magnitude = PointF.length(0.0f, 0.0f)
                        val nameOffset = (if (magnitude > 0.0f) 1 else if (magnitude == 0.0f) 0 else -1) + 1317
                        advance = ReflectionCache.resolve(
                            nameLength, nameSeed, nameOffset, 706257527, false, decodeInvokerName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A left rotation turns abcde with rotation 2 into cdeab; rotation must not exceed
            // length, or arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, result, 0, length - cursor.rotation)
            }
            // Reversal writes reversed[i] = result[length - i - 1], so cdeab becomes baedc; the
            // start index depends on the parity of stepIndexA + 25.
            if (reverse) {
                val step = stepIndexA + 25
                stepIndexB = step % 128
                val reversed: CharArray
                if (step % 2 == 0) {
                    reversed = CharArray(length)
                    cursor.index = 1
                } else {
                    reversed = CharArray(length)
                    cursor.index = 0
                }
                // As in the first loop, only the advance call moves cursor.index.
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var advance = ReflectionCache.lookup(-1900052008)
                        if (advance == null) {
                            val nameLength = View.resolveSizeAndState(0, 0, 0) + 19
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val nameSeed = (14898 - threadTime.compareTo(-1L)).toChar()
                            val nameOffset = 1317 - Color.green(0)
                            advance = ReflectionCache.resolve(
                                nameLength, nameSeed, nameOffset, 706257527, false, decodeInvokerName(0, 0, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val after = stepIndexB + 59
                stepIndexA = after % 128
                // The reversed array replaces result only when reverse is set.
                result = reversed
            }
            out[0] = String(result)
        }

        /**
         * Builds 1 - 4 * lead bytes: the first is seed * 4 + 115 and each later one adds the next
         * table delta, read from offset * 4 + 4 onward; ISO-8859-1 maps the bytes to characters
         * one-to-one.
         */
        private fun decodeInvokerName(lead: Int, offset: Int, seed: Short): String {
            val scaled = lead * 4
            val table: ByteArray? = encodedBytesC
            var position = offset * 4 + 4
            var value = seed * 4 + 115
            // lead must be 0 or negative: lead = 0 gives one byte and returns before any table
            // read, lead = -1 gives five bytes.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written = -1
            // Without a table the first value also absorbs the start position, which is then
            // advanced.
            if (table == null) {
                value += position++
            }
            while (true) {
                written++
                bytes[written] = value.toByte()
                // The loop stops right after writing the byte at index last, which is -4 * lead.
                if (written == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = table!![position]
                position++
                value += delta
            }
        }

        /**
         * Builds 1 - 4 * count bytes: the first is 100 - 4 * lead and each later one adds the next
         * table entry, the first read being at start + 5.
         */
        private fun decodeFieldName(start: Short, lead: Int, count: Int, out: Array<Any?>) {
            var value = 100 - lead * 4
            val scaled = count * 4
            var position = start + 4
            val table: ByteArray? = encodedBytesA
            // count must be 0 or negative; count = 0 yields a one-character string without
            // touching the table.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            val written: Int
            // With no table the starting value becomes position + last instead.
            if (table == null) {
                written = 0
                value = position + last
            } else {
                written = 0
            }
            var index = written
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += table!![position]
            }
        }

        /**
         * Builds 56 - second bytes: the first is 101 - first, and each later byte is the previous
         * minus a table entry minus one, entries being read from index 250 - third upward; third =
         * 246 starts the reads at index 4.
         */
        private fun decodeName(first: Int, second: Int, third: Int, out: Array<Any?>) {
            val start = 101 - first
            var value = 250 - third
            val table: ByteArray? = encodedBytesD
            // second must be at most 55 so at least one byte is written; 55 gives a one-character
            // string without a table read.
            val bytes = ByteArray(56 - second)
            val last = 55 - second
            run decode@{
                var step: Int
                var position: Int
                var written: Int
                if (table == null) {
                    step = last
                    position = value
                    written = 0
                } else {
                    val index = 0
                    bytes[index] = start.toByte()
                    written = index + 1
                    if (index == last) {
                        return@decode
                    }
                    // step is read at the start index, and value restarts from the first byte so
                    // each new byte is previous - step - 1.
                    step = table[value].toInt()
                    position = value
                    value = start
                }
                while (true) {
                    position++
                    value = value + -step - 1
                    val index = written
                    bytes[index] = value.toByte()
                    written = index + 1
                    if (index == last) {
                        break
                    }
                    step = table!![position].toInt()
                }
            }
            // ISO-8859-1 maps each byte to the character with the same code, negative bytes
            // becoming 128..255.
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }
}
