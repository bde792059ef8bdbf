/*
 * Sends an encrypted push provisioning request to the DMS endpoint built from the environment
 * configuration and turns the encrypted reply into a GoogleEncryptPayloadResponse. Before posting,
 * postEncryptedPayload calls the companion's decodeString three times to produce two header names
 * and the key used to sign the auth header. decodeString builds each character from an offset and
 * a reflectively resolved method, and advances its loop state through a second reflectively
 * resolved method. It then optionally rotates and reverses the characters. Each result comes back
 * through a one-element array, so decodeString must fill it before the value is read.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.api

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.dms.model.BaseEncDataModel
import com.pelvinex.mobileEnablement.dms.security.createAuthHeader
import com.pelvinex.mobileEnablement.dms.security.decode
import com.pelvinex.mobileEnablement.dms.security.encryptBody
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState4
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.Endpoint
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import java.lang.reflect.Method

/**
 * DMS API service to encrypt the push provisioning payload for Google Push Provisioning.
 */
internal class GoogleEncryptPayloadService(environmentConfig: EnvironmentConfiguration,
                                          httpConfig: HttpConfiguration) : BaseService(environmentConfig, httpConfig) {

    /** Fetches the payload encrypted by DMS for Google Push Provisioning. */
    suspend fun fetchGooglePayload(request: PushProvisioningModels.EncryptPayloadRequest):
            NetworkResult<PushProvisioningModels.GoogleEncryptPayloadResponse> {
        // Delegates to postEncryptedPayload, which returns the network result without catching
        // failures.
        return postEncryptedPayload(request);
    }

    /**
     * Kept in the companion so the key and helper are shared by every instance and need no service
     * state.
     */
    companion object {
        /**
         * Passed as the second argument to the per-character method invoked in decodeString.
         */
        private const val DECODE_KEY = 1501386606

        /** Decodes an obfuscated string and stores the result in out[0]. */
        private fun decodeString(length: Int, reverse: Boolean, rotation: Int, encoded: String?, offset: Int,
                                 out: Array<Any?>) {
            // encoded must be non-null and hold at least length characters, or the loop below
            // throws.
            val source = encoded?.toCharArray()
            val state = DecodeState4()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source!![state.index]
                // Adds offset to the source character's code and truncates to 16 bits via toChar.
                // For example, 'A' (65) with offset 3 becomes 68, 'D'.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val mixed = chars[position]
                val mixedChar: Char
                try {
                    // When lookup returns null, resolve is called instead with the given
                    // arguments, and the result is cast to Method; a failed cast throws
                    // ClassCastException.
                    val mixMethod = (MethodResolver.lookup(-665905968) ?: MethodResolver.resolve(
                        1 - Process.getElapsedCpuTime().compareTo(0L),
                        50 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        1787929625,
                        false,
                        "",
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )) as Method
                    // Invoked statically with the shifted code and DECODE_KEY, and its result is
                    // read as the new character at this position.
                    mixedChar = mixMethod.invoke(null, mixed.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException, so the
                    // cause is rethrown to surface the original error, falling back to e when
                    // there is none.
                    throw e.cause ?: e
                }
                chars[position] = mixedChar
                try {
                    val advanceMethod = (MethodResolver.lookup(-828753709) ?: MethodResolver.resolve(
                        1 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                        View.getDefaultSize(0, 0) + 50,
                        (1 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                        2084866074,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    // The loop ends only if this call moves state.index forward, since nothing
                    // else in the loop changes it.
                    advanceMethod.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation, which must not exceed length or arraycopy throws. For
            // example, "abcde" with rotation 2 becomes "cdeab": "ab" moves to the end and "cde"
            // moves to the front.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Writes the characters in reverse order, so "abc" becomes "cba", again relying on the
            // advance call to step the index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val advanceMethod = (MethodResolver.lookup(-828753709) ?: MethodResolver.resolve(
                            ViewConfiguration.getScrollBarFadeDuration() shr 16,
                            50 - TextUtils.indexOf("", "", 0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            2084866074,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                        advanceMethod.invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // Results are returned through out[0] rather than a return value, so callers pass
            // single-element arrays.
            out[0] = String(chars)
        }
    }

    private suspend fun postEncryptedPayload(request: PushProvisioningModels.EncryptPayloadRequest):
            NetworkResult<PushProvisioningModels.GoogleEncryptPayloadResponse>
    {
        // The same path is used both in the request URL and when signing the auth header, so the
        // two stay consistent.
        val path = "" + environmentConfig.apiProductPath + "" + environmentConfig.externalAppId + ""
        val authHeaderName = arrayOfNulls<Any>(1)
        // Produces the name of the header that carries the signed auth value.
        decodeString(
            Drawable.resolveOpacity(0, 0) + 13,
            false,
            ExpandableListView.getPackedPositionChild(0L) + 9,
            "",
            268 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            authHeaderName
        )
        val authKey = arrayOfNulls<Any>(1)
        // Produces the key passed to createAuthHeader together with path.
        decodeString(
            SystemClock.uptimeMillis().compareTo(0L) + 3,
            false,
            5 - AudioTrack.getMaxVolume().compareTo(0.0f),
            "",
            KeyEvent.getDeadChar(0, 0) + 242,
            authKey
        )
        val sessionHeaderName = arrayOfNulls<Any>(1)
        // Produces the name of the header that carries environmentConfig.dfpSessionId.
        decodeString(
            12 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
            false,
            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 5,
            "",
            ExpandableListView.getPackedPositionType(0L) + 260,
            sessionHeaderName
        )
        // The body is encrypted with encryptBody, and the reply is first read as BaseEncDataModel
        // through the type token because it arrives encrypted. The two extra headers are added on
        // top of a copy of defaultHeaders built with newBuilder.
        val response = dataProvider.post<BaseEncDataModel>(
            Endpoint(environmentConfig.baseUrl + path),
            defaultHeaders.newBuilder()
                .add((authHeaderName[0] as String).intern(),
                    createAuthHeader((authKey[0] as String).intern(), path))
                .add((sessionHeaderName[0] as String).intern(), environmentConfig.dfpSessionId)
                .build(),
            encryptBody(request),
            EncDataModelTypeToken().type
        )
        // Converts the encrypted model into the typed response via the decode extension.
        return response.decode(PushProvisioningModels.GoogleEncryptPayloadResponse::class.java)
    }
}
