/*
 * Sends a validate-payload request to the backend and returns the decoded response.
 * validatePayload builds the endpoint from the environment configuration and adds an
 * authentication header whose name and input come from decodeString. It then encrypts the request,
 * posts it expecting a BaseEncDataModel envelope, and decodes that envelope into
 * MultiCardValidatePayloadResponse. The private companion rebuilds strings from stored character
 * and byte tables. Each per-character step is a static method that ReflectionRegistry returns by
 * integer key, resolved on a lookup miss, with decodeName supplying the method names for those
 * resolutions.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.api

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.runtime.support.IndexHolder
import com.runtime.support.registry.ReflectionRegistry
import com.pelvinex.mobileEnablement.dms.model.BaseEncDataModel
import com.pelvinex.mobileEnablement.dms.security.createAuthHeader
import com.pelvinex.mobileEnablement.dms.security.decode
import com.pelvinex.mobileEnablement.dms.security.encryptBody
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.service.buildEndpoint
import com.pelvinex.mobileEnablement.validatePayloadService.model.MultiCardValidatePayloadResponse
import com.pelvinex.mobileEnablement.validatePayloadService.model.ValidateMultiCardPayloadRequest
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import java.lang.reflect.Method

/**
 * Relies on environmentConfig, defaultHeaders and dataProvider from BaseService, and calls the
 * imported security extensions with this service as receiver.
 */
