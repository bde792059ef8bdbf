/*
 * Keeps a shared two-slot record in a static field, which is found and cached through
 * ReflectionCache, and renews it whenever an instance is built and whenever one is collected. Both
 * paths follow the same steps: read the record, keep it or obtain a new one, push its expiry
 * forward, then write it back. Because they share one record, either path can run first.
 * Collection then runs an arithmetic check on the record's int slot and passes the source flow to
 * the caller's collector through a wrapper. The companion holds the key arrays and the routines
 * that build the field, class and method names from seeds.
 */
package com.pelvinex.mobileEnablement.inAppCore

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceRegistrationFlow(
    private val sourceFlow: Flow<*>
) : Flow<Boolean> {

    /**
     * Runs once per instance, before collect can be called, so every construction renews the
     * shared record even if the flow is never collected.
     */
    init {
        // Refreshes the shared timestamp record held in the cached field.
        var stateField = ReflectionCache.cachedField(-847116261)
        // The lookup runs only when cachedField returns null for id -847116261. Its three lookup
        // values come from framework calls reduced to small integers and then offset.
        if (stateField == null) {
            val lookupIndex = KeyEvent.getDeadChar(0, 0) + 19
            val lookupChar = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            // Maps the packed position to -1, 0 or 1 by its sign before adding 995, so lookupSpan
            // is 994, 995 or 996.
            val lookupSpan = (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 995
            val seed: Byte = 0
            val count: Byte = seed
            val name = arrayOfNulls<Any>(1)
            // With all seeds zero, decodeFieldName writes a single byte and returns before it
            // reads the key array.
            decodeFieldName(seed.toInt(), count.toShort(), count.toInt(), name)
            stateField = ReflectionCache.getField(lookupIndex, lookupChar, lookupSpan, 1764043700, false, name[0] as String, null)
        }
        // The field is static, so get and set take null. The record is an array whose slot 0 holds
        // an IntArray and whose slot 1 holds a LongArray with the expiry.
        val current = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var refreshed: Array<Any?>? = null
        if (current != null) {
            val expiry = (current[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            // Only an unexpired record is kept, for example one with expiry 12000 when now is
            // 10000. Its expiry is copied into a new two-slot array. An expired or missing record
            // leaves refreshed null and falls through to the reflective factory.
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val expiryHolder = LongArray(1)
                fresh[1] = expiryHolder
                expiryHolder[0] = (current[1] as LongArray)[0]
                val uptime = SystemClock.uptimeMillis().toInt()
                // Mixes the low 32 bits of uptime with fixed masks and multipliers. Int overflow
                // wraps, so every uptime yields some value.
                val mixed = -1381379000 + (0x3af27947 or uptime).inv() * 623 + (uptime.inv() or 0x103) * -623 +
                    ((uptime or 0x3a425907).inv() or ((0xb02143 or uptime).inv() or 0xc50d86b8.toInt())) * 623 - 578687382
                // These are the 13, 17 and 5 xorshift steps, which spread the mixed bits before
                // the result is stored as the new slot 0 int.
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                refreshed = fresh
            }
        }
        val state: Array<Any?>
        if (refreshed != null) {
            state = refreshed
        } else {
            // With no live record, a new one comes from a static method that takes an Int, on a
            // class whose name and method name are decoded from the name key. Its slot 1 then
            // supplies the base time.
            state = try {
                val args = arrayOf<Any?>(-578687382)
                val keys = nameKeyBytes
                val classLength = keys!![21]
                val classValue = keys[16]
                val className = arrayOfNulls<Any>(1)
                decodeName(classLength, classLength.toShort(), classValue, className)
                val holder = Class.forName(className[0] as String)
                val methodLength = (-keys[11]).toByte()
                val methodValue = keys[21]
                val methodName = arrayOfNulls<Any>(1)
                decodeName(methodLength, methodLength.toShort(), methodValue, methodName)
                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so the cause is
                // rethrown to surface the factory's own exception.
                throw error.cause ?: error
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4940L
        // Uses the same field id as the read above, so the write replaces the record that was just
        // examined.
        var savedField = ReflectionCache.cachedField(-847116261)
        if (savedField == null) {
            val lookupIndex = Color.argb(0, 0, 0, 0) + 19
            val lookupChar = Color.alpha(0).toChar()
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val lookupSpan = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 994
            val seed: Byte = 0
            val count: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(seed.toInt(), count.toShort(), count.toInt(), name)
            savedField = ReflectionCache.getField(lookupIndex, lookupChar, lookupSpan, 1764043700, false, name[0] as String, null)
        }
        (savedField as Field).set(null, state)
    }

    /**
     * Repeats the constructor's renewal with a different uptime source and a step of 4889. It then
     * checks the record, and only after that starts collecting the source.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        var stateField = ReflectionCache.cachedField(-847116261)
        if (stateField == null) {
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // The sign of the packed child position is subtracted from 18, giving 17, 18 or 19.
            val lookupIndex = 18 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1)
            val complex = TypedValue.complexToFloat(0)
            val lookupChar = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar()
            val lookupSpan = 995 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val seed: Byte = 0
            val count: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(seed.toInt(), count.toShort(), count.toInt(), name)
            stateField = ReflectionCache.getField(lookupIndex, lookupChar, lookupSpan, 1764043700, false, name[0] as String, null)
        }
        val current = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var refreshed: Array<Any?>? = null
        if (current != null) {
            val expiry = (current[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val expiryHolder = LongArray(1)
                fresh[1] = expiryHolder
                expiryHolder[0] = (current[1] as LongArray)[0]
                // Uses the process start uptime instead of the current uptime, so the mixed value
                // stays the same for the life of the process.
                val startUptime = android.os.Process.getStartUptimeMillis().toInt()
                val mixed = ((0xfe5e510c.toInt() or startUptime).inv() or 0x12623) * -566 + 1008503077 +
                    (startUptime or 0xfe5f772f.toInt()).inv() * 566 + 1710121210
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                refreshed = fresh
            }
        }
        val state: Array<Any?>
        if (refreshed != null) {
            state = refreshed
        } else {
            state = try {
                // Same factory path as the constructor, but the names are decoded from other key
                // positions, with a start of 103 for the method name.
                val args = arrayOf<Any?>(1710121210)
                val keys = nameKeyBytes
                val classLength = keys!![13]
                val classStart = (-keys[11]).toByte()
                val classValue = keys[16]
                val className = arrayOfNulls<Any>(1)
                decodeName(classLength, classStart.toShort(), classValue, className)
                val holder = Class.forName(className[0] as String)
                val methodLength = (-keys[11]).toByte()
                val methodValue = keys[13]
                val methodName = arrayOfNulls<Any>(1)
                decodeName(methodLength, 103.toShort(), methodValue, methodName)
                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4889L
        var savedField = ReflectionCache.cachedField(-847116261)
        if (savedField == null) {
            // TextUtils.indexOf finds no '0' in an empty string and returns -1, so lookupIndex is
            // 19.
            val lookupIndex = 18 - TextUtils.indexOf("", '0')
            val lookupChar = (Color.rgb(0, 0, 0) + 16777216).toChar()
            val maxVolume = AudioTrack.getMaxVolume()
            val lookupSpan = 996 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val seed: Byte = 0
            val count: Byte = seed
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(seed.toInt(), count.toShort(), count.toInt(), name)
            savedField = ReflectionCache.getField(lookupIndex, lookupChar, lookupSpan, 1764043700, false, name[0] as String, null)
        }
        (savedField as Field).set(null, state)
        // Derives a divisor from the record's slot 0 int through a chain of wrapping Int
        // operations. The division below is the only consumer of the chain.
        val seed = (state[0] as IntArray)[0]
        val seedSquared = seed * seed
        val seedScaled = -(1124893629 * seed)
        val sum = (seedSquared xor seedScaled) + ((seedSquared and seedScaled) shl 1) - (-(seed * -102450001)).inv() - 1
        val folded = ((sum or 0x3ee38b64) shl 1) - (0x3ee38b64 xor sum)
        val adjusted = folded - ((((folded shr 20) - 8191) / 4096 + 1).inv()) - 1
        val high = ((folded shr 25) - 255) / 128
        val negated = -(adjusted xor (((high or 1) shl 1) - (high xor 1)))
        val doubled = ((negated or 2) shl 1) - (negated xor 2)
        val shiftedDown = doubled shr 21
        val quotient = ((shiftedDown xor 0xfffff001.toInt()) + ((shiftedDown and 0xffe.inv()) shl 1)) / 2048
        val rounded = ((quotient or 1) shl 1) - (quotient xor 1)
        // Throws ArithmeticException when the derived divisor is zero.
        @Suppress("UNUSED_VARIABLE")
        val check = 0 / (((-((rounded and 1) + (rounded or 1))) and doubled) * 1918)
        // The caller's collector is wrapped in DeviceRegistrationCollector and handed to the
        // untyped source, so every value from sourceFlow passes through the wrapper. Both casts
        // are unchecked.
        @Suppress("UNCHECKED_CAST")
        (sourceFlow as Flow<Any?>).collect(
            DeviceRegistrationCollector(
                collector
            ) as FlowCollector<Any?>
        )
    }

    /**
     * Class initialization fills nameKeyBytes through initNameKey before fieldKeyBytes, so both
     * keys exist before any instance's init calls the decoders.
     */
    private companion object {
        private var nameKeyBytes: ByteArray? = null
        private var nameKeyOffset = 0
        private val fieldKeyBytes: ByteArray?
        private val fieldKeyOffset: Int

        init {
            initNameKey()
            fieldKeyBytes = byteArrayOf()
            fieldKeyOffset = 174
        }

        /**
         * Builds count*3+1 bytes, read as ISO-8859-1 so each byte becomes one character. The first
         * byte is 100 minus four times valueSeed. Each later byte subtracts the next key byte,
         * starting at index 4 - 3*offsetSeed. A null key instead makes the first byte last minus
         * the starting index.
         */
        private fun decodeFieldName(offsetSeed: Int, count: Short, valueSeed: Int, out: Array<Any?>) {
            var value = 100 - valueSeed * 4
            val source = fieldKeyBytes
            var index = 3 - offsetSeed * 3
            val last = count * 3
            val result = ByteArray(last + 1)
            if (source == null) {
                value = -index + last
            }
            var written = 0
            while (true) {
                result[written] = value.toByte()
                if (written == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                written++
                index++
                value = -source!![index] + value
            }
        }

        /**
         * Builds 53 - lengthSeed bytes: for example, lengthSeed 50 gives three. The first byte is
         * 101 - valueSeed. Each next byte adds one plus the key byte, read from index start+4
         * onward, to the previous byte, wrapping within a byte.
         */
        private fun decodeName(lengthSeed: Byte, start: Short, valueSeed: Byte, out: Array<Any?>) {
            val source = nameKeyBytes
            var index = start + 4
            var value = 101 - valueSeed
            val length = 53 - lengthSeed
            val result = ByteArray(length)
            var step = 0
            var written = 0
            var finished = false
            if (source == null) {
                step = value
                value = length
            } else {
                result[written++] = value.toByte()
                if (written == length) {
                    finished = true
                } else {
                    step = source[index].toInt()
                }
            }
            while (!finished) {
                index++
                value = value + step + 1
                result[written++] = value.toByte()
                if (written == length) {
                    break
                }
                step = source!![index].toInt()
            }
            out[0] = String(result, Charsets.ISO_8859_1)
        }

        /**
         * Sets the name key and its offset. Companion init calls it ahead of assigning the field
         * key.
         */
        private fun initNameKey() {
            nameKeyBytes = byteArrayOf()
            nameKeyOffset = 146
        }
    }
}
