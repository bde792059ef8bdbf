/*
 * Handles uncaught coroutine failures by routing them to whoever is waiting. A pending failure
 * listener comes first, then the provisioning listener with its interface; in both cases the crash
 * is also reported. With no listener, or a listener but no interface, it throws instead, with a
 * message built by decode.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.g

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningListener
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState2
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * All three targets are optional, and which of them are set decides the branch taken in
 * handleException.
 */
internal class ProvisioningExceptionHandler(
    private val pending: FailureListener? = null,
    private val listener: VisaPushProvisioningListener? = null,
    private val provisioningInterface: VisaPushProvisioningInterface? = null
) : CoroutineExceptionHandler {

    /**
     * Uses the standard CoroutineExceptionHandler key, so coroutines find this handler and it
     * replaces any other handler when contexts are combined.
     */
    override val key: CoroutineContext.Key<*>
        get() = CoroutineExceptionHandler

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is a normal way for a coroutine to end, so it is neither logged nor
        // reported.
        if (exception is CancellationException) return

        Logger.log(exception.stackTraceToString())
        // The pending listener wins even when a listener is also set. If onFailure throws, the
        // crash report below is skipped.
        if (pending != null) {
            pending.onFailure(exception)
            EventReporter.instance.reportCrash(exception.toString(), exception.stackTraceToString())
        } else if (listener == null) {
            // Both values are computed from platform calls at throw time and fed to decode to
            // build this exception's message.
            val keyMask = (19088 - View.MeasureSpec.getSize(0)).toChar()
            val tableShift = View.combineMeasuredStates(0, 0)
            throw IllegalArgumentException(decode(keyMask, "\u0000\u0000\u0000\u0000", tableShift, "", "").intern())
        } else {
            // A listener without an interface cannot be called, because cardProvisioningFailure
            // needs the interface as its first argument.
            if(provisioningInterface==null){
                val keyMask = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                val tableShift = Color.rgb(0, 0, 0) + 872705423
                throw IllegalStateException(decode(keyMask, "\u0000\u0000\u0000\u0000", tableShift, "", "").intern())
            }else {
                // The throwable is mapped to the listener's error type before being delivered;
                // only then is the crash reported.
                listener.cardProvisioningFailure(provisioningInterface, ErrorMapper.toVPError(exception))
                EventReporter.instance.reportCrash(exception.toString(), exception.stackTraceToString())
            }

        }
    }

    companion object {
        /**
         * The three constants are used only in the final xor that produces each output character.
         */
        private const val INT_KEY = 540475308
        private const val LONG_KEY = 4375551869539778476L
        private const val CHAR_KEY = '\u06b0'

        // Decodes an obfuscated message; the mixing steps are looked up by reflection
        private fun decode(keyMask: Char, table: String, tableShift: Int, data: String, key: String): String {
            // Works on copies of key and table, so the strings passed in stay unchanged while both
            // arrays are altered during the loop.
            val keyChars = key.toCharArray()
            val tableChars = table.toCharArray()
            keyChars[0] = (keyChars[0].code xor keyMask.code).toChar()
            tableChars[2] = tableChars[2] + tableShift
            val dataChars = data.toCharArray()
            val result = CharArray(dataChars.size)
            // Holds the loop index and the current value that the looked-up methods read and
            // update; it is passed to them in every round.
            val state = DecodeState2()
            state.index = 0
            // One output character is made per data character, so the result has the length of
            // data.
            while (state.index < dataChars.size) {
                val first = try {
                    // Looks the method up in MethodResolver's cache by number and resolves it with
                    // the given arguments only on a miss; it is then called statically with the
                    // state and returns a table index.
                    var method = MethodResolver.findCached(893872615)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodResolver.resolve(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1,
                            16777266 + Color.rgb(0, 0, 0),
                            View.resolveSize(0, 0).toChar(),
                            -2019960530,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps errors thrown by the called method; the underlying cause is
                    // rethrown, or the error itself when there is none.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodResolver.findCached(1316574441)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodResolver.resolve(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1,
                            50 - TextUtils.indexOf("", ""),
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            -56105952,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Key positions cycle through the first four characters; for example, index 5
                // reads keyChars[1].
                val keyValue = keyChars[state.index % 4].code * 32718
                val tableValue = tableChars[first]
                try {
                    var method = MethodResolver.findCached(-278527546)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            TextUtils.getTrimmedLength(""),
                            50 - ((Process.getThreadPriority(0) + 20) shr 6),
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            1572385039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, keyValue, tableValue.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second index picks both the key character mixed here and the slots written
                // back after mixing.
                val mixValue = keyChars[second].code * 32718
                val mixTableValue = tableChars[first]
                val mixed = try {
                    var method = MethodResolver.findCached(2139156184)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            -1 - Process.getGidForName(""),
                            50 - (ViewConfiguration.getTouchSlop() shr 8),
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            -849453551,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixValue, mixTableValue.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into the table and key means later rounds see the values changed in
                // this one.
                tableChars[second] = mixed
                // Must come before the next line, which reads this slot.
                keyChars[second] = state.current
                // Each output character is the data character xored with the state's current value
                // and a fixed constant folded from the three keys through Long, Int and Char.
                result[state.index] = ((keyChars[second].code xor dataChars[state.index].code).toLong() xor
                        (LONG_KEY xor 0x3cb9153e2036ffacL) xor
                        (INT_KEY.toLong() xor 0x3cb9153e2036ffacL).toInt().toLong() xor
                        (CHAR_KEY.code.toLong() xor 0x3cb9153e2036ffacL).toInt().toChar().code.toLong()).toInt().toChar()
                // Advancing here, after the write, is what moves the loop and the key cycle on.
                state.index++
            }
            return String(result)
        }
    }
}
