/*
 * Creates a CardProvisioningViewModel from six explicit constructor values when the requested
 * class matches. Any other class ends in an IllegalArgumentException whose message comes from
 * decode. decode treats the data as character pairs and runs 16 rounds on each pair, updating one
 * half and then the other through a method resolved by MethodResolver. Each round uses a running
 * sum that drops by a fixed step. The result is cut to a given length, and the static counters are
 * shared by all instances.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.factory

import android.app.Application
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel.CardProvisioningViewModel
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.codec.IndexHolder2
import com.pelvinex.mobileEnablement.pushProvisioning.session.CardAdapter
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import java.lang.reflect.Method

/**
 * Implements the plain Factory interface rather than AndroidViewModelFactory, so the Application
 * is only ever passed into the view model explicitly.
 */
class ProvisioningViewModelFactory(
    private val application: Application,
    private val cardInfo: PushProvisioningModels.CardInformation,
    private val paymentSession: CardAdapter,
    private val deviceId: String,
    private val locale: String,
    private val referenceId: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // createFlowNext = (createFlow + 61) % 128, so a createFlow of 0 gives 61.
        val entryStep = createFlow + 61
        createFlowNext = entryStep % 128
        // This matches CardProvisioningViewModel or any of its supertypes, ViewModel included.
        if (modelClass.isAssignableFrom(CardProvisioningViewModel::class.java)) {
            val model = CardProvisioningViewModel(
                application = application,
                cardInfo = cardInfo,
                paymentSession = paymentSession,
                deviceId = deviceId,
                locale = locale,
                referenceId = referenceId
            )
            // This reads createFlow again and overwrites createFlowNext, so 0 gives 53 here.
            // createFlow itself is never changed by create.
            val exitStep = createFlow + 53
            createFlowNext = exitStep % 128
            @Suppress("UNCHECKED_CAST")
            return model as T
        }
        // The length caps how many decoded characters form the exception message.
        val length = 23 - (ViewConfiguration.getEdgeSlop() shr 16)
        val result = arrayOfNulls<Any>(1)
        decode("", length, result)
        throw IllegalArgumentException((result[0] as String).intern())
    }

    /**
     * The keys and counters are static and shared across every instance of this factory.
     */
    companion object {
        private var decodeFlow: Int = 0
        private var decodeFlowNext: Int = 1
        /**
         * The masked keys are XORed with a 64-bit constant and cut to a Char before use, while the
         * plain keys are passed to the round method unchanged.
         */
        private var maskedKeyOne: Char = '\u63d4'
        private var maskedKeyTwo: Char = '\u65be'
        private var plainKeyTwo: Char = '\ua193'
        private var plainKeyOne: Char = '\u452a'
        private var createFlow: Int = 0
        private var createFlowNext: Int = 1

        // Rebuilds an encoded message string two characters at a time; the result is stored in out[0].
        private fun decode(data: String?, length: Int, out: Array<Any?>) {
            // Null data throws at the cast. Characters are taken in pairs, so an odd length makes
            // chars[position + 1] go out of range.
            val chars = data?.toCharArray() as CharArray
            // No line in this function increments holder.position; the loop ends only because the
            // call near its bottom moves it.
            val holder = IndexHolder2()
            val result = CharArray(chars.size)
            holder.position = 0
            val pair = CharArray(2)
            while (holder.position < chars.size) {
                pair[0] = chars[holder.position]
                pair[1] = chars[holder.position + 1]
                val step = decodeFlow + 51
                decodeFlowNext = step % 128
                // The sum starts at 58224 and falls by 40503 each round, giving 17721 after one
                // round and 58224 - 16 × 40503 = -589824 after all 16.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val low = pair[1]
                    val high = pair[0]
                    // The high half drives the update of the low half. Its shifted-and-keyed mix,
                    // its unsigned shift by 5 and plainKeyOne go to the resolved method, which
                    // returns the new low character.
                    val mixedHigh = (high.code + sum) xor
                            ((high.code shl 4) + (maskedKeyOne.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val shiftedHigh = high.code ushr 5
                    val firstRoundKey = plainKeyOne
                    val newLow = try {
                        // The same cache key is used for both half-updates, so one method serves
                        // both with different arguments.
                        var method = MethodResolver.findCached(-311475020)
                        if (method == null) {
                            method = MethodResolver.resolve(
                                ViewConfiguration.getKeyRepeatTimeout() shr 16,
                                TextUtils.indexOf("", '0', 0, 0) + 51,
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                1605497981,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, low.code, mixedHigh, shiftedHigh, firstRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new low value is stored before the second half-update, which must see
                    // it; swapping the order would change every output.
                    pair[1] = newLow
                    val currentHigh = pair[0]
                    val mixedLow = (newLow.code + sum) xor
                            ((newLow.code shl 4) + (maskedKeyTwo.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val shiftedLow = newLow.code ushr 5
                    val secondRoundKey = plainKeyTwo
                    val newHigh = try {
                        var method = MethodResolver.findCached(-311475020)
                        if (method == null) {
                            method = MethodResolver.resolve(
                                ViewConfiguration.getJumpTapTimeout() shr 16,
                                View.getDefaultSize(0, 0) + 50,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                1605497981,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, currentHigh.code, mixedLow, shiftedLow, secondRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newHigh
                    sum -= 40503
                    round++
                }
                // After 16 rounds the pair is written back at the same two positions it was read
                // from.
                result[holder.position] = pair[0]
                result[holder.position + 1] = pair[1]
                try {
                    // The resolved method receives the holder twice, and this is the step the loop
                    // relies on to advance holder.position. Its resolve arguments are signs or
                    // comparisons of framework values taken at constant inputs.
                    var method = MethodResolver.findCached(1106906578)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodResolver.resolve(
                            if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1,
                            51 - elapsedCpuTime.compareTo(0L),
                            packedPositionForGroup.compareTo(0L).toChar(),
                            -215696101,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val exitStep = decodeFlowNext + 9
                decodeFlow = exitStep % 128
            }
            // Only the first length characters are kept. A length larger than the decoded array
            // makes the String constructor throw an index exception.
            out[0] = String(result, 0, length)
        }
    }
}
