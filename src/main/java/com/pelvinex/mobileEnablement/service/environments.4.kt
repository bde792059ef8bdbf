package com.pelvinex.mobileEnablement.service

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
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

import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Provides two configurations, each built from eight decoded strings. Both share one static state
 * array, reached through ReflectionCache id -847116261. That array holds an IntArray(1) seed at
 * index 0 and a LongArray(1) deadline at index 1.
 */
class environments {

    /**
     * Each read returns a new EnvironmentConfiguration and also rewrites the shared state field. A
     * plain property access therefore changes state that the other getter reads too.
     */
    val vdcaQaIntEnvConfig: EnvironmentConfiguration
        get() {
            val unusedRemainder = 2 % 2
            val seedStep = flowSeed + 107
            flowIndex = seedStep % 128
            if (seedStep % 2 != 0) {
                var cachedField = ReflectionCache.lookup(-847116261)
                if (cachedField == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val nameLength = 19 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                    val nameKey = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                    val nameOffset = Color.blue(0) + 995
                    val zeroByte: Byte = 0
                    val sameByte = zeroByte
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeFieldName(zeroByte.toInt(), sameByte.toInt(), sameByte.toShort(), nameOut)
                    cachedField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, nameOut[0] as String, null)
                }
                val state = (cachedField as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            // The platform calls here get zero or empty input, so the arguments come to 19, char 0
            // and 995. Every lookup of id -847116261 in this class lands on those same three
            // values, so the field read here is the one written further down.
            var cachedField = ReflectionCache.lookup(-847116261)
            if (cachedField == null) {
                val nameLength = 19 - KeyEvent.keyCodeFromString("")
                val nameKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                val nameOffset = 995 - (ViewConfiguration.getPressedStateDuration() shr 16)
                val zeroByte: Byte = 0
                val sameByte = zeroByte
                val nameOut = arrayOfNulls<Any>(1)
                decodeFieldName(zeroByte.toInt(), sameByte.toInt(), sameByte.toShort(), nameOut)
                cachedField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, nameOut[0] as String, null)
            }
            val state = (cachedField as Field).get(null) as Array<Any?>?
            var currentTime = 0L
            var refreshed: Array<Any?>? = null
            // Reuse the stored state while its time lies ahead; otherwise obtain a new one.
            if (state != null) {
                val stateStep = flowSeed + 79
                flowIndex = stateStep % 128
                val stateParity = stateStep % 2
                // Despite the name, this is a deadline: the time of the last use plus 4990. The
                // state is reused only while the deadline is strictly greater than now. A deadline
                // equal to now counts as expired.
                val lastAccessTime = (state[1] as LongArray)[0]
                currentTime = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (lastAccessTime > currentTime) {
                    // A new pair of arrays is built instead of editing state in place. Only the
                    // static field is repointed, and the old arrays keep their values.
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val times = LongArray(1)
                    fresh[1] = times
                    val storedTime = (state[1] as LongArray)[0]
                    times[0] = storedTime
                    val hash = System.identityHashCode(this)
                    // The result does not depend on hash. ~hash and hash each keep the bits of
                    // 0x35000081 that the other lacks. 0xc073a shares none of those bits. So the
                    // two terms always add to (0x35000081 + 0xc073a) * 521 plus the two constants,
                    // wrapping in 32 bits.
                    val mixed = (0xcaffff7e.toInt() or hash).inv() * 521 + 1142324272 +
                            ((hash.inv() or 0xcaffff7e.toInt()).inv() or 0xc073a) * 521 - 1280518605
                    // These are the shift-13, shift-17, shift-5 xor steps. Each step is reversible
                    // on 32 bits, so a nonzero input never yields 0 and distinct inputs stay
                    // distinct.
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    refreshed = fresh
                }
            }
            // This runs when there was no stored state or its deadline had passed. A new state is
            // then obtained from a static method that takes one int.
            if (refreshed == null) {
                try {
                    // The boxed Integer is unboxed to match the int parameter passed to getMethod.
                    val args = arrayOf<Any?>(-1280518605)
                    val classLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 49
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val classKey = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()
                    val green = Color.green(0)
                    val classOut = arrayOfNulls<Any>(1)
                    decodeString(classLength, classKey, green, classOut)
                    val clazz = Class.forName((classOut[0] as String).intern())
                    val bytes = decodeBytes!!
                    val methodByte = bytes[86]
                    val methodShort = bytes[5].toShort()
                    val methodLastByte = bytes[13]
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeReflectName(methodByte, methodShort, methodLastByte.toShort(), methodOut)
                    // A null receiver is passed because the target is a static method.
                    refreshed = clazz.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
                } catch (thrown: Throwable) {
                    // Reflective invoke wraps whatever the target throws. The cause is rethrown so
                    // callers see the target's own exception. Failures without a cause, such as a
                    // missing class or method, are rethrown as they are.
                    val cause = thrown.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw thrown
                }
                // The returned array must carry a LongArray at index 1. A null result stops here
                // with NullPointerException. The new state's own time becomes the base for its
                // deadline.
                currentTime = (refreshed!![1] as LongArray)[0]
            }
            // Every call pushes the deadline to 4990 past the current time, including reuse. A
            // state read often enough therefore never expires. For example, now = 10000 gives a
            // deadline of 14990.
            val updatedTime = currentTime + 4990L
            (refreshed!![1] as LongArray)[0] = updatedTime
            // The state is written back to the same field that was read, so the next call of
            // either getter sees this deadline and seed.
            var storeField = ReflectionCache.lookup(-847116261)
            if (storeField == null) {
                val nameLength = 18 - KeyEvent.getModifierMetaStateMask().toByte()
                val nameKey = TextUtils.indexOf("", "", 0, 0).toChar()
                val nameOffset = 995 - (ViewConfiguration.getEdgeSlop() shr 16)
                val zeroByte: Byte = 0
                val sameByte = zeroByte
                val nameOut = arrayOfNulls<Any>(1)
                decodeFieldName(zeroByte.toInt(), sameByte.toInt(), sameByte.toShort(), nameOut)
                storeField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, nameOut[0] as String, null)
            }
            (storeField as Field).set(null, refreshed)
            // Each decoded string is interned, so equal values share one instance across calls.
            val firstLength = Color.blue(0) + 31
            val firstKey = (android.os.Process.myTid() shr 22).toChar()
            val firstOffset = MotionEvent.axisFromString("") + 80565
            val firstOut = arrayOfNulls<Any>(1)
            decodeString(firstLength, firstKey, firstOffset, firstOut)
            val firstValue = (firstOut[0] as String).intern()
            val secondLength = 16 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val secondKey = (android.os.Process.myPid() shr 22).toChar()
            val secondOffset = 80595 - View.MeasureSpec.getMode(0)
            val secondOut = arrayOfNulls<Any>(1)
            decodeString(secondLength, secondKey, secondOffset, secondOut)
            val secondValue = (secondOut[0] as String).intern()
            val complexToFloat = TypedValue.complexToFloat(0)
            val thirdLength = 36 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val thirdKey = (4490 - MotionEvent.axisFromString("")).toChar()
            val uptimeMillis = SystemClock.uptimeMillis()
            val thirdOffset = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 80610
            val thirdOut = arrayOfNulls<Any>(1)
            decodeString(thirdLength, thirdKey, thirdOffset, thirdOut)
            val thirdValue = (thirdOut[0] as String).intern()
            val prefixLength = MotionEvent.axisFromString("") + 11
            val prefixKey = View.MeasureSpec.getSize(0).toChar()
            val prefixOffset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 80647
            val prefixOut = arrayOfNulls<Any>(1)
            decodeString(prefixLength, prefixKey, prefixOffset, prefixOut)
            val fourthPrefix = (prefixOut[0] as String).intern()
            val suffixLength = View.MeasureSpec.getSize(0) + 36
            val suffixKey = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val suffixOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 14025
            val suffixOut = arrayOfNulls<Any>(1)
            decodeString(suffixLength, suffixKey, suffixOffset, suffixOut)
            val fourthJoined = fourthPrefix + (suffixOut[0] as String).intern()
            // The computed start index is always 0.
            val seed = (refreshed[0] as IntArray)[0]
            val squared = seed * seed - (-(465945428 * seed)).inv() - 1
            val product = -(seed * 497792920)
            val sum = (squared and product) + (product or squared)
            val mixed = (sum and 0xb5d77264.toInt()) + (0xb5d77264.toInt() or sum)
            val folded = -((mixed - ((((mixed shr 26) - 127) / 64 + 1).inv()) - 1) xor (((mixed shr 20) - 8191) / 4096 + 1))
            val shifted = ((folded or 5) shl 1) - (folded xor 5)
            val top = ((shifted shr 27) - 63) / 32
            val topTerm = ((top or 1) shl 1) - (top xor 1)
            // Because the start index is 0, fourthValue is all of fourthJoined.
            val fourthValue = fourthJoined.substring(98950 / (((-(((topTerm or 1) shl 1) - (topTerm xor 1))) and shifted) * 1979))
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val fifthLength = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 11
            val minVolume = AudioTrack.getMinVolume()
            val fifthKey = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
            val fifthOffset = (android.os.Process.myPid() shr 22) + 175
            val fifthOut = arrayOfNulls<Any>(1)
            decodeString(fifthLength, fifthKey, fifthOffset, fifthOut)
            val fifthValue = (fifthOut[0] as String).intern()
            val sixthLength = (android.os.Process.myPid() shr 22) + 13787
            val sixthKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val sixthOffset = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 80657
            val sixthOut = arrayOfNulls<Any>(1)
            decodeString(sixthLength, sixthKey, sixthOffset, sixthOut)
            val sixthValue = (sixthOut[0] as String).intern()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val seventhLength = 166 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val seventhKey = (6866 - TextUtils.lastIndexOf("", '0')).toChar()
            val seventhOffset = View.getDefaultSize(0, 0) + 39189
            val seventhOut = arrayOfNulls<Any>(1)
            decodeString(seventhLength, seventhKey, seventhOffset, seventhOut)
            val seventhValue = (seventhOut[0] as String).intern()
            val eighthLength = TextUtils.getTrimmedLength("") + 166
            val eighthKey = TextUtils.indexOf("", "").toChar()
            val eighthOffset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 39359
            val eighthOut = arrayOfNulls<Any>(1)
            decodeString(eighthLength, eighthKey, eighthOffset, eighthOut)
            val eighthValue = (eighthOut[0] as String).intern()
            return EnvironmentConfiguration(
                firstValue, secondValue, thirdValue, fourthValue,
                fifthValue, sixthValue, seventhValue, eighthValue
            )
        }

    /**
     * Follows the same scheme as vdcaQaIntEnvConfig. It differs in the argument passed when
     * refreshing and in a 4971 lifetime. Both getters read and write the one shared field.
     */
    val vdcaCert1EnvConfig: EnvironmentConfiguration
        get() {
            val unusedRemainder = 2 % 2
            val seedStep = flowSeed + 49
            flowIndex = seedStep % 128
            if (seedStep % 2 != 0) {
                var cachedField = ReflectionCache.lookup(-847116261)
                if (cachedField == null) {
                    val nameLength = KeyEvent.keyCodeFromString("") + 19
                    val nameKey = (android.os.Process.myTid() shr 22).toChar()
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val nameOffset = 996 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                    val zeroByte: Byte = 0
                    val sameByte = zeroByte
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeFieldName(zeroByte.toInt(), sameByte.toInt(), sameByte.toShort(), nameOut)
                    cachedField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, nameOut[0] as String, null)
                }
                val state = (cachedField as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            // These arguments also come to 19, char 0 and 995, so this is the same field the first
            // getter uses.
            var cachedField = ReflectionCache.lookup(-847116261)
            if (cachedField == null) {
                val nameLength = TextUtils.getCapsMode("", 0, 0) + 19
                val nameKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                val nameOffset = TextUtils.lastIndexOf("", '0') + 996
                val zeroByte: Byte = 0
                val sameByte = zeroByte
                val nameOut = arrayOfNulls<Any>(1)
                decodeFieldName(zeroByte.toInt(), sameByte.toInt(), sameByte.toShort(), nameOut)
                cachedField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, nameOut[0] as String, null)
            }
            val state = (cachedField as Field).get(null) as Array<Any?>?
            var currentTime = 0L
            var refreshed: Array<Any?>? = null
            // Reuse the stored state while its time lies ahead; otherwise obtain a new one.
            if (state != null) {
                val lastAccessTime = (state[1] as LongArray)[0]
                currentTime = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (lastAccessTime > currentTime) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val times = LongArray(1)
                    fresh[1] = times
                    val storedTime = (state[1] as LongArray)[0]
                    times[0] = storedTime
                    val hash = System.identityHashCode(this)
                    val inverted = hash.inv()
                    val mixed = 868553004 +
                            ((0xc9f57e43.toInt() or inverted).inv() or (0xfc7849f8.toInt() or inverted).inv()) * -867 +
                            ((0xfc7849f8.toInt() or hash).inv() or 0x2028004 or (0xc9f57e43.toInt() or hash).inv()) * -1734 +
                            ((hash or 0xcbf7fe47.toInt()).inv() or
                                    ((0xfdfd7ffb.toInt() or inverted).inv() or (0xfe7ac9fc.toInt() or hash).inv())) * 867 + 1913808358
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    refreshed = fresh
                }
            }
            if (refreshed == null) {
                val retryStep = flowIndex + 111
                flowSeed = retryStep % 128
                val retryParity = retryStep % 2
                try {
                    val args = arrayOf<Any?>(1913808358)
                    val bytes = decodeBytes!!
                    val classShort = bytes[5].toShort()
                    val classByte = bytes[21]
                    val classOut = arrayOfNulls<Any>(1)
                    decodeReflectName(39.toByte(), classShort, classByte.toShort(), classOut)
                    val clazz = Class.forName(classOut[0] as String)
                    val methodByte = bytes[86]
                    val sameMethodByte = methodByte
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeReflectName(sameMethodByte, (sameMethodByte.toInt() or 0x26).toShort(), methodByte.toShort(), methodOut)
                    refreshed = clazz.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
                } catch (thrown: Throwable) {
                    val cause = thrown.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw thrown
                }
                currentTime = (refreshed!![1] as LongArray)[0]
                val doneStep = flowSeed + 69
                flowIndex = doneStep % 128
                val doneParity = doneStep % 2
            }
            // The deadline moves to 4971 past the current time on every call. For example, now =
            // 10000 gives 14971. This one is slightly shorter than the first getter's 4990, and
            // whichever getter ran last sets the deadline.
            val updatedTime = currentTime + 4971L
            (refreshed!![1] as LongArray)[0] = updatedTime
            var storeField = ReflectionCache.lookup(-847116261)
            if (storeField == null) {
                val nameLength = 19 - TextUtils.getCapsMode("", 0, 0)
                val nameKey = TextUtils.indexOf("", "").toChar()
                val nameOffset = (android.os.Process.myPid() shr 22) + 995
                val zeroByte: Byte = 0
                val sameByte = zeroByte
                val nameOut = arrayOfNulls<Any>(1)
                decodeFieldName(zeroByte.toInt(), sameByte.toInt(), sameByte.toShort(), nameOut)
                storeField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, nameOut[0] as String, null)
            }
            (storeField as Field).set(null, refreshed)
            val prefixLength = 3 - Color.green(0)
            val prefixKey = Color.green(0).toChar()
            val pointLength = PointF.length(0.0f, 0.0f)
            val prefixOffset = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 94444
            val prefixOut = arrayOfNulls<Any>(1)
            decodeString(prefixLength, prefixKey, prefixOffset, prefixOut)
            val firstPrefix = (prefixOut[0] as String).intern()
            val suffixLength = 30 - KeyEvent.keyCodeFromString("")
            val secondPointLength = PointF.length(0.0f, 0.0f)
            val suffixKey = (if (secondPointLength > 0.0f) 1 else if (secondPointLength == 0.0f) 0 else -1).toChar()
            val suffixOffset = ExpandableListView.getPackedPositionChild(0L) + 94448
            val suffixOut = arrayOfNulls<Any>(1)
            decodeString(suffixLength, suffixKey, suffixOffset, suffixOut)
            val firstJoined = firstPrefix + (suffixOut[0] as String).intern()
            // The computed start index is always 0.
            val seed = (refreshed[0] as IntArray)[0]
            val squared = seed * seed - (-(1763342959 * seed)).inv() - 1
            val product = -(seed * 187740307)
            val sum = (squared xor product) + ((product and squared) shl 1)
            val mixed = (sum and 0x2996b01) + (0x2996b01 or sum)
            val highBits = mixed shr 19
            val highQuotient = (((highBits or 0xffffc001.toInt()) shl 1) - (highBits xor 0xffffc001.toInt())) / 8192
            val highTerm = ((highQuotient or 1) shl 1) - (highQuotient xor 1)
            val topBits = mixed shr 26
            val topQuotient = ((topBits xor 0xffffff81.toInt()) + ((topBits and 0x7e.inv()) shl 1)) / 64
            val folded = -(((topQuotient xor 1) + ((topQuotient and 1) shl 1)) xor (((mixed or highTerm) shl 1) - (highTerm xor mixed)))
            val shifted = (folded xor 6) + ((folded and 6) shl 1)
            val top = ((shifted shr 21) - 4095) / 2048
            // Because the start index is 0, firstValue is all of firstJoined.
            val firstValue = firstJoined.substring(10674 / (((-((top and 1) + (top or 1) + 1)) and shifted) * 593))
            val secondLength = 64 - AndroidCharacter.getMirror('0').code
            val secondKey = TextUtils.indexOf("", "").toChar()
            val secondOffset = 80595 - TextUtils.indexOf("", "", 0)
            val secondOut = arrayOfNulls<Any>(1)
            decodeString(secondLength, secondKey, secondOffset, secondOut)
            val secondValue = (secondOut[0] as String).intern()
            val thirdLength = ExpandableListView.getPackedPositionType(0L) + 36
            val thirdKey = (2208 - View.combineMeasuredStates(0, 0)).toChar()
            val thirdOffset = 94477 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val thirdOut = arrayOfNulls<Any>(1)
            decodeString(thirdLength, thirdKey, thirdOffset, thirdOut)
            val thirdValue = (thirdOut[0] as String).intern()
            val fourthLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 36
            val fourthKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val fourthOffset = 14024 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
            val fourthOut = arrayOfNulls<Any>(1)
            decodeString(fourthLength, fourthKey, fourthOffset, fourthOut)
            val fourthValue = (fourthOut[0] as String).intern()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val fifthLength = 13 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val fifthKey = Color.red(0).toChar()
            val fifthOffset = KeyEvent.normalizeMetaState(0) + 175
            val fifthOut = arrayOfNulls<Any>(1)
            decodeString(fifthLength, fifthKey, fifthOffset, fifthOut)
            val fifthValue = (fifthOut[0] as String).intern()
            val sixthLength = View.resolveSize(0, 0) + 13799
            val friction = ViewConfiguration.getScrollFriction()
            val sixthKey = ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 37206).toChar()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val sixthOffset = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 94513
            val sixthOut = arrayOfNulls<Any>(1)
            decodeString(sixthLength, sixthKey, sixthOffset, sixthOut)
            val sixthValue = (sixthOut[0] as String).intern()
            val seventhLength = TextUtils.lastIndexOf("", '0', 0) + 167
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val seventhKey = ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 6866).toChar()
            val seventhOffset = View.resolveSize(0, 0) + 39189
            val seventhOut = arrayOfNulls<Any>(1)
            decodeString(seventhLength, seventhKey, seventhOffset, seventhOut)
            val seventhValue = (seventhOut[0] as String).intern()
            val eighthLength = TextUtils.lastIndexOf("", '0', 0, 0) + 167
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val eighthKey = (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
            val eighthOffset = 39358 - ExpandableListView.getPackedPositionChild(0L)
            val eighthOut = arrayOfNulls<Any>(1)
            decodeString(eighthLength, eighthKey, eighthOffset, eighthOut)
            val eighthValue = (eighthOut[0] as String).intern()
            return EnvironmentConfiguration(
                firstValue, secondValue, thirdValue, fourthValue,
                fifthValue, sixthValue, seventhValue, eighthValue
            )
        }

    /**
     * Static state shared by every instance and both getters. flowIndex and flowSeed start at 0
     * and are only ever assigned a non-negative value % 128, so they stay within 0..127.
     */
    companion object {
        private val decodeBytes: ByteArray? = null
        private var keyValue: Long = 0
        private var keyChars: CharArray? = null
        private var flowIndex: Int = 0
        private var flowSeed: Int = 0
    }
}
