/*
 * Runs one step of card provisioning on the controller, chosen by an integer mode. Mode -1
 * forwards an activity result, mode 0 logs a decoded message and starts the card flow, and any
 * other value provisions a token. Only the -1 branch uses the intent, the wallet token and the
 * request id, while the other branches pass on a subset of the stored arguments. The log text is
 * built at run time by a companion decoder that looks up helper methods through MethodResolver and
 * reuses cached ones when they exist.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import android.content.Intent
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Holds the arguments for every mode. Fields that the chosen branch does not read are ignored.
 */
internal class ProvisionFlowAction(
    private val mode: Int,
    private val handler: ProvisioningController,
    private val isRetry: Boolean,
    private val isDigitalWallet: Boolean,
    private val intent: Intent?,
    private val token: VPToken?,
    private val walletToken: VPToken?,
    private val provisionStatus: PushProvisioningModels.EventType2?,
    private val requestId: String?
) {
    suspend fun runSuspend() {
        when (mode) {
            -1 -> {
                ProvisioningController.dispatchActivityResult(
                    handler,
                    isRetry,
                    isDigitalWallet,
                    intent,
                    token,
                    walletToken,
                    provisionStatus,
                    requestId
                )
            }
            // The message is logged before provisionCardFlow is called, so it appears even if the
            // flow then fails.
            0 -> {
                // The length, offset and seed come from platform calls rather than literals. The
                // decoded result is interned, so equal texts share one String instance.
                Logger.log(
                    decode(
                        66 - (Process.myTid() shr 22),
                        -1 - MotionEvent.axisFromString(""),
                        TextUtils.getOffsetBefore("", 0).toChar()
                    ).intern()
                )
                ProvisioningController.provisionCardFlow(handler, isRetry, isDigitalWallet, token, provisionStatus)
            }
            else -> {
                // Every mode other than -1 and 0 ends up here, including all positive values.
                ProvisioningController.provisionToken(handler, token, provisionStatus)
            }
        }
    }

    companion object {
        private val CHARS = charArrayOf()
        /**
         * Passed unchanged to the mix helper for every character position.
         */
        private const val KEY = 1327496816685400921L

        // Decodes an obfuscated string from the character table via reflectively resolved helpers.
        private fun decode(length: Int, offset: Int, seed: Char): String {
            try {
                // The holder carries the loop index. Neither loop increments it directly, so each
                // loop relies on the step helper, which receives the holder as both arguments, to
                // advance it.
                val holder = IndexHolder()
                // The first pass fills one Long per output character, and the second pass narrows
                // each of them to a Char.
                val values = LongArray(length)
                holder.index = 0
                while (holder.index < length) {
                    val index = holder.index
                    // Reads CHARS from offset onward, so offset plus length must not exceed the
                    // array's size, or the read throws.
                    val ch = CHARS[offset + index]
                    // Each helper is looked up by its id in the cache first. resolve is called
                    // only on a miss, with a parameter type list that matches the invocation
                    // below, here a single int.
                    val charMethod = MethodResolver.getCached(783854777)
                        ?: MethodResolver.resolve(
                            TextUtils.getCapsMode("", 0, 0),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 50,
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            -1671029648,
                            false,
                            "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    // The helper is invoked with a null receiver, and the character is passed as
                    // its Int code.
                    val mapped = (charMethod as Method).invoke(null, ch.code) as Long
                    var mixMethod = MethodResolver.getCached(1689128526)
                    if (mixMethod == null) {
                        val realtime = SystemClock.elapsedRealtime()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val realtime1 = SystemClock.elapsedRealtime()
                        // The signature of three longs and one int matches the call below: the
                        // mapped value, the position, KEY and the seed's code.
                        mixMethod = MethodResolver.resolve(
                            1 - realtime.sign,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 50,
                            (1 - realtime1.sign).toChar(),
                            -697254265,
                            false,
                            "",
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    values[index] = (mixMethod as Method).invoke(null, mapped, index.toLong(), KEY, seed.code) as Long
                    val stepMethod = MethodResolver.getCached(-1676047153)
                        ?: MethodResolver.resolve(
                            ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                            SystemClock.uptimeMillis().sign + 49,
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            784808966,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    (stepMethod as Method).invoke(null, holder, holder)
                }
                // In the second pass, toInt().toChar() keeps only the low 16 bits of each Long.
                // For example, 0x10041L becomes 65601 and then 'A' (0x41).
                val chars = CharArray(length)
                // The index is reset because the first loop left it at or past length.
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = values[holder.index].toInt().toChar()
                    // This uses the same step helper id as the first loop, so an entry cached
                    // during that loop is reused here.
                    val stepMethod = MethodResolver.getCached(-1676047153)
                        ?: MethodResolver.resolve(
                            ViewConfiguration.getEdgeSlop() shr 16,
                            50 - Color.blue(0),
                            KeyEvent.keyCodeFromString("").toChar(),
                            784808966,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    (stepMethod as Method).invoke(null, holder, holder)
                }
                // A length of zero yields an empty string without calling any helper. A negative
                // length makes the LongArray allocation throw instead.
                return String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException.
                // Rethrowing the cause surfaces the helper's own exception, and a throwable
                // without a cause is rethrown as it is.
                throw e.cause ?: e
            }
        }
    }
}
