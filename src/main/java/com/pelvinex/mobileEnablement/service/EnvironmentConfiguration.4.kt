package com.pelvinex.mobileEnablement.service

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.reflect.ClockMethods
import com.guard.runtime.reflect.FieldRegistry
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Holds five string values. Each componentN accessor returns one of them and, as a side effect,
 * refreshes a two-slot state array kept in a static field that every accessor reads and writes
 * under the same registry key -847116261.
 */
class EnvironmentConfiguration {
    private var appVersion: String
    private val vAppId: String
    private val externalAppId: String
    private val packageName: String
    private val sbox: String

    // Each accessor refreshes the shared timed state held in a registry field before returning its value.
    fun component2(): String {
        val ignored = 2 % 2
        // The registry returns null until the field has been resolved. Resolve then gets the same
        // constant 1764043700 that the write-back lookup uses, so the read and the later write
        // reach one field.
        var stateField = FieldRegistry.find(-847116261)
        if (stateField == null) {
            val lookupSize = 19 - TextUtils.indexOf("", "")
            val lookupKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            val complexToFloat = TypedValue.complexToFloat(0)
            val lookupOffset = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 995
            val zero = 0.toByte()
            val zeroCopy = zero
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
            stateField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
        }
        // The field holds either null or an array whose slot 1 is a one-element LongArray with an
        // expiry time. Any other content fails the casts below with ClassCastException.
        val current = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (current != null) {
            // The modulo keeps opaqueState and opaqueStateNext in 0..127. Each accessor advances
            // them by its own step.
            val counter = opaqueState + 9
            opaqueStateNext = counter % 128
            val parity = counter % 2
            val expiry = (current[1] as LongArray)[0]
            now = (ClockMethods.methods[0] as Method).invoke(null) as Long
            // The comparison is strict, so an expiry equal to the clock reading counts as expired
            // and forces a fresh state from the provider.
            if (expiry > now) {
                // A still-valid state is rebuilt as a new array rather than changed in place, so
                // the array read from the field is never mutated here.
                state = arrayOfNulls<Any>(2)
                state[0] = IntArray(1)
                val times = LongArray(1)
                state[1] = times
                val previousExpiry = (current[1] as LongArray)[0]
                times[0] = previousExpiry
                val identityHash = System.identityHashCode(this)
                // Int arithmetic wraps on overflow without error. The input is the identity hash,
                // so the result differs between instances but is the same on every call for one
                // instance.
                val mixed = ((0xf10ddf99.toInt() or identityHash).inv() or 0x2452373b) * 262 + 25748839 +
                        ((identityHash.inv() or 0xf10ddf99.toInt()).inv() or 0x2452373b) * 262 - 1043787318
                // Three xorshift steps, with shifts 13, 17 and 5, spread the bits of the mixed
                // value across the whole word. Changing any shift changes the stored int.
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        // This runs when the field was null or the stored expiry has passed.
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(-1043787318)
                val table = decodeTable
                val classKey = table[86].toShort()
                val classArg = table[21]
                val classArgSecond = table[147]
                val classNameOut = arrayOfNulls<Any>(1)
                decodeString(classKey, classArg, classArgSecond, classNameOut)
                // The provider class and method names are built from decodeTable. The method takes
                // one int and must be static, because invoke gets a null receiver. It must return
                // an array in the same two-slot layout, or the casts below fail.
                val providerClass = Class.forName(classNameOut[0] as String)
                val methodArg = table[86]
                val methodArgSecond = table[29]
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeString(39.toShort(), methodArg, methodArgSecond, methodNameOut)
                providerClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // A fresh state carries its own time in slot 1. That time, not a clock reading,
            // becomes the base for the new expiry.
            now = (state[1] as LongArray)[0]
        }
        // The window runs from the latest time base, not from the old expiry, so each access
        // extends it. For example, now 10000 gives expiry 14880. Each accessor adds its own step:
        // 4880, 5046, 4928, 4956 or 4866.
        val expiry = now + 4880L
        (state[1] as LongArray)[0] = expiry
        var storeField = FieldRegistry.find(-847116261)
        if (storeField == null) {
            val lookupSize = 19 - KeyEvent.getDeadChar(0, 0)
            val lookupKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val lookupOffset = ExpandableListView.getPackedPositionType(0L) + 995
            val zero = 0.toByte()
            val zeroCopy = zero
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
            storeField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, state)
        val appVersion = this.appVersion
        val counter = opaqueStateNext + 57
        opaqueState = counter % 128
        val parity = counter % 2
        return appVersion
    }

    fun component3(): String {
        val ignored = 2 % 2
        var stateField = FieldRegistry.find(-847116261)
        if (stateField == null) {
            val lookupSize = 19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val lookupKey = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar()
            val lookupOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 995
            val zero = 0.toByte()
            val zeroCopy = zero
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
            stateField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
        }
        val current = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (current != null) {
            val counter = opaqueState + 9
            opaqueStateNext = counter % 128
            val stillValid: Boolean
            if (counter % 2 == 0) {
                val expiry = (current[1] as LongArray)[0]
                // An even counter reads the time through methods[1] with one null argument, and an
                // odd counter reads it through methods[0] with none. Both readings are checked
                // against the same stored expiry.
                now = (ClockMethods.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                stillValid = expiry > now
            } else {
                val expiry = (current[1] as LongArray)[0]
                now = (ClockMethods.methods[0] as Method).invoke(null) as Long
                stillValid = expiry > now
            }
            if (stillValid) {
                state = arrayOfNulls<Any>(2)
                state[0] = IntArray(1)
                val times = LongArray(1)
                state[1] = times
                val previousExpiry = (current[1] as LongArray)[0]
                times[0] = previousExpiry
                val identityHash = System.identityHashCode(this)
                val mixed = 592507751 + (identityHash.inv() or 0xfd6df7bf.toInt()).inv() * -116 +
                        (0x3d257335 or identityHash) * 116 +
                        ((identityHash or 0x3933b71).inv() or 0x3c244004) * 116 + 494860760
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            val counter = opaqueState + 31
            opaqueStateNext = counter % 128
            val parity = counter % 2
            state = try {
                val args = arrayOf<Any?>(494860760)
                val table = decodeTable
                val classArg = table[21]
                val classNameOut = arrayOfNulls<Any>(1)
                decodeString(39.toShort(), classArg, classArg, classNameOut)
                val providerClass = Class.forName(classNameOut[0] as String)
                val methodArg = table[189]
                val methodArgSecond = table[29]
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeString(92.toShort(), methodArg, methodArgSecond, methodNameOut)
                providerClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
        }
        val expiry = now + 5046L
        (state[1] as LongArray)[0] = expiry
        var storeField = FieldRegistry.find(-847116261)
        if (storeField == null) {
            val lookupSize = (ViewConfiguration.getScrollBarSize() shr 8) + 19
            val lookupKey = Color.red(0).toChar()
            val lookupOffset = View.resolveSizeAndState(0, 0, 0) + 995
            val zero = 0.toByte()
            val zeroCopy = zero
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
            storeField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, state)
        return vAppId
    }

    fun component4(): String {
        val ignored = 2 % 2
        var stateField = FieldRegistry.find(-847116261)
        if (stateField == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val lookupSize = 20 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val lookupKey = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
            val lookupOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 995
            val zero = 0.toByte()
            val zeroCopy = zero
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
            stateField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
        }
        val current = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (current != null) {
            val counter = opaqueState + 29
            opaqueStateNext = counter % 128
            val stillValid: Boolean
            if (counter % 2 == 0) {
                val expiry = (current[1] as LongArray)[0]
                now = (ClockMethods.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                stillValid = expiry > now
            } else {
                val expiry = (current[1] as LongArray)[0]
                now = (ClockMethods.methods[0] as Method).invoke(null) as Long
                stillValid = expiry > now
            }
            if (stillValid) {
                state = arrayOfNulls<Any>(2)
                state[0] = IntArray(1)
                val times = LongArray(1)
                state[1] = times
                val previousExpiry = (current[1] as LongArray)[0]
                times[0] = previousExpiry
                // This accessor seeds from elapsedRealtime instead of the identity hash, so the
                // stored int changes from call to call rather than staying fixed per instance.
                val invertedClock = SystemClock.elapsedRealtime().toInt().inv()
                val mixed = 252263332 + ((0xdf4236d7.toInt() or invertedClock).inv() or 0xe72b9164.toInt()) * -933 +
                        ((invertedClock or 0xe72b9164.toInt()).inv() or 0x18402693) * 933 + 567993567
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(-682255093)
                val table = decodeTable
                val classArg = table[21]
                val classArgSecond = table[13]
                val classNameOut = arrayOfNulls<Any>(1)
                decodeString(92.toShort(), classArg, classArgSecond, classNameOut)
                val providerClass = Class.forName(classNameOut[0] as String)
                // Masking with 0x3f4 keeps only those bits, so the key is at most 1012 and always
                // fits in a Short.
                val methodKey = (decodeSeed and 0x3f4).toShort()
                val methodArg = table[16]
                val methodArgSecond = table[29]
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeString(methodKey, methodArg, methodArgSecond, methodNameOut)
                providerClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
            val counter = opaqueStateNext + 23
            opaqueState = counter % 128
            val parity = counter % 2
        }
        val expiry = now + 4928L
        (state[1] as LongArray)[0] = expiry
        var storeField = FieldRegistry.find(-847116261)
        if (storeField == null) {
            val lookupSize = 19 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val lookupKey = KeyEvent.getDeadChar(0, 0).toChar()
            val lookupOffset = 995 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val zero = 0.toByte()
            val zeroCopy = zero
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
            storeField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, state)
        return externalAppId
    }

    fun component5(): String {
        val ignored = 2 % 2
        var stateField = FieldRegistry.find(-847116261)
        if (stateField == null) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val lookupSize = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 18
            val lookupKey = KeyEvent.getDeadChar(0, 0).toChar()
            val lookupOffset = 995 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val zero = 0.toByte()
            val zeroCopy = zero
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
            stateField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
        }
        val current = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (current != null) {
            val expiry = (current[1] as LongArray)[0]
            now = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOfNulls<Any>(2)
                state[0] = IntArray(1)
                val times = LongArray(1)
                state[1] = times
                val previousExpiry = (current[1] as LongArray)[0]
                times[0] = previousExpiry
                val identityHash = System.identityHashCode(this)
                val invertedHash = identityHash.inv()
                val mixed = -1548463317 +
                        ((0xef796bbf.toInt() or identityHash).inv() or (0x290ba383 or invertedHash).inv()) * -1808 +
                        ((0xfffd7fff.toInt() or identityHash).inv() or (invertedHash or 0x398fb7c3).inv()) * 904 +
                        ((identityHash or 0xd6f45c7c.toInt()).inv() or 0x10841440 or (0x10869440 or invertedHash).inv()) * 904 +
                        1742932972
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
                val counter = opaqueStateNext + 37
                opaqueState = counter % 128
                val parity = counter % 2
            }
        }
        if (state == null) {
            val counter = opaqueState + 93
            opaqueStateNext = counter % 128
            val parity = counter % 2
            state = try {
                val args = arrayOf<Any?>(1742932972)
                val classKey = (decodeSeed and 0x3f4).toShort()
                val table = decodeTable
                val classArg = table[21]
                val classArgSecond = table[16]
                val classNameOut = arrayOfNulls<Any>(1)
                decodeString(classKey, classArg, classArgSecond, classNameOut)
                val providerClass = Class.forName(classNameOut[0] as String)
                val methodKey = table[86].toShort()
                val methodArg = table[13]
                val methodArgSecond = table[29]
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeString(methodKey, methodArg, methodArgSecond, methodNameOut)
                providerClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
        }
        val expiry = now + 4956L
        (state[1] as LongArray)[0] = expiry
        var storeField = FieldRegistry.find(-847116261)
        if (storeField == null) {
            // Thread priorities run from -20 to 19, so adding 20 gives 0..39 and the shift by 6
            // yields 0, making lookupSize 19.
            val lookupSize = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 19
            val lookupKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
            // Shifting right by 22 gives 0 for any thread id below 4194304.
            val lookupOffset = 995 - (android.os.Process.myTid() shr 22)
            val zero = 0.toByte()
            val zeroCopy = zero
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
            storeField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, state)
        val packageName = this.packageName
        val counter = opaqueState + 13
        opaqueStateNext = counter % 128
        val parity = counter % 2
        return packageName
    }

    fun component6(): String {
        val ignored = 2 % 2
        val counter = opaqueState + 61
        opaqueStateNext = counter % 128
        var now = 0L
        var state: Array<Any?>? = null
        var nextCounter = 0
        val current: Array<Any?>?
        if (counter % 2 == 0) {
            var stateField = FieldRegistry.find(-847116261)
            if (stateField == null) {
                val lookupSize = 18 - MotionEvent.axisFromString("")
                val lookupKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                val lookupOffset = 995 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                val zero = 0.toByte()
                val zeroCopy = zero
                val nameOut = arrayOfNulls<Any>(1)
                decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
                stateField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
            }
            current = (stateField as Field).get(null) as Array<Any?>?
            val trap = 82 / 0
        } else {
            var stateField = FieldRegistry.find(-847116261)
            if (stateField == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val lookupSize = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 18
                val lookupKey = KeyEvent.normalizeMetaState(0).toChar()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val lookupOffset = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 994
                val zero = 0.toByte()
                val zeroCopy = zero
                val nameOut = arrayOfNulls<Any>(1)
                decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
                stateField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
            }
            current = (stateField as Field).get(null) as Array<Any?>?
        }
        if (current != null) {
            val expiry = (current[1] as LongArray)[0]
            now = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOfNulls<Any>(2)
                state[0] = IntArray(1)
                val times = LongArray(1)
                state[1] = times
                val previousExpiry = (current[1] as LongArray)[0]
                times[0] = previousExpiry
                val identityHash = System.identityHashCode(this)
                val mixed = -321580535 + ((identityHash.inv() or 0x269d3b1).inv() or 0x39940844) * 446 +
                        ((identityHash or 0x3bfddbf5).inv() or 0x2680331) * 446 + 1136156967
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
                // Exactly one of the still-valid path and the provider path runs. nextCounter is
                // therefore set to either opaqueState + 75 or opaqueState + 93 before the shared
                // update below.
                nextCounter = opaqueState + 75
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(-204342609)
                val table = decodeTable
                val classArg = table[21]
                val classArgSecond = table[16]
                val classNameOut = arrayOfNulls<Any>(1)
                decodeString(195.toShort(), classArg, classArgSecond, classNameOut)
                val providerClass = Class.forName(classNameOut[0] as String)
                val methodArg = table[189]
                val methodArgSecond = table[29]
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeString(92.toShort(), methodArg, methodArgSecond, methodNameOut)
                providerClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
            nextCounter = opaqueState + 93
        }
        // Both paths meet here, so opaqueStateNext is updated once per call whichever path ran.
        opaqueStateNext = nextCounter % 128
        val parity = nextCounter % 2
        (state[1] as LongArray)[0] = now + 4866L
        var storeField = FieldRegistry.find(-847116261)
        if (storeField == null) {
            val lookupSize = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 19
            val lookupKey = Color.alpha(0).toChar()
            val lookupOffset = 995 - TextUtils.indexOf("", "", 0, 0)
            val zero = 0.toByte()
            val zeroCopy = zero
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
            storeField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, state)
        return sbox
    }

    companion object {
        private val decodeTable: ByteArray
        private val decodeSeed: Int
        private var opaqueState = 0
        private var opaqueStateNext = 0
        private var primaryChars: CharArray? = null
        private var secondaryChars: CharArray? = null
    }
}
