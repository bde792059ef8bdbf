/*
 * Implements TokenRequestHandler by turning SDK request objects into TLCM requests and pairing
 * each request with a listener adapter that reports back to the caller's callback. Both calls
 * share one VisaTLCMInterface, created on first use and reused afterwards. The companion object
 * holds a string decoder that maps every character of a shared table through a reflectively
 * resolved method and takes a slice of the result. It can then apply per-character mask
 * transforms, a rotation, a reversal and a fixed shift, and it stores the text in an output array
 * that describe reads.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.ah

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.af.TokenRequest
import com.pelvinex.mobileEnablement.pushProvisioning.af.TokenStatusPayload
import com.pelvinex.mobileEnablement.pushProvisioning.callback3.TokenDetailsEventListener
import com.pelvinex.mobileEnablement.pushProvisioning.callback3.TokenRequestHandler
import com.pelvinex.mobileEnablement.pushProvisioning.callback3.UpdateStatusCallback
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder3
import com.pelvinex.mobileEnablement.tlcmFeature.VisaTLCMInterface
import com.pelvinex.mobileEnablement.tlcmFeature.VisaTLCMInterfaceFactory
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLListTokenDetailsRequest
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLTokenMetaData
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLUpdateTokenStatusRequest

import java.lang.reflect.Method

class TokenServiceImpl : TokenRequestHandler {

    /**
     * The factory runs only on first access; Kotlin's default lazy mode synchronizes that first
     * creation, so concurrent first callers get the same instance.
     */
    private val tlcmInterface: VisaTLCMInterface by lazy { VisaTLCMInterfaceFactory.createTLCMInterface() }

    /**
     * This is only an alias for tlcmInterface, and reading it triggers the lazy creation.
     */
    private val mTlcmInterface: VisaTLCMInterface
        get() = tlcmInterface

    override fun listTokenDetails(
        tokenRequest: TokenRequest,
        eventListener: TokenDetailsEventListener
    ) {

        // Token identifiers are optional; when they are absent, both metadata fields are passed as
        // null instead of failing here. The outcome reaches eventListener only through
        // TokenDetailsListener.
        mTlcmInterface.listTokenDetails(
            VTLListTokenDetailsRequest(
                tokenRequest.encPayload,
                VTLTokenMetaData(
                    tokenRequest.tokenIdentifiers?.clientWalletAccountId,
                    tokenRequest.tokenIdentifiers?.tokenLast4
                )
            ), TokenDetailsListener(eventListener)
        )
    }

    override fun updateTokenStatus(
        tokenStatusPayload: TokenStatusPayload,
        callback: UpdateStatusCallback
    ) {

        // Each payload field is copied one to one into the TLCM request, and the outcome reaches
        // callback through StatusUpdateListener.
        mTlcmInterface.updateTokenStatus(
            VTLUpdateTokenStatusRequest(
                tokenStatusPayload.tokenRequestorId,
                tokenStatusPayload.tokenReferenceId,
                tokenStatusPayload.statusCode,
                tokenStatusPayload.reasonCode,
                tokenStatusPayload.encPayload
            ),
            StatusUpdateListener(callback)
        )

    }

    override fun describe(): String {
        val params = intArrayOf()
        val result = arrayOfNulls<Any>(1)
        // The decoder writes its text into slot 0 of result instead of returning it; interning
        // makes equal results share one String instance.
        decryptString(false, params, "", result)
        return (result[0] as String).intern()
    }

    companion object {
        private var encodedChars: CharArray = charArrayOf()

        // Decodes a string from the shared character table; the result is stored in out[0].
        private fun decryptString(reverse: Boolean, params: IntArray, mask: String?, out: Array<Any?>) {
            // ISO-8859-1 maps each char to exactly one byte, so mask bytes line up with character
            // positions; only a byte equal to 1 selects the first transform below.
            val maskBytes: ByteArray? = mask?.toByteArray(Charsets.ISO_8859_1)
            // The loop index lives in an object so it can be passed to the reflective call further
            // down.
            val holder = IndexHolder3()
            // params holds offset, length, shift and rotation in that order; offset plus length
            // must fall within the table, or the copy below throws.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            val table = encodedChars
            val decodedTable = CharArray(table.size)
            // The whole table is decoded on every call, even though only a slice of it is used
            // afterwards.
            for (i in table.indices) {
                val encoded = table[i]
                decodedTable[i] = try {
                    // A cached Method is reused when present; otherwise one is resolved from the
                    // arguments built here. Either way it is invoked as a static method that takes
                    // the char code.
                    var method = MethodResolver.getCachedMethod(783646240)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val sign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
                        val size = 50 - Color.argb(0, 0, 0, 0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = MethodResolver.resolveMethod(
                            sign, size,
                            (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                            -1670656279, false, "", arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception, so its cause is rethrown to surface
                    // the original failure; a Throwable with no cause is rethrown as is.
                    throw e.cause ?: e
                }
            }

            // For example, offset 2 and length 3 take decodedTable[2], [3] and [4].
            var result = CharArray(length)
            System.arraycopy(decodedTable, offset, result, 0, length)

            if (maskBytes != null) {
                val masked = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                // Each output char depends on the current char and the previous output char, so
                // positions must be processed in order from 0.
                while (holder.index < length) {
                    if (maskBytes[holder.index].toInt() == 1) {
                        val position = holder.index
                        val current = result[holder.index]
                        masked[position] = try {
                            var method = MethodResolver.getCachedMethod(-951008186)
                            if (method == null) {
                                val tapTimeout = ViewConfiguration.getTapTimeout() shr 16
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = MethodResolver.resolveMethod(
                                    tapTimeout,
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 49,
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), 1972270223, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = holder.index
                        val current = result[holder.index]
                        masked[position] = try {
                            // Mask bytes other than 1 select this second transform, which is
                            // resolved and invoked the same way with the current and previous
                            // codes.
                            var method = MethodResolver.getCachedMethod(1568951748)
                            if (method == null) {
                                val pidPart = android.os.Process.myPid() shr 22
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                method = MethodResolver.resolveMethod(
                                    pidPart,
                                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 51,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), -279249651,
                                    false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // This output feeds the next position's transform; for position 0, previous is
                    // the zero char.
                    previous = masked[holder.index]
                    try {
                        // The loop has no increment of its own, so it relies on this call, which
                        // receives the holder twice, to move holder.index forward.
                        var method = MethodResolver.getCachedMethod(77039811)
                        if (method == null) {
                            method = MethodResolver.resolveMethod(
                                Color.red(0), View.MeasureSpec.getMode(0) + 50,
                                KeyEvent.getDeadChar(0, 0).toChar(), -1236715510, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = masked
            }

            // This is a left rotation: with length 5 and rotation 2, abcde becomes cdeab. A
            // rotation larger than length makes split negative, and the copy then throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }

            // For example, cdeab becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = result[length - holder.index - 1]
                    holder.index = holder.index + 1
                }
                result = reversed
            }

            // Subtracts params[2] from every char code, so 'd' (100) with shift 3 becomes 'a'
            // (97). The steps run as mask, rotate, reverse, then shift, and reordering them
            // changes the output.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    result[holder.index] = (result[holder.index].code - params[2]).toChar()
                    holder.index++
                }
            }

            // Only out[0] is written; any other slots are left untouched.
            out[0] = String(result)
        }
    }

}
