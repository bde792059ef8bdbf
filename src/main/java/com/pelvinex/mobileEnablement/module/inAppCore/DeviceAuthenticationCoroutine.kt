/*
 * Reports the stored device identity to the orchestrator as already registered. invokeOnScope logs
 * a message built by decode; then, if InAppSessionManager holds an orchestrator, it fetches the
 * device info through InAppSessionManager.dispatch and passes on the session id, device id,
 * manufacturer and model, with renewal off. decode rebuilds a string one character at a time and
 * takes each mixing step from a method that ReflectionCache supplies; methodName builds the names
 * used when such a method has to be resolved. The companion's counters are shared mutable state
 * that each entry point advances mod 128 and tests for parity.
 */
package com.pelvinex.mobileEnablement.module.inAppCore

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.shield.strings.CharCipherState
import com.shield.strings.reflect.ReflectionCache
import com.pelvinex.mobileEnablement.dms.DmsOrchestrator
import com.pelvinex.mobileEnablement.module.inAppCore.device.DeviceInfo
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope

internal class DeviceAuthenticationCoroutine {

    companion object {
        /**
         * Each of keyLong, keyInt and keyChar is XORed with this mask before it is folded into a
         * decoded character.
         */
        private const val KEY_MASK = 0x7145f96e75cbe542L

        private const val LATEINIT_MESSAGE = "lateinit property  has not been initialized"

        /**
         * Supplies the increments that methodName adds after the first byte; decode reads only its
         * size, which it passes to methodName as offset and, minus 4, as start.
         */
        private var nameBytes: ByteArray? = byteArrayOf()

        private var nameSeed: Int = 125

        private var cipherStep: Int = 0

        private var cipherBranch: Int = 1

        private var stepCounter: Int = 0

        private var branchCounter: Int = 1

        private var keyLong: Long = -3829054819837583575L

        private var keyInt: Int = 1976296770

        private var keyChar: Char = '\ue542'

        // Decodes an obfuscated string literal through reflectively resolved cipher steps.
        private fun decode(
            shift: Int,
            keySeed: String,
            keyXor: Char,
            cipherText: String,
            tableSeed: String
        ): String {
            // Since 128 is even, taking the remainder keeps parity. An odd cipherBranch gives an
            // even tableStep and then an odd textStep, so neither check throws and cipherBranch
            // stays odd. Starting from 1, the first call computes 26 and 33.
            val tableStep = cipherBranch + 25
            cipherStep = tableStep % 128
            if (tableStep % 2 != 0) {
                throw NullPointerException()
            }
            val tableChars = tableSeed.toCharArray()
            val textStep = cipherStep + 7
            cipherBranch = textStep % 128
            if (textStep % 2 == 0) {
                throw NullPointerException()
            }
            val textChars = cipherText.toCharArray()
            val keyChars = keySeed.toCharArray()
            val state = CharCipherState()
            val key = keyChars.copyOf()
            val table = tableChars.copyOf()
            // Both arrays are copies. key needs at least one char and table at least three, or one
            // of these two writes throws ArrayIndexOutOfBoundsException.
            key[0] = (key[0].code xor keyXor.code).toChar()
            table[2] = (table[2].code + shift).toChar()
            val decoded = CharArray(textChars.size)

            // state carries the cursor and the current key character between the reflected steps;
            // the loop itself moves the cursor at the end of each pass.
            state.index = 0
            while (state.index < textChars.size) {
                val tableIndex = try {
                    // Each step first asks ReflectionCache.lookup for the method cached under a
                    // fixed id, and calls resolve, with arguments computed from platform calls,
                    // only when the lookup returns null.
                    val method = ReflectionCache.lookup(909885260) ?: run {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        ReflectionCache.resolve(
                            21 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            1395 - KeyEvent.normalizeMetaState(0),
                            -1835229981,
                            false,
                            methodName(0, 5, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (t: Throwable) {
                    // Method.invoke wraps whatever the called method throws in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // exception.
                    throw t.cause ?: t
                }
                val keyIndex = try {
                    val method = ReflectionCache.lookup(-1504960606) ?: run {
                        val size = nameBytes!!.size.toByte()
                        ReflectionCache.resolve(
                            26 - View.combineMeasuredStates(0, 0),
                            (KeyEvent.getDeadChar(0, 0) + 61254).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 655,
                            48970765,
                            false,
                            methodName(0, size, (size - 4).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }

                val mixedKey = key[state.index % 4].code * 32718
                val tableChar = table[tableIndex]
                // This step is called only for its effect on state; its return value is dropped.
                try {
                    val method = ReflectionCache.lookup(1161058117) ?: ReflectionCache.resolve(
                        16 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (Color.rgb(0, 0, 0) + 16803294).toChar(),
                        49 - View.resolveSize(0, 0),
                        -510429974,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, state, mixedKey, tableChar.code)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }

                // The replacement is built from the key char at keyIndex and the table char at
                // tableIndex. It overwrites the table at keyIndex, and the key at keyIndex then
                // takes state.current.
                val mixedSlot = key[keyIndex].code * 32718
                val slotChar = table[tableIndex]
                val replacement = try {
                    val method = ReflectionCache.lookup(1459292988) ?: ReflectionCache.resolve(
                        20 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        View.MeasureSpec.getSize(0).toChar(),
                        KeyEvent.keyCodeFromString("") + 1074,
                        -228841325,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, mixedSlot, slotChar.code) as Char
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                table[keyIndex] = replacement
                key[keyIndex] = state.current
                val position = state.index
                val cipherChar = textChars[state.index]
                // The key char XOR the cipher char, further XORed with the three masked key
                // fields, is cut back to a char for this position.
                decoded[position] = ((key[keyIndex].code xor cipherChar.code).toLong() xor
                        (keyLong xor KEY_MASK) xor
                        (keyInt.toLong() xor KEY_MASK).toInt().toLong() xor
                        (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }

            return String(decoded)
        }

        // Builds the short member name used for the reflective cipher lookups.
        private fun methodName(seed: Short, offset: Byte, start: Int): String {
            // Produces seed * 3 + 1 bytes: the first is 104 - offset, and each later byte adds the
            // nameBytes entry at a cursor that starts at 4 - start * 4. Every caller passes seed
            // 0, so length is 1 and the loop returns before nameBytes is read.
            var position = 4 - start * 4
            val length = seed * 3 + 1
            val source = nameBytes
            var value = 104 - offset
            val out = ByteArray(length)
            var written: Int
            if (source == null) {
                value = length + position
                position++
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                out[written] = value.toByte()
                if (next == length) {
                    // Each byte is read unsigned with and 0xff and widened one to one into a char,
                    // giving Latin-1 rather than UTF-8.
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                value += source!![position]
                position++
                written = next
            }
        }
    }

    suspend fun invokeOnScope(scope: CoroutineScope) {
        // branchCounter starts at 1, so the first call computes 14, passes the check and sets
        // stepCounter to 14; the check throws only when entryStep is odd.
        val entryStep = branchCounter + 13
        stepCounter = entryStep % 128
        if (entryStep % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }

        Logger.log(
            decode(
                TextUtils.indexOf("", "", 0),
                "",
                (KeyEvent.keyCodeFromString("") + 38930).toChar(),
                "",
                ""
            ).intern()
        )

        val orchestrator: DmsOrchestrator? = InAppSessionManager.dmsOrchestrator
        if (orchestrator != null) {
            // dispatch is called four times with the same arguments. A result that is not a
            // DeviceInfo throws ClassCastException, a null result throws
            // UninitializedPropertyAccessException, and each field read afterwards is forced with
            // !!, all before the orchestrator is called.
            val firstInfo = InAppSessionManager.dispatch(
                Thread.currentThread().id.toInt(),
                Runtime.getRuntime().maxMemory().toInt(),
                arrayOfNulls<Any>(0),
                258413812,
                Thread.activeCount(),
                -258413812,
                android.os.Process.myPid()
            ) as DeviceInfo? ?: throw UninitializedPropertyAccessException(LATEINIT_MESSAGE)
            val deviceId = firstInfo.getSessionId()!!

            val secondInfo = InAppSessionManager.dispatch(
                Thread.currentThread().id.toInt(),
                Runtime.getRuntime().maxMemory().toInt(),
                arrayOfNulls<Any>(0),
                258413812,
                Thread.activeCount(),
                -258413812,
                android.os.Process.myPid()
            ) as DeviceInfo? ?: run {
                // With stepCounter at 14, branchCounter becomes 53 here, or 117 on the fourth
                // path. The next call then computes 66 or 130, both even, so it still proceeds.
                branchCounter = (stepCounter + 39) % 128
                throw UninitializedPropertyAccessException(LATEINIT_MESSAGE)
            }
            val clientAppId = secondInfo.getDeviceId()!!

            val thirdInfo = InAppSessionManager.dispatch(
                Thread.currentThread().id.toInt(),
                Runtime.getRuntime().maxMemory().toInt(),
                arrayOfNulls<Any>(0),
                258413812,
                Thread.activeCount(),
                -258413812,
                android.os.Process.myPid()
            ) as DeviceInfo? ?: throw UninitializedPropertyAccessException(LATEINIT_MESSAGE)
            val clientDeviceId = thirdInfo.getManufacturer()!!

            val fourthInfo = InAppSessionManager.dispatch(
                Thread.currentThread().id.toInt(),
                Runtime.getRuntime().maxMemory().toInt(),
                arrayOfNulls<Any>(0),
                258413812,
                Thread.activeCount(),
                -258413812,
                android.os.Process.myPid()
            ) as DeviceInfo? ?: run {
                branchCounter = (stepCounter + 103) % 128
                throw UninitializedPropertyAccessException(LATEINIT_MESSAGE)
            }
            val accountId = fourthInfo.getDeviceModel()!!

            // Arguments are positional: the session id, device id, manufacturer and model go in as
            // deviceId, clientAppId, clientDeviceId and accountId.
            orchestrator.deviceAlreadyRegistered(
                deviceId,
                clientAppId,
                clientDeviceId,
                accountId,
                authenticateDeviceWithoutRenewal = false
            )
        }
    }
}
