/*
 * Enrolls this device's EC public key with a remote service and turns the reply into a Challenge.
 * enroll builds the request, posts it through ApiClient, checks the parsed response field by field
 * and decodes the returned linkage URL. Constant strings such as the endpoint and JWK fields are
 * rebuilt at runtime from tables in the companion, through helper methods resolved by reflection.
 * Every failure reaches the caller as a PasskeyException of type DeviceAuthenticationFailed,
 * except coroutine cancellation, which passes through unchanged.
 */
package app.crypto

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelvinex.mobileenablement.modulecore.models.DeviceEnrollRequest
import com.pelvinex.mobileenablement.modulecore.models.DeviceEnrollResponse
import com.pelvinex.mobileenablement.modulecore.models.Jwk
import com.pelvinex.mobileenablement.modulecore.models.SubjectKey
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPErrorType
import java.lang.reflect.Method
import java.util.Base64
import kotlin.coroutines.cancellation.CancellationException
import kotlin.text.Charsets

internal class DeviceEnrollClient(
    private val transport: ApiClient,
    private val keyProvider: KeyPairStore,
    private val clientId: String,
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
) {
    /**
     * The returned Challenge carries the service's subject id, the kid of the matching key and the
     * decoded linkage URL; deviceId is sent as the request's deepLinkUrl.
     */
    suspend fun enroll(deviceId: String, walletId: String, lookupKey: String): Challenge {
        return try {
            val publicKey = keyProvider.getEcPublicKey()
            // The x and y coordinates of this point become the last two fields of the JWK sent to
            // the service.
            val point = JwsSigner.toEcPoint(publicKey)
            val payload = DeviceEnrollRequest(
                productCode = decodeText(475012958, 0, 0, -17, 852358655),
                subjectKeys = listOf(
                    SubjectKey(
                        keyFun = decodeChars(45032.toChar(), 0, 12),
                        jwk = Jwk(
                            decodeChars('\u0000', 12, 3),
                            null,
                            decodeChars('\u0000', 15, 2),
                            decodeText(475012961, 0, 0, -17, 852358658),
                            point.x,
                            point.y
                        )
                    )
                ),
                deepLinkUrl = deviceId
            )
            val endpoint = decodeChars(54701.toChar(), 17, 39)
            val body = gson.toJson(payload)
            // walletId, lookupKey and clientId travel as query parameters, separate from the JSON
            // body.
            val query = QueryParams.buildParams(walletId, lookupKey, clientId)
            val response = transport.postBody(endpoint, body, query)
            // A non-success status fails with no cause attached, so the HTTP details are not kept
            // in the exception.
            if (!response.isSuccessful) {
                throw wrapError()
            }
            // fromJson returns null for an empty body, which is treated like any other unusable
            // reply.
            val deviceEnrollmentResponse = gson.fromJson(response.body, DeviceEnrollResponse::class.java)
                ?: throw wrapError()
            val subjectId = deviceEnrollmentResponse.subjectId ?: throw wrapError()
            val subjectKeys = deviceEnrollmentResponse.subjectKeys ?: throw wrapError()
            // The first key whose function and kind both match carries the kid to report.
            val matchingKey = subjectKeys.firstOrNull { entry ->
                entry.keyFun == decodeChars(45032.toChar(), 0, 12) &&
                    entry.kidKnd == decodeText(475012979, 0, 0, -17, 852358653)
            }
            // Fails when no key matches, or when the matching key has no JWK or no kid.
            val kid = matchingKey?.jwk?.kid ?: throw wrapError()
            val linkageUrl = deviceEnrollmentResponse.linkageUrl ?: throw wrapError()
            val decodedUrl = decodeLinkageUrl(linkageUrl)
            Challenge(subjectId, kid, decodedUrl)
        } catch (cause: PasskeyException) {
            throw cause
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            throw wrapError(cause)
        }
    }

    /**
     * Every error from this class uses the same error type; only the attached cause differs.
     */
    private fun wrapError(cause: Throwable? = null): PasskeyException {
        return PasskeyException(VPPErrorType.DeviceAuthenticationFailed, cause)
    }

    // Resolves a runtime helper method and invokes it, rethrowing the underlying cause on failure.
    private fun invokeRuntime(id: Int, loaderId: Int, types: Array<Class<*>>, vararg args: Any?): Any? {
        try {
            // A cached method from MethodLoader.find is reused; otherwise it is loaded using
            // loaderId and the given parameter types.
            val method = (MethodLoader.find(id)
                ?: MethodLoader.load(14, 0, '\u0000', loaderId, false, "", types)) as Method
            return method.invoke(null, *args)
        } catch (error: Throwable) {
            // Method.invoke wraps errors from the target in InvocationTargetException, so the
            // cause is rethrown to surface the real error.
            throw error.cause ?: error
        }
    }

    // Rebuilds an embedded string from the char table.
    private fun decodeChars(key: Char, offset: Int, length: Int): String {
        // Works in two passes: first each table entry at offset+i is transformed using its
        // position, charSeed and key into a long, then every long is narrowed to a char.
        val intType = Int::class.javaPrimitiveType!!
        val longType = Long::class.javaPrimitiveType!!
        val cursor = CharCursor()
        val values = LongArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            val position = cursor.index
            val raw = charTable[offset + position]
            val widened = invokeRuntime(-1510533753, 1173594233, arrayOf(intType), raw.code) as Long
            values[position] = invokeRuntime(
                -1086873538, 1597183424, arrayOf(longType, longType, longType, intType),
                widened, position.toLong(), charSeed, key.code
            ) as Long
            // Nothing else in this loop changes cursor.index, so the loop ends only because this
            // call advances it.
            invokeRuntime(-1280140993.let { 1404447937 }, -1280140993, arrayOf(Any::class.java, Any::class.java), cursor, cursor)
        }
        val chars = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            chars[cursor.index] = values[cursor.index].toInt().toChar()
            invokeRuntime(1404447937, -1280140993, arrayOf(Any::class.java, Any::class.java), cursor, cursor)
        }
        // Interning lets repeated decodes of the same string share one instance.
        return String(chars).intern()
    }

    // Rebuilds an embedded string from the byte table, or the short table when no byte table is present.
    private fun decodeText(start: Int, shift: Short, mask: Byte, lengthKey: Int, seed: Int): String {
        val intType = Int::class.javaPrimitiveType!!
        val cursor = TextCursor()
        val builder = StringBuilder()
        // A result of -1 means the length is not given directly and is read from the byte table,
        // or the short table when that is null.
        var length = invokeRuntime(
            -307645829, 229443461, arrayOf(intType, intType), lengthKey, lengthMask
        ) as Int
        val fromTable = length == -1
        if (fromTable) {
            val bytes = byteTable
            if (bytes != null) {
                for (value in bytes) {
                    invokeRuntime(-1510712499, 1173417651, arrayOf(intType), value.toInt())
                }
                val index = invokeRuntime(
                    -307645829, 229443461, arrayOf(intType, intType), start, tableOffset
                ) as Int
                length = ((bytes[index].toLong() xor KEY_MASK).toInt().toByte() +
                    (lengthMask.toLong() xor KEY_MASK).toInt()).toByte().toInt()
            } else {
                length = ((shortTable!![start + (tableOffset.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK)
                    .toInt().toShort() + (lengthMask.toLong() xor KEY_MASK).toInt()).toShort().toInt()
            }
        }
        if (length > 0) {
            // Reading starts at the far end of the segment and moves backward, since
            // cursor.position is decremented on each read.
            cursor.position = start + length - 2 + (tableOffset.toLong() xor KEY_MASK).toInt() +
                (if (fromTable) 1 else 0)
            val result = invokeRuntime(
                -1013354852, 597547874, arrayOf(Any::class.java, intType, intType, Any::class.java),
                cursor, seed, textSeed, builder
            ) as StringBuilder
            // The helper's result supplies the first character; each later one is built from the
            // previous character.
            result.append(cursor.current)
            cursor.previous = cursor.current
            val bytes = byteTable
            cursor.index = 1
            while (cursor.index < length) {
                if (bytes != null) {
                    val value = (bytes[cursor.position--].toLong() xor KEY_MASK).toInt().toByte()
                    // Each character is the previous one plus ((value + shift) xor mask); for
                    // example, with previous 'a' (97) and a step of 1, the next is 'b' (98).
                    cursor.current = (cursor.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (shortTable!![cursor.position--].toLong() xor KEY_MASK).toInt().toShort()
                    cursor.current = (cursor.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(cursor.current)
                cursor.previous = cursor.current
                cursor.index++
            }
        }
        return builder.toString().intern()
    }

    /**
     * Chooses the URL-safe alphabet when '-' or '_' appears, then pads to a multiple of four; a
     * length of 10 gives remainder 2 and gets "==". A remainder of 1 is left as-is, the decoder
     * throws, and enroll wraps that error.
     */
    private fun decodeLinkageUrl(value: String): String {
        val decoder = when {
            value.contains('-') -> Base64.getUrlDecoder()
            value.contains('_') -> Base64.getUrlDecoder()
            else -> Base64.getDecoder()
        }
        val padded = when (value.length % 4) {
            2 -> "$value=="
            3 -> "$value="
            else -> value
        }
        val bytes = decoder.decode(padded)
        return normalizeUrl(bytes.toString(Charsets.UTF_8))
    }

    /**
     * Inserts '/' before the first '#' when the part before it lacks one, so "a/b#c" becomes
     * "a/b/#c"; a value with no '#' or starting with '#' is returned unchanged.
     */
    private fun normalizeUrl(value: String): String {
        val breakIndex = value.indexOf('#')
        if (breakIndex <= 0) return value
        val base = value.substring(0, breakIndex)
        return if (base.endsWith('/')) value else "$base/${value.substring(breakIndex)}"
    }

    /**
     * Inputs shared by the two string decoders; KEY_MASK is xor'ed with table entries and with
     * tableOffset and lengthMask before they are used.
     */
    private companion object {
        private const val KEY_MASK = 0xf55ab659a32cf61L
        private val tableOffset = 2040344515
        private val lengthMask = -1707946127
        private val textSeed = 1459668271
        private val byteTable: ByteArray? = byteArrayOf()
        private val charTable = charArrayOf()
        private val shortTable: ShortArray? = null
        private val charSeed = 1437172584894685330L
    }

}
