package com.pelvinex.mobileEnablement.service

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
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
import com.support.runtime.reflection.MethodTable
import com.support.runtime.reflection.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random

@Suppress("UNCHECKED_CAST")
class environments {

    /**
     * Every read refreshes the shared state, then decodes and returns a new configuration
     * instance.
     */
    val vdcaDev4EnvConfig: EnvironmentConfiguration
        get() {
            val zero = 2 % 2
            val counterStep = callCounter + 87
            // Both counters stay within 0..127 because of the % 128, for example 50 + 87 = 137,
            // which gives 9.
            sequenceIndex = counterStep % 128
            if (counterStep % 2 != 0) {
                var stateField = ReflectionCache.lookup(-847116261)
                if (stateField == null) {
                    // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so fieldSeed is 19
                    // here.
                    val fieldSeed = Color.rgb(0, 0, 0) + 16777235
                    val fieldKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                    val fieldIndex = 995 - View.resolveSize(0, 0)
                    val nameSeed: Byte = 0
                    val nameSeedCopy: Byte = nameSeed
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeFieldName(nameSeed.toInt(), nameSeedCopy.toInt(), nameSeedCopy.toShort(), fieldName)
                    stateField = ReflectionCache.resolveField(fieldSeed, fieldKey, fieldIndex, 1764043700, false, fieldName[0] as String, null)
                }
                // The static field may hold null. Otherwise slot 0 is an IntArray holding one
                // token and slot 1 is a LongArray holding one stored time.
                val state = (stateField as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            // Every lookup in both getters uses the key -847116261, so both read and write the
            // same static field. It is resolved only when the cache returns null.
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                // lastIndexOf on an empty string returns -1, so fieldSeed is 19 here.
                val fieldSeed = TextUtils.lastIndexOf("", '0', 0) + 20
                val maxVolume = AudioTrack.getMaxVolume()
                val fieldKey = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                val fieldIndex = 995 - (ViewConfiguration.getTapTimeout() shr 16)
                val nameSeed: Byte = 0
                val nameSeedCopy: Byte = nameSeed
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(nameSeed.toInt(), nameSeedCopy.toInt(), nameSeedCopy.toShort(), fieldName)
                stateField = ReflectionCache.resolveField(fieldSeed, fieldKey, fieldIndex, 1764043700, false, fieldName[0] as String, null)
            }
            // The static field may hold null. Otherwise slot 0 is an IntArray holding one token
            // and slot 1 is a LongArray holding one stored time.
            val state = (stateField as Field).get(null) as Array<Any?>?
            var currentTime = 0L
            lateinit var newState: Array<Any?>
            // Reuse the cached state while its stored time is still ahead; otherwise create a fresh one.
            refresh@ do {
                if (state != null) {
                    val storedTime = (state[1] as LongArray)[0]
                    currentTime = (MethodTable.entries[0] as Method).invoke(null) as Long
                    // A stored time later than the current time means the cached state is still
                    // valid. Its time is copied into a new array and only the token is replaced.
                    if (storedTime > currentTime) {
                        newState = arrayOfNulls<Any>(2)
                        newState[0] = IntArray(1)
                        val times = LongArray(1)
                        newState[1] = times
                        val storedCopy = (state[1] as LongArray)[0]
                        times[0] = storedCopy
                        val identityHashCode = System.identityHashCode(this)
                        val masked = (identityHashCode.inv() or 0x398ffee3).inv()
                        // The token is seeded from this instance's identity hash, so separate
                        // instances usually get different tokens even when they reuse the same
                        // stored time.
                        val hashMix = 1034330883 + ((0xd679411c.toInt() or identityHashCode).inv() or 0x238e0 or masked) * -470 +
                                ((identityHashCode or 0xd67b79fc.toInt()).inv() or masked) * 470 + 890797538
                        // xorshift step
                        val shifted = (hashMix shl 13) xor hashMix
                        val scrambled = shifted xor (shifted ushr 17)
                        (newState[0] as IntArray)[0] = scrambled xor (scrambled shl 5)
                        // Breaking here skips the factory call, so a valid cached state never
                        // creates a new one.
                        break@refresh
                    }
                }
                val nextStep = sequenceIndex + 11
                // Both counters stay within 0..127 because of the % 128, for example 120 + 11 =
                // 131, which gives 3.
                callCounter = nextStep % 128
                val parity = nextStep % 2
                // A reflective invoke wraps anything the target throws in
                // InvocationTargetException. Rethrowing the cause surfaces the original exception,
                // and a failure without a cause, such as Class.forName failing, propagates as is.
                try {
                    val factoryArgs = arrayOf<Any?>(890797538)
                    val table = decodeTable
                    val classKey = (table[90] - 1).toByte()
                    val classSeed = (decodeSeed - 5).toShort()
                    val classIndex = table[21]
                    val className = arrayOfNulls<Any>(1)
                    decodeReflectionName(classKey, classSeed, classIndex.toShort(), className)
                    val factoryClass = Class.forName(className[0] as String)
                    val methodKey = table[86]
                    val methodIndex = table[0]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeReflectionName(methodKey, (methodKey.toInt() or 0x5b).toShort(), methodIndex.toShort(), methodName)
                    // The factory takes one int argument. Its result must be a two-slot array
                    // shaped like the cached state, or the later casts throw ClassCastException.
                    newState = factoryClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *factoryArgs) as Array<Any?>
                } catch (failure: Throwable) {
                    val cause = failure.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw failure
                }
                // On the factory path, the offset below is added to the time the new state
                // carries, not to a clock read.
                currentTime = (newState[1] as LongArray)[0]
            } while (false)
            // The expiry always moves forward from the time just read, for example 1000 becomes
            // 5865.
            val updatedTime = currentTime + 4865L
            (newState[1] as LongArray)[0] = updatedTime
            var updateField = ReflectionCache.lookup(-847116261)
            if (updateField == null) {
                val fieldSeed = TextUtils.indexOf("", '0', 0) + 20
                val fieldKey = Color.red(0).toChar()
                val fieldIndex = 995 - View.combineMeasuredStates(0, 0)
                val nameSeed: Byte = 0
                val nameSeedCopy: Byte = nameSeed
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(nameSeed.toInt(), nameSeedCopy.toInt(), nameSeedCopy.toShort(), fieldName)
                updateField = ReflectionCache.resolveField(fieldSeed, fieldKey, fieldIndex, 1764043700, false, fieldName[0] as String, null)
            }
            (updateField as Field).set(null, newState)
            val firstSeed = MotionEvent.axisFromString("") + 30
            val firstKey = (47237 - Color.red(0)).toChar()
            val firstIndex = ExpandableListView.getPackedPositionGroup(0L) + 39735
            val firstOut = arrayOfNulls<Any>(1)
            // decodeChars writes its result into out[0]. Interning lets equal decoded values share
            // one String instance.
            decodeChars(firstSeed, firstKey, firstIndex, firstOut)
            val first = (firstOut[0] as String).intern()
            val secondSeed = AndroidCharacter.getMirror('0').code - 26
            val secondKey = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
            val secondIndex = View.resolveSize(0, 0) + 39700
            val secondOut = arrayOfNulls<Any>(1)
            decodeChars(secondSeed, secondKey, secondIndex, secondOut)
            val second = (secondOut[0] as String).intern()
            val thirdSeed = Color.rgb(0, 0, 0) + 16777252
            val thirdKey = TextUtils.indexOf("", "").toChar()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val thirdIndex = 39626 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val thirdOut = arrayOfNulls<Any>(1)
            decodeChars(thirdSeed, thirdKey, thirdIndex, thirdOut)
            val third = (thirdOut[0] as String).intern()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val fourthHeadSeed = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 4
            val fourthHeadKey = View.resolveSizeAndState(0, 0, 0).toChar()
            val fourthHeadIndex = 39763 - TextUtils.indexOf("", '0', 0, 0)
            val fourthHeadOut = arrayOfNulls<Any>(1)
            decodeChars(fourthHeadSeed, fourthHeadKey, fourthHeadIndex, fourthHeadOut)
            val fourthHead = (fourthHeadOut[0] as String).intern()
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val fourthTailSeed = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 35
            val fourthTailKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val fourthTailIndex = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 14024
            val fourthTailOut = arrayOfNulls<Any>(1)
            decodeChars(fourthTailSeed, fourthTailKey, fourthTailIndex, fourthTailOut)
            // The fourth value is built from two decoded parts. Only the suffix that starts at the
            // token-derived index below is kept.
            val fourthJoined = fourthHead + (fourthTailOut[0] as String).intern()
            // Start index derived from the state token
            val token = (newState[0] as IntArray)[0]
            val square = token * token
            val scaledA = -(1621013066 * token)
            val sumA = (square and scaledA) + (square or scaledA)
            val scaledB = -(token * 387958666)
            val sumB = ((sumA or scaledB) shl 1) - (scaledB xor sumA)
            val mixed = (sumB and 0xa2a85e4) + (0xa2a85e4 or sumB)
            val highA = mixed shr 19
            val roundedA = ((highA and 0x3ffe.inv()) + (highA or 0xffffc001.toInt())) / 8192 + 1
            val highB = mixed shr 23
            val roundedB = (((highB or 0xfffffc01.toInt()) shl 1) - (highB xor 0xfffffc01.toInt())) / 512
            val folded = -(((mixed xor roundedA) + ((roundedA and mixed) shl 1)) xor ((roundedB and 1) + (roundedB or 1)))
            val adjusted = (folded xor 5) + ((folded and 5) shl 1)
            val highC = adjusted shr 27
            val roundedC = (((highC or 0xffffffc1.toInt()) shl 1) - (highC xor 0xffffffc1.toInt())) / 32
            val step = (roundedC xor 1) + ((roundedC and 1) shl 1)
            // The start index is 8825 divided by a value derived from the token. A zero divisor
            // throws ArithmeticException, and a start greater than the joined length throws
            // StringIndexOutOfBoundsException.
            val fourth = fourthJoined.substring(8825 / ((-((step xor 1) + ((step and 1) shl 1)) and adjusted) * 353))
            val fifthSeed = android.os.Process.getGidForName("") + 13
            val fifthKey = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
            val fifthIndex = 175 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val fifthOut = arrayOfNulls<Any>(1)
            decodeChars(fifthSeed, fifthKey, fifthIndex, fifthOut)
            val fifth = (fifthOut[0] as String).intern()
            val sixthSeed = (ViewConfiguration.getJumpTapTimeout() shr 16) + 25128
            val sixthKey = (TextUtils.indexOf("", '0') + 1).toChar()
            val sixthIndex = 14060 - android.os.Process.getGidForName("")
            val sixthOut = arrayOfNulls<Any>(1)
            decodeChars(sixthSeed, sixthKey, sixthIndex, sixthOut)
            val sixth = (sixthOut[0] as String).intern()
            val seventhSeed = 166 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val seventhKey = (6866 - TextUtils.lastIndexOf("", '0', 0)).toChar()
            val seventhIndex = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 39189
            val seventhOut = arrayOfNulls<Any>(1)
            decodeChars(seventhSeed, seventhKey, seventhIndex, seventhOut)
            val seventh = (seventhOut[0] as String).intern()
            val eighthSeed = 214 - AndroidCharacter.getMirror('0').code
            val eighthKey = (MotionEvent.axisFromString("") + 1).toChar()
            val eighthIndex = Color.rgb(0, 0, 0) + 16816575
            val eighthOut = arrayOfNulls<Any>(1)
            decodeChars(eighthSeed, eighthKey, eighthIndex, eighthOut)
            val eighth = (eighthOut[0] as String).intern()

            // The eight decoded values are passed in a fixed order, so the order of the decoding
            // blocks above must match the constructor's parameters.
            return EnvironmentConfiguration(first, second, third, fourth, fifth, sixth, seventh, eighth)

        }

