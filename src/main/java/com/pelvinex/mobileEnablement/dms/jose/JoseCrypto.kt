/*
 * Produces and reads compact JOSE objects: ES256-signed JWS tokens, AES-GCM JWE tokens whose
 * content key is either wrapped with a caller key (A128GCMKW/A256GCMKW) or used directly (dir),
 * and a ConcatKDF-derived key from a shared secret. The JSON returned by createJwsHeader is the
 * header string that signJws parses, and toAffinePoint turns an EC public key into fixed-width
 * Base64URL coordinates. Key length picks the algorithm: 16 bytes selects the 128-bit variants and
 * any other length the 256-bit ones. Key-spec algorithm names, the header type and exception
 * messages are decoded at runtime by private decoders that read tables set in the init block and
 * advance shared counter fields. Library JOSEException and ParseException are rethrown as
 * DmsCryptoException with the original as cause.
 */
package com.pelvinex.mobileEnablement.dms.jose

import android.media.AudioTrack
import android.os.Process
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
import com.decoder.runtime.CipherState
import com.decoder.runtime.DecodeState
import com.decoder.runtime.ReflectionRegistry.ReflectionCache
import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.JOSEObjectType
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.AESDecrypter
import com.nimbusds.jose.crypto.AESEncrypter
import com.nimbusds.jose.crypto.DirectEncrypter
import com.nimbusds.jose.crypto.ECDSASigner
import com.nimbusds.jose.crypto.impl.ConcatKDF
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.ECKey
import com.pelvinex.mobileEnablement.dms.security.DmsCryptoException
import com.pelvinex.mobileEnablement.service.utils.encodeToBase64Url
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import java.security.KeyPair
import java.security.interfaces.ECPublicKey
import java.text.ParseException
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Builds and reads JOSE artifacts (JWS / JWE):
 *
 *  - Key derivation via `ConcatKDF`.
 *  - JWE key-wrap management: A128GCMKW or A256GCMKW, or direct encryption (alg=dir).
 *  - JWE encryption: AES-GCM (A128GCM / A256GCM).
 *  - JWS signing: ES256.
 */
object JoseCrypto {

    /**
     * Holds the Base64URL-encoded x and y coordinates built by toAffinePoint. As a data class,
     * equality and hashCode compare both strings.
     */
    data class AffinePoint(val affineX: String, val affineY: String) {
        override fun toString(): String = "AffinePoint(x=" + affineX + "" + affineY + ")"
    }

    /**
     * Creates the JWS protected header for the supplied KID.
     *
     * @param kid Key ID supplied in the protected header.
     * @return Serialized JWS header JSON.
     */
    fun createJwsHeader(kid: String): String {
        // ES256 fixes the header's alg. signJws parses this header back and signs with a P-256
        // ECDSASigner, so the alg must stay ES256 for the two to agree.
        val builder = JWSHeader.Builder(JWSAlgorithm.ES256)
            .keyID(kid)
        // The typ value is not a literal. initString decodes it at runtime, and its key is an
        // expression over a platform call, so the text depends on both.
        val headerType = initString("", ExpandableListView.getPackedPositionChild(0L) + 44730)
        val header: JWSHeader = builder
            .type(JOSEObjectType(headerType))
            .build()
        // The logged header includes the caller's kid.
        Logger.log("""generateJWSHeader : JWS Header ::$header""")
        // JWSHeader.toString yields the header as JSON. That JSON is what signJws expects as its
        // second argument.
        val serialized = header.toString()
        // Only advances the shared counter pair. The value is stored and does not affect the
        // returned header.
        val step = counterA + 47
        counterH = step % 128
        return serialized
    }

