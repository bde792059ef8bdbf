/*
 * Handles a failed token decode during Google Pay push provisioning. invoke publishes an
 * unknown-error result through the view model's dispatcher, tells any registered provisioning
 * listener that the spinner screen failed, logs the exception message and then turns the loading
 * flag off, in that order. Counters in the companion object are shared by every instance and call.
 * decodeText turns arrays of ints into text by running two-word blocks through sixteen keyed
 * rounds; it resolves its key transform and round step through MethodResolver and reflection.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.decode.BlockState
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningCallbacks
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningListenerHolder
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningResult
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope

/**
 * Reports a token decoding failure raised while making the encrypt payload call and provisioning:
 * publishes an unknown-error result, notifies the spinner screen listener, logs the exception
 * and dismisses the progress.
 */
internal class DecodeFailureHandler(private val viewModel: GooglePayViewModel, private val ex: IllegalArgumentException) {
    /**
     * The error result is published before the listener is told, so the dispatcher's observers see
     * the failure first. The loading flag is cleared only at the end, after logging.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        GooglePayViewModel.eventDispatcherOf(viewModel).onProvisioningResult(
            PushProvisioningResult(
                false,
                VPErrorType.UnknownErrorOccured.description,
                VPSupportedWalletCode.GooglePayPushProvision,
                null,
                null,
                VPErrorType.UnknownErrorOccured
            )
        )

        // A null reference means no listener is registered, and then the spinner callback is
        // skipped. The cast keeps that null rather than failing on it.
        val listener = ProvisioningListenerHolder.getListenerRef().get() as ProvisioningCallbacks?
        if (listener != null) {
            // opCounter and slotIndex live in the companion object, so their values carry over
            // between handler instances and calls. The modulo keeps them in the range 0 to 127.
            val step = opCounter + 21
            slotIndex = step % 128
            if (step % 2 == 0) {
                listener.onSpinnerScreenFailure(
                    VPErrorType.UnknownErrorOccured,
                    null,
                    GooglePayViewModel.eventTypeOf(viewModel)
                )
                throw NullPointerException()
            }
            listener.onSpinnerScreenFailure(
                VPErrorType.UnknownErrorOccured,
                null,
                GooglePayViewModel.eventTypeOf(viewModel)
            )
        }

        // If the exception has no message, Kotlin's string concatenation writes the text "null"
        // into the log line.
        GooglePayViewModel.errorLoggerOf(viewModel).markFailureReceived("Exception during token decoding: " + ex.message)

        // Setting the flag to false dismisses the progress shown while provisioning ran.
        viewModel.loadingState.value = false

        val step = slotIndex + 65
        opCounter = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * These fields are shared by every instance and every call. decodeText reads them and updates
     * them without any locking.
     */
    private companion object {
        private var opCounter = 0
        private var slotIndex = 1
        private var stepIndex = 0
        private var stepSeed = 1
        /**
         * decodeText reads keyTable's 18 entries and turns them into per-call round keys. The
         * converted values go only into local arrays, so keyTable itself keeps its contents.
         */
        private var keyTable: IntArray? = intArrayOf(
            -1702956331, 786197950, -68131725, -1752527705, -104777064, 1269097692, -601821110,
            -798473276, -1378818237, -390006213, 66349421, 1894946952, -333585369, -1219364294, 1405993145, -796161837,
            1597244260, 298305638
        )
    }

    /**
     * Decodes the fixed word array and interns the result, so equal decoded strings share one
     * instance.
     */
    private fun runEncoded(): String {
        val words = intArrayOf(-1373999658, -1957492031, 1547889964, 1819359139, -744295264, -102180970, 176449784, 1327720132, -1248245983, 616423752, -90595432, 1536985905, 784162437, -298558881, -235500979, 1133715298, 1259522523, -238891649, -519547994, -268250108, -1011452461, -1592943327, -330363229, 1555372492)
        val decoded = decodeText(words, 46 - MotionEvent.axisFromString(""))
        return decoded.intern()
    }

