/*
 * Drives a device's enrollment and authentication against remote services, handing request
 * building and response handling to the DmsClient callbacks. Each flow first checks whether the
 * crypto client chosen by environment.cryptoClientId already holds a token, and if it does, it
 * only logs. registerDevice takes a nonce from an enrollment response header and stores it in
 * pendingDeviceNonce. The next authenticateDevice call passes that nonce to the authenticator once
 * and clears it, so enrollment is expected to run before authentication. When a customKeyManager
 * is supplied, enrollment is skipped and authentication uses its data; log texts and header names
 * come from decodeString.
 */
package com.pelvinex.mobileEnablement.dms.client

import com.guard.strings.ByteDecodeState
import com.guard.strings.reflect.MethodCache
import com.pelvinex.mobileEnablement.cryptoClient.CryptoClientProvider
import com.pelvinex.mobileEnablement.cryptoClient.Token
import com.pelvinex.mobileEnablement.cryptoClient.TokenType
import com.pelvinex.mobileEnablement.deviceIdentifierClient.DeviceIdentifierClientProvider
import com.pelvinex.mobileEnablement.dms.DmsCoroutineOrchestrator
import com.pelvinex.mobileEnablement.dms.DmsOrchestratorFactory
import com.pelvinex.mobileEnablement.dms.decode.DeviceAuthenticationService
import com.pelvinex.mobileEnablement.dms.api.DeviceAuthenticator
import com.pelvinex.mobileEnablement.dms.decode.DeviceEnrollmentService
import com.pelvinex.mobileEnablement.dms.model.DeviceAuthenticationDetails
import com.pelvinex.mobileEnablement.dms.model.DeviceEnrollResponse
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.service.utils.resultOrThrow
import com.pelvinex.mobileEnablement.service.utils.resultSuccessOrThrow
import com.pelvinex.mobileFoundation.dataProvider.Logger

import java.lang.reflect.Method