    /**
     * Derives a 1280-bit key from the shared secret with ConcatKDF, using the
     * supplied bytes as the other info.
     */
    fun deriveContentKey(sharedSecret: ByteArray, apu: ByteArray): ByteArray {
        // The digest name passed to ConcatKDF and the key-spec algorithm name both come from
        // digraphString rather than literals.
        try {
            val kdf = ConcatKDF(
                digraphString(
                    (29 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
                    KeyEvent.getModifierMetaStateMask().toByte() + 8,
                    ""
                )
            )
            val algorithmName = digraphString(
                ((ViewConfiguration.getEdgeSlop() shr 16) + 98).toByte(),
                2 - KeyEvent.getModifierMetaStateMask().toByte(),
                ""
            )
            // ConcatKDF.deriveKey takes its length in bits, so 1280 yields 160 bytes of key
            // material, with apu passed as the other-info input. A null result is turned into a
            // DmsCryptoException with a decoded message.
            val derived = kdf
                .deriveKey(SecretKeySpec(sharedSecret, algorithmName), 1280, apu)
                ?: throw DmsCryptoException(initString("", (Process.myTid() shr 22) + 25561))
            val step = counterA + 109
            counterH = step % 128
            // The returned array is 160 bytes long. Passed unchanged to encryptJwe or
            // encryptJweDirect, it would take their non-16-byte branch.
            val cek: ByteArray = derived.encoded
            val check = counterA + 107
            counterH = check % 128
            if (check % 2 == 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val unused = 45 / 0
            }
            return cek
        } catch (e: JOSEException) {
            // The sign of the converted value, -1, 0 or 1, shifts the first digraph key byte. Each
            // step of that value changes which message is decoded. The JOSEException is kept as
            // the cause.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            throw DmsCryptoException(
                digraphString(
                    (31 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toByte(),
                    23 - (ViewConfiguration.getTapTimeout() shr 16),
                    ""
                ),
                e
            )
        }
    }

    /**
     * Signs the supplied payload with the provided EC key pair using ES256.
     *
     * @param keyPair EC key pair used for signing.
     * @param jweKeyId Serialized JWS header to parse.
     * @param payload JSON payload to sign.
     * @return Serialized compact JWS.
     */
    fun signJws(keyPair: KeyPair, jweKeyId: String, payload: String): String {
        // The cast requires an EC public key. Any other key type raises ClassCastException, which
        // neither catch block handles, so it reaches the caller as is.
        val myECPublicKey: ECPublicKey = keyPair.public as ECPublicKey
        // The curve is fixed to P-256 whatever the key's own parameters are. The private key is
        // attached because ECDSASigner needs it to produce a signature.
        val ecPublicKey: ECKey = ECKey.Builder(Curve.P_256, myECPublicKey).privateKey(keyPair.private).build()
        val signedJws: String = try {
            // jweKeyId is parsed as a complete JWS header in JSON form, such as createJwsHeader
            // returns. Malformed JSON raises ParseException, which the first catch maps.
            val jwsHeader: JWSHeader = JWSHeader.parse(jweKeyId)
            val payloadFormatted = Payload(payload)
            val jweObject = JWSObject(jwsHeader, payloadFormatted)
            // Signing computes the ES256 signature over the Base64URL header and payload joined by
            // a dot. The object must be signed before serialize, which otherwise fails.
            jweObject.sign(ECDSASigner(ecPublicKey))
            // The compact form is header.payload.signature, each part Base64URL-encoded.
            val digitalSignatureGenerated: String = jweObject.serialize()
            // Only the header and the two lengths are logged. The payload and the signature text
            // themselves are not.
            Logger.log("""getECDSASignedJWS : Header::$jweKeyId""")
            Logger.log("""getECDSASignedJWS : Claimset length::${payload.length}""")
            Logger.log("""getECDSASignedJWS : JWS length::${digitalSignatureGenerated.length}""")
            digitalSignatureGenerated
        } catch (e: ParseException) {
            // ParseException, from a bad header string, maps to an initString-decoded message. The
            // JOSEException branch below uses digraphString instead.
            throw DmsCryptoException(initString("", 29501 - TextUtils.indexOf("", "", 0, 0)), e)
        } catch (e: JOSEException) {
            // The sign of elapsedRealtime shifts the first digraph key byte, just as the degree
            // sign does in deriveContentKey.
            val uptime = SystemClock.elapsedRealtime()
            throw DmsCryptoException(
                digraphString(
                    ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 75).toByte(),
                    58 - MotionEvent.axisFromString(""),
                    ""
                ),
                e
            )
        }
        // Runs only when signing succeeded, since both catch blocks throw.
        val step = counterH + 103
        counterA = step % 128
        return signedJws
    }

