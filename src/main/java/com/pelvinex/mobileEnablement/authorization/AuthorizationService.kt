/*
 * Sends an authorization request to the configured environment and returns the reply as an
 * EncryptedNonce. requestAuthorization builds the URL path from the environment configuration,
 * adds a header built from that path to the default headers, posts the encrypted request body
 * through dataProvider and decodes the BaseEncDataModel reply. The header name and the
 * createAuthHeader argument are produced at run time by decodeChars, which maps chars through
 * methods fetched from ReflectionRegistry, then rotates and optionally reverses them. buildName in
 * the companion supplies a name argument to one of those lookups.
 */
package com.pelvinex.mobileEnablement.authorization

import com.google.gson.reflect.TypeToken
import com.protect.runtime.CursorState
import com.protect.runtime.reflect.ReflectionRegistry
import com.pelvinex.mobileEnablement.listeners.model.AuthRequest
import com.pelvinex.mobileEnablement.listeners.model.EncryptedNonce
import com.pelvinex.mobileEnablement.dms.model.BaseEncDataModel
import com.pelvinex.mobileEnablement.dms.security.createAuthHeader
import com.pelvinex.mobileEnablement.dms.security.decode
import com.pelvinex.mobileEnablement.dms.security.encryptBody
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.service.buildEndpoint
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import java.lang.reflect.Method

class AuthorizationService(
    environmentConfiguration: EnvironmentConfiguration,
    httpConfiguration: HttpConfiguration
) : BaseService(environmentConfiguration, httpConfiguration) {

    suspend fun requestAuthorization(request: AuthRequest?): NetworkResult<EncryptedNonce> {
        val path = "${environmentConfig.apiProductPath}/apps/${environmentConfig.externalAppId}/authorization"
        val endpoint =
            buildEndpoint(
                environmentConfig.baseUrl,
                environmentConfig.contextPath,
                path
            )

        // Both header strings come from decodeChars at call time, and the header value is built
        // from the same path string used for the endpoint, so changing path changes both.
        val headers = defaultHeaders.newBuilder()
            .add(decodeChars(3, 293, 13, "", false),
                createAuthHeader(decodeChars(3, 267, 4, "", true), path))
            .build()

        // The request may be null and is passed to encryptBody as is; the reply is parsed as
        // BaseEncDataModel using the token type before being decoded into EncryptedNonce.
        val result: NetworkResult<BaseEncDataModel> = dataProvider.post(
            endpoint = endpoint,
            headers = headers,
            content = encryptBody(request),
            type = EncDataTypeToken().type
        )
        return result.decode(
            EncryptedNonce::class.java
        )
    }
    /**
     * Subclassing TypeToken keeps the generic argument at run time, so .type yields the
     * BaseEncDataModel type that post needs for parsing.
     */
    class EncDataTypeToken : TypeToken<BaseEncDataModel>()

    /**
     * Decodes an obfuscated string: each char is offset and mixed with a key through a
     * reflectively resolved method, then the result is rotated and optionally reversed.
     */
    private fun decodeChars(shift: Int, offset: Int, length: Int, encoded: String, reverse: Boolean): String {
        val source = encoded.toCharArray()
        val state = CursorState()
        var result = CharArray(length)
        state.index = 0

        /**
         * Each pass adds offset to the char, then replaces it with the result of the looked-up
         * two-Int method applied to it and CHAR_KEY; the loop ends only once the advance method
         * has moved state.index to length.
         */
        while (state.index < length) {
            state.current = source[state.index]
            result[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val mixed: Char
            try {
                val mixMethod = ReflectionRegistry.lookup(-1174660960)
                    ?: ReflectionRegistry.resolve(
                        16, '\u0000', 66, 492518159, false, "",
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                mixed = (mixMethod as Method).invoke(null, result[position].code, CHAR_KEY) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown to
                // surface the original error instead of the reflection wrapper.
                throw e.cause ?: e
            }
            result[position] = mixed
            // Advances the cursor to the next char
            try {
                val advanceMethod = ReflectionRegistry.lookup(-1900052008)
                    ?: ReflectionRegistry.resolve(
                        19, 14897.toChar(), 1317, 706257527, false, buildName(0, 0, -1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (advanceMethod as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Rotates left by shift: with length 5 and shift 2, abcde becomes cdeab, because
         * copy[0..1] land at the end and copy[2..4] at the front; shift must not exceed length.
         */
        if (shift > 0) {
            state.shift = shift
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, result, 0, length - state.shift)
        }

        /**
         * Copies result back to front into a new array; the index is reset because the first loop
         * left it at length.
         */
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0

            while (state.index < length) {
                reversed[state.index] = result[length - state.index - 1]

                try {
                    val advanceMethod = ReflectionRegistry.lookup(-1900052008)
                        ?: ReflectionRegistry.resolve(
                            19, 14897.toChar(), 1317, 706257527, false, buildName(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            result = reversed
        }
        return String(result)
    }

    companion object {
        private const val CHAR_KEY = -1547488840
        private val nameBytes = byteArrayOf()

        /**
         * With the arguments used here (0, 0, -1), doubled is 0, so the array holds one byte and
         * the loop returns on its first pass, before it reads nameBytes.
         */
        private fun buildName(first: Short, second: Short, third: Byte): String {
            var value = second * 3 + 115
            var position = third + 4
            val doubled = first * 2
            val source = nameBytes
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var written = -1
            while (true) {
                written++
                bytes[written] = value.toByte()
                position++
                if (written == last) {
                    // Each byte becomes a char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += -source[position]
            }
        }
    }
}
