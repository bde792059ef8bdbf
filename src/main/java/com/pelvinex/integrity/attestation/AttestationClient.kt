/*
 * Drives a device attestation flow along two paths that share one NetworkCallback and one
 * dispatcher. requestIntegrityToken asks Play Integrity for a token bound to a caller-supplied
 * nonce. On success, a TokenVerificationJob hands that token to submitToken, which posts it with
 * the nonce and key id through TokenRegistry on the IO dispatcher. onResult, the ResultCallback
 * entry point, instead launches checkAttestation, which fetches the device record through
 * DataFetchService and reports completion or an error on the callback. Log messages and the
 * expected verdict label are produced at run time by decode in the companion object.
 */
package com.pelvinex.integrity.attestation

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.protect.runtime.DecodeState
import com.protect.runtime.reflect.ReflectionCache
import com.pelvinex.callbacks.NetworkCallback
import com.pelvinex.callbacks.ResultCallback
import com.pelvinex.integrity.model.PlayIntegrityRequestConfig
import com.pelvinex.integrity.model.VerifyTokenRequest
import com.pelvinex.data.service.DataFetchService
import com.pelvinex.data.service.IntegrityService
import com.pelvinex.data.service.TokenRegistry
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.sign

internal class AttestationClient(
    private val context: Context,
    private val environment: EnvironmentConfiguration,
    private val httpConfig: HttpConfiguration,
    val callback: NetworkCallback,
    val dispatcher: CoroutineDispatcher
) : ResultCallback {

    /**
     * Prefixes every log line with the fully qualified class name.
     */
    private val tag = AttestationClient::class.java.name
    private val nonceService = IntegrityService(environment, httpConfig)
    private val tokenRegistry = TokenRegistry(environment, httpConfig)
    private val tokenService = DataFetchService(environment, httpConfig)

    /**
     * Returns at once and runs checkAttestation in a new coroutine, so the outcome reaches the
     * caller later through callback.
     */
    override fun onResult(config: PlayIntegrityRequestConfig) {
        // The scope is not kept anywhere, so nothing in this class can cancel the launched check.
        val scope = CoroutineScope(dispatcher)
        scope.launch {
            checkAttestation(config)
        }
    }

    /**
     * The result arrives asynchronously through the task listeners; nonce, keyId and config are
     * carried into TokenResponseCallback so the verification step can send them along with the
     * token.
     */
    fun requestIntegrityToken(
        nonce: String,
        keyId: String,
        config: PlayIntegrityRequestConfig
    ) {
        Logger.log("$tag NONCE $nonce")
        val integrityManager = IntegrityManagerFactory.create(context)
        val request = IntegrityTokenRequest.builder()
            .setCloudProjectNumber(588155881361)
            .setNonce(nonce)
            .build()

        // The task completes later, and either the success listener or the failure listener below
        // runs for it.
        val task = integrityManager.requestIntegrityToken(request)

        task.addOnSuccessListener(TokenResponseCallback(nonce, keyId, config))

        // An exception whose message is null is neither logged nor reported, so the caller
        // receives no callback in that case.
        task.addOnFailureListener { exception ->
            val message = exception.message?.toString()
            if (message != null) {
                Logger.log("$tag PlayIntegrity Response Failed:  $message ")
                // Reports failure with code 1, the same path checkAttestation uses when the
                // verdict check fails.
                NetworkCallback.ReflectiveStrings.dispatchError(callback, null, 1, null)
            }
        }
    }

    /**
     * The success listener, written as a Kotlin function type, holds the request's nonce, key id
     * and config until the token is available.
     */
    private inner class TokenResponseCallback(
        private val nonce: String,
        private val keyId: String,
        private val config: PlayIntegrityRequestConfig
    ) : (IntegrityTokenResponse) -> Unit {
        override fun invoke(response: IntegrityTokenResponse) {
            Logger.log(" $tag PlayIntegrity Response is Successful, TOKEN :  $response.token()")
            val scope = CoroutineScope(dispatcher)

            // Verification runs in its own coroutine, so the listener returns without waiting on
            // the network submission.
            scope.launch {
                val job =
                    TokenVerificationJob(this@AttestationClient, response, nonce, keyId, config)
                job.runInScope()
            }

        }
    }

    /**
     * Suspends until TokenRegistry has handled the request; the call is moved onto Dispatchers.IO
     * whatever dispatcher the caller is on.
     */
    suspend fun submitToken(
        token: String,
        nonce: String,
        keyId: String,
        config: PlayIntegrityRequestConfig
    ) {
        val request = VerifyTokenRequest(token, nonce, keyId)
        withContext(Dispatchers.IO) {
            tokenRegistry.submitTokenRequest(request, config)
        }
    }

    /**
     * Success with the expected label in the device recognition verdict calls onComplete. Success
     * without it dispatches error code 1. A Failure forwards its own error to onError.
     */
    suspend fun checkAttestation(config: PlayIntegrityRequestConfig) {
        val result = tokenService.fetchRecord(config.appId, config.packageName, config.deviceId)
        when (result) {
            is NetworkResult.Success -> {
                Logger.log(decode("", 27983 - Color.argb(0, 0, 0, 0)).intern())
                // A missing deviceIntegrity block becomes an empty list, so it takes the error
                // branch instead of throwing.
                val devIntegrity =
                    result.result.deviceIntegrity?.deviceRecognitionVerdict ?: emptyList<String>()
                if (devIntegrity.contains(decode("", 22271 - View.resolveSize(0, 0)).intern())) {
                    Logger.log(decode("", 62016 - MotionEvent.axisFromString("")).intern())
                    callback.onComplete()
                } else {
                    Logger.log(decode("", (ViewConfiguration.getDoubleTapTimeout() shr 16) + 29287).intern())
                    NetworkCallback.ReflectiveStrings.dispatchError(callback, null, 1, null)
                }
            }

            is NetworkResult.Failure -> {
                Logger.log(decode("", SystemClock.uptimeMillis().sign + 39018).intern())
                callback.onError(result.error)
            }

            else -> {
                // Any other NetworkResult subtype is only logged, and the callback is not invoked.
                Logger.log(decode("", (ViewConfiguration.getEdgeSlop() shr 16) + 46589).intern())
            }
        }
    }

    private companion object {
        /**
         * Combined with a second constant inside decode to form the mask applied to every
         * transformed value.
         */
        private const val SEED = -5034733949972860413L

        // Table the runtime method names are built from.
        private val nameBytes = byteArrayOf()

        // Runs a reflective call and rethrows the underlying cause of a failure.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (t: Throwable) {
                // Method.invoke wraps the target's exception in InvocationTargetException, so
                // throwing the cause surfaces the target's own exception; a throwable with no
                // cause is rethrown unchanged.
                throw t.cause ?: t
            }

        // Decodes an obfuscated string through the protection runtime's reflective transforms.
        private fun decode(encoded: String, key: Int): String {
            // Works in two passes over one shared DecodeState: the first turns each input char
            // into a masked long, and the second narrows those longs back to chars.
            val chars = encoded.toCharArray()
            val state = DecodeState()
            // The key seeds the state that the first reflective transform reads together with each
            // char code.
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // Nothing in this loop body changes state.index directly, so progress depends on the
            // second reflective call advancing it.
            while (state.index < chars.size) {
                val position = state.index
                val ch = chars[state.index]
                val value = unwrapped {
                    // The cache is tried first by numeric id; resolve builds the Method from the
                    // descriptor arguments only on a miss.
                    val method = ReflectionCache.lookup(-1760366744) ?: ReflectionCache.resolve(
                        20 - (KeyEvent.getMaxKeyCode() shr 16),
                        (53487 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                        View.MeasureSpec.getSize(0) + 1034,
                        867552455,
                        false,
                        decodeName(nameBytes[1], nameBytes[1], (nameBytes[1] + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, ch.code, state, state) as Long
                }
                // Each raw long is XORed with the same SEED-derived mask and stored at the
                // position captured before the calls ran.
                values[position] = value xor (SEED xor 0x1a82dbfd8646ce73L)
                // Uses the same id as the call in the second pass, so both loops share one cached
                // method for stepping the state.
                unwrapped {
                    val method = ReflectionCache.lookup(-876015714) ?: ReflectionCache.resolve(
                        ViewConfiguration.getGlobalActionKeyTimeout().sign + 17,
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        611 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        1869491249,
                        false,
                        decodeName(nameBytes[1], nameBytes[1], nameBytes[1].toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            // Holds one slot per input char, so the output length always equals the input length.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each masked value.
                decoded[state.index] = values[state.index].toInt().toChar()
                unwrapped {
                    val method = ReflectionCache.lookup(-876015714) ?: ReflectionCache.resolve(
                        SystemClock.elapsedRealtime().sign + 17,
                        (SystemClock.elapsedRealtimeNanos().sign - 1).toChar(),
                        (ViewConfiguration.getTouchSlop() shr 8) + 611,
                        1869491249,
                        false,
                        decodeName(nameBytes[1], nameBytes[1], nameBytes[1].toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            return String(decoded)
        }

        // Builds a runtime method name from the name table.
        private fun decodeName(first: Byte, second: Byte, offset: Int): String {
            // The output has first*2+1 bytes. The first byte is 110 - offset, and each later byte
            // adds the next table entry to the running value, reading from index 4 - second*2
            // onward.
            val table = nameBytes
            val last = first * 2
            var current = 110 - offset
            var position = 3 - second * 2
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = current.toByte()
                position++
                if (index == last) {
                    // Masking with 0xff maps bytes above 127 to chars 128–255 instead of negative
                    // codes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                current += table[position]
                index++
            }
        }
    }
}