    /**
     * Encrypts the payload using the supplied wrap key and a fresh content key (CEK).
     *
     * @param payload JSON payload to encrypt.
     * @param wrapKey Key used to wrap the content encryption key.
     * @return Serialized compact JWE.
     */
    fun encryptJwe(payload: String, wrapKey: ByteArray): String {
        try {
            val uptime = SystemClock.elapsedRealtime()
            // The wrap key bytes are used as is, with no length check here. The algorithm name of
            // the key spec is decoded at runtime.
            val secretKey: SecretKey = SecretKeySpec(
                wrapKey,
                digraphString(
                    (99 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toByte(),
                    3 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    ""
                )
            )
            val encMethod: EncryptionMethod
            // Only a 16-byte key selects A128GCM. A 32-byte key, or a key of any other length,
            // selects A256GCM. If the length does not fit what AESEncrypter accepts for the
            // header's alg, encrypt throws JOSEException, which the catch below maps.
            if (wrapKey.size != 16) {
                encMethod = EncryptionMethod.A256GCM
            } else {
                val step = counterH + 53
                counterA = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                encMethod = EncryptionMethod.A128GCM
                val next = counterA + 89
                counterH = next % 128
            }
            Logger.log("""encryptAndGenerateJWE : Encryption Method::$encMethod""")
            val jweAlg: JWEAlgorithm
            // The wrap algorithm follows the content algorithm. A128GCM pairs with A128GCMKW and
            // A256GCM with A256GCMKW, so a 32-byte key gives alg A256GCMKW with enc A256GCM.
            if (EncryptionMethod.A128GCM != encMethod) {
                jweAlg = JWEAlgorithm.A256GCMKW
            } else {
                val step = counterH + 83
                counterA = step % 128
                jweAlg = JWEAlgorithm.A128GCMKW
            }
            Logger.log("""encryptAndGenerateJWE :JWE Algorithm::$jweAlg""")
            // The header carries typ JOSE rather than the decoded type used for JWS headers.
            val jweHeader: JWEHeader = JWEHeader.Builder(jweAlg, encMethod).type(JOSEObjectType.JOSE)
                .build()
            Logger.log("""encryptAndGenerateJWE : JWE Header ::$jweHeader""")
            val payloadFormatted = Payload(payload)
            val jweObject = JWEObject(jweHeader, payloadFormatted)
            // AESEncrypter creates a random content key of the size enc needs and wraps it with
            // AES-GCM under secretKey. It also adds the iv and tag wrap parameters to the header,
            // so the header is only complete after this call.
            jweObject.encrypt(AESEncrypter(secretKey))
            val jweString: String = jweObject.serialize()
            // The full compact JWE, ciphertext included, goes to the log.
            Logger.log("""encryptAndGenerateJWE : Data ::$jweString""")
            return jweString
        } catch (e: JOSEException) {
            // Both platform terms feed the digraph key and length, so the message decoded for a
            // failed encryption depends on them.
            throw DmsCryptoException(
                digraphString(
                    (View.combineMeasuredStates(0, 0) + 7).toByte(),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 62,
                    ""
                ),
                e
            )
        }
    }

    /**
     * Decrypts a compact JWE using the supplied wrap key.
     *
     * @param jweEncryptedData Serialized compact JWE.
     * @param wrapKey Key used to unwrap the content encryption key.
     * @return Decrypted JSON payload.
     */
    fun decryptJwe(jweEncryptedData: String, wrapKey: ByteArray): String {
        // decryptJwe reverses encryptJwe. It takes the same wrap key and returns the payload as a
        // string.
        val decrypted: String = try {
            // Parsing needs the five-part compact form. Anything else raises ParseException,
            // handled by the first catch.
            val parsedJWE: JWEObject = JWEObject.parse(jweEncryptedData)
            val secret: SecretKey = SecretKeySpec(
                wrapKey,
                digraphString(
                    (98 - ExpandableListView.getPackedPositionGroup(0L)).toByte(),
                    3 - Gravity.getAbsoluteGravity(0, 0),
                    ""
                )
            )
            // AESDecrypter reads alg and enc from the parsed header, unwraps the content key with
            // secret and then decrypts. A wrong key length, wrong key or altered token raises
            // JOSEException.
            parsedJWE.decrypt(AESDecrypter(secret))
            // Payload.toString decodes the payload bytes as UTF-8 text.
            val data: String = parsedJWE.payload.toString()
            Logger.log("""decryptDataFromJWE : Data length ::${data.length}""")
            data
        } catch (e: ParseException) {
            // Each exception type maps to its own initString call. The key subtracts a shifted
            // platform value from a shared base, and the original exception stays attached as the
            // cause.
            throw DmsCryptoException(initString("", 38747 - (ViewConfiguration.getJumpTapTimeout() shr 16)), e)
        } catch (e: JOSEException) {
            throw DmsCryptoException(initString("", 38747 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)), e)
        }
        val step = counterA + 9
        counterH = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return decrypted
    }

