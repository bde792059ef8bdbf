/*
 * Provides device-side key handling for an authentication exchange: it creates key pairs or
 * rebuilds them from encoded bytes, runs a two-party key agreement, derives key material from the
 * agreed secret, checks a server MAC tag and delegates JWS signing. Algorithm names, labels and
 * error messages are not literals. They are produced when the object is built, or at the call
 * site, by decodeString and decodeTable, which call methods looked up in ReflectionRegistry.
 * Checked crypto failures are rethrown as DmsCryptoException with the cause attached, except in
 * verifyMacTag, which logs the failure and returns false.
 */
package com.pelvinex.mobileEnablement.dms.security

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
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

import com.guard.core.ByteDecodeState
import com.guard.core.DecodeState
import com.guard.core.reflect.ReflectionRegistry
import com.pelvinex.mobileEnablement.dms.jose.JoseCrypto
import com.pelvinex.mobileEnablement.dms.model.DmsAuthData
import com.pelvinex.mobileEnablement.service.utils.Base64
import com.pelvinex.mobileFoundation.dataProvider.Logger

import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.interfaces.ECPublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Key Manager to perform generate key pair , compute shared secret , digest and verify mac response
 *
 */
class DmsKeyManager : CryptoProvider {

    /**
     * Names both the Mac instance and the SecretKeySpec algorithm in verifyMacTag, so the key and
     * the Mac always agree. Like the other labels, it is decoded once per instance, and any
     * exception from the registry calls escapes the constructor.
     */
    private val macAlgorithm: String =
        decodeString("", 12553 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).intern()
    /**
     * Its UTF-8 bytes are the first field of the MAC input in verifyMacTag.
     */
    private val contextLabel: String = decodeTable(
        MotionEvent.axisFromString("") + 7,
        (SystemClock.uptimeMillis().compareTo(0L) + 36133).toChar(),
        1 - signOf(AudioTrack.getMaxVolume())
    ).intern()
    /**
     * Its UTF-8 bytes are the second field of the MAC input in verifyMacTag.
     */
    private val protocolLabel: String =
        decodeString("", signOf(TypedValue.complexToFloat(0)) + 2333).intern()
    /**
     * Its UTF-8 bytes are the third info field in deriveMacKey, after the kdfLabel bytes and the
     * device id.
     */
    private val keyLabel: String =
        decodeString("", 2333 - ExpandableListView.getPackedPositionType(0L)).intern()
    /**
     * Its UTF-8 bytes are the first info field in deriveMacKey.
     */
    private val kdfLabel: String =
        decodeString("", 55672 - TextUtils.indexOf("", '0', 0, 0)).intern()

    /** Generates a dedicated device key pair. */
    @Throws(DmsCryptoException::class)
    override fun generateDeviceKeyPair(): KeyPair {
        // Logs a decoded message and then uses the same generator as generateKeyPair; only the
        // logged text differs between the two.
        Logger.log(decodeString("", ExpandableListView.getPackedPositionGroup(0L) + 31177).intern())
        return createEphemeralKeyPair()
    }

    /**
     * Generates a key pair.
     * @return the key pair
     * @throws DmsCryptoException
     */
    @Throws(DmsCryptoException::class)
    override fun generateKeyPair(): KeyPair {
        Logger.log(decodeString("", 17202 - TextUtils.indexOf("", '0', 0)).intern())
        return createEphemeralKeyPair()
    }

