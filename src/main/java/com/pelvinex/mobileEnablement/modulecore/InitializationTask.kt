/*
 * Runs the passkey initialization flow for a view model. It builds a PasskeyManager from the
 * internal config and obtains a session id. An enrolled device then signs with its stored session;
 * otherwise the flow fetches a challenge, sends the user through a profiling URL and deep-link
 * round trip, signs the challenge and saves it. Results go back through the view model: the signed
 * token goes into sst, the web nonce is awaited, and success or an error type is emitted. Errors
 * are mapped to VPPErrorType, while coroutine cancellation is rethrown untouched.
 */
package com.pelvinex.mobileenablement.modulecore

import android.content.Context
import com.pelvinex.mobileenablement.modulecore.config.VPPInternalConfig
import com.pelvinex.mobileenablement.modulecore.utils.Utils
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPErrorType
import java.lang.reflect.Method
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.crypto.Challenge
import app.crypto.Cursor
import app.crypto.DeviceProfiler
import app.crypto.MethodCache
import app.crypto.PasskeyException
import app.crypto.PasskeyManager

internal class InitializationTask(
    private val context: Context,
    private val viewModel: VPPBaseViewModel
) {

    suspend fun execute(scope: CoroutineScope) {
        try {
            // A missing config is reported as ApiError through the PasskeyException handler below.
            val internalConfig = VPPInternalConfig.getInstanceOrNull()
                ?: throw PasskeyException(VPPErrorType.ApiError)

            val b2cPasskeyManager = PasskeyManager(context, internalConfig)
            // The manager is stored on the view model before any signing step, so it stays set
            // even if a later step throws.
            viewModel.b2cIam = b2cPasskeyManager

            // In a mock environment the session id is a fixed string decoded from 19 characters
            // starting at offset 125 of the companion's table, and the device profiler is not
            // used.
            val sessionId: String = if (internalConfig.isMockEnvironment) {
                decode('\u0000', 125, 19).intern()
            } else {
                DeviceProfiler(context, internalConfig.isProduction).fetchSessionId()
            }

            val newCorrelationId = viewModel.correlationId
            // The correlation id used for this run is recorded on the view model and passed to
            // every manager call below.
            viewModel.initCorrelationId = newCorrelationId

            // Enrolled devices skip the challenge, profiling URL and deep-link steps entirely.
            if (b2cPasskeyManager.isEnrolled()) {
                val sst = b2cPasskeyManager.signWithSession(sessionId, newCorrelationId)
                viewModel.sst = sst
                val webNonce = viewModel.awaitWebNonce()
                viewModel.emitInitializationSuccess(webNonce)
            } else {
                val callbackSchemeUri = Utils.getPasskeyDeepLink(context)
                val challenge: Challenge = b2cPasskeyManager.fetchChallenge(
                    callbackSchemeUri,
                    sessionId,
                    newCorrelationId
                )

                viewModel.launchProfilingUrl(challenge.profilingUrl())
                val deepLink = viewModel.awaitProfilingDeeplink()
                // A false result ends initialization with DeviceAuthenticationFailed and returns
                // before anything is signed or saved.
                if (!deepLink) {
                    viewModel.failInitialization(VPPErrorType.DeviceAuthenticationFailed)
                    return
                }

                val sst = b2cPasskeyManager.signData(
                    challenge.challengeId(),
                    challenge.challengeData(),
                    sessionId,
                    newCorrelationId
                )
                viewModel.sst = sst
                val webNonce = viewModel.awaitWebNonce()
                // The challenge is saved only after signing and the nonce wait both succeed, so an
                // exception before this point saves nothing here.
                b2cPasskeyManager.saveSession(challenge.challengeId(), challenge.challengeData())
                viewModel.emitInitializationSuccess(webNonce)
            }
        } catch (e: CancellationException) {
            // Don't handle cancellation
            throw e
        } catch (e: PasskeyException) {
            // A PasskeyException carries its own error type, while any other Exception is reported
            // as ApiError.
            viewModel.failInitialization(e.errorType)
        } catch (e: Exception) {
            viewModel.failInitialization(VPPErrorType.ApiError)
        }
    }

    private companion object {
        private var encoded = charArrayOf()
        private const val SEED = 4049881214495196476L

        // Decodes an obfuscated string through reflectively resolved helper methods.
        fun decode(key: Char, offset: Int, length: Int): String {
            // Each character passes through three methods that MethodCache looks up by id and
            // resolves on a miss. The first maps the char code to a Long, and the second mixes
            // that Long with the position, SEED and key. The third is invoked with the cursor, and
            // the loop relies on it to move cursor.index forward.
            try {
                val cursor = Cursor()
                val values = LongArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val position = cursor.index
                    var transform = MethodCache.lookup(-1510533753)
                    if (transform == null) {
                        transform = MethodCache.resolve(
                            14, 0, '\u0000', 1173594233, false, "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    val mapped = (transform as Method).invoke(null, encoded[offset + position].code) as Long
                    var mix = MethodCache.lookup(-1086873538)
                    if (mix == null) {
                        mix = MethodCache.resolve(
                            14, 0, '\u0000', 1597183424, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    values[position] = (mix as Method).invoke(null, mapped, position.toLong(), SEED, key.code) as Long
                    var advance = MethodCache.lookup(1404447937)
                    if (advance == null) {
                        advance = MethodCache.resolve(
                            14, 0, '\u0000', -1280140993, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }

                // The second pass rebuilds characters by keeping only the low 16 bits of each
                // Long, via toInt().toChar().
                val chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = values[cursor.index].toInt().toChar()
                    var advance = MethodCache.lookup(1404447937)
                    if (advance == null) {
                        advance = MethodCache.resolve(
                            14, 0, '\u0000', -1280140993, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the invoked method in
                // InvocationTargetException, so the cause is rethrown when present to surface the
                // underlying error.
                throw e.cause ?: e
            }
        }
    }
}
