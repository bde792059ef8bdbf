/*
 * Schedules token refreshes by calling the given InAppCoreLifecycle's initialize after timed
 * delays, and also carries a character-table transform and a byte-table string builder. runTimer
 * may launch a child coroutine that fires after expiryTime milliseconds, then itself waits 440000
 * ms and calls initialize again, so both paths reach the refresher. decode maps table characters
 * through looked-up static methods, cuts a window, may chain each character with the previous
 * output, then rotates, reverses and shifts it. The companion's tables and counters are shared by
 * every instance.
 */
package com.pelvinex.mobileEnablement.module.inAppCore

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.shield.core.IndexHolder
import com.shield.core.registry.ReflectionRegistry
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * expiryTime is in milliseconds; zero or less skips only the child timer, not the fixed refresh.
 */
internal class TokenExpiryJob(private val expiryTime: Long, private val refresher: InAppCoreLifecycle) {
    // Rebuilds an obfuscated string from the char table and the given offsets; the result goes to objArr[0].
    private fun decode(z: Boolean, str: String?, iArr: IntArray, objArr: Array<Any?>) {
        // bytes stays null without str, which turns off the per-position mixing pass below; with
        // str, byte n picks the method used for output position n.
        var bytes: ByteArray? = null
        if (str != null) {
            val step = cursorB + 83
            cursorA = step % 128
            if (step % 2 != 0) {
                bytes = str.toByteArray(Charsets.ISO_8859_1)
                // Always throws ArithmeticException on this path.
                val trap = 69 / 0
            } else {
                bytes = str.toByteArray(Charsets.ISO_8859_1)
            }
        }
        val indexHolder = IndexHolder()
        // iArr holds start offset, window length, subtraction amount and rotation count, in that
        // order; fewer than four entries throws.
        val i = iArr[0]
        val i2 = iArr[1]
        val i3 = iArr[2]
        val i4 = iArr[3]
        var source = chars
        val converted = CharArray(source.size)
        for (index in source.indices) {
            val step = cursorA + 59
            cursorB = step % 128
            // Each table character goes as an Int to a static method looked up by id, resolved
            // only when find returns null.
            val value = try {
                var method = ReflectionRegistry.find(-1381260461)
                if (method == null) {
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    method = ReflectionRegistry.resolve(
                        15 - packed.sign,
                        (MotionEvent.axisFromString("") + 1).toChar(),
                        66 - TextUtils.indexOf("", "", 0, 0), 151814396, false, "",
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, source[index].code) as Char
            } catch (e: Throwable) {
                // Unwraps the Method.invoke wrapper so callers see the exception raised inside the
                // invoked method; every reflective call below does the same.
                throw e.cause ?: e
            }
            converted[index] = value
        }
        source = converted
        // A negative window length throws here, and a window running past the end of the mapped
        // table makes arraycopy throw IndexOutOfBoundsException.
        var result = CharArray(i2)
        System.arraycopy(source, i, result, 0, i2)
        if (bytes != null) {
            val mixed = CharArray(i2)
            indexHolder.index = 0
            var previous = '\u0000'
            while (indexHolder.index < i2) {
                // A byte equal to 1 selects one two-argument method and any other value the other;
                // both get the current character and the previous output.
                if (bytes[indexHolder.index].toInt() == 1) {
                    val position = indexHolder.index
                    val current = result[indexHolder.index]
                    val value = try {
                        var method = ReflectionRegistry.find(282845981)
                        if (method == null) {
                            val b1: Byte = -1
                            val b2 = (b1 + 1).toByte()
                            method = ReflectionRegistry.resolve(
                                18 - Process.getGidForName(""),
                                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 55770).toChar(),
                                TextUtils.getOffsetAfter("", 0) + 574, -1266892622, false,
                                decodeString(b1, b2.toShort(), (b2.toInt() or 0x13).toShort()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mixed[position] = value
                } else {
                    val position = indexHolder.index
                    val current = result[indexHolder.index]
                    val value = try {
                        var method = ReflectionRegistry.find(108247683)
                        if (method == null) {
                            val b1: Byte = -1
                            val b2 = (b1 + 1).toByte()
                            method = ReflectionRegistry.resolve(
                                25 - View.combineMeasuredStates(0, 0),
                                (1 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 733, -1563125460, false,
                                decodeString(b1, b2.toShort(), b2.toShort()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mixed[position] = value
                }
                // previous starts at the null character and then carries each mixed output, so
                // every position depends on the one computed before it.
                previous = mixed[indexHolder.index]
                // Advances indexHolder.index.
                try {
                    var method = ReflectionRegistry.find(-1013505346)
                    if (method == null) {
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = ReflectionRegistry.resolve(
                            18 - MotionEvent.axisFromString(""),
                            View.MeasureSpec.getSize(0).toChar(),
                            1299 - SystemClock.uptimeMillis().sign,
                            1731199249, false,
                            decodeString(b, b1.toShort(), (b1 + 1).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, indexHolder, indexHolder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = mixed
        }
        // Rotates left by i4: with length 5 and i4 2, i7 is 3, copy[0..1] lands at result[3..4]
        // and copy[2..4] at result[0..2], so abcde becomes cdeab and, if z is set, then baedc. An
        // i4 above the length makes i7 negative and arraycopy throw.
        if (i4 > 0) {
            cursorA = (cursorB + 99) % 128
            val copy = CharArray(i2)
            System.arraycopy(result, 0, copy, 0, i2)
            val i7 = i2 - i4
            System.arraycopy(copy, 0, result, i7, i4)
            System.arraycopy(copy, i4, result, 0, i7)
        }
        if (z) {
            val reversed = CharArray(i2)
            indexHolder.index = 0
            while (indexHolder.index < i2) {
                reversed[indexHolder.index] = result[(i2 - indexHolder.index) - 1]
                indexHolder.index += 1
            }
            cursorA = (cursorB + 61) % 128
            result = reversed
        }
        // Subtracts iArr[2], the same value as i3, from every character code; with 3, d becomes a.
        if (i3 > 0) {
            indexHolder.index = 0
            while (indexHolder.index < i2) {
                result[indexHolder.index] = result[indexHolder.index] - iArr[2]
                indexHolder.index += 1
            }
        }
        objArr[0] = String(result)
    }

    suspend fun runTimer(scope: CoroutineScope) {
        if (expiryTime > 0L) {
            val expiryTime2 = expiryTime
            val refresher2 = refresher
            // launch returns at once, so the child's delay runs alongside the 440000 ms wait below
            // and lives as long as scope, not this call.
            scope.launch {
                delay(expiryTime2)
                refresher2.initialize()
            }
        } else {
            Logger.log("startSessionTimer: expiryTime=$expiryTime — skipping expiry sub-job")
            counterG = (counterJ + 111) % 128
        }
        Logger.log("Starting refresh token expiry for 440000 milliseconds at ${System.currentTimeMillis()}")
        // delay is cancellable, so cancelling the calling coroutine here prevents the proactive
        // refresh.
        delay(440000L)
        Logger.log("Proactive Token Refresh at ${System.currentTimeMillis()}")
        // Runs even if the child already refreshed; with expiryTime 60000, initialize is called at
        // about 60 s and again at 440 s.
        refresher.initialize()
    }

    companion object {
        /**
         * Read only by decodeString, which dereferences it whenever more than one byte is built.
         */
        private var stringTable: ByteArray? = null
        private var initialKey: Int = 0
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        private var counterG: Int = 0
        private var counterJ: Int = 1
        private var chars: CharArray

        init {
            stringTable = byteArrayOf()
            initialKey = 95
            chars = CharArray(0)
        }

        // Builds a short string by subtracting successive stringTable entries from a running value.
        private fun decodeString(k: Byte, off: Short, len: Short): String {
            // Output length is 1 - off*3, so off must be zero or negative; off 0 yields one byte,
            // len*3 + 65, without reading stringTable, while off -1 yields four bytes, each the
            // previous minus stringTable at k + 5, k + 6 and k + 7.
            var position = k + 4
            var value = len * 3 + 65
            val arr = stringTable
            val span = off * 3
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var index = 0
            if (arr == null) {
                value = -position + value
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = arr!![position]
                index++
                value = -delta + value
            }
        }
    }
}
