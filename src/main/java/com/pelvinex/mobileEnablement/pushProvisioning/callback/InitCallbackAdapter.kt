/*
 * Turns every initialization outcome into an empty-app-id failure for the wrapped listener, and
 * logs what was replaced. Both callbacks route through one helper, so the listener inherited from
 * ProvisioningListenerBase only ever receives initializationFailure from this class. The companion
 * builds the log prefix once, when the class loads, with a decoder that rebuilds text from a
 * character table using reflectively loaded methods.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.callback

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPInitResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningListener
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder3
import com.pelvinex.mobileEnablement.pushProvisioning.internal.WalletCodeStrings
import java.lang.reflect.Method

/**
 * Adapts the initialize callback to always report an error
 */
internal class InitCallbackAdapter(listener: VisaPushProvisioningListener) : ProvisioningListenerBase(listener) {
    override fun initializationSuccess(service: VisaPushProvisioningInterface, initResponse: VPInitResponse) {
        // return error with empty app id always
        WalletCodeStrings.log("${logPrefix}initialization: replaced success Google Pay/Samsung Pay  with error Google Pay/Samsung Pay ${VPErrorType.EmptyAppId.code} ${VPErrorType.EmptyAppId.description}")
        // The real initResponse is dropped here, and only the service instance is passed on.
        reportEmptyAppId(service)
    }

    override fun initializationFailure(service: VisaPushProvisioningInterface, error: VPError) {
        // log the real error and report an empty app id error
        WalletCodeStrings.log("${logPrefix}initialization: replaced error Google Pay/Samsung Pay ${error.code} ${error.description} with error Google Pay/Samsung Pay ${VPErrorType.EmptyAppId.code} ${VPErrorType.EmptyAppId.description}")
        // The original error survives only in the log line, because the listener gets the
        // substitute error instead.
        reportEmptyAppId(service)
    }

    private fun reportEmptyAppId(service: VisaPushProvisioningInterface) {
        // Error type, code and description all come from VPErrorType.EmptyAppId, and the last
        // argument is an empty string.
        listener.initializationFailure(service, VPError(VPErrorType.EmptyAppId, VPErrorType.EmptyAppId.code, VPErrorType.EmptyAppId.description, ""))
    }

    companion object {
        private val cipherChars: CharArray = charArrayOf()
        /**
         * Evaluated once during companion initialization and then put in front of both log
         * messages.
         */
        private val logPrefix: String = decode(false, intArrayOf(), "")

        // Rebuilds an encoded string from the shared character table
        private fun decode(reverse: Boolean, params: IntArray, mask: String?): String {
            // ISO-8859-1 maps each character to exactly one byte, so mask index i lines up with
            // output character i. A null mask skips the per-character pass entirely.
            val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
            val cursor = IndexHolder3()
            // params holds four values in order: offset into the table, output length, a shift
            // subtracted at the end, and a rotation count.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var result: CharArray
            try {
                val table = CharArray(cipherChars.size)
                for (k in cipherChars.indices) {
                    // Uses the cached Method when one is present, and otherwise loads it, then
                    // maps each table character through it.
                    val method = (ReflectionCache.cachedMethod(783646240)
                        ?: ReflectionCache.loadMethod(Color.red(0), Drawable.resolveOpacity(0, 0) + 50,
                            View.resolveSize(0, 0).toChar(), -1670656279, false, "",
                            arrayOf<Class<*>>(Integer.TYPE))) as Method
                    table[k] = method.invoke(null, cipherChars[k].code) as Char
                }
                result = CharArray(length)
                // Takes length characters starting at offset and throws if offset plus length
                // exceeds the table size.
                System.arraycopy(table, offset, result, 0, length)
                if (maskBytes != null) {
                    val decoded = CharArray(length)
                    cursor.index = 0
                    var previous = '\u0000'
                    while (cursor.index < length) {
                        // A mask byte of 1 picks one two-argument method, and any other byte picks
                        // the other.
                        val method = if (maskBytes[cursor.index] == 1.toByte()) {
                            (ReflectionCache.cachedMethod(-951008186)
                                ?: ReflectionCache.loadMethod(Process.myPid() shr 22,
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 50, Color.alpha(0).toChar(),
                                    1972270223, false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))) as Method
                        } else {
                            (ReflectionCache.cachedMethod(1568951748)
                                ?: ReflectionCache.loadMethod(Color.rgb(0, 0, 0) + 16777216,
                                    50 - TextUtils.getCapsMode("", 0, 0),
                                    (ImageFormat.getBitsPerPixel(0) + 1).toChar(), -279249651, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))) as Method
                        }
                        val position = cursor.index
                        // Each output character depends on its input and on the character decoded
                        // just before it, so positions must be processed in ascending order.
                        decoded[position] = method.invoke(null, result[position].code, previous.code) as Char
                        previous = decoded[cursor.index]
                        val advance = (ReflectionCache.cachedMethod(77039811)
                            ?: ReflectionCache.loadMethod(ViewConfiguration.getKeyRepeatTimeout() shr 16,
                                50 - TextUtils.getOffsetAfter("", 0),
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(), -1236715510, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))) as Method
                        // The loop has no index++ of its own, so it ends only if this call moves
                        // cursor.index forward.
                        advance.invoke(null, cursor, cursor)
                    }
                    result = decoded
                }
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                // cause surfaces the underlying exception.
                throw e.cause ?: e
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // Rotates left by rotation. For example, length 5 and rotation 2 give split 3, and
                // "abcde" becomes "cdeab". Rotation must not exceed length.
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reversal runs after rotation, so the two steps are not interchangeable.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    cursor.index++
                }
                result = reversed
            }
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    // Lowers each character code by shift, so a shift of 3 turns 'd' into 'a'.
                    result[cursor.index] = result[cursor.index] - shift
                    cursor.index++
                }
            }
            return String(result)
        }
    }
}
