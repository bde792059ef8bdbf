/*
 * Drives a headless card-provisioning flow. startProvisioning asks the card provisioner for a
 * token on an IO coroutine and branches on the token's status. Ready or already-provisioned tokens
 * hand a release callback to the shared provisioning listener, and that callback later clears the
 * loading state. Setup or update statuses set the ready flag and end the flow through the
 * navigator, and reset() consumes that flag so the next reset resumes the listener once. Each step
 * first logs a message that the companion decode routine builds character by character through
 * reflectively resolved methods, using one shared index holder.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.app.Application
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.card.CardProvisioner
import com.pelvinex.mobileEnablement.pushProvisioning.callback2.Releasable
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningListenerHolder
import com.pelvinex.mobileEnablement.pushProvisioning.launcher.FlowProvisioner
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * SamsungPayViewModel handles the business logic for Samsung Pay provisioning
 */
class SamsungPayViewModel(
    application: Application,
    /**
     * cardProvisioner Card provisioner for building tokens
     */
    private val cardProvisioner: CardProvisioner,
    
    /**
     * navigator Provisioning navigator for handling flow transitions
     */
    private val navigator: FlowProvisioner?
) : BaseProvisioningViewModel(application) {

    // Passed to the provisioning listener; stops loading and resets the events
    private val releasable = object : Releasable {
        // Clearing loadingState and triggering events here ends the spinner for ready tokens,
        // since startProvisioning leaves loading true on that path.
        override fun release() {
            loadingState.value = false
            events.trigger()
        }
    }

    /**
     * Start the provisioning process
     * Generates a VPToken using the CardProvisioner and processes the result
     */
    override fun startProvisioning() {
        // The sign of this value picks -1, 0 or 1, and that is added to the length passed to
        // decode; the resulting message is read back from slot 0 of the one-element array.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val message = arrayOfNulls<Any>(1)
        decode(
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 26,
            MotionEvent.axisFromString("") + 1,
            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
            message
        )
        // decode writes a String into out[0] whenever it returns normally, so this cast holds; an
        // exception inside decode leaves startProvisioning before loading is set.
        Logger.log((message[0] as String).intern())
        // Set before the coroutine starts so observers show loading at once. It is cleared by
        // releasable or by the unhandled-status branch, not by the setup or update branches.
        loadingState.value = true

        // A new scope is created on each call and not kept, so the job is not tied to the view
        // model's lifetime.
        CoroutineScope(Dispatchers.IO).launch {
            // buildToken runs on the IO dispatcher, so a blocking build does not stall the main
            // thread.
            val token: VPToken = cardProvisioner.buildToken()
            // Check token status and take appropriate action based on status
            when (token.tokenStatus) {
                VPTokenStatus.SpaySetupNotCompleted,  VPTokenStatus.SpayAppNeedToUpdate -> {
                    Logger.log("VPTokenStatus , ${token.tokenStatus}")
                    applyStatus(token.tokenStatus)
                }

                VPTokenStatus.ReadyToProvision, VPTokenStatus.AlreadyProvisioned -> {
                    // This only forwards the callback. When the reference yields null, the call is
                    // skipped and releasable is not handed on.
                    ProvisioningListenerHolder.getListenerRef().get()?.onSpinnerResumeCalled(releasable)
                }

                else -> {
                    // Handle unhandled token status
                    Logger.log("Unhandled VPTokenStatus : ${token.tokenStatus}")
                    // The unhandled path resets the UI state itself, switching to Main for the
                    // loadingState and events updates.
                    withContext(Dispatchers.Main) { // Switch to Main thread
                        loadingState.value = false
                        events.trigger()
                    }
                }
            }
        }
    }

    /**
     * Reset the state of the view model
     * Handles resuming provisioning if needed
     */
    override fun reset() {
        // The base reset runs first, then the log message, then the ready check.
        super.reset()
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val message = arrayOfNulls<Any>(1)
        decode(
            Gravity.getAbsoluteGravity(0, 0) + 14,
            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 26,
            (2884 - android.os.Process.getGidForName("")).toChar(),
            message
        )
        Logger.log((message[0] as String).intern())

        // Example: after SpayAppNeedToUpdate sets ready to true, the first reset() clears it and
        // resumes the listener once; a second reset() finds false and does nothing.
        if (ready) {
            ready = false
            ProvisioningListenerHolder.getListenerRef().get()?.onSpinnerResumeCalled(releasable)
        }
    }

    /**
     * Apply the Samsung Pay status and navigate accordingly
     * @param status The Samsung Pay status to apply
     */
    private fun applyStatus(status: VPTokenStatus?) {
        // Handle different token statuses and navigate accordingly
        when (status) {
            // ready is set before dismissing so that the next reset() resumes the listener.
            VPTokenStatus.SpayAppNeedToUpdate -> {
                // Samsung Pay app needs to be updated
                // Set ready flag and navigate to the app update screen
                ready = true
                val message = arrayOfNulls<Any>(1)
                decode(
                    (ViewConfiguration.getEdgeSlop() shr 16) + 14,
                    (android.os.Process.myPid() shr 22) + 40,
                    (48 - AndroidCharacter.getMirror('0').code).toChar(),
                    message
                )
                Logger.log((message[0] as String).intern())
                navigator?.dismiss()
            }

            // The same ready rule applies here, but the flow is completed rather than dismissed.
            VPTokenStatus.SpaySetupNotCompleted -> {
                // Samsung Pay setup not completed
                // Set ready flag and navigate to incomplete setup screen
                ready = true
                val message = arrayOfNulls<Any>(1)
                decode(
                    17 - TextUtils.indexOf("", '0', 0),
                    54 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                    message
                )
                Logger.log((message[0] as String).intern())
                navigator?.complete()
            }

            else -> {
                // applyStatus is only called with the two statuses above, so this branch is
                // reached only if the call site changes.
                Logger.log("Unhandled $status")
            }
        }
    }

    companion object {
        private val ENCODED_CHARS = charArrayOf()
        /**
         * Passed unchanged into every per-character transform call.
         */
        private const val DECODE_KEY = -2752864915964183916L

        // Decodes `length` characters of ENCODED_CHARS starting at `offset` into out[0]
        private fun decode(length: Int, offset: Int, seed: Char, out: Array<Any?>) {
            // One holder serves as the loop counter for both passes; its index is reset to 0
            // before each pass.
            val holder = IndexHolder()
            val values = LongArray(length)
            holder.index = 0
            // This loop body never increments the counter itself; the reflected call that receives
            // the holder must advance holder.index for the loop to end.
            while (holder.index < length) {
                val position = holder.index
                // Reads from ENCODED_CHARS at offset plus position, so offset plus length must not
                // exceed the array size, or an ArrayIndexOutOfBoundsException is thrown.
                val encoded = ENCODED_CHARS[offset + position]
                // Each step looks up its Method in ReflectionCache by key, resolves it only on a
                // miss, and then invokes it statically with a null receiver.
                val mapped = try {
                    var method = ReflectionCache.lookup(783854777)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = ReflectionCache.resolve(
                            Color.green(0),
                            51 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            -1671029648, false, "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps failures of the target in InvocationTargetException;
                    // rethrowing the cause surfaces the original exception to the caller.
                    throw e.cause ?: e
                }
                // The second transform takes the first result, the position, DECODE_KEY and the
                // seed code, so the same encoded char can map differently at each position.
                val decoded = try {
                    var method = ReflectionCache.lookup(1689128526)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        method = ReflectionCache.resolve(
                            if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1,
                            TextUtils.lastIndexOf("", '0') + 51,
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            -697254265, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mapped, position.toLong(), DECODE_KEY, seed.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Results are kept as Long until the second pass converts them.
                values[position] = decoded
                try {
                    var method = ReflectionCache.lookup(-1676047153)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            Color.alpha(0),
                            Color.rgb(0, 0, 0) + 16777266,
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            784808966, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass rebuilds the chars from values and reuses the same advance call,
            // under the same cache key as the first pass.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each decoded Long.
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method = ReflectionCache.lookup(-1676047153)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = ReflectionCache.resolve(
                            View.combineMeasuredStates(0, 0),
                            51 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            784808966, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This is the routine's only output; callers read it back from out[0].
            out[0] = String(chars)
        }
    }
}
