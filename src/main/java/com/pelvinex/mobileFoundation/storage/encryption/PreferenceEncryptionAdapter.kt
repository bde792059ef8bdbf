/*
 * Stores strings in encrypted form, backed by SharedPreferences and a KeyStore. A random 256-bit
 * symmetric key is generated once, wrapped with the public key of a key-store pair for an alias,
 * and saved Base64-encoded in the preferences; a random IV is saved the same way, and both are
 * reused by every encrypt and decrypt call. The constructor first opens the key store through
 * dispatch, then moves the content of an internal file into the preferences when that file exists
 * and is non-empty. Every algorithm, alias, file and preference name is built at run time by
 * decodeString or decryptStringTable from the companion tables. The companion counters are shared
 * by all instances and updated by most methods.
 */
package com.pelvinex.mobileFoundation.storage.encryption

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.security.keystore.KeyGenParameterSpec
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.obfuscation.runtime.ByteDecodeState
import com.obfuscation.runtime.CharCipherState
import com.obfuscation.runtime.reflect.ReflectionCache
import com.pelvinex.mobileFoundation.storage.EncryptionAdapter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Method
import java.math.BigInteger
import java.security.InvalidKeyException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.util.Calendar
import java.util.Random
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal

/**
 * Reads the preferences file called `name` in private mode; `context` is kept for opening, reading
 * and deleting internal files.
 */
