/*
 * Handles a successful initialization: invokeSuspend sets up event reporting on the owner,
 * prepares provisioning, reports a state event built from two decoded strings, and then notifies
 * the owner's listener with the signed nonce from the init response. The companion's decode turns
 * an encoded char string into text two chars at a time, putting each pair through sixteen rounds
 * of mixing. The round step and the index advance are Methods fetched from ReflectionCache. The
 * four key chars live in the companion, so every instance and every decode call reads the same
 * values.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.pelvinex.mobileEnablement.inAppCore.VICInitResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPInitResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder2

import java.lang.reflect.Method

internal class InitializationSuccessAction(private val owner: VisaVCEHPushProvisioningInterfaceImpl,private val response: VICInitResponse) {
    companion object {
        /**
         * Shared by all instances. leftKey and rightKey are passed to the reflective round step,
         * while the two mix keys are folded into the shifted terms of each half.
         */
        private var leftKey: Char = '\u1c66'
        private var rightKey: Char = '\u7a1e'
        private var leftMixKey: Char = '\ucc98'
        private var rightMixKey: Char = '\u809a'

        // Decodes the encoded text in two-char blocks over 16 rounds; the round
        // function and the index step are resolved reflectively.
        private fun decode(encoded: String, length: Int, out: Array<Any?>) {
            // encoded must have an even length, because each pass reads source[index] and
            // source[index + 1]. The result comes back through out[0], and length sets how many
            // chars it keeps.
            val source = encoded.toCharArray()
            val holder = IndexHolder2()
            val result = CharArray(source.size)
            holder.index = 0
            val block = CharArray(2)
            // The loop ends only when the reflective call after the rounds moves holder.index
            // forward.
            while (holder.index < source.size) {
                block[0] = source[holder.index]
                block[1] = source[holder.index + 1]
                // sum restarts at 58224 for every block and drops by 40503 each round, so round
                // two uses 17721 and round three uses -22782. Int arithmetic wraps silently.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The right half is updated from the left half: left plus sum, XORed with left
                    // shifted up by 4 plus a value derived from rightMixKey. leftShifted supplies
                    // the unsigned shift-right-by-5 term.
                    val rightMixed = (left.code + sum) xor
                            ((left.code shl 4) + (rightMixKey.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val leftShifted = left.code ushr 5
                    val newRight = try {
                        // The cached Method is looked up first and is loaded only when find
                        // returns null, so later rounds and blocks reuse it.
                        var method = ReflectionCache.find(-311475020)
                        if (method == null) {
                            val alpha = Color.alpha(0)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = ReflectionCache.load(
                                alpha,
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 50,
                                View.MeasureSpec.getSize(0).toChar(),
                                1605497981,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, rightMixed, leftShifted, rightKey.code) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps exceptions thrown by the target, so the
                        // underlying cause is rethrown instead of the wrapper.
                        throw e.cause ?: e
                    }
                    // The new right char must be stored before the left step, because that step
                    // mixes in this new value.
                    block[1] = newRight
                    val leftInput = block[0]
                    val leftMixed = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (leftMixKey.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val rightShifted = newRight.code ushr 5
                    val newLeft = try {
                        // This uses the same key as the right step, so both halves go through one
                        // round method. The load arguments are computed only on a cache miss.
                        var method = ReflectionCache.find(-311475020)
                        if (method == null) {
                            val scrollShift = ViewConfiguration.getScrollDefaultDelay() shr 16
                            val base = 49 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            method = ReflectionCache.load(
                                scrollShift,
                                base,
                                ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar(),
                                1605497981,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, leftInput.code, leftMixed, rightShifted, leftKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // After sixteen rounds the pair is written back to the same positions it was read
                // from.
                result[holder.index] = block[0]
                result[holder.index + 1] = block[1]
                try {
                    // The holder is passed as both arguments. This call is the only thing that
                    // changes holder.index inside the loop.
                    var method = ReflectionCache.find(1106906578)
                    if (method == null) {
                        method = ReflectionCache.load(
                            View.combineMeasuredStates(0, 0),
                            50 - Drawable.resolveOpacity(0, 0),
                            TextUtils.getOffsetAfter("", 0).toChar(),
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
            }
            // Only the first length chars of the result become the string.
            out[0] = String(result, 0, length)
        }
    }

    fun invokeSuspend() {
        val owner = this.owner
        // Event reporting is set up with the application context, not the caller's context, before
        // the state report below.
        owner.initEventReporter(owner.contextSource.applicationContext)
        owner.prepareProvisioning()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // elapsedRealtimeNanos is positive on a running device, so the sign is 1 and the tag
        // length is 18 - 1 = 17.
        val tagLength = 18 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
        val tagOut = arrayOfNulls<Any>(1)
        decode("", tagLength, tagOut)
        // intern returns the canonical String instance for this text.
        val tag = (tagOut[0] as String).intern()
        // makeMeasureSpec(0, 0) packs size 0 with mode 0 into 0, so the message length is 19.
        val messageLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 19
        val messageOut = arrayOfNulls<Any>(1)
        decode("", messageLength, messageOut)
        EventReporter.instance.reportState(tag, (messageOut[0] as String).intern())
        // The cast throws if the owner is not a VisaPushProvisioningInterface. Only the signed
        // nonce is carried over into the new VPInitResponse.
        this.owner.listener.initializationSuccess(this.owner as VisaPushProvisioningInterface, VPInitResponse(response.signedNonce))
    }
}
