/*
 * Wraps a push-provisioning listener so that wallet-lookup and card-provisioning callbacks reach
 * it as successes, whatever the SDK reported. Each override logs what it replaced, builds a
 * synthesized response and forwards it to the wrapped listener inherited from the base class.
 * Supported-wallet answers carry one wallet for the configured wallet code with ReadyToProvision
 * statuses. Card-provisioning answers carry one AlreadyProvisioned token. Log text, labels and
 * wallet fields come from two companion decoders; each decode call builds its own state object and
 * resolves helper methods reflectively through MethodResolver.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.callback

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWallet
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningListener
import com.pelvinex.mobileEnablement.pushProvisioning.decode.CipherState
import com.pelvinex.mobileEnablement.pushProvisioning.decode.PairDecodeState
import com.pelvinex.mobileEnablement.pushProvisioning.internal.TokenLookup
import com.pelvinex.mobileEnablement.pushProvisioning.internal.WalletCodeStrings
import java.lang.reflect.Method

/**
 * Defaults to the Google Pay wallet code. The code given here selects the log prefix and wallet
 * name computed at construction, and it is handed to the base class, whose walletCode the
 * callbacks compare against.
 */
class TestScenarioProvisioningListener(
    listener: VisaPushProvisioningListener,
    code: VPSupportedWalletCode = VPSupportedWalletCode.GooglePayPushProvision
) : ProvisioningListenerBase(listener, code) {

    /**
     * Built once per instance. The when picks a decoded string per wallet code, and its else
     * branch covers every remaining code. The offsets and lengths passed to the decoders are
     * computed from platform calls at run time rather than written as literals.
     */
    private val logPrefix = "TestScenario: ${
        when (code) {
            VPSupportedWalletCode.GooglePayPushProvision -> decodeKeyed("", ExpandableListView.getPackedPositionChild(0L) + 1)
            VPSupportedWalletCode.SamsungPayPushProvision -> decodePairs(
                (KeyEvent.getModifierMetaStateMask().toByte() + 106).toByte(),
                "",
                34 - SystemClock.elapsedRealtime().compareTo(0L)
            )
            VPSupportedWalletCode.VCEHPushProvision -> decodeKeyed("", 1 - SystemClock.uptimeMillis().compareTo(0L))
            else -> decodePairs(
                (25 - View.resolveSize(0, 0)).toByte(),
                "",
                35 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            )
        }
    }"

    /**
     * Evaluated at construction using the same label lookup as the callbacks, then reused by the
     * log lines below.
     */
    private val walletName = walletLabelFor(code)

    /**
     * The SDK's own response is never forwarded. Either one synthesized wallet is reported for
     * each matching wallet that is not ready, or, when nothing was replaced, a fallback
     * synthesized response is sent.
     */
    override fun supportedWalletSuccess(instance: VisaPushProvisioningInterface, response: VPSupportedWalletResponse) {
        // Stays false when the list is empty, when no wallet has the configured code, or when the
        // matching wallet is already ReadyToProvision. All three cases reach the fallback below.
        var anyReplaced = false
        for (wallet in response.wallets) {
            val sdkToken = TokenLookup.findToken(wallet)
            // A matching wallet that is not ready is answered with a substituted wallet response
            if (sdkToken.provisionStatus != VPProvisionStatus.ReadyToProvision && wallet.code == walletCode) {
                val label = walletLabelFor(wallet.code)
                WalletCodeStrings.log(logPrefix + "getSupportedWallets: replaced success $label ${sdkToken.provisionStatus.name} with success $label ReadyToProvision")
                // Sent inside the loop, so two matching wallets that are not ready would make the
                // wrapped listener receive two success callbacks.
                reportWalletSuccess(instance, walletDisplayNameFor(walletCode))
                anyReplaced = true
            }
        }
        // Ensures the wrapped listener gets one callback when the loop reported nothing.
        if (!anyReplaced) {
            WalletCodeStrings.log(logPrefix + "getSupportedWallets: replaced success ${walletName} null with success ${walletName} ${VPProvisionStatus.ReadyToProvision}")
            notifySupportedWalletSuccess(instance, walletDisplayNameFor(walletCode), walletCode)
        }
    }

    /**
     * Turns any error into the same synthesized ReadyToProvision response as the fallback above.
     * The error code and description survive only in the log.
     */
    override fun supportedWalletFailure(instance: VisaPushProvisioningInterface, error: VPError) {
        WalletCodeStrings.log(logPrefix + "getSupportedWallets: replaced error $walletName ${error.code} ${error.description} with success $walletName ReadyToProvision")
        notifySupportedWalletSuccess(instance, walletDisplayNameFor(walletCode), walletCode)
    }

    /**
     * The SDK response is discarded. The listener receives a single current-device token whose
     * token status and provision status are both AlreadyProvisioned.
     */
    override fun cardProvisioningSuccess(instance: VisaPushProvisioningInterface, response: VPCardProvisioningResponse) {
        val status = VPProvisionStatus.AlreadyProvisioned
        WalletCodeStrings.log("TestScenario:  ${walletName} startCardProvisioning:   with success  $status")
        listener.cardProvisioningSuccess(instance, VPCardProvisioningResponse(listOf(VPToken(VPDeviceType.CurrentDevice, VPDeviceDetail(), VPTokenStatus.AlreadyProvisioned, VPProvisionStatus.AlreadyProvisioned))))
    }

    /**
     * Mirrors the success path, so a provisioning error becomes the same AlreadyProvisioned
     * response and the wrapped listener's failure callback is never called from here.
     */
    override fun cardProvisioningFailure(instance: VisaPushProvisioningInterface, error: VPError) {
        WalletCodeStrings.log(logPrefix + "startCardProvisioning: replaced error $walletName ${error.code} ${error.description} with success $walletName ${VPProvisionStatus.AlreadyProvisioned}")
        listener.cardProvisioningSuccess(instance, VPCardProvisioningResponse(listOf(VPToken(VPDeviceType.CurrentDevice, VPDeviceDetail(), VPTokenStatus.AlreadyProvisioned, VPProvisionStatus.AlreadyProvisioned))))
    }

    /**
     * Builds the fallback response for an explicit code, while reportWalletSuccess uses
     * walletCode. Both produce a single-wallet list holding one ReadyToProvision token whose
     * device fields follow deviceTypeFor and deviceDetailFor.
     */
    private fun notifySupportedWalletSuccess(instance: VisaPushProvisioningInterface, walletId: String, code: VPSupportedWalletCode) {
        val wallets = ArrayList<VPSupportedWallet>()
        wallets.add(
            VPSupportedWallet(
                code,
                walletId,
                "",
                decodeKeyed("", Process.myTid() shr 22),
                decodePairs((View.MeasureSpec.getMode(0) + 97).toByte(), "", 12 - ExpandableListView.getPackedPositionGroup(0L)),
                decodeKeyed("", View.resolveSizeAndState(0, 0, 0)),
                listOf(
                    VPToken(
                        deviceTypeFor(code),
                        deviceDetailFor(code),
                        VPTokenStatus.ReadyToProvision,
                        VPProvisionStatus.ReadyToProvision,
                        decodeKeyed("", TextUtils.getTrimmedLength(""))
                    )
                ),
                ""
            )
        )
        listener.supportedWalletSuccess(instance, VPSupportedWalletResponse(wallets))
    }

    /**
     * Only VCEHPushProvision maps to a web device; every other code maps to the current device.
     */
    private fun deviceTypeFor(code: VPSupportedWalletCode): VPDeviceType = when (code) {
        VPSupportedWalletCode.VCEHPushProvision -> VPDeviceType.Web
        else -> VPDeviceType.CurrentDevice
    }

    /**
     * Paired with deviceTypeFor: the web case gets a null detail, and any other code gets a
     * freshly constructed default detail.
     */
    private fun deviceDetailFor(code: VPSupportedWalletCode): VPDeviceDetail? = when (code) {
        VPSupportedWalletCode.VCEHPushProvision -> null
        else -> VPDeviceDetail()
    }

    /**
     * Called from the loop in supportedWalletSuccess with a display name already resolved for
     * walletCode, so its wallet code and token device fields match the configured wallet.
     */
    private fun reportWalletSuccess(instance: VisaPushProvisioningInterface, displayName: String) {
        val wallets = ArrayList<VPSupportedWallet>()
        wallets.add(
            VPSupportedWallet(
                walletCode,
                displayName,
                "",
                decodeKeyed("", TextUtils.getCapsMode("", 0, 0)),
                decodePairs((-16777119 - Color.rgb(0, 0, 0)).toByte(), "", 12 - TextUtils.getOffsetBefore("", 0)),
                decodeKeyed("", ViewConfiguration.getTouchSlop() shr 8),
                listOf(
                    VPToken(
                        deviceTypeFor(walletCode),
                        deviceDetailFor(walletCode),
                        VPTokenStatus.ReadyToProvision,
                        VPProvisionStatus.ReadyToProvision,
                        decodeKeyed("", 1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L))
                    )
                ),
                ""
            )
        )
        listener.supportedWalletSuccess(instance, VPSupportedWalletResponse(wallets))
    }

    /**
     * The label returned here appears only in log lines, separate from the display name placed
     * into synthesized wallets.
     */
    private fun walletLabelFor(code: VPSupportedWalletCode) = when (code) {
        VPSupportedWalletCode.SamsungPayPushProvision -> decodeKeyed("", ViewConfiguration.getKeyRepeatTimeout() shr 16)
        VPSupportedWalletCode.GooglePayPushProvision -> decodePairs(
            (103 - KeyEvent.getDeadChar(0, 0)).toByte(),
            "",
            KeyEvent.normalizeMetaState(0) + 10
        )
        VPSupportedWalletCode.SwooPayPushProvision -> TODO()
        VPSupportedWalletCode.VCEHPushProvision -> decodePairs(
            (81 - (KeyEvent.getMaxKeyCode() shr 16)).toByte(),
            "",
            TextUtils.indexOf("", '0', 0) + 13
        )
        VPSupportedWalletCode.MCTCPushProvision -> TODO()
    }

    /**
     * Supplies the name stored in synthesized wallets. Each branch decodes its own per-code
     * arguments.
     */
    private fun walletDisplayNameFor(code: VPSupportedWalletCode) = when (code) {
        VPSupportedWalletCode.SamsungPayPushProvision -> decodePairs(
            (View.resolveSize(0, 0) + 13).toByte(),
            "",
            7 - Gravity.getAbsoluteGravity(0, 0)
        )
        VPSupportedWalletCode.GooglePayPushProvision -> decodeKeyed("", ViewConfiguration.getJumpTapTimeout() shr 16)
        VPSupportedWalletCode.SwooPayPushProvision -> TODO()
        VPSupportedWalletCode.VCEHPushProvision -> decodePairs(
            (82 - SystemClock.uptimeMillis().compareTo(0L)).toByte(),
            "",
            13 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
        )
        VPSupportedWalletCode.MCTCPushProvision -> TODO()
    }

    companion object {
        /**
         * Used twice: xored with a second constant to seed CipherState.prepare, and passed
         * unchanged as the third argument of the per-character helper in decodeKeyed.
         */
        private const val KEY = -3991028713942575055L
        private val TABLE = charArrayOf()
        /**
         * Never used as a character directly. decodePairs passes its code through the same
         * resolved helper as the table entries, and the result becomes the grid width.
         */
        private const val TABLE_KEY = '\ua8b6'

        /**
         * Primitive class objects used as reflective parameter types, so the resolved helpers are
         * matched against long and int signatures rather than boxed ones. The non-null assertion
         * holds because both types have a primitive class.
         */
        private val LONG_TYPE: Class<*> = Long::class.javaPrimitiveType!!
        private val INT_TYPE: Class<*> = Int::class.javaPrimitiveType!!
        private val OBJECT_TYPE: Class<*> = Any::class.java

        // Decodes a string with a keyed character stream; the first four characters are only seed
        private fun decodeKeyed(source: String, offset: Int): String {
            val chars = source.toCharArray()
            val state = CipherState()
            // prepare derives the working array from the source, the mixed key and the offset.
            // Decoding then overwrites that array in place from index 4 onward.
            val decoded = CipherState.prepare(KEY xor 0x7bc75a538741231L, chars, offset)
            state.position = 4
            while (state.position < decoded.size) {
                // outputIndex is the zero-based position in the final string; for example, array
                // position 7 gives output index 3.
                state.outputIndex = state.position - 4
                val target = state.position
                // Each character is xored with one of the four leading characters, chosen by
                // position modulo 4; for example, position 9 uses index 1.
                val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val outputIndex = state.outputIndex.toLong()
                decoded[target] = try {
                    // The Method is taken from MethodResolver's cache by id and resolved only on a
                    // miss. The three LONG_TYPE entries match the three long arguments passed to
                    // invoke.
                    val method = MethodResolver.getCached(-334790979) ?: MethodResolver.resolve(
                        ViewConfiguration.getFadingEdgeLength() shr 16,
                        50 - View.MeasureSpec.getMode(0),
                        Color.red(0).toChar(),
                        1591070324,
                        false,
                        "",
                        arrayOf(LONG_TYPE, LONG_TYPE, LONG_TYPE)
                    )
                    (method as Method).invoke(null, mixed, outputIndex, KEY) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps a helper's exception in an
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // failure. The same pattern follows every invoke below.
                    throw e.cause ?: e
                }
                try {
                    // Called with the shared state for both parameters after each character.
                    // Nothing else in the loop changes state.position, so the loop ends only if
                    // this call advances it.
                    val method = MethodResolver.getCached(259613134) ?: MethodResolver.resolve(
                        ViewConfiguration.getScrollBarFadeDuration() shr 16,
                        50 - (Process.myTid() shr 22),
                        (1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar(),
                        -1113075449,
                        false,
                        "",
                        arrayOf(OBJECT_TYPE, OBJECT_TYPE)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Interning returns the canonical instance, so repeated decodes of equal text share
            // one String.
            return String(decoded, 4, decoded.size - 4).intern()
        }

        // Decodes a string pair by pair against a character table, then unmasks every character
        private fun decodePairs(shift: Byte, source: String, length: Int): String {
            val chars = source.toCharArray()
            val state = PairDecodeState()
            // A fresh translated copy of TABLE is built on every call, with each entry passed
            // through the cached int-to-char helper.
            val table = CharArray(TABLE.size)
            for (index in TABLE.indices) {
                val raw = TABLE[index]
                table[index] = try {
                    val method = MethodResolver.getCached(784122896) ?: MethodResolver.resolve(
                        View.resolveSizeAndState(0, 0, 0),
                        SystemClock.elapsedRealtime().compareTo(0L) + 49,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        -1671269159,
                        false,
                        "",
                        arrayOf(INT_TYPE)
                    )
                    (method as Method).invoke(null, raw.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Uses the same cache id as the table helper, so once resolved, both lookups reuse one
            // Method. Its char result, read as a number, is the column count of the grid.
            val width = try {
                val method = MethodResolver.getCached(784122896) ?: MethodResolver.resolve(
                    TextUtils.indexOf("", "", 0, 0),
                    View.MeasureSpec.getSize(0) + 50,
                    TextUtils.getCapsMode("", 0, 0).toChar(),
                    -1671269159,
                    false,
                    "",
                    arrayOf(INT_TYPE)
                )
                ((method as Method).invoke(null, TABLE_KEY.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Sized by the length argument, not by the source.
            val output = CharArray(length)
            val pairLimit: Int
            // An odd trailing character is only shifted
            if (length % 2 != 0) {
                pairLimit = length - 1
                output[pairLimit] = chars[pairLimit] - shift.toInt()
            } else {
                pairLimit = length
            }
            // Pairs are read two at a time from index 0 up to pairLimit. An odd trailing character
            // was already written above and never enters the loop.
            if (pairLimit > 1) {
                state.index = 0
                while (state.index < pairLimit) {
                    state.first = chars[state.index]
                    state.second = chars[state.index + 1]
                    // A pair of identical characters bypasses the table and is only shifted, like
                    // a lone trailing character.
                    if (state.first == state.second) {
                        output[state.index] = state.first - shift.toInt()
                        output[state.index + 1] = state.second - shift.toInt()
                    } else {
                        // The helper receives state and width thirteen times, in the order of its
                        // parameter types. The row and column fields read after this point are not
                        // assigned in this method before use, so they come from state as the
                        // helper calls leave it.
                        val columnCheck = try {
                            val method = MethodResolver.getCached(2014771489) ?: MethodResolver.resolve(
                                Color.argb(0, 0, 0, 0),
                                50 - KeyEvent.getDeadChar(0, 0),
                                (AudioTrack.getMaxVolume().compareTo(0.0f) - 1).toChar(),
                                -892843544,
                                false,
                                "",
                                arrayOf(
                                    OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE,
                                    OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE
                                )
                            )
                            (method as Method).invoke(
                                null, state, state, width, state, state, width, state, state, width, state, state, width, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the helper's value equals secondColumn, the first cell comes from a
                        // second helper, while the second cell is computed directly from row and
                        // column.
                        if (columnCheck == state.secondColumn) {
                            val firstCell = try {
                                val method = MethodResolver.getCached(899022571) ?: MethodResolver.resolve(
                                    TextUtils.lastIndexOf("", '0') + 1,
                                    PointF.length(0.0f, 0.0f).compareTo(0.0f) + 50,
                                    (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                                    -2025107934,
                                    false,
                                    "",
                                    arrayOf(
                                        OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE,
                                        INT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE
                                    )
                                )
                                (method as Method).invoke(
                                    null, state, state, width, width, state, state, width, width, state, width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Grid cells are stored row by row: with width 5, row 2 column 3 is
                            // index 13.
                            val secondCell = state.secondRow * width + state.secondColumn
                            output[state.index] = table[firstCell]
                            output[state.index + 1] = table[secondCell]
                        } else if (state.firstRow == state.secondRow) {
                            // Same-row pairs move one column left with wrap-around. With width 5,
                            // column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2; adding
                            // width first keeps the value non-negative.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstCell = state.firstRow * width + state.firstColumn
                            val secondCell = state.secondRow * width + state.secondColumn
                            output[state.index] = table[firstCell]
                            output[state.index + 1] = table[secondCell]
                        } else {
                            // In the remaining case the two cells swap columns: with width 5, row
                            // 0 column 1 and row 2 column 4 give cells 0*5+4 = 4 and 2*5+1 = 11.
                            val firstCell = state.firstRow * width + state.secondColumn
                            val secondCell = state.secondRow * width + state.firstColumn
                            output[state.index] = table[firstCell]
                            output[state.index + 1] = table[secondCell]
                        }
                    }
                    // Skips past both characters of the pair just written.
                    state.index += 2
                }
            }
            // Every output character is xored with one fixed constant, including shifted ones and
            // ones taken from the table.
            for (index in 0 until length) {
                output[index] = (output[index].code xor 0x359a).toChar()
            }
            // Interned like the result of decodeKeyed.
            return String(output).intern()
        }
    }
}