internal class DeviceRegistrationOrchestrator(
    private val environment: EnvironmentConfiguration,
    private val callbacks: DmsClient,
    private val enrollmentService: DeviceEnrollmentService,
    private val authenticationService: DeviceAuthenticator,
    private val accessTokenService: DeviceAuthenticationService,
    private val customKeyManager: DmsOrchestratorFactory.CustomKeyManager?
) : DmsCoroutineOrchestrator {
    companion object {
        private var classNameData: ByteArray = byteArrayOf()
        private var classNameSeed: Int = 92
        private var methodNameData: ByteArray = byteArrayOf()
        private var methodNameSeed: Int = 169
        private var encodedChars: CharArray = charArrayOf()
        /**
         * decodeKey is passed unchanged as the third long argument of the per-character call, so
         * every string from decodeString depends on it.
         */
        private var decodeKey: Long = 4411553059084074386L

        // Decodes an encoded string from encodedChars through the reflectively resolved decoder methods.
        private fun decodeString(length: Int, key: Char, offset: Int): String {
            val state = ByteDecodeState()
            // Works in two passes: the first fills values with one long per character, and the
            // second narrows each long to Int and then Char, keeping its low 16 bits. Each call
            // reads encodedChars from offset to offset + length - 1, so (14, 0, 56) reads indices
            // 56 to 69.
            val values = LongArray(length)
            state.position = 0
            // Both loops end only if the method invoked by advance raises state.position, and
            // position is reset to 0 between them.
            while (state.position < length) {
                val index = state.position
                val encoded = encodedChars[offset + index]
                // The first call turns the character code into a seed; the second combines seed,
                // index, decodeKey and key into the stored value.
                val seed = invokeDecoder(-762892927, {
                    MethodCache.resolve(
                        19, 0.toChar(), 163, 1981812270, false, decodeMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }, encoded.code) as Long
                values[index] = invokeDecoder(1047826020, {
                    MethodCache.resolve(
                        19, 0.toChar(), 1298, -1697403445, false, decodeMethodName(0, 0, 2),
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                    )
                }, seed, index.toLong(), decodeKey, key.code) as Long
                advance(state)
            }
            val chars = CharArray(length)
            state.position = 0
            while (state.position < length) {
                chars[state.position] = values[state.position].toInt().toChar()
                advance(state)
            }
            return String(chars)
        }

        // Moves the decode position forward through the reflectively resolved method.
        private fun advance(state: ByteDecodeState) {
            invokeDecoder(1267571216, {
                MethodCache.resolve(
                    19, 0.toChar(), 995, -282412609, false, decodeMethodName(0, 0, 3),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }, state, state)
        }

        private fun invokeDecoder(cacheId: Int, resolve: () -> Any?, vararg args: Any?): Any? {
            try {
                // Uses the method cached under cacheId when MethodCache.get returns non-null,
                // otherwise the resolve lambda's result, and invokes it as a static method with a
                // null receiver.
                val method = MethodCache.get(cacheId) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (ex: Throwable) {
                // Rethrows the cause when there is one, so an exception raised inside the invoked
                // method reaches the caller without its reflection wrapper.
                throw ex.cause ?: ex
            }
        }

        // Builds the name of a decoder method from methodNameData.
        private fun decodeMethodName(first: Int, second: Int, last: Int): String {
            val data = methodNameData
            // For the calls shown, with arguments (0, 0, k), index starts at 4, length is 1 and
            // value is k + 103. The loop therefore writes one character and breaks before
            // methodNameData is read.
            var index = 4 - first * 3
            val length = 1 - second * 4
            var value = last + 103
            val out = CharArray(length)
            var position = 0
            while (true) {
                // Only the low 8 bits of value become a character; the next value subtracts the
                // data byte at index.
                out[position++] = (value and 0xff).toChar()
                if (position == length) break
                value -= data[index]
                index++
            }
            return String(out)
        }
    }

    /**
     * Set by registerDevice and consumed by the next authenticateDevice; null when no enrollment
     * ran or the header was absent.
     */
    private var pendingDeviceNonce: String? = null

    init {
        // Registers the identifier client at construction, before any flow method can run.
        customKeyManager?.let {
            DeviceIdentifierClientProvider.registerDeviceIdentifierClient(it.getDeviceIdentifierClient())
        }
    }

    private fun fetchToken(): Token? {
        try {
            return CryptoClientProvider.getCryptoClient(environment.cryptoClientId).getToken()
        } catch (ex: Exception) {
            return null
        }
    }

    private fun hasToken(): Boolean {
        return fetchToken() != null
    }

    override suspend fun deviceAlreadyRegistered(
        accountKey: String?,
        billingId: String?,
        trackingId: String,
        context: String,
        optIn2faEnroll: String?
    ) {
        Logger.log("$accountKey $billingId")

        // With a token present, the callback is not invoked and only a message is logged.
        if (hasToken()) {
            Logger.log(decodeString(56, 58339.toChar(), 0).intern())
        } else {
            callbacks.handleDeviceAlreadyRegistered(
                accountKey,
                billingId,
                trackingId,
                context,
                optIn2faEnroll
            )
        }
    }

    override suspend fun registerDevice(
        enrollTrackingId: String?,
        accountKey: String?
    ) {
        Logger.log(decodeString(14, 0.toChar(), 56).intern())

        if (hasToken()) {
            Logger.log(decodeString(47, 36328.toChar(), 70).intern())
            return
        }
        // With a custom key manager, no enrollment request is sent; authenticateDevice handles
        // that case instead.
        if (customKeyManager != null) {
            return
        }

        val request = callbacks.createEnrollRequest(enrollTrackingId, accountKey)
        val networkResult = resultSuccessOrThrow(enrollmentService.enrollDevice(request))
        // An empty header value is stored as null, the same as a missing header.
        pendingDeviceNonce = networkResult.headers.get(
            decodeString(10, 0.toChar(), 117).intern()
        )?.takeIf { it.isNotEmpty() }
        // The cast throws ClassCastException if the result is of another type.
        callbacks.handleEnrollResponse(networkResult.result as DeviceEnrollResponse)
    }

    override suspend fun authenticateDevice(useOtp: Boolean) {
        // Returns before the token check, so custom key authentication runs even when a token is
        // stored.
        customKeyManager?.let {
            callbacks.completeCustomKeyAuthentication(it.getAuthenticationData())
            return
        }

        if (hasToken()) {
            Logger.log(decodeString(51, 22147.toChar(), 174).intern())
        } else {
            val request = callbacks.createAuthRequest(false, System.currentTimeMillis())
            val nonce = pendingDeviceNonce
            // Cleared before the network call, so the nonce is sent at most once even if
            // authenticate throws; a later call passes null.
            pendingDeviceNonce = null
            val networkResult = resultSuccessOrThrow(authenticationService.authenticate(request, nonce))
            // The header is looked up by a decoded name and may be null.
            callbacks.completeAuthentication(
                networkResult.headers.get(decodeString(20, 0.toChar(), 225).intern()),
                networkResult.result as DeviceAuthenticationDetails
            )
            Logger.log("${networkResult.statusCode} ${networkResult.result}")
        }
    }

    override fun updateToken(token: Token?) {
        // Unlike fetchToken, failures here are not caught and reach the caller.
        CryptoClientProvider.getCryptoClient(environment.cryptoClientId).updateToken(token)
    }

    override suspend fun renewAccessToken() {
        // If fetching or resultOrThrow throws, updateToken is never reached and the stored token
        // stays as it was.
        val details = resultOrThrow(accessTokenService.fetchAuthenticationDetails()) as DeviceAuthenticationDetails
        updateToken(
            Token(
                details.accessToken,
                details.expiresIn,
                TokenType.DEVICE
            )
        )
    }
}
