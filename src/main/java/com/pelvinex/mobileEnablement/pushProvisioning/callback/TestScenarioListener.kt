/*
 * Wraps a VisaPushProvisioningListener so that it receives fixed test outcomes instead of the real
 * provisioning results. Supported-wallet callbacks, whether success or failure, are logged and
 * then replaced with a synthetic response for the configured wallet code, whose single token is
 * ReadyToProvision. Card provisioning callbacks, whether success or failure, are logged and then
 * replaced with a SessionExpired error. The walletCode given at construction, held with the
 * listener by ProvisioningListenerBase, picks every branch. Text for the synthetic wallets comes
 * from two companion decoders that run reflected methods looked up through MethodResolver.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.callback

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWallet
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningListener
import com.pelvinex.mobileEnablement.pushProvisioning.decode.ShuffleCipherState
import com.pelvinex.mobileEnablement.pushProvisioning.decode.XorCipherState
import com.pelvinex.mobileEnablement.pushProvisioning.internal.TokenLookup
import com.pelvinex.mobileEnablement.pushProvisioning.internal.WalletCodeStrings

import java.lang.reflect.Method

import kotlin.math.sign

/**
 * The walletCode defaults to Google Pay push provisioning and decides both which wallet is faked
 * and which wording the log lines use.
 */
