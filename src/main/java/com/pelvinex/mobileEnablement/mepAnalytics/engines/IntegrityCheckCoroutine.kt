/*
 * Runs device-environment probes and reports each outcome as a four-slot array, and also serves as
 * a two-argument coroutine body that pauses MepAnalyticsEngine. runEnvironmentChecks tries, in
 * order, two reflected boolean class methods, a test on a reflected Long value mixed with memory
 * figures, and comparisons of the first lines of three files against decoded text, and returns at
 * the first probe that flags a result. decryptString, scrambleChars, decodeByteString and
 * decodeTableString produce the class names, method names, paths and expected lines these probes
 * need. They read key and table fields that the companion init fills before any of them can run.
 * On the coroutine side, invoke calls execute, execute calls create to build a fresh instance, and
 * invokeSuspend on that instance calls pauseEngine and finishes without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.pelvinex.mobileEnablement.mepAnalytics.engines

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.protection.runtime.IndexCursor
import com.protection.runtime.IndexHolder
import com.protection.runtime.reflection.ReflectionRegistry
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend lambda of arity two: SuspendLambda takes the parameter count, and Function2 lets a
 * coroutine builder call it with a scope and a continuation.
 */
class IntegrityCheckCoroutine internal constructor(continuation: Continuation<in IntegrityCheckCoroutine>?) :
    SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    private var coroutineLabel = 0

    /**
     * Holds shared static state: the byte tables and char keys used by the decoding routines, and
     * counters that many methods step modulo 128 and whose parity picks some branches.
     */
    companion object {
        /**
         * Read byte by byte by decodeTableString as running deltas; initEncodedA sets it.
         */
        private var encodedBytesA: ByteArray? = null

        private var encodedOffsetA = 0

        /**
         * Read by decodeByteString as running deltas; initEncodedB sets it.
         */
        private var encodedBytesB: ByteArray? = null

        private var encodedOffsetB = 0

        /**
         * byteTableA, byteOffsetA, byteOffsetB and keyG are the per-round keys in decryptString;
         * initCharTable sets all four.
         */
        private var byteTableA: Char = '\u0000'

        private var byteOffsetA: Char = '\u0000'

        private var byteOffsetB: Char = '\u0000'

        private var keyG: Char = '\u0000'

        /**
         * Each of these counters is rewritten as (other counter + constant) % 128, so each stays
         * within 0..127. Its parity selects branches in runEnvironmentChecks and scrambleChars.
         */
        private var tempIndex = 0

        private var tempCounter = 1

        private var savedIndex = 0

        private var baseIndex = 1

        private var flagIndex = 0

        private var flagState = 1

        /**
         * Source table for scrambleChars, which maps each entry through a reflected call before
         * copying a slice.
         */
        private var bytesTableB: CharArray? = null

        /**
         * Runs once on first use of the companion, so the tables and keys are set before any
         * decoding method reads them; a decoding routine called earlier would read null tables or
         * zero keys.
         */
        init {
            initEncodedB()
            tempIndex = 0
            tempCounter = 1
            initEncodedA()
            savedIndex = 0
            baseIndex = 1
            flagIndex = 0
            flagState = 1
            initCharTable()
            bytesTableB = CharArray(0)
            val step = baseIndex + 113
            savedIndex = step % 128
            step % 2
        }

        /**
         * Decodes encrypted two chars at a time and stores the first length chars of the decoded
         * buffer in outResult[0]. The input length must therefore be even, and length must not
         * exceed it.
         */
        private fun decryptString(encrypted: String?, length: Int, outResult: Array<Any?>) {
            2 % 2
            var cycle: Int = tempCounter
            val entryStep = cycle + 79
            tempIndex = entryStep % 128
            entryStep % 2
            val tempChars: CharArray?
            if (encrypted != null) {
                cycle += 57
                tempIndex = cycle % 128
                cycle % 2
                // A null input leaves tempChars null, and the !! on the next use throws, so
                // callers must pass a string.
                tempChars = encrypted.toCharArray()
            } else {
                tempChars = null
            }
            // The cursor is a shared object rather than a local Int because a reflected helper,
            // not this loop, moves it forward.
            val cursor = IndexCursor()
            val buffer = CharArray(tempChars!!.size)
            cursor.position = 0
            val pair = CharArray(2)
            val loopStep = tempCounter + 111
            tempIndex = loopStep % 128
            loopStep % 2
            while (cursor.position < tempChars.size) {
                val pairStep = tempCounter + 59
                tempIndex = pairStep % 128
                pairStep % 2
                pair[0] = tempChars[cursor.position]
                pair[1] = tempChars[cursor.position + 1]
                // The round key starts at 58224 and drops by 40503 after each round: 58224, then
                // 17721, then -22782, and so on for sixteen rounds.
                var key: Int = 58224
                // Each pair of chars goes through sixteen rounds of reflected mixing.
                for (round in 0 until 16) {
                    // Each round is a two-half mixing step: the right half is combined with a
                    // value derived from the left half, and then the new right half is mixed back
                    // into the left.
                    val jVal: Char = pair[1]
                    val iVal: Char = pair[0]
                    // mix2 adds the round key to the char code and XORs the result with the code
                    // shifted left by four plus a key char folded down to 16 bits; mix3 is the
                    // code shifted right by five.
                    var mix2: Int = (iVal.code + key) xor
                        ((iVal.code shl 4) + (byteOffsetA.code.toLong() xor 0xd2db73f3849bc63L).toInt().toChar().code)
                    var mix3: Int = iVal.code ushr 5
                    var xorKey: Char = keyG
                    var result: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = xorKey.code
                        args[2] = mix3
                        args[1] = mix2
                        args[0] = jVal.code
                        // The combining step is a static method found in ReflectionRegistry by id;
                        // if it is not there, it is loaded from the given numeric arguments and a
                        // name built by decodeByteString.
                        var method = ReflectionRegistry.find(1038177734)
                        if (method == null) {
                            val nameLength = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 19
                            val marker = (SystemClock.elapsedRealtime().compareTo(0L) + 42371).toChar()
                            val offset = 1152 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                            method = ReflectionRegistry.load(
                                nameLength, marker, offset, -1723435415, false,
                                decodeByteString(0, 0x25, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps whatever the target throws in
                        // InvocationTargetException, so the cause is rethrown to let callers see
                        // the target's own exception.
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the second half-step so that the left
                    // update is computed from the new value.
                    pair[1] = result
                    val left: Char = pair[0]
                    // Same mixing as above, but with byteOffsetB and byteTableA as keys and the
                    // new right half as input.
                    mix2 = (result.code + key) xor
                        ((result.code shl 4) + (byteOffsetB.code.toLong() xor 0xd2db73f3849bc63L).toInt().toChar().code)
                    mix3 = result.code ushr 5
                    xorKey = byteTableA
                    result = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = xorKey.code
                        args[2] = mix3
                        args[1] = mix2
                        args[0] = left.code
                        var method = ReflectionRegistry.find(1038177734)
                        if (method == null) {
                            val nameLength = 20 - ExpandableListView.getPackedPositionType(0L)
                            val marker = (42372 - Color.argb(0, 0, 0, 0)).toChar()
                            val offset = TextUtils.getOffsetBefore("", 0) + 1152
                            method = ReflectionRegistry.load(
                                nameLength, marker, offset, -1723435415, false,
                                decodeByteString(0, 0x25, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = result
                    key -= 40503
                }
                // Only the pair after all sixteen rounds is written, at the same two positions it
                // came from.
                buffer[cursor.position] = pair[0]
                buffer[cursor.position + 1] = pair[1]
                // The reflected call moves the cursor on to the next pair.
                try {
                    // Both arguments are the same cursor; the invoked method is expected to add
                    // two to its position, and without that the while loop would never end.
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method = ReflectionRegistry.find(-771587669)
                    if (method == null) {
                        val nameLength = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 26
                        val marker = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 40014).toChar()
                        val offset = 1172 - View.resolveSize(0, 0)
                        method = ReflectionRegistry.load(
                            nameLength, marker, offset, 1990566404, false,
                            decodeByteString(0, 0x2a, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Truncates to the requested length, so any trailing padding chars in the last pair
            // are dropped.
            val result = String(buffer, 0, length)
            val exitStep = tempIndex + 1
            tempCounter = exitStep % 128
            exitStep % 2
            outResult[0] = result
        }

        /**
         * Builds a string from a slice of bytesTableB. ints holds the slice start, the count, a
         * value subtracted from every char, and a left-rotation amount. s asks for the result to
         * be reversed, and the bytes of plainS choose between two reflected per-char transforms.
         */
        private fun scrambleChars(
            s: Boolean,
            plainS: String?,
            ints: IntArray,
            outResult: Array<Any?>
        ) {
            var encoded: Any? = plainS
            2 % 2
            if (plainS != null) {
                val entryStep = tempCounter + 21
                tempIndex = entryStep % 128
                if (entryStep % 2 != 0) {
                    encoded = (plainS as java.lang.String).getBytes("")
                    val trap = 10 / 0
                } else {
                    encoded = (plainS as java.lang.String).getBytes("")
                }
            }
            // Null when plainS is null; in that case the per-char transform pass below is skipped.
            val ints1 = encoded as ByteArray?
            val tempVal = IndexHolder()
            // The ints array must hold at least four entries; fewer would throw
            // ArrayIndexOutOfBoundsException here.
            val x: Int = ints[0]
            val times: Int = ints[1]
            val addVal: Int = ints[2]
            val subVal: Int = ints[3]

            // Every table entry is mapped through a reflected one-argument call into a new array,
            // so the shared bytesTableB itself is left unchanged.
            var table: CharArray? = bytesTableB
            if (table != null) {
                val length = table.size
                val temp = CharArray(length)
                for (j in 0 until length) {
                    val step = tempCounter + 111
                    tempIndex = step % 128
                    step % 2
                    val current = table[j]
                    temp[j] = try {
                        val args = arrayOf<Any?>(current.code)
                        var method = ReflectionRegistry.find(-1381260461)
                        if (method == null) {
                            method = ReflectionRegistry.load(
                                TextUtils.getTrimmedLength("") + 16,
                                (Process.myTid() shr 22).toChar(),
                                ImageFormat.getBitsPerPixel(0) + 67,
                                151814396, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = temp
            }

            // times chars are copied starting at offset x; x + times must fit inside the mapped
            // table, or arraycopy throws.
            var chars = CharArray(times)
            System.arraycopy(table, x, chars, 0, times)
            if (ints1 != null) {
                val temp2 = CharArray(times)
                tempVal.index = 0
                var temp3: Char = '\u0000'
                while (tempVal.index < times) {
                    // Position i uses the first transform when byte i equals 1 and the second
                    // otherwise. Both transforms also take the previous output char, so each
                    // output depends on the one before it, starting from zero.
                    if (ints1[tempVal.index].toInt() == 1) {
                        val at = tempVal.index
                        val current = chars[tempVal.index]
                        temp2[at] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = temp3.code
                            args[0] = current.code
                            var method = ReflectionRegistry.find(282845981)
                            if (method == null) {
                                val nameLength = 18 - TextUtils.lastIndexOf("", '0', 0, 0)
                                val marker = (55771 - Process.getElapsedCpuTime().compareTo(0L)).toChar()
                                val offset = ExpandableListView.getPackedPositionGroup(0L) + 574
                                method = ReflectionRegistry.load(
                                    nameLength, marker, offset, -1266892622, false,
                                    decodeByteString(0, 0x39, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Alternate transform for bytes other than 1, with the same chaining
                        // through temp3.
                        val at = tempVal.index
                        val current = chars[tempVal.index]
                        temp2[at] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = temp3.code
                            args[0] = current.code
                            var method = ReflectionRegistry.find(108247683)
                            if (method == null) {
                                val nameLength = 24 - ImageFormat.getBitsPerPixel(0)
                                val marker = Color.red(0).toChar()
                                val offset = 732 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                method = ReflectionRegistry.load(
                                    nameLength, marker, offset, -1563125460, false,
                                    decodeByteString(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Carries this output into the next position's transform.
                    temp3 = temp2[tempVal.index]
                    // The reflected call advances the holder's index.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = tempVal
                        args[0] = tempVal
                        var method = ReflectionRegistry.find(-1013505346)
                        if (method == null) {
                            val nameLength = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val marker = View.combineMeasuredStates(0, 0).toChar()
                            val offset = View.resolveSize(0, 0) + 1298
                            method = ReflectionRegistry.load(
                                nameLength, marker, offset, 1731199249, false,
                                decodeByteString(0, 3, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val step = tempIndex + 69
                    tempCounter = step % 128
                    step % 2
                }
                // ints1 must have at least times bytes, since it is indexed by every position
                // below times.
                chars = temp2
            }
            // Rotates left by subVal. With times 5 and subVal 2, split is 3: the first two chars
            // move to the end, so abcde becomes cdeab.
            if (subVal > 0) {
                val temp4 = CharArray(times)
                System.arraycopy(chars, 0, temp4, 0, times)
                // subVal larger than times makes split negative and arraycopy throws.
                val split: Int = times - subVal
                System.arraycopy(temp4, 0, chars, split, subVal)
                System.arraycopy(temp4, subVal, chars, 0, split)
            }
            // Reverses the whole buffer, so cdeab becomes baedc.
            if (s) {
                val temp5 = CharArray(times)
                tempVal.index = 0
                val step = tempCounter + 83
                tempIndex = step % 128
                step % 2
                while (tempVal.index < times) {
                    temp5[tempVal.index] = chars[times - tempVal.index - 1]
                    tempVal.index++
                }
                chars = temp5
            }
            // The test uses addVal, but the subtraction uses ints[2], which is the same slot. With
            // a value of 1, every char code drops by one.
            if (addVal > 0) {
                val step = tempIndex + 37
                tempCounter = step % 128
                step % 2
                tempVal.index = 0
                while (tempVal.index < times) {
                    chars[tempVal.index] = (chars[tempVal.index].code - ints[2]).toChar()
                    tempVal.index++
                }
            }
            outResult[0] = String(chars)
        }

        /**
         * Returns [0] a detail string or null, [1] a one-element status array, [2] a one-element
         * token and [3] envInt1 echoed back. A status equal to envInt1 means the probe passed; XOR
         * with 1, 2, 0xa or 0x14 marks which probe flagged.
         */
        @JvmStatic
        fun runEnvironmentChecks(envInt1: Int, flag: Int): Array<Any?> {
            2 % 2
            // Set only when the class probe finishes; stays null if any decoding or reflection
            // step throws.
            var checks: Array<Any?>? = null
            // The labelled run block lets every failure path leave with return@probe and fall
            // through to the null check below.
            run probe@{
                // Decodes two method names for the two class probes; any exception abandons the
                // probe.
                val names: Array<String?> = try {
                    val firstLength = 19 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val list = arrayOfNulls<String>(2)
                    val first = arrayOfNulls<Any>(1)
                    decryptString("", firstLength, first)
                    list[0] = first[0] as String?
                    val secondLength = TextUtils.getCapsMode("", 0, 0) + 18
                    val second = arrayOfNulls<Any>(1)
                    decryptString("", secondLength, second)
                    list[1] = second[0] as String?
                    list
                } catch (e: Exception) {
                    return@probe
                }
                val listedStep = flagState + 117
                flagIndex = listedStep % 128
                listedStep % 2
                // Walks the two names in order. The first method that returns true ends the probe
                // with status envInt1 xor 1, and if neither does, the loop falls through to the
                // passing result.
                var index = 0
                while (true) {
                    // Once both names have been tried, control reaches the else path below, which
                    // builds the passing result.
                    if (index < 2) {
                        val checkStep = flagState + 107
                        flagIndex = checkStep % 128
                        val parity = checkStep % 2
                        try {
                            // This is true when parity is odd. The two branches differ only in the
                            // length asked of decryptString for the class name.
                            if ((if (parity != 0) 87 else 91) != 91) {
                                val methodName = names[index]
                                val classLength = View.MeasureSpec.getSize(1) + 61
                                val className = arrayOfNulls<Any>(1)
                                decryptString("", classLength, className)
                                // Class.forName throws for an unknown name, which the catch turns
                                // into an abandoned probe.
                                val checkClass = Class.forName(className[0] as String?)
                                // The method must have no parameters and return Boolean; passing
                                // checkClass as the receiver is ignored if the method is static.
                                if (!(checkClass.getMethod(methodName).invoke(checkClass) as Boolean)) {
                                    index++
                                    continue
                                }
                            } else {
                                val methodName = names[index]
                                val classLength = View.MeasureSpec.getSize(0) + 16
                                val className = arrayOfNulls<Any>(1)
                                decryptString("", classLength, className)
                                val checkClass = Class.forName(className[0] as String?)
                                if (!(checkClass.getMethod(methodName).invoke(checkClass) as Boolean)) {
                                    index++
                                    continue
                                }
                            }
                        } catch (e: Exception) {
                            return@probe
                        }
                        val foundStep = flagState + 107
                        flagIndex = foundStep % 128
                        foundStep % 2
                        // Only reached when a probe method returned true.
                        try {
                            val result = arrayOfNulls<Any>(4)
                            val status = IntArray(1)
                            result[1] = status
                            val token = IntArray(1)
                            result[2] = token
                            val echo = IntArray(1)
                            result[3] = echo
                            echo[0] = envInt1
                            // XOR with 1 marks the class probe as the one that flagged.
                            status[0] = envInt1 xor 1
                            result[0] = null
                            val tid = Process.myTid()
                            val notTid = tid.inv()
                            // The token starts from flag plus a mix of the current thread id and
                            // fixed masks.
                            val tempIt = flag + (-33757836 + (0x1588a42b or notTid).inv() * 979 +
                                (tid or 0x3faad59b) * -979 +
                                ((tid or 0x1588a42b).inv() or (notTid or 0x3faad59b).inv()) * 979 + 16)
                            // Three xorshift steps scramble the value: left 13, right 17
                            // (unsigned), left 5. With tempIt = 1: 8193, then 8193, then 270369.
                            val shifted = (tempIt shl 13) xor tempIt
                            val folded = shifted xor (shifted ushr 17)
                            token[0] = folded xor (folded shl 5)
                            checks = result
                            return@probe
                        } catch (e: Exception) {
                            return@probe
                        }
                    }
                    // Passing result when neither class method returned true; its token mixes in
                    // the thread priority instead of the thread id.
                    try {
                        val result = arrayOfNulls<Any>(4)
                        val status = IntArray(1)
                        result[1] = status
                        val token = IntArray(1)
                        result[2] = token
                        val echo = IntArray(1)
                        result[3] = echo
                        echo[0] = envInt1
                        // An unchanged status tells callers that this probe passed.
                        status[0] = envInt1
                        result[0] = null
                        val priority = Thread.currentThread().priority
                        val tempIt = flag + (203862372 +
                            ((priority.inv() or 0xe0fbe7c0.toInt()).inv() or 0xb1e1930) * -235 +
                            ((0xe0fbe7c0.toInt() or priority).inv() or 0xb1e1930) * -470 +
                            ((priority or 0xebfffff0.toInt()).inv() or 0x1a0100) * 235)
                        val shifted = (tempIt shl 13) xor tempIt
                        val folded = shifted xor (shifted ushr 17)
                        token[0] = folded xor (folded shl 5)
                        checks = result
                        return@probe
                    } catch (e: Exception) {
                        return@probe
                    }
                }
            }
            // A null here means the class probe threw partway, which is reported as status envInt1
            // xor 2.
            var r2: Array<Any?>? = checks
            if (r2 == null) {
                r2 = arrayOfNulls(4)
                val status = IntArray(1)
                r2[1] = status
                val token = IntArray(1)
                r2[2] = token
                val echo = IntArray(1)
                r2[3] = echo
                echo[0] = envInt1
                status[0] = envInt1 xor 2
                r2[0] = null
                val notFlag = envInt1.inv()
                val tempIt = flag + (-1486695175 +
                    ((0xfa3a2c70.toInt() or envInt1).inv() or (0x25dddfef or notFlag).inv()) * -406 +
                    (0xfe7e7df0.toInt() or notFlag).inv() * -406 +
                    ((0xdba3a21f.toInt() or envInt1).inv() or (notFlag or 0x5c5d38f).inv()) * 406 + 16)
                val shifted = (tempIt shl 13) xor tempIt
                val folded = shifted xor (shifted ushr 17)
                token[0] = folded xor (folded shl 5)
            }
            // Stops at the first flagged probe; later probes run only when the status still equals
            // envInt1.
            if (envInt1 != (r2[1] as IntArray)[0]) {
                return r2
            }
            // Reads a Long from a no-argument static method loaded by id, with its name built by
            // decodeTableString.
            val temp11: Long = try {
                var method = ReflectionRegistry.find(2067854691)
                if (method == null) {
                    val nameLength = TextUtils.getOffsetBefore("", 0) + 19
                    val marker = (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar()
                    val offset = 1133 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val name = arrayOfNulls<Any>(1)
                    decodeTableString(0, -1, 0, name)
                    method = ReflectionRegistry.load(
                        nameLength, marker, offset, -538454324, false,
                        name[0] as String?, arrayOf<Class<*>>()
                    )
                }
                (method as Method).invoke(null) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Combines the Long with envInt1 through fixed masks and multipliers into a 64-bit
            // value; overflow wraps, as Long arithmetic always does.
            val maskA = 155298741L
            val factor = 130L
            val allOnes = -1L
            val inverted = temp11 xor allOnes
            val widened = envInt1.toLong()
            val merged = inverted or maskA
            val mixedTime = -129 * maskA + 131 * temp11 +
                ((inverted or (widened xor allOnes) or maskA) xor allOnes) * factor +
                -260 * (merged xor allOnes) +
                factor * ((((maskA xor allOnes) or temp11) xor allOnes) or (allOnes xor (merged or widened))) +
                1500568880
            val notFlag = envInt1.inv()
            // totalMemory is cut to an Int and mixed into the mask applied to the low half of
            // mixedTime.
            val memory = Runtime.getRuntime().totalMemory().toInt()
            val timed = arrayOfNulls<Any>(4)
            // The high 32 bits and the low 32 bits of mixedTime are each ANDed with a derived mask
            // and then ORed; only a combined value of exactly 1 flags this probe.
            if ((((mixedTime shr 32).toInt() and (1972008040 +
                    ((0x9a768dd2.toInt() or notFlag).inv() or (0xfdf1c82 or notFlag).inv()) * -867 +
                    ((0x9a768dd2.toInt() or envInt1).inv() or 0x6000622d or (0xfdf1c82 or envInt1).inv()) * -1734 +
                    ((0x9fff9dd2.toInt() or notFlag).inv() or (0xfa76efff.toInt() or envInt1).inv() or
                        (0x6fdf7eaf or envInt1).inv()) * 867)) or
                    (mixedTime.toInt() and (((0xffebdeb6.toInt() or memory).inv() or 0x5018800) * 449 - 139970228 +
                        ((memory.inv() or 0xffebdeb6.toInt()).inv() or 0x5018800) * 449))) == 1
            ) {
                val status = IntArray(1)
                timed[1] = status
                val token = IntArray(1)
                timed[2] = token
                val echo = IntArray(1)
                timed[3] = echo
                echo[0] = envInt1
                // XOR with 0xa marks the timing probe as the one that flagged.
                status[0] = envInt1 xor 0xa
                timed[0] = null
                val tempIt = flag + (-637988005 +
                    ((0xd148ef3a.toInt() or notFlag).inv() or (0x494df55 or envInt1).inv()) * 217 +
                    ((0xd148ef3a.toInt() or envInt1).inv() or 0x2a230080) * 217 +
                    ((0x494df55 or notFlag).inv() or 0x2eb710c5) * 217 + 16)
                val shifted = (tempIt shl 13) xor tempIt
                val folded = shifted xor (shifted ushr 17)
                token[0] = folded xor (folded shl 5)
            } else {
                val status = IntArray(1)
                timed[1] = status
                val token = IntArray(1)
                timed[2] = token
                val echo = IntArray(1)
                timed[3] = echo
                echo[0] = envInt1
                // The passing case keeps status equal to envInt1, so execution continues to the
                // file probes.
                status[0] = envInt1
                timed[0] = null
                val tempIt = flag + (-431368903 + (0x2a00308f or envInt1) * 614 +
                    ((0xd5eedf04.toInt() or notFlag).inv() or 0x2a00208b or (0x111074 or notFlag).inv()) * -1228 +
                    ((0xffeeff8f.toInt() or notFlag).inv() or (0x2a1130ff or notFlag).inv()) * 614)
                val shifted = (tempIt shl 13) xor tempIt
                val folded = shifted xor (shifted ushr 17)
                token[0] = folded xor (folded shl 5)
            }
            // Same early exit as above: stops here when the timing probe flagged.
            if (envInt1 != (timed[1] as IntArray)[0]) {
                return timed
            }
            // Holds the first line of the first file, and is kept only when it differs from the
            // expected text.
            var envInt3: String? = null
            var keepLine = false
            try {
                val pathLength = 40 - KeyEvent.normalizeMetaState(0)
                val path = arrayOfNulls<Any>(1)
                decryptString("", pathLength, path)
                // The first file's path comes from decryptString; if it is unreadable, only a
                // counter is stepped and nothing is recorded.
                val path1 = File(path[0] as String)
                if (path1.canRead()) {
                    val fr1: Reader = FileReader(path1)
                    val br = BufferedReader(fr1)
                    // If the read or compare throws, both readers are closed before the exception
                    // is rethrown, and the outer catch then swallows it.
                    val equals: Boolean = try {
                        envInt3 = br.readLine()
                        val expectedLength = 3 - KeyEvent.keyCodeFromString("")
                        val expected = arrayOfNulls<Any>(1)
                        decryptString("", expectedLength, expected)
                        // Kotlin == on strings compares content and treats two nulls as equal.
                        envInt3 == expected[0] as String?
                    } catch (e: Throwable) {
                        fr1.close()
                        br.close()
                        throw e
                    }
                    // A line that differs from the expected text is kept as the detail to report.
                    if (!equals) {
                        fr1.close()
                        br.close()
                        keepLine = true
                    } else {
                        fr1.close()
                        br.close()
                    }
                } else {
                    val missingStep = flagIndex + 27
                    flagState = missingStep % 128
                    missingStep % 2
                }
            } catch (e: Exception) {
                // A failed read leaves no line to report.
            }
            // Clears any line read from the first file unless it differed, so a match or a failed
            // read leaves null.
            if (!keepLine) {
                envInt3 = null
            }
            // Checks whether the second file's first line equals text built by scrambleChars; any
            // exception counts as no match.
            val secondMatches: Boolean = try {
                val pathLength = 30 - KeyEvent.getModifierMetaStateMask().toByte()
                val path = arrayOfNulls<Any>(1)
                decryptString("", pathLength, path)
                val file = File(path[0] as String)
                if (file.canRead()) {
                    val reader: Reader = FileReader(file)
                    val reader1 = BufferedReader(reader)
                    try {
                        val line = reader1.readLine()
                        val expected = arrayOfNulls<Any>(1)
                        scrambleChars(false, "", intArrayOf(), expected)
                        // The expected text is interned before comparing; == still compares
                        // content, so interning does not affect the result.
                        line == (expected[0] as String).intern()
                    } finally {
                        reader.close()
                        reader1.close()
                    }
                } else {
                    val missingStep = flagState + 113
                    flagIndex = missingStep % 128
                    missingStep % 2 != 0
                }
            } catch (e: Exception) {
                false
            }
            // The third file is checked only when the second matched.
            if (secondMatches) {
                val thirdMatches: Boolean = try {
                    val pathLength = 36 - Color.alpha(0)
                    val path = arrayOfNulls<Any>(1)
                    decryptString("", pathLength, path)
                    val file = File(path[0] as String)
                    // This is simply file.canRead().
                    if ((if (!file.canRead()) 83 else 51) != 83) {
                        val reader: Reader = FileReader(file)
                        val reader1 = BufferedReader(reader)
                        try {
                            val line = reader1.readLine()
                            val expected = arrayOfNulls<Any>(1)
                            scrambleChars(false, "", intArrayOf(), expected)
                            line == (expected[0] as String).intern()
                        } finally {
                            reader.close()
                            reader1.close()
                        }
                    } else {
                        val missingStep = flagState + 25
                        flagIndex = missingStep % 128
                        missingStep % 2
                        false
                    }
                } catch (e: Exception) {
                    false
                }
                // The detected result needs all three facts: the second and third files matched,
                // and the first file's line differed from its expected text.
                if (thirdMatches) {
                    val matchStep = flagIndex + 15
                    flagState = matchStep % 128
                    matchStep % 2
                    // This is simply envInt3 != null.
                    if ((if (envInt3 != null) 85 else 27) != 27) {
                        val detected = arrayOfNulls<Any>(4)
                        val status = IntArray(1)
                        detected[1] = status
                        val token = IntArray(1)
                        detected[2] = token
                        val echo = IntArray(1)
                        detected[3] = echo
                        echo[0] = envInt1
                        // XOR with 0x14 marks the file probe as the one that flagged.
                        status[0] = envInt1 xor 0x14
                        // Unlike the other results, slot 0 carries a string: the first file's
                        // line.
                        detected[0] = envInt3
                        val tempIt = flag + (1437779553 + (0xd6263190.toInt() or notFlag) * 1444 +
                            ((0x16df3a3 or envInt1).inv() or 0xd6020010.toInt() or (envInt1 or 0x28b43dcc).inv()) * -1444 +
                            138949918)
                        val shifted = tempIt xor (tempIt shl 13)
                        val folded = shifted xor (shifted ushr 17)
                        token[0] = folded xor (folded shl 5)
                        return detected
                    }
                }
            }
            // Passing result when every probe passed; its token mixes in the current free heap
            // size cut to an Int.
            val fallback = arrayOfNulls<Any>(4)
            val status = IntArray(1)
            fallback[1] = status
            val token = IntArray(1)
            fallback[2] = token
            val echo = IntArray(1)
            fallback[3] = echo
            echo[0] = envInt1
            status[0] = envInt1
            fallback[0] = null
            val free = Runtime.getRuntime().freeMemory().toInt()
            val notFree = free.inv()
            val tempIt = flag + (((0xdc81cd06.toInt() or notFree).inv() or (free or 0x6a3fe76).inv()) * 959 +
                347569777 +
                ((free or 0xdc81cd06.toInt()).inv() or (notFree or 0x6a3fe76).inv()) * 959)
            val shifted = tempIt xor (tempIt shl 13)
            val folded = shifted xor (shifted ushr 17)
            token[0] = folded xor (folded shl 5)
            // Each return path builds a new array, so callers may keep or change it without
            // touching shared state.
            return fallback
        }

        /**
         * Called from the companion init before any decoding, since decodeTableString reads
         * encodedBytesA.
         */
        @JvmStatic
        internal fun initEncodedA() {
            encodedBytesA = byteArrayOf()
            encodedOffsetA = 135
        }

        /**
         * Called first in the companion init, since decodeByteString reads encodedBytesB.
         */
        @JvmStatic
        internal fun initEncodedB() {
            encodedBytesB = byteArrayOf()
            encodedOffsetB = 158
        }

        /**
         * Sets the four char keys that decryptString uses in its rounds.
         */
        @JvmStatic
        internal fun initCharTable() {
            byteOffsetB = '\u910d'
            byteTableA = '\ubda0'
            byteOffsetA = '\u4e49'
            keyG = '\u0a5c'
        }

        /**
         * Builds offset*3+1 bytes: the first is length + 65, and each later byte adds the next
         * table byte to a running sum. The table is read from index 4 - 2*initialVal onward.
         */
        private fun decodeByteString(offset: Int, length: Byte, initialVal: Int): String {
            var position = 3 - initialVal * 2
            var value = length + 65
            // With offset 0 only one byte is produced, so the loop returns before it reads the
            // table.
            val size = offset * 3 + 1
            val table = encodedBytesB
            val newArray = ByteArray(size)
            var written: Int
            if (table == null) {
                value = size + position
                written = 0
            } else {
                written = 0
            }
            while (true) {
                position++
                val next = written + 1
                // toByte keeps the low 8 bits of the running sum, so the sum may wrap freely.
                newArray[written] = value.toByte()
                if (next == size) {
                    // The String(byte[], hibyte) constructor with hibyte 0 turns each byte into
                    // one char from 0 to 255, with no charset decoding.
                    return java.lang.String(newArray, 0).toString()
                }
                // position was already moved on at the top of the loop, so the first byte read is
                // at the start index plus one.
                value += table!![position]
                written = next
            }
        }

        /**
         * Same running-sum decoding as decodeByteString, but over encodedBytesA, and the result
         * goes into byteBuff[0]. It writes offset*3+1 bytes, starts at 99 - 4*initialVal, and
         * reads the table from index length + 5.
         */
        private fun decodeTableString(
            offset: Byte,
            length: Int,
            initialVal: Short,
            byteBuff: Array<Any?>
        ) {
            var position = length + 4
            var value = 99 - initialVal * 4
            // last is the index of the final byte; the loop stops right after writing it.
            val last = offset * 3
            val table = encodedBytesA
            val newArray = ByteArray(last + 1)
            var written = -1
            if (table == null) {
                value = position + value
                written = -1
            }
            // written starts at -1 and is incremented first, so the first byte lands at index 0.
            while (true) {
                written++
                newArray[written] = value.toByte()
                position++
                if (written == last) {
                    byteBuff[0] = java.lang.String(newArray, 0).toString()
                    return
                }
                // Each later byte is the previous value plus the next table byte, kept to 8 bits
                // when stored.
                value += table!![position]
            }
        }
    }

    /**
     * Rethrows a failed Result before doing any work, then pauses MepAnalyticsEngine and completes
     * with Unit. The body never returns COROUTINE_SUSPENDED, so it always finishes in a single
     * resume.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        2 % 2
        val entryStep = flagIndex + 71
        flagState = entryStep % 128
        val unit: Unit
        // Both branches run the same steps; the choice depends only on the parity of a shared
        // counter.
        if (entryStep % 2 == 0) {
            COROUTINE_SUSPENDED
            result.throwOnFailure()
            MepAnalyticsEngine.pauseEngine(MepAnalyticsEngine)
            unit = Unit
            val trap = 61 / 0
        } else {
            COROUTINE_SUSPENDED
            result.throwOnFailure()
            MepAnalyticsEngine.pauseEngine(MepAnalyticsEngine)
            unit = Unit
        }
        val exitStep = flagIndex + 33
        flagState = exitStep % 128
        exitStep % 2
        return unit
    }

    /**
     * Entry point that coroutine builders use for a two-argument suspend lambda; p1 must be a
     * CoroutineScope and p2 a Continuation, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        2 % 2
        val entryStep = flagState + 93
        flagIndex = entryStep % 128
        val parity = entryStep % 2
        val outcome = execute(p1 as CoroutineScope, p2 as Continuation<in Unit>)
        if (parity != 0) {
            val trap = 12 / 0
        }
        val exitStep = flagIndex + 71
        flagState = exitStep % 128
        if (exitStep % 2 == 0) {
            throw NullPointerException()
        }
        return outcome
    }

    /**
     * Creates a fresh instance bound to the continuation and runs its body once with a successful
     * Unit result, so this instance's own state is never touched.
     */
    fun execute(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        2 % 2
        val entryStep = flagState + 27
        flagIndex = entryStep % 128
        entryStep % 2
        val outcome = (create(scope, continuation) as IntegrityCheckCoroutine).invokeSuspend(Result.success<Any?>(Unit))
        val exitStep = flagState + 25
        flagIndex = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
        return outcome
    }

    /**
     * Each call returns a new instance that completes into the given continuation; value is not
     * used.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        2 % 2
        val completion2 = IntegrityCheckCoroutine(completion as Continuation<in IntegrityCheckCoroutine>) as Continuation<Unit>
        val step = flagIndex + 3
        flagState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return completion2
    }
}
