/*
 * Holds a user profile, a list of card metadata and feature-experience metadata as an immutable
 * value, with getters, destructuring accessors, copy, toString, hashCode and equals in the usual
 * data-class shape. Every member, including both constructors and the companion helpers that
 * compute masks, first refreshes one shared static array found through ReflectionCache. The
 * refresh reads the array, keeps a new copy while its stored expiry is still ahead of the current
 * time, or else asks a static method on a class loaded by decoded name for a new array, then moves
 * the expiry forward and writes the array back. The int slot of that array feeds the arithmetic
 * behind the hash multiplier, the last equals result and the default-argument masks. The companion
 * owns the name tables, the decoders that build names from them and two counter pairs whose parity
 * decides which side of each branch runs.
 */
package com.pelvinex.mobileEnablement.updateCardMetadataService.model

import android.graphics.Color
import android.graphics.ImageFormat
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
import com.guard.core.DecodeCharState
import com.guard.core.reflect.MethodTable
import com.guard.core.reflect.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Instances come only through the primary constructor, whose init block runs the shared refresh
 * before the three fields are assigned. If the refresh throws, no instance is produced and the
 * caller sees the unwrapped error.
 */
class UpdateUserMetadata(
    profile: UpdateUserProfile?,
    cards: List<UpdateCardMetadata>?,
    featureExperienceMetadata: UpdateFeatureExperienceMetadata?
) {
    /**
     * The three values are private, set once in init and never reassigned; null is accepted for
     * each and kept exactly as given.
     */
    private val profile: UpdateUserProfile?
    private val cards: List<UpdateCardMetadata>?
    private val featureExperienceMetadata: UpdateFeatureExperienceMetadata?

    // Every member first reads the shared state array, renews it when its time stamp has passed,
    // moves the stamp forward and writes the array back.
    init {
        // The read here and the write-back lookup further down use the same cache key. resolve is
        // reached only when lookup returns null; its three leading arguments are platform query
        // results combined with fixed offsets, followed by the fixed values 1764043700 and false,
        // a decoded field name and null parameter types.
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val fieldIndex = 19 - TextUtils.indexOf("", "", 0)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val fieldKey = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
            val fieldOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 995
            val fieldName = arrayOfNulls<Any>(1)
            // decodeFieldName returns nothing and stores its string in slot 0 of the one-element
            // array, which the cast to String on the next call reads back.
            decodeFieldName(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        // get(null) reads a static field, since Java reflection ignores the receiver for static
        // members. The value stays null until some member first stores an array, and a null value
        // sends control to the fallback below.
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var copied: Array<Any?>? = null
        if (previous != null) {
            // Slot 1 of the shared array is a one-element LongArray holding the expiry time; slot
            // 0 is a one-element IntArray holding the mixed value that later arithmetic reads.
            val expiry = (previous[1] as LongArray)[0]
            // MethodTable.methods[0] is invoked as a static method with no arguments, and its
            // result must be a Long; it is treated as the current time and compared with the
            // stored expiry.
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            // The comparison is strict. With expiry 10,000 and now 9,000 the cached branch builds
            // a new array; at now 10,000 or any later value control falls through to the
            // reflective fallback.
            if (expiry > now) {
                // A new two-slot array is built instead of editing the previous one, so code still
                // holding the old array sees its values unchanged.
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                // Copying the old expiry is only temporary: the write after the if/else replaces
                // it with now plus the increment.
                times[0] = (previous[1] as LongArray)[0]
                val startTime = android.os.Process.getStartElapsedRealtime().toInt()
                val inverted = startTime.inv()
                // The seed mixes the process start time from Process.getStartElapsedRealtime with
                // fixed masks. All Int multiplication and addition wrap on overflow, so the seed
                // can be any Int value.
                val seed = -1878118459 +
                    ((0xff7b77ac.toInt() or startTime).inv() or (0x398daf73 or inverted).inv()) * -406 +
                    (0xff7ffffc.toInt() or inverted).inv() * -406 +
                    ((startTime or 0xc6f2508f.toInt()).inv() or (0x848853 or inverted).inv()) * 406 + 1326608907
                // These three steps are the xorshift32 scramble with shifts 13, 17 and 5. Zero
                // maps to zero and every nonzero seed maps to a nonzero result.
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (fresh[0] as IntArray)[0] = shifted xor (shifted shl 5)
                copied = fresh
            }
        }
        // The fallback runs when no array was stored yet or the stored expiry is not ahead of now.
        // It loads a class whose name comes from decodeString, finds a public static method taking
        // one Int, and expects it to return a new two-slot array.
        val state: Array<Any?>
        if (copied != null) {
            state = copied
        } else {
            state = try {
                val args = arrayOf<Any?>(1326608907)
                val nameShift = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 127
                val className = arrayOfNulls<Any>(1)
                decodeString(null, null, nameShift, "", className)
                // intern() returns the canonical copy of the decoded name. Class.forName throws
                // ClassNotFoundException if the name does not resolve, and that error escapes from
                // the constructor.
                val holder = Class.forName((className[0] as String).intern())
                val data = classNameData!!
                val methodStart = data[86].toShort()
                val methodKey = data[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeName(methodStart, methodStart.toByte().toShort(), methodKey.toShort(), methodName)
                holder.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // On this path now is replaced by the time stored in the returned array, so any time
            // read from MethodTable above is discarded and the new expiry is based on the returned
            // value.
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4884L
        // The expiry has just been set to now plus 4,884; for example now 9,000 gives 13,884, and
        // later callers take the cached branch until the clock reaches that value. The field is
        // then looked up again with the same key before the write.
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val fieldIndex = 19 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val fieldKey = (-1 - android.os.Process.getGidForName("")).toChar()
            val fieldOffset = 995 - View.MeasureSpec.getSize(0)
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            targetField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // The fields are assigned only after the refreshed array has been written back, so the
        // refresh runs, and can fail, before the object holds any data.
        this.profile = profile
        this.cards = cards
        this.featureExperienceMetadata = featureExperienceMetadata
    }

    /**
     * Follows the Kotlin default-argument pattern: each set bit in mask replaces the matching
     * argument with its default, null. Cards use bit 2 and feature metadata bit 4, while the
     * profile bit comes from profileDefaultFlag, which runs its own refresh before the primary
     * init runs another. Example: mask 2 with a non-null list stores null cards and keeps the
     * other two arguments.
     */
    constructor(
        profile: UpdateUserProfile?,
        list: List<UpdateCardMetadata>?,
        metadata: UpdateFeatureExperienceMetadata?,
        mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(
        if ((mask and profileDefaultFlag()) != 0) null else profile,
        if ((mask and 2) != 0) null else list,
        if ((mask and 4) == 0) metadata else null
    )

    /**
     * All three arguments are already null, so every field ends up null whatever bits
     * noArgumentMask returns. One call still runs three refreshes in turn: in noArgumentMask, in
     * profileDefaultFlag and in the primary init.
     */
    constructor() : this(null, null, null, noArgumentMask(), null)

    /**
     * Returns the stored profile after one refresh whose expiry increment is 5,004 and whose
     * cached-branch seed comes from this object's identity hash.
     */
    fun getProfile(): UpdateUserProfile? {
        // branchCounter stays odd and branchToggle stays even. Each update adds an odd constant to
        // the other one and reduces modulo 128, keeping both in 0..127. From the starting counter
        // 1, entry is 80, so this test is false and the method goes on to the refresh.
        val entry = branchCounter + 79
        branchToggle = entry % 128
        if (entry % 2 != 0) {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val fieldIndex = TextUtils.indexOf("", '0', 0, 0) + 20
                val fieldKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                val fieldOffset = Color.argb(0, 0, 0, 0) + 995
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
            }
            (stateField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        // The resolve arguments below are built from different platform calls than in other
        // members, but they are paired with the same cache key as the write-back lookup.
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val fieldIndex = 19 - ExpandableListView.getPackedPositionGroup(0L)
            val fieldKey = (TextUtils.indexOf("", '0', 0) + 1).toChar()
            val fieldOffset = (ViewConfiguration.getTouchSlop() shr 8) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var copied: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // identityHashCode differs between live objects, so two instances refreshing in
                // turn usually store different mixed values. inv() and or with a fixed mask, then
                // the scaled sum, wrap like all Int arithmetic.
                val seedBase = System.identityHashCode(this).inv() or 0x345063e7
                val seed = 21967286 + seedBase * 495 + (seedBase.inv() or 0x44043c4) * 495 - 756831064
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (fresh[0] as IntArray)[0] = shifted xor (shifted shl 5)
                copied = fresh
            }
        }
        val state: Array<Any?>
        if (copied != null) {
            state = copied
        } else {
            state = try {
                // The Int passed to the loaded method equals the last constant added in the seed
                // sum above.
                val args = arrayOf<Any?>(-756831064)
                val data = classNameData!!
                // The class name's start, length and key come from fixed positions of
                // classNameData. The !! above throws if the table is null, but the companion init
                // sets it before any member can run.
                val classStart = (data[2] + 1).toShort()
                val classLength = data[301]
                val classKey = data[37]
                val className = arrayOfNulls<Any>(1)
                decodeName(classStart, classLength.toShort(), classKey.toShort(), className)
                val holder = Class.forName(className[0] as String)
                val methodLength = data[86]
                val methodKey = (-data[13]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeName(92, methodLength.toShort(), methodKey.toShort(), methodName)
                holder.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
            // Only the fallback path moves the toggle here; 115 added to an odd counter gives an
            // even toggle, which keeps the parity rule.
            val exit = branchCounter + 115
            branchToggle = exit % 128
        }
        (state[1] as LongArray)[0] = now + 5004L
        // The field read and this write are separate reflective calls with no lock, so two threads
        // refreshing at once each store their own array and the later write is the one that
        // remains.
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val fieldIndex = 19 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val fieldKey = (MotionEvent.axisFromString("") + 1).toChar()
            val fieldOffset = KeyEvent.getModifierMetaStateMask().toByte() + 996
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            targetField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // The reference is returned as stored, without a copy, and may be null.
        return profile
    }

    /**
     * Runs the same refresh with increment 4,930 and a seed from the identity hash, then returns
     * the stored list reference unchanged, or null if none was given.
     */
    fun getCards(): List<UpdateCardMetadata>? {
        // 55 added to an odd counter is even, so the test below is false and the refresh path
        // runs.
        val entry = branchCounter + 55
        branchToggle = entry % 128
        if (entry % 2 != 0) {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val fieldIndex = 18 - TextUtils.lastIndexOf("", '0', 0)
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val fieldKey = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                val fieldOffset = 995 - Color.green(0)
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
            }
            (stateField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        // This refresh, like every other in this file, begins with the same cache key; only the
        // platform calls that build the resolve arguments change.
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val maxVolume = AudioTrack.getMaxVolume()
            val fieldIndex = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 18
            val fieldKey = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val fieldOffset = ImageFormat.getBitsPerPixel(0) + 996
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var copied: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // The cached-branch seed here comes from this object's identity hash mixed with
                // fixed masks, scaled by 576 and offset by fixed constants.
                val identityHashCode = System.identityHashCode(this)
                val seed = -1332428541 +
                    ((0xe4abb825.toInt() or identityHashCode).inv() or 0x1a1447c8) * 576 +
                    ((identityHashCode.inv() or 0xfebfffed.toInt()).inv() or 0x429a821) * 576 - 2018726846
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (fresh[0] as IntArray)[0] = shifted xor (shifted shl 5)
                copied = fresh
            }
        }
        val state: Array<Any?>
        if (copied != null) {
            state = copied
        } else {
            state = try {
                // The class name starts at position 92 of the table, the method name at 144; their
                // lengths and keys are read from table bytes.
                val args = arrayOf<Any?>(-636802494)
                val data = classNameData!!
                val classLength = (-data[90]).toByte()
                val classKey = data[37]
                val className = arrayOfNulls<Any>(1)
                decodeName(92, classLength.toShort(), classKey.toShort(), className)
                val holder = Class.forName(className[0] as String)
                val methodLength = data[86]
                val methodName = arrayOfNulls<Any>(1)
                decodeName(144, methodLength.toShort(), methodLength.toShort(), methodName)
                holder.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // now comes from the returned array, so the expiry written next is that stored time
            // plus 4,930.
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4930L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val fieldIndex = 20 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
            val fieldKey = (android.os.Process.getGidForName("") + 1).toChar()
            val fieldOffset = (android.os.Process.myTid() shr 22) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            targetField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // The list is read only after the refresh, so a refresh failure throws before any value is
        // returned.
        val cards = this.cards
        // An odd counter plus 103 is even, so exit % 2 is 0 and the list is returned.
        val exit = branchCounter + 103
        branchToggle = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return cards
    }

    /**
     * Refreshes with increment 4,879 and returns the feature metadata; unlike the getters above,
     * there is no parity test before the refresh, so the entry update only moves the toggle.
     */
    fun getFeatureExperienceMetadata(): UpdateFeatureExperienceMetadata? {
        val entry = branchCounter + 95
        branchToggle = entry % 128
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val fieldIndex = 18 - ExpandableListView.getPackedPositionChild(0L)
            val fieldKey = View.MeasureSpec.getSize(0).toChar()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val fieldOffset = 995 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var copied: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // The seed mixes this object's identity hash and its inverse with fixed masks,
                // scaled by 497.
                val identityHashCode = System.identityHashCode(this)
                val inverted = identityHashCode.inv()
                val seed = 186058168 +
                    ((0xf66cfff7.toInt() or identityHashCode).inv() or (inverted or 0xddbfc95d.toInt()).inv()) * 497 +
                    ((identityHashCode or 0xddbfc95d.toInt()).inv() or ((0xf240fee6.toInt() or inverted).inv() or 0x42c0111)) * 497 +
                    1863809414
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (fresh[0] as IntArray)[0] = shifted xor (shifted shl 5)
                copied = fresh
            }
        }
        val state: Array<Any?>
        if (copied != null) {
            state = copied
        } else {
            // Only the fallback path moves the counter: an even toggle plus 117 gives an odd
            // counter, so the parity rule still holds.
            val step = branchToggle + 117
            branchCounter = step % 128
            state = try {
                val args = arrayOf<Any?>(1863809414)
                val data = classNameData!!
                // The class name length is one more than a table byte, converted back to Byte, so
                // a byte of 127 would wrap to -128.
                val classLength = (data[11] + 1).toByte()
                val classKey = data[37]
                val className = arrayOfNulls<Any>(1)
                decodeName(144, classLength.toShort(), classKey.toShort(), className)
                val holder = Class.forName(className[0] as String)
                val methodStart = data[86].toShort()
                val methodKey = data[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeName(methodStart, methodStart.toByte().toShort(), methodKey.toShort(), methodName)
                holder.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4879L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val fieldIndex = 19 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val fieldKey = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
            val fieldOffset = Color.alpha(0) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            targetField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // No parity test follows, so the value is returned right after the write-back.
        return featureExperienceMetadata
    }

    /**
     * Destructuring accessor for the first value; it returns the same profile as getProfile, but
     * with its own refresh using increment 4,886 and a seed built from the active thread count.
     */
    operator fun component1(): UpdateUserProfile? {
        val entry = branchCounter + 87
        branchToggle = entry % 128
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val minVolume = AudioTrack.getMinVolume()
            val fieldIndex = 19 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val fieldKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val fieldOffset = View.combineMeasuredStates(0, 0) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var copied: Array<Any?>? = null
        if (previous != null) {
            // step is an even toggle plus 43, which is odd, so the else branch calls MethodTable
            // with no arguments; the other branch passes a one-element array holding null.
            val step = branchToggle + 43
            branchCounter = step % 128
            val expiry: Long
            if (step % 2 == 0) {
                expiry = (previous[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (previous[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // Thread.activeCount is an estimate of live threads in the current thread group,
                // so the seed can differ from one call to the next.
                val activeCount = Thread.activeCount()
                val inverted = activeCount.inv()
                val seed = -837152801 + (activeCount or 0x140e4852) * 140 +
                    ((0x140e4852 or inverted).inv() or 0x2181a721) * -280 +
                    ((activeCount or 0xde7e58de.toInt()).inv() or ((0x2583ef71 or inverted).inv() or 0x100c0002)) * 140 +
                    2131679250
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (fresh[0] as IntArray)[0] = shifted xor (shifted shl 5)
                copied = fresh
            }
        }
        val state: Array<Any?>
        if (copied != null) {
            state = copied
        } else {
            state = try {
                val args = arrayOf<Any?>(2131679250)
                val data = classNameData!!
                val classLength = (data[11] + 1).toByte()
                val classKey = data[37]
                val className = arrayOfNulls<Any>(1)
                // The class name starts at position 195; the method name is decoded with the same
                // parameters as in getProfile's fallback.
                decodeName(195, classLength.toShort(), classKey.toShort(), className)
                val holder = Class.forName(className[0] as String)
                val methodLength = data[86]
                val methodKey = (-data[13]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeName(92, methodLength.toShort(), methodKey.toShort(), methodName)
                holder.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4886L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val maxVolume = AudioTrack.getMaxVolume()
            val fieldIndex = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 18
            val fieldKey = KeyEvent.keyCodeFromString("").toChar()
            val fieldOffset = 994 - TextUtils.indexOf("", '0', 0)
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            targetField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // The profile is returned as stored; null stays null.
        return profile
    }

    /**
     * Destructuring accessor for the card list; its refresh uses increment 4,963 and seeds the
     * cached branch from java.util.Random.
     */
    operator fun component2(): List<UpdateCardMetadata>? {
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val fieldIndex = 20 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
            val fieldKey = (-16777216 - Color.rgb(0, 0, 0)).toChar()
            val fieldOffset = 995 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var copied: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // nextInt(bound) returns a value from 0 up to but not including 1,171,428,806, so
                // the seed differs between cached refreshes even for the same object.
                val nextInt = Random().nextInt(1171428806)
                val seed = 742014192 + (0x37fff5e3 or nextInt).inv() * -301 +
                    ((0xca259a1d.toInt() or nextInt).inv() or (nextInt.inv() or 0x3b7d1e1).inv()) * -301 +
                    ((nextInt or 0xfc482e1e.toInt()).inv() or 0xca259a1d.toInt()) * 301 - 1546498271
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (fresh[0] as IntArray)[0] = shifted xor (shifted shl 5)
                // The counter moves only in the cached branch and the toggle only in the fallback;
                // each adds an odd constant to the other value, so the counter stays odd and the
                // toggle even.
                val step = branchToggle + 41
                branchCounter = step % 128
                copied = fresh
            }
        }
        val state: Array<Any?>
        if (copied != null) {
            state = copied
        } else {
            state = try {
                val args = arrayOf<Any?>(-1546498271)
                val data = classNameData!!
                val classLength = (-data[29]).toByte()
                val classKey = data[37]
                val className = arrayOfNulls<Any>(1)
                decodeName(246, classLength.toShort(), classKey.toShort(), className)
                val holder = Class.forName(className[0] as String)
                val methodLength = data[86]
                val methodKey = (-data[13]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeName(92, methodLength.toShort(), methodKey.toShort(), methodName)
                holder.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
            val step = branchCounter + 69
            branchToggle = step % 128
        }
        (state[1] as LongArray)[0] = now + 4963L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val fieldIndex = 19 - Color.blue(0)
            val fieldKey = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            val fieldOffset = 995 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            targetField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // The list is read after the write-back; counter odd plus 107 is even, so exit % 2 is 0
        // and the list is returned.
        val cards = this.cards
        val exit = branchCounter + 107
        branchToggle = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return cards
    }

    /**
     * Destructuring accessor for the feature metadata, with refresh increment 4,940; 123 added to
     * an odd counter gives an even entry, so the test below is false.
     */
    operator fun component3(): UpdateFeatureExperienceMetadata? {
        val entry = branchCounter + 123
        branchToggle = entry % 128
        if (entry % 2 != 0) {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val fieldIndex = (ViewConfiguration.getScrollBarSize() shr 8) + 19
                val fieldKey = View.combineMeasuredStates(0, 0).toChar()
                val fieldOffset = 995 - (KeyEvent.getMaxKeyCode() shr 16)
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
            }
            (stateField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val fieldIndex = 67 - AndroidCharacter.getMirror('0').code
            val fieldKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val fieldOffset = 996 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var copied: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // The seed mixes the identity hash and its inverse with two pairs of masks, scaled
                // by 1900, -950 and 950.
                val identityHashCode = System.identityHashCode(this)
                val inverted = identityHashCode.inv()
                val seed = -1795732959 +
                    ((0xf453ba18.toInt() or inverted).inv() or (0xd21a0e23.toInt() or identityHashCode).inv()) * 1900 +
                    ((identityHashCode or 0xbac45e7).inv() or (inverted or 0x2de5f1dc).inv()) * -950 +
                    ((inverted or 0xbac45e7).inv() or (identityHashCode or 0x2de5f1dc).inv()) * 950 - 1622186642
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (fresh[0] as IntArray)[0] = shifted xor (shifted shl 5)
                val step = branchToggle + 23
                branchCounter = step % 128
                copied = fresh
            }
        }
        val state: Array<Any?>
        if (copied != null) {
            state = copied
        } else {
            state = try {
                val args = arrayOf<Any?>(-1622186642)
                val data = classNameData!!
                val classLength = (-data[29]).toByte()
                val classKey = data[37]
                val className = arrayOfNulls<Any>(1)
                // The class name starts at position 301, and the method name starts one past a
                // table byte; all lengths and keys come from classNameData.
                decodeName(301, classLength.toShort(), classKey.toShort(), className)
                val holder = Class.forName(className[0] as String)
                val methodStart = (data[2] + 1).toShort()
                val methodLength = data[86]
                val methodKey = data[76]
                val methodName = arrayOfNulls<Any>(1)
                decodeName(methodStart, methodLength.toShort(), methodKey.toShort(), methodName)
                holder.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4940L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val fieldIndex = 19 - TextUtils.indexOf("", "")
            val fieldKey = KeyEvent.keyCodeFromString("").toChar()
            val fieldOffset = 994 - TextUtils.lastIndexOf("", '0')
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            targetField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // The value is read after the write-back; counter odd plus 79 gives an even exit, so it is
        // returned.
        val featureExperienceMetadata = this.featureExperienceMetadata
        val exit = branchCounter + 79
        branchToggle = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return featureExperienceMetadata
    }

    /**
     * Builds a new instance from the three given values after a refresh with increment 4,901; the
     * constructor call below runs a second refresh in init before the new object exists.
     */
    fun copy(
        profile: UpdateUserProfile?,
        cards: List<UpdateCardMetadata>?,
        featureExperienceMetadata: UpdateFeatureExperienceMetadata?
    ): UpdateUserMetadata {
        val entry = branchCounter + 37
        branchToggle = entry % 128
        if (entry % 2 != 0) {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val fieldIndex = 19 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val uptimeMillis = SystemClock.uptimeMillis()
                val fieldKey = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
                val fieldOffset = View.combineMeasuredStates(0, 0) + 995
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
            }
            (stateField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val fieldIndex = 19 - TextUtils.getTrimmedLength("")
            val maxVolume = AudioTrack.getMaxVolume()
            val fieldKey = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val fieldOffset = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var copied: Array<Any?>? = null
        if (previous != null) {
            // The counter moves on entering the cached check: an even toggle plus 11 is odd.
            val step = branchToggle + 11
            branchCounter = step % 128
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // masked and inverted are both taken from the identity hash; the seed adds three
                // masked terms scaled by -280, 140 and 140.
                val identityHashCode = System.identityHashCode(this)
                val masked = (0xed7cbe6c.toInt() or identityHashCode).inv()
                val inverted = identityHashCode.inv()
                val seed = -47484441 + (0x10810183 or masked) * -280 +
                    (masked or (0xd8f109cf.toInt() or identityHashCode).inv()) * 140 +
                    ((inverted or 0xdaf349df.toInt()).inv() or
                        ((0xfdfdbfef.toInt() or identityHashCode).inv() or (0xef7efe7c.toInt() or inverted).inv())) * 140 -
                    2134829829
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (fresh[0] as IntArray)[0] = shifted xor (shifted shl 5)
                copied = fresh
            }
        }
        val state: Array<Any?>
        if (copied != null) {
            state = copied
        } else {
            state = try {
                val args = arrayOf<Any?>(-2134829829)
                // The class name here comes from decodeString instead of decodeName, with a shift
                // made of a KeyEvent query plus 127.
                val nameShift = KeyEvent.getDeadChar(0, 0) + 127
                val className = arrayOfNulls<Any>(1)
                decodeString(null, null, nameShift, "", className)
                val holder = Class.forName((className[0] as String).intern())
                val data = classNameData!!
                val methodStart = (data[2] + 1).toShort()
                val methodLength = data[86]
                val methodKey = data[76]
                val methodName = arrayOfNulls<Any>(1)
                decodeName(methodStart, methodLength.toShort(), methodKey.toShort(), methodName)
                holder.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4901L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val uptimeMillis = SystemClock.uptimeMillis()
            val fieldIndex = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 18
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val fieldKey = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
            val fieldOffset = (android.os.Process.myTid() shr 22) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            targetField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // The new instance receives the given references directly; the list and objects are not
        // copied, so both instances can share them.
        val metadata = UpdateUserMetadata(profile, cards, featureExperienceMetadata)
        // An even toggle plus 11 gives an odd exit, so exit % 2 == 0 is false and the new instance
        // is returned.
        val exit = branchToggle + 11
        branchCounter = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return metadata
    }

    /**
     * Produces the text form after a refresh with increment 4,961 whose cached-branch seed comes
     * from the runtime's maximum heap size.
     */
    override fun toString(): String {
        val entry = branchCounter + 93
        branchToggle = entry % 128
        if (entry % 2 != 0) {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val fieldIndex = (ViewConfiguration.getTapTimeout() shr 16) + 19
                val fieldKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                val fieldOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 995
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
            }
            (stateField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val fieldIndex = 19 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val fieldKey = (AndroidCharacter.getMirror('0').code - 48).toChar()
            val fieldOffset = KeyEvent.getModifierMetaStateMask().toByte() + 996
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var copied: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // maxMemory returns a Long; toInt keeps only its low 32 bits, so large heap limits
                // wrap to other values before mixing.
                val maxMemory = Runtime.getRuntime().maxMemory().toInt()
                val inverted = maxMemory.inv()
                val seed = ((inverted or 0x9c36ae1).inv() or ((0xd031331d.toInt() or inverted).inv() or 0x260c8402)) * -397 +
                    936410166 + (maxMemory or 0x260da603) * 397 + 2129086808
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (fresh[0] as IntArray)[0] = shifted xor (shifted shl 5)
                copied = fresh
            }
        }
        val state: Array<Any?>
        if (copied != null) {
            state = copied
        } else {
            // Only the fallback path moves the toggle: an odd counter plus 19 gives an even
            // toggle.
            val step = branchCounter + 19
            branchToggle = step % 128
            state = try {
                val args = arrayOf<Any?>(2129086808)
                val data = classNameData!!
                val classStart = data[86].toShort()
                val classKey = data[37]
                val className = arrayOfNulls<Any>(1)
                // The class name length is the start value or'ed with 0x27 and cut to a Byte, so
                // both depend on the same table byte.
                decodeName(classStart, (classStart.toInt() or 0x27).toByte().toShort(), classKey.toShort(), className)
                val holder = Class.forName(className[0] as String)
                val methodStart = (data[2] + 1).toShort()
                val methodLength = data[86]
                val methodKey = data[76]
                val methodName = arrayOfNulls<Any>(1)
                decodeName(methodStart, methodLength.toShort(), methodKey.toShort(), methodName)
                holder.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4961L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val fieldIndex = (android.os.Process.myTid() shr 22) + 19
            val fieldKey = View.resolveSize(0, 0).toChar()
            val fieldOffset = 995 - (android.os.Process.myPid() shr 22)
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            targetField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // The fields are read after the refresh and concatenated; null values print as the text
        // null, so an instance with null profile, an empty list and null feature metadata prints
        // UpdateUserMetadata(profile=null, cards=[], featureExperienceMetadata=null).
        val profile = this.profile
        val cards = this.cards
        val featureExperienceMetadata = this.featureExperienceMetadata
        return "UpdateUserMetadata(profile=" + profile + ", cards=" + cards + ", featureExperienceMetadata=" +
            featureExperienceMetadata + ")"
    }

    /**
     * Data-class style hash, computed after a refresh with increment 5,048: profile hash times 31
     * plus card hash, that sum times a multiplier taken from the state value, plus the feature
     * hash.
     */
    override fun hashCode(): Int {
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val fieldIndex = 20 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
            val fieldKey = View.MeasureSpec.getSize(0).toChar()
            val fieldOffset = 995 - KeyEvent.normalizeMetaState(0)
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var copied: Array<Any?>? = null
        if (previous != null) {
            // Entering the cached check moves the counter: an even toggle plus 5 is odd.
            val step = branchToggle + 5
            branchCounter = step % 128
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // The seed mixes the identity hash with fixed masks through three terms, each
                // scaled by 345.
                val identityHashCode = System.identityHashCode(this)
                val seed = -1551560200 +
                    ((0xf4a6dee0.toInt() or identityHashCode).inv() or 0xa190004) * 345 +
                    ((0xf4a6dee0.toInt() or identityHashCode.inv()).inv() or 0x242016a0) * 345 +
                    (identityHashCode or 0xf5e6fffb.toInt()).inv() * 345 + 1829420390
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (fresh[0] as IntArray)[0] = shifted xor (shifted shl 5)
                copied = fresh
            }
        }
        val state: Array<Any?>
        if (copied != null) {
            state = copied
        } else {
            // The fallback moves the toggle: an odd counter plus 11 gives an even toggle.
            val step = branchCounter + 11
            branchToggle = step % 128
            state = try {
                val args = arrayOf<Any?>(1829420390)
                val data = classNameData!!
                val classStart = (data[2] + 1).toShort()
                val classLength = data[301]
                val classKey = data[37]
                val className = arrayOfNulls<Any>(1)
                decodeName(classStart, classLength.toShort(), classKey.toShort(), className)
                val holder = Class.forName(className[0] as String)
                val methodLength = data[86]
                val methodKey = (-data[13]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeName(92, methodLength.toShort(), methodKey.toShort(), methodName)
                holder.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 5048L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val fieldIndex = Gravity.getAbsoluteGravity(0, 0) + 19
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val fieldKey = (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
            val fieldOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            targetField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (targetField as Field).set(null, state)
        val profile = this.profile
        val profileHash: Int
        // A null profile counts as 0, as null cards and null feature metadata do below, so an
        // all-null instance hashes to 0 whatever the multiplier is.
        if (profile == null) {
            val step = branchToggle + 125
            branchCounter = step % 128
            profileHash = 0
        } else {
            profileHash = profile.hashCode()
        }
        // Example: profile hash 2 and cards hash 5 give 2 × 31 + 5 = 67; Int overflow wraps
        // without error.
        val scaled = profileHash * 31
        val cards = this.cards
        val combined = scaled + (cards?.hashCode() ?: 0)
        // The multiplier below always works out to a constant derived from the state value.
        val value = (state[0] as IntArray)[0]
        val squared = value * value
        val term = -(149524369 * value)
        // (a xor b) + ((a and b) shl 1) equals a + b, and subtracting (-y).inv() and then 1
        // subtracts y, so sum is value squared minus value times each of the two constants, all
        // wrapping.
        val sum = (squared xor term) + ((squared and term) shl 1) - (-(value * 1964527513)).inv() - 1
        // ((a or c) shl 1) - (c xor a) equals a + c, so mixed is sum plus the fixed mask.
        val mixed = ((sum or 0x36378cb9) shl 1) - (0x36378cb9 xor sum)
        val high = ((mixed shr 21) - 4095) / 2048
        val top = mixed shr 25
        val topAdjust = ((top xor 0xffffff01.toInt()) + ((top and 0xfe.inv()) shl 1)) / 128
        val folded = -((mixed - (((high or 1) shl 1) - (high xor 1)).inv() - 1) xor
            (((topAdjust or 1) shl 1) - (topAdjust xor 1))) + 9
        val upper = folded shr 29
        val upperAdjust = ((upper and 0xe.inv()) + (upper or 0xfffffff1.toInt())) / 8
        val upperCarry = ((upperAdjust or 1) shl 1) - (upperAdjust xor 1)
        // Integer division truncates toward zero; the divisor is folded masked with a value built
        // from its top bits, times 1615, and a zero divisor would throw ArithmeticException.
        val result = combined * (450585 / ((folded and -((upperCarry and 1) + (upperCarry or 1))) * 1615))
        val featureExperienceMetadata = this.featureExperienceMetadata
        // The feature hash is added last, with no multiplier after it.
        return result + (featureExperienceMetadata?.hashCode() ?: 0)
    }

    /**
     * Compares identity first, then type, then the three values in order with null-aware equality,
     * after a refresh with increment 5,038; when all three match, the result comes from the state
     * value.
     */
    override fun equals(other: Any?): Boolean {
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val fieldIndex = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 18
            val maxVolume = AudioTrack.getMaxVolume()
            val fieldKey = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
            val fieldOffset = 995 - View.resolveSizeAndState(0, 0, 0)
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var copied: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (previous[1] as LongArray)[0]
                // The seed uses only the inverse of the identity hash, or'ed and masked with fixed
                // values and scaled by 184.
                val inverted = System.identityHashCode(this).inv()
                val seed = 2143446491 + (0xdf9fffec.toInt() or inverted) * 184 +
                    ((inverted or 0xc99ef68).inv() or 0xdf9e58cc.toInt()) * 184 - 557654291
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (fresh[0] as IntArray)[0] = shifted xor (shifted shl 5)
                copied = fresh
            }
        }
        val state: Array<Any?>
        if (copied != null) {
            state = copied
        } else {
            // The fallback moves the toggle: an odd counter plus 45 gives an even toggle.
            val step = branchCounter + 45
            branchToggle = step % 128
            state = try {
                val args = arrayOf<Any?>(-557654291)
                val data = classNameData!!
                val classLength = (-data[90]).toByte()
                val classKey = data[37]
                val className = arrayOfNulls<Any>(1)
                decodeName(92, classLength.toShort(), classKey.toShort(), className)
                val holder = Class.forName(className[0] as String)
                val methodLength = data[86]
                val methodName = arrayOfNulls<Any>(1)
                decodeName(144, methodLength.toShort(), methodLength.toShort(), methodName)
                holder.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 5038L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val fieldIndex = View.MeasureSpec.getSize(0) + 19
            val fieldKey = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            val fieldOffset = (ViewConfiguration.getTapTimeout() shr 16) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            targetField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // The same reference returns true before any field is read; counter plus 15 gives an even
        // toggle, plus 19 an odd counter, so second % 2 is not 0 and true is returned.
        if (this === other) {
            val first = branchCounter + 15
            val toggled = first % 128
            branchToggle = toggled
            val second = toggled + 19
            branchCounter = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        // Any other type, including null, returns false; the smart cast after this test lets the
        // fields of other be read.
        if (other !is UpdateUserMetadata) {
            val step = branchCounter + 105
            branchToggle = step % 128
            return false
        }
        // Kotlin != calls equals with null handling, so two null profiles count as equal and
        // comparison moves on.
        if (profile != other.profile) {
            val step = branchToggle + 79
            branchCounter = step % 128
            return false
        }
        // Lists compare by their own equals, which for standard lists means the same elements in
        // the same order.
        if (cards != other.cards) {
            val step = branchToggle + 5
            branchCounter = step % 128
            return false
        }
        // When only the feature metadata differs, the result is step % 2 != 0, where step is an
        // odd counter plus 105, which is even, so false is returned.
        if (featureExperienceMetadata != other.featureExperienceMetadata) {
            val step = branchCounter + 105
            branchToggle = step % 128
            return step % 2 != 0
        }
        // The result below always works out to a constant derived from the state value.
        val value = (state[0] as IntArray)[0]
        val squared = value * value
        val term = -(1231997454 * value)
        // ((a or b) shl 1) - (a xor b) equals a + b, so the first part is value squared plus term;
        // the subtraction after it removes value times the second constant.
        val sum = ((squared or term) shl 1) - (squared xor term) - (-(value * -1939496556)).inv() - 1
        // (a and c) + (c or a) equals a + c, so biased is sum plus the fixed mask.
        val biased = (sum and 0x816434a1.toInt()) + (0x816434a1.toInt() or sum)
        val high = biased shr 17
        val highAdjust = ((high xor 0xffff0001.toInt()) + ((high and 0xfffe.inv()) shl 1)) / 32768
        val highCarry = (highAdjust and 1) + (highAdjust or 1)
        val low = biased shr 23
        val folded = -(((biased xor highCarry) + ((highCarry and biased) shl 1)) xor
            (((low and 0x3fe.inv()) + (low or 0xfffffc01.toInt())) / 512 + 1)) + 3
        val top = folded shr 17
        val topAdjust = (((top or 0xffff0001.toInt()) shl 1) - (0xffff0001.toInt() xor top)) / 32768
        val topCarry = (topAdjust xor 1) + ((topAdjust and 1) shl 1)
        // Integer division truncates, and only the low bit of the quotient decides the Boolean
        // result.
        return ((3966 / ((-((topCarry and 1) + (topCarry or 1)) and folded) * 1322)) and 1) != 0
    }

    /**
     * Shared by every instance: the three byte tables with their keys, the decodeString table and
     * flags, and two counter pairs. None of these fields is guarded by a lock.
     */
    companion object {
        /**
         * Each table feeds one decoder: fieldNameData feeds decodeFieldName, methodNameData feeds
         * decodeMethodName, and classNameData feeds decodeName and is also indexed directly by the
         * refresh fallbacks.
         */
        private var fieldNameData: ByteArray? = null
        private var fieldNameKey = 0
        private var methodNameData: ByteArray? = null
        private var methodNameKey = 0
        private var classNameData: ByteArray? = null
        private var classNameKey = 0
        /**
         * decodeCounter and decodeToggle are a second parity pair used only by decodeString. The
         * counter starts at 0 and the toggle at 1, and every update adds an odd constant to the
         * other one, so the counter stays even and the toggle odd.
         */
        private var decodeCounter = 0
        private var decodeToggle = 0
        /**
         * branchToggle and branchCounter start at 0 and 1 in the init block below; all instance
         * members and helpers share them.
         */
        private var branchToggle = 0
        private var branchCounter = 0
        /**
         * decodeTable is the lookup table decodeString indexes after mapping; decodeKey is the
         * argument given to the reflected method that yields the value subtracted from each
         * looked-up char.
         */
        private var decodeTable: CharArray? = null
        private var decodeKey = 0
        /**
         * decodeString tests byteDecode first, so while it is true the reverseDecode and codes
         * paths are skipped.
         */
        private var reverseDecode = false
        private var byteDecode = false

        /**
         * Runs once when the class is initialized, before any constructor or member, so every
         * table, key, flag and counter is set before the first refresh reads classNameData with
         * !!.
         */
        init {
            initMethodNameData()
            decodeCounter = 0
            decodeToggle = 1
            initClassNameData()
            initFieldNameData()
            branchToggle = 0
            branchCounter = 1
            decodeTable = charArrayOf()
            decodeKey = -924814116
            reverseDecode = true
            byteDecode = true
        }

        /**
         * Bridge for copy with default arguments: a set mask bit keeps the receiver's current
         * value instead of the argument. Bit 1 selects the profile and bit 4 the feature metadata,
         * while the cards bit is computed from the state value. Example: mask 1 keeps the
         * receiver's profile and takes the given feature metadata. It refreshes with increment
         * 4,876, and copy and its constructor each refresh once more.
         */
        @JvmStatic
        fun `copy$default`(
            metadata: UpdateUserMetadata,
            profile: UpdateUserProfile?,
            list: List<UpdateCardMetadata>?,
            featureMetadata: UpdateFeatureExperienceMetadata?,
            mask: Int,
            unused: Any?
        ): UpdateUserMetadata {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val fieldIndex = 19 - ExpandableListView.getPackedPositionGroup(0L)
                val fieldKey = Drawable.resolveOpacity(0, 0).toChar()
                val fieldOffset = 994 - ExpandableListView.getPackedPositionChild(0L)
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
            }
            val previous = (stateField as Field).get(null) as Array<Any?>?
            var now = 0L
            var copied: Array<Any?>? = null
            if (previous != null) {
                // Entering the cached check moves the toggle: an odd counter plus 27 is even.
                val step = branchCounter + 27
                branchToggle = step % 128
                val expiry = (previous[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val times = LongArray(1)
                    fresh[1] = times
                    times[0] = (previous[1] as LongArray)[0]
                    // The seed comes from the app's Linux user id, which does not change while the
                    // process runs, so cached refreshes from this helper start from the same seed.
                    val myUid = android.os.Process.myUid()
                    val inverted = myUid.inv()
                    val seed = -1795732959 +
                        ((0xd6a659ef.toInt() or inverted).inv() or (0xefc76e4c.toInt() or myUid).inv()) * 1900 +
                        ((myUid or 0x2959a610).inv() or (inverted or 0x103891b3).inv()) * -950 +
                        ((inverted or 0x2959a610).inv() or (myUid or 0x103891b3).inv()) * 950 + 334209085
                    val mixed = (seed shl 13) xor seed
                    val shifted = mixed xor (mixed ushr 17)
                    (fresh[0] as IntArray)[0] = shifted xor (shifted shl 5)
                    copied = fresh
                }
            }
            val state: Array<Any?>
            if (copied != null) {
                state = copied
            } else {
                // The fallback moves both counters: an odd counter plus 19 gives an even toggle,
                // and that plus 23 gives an odd counter.
                val first = branchCounter + 19
                val toggled = first % 128
                branchToggle = toggled
                val second = toggled + 23
                branchCounter = second % 128
                state = try {
                    val args = arrayOf<Any?>(334209085)
                    val nameShift = 127 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    val className = arrayOfNulls<Any>(1)
                    decodeString(null, null, nameShift, "", className)
                    val holder = Class.forName((className[0] as String).intern())
                    val data = classNameData!!
                    val methodStart = data[86].toShort()
                    val methodKey = data[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(methodStart, methodStart.toByte().toShort(), methodKey.toShort(), methodName)
                    holder.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                now = (state[1] as LongArray)[0]
            }
            (state[1] as LongArray)[0] = now + 4876L
            var targetField = ReflectionCache.lookup(-847116261)
            if (targetField == null) {
                val fieldIndex = TextUtils.getCapsMode("", 0, 0) + 19
                val fieldKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                val fieldOffset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 995
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                targetField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
            }
            (targetField as Field).set(null, state)
            // Bit 1 set means the receiver's profile is kept; the counter update in that branch
            // adds 19 to an even toggle, so it stays odd.
            val chosenProfile: UpdateUserProfile?
            if ((mask and 1) != 0) {
                chosenProfile = metadata.profile
                val step = branchToggle + 19
                branchCounter = step % 128
            } else {
                chosenProfile = profile
            }
            // The cards flag below always works out to a constant derived from the state value.
            val value = (state[0] as IntArray)[0]
            val squared = value * value
            val termA = -(1894710185 * value)
            // ((a or b) shl 1) - (a xor b) equals a + b, and (a and b) + (b or a) on the next line
            // is the same sum, so sumB is value squared plus both terms.
            val sumA = ((squared or termA) shl 1) - (squared xor termA)
            val termB = -(value * 44338771)
            val sumB = (sumA and termB) + (termB or sumA)
            // (a xor c) + ((c and a) shl 1) equals a + c, so mixed is sumB plus the fixed mask.
            val mixed = (sumB xor 0xa71ec04) + ((0xa71ec04 and sumB) shl 1)
            val high = mixed shr 15
            val highAdjust = (((high or 0xfffc0001.toInt()) shl 1) - (high xor 0xfffc0001.toInt())) / 131072
            val highCarry = (highAdjust xor 1) + ((highAdjust and 1) shl 1)
            val low = ((mixed shr 26) - 127) / 64
            val folded = -((((mixed or highCarry) shl 1) - (highCarry xor mixed)) xor ((low and 1) + (low or 1)))
            val widened = (folded and 3) + (folded or 3)
            val top = widened shr 15
            val topAdjust = ((top and 0x3fffe.inv()) + (0xfffc0001.toInt() or top)) / 131072
            val cards: List<UpdateCardMetadata>?
            if ((mask and (3522 / ((-(((topAdjust or 1) shl 1) - (topAdjust xor 1) + 1) and widened) * 587))) != 0) {
                val step = branchCounter + 67
                branchToggle = step % 128
                cards = metadata.cards
            } else {
                cards = list
            }
            // copy runs its own refresh and parity checks before building the result, so this
            // helper's caller sees three refreshes in total.
            return metadata.copy(
                chosenProfile,
                cards,
                if ((mask and 4) != 0) metadata.featureExperienceMetadata else featureMetadata
            )
        }

        /**
         * Supplies the bit the five-argument constructor tests for the profile, after a refresh
         * with increment 4,948 seeded from the current thread's priority.
         */
        private fun profileDefaultFlag(): Int {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val fieldIndex = 18 - TextUtils.indexOf("", '0', 0)
                val fieldKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                val fieldOffset = KeyEvent.normalizeMetaState(0) + 995
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
            }
            val field = stateField as Field
            val previous = field.get(null) as Array<Any?>?
            var now = 0L
            var copied: Array<Any?>? = null
            if (previous != null) {
                val expiry = (previous[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val times = LongArray(1)
                    fresh[1] = times
                    times[0] = (previous[1] as LongArray)[0]
                    // Java thread priorities lie in 1..10, so this seed can take only a few
                    // values.
                    val inverted = Thread.currentThread().priority.inv()
                    val seed = 966056540 + ((0xe104f3ab.toInt() or inverted).inv() or 0xe568d490.toInt()) * -933 +
                        ((inverted or 0xe568d490.toInt()).inv() or 0x4232b) * 933 + 1607418551
                    val mixed = (seed shl 13) xor seed
                    val shifted = mixed xor (mixed ushr 17)
                    (fresh[0] as IntArray)[0] = shifted xor (shifted shl 5)
                    copied = fresh
                }
            }
            val state: Array<Any?>
            if (copied != null) {
                state = copied
            } else {
                state = try {
                    val args = arrayOf<Any?>(1473732663)
                    val data = classNameData!!
                    val classStart = data[86].toShort()
                    val classKey = data[37]
                    val className = arrayOfNulls<Any>(1)
                    // The class name length is the start byte or'ed with 0x27 and cut to a Byte,
                    // as in toString's fallback.
                    decodeName(classStart, (classStart.toInt() or 0x27).toByte().toShort(), classKey.toShort(), className)
                    val holder = Class.forName(className[0] as String)
                    val methodStart = (data[2] + 1).toShort()
                    val methodLength = data[86]
                    val methodKey = data[76]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(methodStart, methodLength.toShort(), methodKey.toShort(), methodName)
                    holder.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                now = (state[1] as LongArray)[0]
            }
            (state[1] as LongArray)[0] = now + 4948L
            var targetField = ReflectionCache.lookup(-847116261)
            if (targetField == null) {
                val fieldIndex = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 19
                val fieldKey = TextUtils.indexOf("", "", 0).toChar()
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val fieldOffset = 995 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                targetField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
            }
            (targetField as Field).set(null, state)
            // Works out to the profile bit of the default-argument mask.
            val value = (state[0] as IntArray)[0]
            val squared = value * value
            val termA = -(1330803611 * value)
            // (a and b) + (a or b) equals a + b, so sumA is value squared plus termA; the next two
            // lines add termB and then the fixed mask the same way.
            val sumA = (squared and termA) + (squared or termA)
            val termB = -(value * 1396313223)
            val sumB = (sumA and termB) + (termB or sumA)
            val mixed = (sumB xor 0xdb548121.toInt()) + ((0xdb548121.toInt() and sumB) shl 1)
            val high = mixed shr 28
            val highCarry = ((high and 0x1e.inv()) + (high or 0xffffffe1.toInt())) / 16 + 1
            val low = mixed shr 27
            val lowAdjust = (((low or 0xffffffc1.toInt()) shl 1) - (low xor 0xffffffc1.toInt())) / 32
            val folded = -(((mixed and highCarry) + (highCarry or mixed)) xor ((lowAdjust xor 1) + ((lowAdjust and 1) shl 1)))
            val widened = (folded and 4) + (folded or 4)
            val top = widened shr 28
            val topAdjust = (((top or 0xffffffe1.toInt()) shl 1) - (top xor 0xffffffe1.toInt())) / 16
            val topCarry = (topAdjust xor 1) + ((topAdjust and 1) shl 1)
            // Integer division truncates; the factor under 712 is widened masked with a value
            // built from its top bits, times 178, and a zero factor would throw
            // ArithmeticException.
            return 712 / ((-((topCarry xor 1) + ((topCarry and 1) shl 1)) and widened) * 178)
        }

        /**
         * Supplies the mask for the no-argument constructor after a refresh with increment 4,911
         * whose cached-branch seed comes from the process id.
         */
        private fun noArgumentMask(): Int {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val fieldIndex = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19
                val fieldKey = TextUtils.getCapsMode("", 0, 0).toChar()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val fieldOffset = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 994
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                stateField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
            }
            val previous = (stateField as Field).get(null) as Array<Any?>?
            var now = 0L
            var copied: Array<Any?>? = null
            if (previous != null) {
                val expiry = (previous[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val times = LongArray(1)
                    fresh[1] = times
                    times[0] = (previous[1] as LongArray)[0]
                    // The process id stays fixed for the life of the process, so the seed here
                    // does not change between cached refreshes.
                    val myPid = android.os.Process.myPid()
                    val inverted = myPid.inv()
                    val masked = (0x53018cc or inverted).inv()
                    val seed = 735317727 + ((0x34621ef7 or inverted).inv() or 0x1100008) * -1188 +
                        ((myPid or 0xcb9de108.toInt()).inv() or 0x1100008 or masked) * 594 +
                        ((0xcb9de108.toInt() or inverted).inv() or 0x30420633 or masked) * 594 + 591137429
                    val mixed = (seed shl 13) xor seed
                    val shifted = mixed xor (mixed ushr 17)
                    (fresh[0] as IntArray)[0] = shifted xor (shifted shl 5)
                    copied = fresh
                }
            }
            val state: Array<Any?>
            if (copied != null) {
                state = copied
            } else {
                state = try {
                    val args = arrayOf<Any?>(591137429)
                    val data = classNameData!!
                    val classLength = (data[11] + 1).toByte()
                    val classKey = data[37]
                    val className = arrayOfNulls<Any>(1)
                    decodeName(144, classLength.toShort(), classKey.toShort(), className)
                    val holder = Class.forName(className[0] as String)
                    val methodStart = data[86].toShort()
                    val methodKey = data[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(methodStart, methodStart.toByte().toShort(), methodKey.toShort(), methodName)
                    holder.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                now = (state[1] as LongArray)[0]
            }
            (state[1] as LongArray)[0] = now + 4911L
            var targetField = ReflectionCache.lookup(-847116261)
            if (targetField == null) {
                val fieldIndex = TextUtils.getCapsMode("", 0, 0) + 19
                val fieldKey = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val fieldOffset = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 995
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                targetField = ReflectionCache.resolve(fieldIndex, fieldKey, fieldOffset, 1764043700, false, fieldName[0] as String, null)
            }
            (targetField as Field).set(null, state)
            // Works out to the default-argument mask for the no-argument constructor.
            val value = (state[0] as IntArray)[0]
            // Subtracting (-y).inv() and then 1 subtracts y, so squared ends up as value squared
            // minus 800018222 times value.
            val squared = value * value - (-(800018222 * value)).inv() - 1
            val term = -(value * -661076090)
            val sum = ((squared or term) shl 1) - (term xor squared)
            // (a and c) + (c or a) equals a + c, so biased is sum plus the fixed mask.
            val biased = (sum and 0x1d0dba4) + (0x1d0dba4 or sum)
            val high = biased shr 25
            val highAdjust = (((high or 0xffffff01.toInt()) shl 1) - (high xor 0xffffff01.toInt())) / 128
            val highCarry = (highAdjust xor 1) + ((highAdjust and 1) shl 1)
            val low = ((biased shr 23) - 1023) / 512
            val folded = -(((biased and highCarry) + (highCarry or biased)) xor (((low or 1) shl 1) - (low xor 1)))
            val widened = ((folded or 6) shl 1) - (folded xor 6)
            val top = ((widened shr 29) - 15) / 8
            // Integer division truncates; the factor under 79086 is widened masked with a value
            // built from its top bits, times 1883.
            return 79086 / ((-(((top or 1) shl 1) - (top xor 1) + 1) and widened) * 1883)
        }

        /**
         * Writes a string into out[0] in one of three modes: byteDecode reads the ISO-8859-1 bytes
         * of raw, otherwise reverseDecode reads the chars of text, otherwise it reads codes. On
         * the branch its parity selects, each mode walks the source from last element to first,
         * offsets it by shift, looks the result up in the mapped table and subtracts a value
         * obtained from decodeKey.
         */
        private fun decodeString(text: String?, codes: IntArray?, shift: Int, raw: String?, out: Array<Any?>) {
            var bytes: ByteArray? = null
            // ISO-8859-1 maps each char to one byte, so bytes has exactly one entry per char of
            // raw.
            if (raw != null) {
                val step = decodeCounter + 3
                decodeToggle = step % 128
                bytes = raw.toByteArray(Charsets.ISO_8859_1)
            }
            var chars: CharArray? = null
            if (text != null) {
                val step = decodeCounter + 113
                decodeToggle = step % 128
                chars = text.toCharArray()
            }
            // DecodeCharState holds the running index and length that the loops share with the
            // reflected step method.
            val state = DecodeCharState()
            // When a table is present, each char is first passed through a reflected Int-to-Char
            // method, and the results replace the table for this call only; decodeTable itself is
            // never written here.
            var table = decodeTable
            if (table != null) {
                val start = decodeToggle + 117
                decodeCounter = start % 128
                val length = table.size
                val decoded = CharArray(length)
                var position = 0
                while (position < length) {
                    // decodeToggle is odd, so step is even; the test is false and control takes
                    // the lower path, which also increments position.
                    val step = decodeToggle + 71
                    decodeCounter = step % 128
                    if (step % 2 != 0) {
                        val source = table[position]
                        val decodedChar = try {
                            val args = arrayOf<Any?>(source.code)
                            var method = ReflectionCache.lookup(-1379681538)
                            if (method == null) {
                                method = ReflectionCache.resolve(
                                    View.getDefaultSize(0, 0) + 16,
                                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                    65 - ImageFormat.getBitsPerPixel(0), 157587793, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (error: Throwable) {
                            val cause = error.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw error
                        }
                        decoded[position] = decodedChar
                        continue
                    }
                    val source = table[position]
                    val decodedChar = try {
                        val args = arrayOf<Any?>(source.code)
                        var method = ReflectionCache.lookup(-1379681538)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 16,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                65 - TextUtils.indexOf("", '0', 0, 0), 157587793, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (error: Throwable) {
                        val cause = error.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw error
                    }
                    decoded[position] = decodedChar
                    position++
                }
                val end = decodeCounter + 79
                decodeToggle = end % 128
                table = decoded
            }
            val key = decodeKey
            // The value is fetched through a reflected static method taking decodeKey, and any
            // exception it throws is unwrapped as in the members above.
            val divisor = try {
                val args = arrayOf<Any?>(key)
                val cached = ReflectionCache.lookup(-1414945760)
                ((if (cached == null) {
                    ReflectionCache.resolve(
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 16,
                        (TextUtils.indexOf("", "", 0, 0) + 46036).toChar(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 33, 252610447, false, "",
                        arrayOf<Class<*>>(Int::class.java)
                    )
                } else {
                    cached
                }) as Method).invoke(null, *args) as Int
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // bytes!! requires raw to be non-null whenever byteDecode is set.
            if (byteDecode) {
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // decodeCounter is even, so step is odd and the else branch runs: it reads
                    // bytes from the end, adds shift, looks up the table and subtracts the fetched
                    // value.
                    val step = decodeCounter + 9
                    decodeToggle = step % 128
                    if (step % 2 == 0) {
                        decoded[state.index] = (table!![bytes[state.length ushr state.index] * shift].code / divisor).toChar()
                        // The loop body never changes state.index; it moves only through the
                        // reflected call, which receives the same state object in both argument
                        // slots, so that call must advance it for the loop to end.
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var method = ReflectionCache.lookup(-605484429)
                            if (method == null) {
                                val methodIndex = ImageFormat.getBitsPerPixel(0) + 21
                                val methodKey = View.resolveSize(0, 0).toChar()
                                val methodOffset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 1355
                                // The step method's name comes from decodeMethodName, and its
                                // parameter types are two Objects.
                                method = ReflectionCache.resolve(
                                    methodIndex, methodKey, methodOffset, 2135828956, false, decodeMethodName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (error: Throwable) {
                            val cause = error.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw error
                        }
                    } else {
                        decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + shift].code - divisor).toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var method = ReflectionCache.lookup(-605484429)
                            if (method == null) {
                                val methodIndex = ExpandableListView.getPackedPositionGroup(0L) + 20
                                val methodKey = TextUtils.indexOf("", "", 0).toChar()
                                val methodOffset = KeyEvent.keyCodeFromString("") + 1355
                                method = ReflectionCache.resolve(
                                    methodIndex, methodKey, methodOffset, 2135828956, false, decodeMethodName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (error: Throwable) {
                            val cause = error.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw error
                        }
                    }
                }
                out[0] = String(decoded)
                return
            }
            // This path is reached only when byteDecode is false; it reads the chars of text, so
            // text must be non-null here.
            if (reverseDecode) {
                val step = decodeCounter + 89
                decodeToggle = step % 128
                val decoded: CharArray
                // With the counter even, step is odd, so the else branch starts index at 0 and the
                // first output char comes from the last input char.
                if (step % 2 == 0) {
                    state.length = chars!!.size
                    decoded = CharArray(state.length)
                    state.index = 1
                } else {
                    state.length = chars!!.size
                    decoded = CharArray(state.length)
                    state.index = 0
                }
                while (state.index < state.length) {
                    // Example: for three input chars, output positions 0, 1 and 2 take input
                    // positions 2, 1 and 0, each minus shift before the table lookup.
                    decoded[state.index] = (table!![chars!![state.length - 1 - state.index].code - shift].code - divisor).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = ReflectionCache.lookup(-605484429)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val methodIndex = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 19
                            val methodKey = (android.os.Process.myTid() shr 22).toChar()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val methodOffset = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1355
                            method = ReflectionCache.resolve(
                                methodIndex, methodKey, methodOffset, 2135828956, false, decodeMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (error: Throwable) {
                        val cause = error.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw error
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Unlike the two paths above, the codes path advances the index itself; codes must be
            // non-null here.
            state.length = codes!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] = (table!![codes[state.length - 1 - state.index] - shift].code - divisor).toChar()
                state.index++
            }
            out[0] = String(decoded)
        }

        /**
         * Builds a string as a running difference over methodNameData. The first byte is 118 minus
         * three times offset, and each later byte is the previous one minus the next table entry,
         * read from position 4 minus three times start onward. The output has 1 minus twice count
         * bytes, so count must be zero or negative; count -1 gives three bytes.
         */
        private fun decodeMethodName(offset: Int, count: Byte, start: Int): String {
            var index = 3 - start * 3
            val data = methodNameData
            val doubled = count * 2
            var value = 118 - offset * 3
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            if (data == null) {
                value = last + -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    // ISO-8859-1 turns each byte into one char, so the string length equals the
                    // byte count.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += -data!![index]
            }
        }

        /**
         * Writes into out[0] a string of count times 3 plus 1 bytes. The first byte is 100 minus
         * twice offset, and each later byte is the previous one minus the next fieldNameData
         * entry, read from position 4 minus three times start onward. For example count 1 gives
         * four bytes from three consecutive entries, while a negative count such as -1 gives a
         * negative array size and throws.
         */
        private fun decodeFieldName(offset: Int, count: Byte, start: Short, out: Array<Any?>) {
            val data = fieldNameData
            val last = count * 3
            var index = 4 - start * 3
            var value = 100 - offset * 2
            val bytes = ByteArray(last + 1)
            var position: Int
            if (data == null) {
                value = last + -index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val next = data!![index]
                position++
                value += -next
                index++
            }
        }

        /**
         * Writes into out[0] a string of length plus 1 bytes. The first byte is 101 minus key, and
         * each later byte is the previous one minus the next classNameData entry minus one, with
         * entries read from start plus 4 onward. Example: a first byte of 100 with entries 3 and 5
         * gives 96 and then 90.
         */
        private fun decodeName(start: Short, length: Short, key: Short, out: Array<Any?>) {
            val data = classNameData
            val value = 101 - key
            var current = start + 4
            val bytes = ByteArray(length + 1)
            var done = false
            var index = 0
            var step = 0
            var position: Int
            if (data == null) {
                index = current
                step = length.toInt()
                position = 0
            } else {
                position = 0
                bytes[position] = value.toByte()
                // A length of 0 ends after the first byte, so no table entry is read.
                if (position == length.toInt()) {
                    done = true
                } else {
                    position++
                    step = data[current].toInt()
                    index = current
                    current = value
                }
            }
            if (!done) {
                while (true) {
                    index++
                    current = current + -step - 1
                    bytes[position] = current.toByte()
                    if (position == length.toInt()) {
                        break
                    }
                    position++
                    step = data!![index].toInt()
                }
            }
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }

        /**
         * Installs the field-name table and its key; the companion init calls this after the
         * class-name table is set.
         */
        private fun initFieldNameData() {
            fieldNameData = byteArrayOf()
            fieldNameKey = 126
        }

        /**
         * Installs the class-name table that decodeName and the refresh fallbacks index, along
         * with its key.
         */
        private fun initClassNameData() {
            classNameData = byteArrayOf()
            classNameKey = 99
        }

        /**
         * Installs the method-name table read by decodeMethodName, along with its key; it is the
         * first helper the companion init calls.
         */
        private fun initMethodNameData() {
            methodNameData = byteArrayOf()
            methodNameKey = 217
        }
    }
}
