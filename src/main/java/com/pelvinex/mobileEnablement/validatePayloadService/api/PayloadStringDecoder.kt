/*
 * Sends a validate-payload request and decodes the encrypted reply. The auth header's name and its
 * argument are not literals; they are produced at runtime by a character decoder in the companion
 * object. validatePayload builds the path and endpoint from the environment configuration, adds
 * that header, encrypts the request and posts it through the data provider. The companion object
 * holds mutable state shared by every instance: byte tables set by the two init methods, and
 * cursor and seed fields that decodeString reads or updates on each call.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.api

import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.google.gson.reflect.TypeToken
import com.obfuscation.runtime.CharShuffler
import com.obfuscation.runtime.ReflectionRegistry
import com.pelvinex.mobileEnablement.dms.model.BaseEncDataModel
import com.pelvinex.mobileEnablement.dms.security.createAuthHeader
import com.pelvinex.mobileEnablement.dms.security.decode
import com.pelvinex.mobileEnablement.dms.security.encryptBody
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.buildEndpoint
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.validatePayloadService.model.ValidatePayloadRequest
import com.pelvinex.mobileEnablement.validatePayloadService.model.ValidatePayloadResponse
import com.pelvinex.mobileFoundation.dataProvider.DataProvider
import com.pelvinex.mobileFoundation.dataProvider.Endpoint
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import java.lang.reflect.Method

internal class PayloadStringDecoder(
    config: EnvironmentConfiguration,
    httpConfig: HttpConfiguration
) : BaseService(config, httpConfig) {

    // ---------- public API ----------
    @Suppress("unused")
    suspend fun validatePayload(request: ValidatePayloadRequest): NetworkResult<ValidatePayloadResponse> {
        // The same path string goes both into the endpoint and into createAuthHeader, so the
        // header is computed for exactly this route.
        val path = "" + environmentConfig.apiProductPath + "/apps/" +
            environmentConfig.externalAppId + "/validatePayload"
        val dp: DataProvider = dataProvider
        val endpoint: Endpoint = buildEndpoint(
            environmentConfig.baseUrl,
            environmentConfig.contextPath,
            path
        )

        // Starts from the default headers and adds a single extra header to them.
        val builder = defaultHeaders.newBuilder()
        // Header name and auth header argument are obfuscated string constants decoded at runtime
        val headerNameOut = arrayOfNulls<Any>(1)
        // For any key repeat timeout below 65536 ms, the right shift yields 0, so the offset
        // passed here is 1.
        decodeString("", 1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), headerNameOut)
        // intern returns the canonical instance of the decoded name.
        val headerName = (headerNameOut[0] as String).intern()
        // PointF.length(0, 0) is 0, so the sign expression on the next line evaluates to 0 and the
        // offset is 1.
        val length = PointF.length(0.0f, 0.0f)
        val authArgOut = arrayOfNulls<Any>(1)
        decodeString("", (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1, authArgOut)
        val headers = builder
            .add(headerName, createAuthHeader((authArgOut[0] as String).intern(), path))
            .build()

        // encryptBody turns the request into the wire body; the reply comes back as a
        // BaseEncDataModel and is decoded into ValidatePayloadResponse.
        val encrypted = encryptBody(request)

        // The Type from BaseEncDataTypeToken gives the data provider the generic target it
        // deserializes the reply into before decode runs.
        return dp.post<BaseEncDataModel>(
            endpoint,
            headers,
            encrypted,
            BaseEncDataTypeToken().type
        ).decode(ValidatePayloadResponse::class.java)
    }

    companion object {
        // Byte table read by buildKeyString, filled by initKeyTableAndMask
        private var keyTable: ByteArray? = null

        // Byte table read by decodeTable, filled by initKeyOffsetAndShift
        private var keyOffset: ByteArray? = null

        private var keyShift: Int = 0

        private var keyMask: Int = 0

        private var decodeCursorA: Int = 0

        private var decodeCursorB: Int = 0

        private var stateCounter: Int = 0

        private var stateFlag: Int = 0

        /**
         * XORed with a fixed constant to seed unscramble, and also passed unchanged to every
         * per-character decode call.
         */
        private var cipherSeed: Long = 0L

        /**
         * Writes its result into out[0] rather than returning it. The unscrambled payload keeps a
         * four-character key at positions 0 to 3. Each later character is XORed with a key
         * character and then mapped by a reflectively resolved method, using its index and the
         * seed. The returned string leaves out the key.
         */
        private fun decodeString(encoded: String?, offset: Int, out: Array<Any?>) {
            val chars = if (encoded != null) {
                val converted = encoded.toCharArray()
                // decodeCursorB changes only when the input is non-null, and stays within 0 to
                // 127.
                decodeCursorB = (decodeCursorA + 89) % 128
                converted
            } else {
                null
            }

            val shuffler = CharShuffler()
            val payload = CharShuffler.unscramble(cipherSeed xor 0x32793fc4f1b20554L, chars, offset)
            // Decoding begins at position 4 because positions 0 to 3 hold the key.
            shuffler.position = 4

            // The first four characters are the key; the rest is decoded one character at a time
            while (shuffler.position < payload.size) {
                decodeCursorA = (decodeCursorB + 15) % 128
                // index counts from the first decoded character: position 4 gives index 0, and
                // position 7 gives index 3.
                shuffler.index = shuffler.position - 4

                val target = shuffler.position
                // Position 6 pairs with the key character at 6 % 4 = 2.
                val xorVal = (payload[shuffler.position].code xor payload[shuffler.position % 4].code).toLong()
                val charIndex = shuffler.index.toLong()
                val seed = cipherSeed

                val decodedChar: Char
                try {
                    // A lookup by numeric id is tried first; the method is resolved from the
                    // computed arguments only when the lookup returns null.
                    var decodeMethod = ReflectionRegistry.ReflectionCache.lookup(958091084)
                    if (decodeMethod == null) {
                        val nameLength = TextUtils.indexOf("", '0', 0) + 20
                        val nameKey = (MotionEvent.axisFromString("") + 60170).toChar()
                        val length = PointF.length(0.0f, 0.0f)
                        // The length is 0 here, so tableOffset is 238.
                        val tableOffset = 238 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                        val first: Byte = 1
                        // first is 1 and second is -1, so the third argument to buildKeyString is
                        // 0 and it builds a one-character string.
                        val second = (-first).toByte()
                        decodeMethod = ReflectionRegistry.ReflectionCache.resolve(
                            nameLength,
                            nameKey,
                            tableOffset,
                            -1648595741,
                            false,
                            buildKeyString(first.toShort(), second.toShort(), (second + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    // The three Long arguments match the parameter types given to resolve; the
                    // result is cast to Char.
                    decodedChar = (decodeMethod as Method).invoke(null, xorVal, charIndex, seed) as Char
                } catch (th: Throwable) {
                    // Rethrows the underlying cause, so the exception thrown inside the invoked
                    // method surfaces instead of its reflective wrapper.
                    throw th.cause ?: th
                }

                // Only positions from 4 onward are overwritten, so positions 0 to 3 keep the
                // original key for the XOR in later iterations.
                payload[target] = decodedChar

                try {
                    var advanceMethod = ReflectionRegistry.ReflectionCache.lookup(-1903242130)
                    if (advanceMethod == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        // complexToFraction(0, ...) returns 0, so nameLength is 19.
                        val nameLength = 19 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        val nameKey = (64013 - TextUtils.getCapsMode("", 0, 0)).toChar()
                        // For a touch slop below 256, the shift gives 0 and tableOffset is 1094.
                        val tableOffset = (ViewConfiguration.getTouchSlop() shr 8) + 1094
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        advanceMethod = ReflectionRegistry.ReflectionCache.resolve(
                            nameLength,
                            nameKey,
                            tableOffset,
                            707393473,
                            false,
                            buildKeyString(first.toShort(), second.toShort(), (second + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, shuffler, shuffler)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }

            // A payload of exactly four characters gives an empty string; the offset 4 drops the
            // key.
            val result = String(payload, 4, payload.size - 4)
            decodeCursorA = (decodeCursorB + 77) % 128
            out[0] = result
        }

        /**
         * Builds length * 2 + 1 bytes as a running sum. The first byte is base + 70 (plus the
         * start index when keyTable is null), and each later byte adds keyTable[tableIndex]. With
         * length 0 only one byte is written and the table is never read.
         */
        private fun buildKeyString(base: Short, start: Short, length: Int): String {
            var tableIndex = start + 4
            val lastIndex = length * 2
            var previousValue = base + 70
            val keyTableLocal = keyTable
            val resultBytes = ByteArray(lastIndex + 1)
            var i = -1

            if (keyTableLocal == null) {
                previousValue += tableIndex
                i = -1
            }

            while (true) {
                i++
                resultBytes[i] = previousValue.toByte()
                tableIndex++
                if (i == lastIndex) {
                    return String(resultBytes, Charsets.ISO_8859_1)
                }
                previousValue = keyTableLocal!![tableIndex] + previousValue
            }
        }

        /**
         * Same running-sum scheme as buildKeyString, but over keyOffset, producing length * 2 + 54
         * bytes. For example, startIndex 2 begins reading at index 2 * 3 + 4 = 10, and shift 1
         * gives a first byte of 102.
         */
        private fun decodeTable(startIndex: Int, shift: Int, length: Int, out: Array<Any?>) {
            var currentIndex = startIndex
            currentIndex *= 3
            currentIndex += 4
            var shiftValue = shift * 3
            shiftValue += 99
            val resultSize = length * 2 + 54
            val keyOffsetLocal = keyOffset
            val resultBytes = ByteArray(resultSize)

            run fill@{
                var step: Int
                var written: Int
                if (keyOffsetLocal == null) {
                    shiftValue = currentIndex
                    step = resultSize
                    written = 0
                } else {
                    written = 1
                    resultBytes[0] = shiftValue.toByte()
                    if (written == resultSize) {
                        return@fill
                    }
                    // The step is read before currentIndex is incremented, so the first table byte
                    // used is at the computed start index itself.
                    step = keyOffsetLocal[currentIndex].toInt()
                }

                while (true) {
                    currentIndex++
                    shiftValue = shiftValue + step + 1
                    // Each byte is the previous value plus the table step plus 1, truncated to 8
                    // bits.
                    resultBytes[written] = shiftValue.toByte()
                    written++
                    if (written == resultSize) {
                        break
                    }
                    step = keyOffsetLocal!![currentIndex].toInt()
                }
            }

            // ISO-8859-1 maps every byte value 0 to 255 to exactly one char, so the string length
            // equals resultSize.
            val decodedString = String(resultBytes, Charsets.ISO_8859_1)
            out[0] = decodedString
        }

        /**
         * Replaces the companion-level table and shift, which affects every later decodeTable call
         * from any instance.
         */
        internal fun initKeyOffsetAndShift() {
            keyOffset = "".toByteArray(Charsets.ISO_8859_1)
            keyShift = 201
        }

        /**
         * Replaces the table that buildKeyString reads, along with the mask, for all instances.
         */
        internal fun initKeyTableAndMask() {
            keyTable = byteArrayOf()
            keyMask = 52
        }
    }
}
