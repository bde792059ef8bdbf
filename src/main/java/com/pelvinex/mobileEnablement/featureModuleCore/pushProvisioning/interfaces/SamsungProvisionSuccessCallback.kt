/*
 * Runs, as a coroutine body taking a scope and a continuation, the step that reports a
 * provisioning event and tells the listener of pushProvisioningImpl that the card is already
 * provisioned on the current device. invoke builds a fresh copy through create and runs
 * invokeSuspend at once. invokeSuspend decodes the event name and action with decode, reads the
 * card brand from ProvisioningState, reports all three, then calls cardProvisioningSuccess. decode
 * looks up its per-character transform and index step through ReflectionCache by id. The companion
 * counters are static, so every instance and every call shares and updates them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState4
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.Method

/**
 * SuspendLambda sits in the standard library's internal coroutine package, so these suppressions
 * let the class extend it; the 2 passed to its constructor is the arity of the Function2 it also
 * implements.
 */
@kotlin.Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class SamsungProvisionSuccessCallback(private val pushProvisioningImpl: VisaVCEHPushProvisioningInterfaceImpl, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Only 0 leads to the reporting path in invokeSuspend; nothing in this class assigns it, so
     * each instance starts there.
     */
    private var label: Int = 0

    companion object {
        // Bookkeeping counters updated around each call.
        private var decodeCounter: Int = 0

        private var decodeState: Int = 1

        private var callCounter: Int = 1

        private var callState: Int = 0

        // Key handed to the character transform.
        private var charKey: Int = 1501386705

        // Rebuilds a string from the encoded text and stores it in out[0].
        private fun decode(length: Int, reverse: Boolean, shift: Int, text: String, offset: Int, out: Array<Any?>) {
            val entryStep = decodeState + 13
            // Each update takes a sum modulo 128, so after the first call these counters stay
            // within 0 to 127.
            decodeCounter = entryStep % 128
            val textStep = decodeCounter + 79
            decodeState = textStep % 128
            if (textStep % 2 == 0) {
                text.toCharArray()
                throw NullPointerException()
            }
            // The result always has exactly length characters, so text must hold at least length
            // characters or the read below throws ArrayIndexOutOfBoundsException.
            val source = text.toCharArray()
            val state = DecodeState4()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source[state.index]
                // Each character is first shifted up by offset and then replaced by the reflective
                // transform of that value and charKey; a code of 65 with offset 3 enters the
                // transform as 68.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val mixed = result[position]
                val charValue = try {
                    // The Method comes from ReflectionCache by id and is resolved from its
                    // descriptor only on a miss; its Int, Int parameter list must match the invoke
                    // call below.
                    val transform = (ReflectionCache.getCachedMethod(-665905968)
                        ?: run {
                            val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                            ReflectionCache.resolveMethod(if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1, TextUtils.indexOf("", '0', 0, 0) + 51, Color.blue(0).toChar(), 1787929625, false, "", arrayOf<Class<*>?>(Int::class.java, Int::class.java))
                        }) as Method
                    transform.invoke(null, mixed.code, charKey) as Char
                } catch (exception: Throwable) {
                    // Reflection wraps errors from the target in InvocationTargetException, so the
                    // cause is rethrown to surface the real error.
                    throw exception.cause ?: exception
                }
                result[position] = charValue
                try {
                    // Moves the state to the next index.
                    val advance = (ReflectionCache.getCachedMethod(-828753709)
                        ?: run {
                            val minVolume = AudioTrack.getMinVolume()
                            val volumeSign = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
                            val nameLength = 50 - Color.green(0)
                            val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            ReflectionCache.resolveMethod(volumeSign, nameLength, ((if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1) + 1).toChar(), 2084866074, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }) as Method
                    // The step method receives the same state object twice and is what moves
                    // state.index forward; without it the loop would not end.
                    advance.invoke(null, state, state)
                } catch (exception: Throwable) {
                    throw exception.cause ?: exception
                }
                val loopStep = decodeCounter + 63
                decodeState = loopStep % 128
            }
            // A positive shift rotates left: with length 5 and shift 2, abcde becomes cdeab,
            // because the first two copied characters land at the end and the other three move to
            // the front. shift must not exceed length.
            if (shift > 0) {
                state.rotation = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal runs after the rotation, so cdeab would end as baedc.
            if (reverse) {
                val reverseStep = decodeCounter + 115
                decodeState = reverseStep % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val advance = (ReflectionCache.getCachedMethod(-828753709)
                            ?: ReflectionCache.resolveMethod(Color.green(0), TextUtils.lastIndexOf("", '0') + 51, (ViewConfiguration.getScrollBarSize() shr 8).toChar(), 2084866074, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))) as Method
                        // Here too the reflective step is the only thing that advances
                        // state.index.
                        advance.invoke(null, state, state)
                    } catch (exception: Throwable) {
                        throw exception.cause ?: exception
                    }
                }
                result = reversed
            }
            // The result leaves through the array rather than a return value; callers read out[0]
            // and cast it to String.
            out[0] = String(result)
        }
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        if (label == 0) {
            // This path consumes the initial result first and throws if that result carries a
            // failure.
            `$result`.getOrThrow()
            val reporter = EventReporter.instance
            val eventNameLength = TextUtils.lastIndexOf("", '0') + 22
            val eventNameShift = 21 - (ViewConfiguration.getScrollBarSize() shr 8)
            val eventNameOffset = Drawable.resolveOpacity(0, 0) + 135
            val eventNameOut = arrayOfNulls<Any>(1)
            // The event name and the action are each decoded with their own length, shift and
            // offset, then interned before reporting.
            decode(eventNameLength, true, eventNameShift, "", eventNameOffset, eventNameOut)
            val eventName = (eventNameOut[0] as String).intern()
            val eventActionLength = Color.rgb(0, 0, 0) + 16777226
            val eventActionShift = Color.green(0) + 5
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val eventActionOffset = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 136
            val eventActionOut = arrayOfNulls<Any>(1)
            decode(eventActionLength, true, eventActionShift, "", eventActionOffset, eventActionOut)
            val eventAction = (eventActionOut[0] as String).intern()
            // When no card information is available, the brand is reported as an empty string
            // instead of the report being skipped.
            val information = ProvisioningState.getCardInformation()
            val brandName: String = information?.let { cardInformation ->
                callState = (callCounter + 9) % 128
                cardInformation.cardBrand.name
            } ?: run {
                callState = (callCounter + 29) % 128
                ""
            }
            // Reporting happens before the listener is called, so the event is recorded even if
            // the listener throws.
            reporter.reportState(eventName, eventAction, brandName)
            val listener = pushProvisioningImpl.getListener()
            // The response holds one token for the current device, with both token status and
            // provision status set to AlreadyProvisioned and a default VPDeviceDetail.
            listener.cardProvisioningSuccess(pushProvisioningImpl, VPCardProvisioningResponse(listOf(VPToken(VPDeviceType.CurrentDevice, VPDeviceDetail(), VPTokenStatus.AlreadyProvisioned, VPProvisionStatus.AlreadyProvisioned))))
            return Unit
        }
        // Any other label throws IllegalStateException, whose message is decoded the same way.
        val failureLength = 47 - View.resolveSize(0, 0)
        val minVolume = AudioTrack.getMinVolume()
        val failureShift = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 28
        val failureOffset = TextUtils.lastIndexOf("", '0', 0) + 123
        val failureOut = arrayOfNulls<Any>(1)
        decode(failureLength, true, failureShift, "", failureOffset, failureOut)
        val message = (failureOut[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * Builds a fresh copy through create and runs its body straight away with a success Unit
     * result, returning whatever invokeSuspend returns.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val entryStep = callCounter + 81
        callState = entryStep % 128
        val result = (create(scope, continuation) as SamsungProvisionSuccessCallback).invokeSuspend(Result.success(Unit))
        val exitStep = callCounter + 55
        callState = exitStep % 128
        if (exitStep % 2 != 0) {
            val unused = 20 / 0
        }
        return result
    }

    /**
     * value, the coroutine scope, is not kept; the copy shares pushProvisioningImpl and takes
     * completion as its continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = SamsungProvisionSuccessCallback(pushProvisioningImpl, completion as Continuation<Any?>)
        val step = callState + 5
        callCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return continuation
    }
}
