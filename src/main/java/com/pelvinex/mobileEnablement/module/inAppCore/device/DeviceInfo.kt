/*
 * Supplies a device identity record: implementers provide the device id, session id, secret and
 * token, and the default methods hand the remaining values to DeviceInfoHelper. The helper reads
 * the manufacturer from Build, the package name from the given Context and the expiry time from
 * the crypto client that CryptoClientProvider returns. None of those defaults read fields of the
 * record itself. The model string is built at runtime: decodeLiteralString asks decodeChars to
 * fill a one-slot array by passing each key character through methods that ReflectionRegistry
 * finds or loads, then interns the result.
 */
package com.pelvinex.mobileEnablement.module.inAppCore.device

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.protector.runtime.ByteDecodeState
import com.protector.runtime.reflect.ReflectionRegistry
import com.pelvinex.mobileEnablement.cryptoClient.CryptoClientProvider
import java.lang.reflect.Method

interface DeviceInfo {
    fun getDeviceId(): String?
    fun getSessionId(): String?

    fun getSecret(): String?
    fun getToken(): String?
    fun getManufacturer(): String? = DeviceInfoHelper.manufacturerOf(this)
    /**
     * Never null and independent of this instance, because the helper ignores its argument and
     * returns the string that decodeChars builds.
     */
    fun getDeviceModel(): String? = DeviceInfoHelper.decodeLiteralString(this)
    /**
     * Comes from the shared crypto client, so every DeviceInfo instance reports the same expiry.
     */
    fun getExpiryTime(): Long = DeviceInfoHelper.expiryTimeOf(this)
    /**
     * An empty string counts as missing, so a record holding "" for any identifier is reported
     * invalid.
     */
    fun isValid(): Boolean = DeviceInfoHelper.isComplete(this)
    fun clear()
    fun refresh()
    fun getPackageName(context: Context): String = DeviceInfoHelper.packageNameOf(this, context)

    object DeviceInfoHelper {

        private val decodeTable: ByteArray? = byteArrayOf()
        // decodeChars reads this at offset plus position, so it must hold at least offset + length
        // entries for a decode to succeed.
        private val keyChars: CharArray = CharArray(0)
        // Passed unchanged as the third argument of the mixer method for every character.
        private val decodeKey: Long = 2286562552022726044L

        // Valid only when all four identifiers are present and non-empty.
        fun isComplete(info: DeviceInfo): Boolean =
            !info.getDeviceId().isNullOrEmpty() &&
                !info.getSessionId().isNullOrEmpty() &&
                !info.getSecret().isNullOrEmpty() &&
                !info.getToken().isNullOrEmpty()

        // With AudioTrack.getMinVolume() at 0.0, the sign term is 0, so decodeChars gets length 6,
        // key char 0 and offset 0, because Color.alpha(0) and Color.red(0) are both 0.
        fun decodeLiteralString(info: DeviceInfo): String {
            val minVolume = AudioTrack.getMinVolume()
            val chars = arrayOfNulls<Any>(1)
            decodeChars(
                6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                Color.alpha(0).toChar(),
                Color.red(0),
                chars
            )
            // decodeChars either stores a String in slot 0 or throws, so this cast only sees a
            // String.
            return (chars[0] as String).intern()
        }

        fun packageNameOf(info: DeviceInfo, context: Context): String = context.packageName

        fun manufacturerOf(info: DeviceInfo): String = Build.MANUFACTURER

        fun expiryTimeOf(info: DeviceInfo): Long =
            CryptoClientProvider.getCryptoClient().getExpiryTime()

        // Rebuilds a runtime method name from the decode table.
        private fun decodeLiteral(byteToInt: Byte, byteToInt1: Byte, shortToInt: Short): String {
            val byteArray = decodeTable
            // Every caller passes 0, which gives length 1.
            val length = shortToInt * 2 + 1
            var position = 3 - byteToInt1 * 3
            var offsetBytes = 106 - byteToInt
            val bytes = ByteArray(length)
            var index = 0

            // A null table only shifts the first byte by the output length.
            if (byteArray == null) {
                offsetBytes += length
            }

            while (true) {
                // Incremented before any read, so the first delta comes from index 3 - byteToInt1
                // * 3 + 1.
                position++
                bytes[index] = offsetBytes.toByte()
                // The length check runs before the table read, so with length 1 the table is never
                // touched and the result is the single byte 106 minus byteToInt.
                if (++index == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous one plus a table delta, wrapped to a byte by
                // toByte(). With a null table, this throws once the length exceeds 1.
                offsetBytes += byteArray!![position]
            }
        }

        // Decodes a protected literal of the given length into os[0] using runtime-resolved methods.
        private fun decodeChars(length: Int, key: Char, offset: Int, os: Array<Any?>) {
            try {
                // bundle.index drives both loops. This code only resets it, so termination depends
                // on the step method advancing it.
                val bundle = ByteDecodeState()
                val array = LongArray(length)
                bundle.index = 0

                while (bundle.index < length) {
                    val position = bundle.index
                    val keyChar = keyChars[offset + position]

                    // Looked up by id first. On a miss, the method is loaded by the name
                    // decodeLiteral builds, with one int parameter.
                    var charToLong = ReflectionRegistry.findMethod(-762892927)
                    if (charToLong == null) {
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        charToLong = ReflectionRegistry.loadMethod(
                            (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 18,
                            Color.argb(0, 0, 0, 0).toChar(),
                            163 - View.getDefaultSize(0, 0),
                            1981812270,
                            false,
                            decodeLiteral(3, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    // Static call with a null receiver, turning the key character's code into a
                    // Long.
                    val charValue = (charToLong as Method).invoke(null, keyChar.code) as Long

                    var mixer = ReflectionRegistry.findMethod(1047826020)
                    if (mixer == null) {
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        mixer = ReflectionRegistry.loadMethod(
                            (ViewConfiguration.getTouchSlop() shr 8) + 19,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            1299 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1),
                            -1697403445,
                            false,
                            decodeLiteral(1, 0, 0),
                            arrayOf<Class<*>>(
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                Integer.TYPE
                            )
                        )
                    }
                    // Mixes the character value with its position, decodeKey and the key char's
                    // code. This gives one Long per output character.
                    array[position] = (mixer as Method).invoke(
                        null,
                        charValue,
                        position.toLong(),
                        decodeKey,
                        key.code
                    ) as Long

                    var step = ReflectionRegistry.findMethod(1267571216)
                    if (step == null) {
                        step = ReflectionRegistry.loadMethod(
                            19 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 995,
                            -282412609,
                            false,
                            decodeLiteral(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (step as Method).invoke(null, bundle, bundle)
                }

                // Second pass: each Long is narrowed to Int and then Char, which keeps only the
                // low 16 bits.
                val charArray = CharArray(length)
                // The reset is required because the first loop left the index at length.
                bundle.index = 0
                while (bundle.index < length) {
                    charArray[bundle.index] = array[bundle.index].toInt().toChar()

                    var step = ReflectionRegistry.findMethod(1267571216)
                    if (step == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        step = ReflectionRegistry.loadMethod(
                            19 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            995 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            -282412609,
                            false,
                            decodeLiteral(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (step as Method).invoke(null, bundle, bundle)
                }
                os[0] = String(charArray)
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so the cause is
                // rethrown to surface the real error.
                throw e.cause ?: e
            }
        }
    }
}
