/*
 * Profiles the device with the ThreatMetrix SDK and returns the session ID from the profiling
 * result, suspending until the SDK's callback fires. fetchSessionId gets its configuration strings
 * through the companion's decode, which reads characters from a table and converts each one
 * through two static helpers invoked by reflection. It then configures and initializes the shared
 * SDK, starts profiling and passes the callback result into a CompletableDeferred. A non-OK
 * status, an empty session ID or any other exception ends as a PasskeyException with
 * DeviceAuthenticationFailed, while cancellation is rethrown unchanged.
 */
package app.crypto

import android.content.Context
import com.lexisnexisrisk.threatmetrix.rl.TMXConfig
import com.lexisnexisrisk.threatmetrix.rl.TMXProfiling
import com.lexisnexisrisk.threatmetrix.rl.TMXProfilingConnectionsInterface
import com.lexisnexisrisk.threatmetrix.rl.TMXProfilingHandle
import com.lexisnexisrisk.threatmetrix.rl.TMXProfilingOptions
import com.lexisnexisrisk.threatmetrix.rl.TMXStatusCode
import com.lexisnexisrisk.threatmetrix.rl.tmxprofilingconnections.TMXProfilingConnections
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPErrorType
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred

/**
 * Collects device profiling data using the LexisNexis ThreatMetrix SDK
 * and returns the profiling session ID.
 */
class DeviceProfiler(private val context: Context, private val sandboxed: Boolean) {

    private companion object {
        // Lookup table and seed for the encoded strings.
        private val table = charArrayOf()
        private const val SEED = -5987356617186455354L

        /** Decodes an encoded string from [table] through reflectively resolved helpers. */
        private fun decode(key: Char, offset: Int, length: Int): String {
            // The cursor's index moves only through advance, so both loops depend on that helper
            // incrementing it, and each loop resets it to 0 first.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                // The first helper turns the table character at offset + index into a Long, and
                // the second combines that Long with the position, SEED and key to give the final
                // value.
                val expanded = callHidden(
                    -1510533753,
                    1173594233,
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                    table[offset + index].code
                ) as Long
                values[index] = callHidden(
                    -1086873538,
                    1597183424,
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!
                    ),
                    expanded,
                    index.toLong(),
                    SEED,
                    key.code
                ) as Long
                advance(cursor)
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // Each Long is narrowed to Int and then to Char, so only its low 16 bits reach the
                // resulting character.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                advance(cursor)
            }
            return String(chars)
        }

        // Moves the cursor on to the next position.
        private fun advance(cursor: DecodeCursor) {
            // The same cursor is passed as both arguments, and the helper is found from the two
            // ids like every other hidden call.
            callHidden(
                1404447937,
                -1280140993,
                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                cursor,
                cursor
            )
        }

        // Looks up (or resolves) a static helper method and invokes it, unwrapping reflection errors.
        private fun callHidden(
            id: Int,
            resolveKey: Int,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // The cached Method for id is used when present, and otherwise one is resolved
                // from resolveKey and the parameter types; a result that isn't a Method fails the
                // cast.
                val method = (MethodResolver.cached(id)
                    ?: MethodResolver.resolve(14, 0, '\u0000', resolveKey, false, "", parameterTypes)) as Method
                return method.invoke(null, *args)
            } catch (e: Throwable) {
                // The cause is rethrown so that an exception raised inside the invoked helper
                // surfaces itself rather than its InvocationTargetException wrapper.
                throw e.cause ?: e
            }
        }
    }

    suspend fun fetchSessionId(): String {
        return try {
            // The sandboxed flag chooses which of two 8-character slices of the table becomes the
            // org ID.
            val orgId = (if (sandboxed) decode(7983.toChar(), 47, 8) else decode(14864.toChar(), 55, 8)).intern()

            // Configure ThreatMetrix SDK
            val tmxConfig = TMXConfig()
                .setOrgId(orgId)
                .setContext(context.applicationContext)
                .setFPServer(decode(9747.toChar(), 63, 19).intern())
                .setProfilingConnections(
                    TMXProfilingConnections()
                        .setConnectionTimeout(10, TimeUnit.SECONDS)
                        .disableNonfatalLogs() as TMXProfilingConnectionsInterface
                )
                .disableNonfatalLogs()

            val sdk = TMXProfiling.getInstance()
            // The singleton is initialized with this configuration before profile is called on it.
            sdk.init(tmxConfig)

            // Profile and wait for result
            val deferred = CompletableDeferred<TMXProfilingHandle.Result>()
            // The callback completes the deferred, and the !! throws inside the callback if the
            // SDK hands back null.
            val handle = sdk.profile(TMXProfilingOptions()) { result ->
                deferred.complete(result!!)
            }

            val result = try {
                deferred.await()
            } catch (e: CancellationException) {
                // Cancelling the waiting coroutine also cancels the running profile through its
                // handle, when one was returned, and the rethrow keeps the cancellation
                // propagating.
                handle?.cancel()
                throw e
            }

            val sessionId = result.sessionID
            // Both checks apply, so an OK status with a null or empty session ID still fails.
            if (result.status != TMXStatusCode.TMX_OK || sessionId.isNullOrEmpty()) {
                throw PasskeyException(VPPErrorType.DeviceAuthenticationFailed)
            }

            sessionId
        } catch (e: PasskeyException) {
            // This rethrow, and the cancellation one below, keeps those exceptions from being
            // wrapped by the generic catch.
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, including failures from decode's reflective calls, is wrapped
            // with the original kept as the cause.
            throw PasskeyException(VPPErrorType.DeviceAuthenticationFailed, e)
        }
    }
}
