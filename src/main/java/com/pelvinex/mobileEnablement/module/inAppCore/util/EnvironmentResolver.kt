/*
 * Maps a free-form environment name to an Environment object. fromName lowercases the input and
 * tests it against a fixed sequence of candidate names, returning on the first match. Each
 * candidate, and each argument for a CustomEnvironment, is produced at runtime by decodeChars or
 * decodeString, which place their result in slot 0 of a one-element array. Both decoders get
 * helper Methods from ReflectionCache, and buildName walks the shared byte table to form the name
 * for each resolution. The companion's init blocks must run before any decode, and the counter
 * fields carry state from one call to the next.
 */
package com.pelvinex.mobileEnablement.module.inAppCore.util

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.obfuscation.runtime.ByteDecodeState
import com.obfuscation.runtime.CharCipherState
import com.obfuscation.runtime.reflection.ReflectionCache
import com.pelvinex.mobileEnablement.mepAnalytics.environment.AAcertEnvironment
import com.pelvinex.mobileEnablement.mepAnalytics.environment.CustomEnvironment
import com.pelvinex.mobileEnablement.mepAnalytics.environment.Environment
import com.pelvinex.mobileEnablement.mepAnalytics.environment.ProductionEnvironment
import com.pelvinex.mobileEnablement.mepAnalytics.environment.QAEnvironment
import com.pelvinex.mobileEnablement.mepAnalytics.environment.SandboxEnvironment
import java.lang.reflect.Method
import java.util.Locale

/**
 * Holds no instance state. All behaviour lives in the Lookup companion, so callers use
 * EnvironmentResolver.fromName directly.
 */
class EnvironmentResolver {

