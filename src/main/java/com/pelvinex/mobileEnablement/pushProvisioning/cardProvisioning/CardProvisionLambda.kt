/*
 * Finishes a card push-provisioning request. When the request was cancelled, it logs a message and
 * hands a cancelled-by-user error to the controller's pending request. Otherwise it logs a
 * message, builds a token list for the current device plus an optional fallback token, and reports
 * that list to the controller's listener as a success response. The log text comes from
 * buildString, which writes its result into a one-slot array after a chain of character passes.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder3
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import java.nio.charset.Charset

/**
 * Holds the cancel flag, the controller to report to, and the tokens for one provisioning outcome;
 * execute is the only entry point.
 */
internal class CardProvisionLambda(
    private val cancelled: Boolean,
    private val provisioner: ProvisioningController,
    private val token: VPToken,
    private val fallbackToken: VPToken?
) {
    /**
     * Returns null only when cancelled and no request is pending; every other path returns Unit.
     */
    fun execute(): Unit? {
        if (cancelled) {
            // User cancelled the request, therefore don't provision
            val message = arrayOfNulls<Any>(1)
            buildString(true, intArrayOf(), "", message)
            Logger.log((message[0] as String).intern())
            val error = ErrorMapper.buildError(VPErrorType.CancelledByUser)
            // With no pending request, the error is built but delivered nowhere, and the method
            // returns null.
            val request = provisioner.pendingRequest ?: return null
            request.onError(error)
            return Unit
        } else {
            val message = arrayOfNulls<Any>(1)
            buildString(false, intArrayOf(), "", message)
            Logger.log((message[0] as String).intern())

            // Create the list of tokens, starting with this device
            val tokens = mutableListOf<VPToken>()
            // The current-device entry copies the token, provision status and reason from the
            // given token, but takes a fresh VPDeviceDetail and the CurrentDevice type.
            tokens.add(
                VPToken(
                    VPDeviceType.CurrentDevice,
                    VPDeviceDetail(),
                    token.tokenStatus,
                    token.provisionStatus,
                    token.reason
                )
            )

            // The fallback is appended after the current-device entry, so the list holds one or
            // two tokens, current device first.
            fallbackToken?.let { tokens.add(it) }

            // Report the provisioning result to the listener
            provisioner.listener.cardProvisioningSuccess(
                provisioner.visaInterface,
                VPCardProvisioningResponse(tokens)
            )
            return Unit
        }
    }

    private companion object {
        private val payloadChars = charArrayOf()
    }

    /**
     * spec is read as offset, count, shift and rotate, in that order. The result goes into out[0]
     * instead of being returned.
     */
    private fun buildString(reverse: Boolean, spec: IntArray, key: String?, out: Array<Any?>) {
        val bytes = key?.toByteArray(Charset.forName(
            ""))
        val holder = IndexHolder3()
        val offset = spec[0]
        val count = spec[1]
        val shift = spec[2]
        val rotate = spec[3]

        // Run every payload char through the first reflected transform
        var source = payloadChars
        val mapped = CharArray(source.size)
        for (position in source.indices) {
            mapped[position] = try {
                // Each reflected method is taken from ReflectionCache by id first, and resolved
                // only when the lookup gives null.
                val method = (ReflectionCache.lookup(783646240) ?: ReflectionCache.resolve(
                    KeyEvent.keyCodeFromString(""),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 50,
                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                    -1670656279, false, "", arrayOf<Class<*>>(Integer.TYPE)
                )) as Method
                method.invoke(null, source[position].code) as Char
            } catch (e: Throwable) {
                // Rethrows the cause so that callers see the transform's own exception rather than
                // the reflection wrapper.
                throw e.cause ?: e
            }
        }
        source = mapped

        var result = CharArray(count)
        // Keeps count chars starting at offset, so offset plus count must fit within the mapped
        // array.
        System.arraycopy(source, offset, result, 0, count)

        // With a key, each position uses one of two transforms, chosen by whether the key byte
        // there equals 1. Both transforms take the current char and the previously decoded char,
        // so every output depends on the one before it. The key must have at least count bytes.
        if (bytes != null) {
            val decoded = CharArray(count)
            holder.index = 0
            var previous = '\u0000'
            while (holder.index < count) {
                val position = holder.index
                val current = result[position]
                if (bytes[position].toInt() == 1) {
                    decoded[position] = try {
                        val method = (ReflectionCache.lookup(-951008186) ?: ReflectionCache.resolve(
                            TextUtils.lastIndexOf("", '0', 0) + 1,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 51,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            1972270223, false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )) as Method
                        method.invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    decoded[position] = try {
                        val method = (ReflectionCache.lookup(1568951748) ?: ReflectionCache.resolve(
                            TypedValue.complexToFloat(0).compareTo(0.0f),
                            50 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            Color.argb(0, 0, 0, 0).toChar(),
                            -279249651, false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )) as Method
                        method.invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // previous is read before the holder advances, so it refers to the char just
                // decoded.
                previous = decoded[holder.index]
                // Moves the holder on to the next position
                try {
                    val method = (ReflectionCache.lookup(77039811) ?: ReflectionCache.resolve(
                        ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                        ExpandableListView.getPackedPositionGroup(0L) + 50,
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        -1236715510, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    // The loop ends only because this reflected call moves holder.index forward.
                    method.invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = decoded
        }

        // Rotates left by rotate places. For example, with count 5 and rotate 2, split is 3, so
        // "abcde" becomes "cdeab". rotate must not exceed count.
        if (rotate > 0) {
            val copy = CharArray(count)
            System.arraycopy(result, 0, copy, 0, count)
            val split = count - rotate
            System.arraycopy(copy, 0, result, split, rotate)
            System.arraycopy(copy, rotate, result, 0, split)
        }

        // The cancelled branch of execute passes true here, while the success branch passes false.
        if (reverse) {
            val reversed = CharArray(count)
            holder.index = 0
            while (holder.index < count) {
                reversed[holder.index] = result[count - holder.index - 1]
                holder.index++
            }
            result = reversed
        }

        if (shift > 0) {
            holder.index = 0
            while (holder.index < count) {
                // Subtracts spec[2], the same value as shift, from each char code. For example,
                // 'd' (100) with shift 3 becomes 'a' (97).
                result[holder.index] = (result[holder.index].code - spec[2]).toChar()
                holder.index++
            }
        }

        out[0] = String(result)
    }
}
