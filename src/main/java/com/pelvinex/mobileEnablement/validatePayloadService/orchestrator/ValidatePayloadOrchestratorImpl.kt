/*
 * Validates single-card and multi-card payloads through two network services and maps each
 * NetworkResult to a ValidatePayloadState: success, failed or empty. On success, when the caller
 * supplies a locale, the response's supported locales and that locale go to the shared locale
 * manager for the request's SDK type. The multi-card path first consults a MultiCardCacheManager:
 * unless a forced update is requested, a cached response is returned without a network call. A
 * forced update clears the cache, and every successful multi-card response is stored for later
 * calls. A private companion holds string decoding helpers whose round and cursor-advance steps
 * are Methods obtained through ReflectionCache.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.orchestrator

import com.guard.runtime.IndexCursor
import com.guard.runtime.reflect.ReflectionCache
import com.pelvinex.meplocale.impl.getMepLocaleManager
import com.pelvinex.meplocale.model.SupportedLocale
import com.pelvinex.meplocale.util.LocaleUtils
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.validatePayloadService.api.MultiCardValidatePayloadService
import com.pelvinex.mobileEnablement.validatePayloadService.api.PayloadStringDecoder
import com.pelvinex.mobileEnablement.validatePayloadService.data.MultiCardCacheManager
import com.pelvinex.mobileEnablement.validatePayloadService.data.NoOpMultiCardCacheManager
import com.pelvinex.mobileEnablement.validatePayloadService.data.ValidatePayloadState
import com.pelvinex.mobileEnablement.validatePayloadService.model.MultiCardValidatePayloadResponse
import com.pelvinex.mobileEnablement.validatePayloadService.model.ValidateMultiCardPayloadRequest
import com.pelvinex.mobileEnablement.validatePayloadService.model.ValidatePayloadRequest
import com.pelvinex.mobileEnablement.validatePayloadService.model.ValidatePayloadResponse
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import com.pelvinex.mobileFoundation.dataProvider.message
import java.lang.reflect.Method

/**
 * Both services are built from the same environment and HTTP configuration; the cache manager is
 * the only injected collaborator and falls back to NoOpMultiCardCacheManager when none is given.
 */
