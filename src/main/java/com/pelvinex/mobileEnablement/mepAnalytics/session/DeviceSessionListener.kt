/*
 * Reacts to device-management events by logging each one and driving the shared
 * DeviceSessionManager: registration leads to an authentication coroutine, and authentication or
 * token renewal starts a session using the expiry from the environment probe. Failures clear the
 * session-ready flag, or clear the token on a renewal failure. Log texts come from the companion's
 * decode routine, which runs each character through routines looked up in ReflectionCache and
 * resolved on a miss.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.session

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.protection.runtime.reflect.ReflectionCache
import com.protection.runtime.DecodeState
import com.pelvinex.mobileEnablement.dms.DmsError
import com.pelvinex.mobileEnablement.dms.DmsListener
import com.pelvinex.mobileEnablement.dms.DmsOrchestrator
import com.pelvinex.mobileEnablement.mepAnalytics.session.tables.EnvironmentProbe
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The callback is optional; every use goes through a safe call, so a null callback only skips
 * notification.
 */
class DeviceSessionListener internal constructor(private val sessionConfig: EnvironmentProbe, private val callback: SessionListener?) : DmsListener {

    override fun deviceRegistered(orchestrator: DmsOrchestrator) {
        Logger.log(decode("", (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 46099).intern())
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        // Each registration creates a new IO-dispatched scope that nothing here keeps or cancels,
        // and authentication runs there with the same orchestrator rather than on the caller's
        // thread.
        coroutineScope.launch(block = DeviceAuthenticationLambda(sessionConfig, orchestrator, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun deviceRegistrationFailed(orchestrator: DmsOrchestrator, error: DmsError) {
        Logger.log(decode("", View.MeasureSpec.makeMeasureSpec(0, 0) + 40253).intern())
        // Failing here clears readiness without starting a session.
        DeviceSessionManager.setSessionReady(false);
    }

    override fun deviceAuthenticated(orchestrator: DmsOrchestrator) {
        Logger.log("deviceAuthenticated")

        // The session is started before the ready flag is set, so anything that sees readiness
        // also finds a started session.
        DeviceSessionManager.startSessionDefault(sessionConfig.getExpiryTime2())

        DeviceSessionManager.setSessionReady(true);
        callback?.onSessionEnd();
    }

    override fun deviceAuthenticationFailed(orchestrator: DmsOrchestrator, error: DmsError) {
        Logger.log(decode("", Gravity.getAbsoluteGravity(0, 0) + 6547).intern())

        DeviceSessionManager.setSessionReady(false);
    }

    override fun renewAccessTokenSucceeded(orchestrator: DmsOrchestrator) {
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The sign of the fraction adds -1, 0 or 1 to the base, so the key depends on this runtime
        // call.
        val key = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 51307
        Logger.log(decode("", key).intern())

        // A renewed token restarts the session with the same expiry source as first
        // authentication.
        DeviceSessionManager.startSessionDefault(sessionConfig.getExpiryTime2())
    }

    override fun renewAccessTokenFailed(orchestrator: DmsOrchestrator, error: DmsError) {
        val minVolume = AudioTrack.getMinVolume()
        val key = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 25447
        Logger.log(decode("", key).intern())
        // The token is cleared on the orchestrator held by DeviceSessionManager, not on the one
        // passed in; if the manager returns null, nothing is updated.
        DeviceSessionManager.getOrchestrator()?.updateToken(null)
    }

    companion object {
        // Mask applied to every value produced while decoding a message
        private const val DECODE_SEED = 2512464650240422981L

        /**
         * Read by methodName; when null, the starting byte comes from the offset instead of the
         * base.
         */
        private var nameTable: ByteArray? = byteArrayOf()

        // Builds the name of a reflectively resolved decoding routine
        private fun methodName(base: Int, offset: Int, half: Int): String {
            // With half 0, the buffer has one slot and last is 0, so the loop writes one byte and
            // returns before reading the table.
            val doubled = half * 2
            var current = 110 - base
            val table = nameTable
            var position = offset + 4
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            if (table == null) {
                current = position + -last
            }
            while (true) {
                position++
                bytes[index] = current.toByte()
                val next = index + 1
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous one minus the table entry, so a longer name
                // needs a non-null table covering every position read.
                current += -table!![position]
                index = next
            }
        }

        // Decodes an encoded message; every character passes through routines resolved by reflection
        private fun decode(encoded: String, key: Int): String {
            // Output length equals input length; characters are first transformed into longs, then
            // narrowed in a second pass.
            val chars = encoded.toCharArray()
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            try {
                while (state.index < chars.size) {
                    val position = state.index
                    val current = chars[state.index]
                    // Routines are cached under fixed ids, so resolution only runs on a cache
                    // miss.
                    var transform = ReflectionCache.lookup(-1760366744)
                    if (transform == null) {
                        val size = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 20
                        val marker = (View.resolveSize(0, 0) + 53487).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val offset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1034
                        transform = ReflectionCache.resolve(size, marker, offset, 867552455, false, methodName(1, -1, 0),
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                    }
                    val value = (transform as Method).invoke(null, current.code, state, state) as Long
                    // Each transformed value is masked with the seed combined with a second
                    // constant before storage.
                    values[position] = value xor (DECODE_SEED xor 0x1a82dbfd8646ce73L)

                    var advance = ReflectionCache.lookup(-876015714)
                    if (advance == null) {
                        val size = 18 - TextUtils.indexOf("", "")
                        val marker = View.resolveSizeAndState(0, 0, 0).toChar()
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val offset = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 610
                        advance = ReflectionCache.resolve(size, marker, offset, 1869491249, false, methodName(0, -1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, state, state)
                }

                val result = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    // toInt().toChar() keeps the low 16 bits of each stored long as one character.
                    result[state.index] = values[state.index].toInt().toChar()
                    var advance = ReflectionCache.lookup(-876015714)
                    if (advance == null) {
                        val size = Color.alpha(0) + 18
                        val marker = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                        val offset = 610 - ExpandableListView.getPackedPositionChild(0L)
                        advance = ReflectionCache.resolve(size, marker, offset, 1869491249, false, methodName(0, -1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, state, state)
                }
                return String(result)
            } catch (e: Throwable) {
                // Reflective calls wrap failures, so the underlying cause is rethrown when
                // present.
                throw e.cause ?: e
            }
        }
    }
}
