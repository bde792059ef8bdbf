/*
 * Sends a push-provisioning confirmation request as a JSON POST and returns the provider's result.
 * postConfirmation builds the URL from the environment configuration, copies the default headers
 * and adds one extra header. Both that header's name and the text passed to createAuthHeader are
 * rebuilt at runtime by the companion's decode routine rather than held as literals. decode calls
 * helper methods through reflection, looked up by MethodResolver, and all calls share the counters
 * and mix fields in the companion object.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.api

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.pelvinex.mobileEnablement.dms.security.createAuthHeader
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState2
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.Content
import com.pelvinex.mobileFoundation.dataProvider.Endpoint
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import java.lang.reflect.Method

/**
 * Takes the configuration objects as plain constructor parameters and hands them to BaseService,
 * which supplies environmentConfig, defaultHeaders and dataProvider to the methods below.
 */
internal class MastercardConfirmService(
    environmentConfig: EnvironmentConfiguration,
    httpConfig: HttpConfiguration
) : BaseService(environmentConfig, httpConfig) {

    /**
     * Public entry point: it updates the shared flowStep counter and returns whatever
     * postConfirmation produces.
     */
    suspend fun confirmProvisioning(
        request: PushProvisioningModels.ConfirmRequest
    ): NetworkResult<Unit> {
        val next = flowSeed + 47
        flowStep = next % 128
        if (next % 2 != 0) {
            postConfirmation(request)
            throw NullPointerException()
        }
        return postConfirmation(request)
    }

    /**
     * Builds the endpoint, headers and JSON body, then sends them through dataProvider.post.
     */
    private suspend fun postConfirmation(
        request: PushProvisioningModels.ConfirmRequest
    ): NetworkResult<Unit> {
        // The signed path is apiProductPath followed directly by externalAppId, with no separator
        // added. The same string is appended to baseUrl for the endpoint and passed to
        // createAuthHeader, so both always refer to the same resource.
        val path = "${environmentConfig.apiProductPath}${environmentConfig.externalAppId}"
        val endpoint = Endpoint("${environmentConfig.baseUrl}$path")
        // newBuilder works on a builder, so the extra header is added to this request only.
        val builder = defaultHeaders.newBuilder()

        val elapsed = SystemClock.elapsedRealtime()
        // elapsedRealtime counts up from boot and is positive, so signum returns 1 and the key
        // char is one below the literal.
        val nameKey = (46938 - java.lang.Long.signum(elapsed)).toChar()
        val nameShift = ImageFormat.getBitsPerPixel(0) - 478703955
        val nameResult = arrayOfNulls<Any>(1)
        decode(nameKey, "\u0000\u0000\u0000\u0000", nameShift, "", "", nameResult)
        // The decoded text comes back in slot 0 of the one-element array, because decode returns
        // nothing.
        val headerName = (nameResult[0] as String).intern()

        val tokenKey = ((ViewConfiguration.getTapTimeout() shr 16) + 8625).toChar()
        val tokenShift = TextUtils.lastIndexOf("", '0', 0) + 1
        val tokenResult = arrayOfNulls<Any>(1)
        decode(tokenKey, "\u0000\u0000\u0000\u0000", tokenShift, "", "", tokenResult)

        // The header value is whatever createAuthHeader derives from the second decoded string and
        // the path built above.
        val headers = builder
            .add(headerName, createAuthHeader((tokenResult[0] as String).intern(), path))
            .build()
        val content = Content(GsonBuilder().disableHtmlEscaping().create().toJson(request))

        // The TypeToken for Unit tells the provider that no response body is mapped into a value.
        // Callers only see success or failure through NetworkResult.
        val result = dataProvider.post<Unit>(
            endpoint,
            headers,
            content,
            object : TypeToken<Unit>() {}.type
        )
        // Advances the shared counter after the request completes. The % 128 keeps flowStep within
        // 0..127.
        val next = flowSeed + 63
        flowStep = next % 128
        return result
    }

    /**
     * Fields here are shared by every instance and every call, so each decode or confirm call
     * reads and rewrites the same counters.
     */
    companion object {
        private var decodeStep = 0
        private var decodeSeed = 1
        /**
         * These three values only appear XORed with the same 64-bit constant in the output step of
         * decode, which builds them into each output char.
         */
        private var mixLong: Long = 4375551869539778476L
        private var mixInt: Int = 540475308
        private var mixChar: Char = '\u3402'
        private var flowSeed = 1
        private var flowStep = 0

        // Unmasks the data chars with the mask and state chars; the text is stored in result[0].
        private fun decode(
            key: Char,
            state: String,
            shift: Int,
            data: String,
            mask: String,
            result: Array<Any?>
        ) {
            // Both counters are reduced with % 128, so each stays within 0..127 however many times
            // decode runs.
            val maskStep = decodeStep + 107
            decodeSeed = maskStep % 128
            val maskChars = mask.toCharArray()
            val dataStep = decodeSeed + 45
            decodeStep = dataStep % 128
            if (dataStep % 2 != 0) {
                data.toCharArray()
                throw NullPointerException()
            }
            val dataChars = data.toCharArray()
            val stateChars = state.toCharArray()
            val cursor = DecodeState2()
            // Works on copies, so the caller's mask and state strings are never modified by the
            // per-char updates below.
            val maskCopy = CharArray(maskChars.size)
            val stateCopy = CharArray(stateChars.size)
            System.arraycopy(maskChars, 0, maskCopy, 0, maskChars.size)
            System.arraycopy(stateChars, 0, stateCopy, 0, stateChars.size)
            // Only the first mask char is keyed. This line and the cursor.index % 4 lookup require
            // the mask to hold at least four chars.
            maskCopy[0] = (maskCopy[0].code xor key.code).toChar()
            // The shift is added to state char 2, so the state needs at least three chars. The
            // call sites pass four.
            stateCopy[2] = (stateCopy[2].code + shift.toChar().code).toChar()
            val output = CharArray(dataChars.size)
            cursor.index = 0
            // Each pass produces exactly one output char at cursor.index, so the output length
            // always equals the data length.
            while (cursor.index < dataChars.size) {
                val loopStep = decodeSeed + 57
                decodeStep = loopStep % 128

                var first = 0
                var second = 0
                try {
                    // lookup returns a cached Method when it has one. Otherwise resolve is called
                    // with the listed arguments and parameter types. The same pattern repeats for
                    // all four helpers in this loop.
                    var firstMethod: Any? = MethodResolver.lookup(893872615)
                    if (firstMethod == null) {
                        val doubleTapShift = ViewConfiguration.getDoubleTapTimeout() shr 16
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        firstMethod = MethodResolver.resolve(
                            doubleTapShift,
                            java.lang.Long.signum(cpuTime) + 49,
                            (java.lang.Long.signum(actionKeyTimeout) - 1).toChar(),
                            -2019960530,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // first indexes stateCopy and second indexes both stateCopy and maskCopy, so
                    // the helpers must return indices inside those arrays.
                    first = (firstMethod as Method).invoke(null, cursor) as Int
                    var secondMethod: Any? = MethodResolver.lookup(1316574441)
                    if (secondMethod == null) {
                        secondMethod = MethodResolver.resolve(
                            -1 - TextUtils.lastIndexOf("", '0'),
                            Color.blue(0) + 50,
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            -56105952,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    second = (secondMethod as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, and falls back to
                    // the caught one when there is no cause.
                    throw e.cause ?: e
                }

                // The mask char is chosen by position mod 4. For example, index 5 uses
                // maskCopy[1].
                val stateMix = maskCopy[cursor.index % 4].code * 32718
                val stateChar = stateCopy[first]
                try {
                    var stepMethod: Any? = MethodResolver.lookup(-278527546)
                    if (stepMethod == null) {
                        val offset = -1 - ImageFormat.getBitsPerPixel(0)
                        val lengthA = PointF.length(0.0f, 0.0f)
                        val lengthB = PointF.length(0.0f, 0.0f)
                        stepMethod = MethodResolver.resolve(
                            offset,
                            50 - (if (lengthA > 0.0f) 1 else if (lengthA == 0.0f) 0 else -1),
                            (if (lengthB > 0.0f) 1 else if (lengthB == 0.0f) 0 else -1).toChar(),
                            1572385039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, cursor, stateMix, stateChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val maskMix = maskCopy[second].code * 32718
                val nextChar = stateCopy[first]
                val mixedChar = try {
                    var mixMethod: Any? = MethodResolver.lookup(2139156184)
                    if (mixMethod == null) {
                        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
                        val cacheShift = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 50
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        mixMethod = MethodResolver.resolve(
                            measureSpec,
                            cacheShift,
                            (java.lang.Long.signum(zoomTimeout) - 1).toChar(),
                            -849453551,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (mixMethod as Method).invoke(null, maskMix, nextChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Writes the mixed char back into the state and the cursor's current value into
                // the mask. Later iterations therefore depend on every earlier char, so the chars
                // must be processed in order.
                stateCopy[second] = mixedChar
                maskCopy[second] = cursor.current
                val position = cursor.index
                val dataChar = dataChars[cursor.index]
                // The result is the updated mask char XORed with the data char and the three
                // companion values. The Int and Char conversions keep only the low 32 and 16 bits
                // of those values, and the final toInt().toChar() keeps 16 bits.
                output[position] = (maskCopy[second].code.toLong()
                        xor dataChar.code.toLong()
                        xor (mixLong xor 0x3cb9153e2036ffacL)
                        xor (mixInt.toLong() xor 0x3cb9153e2036ffacL).toInt().toLong()
                        xor (mixChar.code.toLong() xor 0x3cb9153e2036ffacL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                cursor.index++
            }
            // Delivers the decoded text through the caller-supplied array.
            result[0] = String(output)
        }
    }
}
