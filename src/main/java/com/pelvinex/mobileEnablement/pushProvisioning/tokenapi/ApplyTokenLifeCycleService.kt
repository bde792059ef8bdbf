/*
 * Sends a token life-cycle request to the backend and hands back the raw HTTP response. The URL
 * and signing path come from the environment configuration. One extra header is added on top of
 * BaseService's default headers: its name comes from the companion's decodeString, and its value
 * comes from createAuthHeader applied to a second decoded string and the same path. The request
 * body is encrypted with encryptBody before dataProvider posts it. decodeString runs a
 * per-character loop over a shared DecodeState2; on each step it calls helper methods that
 * MethodResolver looks up and that are invoked through reflection.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.tokenapi

import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.reflect.TypeToken
import com.pelvinex.mobileEnablement.dms.security.createAuthHeader
import com.pelvinex.mobileEnablement.dms.security.encryptBody
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState2
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.tlcmService.remote.data.ApplyTokenLifeCycleRequest
import com.pelvinex.mobileFoundation.dataProvider.Endpoint
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import java.lang.reflect.Method
import okhttp3.Response

/**
 * Relies on environmentConfig, defaultHeaders and dataProvider inherited from BaseService, so it
 * works only once the base class has been built with both configurations.
 */
class ApplyTokenLifeCycleService(environmentConfiguration: EnvironmentConfiguration,
                                 httpConfiguration: HttpConfiguration) :
    BaseService(environmentConfiguration, httpConfiguration) {

    /**
     * Public entry point; it suspends until postLifeCycle's network call finishes and passes its
     * NetworkResult through unchanged.
     */
    suspend fun applyLifeCycle(lifeCycleRequest: ApplyTokenLifeCycleRequest): NetworkResult<Response> {
        return postLifeCycle(lifeCycleRequest)
    }

    private suspend fun postLifeCycle(lifeCycleRequest: ApplyTokenLifeCycleRequest): NetworkResult<Response> {
        // The two config values are joined with no separator added. The same path string is used
        // in the URL and is also passed to createAuthHeader, so both must change together.
        val path = "${environmentConfig.apiProductPath}" +
                "${environmentConfig.externalAppId}"
        val url = environmentConfig.baseUrl + path
        // Builds a new header set from the defaults rather than changing them, so other requests
        // from this service keep the plain defaults; intern() returns the canonical instance of
        // each decoded string.
        val headers = defaultHeaders.newBuilder()
            .add(
                decodeString(
                    (22961 - Drawable.resolveOpacity(0, 0)).toChar(),
                    "\u0000\u0000\u0000\u0000",
                    KeyEvent.normalizeMetaState(0) + 1381301864,
                    "",
                    ""
                ).intern(),
                this.createAuthHeader(
                    decodeString(
                        (53955 - TextUtils.getOffsetBefore("", 0)).toChar(),
                        "\u0000\u0000\u0000\u0000",
                        ViewConfiguration.getFadingEdgeLength() shr 16,
                        "",
                        ""
                    ).intern(),
                    path
                )
            )
            .build()
        // The request object is never posted directly; only its encrypted form from encryptBody
        // goes into the body.
        val encodedDataModel = this.encryptBody(lifeCycleRequest)
       // The result type is okhttp's Response, so the caller gets the raw response with no model
       // decoding.
       return dataProvider.post(Endpoint(url), headers, encodedDataModel, object : TypeToken<Response>() {}.type)
    }

    /**
     * The constants are read only inside decodeString, where each is XORed with XOR_MASK before
     * use.
     */
    companion object {
        private const val INT_SALT = -1206837704
        private const val LONG_SALT = 4375551869539778476L
        private const val CHAR_SALT = '\uffac'
        private const val XOR_MASK = 0x3cb9153e2036ffacL

        // XORs each data character with a key stream driven by reflectively resolved helpers.
        private fun decodeString(seed: Char, table: String, tableOffset: Int, data: String, key: String): String {
            // Failures from Method.invoke arrive wrapped; rethrowing the cause lets callers see
            // the helper's own exception instead of the wrapper.
            try {
                // Working copies of key and table are changed during the loop, so the caller's
                // strings stay untouched.
                val keySource = key.toCharArray()
                val dataChars = data.toCharArray()
                val tableSource = table.toCharArray()
                val state = DecodeState2()
                val keyChars = CharArray(keySource.size)
                val tableChars = CharArray(tableSource.size)
                System.arraycopy(keySource, 0, keyChars, 0, keySource.size)
                System.arraycopy(tableSource, 0, tableChars, 0, tableSource.size)
                // The first key char is mixed with the seed and table char 2 is offset, so the key
                // needs at least one char and the table at least three, or an index exception is
                // rethrown.
                keyChars[0] = (keyChars[0].code xor seed.code).toChar()
                tableChars[2] = tableChars[2] + tableOffset
                val decoded = CharArray(dataChars.size)
                // state carries the loop index and state.nextKey between this loop and the
                // helpers, so its fields must be set before each helper call.
                state.index = 0
                while (state.index < dataChars.size) {
                    // A cached Method is used when MethodResolver has one for the id; otherwise
                    // resolve builds it from the given arguments, and the cast assumes it returns
                    // a Method.
                    val tableIndexMethod = MethodResolver.getCached(893872615) ?: MethodResolver.resolve(
                        ViewConfiguration.getPressedStateDuration() shr 16,
                        50 - View.MeasureSpec.getSize(0),
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        -2019960530,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java)
                    )
                    // Called as a static method (null receiver) with the state; its Int result
                    // picks the table slot for this step.
                    val tableIndex = (tableIndexMethod as Method).invoke(null, state) as Int
                    val keyIndexMethod = MethodResolver.getCached(1316574441) ?: MethodResolver.resolve(
                        Process.myTid() shr 22,
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 50,
                        TextUtils.getTrimmedLength("").toChar(),
                        -56105952,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java)
                    )
                    val keyIndex = (keyIndexMethod as Method).invoke(null, state) as Int
                    // The key is indexed by position modulo 4, so it needs at least four chars;
                    // position 5, for example, reads key char 1.
                    val keyProduct = keyChars[state.index % 4].code * 32718
                    val tableChar = tableChars[tableIndex]
                    val stepMethod = MethodResolver.getCached(-278527546) ?: MethodResolver.resolve(
                        1 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 50,
                        (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        1572385039,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                    (stepMethod as Method).invoke(null, state, keyProduct, tableChar.code)
                    val nextProduct = keyChars[keyIndex].code * 32718
                    val nextTableChar = tableChars[tableIndex]
                    val mixMethod = MethodResolver.getCached(2139156184) ?: MethodResolver.resolve(
                        ViewConfiguration.getMaximumFlingVelocity() shr 16,
                        SystemClock.elapsedRealtime().compareTo(0L) + 49,
                        (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                        -849453551,
                        false,
                        "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                    // The mixed char is written back into the table at keyIndex, so later steps
                    // see the updated table rather than the original.
                    val mixed = (mixMethod as Method).invoke(null, nextProduct, nextTableChar.code) as Char
                    tableChars[keyIndex] = mixed
                    keyChars[keyIndex] = state.nextKey
                    // The output char is the data char XORed with the updated key char and three
                    // salt terms; only the low 16 bits survive the final toInt().toChar().
                    decoded[state.index] = (dataChars[state.index].code.toLong()
                            xor keyChars[keyIndex].code.toLong()
                            xor (LONG_SALT xor XOR_MASK)
                            xor (INT_SALT.toLong() xor XOR_MASK).toInt().toLong()
                            xor (CHAR_SALT.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index++
                }
                return String(decoded)
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
        }
    }
}