    /**
     * Each call returns a fresh 256-bit key pair for the decoded algorithm; nothing is cached.
     * Only NoSuchAlgorithmException is wrapped, so a runtime InvalidParameterException from
     * initialize propagates as it is.
     */
    @Throws(DmsCryptoException::class)
    fun createEphemeralKeyPair(): KeyPair {
        return try {
            val kpg: KeyPairGenerator = KeyPairGenerator.getInstance(
                decodeTable(
                    View.MeasureSpec.getSize(0) + 2,
                    (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                    6 - Color.green(0)
                ).intern()
            )
            kpg.initialize(256)
            kpg.generateKeyPair()
        } catch (e: NoSuchAlgorithmException) {
            Logger.log("NoSuchAlgorithmException::$e")
            throw DmsCryptoException(
                decodeString("", (ViewConfiguration.getWindowTouchSlop() shr 8) + 15161).intern(), e
            )
        }
    }

    /**
     * Rebuilds a pair from its encoded form and expects X.509 SubjectPublicKeyInfo bytes for the
     * public half and PKCS#8 bytes for the private half. Both halves go through one KeyFactory, so
     * they must share its algorithm, or generation fails with InvalidKeySpecException.
     */
    @Throws(DmsCryptoException::class)
    override fun buildKeyPair(publicKey: ByteArray, privateKey: ByteArray): KeyPair {
        try {
            val keyFactory: KeyFactory = KeyFactory.getInstance(
                decodeTable(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2,
                    Color.blue(0).toChar(),
                    View.combineMeasuredStates(0, 0) + 6
                ).intern()
            )
            val publicKeySpec =
                X509EncodedKeySpec(publicKey)
            // A public key that parses but is malformed for the algorithm fails here, before the
            // private key is read.
            val publicEphemeralKey: PublicKey = keyFactory.generatePublic(publicKeySpec)
            val pkcS8EncodedKeySpec =
                PKCS8EncodedKeySpec(privateKey)
            val privateEphemeralKey: PrivateKey = keyFactory.generatePrivate(pkcS8EncodedKeySpec)
            Logger.log("generateDeviceEphemeralECKeyPair publicKey $publicEphemeralKey")
            Logger.log("generateDeviceEphemeralECKeyPair privateKey ${privateEphemeralKey.algorithm}")
            return KeyPair(publicEphemeralKey, privateEphemeralKey)
        } catch (e: NoSuchAlgorithmException) {
            throw DmsCryptoException(decodeString("", TextUtils.indexOf("", '0', 0) + 15162).intern(), e)
        } catch (e: InvalidKeySpecException) {
            throw DmsCryptoException(
                decodeString("", 35129 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).intern(), e
            )
        }
    }

    /**
     * Computes the shared secret with the given private key and public key.
     * @param privateKey the local private key.
     * @param publicKey the peer public key.
     * @return the key agreement.
     * @throws DmsCryptoException
     */
    @Throws(DmsCryptoException::class)
    override fun computeSharedSecret(privateKey: PrivateKey, publicKey: PublicKey): ByteArray {
        // Performs a single-phase agreement. The local private key initialises the agreement, one
        // doPhase call with lastPhase set to true adds the peer key, and generateSecret returns
        // the raw agreed bytes. A key of the wrong type or curve surfaces as InvalidKeyException.
        return try {
            val keyAgreement: KeyAgreement = KeyAgreement.getInstance(
                decodeTable(
                    3 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                    (34512 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                    8 - signOf(PointF.length(0.0f, 0.0f))
                ).intern()
            )
            keyAgreement.init(privateKey)
            keyAgreement.doPhase(publicKey, true)
            keyAgreement.generateSecret()
        } catch (e: NoSuchAlgorithmException) {
            Logger.log(
                decodeTable(
                    33 - signOf(AudioTrack.getMaxVolume()),
                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                    (KeyEvent.getMaxKeyCode() shr 16) + 12
                ).intern()
            )
            throw DmsCryptoException(
                decodeString("", ExpandableListView.getPackedPositionType(0L) + 56489).intern(), e
            )
        } catch (e: InvalidKeyException) {
            Logger.log(
                decodeTable(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 32,
                    KeyEvent.keyCodeFromString("").toChar(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 12
                ).intern()
            )
            throw DmsCryptoException(decodeString("", 56489 - Color.red(0)).intern(), e)
        }
    }

    /**
     * Builds an info block in the order kdfLabel, deviceId, keyLabel and output length. The block
     * is encoded by InfoEncoder, and JoseCrypto.deriveContentKey uses it with the shared secret to
     * produce the bytes wrapped in DerivedKeyMaterial. Changing the field order or any label
     * changes the derived key on this side only.
     */
    @Throws(DmsCryptoException::class)
    override fun deriveMacKey(sharedSecret: ByteArray, deviceId: String): DerivedKeyMaterial {
        Logger.log("generateMacKey :: SharedSecret ::${sharedSecret}VAC Device ID ::$deviceId")
        return try {
            val label = keyLabel.toByteArray(StandardCharsets.UTF_8)
            val contextBytes = kdfLabel.toByteArray(StandardCharsets.UTF_8)
            val deviceIdBytes = deviceId.toByteArray(StandardCharsets.UTF_8)
            // Big-endian four-byte length from ByteBuffer's default byte order. For example, 1280
            // becomes the bytes 00 00 05 00.
            val bitLengthBuffer: ByteArray =
                ByteBuffer.allocate(4).putInt(BITS_FOR_KEYS).array()
            val infoFields = arrayOf(
                contextBytes, deviceIdBytes, label, bitLengthBuffer
            )
            val info =
                InfoEncoder(4, infoFields).encode()
            val outputKeyingMaterial: ByteArray = JoseCrypto.deriveContentKey(sharedSecret, info)
            Logger.log("Output Keying Material Length:: " + outputKeyingMaterial.size)
            DerivedKeyMaterial(
                outputKeyingMaterial
            )
        } catch (exception: Exception) {
            Logger.log("Failed to derive Output Key Material from Shared Secret :: $exception")
            throw DmsCryptoException(
                decodeTable(
                    55 - KeyEvent.keyCodeFromString(""),
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    signOf(ViewConfiguration.getScrollFriction()) + 43
                ).intern(), exception
            )
        }
    }

    /**
     * Verifies the MAC tag sent from the server by computing it over the labels, the given string,
     * the server nonce, the ephemeral public key and the encoded nonces.
     * @param dmsAuthData data received from server.
     * @param sharedSecret value included in the MAC input.
     * @param sessionMacKey the session mac key generated.
     * @param ephemeralKeyPair key pair whose public key is included in the MAC input.
     * @return if the mac tag match or not.
     */
    override fun verifyMacTag(
        dmsAuthData: DmsAuthData,
        sharedSecret: String,
        sessionMacKey: ByteArray,
        ephemeralKeyPair: KeyPair
    ): Boolean {
        // Recomputes the server's tag and compares it with dmsAuthData.macTag. Any exception,
        // whether from Base64 decoding, the ECPublicKey cast, or Mac setup, is logged and the
        // method returns false instead of throwing.
        try {
            val clientNonce: ByteArray =
                Base64.decode(dmsAuthData.nonce, 8)
            val serverNonce: ByteArray =
                Base64.decode(dmsAuthData.serverNonce, 8)
            val bitLengthBuffer: ByteArray =
                ByteBuffer.allocate(4).putInt(BITS_FOR_KEYS).array()
            // Inner info block holding the decoded client nonce, the server nonce and the length
            // field. It becomes the last field of the outer MAC input.
            val infoParts = arrayOf(
                clientNonce,
                serverNonce,
                bitLengthBuffer
            )
            val authInfo =
                InfoEncoder(4, infoParts).encode()
            // The cast requires the pair's public key to be an EC key; any other type throws
            // ClassCastException, which the catch below turns into false.
            val publicKey = ephemeralKeyPair.public as ECPublicKey
            val affinePoint: JoseCrypto.AffinePoint = JoseCrypto.toAffinePoint(publicKey)
            // The affine X and Y values are joined with + into one string, whose UTF-8 bytes
            // become a MAC field. Their textual form must therefore match the form the server
            // used.
            val publicKeyString: String = affinePoint.affineX + affinePoint.affineY
            val gMacBytes = contextLabel.toByteArray(StandardCharsets.UTF_8)
            val lengthBytes = protocolLabel.toByteArray(StandardCharsets.UTF_8)
            val senderNonce = sharedSecret.toByteArray(StandardCharsets.UTF_8)
            val receiverNonceBytes = publicKeyString.toByteArray(StandardCharsets.UTF_8)
            // MAC input order: contextLabel, protocolLabel, the sharedSecret text, the raw server
            // nonce, the public key string and the inner info block. The server must encode the
            // same fields in the same order for the tags to match.
            val infoFields: Array<ByteArray> = arrayOf(
                gMacBytes,
                lengthBytes,
                senderNonce,
                serverNonce,
                receiverNonceBytes,
                authInfo
            )
            val info =
                InfoEncoder(4, infoFields).encode()
            val mac = Mac.getInstance(macAlgorithm)
            mac.init(SecretKeySpec(sessionMacKey, macAlgorithm))
            // The raw HMAC output is Base64-encoded with encodeBase64 before comparison, because
            // macTag is compared as text rather than as decoded bytes.
            val digest = encodeBase64(mac.doFinal(info))
            val serverDigest = dmsAuthData.macTag
            Logger.log("MAC_TAG Server: $serverDigest")
            // MessageDigest.isEqual compares the two byte arrays without stopping at the first
            // differing byte.
            return MessageDigest.isEqual(
                digest.toByteArray(StandardCharsets.UTF_8),
                serverDigest?.toByteArray(StandardCharsets.UTF_8)
            )
        } catch (e: Exception) {
            Logger.log(decodeString("", TextUtils.indexOf("", "") + 62401).intern())
        }
        return false
    }

    /**
     * Returns whatever JoseCrypto.signJws produces from the key pair, server nonce and kid; no key
     * derivation happens here.
     */
    @Throws(DmsCryptoException::class)
    override fun deriveSessionKey(
        encodeKeyPair: KeyPair,
        serverNonce: String,
        kid: String
    ): String {
        return JoseCrypto.signJws(encodeKeyPair, serverNonce, kid)
    }

    /**
     * Shared by verifyMacTag, so the locally computed tag is encoded with the same flags each
     * time.
     */
    fun encodeBase64(content: ByteArray): String {
        return Base64.encodeToString(content, 11)
    }

    companion object {
        /**
         * Written as a four-byte integer into both info blocks.
         */
        private const val BITS_FOR_KEYS = 1280
        /**
         * XOR key used in decodeString after masking with the constant on the same line.
         */
        private const val STRING_KEY = 3165725364691463303L
        private const val CHAR_KEY = -5189515730197520423L
        private const val NAME_SEED = 37
        /**
         * Source characters read by decodeTable at positions offset through offset + length - 1.
         */
        private val charTable = charArrayOf()
        /**
         * Byte table for decodeName. Its size also seeds the name arguments in decodeTable.
         */
        private val nameTable: ByteArray? = byteArrayOf()

        /**
         * Returns 1, 0 or -1. NaN takes the last branch and gives -1, because both comparisons are
         * false.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        /** Looks up a registered method, resolving it if absent, and invokes it statically. */
        private fun invokeRegistered(id: Int, resolve: () -> Any, vararg args: Any?): Any? {
            // Uses the registry's method for id when present; otherwise resolve() supplies it. The
            // result is cast to Method and invoked with a null receiver, so it must be static.
            try {
                val method = ReflectionRegistry.find(id) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrows the cause when one exists, such as the target exception inside
                // InvocationTargetException, so callers see the invoked method's own error.
                throw e.cause ?: e
            }
        }

        /**
         * Advances a DecodeState by passing it as both arguments to registered method -876015714.
         */
        private fun advanceDecodeState(state: DecodeState, resolve: () -> Any) {
            invokeRegistered(-876015714, resolve, state, state)
        }

        /**
         * Advances a ByteDecodeState by passing it as both arguments to registered method
         * 1267571216.
         */
        private fun advanceTableState(state: ByteDecodeState, resolve: () -> Any) {
            invokeRegistered(1267571216, resolve, state, state)
        }

        /**
         * Runs two passes over the input. The first maps each char code, with the shared state,
         * through registered method -1760366744 and XORs the resulting Long with the masked
         * STRING_KEY. The second narrows each Long to a char. The seed is stored in the state
         * before either pass runs.
         */
        private fun decodeString(encoded: String, seed: Int): String {
            val chars = encoded.toCharArray()
            val state = DecodeState()
            state.seed = seed
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // Index is captured before the call, because the registered methods receive the
                // state and may move state.index.
                val index = state.index
                val ch = chars[state.index]
                val value = invokeRegistered(-1760366744, {
                    // With NAME_SEED equal to 37, first is 37 and 3, which is 1, and second is 0,
                    // so the name is decodeName(1, 0, 0).
                    val first = (NAME_SEED and 3).toByte()
                    val second = (first - 1).toByte()
                    ReflectionRegistry.resolve(
                        AndroidCharacter.getMirror('0').code - 28,
                        (TextUtils.indexOf("", '0', 0, 0) + 53488).toChar(),
                        TextUtils.indexOf("", "", 0) + 1034,
                        867552455,
                        false,
                        decodeName(first.toInt(), second.toInt(), second.toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                    )
                }, ch.code, state, state) as Long
                // Mixes the loop's Long with STRING_KEY XOR the fixed mask; the mask is part of
                // the key, so changing either constant changes every decoded string.
                decoded[index] = value xor (STRING_KEY xor 0x1a82dbfd8646ce73L)
                advanceDecodeState(state) {
                    ReflectionRegistry.resolve(
                        18 - (ViewConfiguration.getScrollBarSize() shr 8),
                        View.resolveSize(0, 0).toChar(),
                        Color.argb(0, 0, 0, 0) + 611,
                        1869491249,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            val result = CharArray(length)
            // Resets the shared index, since the first pass leaves it at the end.
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each decoded Long.
                result[state.index] = decoded[state.index].toInt().toChar()
                advanceDecodeState(state) {
                    ReflectionRegistry.resolve(
                        View.MeasureSpec.getSize(0) + 18,
                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                        signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 611,
                        1869491249,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            return String(result)
        }

        /**
         * Reads length chars from charTable starting at offset. Each char goes through method
         * -762892927, and the result is combined by method 1047826020 with its index, CHAR_KEY and
         * key. A second pass narrows the Longs to chars.
         */
        private fun decodeTable(length: Int, key: Char, offset: Int): String {
            val state = ByteDecodeState()
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                val ch = charTable[offset + index]
                val charValue = invokeRegistered(-762892927, {
                    val second = 0.toByte()
                    ReflectionRegistry.resolve(
                        (ViewConfiguration.getTapTimeout() shr 16) + 19,
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        Drawable.resolveOpacity(0, 0) + 163,
                        1981812270,
                        false,
                        decodeName(7, second.toInt(), second.toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }, ch.code) as Long
                decoded[index] = invokeRegistered(1047826020, {
                    // NAME_SEED and 0x1f is 37 and 31, which is 5. Second is then 0, so this
                    // resolves decodeName(5, 0, 0).
                    val first = (NAME_SEED and 0x1f).toByte()
                    val second = (first - 5).toByte()
                    ReflectionRegistry.resolve(
                        19 - View.MeasureSpec.getSize(0),
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1298,
                        -1697403445,
                        false,
                        decodeName(first.toInt(), second.toInt(), second.toInt()),
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                    )
                }, charValue, index.toLong(), CHAR_KEY, key.code) as Long
                advanceTableState(state) {
                    // With a table of n bytes, this resolves decodeName(n, n - 4, n - 4). The byte
                    // casts wrap once n passes 127.
                    val first = nameTable!!.size.toByte()
                    val second = (first - 4).toByte()
                    ReflectionRegistry.resolve(
                        AndroidCharacter.getMirror('0').code - 29,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        996 - signOf(ViewConfiguration.getScrollFriction()),
                        -282412609,
                        false,
                        decodeName(first.toInt(), second.toInt(), second.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                result[state.index] = decoded[state.index].toInt().toChar()
                advanceTableState(state) {
                    val first = nameTable!!.size.toByte()
                    val second = (first - 4).toByte()
                    ReflectionRegistry.resolve(
                        19 - View.getDefaultSize(0, 0),
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        995 - Color.blue(0),
                        -282412609,
                        false,
                        decodeName(first.toInt(), second.toInt(), second.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            return String(result)
        }

        /** Builds a method name from the name table; each byte becomes one char with a zero high byte. */
        private fun decodeName(base: Int, position: Int, size: Int): String {
            // The starting index depends on position: position 0 starts at 3, and the first read
            // happens at 4 after the pre-increment.
            var index = 3 - position * 4
            val table = nameTable
            // Size s produces s * 3 + 1 characters. For example, size 0 yields one character built
            // only from base, with no table read.
            val last = size * 3
            var value = 110 - base
            val bytes = ByteArray(last + 1)
            var out = 0
            // A null table only flips the starting value to last minus value. Any later step reads
            // table!!.
            if (table == null) {
                value = -value + last
            }
            while (true) {
                index++
                bytes[out] = value.toByte()
                // Returns as soon as the last slot is written, so the table is never read beyond
                // the byte needed for that slot.
                if (out == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each next character is the previous value minus the table byte at the running
                // index.
                out++
                value = -table!![index].toInt() + value
            }
        }
    }
}