internal class ValidatePayloadOrchestratorImpl(
    environmentConfiguration: EnvironmentConfiguration,
    httpConfiguration: HttpConfiguration,
    private val cacheManager: MultiCardCacheManager = NoOpMultiCardCacheManager()
) : ValidatePayloadOrchestrator {

    private var validatePayloadService: PayloadStringDecoder =
        PayloadStringDecoder(environmentConfiguration, httpConfiguration)
    private var validateMultiCardPayloadService: MultiCardValidatePayloadService =
        MultiCardValidatePayloadService(environmentConfiguration, httpConfiguration)

    /**
     * All three writes go to the manager returned by getMepLocaleManager(), so the global locale
     * and the per-SDK locale always receive the same finalLocale value.
     */
    private fun updateLocaleSettings(
        supportedLocales: List<SupportedLocale>,
        requestedLocale: String,
        sdkType: String
    ) {
        val finalLocale = LocaleUtils.getFinalLocale(supportedLocales, requestedLocale)
        getMepLocaleManager().setLocale(finalLocale)
        getMepLocaleManager().setLocaleForSdk(sdkType, finalLocale)
        getMepLocaleManager().setSupportedLocales(supportedLocales)
    }

    /**
     * Unlike the multi-card path, this applies locale settings whenever locale is non-null, even
     * if supportedLocales is empty, and it never reads or writes the cache.
     */
    override suspend fun validatePayload(
        request: ValidatePayloadRequest,
        locale: String?
    ): ValidatePayloadState<ValidatePayloadResponse> {
        val result = validatePayloadService.validatePayload(request)
        return when (result) {
            is NetworkResult.Success -> {
                Logger.log("VALIDATE PAYLOAD API SUCCESS : ${result.result}")
                if (locale != null) {
                    updateLocaleSettings(
                        result.result.supportedLocales,
                        locale,
                        request.getSdkType()
                    )
                }
                return ValidatePayloadState.success(result.result)
            }

            is NetworkResult.Failure -> {
                // The error is logged and passed through unchanged; SuccessEmpty maps to the empty
                // state without logging.
                Logger.log("VALIDATE PAYLOAD API FAILURE : ${result.error}")
                ValidatePayloadState.failed(result.error)
            }

            is NetworkResult.SuccessEmpty -> {
                ValidatePayloadState.empty()
            }
        }
    }

    override suspend fun validateMultiCardPayload(
        request: ValidateMultiCardPayloadRequest,
        locale: String?,
        isForceUpdateNeeded: Boolean
    ): ValidatePayloadState<MultiCardValidatePayloadResponse> {
        Logger.log("MULTICARD VALIDATE PAYLOAD: [LOCALE-TRACE-5] called with locale='$locale', isForceUpdateNeeded=$isForceUpdateNeeded")
        // Cache-first: a cached response ends the call here with no request. Locale is applied
        // only when one is given and the cached list is non-empty, so an empty list leaves the
        // manager's current settings as they were.
        if (!isForceUpdateNeeded) {
            cacheManager.getCachedResponse()?.let { cached ->
                Logger.log(decryptString("", 64))
                if (locale != null && cached.supportedLocales.isNotEmpty()) {
                    Logger.log("MULTICARD VALIDATE PAYLOAD CACHE HIT - applying locale='$locale' from cached supportedLocales (count=${cached.supportedLocales.size})")
                    updateLocaleSettings(
                        cached.supportedLocales,
                        locale,
                        request.getSdkType()
                    )
                }
                return ValidatePayloadState.success(cached)
            }
        }

        // Clearing before the request means that a forced call which then fails leaves no cached
        // response behind.
        if (isForceUpdateNeeded) {
            Logger.log(decryptString("", 56))
            cacheManager.clearCache()
        }

        // Also reached on a non-forced call when the cache manager returned null.
        Logger.log(decryptString("", 62))
        val result = validateMultiCardPayloadService.validatePayload(request)
        return when (result) {
            is NetworkResult.Success -> {
                Logger.log("MULTICARD VALIDATE PAYLOAD API SUCCESS : ${result.result}")
                // The response is stored before locale handling, so the next non-forced call
                // returns it even if updating the locale throws.
                cacheManager.setCachedResponse(result.result)
                if (locale != null && result.result.supportedLocales.isNotEmpty()) {
                    updateLocaleSettings(
                        result.result.supportedLocales,
                        locale,
                        request.getSdkType()
                    )
                }
                return ValidatePayloadState.success(result.result)
            }

            is NetworkResult.Failure -> {
                Logger.log("MULTICARD VALIDATE PAYLOAD API FAILURE : ${result.error.message}")
                // Failure and SuccessEmpty do not call setCachedResponse, so the cache stays as it
                // was before the request.
                ValidatePayloadState.failed(result.error)
            }

            is NetworkResult.SuccessEmpty -> {
                ValidatePayloadState.empty()
            }
        }
    }

    /**
     * Declared without override, so it is reachable only through this concrete class; it has no
     * network or locale side effects.
     */
    fun getCachedMultiCardResponse(): MultiCardValidatePayloadResponse? {
        return cacheManager.getCachedResponse()
    }

    private companion object {
        private const val FIRST_SHIFT_KEY = '\ua977'
        private const val FIRST_ROUND_KEY = '\u198b'
        private const val SECOND_SHIFT_KEY = '\u57a6'
        private const val SECOND_ROUND_KEY = '\ue7d0'

        /**
         * Read by decodeMemberName, where each byte is subtracted from a running value to produce
         * the next output byte.
         */
        private val memberNameData: ByteArray = byteArrayOf()

        /** Decrypts an encoded string two chars at a time over 16 rounds, keeping the first [length] chars. */
        private fun decryptString(encrypted: String, length: Int): String {
            // Input is consumed two chars at a time, reading position and position + 1; the cursor
            // is moved only by the reflectively resolved advance method.
            val input = encrypted.toCharArray()
            val cursor = IndexCursor()
            val output = CharArray(input.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < input.size) {
                block[0] = input[cursor.position]
                block[1] = input[cursor.position + 1]
                // sum starts at 58224 and falls by 40503 after every round, so rounds 0, 1 and 2
                // use 58224, 17721 and -22782.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Each half-round combines one char with sum, its own left shift by 4 plus a
                    // masked key, and its right shift by 5, then hands these to roundMethod with a
                    // round key. The second half reads the freshly updated block[1], so the two
                    // halves must stay in this order.
                    val firstMix = (left.code + sum) xor ((left.code shl 4) + mixKey(FIRST_SHIFT_KEY))
                    block[1] = invokeUnwrapped(
                        ::roundMethod, right.code, firstMix, left.code ushr 5, FIRST_ROUND_KEY.code
                    ) as Char
                    val updated = block[1]
                    val secondMix = (updated.code + sum) xor ((updated.code shl 4) + mixKey(SECOND_SHIFT_KEY))
                    block[0] = invokeUnwrapped(
                        ::roundMethod, block[0].code, secondMix, updated.code ushr 5, SECOND_ROUND_KEY.code
                    ) as Char
                    sum -= 40503
                }
                // The decoded pair is written back at the same two positions it was read from.
                output[cursor.position] = block[0]
                output[cursor.position + 1] = block[1]
                // Moves the cursor on to the next pair of chars
                invokeUnwrapped(::advanceMethod, cursor, cursor)
            }
            return String(output, 0, length)
        }

        /**
         * The XOR with a fixed 64-bit constant is truncated to its low 16 bits, so the result
         * always lies in 0..65535.
         */
        private fun mixKey(key: Char): Int =
            (key.code.toLong() xor 0xd2db73f3849bc63L).toInt() and 0xFFFF

        /**
         * A cached Method for the id is returned when present; otherwise one is resolved by a name
         * from decodeMemberName and four int parameters. invokeUnwrapped casts the result to
         * Method and calls it statically.
         */
        private fun roundMethod(): Any =
            ReflectionCache.lookup(1038177734) ?: ReflectionCache.resolve(
                20, 42372.toChar(), 1152, -1723435415, false, decodeMemberName(-1, 0, 1),
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
            )

        /**
         * Resolved with two Object parameters; decryptString passes the same cursor as both
         * arguments.
         */
        private fun advanceMethod(): Any =
            ReflectionCache.lookup(-771587669) ?: ReflectionCache.resolve(
                27, 40014.toChar(), 1172, 1990566404, false, decodeMemberName(-1, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )

        /** Invokes a resolved static method, rethrowing the underlying cause of a reflective failure. */
        private fun invokeUnwrapped(resolveMethod: () -> Any, vararg args: Any?): Any? =
            try {
                (resolveMethod() as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflective calls wrap exceptions thrown by the target, so rethrowing the cause
                // surfaces the original exception; a Throwable with no cause is rethrown as is.
                throw e.cause ?: e
            }

        /**
         * Produces count * 3 + 1 bytes: the first is 107 - seed * 5, and each later byte subtracts
         * the next table byte, starting at index offset + 5, from the previous value. For example,
         * count 2 gives 7 bytes.
         */
        private fun decodeMemberName(offset: Int, count: Byte, seed: Short): String {
            val data: ByteArray? = memberNameData
            var value = 107 - seed * 5
            var index = offset + 4
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var position = -1
            if (data == null) {
                value = -index + last
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    // Each byte is widened as unsigned before becoming a char, so a byte of -1
                    // yields char 255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value = -data!![index] + value
            }
        }
    }
}
