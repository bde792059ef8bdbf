/*
 * Requests device authentication details by POSTing a form-encoded body to the auth path and
 * decoding the reply into DeviceAuthenticationDetails. fetchAuthenticationDetails builds a form
 * key, a form value, a content type and a header argument, each by calling decodeString with
 * numbers derived from platform calls. It then hands the endpoint, headers and content to the
 * inherited dataProvider. decodeString shifts and reflectively transforms each character,
 * optionally rotates and reverses the result, and returns it through a one-slot array. The
 * companion's init fills nameBytes before decodeName reads it, and the companion counters are
 * shared by every instance.
 */
package com.pelvinex.mobileEnablement.dms.decode

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.guard.strings.CursorState
import com.guard.strings.reflect.ReflectionRegistry
import com.pelvinex.mobileEnablement.dms.model.DeviceAuthenticationDetails
import com.pelvinex.mobileEnablement.dms.security.defaultWithAuthHeaders
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.service.buildEndpoint
import com.pelvinex.mobileFoundation.dataProvider.Content
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import com.pelvinex.mobileFoundation.dataProvider.encodeFormUrl
import java.lang.reflect.Method

internal class DeviceAuthenticationService(
    configuration: EnvironmentConfiguration,
    httpConfiguration: HttpConfiguration
) : BaseService(configuration, httpConfiguration) {

    /**
     * Suspends until dataProvider.post finishes; every decoded string is rebuilt on each call and
     * interned before use.
     */
    suspend fun fetchAuthenticationDetails(): NetworkResult<DeviceAuthenticationDetails> {
        val path = environmentConfig.apiAuthPath + ""

        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Adds the sign of elapsedRealtime (-1, 0 or 1) to 9; keyLength below uses the same sign
        // pattern on the maximum volume.
        val keyRotation = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 9
        val keyOffset = TextUtils.indexOf("", "", 0) + 207
        val maxVolume = AudioTrack.getMaxVolume()
        val keyLength = (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 9
        // decodeString returns through a one-slot array, so the slot is read only after the call
        // and cast to String.
        val keyOut = arrayOfNulls<Any>(1)
        decodeString(keyRotation, keyOffset, keyLength, "", true, keyOut)
        val formKey = (keyOut[0] as String).intern()

        val valueRotation = TextUtils.lastIndexOf("", '0', 0, 0) + 14
        val pointLength = PointF.length(0f, 0f)
        val valueOffset = 204 - (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1)
        // For thread priorities in the nice range -20 to 19, adding 20 gives 0 to 39, and the
        // shift by 6 turns any of those into 0.
        val valueLength = 20 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val valueOut = arrayOfNulls<Any>(1)
        decodeString(valueRotation, valueOffset, valueLength, "", false, valueOut)
        // The form body holds one pair, the decoded key mapped to the decoded value, encoded as a
        // URL form.
        val authRequest = encodeFormUrl(
            mapOf(formKey to (valueOut[0] as String).intern())
        )

        val typeRotation = 27 - Color.blue(0)
        val typeOffset = TextUtils.indexOf("", "", 0, 0) + 199
        val typeLength = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 33
        val typeOut = arrayOfNulls<Any>(1)
        decodeString(typeRotation, typeOffset, typeLength, "", false, typeOut)
        val contentType = (typeOut[0] as String).intern()
        // Content pairs the encoded body with the decoded content type; its body is passed on to
        // the header builder as well.
        val content = Content(authRequest, contentType)

        val endpoint = buildEndpoint(
            environmentConfig.baseUrl,
            environmentConfig.contextPath,
            path
        )

        val argumentRotation = Color.green(0) + 1
        val argumentOffset = 179 - MotionEvent.axisFromString("")
        val argumentLength = 4 - TextUtils.indexOf("", "")
        val argumentOut = arrayOfNulls<Any>(1)
        decodeString(argumentRotation, argumentOffset, argumentLength, "", false, argumentOut)
        // Headers are built from a decoded argument, the same path used for the endpoint, and the
        // request body, so they can only be made after content exists.
        val headers = defaultWithAuthHeaders(
            (argumentOut[0] as String).intern(),
            path,
            body = content.body
        )

        // The TypeToken subclass supplies the full generic type so the response can be decoded
        // into DeviceAuthenticationDetails.
        val result: NetworkResult<DeviceAuthenticationDetails> = dataProvider.post(
            endpoint,
            headers,
            content,
            DeviceAuthenticationDetailsToken().type
        )
        // requestTally stays 1 in this class, so this stores (1 + 83) % 128 = 84 in
        // requestCounter; the result is returned unchanged.
        val step = requestTally + 83
        requestCounter = step % 128
        return result
    }

    companion object {
        /**
         * Byte table read by decodeName; initNameTable replaces it when the class is initialized.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0

        /**
         * Runs after nameBytes and nameSeed receive their declared values, because companion
         * initializers run in source order; placing it above those declarations would let them
         * overwrite what initNameTable sets.
         */
        init {
            initNameTable()
        }

        /**
         * Step counters updated modulo 128, which keeps them between 0 and 127; none of them
         * changes a decoded string.
         */
        private var decodeCounter = 0
        private var decodeTally = 1
        private var requestCounter = 0
        private var requestTally = 1
        /**
         * Passed with each shifted character to the first reflective transform; nothing in this
         * class changes it.
         */
        private var charKey = -1547488927

        /**
         * Builds a string from [source] by shifting each char by [offset], transforming it
         * reflectively, then optionally rotating by [rotation] and reversing; the result goes to out[0].
         */
        private fun decodeString(
            rotation: Int,
            offset: Int,
            length: Int,
            source: String?,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // chars is forced non-null below, so source must be non-null and hold at least length
            // characters.
            val chars = source?.toCharArray()
            // CursorState carries the loop index, the current source code and the rotation shift,
            // and is passed to the reflective step so that step can move the index.
            val state = CursorState()
            var decoded = CharArray(length)
            state.index = 0
            // No line here changes state.index; only the reflective call at the end of each pass
            // advances it, so the loop relies on that call to finish.
            while (state.index < length) {
                state.current = chars!![state.index].code
                // Shifts by offset before the reflective transform; for example, offset 3 on code
                // 65 gives code 68.
                decoded[state.index] = (offset + state.current).toChar()
                val position = state.index
                val value = decoded[position]
                val key = charKey
                val transformed = try {
                    // Looks the method up by id and resolves it only when the lookup returns null;
                    // it is invoked statically with the char code and charKey and must return a
                    // Char.
                    var method = ReflectionRegistry.lookup(-1174660960)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = ReflectionRegistry.resolve(
                            17 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1),
                            (MotionEvent.axisFromString("") + 1).toChar(),
                            66 - View.combineMeasuredStates(0, 0),
                            492518159,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, value.code, key) as Char
                } catch (e: Throwable) {
                    // Reflective invocation wraps exceptions thrown by the callee, so the cause is
                    // rethrown to surface the original error; failures with no cause are rethrown
                    // as they are.
                    throw e.cause ?: e
                }
                decoded[position] = transformed
                try {
                    // Same lookup-then-resolve pattern for the step method, which receives the
                    // cursor state as both arguments.
                    var method = ReflectionRegistry.lookup(-1900052008)
                    if (method == null) {
                        val nameLength = 19 - Color.alpha(0)
                        val nameChar = (14897 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val nameOffset = (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 1317
                        val zero: Byte = 0
                        method = ReflectionRegistry.resolve(
                            nameLength,
                            nameChar,
                            nameOffset,
                            706257527,
                            false,
                            decodeName(zero, zero.toShort(), zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    // Moves the cursor to the next character.
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: with length 5 and shift 2, abcde becomes cdeab. The shift
            // must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                val step = decodeCounter + 43
                decodeTally = step % 128
                state.shift = rotation
                val copy = CharArray(length)
                // The copy is needed because both arraycopy calls write into decoded and would
                // otherwise read characters that were already moved.
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
            }
            // Reverses after any rotation, so cdeab becomes baedc; as in the first loop, only the
            // reflective step advances state.index.
            if (reverse) {
                val step = decodeCounter + 59
                decodeTally = step % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        var method = ReflectionRegistry.lookup(-1900052008)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val nameLength = 20 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            val nameChar = (Color.alpha(0) + 14897).toChar()
                            val nameOffset = 1316 - TextUtils.indexOf("", '0')
                            val zero: Byte = 0
                            method = ReflectionRegistry.resolve(
                                nameLength,
                                nameChar,
                                nameOffset,
                                706257527,
                                false,
                                decodeName(zero, zero.toShort(), zero.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val endStep = decodeTally + 105
                decodeCounter = endStep % 128
                decoded = reversed
            }
            // Builds a new String from the final array; callers intern it.
            out[0] = String(decoded)
        }

        /**
         * Builds a string of size * 4 + 1 bytes: each step stores value, then adds the next
         * nameBytes byte to it, reading the table from index 3 - seed * 3 + 1 onward. With size 0
         * the loop stores one byte and returns without reading the table.
         */
        private fun decodeName(seed: Byte, size: Short, base: Int): String {
            var index = 3 - seed * 3
            val last = size * 4
            var value = 115 - base * 2
            val table = nameBytes
            val buffer = ByteArray(last + 1)
            var position = -1
            // When the table is null, the start value becomes index + last instead.
            if (table == null) {
                value = index + last
                position = -1
            }
            while (true) {
                position++
                index++
                buffer[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xFF maps each signed byte to a char from 0 to 255.
                    return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xFF).toChar() })
                }
                // The sum keeps only its low 8 bits once converted with toByte on the next pass.
                value = table!![index] + value
            }
        }

        /**
         * Sets the table and seed used by decodeName; it is called once, from the companion's
         * init.
         */
        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 180
        }
    }
}
