/*
 * Sends an analytics request body to the backend as an HTTP POST through the data provider
 * inherited from BaseService. sendAnalytics delegates to postAnalytics, which builds the URL path
 * and a second string at runtime with decodeString. It then turns the org.json body into a Gson
 * JsonObject, builds headers with defaultWithAuthHeaders and posts to the base URL plus that path.
 * The companion object holds mutable counters and a byte table that every instance shares. Its
 * init must run before any decoding because decodeName reads nameTable.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.network

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.runtime.decoder.CursorState
import com.runtime.decoder.ReflectionRegistry.ReflectionCache
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.pelvinex.mobileEnablement.dms.security.defaultWithAuthHeaders
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.Content
import com.pelvinex.mobileFoundation.dataProvider.Endpoint
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import java.lang.reflect.Method
import org.json.JSONObject

/**
 * Uploader service whose environmentConfig and dataProvider, used in postAnalytics, come from
 * BaseService.
 */
internal class AnalyticsUploader(environmentConfig: EnvironmentConfiguration, httpConfig: HttpConfiguration) :
    BaseService(environmentConfig, httpConfig) {

    /**
     * Returns whatever NetworkResult postAnalytics produces, unchanged; the extra work here only
     * updates the shared callParity counter.
     */
    suspend fun sendAnalytics(requestBody: JSONObject): NetworkResult<Any> {
        // callStep is set to 1 in the companion init and never written again in this class, so
        // step is 16, callParity becomes 16 and parity is 0.
        val step = callStep + 15
        callParity = step % 128
        val parity = step % 2
        val result = postAnalytics(requestBody)
        if (parity != 0) {
            val unusedDiv = 92 / 0
        }
        return result
    }


    private suspend fun postAnalytics(requestBody: JSONObject): NetworkResult<Any> {
        // currentThreadTimeMillis is never negative, so compareTo(-1L) is 1 and the rotation is
        // 25; elapsedRealtime is positive after boot, so the length below is normally 25.
        val pathRotation = 26 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
        val pathOffset = TextUtils.indexOf("", "", 0, 0) + 207
        val pathLength = SystemClock.elapsedRealtime().compareTo(0L) + 24
        val pathOut = arrayOfNulls<Any>(1)
        decodeString(pathRotation, pathOffset, pathLength, "", false, pathOut)
        val path = (pathOut[0] as String).intern()

        // The body is re-parsed from its JSON text into a Gson tree; only an object root is kept,
        // and any other root leaves json null.
        val element = JsonParser().parse(requestBody.toString())
        val json: JsonObject?
        if (element is JsonObject) {
            // With callStep at 1, callParity ends at 90 after the two updates in this branch.
            val currentStep = callStep
            val firstStep = currentStep + 37
            callParity = firstStep % 128
            json = element
            val secondStep = currentStep + 89
            callParity = secondStep % 128
        } else {
            json = null
        }
        // Kotlin's toString on a null reference yields the text "null", so a non-object root is
        // sent as that literal body.
        val payload = Content(json.toString())
        val provider = dataProvider
        // The base URL and decoded path are joined with no separator added, so one of them has to
        // supply the slash.
        val url = "${environmentConfig.baseUrl}$path"
        val endpoint = Endpoint(url)

        // Color.argb of all zeros is 0, so the rotation is 4; reverse is true here, so the
        // characters are flipped after rotating.
        val methodRotation = Color.argb(0, 0, 0, 0) + 4
        val methodOffset = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 189
        val methodLength = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 4
        val methodOut = arrayOfNulls<Any>(1)
        decodeString(methodRotation, methodOffset, methodLength, "", true, methodOut)
        // The headers are built from the decoded string, the same path and the exact body text
        // that is posted below, so all three must stay consistent with the request.
        val headers = this.defaultWithAuthHeaders((methodOut[0] as String).intern(), path, body = payload.body)
        // An anonymous TypeToken subclass captures the full generic type NetworkResult<Nothing>,
        // which a plain class literal would lose to erasure.
        val analyticsResponseType = object : TypeToken<NetworkResult<Nothing>>() {}.type
        return provider.post<Any>(
            endpoint = endpoint,
            headers = headers,
            content = payload,
            type = analyticsResponseType
        )
    }

    /**
     * State here is static and unsynchronized, shared by every AnalyticsUploader instance and
     * every concurrent call.
     */
    private companion object {
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        private var decodeParity = 0
        private var decodeStep = 0
        private var callParity = 0
        private var callStep = 0
        private var charKey = 0

        /**
         * initTables runs first so that nameTable is non-null before any decodeName call.
         */
        init {
            initTables()
            decodeParity = 0
            decodeStep = 1
            callParity = 0
            callStep = 1
            charKey = -1547488913
        }

        /** Decodes an encoded string literal and stores the result in out[0]. */
        private fun decodeString(
            rotation: Int,
            charOffset: Int,
            length: Int,
            encoded: String?,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            val step = decodeStep + 7
            decodeParity = step % 128
            val chars: CharArray?
            if (step % 2 != 0) {
                val unusedDiv = 96 / 0
                chars = encoded?.toCharArray()
            } else {
                chars = encoded?.toCharArray()
            }
            // The loop body never increments state.index itself; the only thing that can move the
            // cursor is the reflected call at the end of each pass, which receives state.
            val state = CursorState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val charStep = decodeStep + 1
                decodeParity = charStep % 128
                state.current = chars!![state.index]
                // Each character is first shifted by charOffset. It is then replaced by the char
                // returned from a reflected static (int, int) method called with the shifted code
                // and charKey.
                result[state.index] = (charOffset + state.current.code).toChar()
                val index = state.index
                val shifted = result[index]
                val key = charKey
                val transformed: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = shifted.code
                    // The Method is looked up by a fixed id in ReflectionCache and resolved with
                    // int, int parameter types only on a cache miss.
                    var method = ReflectionCache.cachedMethod(-1174660960)
                    if (method == null) {
                        method = ReflectionCache.resolveMethod(
                            16 - KeyEvent.getDeadChar(0, 0),
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 66,
                            492518159,
                            false,
                            "",
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    transformed = (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the cause is
                    // rethrown to give callers the underlying exception.
                    throw t.cause ?: t
                }
                result[index] = transformed
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ReflectionCache.cachedMethod(-1900052008)
                    if (method == null) {
                        val nameLength = TextUtils.getOffsetAfter("", 0) + 19
                        val nameChar = (MotionEvent.axisFromString("") + 14898).toChar()
                        val nameOffset = Color.argb(0, 0, 0, 0) + 1317
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        method = ReflectionCache.resolveMethod(
                            nameLength,
                            nameChar,
                            nameOffset,
                            706257527,
                            false,
                            decodeName(zero.toShort(), zeroCopy.toShort(), zeroCopy),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Rotates left by rotation positions. For example, "abcde" with rotation 2 copies "ab"
            // to the end and "cde" to the front, giving "cdeab". Rotation must not exceed length
            // or arraycopy throws.
            if (rotation > 0) {
                val rotateStep = decodeStep + 51
                decodeParity = rotateStep % 128
                state.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, result, 0, length - state.offset)
            }
            // Writes the characters back to front into a new array. For example, "cdeab" becomes
            // "baedc". This loop also relies on the reflected call to advance state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val reverseStep = decodeParity + 113
                    // Unlike the loops above, this pass writes decodeStep, so later calls start
                    // from a different step value.
                    decodeStep = reverseStep % 128
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = ReflectionCache.cachedMethod(-1900052008)
                        if (method == null) {
                            val nameLength = 19 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val nameChar = ((ViewConfiguration.getScrollBarSize() shr 8) + 14897).toChar()
                            val nameOffset = 1316 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            method = ReflectionCache.resolveMethod(
                                nameLength,
                                nameChar,
                                nameOffset,
                                706257527,
                                false,
                                decodeName(zero.toShort(), zeroCopy.toShort(), zeroCopy),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                // The reversed array replaces result, so out receives the reversed text.
                result = reversed
            }
            out[0] = String(result)
        }

        /** Builds a method name from the bytes of [nameTable]. */
        private fun decodeName(start: Short, offset: Short, seed: Byte): String {
            val table = nameTable
            var position = 3 - offset * 4
            var value = seed * 4 + 115
            val doubled = start * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            if (table == null) {
                value += last
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // The deprecated hibyte constructor maps each byte to a char whose high byte
                    // is 0, with no charset involved.
                    return java.lang.String(bytes, 0).toString()
                }
                value += table!![position]
            }
        }

        /**
         * Gives nameTable a non-null empty array, so the null branch in decodeName is not taken.
         */
        private fun initTables() {
            nameTable = byteArrayOf()
            nameSeed = 117
        }
    }
}
