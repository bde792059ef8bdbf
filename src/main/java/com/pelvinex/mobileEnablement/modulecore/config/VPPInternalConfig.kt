/*
 * Builds one process-wide VPPInternalConfig from a caller's VPPConfig and holds it in the
 * companion for later lookup. configure reads an optional test key and an optional correlation
 * override from otherInfo. It then picks a base URL and an identity environment, and stores a new
 * instance. Until configure has run, getInstance throws. Every string constant here, including map
 * keys, URLs and error text, is produced at runtime by StringDecoder. StringDecoder's decoding
 * steps call methods that it gets through MethodLookup and invokes reflectively. The process-wide
 * correlation id kept in the companion is set separately and is never touched by configure.
 */
package com.pelvinex.mobileenablement.modulecore.config

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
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
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPConfig
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPEnvironment
import java.lang.reflect.Method
import app.crypto.CipherCore
import app.crypto.DecodeBuffer
import app.crypto.DecodeState
import app.crypto.MethodLookup

/**
 * Internal configuration for the payment passkey SDK.
 *
 * Holds all runtime configuration needed by internal components,
 * built from the provided [VPPConfig].
 */
internal class VPPInternalConfig private constructor(
    val baseUrl: String,
    val appId: String,
    val b2cIamEnvironment: B2CIAMEnvironment,
    val isMockEnvironment: Boolean,
    val correlationIdOverride: String?
) {
    /**
     * Both properties are computed on each access from the stored environment, so they always
     * agree with b2cIamEnvironment and need no separate state.
     */
    val b2cIamBaseUrl: String get() = b2cIamEnvironment.baseUrl
    val isProduction: Boolean get() = b2cIamEnvironment.isProduction

    internal companion object {

        /**
         * A plain mutable field shared by all callers of the companion. It is unrelated to
         * correlationIdOverride, and configure neither reads nor resets it.
         */
        private var currentCorrelationId: String? = null

        internal fun getCurrentCorrelationId(): String? = currentCorrelationId

        internal fun setCurrentCorrelationId(correlationId: String?) {
            currentCorrelationId = correlationId
        }

        /**
         * Null until configure runs. Each later configure call replaces it, so holders of an older
         * instance keep the old values.
         */
        private var instance: VPPInternalConfig? = null

        /**
         * Fails fast with IllegalStateException when configure has not yet been called.
         * getInstanceOrNull is the non-throwing alternative.
         */
        fun getInstance(): VPPInternalConfig =
            instance ?: throw IllegalStateException(StringDecoder.decodeKeyed("", CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)+1).intern())

        fun getInstanceOrNull(): VPPInternalConfig? = instance
        /**
         * Order matters. The test key is read first because both the base URL and the environment
         * choice depend on it. The mock flag must be known before deciding whether to keep the
         * override.
         */
        internal fun configure(config: VPPConfig) {


            // The safe cast yields null when otherInfo is null, the entry is missing, or the value
            // is not a String. Any of these falls through to the public-environment branches
            // below.
            val testEnvKey = config.otherInfo?.get(StringDecoder.decodeKeyed("", 1-((TextUtils.indexOf("", "",0)))).intern()) as? String

            // A test key that is present in TEST_ENVIRONMENT_URLS takes priority over
            // config.environment. An unknown key is ignored, so the URL then comes from the
            // environment.
            val baseUrl = when {
                testEnvKey != null && TEST_ENVIRONMENT_URLS.containsKey(testEnvKey) ->
                    TEST_ENVIRONMENT_URLS[testEnvKey]
                        ?: throw IllegalArgumentException("$testEnvKey"
                        )

                else -> when (config.environment) {
                    // Each public environment maps to its own decoded URL. The when has no else
                    // branch, so it must cover every VPPEnvironment value.
                    VPPEnvironment.Production->StringDecoder.decodeKeyed("", -Process.getGidForName("")).intern()
                    VPPEnvironment.Sandbox->StringDecoder.decodeKeyed("", Color.argb(0,0,0,0)+1).intern()
                }
            }
            // The first matching branch wins. The mock key is checked before the map lookup, so it
            // yields MOCK even if that key is also listed in TEST_ENVIRONMENT_URLS. Example: with
            // no test key and environment Sandbox, neither of the first two branches matches and
            // SANDBOX is chosen.
            val b2cIamEnvironment = when {

                testEnvKey == StringDecoder.decodeKeyed("", 1-((Color.red(0)))).intern() -> B2CIAMEnvironment.MOCK

                testEnvKey != null && TEST_ENVIRONMENT_URLS.containsKey(testEnvKey) -> B2CIAMEnvironment.QA

                else -> {
                    if (config.environment == VPPEnvironment.Sandbox){
                        B2CIAMEnvironment.SANDBOX
                    }
                    else if (config.environment == VPPEnvironment.Production){
                        B2CIAMEnvironment.PRODUCTION
                    }
                    else{
                        B2CIAMEnvironment.QA
                    }
                }
            }


            // The flag is true only when testEnvKey equals this decoded value. A null testEnvKey
            // compares unequal, so the flag is false.
            val isMockEnvironment = (testEnvKey == StringDecoder.decodeKeyed("", SystemClock.currentThreadTimeMillis().compareTo(-1L)).intern())
            // Read the same way as the test key. A missing or non-String entry gives null.
            val correlationIdOverride=config.otherInfo?.get(StringDecoder.decodeKeyed("", 1+((ViewConfiguration.getKeyRepeatDelay() shr 16))).intern()) as? String

            // The override is kept only in mock mode. A non-mock configuration stores null even
            // when the caller supplied an override.
            instance = VPPInternalConfig(
                baseUrl = baseUrl,
                appId=config.appId,
                b2cIamEnvironment = b2cIamEnvironment,
                isMockEnvironment = isMockEnvironment,
                correlationIdOverride = if(isMockEnvironment)correlationIdOverride else null
            )
        }

        /**
         * Companion properties are initialized when the companion is first used. Any exception
         * from these decodes therefore surfaces at that first access, even from getInstanceOrNull,
         * as an initializer error.
         */
        private val SANDBOX_URL = StringDecoder.decodeBlocks(intArrayOf(), TextUtils.getOffsetBefore("", 0) + 57).intern()
        private val PRODUCTION_URL = StringDecoder.decodeShifted("", (ViewConfiguration.getEdgeSlop() shr 16) + 57, (ViewConfiguration.getWindowTouchSlop() shr 8) + 23, 168 - ( (Process.myPid()) shr 22),false).intern()


        /**
         * Maps each recognized test key to its base URL. With mapOf, if two keys decoded equal,
         * the later pair would silently win.
         */
        private val TEST_ENVIRONMENT_URLS = mapOf(
            StringDecoder.decodeShifted("", 6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), AudioTrack.getMinVolume().compareTo(0f) + 1, 175 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), true).intern() to StringDecoder.decodeShifted("", TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f) + 50, 29 - Process.getElapsedCpuTime().compareTo(0L), 161 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), false).intern(),
            StringDecoder.decodeShifted("", 7 - ( (TextUtils.indexOf("", '0', 0, 0)) ), 4 - ( (View.MeasureSpec.makeMeasureSpec(0,0)) ), 171 - SystemClock.uptimeMillis().compareTo(0L),false).intern() to StringDecoder.decodeShifted("", (52 -( (ViewConfiguration.getKeyRepeatTimeout() shr 16) )), (35+((View.resolveSize(0,0)))),(161- Process.getElapsedCpuTime().compareTo(0L)) ,true).intern(),
            StringDecoder.decodeShifted("", (8+((ViewConfiguration.getTapTimeout() shr 16) )), (3+SystemClock.uptimeMillis().compareTo(0L)),(170-((KeyEvent.getDeadChar(0,0)))),false).intern() to StringDecoder.decodeBlocks(intArrayOf(), (51 + SystemClock.elapsedRealtime().compareTo(0L)) ).intern(),
            StringDecoder.decodeShifted("", (9 - SystemClock.currentThreadTimeMillis().compareTo(-1L)), (2 - PointF.length(0f, 0f).compareTo(0f)),(218-((AndroidCharacter.getMirror('0').code))),false).intern() to StringDecoder.decodeBlocks(intArrayOf(), (52 + TypedValue.complexToFloat(0).compareTo(0f)) ).intern(),
            StringDecoder.decodeShifted("", (4- ( (Drawable.resolveOpacity(0,0)) )), (2- ((View.resolveSizeAndState(0,0,0)))), 178 + SystemClock.elapsedRealtime().compareTo(0L),false).intern() to StringDecoder.decodeBlocks(intArrayOf(), (58 + Color.blue(0))).intern(),
            StringDecoder.decodeShifted("", (8+( (ExpandableListView.getPackedPositionChild(0L)) )), (7- AudioTrack.getMinVolume().compareTo(0f)),177-((ViewConfiguration.getDoubleTapTimeout() shr 16)), false).intern() to StringDecoder.decodeBlocks(intArrayOf(), (50- AudioTrack.getMaxVolume().compareTo(0f)) ).intern(),
            StringDecoder.decodeShifted("", (4+( (ViewConfiguration.getMinimumFlingVelocity() shr 16) )), (4 -( (View.resolveSizeAndState(0,0,0)) )),(178+((View.MeasureSpec.makeMeasureSpec(0,0)))),false).intern() to StringDecoder.decodeBlocks(intArrayOf(), (40 -( (TextUtils.indexOf("", "", 0, 0) ) )) ).intern()


        )
    }

    /** Decodes the encoded string constants used by this class. */
    private object StringDecoder {

        /**
         * Key material for decodeBlocks. It is passed through transformKeys before use and is
         * never modified in place.
         */
        private val blockKeys = intArrayOf()
        /**
         * Passed to the per-character reflective step in decodeShifted.
         */
        private const val CHAR_KEY = 771744173
        /**
         * Used twice in decodeKeyed: xored with a fixed constant to seed DecodeBuffer.prepare, and
         * passed directly to the per-character reflective step.
         */
        private const val KEYED_SEED = 8240870017128806379L

        // Reflective calls report failures wrapped; rethrow the underlying cause when there is one.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                // Because the helper is inline, the block's return value and type pass straight
                // through without boxing into a wrapper.
                block()
            } catch (e: Throwable) {
                // Any throwable is caught, including lookup and cast failures, not only invocation
                // errors. An exception without a cause is rethrown unchanged.
                throw e.cause ?: e
            }

        /**
         * Returns a new array of the same size, where each entry is the reflective method's Int
         * result for the matching key. The method is found by id first, and resolve is only the
         * fallback when find returns null.
         */
        private fun transformKeys(keys: IntArray): IntArray {
            val result = IntArray(keys.size)
            for (i in keys.indices) {
                val key = keys[i]
                result[i] = unwrapping {
                    val method = MethodLookup.find(-1510414589)
                        ?: MethodLookup.resolve(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 14,
                            ViewConfiguration.getTapTimeout() shr 16,
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            1174164221, false, "", arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, key) as Int
                }
            }
            return result
        }

        /**
         * Runs a 16-round block decode over pairs of ints, each int being one 32-bit half. Each
         * pair becomes four output chars, so length must not exceed twice data.size.
         */
        fun decodeBlocks(data: IntArray, length: Int): String {
            val state = CipherCore()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)
            // transformKeys is called twice, once for the count and once for the contents. The
            // copy is what gets reordered, so blockKeys itself stays unchanged.
            val keyCount = transformKeys(blockKeys).size
            val subkeys = IntArray(keyCount)
            System.arraycopy(transformKeys(blockKeys), 0, subkeys, 0, keyCount)
            state.index = 0
            // The loop has no increment of its own. It only progresses if the final reflective
            // call on state changes state.index.
            while (state.index < data.size) {
                // A Char keeps the low 16 bits. Example: 0x00410042 splits into 0x0041 and 0x0042,
                // and the next lines rebuild 0x00410042 because the shifted high part has zero low
                // bits.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The subkeys are reordered before and after every block on the same array, so the
                // order seen by a block depends on all earlier blocks.
                CipherCore.reorderSubkeys(subkeys)
                // In each round, left is mixed with one subkey, passed through roundFunction,
                // combined with state reflectively, and then the halves swap. Rounds use subkeys 0
                // to 15.
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = CipherCore.roundFunction(state.left)
                    val next = unwrapping {
                        val method = MethodLookup.find(-1843698102)
                            ?: MethodLookup.resolve(
                                14 - View.MeasureSpec.getMode(0),
                                -1 - MotionEvent.axisFromString(""),
                                (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                                1914688436, false, "",
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = next
                }
                // The last round's swap is undone, then subkeys 16 and 17 whiten the halves. This
                // requires at least 18 subkeys.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                // Using ushr then toChar keeps the upper 16 bits regardless of the sign bit.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherCore.reorderSubkeys(subkeys)
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                unwrapping {
                    val method = MethodLookup.find(-1195932471)
                        ?: MethodLookup.resolve(
                            14 - (ViewConfiguration.getEdgeSlop() shr 16),
                            TextUtils.getOffsetAfter("", 0),
                            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(),
                            1488138551, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                }
            }
            // Trims the output to the requested length. A length larger than out throws.
            return String(out, 0, length)
        }

        /**
         * Each char has offset added and is then transformed reflectively with CHAR_KEY. The
         * result is optionally rotated left and reversed. input must hold at least length chars.
         */
        fun decodeShifted(input: String, length: Int, rotation: Int, offset: Int, reverse: Boolean): String {
            val chars = input.toCharArray()
            val state = DecodeState()
            var out = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // The sum wraps modulo 65536 in toChar. Example: offset 5 on 'a' (97) gives 102
                // before the reflective step.
                out[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val decoded = unwrapping {
                    val method = MethodLookup.find(-1052598401)
                        ?: MethodLookup.resolve(
                            13 - KeyEvent.getModifierMetaStateMask().toByte(),
                            View.resolveSize(0, 0),
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            558246529, false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, out[position].code, CHAR_KEY) as Char
                }
                out[position] = decoded
                // Like decodeBlocks, this loop advances only through this reflective call on
                // state. The same method id is used for the reverse loop below.
                unwrapping {
                    val method = MethodLookup.find(-954859072)
                        ?: MethodLookup.resolve(
                            15 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            655537214, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                }
            }
            // Rotates left by rotation. Example: "abcde" with rotation 2 becomes "cdeab". A
            // rotation above length makes arraycopy throw, and zero or negative values skip the
            // rotation.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(out, 0, copy, 0, length)
                System.arraycopy(copy, 0, out, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, out, 0, length - state.shift)
            }
            // state.index is reset to 0 because the first loop left it at length. Each output
            // position reads its mirror from the end of the rotated buffer.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = out[length - state.index - 1]
                    unwrapping {
                        val method = MethodLookup.find(-954859072)
                            ?: MethodLookup.resolve(
                                14 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                ViewConfiguration.getLongPressTimeout() shr 16,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                655537214, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, state)
                    }
                }
                out = reversed
            }
            return String(out)
        }

        /**
         * prepare returns a buffer whose first four chars act as a repeating key, and the payload
         * starts at index 4. Those four chars are never overwritten, because the loop only writes
         * from index 4 on.
         */
        fun decodeKeyed(input: String, variant: Int): String {
            val chars = input.toCharArray()
            val state = DecodeBuffer()
            val out = DecodeBuffer.prepare(KEYED_SEED xor 0xf4c2cf85c6ed32a6UL.toLong(), chars, variant)
            state.index = 4
            while (state.index < out.size) {
                state.offset = state.index - 4
                val position = state.index
                // Example: index 9 is xored with key char out[1] and decoded with offset 5, since
                // state.offset is index minus 4.
                val mixed = (out[state.index].code xor out[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val decoded = unwrapping {
                    val method = MethodLookup.find(1396230769)
                        ?: MethodLookup.resolve(
                            14 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            TextUtils.indexOf("", '0') + 1,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            -1287880817, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    (method as Method).invoke(null, mixed, offset, KEYED_SEED) as Char
                }
                out[position] = decoded
                unwrapping {
                    val method = MethodLookup.find(674154645)
                        ?: MethodLookup.resolve(
                            Color.green(0) + 14,
                            ExpandableListView.getPackedPositionType(0L),
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            -936739477, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                }
            }
            // Drops the four key chars, so prepare must return at least four chars.
            return String(out, 4, out.size - 4)
        }
    }
}
