/*
 * Supplies one shared SessionManager whose createStorage picks the EnvironmentProbe for the app.
 * Instant apps get a plain DeviceIdentityCollector; other apps get a SecureSessionStorage over a
 * secure store opened under a name from decodeString. decodeString rebuilds that name from a char
 * string by adding an offset to each char and passing it through a reflectively resolved two-int
 * method. It advances a CursorState through another resolved method, then optionally rotates and
 * reverses the chars.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.session.tables

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.shield.core.CursorState
import com.shield.core.reflect.ReflectionRegistry
import com.pelvinex.mobileFoundation.storage.StorageInterface
import com.pelvinex.mobileFoundation.storage.StorageProvider
import java.lang.reflect.Method

class SessionManagerHolder {
    companion object {
        @JvmField
        val manager = SessionManager()
    }

    class SessionManager {
        companion object {
            private var nameBytes: ByteArray? = byteArrayOf()
            private var nameKey = 30
            private var decodeCounter = 0
            private var stringLength = 1
            private var methodLength = 0
            private var keysLength = 1
            private var updatedSet = -1547488868

            /**
             * paths is the output length, ex is added to every char code, dex is the rotation
             * amount, and seed selects reversal. A null params leaves encoded null, so any paths
             * above 0 fails on the first char.
             */
            private fun decodeString(dex: Int, ex: Int, paths: Int, params: String?, seed: Boolean): String {
                val counter = decodeCounter + 61
                stringLength = counter % 128
                // Decoding proceeds only when counter is odd. From the starting decodeCounter of
                // 0, counter is 61, stringLength becomes 61, and then 41 once params is non-null.
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
                val encoded: CharArray? = if (params != null) {
                    stringLength = (decodeCounter + 41) % 128
                    params.toCharArray()
                } else {
                    null
                }
                val state = CursorState()
                var decoded = CharArray(paths)
                state.index = 0
                while (state.index < paths) {
                    state.current = encoded!![state.index]
                    // Char arithmetic wraps at 65536. With ex at 257, a char code of 100 becomes
                    // 357.
                    decoded[state.index] = (ex + state.current.code).toChar()
                    val position = state.index
                    val shiftedChar = decoded[position]
                    // The shifted code and updatedSet go to the resolved two-int method, and its
                    // Char result replaces the shifted char.
                    val unmaskedChar = try {
                        val method = ReflectionRegistry.lookup(-1174660960)
                            ?: ReflectionRegistry.resolve(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 16,
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                KeyEvent.keyCodeFromString("") + 66,
                                492518159,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        (method as Method).invoke(null, shiftedChar.code, updatedSet) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = unmaskedChar
                    try {
                        val method = ReflectionRegistry.lookup(-1900052008) ?: run {
                            // For usual device values, the two shifts give 0 and
                            // elapsedRealtimeNanos is positive, so first is 19, second is 14897
                            // and third is 1317. The reversal loop computes these same three
                            // values with the same id, so both resolve one method.
                            val first = (ViewConfiguration.getScrollBarSize() shr 8) + 19
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val second = (14898 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar()
                            val third = 1317 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            ReflectionRegistry.resolve(
                                first,
                                second,
                                third,
                                706257527,
                                false,
                                buildName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Despite the note below, the code moves chars toward the front. With paths 5 and
                // shift 2, "abcde" becomes "cdeab". shift must not exceed paths, or arraycopy gets
                // a negative length.
                if (dex > 0) {
                    // Rotate the decoded characters right by the given amount
                    state.shift = dex
                    val rotated = CharArray(paths)
                    System.arraycopy(decoded, 0, rotated, 0, paths)
                    System.arraycopy(rotated, 0, decoded, paths - state.shift, state.shift)
                    System.arraycopy(rotated, state.shift, decoded, 0, paths - state.shift)
                }
                if (seed) {
                    // Builds the chars in reverse order, so "cdeab" becomes "baedc". Advancing
                    // state.index is again left to the resolved method.
                    val reversed = CharArray(paths)
                    state.index = 0
                    while (state.index < paths) {
                        reversed[state.index] = decoded[paths - state.index - 1]
                        try {
                            val method = ReflectionRegistry.lookup(-1900052008)
                                ?: ReflectionRegistry.resolve(
                                    Gravity.getAbsoluteGravity(0, 0) + 19,
                                    (View.resolveSizeAndState(0, 0, 0) + 14897).toChar(),
                                    1317 - (KeyEvent.getMaxKeyCode() shr 16),
                                    706257527,
                                    false,
                                    buildName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    decoded = reversed
                }
                return String(decoded)
            }

            /**
             * result holds first * 4 + 1 bytes, starting from 115 - third * 4, and each later byte
             * adds a source byte to the previous value. With first at 0, it returns after one byte
             * without reading source. A null source replaces the start with index + last.
             */
            private fun buildName(first: Byte, second: Byte, third: Byte): String {
                var index = 3 - second * 4
                var value = 115 - third * 4
                val last = first * 4
                val source = nameBytes
                val result = ByteArray(last + 1)
                var position = -1
                if (source == null) {
                    value = index + last
                    position = -1
                }
                while (true) {
                    position++
                    index++
                    result[position] = value.toByte()
                    if (position == last) {
                        // Each byte maps to the char with the same low eight bits
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value = source!![index] + value
                }
            }
        }

        /**
         * Instant apps get only the identity collector, with no secure store opened. Otherwise the
         * store name is decoded with dex 17, ex 257 and paths 20 for usual device values: fling
         * velocity and thread id shift to 0, and Color.blue(0) is 0. The resulting
         * SecureSessionStorage carries its own new DeviceIdentityCollector as delegate.
         */
        fun createStorage(context: Context): EnvironmentProbe {
            keysLength = (methodLength + 27) % 128
            if (InstantAppDetector.isInstantApp(context)) {
                val deviceIdentityCollector = DeviceIdentityCollector()
                methodLength = (keysLength + 81) % 128
                return deviceIdentityCollector
            } else {
                val key = SecureSessionStorage.seed
                val storageDescription: StorageInterface = StorageProvider.getSecureStorage(
                    context,
                    decodeString(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 17,
                        257 - Color.blue(0),
                        20 - (Process.myTid() shr 22),
                        "",
                        true
                    ).intern()
                )
                return SecureSessionStorage(storageDescription)
            }
        }
    }
}
