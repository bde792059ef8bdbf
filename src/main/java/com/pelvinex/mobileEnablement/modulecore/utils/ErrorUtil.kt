/*
 * Turns web error responses into VPPError values and also builds errors of a given type directly.
 * getVppError first matches the response's type by name. If that fails, it uppercases the code,
 * replaces the first WEB_CODE_PREFIX match and looks it up, and as a last resort it falls back to
 * GeneralError. Both the regex and its replacement text come from normalizeToLower, which reads
 * keySeed, so the seed must be set before the regex is built.
 */
package com.pelvinex.mobileenablement.modulecore.utils

import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.pelvinex.mobileenablement.modulecore.models.ErrorResponse
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPError
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPErrorType
import java.lang.reflect.Method
import java.util.Locale
import kotlin.text.Regex
import app.crypto.DecodeBuffer
import app.crypto.MethodLookup

object ErrorUtil {
    private var keySeed = 0

    private val WEB_CODE_PREFIX: Regex

    init {
        // initKeySeed must come first, because normalizeToLower reads keySeed for every char.
        initKeySeed()
        val result = arrayOfNulls<Any>(1)
        normalizeToLower(
            "",
            9 - (ViewConfiguration.getFadingEdgeLength() shr 16), 7 - TextUtils.indexOf("", "", 0),
            134 - (android.os.Process.myTid() shr 22), false, result
        )
        WEB_CODE_PREFIX = Regex((result[0] as String).intern())
    }

    /**
     * Always uses the type's own code, and uses the type's description unless another is passed.
     */
    fun buildVppError(
        type: VPPErrorType,
        correlationId: String,
        description: String = type.description
    ): VPPError {
        return VPPError(type, type.code, description, correlationId)
    }

    /**
     * Only the GeneralError fallback drops jsError.description, replacing it with GeneralError's
     * default text. Both earlier matches keep the response's description and correlation id.
     */
    fun getVppError(jsError: ErrorResponse): VPPError {
        val errorType = VPPErrorType.Companion.fromName(jsError.type)
            ?: VPPErrorType.Companion.fromCode(toVppErrorCode(jsError.code.uppercase(Locale.ROOT)))
            ?: return buildVppError(
                type = VPPErrorType.GeneralError,
                correlationId = jsError.correlationId
            )
        return VPPError(errorType, errorType.code, jsError.description, jsError.correlationId)
    }

    private fun initKeySeed() {
        keySeed = 771744220
    }

    /**
     * Only the first match is replaced. The caller uppercases with Locale.ROOT, so the device
     * locale cannot change the code being matched.
     */
    private fun toVppErrorCode(thisValue: String): String {
        val regex = WEB_CODE_PREFIX
        val result = arrayOfNulls<Any>(1)
        normalizeToLower(
            "",
            3 + View.MeasureSpec.getSize(0),
            2 + (ViewConfiguration.getScrollDefaultDelay() shr 16), 138 - TextUtils.lastIndexOf("", '0', 0), true,
            result
        )
        return regex.replaceFirst(thisValue, (result[0] as String).intern())
    }

    /** Decodes an obfuscated string constant and stores it in result[0]. */
    private fun normalizeToLower(
        str: String?,
        length: Int,
        rotation: Int,
        offset: Int,
        reverse: Boolean,
        result: Array<Any?>
    ) {
        // Each of the first length chars of str is shifted by offset and passed with keySeed to a
        // reflected method, and its char result replaces the shifted value. A positive length
        // needs a non-null str with at least that many chars.
        val source = str?.toCharArray()
        val buffer = DecodeBuffer()
        var chars = CharArray(length)
        buffer.index = 0
        // Nothing in this body increments buffer.index itself, so the loop relies on the reflected
        // advance call to move it forward.
        while (buffer.index < length) {
            buffer.current = source!![buffer.index]
            chars[buffer.index] = (offset + buffer.current.code).toChar()
            val position = buffer.index
            val current = chars[position]
            val seed = keySeed
            val decoded: Char
            try {
                var charMethod: Any? = MethodLookup.getCached(-1052598401)
                if (charMethod == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    charMethod = MethodLookup.resolve(
                        14 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        Gravity.getAbsoluteGravity(0, 0),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(), 558246529, false, "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                decoded = (charMethod as Method).invoke(null, current.code, seed) as Char
            } catch (error: Throwable) {
                // Rethrowing the cause hides the InvocationTargetException wrapper from
                // Method.invoke.
                throw error.cause ?: error
            }
            chars[position] = decoded
            try {
                var advance: Any? = MethodLookup.getCached(-954859072)
                if (advance == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val maxVolume = AudioTrack.getMaxVolume()
                    advance = MethodLookup.resolve(
                        14 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        elapsedCpuTime.compareTo(0L) - 1,
                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                        655537214, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, buffer, buffer)
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
        }
        // Rotates left by rotation, which must not exceed length. For example, with length 5 and
        // rotation 2, "abcde" becomes "cdeab".
        if (rotation > 0) {
            buffer.shift = rotation
            val rotated = CharArray(length)
            System.arraycopy(chars, 0, rotated, 0, length)
            System.arraycopy(rotated, 0, chars, length - buffer.shift, buffer.shift)
            System.arraycopy(rotated, buffer.shift, chars, 0, length - buffer.shift)
        }
        // Reverses the chars, so "cdeab" becomes "baedc". As in the first loop, the advance call
        // drives buffer.index.
        if (reverse) {
            val reversed = CharArray(length)
            buffer.index = 0
            while (buffer.index < length) {
                reversed[buffer.index] = chars[length - buffer.index - 1]
                try {
                    var advance: Any? = MethodLookup.getCached(-954859072)
                    if (advance == null) {
                        val gravityBase = Gravity.getAbsoluteGravity(0, 0) + 14
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        advance = MethodLookup.resolve(
                            gravityBase,
                            if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1,
                            (1 - threadTime.compareTo(-1L)).toChar(), 655537214, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, buffer, buffer)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }
            chars = reversed
        }
        // The result is handed back through result[0] rather than as a return value.
        result[0] = String(chars)
    }
}