    /**
     * Every field here is mutable companion state shared by all callers of fromName, and each
     * decode rewrites some of it.
     */
    companion object Lookup {
        /**
         * Read only by the third init block, which derives resolverState from it.
         */
        private var resolverCounter: Int = 1
        private var resolverState: Int = 0
        /**
         * Byte table read by buildName four entries at a time. Its size and its first two entries
         * also supply the base and start arguments that the decoders pass to buildName. It is
         * assigned in initTable.
         */
        private var table: ByteArray? = null
        private var marker: Int = 0
        /**
         * The four counters are kept in 0..127 by % 128 whenever they are stored. Some sums built
         * from them are tested for parity before the modulo is applied, in decodeString and in
         * fromName's third branch.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var counterC: Int = 0
        private var counterD: Int = 1
        /**
         * Source characters for decodeChars, which reads the entry at offset + index for each
         * output position.
         */
        private var charTable: CharArray = CharArray(0)
        /**
         * Passed as the mask argument of the second helper in decodeChars.
         */
        private var keyA: Long = -7886994152224454635L
        /**
         * keyB, keyC and keyD are each XORed with K in decodeString's final step and combined into
         * every output character.
         */
        private var keyB: Long = 8162204152496907586L
        private var keyC: Int = 1976296770
        private var keyD: Char = '\u37DD'
        private const val K: Long = 0x7145f96e75cbe542L

        /**
         * Kotlin runs property initializers and init blocks in textual order. The fields above are
         * therefore set before this block, and this block runs before the two below.
         */
        init {
            prepare()
            KeyEvent.keyCodeFromString("")
            TextUtils.getTrimmedLength("")
            ViewConfiguration.getScrollBarFadeDuration()
            ViewConfiguration.getScrollDefaultDelay()
            TextUtils.getCapsMode("", 0, 0)
            ViewConfiguration.getMaximumDrawingCacheSize()
            ViewConfiguration.getScrollBarFadeDuration()
            Drawable.resolveOpacity(0, 0)
            CdmaCellLocation.convertQuartSecToDecDegrees(0)
            View.resolveSize(0, 0)
            android.os.Process.myPid()
            ViewConfiguration.getDoubleTapTimeout()
            AudioTrack.getMaxVolume()
            ExpandableListView.getPackedPositionGroup(0L)
        }

        /**
         * Calls initTable so that table and marker are set before any decode. It then reassigns
         * the counters, charTable and keys to the same values their initializers gave them.
         */
        init { initTable(); counterA = 0; counterB = 1; counterC = 0; counterD = 1; charTable = CharArray(0); keyA = -7886994152224454635L; keyB = 8162204152496907586L; keyC = 1976296770; keyD = '\u37DD' }

        /**
         * Worked through with the initial values: next = 1 + 49 = 50 and resolverState = 50 % 128
         * = 50. Because 50 is even, class initialization continues without the throw.
         */
        init {
            val next = resolverCounter + 49
            resolverState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun prepare() {}

        private fun initTable() {
            table = byteArrayOf()
            marker = 125
        }

        /**
         * Candidates are checked in a fixed order: production, sandbox, aacert, then six custom
         * forms. The first equal candidate decides the result, and any name that matches none
         * falls through to QAEnvironment. The custom branches decode two or three extra strings
         * and pass them, in decode order, to CustomEnvironment. Because every candidate is decoded
         * again on every call, a name that matches late pays for all the earlier decodes.
         */
        fun fromName(name: String): Environment {
            // Locale.US makes lowercasing independent of the device locale. Under a Turkish
            // locale, for example, "I" would otherwise lowercase to a dotless i and fail to match.
            val normalized = name.lowercase(Locale.US)

            // One-element array used as an out parameter. The decoder stores the String in index
            // 0, and the cast below depends on that.
            val productionName = arrayOfNulls<Any>(1)
            decodeChars((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 10, TypedValue.complexToFloat(0).compareTo(0.0f).toChar(), View.resolveSize(0, 0), productionName)
            // Kotlin == compares string contents, so intern() does not affect the result. Only
            // this candidate and the sandbox one are lowercased before comparison.
            if (normalized == (productionName[0] as String).intern().lowercase(Locale.US)) {
                return ProductionEnvironment
            }

            val sandboxName = arrayOfNulls<Any>(1)
            decodeChars(8 - SystemClock.currentThreadTimeMillis().compareTo(-1L), (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(), 10 - View.getDefaultSize(0, 0), sandboxName)
            if (normalized == (sandboxName[0] as String).intern().lowercase(Locale.US)) {
                // Side effect on the shared counters only. It has no bearing on the returned
                // environment.
                counterD = (counterC + 93) % 128
                return SandboxEnvironment
            }

            val aacertName = arrayOfNulls<Any>(1)
            decodeString(ViewConfiguration.getEdgeSlop() shr 16, "", (TextUtils.indexOf("", "") + 58318).toChar(), "", "\u0000\u0000\u0000\u0000", aacertName)
            // Compared without lowercasing, so this candidate can match the lowercased input only
            // if it decodes to lowercase text. The same holds for every later candidate.
            if (normalized == (aacertName[0] as String).intern()) {
                // The outcome of this branch depends on the parity of counterD + 65. That value
                // differs from call to call because the decoders keep rewriting the counters.
                val next = counterD + 65
                counterC = next % 128
                if (next % 2 != 0) {
                    val environment: Environment = AAcertEnvironment
                    // always throws ArithmeticException
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val failure = 64 / 0
                    return environment
                }
                return AAcertEnvironment
            }

            val customName = arrayOfNulls<Any>(1)
            decodeString(-1 - android.os.Process.getGidForName(""), "", View.resolveSize(0, 0).toChar(), "", "\u0000\u0000\u0000\u0000", customName)
            // The first decoded part becomes CustomEnvironment's first argument and the second
            // part its second.
            if (normalized == (customName[0] as String).intern()) {
                val firstPart = arrayOfNulls<Any>(1)
                decodeString(48 - AndroidCharacter.getMirror('0').code, "", TextUtils.getOffsetAfter("", 0).toChar(), "", "\u0000\u0000\u0000\u0000", firstPart)
                val first = (firstPart[0] as String).intern()
                val secondPart = arrayOfNulls<Any>(1)
                decodeString(-1839763160 - TypedValue.complexToFloat(0).compareTo(0.0f), "", (39492 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(), "", "\u0000\u0000\u0000\u0000", secondPart)
                val second = (secondPart[0] as String).intern()
                return CustomEnvironment(first, second)
            }

            val secondCustomName = arrayOfNulls<Any>(1)
            decodeString(ViewConfiguration.getScrollBarFadeDuration() shr 16, "", (MotionEvent.axisFromString("") + 1).toChar(), "", "\u0000\u0000\u0000\u0000", secondCustomName)
            if (normalized == (secondCustomName[0] as String).intern()) {
                val firstPart = arrayOfNulls<Any>(1)
                decodeString(ViewConfiguration.getKeyRepeatDelay() shr 16, "", TextUtils.getCapsMode("", 0, 0).toChar(), "", "\u0000\u0000\u0000\u0000", firstPart)
                val first = (firstPart[0] as String).intern()
                val secondPart = arrayOfNulls<Any>(1)
                decodeString(-2012396241 - View.resolveSize(0, 0), "", ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 18447).toChar(), "", "\u0000\u0000\u0000\u0000", secondPart)
                val second = (secondPart[0] as String).intern()
                val environment: Environment = CustomEnvironment(first, second)
                counterD = (counterC + 27) % 128
                return environment
            }

            val thirdCustomName = arrayOfNulls<Any>(1)
            // Candidate decoded by decodeChars rather than decodeString. Its first part also uses
            // decodeChars, while its second part uses decodeString.
            decodeChars(8 - KeyEvent.normalizeMetaState(0), CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(), 17 - Color.alpha(0), thirdCustomName)
            if (normalized == (thirdCustomName[0] as String).intern()) {
                val firstPart = arrayOfNulls<Any>(1)
                decodeChars((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 8, KeyEvent.normalizeMetaState(0).toChar(), TextUtils.indexOf("", "") + 17, firstPart)
                val first = (firstPart[0] as String).intern()
                val secondPart = arrayOfNulls<Any>(1)
                decodeString(-1689827821 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), "", (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 14045).toChar(), "", "\u0000\u0000\u0000\u0000", secondPart)
                val second = (secondPart[0] as String).intern()
                val environment: Environment = CustomEnvironment(first, second)
                counterC = (counterD + 23) % 128
                return environment
            }

            val fourthCustomName = arrayOfNulls<Any>(1)
            decodeChars(KeyEvent.getDeadChar(0, 0) + 15, (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), AudioTrack.getMinVolume().compareTo(0.0f) + 25, fourthCustomName)
            // From this branch on, matches build a three-argument CustomEnvironment, mixing both
            // decoders across the parts.
            if (normalized == (fourthCustomName[0] as String).intern()) {
                val firstPart = arrayOfNulls<Any>(1)
                decodeChars(Color.blue(0) + 15, ExpandableListView.getPackedPositionType(0L).toChar(), 25 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), firstPart)
                val first = (firstPart[0] as String).intern()
                val secondPart = arrayOfNulls<Any>(1)
                decodeChars(28 - AudioTrack.getMaxVolume().compareTo(0.0f), KeyEvent.normalizeMetaState(0).toChar(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 40, secondPart)
                val second = (secondPart[0] as String).intern()
                val thirdPart = arrayOfNulls<Any>(1)
                decodeString(Color.alpha(0) + 1696309033, "", (TextUtils.indexOf("", '0', 0) + 8823).toChar(), "", "\u0000\u0000\u0000\u0000", thirdPart)
                val third = (thirdPart[0] as String).intern()
                return CustomEnvironment(first, second, third)
            }

            val fifthCustomName = arrayOfNulls<Any>(1)
            decodeString(ExpandableListView.getPackedPositionGroup(0L), "", (16774 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(), "", "\u0000\u0000\u0000\u0000", fifthCustomName)
            if (normalized == (fifthCustomName[0] as String).intern()) {
                val firstPart = arrayOfNulls<Any>(1)
                decodeChars(14 - TextUtils.lastIndexOf("", '0'), (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 24, firstPart)
                val first = (firstPart[0] as String).intern()
                val secondPart = arrayOfNulls<Any>(1)
                decodeChars((KeyEvent.getMaxKeyCode() shr 16) + 22, (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), (ViewConfiguration.getFadingEdgeLength() shr 16) + 67, secondPart)
                val second = (secondPart[0] as String).intern()
                val thirdPart = arrayOfNulls<Any>(1)
                decodeString(Color.argb(0, 0, 0, 0) + 1696309033, "", (android.os.Process.getElapsedCpuTime().compareTo(0L) + 8821).toChar(), "", "\u0000\u0000\u0000\u0000", thirdPart)
                val third = (thirdPart[0] as String).intern()
                return CustomEnvironment(first, second, third)
            }

            val sixthCustomName = arrayOfNulls<Any>(1)
            decodeChars(Color.alpha(0) + 18, (ViewConfiguration.getTapTimeout() shr 16).toChar(), 89 - (KeyEvent.getMaxKeyCode() shr 16), sixthCustomName)
            if (normalized == (sixthCustomName[0] as String).intern()) {
                val firstPart = arrayOfNulls<Any>(1)
                decodeChars(15 - Color.alpha(0), View.getDefaultSize(0, 0).toChar(), 25 - (ViewConfiguration.getScrollBarSize() shr 8), firstPart)
                val first = (firstPart[0] as String).intern()
                val secondPart = arrayOfNulls<Any>(1)
                decodeString(CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 1240874891, "", View.MeasureSpec.getSize(0).toChar(), "", "\u0000\u0000\u0000\u0000", secondPart)
                val second = (secondPart[0] as String).intern()
                val thirdPart = arrayOfNulls<Any>(1)
                decodeString(1696309034 - SystemClock.currentThreadTimeMillis().compareTo(-1L), "", ((ViewConfiguration.getTapTimeout() shr 16) + 8822).toChar(), "", "\u0000\u0000\u0000\u0000", thirdPart)
                val third = (thirdPart[0] as String).intern()
                return CustomEnvironment(first, second, third)
            }

            // Fallback for every name that matched no candidate.
            return QAEnvironment
        }

        /**
         * Works in two passes over 0 until length. The first pass reads charTable[offset + index]
         * and turns its code into a Long through one helper. It mixes that Long with the index,
         * keyA and key through a second helper, stores the result in values, and advances
         * state.index with a third helper. The second pass narrows each Long to a Char. A length
         * of zero skips both loops and yields an empty String in out[0].
         */
        private fun decodeChars(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            val state = ByteDecodeState()
            val values = LongArray(length)
            state.index = 0
            counterA = (counterB + 107) % 128
            while (state.index < length) {
                val index = state.index
                val source = charTable[offset + index]
                val seed = try {
                    // ReflectionCache.lookup is tried first by a fixed id. resolve is called, with
                    // a name from buildName and the parameter types, only when lookup returns
                    // null.
                    var method: Any? = ReflectionCache.lookup(-762892927)
                    if (method == null) {
                        val first = table!!.size.toByte()
                        val second = (first - 4).toByte()
                        method = ReflectionCache.resolve(20 - SystemClock.elapsedRealtime().compareTo(0L), (ViewConfiguration.getEdgeSlop() shr 16).toChar(), (ViewConfiguration.getLongPressTimeout() shr 16) + 163, 1981812270, false, buildName(first.toShort(), second.toInt(), second.toInt()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, source.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing the cause surfaces the original exception, and other failures are
                    // rethrown unchanged. The same pattern recurs after every reflective call
                    // below.
                    throw e.cause ?: e
                }
                val mask = keyA
                val mixed = try {
                    var method: Any? = ReflectionCache.lookup(1047826020)
                    if (method == null) {
                        // Reads the first two table entries, so this resolution needs table to
                        // hold at least two bytes.
                        val first = (table!![0] + 1).toByte()
                        val second = (table!![1] - 1).toByte()
                        method = ReflectionCache.resolve(View.combineMeasuredStates(0, 0) + 19, (android.os.Process.myTid() shr 22).toChar(), 1298 - (KeyEvent.getMaxKeyCode() shr 16), -1697403445, false, buildName(first.toShort(), second.toInt(), second.toInt()), arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, seed, index.toLong(), mask, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // values is indexed by the index captured before the advance helper runs, so each
                // slot is written once per pass.
                values[index] = mixed
                // advances state.index
                try {
                    // The advancing helper receives the same state object as both arguments.
                    var method: Any? = ReflectionCache.lookup(1267571216)
                    if (method == null) {
                        val first = (table!![1] - 1).toByte()
                        method = ReflectionCache.resolve((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 19, ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(), CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 995, -282412609, false, buildName(7.toShort(), first.toInt(), first.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val chars = CharArray(length)
            // Resets the shared state so the second pass walks the same positions from zero.
            state.index = 0
            while (state.index < length) {
                // Counter update only. The character produced does not depend on it.
                counterB = (counterA + 73) % 128
                // toInt() keeps the low 32 bits and toChar() the low 16 of those, so only the low
                // 16 bits of each mixed Long reach the output.
                chars[state.index] = values[state.index].toInt().toChar()
                // advances state.index
                try {
                    var method: Any? = ReflectionCache.lookup(1267571216)
                    if (method == null) {
                        val first = (table!![1] - 1).toByte()
                        method = ReflectionCache.resolve(TextUtils.lastIndexOf("", '0') + 20, TextUtils.getOffsetBefore("", 0).toChar(), (ViewConfiguration.getEdgeSlop() shr 16) + 995, -282412609, false, buildName(7.toShort(), first.toInt(), first.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        /**
         * Requires non-null keySource, data and block, since each is dereferenced with !!. block
         * needs at least three chars and keySource at least one, and keySource needs four once the
         * loop reaches index 3. For each data char, the loop asks the state for two indices and
         * feeds a key-times-32718 product plus a block char back into the state. It replaces a
         * block entry, copies state.current into the key at the second index, and XORs that key
         * char with the data char. The output has exactly as many chars as data.
         */
        private fun decodeString(shift: Int, keySource: String?, key: Char, data: String?, block: String?, out: Array<Any?>) {
            // The parity test uses counterA + 115 before the modulo is applied. With counterA at
            // its initial 0 the sum is 115, which is odd, so the call proceeds.
            val entry = counterA + 115
            counterB = entry % 128
            if (entry % 2 == 0) {
                throw NullPointerException()
            }

            val blockChars: CharArray?
            if (block != null) {
                blockChars = block.toCharArray()
                counterA = (counterB + 27) % 128
            } else {
                blockChars = null
            }

            val dataChars: CharArray?
            if (data != null) {
                val next = counterA + 31
                counterB = next % 128
                if (next % 2 == 0) {
                    dataChars = data.toCharArray()
                    // always throws ArithmeticException
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val failure = 83 / 0
                } else {
                    dataChars = data.toCharArray()
                }
                counterA = (counterB + 27) % 128
            } else {
                dataChars = null
            }

            // A null keySource gives null here and fails at the !! on the next use.
            val keyChars = keySource?.toCharArray()
            val state = CharCipherState()
            val length = keyChars!!.size
            val cipherKey = CharArray(length)
            val blockLength = blockChars!!.size
            val cipherBlock = CharArray(blockLength)
            // Working copies, so mutating cipherKey and cipherBlock leaves keyChars and blockChars
            // unchanged.
            System.arraycopy(keyChars, 0, cipherKey, 0, length)
            System.arraycopy(blockChars, 0, cipherBlock, 0, blockLength)
            // Only the first key char is perturbed by key. The rest of cipherKey starts equal to
            // keySource.
            cipherKey[0] = (cipherKey[0].code xor key.code).toChar()
            // shift.toChar() keeps the low 16 bits of shift, and the Char addition wraps at 16
            // bits. For example, a shift of 65537 adds 1.
            cipherBlock[2] = cipherBlock[2] + shift.toChar().code
            val resultLength = dataChars!!.size
            val result = CharArray(resultLength)
            state.index = 0
            while (state.index < resultLength) {
                counterB = (counterA + 117) % 128
                // The index stays at state.index through both index helpers and the state update,
                // and moves only at the explicit increment at the end of the loop.
                val firstIndex = try {
                    var method: Any? = ReflectionCache.lookup(909885260)
                    if (method == null) {
                        val first = (table!![1] - 1).toByte()
                        method = ReflectionCache.resolve(SystemClock.elapsedRealtime().compareTo(0L) + 19, Gravity.getAbsoluteGravity(0, 0).toChar(), ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1395, -1835229981, false, buildName(first.toShort(), first.toInt(), first.toInt()), arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondIndex = try {
                    var method: Any? = ReflectionCache.lookup(-1504960606)
                    if (method == null) {
                        val first = table!![1]
                        val second = (first - 1).toByte()
                        method = ReflectionCache.resolve(25 - TextUtils.indexOf("", '0', 0, 0), (TextUtils.indexOf("", "", 0, 0) + 61254).toChar(), 655 - (ViewConfiguration.getScrollDefaultDelay() shr 16), 48970765, false, buildName(first.toShort(), second.toInt(), second.toInt()), arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // state.index % 4 cycles through key positions 0 to 3. At index 5, for example,
                // cipherKey[1] is used.
                val product = cipherKey[state.index % 4].code * 32718
                val blockChar = cipherBlock[firstIndex]
                try {
                    var method: Any? = ReflectionCache.lookup(1161058117)
                    if (method == null) {
                        // Unlike the other resolutions, this one passes a literal name instead of
                        // calling buildName, so it never reads table.
                        method = ReflectionCache.resolve(AudioTrack.getMaxVolume().compareTo(0.0f) + 16, (TextUtils.indexOf("", '0') + 26079).toChar(), (ViewConfiguration.getTouchSlop() shr 8) + 49, -510429974, false, "", arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, state, product, blockChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = cipherKey[secondIndex].code * 32718
                val secondBlockChar = cipherBlock[firstIndex]
                val replaced = try {
                    var method: Any? = ReflectionCache.lookup(1459292988)
                    if (method == null) {
                        val first = table!![0]
                        val second = (first - 5).toByte()
                        method = ReflectionCache.resolve(20 - Color.blue(0), (1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(), 1073 - TextUtils.lastIndexOf("", '0', 0, 0), -228841325, false, buildName(first.toShort(), second.toInt(), second.toInt()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, secondProduct, secondBlockChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both writes use secondIndex. Later iterations therefore see the updated block
                // and key entries, which chains each output char to the ones before it.
                cipherBlock[secondIndex] = replaced
                cipherKey[secondIndex] = state.current
                val position = state.index
                val dataChar = dataChars[state.index]
                // keyB ^ K stays a full Long. keyC ^ K is narrowed to Int and sign-extended back,
                // and keyD ^ K is narrowed to a Char before widening. The final toInt().toChar()
                // keeps only the low 16 bits, so only the low 16 bits of each term affect the
                // result.
                result[position] = ((cipherKey[secondIndex].code xor dataChar.code).toLong() xor (keyB xor K) xor (keyC.toLong() xor K).toInt().toLong() xor (keyD.code.toLong() xor K).toInt().toChar().code.toLong()).toInt().toChar()
                // This loop advances the index itself, unlike decodeChars, which advances through
                // a helper.
                state.index++
            }
            out[0] = String(result)
        }

        /**
         * Builds count * 4 + 1 bytes. The first byte is base + 99, and each later byte adds
         * table[position] to the running value, starting at position start * 4 + 4. For example,
         * with base 7, start 2 and count 1, the value starts at 106 and table[12..15] are added
         * one at a time, giving five bytes. With count 0 the loop returns immediately with the
         * single byte base + 99 and never reads table.
         */
        private fun buildName(base: Short, start: Int, count: Int): String {
            val bytes = table
            var position = start * 4 + 4
            val last = count * 4
            var value = base + 99
            val result = ByteArray(last + 1)
            var index = -1
            // A null table shifts the starting value and position. Any later read still goes
            // through bytes!!, so only count 0 completes in that case.
            if (bytes == null) {
                value += last
                position++
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Accumulation is cumulative, and value.toByte() keeps only the low 8 bits of each
                // running sum.
                value += bytes!![position]
                position++
            }
        }
    }

}