    /**
     * This getter follows the same refresh-then-decode sequence as vdcaDev4EnvConfig, but it seeds
     * the token from Random and extends the time by 4905.
     */
    @Deprecated("Will be replaced with getVdcaDev3EnvConfig")
    val vbox460EnvConfig: EnvironmentConfiguration
        get() {
            val zero = 2 % 2
            // Every lookup in both getters uses the key -847116261, so both read and write the
            // same static field. It is resolved only when the cache returns null.
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val fieldSeed = 19 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val fieldKey = ExpandableListView.getPackedPositionType(0L).toChar()
                val fieldIndex = 995 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val nameSeed: Byte = 0
                val nameSeedCopy: Byte = nameSeed
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(nameSeed.toInt(), nameSeedCopy.toInt(), nameSeedCopy.toShort(), fieldName)
                stateField = ReflectionCache.resolveField(fieldSeed, fieldKey, fieldIndex, 1764043700, false, fieldName[0] as String, null)
            }
            val state = (stateField as Field).get(null) as Array<Any?>?
            var currentTime = 0L
            lateinit var newState: Array<Any?>
            // Reuse the cached state while its stored time is still ahead; otherwise create a fresh one.
            refresh@ do {
                if (state != null) {
                    val counterStep = callCounter + 13
                    sequenceIndex = counterStep % 128
                    val parity = counterStep % 2
                    val storedTime = (state[1] as LongArray)[0]
                    currentTime = (MethodTable.entries[0] as Method).invoke(null) as Long
                    // A stored time later than the current time means the cached state is still
                    // valid. Its time is copied into a new array and only the token is replaced.
                    if (storedTime > currentTime) {
                        newState = arrayOfNulls<Any>(2)
                        newState[0] = IntArray(1)
                        val times = LongArray(1)
                        newState[1] = times
                        val storedCopy = (state[1] as LongArray)[0]
                        times[0] = storedCopy
                        // An unseeded Random makes the token differ between calls even for the
                        // same instance.
                        val randomValue = Random().nextInt()
                        val inverted = randomValue.inv()
                        val randomMix = -1413187411 + ((0xf809126c.toInt() or inverted).inv() or 0x664a583) * 98 +
                                ((inverted or 0xce64b5cf.toInt()).inv() or 0xf809126c.toInt() or (0x319b4a30 or randomValue).inv()) * -49 +
                                ((randomValue or 0xf809126c.toInt()).inv() or 0xc800104c.toInt()) * 49 - 646592078
                        // xorshift step
                        val shifted = (randomMix shl 13) xor randomMix
                        val scrambled = shifted xor (shifted ushr 17)
                        (newState[0] as IntArray)[0] = scrambled xor (scrambled shl 5)
                        // Breaking here skips the factory call, so a valid cached state never
                        // creates a new one.
                        break@refresh
                    }
                }
                val nextStep = callCounter + 103
                sequenceIndex = nextStep % 128
                val parity = nextStep % 2
                try {
                    val factoryArgs = arrayOf<Any?>(-646592078)
                    val table = decodeTable
                    val classKey = table[29]
                    val classIndex = table[21]
                    val className = arrayOfNulls<Any>(1)
                    decodeReflectionName(classKey, 245.toShort(), classIndex.toShort(), className)
                    val factoryClass = Class.forName(className[0] as String)
                    val methodKey = table[86]
                    val methodIndex = table[0]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeReflectionName(methodKey, (methodKey.toInt() or 0x5b).toShort(), methodIndex.toShort(), methodName)
                    // The factory takes one int argument. Its result must be a two-slot array
                    // shaped like the cached state, or the later casts throw ClassCastException.
                    newState = factoryClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *factoryArgs) as Array<Any?>
                } catch (failure: Throwable) {
                    val cause = failure.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw failure
                }
                currentTime = (newState[1] as LongArray)[0]
                val laterStep = sequenceIndex + 41
                callCounter = laterStep % 128
                val laterParity = laterStep % 2
            } while (false)
            // The expiry always moves forward from the time just read, for example 1000 becomes
            // 5905.
            val updatedTime = currentTime + 4905L
            (newState[1] as LongArray)[0] = updatedTime
            var updateField = ReflectionCache.lookup(-847116261)
            if (updateField == null) {
                val fieldSeed = Color.argb(0, 0, 0, 0) + 19
                val length = PointF.length(0.0f, 0.0f)
                val fieldKey = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                val fieldIndex = 995 - TextUtils.getCapsMode("", 0, 0)
                val nameSeed: Byte = 0
                val nameSeedCopy: Byte = nameSeed
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(nameSeed.toInt(), nameSeedCopy.toInt(), nameSeedCopy.toShort(), fieldName)
                updateField = ReflectionCache.resolveField(fieldSeed, fieldKey, fieldIndex, 1764043700, false, fieldName[0] as String, null)
            }
            (updateField as Field).set(null, newState)
            val firstSeed = 32 - View.MeasureSpec.getSize(0)
            val firstKey = (37245 - View.getDefaultSize(0, 0)).toChar()
            val firstIndex = 39769 - KeyEvent.getDeadChar(0, 0)
            val firstOut = arrayOfNulls<Any>(1)
            decodeChars(firstSeed, firstKey, firstIndex, firstOut)
            val first = (firstOut[0] as String).intern()
            val secondSeed = (ViewConfiguration.getScrollBarSize() shr 8) + 22
            val secondKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            val secondIndex = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 39700
            val secondOut = arrayOfNulls<Any>(1)
            decodeChars(secondSeed, secondKey, secondIndex, secondOut)
            val second = (secondOut[0] as String).intern()
            val thirdHeadSeed = Color.red(0) + 14
            val thirdHeadKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 60591).toChar()
            val maxVolume = AudioTrack.getMaxVolume()
            val thirdHeadIndex = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 39800
            val thirdHeadOut = arrayOfNulls<Any>(1)
            decodeChars(thirdHeadSeed, thirdHeadKey, thirdHeadIndex, thirdHeadOut)
            val thirdHead = (thirdHeadOut[0] as String).intern()
            val thirdTailSeed = (ViewConfiguration.getTouchSlop() shr 8) + 36
            val thirdTailKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val thirdTailIndex = 39815 - (ViewConfiguration.getTapTimeout() shr 16)
            val thirdTailOut = arrayOfNulls<Any>(1)
            decodeChars(thirdTailSeed, thirdTailKey, thirdTailIndex, thirdTailOut)
            // The third value is built from two decoded parts. Only the suffix that starts at the
            // token-derived index below is kept.
            val thirdJoined = thirdHead + (thirdTailOut[0] as String).intern()
            // Start index derived from the state token
            val token = (newState[0] as IntArray)[0]
            val square = token * token
            val scaledA = -(1323380204 * token)
            val sumA = (square and scaledA) + (square or scaledA)
            val scaledB = -(token * -1593427360)
            val mixedSum = ((sumA or scaledB) shl 1) - (scaledB xor sumA) - 756451932
            val highA = mixedSum shr 18
            val roundedA = ((highA and 0x7ffe.inv()) + (highA or 0xffff8001.toInt())) / 16384
            val highB = mixedSum shr 20
            val roundedB = ((highB xor 0xffffe001.toInt()) + ((highB and 0x1ffe.inv()) shl 1)) / 4096
            val folded = -((mixedSum - ((roundedA and 1) + (roundedA or 1)).inv() - 1) xor ((roundedB xor 1) + ((roundedB and 1) shl 1)))
            val adjusted = ((folded or 9) shl 1) - (folded xor 9)
            val highC = adjusted shr 25
            val roundedC = ((highC and 0xfe.inv()) + (highC or 0xffffff01.toInt())) / 128
            val step = ((roundedC or 1) shl 1) - (roundedC xor 1)
            // The start index is 108612 divided by a value derived from the token. A zero divisor
            // throws ArithmeticException, and a start greater than the joined length throws
            // StringIndexOutOfBoundsException.
            val third = thirdJoined.substring(108612 / ((-((step xor 1) + ((step and 1) shl 1)) and adjusted) * 862))
            val fourthSeed = 36 - Color.blue(0)
            val fourthKey = TextUtils.indexOf("", "").toChar()
            val fourthIndex = AndroidCharacter.getMirror('0').code + 13977
            val fourthOut = arrayOfNulls<Any>(1)
            decodeChars(fourthSeed, fourthKey, fourthIndex, fourthOut)
            val fourth = (fourthOut[0] as String).intern()
            val fifthSeed = TextUtils.indexOf("", '0') + 13
            val fifthKey = (TextUtils.lastIndexOf("", '0') + 1).toChar()
            val fifthIndex = Color.alpha(0) + 175
            val fifthOut = arrayOfNulls<Any>(1)
            decodeChars(fifthSeed, fifthKey, fifthIndex, fifthOut)
            val fifth = (fifthOut[0] as String).intern()
            val sixthSeed = (ViewConfiguration.getJumpTapTimeout() shr 16) + 15400
            val sixthKey = (39794 - TextUtils.lastIndexOf("", '0')).toChar()
            val sixthIndex = 39851 - Color.red(0)
            val sixthOut = arrayOfNulls<Any>(1)
            decodeChars(sixthSeed, sixthKey, sixthIndex, sixthOut)
            val sixth = (sixthOut[0] as String).intern()
            val seventhSeed = 166 - Drawable.resolveOpacity(0, 0)
            val seventhKey = (View.MeasureSpec.getSize(0) + 6867).toChar()
            val seventhIndex = TextUtils.lastIndexOf("", '0') + 39190
            val seventhOut = arrayOfNulls<Any>(1)
            decodeChars(seventhSeed, seventhKey, seventhIndex, seventhOut)
            val seventh = (seventhOut[0] as String).intern()
            val eighthSeed = 166 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val eighthKey = (-1 - android.os.Process.getGidForName("")).toChar()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val eighthIndex = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 39358
            val eighthOut = arrayOfNulls<Any>(1)
            decodeChars(eighthSeed, eighthKey, eighthIndex, eighthOut)
            val eighth = (eighthOut[0] as String).intern()

            // The eight decoded values are passed in a fixed order, so the order of the decoding
            // blocks above must match the constructor's parameters.
            return EnvironmentConfiguration(first, second, third, fourth, fifth, sixth, seventh, eighth)

        }

    companion object {
        /**
         * This is companion state, so it is shared by every instance. Reading decodeTable before
         * it is assigned throws UninitializedPropertyAccessException.
         */
        private lateinit var decodeTable: ByteArray

        private var decodeSeed = 0

        private var cachedTimestamp = 0L

        private lateinit var charBuffer: CharArray

        /**
         * The counter values persist across calls and instances.
         */
        private var sequenceIndex = 0

        private var callCounter = 0
    }
}
