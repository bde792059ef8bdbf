/*
 * Builds a wallet-specific label once, at construction, and returns it as the log prefix for the
 * WalletProvisioningCallback base. Each wallet code gets its own key and shift, computed from
 * Android platform queries rather than literals, and both are passed to the companion's
 * character-mixing routine. That routine walks its input one character at a time. A DecodeState2
 * carries the current index and value between four helper methods looked up through
 * MethodResolver. Each helper is cached under an integer id and resolved only when the cache
 * lookup returns null.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.callback

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningListener
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState2
import java.lang.reflect.Method

class WalletDescriptor(
    listener: VisaPushProvisioningListener,
    callbackType: VPSupportedWalletCode = VPSupportedWalletCode.GooglePayPushProvision
) : WalletProvisioningCallback(listener, callbackType) {

    /**
     * Computed once per instance. intern() makes equal labels share the pooled String instance.
     */
    private val label: String = when (callbackType) {
        VPSupportedWalletCode.GooglePayPushProvision -> {
            val key = (Drawable.resolveOpacity(0, 0) + 2710).toChar()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // The shift is a base constant minus the sign of the zoom-controls timeout (-1, 0 or
            // 1). For example, any positive timeout gives the base minus 1.
            val shift = -1089205877 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            decode(key, "\u0000\u0000\u0000\u0000", shift, "", "").intern()
        }
        VPSupportedWalletCode.SamsungPayPushProvision -> {
            // The key is the upper 16 bits of the double-tap timeout, so any timeout below 65536
            // ms yields key 0.
            val key = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
            val shift = Color.red(0)
            decode(key, "\u0000\u0000\u0000\u0000", shift, "", "").intern()
        }
        VPSupportedWalletCode.VCEHPushProvision -> {
            // The upper 16 bits of the long-press timeout plus 256, so timeouts below 65536 ms
            // give key 256.
            val key = ((ViewConfiguration.getLongPressTimeout() shr 16) + 256).toChar()
            // Shifting right by 8 makes the shift 0 for any scrollbar size below 256.
            val shift = ViewConfiguration.getScrollBarSize() shr 8
            decode(key, "\u0000\u0000\u0000\u0000", shift, "", "").intern()
        }
        else -> {
            // makeMeasureSpec with size 0 and mode UNSPECIFIED (0) packs to 0, so the key
            // character is 0.
            val key = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
            val shift = -2016281051 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            decode(key, "\u0000\u0000\u0000\u0000", shift, "", "").intern()
        }
    }

    /**
     * Returns the label cached at construction without recomputing it.
     */
    override fun logPrefix(): String {
        return label
    }

    private companion object {
        private val charKey = '\u9256'
        private val intKey = 540475308
        private val longKey = 4375551869539778476L

        // Decodes an obfuscated string constant through reflectively resolved helper methods.
        fun decode(key: Char, seed: String, shift: Int, data: String, table: String): String {
            val mix = table.toCharArray()
            val box = seed.toCharArray()
            // The key is folded into the first mix slot and the shift into the third box slot
            // before the loop, so both shape every later character.
            mix[0] = (mix[0].code xor key.code).toChar()
            box[2] = (box[2].code + shift).toChar()
            val input = data.toCharArray()
            val output = CharArray(input.size)
            val state = DecodeState2()
            state.index = 0
            // One output character is produced per input character, and state.index is both the
            // loop counter and the output position.
            while (state.index < input.size) {
                try {
                    // A null from the cache means this helper has not been resolved yet, so it is
                    // resolved once and reused afterwards.
                    var firstMethod = MethodResolver.getCached(893872615)
                    if (firstMethod == null) {
                        firstMethod = MethodResolver.resolve(
                            TextUtils.getOffsetAfter("", 0),
                            TextUtils.getTrimmedLength("") + 50,
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            -2019960530, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // The first helper reads the state and returns an index that selects the box
                    // slot used below.
                    val firstIndex = (firstMethod as Method).invoke(null, state) as Int

                    var secondMethod = MethodResolver.getCached(1316574441)
                    if (secondMethod == null) {
                        val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        secondMethod = MethodResolver.resolve(
                            absoluteGravity,
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 49,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            -56105952, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // The second helper's result selects which mix and box slots are overwritten
                    // at the end of this step.
                    val secondIndex = (secondMethod as Method).invoke(null, state) as Int

                    // The mix slot cycles through four positions by index modulo 4. For example,
                    // index 5 reads mix[1].
                    val mixed = mix[state.index % 4].code * 32718
                    val boxed = box[firstIndex]
                    var stepMethod = MethodResolver.getCached(-278527546)
                    if (stepMethod == null) {
                        stepMethod = MethodResolver.resolve(
                            Color.alpha(0),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 50,
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            1572385039, false, "",
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (stepMethod as Method).invoke(null, state, mixed, boxed.code)

                    val mixedSecond = mix[secondIndex].code * 32718
                    val boxedSecond = box[firstIndex]
                    var charMethod = MethodResolver.getCached(2139156184)
                    if (charMethod == null) {
                        charMethod = MethodResolver.resolve(
                            ViewConfiguration.getWindowTouchSlop() shr 8,
                            49 - Process.getGidForName(""),
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            -849453551, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    // Produces a character from the second mixed value and the box entry. That
                    // character is written back into the box for the following iterations.
                    val produced = (charMethod as Method).invoke(null, mixedSecond, boxedSecond.code) as Char

                    box[secondIndex] = produced
                    // The mix slot takes state.value after the step helper has run with this
                    // state, so each character depends on all earlier ones.
                    mix[secondIndex] = state.value
                    // The output character is the input character XORed with the updated mix slot
                    // and with values derived from the three companion keys. The result is
                    // truncated to 16 bits by toInt().toChar().
                    output[state.index] = (input[state.index].code.toLong()
                            xor mix[secondIndex].code.toLong()
                            xor (longKey xor 0x3cb9153e2036ffacL)
                            xor (intKey.toLong() xor 0x3cb9153e2036ffacL).toInt().toLong()
                            xor (charKey.code.toLong() xor 0x3cb9153e2036ffacL).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index++
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown inside the helpers in
                    // InvocationTargetException, so rethrowing the cause surfaces the helper's own
                    // exception.
                    throw e.cause ?: e
                }
            }
            return String(output)
        }
    }
}
