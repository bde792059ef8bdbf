/*
 * Replaces every token-details outcome with a TLCMTokenNotFound error. Both callbacks log what was
 * replaced and then call notifyTokenNotFound, which passes the mapped error to the wrapped
 * listener, so the caller never receives a success. The companion builds the log tag once, at
 * class initialisation. It decodes a string in two-character blocks over 16 rounds; in each round
 * one half of the block is updated from the other through a cached reflective method, with four
 * key characters mixed in.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.tokenstatus

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsListener
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder2
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.`internal`.WalletCodeStrings
import java.lang.reflect.Method

/**
 * walletCode only names the wallet in log lines; it does not change which error is delivered.
 */
internal class TokenNotFoundListener(
    original: VPTokenDetailsListener,
    @JvmField var walletCode: VPSupportedWalletCode
) : DelegatingTokenDetailsListener(original) {
    /**
     * Discards the real response; only the wallet name and the substitute error's code and
     * description are logged.
     */
    override fun getTokenDetailsSuccess(
        vppmInterface: VisaPushProvisioningInterface,
        vPTokenDetailsResponse: VPTokenDetailsResponse
    ) {
        WalletCodeStrings.log(
            "$TAG getTokenDetails:  replaced success  ${WalletCodeStrings.decodeName(
                walletCode
            )}  with error  ${WalletCodeStrings.decodeName(walletCode)} ${VPErrorType.TLCMTokenNotFound.code} ${VPErrorType.TLCMTokenNotFound.description}"
        )
        notifyTokenNotFound(vppmInterface)
    }

    /**
     * Logs the original error's code and description next to the substitute, so both appear in the
     * log before the original is dropped.
     */
    override fun getTokenDetailsFailure(
        vppmInterface: VisaPushProvisioningInterface,
        error: VPError
    ) {
        WalletCodeStrings.log(
            "$TAG getTokenDetails:  replaced error  ${WalletCodeStrings.decodeName(walletCode)} ${error.code} ${error.description}  with error  ${WalletCodeStrings.decodeName(
                walletCode
            )} ${VPErrorType.TLCMTokenNotFound.code} ${VPErrorType.TLCMTokenNotFound.description}"
        )
        notifyTokenNotFound(vppmInterface)
    }

    /**
     * Builds the error through ErrorMapper from a fixed type, so the delivered error comes from
     * the same input whatever the original outcome was.
     */
    private fun notifyTokenNotFound(vppmInterface: VisaPushProvisioningInterface) {
        listener.getTokenDetailsFailure(
            vppmInterface,
            ErrorMapper.buildError(VPErrorType.TLCMTokenNotFound)
        )
    }

    companion object {
        /**
         * Key characters read in every decoding round: the mix keys are XORed with a fixed 64-bit
         * constant and truncated to a Char before use, while the pass keys go straight to the
         * reflective method.
         */
        private var secondMixKey = '\u5792'
        private var secondPassKey = '\ub6fa'
        private var firstMixKey = '\ue4af'
        private var firstPassKey = '\u9d40'

        private val TAG: String

        /**
         * Runs once when the companion is initialised, so TAG is set before any callback builds a
         * log line; an exception thrown while decoding would make class initialisation fail.
         */
        init {
            val decoded = arrayOfNulls<Any>(1)
            decodeString("", 57 - KeyEvent.keyCodeFromString(""), decoded)
            TAG = (decoded[0] as String).intern()
        }

        // Decodes pairs of characters in 16 rounds and keeps the first `length` characters.
        private fun decodeString(encoded: String, length: Int, out: Array<Any?>) {
            // Input is consumed two characters at a time, so its size must be even or chars[index
            // + 1] throws; length must not exceed that size, or the final String call throws.
            val chars = encoded.toCharArray()
            val holder = IndexHolder2()
            val result = CharArray(chars.size)
            holder.index = 0
            val block = CharArray(2)
            while (holder.index < chars.size) {
                block[0] = chars[holder.index]
                block[1] = chars[holder.index + 1]
                // sum starts at 58224 and drops by 40503 after each round, so every round uses a
                // different value, e.g. 58224, then 17721, then -22782; the rounds therefore
                // cannot be reordered.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val second = block[1]
                    val first = block[0]
                    // firstMix combines the first half plus the round's sum with the first half
                    // shifted left by 4 plus the mix key. The reflective method takes it together
                    // with the second half, the first half shifted right by 5 and the pass key,
                    // and returns the new second half.
                    val firstMix = (first.code + sum) xor
                        ((first.code shl 4) + (firstMixKey.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val firstShifted = first.code ushr 5
                    val passKey = firstPassKey
                    val newSecond = try {
                        var method = ReflectionCache.getCached(-311475020)
                        if (method == null) {
                            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val minVolume = AudioTrack.getMinVolume()
                            method = ReflectionCache.createMethod(
                                if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1,
                                (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 51,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                1605497981,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, second.code, firstMix, firstShifted, passKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The second half is stored before secondMix is computed, so the new first
                    // half is derived from the updated value, mirroring the step above.
                    block[1] = newSecond
                    val currentFirst = block[0]
                    val secondMix = (newSecond.code + sum) xor
                        ((newSecond.code shl 4) + (secondMixKey.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val secondShifted = newSecond.code ushr 5
                    val otherPassKey = secondPassKey
                    val newFirst = try {
                        // Uses the same cache key as the first lookup, so once that method exists
                        // both halves go through the one cached method.
                        var method = ReflectionCache.getCached(-311475020)
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            val firstArg = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1
                            val secondArg = -16777166 - Color.rgb(0, 0, 0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = ReflectionCache.createMethod(
                                firstArg,
                                secondArg,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                1605497981,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, currentFirst.code, secondMix, secondShifted, otherPassKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newFirst
                    sum -= 40503
                    round++
                }
                // After all 16 rounds the block is written back to the positions it was read from,
                // keeping output aligned with input.
                result[holder.index] = block[0]
                result[holder.index + 1] = block[1]
                // Advances the holder's index to the next pair.
                try {
                    var method = ReflectionCache.getCached(1106906578)
                    if (method == null) {
                        method = ReflectionCache.createMethod(
                            KeyEvent.getModifierMetaStateMask().toByte() + 1,
                            ImageFormat.getBitsPerPixel(0) + 51,
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            -215696101,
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
            // Characters beyond length are dropped, which lets an even-sized input yield a result
            // of odd length.
            out[0] = String(result, 0, length)
        }
    }
}
