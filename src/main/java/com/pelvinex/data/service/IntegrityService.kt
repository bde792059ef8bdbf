/*
 * Fetches a nonce by POSTing a JSON request and parsing the reply into a GetNonceResponse through
 * dataProvider. requestNonce adds one header to defaultHeaders and builds the endpoint path, and
 * the header key, header value and path each come from decodeString. decodeString runs a 16-round
 * pairwise mix over the input chars, and each round's steps are done by static helper methods that
 * ReflectionRegistry finds by numeric id. methodName supplies the names for those lookups. All
 * calls share the companion's counters and keys, so these are process-wide state rather than
 * per-instance state.
 */
package com.pelvinex.data.service

import com.guard.runtime.IndexCursor
import com.guard.runtime.reflect.ReflectionRegistry
import com.google.gson.reflect.TypeToken
import com.pelvinex.integrity.model.GetNonceRequest
import com.pelvinex.integrity.model.GetNonceResponse
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.service.JsonUtil
import com.pelvinex.mobileEnablement.service.buildEndpoint
import com.pelvinex.mobileFoundation.dataProvider.Content
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * The `IntegrityService` class extends the BaseService class and is responsible for handling
 * integrity-related operations such as requesting a nonce.
 *
 * @param environmentConfig The environment configuration for the service.
 * @param httpConfig The HTTP configuration for the service.
 */
