/*
 * Builds compact JWS strings and prepares EC public key coordinates. signJws base64url-encodes the
 * header and payload, signs their dotted join, converts the DER signature to raw form and appends
 * it as a third segment. toEcPoint encodes each key coordinate as 32 bytes. decode supplies the
 * signature algorithm name, working through ReflectiveMethods lookups and a shared CharBlockState.
 */
package app.crypto

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.nimbusds.jose.crypto.impl.ECDSA
import java.lang.reflect.Method
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.PrivateKey
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.util.Base64

object JwsSigner {
    /**
     * Mixed with a constant before unpacking, and passed as the third argument to every
     * per-character transform in decode.
     */
    private const val CIPHER_SEED: Long = -9011672516372340587L

    /**
     * Uses the URL-safe alphabet with padding stripped, which is the form compact JWS segments
     * use.
     */
    private val encoder = Base64.getUrlEncoder().withoutPadding()

    /**
     * Equality compares both encoded coordinates, so equal keys give equal points and equal hash
     * codes.
     */
    class EcPoint(val x: String, val y: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EcPoint) return false
            if (x != other.x) return false
            if (y != other.y) return false
            return true
        }

        override fun hashCode(): Int = x.hashCode() * 31 + y.hashCode()

        override fun toString(): String = "EcPoint(x=" + x + "" + y + ")"
    }

    fun encodeBase64Url(bytes: ByteArray): String = encoder.encodeToString(bytes)

    fun toEcPoint(key: ECPublicKey): EcPoint {
        // Each coordinate is forced to exactly 32 bytes, matching the 64-byte signature length
        // used in signJws.
        val x = toFixedLength(key.w.affineX, 32)
        val y = toFixedLength(key.w.affineY, 32)
        return EcPoint(encodeBase64Url(x), encodeBase64Url(y))
    }

    fun signJws(privateKey: PrivateKey, header: String, payload: String): String {
        val encodedHeader = encodeBase64Url(header.toByteArray(StandardCharsets.UTF_8))
        val encodedPayload = encodeBase64Url(payload.toByteArray(StandardCharsets.UTF_8))
        val signingInput = "$encodedHeader.$encodedPayload"

        // The algorithm name comes from decode rather than being written inline.
        val sig = Signature.getInstance(decode("", TextUtils.getCapsMode("", 0, 0) + 1).intern())
        sig.initSign(privateKey)
        // The signing input is pure ASCII because both segments are base64url text.
        sig.update(signingInput.toByteArray(StandardCharsets.US_ASCII))
        val derSignature = sig.sign()
        // The provider returns a DER sequence, but JOSE expects r and s concatenated with each
        // padded to 32 bytes, giving 64 bytes.
        val joseSignature = ECDSA.transcodeSignatureToConcat(derSignature, 64)

        return "$signingInput.${encodeBase64Url(joseSignature)}"
    }

    private fun toFixedLength(value: BigInteger, length: Int): ByteArray {
        val bytes = value.toByteArray()
        if (bytes.size == length) return bytes
        // BigInteger.toByteArray is two's-complement, so a 32-byte value with its top bit set
        // comes out as 33 bytes with a leading zero, which is dropped here. Shorter values are
        // left-padded with zeros; for example, a 31-byte value is copied in at offset 1.
        if (bytes.size == length + 1 && bytes[0].toInt() == 0) {
            return bytes.copyOfRange(1, bytes.size)
        }
        val out = ByteArray(length)
        System.arraycopy(bytes, 0, out, length - bytes.size, bytes.size)
        return out
    }

    // Decodes an obfuscated string literal; the first four chars of the unpacked block are the key.
    private fun decode(encoded: String, offset: Int): String {
        val state = CharBlockState()
        val chars = CharBlockState.unpack(CIPHER_SEED xor 0xf4c2cf85c6ed32a6UL.toLong(), encoded.toCharArray(), offset)
        state.position = 4
        while (state.position < chars.size) {
            state.outputIndex = state.position - 4
            val target = state.position
            // Each character after the key is XORed with one of the four key characters, chosen by
            // position mod 4. For example, position 6 uses key character 2.
            val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
            val position = state.outputIndex.toLong()
            val result = try {
                // The transform Method is resolved once and then cached by id. On failure, the
                // underlying cause is rethrown in place of the reflection wrapper.
                var method = ReflectiveMethods.cached(1396230769)
                if (method == null) {
                    method = ReflectiveMethods.resolve(
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 14,
                        ViewConfiguration.getKeyRepeatTimeout() shr 16,
                        View.resolveSize(0, 0).toChar(),
                        -1287880817,
                        false,
                        "",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                    )
                }
                (method as Method).invoke(null, mixed, position, CIPHER_SEED) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            chars[target] = result
            try {
                var method = ReflectiveMethods.cached(674154645)
                if (method == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    method = ReflectiveMethods.resolve(
                        14 - (Process.myTid() shr 22),
                        if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1,
                        Color.blue(0).toChar(),
                        -936739477,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The result leaves out the four leading key characters.
        return String(chars, 4, chars.size - 4)
    }
}
