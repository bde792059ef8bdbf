/*
 * Routes token-details callbacks either straight to the caller's listener or through a substitute
 * listener picked by test scenario. createListener in the companion chooses the wrapper class from
 * the VPTestScenario. Each wrapper extends DelegatingTokenDetailsListener, whose two overrides
 * simply forward to the wrapped listener. For the suspend-status scenario, decodeString builds the
 * extra text argument: it maps the shared character table through cached reflective methods, then
 * applies optional masking, rotation, reversal and shift steps in that fixed order, and returns
 * the result through a one-slot array.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.tokenstatus

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPTestScenario
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsListener
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.`internal`.WalletCodeStrings
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder3
import java.lang.reflect.Method

/**
 * Open base for the scenario listeners: subclasses override the callbacks and still reach the
 * caller's listener through the public listener property.
 */
open class DelegatingTokenDetailsListener(
    val listener: VPTokenDetailsListener
) : VPTokenDetailsListener {
    /**
     * Forwards the success result unchanged; subclasses such as TokenNotFoundListener override
     * this to replace it.
     */
    override fun getTokenDetailsSuccess(
        vppmInterface: VisaPushProvisioningInterface,
        vPTokenDetailsResponse: VPTokenDetailsResponse
    ) = listener.getTokenDetailsSuccess(vppmInterface, vPTokenDetailsResponse)

    /**
     * Forwards the failure unchanged to the wrapped listener.
     */
    override fun getTokenDetailsFailure(
        vppmInterface: VisaPushProvisioningInterface,
        error: VPError
    ) = listener.getTokenDetailsFailure(vppmInterface, error)

    companion object {
        // Source characters that decodeString maps one by one before slicing out a substring;
        // every call reads it, and nothing in this file writes to it.
        private var charTable = charArrayOf()

        // Returns the listener that should receive token-details callbacks: a scenario-specific
        // wrapper when testScenario is set, otherwise a plain forwarder around original, so the
        // result is never null and every branch hands original to the listener it builds.
        fun createListener(
            testScenario: VPTestScenario?,
            original: VPTokenDetailsListener,
            walletCode: VPSupportedWalletCode
        ): VPTokenDetailsListener {
            // A null scenario skips the log line and falls through to the plain forwarder below.
            if (testScenario != null) {
                WalletCodeStrings.log("[TestScenario: $testScenario] is initialized")
                return when (testScenario) {
                    VPTestScenario.GetTokenDetailsFailedWithFeatureNotFound -> FeatureNotFoundListener(
                        original,
                        walletCode
                    )
                    VPTestScenario.GetTokenDetailsFailedWithUnsupportedWallet -> UnsupportedWalletListener(
                        original,
                        walletCode
                    )
                    VPTestScenario.GetTokenDetailsFailedWithTLCMTokenNotFound -> TokenNotFoundListener(
                        original,
                        walletCode
                    )
                    VPTestScenario.GetTokenDetailsFailedWithTLCMDetailsNotFoundInPaySdk -> DefaultCardSettings(
                        original,
                        walletCode
                    )
                    // Only this scenario needs an extra string; it is built into a one-element
                    // array and interned before being passed as the third constructor argument.
                    VPTestScenario.GetTokenDetailsSuccessfulWithSuspendStatus -> {
                        val decoded = arrayOfNulls<Any>(1)
                        decodeString(true, intArrayOf(), "", decoded)
                        SuspendStatusListener(
                            original,
                            walletCode,
                            (decoded[0] as String).intern()
                        )
                    }
                    // These four scenarios share the two-argument SuspendStatusListener; any
                    // scenario not named in this when falls to the plain forwarder.
                    VPTestScenario.GetTokenDetailsSuccessful,
                    VPTestScenario.UpdateTokenStatusSuccessful,
                    VPTestScenario.UpdateTokenStatusFailedWithInvalidOperationReason,
                    VPTestScenario.UpdateTokenStatusFailedWithTokenAlreadyExists -> SuspendStatusListener(
                        original,
                        walletCode
                    )
                    else -> DelegatingTokenDetailsListener(original)
                }
            }

            return DelegatingTokenDetailsListener(original)
        }

        // Rebuilds an obfuscated string from the character table: params holds offset, length, shift and rotation.
        private fun decodeString(reverse: Boolean, params: IntArray, mask: String?, out: Array<Any?>) {
            // A null mask skips the masking pass entirely; otherwise each mask byte equal to 1
            // selects the first per-character method and any other value selects the second.
            val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
            val holder = IndexHolder3()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            val decodedTable = CharArray(table.size)
            // Every table character is passed through a reflective method taking one Int; the
            // method is fetched from ReflectionCache by key and created only on a miss, so later
            // characters and calls reuse it.
            for (index in table.indices) {
                val tableChar = table[index]
                decodedTable[index] = try {
                    var method = ReflectionCache.getCached(783646240)
                    if (method == null) {
                        method = ReflectionCache.createMethod(
                            (Process.getThreadPriority(0) + 20) shr 6,
                            50 - ((Process.getThreadPriority(0) + 20) shr 6),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            -1670656279,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, tableChar.code) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so the caller sees the invoked method's own
                    // exception rather than InvocationTargetException; if there is no cause, the
                    // throwable itself is rethrown.
                    throw e.cause ?: e
                }
            }
            table = decodedTable
            var chars = CharArray(length)
            // Takes length characters starting at offset from the mapped table; offset plus length
            // must not exceed the table size, or arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length)
            if (maskBytes != null) {
                val masked = CharArray(length)
                holder.index = 0
                // Each masked character depends on the previous output character, starting from
                // code zero, so this pass must run strictly left to right.
                var previous = '\u0000'
                while (holder.index < length) {
                    val position = holder.index
                    val current = chars[holder.index]
                    if (maskBytes[holder.index].toInt() == 1) {
                        masked[position] = try {
                            var method = ReflectionCache.getCached(-951008186)
                            if (method == null) {
                                method = ReflectionCache.createMethod(
                                    TextUtils.indexOf("", ""),
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 50,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                    1972270223,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        masked[position] = try {
                            var method = ReflectionCache.getCached(1568951748)
                            if (method == null) {
                                val defaultSize = View.getDefaultSize(0, 0)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = ReflectionCache.createMethod(
                                    defaultSize,
                                    51 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    Color.argb(0, 0, 0, 0).toChar(),
                                    -279249651,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Chains on the transformed character just written, not on the input
                    // character.
                    previous = masked[holder.index]
                    // Advances the holder's index.
                    try {
                        var method = ReflectionCache.getCached(77039811)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            method = ReflectionCache.createMethod(
                                if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 50,
                                (-1 - MotionEvent.axisFromString("")).toChar(),
                                -1236715510,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = masked
            }
            // Rotates left by rotation places. For example, length 5 with rotation 2 turns abcde
            // into cdeab: copy[0..1] lands at the tail starting at index 3, and copy[2..4] fills
            // the front. rotation must not exceed length, or tailStart goes negative and arraycopy
            // throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val tailStart = length - rotation
                System.arraycopy(copy, 0, chars, tailStart, rotation)
                System.arraycopy(copy, rotation, chars, 0, tailStart)
            }
            // Reversal runs after rotation, so in the example above cdeab becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index++
                }
                chars = reversed
            }
            // Subtracts shift from each code unit; for example, shift 3 maps 'd' (100) to 'a'
            // (97). A code below shift wraps around, because toChar keeps only the low 16 bits.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = (chars[holder.index].code - shift).toChar()
                    holder.index++
                }
            }
            // The result is handed back through out[0] rather than a return value, and callers
            // cast it to String.
            out[0] = String(chars)
        }
    }
}
