/*
 * Sends a confirm-provisioning request for a push-provisioning event and passes the outcome to the
 * shared interface implementation. The request carries the token reference when one is given,
 * otherwise the error text; with neither, nothing is sent. Success and empty success both call
 * handleSuccess, and a failure calls reportFailure with a message, the status code and a second
 * string. When no error text exists, those two strings are built by the companion's decode, which
 * maps a character table through reflectively resolved methods, transforms character pairs over a
 * square grid and XORs every result character. The companion's fields are shared by every task
 * instance and every decode call.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.cipher.CipherState
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import com.pelvinex.mobileFoundation.dataProvider.statusCode
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the provisioning event for a token (or the provisioning error when no token is known)
 * and hands the outcome back to [impl].
 */
internal class ConfirmProvisioningTask(
    private val tokenRefId: String?,
    private val impl: VisaVCEHPushProvisioningInterfaceImpl,
    private val eventType: PushProvisioningModels.EventType2,
    private val encPayload: String?,
    private val error: String?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The task is a suspend function value, so a caller runs it by invoking it with a coroutine
     * scope. The first non-null value among tokenRefId and error decides which request is built.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result: NetworkResult<*>
        // tokenRefId takes precedence. When both values are set, the error text is left out of the
        // request but is still used as the failure message below.
        if (tokenRefId != null) {
            result = impl.provisioningService.confirmProvisioning(
                PushProvisioningModels.ConfirmProvisioningRequest(
                    tokenRefId = tokenRefId,
                    eventType = eventType.name,
                    walletId = impl.walletService.getWalletId(),
                    encPayload = encPayload,
                )
            )
        } else if (error != null) {
            // Without a token reference, the request carries the error wrapped in ErrorInfo. The
            // event type, wallet id and encrypted payload are sent the same way in both branches.
            result = impl.provisioningService.confirmProvisioning(
                PushProvisioningModels.ConfirmProvisioningRequest(
                    eventType = eventType.name,
                    error = PushProvisioningModels.ErrorInfo(error),
                    walletId = impl.walletService.getWalletId(),
                    encPayload = encPayload,
                )
            )
        } else {
            // With neither a token reference nor an error, the task returns without a network call
            // and without calling back into impl.
            return
        }

        // All three result types are handled, so every request that was sent ends in exactly one
        // callback on impl.
        when (result) {
            is NetworkResult.Success -> {
                result.statusCode
                result.headers
                // The cast throws a ClassCastException when the body is not a
                // ConfirmProvisioningResponse, and handleSuccess is then not reached.
                result.result as PushProvisioningModels.ConfirmProvisioningResponse
                impl.handleSuccess()
            }
            is NetworkResult.SuccessEmpty -> impl.handleSuccess()
            is NetworkResult.Failure -> impl.reportFailure(
                error ?: run {
                    // This is the fallback for the first reportFailure argument when error is
                    // null. decode writes its string into the one-element array, and the value is
                    // interned before use.
                    val out = arrayOfNulls<Any>(1)
                    decode((41 - View.MeasureSpec.getSize(0)).toByte(), "", 8 - TextUtils.lastIndexOf("", '0'), out)
                    (out[0] as String).intern()
                },
                result.error.statusCode.toString(),
                error ?: run {
                    // The third argument follows the same fallback pattern, but its shift and
                    // length come from different platform calls.
                    val out = arrayOfNulls<Any>(1)
                    decode(
                        ((android.os.Process.getThreadPriority(0) + 20 shr 6) + 41).toByte(),
                        "",
                        10 - ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                        out
                    )
                    (out[0] as String).intern()
                }
            )
        }
    }

    /**
     * These fields live in the companion, so their values carry over from one decode call to the
     * next.
     */
    companion object {
        /**
         * mixState and mixParity are reassigned as sums taken modulo 128. Their parity chooses the
         * branch for odd lengths and for pairs of equal characters.
         */
        private var mixState: Int = 0
        private var mixParity: Int = 1
        /**
         * alphabet is the source grid. Its size fixes the size of the mapped table, and each of
         * its characters is mapped before any lookup.
         */
        private var alphabet: CharArray = charArrayOf()
        /**
         * tableSeed is passed through the same reflected method as the alphabet, and the resulting
         * character code is used as the grid side length.
         */
        private var tableSeed: Char = '\ua8b4'

        // Decodes an encoded string pair by pair over a character grid; the result is stored in out[0].
        private fun decode(shift: Byte, encoded: String, length: Int, out: Array<Any?>) {
            // state holds the index of the current pair, the pair's two characters and their rows
            // and columns while the loop below runs.
            val chars = encoded.toCharArray()
            val state = CipherState()
            var table = alphabet
            val mappedTable = CharArray(table.size)
            // Each alphabet character code goes to the method cached under id 784122896, or
            // resolved on a cache miss, and the result is cast back to Char.
            for (index in table.indices) {
                val next = mixState + 73
                mixParity = next % 128
                mappedTable[index] = try {
                    val method = ReflectionCache.findCachedMethod(784122896) ?: ReflectionCache.resolveMethod(
                        1 - SystemClock.elapsedRealtime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 },
                        50 - View.MeasureSpec.getSize(0),
                        TextUtils.getTrimmedLength("").toChar(),
                        -1671269159,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, table[index].code) as Char
                } catch (t: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause makes the underlying
                    // exception reach the caller.
                    throw t.cause ?: t
                }
            }
            table = mappedTable

            // gridSize.code is the side of a square grid. Table positions are computed as row ×
            // gridSize + column.
            val gridSize = try {
                val method = ReflectionCache.findCachedMethod(784122896) ?: ReflectionCache.resolveMethod(
                    ViewConfiguration.getTapTimeout() shr 16,
                    49 - ImageFormat.getBitsPerPixel(0),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                    -1671269159,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.java)
                )
                (method as Method).invoke(null, tableSeed.code) as Char
            } catch (t: Throwable) {
                throw t.cause ?: t
            }

            // An odd length leaves one trailing character outside the pairs, and that character is
            // decoded alone by subtracting shift.
            val decoded = CharArray(length)
            val pairedLength: Int
            if (length % 2 != 0) {
                val next = mixState + 103
                mixParity = next % 128
                if (next % 2 == 0) {
                    pairedLength = length + 49
                    decoded[pairedLength] = (chars[pairedLength].code - shift).toChar()
                } else {
                    // For example, with length 9 the value of pairedLength is 8. decoded[8]
                    // becomes chars[8] minus shift, and pairs start at indexes 0, 2, 4 and 6.
                    pairedLength = length - 1
                    decoded[pairedLength] = (chars[pairedLength].code - shift).toChar()
                }
            } else {
                pairedLength = length
            }

            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = chars[state.index]
                    state.second = chars[state.index + 1]
                    // A pair of identical characters skips the grid and is shifted directly by
                    // shift.
                    if (state.first == state.second) {
                        val next = mixParity + 39
                        mixState = next % 128
                        if (next % 2 != 0) {
                            decoded[state.index] = (state.first.code - shift).toChar()
                            decoded[state.index shr 1] = (state.second.code + shift).toChar()
                        } else {
                            decoded[state.index] = (state.first.code - shift).toChar()
                            decoded[state.index + 1] = (state.second.code - shift).toChar()
                        }
                    } else {
                        // The reflected method receives state and the grid size. Its return value,
                        // compared with secondColumn, selects one of three placements.
                        val located = try {
                            val method = ReflectionCache.findCachedMethod(2014771489) ?: ReflectionCache.resolveMethod(
                                ViewConfiguration.getLongPressTimeout() shr 16,
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 50,
                                (1 - SystemClock.currentThreadTimeMillis().let { if (it < -1L) -1 else if (it == -1L) 0 else 1 }).toChar(),
                                -892843544,
                                false,
                                "",
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                )
                            )
                            (method as Method).invoke(
                                null, state, state, gridSize.code, state, state, gridSize.code, state, state,
                                gridSize.code, state, state, gridSize.code, state
                            ) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        if (located == state.secondColumn) {
                            val x = try {
                                val method = ReflectionCache.findCachedMethod(899022571) ?: ReflectionCache.resolveMethod(
                                    Color.blue(0),
                                    50 - Gravity.getAbsoluteGravity(0, 0),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                    -2025107934,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                        Int::class.java, Any::class.java
                                    )
                                )
                                (method as Method).invoke(
                                    null, state, state, gridSize.code, gridSize.code, state, state, gridSize.code,
                                    gridSize.code, state, gridSize.code, state
                                ) as Int
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                            // Example: with gridSize 8, row 2 and column 3 give index 2 × 8 + 3 =
                            // 19.
                            val y = state.secondRow * gridSize.code + state.secondColumn
                            decoded[state.index] = table[x]
                            decoded[state.index + 1] = table[y]
                        } else if (state.firstRow == state.secondRow) {
                            val next = mixParity + 87
                            mixState = next % 128
                            // In the same row, each column moves one place left with wraparound.
                            // Adding gridSize − 1 before the modulo keeps the value non-negative,
                            // so column 0 becomes 7 when gridSize is 8.
                            state.firstColumn = (state.firstColumn + gridSize.code - 1) % gridSize.code
                            state.secondColumn = (state.secondColumn + gridSize.code - 1) % gridSize.code
                            val a = state.firstRow * gridSize.code + state.firstColumn
                            val b = state.secondRow * gridSize.code + state.secondColumn
                            decoded[state.index] = table[a]
                            decoded[state.index + 1] = table[b]
                        } else {
                            // When rows and columns both differ, the two characters exchange
                            // columns and keep their own rows, taking the opposite corners of
                            // their rectangle.
                            val a = state.firstRow * gridSize.code + state.secondColumn
                            val b = state.secondRow * gridSize.code + state.firstColumn
                            decoded[state.index] = table[a]
                            decoded[state.index + 1] = table[b]
                        }
                    }
                    state.index += 2
                }
            }
            // The XOR with 0x359a runs over all length positions, including the odd trailing
            // character. It runs after the grid step, so it applies to the grid output.
            for (position in 0 until length) {
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
            }
            // The string is returned through out[0], and callers cast it to String before
            // interning it.
            out[0] = String(decoded)
        }
    }
}
