/*
 * Sends a push-provisioning payload to the server and returns the typed reply. encryptPayload
 * hands off to postEncryptedPayload, which builds the request path from environmentConfig. It
 * extends defaultHeaders with two headers: an auth value that createAuthHeader computes over that
 * path, and the dfpSessionId. It posts encryptBody(request) and maps the BaseEncDataModel reply
 * through decode. The header names and the auth argument come from decodeString in the companion,
 * which fetches each step of its per-character transform through MethodResolver.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.api

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.pelvinex.mobileEnablement.dms.model.BaseEncDataModel
import com.pelvinex.mobileEnablement.dms.security.createAuthHeader
import com.pelvinex.mobileEnablement.dms.security.decode
import com.pelvinex.mobileEnablement.dms.security.encryptBody
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.Endpoint
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult

import java.lang.reflect.Method

import com.google.gson.reflect.TypeToken

/**
 * Holds no state of its own; environmentConfig, dataProvider and defaultHeaders come from
 * BaseService.
 */
class EncryptedPayloadService(
    configuration: EnvironmentConfiguration,
    httpConfiguration: HttpConfiguration
) : BaseService(configuration, httpConfiguration) {

    /**
     * Only forwards to postEncryptedPayload, so every result or failure comes from there
     * unchanged.
     */
    suspend fun encryptPayload(
        request: PushProvisioningModels.EncryptPayloadRequest
    ): NetworkResult<PushProvisioningModels.EncryptPayloadResponse> = postEncryptedPayload(request)

    private suspend fun postEncryptedPayload(
        request: PushProvisioningModels.EncryptPayloadRequest
    ): NetworkResult<PushProvisioningModels.EncryptPayloadResponse> {
        // The same path string is appended to baseUrl and passed to createAuthHeader, so the auth
        // value is computed over exactly the path that is requested; changing one without the
        // other breaks that match.
        val path = "/${environmentConfig.apiProductPath}/apps/${environmentConfig.externalAppId}/" + "swooPayEncryptPayload"
        // The reply is read first as BaseEncDataModel through the anonymous TypeToken, and only
        // afterwards mapped to the response model.
        val response: NetworkResult<BaseEncDataModel> = dataProvider.post(
            endpoint = Endpoint(environmentConfig.baseUrl + path),
            headers = defaultHeaders
                .newBuilder()
                .add(
                    decodeString(
                        13 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        View.MeasureSpec.getMode(0),
                        (TextUtils.indexOf("", "", 0, 0) + 15864).toChar()
                    ).intern(),
                    createAuthHeader(
                        decodeString(
                            3 - TextUtils.indexOf("", '0', 0, 0),
                            13 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar()
                        ).intern(),
                        path
                    )
                )
                .add(
                    decodeString(
                        View.getDefaultSize(0, 0) + 12,
                        TypedValue.complexToFloat(0).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 17,
                        (TypedValue.complexToFraction(0, 0f, 0f).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 22823).toChar()
                    ).intern(),
                    environmentConfig.dfpSessionId
                )
                .build(),
            content = encryptBody(request),
            type = object : TypeToken<BaseEncDataModel>() {}.type,
        )
        // Turns the wrapped NetworkResult into one typed as EncryptPayloadResponse, the type this
        // method declares.
        return response.decode(PushProvisioningModels.EncryptPayloadResponse::class.java)
    }

    companion object {
        /**
         * decodeString reads its source characters from here, starting at its offset argument.
         */
        private val encodedChars = charArrayOf()
        /**
         * Passed unchanged into every mix step, alongside the caller's key character.
         */
        private const val DECODE_KEY = -7369884326446513294L

        // Rebuilds an obfuscated string from encodedChars; each step of the transform is a reflectively resolved method.
        private fun decodeString(length: Int, offset: Int, key: Char): String {
            // Any Throwable from either loop, including a failed reflective lookup or call, ends
            // up in the catch at the bottom.
            try {
                // The loop counter lives in a mutable holder because the counter is only moved
                // forward by the reflectively fetched advance method.
                val holder = IndexHolder()
                // Gets one Long per output character; length also bounds both loops.
                val decoded = LongArray(length)
                holder.index = 0
                while (holder.index < length) {
                    val position = holder.index
                    // Indexes encodedChars at offset + position, so offset + length must not
                    // exceed the array size or this read throws.
                    val encodedChar = encodedChars[offset + position]
                    // lookup is tried first by numeric id; resolve is called only when lookup
                    // returns null. The fetched method takes a single int.
                    val charMethod = (MethodResolver.lookup(783854777)
                        ?: MethodResolver.resolve(
                            MotionEvent.axisFromString("") + 1,
                            49 - TextUtils.lastIndexOf("", '0', 0, 0),
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            -1671029648,
                            false,
                            "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )) as Method
                    val charValue = charMethod.invoke(null, encodedChar.code) as Long
                    val mixMethod = (MethodResolver.lookup(1689128526)
                        ?: MethodResolver.resolve(
                            ExpandableListView.getPackedPositionChild(0L) + 1,
                            50 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            -697254265,
                            false,
                            "",
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )) as Method
                    // Each value depends on the character, its position, DECODE_KEY and key.code,
                    // so the same source character can give different results at different
                    // positions.
                    decoded[position] = mixMethod.invoke(null, charValue, position.toLong(), DECODE_KEY, key.code) as Long
                    val advanceMethod = (MethodResolver.lookup(-1676047153)
                        ?: MethodResolver.resolve(
                            View.getDefaultSize(0, 0),
                            (KeyEvent.getMaxKeyCode() shr 16) + 50,
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            784808966,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )) as Method
                    // holder is passed as both arguments; without this call holder.index never
                    // changes and the loop does not end.
                    advanceMethod.invoke(null, holder, holder)
                }
                // Second pass: narrowing each Long to Int and then to Char keeps only its low 16
                // bits.
                val chars = CharArray(length)
                // Reset needed because the first pass leaves holder.index at length.
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = decoded[holder.index].toInt().toChar()
                    // Uses the same lookup and resolve ids as the advance step of the first pass.
                    val advanceMethod = (MethodResolver.lookup(-1676047153)
                        ?: MethodResolver.resolve(
                            ViewConfiguration.getEdgeSlop() shr 16,
                            Color.green(0) + 50,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            784808966,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )) as Method
                    advanceMethod.invoke(null, holder, holder)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps errors thrown inside the called method in
                // InvocationTargetException, so the cause is rethrown when present, otherwise the
                // caught Throwable itself.
                throw e.cause ?: e
            }
        }
    }
}
