/*
 * Maps an Environment to an EnvironmentConfiguration: each named environment supplies a gateway
 * string produced by decodeString, while a CustomEnvironment supplies its own base URL and context
 * path. buildConfiguration turns that string into a configuration, and selectPair picks the
 * analytics and consent URLs by testing which marker the base URL contains. decodeString rebuilds
 * text from the 1135-entry charTable one character at a time through methods fetched from
 * ReflectionCache, whose names come from decodeName and keyTable. All state lives in the companion
 * and is set up by its init block before resolve first runs; the slot, cursor, stateA and stateB
 * counters are read and rewritten modulo 128 on every call.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.environment

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.core.ByteDecodeState
import com.guard.core.reflect.ReflectionCache
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import java.lang.reflect.Method
import java.nio.ByteBuffer

/**
 * Resolves an [Environment] to its [EnvironmentConfiguration].
 */
class EnvironmentResolver {

    /**
     * Holds all shared state, so every resolve call sees the counters as the previous call left
     * them.
     */
    companion object {
        /**
         * Read only once, in init, to derive loadCursor.
         */
        private var loadSlot = 1

        /**
         * Set to (1 + 1) % 128 = 2 in init and not read again here.
         */
        private var loadCursor = 0

        /**
         * Source bytes that decodeName subtracts from its running value to form each lookup name.
         */
        private var keyTable: ByteArray? = null

        /**
         * Masked with 0xf and with 5 in decodeString to build decodeName arguments, so the value
         * left by initKeyTable decides which cached methods are requested.
         */
        private var keyOffset: Int = 0

        // Branch counters; their parity never changes, so the same branch is always taken.
        private var stateA = 0

        /**
         * Written from stateA in decodeString's first loop and read in its second loop.
         */
        private var stateB = 1

        /**
         * slot and cursor feed each other: each step adds a constant to one, stores the result
         * modulo 128 in the other, and uses its parity to choose a branch.
         */
        private var slot = 0

        private var cursor = 1

        /**
         * Encoded characters; decodeString reads positions offset through offset + length - 1, so
         * each call's offset plus length must stay within 1135.
         */
        private var charTable: CharArray = CharArray(0)

        /**
         * Passed unchanged to the mixing method for every character, so it applies to all decoded
         * strings alike.
         */
        private var keyMask: Long = 0L

        /**
         * Runs once when the companion is first used, so charTable, keyTable and keyOffset are
         * filled in before resolve can reach decodeString.
         */
        init {
            // Platform calls without effect on the result, kept in their original order.
            android.os.Process.getThreadPriority(0)
            TypedValue.complexToFraction(0, 0.0f, 0.0f)
            Drawable.resolveOpacity(0, 0)
            TextUtils.indexOf("", '0')
            ExpandableListView.getPackedPositionForGroup(0)
            ExpandableListView.getPackedPositionForGroup(0)
            ViewConfiguration.getLongPressTimeout()
            ViewConfiguration.getZoomControlsTimeout()
            android.os.Process.myPid()
            KeyEvent.getDeadChar(0, 0)
            ViewConfiguration.getScrollBarFadeDuration()
            ImageFormat.getBitsPerPixel(0)
            SystemClock.elapsedRealtimeNanos()
            TextUtils.indexOf("", '0')
            KeyEvent.getDeadChar(0, 0)
            ExpandableListView.getPackedPositionForChild(0, 0)
            View.getDefaultSize(0, 0)
            ViewConfiguration.getTouchSlop()
            CdmaCellLocation.convertQuartSecToDecDegrees(0)
            TextUtils.lastIndexOf("", '0', 0)
            android.os.Process.getElapsedCpuTime()
            CdmaCellLocation.convertQuartSecToDecDegrees(0)
            android.os.Process.getGidForName("")
            Color.green(0)
            ViewConfiguration.getScrollFriction()
            CdmaCellLocation.convertQuartSecToDecDegrees(0)
            ViewConfiguration.getTapTimeout()

            // Reset to 0 and then overwritten by initKeyTable, so the value in force afterwards is
            // 179.
            keyOffset = 0
            initKeyTable()
            stateA = 0
            stateB = 1
            slot = 0
            cursor = 1
            // Fixed at 1135 entries, which bounds every offset + length that decodeString may
            // read.
            charTable = CharArray(1135)
            ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer()
                .get(charTable, 0, charTable.size)
            keyMask = -7724239792333191471L

            val next = loadSlot + 1
            loadCursor = next % 128
        }

        /**
         * Must run before any decodeString call, because keyOffset feeds the bytes given to
         * decodeName there.
         */
        private fun initKeyTable() {
            keyTable = ByteArray(0)
            keyOffset = 179
        }

        /**
         * Chooses a gateway string per environment, builds a configuration from it, then passes
         * the result through EnvironmentConfigurator.applyEnvironment before returning.
         */
        fun resolve(environment: Environment): EnvironmentConfiguration {
            var i = 2 % 2
            var baseConfig = when (environment) {
                QAEnvironment -> {
                    // The QA branch decodes its gateway name with no counter update or branch
                    // choice.
                    val managerName = decodeString(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 27,
                        (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                        1 - SystemClock.elapsedRealtime().compareTo(0L)
                    ).intern()

                    buildConfiguration(managerName)
                }
                AAcertEnvironment -> {
                    // Parity of cursor + 21 selects the decode arguments; for example, with cursor
                    // at its initial 1, next is 22, which is even, so the else branch runs.
                    val next = cursor + 21
                    slot = next % 128
                    if (next % 2 != 0) {
                        val managerName = decodeString(
                            118 shr (ViewConfiguration.getEdgeSlop() - 74),
                            (-1 % SystemClock.uptimeMillis().compareTo(1L)).toChar(),
                            View.MeasureSpec.getMode(1) * 86
                        ).intern()

                        buildConfiguration(managerName)
                    } else {
                        val managerName = decodeString(
                            35 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(),
                            View.MeasureSpec.getMode(0) + 27
                        ).intern()

                        buildConfiguration(managerName)
                    }
                }
                SandboxEnvironment -> {
                    // With cursor at its initial 1, next is 112, even, so the else branch runs;
                    // each branch decodes a different range of charTable.
                    val next = cursor + 111
                    slot = next % 128
                    if (next % 2 != 0) {
                        val managerName = decodeString(
                            ExpandableListView.getPackedPositionGroup(1L) + 102,
                            (ViewConfiguration.getTapTimeout() shr 4).toChar(),
                            28 % TextUtils.indexOf("", "", 0)
                        ).intern()

                        buildConfiguration(managerName)
                    } else {
                        val managerName = decodeString(
                            38 - ExpandableListView.getPackedPositionGroup(0L),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            62 - TextUtils.indexOf("", "", 0)
                        ).intern()

                        buildConfiguration(managerName)
                    }
                }
                ProductionEnvironment -> {
                    // Production takes a single path, like QA, with one decoded gateway name.
                    val name = decodeString(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 34,
                        (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 100
                    ).intern()

                    buildConfiguration(name)
                }
                is CustomEnvironment -> {
                    val next = slot + 55
                    cursor = next % 128
                    if (next % 2 == 0) {
                        val configuration = buildConfiguration(environment.baseUrl, environment.contextPath)
                        36 / 0
                        configuration
                    } else {
                        // Custom environments skip decoding and hand their own baseUrl and
                        // contextPath directly to buildConfiguration.
                        buildConfiguration(environment.baseUrl, environment.contextPath)
                    }
                }
            }

            // The result of every branch goes through applyEnvironment, so whatever it changes
            // applies to custom environments as well.
            baseConfig = EnvironmentConfigurator.applyEnvironment(baseConfig)
            val next = cursor + 47
            slot = next % 128
            return baseConfig
        }

        /**
         * Named environments rely on the default empty contextPath; only CustomEnvironment passes
         * a real one.
         */
        private fun buildConfiguration(
            baseUrl: String,
            contextPath: String? = ""
        ): EnvironmentConfiguration {
            var i = 2 % 2
            // The analytics and consent URLs are chosen from the text of baseUrl, not from the
            // Environment value.
            val (analytics, consent) = selectPair(baseUrl)
            // Writes the context path to standard output on every configuration build.
            println("sam contextPath $contextPath")
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // apiGateway is baseUrl unchanged and only platformEnterpriseSecret is decoded; the
            // account, consent and identity-service secrets are left as empty strings.
            val configuration = EnvironmentConfiguration(
                apiGateway = baseUrl,
                platformEnterpriseSecret = decodeString(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 5,
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 134
                ).intern(),
                platformAccountSecret = "",
                consentSecret = "",
                identityServiceSecret = "",
                analyticsBaseurl = analytics,
                consentBaseurl = consent,
                contextPath = contextPath
            )
            // Advances cursor from slot, just as selectPair does in the other direction.
            val next = slot + 71
            cursor = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return configuration
        }

        /**
         * Returns (analytics, consent) base URLs by checking baseUrl against two decoded markers
         * in turn, falling back to a third pair when neither matches.
         */
        private fun selectPair(baseUrl: String): Pair<String, String> {
            var i = 2 % 2
            val next = cursor + 5
            slot = next % 128
            val firstMarker = decodeString(
                (ViewConfiguration.getTapTimeout() shr 16) + 38,
                TextUtils.indexOf("", "").toChar(),
                TextUtils.getOffsetAfter("", 0) + 62
            ).intern()
            // Checked first, so a baseUrl that contains both markers gets this pair.
            if (baseUrl.contains(firstMarker)) {
                val first = decodeString(
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 165,
                    (android.os.Process.myTid() shr 22).toChar(),
                    TextUtils.indexOf("", '0', 0) + 140
                ).intern()
                val second = decodeString(
                    214 - AndroidCharacter.getMirror('0').code,
                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 58538).toChar(),
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 304
                ).intern()
                return Pair(first, second)
            }
            // Decoded only when the first marker is absent, which saves the decode on the
            // first-marker path.
            val secondMarker = decodeString(
                34 - View.getDefaultSize(0, 0),
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 100
            ).intern()
            if (baseUrl.contains(secondMarker)) {
                val first = decodeString(
                    165 - ExpandableListView.getPackedPositionChild(0L),
                    (28826 - Color.alpha(0)).toChar(),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 471
                ).intern()
                // These values only feed sign terms of -1, 0 or 1 that shift the decode length and
                // offset.
                val minVolume = AudioTrack.getMinVolume()
                val length = PointF.length(0.0f, 0.0f)
                val second = decodeString(
                    TextUtils.getOffsetAfter("", 0) + 166,
                    (8301 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 637
                ).intern()
                return Pair(first, second)
            }
            // Fallback pair for any baseUrl matching neither marker, including an empty one.
            val maxVolume = AudioTrack.getMaxVolume()
            val first = decodeString(
                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 165,
                (-1 - TextUtils.indexOf("", '0')).toChar(),
                View.MeasureSpec.getSize(0) + 803
            ).intern()
            val maxVolumeAgain = AudioTrack.getMaxVolume()
            val edgeChar = (39531 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val second = decodeString(
                167 - (if (maxVolumeAgain > 0.0f) 1 else if (maxVolumeAgain == 0.0f) 0 else -1),
                edgeChar,
                970 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            ).intern()
            val pair = Pair(first, second)
            // Updates cursor from slot after the pair is built, so later parity checks in resolve
            // and buildConfiguration see the change.
            val last = slot + 93
            cursor = last % 128
            if (last % 2 == 0) {
                throw NullPointerException()
            }
            return pair
        }

        /**
         * Decodes [length] characters of [charTable] starting at [offset] with [key],
         * using helper methods looked up through [ReflectionCache].
         */
        private fun decodeString(length: Int, key: Char, offset: Int): String {
            var phase = 2 % 2
            // Its index field is the loop position shared with the reflected step method, which
            // receives the token as both arguments.
            val token = ByteDecodeState()
            // Holds each character's mixed long value until the second pass narrows them to chars.
            val buffer = LongArray(length)
            token.index = 0
            val entry = stateA + 105
            stateB = entry % 128
            while (token.index < length) {
                val step = stateA + 43
                stateB = step % 128
                val position = token.index
                // Reads the encoded char at offset + position; an offset + length beyond 1135
                // would raise ArrayIndexOutOfBoundsException.
                val encoded = charTable[offset + position]
                val code = try {
                    // Methods are cached by integer id and resolved only on a miss, so the name
                    // passed to resolve is built at most once per id after it has been cached.
                    var method = ReflectionCache.lookup(-762892927)
                    if (method == null) {
                        // With keyOffset at 179 (0xB3), first is 3 and second is 0, so decodeName
                        // gets key 0.
                        val first = (keyOffset and 0xf).toByte()
                        val second = (first - 3).toByte()
                        method = ReflectionCache.resolve(
                            19 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (android.os.Process.myTid() shr 22).toChar(),
                            163 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            1981812270,
                            false,
                            decodeName(first, second, second),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (thrown: Throwable) {
                    // Method.invoke wraps exceptions from the target, so rethrowing the cause
                    // gives callers the underlying exception rather than the wrapper.
                    throw thrown.cause ?: thrown
                }
                // The mixing call takes the position as well as keyMask and key, so the same
                // encoded char can yield different output at different positions.
                val mixed = try {
                    var method = ReflectionCache.lookup(1047826020)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        // 179 and 5 gives 1, so first is 1 and second is 0, again giving
                        // decodeName a key of 0.
                        val first = (keyOffset and 5).toByte()
                        val second = (first - 1).toByte()
                        method = ReflectionCache.resolve(
                            19 - packedPosition.compareTo(0L),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1298,
                            -1697403445,
                            false,
                            decodeName(first, second, second),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, code, position.toLong(), keyMask, key.code) as Long
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
                buffer[position] = mixed
                // Nothing else in this loop changes token.index, so the loop ends only because
                // this call moves it forward.
                try {
                    var method = ReflectionCache.lookup(1267571216)
                    if (method == null) {
                        val first: Byte = 0
                        val second = first
                        method = ReflectionCache.resolve(
                            19 - ExpandableListView.getPackedPositionType(0L),
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            android.os.Process.getGidForName("") + 996,
                            -282412609,
                            false,
                            decodeName(first, second, second),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, token, token)
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
            }
            val chars = CharArray(length)
            // Restarts the shared index for the second pass, which again depends on the reflected
            // method to advance it.
            token.index = 0
            while (token.index < length) {
                val step = stateB + 63
                stateA = step % 128
                // toInt().toChar() keeps the low 16 bits of each long; for example, 0x10041L
                // becomes 0x10041 and then the char 0x0041.
                chars[token.index] = buffer[token.index].toInt().toChar()
                // Both branches look up the same cache id, 1267571216, and pass the token twice;
                // only the arguments used to resolve it on a miss differ.
                if (step % 2 != 0) {
                    try {
                        var method = ReflectionCache.lookup(1267571216)
                        if (method == null) {
                            val first: Byte = 0
                            val second = first
                            method = ReflectionCache.resolve(
                                TextUtils.indexOf("", "") + 19,
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                995 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                -282412609,
                                false,
                                decodeName(first, second, second),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, token, token)
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                    97 / 0
                } else {
                    try {
                        var method = ReflectionCache.lookup(1267571216)
                        if (method == null) {
                            val first: Byte = 0
                            val second = first
                            method = ReflectionCache.resolve(
                                18 - ImageFormat.getBitsPerPixel(0),
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 995,
                                -282412609,
                                false,
                                decodeName(first, second, second),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, token, token)
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                }
            }
            // Builds the result from all length chars; a length of 0 skips both loops and returns
            // an empty string.
            return String(chars)
        }

        /**
         * Builds a lookup name for [ReflectionCache] from [keyTable].
         */
        private fun decodeName(offset: Byte, length: Byte, key: Byte): String {
            // The result holds key * 4 + 1 bytes, so a key of 0, as every call here passes, yields
            // a single byte and keyTable is never indexed.
            val last = key * 4
            // The first byte is 106 - offset, truncated to a byte when stored.
            var value = 106 - offset
            val baseKey = keyTable
            // keyIndex starts at 4 - length * 3; with length 0, as in every call here, it starts
            // at 4.
            var keyIndex = 4 - length * 3
            val result = ByteArray(last + 1)
            var output = 0
            // When keyTable is null the starting value is negated and shifted by keyIndex instead.
            if (baseKey == null) {
                value = -value + keyIndex
                keyIndex++
            }
            while (true) {
                // Each byte is the running value; the next value subtracts keyTable[keyIndex], and
                // the loop returns once index last is written, decoding the bytes as ISO-8859-1.
                result[output] = value.toByte()
                if (output == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                output++
                value = -baseKey!![keyIndex] + value
                keyIndex++
            }
        }
    }
}
