/*
 * Produces a copy of an analytics event in which every entry has passed through
 * ParamSanitizer.sanitizeMap, and in which one key holding a String is replaced by the Base64 form
 * of that string's UTF-8 bytes. The key is built at call time by the companion's decodeString.
 * That function shifts each character by an offset and maps it through a reflected method keyed by
 * tableKey. It then advances a shared CursorState through a second reflected method, and can
 * rotate and reverse the result. methodName supplies, from nameBytes, the name used when that
 * second method is first loaded.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.engines

import com.obfuscation.runtime.CursorState
import com.obfuscation.runtime.reflect.ReflectionCache
import com.pelvinex.mobileEnablement.mepAnalytics.utils.ParamSanitizer
import com.pelvinex.mobileEnablement.service.utils.encodeToBase64String
import java.lang.reflect.Method

class EncodingAnalyticsEngine : EventTransformer {

    /**
     * Copies the sanitized event and stores the Base64 form of one of its string values.
     */
    override fun transform(event: Map<String, Any>): Map<String, Any?> {
        // The value is read from the original event, so the Base64 form comes from the unsanitized
        // string.
        val value = event[decodeString(5, 299, 10, "", false).intern()]
        val encodedEvent = mutableMapOf<String, Any?>()

        // Sanitized entries are copied first so that the encoded value written below replaces the
        // sanitized one under the same key.
        encodedEvent.putAll(ParamSanitizer.sanitizeMap(event))

        // A missing key or a non-String value leaves the copy as the sanitizer produced it.
        if (value is String) {
            encodedEvent[decodeString(5, 299, 10, "", false).intern()] = value.toByteArray().encodeToBase64String()
        }

        return encodedEvent
    }

    companion object {

        // Bytes from which the names of reflected methods are built.
        private var nameBytes: ByteArray? = byteArrayOf()

        // Key passed to the character transform.
        private var tableKey = -1547488829

        /**
         * Requires encoded to hold at least length characters; a null or shorter string fails at
         * the chars!! read. Inside the loop, state.index changes only through the second reflected
         * call, so the loop ends only if that call advances it.
         */
        private fun decodeString(rotation: Int, offset: Int, length: Int, encoded: String?, reverse: Boolean): String {
            val chars = encoded?.toCharArray()
            val state = CursorState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars!![state.index]
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val charValue = try {
                    // Takes the cached Method when present and loads it only on a miss, so later
                    // calls skip the lookup.
                    val method = ReflectionCache.getCached(-1174660960)
                        ?: ReflectionCache.load(
                            16, 0.toChar(), 66, 492518159, false, "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, result[position].code, tableKey) as Char
                } catch (e: Throwable) {
                    // Rethrows the wrapped cause so callers see the reflected method's own
                    // exception rather than the reflection wrapper.
                    throw e.cause ?: e
                }
                result[position] = charValue
                try {
                    val method = ReflectionCache.getCached(-1900052008)
                        ?: ReflectionCache.load(
                            19, 14897.toChar(), 1317, 706257527, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation, which must not exceed length; for length 5 and rotation 2,
            // "abcde" becomes "cdeab".
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Writes characters in reverse order, so reversed[0] is the last character of result;
            // the index again advances only through the reflected step.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val method = ReflectionCache.getCached(-1900052008)
                            ?: ReflectionCache.load(
                                19, 14897.toChar(), 1317, 706257527, false, methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        /**
         * The output has first*2+1 bytes. The first byte is second*2+115, and each later byte is
         * the previous value minus nameBytes at position 4-seed*3 onward. With first 0, as called
         * here, it returns one character without reading nameBytes.
         */
        private fun methodName(first: Int, second: Short, seed: Int): String {
            val length = first * 2 + 1
            val source = nameBytes
            var value = second * 2 + 115
            var position = 3 - seed * 3
            val result = ByteArray(length)
            // A null source is only survivable when the output is one byte long, since any further
            // byte dereferences source.
            if (source == null) {
                value = -value + length
            }
            var index = 0
            while (true) {
                position++
                val next = index + 1
                result[index] = value.toByte()
                if (next == length) {
                    // Each byte is masked to 0–255 and turned into the matching char, so no
                    // charset is involved.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                value = -source!![position] + value
                index = next
            }
        }
    }
}
