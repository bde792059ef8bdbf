package com.pelvinex.mobileEnablement.service

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.guard.runtime.ReflectionRegistry.MethodTable
import com.guard.runtime.ReflectionRegistry.ReflectionCache

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Both getters share one state array kept in a static field, found through ReflectionCache key
 * -847116261. Slot 0 holds an IntArray seed and slot 1 holds a LongArray expiry. Each call reads
 * that state, renews it or fetches a new one, stores it back, and builds an
 * EnvironmentConfiguration.
 */
class environments {

    val remoteEnrollMockoonConfig: EnvironmentConfiguration
        get() {
            val ignored = 2 % 2
            val step = callCounter + 1
            callState = step % 128
            if (step % 2 == 0) {
                var cachedField: Any? = ReflectionCache.lookup(-847116261)
                if (cachedField == null) {
                    val length = 19 - Color.argb(0, 0, 0, 0)
                    val key = TextUtils.getTrimmedLength("").toChar()
                    val offset = (ViewConfiguration.getTouchSlop() shr 8) + 995
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeKeyName(0, 0, 0, nameOut)
                    cachedField = ReflectionCache.resolve(length, key, offset, 1764043700, false, nameOut[0] as String, null)
                }
                (cachedField as Field).get(null) as Array<*>?
                throw NullPointerException()
            }
            // ReflectionCache.lookup can return null. The field is then resolved, passing the same
            // key and tag 1764043700 used at every other resolve site, so every path reads and
            // writes the same static field.
            var cachedField: Any? = ReflectionCache.lookup(-847116261)
            if (cachedField == null) {
                val length = 18 - TextUtils.lastIndexOf("", '0')
                val key = KeyEvent.getDeadChar(0, 0).toChar()
                val offset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 995
                val nameOut = arrayOfNulls<Any>(1)
                decodeKeyName(0, 0, 0, nameOut)
                cachedField = ReflectionCache.resolve(length, key, offset, 1764043700, false, nameOut[0] as String, null)
            }
            // Field.get(null) reads a static field. A null result means no state has been stored
            // yet.
            val previous = (cachedField as Field).get(null) as Array<*>?
            var baseTime = 0L
            var renewed: Array<Any?>? = null
            // A state that has not expired yet is carried over with a fresh seed
            if (previous != null) {
                val next = callCounter + 31
                callState = next % 128
                val nextParity = next % 2
                val expiry = (previous[1] as LongArray)[0]
                // baseTime becomes the Long returned by MethodTable.methods[0]. A renewed state
                // gets its new expiry from this value.
                baseTime = (MethodTable.methods[0] as Method).invoke(null) as Long
                // The comparison is strict, so a state whose expiry equals the returned time
                // counts as expired and is replaced.
                if (expiry > baseTime) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val stored = LongArray(1)
                    created[1] = stored
                    stored[0] = (previous[1] as LongArray)[0]
                    // Elapsed CPU time is truncated to Int before mixing, so only its low 32 bits
                    // affect the seed.
                    val cpuTime = android.os.Process.getElapsedCpuTime().toInt()
                    val inverted = cpuTime.inv()
                    val blended = 1480983818 +
                        ((0xdde4962c.toInt() or inverted).inv() or 0x1776cdf0) * -90 +
                        ((0xdde4962c.toInt() or cpuTime).inv() or 0xc880120c.toInt()) * -45 +
                        ((cpuTime or 0xe889320f.toInt()).inv() or 0xdde4962c.toInt() or (inverted or 0x1776cdf0).inv()) * 45 - 359998473
                    // The shifts 13 left, 17 unsigned right and 5 left make one xorshift32 step. A
                    // zero blended value stays zero, and any other value gives a nonzero seed.
                    val shifted = blended shl 13 xor blended
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    renewed = created
                }
            }
            val state: Array<*>
            if (renewed != null) {
                state = renewed
            } else {
                // Runs when there is no stored state or it has expired. A new state array comes
                // from a static one-Int method found by reflection.
                state = try {
                    val args = arrayOf<Any?>(-359998473)
                    val bytes = decodeBytes!!
                    val classKey = bytes[29]
                    val classKeyEnd = bytes[21]
                    val classOut = arrayOfNulls<Any>(1)
                    decodeReflectionName(classKey, 245, classKeyEnd.toShort(), classOut)
                    val holder = Class.forName(classOut[0] as String)
                    val methodKey = bytes[86]
                    val methodKeyEnd = bytes[0]
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeReflectionName(methodKey, (methodKey.toInt() or 0x5b).toShort(), methodKeyEnd.toShort(), methodOut)
                    // The result must have the same layout as a renewed state (IntArray at 0,
                    // LongArray at 1), or the casts below throw ClassCastException.
                    holder.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // A new state's expiry is extended from its own stored value, not from the
                // returned time. For example, a stored value of 1000 becomes 6007.
                baseTime = (state[1] as LongArray)[0]
            }
            (state[1] as LongArray)[0] = baseTime + 5007L
            var storedField: Any? = ReflectionCache.lookup(-847116261)
            if (storedField == null) {
                val length = 18 - TextUtils.indexOf("", '0', 0, 0)
                val key = View.resolveSizeAndState(0, 0, 0).toChar()
                val offset = android.os.Process.getGidForName("") + 996
                val nameOut = arrayOfNulls<Any>(1)
                decodeKeyName(0, 0, 0, nameOut)
                storedField = ReflectionCache.resolve(length, key, offset, 1764043700, false, nameOut[0] as String, null)
            }
            (storedField as Field).set(null, state)

            val firstLength = 28 - TextUtils.lastIndexOf("", '0')
            val firstKey = (TextUtils.getOffsetBefore("", 0) + 14509).toChar()
            val firstOffset = TextUtils.indexOf("", '0') + 108735
            val firstOut = arrayOfNulls<Any>(1)
            decodeString(firstLength, firstKey, firstOffset, firstOut)
            // Each decoded piece comes back through a one-element out array and is interned, so
            // repeated calls return the same String instances.
            val first = (firstOut[0] as String).intern()

            val minVolume = AudioTrack.getMinVolume()
            // This conditional is a signum of the minimum volume, so it moves the length by at
            // most one. The same pattern recurs for other lengths and offsets below.
            val secondLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 16
            val secondKey = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
            val secondOffset = 80595 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val secondOut = arrayOfNulls<Any>(1)
            decodeString(secondLength, secondKey, secondOffset, secondOut)
            val second = (secondOut[0] as String).intern()

            val thirdLength = 36 - TextUtils.getOffsetBefore("", 0)
            val thirdKey = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val thirdOffset = (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 39626
            val thirdOut = arrayOfNulls<Any>(1)
            decodeString(thirdLength, thirdKey, thirdOffset, thirdOut)
            val third = (thirdOut[0] as String).intern()

            val fourthLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 36
            val fourthKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val fourthOffset = 14025 - (android.os.Process.myPid() shr 22)
            val fourthOut = arrayOfNulls<Any>(1)
            decodeString(fourthLength, fourthKey, fourthOffset, fourthOut)
            val fourth = (fourthOut[0] as String).intern()

            val fifthLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 12
            val fifthKey = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
            val fifthOffset = 175 - ExpandableListView.getPackedPositionGroup(0L)
            val fifthOut = arrayOfNulls<Any>(1)
            decodeString(fifthLength, fifthKey, fifthOffset, fifthOut)
            val fifth = (fifthOut[0] as String).intern()

            val prefixLength = 13 - Color.red(0)
            val prefixKey = (43457 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
            val prefixOffset = 108763 - Color.argb(0, 0, 0, 0)
            val prefixOut = arrayOfNulls<Any>(1)
            decodeString(prefixLength, prefixKey, prefixOffset, prefixOut)
            val prefix = (prefixOut[0] as String).intern()

            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val suffixLength = (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 167
            val suffixKey = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 40015).toChar()
            val suffixOffset = 108332 - Gravity.getAbsoluteGravity(0, 0)
            val suffixOut = arrayOfNulls<Any>(1)
            decodeString(suffixLength, suffixKey, suffixOffset, suffixOut)
            // The concatenated string is cut by substring below, so only its tail reaches the
            // configuration.
            val combined = prefix + (suffixOut[0] as String).intern()

            // The start index is derived from the state seed
            val seed = (state[0] as IntArray)[0]
            val square = seed * seed
            val product = -(1566513765 * seed)
            // (a xor b) + ((a and b) shl 1) equals a + b, so the first part is square + product.
            // For example, with 5 and 3: 6 + (1 shl 1) = 8.
            val mixed = (square xor product) + ((square and product) shl 1) - (-(seed * 955312249)).inv() - -2092043808
            val high23 = mixed shr 23
            val scaled23 = (((high23 or 0xfffffc01.toInt()) shl 1) - (high23 xor 0xfffffc01.toInt())) / 512
            // This adds one: (x xor 1) + ((x and 1) shl 1) is x + 1. For x = 5 it gives 4 + 2 = 6.
            val incremented23 = (scaled23 xor 1) + ((scaled23 and 1) shl 1)
            val high25 = mixed shr 25
            val scaled25 = (((high25 or 0xffffff01.toInt()) shl 1) - (high25 xor 0xffffff01.toInt())) / 128
            val index = -(((scaled25 xor 1) + ((scaled25 and 1) shl 1)) xor ((mixed xor incremented23) + ((incremented23 and mixed) shl 1))) + 8
            val high17 = index shr 17
            val scaled17 = (((high17 or 0xffff0001.toInt()) shl 1) - (high17 xor 0xffff0001.toInt())) / 32768
            // ((x or 1) shl 1) - (x xor 1) is also x + 1. For x = 4 it gives 10 - 5 = 5.
            val incremented17 = ((scaled17 or 1) shl 1) - (scaled17 xor 1)
            // A zero divisor throws ArithmeticException. A start index past the combined length
            // throws StringIndexOutOfBoundsException.
            val trimmed = combined.substring(30888 / ((index and -((incremented17 xor 1) + ((incremented17 and 1) shl 1))) * 297))

            val eighthLength = ExpandableListView.getPackedPositionType(0L) + 166
            val eighthKey = Color.red(0).toChar()
            val eighthOffset = TextUtils.indexOf("", '0') + 108499
            val eighthOut = arrayOfNulls<Any>(1)
            decodeString(eighthLength, eighthKey, eighthOffset, eighthOut)
            val eighth = (eighthOut[0] as String).intern()

            // The trimmed string is the seventh argument here. In vdcaSandboxEnvConfig it is the
            // fifth.
            return EnvironmentConfiguration(first, second, third, fourth, fifth, "", trimmed, eighth)
        }

    val vdcaSandboxEnvConfig: EnvironmentConfiguration
        get() {
            val ignored = 2 % 2
            val step = callCounter + 117
            callState = step % 128
            val stepParity = step % 2
            var cachedField: Any? = ReflectionCache.lookup(-847116261)
            if (cachedField == null) {
                val length = 19 - TextUtils.indexOf("", "", 0, 0)
                val key = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                val offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 995
                val nameOut = arrayOfNulls<Any>(1)
                decodeKeyName(0, 0, 0, nameOut)
                cachedField = ReflectionCache.resolve(length, key, offset, 1764043700, false, nameOut[0] as String, null)
            }
            // Same shared field as remoteEnrollMockoonConfig, so whichever getter ran last decides
            // the state this one starts from.
            val previous = (cachedField as Field).get(null) as Array<*>?
            var baseTime = 0L
            var renewed: Array<Any?>? = null
            // A state that has not expired yet is carried over with a fresh seed
            if (previous != null) {
                val expiry = (previous[1] as LongArray)[0]
                baseTime = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > baseTime) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val stored = LongArray(1)
                    created[1] = stored
                    stored[0] = (previous[1] as LongArray)[0]
                    // The seed here comes from this instance's identity hash, which does not
                    // change. Every renewal on the same instance therefore produces the same seed,
                    // unlike the CPU-time seed in remoteEnrollMockoonConfig.
                    val identityHashCode = System.identityHashCode(this)
                    val inverted = identityHashCode.inv()
                    val blended = -804808016 +
                        ((0xf0aa8557.toInt() or inverted).inv() or 0x2a3cbd1b) * 226 +
                        ((inverted or 0xfabebd5f.toInt()).inv() or (0x20288513 or (0xd5c342e4.toInt() or identityHashCode).inv())) * -113 +
                        (identityHashCode or 0xf0aa8557.toInt()).inv() * 113 + 1714732790
                    val shifted = blended shl 13 xor blended
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    renewed = created
                }
            }
            val state: Array<*>
            if (renewed != null) {
                state = renewed
            } else {
                state = try {
                    val args = arrayOf<Any?>(1714732790)
                    val bytes = decodeBytes!!
                    val classKey = bytes[29]
                    val classKeyEnd = bytes[21]
                    val classOut = arrayOfNulls<Any>(1)
                    decodeReflectionName(classKey, 300, classKeyEnd.toShort(), classOut)
                    val holder = Class.forName(classOut[0] as String)
                    val methodKey = bytes[86]
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeReflectionName(methodKey, (methodKey.toInt() or 0x26).toShort(), methodKey.toShort(), methodOut)
                    holder.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // As in the other getter, a new state is extended from its own stored value, here
                // by 5037 instead of 5007.
                baseTime = (state[1] as LongArray)[0]
            }
            (state[1] as LongArray)[0] = baseTime + 5037L
            var storedField: Any? = ReflectionCache.lookup(-847116261)
            if (storedField == null) {
                val length = View.getDefaultSize(0, 0) + 19
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val key = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                val offset = 995 - (ViewConfiguration.getTapTimeout() shr 16)
                val nameOut = arrayOfNulls<Any>(1)
                decodeKeyName(0, 0, 0, nameOut)
                storedField = ReflectionCache.resolve(length, key, offset, 1764043700, false, nameOut[0] as String, null)
            }
            (storedField as Field).set(null, state)

            val firstLength = 37 - KeyEvent.getModifierMetaStateMask().toByte()
            val firstKey = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            val firstOffset = 108775 - TextUtils.lastIndexOf("", '0', 0, 0)
            val firstOut = arrayOfNulls<Any>(1)
            decodeString(firstLength, firstKey, firstOffset, firstOut)
            val first = (firstOut[0] as String).intern()

            val secondLength = 15 - TextUtils.indexOf("", '0', 0, 0)
            val secondKey = TextUtils.getOffsetAfter("", 0).toChar()
            val secondOffset = 80595 - TextUtils.indexOf("", "", 0)
            val secondOut = arrayOfNulls<Any>(1)
            decodeString(secondLength, secondKey, secondOffset, secondOut)
            val second = (secondOut[0] as String).intern()

            val thirdLength = 36 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val thirdKey = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 38334).toChar()
            val thirdOffset = MotionEvent.axisFromString("") + 108815
            val thirdOut = arrayOfNulls<Any>(1)
            decodeString(thirdLength, thirdKey, thirdOffset, thirdOut)
            val third = (thirdOut[0] as String).intern()

            val fourthLength = 36 - View.MeasureSpec.getMode(0)
            val fourthKey = (TextUtils.indexOf("", '0', 0) + 6863).toChar()
            val fourthOffset = TextUtils.indexOf("", '0') + 108851
            val fourthOut = arrayOfNulls<Any>(1)
            decodeString(fourthLength, fourthKey, fourthOffset, fourthOut)
            val fourth = (fourthOut[0] as String).intern()

            val prefixLength = (ViewConfiguration.getTouchSlop() shr 8) + 9
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val prefixKey = (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
            val prefixOffset = View.MeasureSpec.getSize(0) + 108886
            val prefixOut = arrayOfNulls<Any>(1)
            decodeString(prefixLength, prefixKey, prefixOffset, prefixOut)
            val prefix = (prefixOut[0] as String).intern()

            val suffixLength = Color.alpha(0) + 12
            val maxVolume = AudioTrack.getMaxVolume()
            val suffixKey = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
            val suffixOffset = KeyEvent.getDeadChar(0, 0) + 175
            val suffixOut = arrayOfNulls<Any>(1)
            decodeString(suffixLength, suffixKey, suffixOffset, suffixOut)
            val combined = prefix + (suffixOut[0] as String).intern()

            // The start index is derived from the state seed
            val seed = (state[0] as IntArray)[0]
            val square = seed * seed
            val product = -(689561005 * seed)
            // (a and b) + (a or b) equals a + b. With 6 and 3 it gives 2 + 7 = 9.
            val mixed = (square and product) + (square or product) - (-(seed * -1656454539)).inv() - 1
            val masked = (mixed and 0xd5446121.toInt()) + (0xd5446121.toInt() or mixed)
            val high23 = masked shr 23
            val scaled23 = ((high23 xor 0xfffffc01.toInt()) + ((high23 and 0x3fe.inv()) shl 1)) / 512
            val scaled27 = ((masked shr 27) - 63) / 32
            val combinedBits = -((masked - ((scaled23 and 1) + (scaled23 or 1)).inv() - 1) xor (((scaled27 or 1) shl 1) - (scaled27 xor 1)))
            val raised = (combinedBits and 2) + (combinedBits or 2)
            val scaled18 = ((raised shr 18) - 32767) / 16384
            // This is x + 1 by the same identity as the other getter. The negation below then
            // gives -(incremented + 1), because (y and 1) + (y or 1) is y + 1.
            val incremented = ((scaled18 or 1) shl 1) - (scaled18 xor 1)
            // Division by zero or a start past the end of the combined string throws, exactly as
            // in remoteEnrollMockoonConfig.
            val trimmed = combined.substring(29934 / ((-((incremented and 1) + (incremented or 1)) and raised) * 1663))

            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val sixthLength = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 13763
            val sixthKey = Gravity.getAbsoluteGravity(0, 0).toChar()
            val sixthOffset = 108895 - Gravity.getAbsoluteGravity(0, 0)
            val sixthOut = arrayOfNulls<Any>(1)
            decodeString(sixthLength, sixthKey, sixthOffset, sixthOut)
            val sixth = (sixthOut[0] as String).intern()

            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val seventhLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 166
            val seventhKey = (6867 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
            val seventhOffset = 39189 - Color.green(0)
            val seventhOut = arrayOfNulls<Any>(1)
            decodeString(seventhLength, seventhKey, seventhOffset, seventhOut)
            val seventh = (seventhOut[0] as String).intern()

            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val eighthLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 165
            val eighthKey = (android.os.Process.myTid() shr 22).toChar()
            val eighthOffset = 39359 - Gravity.getAbsoluteGravity(0, 0)
            val eighthOut = arrayOfNulls<Any>(1)
            decodeString(eighthLength, eighthKey, eighthOffset, eighthOut)
            val eighth = (eighthOut[0] as String).intern()

            val configuration = EnvironmentConfiguration(first, second, third, fourth, trimmed, sixth, seventh, eighth)
            val finish = callCounter + 87
            callState = finish % 128
            if (finish % 2 == 0) {
                throw NullPointerException()
            }
            return configuration
        }

    companion object {
        private val decodeBytes: ByteArray? = null
        private var decodeSeed: Long = 0
        private var decodeChars: CharArray? = null
        private var callCounter = 0
        private var callState = 0
    }
}
