/*
 * Reports a card provisioning failure. runInScope logs the error type, builds an error object from
 * the type and the optional network error, and sends a tagged analytics event with the error
 * details and card brand. The event name and label are rebuilt at run time by the companion's
 * decodeString, which writes its result into a one-element array that runInScope reads back. The
 * failure is then handed to NotifyFailureTask on the main dispatcher, so runInScope must be called
 * from a coroutine.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import com.pelvinex.mobileFoundation.dataProvider.statusCode

import java.lang.reflect.Method

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProvisionFailureReporter(private val owner: ProvisioningController, private val errorType: VPErrorType, private val networkError: NetworkError?) {

    companion object {
        /**
         * Passed as the third long argument to every per-character decode step. Nothing in this
         * class reassigns it.
         */
        private var xorKey = 6936608121164368083L

        /**
         * Packed source table for decodeString: each call reads the slice that starts at offset
         * and runs for length characters.
         */
        private val encodedChars = charArrayOf('\u4893', '\u88a7', '\uc8e7', '\u080b', '\u4858', '\u885c', '\uc9b3', '\u09f7',
                '\u491c', '\u897b', '\uc96c', '\u0abe', '\u4af2', '\u8a1e', '\uca59', '\u0a74', '\u4bbf', '\u8bed',
                '\ucb1f', '\u0b47', '\u4b7b', '\u48b6', '\u8890', '\uc8c3', '\u0831', '\u487c', '\u886a', '\uc9a1',
                '\u09ed', '\u4928', '\u8959', '\uc971', '\u0aa7', '\u4aed', '\u8a04', '\uca43', '\u0a72', '\u4bbe',
                '\u4883', '\u88b2', '\uc8ea', '\u0815', '\u480c', '\u886b', '\uc9bd', '\u09a5', '\u495f', '\u8959',
                '\uc97b', '\u0aa2', '\u4af1', '\u8a1a', '\uca4f', '\u0a3a', '\u4bf0', '\u8be1', '\ucb13', '\u0b4f',
                '\u4b73', '\u8cbd', '\ucce7', '\u0c55', '\u4c0f', '\u8c72', '\ucda0', '\u0df7', '\u4d1b', '\u8d4c',
                '\ucd7f', '\u0eea', '\u4ea0', '\u8e04', '\uce4f', '\u0e6d', '\u4fa4', '\u8f9f', '\ucf11', '\u0f4a',
                '\u4f6a', '\u80a4', '\uc0cb', '\u0005', '\u404d', '\u8079', '\uc1af')

        /**
         * Decodes [length] characters of [encodedChars] starting at [offset] with [key],
         * using reflectively resolved helpers, and stores the resulting string in out[0].
         */
        @JvmStatic
        private fun decodeString(length: Int, offset: Int, key: Char, out: Array<Any?>) {
            // The loop index lives in holder. Each pass advances it only through the reflective
            // "n" call given holder twice, so the loop ends only if that call moves holder.index
            // forward.
            val holder = IndexHolder()
            val decoded = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val index = holder.index
                val encodedChar = encodedChars[offset + index]
                val charValue = try {
                    // Each reflective step first checks MethodResolver's cache by id. Only on a
                    // miss does it call resolveMethod with arguments computed from platform calls.
                    val method = MethodResolver.cachedMethod(783854777) ?: run {
                        val maxVolume = AudioTrack.getMaxVolume()
                        MethodResolver.resolveMethod((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1, 50 - Color.argb(0, 0, 0, 0), (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(), -1671029648, false, "k", arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, encodedChar.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so
                    // rethrowing its cause passes the underlying exception to the caller
                    // unchanged.
                    throw e.cause ?: e
                }
                // The second step mixes the first step's value with the character's position,
                // xorKey and the caller's key into one long per character.
                val decodedValue = try {
                    val method = MethodResolver.cachedMethod(1689128526) ?: run {
                        val metaState = KeyEvent.normalizeMetaState(0)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        MethodResolver.resolveMethod(metaState, (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 49, (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), -697254265, false, "l", arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, charValue, index.toLong(), xorKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = decodedValue
                try {
                    val method = MethodResolver.cachedMethod(-1676047153) ?: MethodResolver.resolveMethod(KeyEvent.getDeadChar(0, 0), 49 - TextUtils.lastIndexOf("", '0'), Color.blue(0).toChar(), 784808966, false, "n", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each long to Int and then to Char, which keeps only the low
            // 16 bits. It reuses holder and restarts it at 0, because the first loop left it at
            // length.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = decoded[holder.index].toInt().toChar()
                try {
                    val method = MethodResolver.cachedMethod(-1676047153) ?: MethodResolver.resolveMethod(View.MeasureSpec.getMode(0), 50 - TextUtils.indexOf("", "", 0, 0), View.resolveSizeAndState(0, 0, 0).toChar(), 784808966, false, "n", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads the string back from out[0]. If any step throws, out[0] is never
            // written.
            out[0] = String(chars)
        }
    }

    suspend fun runInScope() {
        // Logs the raw error type before mapping, so this log line shows the code and description
        // as passed in.
        Logger.log("VCEH CARD PROVISION Failure :  " + errorType.code + "  " + errorType.description)

        // networkError may be null. Both arguments go to ErrorMapper, and the fields reported
        // below are read from the mapped result, not from errorType.
        val visaVPError = ErrorMapper.buildError(errorType, networkError)

        val nameHolder = arrayOfNulls<Any>(1)
        decodeString(20 - ExpandableListView.getPackedPositionChild(0L), KeyEvent.keyCodeFromString(""), (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), nameHolder)
        // Interning makes equal decoded strings share one instance across calls.
        val eventName = (nameHolder[0] as String).intern()
        val labelHolder = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17, TextUtils.indexOf("", '0') + 22, TextUtils.getOffsetAfter("", 0).toChar(), labelHolder)
        val eventLabel = (labelHolder[0] as String).intern()
        val errorDescription = visaVPError.type.description
        val statusCodeValue = networkError?.let { it.statusCode }
        // With no network error, statusCodeValue is null and Kotlin's nullable toString yields the
        // text "null", so the event still carries a status-code field.
        val statusCode = statusCodeValue.toString()
        val errorCode = visaVPError.type.code
        // The brand is an empty string when there is no stored card information or it has no
        // brand.
        val cardBrand = ProvisioningState.cardInformation?.cardBrand?.name ?: ""
        EventReporter.instance.reportTagged(eventName, eventLabel, errorDescription, statusCode, errorCode, cardBrand)
        // The failure task runs on the main thread, and runInScope resumes only after it returns.
        // The analytics event has already been sent before this switch.
        withContext(Dispatchers.Main) {
            NotifyFailureTask(owner, visaVPError).invoke(this)
        }
    }
}
