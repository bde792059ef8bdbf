/*
 * Returns the device model, OS version, country code, manufacturer and system property values,
 * substituting a string built by decode when the platform value is null or blank. decode passes
 * each character through a reflected transform, then may rotate and reverse the result.
 * transformChar and advance each get their Method from ReflectionCache by a fixed id and resolve
 * it when the cache has none.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.utils

import android.os.Build
import com.guard.runtime.CursorState
import com.guard.runtime.ReflectionRegistry.ReflectionCache
import java.lang.reflect.Method
import java.util.Locale

object SafeValueExtractors {

    /**
     * Passed as the second int argument on every reflected transformChar call.
     */
    private const val CHAR_KEY = -1547489002

    /**
     * Read by decodeName as the increments it adds between successive output bytes.
     */
    private var nameTable: ByteArray? = byteArrayOf()

    /**
     * The try means an exception while reading Build.MODEL also yields the decoded fallback
     * instead of propagating.
     */
    fun getDeviceModel(): String = try {
        Build.MODEL?.takeIf { it.isNotBlank() } ?: decode(12, 95, 26, "", true).intern()
    } catch (e: Exception) {
        decode(12, 95, 26, "", true).intern()
    }

    fun getOsVersion(): String = try {
        Build.VERSION.RELEASE?.takeIf { it.isNotBlank() } ?: decode(2, 99, 29, "", false).intern()
    } catch (e: Exception) {
        decode(2, 99, 29, "", false).intern()
    }

    fun getCountryCode(): String = try {
        Locale.getDefault().country?.takeIf { it.isNotBlank() } ?: decode(19, 98, 29, "", true).intern()
    } catch (e: Exception) {
        decode(19, 98, 29, "", true).intern()
    }

    /**
     * Unlike the three getters above, this function and systemProperty have no try, so an
     * exception from the platform call reaches the caller.
     */
    fun deviceManufacturer(): String = nonBlankOrDefault(Build.MANUFACTURER)

    fun systemProperty(name: String): String = nonBlankOrDefault(System.getProperty(name))

    fun nonBlankOrDefault(value: String?): String =
        value?.takeIf { it.isNotBlank() } ?: decode(2, 99, 29, "", false).intern()

    // Rebuilds a protected string: shifts each char by the offset, maps it through a
    // runtime-resolved transform, then optionally rotates and reverses the result.
    private fun decode(rotation: Int, offset: Int, length: Int, source: String?, reverse: Boolean): String {
        val sourceChars = source?.toCharArray()
        val state = CursorState()
        var result = CharArray(length)
        state.index = 0
        // Each char is the source char plus offset, passed through transformChar. Nothing else in
        // the loop body changes state.index, so the loop ends only if advance moves it.
        while (state.index < length) {
            state.current = sourceChars!![state.index]
            result[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            result[position] = transformChar(result[position])
            advance(state)
        }
        // Left-rotates by rotation places: with length 5 and rotation 2, abcde becomes cdeab,
        // because the first two chars are copied to the end and the rest are shifted to the front.
        if (rotation > 0) {
            state.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, result, 0, length - state.shift)
        }
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = result[length - state.index - 1]
                advance(state)
            }
            result = reversed
        }
        return String(result)
    }

    private fun transformChar(value: Char): Char {
        try {
            var method: Any? = ReflectionCache.getCached(-1174660960)
            if (method == null) {
                method = ReflectionCache.resolve(
                    16, 0.toChar(), 66, 492518159, false, "",
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
            }
            return (method as Method).invoke(null, value.code, CHAR_KEY) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps a thrown exception in InvocationTargetException, so rethrowing
            // the cause surfaces the original error.
            throw e.cause ?: e
        }
    }

    // Moves the cursor to the next position.
    private fun advance(state: CursorState) {
        try {
            var method: Any? = ReflectionCache.getCached(-1900052008)
            if (method == null) {
                method = ReflectionCache.resolve(
                    19, 14897.toChar(), 1317, 706257527, false, decodeName(0, 0, 0),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Rebuilds a method name from the encoded byte table.
    private fun decodeName(count: Short, start: Int, step: Short): String {
        // Each pass stores value as a byte and then adds the next table byte. The loop stops after
        // count times three plus one bytes.
        var value = 115 - start * 2
        var position = 3 - step * 3
        val last = count * 3
        val table = nameTable
        val bytes = ByteArray(last + 1)
        if (table == null) {
            value += position
        }
        var index = 0
        while (true) {
            position++
            bytes[index] = value.toByte()
            if (index == last) {
                // Bytes are read unsigned, so each one becomes a char from 0 to 255.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            value += table!![position]
            index++
        }
    }
}
