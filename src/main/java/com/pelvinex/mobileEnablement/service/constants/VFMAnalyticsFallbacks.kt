/*
 * Builds fallback message strings for six groups (bundle info, content, API errors, step-up, app
 * metadata and authentication) and exposes them as interned @JvmField constants. Each group's
 * strings are built once, when its nested object is first touched. Every nested object's init
 * block follows the same order: _initDecodeTable fills encodedBytes, a key initializer sets the
 * xorKey fields, and then _decryptText runs once per constant and returns its result through a
 * one-slot out array. The per-character steps are not written inline. They are static methods
 * fetched from MethodCache by numeric id, resolved on a miss (often with a name built by
 * decodeName) and called through reflection. Each object's private flowState fields move as (value
 * + constant) % 128 during decoding, and their parity steers some branches.
 */
package com.pelvinex.mobileEnablement.service.constants

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.CharCipherState
import com.guard.runtime.CharShuffler
import com.guard.runtime.CursorState
import com.guard.runtime.DecodeCharState
import com.guard.runtime.reflect.MethodCache
import java.lang.reflect.Method

object VFMAnalyticsFallbacks {

    /**
     * Decodes its three constants in four stages: it adds a base to each char, passes that char
     * through a keyed method, and then optionally rotates and reverses the whole buffer.
     */
    object BundleInfo {
        /**
         * decodeName reads this as a run of byte deltas. Its element at index 2 feeds the name
         * arguments at each MethodCache.resolve call, so _initDecodeTable must set it before any
         * cache miss.
         */
        private var encodedBytes: ByteArray? = null
        private var cipherOffset: Int = 0
        /**
         * Passed as the second argument to the per-character method in _decryptText, so
         * _initXorKey must set it before init decodes anything.
         */
        private var xorKeyI1: Int = 0
        /**
         * flowStateA and flowStateB are always set as (other + constant) % 128, so they stay
         * within 0..127. init seeds A with 0 and B with 1 before the first decode.
         */
        private var flowStateA: Int = 0
        private var flowStateB: Int = 0
        /**
         * flowCounter and flowSeed are touched only in init, where flowCounter is derived from
         * flowSeed after all three constants are built.
         */
        private var flowCounter: Int = 0
        private var flowSeed: Int = 0

        @JvmField
        val DEFAULT_BUNDLE_LOAD_FAILED: String

        @JvmField
        val DEFAULT_SDK_VERSION_NOT_FOUND: String

        @JvmField
        val DEFAULT_BUNDLE_NAME_NOT_FOUND: String

