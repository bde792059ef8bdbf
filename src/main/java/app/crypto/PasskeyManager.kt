/*
 * Ties device enrollment, local registration storage and request signing to the environment named
 * in the config. One KeyPairStore is shared by the enroll and signing clients. RegistrationStore
 * keeps the subject id, key id and environment name written by saveSession. The expected order is
 * fetchChallenge, then saveSession with the resulting ids, then signWithSession. isEnrolled and
 * signWithSession both reject a stored registration whose environment differs from the current
 * one, and a user-agent string built once at construction is handed to both clients.
 */
package app.crypto

import android.content.Context
import android.graphics.PointF
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileenablement.modulecore.config.VPPInternalConfig
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPErrorType
import java.lang.reflect.Method

/**
 * Coordinates enrollment, registration storage and signing for the current environment.
 */
internal class PasskeyManager(
    context: Context,
    private val config: VPPInternalConfig,
    private val sessionManager: KeyPairStore = KeyPairStore(),
    private val tokenStore: RegistrationStore = RegistrationStore(context),
    apiClient: ApiClient = ApiClient(HttpClientProvider.getClient(), config.b2cIamBaseUrl),
) {
    /**
     * Built once per instance; the same string goes to both clients below, so enrollment and
     * signing requests carry an identical user agent.
     */
    private val userAgent = buildUserAgent(context)
    /**
     * Both clients receive the same sessionManager, so the key pair created in saveSession is the
     * one the signing client works with.
     */
    private val challengeClient = DeviceEnrollClient(apiClient, sessionManager, userAgent)
    private val signingClient = SigningClient(apiClient, sessionManager, userAgent)
    /**
     * Written into every saved registration and compared on each load, so switching the configured
     * environment makes earlier registrations count as foreign.
     */
    private val environmentName = config.b2cIamEnvironment.name

    /**
     * Returns `true` if a registration for the current environment exists and a key pair is present.
     * A registration from another environment is cleared.
     */
    fun isEnrolled(): Boolean {
        val regId = tokenStore.load()
        // A registration saved under another environment wipes the key pair as well as the
        // registration, forcing a fresh enrollment.
        if (regId != null && regId.environment != environmentName) {
            clearSession()
            return false
        }
        // Both conditions must hold: a registration without a key pair, or a key pair without a
        // registration, yields false without clearing anything.
        return sessionManager.hasKeyPair() && regId != null
    }

    /** Requests an enrollment challenge. */
    suspend fun fetchChallenge(
        projectId: String,
        clientCode: String,
        appInstanceId: String,
    ): Challenge {
        return challengeClient.enroll(projectId, clientCode, appInstanceId)
    }

    /** Ensures a key pair exists and persists the registration for the current environment. */
    fun saveSession(subjectId: String, keyId: String) {
        // The key pair is obtained before the registration is written, so a stored registration
        // does not precede its key; an existing pair is reused rather than replaced.
        sessionManager.getOrCreateKeyPair()
        tokenStore.save(RegistrationInfo(subjectId, keyId, environmentName))
    }

    /** Signs data with the given subject and key ids. */
    suspend fun signData(
        subjectId: String,
        keyId: String,
        nonce: String,
        subscriptionId: String,
    ): String {
        // No environment check is made here; the caller supplies the subject and key ids directly.
        return signingClient.sign(subjectId, keyId, nonce, subscriptionId)
    }

    /** Signs data with the stored registration of the current environment. */
    suspend fun signWithSession(
        nonce: String,
        subscriptionId: String,
    ): String {
        // A missing or foreign-environment registration fails with DeviceAuthenticationFailed;
        // unlike isEnrolled, the foreign registration is left in place.
        val regId = tokenStore.load()
            ?.takeIf { it.environment == environmentName }
            ?: throw PasskeyException(VPPErrorType.DeviceAuthenticationFailed)
        return signingClient.sign(regId.subjectId, regId.keyId, nonce, subscriptionId)
    }

    /** Clears all session state. */
    fun clearSession() {
        // The key pair is removed first, then the stored registration.
        sessionManager.deleteKeyPair()
        tokenStore.clear()
    }

    private companion object {
        private val encodedChars = charArrayOf(
            '\ude2f', '\ub5c3', '\u09d3', '\u9de7', '\u71a9', '\uc596', '\u5980', '\u2db2',
            '\u81a9', '\u1543',
        )
        private const val cipherKey = -1482183798780676681L

        /**
         * Decodes `length` chars of [encodedChars] starting at `offset` through reflectively
         * resolved helpers and stores the result in `out[0]`.
         */
        private fun decode(seed: Char, offset: Int, length: Int, out: Array<Any?>) {
            // The cursor index drives both loops and is moved only by the reflected advance
            // method, which is invoked with the cursor as both arguments.
            val cursor = CipherCursor()
            val values = LongArray(length)
            try {
                cursor.index = 0
                // First pass: the char at offset plus index is widened to a Long by one reflected
                // method, then transformed with its position, cipherKey and the seed's code by
                // another.
                while (cursor.index < length) {
                    val index = cursor.index
                    val encoded = encodedChars[offset + index]

                    // Each helper is first looked up by numeric id, and resolve is called only
                    // when that lookup returns null.
                    var widen = ReflectionRegistry.lookup(-1510533753)
                    if (widen == null) {
                        widen = ReflectionRegistry.resolve(
                            14 - View.combineMeasuredStates(0, 0),
                            ViewConfiguration.getJumpTapTimeout() shr 16,
                            View.getDefaultSize(0, 0).toChar(),
                            1173594233, false, "l", arrayOf<Class<*>>(Int::class.java),
                        )
                    }
                    val widened = (widen as Method).invoke(null, encoded.code) as Long

                    var transform = ReflectionRegistry.lookup(-1086873538)
                    if (transform == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        transform = ReflectionRegistry.resolve(
                            14 - TextUtils.getOffsetBefore("", 0),
                            if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            1597183424, false, "k",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                        )
                    }
                    values[index] = (transform as Method).invoke(
                        null, widened, index.toLong(), cipherKey, seed.code,
                    ) as Long

                    var advance = ReflectionRegistry.lookup(1404447937)
                    if (advance == null) {
                        val length2d = PointF.length(0.0f, 0.0f)
                        advance = ReflectionRegistry.resolve(
                            TextUtils.indexOf("", '0') + 15,
                            -1 - Process.getGidForName(""),
                            (if (length2d > 0.0f) 1 else if (length2d == 0.0f) 0 else -1).toChar(),
                            -1280140993, false, "o", arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }

                // Second pass narrows each transformed Long to an Int and then to a Char, so only
                // the low 16 bits survive.
                val chars = CharArray(length)
                // The reset is required because the first loop leaves the index at length.
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = values[cursor.index].toInt().toChar()

                    var advance = ReflectionRegistry.lookup(1404447937)
                    if (advance == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        advance = ReflectionRegistry.resolve(
                            14 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            -1 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            -1280140993, false, "o", arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                // The result goes into out[0], so the caller must pass an array with at least one
                // slot.
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by invoked methods in
                // InvocationTargetException; rethrowing the cause surfaces the underlying error,
                // while throwables without a cause pass through unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * Seed, offset and length for decode come from platform values, and the decoded string is
         * used only as the name of a system property to read.
         */
        fun buildUserAgent(context: Context): String {
            val packageName = context.packageName
            val seed = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val offset = ViewConfiguration.getTapTimeout() shr 16
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val length = 11 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val decoded = arrayOfNulls<Any>(1)
            decode(seed, offset, length, decoded)
            // When the named property is absent, getProperty returns null and the fixed
            // Dalvik-style text with Build.VERSION.RELEASE is used instead.
            val osVersion = System.getProperty((decoded[0] as String).intern())
                ?: "Dalvik (Linux; U; Android ${Build.VERSION.RELEASE})"
            // For example, package "a.b" with the fallback gives "a.b/5.12.0 Dalvik (Linux; U;
            // Android <release>)".
            return "$packageName/5.12.0 $osVersion"
        }
    }
}
