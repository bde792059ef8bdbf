/*
 * Turns network failures and server error bodies into VTLError values that always carry the
 * current correlation id from the SDK config. toVtlError chooses the result by the kind of
 * NetworkError. It passes non-401 server responses to parseServerError, which reads the JSON
 * reason field and compares it with strings that decode builds from the shared charTable. decode
 * runs a fixed chain of steps, each working on the previous step's output, and calls its character
 * transforms through methods obtained from MethodResolver. A reason that does not match, or a body
 * that is absent or not valid JSON, becomes a generic ApiError.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.errors

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder3
import com.pelvinex.mobileEnablement.tlcmFeature.model.APIErrorDetail
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLError
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLErrorType
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkError

import java.lang.reflect.Method

object ErrorMapper {

    /**
     * Source table for decode. decode reads it but never writes it back, so each call starts from
     * the same characters.
     */
    private var charTable: CharArray? = null

    init {
        charTable = charArrayOf()
    }

    /**
     * The mapped type is used only when networkError is null or is a NetworkError kind not listed
     * below. The listed kinds override it: for example, a Timeout returns ApiError whatever mapped
     * is.
     */
    fun toVtlError(mapped: VTLErrorType, networkError: NetworkError? = null): VTLError {
        val cn = VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.correlationId
        return when (networkError) {
            is NetworkError.NoNetwork -> VTLError(
                VTLErrorType.NetworkFailure.code, VTLErrorType.NetworkFailure.description,
                VTLErrorType.NetworkFailure, cn
            )

            is NetworkError.Server -> {
                // A 401 is treated as a lost session. Session data and app config are both cleared
                // before SessionExpired is returned, so later calls do not reuse them.
                if (networkError.httpStatusCode == 401) {
                    VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.also {
                        it.clearSessionData()
                        it.clearAppConfig()
                    }
                    VTLError(
                        VTLErrorType.SessionExpired.code, VTLErrorType.SessionExpired.description,
                        VTLErrorType.SessionExpired, cn
                    )
                } else {
                    // Any other status is mapped from the response body, and falls back to
                    // ApiError.
                    parseServerError(networkError.message)
                }
            }

            is NetworkError.Timeout, is NetworkError.Unknown -> VTLError(
                VTLErrorType.ApiError.code, VTLErrorType.ApiError.description,
                VTLErrorType.ApiError, cn
            )

            else -> VTLError(mapped.code, mapped.description, mapped, cn)
        }
    }

    /**
     * Returns early from inside the lambdas only on a confirmed match. Every other path reaches
     * the ApiError at the end, including a null body, a null parse result, a null reason or an
     * unknown reason.
     */
    private fun parseServerError(responseJson: String?): VTLError {
        val cn = VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.correlationId
        try {
            responseJson?.let {
                val apiErrorDetail = Gson().fromJson(it, APIErrorDetail::class.java)
                // The hash code only narrows the candidates. Each branch then decodes its expected
                // text and compares it by content, since different strings can share a hash. A
                // hash match whose text differs falls out of the when and ends as ApiError.
                apiErrorDetail?.reason?.let { reason ->
                    when (reason.hashCode()) {
                        -1536510080 -> {
                            // decode writes its result into slot 0 of this one-element array.
                            val decoded = arrayOfNulls<Any>(1)
                            decode(true, intArrayOf(), "", decoded)
                            // In Kotlin, == on Strings calls equals, so this compares content, not
                            // the instance that intern() returns.
                            if (reason == (decoded[0] as String).intern()) return VTLError(VTLErrorType.PayloadDecryptionFailed.code,
                                VTLErrorType.PayloadDecryptionFailed.description, VTLErrorType.PayloadDecryptionFailed, cn)
                        }
                        -1536510079 -> {
                            val decoded = arrayOfNulls<Any>(1)
                            decode(true, intArrayOf(), "", decoded)
                            if (reason == (decoded[0] as String).intern()) return VTLError(VTLErrorType.SDKLockout.code,
                                VTLErrorType.SDKLockout.description, VTLErrorType.SDKLockout, cn)
                        }
                        -1296669606 -> {
                            val decoded = arrayOfNulls<Any>(1)
                            decode(true, intArrayOf(), "", decoded)
                            if (reason == (decoded[0] as String).intern()) return VTLError(VTLErrorType.InvalidNonce.code,
                                VTLErrorType.InvalidNonce.description, VTLErrorType.InvalidNonce, cn)
                        }
                        -557100040 -> {
                            val decoded = arrayOfNulls<Any>(1)
                            decode(true, intArrayOf(), "", decoded)
                            if (reason == (decoded[0] as String).intern()) return VTLError(VTLErrorType.TokenNotFound.code,
                                VTLErrorType.TokenNotFound.description, VTLErrorType.TokenNotFound, cn)
                        }
                        -557100039 -> {
                            val decoded = arrayOfNulls<Any>(1)
                            // This branch and the TokenStatusExists branch pass false, so decode
                            // skips its reversal step for them.
                            decode(false, intArrayOf(), "", decoded)
                            if (reason == (decoded[0] as String).intern()) return VTLError(VTLErrorType.InvalidRequest.code,
                                VTLErrorType.InvalidRequest.description, VTLErrorType.InvalidRequest, cn)
                        }
                        -557100036 -> {
                            val decoded = arrayOfNulls<Any>(1)
                            decode(true, intArrayOf(), "", decoded)
                            if (reason == (decoded[0] as String).intern()) return VTLError(VTLErrorType.FeatureNotSupported.code,
                                VTLErrorType.FeatureNotSupported.description, VTLErrorType.FeatureNotSupported, cn)
                        }
                        -557100035 -> {
                            val decoded = arrayOfNulls<Any>(1)
                            decode(true, intArrayOf(), "", decoded)
                            // Same result as the previous branch: two different reason strings
                            // both map to FeatureNotSupported.
                            if (reason == (decoded[0] as String).intern()) return VTLError(VTLErrorType.FeatureNotSupported.code,
                                VTLErrorType.FeatureNotSupported.description, VTLErrorType.FeatureNotSupported, cn)
                        }
                        -557100034 -> {
                            val decoded = arrayOfNulls<Any>(1)
                            decode(false, intArrayOf(), "", decoded)
                            if (reason == (decoded[0] as String).intern()) return VTLError(VTLErrorType.TokenStatusExists.code,
                                VTLErrorType.TokenStatusExists.description, VTLErrorType.TokenStatusExists, cn)
                        }
                        106734111 -> {
                            val decoded = arrayOfNulls<Any>(1)
                            decode(true, intArrayOf(), "", decoded)
                            if (reason == (decoded[0] as String).intern()) return VTLError(VTLErrorType.InvalidCardId.code,
                                VTLErrorType.InvalidCardId.description, VTLErrorType.InvalidCardId, cn)
                        }
                    }
                }
            }
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught here. Other exceptions from parsing or from
            // decode propagate to the caller.
            Logger.log("" + e.stackTrace)
        }
        return VTLError(VTLErrorType.ApiError.code, VTLErrorType.ApiError.description, VTLErrorType.ApiError, cn)
    }

    // Rebuilds an obfuscated string from the char table and stores it in out[0].
    private fun decode(reverse: Boolean, key: IntArray, encoded: String?, out: Array<Any?>) {
        // Stays null when encoded is null, which skips the per-position pass below.
        var bytes: ByteArray? = null
        if (encoded != null) {
            bytes = encoded.toByteArray(charset(""))
        }
        val holder = IndexHolder3()
        // key is read by position: start and length pick a slice of the table, and shift and
        // rotation drive the last steps.
        val start = key[0]
        val length = key[1]
        val shift = key[2]
        val rotation = key[3]
        var table = charTable
        if (table != null) {
            val size = table.size
            // Each table character is mapped into a new array, so charTable itself stays
            // unchanged.
            val decodedTable = CharArray(size)
            var position = 0
            while (position < size) {
                val value = table[position]
                val decodedChar = try {
                    // cached(id) is tried first, and resolve runs only when it returns null.
                    var method = MethodResolver.cached(783646240)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodResolver.resolve(
                            -1 - TextUtils.lastIndexOf("", '0', 0, 0),
                            49 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            -1670656279, false, "", arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, value.code) as Char
                } catch (t: Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException. Rethrowing
                    // its cause lets callers see the original exception.
                    throw t.cause ?: t
                }
                decodedTable[position] = decodedChar
                position++
            }
            table = decodedTable
        }
        var chars = CharArray(length)
        // Copies table[start until start + length]. System.arraycopy throws
        // IndexOutOfBoundsException if that range runs past the table.
        System.arraycopy(table, start, chars, 0, length)
        if (bytes != null) {
            val result = CharArray(length)
            holder.index = 0
            // previous carries the last output character into the next position, so each result
            // depends on the one before it. It starts at U+0000 for index 0.
            var previous = '\u0000'
            while (holder.index < length) {
                // A byte of 1 at this index selects the first transform, and any other value
                // selects the second. Both take the current and previous characters.
                if (bytes[holder.index] == 1.toByte()) {
                    val target = holder.index
                    val current = chars[holder.index]
                    val decodedChar = try {
                        var method = MethodResolver.cached(-951008186)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = MethodResolver.resolve(
                                ViewConfiguration.getScrollBarSize() shr 8,
                                KeyEvent.normalizeMetaState(0) + 50,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                1972270223, false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    result[target] = decodedChar
                } else {
                    val target = holder.index
                    val current = chars[holder.index]
                    val decodedChar = try {
                        var method = MethodResolver.cached(1568951748)
                        if (method == null) {
                            method = MethodResolver.resolve(
                                ViewConfiguration.getMinimumFlingVelocity() shr 16,
                                TextUtils.getCapsMode("", 0, 0) + 50,
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                -279249651, false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    result[target] = decodedChar
                }
                // previous is read from result, not from chars, so the chain uses the transformed
                // output.
                previous = result[holder.index]
                try {
                    // Nothing else in this loop changes holder.index, so the loop advances only
                    // through this call, which receives holder as both arguments.
                    var method = MethodResolver.cached(77039811)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            android.os.Process.myTid() shr 22,
                            View.resolveSize(0, 0) + 50,
                            View.getDefaultSize(0, 0).toChar(),
                            -1236715510, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            chars = result
        }
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            // Moves the first rotation characters to the end. With length 5 and rotation 2, split
            // is 3 and abcde becomes cdeab.
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }
        if (reverse) {
            val reversed = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // With length 4, index 0 takes chars[3] and index 3 takes chars[0].
                reversed[holder.index] = chars[length - holder.index - 1]
                holder.index++
            }
            chars = reversed
        }
        if (shift > 0) {
            holder.index = 0
            while (holder.index < length) {
                // Subtracts the shift from each code unit; for example, shift 3 turns d into a.
                // Rotation, reversal and shift each run on the result of the step before.
                chars[holder.index] = chars[holder.index] - key[2]
                holder.index++
            }
        }
        // The result is passed back through out[0] rather than as a return value.
        out[0] = String(chars)
    }
}