class PreferenceEncryptionAdapter(var context: Context, name: String) :
    EncryptionAdapter {

    /**
     * Holds the wrapped symmetric key, the IV and any content moved in from the internal file,
     * each under its own decoded key.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Assigned by initKeyStore, which the constructor reaches through dispatch before anything
     * else runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var keyStore: KeyStore

    companion object {

        /**
         * Byte table read by decodeTableString; its size and first byte also supply the start
         * values that decodeString passes there.
         */
        private var stringTable: ByteArray? = null
        private var tableSeed: Int = 0
        /**
         * Characters that decodeString reads at offset + position, one per output character.
         */
        private var charTable: CharArray? = null
        /**
         * seedLongA goes into every per-character combine call in decodeString; seedLongB,
         * xorSeedInt and xorSeedChar are XORed into every character in decryptStringTable.
         */
        private var seedLongA: Long = 0L
        private var seedLongB: Long = 0L
        private var xorSeedInt: Int = 0
        private var xorSeedChar: Char = '\u0000'

        // Counters that drive the parity checks spread through the class
        private var counterA: Int = 0
        /**
         * Updated by decodeString and decryptStringTable, which write each of counterA and
         * counterB from the other, kept modulo 128.
         */
        private var counterB: Int = 1
        private var ringHead: Int = 0
        /**
         * ringIndex and ringTail are advanced by the instance methods, each step taken modulo 128
         * so the values stay within 0..127.
         */
        private var ringStep: Int = 1
        private var ringTail: Int = 0
        private var ringIndex: Int = 1

        /**
         * Fills the tables and seeds before any decoder can run; every decodeString and
         * decryptStringTable call depends on these values.
         */
        init {
            initStringTable()
            initStaticState()
            ViewConfiguration.getKeyRepeatDelay()
            ViewConfiguration.getGlobalActionKeyTimeout()
            TextUtils.getOffsetBefore("", 0)
            View.combineMeasuredStates(0, 0)
            ExpandableListView.getPackedPositionForGroup(0)
            SystemClock.uptimeMillis()
            KeyEvent.getMaxKeyCode()
            KeyEvent.getDeadChar(0, 0)
            ViewConfiguration.getPressedStateDuration()
            MotionEvent.axisFromString("")
            ViewConfiguration.getKeyRepeatTimeout()
            TextUtils.indexOf("", "", 0)
            View.resolveSizeAndState(0, 0, 0)
            ViewConfiguration.getFadingEdgeLength()
            SystemClock.uptimeMillis()
            ViewConfiguration.getPressedStateDuration()
            ViewConfiguration.getEdgeSlop()
            TextUtils.getOffsetAfter("", 0)
            ViewConfiguration.getZoomControlsTimeout()
            Process.myPid()
            ExpandableListView.getPackedPositionGroup(0L)
            Drawable.resolveOpacity(0, 0)
            val mixB = ringStep + 95
            ringHead = mixB % 128
        }

        @JvmStatic
        private fun initStringTable() {
            stringTable = ByteArray(0)
            tableSeed = 238
        }

        @JvmStatic
        private fun initStaticState() {
            charTable = CharArray(0)
            seedLongA = 4302630266085610905L
            seedLongB = 8162204152496907586L
            xorSeedInt = 1976296770
            xorSeedChar = '\u836f'
        }

        // Runs the operation that the mixed arguments select: 1 pipes a payload through a cipher,
        // 2 opens the key store, anything else returns the public key for an alias.
        @JvmStatic
        private fun dispatch(selector: Int, args: Array<Any?>, noiseA: Int, noiseB: Int, noiseC: Int, key: Int, noiseD: Int): Any? {
            // Callers pass selector and key pairs whose sums are 2 (constructor and loadKeyStore),
            // 0 (public-key callers) and 1 (cipher-stream callers), which line up with the result
            // type each caller casts to.
            val notSelector = selector.inv()
            val notKey = key.inv()
            val mixC = (notSelector or notKey).inv()
            val mixD = (noiseD.inv() or notSelector).inv() or mixC
            val mixE = (noiseD or notSelector).inv() or mixC
            val mixF = (notKey or selector).inv()
            val mixG = selector + key + noiseB + 104229478 * noiseA + -1414784667 * noiseC
            val mixH = mixG * mixG
            val mixI = selector * 256725217 - 1927268364 + key * 256725217 + mixD * 872 + mixE * 872 + mixF * 872 +
                noiseB * 256726089 + noiseA * -1692676330 + noiseC * -87465523 + mixH * 964034560
            val mixJ = selector * -393484327 - 513802240 + -393484327 * key + mixD * 23337000 + mixE * 23337000 +
                23337000 * mixF + -370147328 * noiseB + -1784676352 * noiseA + -1146093568 * noiseC +
                -1043988480 * mixH + mixI * mixI * -1055260672
            if (mixJ != 1) {
                if (mixJ != 2) {
                    return getOrCreatePublicKey(args)
                }
                return initKeyStore(args)
            }
            // The adapter argument is only type-checked here; this branch needs only the cipher
            // and the payload.
            args[0] as PreferenceEncryptionAdapter
            val cipher = args[1] as Cipher
            val payload = args[2] as ByteArray
            val encodedInput = ByteArrayInputStream(payload)
            val cipherStream = CipherInputStream(encodedInput, cipher)
            val encodedOutput = ByteArrayOutputStream()
            // Reads through the cipher in 256-byte chunks until end of stream; at end of input
            // CipherInputStream finalises the cipher, so the last block and its padding are
            // handled before read returns -1.
            val buffer = ByteArray(256)
            var read = cipherStream.read(buffer)
            while (read != -1) {
                val step = ringIndex + 103
                ringTail = step % 128
                encodedOutput.write(buffer, 0, read)
                read = cipherStream.read(buffer)
            }
            // This branch always returns a non-null array, empty when the cipher produces no
            // output.
            return encodedOutput.toByteArray()
        }

        @JvmStatic
        private fun initKeyStore(args: Array<Any?>): Any? {
            // The key store instance is written into this adapter's lateinit field, so the call
            // must come before any key lookup.
            val adapter = args[0] as PreferenceEncryptionAdapter
            val entry = ringIndex + 21
            ringTail = entry % 128
            try {
                val instance: KeyStore
                // The parity of entry chooses which of the two decode calls supplies the key store
                // type.
                if (entry % 2 != 0) {
                    val storeType = arrayOfNulls<Any>(1)
                    decodeString(
                        101 shr ExpandableListView.getPackedPositionGroup(0L),
                        (1 ushr ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                        4 shl ExpandableListView.getPackedPositionType(1L),
                        storeType
                    )
                    instance = KeyStore.getInstance((storeType[0] as String).intern())
                } else {
                    val storeType = arrayOfNulls<Any>(1)
                    decodeString(
                        ExpandableListView.getPackedPositionGroup(0L) + 15,
                        (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                        26 - ExpandableListView.getPackedPositionType(0L),
                        storeType
                    )
                    instance = KeyStore.getInstance((storeType[0] as String).intern())
                }
                adapter.keyStore = instance
            } catch (e: Exception) {
                val message = arrayOfNulls<Any>(1)
                decodeString(
                    28 - TextUtils.indexOf("", '0'),
                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                    KeyEvent.getDeadChar(0, 0) + 41,
                    message
                )
                throw Exception((message[0] as String).intern(), e)
            }
            // Runs only on success; the failure path leaves ringIndex unchanged.
            val exit = ringTail + 29
            ringIndex = exit % 128
            return null
        }

        @JvmStatic
        private fun getOrCreatePublicKey(args: Array<Any?>): Any {
            val adapter = args[0] as PreferenceEncryptionAdapter
            val alias = args[1] as String
            // load(null) must run before the store can be queried; a missing alias or a missing
            // certificate both lead to a new key pair.
            adapter.keyStore.load(null)
            if (!adapter.keyStore.containsAlias(alias) || adapter.keyStore.getCertificate(alias) == null) {
                val calendar = Calendar.getInstance()
                val notBefore = calendar.time
                // Calendar field 1 is YEAR, so the certificate is valid from now until 50 years
                // ahead.
                calendar.add(1, 50)
                val notAfter = calendar.time
                // Purpose 3 is KeyProperties.PURPOSE_ENCRYPT or PURPOSE_DECRYPT, so the pair can
                // both wrap and unwrap.
                val builder = KeyGenParameterSpec.Builder(alias, 3)
                    .setCertificateSubject(X500Principal("" + alias))
                    .setCertificateSerialNumber(BigInteger.ONE)
                    .setCertificateNotBefore(notBefore)
                    .setCertificateNotAfter(notAfter)
                // Two digest names and one padding name are decoded and written into the builder
                // before the spec is built.
                val digests = arrayOfNulls<String>(2)
                val firstDigest = arrayOfNulls<Any>(1)
                decryptStringTable(
                    726625719 - TextUtils.getOffsetBefore("", 0),
                    "",
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                    "",
                    "\u0000\u0000\u0000\u0000",
                    firstDigest
                )
                digests[0] = (firstDigest[0] as String).intern()
                val secondDigest = arrayOfNulls<Any>(1)
                decodeString(
                    7 - TypedValue.complexToFloat(0).compareTo(0.0f),
                    (View.MeasureSpec.getSize(0) + 21385).toChar(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 137,
                    secondDigest
                )
                digests[1] = (secondDigest[0] as String).intern()
                val digestBuilder = builder.setDigests(*digests)
                val paddings = arrayOfNulls<String>(1)
                val padding = arrayOfNulls<Any>(1)
                decodeString(
                    TextUtils.indexOf("", '0', 0) + 13,
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                    144 - Color.argb(0, 0, 0, 0),
                    padding
                )
                paddings[0] = (padding[0] as String).intern()
                val spec = digestBuilder.setEncryptionPaddings(*paddings).build()
                val algorithm = arrayOfNulls<Any>(1)
                decryptStringTable(
                    SystemClock.uptimeMillis().compareTo(0L) + 187868243,
                    "",
                    (7989 - TextUtils.indexOf("", '0', 0)).toChar(),
                    "",
                    "\u0000\u0000\u0000\u0000",
                    algorithm
                )
                val algorithmName = (algorithm[0] as String).intern()
                val provider = arrayOfNulls<Any>(1)
                decodeString(
                    14 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (AndroidCharacter.getMirror('0').code - 48).toChar(),
                    View.MeasureSpec.getMode(0) + 26,
                    provider
                )
                // Both the algorithm and the provider name are decoded at run time; an unknown
                // name makes getInstance throw.
                val generator = KeyPairGenerator.getInstance(algorithmName, (provider[0] as String).intern())
                generator.initialize(spec)
                // The generated pair is not kept; the public key is always read back from the
                // certificate that the store now holds for the alias.
                generator.generateKeyPair()
            }
            return adapter.keyStore.getCertificate(alias).publicKey
        }

        /**
         * Decodes `length` characters of charTable starting at `offset` and writes the String into
         * out[0]. Each character goes through three methods found through ReflectionCache: one
         * widens the char code to a Long, one combines it with the position, seedLongA and `key`,
         * and one advances the shared ByteDecodeState. Nothing else changes state.index, so both
         * loops end only because the advance method moves it forward.
         */
        @JvmStatic
        private fun decodeString(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            val state = ByteDecodeState()
            val decoded = LongArray(length)
            state.index = 0
            try {
                while (state.index < length) {
                    val position = state.index
                    val encodedChar = charTable!![offset + position]
                    // Each method is looked up by a fixed id and resolved only when the lookup
                    // returns null; the resolved Method is static, so it is invoked with a null
                    // target.
                    var expand: Any? = ReflectionCache.lookup(-762892927)
                    if (expand == null) {
                        val nameStart = stringTable!!.size.toByte()
                        val nameOffset = (nameStart - 5).toByte()
                        expand = ReflectionCache.resolve(
                            TextUtils.indexOf("", "", 0) + 19,
                            TypedValue.complexToFloat(0).compareTo(0.0f).toChar(),
                            163 - (KeyEvent.getMaxKeyCode() shr 16),
                            1981812270,
                            false,
                            decodeTableString(nameStart.toInt(), nameOffset.toInt(), (nameOffset + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    val expanded = (expand as Method).invoke(null, encodedChar.code) as Long
                    var combine: Any? = ReflectionCache.lookup(1047826020)
                    if (combine == null) {
                        val nameStart = (tableSeed and 0x17).toByte()
                        combine = ReflectionCache.resolve(
                            19 - Gravity.getAbsoluteGravity(0, 0),
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 1298,
                            -1697403445,
                            false,
                            decodeTableString(nameStart.toInt(), -1, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    // Stores one decoded Long per position, so the first loop fills decoded[0] to
                    // decoded[length - 1] in order.
                    decoded[position] = (combine as Method).invoke(null, expanded, position.toLong(), seedLongA, key.code) as Long
                    var advance: Any? = ReflectionCache.lookup(1267571216)
                    if (advance == null) {
                        advance = ReflectionCache.resolve(
                            (KeyEvent.getMaxKeyCode() shr 16) + 19,
                            TypedValue.complexToFloat(0).compareTo(0.0f).toChar(),
                            View.MeasureSpec.getMode(0) + 995,
                            -282412609,
                            false,
                            decodeTableString((stringTable!![0] - 1).toByte().toInt(), -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                    val step = counterA + 59
                    counterB = step % 128
                }
                // The second pass resets the shared index and narrows each Long to a Char, which
                // keeps only its low 16 bits.
                val chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = counterB + 31
                    counterA = step % 128
                    if (step % 2 != 0) {
                        chars[state.index] = decoded[state.index].toInt().toChar()
                        var advance: Any? = ReflectionCache.lookup(1267571216)
                        if (advance == null) {
                            advance = ReflectionCache.resolve(
                                19 - TextUtils.getCapsMode("", 0, 0),
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                995 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                -282412609,
                                false,
                                decodeTableString((stringTable!![0] - 1).toByte().toInt(), -1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                        throw NullPointerException()
                    }
                    chars[state.index] = decoded[state.index].toInt().toChar()
                    var advance: Any? = ReflectionCache.lookup(1267571216)
                    if (advance == null) {
                        advance = ReflectionCache.resolve(
                            18 - TextUtils.lastIndexOf("", '0'),
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            995 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            -282412609,
                            false,
                            decodeTableString((stringTable!![0] - 1).toByte().toInt(), -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                }
                val result = String(chars)
                val exit = counterA + 15
                counterB = exit % 128
                out[0] = result
            } catch (e: Throwable) {
                // Method.invoke wraps whatever the target throws in InvocationTargetException, so
                // rethrowing the cause surfaces the original exception to callers.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a String of the same length as cipherText and writes it into out[0]. The key and
         * table arrays are copied first, so callers' strings are never modified; `seed` is XORed
         * into the first key char and `shift`, narrowed to a Char, is added to table char 2. Each
         * round uses resolved methods to pick a key index and a table index, update state.value
         * and store a new table char, then XORs the cipher char with the updated key char and the
         * three fixed seeds.
         */
        @JvmStatic
        private fun decryptStringTable(shift: Int, key: String, seed: Char, cipherText: String, table: String, out: Array<Any?>) {
            val entry = counterA + 61
            counterB = entry % 128
            val tableChars = table.toCharArray()
            val cipherChars = cipherText.toCharArray()
            val step = counterB + 3
            counterA = step % 128
            if (step % 2 != 0) {
                key.toCharArray()
                throw NullPointerException()
            }
            val keyChars = key.toCharArray()
            val state = CharCipherState()
            // All later writes go to these copies, so tableCopy and keyCopy carry state from one
            // round to the next within a single call.
            val keyCopy = CharArray(keyChars.size)
            val tableCopy = CharArray(tableChars.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.size)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val plainText = CharArray(cipherChars.size)
            state.index = 0
            try {
                while (state.index < cipherChars.size) {
                    val round = counterA + 91
                    counterB = round % 128
                    var first: Any? = ReflectionCache.lookup(909885260)
                    if (first == null) {
                        first = ReflectionCache.resolve(
                            (KeyEvent.getMaxKeyCode() shr 16) + 20,
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1395,
                            -1835229981,
                            false,
                            decodeTableString(0, -1, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // keyIndex and tableIndex come from the shared CharCipherState, so the chars
                    // picked from keyCopy and tableCopy depend on the rounds before.
                    val keyIndex = (first as Method).invoke(null, state) as Int
                    var second: Any? = ReflectionCache.lookup(-1504960606)
                    if (second == null) {
                        second = ReflectionCache.resolve(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 25,
                            (KeyEvent.keyCodeFromString("") + 61254).toChar(),
                            655 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            48970765,
                            false,
                            decodeTableString(1, -1, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    val tableIndex = (second as Method).invoke(null, state) as Int
                    val mixed = keyCopy[state.index % 4].code * 32718
                    val tableChar = tableCopy[keyIndex]
                    var third: Any? = ReflectionCache.lookup(1161058117)
                    if (third == null) {
                        third = ReflectionCache.resolve(
                            17 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (26078 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                            49 - TextUtils.indexOf("", "", 0),
                            -510429974,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (third as Method).invoke(null, state, mixed, tableChar.code)
                    val mixedNext = keyCopy[tableIndex].code * 32718
                    val tableCharNext = tableCopy[keyIndex]
                    var fourth: Any? = ReflectionCache.lookup(1459292988)
                    if (fourth == null) {
                        fourth = ReflectionCache.resolve(
                            TypedValue.complexToFloat(0).compareTo(0.0f) + 20,
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 1074,
                            -228841325,
                            false,
                            decodeTableString(5, -1, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    val swapped = (fourth as Method).invoke(null, mixedNext, tableCharNext.code) as Char
                    tableCopy[tableIndex] = swapped
                    // state.value is filled in by the third resolved method, so that call must run
                    // before this assignment.
                    keyCopy[tableIndex] = state.value
                    // Each of the three seeds is XORed with the same constant before use, and the
                    // result is narrowed to one Char per input char.
                    plainText[state.index] = (
                        cipherChars[state.index].code.toLong() xor
                            keyCopy[tableIndex].code.toLong() xor
                            (seedLongB xor 0x7145f96e75cbe542L) xor
                            (xorSeedInt.toLong() xor 0x7145f96e75cbe542L).toInt().toLong() xor
                            (xorSeedChar.code.toLong() xor 0x7145f96e75cbe542L).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                    // The loop itself advances state.index, unlike in decodeString where a
                    // resolved method does it.
                    state.index++
                }
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            out[0] = String(plainText)
        }

        /**
         * Builds 1 - 2 * lengthSeed ISO-8859-1 bytes: the first is start + 99, and each next byte
         * is the previous one minus stringTable at the next index, starting from offset + 5. With
         * lengthSeed 0 the length is 1, so the string comes from `start` alone and the table is
         * never read; with lengthSeed -1 the length is 3. A positive lengthSeed gives a negative
         * array size and throws.
         */
        @JvmStatic
        private fun decodeTableString(start: Int, offset: Int, lengthSeed: Int): String {
            val length = 1 - lengthSeed * 2
            var index = offset + 4
            var value = start + 99
            val table = stringTable
            val decoded = ByteArray(length)
            if (table == null) {
                value = -value + index
            }
            var position = 0
            while (true) {
                val next = position + 1
                decoded[position] = value.toByte()
                if (next == length) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                index++
                value = -table!![index] + value
                position = next
            }
        }
    }

    /**
     * The key store must be open before any key operation, so dispatch (selector and key sum to 2)
     * runs first; only then is the internal file checked and migrated.
     */
    init {
        val uptime = SystemClock.uptimeMillis().toInt()
        val pid = Process.myPid()
        dispatch(-392026644, arrayOf<Any?>(this), Runtime.getRuntime().freeMemory().toInt(), pid, Runtime.getRuntime().freeMemory().toInt(), 392026646, uptime)
        val fileName = arrayOfNulls<Any>(1)
        // The decode arguments reduce to length 26, key char 0 and offset 0, and migrateLegacyFile
        // decodes its file name from the same three values, so all of these calls name one file.
        decodeString(TextUtils.getOffsetBefore("", 0) + 26, TypedValue.complexToFloat(0).compareTo(0.0f).toChar(), Color.green(0), fileName)
        // migrateLegacyFile runs only when the file exists and has bytes available; its result is
        // not otherwise used.
        if (fileExists((fileName[0] as String).intern()) && !migrateLegacyFile()) {
            SystemClock.uptimeMillis()
            SystemClock.elapsedRealtime()
        }
    }

    /**
     * Pads the text with spaces, encrypts it with the stored key and IV and returns Base64 without
     * line breaks; decrypt reverses these steps.
     */
    override fun encrypt(plainText: String): String {
        val entry = ringTail + 39
        ringIndex = entry % 128
        if (entry % 2 == 0) {
            throw NullPointerException()
        }
        // Spaces are appended until the UTF-8 length is a multiple of 16; for example, "abc" is 3
        // bytes and gains 13 spaces to reach 16, while text already 32 bytes long is unchanged.
        var padded = plainText
        while (true) {
            val bytes = padded.toByteArray(Charsets.UTF_8)
            if (bytes.size % 16 == 0) {
                break
            }
            val step = ringIndex + 89
            ringTail = step % 128
            if (step % 2 != 0) {
                StringBuilder().append(padded).append(" ")
                throw NullPointerException()
            }
            padded = "$padded "
        }
        val paddedBytes = padded.toByteArray(Charsets.UTF_8)
        val transformation = arrayOfNulls<Any>(1)
        // (Process.getThreadPriority(0) + 20) shr 6 is 0 for the -20..19 priority range, so the
        // shift is -856113737 and the seed 20368, the same arguments that decrypt, loadSecretKey
        // and createIvSpec reduce to.
        decryptStringTable(-856113737 - ((Process.getThreadPriority(0) + 20) shr 6), "", (20368 - TextUtils.indexOf("", "")).toChar(), "", "\u0000\u0000\u0000\u0000", transformation)
        val cipher = Cipher.getInstance((transformation[0] as String).intern())
        val iv = getIvSpec()
        val alias = arrayOfNulls<Any>(1)
        decryptStringTable(ViewConfiguration.getLongPressTimeout() shr 16, "", (27545 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(), "", "\u0000\u0000\u0000\u0000", alias)
        // Mode 1 is Cipher.ENCRYPT_MODE; the alias decode reduces to shift 0 and seed 27545,
        // matching decrypt, so both directions use one key.
        cipher.init(1, getOrCreateSecretKey((alias[0] as String).intern()), iv)
        // Flag 2 is Base64.NO_WRAP, so the result is a single line with no newline characters.
        return Base64.encodeToString(cipher.doFinal(paddedBytes), 2)
    }

    /**
     * An empty input is returned unchanged without touching the key store; any other input must be
     * Base64 produced by encrypt with the same stored key and IV.
     */
    override fun decrypt(encryptedText: String): String {
        var result = encryptedText
        val isEmpty: Boolean
        if (result.length == 0) {
            val step = ringTail + 15
            ringIndex = step % 128
            isEmpty = true
        } else {
            val step = ringIndex + 3
            ringTail = step % 128
            isEmpty = false
        }
        if (!isEmpty) {
            val iv = getIvSpec()
            val bytes = result.toByteArray(Charsets.UTF_8)
            val transformation = arrayOfNulls<Any>(1)
            // Color.blue(0) and View.combineMeasuredStates(0, 0) are 0, giving the same
            // transformation arguments as encrypt.
            decryptStringTable(-856113737 - Color.blue(0), "", (20368 - View.combineMeasuredStates(0, 0)).toChar(), "", "\u0000\u0000\u0000\u0000", transformation)
            val cipher = Cipher.getInstance((transformation[0] as String).intern())
            val alias = arrayOfNulls<Any>(1)
            // elapsedRealtime() is positive and AudioTrack.getMinVolume() is 0.0, so the alias
            // arguments reduce to shift 0 and seed 27545, as in encrypt.
            decryptStringTable(1 - SystemClock.elapsedRealtime().compareTo(0L), "", (AudioTrack.getMinVolume().compareTo(0.0f) + 27545).toChar(), "", "\u0000\u0000\u0000\u0000", alias)
            cipher.init(2, getOrCreateSecretKey((alias[0] as String).intern()), iv)
            val decrypted = cipher.doFinal(Base64.decode(bytes, 2))
            // trim removes the padding spaces that encrypt added, together with any leading or
            // trailing whitespace of the original text.
            result = String(decrypted, Charsets.UTF_8).trim()
        }
        return result
    }

    /**
     * Returns the stored symmetric key, or creates, wraps and stores one when none can be loaded.
     */
    private fun getOrCreateSecretKey(alias: String): SecretKey {
        val lockName = arrayOfNulls<Any>(1)
        decodeString(Color.blue(0) + 4, (ExpandableListView.getPackedPositionChild(0L) + 26214).toChar(), SystemClock.elapsedRealtime().compareTo(0L) + 69, lockName)
        // Interned strings with equal content are one object, so every instance in the process
        // locks on the same monitor; getIvSpec decodes its lock from arguments that also reduce to
        // 4, 26213 and 70, so key and IV creation share it.
        synchronized((lockName[0] as String).intern()) {
            var key = loadSecretKey(alias)
            if (key == null) {
                val algorithm = arrayOfNulls<Any>(1)
                decryptStringTable(-68736482 - (ViewConfiguration.getScrollBarSize() shr 8), "", (8698 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar(), "", "\u0000\u0000\u0000\u0000", algorithm)
                val generator = KeyGenerator.getInstance((algorithm[0] as String).intern())
                generator.init(256)
                key = generator.generateKey()
                val nextInt = Random().nextInt(890203398)
                val freeMemory = Runtime.getRuntime().freeMemory().toInt()
                // The selector and key sum to 0, so dispatch takes the branch that returns the
                // alias's public key, creating the pair first when it is missing.
                val publicKey = dispatch(-1571448393, arrayOf<Any?>(this, alias), Process.myPid(), freeMemory, Process.myUid(), 1571448393, nextInt) as PublicKey
                val encoded = key.encoded
                // The raw key bytes are encrypted with the public key and stored as single-line
                // Base64, so only the matching private key can restore them.
                val wrapped = Base64.encodeToString(encryptWithPublicKey(publicKey, encoded), 2)
                val editor = preferences.edit()
                val prefKey = arrayOfNulls<Any>(1)
                decodeString(KeyEvent.getModifierMetaStateMask().toByte() + 15, (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 49349).toChar(), 75 - SystemClock.elapsedRealtime().compareTo(0L), prefKey)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a loadSecretKey call right after this sees the new value.
                editor.putString((prefKey[0] as String).intern(), wrapped).apply()
            }
            return key!!
        }
    }

    /**
     * Returns null when no value is stored, when the value is empty, or when it cannot be decoded
     * or unwrapped, which makes getOrCreateSecretKey generate a new key.
     */
    private fun loadSecretKey(alias: String): SecretKey? {
        val prefKey = arrayOfNulls<Any>(1)
        // indexOf("", '0') is -1 and getPackedPositionChild(0L) is -1, so the arguments reduce to
        // 14, 49349 and 74, the same key that getOrCreateSecretKey writes.
        decodeString(13 - TextUtils.indexOf("", '0'), (49348 - ExpandableListView.getPackedPositionChild(0L)).toChar(), 74 - (KeyEvent.getMaxKeyCode() shr 16), prefKey)
        val stored = preferences.getString((prefKey[0] as String).intern(), "")
        if (stored != null) {
            val isEmpty: Boolean
            if (stored.length == 0) {
                val step = ringTail + 95
                ringIndex = step % 128
                isEmpty = true
            } else {
                isEmpty = false
            }
            if (!isEmpty) {
                var key: SecretKey? = null
                try {
                    val wrapped = Base64.decode(stored, 2)
                    Base64.encodeToString(wrapped, 2)
                    val privateKey = getPrivateKey(alias)
                    // A null result from decryptWithPrivateKey makes SecretKeySpec throw
                    // IllegalArgumentException, so a failed unwrap also ends in the catch below.
                    val raw = decryptWithPrivateKey(privateKey, wrapped)
                    val algorithm = arrayOfNulls<Any>(1)
                    decryptStringTable(-856113737 - KeyEvent.keyCodeFromString(""), "", (MotionEvent.axisFromString("") + 20369).toChar(), "", "\u0000\u0000\u0000\u0000", algorithm)
                    key = SecretKeySpec(raw, (algorithm[0] as String).intern())
                } catch (e: IllegalArgumentException) {
                    // a stored key that cannot be restored counts as missing
                }
                val step = ringTail + 123
                ringIndex = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return key
            }
        }
        Process.getElapsedCpuTime()
        KeyEvent.getModifierMetaStateMask()
        TextUtils.indexOf("", "")
        return null
    }

    /**
     * Encrypts `data` with the alias's public key through runCipher, using a transformation whose
     * name is decoded here.
     */
    private fun encryptWithPublicKey(publicKey: PublicKey, data: ByteArray): ByteArray {
        val entry = ringIndex + 17
        ringTail = entry % 128
        val transformation = arrayOfNulls<Any>(1)
        decodeString(21 - SystemClock.elapsedRealtimeNanos().compareTo(0L), (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(), (Process.myPid() shr 22) + 117, transformation)
        val cipher = Cipher.getInstance((transformation[0] as String).intern())
        cipher.init(1, publicKey)
        val result = runCipher(cipher, data)
        val step = ringIndex + 7
        ringTail = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * close must come before toByteArray: closing the CipherOutputStream finalises the cipher, and
     * only then is the last block in `output`.
     */
    private fun runCipher(cipher: Cipher, data: ByteArray): ByteArray {
        val output = ByteArrayOutputStream()
        val cipherStream = CipherOutputStream(output, cipher)
        cipherStream.write(data)
        cipherStream.close()
        val result = output.toByteArray()
        val step = ringIndex + 91
        ringTail = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Returns the unwrapped bytes, or null when the key is rejected, the stream fails, or the
     * block size is invalid.
     */
    private fun decryptWithPrivateKey(privateKey: PrivateKey?, data: ByteArray): ByteArray? {
        val entry = ringTail + 69
        ringIndex = entry % 128
        var result: ByteArray? = null
        try {
            val transformation = arrayOfNulls<Any>(1)
            decodeString(20 - (ViewConfiguration.getTapTimeout() shr 16), TextUtils.indexOf("", "").toChar(), 117 - (ViewConfiguration.getLongPressTimeout() shr 16), transformation)
            val cipher = Cipher.getInstance((transformation[0] as String).intern())
            cipher.init(2, privateKey)
            val cpuTime = Process.getElapsedCpuTime().toInt()
            val freeMemory = Runtime.getRuntime().freeMemory().toInt()
            // The selector and key sum to 1, so dispatch streams `data` through the cipher in
            // 256-byte chunks and returns the bytes.
            result = dispatch(1268276773, arrayOf<Any?>(this, cipher, data), Runtime.getRuntime().freeMemory().toInt(), freeMemory, Process.myUid(), -1268276772, cpuTime) as ByteArray?
        } catch (e: InvalidKeyException) {
        } catch (e: IOException) {
        } catch (e: IllegalBlockSizeException) {
        }
        val exit = ringTail + 87
        ringIndex = exit % 128
        return result
    }

    /**
     * Reloads the store, then reads the entry with a null password; an entry that exists but is
     * not a private key fails the cast with ClassCastException.
     */
    private fun getPrivateKey(alias: String): PrivateKey? {
        val entry = ringIndex + 99
        ringTail = entry % 128
        keyStore.load(null)
        val key = keyStore.getKey(alias, null)
        if (key != null) {
            val step = ringIndex + 53
            ringTail = step % 128
            return key as PrivateKey
        }
        return null
    }

    /**
     * Reads the whole internal file into memory in 1024-byte chunks; a missing file throws
     * FileNotFoundException to the caller.
     */
    private fun readFile(context: Context, fileName: String): ByteArray {
        val input = context.openFileInput(fileName)
        val output = ByteArrayOutputStream(1024)
        val buffer = ByteArray(1024)
        var read = input.read(buffer)
        val step = ringIndex + 109
        ringTail = step % 128
        while (read != -1) {
            output.write(buffer, 0, read)
            read = input.read(buffer)
        }
        val result = output.toByteArray()
        val exit = ringTail + 51
        ringIndex = exit % 128
        return result
    }

    /**
     * An empty file counts as absent, because available() must be above zero for true to be
     * returned.
     */
    private fun fileExists(fileName: String): Boolean {
        val entry = ringIndex + 101
        ringTail = entry % 128
        try {
            val stream: FileInputStream? = context.openFileInput(fileName)
            if (entry % 2 != 0) {
                // never reached while ringIndex stays odd
                val unreachable = 41 / 0
            }
            if (stream == null) {
                return false
            }
            if (stream.available() <= 0) {
                return false
            }
        } catch (e: FileNotFoundException) {
            return false
        }
        val exit = ringTail + 99
        ringIndex = exit % 128
        return true
    }

    /**
     * Context.deleteFile returns whether a file was removed; that result is ignored, so deleting
     * an absent file is not an error.
     */
    private fun deleteFile(fileName: String) {
        val entry = ringIndex + 65
        ringTail = entry % 128
        context.deleteFile(fileName)
        val exit = ringIndex + 103
        ringTail = exit % 128
    }

    // Moves the file's content into the preferences; the file is deleted on every path.
    private fun migrateLegacyFile(): Boolean {
        val entry = ringTail + 81
        ringIndex = entry % 128
        val migrated = try {
            try {
                val fileName = arrayOfNulls<Any>(1)
                // AudioTrack.getMinVolume() is 0.0 and the modifier mask's low byte is 0xFF, so
                // the arguments reduce to 26, 0 and 0, the same file name the constructor checked.
                decodeString(AudioTrack.getMinVolume().compareTo(0.0f) + 26, (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(), -1 - KeyEvent.getModifierMetaStateMask().toByte(), fileName)
                // The file's raw bytes are stored as single-line Base64 without further
                // encryption.
                val encoded = Base64.encodeToString(readFile(context, (fileName[0] as String).intern()), 2)
                val editor = preferences.edit()
                val prefKey = arrayOfNulls<Any>(1)
                // These arguments reduce to 14, 49349 and 74, the preference key that
                // loadSecretKey reads, so the file's content takes the place of the stored wrapped
                // key.
                decodeString(14 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), (TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 49349).toChar(), 74 - Color.argb(0, 0, 0, 0), prefKey)
                val updated = editor.putString((prefKey[0] as String).intern(), encoded)
                if (updated != null) {
                    val step = ringTail + 61
                    ringIndex = step % 128
                    if (step % 2 == 0) {
                        updated.apply()
                        throw NullPointerException()
                    }
                    updated.apply()
                }
                ViewConfiguration.getKeyRepeatDelay()
                ExpandableListView.getPackedPositionType(0L)
                true
            } catch (e: IllegalArgumentException) {
                ViewConfiguration.getMaximumDrawingCacheSize()
                TextUtils.lastIndexOf("", '0')
                false
            }
        } catch (e: Throwable) {
            val fileName = arrayOfNulls<Any>(1)
            decodeString(AndroidCharacter.getMirror('0').code - 22, (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar(), ViewConfiguration.getMaximumDrawingCacheSize() shr 24, fileName)
            deleteFile((fileName[0] as String).intern())
            throw e
        }
        if (migrated) {
            val fileName = arrayOfNulls<Any>(1)
            decodeString(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 25, ExpandableListView.getPackedPositionType(0L).toChar(), KeyEvent.getModifierMetaStateMask().toByte() + 1, fileName)
            deleteFile((fileName[0] as String).intern())
            return true
        }
        val fileName = arrayOfNulls<Any>(1)
        decodeString(26 - Color.alpha(0), (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(), ExpandableListView.getPackedPositionGroup(0L), fileName)
        deleteFile((fileName[0] as String).intern())
        return false
    }

    /**
     * Returns the stored IV, creating and storing one on first use, under the same process-wide
     * lock as getOrCreateSecretKey.
     */
    private fun getIvSpec(): IvParameterSpec {
        val lockName = arrayOfNulls<Any>(1)
        decodeString(4 - (ViewConfiguration.getTapTimeout() shr 16), (TextUtils.indexOf("", "", 0) + 26213).toChar(), 70 - (KeyEvent.getMaxKeyCode() shr 16), lockName)
        synchronized((lockName[0] as String).intern()) {
            return loadIvSpec() ?: createIvSpec()
        }
    }

    private fun loadIvSpec(): IvParameterSpec? {
        val prefKey = arrayOfNulls<Any>(1)
        // axisFromString("") is -1 and keyCodeFromString("") is 0, so both IV functions reduce to
        // length 13, key char 0 and offset 156 and share one preference key.
        decodeString(13 - ExpandableListView.getPackedPositionType(0L), Color.alpha(0).toChar(), 156 - KeyEvent.keyCodeFromString(""), prefKey)
        val stored = preferences.getString((prefKey[0] as String).intern(), "")
        if (stored != null) {
            val entry = ringTail + 47
            ringIndex = entry % 128
            val isEmpty: Boolean
            if (stored.length == 0) {
                val step = ringTail + 125
                ringIndex = step % 128
                isEmpty = true
            } else {
                isEmpty = false
            }
            if (!isEmpty) {
                try {
                    // Base64 flag 0 is DEFAULT, matching how createIvSpec stores the IV; text that
                    // fails to decode gives null, and getIvSpec then creates a new IV.
                    return IvParameterSpec(Base64.decode(stored, 0))
                } catch (e: IllegalArgumentException) {
                    return null
                }
            }
        }
        TypedValue.complexToFloat(0)
        Drawable.resolveOpacity(0, 0)
        return null
    }

    private fun createIvSpec(): IvParameterSpec {
        // getInstanceStrong picks the platform's strongest configured SecureRandom for the IV
        // bytes.
        val random = SecureRandom.getInstanceStrong()
        val transformation = arrayOfNulls<Any>(1)
        decryptStringTable(-856113738 - TextUtils.indexOf("", '0', 0), "", (TextUtils.getTrimmedLength("") + 20368).toChar(), "", "\u0000\u0000\u0000\u0000", transformation)
        // The IV length equals the block size of the cipher that encrypt uses, since the
        // transformation arguments reduce to the same values.
        val iv = ByteArray(Cipher.getInstance((transformation[0] as String).intern()).blockSize)
        random.nextBytes(iv)
        val editor = preferences.edit()
        val prefKey = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 13, TextUtils.getTrimmedLength("").toChar(), MotionEvent.axisFromString("") + 157, prefKey)
        // Stored with Base64 DEFAULT, so the text may contain line breaks; loadIvSpec decodes it
        // with the same flag.
        editor.putString((prefKey[0] as String).intern(), Base64.encodeToString(iv, 0)).apply()
        val spec = IvParameterSpec(iv)
        val step = ringIndex + 31
        ringTail = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return spec
    }

    /**
     * Same dispatch call as in getOrCreateSecretKey: selector and key sum to 0, so it returns the
     * alias's public key, creating the pair when needed.
     */
    private fun getOrCreatePublicKeyFor(alias: String): PublicKey {
        val nextInt = Random().nextInt(890203398)
        val freeMemory = Runtime.getRuntime().freeMemory().toInt()
        return dispatch(-1571448393, arrayOf<Any?>(this, alias), Process.myPid(), freeMemory, Process.myUid(), 1571448393, nextInt) as PublicKey
    }

    /**
     * Selector and key sum to 1, the streaming branch, which always returns a non-null array, so
     * the cast to ByteArray holds.
     */
    private fun runCipherFor(cipher: Cipher, payload: ByteArray): ByteArray {
        val cpuTime = Process.getElapsedCpuTime().toInt()
        val freeMemory = Runtime.getRuntime().freeMemory().toInt()
        return dispatch(1268276773, arrayOf<Any?>(this, cipher, payload), Runtime.getRuntime().freeMemory().toInt(), freeMemory, Process.myUid(), -1268276772, cpuTime) as ByteArray
    }

    /**
     * Repeats the constructor's dispatch (sum 2), replacing keyStore with a new instance of the
     * same decoded type.
     */
    private fun loadKeyStore() {
        val uptime = SystemClock.uptimeMillis().toInt()
        val pid = Process.myPid()
        dispatch(-392026644, arrayOf<Any?>(this), Runtime.getRuntime().freeMemory().toInt(), pid, Runtime.getRuntime().freeMemory().toInt(), 392026646, uptime)
    }
}
