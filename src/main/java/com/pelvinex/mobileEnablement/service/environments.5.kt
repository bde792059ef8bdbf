package com.pelvinex.mobileEnablement.service

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.runtime.support.reflect.ReflectionCache
import com.runtime.support.reflect.ReflectionRegistry
import java.lang.reflect.Field
import java.lang.reflect.Method

// decodeChars, decodeStringA and decodeStringB are declared in the other parts of this class.
object environments {

    /**
     * These fields hold state shared by every call on this singleton.
     */
    private val decodeBytes: ByteArray? = null
    private var cachedTimestamp: Long = 0L
    private var charTable: CharArray? = null
    /**
     * Each update to this field or callCounter is a sum of nonnegative values taken modulo 128.
     * Starting from 0, both stay within 0..127.
     */
    private var sequenceIndex: Int = 0
    private var callCounter: Int = 0

    // Applies the default arguments selected by mask before delegating to getMockoonConfig.
    @JvmStatic
    fun `getMockoonConfig$default`(
        instance: environments,
        fromEmulator: Boolean?,
        mockoonUrl: String?,
        port: String?,
        mask: Int,
        marker: Any?
    ): EnvironmentConfiguration {
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val length = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19
            val key = (AndroidCharacter.getMirror('0').code - 48).toChar()
            val offset = 995 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        // The cast allows null. A field that has never been set makes the code below create a new
        // state.
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val step = sequenceIndex + 67
            callCounter = step % 128
            // The parity of the counter decides which stored slot is read as the expiry.
            val expiry = if (step % 2 == 0) {
                (stored[0] as LongArray)[1]
            } else {
                (stored[1] as LongArray)[0]
            }
            now = (ReflectionRegistry.methods[0] as Method).invoke(null) as Long
            // Only a stored state that has not yet expired is copied. Its token is recomputed from
            // the process id, and the stored expiry is carried over.
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (stored[1] as LongArray)[0]
                // The process id is fixed for the process, so a reused state gets the same token
                // on every call in it.
                val pid = android.os.Process.myPid()
                val invertedPid = pid.inv()
                val seed = -1299013227 +
                    ((0xdce00198.toInt() or invertedPid).inv() or (0xe98dc6a3.toInt() or pid).inv()) * 210 +
                    ((pid or 0xdef239dc.toInt()).inv() or (invertedPid or 0xeb9ffee7.toInt()).inv()) * 210 + 2005114922
                val afterLeft = (seed shl 13) xor seed
                val afterRight = afterLeft xor (afterLeft ushr 17)
                (fresh[0] as IntArray)[0] = afterRight xor (afterRight shl 5)
                state = fresh
            }
        }
        if (state == null) {
            val created = try {
                val seedArgs = arrayOf<Any?>(2005114922)
                val bytes = decodeBytes!!
                val classKey = bytes[90]
                val classExtra = bytes[21]
                val className = arrayOfNulls<Any>(1)
                decodeStringB(classKey, 91.toShort(), classExtra.toShort(), className)
                val factoryClass = Class.forName(className[0] as String)
                val methodKey = bytes[86]
                val methodExtra = bytes[16]
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(methodKey, (methodKey.toInt() or 0x8f).toShort(), methodExtra.toShort(), methodName)
                factoryClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *seedArgs) as Array<Any?>
            } catch (failure: Throwable) {
                // Reflective invoke wraps a failure thrown by the target. Throwing the cause
                // surfaces the factory's own exception.
                val cause = failure.cause
                if (cause != null) {
                    throw cause
                }
                throw failure
            }
            // A new state provides its own time, and the expiry below is built on that value.
            now = (created[1] as LongArray)[0]
            val step = sequenceIndex + 75
            callCounter = step % 128
            state = created
        }
        (state[1] as LongArray)[0] = now + 4930L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val length = 19 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val key = (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
            val offset = 995 - View.resolveSize(0, 0)
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        (targetField as Field).set(null, state)
        val token = (state[0] as IntArray)[0]
        val square = token * token
        val termA = -(1932930401 * token)
        val sumA = (square xor termA) + ((square and termA) shl 1)
        val termB = -(token * 2056664337)
        val sumB = (sumA and termB) + (termB or sumA)
        val offsetSum = (sumB xor 0x7e2deb1) + ((0x7e2deb1 and sumB) shl 1)
        val high18 = offsetSum shr 18
        val roundedHigh = ((high18 xor 0xffff8001.toInt()) + ((high18 and 0x7ffe.inv()) shl 1)) / 16384 + 1
        val high22 = offsetSum shr 22
        val roundedTop = (((high22 or 0xfffff801.toInt()) shl 1) - (high22 xor 0xfffff801.toInt())) / 1024
        val combined = -(((offsetSum and roundedHigh) + (roundedHigh or offsetSum)) xor (((roundedTop or 1) shl 1) - (roundedTop xor 1)))
        val widened = (combined and 7) + (combined or 7)
        val bucket = ((widened shr 18) - 32767) / 16384
        val adjusted = (bucket and 1) + (bucket or 1)
        val emulatorValue: Boolean?
        if ((mask and (12054 / ((-(((adjusted or 1) shl 1) - (adjusted xor 1)) and widened) * 1722))) != 0) {
            val step = callCounter + 83
            sequenceIndex = step % 128
            emulatorValue = false
        } else {
            emulatorValue = fromEmulator
        }
        val urlValue: String?
        if ((mask and 2) != 0) {
            val length = ExpandableListView.getPackedPositionGroup(0L) + 9
            val key = TextUtils.indexOf("", "", 0).toChar()
            val offset = 108312 - TextUtils.getTrimmedLength("")
            val decoded = arrayOfNulls<Any>(1)
            decodeChars(length, key, offset, decoded)
            // The decoded default URL is interned, the same as in getMockoonConfig.
            urlValue = (decoded[0] as String).intern()
        } else {
            urlValue = mockoonUrl
        }
        val portValue: String?
        if ((mask and 4) != 0) {
            val step = callCounter + 73
            sequenceIndex = step % 128
            val length = View.MeasureSpec.makeMeasureSpec(0, 0) + 4
            val key = (-16777216 - Color.rgb(0, 0, 0)).toChar()
            val offset = ExpandableListView.getPackedPositionChild(0L) + 108665
            val decoded = arrayOfNulls<Any>(1)
            decodeChars(length, key, offset, decoded)
            portValue = (decoded[0] as String).intern()
        } else {
            portValue = port
        }
        // The resolved values are passed on unchanged, so a null argument whose mask bit is clear
        // stays null.
        val mockoonConfig = instance.getMockoonConfig(emulatorValue, urlValue, portValue)
        val step = sequenceIndex + 69
        callCounter = step % 128
        return mockoonConfig
    }

    /**
     * Builds the configuration from a cached two-slot state array. Slot 0 holds an IntArray token
     * and slot 1 a LongArray expiry. A live state is reused, or a new one is made by a reflective
     * factory. The expiry is then pushed forward and the state written back before any values are
     * decoded.
     */
    fun getMockoonConfig(fromEmulator: Boolean?, mockoonUrl: String?, port: String?): EnvironmentConfiguration {
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val length = 18 - MotionEvent.axisFromString("")
            val key = Color.red(0).toChar()
            val offset = View.MeasureSpec.getSize(0) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            now = (ReflectionRegistry.methods[0] as Method).invoke(null) as Long
            // Reuse needs the expiry to be strictly later than the clock reading, so an expiry
            // equal to now counts as expired.
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (stored[1] as LongArray)[0]
                // The seed comes from this object's identity hash, which stays the same for the
                // object's lifetime. So within one process every reuse yields the same token.
                val identityHashCode = System.identityHashCode(this)
                val seed = -592605491 +
                    ((identityHashCode.inv() or 0xeef3ddfc.toInt()).inv() or (0x374fafc3 or identityHashCode).inv()) * -302 +
                    (0xeef3ddfc.toInt() or identityHashCode).inv() * -604 +
                    ((identityHashCode or 0x26438dc0).inv() or 0x240105c0) * 302 - 1717448083
                // A xorshift step with shifts 13, 17 and 5. All Int arithmetic wraps on overflow,
                // and no branch depends on its sign.
                val afterLeft = (seed shl 13) xor seed
                val afterRight = afterLeft xor (afterLeft ushr 17)
                (fresh[0] as IntArray)[0] = afterRight xor (afterRight shl 5)
                state = fresh
            }
        }
        if (state == null) {
            val step = sequenceIndex + 35
            callCounter = step % 128
            val created = try {
                val seedArgs = arrayOf<Any?>(-1717448083)
                val bytes = decodeBytes!!
                val classKey = (-bytes[301]).toByte()
                val classExtra = bytes[21]
                val className = arrayOfNulls<Any>(1)
                decodeStringB(classKey, 38.toShort(), classExtra.toShort(), className)
                val factoryClass = Class.forName(className[0] as String)
                val methodKey = bytes[86]
                val methodExtra = bytes[0]
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(methodKey, (methodKey.toInt() or 0x5b).toShort(), methodExtra.toShort(), methodName)
                factoryClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *seedArgs) as Array<Any?>
            } catch (failure: Throwable) {
                val cause = failure.cause
                if (cause != null) {
                    throw cause
                }
                throw failure
            }
            // A new state supplies its own time, so the expiry below is based on that value and
            // not on a clock reading.
            now = (created[1] as LongArray)[0]
            state = created
        }
        (state[1] as LongArray)[0] = now + 4950L
        // This uses the same cache key as the read above, so the state is written back to the
        // field it came from.
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val length = 19 - TextUtils.indexOf("", "")
            val key = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val offset = TextUtils.indexOf("", "", 0, 0) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        (targetField as Field).set(null, state)

        val defaultLength = 8 - TextUtils.lastIndexOf("", '0')
        val defaultKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
        val defaultOffset = KeyEvent.keyCodeFromString("") + 108312
        val defaultDecoded = arrayOfNulls<Any>(1)
        decodeChars(defaultLength, defaultKey, defaultOffset, defaultDecoded)
        val defaultUrl = (defaultDecoded[0] as String).intern()
        var host = mockoonUrl
        // Kotlin == on strings compares content, so the interning is not what makes this match.
        // The host changes only for the default URL with fromEmulator exactly true. A null or
        // false keeps the given URL.
        if (mockoonUrl == defaultUrl) {
            val step = callCounter + 99
            sequenceIndex = step % 128
            if (fromEmulator == true) {
                val emulatorStep = callCounter + 3
                sequenceIndex = emulatorStep % 128
                val emulatorHost: Any?
                if (emulatorStep % 2 != 0) {
                    val length = 24 ushr TextUtils.indexOf("", "")
                    val key = (Color.rgb(1, 1, 0) * 16777216).toChar()
                    val offset = 108321 shl (ViewConfiguration.getFadingEdgeLength() - 113)
                    val decoded = arrayOfNulls<Any>(1)
                    decodeChars(length, key, offset, decoded)
                    emulatorHost = decoded[0]
                } else {
                    val length = 8 - TextUtils.indexOf("", "")
                    val key = (Color.rgb(0, 0, 0) + 16777216).toChar()
                    val offset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 108321
                    val decoded = arrayOfNulls<Any>(1)
                    decodeChars(length, key, offset, decoded)
                    emulatorHost = decoded[0]
                }
                host = (emulatorHost as String).intern()
            }
        }
        val baseUrl = "https://" + host + ":" + port

        val secondLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 16
        val secondKey = Color.alpha(0).toChar()
        val secondOffset = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 80595
        val secondDecoded = arrayOfNulls<Any>(1)
        decodeChars(secondLength, secondKey, secondOffset, secondDecoded)
        val secondValue = (secondDecoded[0] as String).intern()

        val prefixLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 3
        val prefixKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val prefixOffset = 108330 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
        val prefixDecoded = arrayOfNulls<Any>(1)
        decodeChars(prefixLength, prefixKey, prefixOffset, prefixDecoded)
        val prefix = (prefixDecoded[0] as String).intern()

        val suffixLength = 36 - View.MeasureSpec.getSize(0)
        val suffixKey = (2208 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
        val suffixOffset = View.combineMeasuredStates(0, 0) + 94477
        val suffixDecoded = arrayOfNulls<Any>(1)
        decodeChars(suffixLength, suffixKey, suffixOffset, suffixDecoded)
        val combinedValue = prefix + (suffixDecoded[0] as String).intern()

        // The substring start is derived from the refreshed state token.
        val token = (state[0] as IntArray)[0]
        val square = token * token
        val termA = -(760398774 * token)
        val sumA = (square xor termA) + ((square and termA) shl 1)
        val termB = -(token * 186237084)
        val offsetSum = (sumA xor termB) + ((termB and sumA) shl 1) - 228250991
        val high23 = offsetSum shr 23
        val roundedHigh = offsetSum - (((high23 and 0x3fe.inv()) + (high23 or 0xfffffc01.toInt())) / 512 + 1).inv() - 1
        val high19 = offsetSum shr 19
        val roundedMid = (((high19 or 0xffffc001.toInt()) shl 1) - (high19 xor 0xffffc001.toInt())) / 8192
        val combined = -(roundedHigh xor ((roundedMid xor 1) + ((roundedMid and 1) shl 1)))
        val widened = (combined and 5) + (combined or 5)
        val high22 = widened shr 22
        val roundedTop = (((high22 or 0xfffff801.toInt()) shl 1) - (high22 xor 0xfffff801.toInt())) / 1024
        val adjusted = (roundedTop xor 1) + ((roundedTop and 1) shl 1)
        val thirdValue = combinedValue.substring(3360 / ((-((adjusted xor 1) + ((adjusted and 1) shl 1)) and widened) * 224))

        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val fourthLength = 36 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
        val fourthKey = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
        val fourthOffset = View.MeasureSpec.getMode(0) + 14025
        val fourthDecoded = arrayOfNulls<Any>(1)
        decodeChars(fourthLength, fourthKey, fourthOffset, fourthDecoded)
        val fourthValue = (fourthDecoded[0] as String).intern()

        val fifthLength = TextUtils.indexOf("", "", 0, 0) + 12
        val fifthKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
        val complexToFloat = TypedValue.complexToFloat(0)
        val fifthOffset = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 175
        val fifthDecoded = arrayOfNulls<Any>(1)
        decodeChars(fifthLength, fifthKey, fifthOffset, fifthDecoded)
        val fifthValue = (fifthDecoded[0] as String).intern()

        val seventhLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 166
        val maxVolume = AudioTrack.getMaxVolume()
        val seventhKey = (40016 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
        val seventhOffset = 108332 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val seventhDecoded = arrayOfNulls<Any>(1)
        decodeChars(seventhLength, seventhKey, seventhOffset, seventhDecoded)
        val seventhValue = (seventhDecoded[0] as String).intern()

        val eighthLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 166
        val eighthKey = View.getDefaultSize(0, 0).toChar()
        val eighthOffset = 108498 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val eighthDecoded = arrayOfNulls<Any>(1)
        decodeChars(eighthLength, eighthKey, eighthOffset, eighthDecoded)
        val eighthValue = (eighthDecoded[0] as String).intern()

        // The sixth field is always the empty string. The others are decoded or derived above.
        return EnvironmentConfiguration(
            baseUrl,
            secondValue,
            thirdValue,
            fourthValue,
            fifthValue,
            "",
            seventhValue,
            eighthValue
        )
    }

}
