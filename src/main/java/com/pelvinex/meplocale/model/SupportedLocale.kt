/*
 * SupportedLocale holds a locale tag and a default locale, and exposes them through getters,
 * component functions, copy, and value-style equals, hashCode and toString. Each constructor call,
 * each instance member and copy$default starts with the same refresh of a shared static Object
 * array. The array is read through a Field resolved from ReflectionCache under key -847116261. If
 * its stored expiry is later than a timestamp from MethodTable.methods[0], a fresh two-slot array
 * with a new seed is built. Otherwise, or when nothing is stored, one is obtained from a static
 * method found by decoded names. The expiry is then pushed forward and the array is written back
 * through the same field. The int seed in slot 0 feeds the arithmetic that getCountryId,
 * getLanguageId, hashCode, equals and copy$default use for sizes, limits, multipliers and mask
 * bits.
 */
package com.pelvinex.meplocale.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.CursorState
import com.guard.runtime.ReflectionRegistry.MethodTable
import com.guard.runtime.ReflectionRegistry.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random

/**
 * A locale tag paired with its default locale. Every accessor refreshes the shared runtime
 * state before it returns.
 */
class SupportedLocale(locale: String, defaultLocale: String) {

    /**
     * Assigned only at the very end of init, after the shared state has been written back; read by
     * the getters, the component functions, split-based ids, equals, hashCode and copy$default.
     */
    private val locale: String
    private val defaultLocale: String

    /**
     * The order is fixed: read the shared array, decide between a new array and the fallback
     * method, extend the expiry, write it back, and only then store the two constructor arguments.
     */
    init {
        // Looks the static field up under key -847116261; on a miss it is resolved with a decoded
        // name and arguments built from Android calls on zero or empty inputs.
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val slot = Gravity.getAbsoluteGravity(0, 0) + 19
            val tag = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
            val offset = 994 - ExpandableListView.getPackedPositionChild(0L)
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            stateField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        // get(null) only works on a static field. A null result means nothing is stored yet, so
        // timestamp stays 0 and the fallback below supplies the array.
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // Slot 1 of the stored array is a LongArray whose element 0 is the expiry. The
            // timestamp comes from invoking MethodTable.methods[0] with no arguments, and it must
            // return a Long for the cast to succeed.
            val expiry = (stored[1] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            // Only an expiry strictly later than the timestamp leads to a fresh array. Equal or
            // earlier values leave state null and fall through to the fallback.
            if (expiry > timestamp) {
                // The new array mirrors the stored layout: slot 0 is an IntArray holding the seed,
                // and slot 1 is a one-element LongArray starting at the old expiry, which is
                // overwritten before the write-back.
                val created = arrayOf<Any?>(IntArray(1), longArrayOf((stored[1] as LongArray)[0]))
                // The seed input here is the low 32 bits of uptimeMillis combined with fixed
                // masks; all Int arithmetic wraps on overflow instead of failing.
                val uptime = SystemClock.uptimeMillis().toInt()
                val inverted = uptime.inv()
                val masked = (0x37fa37bf or uptime).inv()
                var seed = (0x1980004 or (0xf845c849.toInt() or inverted).inv() or masked) * -252 - 885900365 +
                    (masked or (inverted or 0xf9ddc84d.toInt()).inv()) * 252 + 1425980298
                // This and the next two steps apply the xorshift shifts 13, 17 and 5. For example,
                // 1 becomes 8193 after the first step, stays 8193 after the 17-bit right shift
                // (8193 ushr 17 is 0), and ends as 8193 xor 262176 = 270369.
                seed = (seed shl 13) xor seed
                seed = seed xor (seed ushr 17)
                (created[0] as IntArray)[0] = seed xor (seed shl 5)
                state = created
            }
        }
        // The fallback is reached when nothing is stored or the expiry has passed. A class name
        // and a method name are decoded, and that class's static method taking one int is invoked
        // with 1425980298; its result is cast to the state array.
        if (state == null) {
            state = try {
                val cpuTime = Process.getElapsedCpuTime()
                val rotation = 12 - cpuTime.compareTo(0L)
                val offset = (Process.myTid() shr 22) + 240
                val length = Color.red(0) + 69
                val className = arrayOfNulls<Any>(1)
                decodeChars(rotation, offset, length, "", true, className)
                val owner = Class.forName((className[0] as String).intern())
                val data = classNameData!!
                val start = data[189].toInt()
                val shift = data[86]
                val methodName = arrayOfNulls<Any>(1)
                decodeMethodName(start, shift.toInt(), shift.toShort(), methodName)
                // getMethod only finds public methods, so the target must be public, take exactly
                // one int, and, because the receiver is null, be static.
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 1425980298) as Array<Any?>
            } catch (t: Throwable) {
                // Reflection wraps exceptions thrown by the callee, for example in
                // InvocationTargetException. Rethrowing the cause lets callers see the callee's
                // own exception; the wrapper itself is thrown only when it carries no cause.
                val cause = t.cause
                if (cause != null) {
                    throw cause
                }
                throw t
            }
            // On this path the timestamp is taken from the returned array's own expiry, so the
            // increment below extends that value rather than the clock reading.
            timestamp = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = timestamp + 4968L
        // The field is looked up again under the same key, so the read and the write-back go
        // through the same static field.
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val slot = 19 - AudioTrack.getMinVolume().compareTo(0.0f)
            val tag = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
            val offset = TextUtils.getCapsMode("", 0, 0) + 995
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            targetField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // If any step of the refresh throws, construction fails before these assignments, so no
        // half-initialized instance escapes.
        this.locale = locale
        this.defaultLocale = defaultLocale
    }

