/*
 * Handles a blocked token verification by building a VerificationNotAllowed error, reporting it to
 * EventReporter and passing it to impl's verifyWalletListener. The report carries four tag strings
 * produced by decode, the error type code and the card brand name, which is empty when there is no
 * card information. decode first maps a character table through a method resolved by reflection.
 * It then obtains a key the same way and reads its input from the last element to the first,
 * turning each element into a table entry minus the key.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.Method

/**
 * Coroutine body that reports a "verification not allowed" failure and passes it to the wallet listener.
 */
internal class VerifyTokenInGooglePayLambda(private val impl: VisaVCEHPushProvisioningInterfaceImpl) {
    /**
     * The return value is the listener's result, or null when no listener is registered.
     */
    suspend fun invoke(scope: CoroutineScope): Unit? {
        // One error instance is used for both the report and the listener, so both carry the same
        // type code.
        val error = ErrorMapper.buildError(VPErrorType.VerificationNotAllowed)
        // intern() makes each decoded tag share a single pooled String instance with equal
        // strings.
        EventReporter.instance.reportTagged(
            decode(((Process.getThreadPriority(0) + 20) shr 6) + 127, null, null, "").intern(),
            decode(
                TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 127,
                null, null, ""
            ).intern(),
            decode(TextUtils.getCapsMode("", 0, 0) + 127, null, null, "").intern(),
            decode((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127, null, null, "").intern(),
            error.type.code,
            ProvisioningState.cardInformation?.cardBrand?.name.orEmpty(),
        )
        // The safe call means nothing is delivered when verifyWalletListener is null.
        return impl.verifyWalletListener?.verifyWalletFailure(impl, error)
    }

    private companion object {
        private val charTable = charArrayOf()
        private val keySeed = 1944578897
        private val useCharInput = true
        /**
         * decode checks useByteInput first, so while it is true the byte path alone produces the
         * result.
         */
        private val useByteInput = true

        /**
         * Decodes an encoded string literal; the character and key transforms are resolved reflectively.
         */
        private fun decode(offset: Int, codes: IntArray?, chars: String?, bytesSource: String?): String {
            // A null bytesSource gives null bytes, and the byte path then fails at its !!.
            val bytes = if (bytesSource != null) (bytesSource as java.lang.String).getBytes("") else null
            val charArray = chars?.toCharArray()
            // DecodeState holds the length and index that the loops share with the resolved step
            // method.
            val state = DecodeState()
            var table = charTable
            // mapped has the same size as table, and each entry is replaced by the Char the
            // resolved method returns for that entry's code.
            val mapped = CharArray(table.size)
            for (index in table.indices) {
                mapped[index] = try {
                    // The method is looked up in the cache by id first and resolved from the given
                    // arguments only when the cache misses.
                    val method = MethodResolver.findCached(782633346) ?: MethodResolver.resolve(
                        -1 - ExpandableListView.getPackedPositionChild(0L),
                        50 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        -1669809845, false, "", arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, table[index].code) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException, so the
                    // underlying cause is rethrown when there is one.
                    throw e.cause ?: e
                }
            }
            table = mapped
            // The key comes from passing keySeed to a second method resolved by reflection.
            val key = try {
                val method = MethodResolver.findCached(782603555) ?: MethodResolver.resolve(
                    TextUtils.indexOf("", '0', 0, 0) + 1,
                    50 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    Gravity.getAbsoluteGravity(0, 0).toChar(),
                    -1669650966, false, "", arrayOf<Class<*>>(Int::class.java)
                )
                (method as Method).invoke(null, keySeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteInput) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Position i reads bytes[length-1-i], so a 3-byte input fills the result from
                    // bytes[2], bytes[1], then bytes[0]. The signed byte plus offset indexes the
                    // table, and subtracting key from the Char gives the output character.
                    result[state.index] = table[bytes[state.length - 1 - state.index] + offset] - key
                    // The resolved method advances state.index.
                    try {
                        // There is no increment in this loop, so it ends only when the method
                        // invoked on state moves state.index up to state.length.
                        val method = MethodResolver.findCached(1223906730) ?: MethodResolver.resolve(
                            View.getDefaultSize(0, 0), 50 - Color.red(0),
                            View.resolveSizeAndState(0, 0, 0).toChar(), -97655453, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }
            if (useCharInput) {
                state.length = charArray!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Unlike the byte path, this path subtracts offset from the character code
                    // before indexing the table.
                    result[state.index] = table[charArray[state.length - 1 - state.index].code - offset] - key
                    // The resolved method advances state.index.
                    try {
                        val method = MethodResolver.findCached(1223906730) ?: MethodResolver.resolve(
                            ViewConfiguration.getTapTimeout() shr 16,
                            50 - (ViewConfiguration.getScrollBarSize() shr 8),
                            View.combineMeasuredStates(0, 0).toChar(), -97655453, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }
            // This path needs codes to be non-null and advances state.index itself instead of
            // calling a resolved method.
            state.length = codes!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // For codes [c0, c1], index 0 reads c1 and index 1 reads c0, each minus offset, so
                // the output again reverses the input order.
                result[state.index] = table[codes[state.length - 1 - state.index] - offset] - key
                state.index++
            }
            return String(result)
        }
    }
}
