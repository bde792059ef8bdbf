/*
 * Handles a provisioning failure when invoked as a suspend task. It maps the error type and
 * optional network error into one error object, reports that error as a tagged analytics event,
 * logs it and sends a provisioning confirmation that carries the error code. It then hands the
 * error to ProvisioningFailureNotifier on the main dispatcher. The event's tag strings come from
 * the private decode helper, which transforms characters two at a time through round functions
 * resolved by reflection.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.confirmation.ProvisioningConfirmer
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder2
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import com.pelvinex.mobileFoundation.dataProvider.statusCode

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReportProvisioningError(
    private val errorType: VPErrorType,
    private val networkError: NetworkError?,
    private val provisioningData: PushProvisioningModels.EventType2,
    private val controller: ProvisioningController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every later step uses this mapped error, so the analytics event and the confirmation
        // carry the same type code.
        val error = ErrorMapper.buildError(errorType, networkError)
        val tag = decode("", 21 - (ViewConfiguration.getWindowTouchSlop() shr 8)).intern()
        val subTag = decode("", 9 - Drawable.resolveOpacity(0, 0)).intern()
        // A missing network error is reported as the literal text "null", and missing card
        // information or brand as an empty string, so every slot is filled.
        EventReporter.instance.reportTagged(tag, subTag,
            error.type.description, if (networkError != null) networkError.statusCode.toString() else "null",
            error.type.code,
            ProvisioningState.cardInformation?.cardBrand?.name ?: "")
        Logger.log("" + error)
        // The first argument is always null here; the code comes from the mapped error and the
        // mode from shared ProvisioningState.
        ProvisioningConfirmer().confirmProvisioning(
            null,
            provisioningData,
            error.type.code,
            ProvisioningState.provisionMode
        )
        // Only the listener notification moves to the main dispatcher; the reporting and
        // confirmation above run on the invoking context and finish their calls first.
        withContext(Dispatchers.Main) { 
            ProvisioningFailureNotifier(controller, error).runSuspend(this)
        }
    }

    private companion object {
        private val firstMixKey = '\u5622'
        private val firstRoundKey = '\ud375'
        private val secondMixKey = '\uc7bb'
        private val secondRoundKey = '\uc398'

        // Decodes an encrypted string: each pair of characters goes through 16 rounds of
        // mixing functions that are loaded by reflection.
        private fun decode(encoded: String, length: Int): String {
            // Input is read in pairs, source[index] and source[index + 1], and both results are
            // written back at the same positions, so result matches the input size.
            val source = encoded.toCharArray()
            val holder = IndexHolder2()
            val result = CharArray(source.size)
            holder.index = 0
            val block = CharArray(2)
            // The loop body never changes holder.index directly; the index moves only through the
            // reflective call at the end that receives the holder.
            while (holder.index < source.size) {
                block[0] = source[holder.index]
                block[1] = source[holder.index + 1]
                // sum starts at 58224 and drops by 40503 each round, for example to 17721 after
                // round one and to -22782 after round two.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Mixes the left character with sum and with its own value shifted left by 4,
                    // plus a value derived from firstMixKey; the right-shifted value is passed
                    // separately.
                    val leftMix = (left.code + sum) xor ((left.code shl 4) +
                        (firstMixKey.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val newRight = try {
                        // The method is looked up by key and resolved only when the lookup returns
                        // null; both halves of a round use the same key and the same four-int
                        // signature.
                        var method = ReflectionCache.lookup(-311475020)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = ReflectionCache.resolve(
                                (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1,
                                98 - AndroidCharacter.getMirror('0').code,
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                1605497981, false, "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, firstRoundKey.code) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause surfaces the exception raised inside the invoked
                        // method instead of the reflection wrapper.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) +
                        (secondMixKey.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    // The second half mixes the new right value and combines it with the left
                    // value from before this round, using secondRoundKey.
                    val newLeft = try {
                        var method = ReflectionCache.lookup(-311475020)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                View.resolveSizeAndState(0, 0, 0),
                                50 - (android.os.Process.myTid() shr 22),
                                (MotionEvent.axisFromString("") + 1).toChar(),
                                1605497981, false, "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, left.code, rightMix, rightShift, secondRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // After all 16 rounds, the pair is stored at the indices it was read from.
                result[holder.index] = block[0]
                result[holder.index + 1] = block[1]
                try {
                    var method = ReflectionCache.lookup(1106906578)
                    if (method == null) {
                        val offsetAfter = TextUtils.getOffsetAfter("", 0)
                        val lengthArgument = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 50
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = ReflectionCache.resolve(
                            offsetAfter, lengthArgument,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            -215696101, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length trims the output, so the result can be shorter than the pair-aligned buffer.
            return String(result, 0, length)
        }
    }
}
