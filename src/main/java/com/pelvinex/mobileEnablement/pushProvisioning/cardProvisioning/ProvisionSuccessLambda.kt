/*
 * Reports a successful card push-provisioning result to the controller's listener, after logging
 * and sending an analytics state event. ProvisionSuccessLambda is built with a readiness flag and
 * a ProvisioningController. runInScope decodes its log and event texts with the companion's
 * decodeString, reports the state with the card brand, then builds a one-token
 * VPCardProvisioningResponse and hands it to the listener together with the controller's interface
 * object. decodeString keeps its counters and lookup table in companion fields, so every instance
 * shares them.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.decode.CipherState
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the two inputs that decide what runInScope delivers: whether the card is ready to
 * provision, and the controller whose listener and interface object receive the response.
 */
internal class ProvisionSuccessLambda(
    private val readyToProvision: Boolean,
    private val service: ProvisioningController,
) {

    suspend fun runInScope(scope: CoroutineScope) {
        fixStateA = (fixStateB + 21) % 128
        fixStateB = (fixStateA + 75) % 128
        // The key passed to decodeString is 106 minus a compareTo result, and Long.compareTo
        // returns only -1, 0 or 1 here, so the key falls between 105 and 107.
        Logger.log(
            decodeString(
                (106 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toByte(),
                "",
                27 - TextUtils.indexOf("", "", 0),
            ).intern()
        )
        // The event name and the label are decoded by separate calls, and each call rebuilds the
        // lookup grid from scratch.
        val eventName = decodeString(
            (Process.getElapsedCpuTime().compareTo(0L) + 33).toByte(),
            "",
            21 - (ViewConfiguration.getJumpTapTimeout() shr 16),
        ).intern()
        val eventLabel = decodeString(
            (7 - TextUtils.indexOf("", '0', 0, 0)).toByte(),
            "",
            17 - (Process.myTid() shr 22),
        ).intern()
        // When there is no card information or no brand, the third argument falls back to an empty
        // string instead of null.
        EventReporter.instance.reportState(
            eventName,
            eventLabel,
            ProvisioningState.getCardInformation()?.cardBrand?.name ?: "",
        )

        // Both statuses start as AlreadyProvisioned, and only a true readyToProvision changes
        // them, always together, so the token and provision statuses always match.
        var provisionStatus: VPProvisionStatus = VPProvisionStatus.AlreadyProvisioned
        var tokenStatus: VPTokenStatus = VPTokenStatus.AlreadyProvisioned
        if (readyToProvision) {
            fixStateB = (fixStateA + 115) % 128
            provisionStatus = VPProvisionStatus.ReadyToProvision
            tokenStatus = VPTokenStatus.ReadyToProvision
            fixStateB = (fixStateA + 37) % 128
        }
        // The response always carries exactly one Web token, with a null second field and the two
        // statuses chosen above.
        val event = VPCardProvisioningResponse(
            listOf(VPToken(VPDeviceType.Web, null, tokenStatus, provisionStatus)),
        )
        // The listener and the interface object come from the same controller, so the callback
        // reports for the service passed in at construction.
        ProvisioningController.getListener(service).cardProvisioningSuccess(
            ProvisioningController.getVisaInterface(service),
            event,
        )
        fixStateB = (fixStateA + 45) % 128
        fixStateB = (fixStateA + 15) % 128
    }

    companion object {
        /**
         * Both counters are advanced modulo 128, so they stay between 0 and 127.
         */
        private var opCounterEven: Int = 0
        private var opCounterOdd: Int = 1
        private var fixStateA: Int = 0
        private var fixStateB: Int = 1
        /**
         * Source table for the decoding grid. decodeString transforms a local copy on each call
         * and never writes that copy back to this field.
         */
        private var charLookup: CharArray = charArrayOf()
        /**
         * In the shown code this value only feeds the gridWidth derivation. The final mask in
         * decodeString is a separate literal.
         */
        private var xorKey: Char = '\ua8b7'

        // Decodes pairs of characters over a grid built from the lookup table, then applies a fixed XOR mask.
        private fun decodeString(key: Byte, encoded: String, length: Int): String {
            // key is subtracted from a character's code in the single-character paths, length sets
            // the size of the output, and encoded supplies the characters, which are read by
            // index.
            val chars = encoded.toCharArray()
            val cipherState = CipherState()
            var lookup = charLookup
            opCounterEven = (opCounterOdd + 9) % 128
            val decodedLookup = CharArray(lookup.size)
            // Each table entry is mapped through a method fetched from ReflectionCache by an
            // integer id. resolve runs only when lookup returns null, and the mapped values form
            // the grid read below.
            for (n in lookup.indices) {
                decodedLookup[n] = try {
                    var method = ReflectionCache.lookup(784122896)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            ViewConfiguration.getFadingEdgeLength() shr 16,
                            50 - KeyEvent.normalizeMetaState(0),
                            Color.blue(0).toChar(),
                            -1671269159,
                            false,
                            "",
                            arrayOf(Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, lookup[n].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps any failure of the called method, so the cause is
                    // rethrown to surface the underlying exception. A failure with no cause is
                    // rethrown unchanged.
                    throw e.cause ?: e
                }
            }
            lookup = decodedLookup

            // The grid width comes from the same resolved method applied to xorKey, and every row
            // and column index below is computed against it.
            val gridWidth: Int = try {
                var method = ReflectionCache.lookup(784122896)
                if (method == null) {
                    method = ReflectionCache.resolve(
                        TextUtils.getOffsetAfter("", 0),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 50,
                        (-1 - Process.getGidForName("")).toChar(),
                        -1671269159,
                        false,
                        "",
                        arrayOf(Int::class.javaPrimitiveType),
                    )
                }
                (method as Method).invoke(null, xorKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }.code

            val decoded = CharArray(length)
            val pairEnd: Int
            // With an odd length the last character has no partner, so it is decoded alone by
            // subtracting key and the pair loop stops one short. For example, length 7 gives
            // pairEnd 6, pairs at 0, 2 and 4, and a single character at 6.
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (chars[pairEnd].code - key).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                cipherState.index = 0
                // The loop steps two characters at a time, so index is always even and index + 1
                // stays below pairEnd.
                while (cipherState.index < pairEnd) {
                    cipherState.first = chars[cipherState.index]
                    cipherState.second = chars[cipherState.index + 1]
                    // Identical characters skip the grid, and each is shifted back by key.
                    if (cipherState.first == cipherState.second) {
                        decoded[cipherState.index] = (cipherState.first.code - key).toChar()
                        decoded[cipherState.index + 1] = (cipherState.second.code - key).toChar()
                        opCounterOdd = (opCounterEven + 41) % 128
                    } else {
                        // The pair's state object is passed repeatedly, together with the width,
                        // to a second resolved method that returns a column. The branches below
                        // then read row1, row2, col1 and col2 from that same object.
                        val firstColumn: Int = try {
                            val args = arrayOf<Any?>(
                                cipherState, cipherState, gridWidth,
                                cipherState, cipherState, gridWidth,
                                cipherState, cipherState, gridWidth,
                                cipherState, cipherState, gridWidth,
                                cipherState,
                            )
                            var method = ReflectionCache.lookup(2014771489)
                            if (method == null) {
                                method = ReflectionCache.resolve(
                                    Process.myPid() shr 22,
                                    50 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    KeyEvent.getDeadChar(0, 0).toChar(),
                                    -892843544,
                                    false,
                                    "",
                                    arrayOf(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Three cases follow: matching columns, matching rows, and otherwise the
                        // rectangle swap.
                        if (firstColumn == cipherState.col2) {
                            // When the columns match, the first cell's index comes from a third
                            // resolved method, while the second cell's index is computed directly.
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    cipherState, cipherState, gridWidth, gridWidth,
                                    cipherState, cipherState, gridWidth, gridWidth,
                                    cipherState, gridWidth, cipherState,
                                )
                                var method = ReflectionCache.lookup(899022571)
                                if (method == null) {
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    method = ReflectionCache.resolve(
                                        uptimeMillis.compareTo(0L) - 1,
                                        51 - elapsedRealtime.compareTo(0L),
                                        KeyEvent.getDeadChar(0, 0).toChar(),
                                        -2025107934,
                                        false,
                                        "",
                                        arrayOf(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        ),
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Cells are stored row by row. With gridWidth 8, row2 3 and col2 5,
                            // the index is 3 * 8 + 5 = 29.
                            val secondIndex = cipherState.row2 * gridWidth + cipherState.col2
                            decoded[cipherState.index] = lookup[firstIndex]
                            decoded[cipherState.index + 1] = lookup[secondIndex]
                        } else if (cipherState.row1 == cipherState.row2) {
                            // Same row: shift both columns one step back.
                            cipherState.col1 = (cipherState.col1 + gridWidth - 1) % gridWidth
                            // Adding gridWidth before subtracting one keeps the value
                            // non-negative, so column 0 with width 8 wraps to (0 + 8 - 1) % 8 = 7.
                            cipherState.col2 = (cipherState.col2 + gridWidth - 1) % gridWidth
                            val firstIndex = cipherState.row1 * gridWidth + cipherState.col1
                            val secondIndex = cipherState.row2 * gridWidth + cipherState.col2
                            decoded[cipherState.index] = lookup[firstIndex]
                            decoded[cipherState.index + 1] = lookup[secondIndex]
                        } else {
                            // Rectangle: swap the columns of the pair.
                            val firstIndex = cipherState.row1 * gridWidth + cipherState.col2
                            // With width 8, row1 1, col1 2, row2 4 and col2 6 give firstIndex 1 *
                            // 8 + 6 = 14 and secondIndex 4 * 8 + 2 = 34.
                            val secondIndex = cipherState.row2 * gridWidth + cipherState.col1
                            decoded[cipherState.index] = lookup[firstIndex]
                            decoded[cipherState.index + 1] = lookup[secondIndex]
                        }
                    }
                    // Every branch fills both positions of the pair before index moves on to the
                    // next pair.
                    cipherState.index += 2
                }
            }

            // The mask is applied after all pair and single-character steps, to every position,
            // including an odd trailing one.
            for (i in 0 until length) {
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            // A new string is built on each call, and runInScope interns each result it uses.
            return String(decoded)
        }
    }
}
