/*
 * Turns a failed initialization VICError into a provisioning error, chooses a reason text for its
 * error type, sends a tagged analytics event and then passes the mapped error to the owning
 * CardRequestService for delivery to the callback. report() runs these steps in that order. Every
 * text it sends comes from decode, which runs each character through a method fetched from
 * ReflectionCache and steps a per-call DecodeState3 between characters.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.inAppCore.VICError
import com.pelvinex.mobileEnablement.inAppCore.VICErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.ProvisioningCallback
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState3
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileFoundation.dataProvider.statusCode
import java.lang.reflect.Method

/**
 * Bundles one failed init error with the service that delivers it and the callback that receives
 * it; each instance reports one error.
 */
internal class InitFailureReporter(
    private val error: VICError,
    private val outer: CardRequestService,
    private val callback: ProvisioningCallback,
) {

    suspend fun report() {
        // The mapped error supplies the code and description sent with the event and is the error
        // later given to the callback.
        val vpError = ErrorMapper.fromVicError(error)
        // Each listed error type has its own decode key, and all other types share the else
        // branch. Each key is a base constant shifted by the sign or result of a platform call.
        val reason = when (error.errorType) {
            VICErrorType.DeviceRootDetection -> {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                decode("", 10847 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).intern()
            }
            VICErrorType.HookDetection       ->
                decode("", 17028 - TextUtils.indexOf("", '0')).intern()
            VICErrorType.DeviceRegistrationFailed -> {
                val minVolume = AudioTrack.getMinVolume()
                decode("", (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 34231).intern()
            }
            VICErrorType.DeviceAuthenticationFailed ->
                decode("", 9012 - TextUtils.lastIndexOf("", '0')).intern()
            VICErrorType.DeviceAuthorizationFailed  ->
                decode("", 18743 - View.MeasureSpec.getSize(0)).intern()
            VICErrorType.PlayIntegrityCheckFailed   -> {
                val nanos = SystemClock.elapsedRealtimeNanos()
                decode("", (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 22936).intern()
            }
            else ->
                decode("", 18743 - TextUtils.getOffsetBefore("", 0)).intern()
        }

        // The event is sent before the callback runs. If networkError is null, the null-safe chain
        // yields null, and toString() turns it into the text "null".
        EventReporter.instance.reportTagged(
            description = decode("", (KeyEvent.getMaxKeyCode() shr 16) + 25471).intern(),
            tag = reason,
            product = vpError.type.description,
            analyticsGroup = error.networkError?.statusCode.toString(),
            name = vpError.type.code
        )

        // Delivery goes through the outer service rather than calling the callback directly.
        outer.notifyCallback(callback, vpError)
    }

    companion object {
        /**
         * XORed with a second constant in decode to form the mask applied to every transformed
         * value.
         */
        private const val SEED = -5728182924906132178L

        /**
         * Decodes an obfuscated string: each character is transformed by a reflectively
         * resolved helper keyed by [key], then the state is advanced by another helper.
         */
        private fun decode(encoded: String, key: Int): String {
            val chars = encoded.toCharArray()
            // Each call builds its own state, so separate decode calls never share a key or an
            // index.
            val state = DecodeState3()
            state.key = key
            val values = LongArray(chars.size)
            state.index = 0
            // This loop advances only through the reflective advance call, which is expected to
            // move state.index forward.
            while (state.index < chars.size) {
                val position = state.index
                val current = chars[state.index]
                val transformed = try {
                    // The method is read from the cache by id and is resolved only when the cache
                    // has no entry. Its resolve arguments are computed from platform calls.
                    var transform: Any? = ReflectionCache.lookup(-385062115)
                    if (transform == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        transform = ReflectionCache.resolve(
                            if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1,
                            49 - Process.getGidForName(""),
                            Color.argb(0, 0, 0, 0).toChar(),
                            1540545492,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (transform as Method).invoke(null, current.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflective invocation wraps thrown exceptions, and rethrowing the cause
                    // surfaces the invoked method's own exception.
                    throw e.cause ?: e
                }
                // The value is stored by the position read before the call, so it does not depend
                // on how the transform changes the state.
                values[position] = transformed xor (SEED xor 0xee6ede52634e10e5uL.toLong())
                try {
                    var advance: Any? = ReflectionCache.lookup(1347979977)
                    if (advance == null) {
                        advance = ReflectionCache.resolve(
                            ViewConfiguration.getScrollBarFadeDuration() shr 16,
                            50 - KeyEvent.getDeadChar(0, 0),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                            -494519808,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val decoded = CharArray(chars.size)
            // The index is reset so that the second pass walks the same positions from the start
            // with the same advance method.
            state.index = 0
            while (state.index < chars.size) {
                // Converting with toInt() and then toChar() keeps only the low 16 bits of each
                // masked value.
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    var advance: Any? = ReflectionCache.lookup(1347979977)
                    if (advance == null) {
                        advance = ReflectionCache.resolve(
                            (Process.getThreadPriority(0) + 20) shr 6,
                            50 - Color.argb(0, 0, 0, 0),
                            View.MeasureSpec.getSize(0).toChar(),
                            -494519808,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result has the same length as the input.
            return String(decoded)
        }
    }
}