    // Decrypts a block-encoded string; the round keys and round steps are resolved through reflection.
    private fun decodeText(words: IntArray, outLength: Int): String {
        val state = BlockState()
        val block = CharArray(4)
        val output = CharArray(words.size * 2)
        var source = keyTable
        if (source != null) {
            val length = source.size
            val converted = IntArray(length)
            // With stepIndex at 0, stepSeed becomes 63 here and stepIndex becomes (63 + 47) % 128
            // = 110 after the loop.
            stepSeed = (stepIndex + 63) % 128
            for (i in 0 until length) {
                converted[i] = try {
                    // The resolved Method is cached under this id, so load runs only on the first
                    // miss. Each table entry is passed as the single int argument of a static
                    // call.
                    var method = MethodResolver.cached(783556867)
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodResolver.load(
                            if (packed < 0L) -1 else if (packed == 0L) 0 else 1,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 51,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            -1670737462,
                            false,
                            "a",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, source[i]) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in an
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception.
                    throw e.cause ?: e
                }
            }
            stepIndex = (stepSeed + 47) % 128
            source = converted
        }
        val length = source!!.size
        val keys = IntArray(length)
        var table = keyTable
        if (table != null) {
            val tableLength = table.size
            val converted = IntArray(tableLength)
            var i = 0
            while (i < tableLength) {
                val step = stepIndex + 95
                stepSeed = step % 128
                // The parity of stepIndex + 95 picks between two ways of building the load
                // arguments. Both ways resolve the same cached id.
                if (step % 2 == 0) {
                    converted[i] = try {
                        var method = MethodResolver.cached(783556867)
                        if (method == null) {
                            method = MethodResolver.load(
                                ViewConfiguration.getLongPressTimeout() shr 16,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 50,
                                KeyEvent.normalizeMetaState(0).toChar(),
                                -1670737462,
                                false,
                                "a",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, table[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    continue
                }
                converted[i] = try {
                    var method = MethodResolver.cached(783556867)
                    if (method == null) {
                        val argb = Color.argb(0, 0, 0, 0)
                        val offset = View.combineMeasuredStates(0, 0) + 50
                        val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MethodResolver.load(
                            argb,
                            offset,
                            ((if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1) + 1).toChar(),
                            -1670737462,
                            false,
                            "a",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, table[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                i++
            }
            table = converted
        }
        // Only the first length entries are copied, which here gives 18 keys: keys[0] to keys[15]
        // are used by the rounds, and keys[16] and keys[17] are applied once after them.
        System.arraycopy(table, 0, keys, 0, length)
        state.blockIndex = 0
        while (state.blockIndex < words.size) {
            // Each block takes two ints and splits them into high and low 16-bit chars, then joins
            // them again. For example, 0x00010002 becomes chars 1 and 2, and (1 shl 16) + 2 gives
            // back 0x00010002.
            block[0] = (words[state.blockIndex] shr 16).toChar()
            block[1] = words[state.blockIndex].toChar()
            block[2] = (words[state.blockIndex + 1] shr 16).toChar()
            block[3] = words[state.blockIndex + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // reverseKeys is called once before the rounds and once after them, so the keys get
            // the same treatment twice for every block.
            BlockState.reverseKeys(keys)
            // Each round XORs left with that round's key and mixes the result. The reflective step
            // combines it with the state, then the halves shift: right moves to left and the
            // step's result becomes the new right.
            for (round in 0 until 16) {
                state.left = state.left xor keys[round]
                val mixed = BlockState.mix(state.left)
                val result = try {
                    var method = MethodResolver.cached(-21782454)
                    if (method == null) {
                        method = MethodResolver.load(
                            -1 - TextUtils.indexOf("", '0'),
                            50 - Gravity.getAbsoluteGravity(0, 0),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            1282216067,
                            false,
                            "j",
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = result
            }
            // Swapping the halves after the last round undoes the final exchange made inside the
            // loop, before the two closing keys are applied.
            val swap = state.left
            state.left = state.right
            state.right = swap
            state.right = state.right xor keys[16]
            state.left = state.left xor keys[17]
            // ushr shifts in zero bits, so negative ints still give a clean high char. toChar
            // keeps the low 16 bits.
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            BlockState.reverseKeys(keys)
            // Each block writes four chars starting at blockIndex * 2. For example, the 24 input
            // words form 12 blocks and fill all 48 slots of output.
            output[state.blockIndex * 2] = block[0]
            output[state.blockIndex * 2 + 1] = block[1]
            output[state.blockIndex * 2 + 2] = block[2]
            output[state.blockIndex * 2 + 3] = block[3]
            // The loop body only reads state.blockIndex, so how far the loop moves on each pass
            // comes from the state passed to this call.
            try {
                var method = MethodResolver.cached(-587680310)
                if (method == null) {
                    val elapsed = SystemClock.elapsedRealtime()
                    method = MethodResolver.load(
                        (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) - 1,
                        Drawable.resolveOpacity(0, 0) + 50,
                        (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                        1847985411,
                        false,
                        "i",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first outLength chars are returned. If outLength is larger than output.size,
        // the String constructor throws an IndexOutOfBoundsException.
        return String(output, 0, outLength)
    }
}