class IntegrityService(
    environmentConfig: EnvironmentConfiguration,
    httpConfig: HttpConfiguration
) : BaseService(environmentConfig, httpConfig) {

    /**
     * Requests a nonce from the integrity service.
     *
     * This method sends the given request as JSON in a POST request to the integrity service's
     * nonce endpoint.
     *
     * @return The network result holding the parsed nonce response.
     */
    suspend fun requestNonce(nonceRequest: GetNonceRequest): NetworkResult<GetNonceResponse> {
        val builder = defaultHeaders.newBuilder()
        // decodeString returns its string through a one-element array, so each decoded value gets
        // its own slot that is read and cast right after the call.
        val keyResult = arrayOfNulls<Any>(1)
        // The second argument is how many decoded chars decodeString keeps in the returned string.
        decodeString("", 6 - TextUtils.indexOf("", "", 0, 0), keyResult)
        val valueResult = arrayOfNulls<Any>(1)
        decodeString("", MotionEvent.axisFromString("") + 75, valueResult)
        // The decoded key and value are interned so that equal strings share one instance, and the
        // built headers go only to the post below.
        val headers = builder.set(
            key = (keyResult[0] as String).intern(),
            value = (valueResult[0] as String).intern()
        ).build()

        val pathResult = arrayOfNulls<Any>(1)
        // The decoded path is appended to the environment's base URL and context path by
        // buildEndpoint.
        decodeString("", 33 - (ViewConfiguration.getKeyRepeatDelay() shr 16), pathResult)
        val path = (pathResult[0] as String).intern()
        val endpoint = buildEndpoint(environmentConfig.baseUrl, environmentConfig.contextPath, path)

        // The request is turned into JSON by JsonUtil and wrapped in Content as the POST body.
        val requestBody = Content(JsonUtil.convertObjectToJson(nonceRequest))
        // The type taken from GetNonceResponseType tells the parser the concrete result type, so
        // the reply is read as a GetNonceResponse.
        val result = dataProvider.post<GetNonceResponse>(
            endpoint = endpoint,
            headers = headers,
            content = requestBody,
            type = GetNonceResponseType().type
        )
        // serviceCounter becomes (serviceCounterBase + 121) % 128, so a base of 1 gives 122; the
        // result does not depend on it.
        val next = serviceCounterBase + 121
        serviceCounter = next % 128
        // The NetworkResult is returned unchanged, so success and failure are both left to the
        // caller.
        return result
    }


    /**
     * Subclassing TypeToken keeps the generic argument at runtime, so .type reports
     * GetNonceResponse to Gson-based parsing.
     */
    class GetNonceResponseType : TypeToken<GetNonceResponse>() {
        companion object Runner {
            /**
             * Byte table read by runLoader for its seeds and by parse for the running differences.
             */
            private val data: ByteArray = byteArrayOf()
            private val key_size: Int = 254

            /**
             * Both parse calls take table[21] for all three seeds, so they build the same class
             * name. That class is loaded, its static INSTANCE is read, and then a static boolean
             * field on it is set to true.
             */
            @JvmStatic
            fun runLoader(first: Long, second: Long) {
                val table = data
                val seed = table[21]
                val result = arrayOfNulls<Any>(1)
                parse(seed, seed.toInt(), seed, result)
                Class.forName(result[0] as String).getField("INSTANCE").get(null)
                val flagSeed = table[21]
                val flagResult = arrayOfNulls<Any>(1)
                parse(flagSeed, flagSeed.toInt(), flagSeed, flagResult)
                Class.forName(flagResult[0] as String).getField("").setBoolean(null, true)
            }

            // Builds a string from the byte table by running differences, one char per byte.
            private fun parse(lengthSeed: Byte, indexSeed: Int, deltaSeed: Byte, result: Array<Any?>) {
                // Starting values are derived from the seeds: index = 4 - 3*indexSeed, first char
                // = 99 - 3*deltaSeed, and length = 2*lengthSeed + 67. For example, seeds of 0 give
                // index 4, first byte 99 and 67 bytes.
                var current = 4 - indexSeed * 3
                var delta = 99 - deltaSeed * 3
                val size = lengthSeed * 2 + 67
                val table: ByteArray? = data
                val bytes = ByteArray(size)
                var written = 0
                var index = current
                var done = false
                // The first byte is written directly, and if size is 1 the loop below never runs.
                if (table != null) {
                    current = delta
                    bytes[written] = current.toByte()
                    if (++written == size) {
                        done = true
                    } else {
                        delta = table[index].toInt()
                    }
                }
                while (!done) {
                    // Each next byte is the previous one minus the current table entry plus one,
                    // so a previous value of 99 and an entry of 5 give 95. Table entries are read
                    // from index upward.
                    current = current - delta + 1
                    index++
                    bytes[written] = current.toByte()
                    if (++written == size) {
                        break
                    }
                    delta = table!![index].toInt()
                }
                // Masking with 0xff maps each byte to a char from 0 to 255, so negative bytes
                // become 128 to 255 instead of being sign-extended.
                result[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
        }
    }

    companion object {
        /**
         * Byte table that methodName adds up as running sums.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        private var nameSeed: Int = 40
        /**
         * decodeState and decodeStateNext are updated modulo 128 in decodeString and decide
         * whether its entry checks throw.
         */
        private var decodeState: Int = 0
        private var decodeStateNext: Int = 1
        private var serviceCounter: Int = 0
        private var serviceCounterBase: Int = 1
        /**
         * The four chars are round keys. The two half keys are XORed with a 64-bit constant and
         * cut to a char before being added, and the two shift keys are passed as the helpers'
         * fourth argument.
         */
        private var secondHalfKey: Char = '\u441a'
        private var secondHalfShiftKey: Char = '\ud822'
        private var firstHalfKey: Char = '\uddde'
        private var firstHalfShiftKey: Char = '\uc7b2'

        // Decodes an obfuscated string: each pair of chars goes through 16 rounds whose
        // steps are done by reflectively resolved helper methods.
        private fun decodeString(encoded: String?, length: Int, result: Array<Any?>) {
            // With the initial decodeStateNext of 1, entry is 96, which is even, so no exception
            // is thrown and decodeState becomes 96.
            val entry = decodeStateNext + 95
            var branch = entry % 128
            decodeState = branch
            if (entry % 2 != 0) {
                throw NullPointerException()
            }
            val source: Any?
            if (encoded != null) {
                // On that first call, branch becomes 96 + 37 = 133, which is odd, so the check
                // passes and decodeStateNext becomes 5.
                branch += 37
                decodeStateNext = branch % 128
                if (branch % 2 == 0) {
                    throw NullPointerException()
                }
                source = encoded.toCharArray()
            } else {
                // A null input is not decoded, because the cast to CharArray below throws.
                source = encoded
            }
            val chars = source as CharArray
            // The position is kept in an IndexCursor because the step that advances it is a
            // reflectively invoked method that receives the cursor object.
            val cursor = IndexCursor()
            // The input is read two chars at a time, so an odd length reads past the end at
            // cursor.index + 1.
            val output = CharArray(chars.size)
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < chars.size) {
                val outer = decodeState + 55
                decodeStateNext = outer % 128
                block[0] = chars[cursor.index]
                block[1] = chars[cursor.index + 1]
                // sum is lowered by 40503 on each round in Int arithmetic, so after 16 rounds it
                // is 58224 - 16*40503 = -589824.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val inner = decodeState + 9
                    decodeStateNext = inner % 128
                    val right = block[1]
                    val left = block[0]
                    // The left half is mixed with sum and with its own value shifted left by 4
                    // plus the derived key. The result and left ushr 5 are passed to the helper
                    // along with the right half.
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (firstHalfKey.code.toLong() xor 0xd2db73f3849bc63L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val firstHalf = try {
                        // The helper is cached under its id, and only on a miss is it resolved
                        // with a name from methodName and four Int parameters.
                        var method: Any? = ReflectionRegistry.lookup(1038177734)
                        if (method == null) {
                            val offset = TextUtils.getOffsetAfter("", 0) + 20
                            val uptime = SystemClock.uptimeMillis()
                            val marker = (42373 - uptime.compareTo(0L)).toChar()
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            method = ReflectionRegistry.resolve(
                                offset,
                                marker,
                                threadTime.compareTo(-1L) + 1151,
                                -1723435415,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, firstHalfShiftKey.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's exception, so the cause is rethrown when
                        // there is one.
                        throw e.cause ?: e
                    }
                    // The new right half must be stored before the second step, because that step
                    // mixes from it.
                    block[1] = firstHalf
                    val current = block[0]
                    val mixedRight = (firstHalf.code + sum) xor
                            ((firstHalf.code shl 4) + (secondHalfKey.code.toLong() xor 0xd2db73f3849bc63L).toInt().toChar().code)
                    val shiftedRight = firstHalf.code ushr 5
                    val secondHalf = try {
                        // The same id and helper as the first half are used, but with the other
                        // key pair.
                        var method: Any? = ReflectionRegistry.lookup(1038177734)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val offset = 20 - packedPosition.compareTo(0L)
                            val marker = (KeyEvent.getModifierMetaStateMask().toByte() + 42373).toChar()
                            val uptime = SystemClock.uptimeMillis()
                            method = ReflectionRegistry.resolve(
                                offset,
                                marker,
                                uptime.compareTo(0L) + 1151,
                                -1723435415,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, current.code, mixedRight, shiftedRight, secondHalfShiftKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Each half is updated from the other in turn, so swapping these two steps
                    // changes every output pair.
                    block[0] = secondHalf
                    sum -= 40503
                    round++
                }
                // After all 16 rounds, the mixed pair goes back into output at the same two
                // positions it was read from.
                output[cursor.index] = block[0]
                output[cursor.index + 1] = block[1]
                // Moves the cursor on to the next pair of chars.
                try {
                    // This is a separate helper, with its own id, a name from methodName(0, 0, 0)
                    // and two Object parameters, and it is invoked with the cursor as both
                    // arguments.
                    var method: Any? = ReflectionRegistry.lookup(-771587669)
                    if (method == null) {
                        method = ReflectionRegistry.resolve(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 27,
                            (40014 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 1172,
                            1990566404,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of output are kept, and a length greater than the input
            // size makes this String constructor throw.
            result[0] = String(output, 0, length)
        }

        // Builds the name of a reflectively resolved helper method, one char per byte.
        private fun methodName(first: Short, second: Int, third: Byte): String {
            // The result has 1 - 3*first chars and starts from 107 - 5*third, so with first set to
            // 0 it is one char long and the table is never read.
            val start = first * 3
            var offset = 4 - second * 3
            var value = 107 - third * 5
            val table = nameBytes
            val bytes = ByteArray(1 - start)
            val last = 0 - start
            var position = -1
            // When the table is null, the start offset is added into the first value before
            // anything is written.
            if (table == null) {
                value = offset + value
                offset++
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each further char adds the next table entry to the previous value.
                value += table!![offset]
                offset++
            }
        }
    }
}
