/*
 * Cleans analytics parameter maps: sanitizeMap rewrites keys through sanitizeValue and limits
 * values, and truncateMap applies fixed length caps. The constants these methods compare against
 * are produced at call time by decodeString. decodeString shares only the keyChars and keyChar
 * fields across calls and builds a fresh CipherState for each call. Both map methods fill a new
 * LinkedHashMap, so entries keep the input's iteration order.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.utils

import com.obfuscator.runtime.CipherState
import com.obfuscator.runtime.ReflectionRegistry.ReflectionCache
import java.lang.reflect.Method

object ParamSanitizer {

    /**
     * Alphabet for the pair lookups. Each char is first passed through a reflectively resolved
     * method, and when the field is null that mapping step is skipped.
     */
    private var keyChars: CharArray? = charArrayOf()
    /**
     * Passed through the same resolved method to give gridSize, the row width used to turn a row
     * and column into an alphabet index.
     */
    private var keyChar: Char = '\u1a3a'

    /**
     * Every key is cleaned by sanitizeValue. For a key equal to one decoded constant, the value is
     * cleaned the same way. An empty value, or one equal to a second constant, becomes a third
     * decoded string. Any other value is cut to 100 characters. If two keys clean to the same
     * string, the later value wins but keeps the first key's position.
     */
    @JvmStatic
    fun sanitizeMap(input: Map<String, Any>): MutableMap<String, Any> {
        return input.entries.associateTo(LinkedHashMap<String, Any>()) { (key, value) ->
            sanitizeValue(key) to when {
                key == decodeString(65, 5, "") -> sanitizeValue(value.toString())
                // Emptiness is tested on value.toString(), but the constant comparison uses the
                // raw value's equals, not its string form.
                value.toString().isEmpty() || value == decodeString(61, 4, "") -> decodeString(106, 27, "")
                else -> value.toString().take(100)
            }
        }
    }

    /**
     * Caps keys at 24 and values at 36 characters with no other cleaning, so a 50-character value
     * keeps its first 36. Keys that collide after truncation keep the last value.
     */
    @JvmStatic
    fun truncateMap(input: Map<String, Any>): MutableMap<String, Any> {
        return input.entries.associateTo(LinkedHashMap<String, Any>()) { (key, value) ->
            key.take(24) to value.toString().take(36)
        }
    }

    /**
     * Replaces every occurrence of one decoded string with another, then passes the result through
     * normalizeKey and keeps at most 40 characters.
     */
    @JvmStatic
    fun sanitizeValue(input: String): String {
        val str = input.replace(decodeString(100, 1, ""), decodeString(69, 1, ""))

        return normalizeKey(str).take(40)

    }

    private fun normalizeKey(input: String): String {
        return if (input.startsWith(decodeString(69, 1, ""))) {
            "" + input
        } else if (!Character.isLetter(input[0])) {
            "" + input
        } else {
            input
        }
    }

    // Decodes an obfuscated string: digraph substitution over keyChars, then an XOR mask.
    private fun decodeString(
        key: Byte,
        length: Int,
        encoded: String
    ): String {
        // encoded supplies one char per output position; length, not encoded.length, sets the
        // output size.
        val input = encoded.toCharArray()
        val cipherState = CipherState()
        // The remapped chars go into a new array, so keyChars itself is never modified.
        var alphabet = keyChars
        if (alphabet != null) {
            val mapped = CharArray(alphabet.size)
            for (i in alphabet.indices) {
                mapped[i] = try {
                    // The method is taken from the cache first and resolved by id on a miss. A
                    // failure is rethrown as its cause, so the reflective invoke wrapper does not
                    // hide the real exception.
                    val method = ReflectionCache.getCached(1560689926)
                        ?: ReflectionCache.resolve(
                            20, 53162.toChar(), 1435, -106881367, false, "o",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    (method as Method).invoke(null, alphabet[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            alphabet = mapped
        }

        // gridSize is held as a Char but used only through .code, as the grid width.
        val gridSize: Char = try {
            val method = ReflectionCache.getCached(1560689926)
                ?: ReflectionCache.resolve(
                    20, 53162.toChar(), 1435, -106881367, false, "o",
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
            (method as Method).invoke(null, keyChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val output = CharArray(length)
        val evenLength: Int
        // An odd length leaves the last char unpaired, and it is decoded alone by subtracting key.
        // For length 5, pairs sit at 0-1 and 2-3, and index 4 is shifted alone.
        if (length % 2 != 0) {
            evenLength = length - 1
            output[evenLength] = (input[evenLength].code - key).toChar()
        } else {
            evenLength = length
        }

        // Pairs are taken two at a time below evenLength, so index + 1 is always in range.
        if (evenLength > 1) {
            cipherState.index = 0
            while (cipherState.index < evenLength) {
                cipherState.firstChar = input[cipherState.index]
                cipherState.secondChar = input[cipherState.index + 1]
                // A pair of identical chars is not looked up in the grid; both chars are shifted
                // down by key.
                if (cipherState.firstChar == cipherState.secondChar) {
                    output[cipherState.index] = (cipherState.firstChar.code - key).toChar()
                    output[cipherState.index + 1] = (cipherState.secondChar.code - key).toChar()
                } else {
                    // The resolved method receives cipherState and gridSize as the width. Its
                    // result is compared with secondColumn, and the branches below then read the
                    // row and column fields from cipherState.
                    val column = try {
                        val method = ReflectionCache.getCached(13762802)
                            ?: ReflectionCache.resolve(
                                16, 0.toChar(), 66, -1535827107, false, "",
                                arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                            )
                        (method as Method).invoke(
                            null,
                            *arrayOf<Any?>(
                                cipherState, cipherState, gridSize.code,
                                cipherState, cipherState, gridSize.code,
                                cipherState, cipherState, gridSize.code,
                                cipherState, cipherState, gridSize.code,
                                cipherState
                            )
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Same-column case: firstIndex comes from a second resolved method, while
                    // secondIndex is computed directly.
                    if (column == cipherState.secondColumn) {
                        val firstIndex = try {
                            val method = ReflectionCache.getCached(-207662413)
                                ?: ReflectionCache.resolve(
                                    20, 6185.toChar(), 1239, 1463316764, false, "t",
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                )
                            (method as Method).invoke(
                                null,
                                *arrayOf<Any?>(
                                    cipherState, cipherState, gridSize.code, gridSize.code,
                                    cipherState, cipherState, gridSize.code, gridSize.code,
                                    cipherState, gridSize.code, cipherState
                                )
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Row-major index: with gridSize 5, secondRow 2 and secondColumn 3, the
                        // index is 2 * 5 + 3 = 13.
                        val secondIndex = cipherState.secondRow * gridSize.code + cipherState.secondColumn
                        output[cipherState.index] = alphabet!![firstIndex]
                        output[cipherState.index + 1] = alphabet[secondIndex]
                    } else if (cipherState.firstRow == cipherState.secondRow) {
                        cipherState.firstColumn = (cipherState.firstColumn + gridSize.code - 1) % gridSize.code
                        cipherState.secondColumn = (cipherState.secondColumn + gridSize.code - 1) % gridSize.code
                        val firstIndex = cipherState.firstRow * gridSize.code + cipherState.firstColumn
                        val secondIndex = cipherState.secondRow * gridSize.code + cipherState.secondColumn
                        output[cipherState.index] = alphabet!![firstIndex]
                        output[cipherState.index + 1] = alphabet[secondIndex]
                    } else {
                        val firstIndex = cipherState.firstRow * gridSize.code + cipherState.secondColumn
                        val secondIndex = cipherState.secondRow * gridSize.code + cipherState.firstColumn
                        output[cipherState.index] = alphabet!![firstIndex]
                        output[cipherState.index + 1] = alphabet[secondIndex]
                    }
                }
                cipherState.index += 2
            }
        }

        // The XOR applies to every position, including the unpaired tail and identical pairs,
        // after the substitution.
        for (i in 0 until length) {
            output[i] = (output[i].code xor 0x359a).toChar()
        }

        // intern() returns the canonical String instance, so repeated decodes of the same text
        // share one object.
        return String(output).intern()
    }
}
