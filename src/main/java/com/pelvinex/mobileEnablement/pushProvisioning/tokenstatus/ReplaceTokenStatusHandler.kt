/*
 * Wraps a VPUpdateTokenStatusListener in the same way as ExistsTokenStatusHandler, but the
 * substituted error sent to delegate is TLCMInvalidOperationInput. Both callbacks log the original
 * outcome and then call reportError. tag is built once in the companion init: initKeyTable fills
 * keyTable, and then decodeTag runs a 16-round block transform over the encoded ints. Each round
 * uses round keys derived from keyTable, and each block splits into two 32-bit halves that swap
 * every round.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.tokenstatus

import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPUpdateTokenStatusListener
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.decode.BlockState
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.internal.WalletCodeStrings
import java.lang.reflect.Method

/**
 * Neither override here forwards a success, so any outcome reported through this wrapper arrives
 * at delegate as a failure.
 */
internal class ReplaceTokenStatusHandler(listener: VPUpdateTokenStatusListener, walletCode: VPSupportedWalletCode) : DelegatingTokenListener(listener) {

    /**
     * Only the log lines read walletCode, so assigning it later does not change which error is
     * forwarded.
     */
    var walletCode: VPSupportedWalletCode = walletCode
        set(walletCode) {
            field = walletCode
        }

    override fun updateTokenStatusSuccess(tp: VisaPushProvisioningInterface) {
        // Logs the wallet name twice, as the source and the target, together with
        // TLCMInvalidOperationInput's code and description.
        WalletCodeStrings.log(tag + " updateTokenStatus:  replaced success  " + WalletCodeStrings.decodeName(walletCode) + "  with error  " + WalletCodeStrings.decodeName(walletCode) + " " + VPErrorType.TLCMInvalidOperationInput.code + " " + VPErrorType.TLCMInvalidOperationInput.description)
        reportError(tp)
    }

    override fun updateTokenStatusFailure(tp: VisaPushProvisioningInterface, vpError: VPError) {
        // The original vpError appears only in this log line; reportError does not forward it.
        WalletCodeStrings.log(tag + " updateTokenStatus:  replaced error  " + WalletCodeStrings.decodeName(walletCode) + " " + vpError.code + " " + vpError.description + "  with error  " + WalletCodeStrings.decodeName(walletCode) + " " + VPErrorType.TLCMInvalidOperationInput.code + " " + VPErrorType.TLCMInvalidOperationInput.description)
        reportError(tp)
    }

    private fun reportError(tp: VisaPushProvisioningInterface) {

        val vpErrorNew = ErrorMapper.buildError(VPErrorType.TLCMInvalidOperationInput)
        delegate.updateTokenStatusFailure(tp, vpErrorNew)
    }

    companion object {

        /**
         * keyTable stays null until initKeyTable runs. decodeTag requires that call first, because
         * keys!! throws when keyTable is null.
         */
        private var keyTable: IntArray? = null

        private val tag: String

        init {
            initKeyTable()
            val encoded = intArrayOf()
            val outputLength = TextUtils.indexOf("", '0') + 65
            // outputLength limits how many decoded characters become the tag.
            tag = decodeTag(encoded, outputLength).intern()
        }

        private fun initKeyTable() {
            keyTable = intArrayOf()
        }

        // Decrypts block-encoded data with the round keys derived from keyTable
        private fun decodeTag(data: IntArray, outputLength: Int): String {
            val state = BlockState()
            val block = CharArray(4)
            // Each input int yields two chars, its high and low 16 bits, so the output holds twice
            // as many slots as data.
            val output = CharArray(data.size * 2)
            val table = keyTable
            var keys = table
            if (table != null) {
                // Every table entry passes through the same reflective helper. The resulting keys
                // array is used below only for its size.
                val translated = IntArray(table.size)
                for (index in table.indices) {
                    val entry = table[index]
                    translated[index] = try {
                        var method: Any? = MethodResolver.lookup(783556867)
                        if (method == null) {
                            val maxKeyCode = KeyEvent.getMaxKeyCode() shr 16
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            method = MethodResolver.resolve(maxKeyCode, (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 49, (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(), -1670737462, false, "", arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, entry) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keys = translated
            }
            // The round loop and the final whitening read roundKeys indices 0 through 17, so the
            // translated table needs at least 18 entries.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // keyTable is translated a second time with the same lookup number, and it is these
            // values that are copied into roundKeys.
            val source = keyTable
            var translatedKeys = source
            if (source != null) {
                val translated = IntArray(source.size)
                for (index in source.indices) {
                    val entry = source[index]
                    translated[index] = try {
                        var method: Any? = MethodResolver.lookup(783556867)
                        if (method == null) {
                            method = MethodResolver.resolve(ViewConfiguration.getFadingEdgeLength() shr 16, ExpandableListView.getPackedPositionType(0L) + 50, (ViewConfiguration.getPressedStateDuration() shr 16).toChar(), -1670737462, false, "", arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, entry) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                translatedKeys = translated
            }
            System.arraycopy(translatedKeys, 0, roundKeys, 0, keyCount)
            state.position = 0
            while (state.position < data.size) {
                // Two ints are consumed per block, so data.size must be even. For example,
                // 0x00010002 splits into block[0] = 1 and block[1] = 2, and state.left rebuilds
                // the same int.
                block[0] = (data[state.position] shr 16).toChar()
                block[1] = data[state.position].toChar()
                block[2] = (data[state.position + 1] shr 16).toChar()
                block[3] = data[state.position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // permuteKeys runs both before and after each block, so every block sees the round
                // keys in the state the previous block left them.
                BlockState.permuteKeys(roundKeys)
                for (round in 0 until 16) {
                    // Each round xors left with roundKeys[round] and mixes it through
                    // roundFunction. The helper then computes the new right from state and mixed,
                    // and the old right becomes left.
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockState.roundFunction(state.left)
                    val next = try {
                        var method: Any? = MethodResolver.lookup(-21782454)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = MethodResolver.resolve(1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1), 50 - (ViewConfiguration.getPressedStateDuration() shr 16), (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(), 1282216067, false, "", arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // This swap undoes the exchange from the last round. Keys 16 and 17 are then
                // applied to the right and left halves.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps the high half free of sign bits, so each block char holds exactly 16
                // bits of its half.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.permuteKeys(roundKeys)
                // Output slots start at state.position * 2 because each of the two input ints
                // fills two chars.
                output[state.position * 2] = block[0]
                output[state.position * 2 + 1] = block[1]
                output[state.position * 2 + 2] = block[2]
                output[state.position * 2 + 3] = block[3]
                // Nothing else in the loop body changes state.position, so the loop advances, and
                // ends, only through this helper call made with state.
                try {
                    var method: Any? = MethodResolver.lookup(-587680310)
                    if (method == null) {
                        val fadeDuration = ViewConfiguration.getScrollBarFadeDuration() shr 16
                        val methodLength = 50 - ExpandableListView.getPackedPositionGroup(0L)
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodResolver.resolve(fadeDuration, methodLength, (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(), 1847985411, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first outputLength characters are kept. If outputLength exceeds
            // output.size, this String constructor throws.
            return String(output, 0, outputLength)
        }
    }
}
