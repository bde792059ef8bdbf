/*
 * Wraps a VPUpdateTokenStatusListener so that every token-status outcome, success or failure,
 * reaches the wrapped listener as a TLCMTokenStatusExists error. Both callbacks log the original
 * outcome next to the substituted error, prefixed by tag, and then share reportError, which builds
 * the error through ErrorMapper and passes it to delegate's updateTokenStatusFailure. tag is
 * computed once in the companion initializer. initKeys must run before decodeTag, because every
 * output character mixes in longKey, intKey and charKey. decodeTag walks the data characters with
 * a shared state object, calling reflectively resolved helpers to pick indices and update its key
 * material.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.tokenstatus

import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPUpdateTokenStatusListener
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState2
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.internal.WalletCodeStrings
import java.lang.reflect.Method

/**
 * Neither override here forwards a success to delegate, so a caller listening on the wrapped
 * listener only ever receives a failure from these two callbacks.
 */
internal class ExistsTokenStatusHandler(listener: VPUpdateTokenStatusListener, walletCode: VPSupportedWalletCode) : DelegatingTokenListener(listener) {

    /**
     * walletCode is read only when building log text, through WalletCodeStrings.decodeName, so
     * changing it after construction changes what later log lines name but not the error that is
     * sent.
     */
    var walletCode: VPSupportedWalletCode = walletCode
        set(walletCode) {
            field = walletCode
        }

    override fun updateTokenStatusSuccess(tp: VisaPushProvisioningInterface) {
        // The same wallet name appears as both the source and the target of the replacement,
        // followed by the code and description of TLCMTokenStatusExists.
        WalletCodeStrings.log(tag + " updateTokenStatus:  replaced success  " + WalletCodeStrings.decodeName(walletCode) + "  with error  " + WalletCodeStrings.decodeName(walletCode) + " " + VPErrorType.TLCMTokenStatusExists.code + " " + VPErrorType.TLCMTokenStatusExists.description)
        reportError(tp)
    }

    override fun updateTokenStatusFailure(tp: VisaPushProvisioningInterface, vpError: VPError) {
        // The incoming vpError is only logged; its code and description do not reach delegate,
        // which receives the fixed error built in reportError instead.
        WalletCodeStrings.log(tag + " updateTokenStatus:  replaced error  " + WalletCodeStrings.decodeName(walletCode) + " " + vpError.code + " " + vpError.description + "  with error  " + WalletCodeStrings.decodeName(walletCode) + " " + VPErrorType.TLCMTokenStatusExists.code + " " + VPErrorType.TLCMTokenStatusExists.description)
        reportError(tp)
    }

    private fun reportError(tp: VisaPushProvisioningInterface) {
        // A new error object is built on every call, so no error instance is shared between
        // reports.
        val vpErrorNew = ErrorMapper.buildError(VPErrorType.TLCMTokenStatusExists)
        delegate.updateTokenStatusFailure(tp, vpErrorNew)
    }

    companion object {

        /**
         * These keys start at zero and get real values only in initKeys, which init calls before
         * decodeTag reads them.
         */
        private var longKey: Long = 0L
        private var intKey: Int = 0
        private var charKey: Char = '\u0000'

        private val tag: String

        init {
            initKeys()
            // seed is the sign of the converted value as a Char: 1 if positive, 0 if zero, -1
            // otherwise.
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val seed = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
            // Thread priorities from -20 to 19 give a sum of 0 to 39, and 39 shr 6 is 0, so shift
            // is 0 across that range.
            val shift = (android.os.Process.getThreadPriority(0) + 20) shr 6
            // intern returns the JVM's pooled instance for equal strings, so the tag is stored
            // only once.
            tag = decodeTag(seed, "\u0000\u0000\u0000\u0000", shift, "", "").intern()
        }

        private fun initKeys() {
            longKey = 4375551869539778476L
            intKey = 540475308
            charKey = '\u4435'
        }

        // Decrypts the data characters with a key stream built from the table and key text
        private fun decodeTag(seed: Char, keyText: String, shift: Int, data: String, table: String): String {
            val tableChars = table.toCharArray()
            val dataChars = data.toCharArray()
            val keyChars = keyText.toCharArray()
            val state = DecodeState2()
            val mixTable = CharArray(tableChars.size)
            val keyCopy = CharArray(keyChars.size)
            // The table and key are copied because decodeTag mutates both arrays while it runs and
            // must leave the inputs untouched.
            System.arraycopy(tableChars, 0, mixTable, 0, tableChars.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
            mixTable[0] = (mixTable[0].code xor seed.code).toChar()
            // This step writes keyCopy[2], so keyText must hold at least three characters.
            keyCopy[2] = keyCopy[2] + shift
            val output = CharArray(dataChars.size)
            state.index = 0
            while (state.index < dataChars.size) {
                // Each helper is looked up in MethodResolver's cache by number and resolved with
                // the listed arguments only on a miss. It is then called as a static method with
                // state.
                val keyIndex = try {
                    var method: Any? = MethodResolver.lookup(893872615)
                    if (method == null) {
                        method = MethodResolver.resolve(View.resolveSize(0, 0), TextUtils.indexOf("", "", 0) + 50, Gravity.getAbsoluteGravity(0, 0).toChar(), -2019960530, false, "", arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // The cause is rethrown so that the helper's own exception surfaces instead of
                    // the reflection wrapper.
                    throw e.cause ?: e
                }
                val tableIndex = try {
                    var method: Any? = MethodResolver.lookup(1316574441)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val argument = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1
                        val methodLength = 50 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodResolver.resolve(argument, methodLength, ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(), -56105952, false, "", arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The slot is state.index % 4, so the table needs at least four characters; at
                // index 5 this reads slot 1.
                val product = mixTable[state.index % 4].code * 32718
                val keyChar = keyCopy[keyIndex]
                try {
                    var method: Any? = MethodResolver.lookup(-278527546)
                    if (method == null) {
                        val repeatDelay = ViewConfiguration.getKeyRepeatDelay() shr 16
                        val methodLength = 50 - TextUtils.getOffsetBefore("", 0)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodResolver.resolve(repeatDelay, methodLength, (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(), 1572385039, false, "", arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, state, product, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val tableProduct = mixTable[tableIndex].code * 32718
                val nextKeyChar = keyCopy[keyIndex]
                val updated = try {
                    var method: Any? = MethodResolver.lookup(2139156184)
                    if (method == null) {
                        val defaultSize = View.getDefaultSize(0, 0)
                        val methodLength = 50 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodResolver.resolve(defaultSize, methodLength, (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(), -849453551, false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, tableProduct, nextKeyChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The updated key character and state.mixed are written back before this character
                // is produced, so every later character depends on the earlier steps.
                keyCopy[tableIndex] = updated
                mixTable[tableIndex] = state.mixed
                val position = state.index
                val dataChar = dataChars[state.index]
                // The result is the table character xor the data character xor the three keys,
                // each first xored with the same constant. The Int and Char terms are truncated
                // before widening, so only their low 32 and 16 bits count.
                output[position] = ((mixTable[tableIndex].code xor dataChar.code).toLong()
                        xor (longKey xor 0x3cb9153e2036ffacL)
                        xor (intKey.toLong() xor 0x3cb9153e2036ffacL).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x3cb9153e2036ffacL).toInt().toChar().code.toLong()).toInt().toChar()
                // Advancing the shared index also moves the position that the reflective helpers
                // read from state on the next pass.
                state.index++
            }
            return String(output)
        }
    }
}
