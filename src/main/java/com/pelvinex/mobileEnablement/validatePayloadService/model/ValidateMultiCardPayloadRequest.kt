/*
 * Models a request that carries two strings, an encrypted payload and an SDK type, with getters,
 * component functions, copy, toString, hashCode and equals. On their normal path, the constructor
 * and each public member first run the same guard sequence. The sequence reads a two-slot state
 * array from a static Field found through ReflectionCache. It rebuilds that array with a fresh
 * xorshift seed when its stored stamp is ahead of a MethodTable stamp, and otherwise fetches a new
 * array from a reflectively named static method. It then adds a member-specific increment to the
 * stamp and writes the array back. Lookup names come from the companion's decoders, and companion
 * counters stepped modulo 128 pick some branches.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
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

import com.guard.runtime.CipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Random

class ValidateMultiCardPayloadRequest @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(encPayload: String, sdkType: String) {
    /**
     * Assigned only at the end of init, after the guard state has been written back. getEncPayload
     * and component1 return it as is, and equals compares it by content.
     */
    private val encPayload: String
    /**
     * Assigned last in init. getSdkType and component2 return it unchanged, and hashCode, toString
     * and equals read it after their guard sequence.
     */
    private val sdkType: String

    /**
     * The guard sequence runs before either field is set, so a failure in any reflective step
     * aborts construction rather than leaving a half-built request.
     */
    init {
        // A null lookup result means the Field holding the shared state is not yet available, so
        // resolve is called below with a decoded name and three computed arguments.
        var guardField = ReflectionCache.lookup(-847116261)
        if (guardField == null) {
            // The first three resolve arguments are built from platform calls given zero or empty
            // inputs, plus fixed offsets; they stay beside the decoded name as resolve's inputs.
            val length = (ViewConfiguration.getTouchSlop() shr 8) + 19
            val seed = TextUtils.indexOf("", "", 0, 0).toChar()
            val offset = Drawable.resolveOpacity(0, 0) + 995
            val shift: Byte = 0
            val step: Byte = shift
            val decoded = arrayOfNulls<Any>(1)
            // decodePrimary reports through decoded[0] instead of a return value. With a count of
            // 0 its byte array has length 1, and the loop ends after the first byte without
            // reading any table entry.
            decodePrimary(shift.toInt(), step, step.toInt(), decoded)
            guardField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
        }
        // get(null) reads a static field. Its value is used as a two-slot array: slot 0 an
        // IntArray holding a seed, and slot 1 a LongArray holding a stamp. A null value sends
        // control to the fresh-state fetch further down.
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // The stamp that was recorded the last time any member wrote the shared state.
            val storedStamp = (stored[1] as LongArray)[0]
            // The current stamp comes from the first MethodTable entry, invoked statically with no
            // arguments. It stays in stamp and becomes the base of the update after the branches.
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            // Only a stored stamp strictly greater than the current one takes this branch. An
            // equal or smaller stamp leaves state null and falls through to the fresh fetch.
            if (storedStamp > stamp) {
                // A new array of the same shape is built rather than editing the stored one, so
                // the later set replaces the object held by the field.
                state = arrayOfNulls<Any>(2)
                state[0] = IntArray(1)
                val stamps = LongArray(1)
                state[1] = stamps
                // The copied stamp does not survive: after the branches, slot 1 is overwritten
                // with the current stamp plus this member's increment.
                val previous = (stored[1] as LongArray)[0]
                stamps[0] = previous
                // The thread id, truncated to Int, is the variable input of the mix, so the
                // resulting seed depends on which thread constructs the request.
                val threadId = Thread.currentThread().id.toInt()
                // Bitwise OR, NOT and multiplication with fixed constants fold the thread id into
                // one Int. All of it wraps on overflow, as Kotlin Int arithmetic does.
                val mixed = 1906155467 + ((0xff226a82.toInt() or threadId).inv() or 0x948044) * 336 +
                        (0xc7024880.toInt() or (threadId or 0x38b4a246).inv()) * -168 +
                        ((threadId.inv() or 0x38b4a246).inv() or 0xff226a82.toInt()) * 168 - 1077256339
                // This line and the next two apply one 13/17/5 xorshift step. For example, mixed =
                // 1 gives shifted = 8193, then folded = 8193 because 8193 ushr 17 is 0, and
                // finally 8193 xor 262176 = 270369 as the seed.
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        // Reached when the field held null, or when its stamp was not ahead of the current one.
        if (state == null) {
            // A fresh state array comes from a static method that takes one Int. Its class and
            // method names are decoded from nameBytes, and the argument is a fixed constant that
            // differs per member.
            state = try {
                val args = arrayOf<Any?>(-1077256339)
                // !! would throw NullPointerException if nameBytes were unset; the companion init
                // assigns it during class initialization, which happens before any constructor
                // runs.
                val names = nameBytes!!
                // The offset, shift and length for decodeName are read from fixed positions of
                // nameBytes, some of them negated. The class name and the method name each use
                // their own set.
                val classOffset = names[47].toShort()
                val classShift = names[43]
                val classLength = (-names[13]).toByte()
                val className = arrayOfNulls<Any>(1)
                decodeName(classOffset, classShift, classLength.toInt(), className)
                // Class.forName throws ClassNotFoundException when the decoded name does not match
                // a loadable class. The catch below rethrows it.
                val target = Class.forName(className[0] as String)
                val methodOffset = (-names[51]).toShort()
                val methodShift = names[47]
                val methodLength = (-names[42]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeName(methodOffset, methodShift, methodLength.toInt(), methodName)
                // getMethod finds only public methods. invoke with a null receiver requires a
                // static method, and the result is cast to the same two-slot shape the field
                // holds.
                target.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                // Reflection wraps exceptions from the invoked method in
                // InvocationTargetException. Rethrowing the cause surfaces the original exception,
                // while an error with no cause propagates unchanged.
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // The fetched array's own stamp becomes the base for the increment below.
            stamp = (state[1] as LongArray)[0]
        }
        // Each member adds its own constant here, 4919 for the constructor. For example, a base
        // stamp of 1000 is stored as 5919. The sum is written into whichever array was chosen,
        // just before it goes back to the field.
        val updated = stamp + 4919L
        (state[1] as LongArray)[0] = updated
        // Same id and final resolve constants as the read above, so the updated array is written
        // through the same Field lookup it was read from.
        var storeField = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            val length = (ViewConfiguration.getWindowTouchSlop() shr 8) + 19
            val seed = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
            val offset = 995 - (android.os.Process.myPid() shr 22)
            val shift: Byte = 0
            val step: Byte = shift
            val decoded = arrayOfNulls<Any>(1)
            decodePrimary(shift.toInt(), step, step.toInt(), decoded)
            storeField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // The fields are assigned only after the state write has succeeded.
        this.encPayload = encPayload
        this.sdkType = sdkType
    }

    /**
     * Returns encPayload after the guard sequence, using increment 4929. The stamp left in the
     * shared field therefore depends on which member ran last.
     */
    fun getEncPayload(): String {
        var guardField = ReflectionCache.lookup(-847116261)
        if (guardField == null) {
            val length = View.resolveSizeAndState(0, 0, 0) + 19
            val seed = View.MeasureSpec.getSize(0).toChar()
            val offset = 995 - (ViewConfiguration.getTapTimeout() shr 16)
            val shift: Byte = 0
            val step: Byte = shift
            val decoded = arrayOfNulls<Any>(1)
            decodePrimary(shift.toInt(), step, step.toInt(), decoded)
            guardField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // Computes callParity = (callCounter + 121) % 128. From the initial callCounter of 0,
            // a first call gives 121. This step happens only when stored state exists.
            val counterStep = callCounter + 121
            callParity = counterStep % 128
            val storedStamp = (stored[1] as LongArray)[0]
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (storedStamp > stamp) {
                state = arrayOfNulls<Any>(2)
                state[0] = IntArray(1)
                val stamps = LongArray(1)
                state[1] = stamps
                val previous = (stored[1] as LongArray)[0]
                stamps[0] = previous
                // A new Random draw replaces the thread id as the mix input. nextInt with a
                // positive bound returns a value from 0 up to, but not including, that bound.
                val nextInt = Random().nextInt(1647963308)
                val inverted = nextInt.inv()
                val masked = (nextInt or 0x3569b7c3).inv()
                val mixed = ((0xcb974ffc.toInt() or inverted).inv() or 0x4288000 or masked) * -252 + 1366308803 +
                        (masked or (inverted or 0xcfbfcffc.toInt()).inv()) * 252 - 221204866
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
                // Computes callCounter = (callParity + 115) % 128. For example, 121 + 115 = 236,
                // which becomes 108.
                val nextStep = callParity + 115
                callCounter = nextStep % 128
            }
        }
        // This is the same fetch as in the constructor, but with a different Int argument and
        // different decodeName inputs.
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(-221204866)
                val names = nameBytes!!
                val classOffset = (-names[51]).toShort()
                val classShift = names[43]
                val classLength = names[37]
                val className = arrayOfNulls<Any>(1)
                decodeName(classOffset, classShift, classLength.toInt(), className)
                val target = Class.forName(className[0] as String)
                // nameSeed or 0x23 is the method-name offset. With nameSeed set to 68 by
                // initNames, this is 0x44 or 0x23 = 0x67 = 103.
                val methodOffset = (nameSeed or 0x23).toShort()
                val methodShift = names[5]
                val methodLength = (-names[42]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeName(methodOffset, methodShift, methodLength.toInt(), methodName)
                target.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            stamp = (state[1] as LongArray)[0]
        }
        // 4929 is this member's increment.
        val updated = stamp + 4929L
        (state[1] as LongArray)[0] = updated
        var storeField = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            // The first resolve argument is 18 plus the sign of elapsedRealtime, which is -1, 0 or
            // 1.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val length = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 18
            val seed = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
            val offset = 995 - View.MeasureSpec.getSize(0)
            val shift: Byte = 0
            val step: Byte = shift
            val decoded = arrayOfNulls<Any>(1)
            decodePrimary(shift.toInt(), step, step.toInt(), decoded)
            storeField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // The field is returned only after the state write, so a reflective failure above means no
        // value is returned.
        return encPayload
    }

    /**
     * Returns sdkType after the guard sequence, using increment 4867.
     */
    fun getSdkType(): String {
        var guardField = ReflectionCache.lookup(-847116261)
        if (guardField == null) {
            val length = View.resolveSizeAndState(0, 0, 0) + 19
            val seed = (Color.rgb(0, 0, 0) + 16777216).toChar()
            val offset = 995 - View.getDefaultSize(0, 0)
            val shift: Byte = 0
            val step: Byte = shift
            val decoded = arrayOfNulls<Any>(1)
            decodePrimary(shift.toInt(), step, step.toInt(), decoded)
            guardField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val storedStamp = (stored[1] as LongArray)[0]
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (storedStamp > stamp) {
                state = arrayOfNulls<Any>(2)
                state[0] = IntArray(1)
                val stamps = LongArray(1)
                state[1] = stamps
                val previous = (stored[1] as LongArray)[0]
                stamps[0] = previous
                // The mix input is the bitwise complement of the thread id's low 32 bits.
                val inverted = Thread.currentThread().id.toInt().inv()
                val mixed = 1853788791 + ((inverted or 0x3991f77f).inv() or 0x4044) * -828 +
                        (inverted or 0x3991f77f) * -828 + 269341636
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
                // Computes callCounter = (callParity + 61) % 128, only on the rebuild path.
                val nextStep = callParity + 61
                callCounter = nextStep % 128
            }
        }
        if (state == null) {
            // Only the fresh-fetch path steps callParity here: (callCounter + 19) % 128.
            val counterStep = callCounter + 19
            callParity = counterStep % 128
            state = try {
                val args = arrayOf<Any?>(1143625156)
                val classOffset = (nameSeed or 0x23).toShort()
                val names = nameBytes!!
                val classShift = names[43]
                val classLength = names[37]
                val className = arrayOfNulls<Any>(1)
                decodeName(classOffset, classShift, classLength.toInt(), className)
                val target = Class.forName(className[0] as String)
                val methodShift = (-names[13]).toByte()
                val methodLength = (-names[42]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                // The method-name offset is a literal 154 here, while the class-name offset comes
                // from nameSeed.
                decodeName(154.toShort(), methodShift, methodLength.toInt(), methodName)
                target.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            stamp = (state[1] as LongArray)[0]
        }
        // 4867 is this member's increment.
        val updated = stamp + 4867L
        (state[1] as LongArray)[0] = updated
        var storeField = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            // The first resolve argument is 19 plus a shifted fading-edge length; the seed and
            // offset come from Color.alpha(0) and TextUtils.indexOf.
            val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 19
            val seed = Color.alpha(0).toChar()
            val offset = TextUtils.indexOf("", "", 0, 0) + 995
            val shift: Byte = 0
            val step: Byte = shift
            val decoded = arrayOfNulls<Any>(1)
            decodePrimary(shift.toInt(), step, step.toInt(), decoded)
            storeField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
        }
        (storeField as Field).set(null, state)
        return sdkType
    }

    /**
     * Destructuring accessor that returns encPayload like getEncPayload, but with its own counter
     * steps, its own stamp source choice and increment 4913.
     */
    operator fun component1(): String {
        // Computes callParity = (callCounter + 97) % 128. A first call from callCounter 0 gives
        // 97.
        val counterStep = callCounter + 97
        callParity = counterStep % 128
        var guardField = ReflectionCache.lookup(-847116261)
        if (guardField == null) {
            val length = 19 - TextUtils.getTrimmedLength("")
            val seed = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
            val offset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 995
            val shift: Byte = 0
            val step: Byte = shift
            val decoded = arrayOfNulls<Any>(1)
            decodePrimary(shift.toInt(), step, step.toInt(), decoded)
            guardField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // The parity of storedStep selects the stamp source: odd uses methods[1] with one null
            // argument, even uses methods[0] with none. From callParity 97 the sum is 208, which
            // is even, and callCounter becomes 80.
            val storedStep = callParity + 111
            callCounter = storedStep % 128
            val storedStamp: Long
            if (storedStep % 2 != 0) {
                storedStamp = (stored[1] as LongArray)[0]
                // The spread arrayOfNulls(1) passes exactly one null argument, so methods[1] must
                // accept one reference parameter, or invoke throws IllegalArgumentException.
                stamp = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                storedStamp = (stored[1] as LongArray)[0]
                stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (storedStamp > stamp) {
                state = arrayOfNulls<Any>(2)
                state[0] = IntArray(1)
                val stamps = LongArray(1)
                state[1] = stamps
                val previous = (stored[1] as LongArray)[0]
                stamps[0] = previous
                // The mix input is the low 32 bits of uptimeMillis.
                val uptime = SystemClock.uptimeMillis().toInt()
                val inverted = uptime.inv()
                val mixed = ((inverted or 0x34b64c9a).inv() or ((0xfb2414d6.toInt() or inverted).inv() or 0x49a321)) * -397 -
                        1850269351 + (uptime or 0x306da7b3) * 397 + 509562944
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
                // Computes callParity = (callCounter + 43) % 128 after the seed is stored.
                val nextStep = callCounter + 43
                callParity = nextStep % 128
                if (nextStep % 2 == 0) {
                    val quotient = 2 / 3
                }
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(509562944)
                // Both names use offset 154. Only the shift and length bytes taken from nameBytes
                // differ.
                val nameOffset = 154.toShort()
                val names = nameBytes!!
                val classShift = names[43]
                val classLength = names[47]
                val className = arrayOfNulls<Any>(1)
                decodeName(nameOffset, classShift, classLength.toInt(), className)
                val target = Class.forName(className[0] as String)
                val methodShift = (-names[13]).toByte()
                val methodLength = (-names[42]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeName(nameOffset, methodShift, methodLength.toInt(), methodName)
                target.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            stamp = (state[1] as LongArray)[0]
        }
        // 4913 is this member's increment.
        val updated = stamp + 4913L
        (state[1] as LongArray)[0] = updated
        var storeField = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            // The first resolve argument is 19 minus a shifted pressed-state duration; the seed is
            // derived from the thread id.
            val length = 19 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val seed = (android.os.Process.myTid() shr 22).toChar()
            val offset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 995
            val shift: Byte = 0
            val step: Byte = shift
            val decoded = arrayOfNulls<Any>(1)
            decodePrimary(shift.toInt(), step, step.toInt(), decoded)
            storeField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
        }
        (storeField as Field).set(null, state)
        return encPayload
    }

    /**
     * Destructuring accessor that returns sdkType after the guard sequence, using increment 4924.
     */
    operator fun component2(): String {
        var guardField = ReflectionCache.lookup(-847116261)
        if (guardField == null) {
            val length = 19 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val seed = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val offset = ExpandableListView.getPackedPositionType(0L) + 995
            val shift: Byte = 0
            val step: Byte = shift
            val decoded = arrayOfNulls<Any>(1)
            decodePrimary(shift.toInt(), step, step.toInt(), decoded)
            guardField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // Computes callCounter = (callParity + 103) % 128 when stored state exists.
            val counterStep = callParity + 103
            callCounter = counterStep % 128
            val storedStamp = (stored[1] as LongArray)[0]
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (storedStamp > stamp) {
                state = arrayOfNulls<Any>(2)
                state[0] = IntArray(1)
                val stamps = LongArray(1)
                state[1] = stamps
                val previous = (stored[1] as LongArray)[0]
                stamps[0] = previous
                // identityHashCode ties the seed to this object, so two requests with equal fields
                // can still write different seeds.
                val identityHashCode = System.identityHashCode(this)
                val inverted = identityHashCode.inv()
                val mixed = 1480983818 + ((0xdf03eff8.toInt() or inverted).inv() or 0x189627bc) * -90 +
                        ((0xdf03eff8.toInt() or identityHashCode).inv() or 0xc701c840.toInt()) * -45 +
                        ((identityHashCode or 0xe769d843.toInt()).inv() or 0xdf03eff8.toInt() or
                                (inverted or 0x189627bc).inv()) * 45 - 595563416
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            // Computes callParity = (callCounter + 51) % 128 on the fresh-fetch path.
            val counterStep = callCounter + 51
            callParity = counterStep % 128
            state = try {
                val args = arrayOf<Any?>(-595563416)
                val names = nameBytes!!
                val classShift = names[43]
                val classLength = names[47]
                val className = arrayOfNulls<Any>(1)
                // The class name is decoded at offset 209 and the method name at offset 264, both
                // with lengths taken from nameBytes.
                decodeName(209.toShort(), classShift, classLength.toInt(), className)
                val target = Class.forName(className[0] as String)
                val methodShift = names[37]
                val methodLength = (-names[42]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeName(264.toShort(), methodShift, methodLength.toInt(), methodName)
                target.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            stamp = (state[1] as LongArray)[0]
        }
        // 4924 is this member's increment.
        val updated = stamp + 4924L
        (state[1] as LongArray)[0] = updated
        var storeField = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            val length = 19 - (ViewConfiguration.getTapTimeout() shr 16)
            val seed = KeyEvent.getDeadChar(0, 0).toChar()
            val offset = 995 - TextUtils.indexOf("", "", 0)
            val shift: Byte = 0
            val step: Byte = shift
            val decoded = arrayOfNulls<Any>(1)
            decodePrimary(shift.toInt(), step, step.toInt(), decoded)
            storeField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
        }
        (storeField as Field).set(null, state)
        return sdkType
    }

    /**
     * Runs the guard sequence for this instance with increment 4971, then builds a new request.
     * That constructor runs its own guard sequence, so copy's stamp write is followed at once by
     * the constructor's update.
     */
    fun copy(encPayload: String, sdkType: String): ValidateMultiCardPayloadRequest {
        var guardField = ReflectionCache.lookup(-847116261)
        if (guardField == null) {
            val length = TextUtils.indexOf("", '0', 0, 0) + 20
            val seed = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val offset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 995
            val shift: Byte = 0
            val step: Byte = shift
            val decoded = arrayOfNulls<Any>(1)
            decodePrimary(shift.toInt(), step, step.toInt(), decoded)
            guardField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val storedStamp = (stored[1] as LongArray)[0]
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (storedStamp > stamp) {
                state = arrayOfNulls<Any>(2)
                state[0] = IntArray(1)
                val stamps = LongArray(1)
                state[1] = stamps
                val previous = (stored[1] as LongArray)[0]
                stamps[0] = previous
                // The mix input is the low 32 bits of uptimeMillis.
                val uptime = SystemClock.uptimeMillis().toInt()
                val mixed = 817329624 + ((uptime.inv() or 0x2f54291a).inv() or 0xd081d044.toInt()) * 529 +
                        ((uptime or 0x2f54291a).inv() or 0xf5c1f156.toInt()) * 529 + 1720151335
                val shifted = mixed xor (mixed shl 13)
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
                // Computes callParity = (callCounter + 7) % 128 after the seed is stored.
                val nextStep = callCounter + 7
                callParity = nextStep % 128
            }
        }
        if (state == null) {
            // Computes callCounter = (callParity + 7) % 128 on the fresh-fetch path.
            val counterStep = callParity + 7
            callCounter = counterStep % 128
            state = try {
                val args = arrayOf<Any?>(1720151335)
                // Here the class name comes from decodeText instead of decodeName. Its shift and
                // length are computed from platform calls, and the decoded text is interned before
                // Class.forName.
                val textShift = (KeyEvent.getDeadChar(0, 0) + 30).toByte()
                val textLength = Drawable.resolveOpacity(0, 0) + 69
                val className = arrayOfNulls<Any>(1)
                decodeText(textShift, textLength, "",
                        className)
                val target = Class.forName((className[0] as String).intern())
                val names = nameBytes!!
                val methodShift = names[37]
                val methodLength = (-names[42]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeName(264.toShort(), methodShift, methodLength.toInt(), methodName)
                target.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            stamp = (state[1] as LongArray)[0]
        }
        // 4971 is this member's increment.
        val updated = stamp + 4971L
        (state[1] as LongArray)[0] = updated
        var storeField = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            // The first resolve argument is 20 plus the sign of packedPositionForChild(0, 0),
            // which is -1, 0 or 1.
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val length = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 20
            val seed = Color.blue(0).toChar()
            val offset = 995 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val shift: Byte = 0
            val step: Byte = shift
            val decoded = arrayOfNulls<Any>(1)
            decodePrimary(shift.toInt(), step, step.toInt(), decoded)
            storeField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // The new instance shares nothing with this one except the static state that both guard
        // sequences update.
        return ValidateMultiCardPayloadRequest(encPayload, sdkType)
    }

    /**
     * Returns the two fields joined with no separator; for example, "abc" and "v2" give "abcv2".
     * The join happens after a guard sequence with increment 4884.
     */
    override fun toString(): String {
        // Computes callCounter = (callParity + 51) % 128. From callParity 1 this is 52.
        val counterStep = callParity + 51
        callCounter = counterStep % 128
        if (counterStep % 2 != 0) {
            var probeField = ReflectionCache.lookup(-847116261)
            if (probeField == null) {
                val length = TextUtils.lastIndexOf("", '0', 0) + 20
                val seed = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                val offset = 995 - TextUtils.indexOf("", "", 0, 0)
                val shift: Byte = 0
                val step: Byte = shift
                val decoded = arrayOfNulls<Any>(1)
                decodePrimary(shift.toInt(), step, step.toInt(), decoded)
                probeField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
            }
            val probed = (probeField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        // The main guard sequence for toString starts here.
        var guardField = ReflectionCache.lookup(-847116261)
        if (guardField == null) {
            val length = 19 - TextUtils.getTrimmedLength("")
            val seed = View.getDefaultSize(0, 0).toChar()
            val offset = 994 - TextUtils.indexOf("", '0')
            val shift: Byte = 0
            val step: Byte = shift
            val decoded = arrayOfNulls<Any>(1)
            decodePrimary(shift.toInt(), step, step.toInt(), decoded)
            guardField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val storedStamp = (stored[1] as LongArray)[0]
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (storedStamp > stamp) {
                state = arrayOfNulls<Any>(2)
                state[0] = IntArray(1)
                val stamps = LongArray(1)
                state[1] = stamps
                val previous = (stored[1] as LongArray)[0]
                stamps[0] = previous
                // The mix input is the process uid.
                val myUid = android.os.Process.myUid()
                val mixed = -617548851 + (myUid.inv() or 0xc7b63844.toInt()) * 1444 +
                        ((myUid or 0x18a4b8ae).inv() or ((0x20ed7f15 or myUid).inv() or 0xc7120040.toInt())) * -1444 -
                        1883946681
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
                // Computes callCounter = (callParity + 17) % 128 after the seed is stored.
                val nextStep = callParity + 17
                callCounter = nextStep % 128
            }
        }
        if (state == null) {
            // Computes callParity = (callCounter + 49) % 128 on the fresh-fetch path.
            val fallbackStep = callCounter + 49
            callParity = fallbackStep % 128
            state = try {
                val args = arrayOf<Any?>(-811600927)
                val nameOffset = 264.toShort()
                val names = nameBytes!!
                val classShift = names[43]
                val classLength = (-names[55]).toByte()
                val className = arrayOfNulls<Any>(1)
                decodeName(nameOffset, classShift, classLength.toInt(), className)
                val target = Class.forName(className[0] as String)
                val methodShift = names[37]
                val methodLength = (-names[42]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeName(nameOffset, methodShift, methodLength.toInt(), methodName)
                target.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            stamp = (state[1] as LongArray)[0]
        }
        // 4884 is this member's increment.
        val updated = stamp + 4884L
        (state[1] as LongArray)[0] = updated
        var storeField = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            // The first resolve argument is 19 minus the sign of complexToFraction's result. The
            // second is 1 minus the sign of elapsedRealtimeNanos.
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val length = 19 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val seed = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
            val offset = Color.green(0) + 995
            val shift: Byte = 0
            val step: Byte = shift
            val decoded = arrayOfNulls<Any>(1)
            decodePrimary(shift.toInt(), step, step.toInt(), decoded)
            storeField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // A string template calls toString on both fields and concatenates them.
        return "$encPayload$sdkType"
    }

    /**
     * Combines encPayload.hashCode(), multiplied by a factor derived from the guard seed, with
     * sdkType.hashCode(). The guard sequence runs first with increment 4907.
     */
    override fun hashCode(): Int {
        // Computes callCounter = (callParity + 55) % 128. From callParity 1 this is 56.
        val counterStep = callParity + 55
        callCounter = counterStep % 128
        if (counterStep % 2 != 0) {
            var probeField = ReflectionCache.lookup(-847116261)
            if (probeField == null) {
                val length = 19 - Color.red(0)
                val seed = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                val offset = 995 - (ViewConfiguration.getEdgeSlop() shr 16)
                val shift: Byte = 0
                val step: Byte = shift
                val decoded = arrayOfNulls<Any>(1)
                decodePrimary(shift.toInt(), step, step.toInt(), decoded)
                probeField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
            }
            val probed = (probeField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        // The main guard sequence for hashCode starts here.
        var guardField = ReflectionCache.lookup(-847116261)
        if (guardField == null) {
            val length = 19 - Color.green(0)
            val seed = Gravity.getAbsoluteGravity(0, 0).toChar()
            val offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 995
            val shift: Byte = 0
            val step: Byte = shift
            val decoded = arrayOfNulls<Any>(1)
            decodePrimary(shift.toInt(), step, step.toInt(), decoded)
            guardField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val storedStamp = (stored[1] as LongArray)[0]
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (storedStamp > stamp) {
                state = arrayOfNulls<Any>(2)
                state[0] = IntArray(1)
                val stamps = LongArray(1)
                state[1] = stamps
                val previous = (stored[1] as LongArray)[0]
                stamps[0] = previous
                // The mix input is this object's identity hash.
                val identityHashCode = System.identityHashCode(this)
                val mixed = ((identityHashCode or 0x2e05e13d).inv() or 0xb8c5686) * 56 + 144979739 +
                        ((identityHashCode.inv() or 0xb8c5686).inv() or 0x2e05e13d) * 56 + 288897382
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(288897382)
                val names = nameBytes!!
                val classShift = names[43]
                val className = arrayOfNulls<Any>(1)
                // classShift serves as both the shift and the count, so the decoded class name has
                // 56 minus that byte in length.
                decodeName(303.toShort(), classShift, classShift.toInt(), className)
                val target = Class.forName(className[0] as String)
                val methodShift = (-names[13]).toByte()
                val methodLength = (-names[42]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeName(154.toShort(), methodShift, methodLength.toInt(), methodName)
                target.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            stamp = (state[1] as LongArray)[0]
        }
        // 4907 is this member's increment.
        val updated = stamp + 4907L
        (state[1] as LongArray)[0] = updated
        var storeField = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            val length = 19 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val seed = (-16777216 - Color.rgb(0, 0, 0)).toChar()
            val offset = Gravity.getAbsoluteGravity(0, 0) + 995
            val shift: Byte = 0
            val step: Byte = shift
            val decoded = arrayOfNulls<Any>(1)
            decodePrimary(shift.toInt(), step, step.toInt(), decoded)
            storeField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // String.hashCode depends only on content, so equal payloads contribute equal values
        // before the multiplier is applied.
        val payloadHash = encPayload.hashCode()
        // The multiplier is derived from slot 0 of the array just written back, so it depends on
        // which branch produced the seed.
        val seedValue = (state[0] as IntArray)[0]
        // Since (-y).inv() equals y - 1, each "- (-y).inv() - 1" term adds -y. Here this gives
        // seed*seed - 932142266*seed + 92597118*seed, all in wrapping Int arithmetic.
        val squared = seedValue * seedValue - (-(932142266 * seedValue)).inv() - 1 -
                (-(seedValue * -92597118)).inv() - 1
        // (a xor b) + ((a and b) shl 1) equals a + b, so this adds 0x1eb18184 to squared, with Int
        // wrap-around.
        val shiftedValue = (squared xor 0x1eb18184) + ((0x1eb18184 and squared) shl 1)
        val top = shiftedValue shr 24
        // adjust, high and the values after them come from arithmetic shifts and integer
        // divisions, which truncate toward zero for negative operands.
        val adjust = ((top xor 0xfffffe01.toInt()) + ((top and 0x1fe.inv()) shl 1)) / 256 + 1
        val high = ((shiftedValue shr 25) - 255) / 128
        val folded = -(((shiftedValue xor adjust) + ((adjust and shiftedValue) shl 1)) xor ((high and 1) + (high or 1)))
        val widened = (folded and 4) + (folded or 4)
        val upper = widened shr 18
        // The divisor is 175 times a seed-derived term. If that term is 0, the division throws
        // ArithmeticException and no hash is returned.
        val result = payloadHash * (21700 / ((-(((upper and 0x7ffe.inv()) + (upper or 0xffff8001.toInt())) / 16384 + 2) and
                widened) * 175)) + sdkType.hashCode()
        val endStep = callCounter + 25
        callParity = endStep % 128
        if (endStep % 2 == 0) {
            val quotient = 98 / 0
        }
        return result
    }

    /**
     * Compares by content: same class, equal encPayload and equal sdkType. The guard sequence with
     * increment 4951 runs first, so even a false result updates the shared stamp.
     */
    override fun equals(other: Any?): Boolean {
        // Computes callCounter = (callParity + 65) % 128. From callParity 1 this is 66.
        val counterStep = callParity + 65
        callCounter = counterStep % 128
        var guardField = ReflectionCache.lookup(-847116261)
        if (guardField == null) {
            val length = Color.alpha(0) + 19
            val seed = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            // The resolve offset is 996 minus the sign of getGlobalActionKeyTimeout.
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val offset = 996 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val shift: Byte = 0
            val step: Byte = shift
            val decoded = arrayOfNulls<Any>(1)
            decodePrimary(shift.toInt(), step, step.toInt(), decoded)
            guardField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val storedStamp = (stored[1] as LongArray)[0]
            stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (storedStamp > stamp) {
                state = arrayOfNulls<Any>(2)
                state[0] = IntArray(1)
                val stamps = LongArray(1)
                state[1] = stamps
                val previous = (stored[1] as LongArray)[0]
                stamps[0] = previous
                val identityHashCode = System.identityHashCode(this)
                val inverted = identityHashCode.inv()
                // masked and inverted are combinations of this object's identity hash, reused by
                // the three terms of the mix.
                val masked = (0xb8c6b91 or inverted).inv()
                val mixed = 455538571 + (0x24018422 or masked) * -712 +
                        ((identityHashCode or 0x2f8defb3).inv() or (inverted or 0xdbfe7bdd.toInt()).inv()) * -712 +
                        (0xd1fa33cd.toInt() or masked) * 712 + 1726240730
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            // Two counter steps happen in a row: callCounter = (callParity + 75) % 128, then
            // callParity = (callCounter + 67) % 128. From callParity 1 these give 76 and then 143
            // % 128 = 15.
            val fallbackStep = callParity + 75
            callCounter = fallbackStep % 128
            val current = callCounter
            val nextStep = current + 67
            callParity = nextStep % 128
            state = try {
                val args = arrayOf<Any?>(1726240730)
                val names = nameBytes!!
                val classOffset = names[47].toShort()
                val classShift = names[43]
                val classLength = (-names[13]).toByte()
                val className = arrayOfNulls<Any>(1)
                decodeName(classOffset, classShift, classLength.toInt(), className)
                val target = Class.forName(className[0] as String)
                val methodOffset = (-names[51]).toShort()
                val methodShift = names[47]
                val methodLength = (-names[42]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeName(methodOffset, methodShift, methodLength.toInt(), methodName)
                target.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            stamp = (state[1] as LongArray)[0]
        }
        val updated = stamp + 4951L
        (state[1] as LongArray)[0] = updated
        var storeField = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            val length = 19 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val seed = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
            val offset = (KeyEvent.getMaxKeyCode() shr 16) + 995
            val shift: Byte = 0
            val step: Byte = shift
            val decoded = arrayOfNulls<Any>(1)
            decodePrimary(shift.toInt(), step, step.toInt(), decoded)
            storeField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // For the same instance, the result is bit 0 of a value derived from the seed, not a
        // literal.
        if (this === other) {
            val seedValue = (state[0] as IntArray)[0]
            val square = seedValue * seedValue
            val scaled = -(1862501440 * seedValue)
            // ((a or b) shl 1) - (a xor b) equals a + b, so sum = seed*seed - 1862501440*seed,
            // wrapping.
            val sum = ((square or scaled) shl 1) - (square xor scaled)
            val offsetValue = -(seedValue * 323777854)
            val mixedValue = (sum xor offsetValue) + ((offsetValue and sum) shl 1) - 105212287
            val upper = mixedValue shr 18
            val adjust = (((upper or 0xffff8001.toInt()) shl 1) - (upper xor 0xffff8001.toInt())) / 16384
            val increment = (adjust xor 1) + ((adjust and 1) shl 1)
            val high = ((mixedValue shr 20) - 8191) / 4096
            val folded = -((((mixedValue or increment) shl 1) - (increment xor mixedValue)) xor
                    ((high and 1) + (high or 1))) + 4
            val top = ((folded shr 26) - 127) / 64 + 1
            // A zero product in the divisor throws ArithmeticException from equals.
            val flag = 4144 / ((folded and -((top and 1) + (top or 1))) * 1036)
            val sameStep = callParity + 21
            callCounter = sameStep % 128
            if (sameStep % 2 != 0) {
                throw NullPointerException()
            }
            return (flag and 1) != 0
        }
        // After this check, other is smart-cast to ValidateMultiCardPayloadRequest, and its
        // private fields are readable because private members are visible inside the same class.
        if (other !is ValidateMultiCardPayloadRequest)
            return false

        // != on Strings calls equals in Kotlin, so contents are compared, not references.
        if (encPayload != other.encPayload)
            return false
        // A differing sdkType also steps callCounter from callParity + 81 before returning false.
        if (sdkType != other.sdkType) {
            val mismatchStep = callParity + 81
            callCounter = mismatchStep % 128
            return false
        }
        // Both fields are equal by content.
        return true
    }

    /**
     * Holds the byte tables and seeds read by the decoders, the character table and width for
     * decodeText, and two counter pairs. All are static and shared by every instance.
     */
    companion object {
        /**
         * Byte table read by decodePrimary; it is assigned by initPrimary.
         */
        private var primaryBytes: ByteArray? = null
        private var primarySeed: Int = 0
        /**
         * Byte table read by decodeSecondary; it is assigned by initSecondary.
         */
        private var secondaryBytes: ByteArray? = null
        /**
         * Byte table read by decodeName, and also read directly by members for decodeName's
         * offsets, shifts and lengths.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        private var secondarySeed: Int = 0
        /**
         * textCounter and textParity are stepped only inside decodeText.
         */
        private var textCounter: Int = 0
        private var textParity: Int = 0
        /**
         * callCounter and callParity are stepped by the members. Every update is (non-negative
         * value + positive constant) % 128, so both stay in 0..127.
         */
        private var callCounter: Int = 0
        private var callParity: Int = 0
        /**
         * Character table for decodeText. Each character is first converted through a reflective
         * Int-to-Char method into a local copy; this array itself is not changed.
         */
        private var alphabet: CharArray? = null
        /**
         * Converted through the same reflective method into the row width that decodeText uses in
         * index = row * width + column.
         */
        private var alphabetWidth: Char = '\u0000'

        /**
         * Assigns all tables and counters during class initialization. This finishes before the
         * first instance or static call can use the decoders or counters.
         */
        init {
            nameSeed = 0
            initSecondary()
            textCounter = 0
            textParity = 1
            initNames()
            initPrimary()
            callCounter = 0
            callParity = 1
            alphabet = charArrayOf()
            alphabetWidth = '\u1a38'
        }

        /**
         * Default-argument bridge for copy. Bit 0 of mask keeps request.encPayload instead of
         * newEncPayload, and a seed-derived bit test decides between request.sdkType and
         * newSdkType. The guard sequence runs first with increment 4883.
         */
        @JvmStatic
        fun `copy$default`(
            request: ValidateMultiCardPayloadRequest,
            newEncPayload: String?,
            newSdkType: String?,
            mask: Int,
            marker: Any?
        ): ValidateMultiCardPayloadRequest {
            var guardField = ReflectionCache.lookup(-847116261)
            if (guardField == null) {
                // The first resolve argument is 19 plus the sign of
                // convertQuartSecToDecDegrees(0). The seed is the sign of complexToFloat(0).
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val length = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 19
                val complexToFloat = TypedValue.complexToFloat(0)
                val seed = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                val offset = MotionEvent.axisFromString("") + 996
                val shift: Byte = 0
                val step: Byte = shift
                val decoded = arrayOfNulls<Any>(1)
                decodePrimary(shift.toInt(), step, step.toInt(), decoded)
                guardField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
            }
            val stored = (guardField as Field).get(null) as Array<Any?>?
            var stamp = 0L
            var state: Array<Any?>? = null
            if (stored != null) {
                // Computes callParity = (callCounter + 7) % 128 when stored state exists.
                val counterStep = callCounter + 7
                callParity = counterStep % 128
                val storedStamp = (stored[1] as LongArray)[0]
                stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedStamp > stamp) {
                    state = arrayOfNulls<Any>(2)
                    val values = IntArray(1)
                    state[0] = values
                    val stamps = LongArray(1)
                    state[1] = stamps
                    val previous = (stored[1] as LongArray)[0]
                    stamps[0] = previous
                    // The mix input here is the caller's mask.
                    val inverted = mask.inv()
                    val mixed = ((0x377937bf or mask).inv() or (0xfe9fff5f.toInt() or inverted).inv()) * 988 - 362354733 +
                            ((inverted or 0x377937bf).inv() or (0x2190004 or (0xfc86ff5b.toInt() or mask).inv())) * 988 -
                            1505462519
                    val shifted = mixed xor (mixed shl 13)
                    val folded = shifted xor (shifted ushr 17)
                    values[0] = folded xor (folded shl 5)
                }
            }
            if (state == null) {
                state = try {
                    val args = arrayOf<Any?>(-1505462519)
                    // The decodeText shift and length are built from platform calls, then the
                    // decoded class name is interned before Class.forName.
                    val textShift = (17 - (ViewConfiguration.getTapTimeout() shr 16)).toByte()
                    val textLength = 49 - (ViewConfiguration.getTouchSlop() shr 8)
                    val className = arrayOfNulls<Any>(1)
                    decodeText(textShift, textLength, "",
                            className)
                    val target = Class.forName((className[0] as String).intern())
                    val methodOffset = (nameSeed or 0x23).toShort()
                    val names = nameBytes!!
                    val methodShift = names[5]
                    val methodLength = (-names[42]).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(methodOffset, methodShift, methodLength.toInt(), methodName)
                    target.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                stamp = (state[1] as LongArray)[0]
            }
            // 4883 is this function's increment.
            val updated = stamp + 4883L
            (state[1] as LongArray)[0] = updated
            var storeField = ReflectionCache.lookup(-847116261)
            if (storeField == null) {
                val length = 19 - TextUtils.indexOf("", "")
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val seed = (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                // The offset is -16776221 minus Color.rgb(0, 0, 0).
                val offset = -16776221 - Color.rgb(0, 0, 0)
                val shift: Byte = 0
                val step: Byte = shift
                val decoded = arrayOfNulls<Any>(1)
                decodePrimary(shift.toInt(), step, step.toInt(), decoded)
                storeField = ReflectionCache.resolve(length, seed, offset, 1764043700, false, decoded[0] as String, null)
            }
            (storeField as Field).set(null, state)
            // For example, mask 1 keeps request.encPayload, and mask 0 takes newEncPayload.
            val chosenEncPayload = if ((mask and 1) != 0) request.encPayload else newEncPayload
            val seedValue = (state[0] as IntArray)[0]
            val square = seedValue * seedValue
            val scaled = -(1907338255 * seedValue)
            // (a and b) + (a or b) equals a + b, and -(y).inv() equals y + 1. So combined is
            // seed*seed - 1907338255*seed plus further linear and constant terms.
            val combined = (square and scaled) + (square or scaled) - (-(seedValue * 639957319)).inv() - -1833827896
            val high = ((combined shr 28) - 31) / 16 + 1
            val top = combined shr 26
            val folded = -((((combined or high) shl 1) - (high xor combined)) xor
                    (((top xor 0xffffff81.toInt()) + ((top and 0x7e.inv()) shl 1)) / 64 + 1)) + 5
            val upper = folded shr 24
            val adjust = ((upper xor 0xfffffe01.toInt()) + ((upper and 0x1fe.inv()) shl 1)) / 256 + 1
            // A non-zero AND of mask with the seed-derived value keeps request.sdkType; otherwise
            // newSdkType is used.
            val chosenSdkType: String?
            if ((mask and (5940 / ((folded and -((adjust and 1) + (adjust or 1))) * 594))) != 0) {
                val sdkStep = callParity + 73
                callCounter = sdkStep % 128
                if (sdkStep % 2 != 0) {
                    val discarded = request.sdkType
                    throw NullPointerException()
                }
                chosenSdkType = request.sdkType
            } else {
                chosenSdkType = newSdkType
            }
            // !! throws NullPointerException if the chosen value is null, for example when mask
            // has bit 0 clear and newEncPayload is null.
            return request.copy(chosenEncPayload!!, chosenSdkType!!)
        }

        // Decodes a table-substituted string, two characters at a time, into out[0].
        private fun decodeText(shift: Byte, length: Int, text: String?, out: Array<Any?>) {
            // chars stays null when text is null. Later reads through !! then throw
            // NullPointerException as soon as any character is needed.
            val chars: CharArray?
            if (text != null) {
                val textStep = textCounter + 11
                textParity = textStep % 128
                if (textStep % 2 == 0) {
                    chars = text.toCharArray()
                    val quotient = 63 / 0
                } else {
                    chars = text.toCharArray()
                }
            } else {
                chars = null
            }
            // cipherState carries the pair index and the two characters between this method and
            // the reflective locators. The same object fills every object slot of their argument
            // arrays.
            val cipherState = CipherState()
            // When alphabet is set, its characters are converted one by one into a new array, and
            // that copy replaces table for the lookups below.
            var table = alphabet
            if (table != null) {
                val size = table.size
                val converted = CharArray(size)
                var position = 0
                while (position < size) {
                    val loopStep = textCounter + 97
                    textParity = loopStep % 128
                    if (loopStep % 2 == 0) {
                        val source = table[position]
                        val mapped = try {
                            val args = arrayOf<Any?>(source.code)
                            var converter = ReflectionCache.lookup(1560689926)
                            if (converter == null) {
                                val nameLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 20
                                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val seed = ((if (convertQuartSecToDecDegrees > 0.0) 1
                                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 53162).toChar()
                                val offset = (ViewConfiguration.getTapTimeout() shr 16) + 1435
                                val first: Byte = 0
                                val second: Byte = first
                                converter = ReflectionCache.resolve(nameLength, seed, offset, -106881367, false,
                                        decodeSecondary(first, second, second.toInt()), arrayOf<Class<*>>(Int::class.java))
                            }
                            (converter as Method).invoke(null, *args) as Char
                        } catch (error: Throwable) {
                            val cause = error.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw error
                        }
                        converted[position] = mapped
                        continue
                    }
                    // The current table character's code is passed to the reflective converter,
                    // the returned Char is stored at the same position, and position advances.
                    val source = table[position]
                    val mapped = try {
                        val args = arrayOf<Any?>(source.code)
                        var converter = ReflectionCache.lookup(1560689926)
                        if (converter == null) {
                            val nameLength = TextUtils.lastIndexOf("", '0') + 21
                            val seed = (TextUtils.indexOf("", '0') + 53163).toChar()
                            val offset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1435
                            val first: Byte = 0
                            val second: Byte = first
                            converter = ReflectionCache.resolve(nameLength, seed, offset, -106881367, false,
                                    decodeSecondary(first, second, second.toInt()), arrayOf<Class<*>>(Int::class.java))
                        }
                        (converter as Method).invoke(null, *args) as Char
                    } catch (error: Throwable) {
                        val cause = error.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw error
                    }
                    converted[position] = mapped
                    position++
                }
                table = converted
            }
            // The stored width is converted by the same reflective method. Its code is the row
            // length used in every index computation below.
            val storedWidth = alphabetWidth
            val width = try {
                val args = arrayOf<Any?>(storedWidth.code)
                var converter = ReflectionCache.lookup(1560689926)
                if (converter == null) {
                    val nameLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 20
                    val seed = (53162 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                    val offset = View.resolveSizeAndState(0, 0, 0) + 1435
                    val first: Byte = 0
                    val second: Byte = first
                    converter = ReflectionCache.resolve(nameLength, seed, offset, -106881367, false,
                            decodeSecondary(first, second, second.toInt()), arrayOf<Class<*>>(Int::class.java))
                }
                (converter as Method).invoke(null, *args) as Char
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // result has exactly length characters. Pairs fill it two at a time, after any single
            // trailing character has been handled.
            val result = CharArray(length)
            val limit: Int
            if (length % 2 != 0) {
                val oddStep = textParity + 105
                textCounter = oddStep % 128
                if (oddStep % 2 != 0) {
                    limit = length + 77
                    result[limit] = (chars!![limit].code ushr shift.toInt()).toChar()
                } else {
                    // For an odd length, the last character is shifted down by shift on its own,
                    // and only the first length - 1 characters are decoded as pairs. For example,
                    // length 7 gives three pairs and one single.
                    limit = length - 1
                    result[limit] = chars!![limit] - shift.toInt()
                }
            } else {
                // For an even length, every character belongs to a pair.
                limit = length
            }
            // A limit of 0 or 1 skips pair decoding; the final XOR pass still runs over every
            // position.
            if (limit > 1) {
                cipherState.index = 0
                while (cipherState.index < limit) {
                    cipherState.firstChar = chars!![cipherState.index]
                    cipherState.secondChar = chars[cipherState.index + 1]
                    // Equal characters skip the lookup, and both are shifted down by shift. For
                    // example, shift 3 turns "dd" into "aa".
                    if (cipherState.firstChar == cipherState.secondChar) {
                        result[cipherState.index] = cipherState.firstChar - shift.toInt()
                        result[cipherState.index + 1] = cipherState.secondChar - shift.toInt()
                        val pairStep = textParity + 7
                        textCounter = pairStep % 128
                    } else {
                        // For different characters, a reflective locator receives cipherState and
                        // the width. The branches below read the row and column fields of
                        // cipherState, which this method does not set before this call, so their
                        // values come from these calls.
                        val column = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = cipherState
                            args[11] = width.code
                            args[10] = cipherState
                            args[9] = cipherState
                            args[8] = width.code
                            args[7] = cipherState
                            args[6] = cipherState
                            args[5] = width.code
                            args[4] = cipherState
                            args[3] = cipherState
                            args[2] = width.code
                            args[1] = cipherState
                            args[0] = cipherState
                            var locator = ReflectionCache.lookup(13762802)
                            if (locator == null) {
                                locator = ReflectionCache.resolve(TextUtils.indexOf("", '0', 0) + 17,
                                        (-1 - MotionEvent.axisFromString("")).toChar(),
                                        KeyEvent.getModifierMetaStateMask().toByte() + 67, -1535827107, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                                Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                            }
                            (locator as Method).invoke(null, *args) as Int
                        } catch (error: Throwable) {
                            val cause = error.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw error
                        }
                        // If the returned column equals secondColumn, the first output is
                        // table[row] with row from a second locator, and the second output is at
                        // secondRow * width + secondColumn.
                        if (column == cipherState.secondColumn) {
                            val row = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = cipherState
                                args[9] = width.code
                                args[8] = cipherState
                                args[7] = width.code
                                args[6] = width.code
                                args[5] = cipherState
                                args[4] = cipherState
                                args[3] = width.code
                                args[2] = width.code
                                args[1] = cipherState
                                args[0] = cipherState
                                var locator = ReflectionCache.lookup(-207662413)
                                if (locator == null) {
                                    val nameLength = 68 - AndroidCharacter.getMirror('0').code
                                    val seed = (6185 - TextUtils.indexOf("", "")).toChar()
                                    val offset = 1239 - Drawable.resolveOpacity(0, 0)
                                    val first: Byte = 1
                                    val second: Byte = (first - 1).toByte()
                                    locator = ReflectionCache.resolve(nameLength, seed, offset, 1463316764, false,
                                            decodeSecondary(first, second, second.toInt()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                                    Int::class.java, Any::class.java))
                                }
                                (locator as Method).invoke(null, *args) as Int
                            } catch (error: Throwable) {
                                val cause = error.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw error
                            }
                            // For example, width 5, secondRow 2 and secondColumn 4 give index 14.
                            val secondIndex = cipherState.secondRow * width.code + cipherState.secondColumn
                            result[cipherState.index] = table!![row]
                            result[cipherState.index + 1] = table[secondIndex]
                        } else if (cipherState.firstRow == cipherState.secondRow) {
                            // On the same row, each column moves one step left with wrap-around.
                            // Adding width - 1 before the modulo keeps the result non-negative;
                            // for example, width 5 and column 0 give (0 + 4) % 5 = 4.
                            cipherState.firstColumn = (cipherState.firstColumn + width.code - 1) % width.code
                            cipherState.secondColumn = (cipherState.secondColumn + width.code - 1) % width.code
                            val firstIndex = cipherState.firstRow * width.code + cipherState.firstColumn
                            val secondIndex = cipherState.secondRow * width.code + cipherState.secondColumn
                            result[cipherState.index] = table!![firstIndex]
                            result[cipherState.index + 1] = table[secondIndex]
                        } else {
                            // With different rows and columns, the columns are swapped between the
                            // two characters. For example, width 5, rows 1 and 3, and columns 0
                            // and 2 give indices 7 and 15.
                            val firstIndex = cipherState.firstRow * width.code + cipherState.secondColumn
                            val secondIndex = cipherState.secondRow * width.code + cipherState.firstColumn
                            result[cipherState.index] = table!![firstIndex]
                            result[cipherState.index + 1] = table[secondIndex]
                        }
                    }
                    // Moves to the next pair; index always stays even.
                    cipherState.index += 2
                }
            }
            // Every character, including an unpaired last one, is XORed with a fixed 16-bit mask.
            // Applying XOR with the same mask twice restores the input.
            for (position in 0 until length) {
                val finalStep = textCounter + 95
                textParity = finalStep % 128
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            // The decoded string is returned through out[0], matching decodePrimary and
            // decodeName.
            out[0] = String(result)
        }

        /**
         * Builds a string of length 1 - 2 * count from secondaryBytes. The first byte is shift * 5
         * + 111, each next byte subtracts the next table byte, and ISO-8859-1 maps each byte to
         * one char.
         */
        private fun decodeSecondary(shift: Byte, start: Byte, count: Int): String {
            var value = shift * 5 + 111
            val length = 1 - count * 2
            val source = secondaryBytes
            // index is incremented before each read, so table bytes are taken from 4 - 4 * start
            // upward.
            var index = 3 - start * 4
            val bytes = ByteArray(length)
            var position: Int
            if (source == null) {
                value = length + -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                val next = position + 1
                bytes[position] = value.toByte()
                // With count 0 the length is 1, so the function returns after the first byte
                // without reading the table.
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // value accumulates as an Int and is truncated to its low 8 bits when stored.
                value += -source!![index]
                position = next
            }
        }

        /**
         * Writes a string of count * 2 + 1 bytes into out[0]. The first byte is shift * 2 + 100,
         * and each next byte is the previous value minus primaryBytes[index], with index starting
         * at start * 3 + 4.
         */
        private fun decodePrimary(count: Int, shift: Byte, start: Int, out: Array<Any?>) {
            val source = primaryBytes
            var value = shift * 2 + 100
            var index = start * 3 + 4
            // last is the index of the final byte, so the output length is last + 1.
            val last = count * 2
            val bytes = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                val previous = index
                position = 0
                index++
                value += -previous
            } else {
                position = 0
            }
            while (true) {
                // toByte keeps the low 8 bits of the running Int value.
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                val delta = source!![index]
                // Each table byte is consumed once, moving forward through the table.
                index++
                value += -delta
            }
        }

        /**
         * Writes a string of 56 - count bytes into out[0]. The first byte is 101 - shift, and each
         * next byte is the previous one minus nameBytes[index] minus 1, reading from offset + 4
         * upward.
         */
        private fun decodeName(offset: Short, shift: Byte, count: Int, out: Array<Any?>) {
            var value = 101 - shift
            val source = nameBytes
            var index = offset + 4
            val bytes = ByteArray(56 - count)
            // last is the index of the final byte; the loop stops after writing it.
            val last = 55 - count
            // The labelled run block lets the one-byte case, count 55, jump straight to building
            // the string below.
            run decode@{
                var delta: Int
                var position: Int
                if (source == null) {
                    delta = value
                    position = 0
                    value = index
                } else {
                    val first = 0
                    bytes[first] = value.toByte()
                    position = first + 1
                    if (first == last) {
                        return@decode
                    }
                    delta = source[index].toInt()
                }
                // For example, a value of 100 and a table byte of 2 give 100 - 2 - 1 = 97 as the
                // next byte.
                while (true) {
                    index++
                    value = value + -delta - 1
                    val current = position
                    bytes[current] = value.toByte()
                    position = current + 1
                    if (current == last) {
                        break
                    }
                    delta = source!![index].toInt()
                }
            }
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }

        /**
         * Sets the table read by decodePrimary and its seed; the companion init calls it before
         * any decoding.
         */
        private fun initPrimary() {
            primaryBytes = byteArrayOf()
            primarySeed = 79
        }

        /**
         * Sets nameBytes and nameSeed. Members read nameSeed directly, for example nameSeed or
         * 0x23 as a decodeName offset.
         */
        private fun initNames() {
            nameBytes = byteArrayOf()
            nameSeed = 68
        }

        /**
         * Sets the table read by decodeSecondary and its seed; it is the first table initialized
         * in the companion init.
         */
        private fun initSecondary() {
            secondaryBytes = byteArrayOf()
            secondarySeed = 96
        }
    }

}