    /**
     * Encrypts the payload directly (alg=dir) with the supplied CEK.
     *
     * @param payload JSON payload to encrypt.
     * @param cek Content encryption key bytes.
     * @return Serialized compact JWE.
     */
    fun encryptJweDirect(payload: String, cek: ByteArray): String {
        // Unlike encryptJwe, no key is wrapped. The receiver must already hold the same cek to
        // decrypt.
        try {
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val uptimeNanos = SystemClock.elapsedRealtimeNanos()
            // The content key spec gets a decoded algorithm name, and two platform values shift
            // the digraph key and length.
            val secret: SecretKey = SecretKeySpec(
                cek,
                digraphString(
                    (99 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toByte(),
                    4 - (if (uptimeNanos < 0L) -1 else if (uptimeNanos == 0L) 0 else 1),
                    ""
                )
            )
            val encMethod: EncryptionMethod
            // DirectEncrypter needs the key length to match enc exactly: 16 bytes for A128GCM and
            // 32 for A256GCM. Because every non-16 length selects A256GCM, for example a 24-byte
            // key, encrypt throws JOSEException, mapped below.
            if (cek.size != 16) {
                encMethod = EncryptionMethod.A256GCM
            } else {
                encMethod = EncryptionMethod.A128GCM
                val step = counterA + 105
                counterH = step % 128
            }

            Logger.log("""encryptAndGenerateJWEUsingDES : Encryption Method::$encMethod""")

            // alg=dir means the encrypted-key part of the compact serialization is empty. The cek
            // itself is the AES-GCM content key.
            val jweHeader: JWEHeader = JWEHeader.Builder(JWEAlgorithm.DIR, encMethod)
                .type(JOSEObjectType.JOSE).build()
            Logger.log("""encryptAndGenerateJWEUsingDES : JWE Header ::$jweHeader""")
            Logger.log("""encryptAndGenerateJWEUsingDES : Data length ::${payload.length}""")
            val payloadFormatted = Payload(payload)
            val jweObject = JWEObject(jweHeader, payloadFormatted)
            // Encryption adds a fresh iv and the authentication tag to the output. The cek is used
            // unchanged for every call.
            jweObject.encrypt(DirectEncrypter(secret))
            val jweString: String = jweObject.serialize()
            Logger.log("""encryptAndGenerateJWEUsingDES : Data ::$jweString""")
            val step = counterA + 47
            counterH = step % 128
            return jweString
        } catch (e: JOSEException) {
            throw DmsCryptoException(
                digraphString(
                    (78 - TextUtils.getOffsetAfter("", 0)).toByte(),
                    MotionEvent.axisFromString("") + 71,
                    ""
                ),
                e
            )
        }
    }

    /**
     * Converts an EC public key into affine x/y coordinates expressed as Base64URL values.
     *
     * @param ephemeralKeyPair EC public key to convert.
     * @return Affine x/y coordinates as Base64URL strings.
     */
    fun toAffinePoint(ephemeralKeyPair: ECPublicKey): AffinePoint {
        // BigInteger.toByteArray gives the minimal two's-complement big-endian form. For a P-256
        // coordinate whose top bit is set, that is 33 bytes, a 0x00 sign byte and 32 value bytes,
        // trimmed below by copyOfRange(1, 33). A value with leading zero bytes comes out shorter,
        // such as 31 bytes.
        var ECx: ByteArray = ephemeralKeyPair.w.affineX.toByteArray()
        var ECy: ByteArray = ephemeralKeyPair.w.affineY.toByteArray()
        Logger.log("ECx ByteArray size " + ECx.size)
        Logger.log("ECy ByteArray size " + ECy.size)
        // A coordinate with its top bit set carries a leading sign byte: the curve's 32 bytes follow it.
        if (ECx.size > 32) ECx = ECx.copyOfRange(ECx.size - 32, ECx.size)
        if (ECy.size > 32) ECy = ECy.copyOfRange(ECy.size - 32, ECy.size)
        // Shorter coordinates are handed to BytePadder.pad. The branch taken for x depends on the
        // parity of the advanced counter.
        if (ECx.size < 32) {
            val step = counterH + 99
            counterA = step % 128
            ECx = if (step % 2 != 0) {
                BytePadder.pad(ECx, 59, 1)
            } else {
                BytePadder.pad(ECx, 32, 0)
            }
        }
        // y always goes to pad with 32 and 0 when it is shorter than 32 bytes. The counter update
        // afterwards does not change the result.
        if (ECy.size < 32) {
            ECy = BytePadder.pad(ECy, 32, 0)
            val step = counterA + 35
            counterH = step % 128
        }
        // Each coordinate is Base64URL-encoded separately, as the x and y members of an EC JWK
        // are.
        return AffinePoint(
                affineX = encodeToBase64Url(ECx),
                affineY = encodeToBase64Url(ECy)
            )
    }

    // region String decoding

    private fun initString(encoded: String?, key: Int): String {
        // A one-slot array carries the decoder's result out. The string is interned, so equal
        // decoded strings share one instance.
        val out = arrayOfNulls<Any>(1)
        lookupString(encoded, key, out)
        return (out[0] as String).intern()
    }

    /**
     * digraphString is the pair-based counterpart to initString. The key byte, the output length
     * and the encoded text go straight to decodeDigraph.
     */
    private fun digraphString(key: Byte, length: Int, encoded: String?): String {
        val out = arrayOfNulls<Any>(1)
        decodeDigraph(key, length, encoded, out)
        return (out[0] as String).intern()
    }

    /**
     * The decoder runs two passes over the input. The first pass maps each char through a
     * reflectively loaded method into a Long keyed by xorKey, and the second turns those Longs
     * into chars. A null encodedText fails at the !! below with NullPointerException.
     */
    private fun lookupString(encodedText: String?, key: Int, out: Array<Any?>) {
        val step = cursorB + 29
        cursorA = step % 128
        val encoded = encodedText?.toCharArray()
        val state = DecodeState()
        state.shift = key
        val length = encoded!!.size
        val decoded = LongArray(length)
        state.index = 0
        while (state.index < encoded.size) {
            val position = state.index
            val current = encoded[state.index]
            val value = try {
                // ReflectionCache.find looks up a method by numeric id. On a miss,
                // ReflectionCache.load builds it from the arguments, including a name from
                // buildString and the parameter types, so later calls reuse the cached Method.
                var method: Any? = ReflectionCache.find(-1760366744)
                if (method == null) {
                    val fraction = TypedValue.complexToFloat(0)
                    val nameSeed: Byte = 0
                    val nameShift: Byte = nameSeed
                    method = ReflectionCache.load(
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 20,
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 53487).toChar(),
                        1034 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        867552455,
                        false,
                        buildString(nameSeed.toShort(), nameShift.toInt(), nameShift.toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, current.code, state, state) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException. Rethrowing the cause
                // surfaces the callee's own exception.
                throw e.cause ?: e
            }
            // The result is stored at the index captured before the advance call. It is XORed with
            // xorKey combined with a fixed constant, so changing xorKey changes every decoded
            // char.
            decoded[position] = value xor (xorKey xor 0x1a82dbfd8646ce73L)
            // Nothing in this loop increments state.index itself. The loop ends only because this
            // reflective call, given the state twice, advances it.
            try {
                var method: Any? = ReflectionCache.find(-876015714)
                if (method == null) {
                    val friction = ViewConfiguration.getScrollFriction()
                    val volume = AudioTrack.getMinVolume()
                    val nameSeed = (tableOffset and 3).toByte()
                    val nameShift = (nameSeed - 1).toByte()
                    method = ReflectionCache.load(
                        AndroidCharacter.getMirror('0').code - 30,
                        (1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar(),
                        (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1) + 611,
                        1869491249,
                        false,
                        buildString(nameSeed.toShort(), nameShift.toInt(), nameShift.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val next = cursorB + 55
            cursorA = next % 128
        }
        // toInt().toChar() keeps the low 16 bits of each Long. The index is reset to 0, and the
        // same advancing call moves it through the second pass.
        val chars = CharArray(length)
        state.index = 0
        while (state.index < encoded.size) {
            chars[state.index] = decoded[state.index].toInt().toChar()
            try {
                var method: Any? = ReflectionCache.find(-876015714)
                if (method == null) {
                    val nameSeed = (tableOffset and 3).toByte()
                    val nameShift = (nameSeed - 1).toByte()
                    method = ReflectionCache.load(
                        ExpandableListView.getPackedPositionType(0L) + 18,
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        View.resolveSizeAndState(0, 0, 0) + 611,
                        1869491249,
                        false,
                        buildString(nameSeed.toShort(), nameShift.toInt(), nameShift.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(chars)
    }

    /**
     * Decodes text in pairs against a char table whose row width is the mapped sentinel char. A
     * null encodedText leaves encoded null, so any length above 1 fails at the !! uses below,
     * while length 0 returns an empty result.
     */
    private fun decodeDigraph(key: Byte, length: Int, encodedText: String?, out: Array<Any?>) {
        val encoded: CharArray?
        if (encodedText != null) {
            val step = cursorB + 35
            cursorA = step % 128
            if (step % 2 != 0) {
                encodedText.toCharArray()
                throw NullPointerException()
            }
            encoded = encodedText.toCharArray()
        } else {
            encoded = null
        }
        val st = CipherState()
        // When charTable is set, it is remapped char by char through a reflective Int-to-Char
        // method into a new array, and the field itself is left unchanged. If the counter step is
        // even, slot 0 is skipped and keeps the zero char.
        var plainTable = charTable
        if (plainTable != null) {
            val step = cursorA + 83
            cursorB = step % 128
            val size = plainTable.size
            val mapped = CharArray(size)
            var index = if (step % 2 == 0) 1 else 0
            while (index < size) {
                val current = plainTable[index]
                val mappedChar = try {
                    var method: Any? = ReflectionCache.find(1560689926)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val nameSeed: Byte = 2
                        val nameShift = (nameSeed - 2).toByte()
                        method = ReflectionCache.load(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 20,
                            (53162 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                            1434 - KeyEvent.getModifierMetaStateMask().toByte(),
                            -106881367,
                            false,
                            buildString(nameSeed.toShort(), nameShift.toInt(), nameShift.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, current.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[index] = mappedChar
                index++
            }
            plainTable = mapped
        }
        // The sentinel goes through the same mapping. Its code is used below as the table width,
        // the stride in row*width+offset and the modulus for the offset wrap.
        val sentinel = sentinelChar
        val specialRef = try {
            var method: Any? = ReflectionCache.find(1560689926)
            if (method == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val threadTime = SystemClock.currentThreadTimeMillis()
                val nameSeed: Byte = 2
                val nameShift = (nameSeed - 2).toByte()
                method = ReflectionCache.load(
                    19 - KeyEvent.getModifierMetaStateMask().toByte(),
                    ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 53162).toChar(),
                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1434,
                    -106881367,
                    false,
                    buildString(nameSeed.toShort(), nameShift.toInt(), nameShift.toInt()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, sentinel.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val decoded = CharArray(length)
        val end: Int
        // An odd length leaves one char with no partner, which is decoded alone by subtracting
        // key. For length 5, end is 4, decoded[4] comes from encoded[4]-key, and the pairs are
        // (0,1) and (2,3).
        if (length % 2 != 0) {
            end = length - 1
            decoded[end] = (encoded!![end].code - key).toChar()
        } else {
            end = length
        }
        // A pass runs only when at least one full pair exists. For a length of 0 or 1, only the
        // trailing-char and XOR steps apply.
        if (end > 1) {
            st.pos = 0
            while (st.pos < end) {
                st.first = encoded!![st.pos]
                st.second = encoded[st.pos + 1]
                // An identical pair bypasses the table, and both chars are just shifted down by
                // key.
                if (st.first == st.second) {
                    decoded[st.pos] = (st.first.code - key).toChar()
                    decoded[st.pos + 1] = (st.second.code - key).toChar()
                    val step = cursorB + 19
                    cursorA = step % 128
                } else {
                    // For a differing pair, a reflective method gets the state and the width. Its
                    // result is compared with st.rowOffset. This method never assigns st.row,
                    // st.col, st.rowOffset or st.colOffset, so they reach it through CipherState
                    // and these calls.
                    val position = try {
                        var method: Any? = ReflectionCache.find(13762802)
                        if (method == null) {
                            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                            method = ReflectionCache.load(
                                TextUtils.getCapsMode("", 0, 0) + 16,
                                (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1).toChar(),
                                114 - AndroidCharacter.getMirror('0').code,
                                -1535827107,
                                false,
                                "",
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java
                                )
                            )
                        }
                        val code = specialRef.code
                        (method as Method).invoke(
                            null, st, st, code, st, st, code, st, st, code, st, st, code, st
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (position == st.rowOffset) {
                        val step = cursorB + 45
                        cursorA = step % 128
                        // When the position matches, the first char's table index comes from a
                        // second reflective call. The second char uses col*width+rowOffset.
                        val row = try {
                            var method: Any? = ReflectionCache.find(-207662413)
                            if (method == null) {
                                val uptime = SystemClock.elapsedRealtime()
                                val nameShift: Byte = 0
                                method = ReflectionCache.load(
                                    (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 19,
                                    (6184 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                    1239 - (Process.myTid() shr 22),
                                    1463316764,
                                    false,
                                    buildString(7.toShort(), nameShift.toInt(), nameShift.toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                    )
                                )
                            }
                            val code = specialRef.code
                            (method as Method).invoke(
                                null, st, st, code, code, st, st, code, code, st, code, st
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val col = st.col * specialRef.code + st.rowOffset
                        decoded[st.pos] = plainTable!![row]
                        decoded[st.pos + 1] = plainTable[col]
                    } else if (st.row == st.col) {
                        val step = cursorA + 115
                        cursorB = step % 128
                        // When both chars share a row and column, both offsets step back by one
                        // with wraparound. With width 5, an offset of 0 becomes (0+5-1)%5 = 4
                        // before the two table indexes are computed.
                        st.colOffset = (st.colOffset + specialRef.code - 1) % specialRef.code
                        st.rowOffset = (st.rowOffset + specialRef.code - 1) % specialRef.code
                        val row = st.row * specialRef.code + st.colOffset
                        val col = st.col * specialRef.code + st.rowOffset
                        decoded[st.pos] = plainTable!![row]
                        decoded[st.pos + 1] = plainTable[col]
                        val next = cursorA + 111
                        cursorB = next % 128
                    } else {
                        // Otherwise the row index uses rowOffset and the column index uses
                        // colOffset. A null charTable fails at plainTable!! in any of these table
                        // branches.
                        val row = st.row * specialRef.code + st.rowOffset
                        val col = st.col * specialRef.code + st.colOffset
                        decoded[st.pos] = plainTable!![row]
                        decoded[st.pos + 1] = plainTable[col]
                    }
                }
                // Advances two chars to the next pair. end is even here, so st.pos+1 never passes
                // the last paired index.
                st.pos += 2
                val step = cursorA + 3
                cursorB = step % 128
            }
        }
        var i = 0
        while (i < length) {
            // Every output char is XORed with 0x359a as a last step, including the odd trailing
            // char and identical pairs. A char code of 0x359b becomes 0x0001.
            decoded[i] = (decoded[i].code xor 0x359a).toChar()
            i++
        }
        out[0] = String(decoded)
    }

    // endregion

    private var tableBytes: ByteArray? = null
    /**
     * Only the low two bits are read, when building method names. 53 and 3 gives a nameSeed of 1
     * and a nameShift of 0.
     */
    private var tableOffset = 0

    // Call counters; some branches depend on their parity.
    private var cursorA = 0
    /**
     * Starting values for the counter pairs. Each pair is advanced by adding a constant to one
     * member and storing it modulo 128 in the other.
     */
    private var cursorB = 1
    private var counterG = 0
    private var counterJ = 1
    private var counterA = 0
    private var counterH = 1

    // Key and tables used by the string decoders.
    private var xorKey = 0L
    /**
     * charTable is the table the digraph decoder indexes. initKeys sets it to an empty array, not
     * null.
     */
    private var charTable: CharArray? = null
    /**
     * The sentinel's mapped code becomes the decoder's table width. It is set once in initKeys.
     */
    private var sentinelChar = '\u0000'

    /**
     * The field initializers above run first because they come earlier in the object body. If this
     * block came before them, they would reset the values it sets. It runs on first access to
     * JoseCrypto, before any decoder or public method.
     */
    init {
        initState()
        initKeys()
        ExpandableListView.getPackedPositionChild(0L)
        val step = counterJ + 15
        counterG = step % 128
    }

    /**
     * Builds a byte string of 1-start*4 bytes. Every caller here passes start 0, so outLen is 1,
     * and the loop writes size+109 as the single byte and returns before table is read. With size
     * 2 that byte is 111.
     */
    private fun buildString(size: Short, start: Int, end: Int): String {
        var value = size + 109
        var index = 3 - end * 3
        val outLen = 1 - start * 4
        val table = tableBytes
        val buf = ByteArray(outLen)
        if (table == null) {
            value = -value + outLen
        }
        var ptr = 0
        while (true) {
            val next = ptr + 1
            buf[ptr] = value.toByte()
            index++
            if (next == outLen) {
                return String(buf, Charsets.ISO_8859_1)
            }
            // Only reached when outLen exceeds 1. Each further byte subtracts the next table byte
            // from the running value, with index starting at 3-end*3 and advanced before each
            // read.
            value = -table!![index] + value
            ptr = next
        }
    }

    /**
     * Must run before initKeys and before any name is built, since buildString reads tableBytes
     * and the decoders read tableOffset.
     */
    private fun initState() {
        tableBytes = ByteArray(0)
        tableOffset = 53
    }

    /**
     * Sets the three decoder inputs: the xor key for lookupString, the table and the sentinel
     * width for decodeDigraph.
     */
    private fun initKeys() {
        xorKey = 5687471313039765690L
        charTable = CharArray(0)
        sentinelChar = '\u1a39'
    }
}
