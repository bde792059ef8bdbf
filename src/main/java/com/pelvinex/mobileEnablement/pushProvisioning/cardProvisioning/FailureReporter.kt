/*
 * Reports a card provisioning failure: the error type is logged, turned into a VPError by
 * ErrorMapper, sent to EventReporter with two tag strings rebuilt at run time by decode, and then
 * passed to CardProvisionFailureAction. decode builds each character through methods fetched from
 * MethodCache and called by reflection, then may rotate and reverse the array. The failure action
 * starts only after reportTagged returns, so the report always comes first.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.decoding.DecodeState
import com.pelvinex.mobileEnablement.pushProvisioning.MethodCache
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import com.pelvinex.mobileFoundation.dataProvider.statusCode

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FailureReporter(
    private val errorType: VPErrorType,
    private val networkError: NetworkError?,
    private val owner: ProvisioningController
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        Logger.log("${errorType.code}  ${errorType.description}")

        val error = ErrorMapper.buildError(errorType, networkError)

        // Both tag strings go through intern, so equal decoded values share one String instance.
        val reportName = decode(
            21 - Color.blue(0), true, 20 - TextUtils.indexOf("", "", 0),
            "", 235 - View.MeasureSpec.getSize(0)
        ).intern()
        val reportDetail = decode(
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 24, true, KeyEvent.getDeadChar(0, 0) + 23,
            "", 225 - ((Process.getThreadPriority(0) + 20) shr 6)
        ).intern()

        // The status code is passed as text, so a null networkError or null status code arrives as
        // the string "null".
        EventReporter.instance.reportTagged(
            reportName, reportDetail,
            error.type.description, networkError?.statusCode.toString(), error.type.code
        )

        // Only the failure action runs on Dispatchers.Main; logging, mapping and reporting stay on
        // the caller's dispatcher.
        withContext(Dispatchers.Main) {
            CardProvisionFailureAction(owner, error).runSuspend()
        }
    }

    private companion object {
        /**
         * Passed as the second int argument to every per-character transform call.
         */
        private const val CHAR_KEY = 1501386573

        // Rebuilds an obfuscated string: each char is shifted by the offset and passed through a
        // reflectively resolved transform, then the result is optionally rotated and reversed.
        private fun decode(length: Int, reverse: Boolean, rotation: Int, source: String, offset: Int): String {
            val input = source.toCharArray()
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            // Nothing in this loop changes state.index except the reflective step call, which
            // receives state, so the loop depends on that call to advance it.
            while (state.index < length) {
                state.current = input[state.index]
                // Each char first gets offset added to its code; the transform result then
                // overwrites that slot.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val shifted = result[position]
                try {
                    // The transform is looked up by id, and MethodCache.load with two int
                    // parameter types is used only when find returns null.
                    val transform = MethodCache.find(-665905968) ?: run {
                        val velocityBits = ViewConfiguration.getMaximumFlingVelocity() shr 16
                        val size = View.MeasureSpec.getSize(0) + 50
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        MethodCache.load(
                            velocityBits, size,
                            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
                            1787929625, false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    result[position] = (transform as Method).invoke(null, shifted.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures from the invoked method, so the cause is rethrown
                    // when present, otherwise the throwable itself.
                    throw e.cause ?: e
                }
                try {
                    val step = MethodCache.find(-828753709) ?: MethodCache.load(
                        -1 - Process.getGidForName(""),
                        50 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        2084866074, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left rotation by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab" as copy[2..4] moves to the front and copy[0..1] to the end; zero or negative
            // values skip this step.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // rotation must not exceed length, or arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal runs after rotation, so the "cdeab" from the example above ends as "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        // Same step id as in the first loop; this loop again relies on it to
                        // advance state.index.
                        val step = MethodCache.find(-828753709) ?: run {
                            val offsetBefore = TextUtils.getOffsetBefore("", 0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            MethodCache.load(
                                offsetBefore,
                                51 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                (Process.myTid() shr 22).toChar(),
                                2084866074, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (step as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }
    }
}
