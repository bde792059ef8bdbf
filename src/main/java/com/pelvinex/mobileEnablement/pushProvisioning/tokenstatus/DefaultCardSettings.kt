/*
 * Wraps another token-details listener and turns every outcome of a token-details request into one
 * fixed TLCMDetailsNotFoundInPaySdk failure. Both callbacks log what they replaced, then pass a
 * single failure to the wrapped listener through one shared helper. The wallet code only affects
 * the log text. The companion builds the log tag once, when the class loads: initKeys must run
 * before decodeString, because decoding mixes in longKey. Decoding runs two passes over a shared
 * state object, and each step is carried out by a helper method that is looked up reflectively.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.tokenstatus

import android.os.Process
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsListener
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState3
import com.pelvinex.mobileEnablement.pushProvisioning.internal.WalletCodeStrings
import java.lang.reflect.Method

/**
 * The listener goes to the base class, which the shared helper later calls through `listener`;
 * checkLog is stored as walletCode.
 */
internal class DefaultCardSettings(
    listener: VPTokenDetailsListener,
    checkLog: VPSupportedWalletCode
) : DelegatingTokenDetailsListener(listener) {
    @JvmField
    var walletCode: VPSupportedWalletCode

    init {
        this.walletCode = checkLog
    }

    override fun getTokenDetailsSuccess(
        paySdkInterface: VisaPushProvisioningInterface,
        vPTokenDetailsResponse: VPTokenDetailsResponse
    ) {
        // The response is never read; the log line names the wallet twice, once for the dropped
        // success and once for the error that replaces it.
        WalletCodeStrings.log(logTag + " getTokenDetails:  replaced success  " + WalletCodeStrings.decodeName(
            this.walletCode
        ) + "  with error  " + WalletCodeStrings.decodeName(
            this.walletCode
        ) + " " + VPErrorType.TLCMDetailsNotFoundInPaySdk.code + " " + VPErrorType.TLCMDetailsNotFoundInPaySdk.description)
        notifyDetailsNotFound(paySdkInterface)
    }

    override fun getTokenDetailsFailure(
        paySdkInterface: VisaPushProvisioningInterface,
        vPError: VPError
    ) {
        // The original error's code and description appear only in this log line; the forwarded
        // error is built fresh and does not carry them.
        WalletCodeStrings.log(logTag + " getTokenDetails:  replaced error  " + WalletCodeStrings.decodeName(
            this.walletCode
        ) + " " + vPError.code + " " + vPError.description + "  with error  " + WalletCodeStrings.decodeName(
            this.walletCode
        ) + " " + VPErrorType.TLCMDetailsNotFoundInPaySdk.code + " " + VPErrorType.TLCMDetailsNotFoundInPaySdk.description
        )
        notifyDetailsNotFound(paySdkInterface)
    }

    /**
     * Both callbacks end here, so each callback produces exactly one getTokenDetailsFailure on the
     * wrapped listener, with an error that ErrorMapper builds from the fixed type.
     */
    private fun notifyDetailsNotFound(paySdkInterface: VisaPushProvisioningInterface) {
        listener.getTokenDetailsFailure(
            paySdkInterface,
            ErrorMapper.buildError(VPErrorType.TLCMDetailsNotFoundInPaySdk)
        )
    }

    companion object {
        private var longKey: Long = 0L
        private val logTag: String

        /**
         * The order matters: longKey is still 0 until initKeys runs, and decodeString reads it on
         * every character.
         */
        init {
            initKeys()
            // The shift by 16 keeps only the high bits of the double-tap timeout as an offset to
            // the constant; intern lets equal tags share one instance.
            logTag = decodeString("", (ViewConfiguration.getDoubleTapTimeout() shr 16) + 14723).intern()
        }

        private fun initKeys() {
            longKey = -6420565880096259758L
        }

        // Decodes an obfuscated string literal through reflectively resolved helper methods.
        private fun decodeString(encoded: String, seed: Int): String {
            val chars = encoded.toCharArray()
            val state = DecodeState3()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // The first pass turns each input char into a Long; the loop ends only if the second
            // helper call moves state.index forward.
            while (state.index < chars.size) {
                val position = state.index
                val ch = chars[state.index]
                val value = try {
                    // A cached lookup by id is tried first; resolve is used only when the cache
                    // has nothing, and its result must be a Method whose static target accepts
                    // (Int, Any, Any).
                    val method = MethodResolver.lookup(-385062115)
                        ?: MethodResolver.resolve(
                            -1 - Process.getGidForName(""),
                            Process.getGidForName("") + 51,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            1540545492,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, ch.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflective calls wrap a target's exception, so this rethrows the helper's
                    // own exception; if there is no cause, the wrapper itself is rethrown.
                    throw e.cause ?: e
                }
                // Each value is xored with longKey combined with a fixed mask, so a wrong or
                // missing initKeys changes every output char.
                values[position] = value xor (longKey xor 0xee6ede52634e10e5uL.toLong())
                try {
                    val method = MethodResolver.lookup(1347979977)
                        ?: MethodResolver.resolve(
                            MotionEvent.axisFromString("") + 1,
                            (ViewConfiguration.getTouchSlop() shr 8) + 50,
                            (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                            -494519808,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass only narrows each stored Long to its low 16 bits as a char, with
            // state.index reset so the same stepping helper walks it again.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    val method = MethodResolver.lookup(1347979977)
                        ?: MethodResolver.resolve(
                            Gravity.getAbsoluteGravity(0, 0),
                            49 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            -494519808,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // An empty input yields an empty string, because both loops are skipped.
            return String(decoded)
        }
    }
}