internal class MultiCardValidatePayloadService(environmentConfig: EnvironmentConfiguration,
                                               httpConfig: HttpConfiguration) : BaseService(environmentConfig,
                                                                                            httpConfig) {

    /**
     * Suspends while the data provider posts and catches nothing itself, so the outcome is
     * whatever post and decode return or throw.
     */
    suspend fun validatePayload(request: ValidateMultiCardPayloadRequest): NetworkResult<MultiCardValidatePayloadResponse> {
        // The same path value goes to buildEndpoint and to createAuthHeader, so the requested path
        // and the value the header is built from stay in step.
        val path =
            "${this.environmentConfig.apiProductPath}/apps/${this.environmentConfig.externalAppId}/user/validatePayload"
        val endpoint = buildEndpoint(this.environmentConfig.baseUrl,
                                     this.environmentConfig.contextPath,
                                     path)
        // The header name is produced at runtime; reverse is false here, so the reversal step is
        // skipped for it.
        val headerName = decodeString(false, "", intArrayOf())
        // Builds a new header set from defaultHeaders plus the authentication header, whose input
        // string is decoded with reverse set to true.
        val headers = this.defaultHeaders.newBuilder().add(headerName,
                                                           this.createAuthHeader(decodeString(true, "", intArrayOf()),
                                                                                 path)).build()

        val body = this.encryptBody(request)
        // The token captures BaseEncDataModel, matching the type argument of post; the concrete
        // response class is chosen afterwards by decode.
        val responseType = ValidatePayloadTypeToken().type
        val httpResponse = this.dataProvider.post<BaseEncDataModel>(endpoint,
                                                  headers,
                                                  body,
                                                  responseType)
        return httpResponse.decode(MultiCardValidatePayloadResponse::class.java)
    }

    private companion object {
        /**
         * Encoded characters that decodeString slices; when non-null, every entry is first mapped
         * through a registry method before slicing.
         */
        private val charTable: CharArray? = charArrayOf()
        /**
         * Differences that decodeName subtracts one by one to build each name byte.
         */
        private val nameTable: ByteArray? = byteArrayOf()

        // Rethrows the cause of a failed reflective call, or the failure itself.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (error: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so throwing the cause keeps the original exception
                // for callers.
                throw error.cause ?: error
            }

        /**
         * Maps a float to 1, 0 or -1; for example 0.5f gives 1, while NaN gives -1 because both
         * comparisons are false.
         */
        private fun sign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Decodes an encoded string constant.
        private fun decodeString(reverse: Boolean, mask: String?, params: IntArray): String {
            // Steps run in a fixed order: map the table, copy a slice, unmix with the mask flags,
            // rotate, reverse, then subtract shift, each working on the previous step's output.
            val flags = mask?.toByteArray(Charsets.ISO_8859_1)
            val cursor = IndexHolder()
            // params holds offset, length, shift and rotation in that order, so it must have at
            // least four entries.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            var table = charTable
            if (table != null) {
                val source = table
                val converted = CharArray(source.size)
                // Each character is converted on its own; resolve runs only while lookup still
                // returns null for the key.
                for (i in source.indices) {
                    converted[i] = unwrapping {
                        var method = ReflectionRegistry.lookup(-1381260461)
                        if (method == null) {
                            method = ReflectionRegistry.resolve((ViewConfiguration.getTouchSlop() shr 8) + 16,
                                                                Color.argb(0, 0, 0, 0).toChar(),
                                                                66 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                                                151814396,
                                                                false,
                                                                "",
                                                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, source[i].code) as Char
                    }
                }
                table = converted
            }

            var chars = CharArray(length)
            // Copies length characters from offset, so offset plus length must not exceed the
            // table size.
            System.arraycopy(table, offset, chars, 0, length)

            // Mask bytes are ISO-8859-1, one per character; a byte equal to 1 selects the first
            // method, any other value the second, so the mask needs at least length bytes.
            if (flags != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                // Each output character depends on the one decoded before it; the first step sees
                // the zero character.
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    decoded[position] = if (flags[cursor.index].toInt() == 1) {
                        unwrapping {
                            var method = ReflectionRegistry.lookup(282845981)
                            if (method == null) {
                                val first = Color.rgb(0, 0, 0) + 16777235
                                val second = (55771 - sign(AudioTrack.getMaxVolume())).toChar()
                                val third = MotionEvent.axisFromString("") + 575
                                method = ReflectionRegistry.resolve(first,
                                                                    second,
                                                                    third,
                                                                    -1266892622,
                                                                    false,
                                                                    decodeName(0, 0, -1),
                                                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!,
                                                                                      Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        unwrapping {
                            var method = ReflectionRegistry.lookup(108247683)
                            if (method == null) {
                                val first = 25 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                val elapsed = SystemClock.elapsedRealtimeNanos()
                                val second = (1 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar()
                                val third = ExpandableListView.getPackedPositionChild(0L) + 733
                                method = ReflectionRegistry.resolve(first,
                                                                    second,
                                                                    third,
                                                                    -1563125460,
                                                                    false,
                                                                    decodeName(19, 0, -1),
                                                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!,
                                                                                      Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // The decoded character, not the encoded one, is carried forward as the next
                    // step's second argument.
                    previous = decoded[cursor.index]
                    // Advances the cursor.
                    unwrapping {
                        // Nothing else in this loop increments cursor.index, so the loop ends only
                        // because this reflective call, given the cursor as both arguments, moves
                        // it forward.
                        var method = ReflectionRegistry.lookup(-1013505346)
                        if (method == null) {
                            val first = sign(ViewConfiguration.getScrollFriction()) + 18
                            val second = Gravity.getAbsoluteGravity(0, 0).toChar()
                            val third = 1298 - (KeyEvent.getMaxKeyCode() shr 16)
                            method = ReflectionRegistry.resolve(first,
                                                                second,
                                                                third,
                                                                1731199249,
                                                                false,
                                                                decodeName(18, 0, -1),
                                                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                // From here on every step works on the unmixed characters.
                chars = decoded
            }

            // Moves the first rotation characters to the end: with length 5 and rotation 2, the
            // slice "abcde" becomes "cdeab"; rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // Reversal runs after rotation, so swapping these two blocks changes the result
            // whenever both are active.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }

            // Subtracts shift from each character code, for example 'd' with shift 3 becomes 'a';
            // it edits chars in place.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - shift
                    cursor.index++
                }
            }
            return String(chars)
        }

        // Decodes an encoded method name used for the reflective lookups.
        private fun decodeName(first: Int, second: Int, third: Int): String {
            // Produces second * 2 + 1 bytes: the first is 122 - first * 3, and each later byte
            // subtracts the next nameTable entry, read from index third + 5 onward.
            var index = third + 4
            val table = nameTable
            val last = second * 2
            var value = 122 - first * 3
            val array = ByteArray(last + 1)
            // When nameTable is null, the starting value is negated and offset by last instead.
            if (table == null) {
                value = -value + last
            }
            var position = 0
            while (true) {
                // Values outside the byte range wrap on toByte, keeping only the low eight bits.
                array[position] = value.toByte()
                index++
                if (position == last) {
                    // ISO-8859-1 maps every byte to the char with the same code 0 to 255, so each
                    // byte gives exactly one character.
                    return String(array, Charsets.ISO_8859_1)
                }
                position++
                value = -table!![index] + value
            }
        }
    }

}