class TestScenarioListener(
    listener: VisaPushProvisioningListener,
    walletCode: VPSupportedWalletCode = VPSupportedWalletCode.GooglePayPushProvision
) : ProvisioningListenerBase(listener, walletCode) {

    /**
     * Prefix for every log line in this class. Each wallet code has its own decoded suffix, and
     * its seed is computed from platform calls when the listener is built, so the label stays
     * fixed for the life of the instance. The Samsung branch uses the same seed expression as the
     * fifth argument of the Samsung wallet below.
     */
    private val scenarioLabel: String = "TestScenario: " + when (walletCode) {
        VPSupportedWalletCode.GooglePayPushProvision -> decodeString("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).intern()
        VPSupportedWalletCode.SamsungPayPushProvision -> decodeString("", (ViewConfiguration.getTapTimeout() shr 16) + 1).intern()
        VPSupportedWalletCode.VCEHPushProvision -> decodeString("", Gravity.getAbsoluteGravity(0, 0) + 1).intern()
        else -> decodeString("", ExpandableListView.getPackedPositionForGroup(0).sign + 1).intern()
    }

    /**
     * Builds the fake supported-wallet answer and hands it to the wrapped listener. The three
     * handled codes each add exactly one wallet. The plain else branch adds none, yet an empty
     * response is still delivered as a success.
     */
    private fun notifySupportedWallets(adapter: VisaPushProvisioningInterface) {
        val wallets = mutableListOf<VPSupportedWallet>()
        when (walletCode) {
            // Google Pay entry: one token for the current device with a default VPDeviceDetail,
            // and both token and provision status set to ReadyToProvision. The third and last
            // constructor arguments are empty strings, and the remaining text comes from the
            // decoders.
            VPSupportedWalletCode.GooglePayPushProvision -> wallets.add(
                VPSupportedWallet(
                    walletCode,
                    decodeString("", View.combineMeasuredStates(0, 0) + 1).intern(),
                    "",
                    decodeString("", ViewConfiguration.getGlobalActionKeyTimeout().sign).intern(),
                    decodeString("", -16777215 - Color.rgb(0, 0, 0)).intern(),
                    decodeShuffled(
                        CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }.toChar(),
                        "", ViewConfiguration.getFadingEdgeLength() shr 16, "", ""
                    ).intern(),
                    listOf(
                        VPToken(
                            VPDeviceType.CurrentDevice,
                            VPDeviceDetail(),
                            VPTokenStatus.ReadyToProvision,
                            VPProvisionStatus.ReadyToProvision,
                            decodeShuffled(
                                (ExpandableListView.getPackedPositionGroup(0L) + 40441).toChar(),
                                "", -1 - TextUtils.lastIndexOf("", '0', 0), "", ""
                            ).intern()
                        )
                    ),
                    ""
                )
            )

            // Samsung Pay entry, with the same token shape as Google Pay: current device, default
            // VPDeviceDetail, both statuses ReadyToProvision.
            VPSupportedWalletCode.SamsungPayPushProvision -> wallets.add(
                VPSupportedWallet(
                    walletCode,
                    decodeShuffled(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        "", View.MeasureSpec.getMode(0) - 1833138113, "", ""
                    ).intern(),
                    "",
                    decodeString("", Color.green(0) + 1).intern(),
                    decodeString("", (ViewConfiguration.getTapTimeout() shr 16) + 1).intern(),
                    decodeShuffled(
                        Color.blue(0).toChar(),
                        "", ViewConfiguration.getMaximumDrawingCacheSize() shr 24, "", ""
                    ).intern(),
                    listOf(
                        VPToken(
                            VPDeviceType.CurrentDevice,
                            VPDeviceDetail(),
                            VPTokenStatus.ReadyToProvision,
                            VPProvisionStatus.ReadyToProvision,
                            decodeShuffled(
                                (40441 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                "", -1 - TextUtils.lastIndexOf("", '0', 0), "", ""
                            ).intern()
                        )
                    ),
                    ""
                )
            )

            // Click to Pay entry. Unlike the other two, its token is for VPDeviceType.Web and
            // carries a null device detail.
            VPSupportedWalletCode.VCEHPushProvision -> wallets.add(
                VPSupportedWallet(
                    walletCode,
                    decodeString("", -MotionEvent.axisFromString("")).intern(),
                    "",
                    decodeString("", 1 - View.resolveSize(0, 0)).intern(),
                    decodeString("", 1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).intern(),
                    decodeShuffled(
                        (SystemClock.uptimeMillis().sign - 1).toChar(),
                        "", -1 - MotionEvent.axisFromString(""), "", ""
                    ).intern(),
                    listOf(
                        VPToken(
                            VPDeviceType.Web,
                            null,
                            VPTokenStatus.ReadyToProvision,
                            VPProvisionStatus.ReadyToProvision,
                            decodeShuffled(
                                (KeyEvent.getModifierMetaStateMask().toByte() + 40442).toChar(),
                                "", ViewConfiguration.getFadingEdgeLength() shr 16, "", ""
                            ).intern()
                        )
                    ),
                    ""
                )
            )

            VPSupportedWalletCode.SwooPayPushProvision -> TODO()
            else -> {}
        }

        val response = VPSupportedWalletResponse(wallets)
        // The wrapped listener always sees this through supportedWalletSuccess, even when the call
        // being replaced was a failure.
        listener.supportedWalletSuccess(adapter, response)
    }

    override fun supportedWalletSuccess(adapter: VisaPushProvisioningInterface, response: VPSupportedWalletResponse) {
        // Logs when the matching wallet's token isn't ReadyToProvision; the response is then replaced with a ReadyToProvision one.
        for (wallet in response.wallets) {
            // findToken runs for every wallet visited, before the code check, so wallets that come
            // before the match are also looked up.
            val token = TokenLookup.findToken(wallet)
            // Only the first wallet whose code equals walletCode is considered. The break stops
            // the scan there, so later wallets with the same code are never checked.
            if (wallet.code == walletCode) {
                if (token.provisionStatus != VPProvisionStatus.ReadyToProvision) {
                    when (walletCode) {
                        VPSupportedWalletCode.GooglePayPushProvision -> WalletCodeStrings.log("${scenarioLabel}getSupportedWallets: replaced success GOOGLE PAY ${token.provisionStatus.name} with success GOOGLE PAY ReadyToProvision")
                        VPSupportedWalletCode.SamsungPayPushProvision -> WalletCodeStrings.log("${scenarioLabel}getSupportedWallets: replaced success SAMSUNG PAY ${token.provisionStatus.name} with success SAMSUNG PAY ReadyToProvision")
                        VPSupportedWalletCode.VCEHPushProvision -> WalletCodeStrings.log("${scenarioLabel}getSupportedWallets: replaced success Click to Pay ${token.provisionStatus.name} with success Click to Pay ReadyToProvision")
                        VPSupportedWalletCode.SwooPayPushProvision -> TODO()
                        else -> {}
                    }
                }
                break
            }
        }
        // Runs whether or not a matching wallet was found or a log line written, so the incoming
        // response is always discarded in favour of the synthetic one.
        notifySupportedWallets(adapter)
    }

    /**
     * Turns a supported-wallet failure into a success. The error's code and description survive
     * only in the log line, and the listener receives the synthetic ReadyToProvision response.
     */
    override fun supportedWalletFailure(adapter: VisaPushProvisioningInterface, error: VPError) {
        when (walletCode) {
            VPSupportedWalletCode.GooglePayPushProvision -> WalletCodeStrings.log("${scenarioLabel}getSupportedWallets: replaced error GOOGLE PAY ${error.code} ${error.description} with success GOOGLE PAY ReadyToProvision")
            VPSupportedWalletCode.SamsungPayPushProvision -> WalletCodeStrings.log("${scenarioLabel}getSupportedWallets: replaced error SAMSUNG PAY ${error.code} ${error.description} with success SAMSUNG PAY ReadyToProvision")
            VPSupportedWalletCode.VCEHPushProvision -> WalletCodeStrings.log("${scenarioLabel}getSupportedWallets: replaced error Click to Pay ${error.code} ${error.description} with success Click to Pay ReadyToProvision")
            VPSupportedWalletCode.SwooPayPushProvision -> TODO()
            else -> {}
        }
        notifySupportedWallets(adapter)
    }

    /**
     * Turns a provisioning success into a SessionExpired failure. The success payload is not
     * logged, only the wallet name and the replacement error's code and description.
     */
    override fun cardProvisioningSuccess(adapter: VisaPushProvisioningInterface, success: VPCardProvisioningResponse) {
        when (walletCode) {
            VPSupportedWalletCode.GooglePayPushProvision -> WalletCodeStrings.log("${scenarioLabel} startCardProvisioning: replaced success GOOGLE PAY  with error GOOGLE PAY ${VPErrorType.SessionExpired.code} ${VPErrorType.SessionExpired.description}")
            VPSupportedWalletCode.SamsungPayPushProvision -> WalletCodeStrings.log("${scenarioLabel} startCardProvisioning: replaced success SAMSUNG PAY  with error SAMSUNG PAY ${VPErrorType.SessionExpired.code} ${VPErrorType.SessionExpired.description}")
            VPSupportedWalletCode.VCEHPushProvision -> WalletCodeStrings.log("${scenarioLabel} startCardProvisioning: replaced success Click to Pay  with error Click to Pay ${VPErrorType.SessionExpired.code} ${VPErrorType.SessionExpired.description}")
            VPSupportedWalletCode.SwooPayPushProvision -> TODO()
            else -> {}
        }
        notifySessionExpired(adapter)
    }

    /**
     * Turns any provisioning failure into SessionExpired. The original error's code and
     * description go to the log and are not passed on.
     */
    override fun cardProvisioningFailure(adapter: VisaPushProvisioningInterface, error: VPError) {
        when (walletCode) {
            VPSupportedWalletCode.GooglePayPushProvision -> WalletCodeStrings.log("${scenarioLabel} startCardProvisioning: replaced error GOOGLE PAY ${error.code} ${error.description} with error GOOGLE PAY ${VPErrorType.SessionExpired.code} ${VPErrorType.SessionExpired.description}")
            VPSupportedWalletCode.SamsungPayPushProvision -> WalletCodeStrings.log("${scenarioLabel} startCardProvisioning: replaced error SAMSUNG PAY ${error.code} ${error.description} with error SAMSUNG PAY ${VPErrorType.SessionExpired.code} ${VPErrorType.SessionExpired.description}")
            VPSupportedWalletCode.VCEHPushProvision -> WalletCodeStrings.log("${scenarioLabel} startCardProvisioning: replaced error Click to Pay ${error.code} ${error.description} with error Click to Pay ${VPErrorType.SessionExpired.code} ${VPErrorType.SessionExpired.description}")
            VPSupportedWalletCode.SwooPayPushProvision -> TODO()
            else -> {}
        }
        notifySessionExpired(adapter)
    }

    /**
     * Single path for both provisioning callbacks. It builds a VPError from the SessionExpired
     * type, with that type's code and description and an empty final field, and delivers it
     * through cardProvisioningFailure.
     */
    private fun notifySessionExpired(adapter: VisaPushProvisioningInterface) {
        val error = VPErrorType.SessionExpired
        val sessionError = VPError(error, error.code, VPErrorType.SessionExpired.description, "")
        listener.cardProvisioningFailure(adapter, sessionError)
    }

    companion object {
        /**
         * Used in two ways by decodeString: XORed with a constant as the key for expand, and
         * passed unchanged as the third argument of the per-character reflected call.
         */
        private const val STREAM_KEY = 9033888449275155994L
        /**
         * This and the next two constants are each XORed with the same mask in decodeShuffled.
         * None of them depends on the loop index, so together they add the same value to every
         * output character.
         */
        private const val MIX_LONG = 4375551869539778476L
        private const val MIX_INT = 540475308
        private const val MIX_CHAR = '\u7af1'

        /** Decodes an obfuscated string; the first four chars of the expanded buffer act as the key. */
        private fun decodeString(encoded: String, seed: Int): String {
            // The reflected methods read and move this shared state, so index and offset must be
            // set before each call.
            val state = XorCipherState()
            // Starts with a character buffer built from the encoded text, a derived key and the
            // seed. The first four slots are never written by the loop, which starts after them.
            val chars = XorCipherState.expand(STREAM_KEY xor 0x7bc75a538741231L, encoded.toCharArray(), seed)
            state.index = 4
            while (state.index < chars.size) {
                // Offset counts payload characters from zero: index 6 gives offset 2, which the
                // decode call receives as its second argument.
                state.offset = state.index - 4
                val position = state.index
                // Each payload character is XORed with one of the four leading characters in turn.
                // For example, index 9 uses chars[1], because 9 % 4 is 1.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val decodedChar = try {
                    // A cached Method is looked up by id first. Resolution runs only when find
                    // returns null, with parameter types Long, Long, Long that match the three
                    // Long arguments passed to invoke.
                    var method: Any? = MethodResolver.find(-334790979)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            -1 - MotionEvent.axisFromString(""),
                            View.MeasureSpec.getSize(0) + 50,
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            1591070324, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, state.offset.toLong(), STREAM_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception, so its cause is rethrown. When
                    // there is no cause, the throwable itself is rethrown.
                    throw e.cause ?: e
                }
                // The decoded character overwrites its own slot, which is why the key prefix,
                // stored separately in slots 0 to 3, stays intact.
                chars[position] = decodedChar
                try {
                    // The loop has no increment of its own, so it ends only if this call moves
                    // state.index forward. It receives the same state object as both of its
                    // arguments.
                    var method: Any? = MethodResolver.find(259613134)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                        method = MethodResolver.resolve(
                            if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1,
                            TextUtils.indexOf("", '0') + 51,
                            Color.blue(0).toChar(),
                            -1113075449, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    // Advances the state to the next character.
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key slots are dropped, so the result has chars.size - 4 characters.
            return String(chars, 4, chars.size - 4)
        }

        /** Decodes an obfuscated string by shuffling a key and seed table over the data characters. */
        private fun decodeShuffled(keyXor: Char, seedText: String, shift: Int, dataText: String, keyText: String): String {
            // The key and seed tables are rewritten while the loop runs, which is why both are
            // worked on as separate copies.
            val keySource = keyText.toCharArray()
            val dataChars = dataText.toCharArray()
            val seedSource = seedText.toCharArray()
            val state = ShuffleCipherState()
            val keyChars = CharArray(keySource.size)
            val seedChars = CharArray(seedSource.size)
            System.arraycopy(keySource, 0, keyChars, 0, keySource.size)
            System.arraycopy(seedSource, 0, seedChars, 0, seedSource.size)
            // Only the first key character is changed by keyXor, and only the seed character at
            // index 2 is shifted by shift.
            keyChars[0] = (keyChars[0].code xor keyXor.code).toChar()
            seedChars[2] = (seedChars[2].code + shift).toChar()
            // Exactly one output character is produced per data character, at the same position.
            val output = CharArray(dataChars.size)
            state.index = 0
            while (state.index < dataChars.size) {
                // Both index values come from reflected calls that read state. The first selects
                // from seedChars, and the second selects from both tables.
                val first = try {
                    var method: Any? = MethodResolver.find(893872615)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            Process.getElapsedCpuTime().sign - 1,
                            49 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (MotionEvent.axisFromString("") + 1).toChar(),
                            -2019960530, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method: Any? = MethodResolver.find(1316574441)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodResolver.resolve(
                            ViewConfiguration.getLongPressTimeout() shr 16,
                            TextUtils.indexOf("", '0', 0, 0) + 51,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            -56105952, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key character cycles through the first four slots by index % 4. A key
                // character with code 2 gives 2 * 32718 = 65436.
                val scaledKey = keyChars[state.index % 4].code * 32718
                val seedChar = seedChars[first]
                // The return value is not used, so this call only matters through its effect on
                // state, which receives the scaled key and the seed character code.
                try {
                    var method: Any? = MethodResolver.find(-278527546)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            ViewConfiguration.getFadingEdgeLength() shr 16,
                            50 - ((Process.getThreadPriority(0) + 20) shr 6),
                            TextUtils.getTrimmedLength("").toChar(),
                            1572385039, false, "",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, scaledKey, seedChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scaledSecond = keyChars[second].code * 32718
                val seedCharAgain = seedChars[first]
                // Combines the scaled key character at second with the same seed character read
                // for the previous call, producing the character stored back into seedChars.
                val swapped = try {
                    var method: Any? = MethodResolver.find(2139156184)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodResolver.resolve(
                            if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1,
                            50 - (Process.myPid() shr 22),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            -849453551, false, "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, scaledSecond, seedCharAgain.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both tables are updated at slot second on every step, using the swapped
                // character and state.carry. Later characters therefore depend on every earlier
                // step, and the order of these writes must be kept.
                seedChars[second] = swapped
                keyChars[second] = state.carry
                val position = state.index
                val dataChar = dataChars[state.index]
                // An output character is the updated key character XOR the data character XOR
                // three constant masks. If the key character is 'A' (65) and the data character is
                // 'B' (66), the first term is 3 before the masks apply. The final toInt().toChar()
                // keeps only the low 16 bits.
                val mixed = (keyChars[second].code xor dataChar.code).toLong() xor
                    (MIX_LONG xor 0x3cb9153e2036ffacL) xor
                    (MIX_INT.toLong() xor 0x3cb9153e2036ffacL).toInt().toLong() xor
                    (MIX_CHAR.code.toLong() xor 0x3cb9153e2036ffacL).toInt().toChar().code.toLong()
                output[position] = mixed.toInt().toChar()
                // Unlike decodeString, this loop advances the index itself, once per data
                // character.
                state.index++
            }
            return String(output)
        }
    }
}
