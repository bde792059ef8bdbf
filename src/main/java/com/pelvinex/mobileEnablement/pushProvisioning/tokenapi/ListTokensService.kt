/*
 * Fetches the token list for the configured app and returns it as a decoded ListTokenResponse. The
 * request path sits under the app's tokens route, and the same path is used both in the URL and
 * when signing the auth header. The header name and the signing input come from the companion's
 * decodeString. The request body is encrypted, the reply is read as a BaseEncDataModel, and the
 * decode extension turns it into the response model. decodeString adds an offset to each char and
 * mixes it through a reflectively invoked helper, then may rotate the result and reverse it.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.tokenapi

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.reflect.TypeToken
import com.pelvinex.mobileEnablement.dms.model.BaseEncDataModel
import com.pelvinex.mobileEnablement.dms.security.createAuthHeader
import com.pelvinex.mobileEnablement.dms.security.decode
import com.pelvinex.mobileEnablement.dms.security.encryptBody
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState4
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.tlcmService.remote.data.ListTokenResponse
import com.pelvinex.mobileEnablement.tlcmService.remote.data.ListTokensRequest
import com.pelvinex.mobileFoundation.dataProvider.Endpoint
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import java.lang.reflect.Method

class ListTokensService(
    environmentConfiguration: EnvironmentConfiguration,
    httpConfiguration: HttpConfiguration
) : BaseService(environmentConfiguration, httpConfiguration) {

    /**
     * Thin public wrapper that suspends until fetchTokens returns.
     */
    suspend fun listTokens(listTokenRequest: ListTokensRequest): NetworkResult<ListTokenResponse> {
        return fetchTokens(listTokenRequest)
    }

    private suspend fun fetchTokens(listTokenRequest: ListTokensRequest): NetworkResult<ListTokenResponse> {
        // Unlike the life-cycle path, this one adds its own separators and the fixed tokens
        // suffix.
        val path = "${environmentConfig.apiProductPath}/apps/${environmentConfig.externalAppId}/tokens"
        val url = environmentConfig.baseUrl + path
        // The header is added to a copy of defaultHeaders, keeping the shared defaults unchanged.
        val headers = defaultHeaders.newBuilder()
            .add(
                decodeString(
                    Color.green(0) + 13,
                    true,
                    2 - View.getDefaultSize(0, 0),
                    "",
                    AudioTrack.getMinVolume().compareTo(0.0f) + 134
                ).intern(),
                this@ListTokensService.createAuthHeader(
                    decodeString(
                        4 - View.resolveSize(0, 0),
                        false,
                        3 - TextUtils.lastIndexOf("", '0', 0),
                        "",
                        TextUtils.indexOf("", '0') + 109
                    ).intern(),
                    path
                )
            )
            .build()
        val encodedRequest = this@ListTokensService.encryptBody(listTokenRequest)
        val response = dataProvider.post<BaseEncDataModel>(Endpoint(url), headers, encodedRequest, object : TypeToken<BaseEncDataModel>() {}.type)
        return response.decode(ListTokenResponse::class.java)
    }

    companion object {
        /**
         * Passed as the second argument to the mix helper for every character.
         */
        private const val DECODE_KEY = 1501386708

        // Shifts each character, mixes it through reflectively resolved helpers, then rotates and optionally reverses.
        private fun decodeString(length: Int, reverse: Boolean, shift: Int, encoded: String, offset: Int): String {
            // Rethrows the cause so exceptions raised inside reflected helpers reach callers
            // unwrapped.
            try {
                val source = encoded.toCharArray()
                val state = DecodeState4()
                // The output length is set by the length argument, not by the encoded string, so
                // encoded must hold at least length chars.
                var result = CharArray(length)
                state.index = 0
                // state.index is never incremented in this loop; it ends only because the advance
                // helper moves the state on.
                while (state.index < length) {
                    state.current = source[state.index]
                    // Adds offset to the char code; with offset 109, a source char of code 65
                    // becomes 174 before mixing.
                    result[state.index] = (offset + state.current.code).toChar()
                    val position = state.index
                    val mixed = result[position]
                    val mixMethod = MethodResolver.getCached(-665905968) ?: MethodResolver.resolve(
                        Color.alpha(0),
                        50 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        1787929625,
                        false,
                        "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                    // The mixed value replaces the offset char in place at the same position.
                    result[position] = (mixMethod as Method).invoke(null, mixed.code, DECODE_KEY) as Char
                    val advanceMethod = MethodResolver.getCached(-828753709) ?: MethodResolver.resolve(
                        Color.green(0),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 50,
                        (Process.myTid() shr 22).toChar(),
                        2084866074,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (advanceMethod as Method).invoke(null, state, state)
                }
                // Rotates left by shift: copy[shift..] moves to the front and copy[0..shift) to
                // the end, so "abcde" with shift 2 becomes "cdeab"; shift must not exceed length.
                if (shift > 0) {
                    state.shift = shift
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                }
                // Reverses the chars, turning "cdeab" into "baedc"; this loop also depends on the
                // advance helper to step state.index.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = result[length - state.index - 1]
                        val advanceMethod = MethodResolver.getCached(-828753709) ?: MethodResolver.resolve(
                            1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 49,
                            (-1 - Process.getGidForName("")).toChar(),
                            2084866074,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                        (advanceMethod as Method).invoke(null, state, state)
                    }
                    // The reversed array replaces result, so rotation always happens before
                    // reversal.
                    result = reversed
                }
                return String(result)
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
        }
    }
}