        /**
         * Puts a string of exactly length chars into out[0]. Each char is base plus the matching
         * char of data, replaced by the keyed method's result. After the loop, the buffer is
         * rotated left by rotation places when rotation > 0, and reversed when reverse is true.
         * data must hold at least length chars. It may be null only when length is 0, because
         * chars!! is reached only inside the loop.
         */
        private fun _decryptText(
            rotation: Int,
            base: Int,
            length: Int,
            data: String?,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            val chars = data?.toCharArray()
            val state = CursorState()
            // Declared var because the reverse step swaps in a new array instead of reversing in
            // place.
            var result = CharArray(length)
            state.index = 0
            // The only exit is the return below, once state.index reaches length. The loop body
            // never increments state.index itself; it moves only through the reflective call with
            // id -1900052008 at the end of each pass, the only call here that is given state.
            while (true) {
                if (state.index >= length) {
                    // Rotates left: with length 5, rotation 2 and "abcde", the last 2 slots get
                    // "ab" and the first 3 get "cde", giving "cdeab". rotation must not exceed
                    // length, or the negative count makes System.arraycopy throw.
                    if (rotation > 0) {
                        // Updates the flow fields only; the output does not depend on this step.
                        val step = flowStateB + 113
                        flowStateA = step % 128
                        state.shift = rotation
                        // A separate copy is needed because both moves read from and write into
                        // the same buffer. Reading from result directly would overwrite chars
                        // before they are moved.
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                        System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                    }
                    if (reverse) {
                        val reversed = CharArray(length)
                        state.index = 0
                        val step = flowStateB + 41
                        flowStateA = step % 128
                        // state.index is reset to 0 and, as in the main loop, advanced only by the
                        // reflective call given state, so each pass fills one slot of reversed.
                        while (state.index < length) {
                            val innerStep = flowStateA + 113
                            flowStateB = innerStep % 128
                            if (innerStep % 2 == 0) {
                                reversed[state.index] = result[state.index * length / 0]
                                try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = state
                                    args[0] = state
                                    // On a cache miss, the resolve arguments are fixed constants
                                    // nudged by the signs of platform readings, e.g. count is 19,
                                    // 20 or 21. The name comes from decodeName fed by
                                    // encodedBytes[2]. On a hit, none of that runs.
                                    var method = MethodCache.lookup(-1900052008)
                                    if (method == null) {
                                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                        val count = 20 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                        val seed = (Color.argb(0, 0, 0, 0) + 14897).toChar()
                                        val elapsedRealtime = SystemClock.elapsedRealtime()
                                        val start = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1316
                                        val nameStart = (encodedBytes!![2] - 1).toByte()
                                        val nameSize = nameStart
                                        method = MethodCache.resolve(count, seed, start, 706257527, false,
                                            decodeName(nameStart, nameSize, nameSize.toInt()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    // Method.invoke wraps anything the target throws in
                                    // InvocationTargetException. Rethrowing the cause surfaces the
                                    // target's own exception. Exceptions with no cause are
                                    // rethrown unchanged.
                                    throw e.cause ?: e
                                }
                            } else {
                                // Mirrors the buffer: with length 5, "cdeab" becomes "baedc",
                                // because slot 0 takes slot 4, slot 1 takes slot 3, and so on.
                                reversed[state.index] = result[length - state.index - 1]
                                try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = state
                                    args[0] = state
                                    var method = MethodCache.lookup(-1900052008)
                                    if (method == null) {
                                        val count = ImageFormat.getBitsPerPixel(0) + 20
                                        val seed = (TextUtils.getOffsetBefore("", 0) + 14897).toChar()
                                        val start = 1317 - View.getDefaultSize(0, 0)
                                        val nameStart = (encodedBytes!![2] - 1).toByte()
                                        val nameSize = nameStart
                                        method = MethodCache.resolve(count, seed, start, 706257527, false,
                                            decodeName(nameStart, nameSize, nameSize.toInt()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                        }
                        val afterStep = flowStateB + 29
                        flowStateA = afterStep % 128
                        // From here, result refers to the reversed copy, and that copy is what
                        // out[0] receives.
                        result = reversed
                    }
                    // Callers read the string back from out[0]; the function returns nothing
                    // directly.
                    out[0] = String(result)
                    return
                }
                // Reads through chars!!, so a null data throws NullPointerException on the first
                // pass. state.index must also stay below data's length.
                state.current = chars!![state.index]
                // Adds base and keeps the low 16 bits: with base 3, 'a' (97) becomes 'd' (100),
                // and a sum above 65535 wraps around.
                result[state.index] = (base + state.current.code).toChar()
                val target = state.index
                val current = result[target]
                // Both values are boxed as Ints to match the Int, Int parameter types given to
                // resolve.
                val key = xorKeyI1
                // The resolved method must return a Char. Any other result fails the cast with
                // ClassCastException, which the catch rethrows unchanged because it has no cause.
                val charValue: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = current.code
                    var method = MethodCache.lookup(-1174660960)
                    if (method == null) {
                        // On a miss, the resolve arguments are constants offset by the signs of
                        // two volume reads and the CPU time, and no decodeName result is used for
                        // the name.
                        val minVolume = AudioTrack.getMinVolume()
                        val minVolumeAgain = AudioTrack.getMinVolume()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = MethodCache.resolve(
                            16 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (if (minVolumeAgain > 0.0f) 1 else if (minVolumeAgain == 0.0f) 0 else -1).toChar(),
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 65, 492518159, false,
                            "", arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Overwrites the slot written two lines above, so only the keyed result survives
                // in the buffer.
                result[target] = charValue
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // Given the same CursorState twice; this is the step that moves state.index
                    // toward length.
                    var method = MethodCache.lookup(-1900052008)
                    if (method == null) {
                        val count = (ViewConfiguration.getPressedStateDuration() shr 16) + 19
                        val seed = (14897 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                        val start = AndroidCharacter.getMirror('0').code + 1269
                        val nameStart = (encodedBytes!![2] - 1).toByte()
                        val nameSize = nameStart
                        method = MethodCache.resolve(count, seed, start, 706257527, false,
                            decodeName(nameStart, nameSize, nameSize.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Sets the key read on each pass of _decryptText; init calls this before the first decode.
         */
        private fun _initXorKey() {
            xorKeyI1 = -1547489008
        }

        // Builds the member name handed to MethodCache.resolve from encodedBytes.
        private fun decodeName(start: Byte, step: Byte, indexSeed: Int): String {
            // The output has 1 - 3*start bytes, so start must be 0 or negative, and reading begins
            // at encodedBytes index 4*indexSeed + 4. The first byte is 115 - 4*step, and each
            // later byte is the previous one minus the next source byte, cut to 8 bits by toByte.
            var index = indexSeed * 4 + 4
            val scaled = start * 3
            val source = encodedBytes
            var value = 115 - step * 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            // With no source, value and index are adjusted first. The loop can still finish only
            // for a one-byte result, because the second pass reaches source!!.
            if (source == null) {
                value += -index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // ISO_8859_1 maps each byte to one char, so the string has exactly 1 - 3*start
                    // chars, and negative bytes come out as chars 128..255.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -source!![index]
                index++
                position = next
            }
        }

        /**
         * Must run first in init, because every resolve path reads encodedBytes and decodeName
         * walks it.
         */
        private fun _initDecodeTable() {
            encodedBytes = byteArrayOf()
            cipherOffset = 75
        }

        /**
         * Order matters here. The table and key are set before any decoding, and the flow fields
         * get fixed seeds, so the (x + c) % 128 steps are the same on every run.
         */
        init {
            _initDecodeTable()
            flowStateA = 0
            flowStateB = 1
            flowCounter = 0
            flowSeed = 1
            _initXorKey()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // Comparing the thread time with -1 gives 9, 8 or 7 (less than, equal or greater). The
            // other arguments are likewise constants shifted by platform values, and the shr 16
            // terms become 0 for values below 65536.
            val loadRotation = 8 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
            val loadBase = 93 - KeyEvent.getDeadChar(0, 0)
            val loadLength = 26 - (ViewConfiguration.getEdgeSlop() shr 16)
            val loadOut = arrayOfNulls<Any>(1)
            _decryptText(loadRotation, loadBase, loadLength, "", true, loadOut)
            // Interning makes this constant share one String instance with any equal interned
            // string, so identity comparisons against them hold.
            DEFAULT_BUNDLE_LOAD_FAILED = (loadOut[0] as String).intern()
            val versionRotation = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 14
            val versionBase = 97 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val versionLength = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 28
            val versionOut = arrayOfNulls<Any>(1)
            _decryptText(versionRotation, versionBase, versionLength, "", true, versionOut)
            DEFAULT_SDK_VERSION_NOT_FOUND = (versionOut[0] as String).intern()
            val nameRotation = TextUtils.getTrimmedLength("") + 2
            val nameBase = (KeyEvent.getMaxKeyCode() shr 16) + 95
            val globalActionKeyTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout()
            val nameLength = (if (globalActionKeyTimeoutAgain < 0L) -1 else if (globalActionKeyTimeoutAgain == 0L) 0 else 1) + 28
            val nameOut = arrayOfNulls<Any>(1)
            // This third constant is rotated but not reversed, unlike the first two.
            _decryptText(nameRotation, nameBase, nameLength, "", false, nameOut)
            DEFAULT_BUNDLE_NAME_NOT_FOUND = (nameOut[0] as String).intern()
            // _decryptText never writes flowSeed, so step is 1 + 13 = 14 and flowCounter ends at
            // 14. The even step skips the block below.
            val step = flowSeed + 13
            flowCounter = step % 128
            if (step % 2 != 0) {
                val trap = 79 / 0
            }
        }
    }

    /**
     * Decodes its three constants by walking mutable copies of a key and a table. Two reflective
     * calls per char pick the indices, and key state is XOR-ed into each data char.
     */
    object Content {
        /**
         * Read by decodeName. Its element at index 2 also feeds a name argument when the
         * char-producing method is resolved.
         */
        private var encodedBytes: ByteArray? = null
        private var cipherOffset: Int = 0
        /**
         * xorKeyI1, xorKeyL1 and xorKeyC1 are all folded into every output char, so _initXorKeys
         * must set all three before the first decode.
         */
        private var xorKeyI1: Int = 0
        private var xorKeyL1: Long = 0
        private var xorKeyC1: Char = '\u0000'
        /**
         * Seeded in init. _decryptText moves A and B as (other + constant) % 128, and the parity
         * of keyStep picks the branch that copies the key.
         */
        private var flowStateA: Int = 0
        private var flowStateB: Int = 0
        private var flowCounter: Int = 0
        private var flowSeed: Int = 0

        @JvmField
        val DEFAULT_NO_CONTENT: String

        @JvmField
        val DEFAULT_WHITESPACE_ONLY: String

        @JvmField
        val DEFAULT_EMPTY_VALUE: String

        /**
         * Writes into out[0] a string as long as data. key and table are required and read with
         * !!. The key needs at least one char, and at least four once data has four or more; the
         * table needs at least three. On each pass, two methods give tableIndex and keyIndex from
         * state, a third updates state from a key char and a table char, and a fourth yields a new
         * table char. The updated key char is then XOR-ed with the data char.
         */
        private fun _decryptText(
            shift: Int,
            key: String?,
            keyMask: Char,
            data: String?,
            table: String?,
            out: Array<Any?>
        ) {
            val entryStep = flowStateA + 15
            flowStateB = entryStep % 128
            val tableSource = table?.toCharArray()
            val dataChars = data?.toCharArray()
            val keySource: CharArray?
            if (key != null) {
                val keyStep = flowStateB + 61
                flowStateA = keyStep % 128
                if (keyStep % 2 != 0) {
                    keySource = key.toCharArray()
                    val trap = 57 / 0
                } else {
                    keySource = key.toCharArray()
                }
            } else {
                keySource = null
            }
            val state = CharCipherState()
            // Working copies are taken so the caller's strings stay untouched while keyChars and
            // tableChars change on every pass.
            val keyLength = keySource!!.size
            val keyChars = CharArray(keyLength)
            val tableLength = tableSource!!.size
            val tableChars = CharArray(tableLength)
            System.arraycopy(keySource, 0, keyChars, 0, keyLength)
            System.arraycopy(tableSource, 0, tableChars, 0, tableLength)
            // keyMask is XOR-ed into the first key char only, e.g. 'A' (65) with mask 1 becomes
            // '@' (64).
            keyChars[0] = (keyChars[0].code xor keyMask.code).toChar()
            // shift is added to the third table char and cut to 16 bits by toChar, so only shift
            // mod 65536 matters: a shift of 65536 leaves the char as it was.
            tableChars[2] = (tableChars[2].code + shift).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            state.position = 0
            // The loop ends when state.position reaches data's length, and the increment at the
            // bottom runs once per pass.
            while (state.position < dataLength) {
                val loopStep = flowStateB + 5
                flowStateA = loopStep % 128
                val tableIndex: Int
                val keyIndex: Int
                try {
                    val args = arrayOf<Any?>(state)
                    // Both indices come from methods that see only state. They index tableChars
                    // and keyChars directly, so each must be within those arrays' lengths or the
                    // access throws.
                    var method = MethodCache.lookup(909885260)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val count = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 19
                        val seed = Color.red(0).toChar()
                        val start = Color.red(0) + 1395
                        val nameStart: Byte = 0
                        val nameSize: Byte = nameStart
                        method = MethodCache.resolve(count, seed, start, -1835229981, false,
                            decodeName(nameStart.toInt(), nameSize, nameSize.toShort()),
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    tableIndex = (method as Method).invoke(null, *args) as Int
                    val nextArgs = arrayOf<Any?>(state)
                    var nextMethod = MethodCache.lookup(-1504960606)
                    if (nextMethod == null) {
                        val count = 74 - AndroidCharacter.getMirror('0').code
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val seed = ((if (globalActionKeyTimeout < 0L) -1
                        else if (globalActionKeyTimeout == 0L) 0 else 1) + 61253).toChar()
                        val start = 655 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val nameStart: Byte = 0
                        val nameSize: Byte = nameStart
                        nextMethod = MethodCache.resolve(count, seed, start, 48970765, false,
                            decodeName(nameStart.toInt(), nameSize, (nameSize + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    keyIndex = (nextMethod as Method).invoke(null, *nextArgs) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The char code times 32718 as a plain Int, e.g. 'a' (97) gives 3173646. It goes,
                // with the table char at tableIndex, to the state-updating call.
                val mixedKey = keyChars[state.position % 4].code * 32718
                val tableChar = tableChars[tableIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = mixedKey
                    args[0] = state
                    var method = MethodCache.lookup(1161058117)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodCache.resolve((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 16,
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 26078).toChar(),
                            49 - View.resolveSizeAndState(0, 0, 0), -510429974, false, "",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The same product, taken for the key char at keyIndex. The fourth method turns it
                // and the table char into the char stored at tableChars[keyIndex].
                val mixedValue = keyChars[keyIndex].code * 32718
                val swapChar = tableChars[tableIndex]
                val charValue: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = swapChar.code
                    args[0] = mixedValue
                    var method = MethodCache.lookup(1459292988)
                    if (method == null) {
                        val count = (android.os.Process.myTid() shr 22) + 20
                        val seed = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        val start = ExpandableListView.getPackedPositionChild(0L) + 1075
                        val nameStart: Byte = 0
                        method = MethodCache.resolve(count, seed, start, -228841325, false,
                            decodeName(nameStart.toInt(), nameStart, (-encodedBytes!![2]).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table char and the key char at keyIndex are replaced before the output is
                // formed, so the XOR below uses the key char after this update.
                tableChars[keyIndex] = charValue
                // state.value is read after the state-updating call, the only call here that
                // receives state together with a key char and a table char.
                keyChars[keyIndex] = state.value
                val position = state.position
                val dataChar = dataChars[state.position]
                // Only the low 16 bits survive the final toInt().toChar(), so each term counts
                // only through its low 16 bits. The Int and Char key terms are XOR-ed with the
                // same long constant and cut to 32 bits first.
                result[position] = ((keyChars[keyIndex].code xor dataChar.code).toLong() xor
                        (xorKeyL1 xor 0x7145f96e75cbe542L) xor
                        (xorKeyI1.toLong() xor 0x7145f96e75cbe542L).toInt().toLong() xor
                        (xorKeyC1.code.toLong() xor 0x7145f96e75cbe542L).toInt().toChar().code.toLong()).toInt().toChar()
                // One data char is consumed per pass, so the result length always equals the data
                // length.
                state.position++
            }
            out[0] = String(result)
        }

        /**
         * Sets the three keys folded into every output char; init must call this before decoding.
         */
        private fun _initXorKeys() {
            xorKeyL1 = 6957923420686923520L
            xorKeyI1 = 1976296770
            xorKeyC1 = '\ue542'
        }

        // Builds the member name handed to MethodCache.resolve from encodedBytes.
        private fun decodeName(indexSeed: Int, sizeSeed: Byte, valueSeed: Short): String {
            // The name has 1 - 3*sizeSeed bytes. It starts at valueSeed + 99, and each later byte
            // adds the next source byte, read from index 4 - 2*indexSeed on. Every caller here
            // passes sizeSeed 0, so the name is a single byte and the loop returns before reading
            // source.
            var index = 4 - indexSeed * 2
            val source = encodedBytes
            var value = valueSeed + 99
            val size = 1 - sizeSeed * 3
            val result = ByteArray(size)
            var position: Int
            // Without a source, value becomes size plus the starting index, and only a one-byte
            // name can be completed.
            if (source == null) {
                val previous = index
                index++
                value = size + previous
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = source!![index]
                index++
                value += delta
                position = next
            }
        }

        /**
         * Sets the byte table read by decodeName and at encodedBytes[2]; init calls this first.
         */
        private fun _initDecodeTable() {
            encodedBytes = byteArrayOf()
            cipherOffset = 135
        }

        /**
         * Each constant gets its own shift and mask. Large shifts such as -1899920706 act only mod
         * 65536, since they are added to a 16-bit table char.
         */
        init {
            _initDecodeTable()
            flowStateA = 0
            flowStateB = 1
            flowCounter = 0
            flowSeed = 1
            _initXorKeys()
            val minVolume = AudioTrack.getMinVolume()
            val noContentShift = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 1899920706
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val noContentMask = ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 36792).toChar()
            val noContentOut = arrayOfNulls<Any>(1)
            _decryptText(noContentShift, "", noContentMask, "", "", noContentOut)
            DEFAULT_NO_CONTENT = (noContentOut[0] as String).intern()
            val whitespaceShift = (android.os.Process.myTid() shr 22) + 1467524193
            val whitespaceMask = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 64934).toChar()
            val whitespaceOut = arrayOfNulls<Any>(1)
            _decryptText(whitespaceShift, "", whitespaceMask, "", "", whitespaceOut)
            DEFAULT_WHITESPACE_ONLY = (whitespaceOut[0] as String).intern()
            val emptyShift = KeyEvent.normalizeMetaState(0) + 1770155508
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // The sign of elapsedCpuTime gives a mask of 2, 1 or 0 for negative, zero or positive
            // values.
            val emptyMask = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
            val emptyOut = arrayOfNulls<Any>(1)
            _decryptText(emptyShift, "", emptyMask, "", "", emptyOut)
            DEFAULT_EMPTY_VALUE = (emptyOut[0] as String).intern()
            // _decryptText never writes flowCounter, so it is still 0 and flowSeed ends at 21.
            val step = flowCounter + 21
            flowSeed = step % 128
        }
    }

    /**
     * Decodes six error-message constants with the same key-and-table routine as Content, but with
     * its own key values, flow constants and decodeName.
     */
    object APIError {
        /**
         * Read by decodeName. Its element at index 3 and its size also feed the name arguments on
         * cache misses.
         */
        private var encodedBytes: ByteArray? = null
        private var cipherOffset: Int = 0
        /**
         * xorKeyL1, xorKeyC1 and xorKeyI1 are folded into every output char, as in Content.
         */
        private var xorKeyL1: Long = 0
        private var xorKeyC1: Char = '\u0000'
        private var xorKeyI1: Int = 0
        private var flowStateA: Int = 0
        private var flowStateB: Int = 0
        private var flowCounter: Int = 0
        private var flowSeed: Int = 0

        @JvmField
        val DEFAULT_HTTP_STATUS_CODE_UNAVAILABLE: String

        @JvmField
        val DEFAULT_PROVISIONING_ERROR_MESSAGE_UNAVAILABLE: String

        @JvmField
        val DEFAULT_SDK_INTERNAL_ERROR_PREFIX: String

        @JvmField
        val DEFAULT_SDK_VALIDATION_ERROR: String

        @JvmField
        val DEFAULT_CONNECTION_FAILED_NO_RESPONSE: String

        @JvmField
        val DEFAULT_NETWORK_TIMEOUT_NO_HTTP_CODE: String

        /**
         * Works like Content's version: the same input rules, the same index and state calls, and
         * the same XOR with the three key fields. Only the flow constants, the parity that picks
         * the key-copy branch, and the way resolve arguments and names are built differ.
         */
        private fun _decryptText(
            shift: Int,
            key: String?,
            keyMask: Char,
            data: String?,
            table: String?,
            out: Array<Any?>
        ) {
            val entryStep = flowStateB + 15
            flowStateA = entryStep % 128
            val tableSource = table?.toCharArray()
            val dataChars = data?.toCharArray()
            val keySource: CharArray?
            if (key != null) {
                // keyStep uses the flowStateA just derived from flowStateB, so the sequence
                // differs from Content, which starts from flowStateA.
                val keyStep = flowStateA + 85
                flowStateB = keyStep % 128
                if (keyStep % 2 == 0) {
                    keySource = key.toCharArray()
                    val trap = 69 / 0
                } else {
                    keySource = key.toCharArray()
                }
            } else {
                keySource = null
            }
            val state = CharCipherState()
            val keyLength = keySource!!.size
            val keyChars = CharArray(keyLength)
            val tableLength = tableSource!!.size
            val tableChars = CharArray(tableLength)
            System.arraycopy(keySource, 0, keyChars, 0, keyLength)
            System.arraycopy(tableSource, 0, tableChars, 0, tableLength)
            keyChars[0] = (keyChars[0].code xor keyMask.code).toChar()
            tableChars[2] = (tableChars[2].code + shift).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            state.position = 0
            while (state.position < dataLength) {
                val tableIndex: Int
                val keyIndex: Int
                try {
                    val args = arrayOf<Any?>(state)
                    var method = MethodCache.lookup(909885260)
                    if (method == null) {
                        val count = (ViewConfiguration.getFadingEdgeLength() shr 16) + 20
                        val seed = (android.os.Process.myPid() shr 22).toChar()
                        val start = 1395 - TextUtils.getTrimmedLength("")
                        // Name arguments come from encodedBytes[3] here and from the table's size
                        // for the next lookup, so those must be available whenever a cache miss
                        // happens.
                        val nameStart = encodedBytes!![3]
                        val nameSize = (nameStart - 5).toByte()
                        method = MethodCache.resolve(count, seed, start, -1835229981, false,
                            decodeName(nameStart, nameSize.toShort(), nameSize.toInt()),
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    tableIndex = (method as Method).invoke(null, *args) as Int
                    val nextArgs = arrayOf<Any?>(state)
                    var nextMethod = MethodCache.lookup(-1504960606)
                    if (nextMethod == null) {
                        val count = 26 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val seed = (61254 - View.combineMeasuredStates(0, 0)).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val start = 654 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                        val nameStart = encodedBytes!!.size.toByte()
                        val nameSize = (nameStart - 4).toByte()
                        nextMethod = MethodCache.resolve(count, seed, start, 48970765, false,
                            decodeName(nameStart, nameSize.toShort(), nameSize.toInt()),
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    keyIndex = (nextMethod as Method).invoke(null, *nextArgs) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The char code times 32718, passed with the table char at tableIndex to the
                // state-updating call.
                val mixedKey = keyChars[state.position % 4].code * 32718
                val tableChar = tableChars[tableIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = mixedKey
                    args[0] = state
                    var method = MethodCache.lookup(1161058117)
                    if (method == null) {
                        val count = 17 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MethodCache.resolve(count,
                            ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 26078).toChar(),
                            49 - (ViewConfiguration.getEdgeSlop() shr 16), -510429974, false, "",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedValue = keyChars[keyIndex].code * 32718
                val swapChar = tableChars[tableIndex]
                val charValue: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = swapChar.code
                    args[0] = mixedValue
                    var method = MethodCache.lookup(1459292988)
                    if (method == null) {
                        val count = 19 - TextUtils.indexOf("", '0')
                        val seed = View.MeasureSpec.getSize(0).toChar()
                        val start = Color.green(0) + 1074
                        val nameStart: Byte = 0
                        val nameSize: Byte = nameStart
                        method = MethodCache.resolve(count, seed, start, -228841325, false,
                            decodeName(nameStart, nameSize.toShort(), nameSize.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableChars[keyIndex] = charValue
                keyChars[keyIndex] = state.value
                val position = state.position
                val dataChar = dataChars[state.position]
                // As in Content, only the low 16 bits of each term reach the output char, and
                // keyChars[keyIndex] is used after its update.
                result[position] = ((keyChars[keyIndex].code xor dataChar.code).toLong() xor
                        (xorKeyL1 xor 0x7145f96e75cbe542L) xor
                        (xorKeyI1.toLong() xor 0x7145f96e75cbe542L).toInt().toLong() xor
                        (xorKeyC1.code.toLong() xor 0x7145f96e75cbe542L).toInt().toChar().code.toLong()).toInt().toChar()
                state.position++
            }
            out[0] = String(result)
        }

        private fun _initXorKeys() {
            xorKeyL1 = 8162204152496907586L
            xorKeyI1 = 1976296770
            xorKeyC1 = '\u7a3e'
        }

        // Builds the member name handed to MethodCache.resolve from encodedBytes.
        private fun decodeName(base: Byte, lengthSeed: Short, indexSeed: Int): String {
            // The name has 1 - 2*lengthSeed bytes. With a source, the first byte is 104 - base and
            // each later byte subtracts the next source byte, starting at index 4 - 4*indexSeed.
            // For lengthSeed -1, the bytes are v, v - s[i] and v - s[i] - s[i+1].
            var value = 104 - base
            var index = 4 - indexSeed * 4
            val source = encodedBytes
            val size = 1 - lengthSeed * 2
            val result = ByteArray(size)
            var delta: Int
            var written: Int
            // Without a source, the first byte is value minus size instead of value, and only a
            // one-byte name can finish.
            if (source == null) {
                delta = size
                written = 0
            } else {
                written = 1
                result[0] = value.toByte()
                // With size 1, the name is just 104 - base and no source byte is read.
                if (written == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                delta = source[index].toInt()
            }
            while (true) {
                value += -delta
                index++
                val slot = written
                written = slot + 1
                result[slot] = value.toByte()
                if (written == size) {
                    break
                }
                delta = source!![index].toInt()
            }
            return String(result, Charsets.ISO_8859_1)
        }

        private fun _initDecodeTable() {
            encodedBytes = byteArrayOf()
            cipherOffset = 110
        }

        init {
            _initDecodeTable()
            flowStateA = 0
            flowStateB = 1
            flowCounter = 0
            flowSeed = 1
            _initXorKeys()
            val httpShift = TextUtils.getOffsetAfter("", 0)
            val httpMask = (-1 - MotionEvent.axisFromString("")).toChar()
            val httpOut = arrayOfNulls<Any>(1)
            _decryptText(httpShift, "", httpMask, "", "", httpOut)
            DEFAULT_HTTP_STATUS_CODE_UNAVAILABLE = (httpOut[0] as String).intern()
            val provisioningShift = ViewConfiguration.getScrollBarFadeDuration() shr 16
            val provisioningMask = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
            val provisioningOut = arrayOfNulls<Any>(1)
            _decryptText(provisioningShift, "", provisioningMask, "", "", provisioningOut)
            DEFAULT_PROVISIONING_ERROR_MESSAGE_UNAVAILABLE = (provisioningOut[0] as String).intern()
            // Color.argb(0, 0, 0, 0) is 0, so internalShift is the negative constant itself, which
            // like every shift counts only mod 65536.
            val internalShift = Color.argb(0, 0, 0, 0) - 286015771
            val internalMask = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 29789).toChar()
            val internalOut = arrayOfNulls<Any>(1)
            _decryptText(internalShift, "", internalMask, "", "", internalOut)
            DEFAULT_SDK_INTERNAL_ERROR_PREFIX = (internalOut[0] as String).intern()
            val validationShift = View.MeasureSpec.makeMeasureSpec(0, 0)
            val validationMask = (ExpandableListView.getPackedPositionType(0L) + 61196).toChar()
            val validationOut = arrayOfNulls<Any>(1)
            _decryptText(validationShift, "", validationMask, "", "", validationOut)
            DEFAULT_SDK_VALIDATION_ERROR = (validationOut[0] as String).intern()
            val length = PointF.length(0.0f, 0.0f)
            val connectionShift = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) - 1669370531
            val connectionMask = ExpandableListView.getPackedPositionType(0L).toChar()
            val connectionOut = arrayOfNulls<Any>(1)
            _decryptText(connectionShift, "", connectionMask, "", "", connectionOut)
            DEFAULT_CONNECTION_FAILED_NO_RESPONSE = (connectionOut[0] as String).intern()
            val timeoutShift = ViewConfiguration.getLongPressTimeout() shr 16
            val timeoutMask = TextUtils.getOffsetBefore("", 0).toChar()
            val timeoutOut = arrayOfNulls<Any>(1)
            _decryptText(timeoutShift, "", timeoutMask, "", "", timeoutOut)
            DEFAULT_NETWORK_TIMEOUT_NO_HTTP_CODE = (timeoutOut[0] as String).intern()
            // flowSeed stays 1, so step is 92 and flowCounter becomes 92. The even value skips the
            // branch below.
            val step = flowSeed + 91
            flowCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Decodes its three constants in two stages. CharShuffler first expands the data under a key;
     * then every char from index 4 on is rewritten through a keyed method. The first four expanded
     * chars act as a repeating mask and are dropped from the output.
     */
    object StepUp {
        private var encodedBytes: ByteArray? = null
        private var cipherOffset: Int = 0
        /**
         * XOR-ed with a fixed constant before CharShuffler.expand, and also passed unchanged as
         * the third argument of the per-char method.
         */
        private var xorKeyL1: Long = 0
        /**
         * StepUp writes flowStateA but never writes flowStateB after init, so flowStateB stays 1
         * and every step derived from it has the same value on each call.
         */
        private var flowStateA: Int = 0
        private var flowStateB: Int = 0
        private var flowCounter: Int = 0
        private var flowSeed: Int = 0

        @JvmField
        val DEFAULT_EVALUATION_PENDING: String

        @JvmField
        val DEFAULT_AUTHENTICATION_PENDING: String

        @JvmField
        val DEFAULT_NOT_DETERMINED: String

        /**
         * Puts into out[0] all expanded chars after the first four. Each is rebuilt from itself
         * XOR the mask char at index % 4, its offset from index 4, and the key.
         */
        private fun _decryptText(data: String?, shift: Int, out: Array<Any?>) {
            var counter = flowStateB
            val step = counter + 7
            flowStateA = step % 128
            // With flowStateB fixed at 1, step is always 8 and counter below is always 104. Both
            // are even, so neither odd-only block runs.
            if (step % 2 != 0) {
                val trap = 22 / 0
            }
            val chars: CharArray?
            if (data == null) {
                chars = null
            } else {
                counter += 103
                flowStateA = counter % 128
                if (counter % 2 != 0) {
                    chars = data.toCharArray()
                    val trap = 89 / 0
                } else {
                    chars = data.toCharArray()
                }
            }
            val state = CharShuffler()
            // expand returns the working array. It must hold at least four chars, because the loop
            // starts at 4 and the final String takes size - 4 chars.
            val decoded = CharShuffler.expand(xorKeyL1 xor 0x32793fc4f1b20554L, chars, shift)
            state.index = 4
            // Nothing in the loop body increments state.index; the call with id -1903242130, given
            // state twice, is what moves it.
            while (state.index < decoded.size) {
                val loopStep = flowStateB + 107
                flowStateA = loopStep % 128
                state.offset = state.index - 4
                val target = state.index
                // The mask char is decoded[index % 4]: for index 9 that is decoded[1], with offset
                // 5. decoded[0..3] are never overwritten, since the loop starts at 4, so the mask
                // stays fixed for the whole string.
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = xorKeyL1
                val charValue: Char = try {
                    // The resolved method takes three longs, so mixed, offset and the raw key are
                    // boxed as Long to match.
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    var method = MethodCache.lookup(958091084)
                    if (method == null) {
                        val count = TextUtils.getCapsMode("", 0, 0) + 19
                        val seed = (60169 - (android.os.Process.myTid() shr 22)).toChar()
                        val start = View.getDefaultSize(0, 0) + 238
                        val nameStart: Byte = 0
                        val nameSize: Byte = nameStart
                        method = MethodCache.resolve(count, seed, start, -1648595741, false,
                            decodeName(nameStart, nameSize, nameSize.toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Replaces the char in place. Later passes read only slots 0..3 as mask, so
                // rewritten chars do not feed back.
                decoded[target] = charValue
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = MethodCache.lookup(-1903242130)
                    if (method == null) {
                        val count = KeyEvent.getDeadChar(0, 0) + 19
                        val seed = (64013 - Color.red(0)).toChar()
                        val start = (ViewConfiguration.getWindowTouchSlop() shr 8) + 1094
                        // _initDecodeTable sets cipherOffset to 219, so cipherOffset and 5 is 1.
                        // That makes nameSize 0, and decodeName builds a one-byte name from
                        // sizeSeed 0.
                        val nameStart = (cipherOffset and 5).toByte()
                        val nameSize = (nameStart - 1).toByte()
                        method = MethodCache.resolve(count, seed, start, 707393473, false,
                            decodeName(nameStart, nameSize, nameSize.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val afterStep = flowStateB + 85
                flowStateA = afterStep % 128
            }
            // The output starts after the four mask chars, so its length is decoded.size - 4.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        /**
         * The key is used both by expand and per char, so init must call this before decoding.
         */
        private fun _initXorKey() {
            xorKeyL1 = -1683922798902936762L
        }

        // Builds the member name handed to MethodCache.resolve from encodedBytes.
        private fun decodeName(start: Byte, indexSeed: Byte, sizeSeed: Int): String {
            // The name has sizeSeed*2 + 1 bytes. The first is 71 - start, and each later byte adds
            // the next source byte. Reading starts at 4 - 4*indexSeed, because index is bumped
            // before the first write.
            val source = encodedBytes
            var index = 3 - indexSeed * 4
            var value = 71 - start
            val last = sizeSeed * 2
            val result = ByteArray(last + 1)
            var position = -1
            // Without a source, value is shifted by the starting index, and only a one-byte name
            // (sizeSeed 0) completes.
            if (source == null) {
                value += index
                position = -1
            }
            while (true) {
                position++
                index++
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source!![index]
            }
        }

        private fun _initDecodeTable() {
            encodedBytes = byteArrayOf()
            cipherOffset = 219
        }

        init {
            // cipherOffset is zeroed here and then set again by _initDecodeTable; the later value
            // is the one the resolve path reads.
            cipherOffset = 0
            _initDecodeTable()
            flowStateA = 0
            flowStateB = 1
            flowCounter = 0
            flowSeed = 1
            _initXorKey()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // Comparing the thread time with -1 gives a shift of -2, -1 or 0 for less than, equal
            // or greater.
            val evaluationShift = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1
            val evaluationOut = arrayOfNulls<Any>(1)
            _decryptText("", evaluationShift, evaluationOut)
            DEFAULT_EVALUATION_PENDING = (evaluationOut[0] as String).intern()
            val authenticationShift = ImageFormat.getBitsPerPixel(0) + 1
            val authenticationOut = arrayOfNulls<Any>(1)
            _decryptText("", authenticationShift, authenticationOut)
            DEFAULT_AUTHENTICATION_PENDING = (authenticationOut[0] as String).intern()
            val notDeterminedShift = TextUtils.indexOf("", "", 0)
            val notDeterminedOut = arrayOfNulls<Any>(1)
            _decryptText("", notDeterminedShift, notDeterminedOut)
            DEFAULT_NOT_DETERMINED = (notDeterminedOut[0] as String).intern()
            // _decryptText never writes flowCounter, so step is 11, which is odd, and flowSeed
            // ends at 11. The block below runs only on an even step.
            val step = flowCounter + 11
            flowSeed = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Decodes three constants by taking the data's chars or bytes in reverse order, looking each
     * up in an alphabet, and subtracting an offset produced by a keyed method. Flags pick which
     * input is used.
     */
    object AppMetadata {
        private var encodedBytes: ByteArray? = null
        private var cipherOffset: Int = 0
        private var xorKeyI1: Int = 0
        /**
         * decodeFromBytes is tested before decodeFromChars, and _initXorKeys sets both true, so
         * the byte path is the one that runs. The other paths are reached only if a flag is
         * cleared first.
         */
        private var decodeFromBytes: Boolean = false
        /**
         * The alphabet for the lookups. When non-null, each char is first passed through a
         * reflective mapping, so the lookups use the mapped copy rather than this array.
         */
        private var xorKeyCs: CharArray? = null
        private var decodeFromChars: Boolean = false
        private var flowStateA: Int = 0
        private var flowStateB: Int = 0
        private var flowCounter: Int = 0
        private var flowSeed: Int = 0

        @JvmField
        val DEFAULT_HOST_APP_INFO_MISSING: String

        @JvmField
        val DEFAULT_NAME_NOT_SET: String

        @JvmField
        val DEFAULT_VERSION_NOT_SET: String

        /**
         * Fills out[0] by one of three paths: data's bytes, text's chars, or indices. Each is read
         * back to front, shifted onto alphabet positions and lowered by offset. Only the chosen
         * path's input is read with !!, while the alphabet must be non-null on every path.
         */
        private fun _decryptText(text: String?, indices: IntArray?, shift: Int, data: String?, out: Array<Any?>) {
            val bytes = data?.toByteArray(charset(""))
            val chars: CharArray?
            if (text != null) {
                val step = flowStateA + 57
                flowStateB = step % 128
                chars = text.toCharArray()
            } else {
                chars = null
            }
            val state = DecodeCharState()
            // A local alias: the mapping replaces it with a new array and leaves xorKeyCs as
            // _initXorKeys set it.
            var alphabet = xorKeyCs
            if (alphabet != null) {
                val alphabetLength = alphabet.size
                val mapped = CharArray(alphabetLength)
                var position = 0
                while (position < alphabetLength) {
                    // flowStateA is not written in this loop, so step is the same on every pass.
                    // In init it is 0 + 11 = 11, which is odd, so each char takes the path below
                    // that advances position. flowStateA's only other write sits on the char path,
                    // which the byte flag skips.
                    val step = flowStateA + 11
                    flowStateB = step % 128
                    if (step % 2 == 0) {
                        val original = alphabet[position]
                        val charValue: Char = try {
                            val args = arrayOf<Any?>(original.code)
                            var method = MethodCache.lookup(-1379681538)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodCache.resolve((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 16,
                                    View.combineMeasuredStates(0, 0).toChar(),
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 66, 157587793, false,
                                    "", arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[position] = charValue
                        continue
                    }
                    // Each alphabet char is replaced by the result of the method with id
                    // -1379681538, applied to its code.
                    val original = alphabet[position]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(original.code)
                        var method = MethodCache.lookup(-1379681538)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodCache.resolve((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 15,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                66 - (ViewConfiguration.getEdgeSlop() shr 16), 157587793, false, "",
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[position] = charValue
                    position++
                }
                alphabet = mapped
            }
            // offset is computed once per call from xorKeyI1 and subtracted from every output
            // char.
            val key = xorKeyI1
            val offset: Int = try {
                val args = arrayOf<Any?>(key)
                val method = MethodCache.lookup(-1414945760)
                ((if (method == null)
                    MethodCache.resolve((ViewConfiguration.getScrollDefaultDelay() shr 16) + 16,
                        (TextUtils.indexOf("", '0') + 46037).toChar(), 32 - TextUtils.indexOf("", '0', 0),
                        252610447, false, "", arrayOf<Class<*>>(Int::class.java)) else method) as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (decodeFromBytes) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                // As in the other decoders, state.index is advanced only by the reflective call
                // given state.
                while (state.index < state.length) {
                    // Bytes are read from the end, so result[0] comes from the last byte. Bytes
                    // are signed (-128..127), and shift moves them onto alphabet positions: byte 5
                    // with shift 127 reads alphabet[132]. The char code minus offset is cut to 16
                    // bits.
                    result[state.index] = (alphabet!![bytes[state.length - 1 - state.index] + shift].code - offset).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = MethodCache.lookup(-605484429)
                        if (method == null) {
                            val count = View.getDefaultSize(0, 0) + 20
                            val seed = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                            val start = 1355 - Color.blue(0)
                            val nameStart: Byte = 0
                            val nameSize: Byte = nameStart
                            method = MethodCache.resolve(count, seed, start, 2135828956, false,
                                decodeName(nameStart.toInt(), nameSize.toShort(), nameSize),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            if (decodeFromChars) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // On the char path, the position is the char code minus shift, so with shift
                    // 127 a char of code 200 reads alphabet[73].
                    result[state.index] = (alphabet!![chars[state.length - 1 - state.index].code - shift].code - offset).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = MethodCache.lookup(-605484429)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val count = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 19
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val seed = (if (convertQuartSecToDecDegrees > 0.0) 1
                            else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
                            val start = 1355 - (ViewConfiguration.getTapTimeout() shr 16)
                            val nameStart: Byte = 0
                            val nameSize: Byte = nameStart
                            method = MethodCache.resolve(count, seed, start, 2135828956, false,
                                decodeName(nameStart.toInt(), nameSize.toShort(), nameSize),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val step = flowStateB + 9
                    flowStateA = step % 128
                }
                out[0] = String(result)
                return
            }
            // The index path, reached only when both flags are false; indices must then be
            // non-null.
            state.length = indices!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                val step = flowStateA + 59
                flowStateB = step % 128
                val nextIndex: Int
                if (step % 2 == 0) {
                    result[state.index] = (alphabet!![indices[state.length - state.index] shl shift].code / offset).toChar()
                    nextIndex = state.index
                } else {
                    // Reads indices back to front, subtracts shift and advances by one. For
                    // example, indices [10, 20] with shift 5 read alphabet[15], then alphabet[5].
                    result[state.index] = (alphabet!![indices[state.length - 1 - state.index] - shift].code - offset).toChar()
                    nextIndex = state.index + 1
                }
                state.index = nextIndex
            }
            out[0] = String(result)
        }

        /**
         * Sets the alphabet, the key and both path flags. Because decodeFromBytes is checked
         * first, the byte path is taken.
         */
        private fun _initXorKeys() {
            xorKeyCs = charArrayOf()
            xorKeyI1 = -924814189
            decodeFromChars = true
            decodeFromBytes = true
        }

        // Builds the member name handed to MethodCache.resolve from encodedBytes.
        private fun decodeName(sizeSeed: Int, indexSeed: Short, valueSeed: Byte): String {
            // The name has sizeSeed*3 + 1 bytes. It starts at valueSeed*2 + 118 and adds source
            // bytes from index 4 - 2*indexSeed on. Every caller passes sizeSeed 0, so it is a
            // single byte.
            var index = 3 - indexSeed * 2
            var value = valueSeed * 2 + 118
            val source = encodedBytes
            val last = sizeSeed * 3
            val result = ByteArray(last + 1)
            var position = -1
            // Without a source, the first byte is index + last, and only a one-byte name
            // completes.
            if (source == null) {
                value = index + last
            }
            while (true) {
                position++
                index++
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source!![index]
            }
        }

        private fun _initDecodeTable() {
            encodedBytes = byteArrayOf()
            cipherOffset = 251
        }

        init {
            _initDecodeTable()
            flowStateA = 0
            flowStateB = 1
            flowCounter = 0
            flowSeed = 1
            _initXorKeys()
            // Thread ids below 4194304 shift down to 0, giving a shift of 127; the next two shifts
            // add 127 to platform results.
            val hostShift = 127 - (android.os.Process.myTid() shr 22)
            val hostOut = arrayOfNulls<Any>(1)
            // text and indices are null and only data is given, which matches the byte path the
            // flags select.
            _decryptText(null, null, hostShift, "", hostOut)
            DEFAULT_HOST_APP_INFO_MISSING = (hostOut[0] as String).intern()
            val nameShift = KeyEvent.getDeadChar(0, 0) + 127
            val nameOut = arrayOfNulls<Any>(1)
            _decryptText(null, null, nameShift, "", nameOut)
            DEFAULT_NAME_NOT_SET = (nameOut[0] as String).intern()
            val versionShift = View.getDefaultSize(0, 0) + 127
            val versionOut = arrayOfNulls<Any>(1)
            _decryptText(null, null, versionShift, "", versionOut)
            DEFAULT_VERSION_NOT_SET = (versionOut[0] as String).intern()
            // flowSeed stays 1, so step is 6 and flowCounter becomes 6. The even value skips the
            // block below.
            val step = flowSeed + 5
            flowCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Decodes four constants with the same expand-then-rewrite scheme as StepUp, under its own
     * key.
     */
    object Authentication {
        private var encodedBytes: ByteArray? = null
        private var cipherOffset: Int = 0
        /**
         * XOR-ed with a fixed constant for CharShuffler.expand, and passed unchanged as the third
         * argument of the per-char method.
         */
        private var xorKeyL1: Long = 0
        private var flowStateA: Int = 0
        private var flowStateB: Int = 0
        private var flowCounter: Int = 0
        private var flowSeed: Int = 0

        @JvmField
        val DEFAULT_PENDING: String

        @JvmField
        val DEFAULT_SIGNIN_TYPE_NOT_DETERMINED: String

        @JvmField
        val DEFAULT_FLOW_NOT_DETERMINED: String

        @JvmField
        val DEFAULT_NOT_AUTHENTICATED: String

        /**
         * Works like StepUp's version: the output is the expanded chars after the first four, each
         * rebuilt from itself XOR decoded[index % 4], its offset index - 4, and the key.
         */
        private fun _decryptText(data: String?, shift: Int, out: Array<Any?>) {
            // In init the four calls compute step values 95, 169, 115 and 189, all odd. This is
            // because flowStateA is reset each time from flowStateB + 107, leaving it at 74, then
            // 20, then 94 after each call.
            val step = flowStateA + 95
            flowStateB = step % 128
            val chars: CharArray?
            if (step % 2 == 0) {
                val trap = 58 / 0
                chars = data?.toCharArray()
            } else {
                chars = data?.toCharArray()
            }
            val state = CharShuffler()
            // As in StepUp, the expanded array needs at least four chars for the loop start and
            // the final String.
            val decoded = CharShuffler.expand(xorKeyL1 xor 0x32793fc4f1b20554L, chars, shift)
            state.index = 4
            val loopStep = flowStateB + 107
            flowStateA = loopStep % 128
            // Nothing in the loop body increments state.index; the call with id -1903242130 moves
            // it.
            while (state.index < decoded.size) {
                state.offset = state.index - 4
                val target = state.index
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = xorKeyL1
                val charValue: Char = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    var method = MethodCache.lookup(958091084)
                    if (method == null) {
                        val count = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val seed = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 60169).toChar()
                        val start = 238 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val nameStart: Byte = 0
                        val nameSize: Byte = nameStart
                        method = MethodCache.resolve(count, seed, start, -1648595741, false,
                            decodeName(nameStart, nameSize.toShort(), nameSize),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Rewrites the char in place. decoded[0..3] are never touched, so the mask stays
                // fixed for the whole string.
                decoded[target] = charValue
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = MethodCache.lookup(-1903242130)
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val count = 19 - (if (convertQuartSecToDecDegrees > 0.0) 1
                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                        val seed = (64012 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        val start = 1094 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val nameStart: Byte = 0
                        // nameSize is 1, but the third argument, the size seed, is 0, so
                        // decodeName builds a one-byte name.
                        val nameSize = (nameStart + 1).toByte()
                        method = MethodCache.resolve(count, seed, start, 707393473, false,
                            decodeName(nameStart, nameSize.toShort(), (nameSize - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        private fun _initXorKey() {
            xorKeyL1 = -8080352279611604235L
        }

        // Builds the member name handed to MethodCache.resolve from encodedBytes.
        private fun decodeName(start: Byte, valueSeed: Short, sizeSeed: Byte): String {
            // The name has sizeSeed*4 + 1 bytes. It starts at 71 - valueSeed, and each later byte
            // subtracts the next source byte. index starts at 3 - 4*start and is bumped before
            // each read, so the first read is at 4 - 4*start.
            var value = 71 - valueSeed
            val last = sizeSeed * 4
            val source = encodedBytes
            var index = 3 - start * 4
            val result = ByteArray(last + 1)
            var position: Int
            // Without a source, value is negated and offset by last, and only a one-byte name
            // finishes.
            if (source == null) {
                value = -value + last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                index++
                value = -source!![index] + value
            }
        }

        private fun _initDecodeTable() {
            encodedBytes = byteArrayOf()
            cipherOffset = 183
        }

        init {
            _initDecodeTable()
            flowStateA = 0
            flowStateB = 1
            flowCounter = 0
            flowSeed = 1
            _initXorKey()
            val pendingShift = 1 - TextUtils.getOffsetBefore("", 0)
            val pendingOut = arrayOfNulls<Any>(1)
            _decryptText("", pendingShift, pendingOut)
            DEFAULT_PENDING = (pendingOut[0] as String).intern()
            val signinShift = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1
            val signinOut = arrayOfNulls<Any>(1)
            _decryptText("", signinShift, signinOut)
            DEFAULT_SIGNIN_TYPE_NOT_DETERMINED = (signinOut[0] as String).intern()
            val flowShift = ExpandableListView.getPackedPositionGroup(0L) + 1
            val flowOut = arrayOfNulls<Any>(1)
            _decryptText("", flowShift, flowOut)
            DEFAULT_FLOW_NOT_DETERMINED = (flowOut[0] as String).intern()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            // The sign of the packed position gives a shift of 2, 1 or 0 for negative, zero or
            // positive values.
            val notAuthenticatedShift = 1 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
            val notAuthenticatedOut = arrayOfNulls<Any>(1)
            _decryptText("", notAuthenticatedShift, notAuthenticatedOut)
            DEFAULT_NOT_AUTHENTICATED = (notAuthenticatedOut[0] as String).intern()
            // flowCounter stays 0, so step is 67, which is odd, and flowSeed ends at 67. The block
            // below runs only for an even step.
            val step = flowCounter + 67
            flowSeed = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