    /**
     * Returns locale after its own refresh. Here the seed comes from
     * System.identityHashCode(this), the fallback argument is 1608311361 and the expiry increment
     * is 4998.
     */
    fun getLocale(): String {
        // Each flow counter update has the form (other counter + constant) % 128, which keeps the
        // values within 0..127 as long as they start non-negative. The companion starts them at 0
        // and 1.
        val step = flowStateA + 3
        flowStateB = step % 128
        val stored: Array<Any?>?
        if (step % 2 == 0) {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val slot = TextUtils.getOffsetBefore("", 0) + 19
                val tag = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                val offset = 995 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val name = arrayOfNulls<Any>(1)
                decodeBytes(0, 0, 0, name)
                stateField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
            }
            stored = (stateField as Field).get(null) as Array<Any?>?
            val trap = 17 / 0
        } else {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val slot = 20 - timeout.compareTo(0L)
                val tag = Drawable.resolveOpacity(0, 0).toChar()
                val offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 995
                val name = arrayOfNulls<Any>(1)
                decodeBytes(0, 0, 0, name)
                stateField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
            }
            stored = (stateField as Field).get(null) as Array<Any?>?
        }
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // This counter update happens only when a stored array exists; it changes later branch
            // choices, not the value returned here.
            val next = flowStateB + 105
            flowStateA = next % 128
            val expiry = (stored[1] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > timestamp) {
                val created = arrayOf<Any?>(IntArray(1), longArrayOf((stored[1] as LongArray)[0]))
                // The identity hash ties this seed to the object, so two instances usually produce
                // different seeds on the stored path.
                val identity = System.identityHashCode(this)
                var seed = -2784797 + ((0xc9c02699.toInt() or identity).inv() or 0xfcada1a2.toInt()) * -964 +
                    ((identity.inv() or 0xc9c02699.toInt()).inv() or 0x342d8122) * -964 + 1608311361
                seed = (seed shl 13) xor seed
                seed = seed xor (seed ushr 17)
                (created[0] as IntArray)[0] = seed xor (seed shl 5)
                state = created
            }
        }
        if (state == null) {
            // The fallback class name is decoded with rotation, offset and length arguments and no
            // reversal; the method name length comes from data[86] and its start index from
            // data[189].
            state = try {
                val rotation = 44 - (ViewConfiguration.getPressedStateDuration() shr 16)
                val offset = 239 - Process.getGidForName("")
                val length = 48 - ExpandableListView.getPackedPositionChild(0L)
                val className = arrayOfNulls<Any>(1)
                decodeChars(rotation, offset, length, "", false, className)
                val owner = Class.forName((className[0] as String).intern())
                val data = classNameData!!
                val start = data[189].toInt()
                val shift = (-data[13]).toByte()
                val size = data[86]
                val methodName = arrayOfNulls<Any>(1)
                decodeMethodName(start, shift.toInt(), size.toShort(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 1608311361) as Array<Any?>
            } catch (t: Throwable) {
                val cause = t.cause
                if (cause != null) {
                    throw cause
                }
                throw t
            }
            // The new array's own expiry becomes the base for the increment that follows.
            timestamp = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = timestamp + 4998L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val slot = (Process.myPid() shr 22) + 19
            val tag = TextUtils.getCapsMode("", 0, 0).toChar()
            val offset = 995 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            targetField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // The refresh above has no influence on the returned value; locale is returned exactly as
        // constructed.
        return locale
    }

    /**
     * Returns defaultLocale after a refresh seeded from the identity hash, with fallback argument
     * 1066724635 and an expiry increment of 4947.
     */
    fun getDefaultLocale(): String {
        val step = flowStateA + 121
        flowStateB = step % 128
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val slot = View.MeasureSpec.getMode(0) + 19
            val tag = (TextUtils.indexOf("", '0', 0) + 1).toChar()
            val offset = 995 - TextUtils.getTrimmedLength("")
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            stateField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val next = flowStateB + 119
            flowStateA = next % 128
            val expiry: Long
            // The parity of next selects both the expiry source and the MethodTable entry that
            // supplies the timestamp. The even branch matches the read used elsewhere in this
            // class.
            if (next % 2 != 0) {
                expiry = (stored[0] as LongArray)[0]
                timestamp = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (stored[1] as LongArray)[0]
                timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > timestamp) {
                val created = arrayOf<Any?>(IntArray(1), longArrayOf((stored[1] as LongArray)[0]))
                // Both the identity hash and its complement are mixed with fixed masks before the
                // xorshift steps.
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                var seed = 1608848575 + ((inverted or 0x356fb77f).inv() or 0x4228044) * 220 +
                    ((inverted or 0x15228545).inv() or 0x246fb27e) * -440 + (identity or 0x356fb77f) * 220 +
                    1066724635
                seed = (seed shl 13) xor seed
                seed = seed xor (seed ushr 17)
                (created[0] as IntArray)[0] = seed xor (seed shl 5)
                state = created
            }
        }
        if (state == null) {
            // This counter update is made only on the fallback path, before the reflective call;
            // another update follows after it succeeds.
            val next = flowStateB + 91
            flowStateA = next % 128
            state = try {
                val data = classNameData!!
                val start = data[189].toInt()
                val shift = data[37]
                val className = arrayOfNulls<Any>(1)
                // The class name length is data[37] OR 0x25, narrowed to a byte. Because
                // decodeMethodName writes length + 1 characters, the output length follows that
                // table byte.
                decodeMethodName(start, shift.toInt(), (shift.toInt() or 0x25).toByte().toShort(), className)
                val owner = Class.forName(className[0] as String)
                val methodStart = data[189].toInt()
                val methodShift = data[86]
                val methodName = arrayOfNulls<Any>(1)
                decodeMethodName(methodStart, methodShift.toInt(), methodShift.toShort(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 1066724635) as Array<Any?>
            } catch (t: Throwable) {
                val cause = t.cause
                if (cause != null) {
                    throw cause
                }
                throw t
            }
            // The returned array's expiry is the base for the 4947 increment below.
            timestamp = (state[1] as LongArray)[0]
            val after = flowStateA + 31
            flowStateB = after % 128
        }
        (state[1] as LongArray)[0] = timestamp + 4947L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val slot = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 19
            val tag = Gravity.getAbsoluteGravity(0, 0).toChar()
            val offset = TextUtils.lastIndexOf("", '0') + 996
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            targetField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // As with getLocale, the returned value is the constructor argument, unchanged by the
        // refresh.
        return defaultLocale
    }

    /**
     * Returns the part of locale after the first delimiter, or an empty string. The refresh is
     * seeded from the identity hash and the expiry increment is 4946.
     */
    fun getCountryId(): String {
        // The id starts empty and stays empty unless the split below completes.
        var countryId = ""
        val step = flowStateB + 123
        flowStateA = step % 128
        if (step % 2 != 0) {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val slot = 19 - (ViewConfiguration.getPressedStateDuration() shr 16)
                val tag = (AudioTrack.getMaxVolume().compareTo(0.0f) - 1).toChar()
                val offset = KeyEvent.getModifierMetaStateMask().toByte() + 996
                val name = arrayOfNulls<Any>(1)
                decodeBytes(0, 0, 0, name)
                stateField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
            }
            (stateField as Field).get(null)
            throw NullPointerException()
        }
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val slot = 20 - SystemClock.uptimeMillis().compareTo(0L)
            val tag = PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar()
            val offset = Gravity.getAbsoluteGravity(0, 0) + 995
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            stateField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        // On this path the flow counters were updated above, and flowStateA's parity decided
        // whether this point is reached at all.
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val next = flowStateA + 117
            flowStateB = next % 128
            val expiry = (stored[1] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > timestamp) {
                val created = arrayOf<Any?>(IntArray(1), longArrayOf((stored[1] as LongArray)[0]))
                // The identity hash and its complement are both mixed into the seed; multiples of
                // 564 and 1128 are combined with wrapping arithmetic.
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                var seed = -1995970657 +
                    ((identity or 0x1ad03fab).inv() or (0xe13e07e7.toInt() or (0xe52fc054.toInt() or inverted).inv())) * -564 +
                    (0xfbfe3fef.toInt() or identity).inv() * 1128 +
                    ((0xe13e07e7.toInt() or inverted).inv() or 0xe12e0044.toInt()) * 564 - 2086630888
                seed = (seed shl 13) xor seed
                seed = seed xor (seed ushr 17)
                (created[0] as IntArray)[0] = seed xor (seed shl 5)
                state = created
            }
        }
        if (state == null) {
            state = try {
                // The start index is classNameSeed + 5 narrowed to Short. The companion init sets
                // classNameSeed to 33, so the start is 38 and decodeMethodName begins at index 42.
                val start = (classNameSeed + 5).toShort()
                val data = classNameData!!
                val shift = data[37]
                val size = data[301]
                val className = arrayOfNulls<Any>(1)
                decodeMethodName(start.toInt(), shift.toInt(), size.toShort(), className)
                val owner = Class.forName(className[0] as String)
                val methodShift = data[5]
                val methodSize = data[86]
                val methodName = arrayOfNulls<Any>(1)
                // The method name uses a fixed start of 91, with data[5] as the seed and data[86]
                // as the length.
                decodeMethodName(91, methodShift.toInt(), methodSize.toShort(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -2086630888) as Array<Any?>
            } catch (t: Throwable) {
                val cause = t.cause
                if (cause != null) {
                    throw cause
                }
                throw t
            }
            timestamp = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = timestamp + 4946L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val slot = 19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val tag = (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar()
            val offset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 995
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            targetField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        (targetField as Field).set(null, state)
        try {
            // Only locale is split; defaultLocale plays no part in the id.
            val text: CharSequence = locale
            // Array size derived from the runtime seed.
            val t1 = (state[0] as IntArray)[0]
            val t2 = t1 * t1 - (-(484652214 * t1)).inv() - 1
            val t3 = -(t1 * 1803828424)
            val t4 = (t2 xor t3) + ((t3 and t2) shl 1) - 1720902015
            val t5 = t4 - ((((t4 shr 28) - 31) / 16 + 1)).inv() - 1
            val t6 = t4 shr 21
            val t7 = ((t6 xor 0xfffff001.toInt()) + ((t6 and 0xffe.inv()) shl 1)) / 2048
            val t8 = -(t5 xor ((t7 and 1) + (t7 or 1)))
            val t9 = (t8 and 2) + (t8 or 2)
            val t10 = t9 shr 18
            val t11 = (((t10 or 0xffff8001.toInt()) shl 1) - (t10 xor 0xffff8001.toInt())) / 16384
            // The size must come out non-negative, or arrayOfNulls throws
            // NegativeArraySizeException; a zero divisor throws ArithmeticException. Both are
            // caught below, leaving the id empty.
            val delimiters = arrayOfNulls<String>(1704 / (((-(((t11 or 1) shl 1) - (t11 xor 1) + 1)) and t9) * 852))
            val rotation = 1 - TypedValue.complexToFloat(0).compareTo(0.0f)
            val offset = TextUtils.getCapsMode("", 0, 0) + 238
            val length = 1 - TypedValue.complexToFloat(0).compareTo(0.0f)
            val delimiter = arrayOfNulls<Any>(1)
            decodeChars(rotation, offset, length, "", false, delimiter)
            // intern returns the canonical instance of the decoded delimiter; the value passed to
            // split is unchanged.
            delimiters[0] = (delimiter[0] as String).intern()
            // Takes part 1. For a tag shaped A, delimiter, B the result is B, and for A, B, C it
            // is still B, because split keeps every part and only the second is used.
            countryId = text.split(*(delimiters as Array<String>)).toTypedArray()[1]
        } catch (e: Exception) {
            // A locale without a country part yields an empty id.
        }
        // Returned after the state write-back, so even an empty id leaves the shared array
        // refreshed.
        return countryId
    }

    /**
     * Returns the part of locale before the first delimiter, or an empty string if anything fails.
     * The refresh is seeded from the identity hash, the fallback argument is -98764278, and the
     * expiry increment is 4968.
     */
    fun getLanguageId(): String {
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val slot = 19 - Gravity.getAbsoluteGravity(0, 0)
            val tag = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
            val offset = (ViewConfiguration.getPressedStateDuration() shr 16) + 995
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            stateField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > timestamp) {
                val created = arrayOf<Any?>(IntArray(1), longArrayOf((stored[1] as LongArray)[0]))
                val identity = System.identityHashCode(this)
                // The complemented identity hash is combined with fixed masks, and the products
                // use 756 with opposite signs.
                var seed = -1682939001 + ((0xff6dffbf.toInt() or identity).inv() or 0x3a243804) * -756 +
                    (identity.inv() or 0xff6dffbf.toInt()) * 756 - 98764278
                seed = (seed shl 13) xor seed
                seed = seed xor (seed ushr 17)
                (created[0] as IntArray)[0] = seed xor (seed shl 5)
                state = created
                // On this method's stored path the counter update comes after the new array is
                // built, not before the check.
                val next = flowStateB + 53
                flowStateA = next % 128
            }
        }
        if (state == null) {
            val next = flowStateA + 21
            flowStateB = next % 128
            state = try {
                val data = classNameData!!
                val shift = data[37]
                val size = (-data[90]).toByte()
                val className = arrayOfNulls<Any>(1)
                // Both the class name and the method name use fixed start indices, 91 and 143,
                // instead of table-derived ones.
                decodeMethodName(91, shift.toInt(), size.toShort(), className)
                val owner = Class.forName(className[0] as String)
                val methodShift = data[76]
                val methodSize = data[86]
                val methodName = arrayOfNulls<Any>(1)
                decodeMethodName(143, methodShift.toInt(), methodSize.toShort(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -98764278) as Array<Any?>
            } catch (t: Throwable) {
                val cause = t.cause
                if (cause != null) {
                    throw cause
                }
                throw t
            }
            timestamp = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = timestamp + 4968L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val slot = 18 - TextUtils.indexOf("", '0')
            val tag = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val offset = 995 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            targetField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        (targetField as Field).set(null, state)
        try {
            // Only locale is split here, just as in getCountryId.
            val text: CharSequence = locale
            val rotation = AudioTrack.getMaxVolume().compareTo(0.0f)
            val offset = 238 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val length = -TextUtils.lastIndexOf("", '0')
            val delimiters = arrayOfNulls<String>(1)
            val delimiter = arrayOfNulls<Any>(1)
            decodeChars(rotation, offset, length, "", false, delimiter)
            delimiters[0] = (delimiter[0] as String).intern()
            // Split limit derived from the runtime seed.
            val t1 = (state[0] as IntArray)[0]
            val t2 = t1 * t1 - (-(117045899 * t1)).inv() - 1
            val t3 = -(t1 * -946258687)
            val t4 = ((t2 or t3) shl 1) - (t3 xor t2)
            val t5 = ((t4 or 0x89b55d24.toInt()) shl 1) - (0x89b55d24.toInt() xor t4)
            val t6 = t5 shr 15
            val t7 = ((t6 and 0x3fffe.inv()) + (t6 or 0xfffc0001.toInt())) / 131072
            val t8 = (t7 and 1) + (t7 or 1)
            val t9 = t5 shr 18
            val t10 = (((t9 or 0xffff8001.toInt()) shl 1) - (t9 xor 0xffff8001.toInt())) / 16384
            val t11 = -(((t10 and 1) + (t10 or 1)) xor ((t5 xor t8) + ((t8 and t5) shl 1)))
            val t12 = (t11 and 1) + (t11 or 1)
            val t13 = t12 shr 15
            val t14 = (((t13 or 0xfffc0001.toInt()) shl 1) - (t13 xor 0xfffc0001.toInt())) / 131072
            val t15 = (t14 xor 1) + ((t14 and 1) shl 1)
            // Part 0 always exists, because split returns at least one element; a tag with no
            // delimiter comes back whole.
            return text.split(
                *(delimiters as Array<String>),
                ignoreCase = false,
                limit = 0 / (((-(((t15 or 1) shl 1) - (t15 xor 1))) and t12) * 1198)
            ).toTypedArray()[0]
        } catch (e: Exception) {
            // Any failure while decoding the delimiter or computing the limit yields an empty
            // string instead of propagating.
            return ""
        }
    }

    /**
     * The destructuring counterpart of getLocale returns the same value through its own refresh.
     * The seed comes from the low 32 bits of elapsedRealtime, the fallback argument is 1337665122,
     * and the increment is 4998.
     */
    operator fun component1(): String {
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val slot = TextUtils.indexOf("", "", 0) + 19
            val tag = (Process.myPid() shr 22).toChar()
            val offset = TextUtils.lastIndexOf("", '0', 0, 0) + 996
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            stateField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > timestamp) {
                val created = arrayOf<Any?>(IntArray(1), longArrayOf((stored[1] as LongArray)[0]))
                // Because this seed depends on the clock rather than the object, two calls moments
                // apart usually store different seeds.
                val realtime = SystemClock.elapsedRealtime().toInt()
                val inverted = realtime.inv()
                var seed = ((0xc8b1bc7c.toInt() or inverted).inv() or (realtime or 0x243f440).inv()) * 959 - 2014097531 +
                    ((realtime or 0xc8b1bc7c.toInt()).inv() or (inverted or 0x243f440).inv()) * 959 + 1337665122
                seed = (seed shl 13) xor seed
                seed = seed xor (seed ushr 17)
                (created[0] as IntArray)[0] = seed xor (seed shl 5)
                state = created
            }
        }
        if (state == null) {
            // Both updates start from the same saved value of flowStateB, so only the second,
            // (flowStateB + 45) % 128, remains in flowStateA.
            val counter = flowStateB
            val first = counter + 113
            flowStateA = first % 128
            val second = counter + 45
            flowStateA = second % 128
            state = try {
                val data = classNameData!!
                val shift = data[37]
                val className = arrayOfNulls<Any>(1)
                // The class name starts at fixed index 143, and its length is data[37] OR 0x31,
                // narrowed to a byte.
                decodeMethodName(143, shift.toInt(), (shift.toInt() or 0x31).toByte().toShort(), className)
                val owner = Class.forName(className[0] as String)
                val start = data[189].toInt()
                val methodShift = (-data[13]).toByte()
                val methodSize = data[86]
                val methodName = arrayOfNulls<Any>(1)
                decodeMethodName(start, methodShift.toInt(), methodSize.toShort(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 1337665122) as Array<Any?>
            } catch (t: Throwable) {
                val cause = t.cause
                if (cause != null) {
                    throw cause
                }
                throw t
            }
            timestamp = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = timestamp + 4998L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val slot = 18 - TextUtils.lastIndexOf("", '0', 0, 0)
            val tag = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
            val offset = View.resolveSizeAndState(0, 0, 0) + 995
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            targetField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // Returns the same field as getLocale, so destructuring and the getter always agree.
        return locale
    }

    /**
     * The destructuring counterpart of getDefaultLocale, with its own refresh. The seed comes from
     * the identity hash, the fallback argument is 1144591488, and the increment is 4964.
     */
    operator fun component2(): String {
        val step = flowStateB + 69
        flowStateA = step % 128
        if (step % 2 != 0) {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val slot = 19 - Color.argb(0, 0, 0, 0)
                val tag = TextUtils.indexOf("", "", 0, 0).toChar()
                val offset = 995 - TextUtils.indexOf("", "", 0)
                val name = arrayOfNulls<Any>(1)
                decodeBytes(0, 0, 0, name)
                stateField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
            }
            (stateField as Field).get(null)
            throw NullPointerException()
        }
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val slot = 19 - Color.alpha(0)
            val tag = (TextUtils.indexOf("", '0', 0) + 1).toChar()
            val offset = 994 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            stateField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val next = flowStateA + 119
            flowStateB = next % 128
            val expiry: Long
            if (next % 2 == 0) {
                expiry = (stored[1] as LongArray)[1]
                timestamp = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (stored[1] as LongArray)[0]
                timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > timestamp) {
                val created = arrayOf<Any?>(IntArray(1), longArrayOf((stored[1] as LongArray)[0]))
                // The identity hash and its complement are masked, and the products use plus and
                // minus 272.
                val identity = System.identityHashCode(this)
                var seed = 546986579 +
                    ((0xff6767fb.toInt() or identity.inv()).inv() or (0x38f99fbf or identity).inv()) * -272 +
                    ((0xc70667d1.toInt() or identity).inv() or 0x3861002a) * -272 +
                    ((identity or 0x38f9982e).inv() or 0x989f95) * 272 + 1144591488
                seed = (seed shl 13) xor seed
                seed = seed xor (seed ushr 17)
                (created[0] as IntArray)[0] = seed xor (seed shl 5)
                state = created
                val after = flowStateA + 27
                flowStateB = after % 128
            }
        }
        if (state == null) {
            state = try {
                val data = classNameData!!
                val shift = data[37]
                val className = arrayOfNulls<Any>(1)
                // The class name starts at fixed index 194, with a length of data[37] OR 0x31
                // narrowed to a byte.
                decodeMethodName(194, shift.toInt(), (shift.toInt() or 0x31).toByte().toShort(), className)
                val owner = Class.forName(className[0] as String)
                val methodShift = data[5]
                val methodSize = data[86]
                val methodName = arrayOfNulls<Any>(1)
                decodeMethodName(91, methodShift.toInt(), methodSize.toShort(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 1144591488) as Array<Any?>
            } catch (t: Throwable) {
                val cause = t.cause
                if (cause != null) {
                    throw cause
                }
                throw t
            }
            timestamp = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = timestamp + 4964L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val slot = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 19
            val tag = (MotionEvent.axisFromString("") + 1).toChar()
            val offset = Color.red(0) + 995
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            targetField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // The value is captured before the last counter update, which cannot change what is
        // returned.
        val value = defaultLocale
        val next = flowStateB + 3
        flowStateA = next % 128
        return value
    }

    /**
     * Refreshes the shared state, then builds a new instance from the two arguments; the
     * receiver's own fields are not used at all. The seed comes from the process start time, the
     * fallback argument is -750094572, and the increment is 4923.
     */
    fun copy(locale: String, defaultLocale: String): SupportedLocale {
        val step = flowStateB + 117
        flowStateA = step % 128
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val slot = 19 - (Process.myTid() shr 22)
            val tag = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            val offset = Process.getGidForName("") + 996
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            stateField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val next = flowStateB + 97
            flowStateA = next % 128
            val expiry: Long
            // Both branches read the same expiry. They differ only in invoking methods[0] with one
            // null vararg argument or with none.
            if (next % 2 != 0) {
                expiry = (stored[1] as LongArray)[0]
                timestamp = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (stored[1] as LongArray)[0]
                timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > timestamp) {
                val created = arrayOf<Any?>(IntArray(1), longArrayOf((stored[1] as LongArray)[0]))
                // Process.getStartElapsedRealtime is fixed for the life of the process, so every
                // call in one process feeds the same input into the seed.
                val started = Process.getStartElapsedRealtime().toInt()
                var seed = -792286856 + ((started or 0x333ec0ae).inv() or 0xc8800840.toInt()) * 305 +
                    ((started.inv() or 0x333ec0ae).inv() or 0xf9ac88ea.toInt()) * 305 - 750094572
                seed = (seed shl 13) xor seed
                seed = seed xor (seed ushr 17)
                (created[0] as IntArray)[0] = seed xor (seed shl 5)
                state = created
            }
        }
        if (state == null) {
            state = try {
                // The start is classNameSeed OR 0xd4. With classNameSeed at 33, that is 0x21 |
                // 0xD4 = 245.
                val start = (classNameSeed or 0xd4).toShort()
                val data = classNameData!!
                val shift = data[37]
                val size = (-data[29]).toByte()
                val className = arrayOfNulls<Any>(1)
                decodeMethodName(start.toInt(), shift.toInt(), size.toShort(), className)
                val owner = Class.forName(className[0] as String)
                val methodShift = data[5]
                val methodSize = data[86]
                val methodName = arrayOfNulls<Any>(1)
                decodeMethodName(91, methodShift.toInt(), methodSize.toShort(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -750094572) as Array<Any?>
            } catch (t: Throwable) {
                val cause = t.cause
                if (cause != null) {
                    throw cause
                }
                throw t
            }
            timestamp = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = timestamp + 4923L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val slot = ViewConfiguration.getScrollFriction().compareTo(0.0f) + 18
            val tag = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
            val offset = TextUtils.indexOf("", '0') + 996
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            targetField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // The constructor runs its own refresh too, so a single copy call writes the shared array
        // twice.
        return SupportedLocale(locale, defaultLocale)
    }

    /**
     * Builds the text from locale followed by defaultLocale after a refresh. The seed comes from a
     * random number, the fallback argument is -24174082, and the increment is 4874.
     */
    override fun toString(): String {
        val step = flowStateA + 47
        flowStateB = step % 128
        if (step % 2 == 0) {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val slot = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 18
                val tag = (Process.getElapsedCpuTime().compareTo(0L) - 1).toChar()
                val offset = TextUtils.indexOf("", '0', 0, 0) + 996
                val name = arrayOfNulls<Any>(1)
                decodeBytes(0, 0, 0, name)
                stateField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
            }
            (stateField as Field).get(null)
            throw NullPointerException()
        }
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val slot = 19 - (ViewConfiguration.getTouchSlop() shr 8)
            val tag = View.combineMeasuredStates(0, 0).toChar()
            val offset = Process.getElapsedCpuTime().compareTo(0L) + 994
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            stateField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > timestamp) {
                val created = arrayOf<Any?>(IntArray(1), longArrayOf((stored[1] as LongArray)[0]))
                // nextInt(448968058) returns a value from 0 to 448968057, so the seed is drawn
                // fresh on each call rather than tied to this object or to the clock.
                val random = Random().nextInt(448968058)
                var seed = 810771763 +
                    ((0xfb3bbffb.toInt() or random.inv()).inv() or (0x34cdf7bf or random).inv()) * -272 +
                    ((0xfb3b3dea.toInt() or random).inv() or 0x8211) * -272 +
                    ((random or 0x4c4c215).inv() or 0x34cd75ae) * 272 - 24174082
                seed = (seed shl 13) xor seed
                seed = seed xor (seed ushr 17)
                (created[0] as IntArray)[0] = seed xor (seed shl 5)
                state = created
                val next = flowStateB + 47
                flowStateA = next % 128
            }
        }
        if (state == null) {
            val next = flowStateA + 115
            flowStateB = next % 128
            state = try {
                val rotation = 11 - View.MeasureSpec.getMode(0)
                val offset = 240 - View.getDefaultSize(0, 0)
                val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 69
                val className = arrayOfNulls<Any>(1)
                // The class name is decoded with reversal on, so the rotated characters are also
                // read back to front.
                decodeChars(rotation, offset, length, "", true, className)
                val owner = Class.forName((className[0] as String).intern())
                val data = classNameData!!
                val start = data[189].toInt()
                val shift = data[86]
                val methodName = arrayOfNulls<Any>(1)
                decodeMethodName(start, shift.toInt(), shift.toShort(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -24174082) as Array<Any?>
            } catch (t: Throwable) {
                val cause = t.cause
                if (cause != null) {
                    throw cause
                }
                throw t
            }
            timestamp = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = timestamp + 4874L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val slot = 18 - ExpandableListView.getPackedPositionChild(0L)
            val tag = View.MeasureSpec.getMode(0).toChar()
            val offset = 995 - Color.blue(0)
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            targetField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // Field order is fixed: locale comes first and defaultLocale second, each placed between
        // literal pieces.
        return "" + locale + "" + defaultLocale + ""
    }

    /**
     * Combines the two field hashes after a refresh seeded from the identity hash, with fallback
     * argument 461336117 and an expiry increment of 5003.
     */
    override fun hashCode(): Int {
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val slot = 18 - TextUtils.indexOf("", '0', 0, 0)
            val tag = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
            val offset = 995 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            stateField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > timestamp) {
                val created = arrayOf<Any?>(IntArray(1), longArrayOf((stored[1] as LongArray)[0]))
                // Four masked terms of the identity hash and its complement, each scaled by 920,
                // are summed with wrapping before the xorshift steps.
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                var seed = 1410978555 +
                    ((0xfddbf7fb.toInt() or identity).inv() or (inverted or 0xcef5daf4.toInt()).inv()) * 920 +
                    (0x2240804 or (0xf99bf54b.toInt() or inverted).inv()) * 920 +
                    ((identity or 0xcef5daf4.toInt()).inv() or
                        ((0xfddbf7fb.toInt() or inverted).inv() or (0xfbbffd4f.toInt() or identity).inv())) * 920 +
                    461336117
                seed = (seed shl 13) xor seed
                seed = seed xor (seed ushr 17)
                (created[0] as IntArray)[0] = seed xor (seed shl 5)
                state = created
                val next = flowStateB + 71
                flowStateA = next % 128
            }
        }
        if (state == null) {
            val next = flowStateA + 107
            flowStateB = next % 128
            state = try {
                // The fallback class name is decoded without reversal, and the method name uses
                // the negated data[13] as its seed.
                val rotation = 45 - SystemClock.elapsedRealtime().compareTo(0L)
                val offset = 240 - KeyEvent.normalizeMetaState(0)
                val length = ViewConfiguration.getScrollFriction().compareTo(0.0f) + 48
                val className = arrayOfNulls<Any>(1)
                decodeChars(rotation, offset, length, "", false, className)
                val owner = Class.forName((className[0] as String).intern())
                val data = classNameData!!
                val start = data[189].toInt()
                val shift = (-data[13]).toByte()
                val size = data[86]
                val methodName = arrayOfNulls<Any>(1)
                decodeMethodName(start, shift.toInt(), size.toShort(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 461336117) as Array<Any?>
            } catch (t: Throwable) {
                val cause = t.cause
                if (cause != null) {
                    throw cause
                }
                throw t
            }
            timestamp = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = timestamp + 5003L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val slot = 19 - (Process.myPid() shr 22)
            val tag = View.resolveSize(0, 0).toChar()
            val offset = (ViewConfiguration.getTouchSlop() shr 8) + 995
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            targetField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // The result is the locale hash times a seed-derived multiplier, plus the defaultLocale
        // hash. With hashes 10 and 3 and multiplier m it is 10*m + 3, wrapping on Int overflow.
        val hashCode = locale.hashCode()
        // Multiplier derived from the runtime seed.
        val t1 = (state[0] as IntArray)[0]
        val t2 = t1 * t1 - (-(1591666914 * t1)).inv() - 1 - (-(t1 * 1243183292)).inv() - 1
        val t3 = (t2 and 0x29d64761) + (0x29d64761 or t2)
        val t4 = t3 shr 27
        val t5 = (((t4 or 0xffffffc1.toInt()) shl 1) - (t4 xor 0xffffffc1.toInt())) / 32
        val t6 = ((t5 or 1) shl 1) - (t5 xor 1)
        val t7 = t3 shr 29
        val t8 = (((t7 or 0xfffffff1.toInt()) shl 1) - (t7 xor 0xfffffff1.toInt())) / 8
        val t9 = -(((t8 and 1) + (t8 or 1)) xor ((t3 and t6) + (t6 or t3)))
        val t10 = (t9 and 1) + (t9 or 1)
        val t11 = t10 shr 29
        val t12 = ((t11 xor 0xfffffff1.toInt()) + ((t11 and 0xe.inv()) shl 1)) / 8
        // Nothing in hashCode catches exceptions, so a zero divisor in the multiplier would throw
        // ArithmeticException to the caller.
        return hashCode * (59520 / (((-((t12 and 1) + (t12 or 1) + 1)) and t10) * 1920)) + defaultLocale.hashCode()
    }

    /**
     * Compares two instances by both fields after a refresh seeded from the identity hash, with
     * fallback argument -1819285938 and an expiry increment of 4874.
     */
    override fun equals(other: Any?): Boolean {
        val step = flowStateA + 83
        flowStateB = step % 128
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val slot = 20 - SystemClock.uptimeMillis().compareTo(0L)
            val tag = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
            val offset = 994 - TextUtils.lastIndexOf("", '0', 0, 0)
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            stateField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > timestamp) {
                val created = arrayOf<Any?>(IntArray(1), longArrayOf((stored[1] as LongArray)[0]))
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                // masked is shared by two of the seed terms, so it is computed once.
                val masked = (identity or 0x395aa132).inv()
                var seed = 711237819 +
                    ((identity or 0x379691).inv() or (0xffed7fef.toInt() or inverted).inv()) * 520 +
                    ((0xffc8696e.toInt() or inverted).inv() or masked) * -1040 +
                    ((0xc6a55ecd.toInt() or inverted).inv() or 0x251681 or masked) * 520 - 1819285938
                seed = (seed shl 13) xor seed
                seed = seed xor (seed ushr 17)
                (created[0] as IntArray)[0] = seed xor (seed shl 5)
                state = created
            }
        }
        if (state == null) {
            val next = flowStateA + 109
            flowStateB = next % 128
            state = try {
                val data = classNameData!!
                val start = data[189].toInt()
                val shift = data[37]
                val className = arrayOfNulls<Any>(1)
                // Decoding matches getDefaultLocale's fallback: the same start, and a length of
                // data[37] OR 0x25.
                decodeMethodName(start, shift.toInt(), (shift.toInt() or 0x25).toByte().toShort(), className)
                val owner = Class.forName(className[0] as String)
                val methodStart = data[189].toInt()
                val methodShift = data[86]
                val methodName = arrayOfNulls<Any>(1)
                decodeMethodName(methodStart, methodShift.toInt(), methodShift.toShort(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -1819285938) as Array<Any?>
            } catch (t: Throwable) {
                val cause = t.cause
                if (cause != null) {
                    throw cause
                }
                throw t
            }
            timestamp = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = timestamp + 4874L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val slot = 18 - TextUtils.indexOf("", '0', 0, 0)
            val tag = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
            val offset = 994 - TextUtils.lastIndexOf("", '0')
            val name = arrayOfNulls<Any>(1)
            decodeBytes(0, 0, 0, name)
            targetField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // For the same reference, the answer is the low bit of a seed-derived quotient rather than
        // a field comparison.
        if (this === other) {
            val next = flowStateB + 79
            flowStateA = next % 128
            // Result derived from the runtime seed.
            val t1 = (state[0] as IntArray)[0]
            val t2 = t1 * t1
            val t3 = -(1711306060 * t1)
            val t4 = (t2 xor t3) + ((t2 and t3) shl 1) - (-(t1 * 1071527222)).inv() - 1
            val t5 = (t4 xor 0xefc23a81.toInt()) + ((0xefc23a81.toInt() and t4) shl 1)
            val t6 = ((t5 shr 29) - 15) / 8 + 1
            val t7 = t5 shr 22
            val t8 = -(((t5 and t6) + (t6 or t5)) xor (((t7 and 0x7fe.inv()) + (t7 or 0xfffff801.toInt())) / 1024 + 1)) + 7
            val t9 = t8 shr 22
            val t10 = ((t9 and 0x7fe.inv()) + (t9 or 0xfffff801.toInt())) / 1024
            return ((13636 / ((t8 and -((t10 and 1) + (t10 or 1) + 1)) * 1948)) and 1) != 0
        }
        // Any object that is not a SupportedLocale, including null, is unequal; the refresh has
        // already run at this point.
        if (other !is SupportedLocale) {
            return false
        }
        // Locales are compared first. A mismatch returns false without reading defaultLocale and
        // only advances the flow counter.
        if (locale != other.locale) {
            val next = flowStateA + 63
            flowStateB = next % 128
            return false
        }
        // Distinct instances are equal only when both fields match by String content.
        return defaultLocale == other.defaultLocale
    }

    companion object {

        /**
         * Byte table read by decodeBytes; it is set once by initFieldNameData from the companion
         * init.
         */
        private var fieldNameData: ByteArray? = null
        private var fieldNameSeed = 0
        /**
         * Byte table read by decodeString; it is assigned first in the companion init.
         */
        private var methodNameData: ByteArray? = null
        /**
         * Byte table read by decodeMethodName and indexed directly by the instance members, for
         * example data[189] and data[86]. The companion init sets it before any instance code can
         * run.
         */
        private var classNameData: ByteArray? = null
        /**
         * Feeds the start indices in getCountryId (plus 5) and copy (OR 0xd4). It is zeroed and
         * then set to 33 during companion init.
         */
        private var classNameSeed = 0
        private var methodNameSeed = 0
        /**
         * decodeChars checks the parity of decodeCounterA + 33 on entry and stores each remainder
         * into decodeCounterB.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 0
        /**
         * These flow counters are shared by all instances. Their parity selects branches in
         * several members, and each update replaces one counter with (other + constant) % 128.
         */
        private var flowStateA = 0
        private var flowStateB = 0
        /**
         * Passed as the second int to the mixer method for every character that decodeChars
         * produces.
         */
        private var cipherKey = 0

        /**
         * Runs once at class initialization, before any instance member can reach the decoders.
         * classNameSeed is zeroed first and then set to 33 by initClassNameData; cipherKey is
         * assigned last.
         */
        init {
            classNameSeed = 0
            initMethodNameData()
            decodeCounterA = 0
            decodeCounterB = 1
            initClassNameData()
            initFieldNameData()
            flowStateA = 0
            flowStateB = 1
            cipherKey = -1547488883
        }

        /**
         * Supplies defaults for copy. A set mask bit keeps the receiver's value for that
         * parameter, and a clear bit takes the matching argument, which must then be non-null. The
         * refresh here is seeded from uptime, with fallback argument -1746920848 and increment
         * 4999.
         */
        @JvmStatic
        fun `copy$default`(
            locale: SupportedLocale,
            newLocale: String?,
            newDefaultLocale: String?,
            mask: Int,
            ignored: Any?
        ): SupportedLocale {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val slot = Process.getElapsedCpuTime().compareTo(0L) + 18
                val tag = Color.red(0).toChar()
                val offset = TextUtils.indexOf("", '0', 0, 0) + 996
                val name = arrayOfNulls<Any>(1)
                decodeBytes(0, 0, 0, name)
                stateField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
            }
            val stored = (stateField as Field).get(null) as Array<Any?>?
            var timestamp = 0L
            var state: Array<Any?>? = null
            if (stored != null) {
                val expiry = (stored[1] as LongArray)[0]
                timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > timestamp) {
                    val created = arrayOf<Any?>(IntArray(1), longArrayOf((stored[1] as LongArray)[0]))
                    // Uses the low 32 bits of uptimeMillis, so the seed reflects call time rather
                    // than the receiver.
                    val uptime = SystemClock.uptimeMillis().toInt()
                    var seed = 2009281363 +
                        ((0xc5bfc7bb.toInt() or uptime.inv()).inv() or (0xff51ff7f.toInt() or uptime).inv()) * -272 +
                        ((0xc0bf4589.toInt() or uptime).inv() or 0x5008232) * -272 +
                        ((uptime or 0x3f40ba76).inv() or 0xfa517d4d.toInt()) * 272 - 1746920848
                    seed = (seed shl 13) xor seed
                    seed = seed xor (seed ushr 17)
                    (created[0] as IntArray)[0] = seed xor (seed shl 5)
                    state = created
                    val next = flowStateB + 69
                    flowStateA = next % 128
                }
            }
            if (state == null) {
                val next = flowStateB + 23
                flowStateA = next % 128
                state = try {
                    val data = classNameData!!
                    val shift = data[37]
                    val size = (-data[29]).toByte()
                    val className = arrayOfNulls<Any>(1)
                    // The class name starts at fixed index 300, with the negated data[29] as its
                    // length.
                    decodeMethodName(300, shift.toInt(), size.toShort(), className)
                    val owner = Class.forName(className[0] as String)
                    val start = data[189].toInt()
                    val methodShift = data[86]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(start, methodShift.toInt(), methodShift.toShort(), methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, -1746920848) as Array<Any?>
                } catch (t: Throwable) {
                    val cause = t.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw t
                }
                timestamp = (state[1] as LongArray)[0]
            }
            (state[1] as LongArray)[0] = timestamp + 4999L
            var targetField = ReflectionCache.lookup(-847116261)
            if (targetField == null) {
                val slot = TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 19
                val tag = TextUtils.indexOf("", "").toChar()
                val offset = 995 - TextUtils.getTrimmedLength("")
                val name = arrayOfNulls<Any>(1)
                decodeBytes(0, 0, 0, name)
                targetField = ReflectionCache.resolve(slot, tag, offset, 1764043700, false, name[0] as String, null)
            }
            (targetField as Field).set(null, state)
            // Mask bit derived from the runtime seed.
            val t1 = (state[0] as IntArray)[0]
            val t2 = t1 * t1
            val t3 = -(672741847 * t1)
            val t4 = (t2 xor t3) + ((t2 and t3) shl 1)
            val t5 = -(t1 * -748823749)
            val t6 = (t4 xor t5) + ((t5 and t4) shl 1) - -2032008529
            val t7 = t6 shr 29
            val t8 = ((t7 and 0xe.inv()) + (t7 or 0xfffffff1.toInt())) / 8
            val t9 = ((t8 or 1) shl 1) - (t8 xor 1)
            val t10 = t6 shr 25
            val t11 = (((t10 or 0xffffff01.toInt()) shl 1) - (t10 xor 0xffffff01.toInt())) / 128
            val t12 = -(((t11 and 1) + (t11 or 1)) xor ((t6 and t9) + (t9 or t6)))
            val t13 = (t12 and 5) + (t12 or 5)
            val t14 = t13 shr 28
            val t15 = ((t14 xor 0xffffffe1.toInt()) + ((t14 and 0x1e.inv()) shl 1)) / 16
            val t16 = (t15 and 1) + (t15 or 1)
            val chosenLocale: String
            // The bit tested for locale is computed from the seed and the mask. When it is set,
            // the receiver's locale is kept.
            if ((mask and (1105 / (((-((t16 xor 1) + ((t16 and 1) shl 1))) and t13) * 221))) != 0) {
                chosenLocale = locale.locale
                val next = flowStateA + 57
                flowStateB = next % 128
            } else {
                // When the bit is clear, newLocale must be non-null, otherwise the !! throws
                // NullPointerException.
                chosenLocale = newLocale!!
            }
            val chosenDefault: String
            // The value 2 controls defaultLocale: mask 2 or 3 keeps the receiver's defaultLocale,
            // while mask 0 or 1 takes newDefaultLocale.
            if ((mask and 2) != 0) {
                val next = flowStateB + 3
                flowStateA = next % 128
                chosenDefault = locale.defaultLocale
            } else {
                chosenDefault = newDefaultLocale!!
            }
            // Delegates to copy, which refreshes the shared state again, as does the constructor
            // it calls.
            return locale.copy(chosenLocale, chosenDefault)
        }

        /** Decodes a shifted, rotated and optionally reversed character table into [out]. */
        private fun decodeChars(rotation: Int, offset: Int, length: Int, source: String?, reverse: Boolean, out: Array<Any?>) {
            val check = decodeCounterA + 33
            decodeCounterB = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            // The source is converted once. A null source reaches chars!! on the first pass, so
            // only a length of 0 tolerates it.
            val chars = source?.toCharArray()
            // The cursor carries the index, the current character and the rotation between the
            // loop, the advance method and the rotation step.
            val cursor = CursorState()
            var decoded = CharArray(length)
            cursor.index = 0
            // The loop relies on the advance method invoked at the end of each pass to move
            // cursor.index; nothing else in the loop changes it.
            while (cursor.index < length) {
                val step = decodeCounterA + 71
                decodeCounterB = step % 128
                cursor.current = chars!![cursor.index]
                // Each source character is shifted by offset before mixing; a source code of 50
                // with offset 238 gives 288.
                decoded[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val value = decoded[position]
                val key = cipherKey
                // The mixer method, found under key -1174660960, takes the shifted code and
                // cipherKey as two ints and must return a Char.
                val mixed = try {
                    var mixer = ReflectionCache.lookup(-1174660960)
                    if (mixer == null) {
                        val slot = 16 - Gravity.getAbsoluteGravity(0, 0)
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        mixer = ReflectionCache.resolve(
                            slot,
                            (1 - zoomTimeout.compareTo(0L)).toChar(),
                            66 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            492518159,
                            false,
                            "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (mixer as Method).invoke(null, value.code, key) as Char
                } catch (t: Throwable) {
                    val cause = t.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw t
                }
                // The mixed character replaces the shifted one in place, at the position captured
                // before the call.
                decoded[position] = mixed
                try {
                    var advance = ReflectionCache.lookup(-1900052008)
                    if (advance == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val slot = zoomTimeout.compareTo(0L) + 18
                        val tag = (14897 - Drawable.resolveOpacity(0, 0)).toChar()
                        val offsetIndex = 1316 - TextUtils.indexOf("", '0', 0)
                        // The method name comes from decodeString with zero arguments, which
                        // writes one character and reads no table byte.
                        advance = ReflectionCache.resolve(
                            slot, tag, offsetIndex, 706257527, false, decodeString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (t: Throwable) {
                    val cause = t.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw t
                }
            }
            // Rotates left by rotation. For example, with length 5 and rotation 2, abcde becomes
            // cdeab. A rotation larger than length makes arraycopy throw
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, decoded, 0, length - cursor.rotation)
            }
            // Reversal runs after rotation, so cdeab from the example above becomes baedc.
            if (reverse) {
                val step = decodeCounterB + 81
                decodeCounterA = step % 128
                val reversed = CharArray(length)
                cursor.index = 0
                val nextStep = decodeCounterA + 45
                decodeCounterB = nextStep % 128
                while (cursor.index < length) {
                    // Position i takes the character at length - 1 - i; the advance call below
                    // moves the index on.
                    reversed[cursor.index] = decoded[length - cursor.index - 1]
                    try {
                        var advance = ReflectionCache.lookup(-1900052008)
                        if (advance == null) {
                            val slot = Color.rgb(0, 0, 0) + 16777235
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val tag = (14898 - zoomTimeout.compareTo(0L)).toChar()
                            val offsetIndex = 1317 - Gravity.getAbsoluteGravity(0, 0)
                            advance = ReflectionCache.resolve(
                                slot, tag, offsetIndex, 706257527, false, decodeString(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    } catch (t: Throwable) {
                        val cause = t.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw t
                    }
                }
                decoded = reversed
            }
            // The result is returned through out[0], the same single-slot array pattern that all
            // the decoders use.
            out[0] = String(decoded)
        }

        /**
         * Builds a string of 2 * lengthSeed + 1 characters. The first value is 115 - 4 *
         * valueSeed, and each later value adds the next methodNameData byte to the running total.
         */
        private fun decodeString(start: Short, lengthSeed: Short, valueSeed: Byte): String {
            var value = 115 - valueSeed * 4
            val last = lengthSeed * 2
            // The index is incremented before each write, so the first table read uses 4 - 3 *
            // start. For start 0 that is index 4.
            var index = 3 - start * 3
            val data = methodNameData
            // A negative lengthSeed makes this size negative and throws
            // NegativeArraySizeException; a lengthSeed of 0 gives one character and no table read.
            val bytes = ByteArray(last + 1)
            var position = -1
            if (data == null) {
                value = index + last
                position = -1
            }
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte's low 8 bits become one character, so values wrap into the range
                    // 0..255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // The running sum wraps through toByte on the next write; for example, a value of
                // 300 is stored as 44.
                value = data!![index] + value
            }
        }

        /**
         * Builds a string of 1 - 4 * lengthSeed characters, so lengthSeed must be 0 or below; for
         * example, -2 gives 9 characters. The first value is 100 + 3 * valueSeed, and each later
         * value adds the next fieldNameData byte.
         */
        private fun decodeBytes(start: Byte, lengthSeed: Short, valueSeed: Int, out: Array<Any?>) {
            // Reading starts at 2 * start + 4 and advances by one after every addition.
            var index = start * 2 + 4
            val data = fieldNameData
            var value = valueSeed * 3 + 100
            val scaled = lengthSeed * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (data == null) {
                value += last
                index++
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                // The loop stops after writing position last, so exactly bytes.size characters are
                // produced.
                if (position == last) {
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                value += data!![index]
                index++
            }
        }

        /**
         * Builds a string of length + 1 characters. The first value is seed + 97, and each next
         * value is the previous one minus the next classNameData byte minus 1; for example, seed 3
         * starts at 100, and a table byte of 4 then gives 95.
         */
        private fun decodeMethodName(start: Int, seed: Int, length: Short, out: Array<Any?>) {
            var value = seed + 97
            // The index starts at start + 4 and is incremented before each read, so the first byte
            // used is at start + 5.
            var index = start + 4
            val data = classNameData
            val bytes = ByteArray(length + 1)
            var position: Int
            if (data == null) {
                value = value + -index - 1
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                // The output includes position length itself, which is why the buffer holds length
                // + 1 bytes.
                if (position == length.toInt()) {
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                position++
                value = value + -data!![index] - 1
            }
        }

        /**
         * Called once from the companion init; the table must be assigned before the first
         * decodeBytes call.
         */
        private fun initFieldNameData() {
            fieldNameData = byteArrayOf()
            fieldNameSeed = 9
        }

        /**
         * Also sets classNameSeed to 33, which getCountryId and copy later turn into start indices
         * 38 and 245.
         */
        private fun initClassNameData() {
            classNameData = byteArrayOf()
            classNameSeed = 33
        }

        /**
         * Called first in the companion init, before the class and field tables are assigned.
         */
        private fun initMethodNameData() {
            methodNameData = byteArrayOf()
            methodNameSeed = 33
        }
    }
}
