/*
 * Wraps another token-details listener and reports TLCMFeatureNotSupported to it whatever the
 * request returned, after logging both the original outcome and the error that replaces it. The
 * wallet code is used only to build the log text. When the companion initializes, it fills three
 * key fields and then decodes the log tag; the keys must be set before that, because every decoded
 * char is xored with them. The decoder keeps two working buffers, copied from a key string and a
 * table string, and rewrites them on each step. Reflectively resolved helpers supply indices,
 * advance the shared state and compute replacement table chars.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.tokenstatus

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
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
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState2
import com.pelvinex.mobileEnablement.pushProvisioning.internal.WalletCodeStrings
import java.lang.reflect.Method

/**
 * The listener goes to the base class and is reached later as `listener`; logSuccess is stored as
 * walletCode.
 */
internal class FeatureNotFoundListener(
    listener: VPTokenDetailsListener,
    logSuccess: VPSupportedWalletCode
) : DelegatingTokenDetailsListener(listener) {
    /**
     * It is only read when a log line is built, so reassigning it never changes the error code
     * that is forwarded.
     */
    @JvmField
    var walletCode: VPSupportedWalletCode

    init {
        this.walletCode = logSuccess
    }

    override fun getTokenDetailsSuccess(
        paySdkInterface: VisaPushProvisioningInterface,
        vPTokenDetailsResponse: VPTokenDetailsResponse
    ) {
        // The success response is discarded; only the wallet name and the substitute error's code
        // and description are logged.
        WalletCodeStrings.log(logTag + " getTokenDetails:  replaced success  " + WalletCodeStrings.decodeName(
            this.walletCode
        ) + "  with error " + WalletCodeStrings.decodeName(this.walletCode) + " " + VPErrorType.TLCMFeatureNotSupported.code + " " + VPErrorType.TLCMFeatureNotSupported.description
        )
        notifyFeatureNotSupported(paySdkInterface)
    }

    override fun getTokenDetailsFailure(
        paySdkInterface: VisaPushProvisioningInterface,
        vPError: VPError
    ) {
        // The incoming error is recorded here and then dropped; the wrapped listener sees only the
        // substitute error.
        WalletCodeStrings.log(logTag + " getTokenDetails:  replaced error  " + WalletCodeStrings.decodeName(
            this.walletCode
        ) + " " + vPError.code + " " + vPError.description + "  with error  " + WalletCodeStrings.decodeName(
            this.walletCode
        ) + " " + VPErrorType.TLCMFeatureNotSupported.code + " " + VPErrorType.TLCMFeatureNotSupported.description
        )
        notifyFeatureNotSupported(paySdkInterface)
    }

    /**
     * This is the single exit for both callbacks, so each callback produces exactly one failure
     * call on the wrapped listener.
     */
    private fun notifyFeatureNotSupported(paySdkInterface: VisaPushProvisioningInterface) {
        listener.getTokenDetailsFailure(
            paySdkInterface,
            ErrorMapper.buildError(VPErrorType.TLCMFeatureNotSupported)
        )
    }

    companion object {
        private const val KEY_MASK = 0x3cb9153e2036ffacL

        private var longKey: Long = 0L
        private var intKey: Int = 0
        private var charKey: Char = '\u0000'
        private val logTag: String

        /**
         * initKeys must come first: before it runs, longKey, intKey and charKey are zero and the
         * decoded chars would differ.
         */
        init {
            initKeys()
            // Each shift by 16 leaves only the high bits of a timeout to offset its constant; the
            // table has four chars, which is enough for the index-2 write below.
            logTag = decodeString(
                (13230 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                "\u0000\u0000\u0000\u0000",
                -525860230 - (ViewConfiguration.getLongPressTimeout() shr 16),
                "",
                ""
            ).intern()
        }

        private fun initKeys() {
            longKey = 4375551869539778476L
            intKey = -735241948
            charKey = '\uffac'
        }

        // Decodes an obfuscated string literal through reflectively resolved helper methods.
        private fun decodeString(keyXor: Char, table: String, tableShift: Int, encoded: String, key: String): String {
            // The key and table are copied into buffers because the loop overwrites chars in both,
            // and the copies keep the caller's strings unchanged.
            val keyChars = key.toCharArray()
            val encodedChars = encoded.toCharArray()
            val tableChars = table.toCharArray()
            val state = DecodeState2()
            val keyLength = keyChars.size
            val keyBuffer = CharArray(keyLength)
            val tableLength = tableChars.size
            val tableBuffer = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyBuffer, 0, keyLength)
            System.arraycopy(tableChars, 0, tableBuffer, 0, tableLength)
            // Only the first key char is perturbed, by xor with keyXor.
            keyBuffer[0] = (keyBuffer[0].code xor keyXor.code).toChar()
            // tableShift is cut to 16 bits by toChar, and adding it to a Char wraps modulo 65536;
            // for example, 0xFFFF plus 2 gives 0x0001.
            tableBuffer[2] = tableBuffer[2] + tableShift.toChar().code
            val length = encodedChars.size
            val decoded = CharArray(length)
            state.index = 0
            // Each round asks the helpers for a table index and a key index, updates the state,
            // rewrites one table slot and one key slot, and emits one output char.
            while (state.index < length) {
                // The helper's result indexes tableBuffer directly, so it must fall within the
                // table's length or the array access throws.
                val tableIndex = try {
                    val method = MethodResolver.lookup(893872615)
                        ?: MethodResolver.resolve(
                            -1 - TextUtils.lastIndexOf("", '0'),
                            50 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            -2019960530,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // The reflective wrapper is unwrapped so the helper's own exception
                    // propagates; if there is no cause, the wrapper is rethrown.
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    val method = MethodResolver.lookup(1316574441)
                        ?: MethodResolver.resolve(
                            TextUtils.getCapsMode("", 0, 0),
                            Color.argb(0, 0, 0, 0) + 50,
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
                            -56105952,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // state.index % 4 cycles through the first four key slots, so index 5 reads slot
                // 1; each slot is multiplied by 32718 before being passed on.
                val mixed = keyBuffer[state.index % 4].code * 32718
                val tableChar = tableBuffer[tableIndex]
                // The helper receives the state, the mixed key value and the table char; its
                // result is unused, so its only effect is on the state.
                try {
                    val method = MethodResolver.lookup(-278527546)
                        ?: MethodResolver.resolve(
                            Process.myTid() shr 22,
                            49 - ExpandableListView.getPackedPositionChild(0L),
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            1572385039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This time the key slot comes from keyIndex rather than the cycling slot, and the
                // table char is read at the same tableIndex again.
                val mixedNext = keyBuffer[keyIndex].code * 32718
                val tableCharNext = tableBuffer[tableIndex]
                val nextChar = try {
                    val method = MethodResolver.lookup(2139156184)
                        ?: MethodResolver.resolve(
                            View.resolveSizeAndState(0, 0, 0),
                            Color.alpha(0) + 50,
                            (Process.myPid() shr 22).toChar(),
                            -849453551,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, mixedNext, tableCharNext.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The new char replaces the table entry at keyIndex, not at tableIndex, so later
                // rounds read a table changed by earlier ones.
                tableBuffer[keyIndex] = nextChar
                keyBuffer[keyIndex] = state.current
                val position = state.index
                val encodedChar = encodedChars[state.index]
                // Each key term is cut down separately (intKey's term to 32 bits, charKey's to
                // 16), and the final toInt().toChar() keeps only the low 16 bits of the whole xor.
                decoded[position] = ((keyBuffer[keyIndex].code xor encodedChar.code).toLong()
                        xor (longKey xor KEY_MASK)
                        xor (intKey.toLong() xor KEY_MASK).toInt().toLong()
                        xor (charKey.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // The index is advanced here rather than by a helper, so every round emits exactly
                // one char and the output length equals encoded's length.
                state.index++
            }
            return String(decoded)
        }
    }
}
