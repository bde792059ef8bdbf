package com.pelvinex.mobileEnablement.service

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.shield.runtime.reflection.MethodTable
import com.shield.runtime.reflection.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.channels.Channels

class environments {

    companion object {

        private var sequenceIndex: Int = 0
        private var charBuffer: CharArray? = null
        private var cachedTimestamp: Long = 0L
        private var callCounter: Int = 0

        internal fun loadCharTable() {
            val channel = Channels.newChannel(environments::class.java.getResourceAsStream("/com/pelvinex/mobileEnablement/service/a-"))
            val bb = ByteBuffer.allocate(273486)
            while (bb.hasRemaining()) {
                channel.read(bb)
            }
            channel.close()
            bb.rewind()
            val intBuffer: CharBuffer = bb.asCharBuffer()
            val buf = CharArray(136743)
            intBuffer.get(buf)
            charBuffer = buf
            cachedTimestamp = -4985832752424326780
        }

        private var encodedStrings: ByteArray? = null
        private var tableOffset: Int = 0

        internal fun initEncodedStrings() {
            encodedStrings = ByteArray(0)
            tableOffset = 199
        }

        private var auxiliaryTable: ByteArray? = null
        private var auxiliaryKey: Int = 0

        internal fun initAuxiliaryTable() {
            auxiliaryTable = ByteArray(0)
            auxiliaryKey = 132
        }

        // Rebuilds a string by summing consecutive entries of the auxiliary byte table.
        private fun decodeAuxiliaryString(indexSeed: Byte, lengthSeed: Int, valueSeed: Byte): String {
            var index = 3 - indexSeed * 2
            val span = lengthSeed * 3
            var value = valueSeed + 103
            val table = auxiliaryTable
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var pos: Int
            if (table == null) {
                value = index + value
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                index++
                if (pos == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                pos++
                value = table!![index] + value
            }
        }

        private var fieldNameTable: ByteArray? = null
        private var fieldNameKey: Int = 0

        internal fun initFieldNameTable() {
            fieldNameTable = ByteArray(0)
            fieldNameKey = 31
        }

        // Rebuilds a string by subtracting consecutive entries of the field name table.
        private fun decodeFieldName(valueSeed: Int, lengthSeed: Int, indexSeed: Short, out: Array<Any?>) {
            val table = fieldNameTable
            var index = 4 - indexSeed * 2
            val length = lengthSeed * 4 + 1
            var value = valueSeed * 4 + 100
            val bytes = ByteArray(length)
            var pos: Int
            if (table == null) {
                value = index + -value
                index++
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                bytes[pos] = value.toByte()
                if (next == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -table!![index]
                index++
                pos = next
            }
        }

        // Rebuilds a class or method name from consecutive entries of the encoded string table.
        private fun decodeReflectionName(lengthSeed: Byte, indexSeed: Short, valueSeed: Short, out: Array<Any?>) {
            var value = valueSeed + 97
            var index = indexSeed + 4
            val table = encodedStrings
            val length = lengthSeed + 1
            val bytes = ByteArray(length)
            var pos: Int
            if (table == null) {
                value = length + value - 1
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                index++
                bytes[pos] = value.toByte()
                if (next == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = value + table!![index] - 1
                pos = next
            }
        }
    }

    fun getVdcaDev5SIMFlow3EnvConfig(): EnvironmentConfiguration {
        val parityCheck = 2 % 2
        var cacheField: Any? = ReflectionCache.findCachedField(-847116261)
        if (cacheField == null) {
            val nameLength = 19 - KeyEvent.normalizeMetaState(0)
            val nameKey = KeyEvent.getDeadChar(0, 0).toChar()
            val nameOffset = (ViewConfiguration.getScrollBarSize() shr 8) + 995
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val nameOut = arrayOfNulls<Any>(1)
            decodeFieldName(seed.toInt(), seedCopy.toInt(), seedCopy.toShort(), nameOut)
            cacheField = ReflectionCache.resolveField(nameLength, nameKey, nameOffset, 1764043700, false, nameOut[0] as String, null)
        }
        @Suppress("UNCHECKED_CAST")
        val cached = (cacheField as Field).get(null) as Array<Any?>?
        var now: Long = 0L
        var reused: Array<Any?>? = null
        if (cached != null) {
            val counter = callCounter + 123
            sequenceIndex = counter % 128
            val parity = counter % 2
            val expiry = (cached[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            // Reuse the cached entry while it has not expired yet
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (cached[1] as LongArray)[0]
                val identityHashCode = System.identityHashCode(this)
                val mixed = 786518901 + ((0xd2e80600.toInt() or identityHashCode).inv() or 0xd2800200.toInt()) * -502 +
                        (identityHashCode.inv() or 0xdefa3fc4.toInt()).inv() * -502 +
                        ((identityHashCode or 0xf385c23b.toInt()).inv() or 0xd2e80600.toInt()) * 502 - 1429703304
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                reused = fresh
            }
        }
        val entry: Array<Any?> = reused ?: run {
            val counter = callCounter + 83
            sequenceIndex = counter % 128
            val parity = counter % 2
            val resolved = try {
                val args = arrayOf<Any?>(-1429703304)
                val table = encodedStrings
                val classStart = table!![5].toShort()
                val classKey = table[21]
                val classOut = arrayOfNulls<Any>(1)
                decodeReflectionName(39.toByte(), classStart, classKey.toShort(), classOut)
                val holder = Class.forName(classOut[0] as String)
                val methodSeed = table[86]
                val methodOut = arrayOfNulls<Any>(1)
                decodeReflectionName(methodSeed, (methodSeed.toInt() or 0x26).toShort(), methodSeed.toShort(), methodOut)
                @Suppress("UNCHECKED_CAST")
                holder.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            now = (resolved[1] as LongArray)[0]
            val nextCounter = callCounter + 107
            sequenceIndex = nextCounter % 128
            val nextParity = nextCounter % 2
            resolved
        }
        (entry[1] as LongArray)[0] = now + 4985L
        var storeField: Any? = ReflectionCache.findCachedField(-847116261)
        if (storeField == null) {
            val minVolume = AudioTrack.getMinVolume()
            val nameLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 19
            val nameKey = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
            val nameOffset = android.os.Process.getGidForName("") + 996
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val nameOut = arrayOfNulls<Any>(1)
            decodeFieldName(seed.toInt(), seedCopy.toInt(), seedCopy.toShort(), nameOut)
            storeField = ReflectionCache.resolveField(nameLength, nameKey, nameOffset, 1764043700, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, entry)

        val elapsedRealtime = SystemClock.elapsedRealtime()
        val firstLength = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 28
        val firstKey = (54158 - KeyEvent.getDeadChar(0, 0)).toChar()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val firstOffset = 136542 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
        val firstOut = arrayOfNulls<Any>(1)
        decodeString(firstLength, firstKey, firstOffset, firstOut)
        val firstValue = (firstOut[0] as String).intern()

        val secondLength = 7 - MotionEvent.axisFromString("")
        val secondKey = (Color.red(0) + 24498).toChar()
        val secondOffset = 136570 - ExpandableListView.getPackedPositionType(0L)
        val secondOut = arrayOfNulls<Any>(1)
        decodeString(secondLength, secondKey, secondOffset, secondOut)
        val secondValue = (secondOut[0] as String).intern()

        val thirdLength = 36 - TextUtils.getOffsetBefore("", 0)
        val thirdKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
        val thirdOffset = Drawable.resolveOpacity(0, 0) + 136665
        val thirdOut = arrayOfNulls<Any>(1)
        decodeString(thirdLength, thirdKey, thirdOffset, thirdOut)
        val thirdValue = (thirdOut[0] as String).intern()

        val fourthLength = (ViewConfiguration.getFadingEdgeLength() shr 16) + 36
        val fourthKey = (TextUtils.lastIndexOf("", '0', 0, 0) + 39682).toChar()
        val fourthOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 136701
        val fourthOut = arrayOfNulls<Any>(1)
        decodeString(fourthLength, fourthKey, fourthOffset, fourthOut)
        val fourthValue = (fourthOut[0] as String).intern()

        val fifthLength = 12 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val fifthKey = (android.os.Process.myPid() shr 22).toChar()
        val fifthOffset = 174 - TextUtils.indexOf("", '0')
        val fifthOut = arrayOfNulls<Any>(1)
        decodeString(fifthLength, fifthKey, fifthOffset, fifthOut)
        val fifthValue = (fifthOut[0] as String).intern()

        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val sixthLength = 7 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        val sixthKey = TextUtils.getCapsMode("", 0, 0).toChar()
        val sixthOffset = 136737 - Color.argb(0, 0, 0, 0)
        val sixthOut = arrayOfNulls<Any>(1)
        decodeString(sixthLength, sixthKey, sixthOffset, sixthOut)
        val sixthRaw = (sixthOut[0] as String).intern() + ""

        // The substring start is derived from the seed stored in the entry
        val entrySeed = (entry[0] as IntArray)[0]
        val square = entrySeed * entrySeed
        val scaled = -(1194401009 * entrySeed)
        val sum = ((square or scaled) shl 1) - (square xor scaled)
        val offsetTerm = -(entrySeed * -714261031)
        val total = ((sum or offsetTerm) shl 1) - (offsetTerm xor sum)
        val combined = (total and 0x1862a9d9) + (0x1862a9d9 or total)
        val highPart = ((combined shr 19) - 16383) / 8192
        val middleBits = combined shr 17
        val middlePart = ((middleBits xor 0xffff0001.toInt()) + ((middleBits and 0xfffe.inv()) shl 1)) / 32768
        val mixedSeed = -((combined - ((highPart and 1) + (highPart or 1)).inv() - 1) xor
                (((middlePart or 1) shl 1) - (middlePart xor 1))) + 1
        val topBits = mixedSeed shr 24
        val topPart = ((topBits and 0x1fe.inv()) + (topBits or 0xfffffe01.toInt())) / 256
        val adjusted = (topPart and 1) + (topPart or 1)
        val sixthValue = sixthRaw.substring(990 / ((mixedSeed and -(((adjusted or 1) shl 1) - (adjusted xor 1))) * 165))

        val seventhLength = 166 - Drawable.resolveOpacity(0, 0)
        val seventhKey = (ExpandableListView.getPackedPositionType(0L) + 6867).toChar()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val seventhOffset = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 39188
        val seventhOut = arrayOfNulls<Any>(1)
        decodeString(seventhLength, seventhKey, seventhOffset, seventhOut)
        val seventhValue = (seventhOut[0] as String).intern()

        val eighthLength = 166 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val eighthKey = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
        val eighthOffset = Color.blue(0) + 39359
        val eighthOut = arrayOfNulls<Any>(1)
        decodeString(eighthLength, eighthKey, eighthOffset, eighthOut)
        val eighthValue = (eighthOut[0] as String).intern()

        val ninthLength = 15 - View.resolveSize(0, 0)
        val ninthKey = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 41419).toChar()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val ninthOffset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 136649
        val ninthOut = arrayOfNulls<Any>(1)
        decodeString(ninthLength, ninthKey, ninthOffset, ninthOut)
        val ninthValue = (ninthOut[0] as String).intern()

        return EnvironmentConfiguration(firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue,
                seventhValue, eighthValue, null, null, null, null, ninthValue)
    }

}
