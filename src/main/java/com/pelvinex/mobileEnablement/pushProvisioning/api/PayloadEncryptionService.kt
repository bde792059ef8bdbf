/*
 * Sends an encrypted request to a POST endpoint and turns the reply into a ProvisionResult.
 * sendEncryptedRequest builds the URL and path from environmentConfig, adds three headers whose
 * names come from decodeString, encrypts the body, posts it and decodes the encrypted response.
 * decodeString builds each name from the shared encodedChars table in a fixed order: per-character
 * mapping, slicing, an optional mask stage, rotation, reversal and shift. It writes the result
 * into a one-element array the caller passes in.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.api

import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.pelvinex.mobileEnablement.dms.model.BaseEncDataModel
import com.pelvinex.mobileEnablement.dms.security.createAuthHeader
import com.pelvinex.mobileEnablement.dms.security.decode
import com.pelvinex.mobileEnablement.dms.security.encryptBody
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder3
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels.EncryptRequest
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels.ProvisionResult
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.Endpoint
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult

import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Service that posts encrypted requests to the samsungEncryptPayload endpoint.
 */
class PayloadEncryptionService(
    configuration: EnvironmentConfiguration,
    configuration1: HttpConfiguration
) : BaseService(configuration, configuration1) {

    /**
     * Sends a payload to the Samsung payload encryption endpoint.
     *
     * @param request The encryption request containing the payload to encrypt
     * @return NetworkResult containing the encrypted payload or error
     */
    suspend fun postEncrypted(
        request: EncryptRequest
    ): NetworkResult<ProvisionResult> {
        // Public entry point that delegates directly, so every caller goes through the same header
        // and encryption path.
        return sendEncryptedRequest(request)
    }

    private suspend fun sendEncryptedRequest(
        request: EncryptRequest
    ): NetworkResult<ProvisionResult> {
        // With apiProductPath "/p" and externalAppId "a" this gives
        // "/p/apps/a/samsungEncryptPayload"; the same path without baseUrl is also passed to
        // createAuthHeader.
        val path = "${environmentConfig.apiProductPath}/apps/${environmentConfig.externalAppId}/samsungEncryptPayload"

        val endpoint = Endpoint(environmentConfig.baseUrl + path)
        // Starts from defaultHeaders so the headers added below come on top of the service
        // defaults.
        val headerBuilder = defaultHeaders.newBuilder()
        // decodeString returns nothing and writes its result to index 0 of this array, which is
        // then cast to String.
        val authHeaderOut = arrayOfNulls<Any>(1)
        decodeString(true, intArrayOf(), "", authHeaderOut)
        val authHeaderName = (authHeaderOut[0] as String).intern()
        val authMethodOut = arrayOfNulls<Any>(1)
        decodeString(true, intArrayOf(), "", authMethodOut)
        val builder = headerBuilder
            .add(authHeaderName, createAuthHeader((authMethodOut[0] as String).intern(), path))
        val dfpHeaderOut = arrayOfNulls<Any>(1)
        // Unlike the two calls above, this one passes reverse as false, so the reversal stage is
        // skipped.
        decodeString(false, intArrayOf(), "", dfpHeaderOut)
        val config = builder
            .add((dfpHeaderOut[0] as String).intern(), environmentConfig.dfpSessionId)
            .build()

        // encryptBody turns the request into the body that is posted, and the response comes back
        // as a BaseEncDataModel.
        val body = encryptBody(request)
        // The TypeToken subclass keeps the generic type at runtime, so Gson knows what type to
        // deserialize the response into.
        val type: Type = BaseEncDataModelTypeToken().type
        
        // The response is deserialized as BaseEncDataModel and then decoded into ProvisionResult,
        // so callers only ever see the decoded model.
        return dataProvider.post<BaseEncDataModel>(endpoint, config, body, type).decode(ProvisionResult::class.java)
    }

    companion object {
        /**
         * Every decodeString call reads this table and takes its slice from it. Mapping goes into
         * a new array, so the table itself is never changed.
         */
        private var encodedChars = charArrayOf()

        /**
         * Rebuilds a string from the encoded character table: maps each character, applies the mask,
         * then rotation, reversal and shift, and stores the result in [out].
         */
        @JvmStatic
        private fun decodeString(reverse: Boolean, params: IntArray, mask: String?, out: Array<Any?>) {
            // A null mask skips the mask stage. Otherwise the mask needs at least count bytes,
            // because each position reads maskBytes at the same index.
            val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
            val holder = IndexHolder3()
            // params must hold at least four values, and offset plus count must fit within the
            // table, or the later array copies throw.
            val offset = params[0]
            val count = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = encodedChars
            val mapped = CharArray(table.size)
            for (i in table.indices) {
                val code = table[i].code
                // Each character code goes through a method looked up by cache key. It is invoked
                // statically with a null receiver and must return a Char.
                mapped[i] = try {
                    val method = ReflectionCache.cached(783646240) ?: ReflectionCache.lookup(
                        ViewConfiguration.getScrollFriction().let { v -> 1 - (if (v > 0f) 1 else if (v == 0f) 0 else -1) },
                        PointF.length(0f, 0f).let { v -> 50 - (if (v > 0f) 1 else if (v == 0f) 0 else -1) },
                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        -1670656279, false, "", arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps errors thrown by the target, so rethrowing the cause
                    // surfaces the original exception.
                    throw e.cause ?: e
                }
            }
            table = mapped
            var buffer = CharArray(count)
            System.arraycopy(table, offset, buffer, 0, count)
            if (maskBytes != null) {
                val decoded = CharArray(count)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < count) {
                    val position = holder.index
                    val current = buffer[holder.index]
                    // A mask byte of 1 picks one two-argument transform and any other value picks
                    // another. Both take the current character and the previously decoded one.
                    if (maskBytes[holder.index] == 1.toByte()) {
                        decoded[position] = try {
                            val method = ReflectionCache.cached(-951008186) ?: ReflectionCache.lookup(
                                TextUtils.lastIndexOf("", '0', 0) + 1,
                                49 - android.os.Process.getGidForName(""),
                                CdmaCellLocation.convertQuartSecToDecDegrees(0).let { v -> (if (v > 0.0) 1 else if (v == 0.0) 0 else -1).toChar() },
                                1972270223, false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[position] = try {
                            val method = ReflectionCache.cached(1568951748) ?: ReflectionCache.lookup(
                                (ViewConfiguration.getScrollBarSize() shr 8),
                                (ViewConfiguration.getTapTimeout() shr 16) + 50,
                                View.combineMeasuredStates(0, 0).toChar(),
                                -279249651, false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = decoded[holder.index]
                    // advances holder.index
                    try {
                        // The loop relies on this call to move holder.index forward. Without that
                        // the while loop would never end.
                        val method = ReflectionCache.cached(77039811) ?: ReflectionCache.lookup(
                            -1 - TextUtils.indexOf("", '0', 0, 0),
                            50 - View.MeasureSpec.getMode(0),
                            SystemClock.elapsedRealtimeNanos().let { v -> (1 - (if (v < 0L) -1 else if (v == 0L) 0 else 1)).toChar() },
                            -1236715510, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                buffer = decoded
            }
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(buffer, 0, copy, 0, count)
                // This is a left rotation: with "abcde" and rotation 2, "cde" moves to the front
                // and "ab" to the end, giving "cdeab". rotation must not exceed count.
                System.arraycopy(copy, 0, buffer, count - rotation, rotation)
                System.arraycopy(copy, rotation, buffer, 0, count - rotation)
            }
            if (reverse) {
                val reversed = CharArray(count)
                holder.index = 0
                while (holder.index < count) {
                    // Continuing the example, "cdeab" reversed becomes "baedc".
                    reversed[holder.index] = buffer[count - holder.index - 1]
                    holder.index++
                }
                buffer = reversed
            }
            if (shift > 0) {
                holder.index = 0
                while (holder.index < count) {
                    // Subtracts shift from each code with no bounds check, so with shift 1 the
                    // character 'b' (98) becomes 'a' (97), and a code below shift wraps around in
                    // the 16-bit char range.
                    buffer[holder.index] = (buffer[holder.index].code - shift).toChar()
                    holder.index++
                }
            }
            out[0] = String(buffer)
        }
    }
}
