/*
 * Bridges device-management callbacks from a DmsOrchestrator to the in-app core. Each of the six
 * callbacks first logs a message produced by the companion's decode routine, and then either
 * advances the session or reports a failure. The authentication and token-renewal success paths
 * fetch a DeviceInfo through InAppSessionManager.dispatch and refresh the session expiry from it.
 * Registration success starts device authentication on an IO coroutine, and the failure callbacks
 * pass an ErrorFactory error to the listener. All instances share the companion's counters and
 * name table, so calls on any adapter change the same state.
 */
package com.pelvinex.mobileEnablement.module.inAppCore

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.guard.runtime.CursorState
import com.guard.runtime.reflect.ReflectionRegistry
import com.pelvinex.mobileEnablement.dms.DmsError
import com.pelvinex.mobileEnablement.dms.DmsListener
import com.pelvinex.mobileEnablement.dms.DmsOrchestrator
import com.pelvinex.mobileEnablement.inAppCore.VICErrorType
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterface
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreListener
import com.pelvinex.mobileEnablement.module.inAppCore.device.DeviceInfo
import com.pelvinex.mobileEnablement.module.inAppCore.errors.ErrorFactory
import com.pelvinex.mobileEnablement.listeners.model.AuthRequest
import com.pelvinex.mobileFoundation.dataProvider.Logger

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the listener that receives initialization failures and the core interface handed back with
 * each failure; both are fixed at construction.
 */
class InAppCoreListenerAdapter internal constructor(
    private val listener: VisaInAppCoreListener,
    private val coreInterface: VisaInAppCoreInterface
) : DmsListener {
    override fun deviceAuthenticated(orchestrator: DmsOrchestrator) {
        // Single-slot array that decode fills through out[0], since decode returns nothing.
        val message = arrayOfNulls<Any>(1)
        decode(
            View.MeasureSpec.getMode(0) + 2,
            264 - ((Process.getThreadPriority(0) + 20) shr 6),
            47 - TextUtils.indexOf("", ""),
            "",
            false,
            message
        )
        // The cast requires decode to have stored a String in slot 0; a null there would make the
        // cast throw before anything is logged.
        Logger.log((message[0] as String).intern())

        val token = InAppSessionManager.sessionConfig.getToken()
        // For any fling velocity below 65536 the shift yields 0, so the rotation passed to decode
        // is 2.
        val labelRotation = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2
        val labelShift = 274 - KeyEvent.getModifierMetaStateMask().toByte()
        val minVolume = AudioTrack.getMinVolume()
        // Length is 7 plus the sign of the minimum volume: a minimum of 0.0 gives 7 and a positive
        // one gives 8.
        val labelLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 7
        val label = arrayOfNulls<Any>(1)
        decode(labelRotation, labelShift, labelLength, "", false, label)
        val labelText = (label[0] as String).intern()
        val packageValue = InAppSessionManager.sessionConfig.getPackageName(
            ApplicationContextProvider.context
        )
        // The request combines the session token, the decoded label and the package name that the
        // session config reports for the application context.
        val authRequest = AuthRequest(token, labelText, packageValue)

        val noArgs = arrayOfNulls<Any>(0)
        val pid = Process.myPid()
        val threadId = Thread.currentThread().id.toInt()
        val activeCount = Thread.activeCount()
        // The dispatch result must be a DeviceInfo; a null result aborts the callback with
        // UninitializedPropertyAccessException before the expiry or the provisioning step runs.
        val deviceInfo = InAppSessionManager.dispatch(
            threadId, Runtime.getRuntime().maxMemory().toInt(), noArgs, 258413812, activeCount, -258413812, pid
        ) as DeviceInfo? ?: throw UninitializedPropertyAccessException("")
        // The expiry is refreshed before the provisioning orchestrator is told of success, so any
        // work it starts sees the new expiry.
        InAppSessionManager.updateExpiry(deviceInfo.getExpiryTime())
        // If no provisioning orchestrator is set, the built request is dropped without notice.
        InAppSessionManager.provisioningOrchestrator?.onSuccess(authRequest)
    }

    override fun deviceAuthenticationFailed(orchestrator: DmsOrchestrator, error: DmsError) {
        // Counters are kept modulo 128, so for example a branchSeed of 1 gives a counter of 104
        // and a branchState of 104.
        var counter = branchSeed + 103
        branchState = counter % 128
        val message = arrayOfNulls<Any>(1)
        decode(
            48 - Process.getGidForName(""),
            View.MeasureSpec.makeMeasureSpec(0, 0) + 265,
            TextUtils.lastIndexOf("", '0', 0) + 55,
            "",
            false,
            message
        )
        Logger.log((message[0] as String).intern())
        // The DMS error is wrapped with the DeviceAuthenticationFailed type, so the listener can
        // tell this failure apart from a registration failure.
        listener.initializationFailure(
            coreInterface,
            ErrorFactory.createFromDmsError(VICErrorType.DeviceAuthenticationFailed, error)
        )
        counter = branchState + 49
        branchSeed = counter % 128
    }

    override fun deviceRegistered(orchestrator: DmsOrchestrator) {
        val message = arrayOfNulls<Any>(1)
        decode(
            Drawable.resolveOpacity(0, 0) + 37,
            263 - (Process.myTid() shr 22),
            43 - ExpandableListView.getPackedPositionChild(0L),
            "",
            false,
            message
        )
        Logger.log((message[0] as String).intern())

        // The coroutine runs in a fresh IO scope that is not tied to this adapter, so this
        // callback returns before authentication starts.
        CoroutineScope(Dispatchers.IO).launch {
            DeviceAuthenticationCoroutine().invokeOnScope(this)
        }

        // The launch has already happened, so the possible throw below does not stop
        // authentication. For example, a branchState of 0 gives 27, which is odd, so nothing is
        // thrown.
        val counter = branchState + 27
        branchSeed = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun deviceRegistrationFailed(orchestrator: DmsOrchestrator, error: DmsError) {
        var counter = branchSeed + 95
        branchState = counter % 128
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val message = arrayOfNulls<Any>(1)
        decode(
            TextUtils.getCapsMode("", 0, 0) + 22,
            264 - TextUtils.indexOf("", '0'),
            51 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
            "",
            true,
            message
        )
        Logger.log((message[0] as String).intern())
        // Registration failures reach the same listener hook as authentication failures, with the
        // DeviceRegistrationFailed type.
        listener.initializationFailure(
            coreInterface,
            ErrorFactory.createFromDmsError(VICErrorType.DeviceRegistrationFailed, error)
        )
        counter = branchState + 13
        branchSeed = counter % 128
    }

    override fun renewAccessTokenSucceeded(orchestrator: DmsOrchestrator) {
        var counter = branchState + 63
        branchSeed = counter % 128
        val message = arrayOfNulls<Any>(1)
        decode(
            38 - KeyEvent.getModifierMetaStateMask().toByte(),
            AndroidCharacter.getMirror('0').code + 217,
            53 - (ViewConfiguration.getLongPressTimeout() shr 16),
            "",
            true,
            message
        )
        Logger.log((message[0] as String).intern())

        val noArgs = arrayOfNulls<Any>(0)
        val pid = Process.myPid()
        val threadId = Thread.currentThread().id.toInt()
        val activeCount = Thread.activeCount()
        // This is the same dispatch as on successful authentication; on a null result the counters
        // are moved first and then the exception is thrown.
        val deviceInfo = InAppSessionManager.dispatch(
            threadId, Runtime.getRuntime().maxMemory().toInt(), noArgs, 258413812, activeCount, -258413812, pid
        ) as DeviceInfo? ?: run {
            val missingCounter = branchState + 71
            branchSeed = missingCounter % 128
            throw UninitializedPropertyAccessException("")
        }
        InAppSessionManager.updateExpiry(deviceInfo.getExpiryTime())

        // The current time is passed as the single argument of a second dispatch, whose result is
        // ignored.
        val timeArgs = arrayOf<Any?>(System.currentTimeMillis())
        val cpuTime = Process.getElapsedCpuTime().toInt()
        val threadCount = Thread.activeCount()
        val startTime = Process.getStartElapsedRealtime().toInt()
        InAppSessionManager.dispatch(
            threadCount, Process.getElapsedCpuTime().toInt(), timeArgs, 12213962, startTime, -12213961, cpuTime
        )
        counter = branchState + 113
        branchSeed = counter % 128
    }

    override fun renewAccessTokenFailed(orchestrator: DmsOrchestrator, error: DmsError) {
        var counter = branchSeed + 51
        branchState = counter % 128
        val uptimeMillis = SystemClock.uptimeMillis()
        val message = arrayOfNulls<Any>(1)
        decode(
            23 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
            TextUtils.lastIndexOf("", '0', 0, 0) + 264,
            50 - TextUtils.indexOf("", "", 0, 0),
            "",
            false,
            message
        )
        Logger.log((message[0] as String).intern())
        // The stored access token is cleared before the orchestrator is told, so no later read
        // picks up the rejected token.
        AppConfig.setAccessToken("")
        val currentOrchestrator = InAppSessionManager.dmsOrchestrator
        // When an orchestrator exists, its token is reset to null and the method returns. Without
        // one, the counter check below throws NullPointerException when the sum is odd.
        if (currentOrchestrator != null) {
            counter = branchSeed + 71
            branchState = counter % 128
            currentOrchestrator.updateToken(null)
            return
        }
        counter = branchSeed + 65
        branchState = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * The companion holds plain mutable fields shared by every adapter and every calling thread.
     */
    private companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0

        /**
         * Companion initializers run in textual order, so this block runs after nameBytes and
         * nameSeed get their defaults and its values are kept.
         */
        init {
            initNameTable()
        }

        private var decodeCounter = 0
        private var decodeState = 1
        private var branchState = 0
        private var branchSeed = 1
        private val decodeKey = -1547488851

        /**
         * Decodes [encoded] by shifting, transforming, rotating and optionally reversing its characters;
         * the result is stored in out[0].
         */
        private fun decode(rotation: Int, shift: Int, length: Int, encoded: String?, reverse: Boolean, out: Array<Any?>) {
            // Reads the shared counter once; the updates to decodeState below are stored but never
            // read back in this routine.
            var counter = decodeCounter
            decodeState = (counter + 125) % 128
            val chars: CharArray?
            if (encoded != null) {
                counter += 21
                decodeState = counter % 128
                // With a non-null input, an even counter makes decode throw NullPointerException
                // before any character is produced.
                if (counter % 2 == 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            // The cursor carries the index, the current character and the rotation offset, and it
            // is handed to the reflectively resolved advance method.
            val state = CursorState()
            var result = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself, so the loop ends only if the
            // invoked method moves the cursor forward.
            while (state.index < length) {
                decodeState = (decodeCounter + 57) % 128
                state.current = chars!![state.index]
                // Each character is first offset by shift, and the sum is stored as a Char before
                // the transform is applied.
                result[state.index] = (shift + state.current.code).toChar()
                val position = state.index
                val current = result[position]
                val key = decodeKey
                val transformed = try {
                    // A cached method is used when the registry has one; otherwise it is resolved
                    // with two int parameters. It is invoked with a null receiver, so it must be
                    // static.
                    val transform = ReflectionRegistry.lookup(-1174660960)
                        ?: ReflectionRegistry.resolve(
                            TextUtils.getTrimmedLength("") + 16,
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            TextUtils.indexOf("", '0', 0) + 67,
                            492518159,
                            false,
                            "",
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    (transform as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause, so callers see the transform's own exception rather than
                    // a reflection wrapper.
                    throw e.cause ?: e
                }
                result[position] = transformed
                // Advances the cursor to the next character
                try {
                    val advance = ReflectionRegistry.lookup(-1900052008) ?: run {
                        val flag: Byte = 0
                        ReflectionRegistry.resolve(
                            ExpandableListView.getPackedPositionGroup(0L) + 19,
                            ((KeyEvent.getMaxKeyCode() shr 16) + 14897).toChar(),
                            TextUtils.indexOf("", "", 0) + 1317,
                            706257527,
                            false,
                            buildName(flag.toInt(), flag.toShort(), flag.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab". Because of the arraycopy bounds, a rotation above length throws.
            if (rotation > 0) {
                state.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // The copy is needed because both moves read positions that the other move
                // overwrites.
                System.arraycopy(copy, 0, result, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, result, 0, length - state.offset)
            }
            if (reverse) {
                decodeState = (decodeCounter + 99) % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Position i takes the character from length minus i minus 1, which mirrors
                    // the rotated array.
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        // The same advance method as in the first loop moves the cursor here; the
                        // method is resolved again only if the registry has no cached entry.
                        val advance = ReflectionRegistry.lookup(-1900052008) ?: run {
                            val flag: Byte = 0
                            ReflectionRegistry.resolve(
                                18 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (TextUtils.lastIndexOf("", '0', 0) + 14898).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 1317,
                                706257527,
                                false,
                                buildName(flag.toInt(), flag.toShort(), flag.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed array replaces the original, so out[0] receives the reversed text.
                result = reversed
            }
            out[0] = String(result)
        }

        /** Builds a lookup name from [nameBytes]; each byte becomes one character (high byte 0). */
        private fun buildName(start: Int, step: Short, count: Short): String {
            // The output holds count times 4 plus 1 bytes. With count 0 the loop stores one byte
            // and returns before nameBytes is read.
            val last = count * 4
            val source = nameBytes
            var position = start * 4 + 4
            var value = step * 3 + 115
            val bytes = ByteArray(last + 1)
            var index = -1
            // Without a table, the start value comes from the position arithmetic instead of step.
            if (source == null) {
                value = position + -last
                position++
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the previous value minus the next table byte, read from the
                // position that follows start times 4 plus 4.
                value += -source!![position]
                position++
            }
        }

        /**
         * Called only from the companion init block; it sets an empty table and a seed of 61.
         */
        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 61
        }
    }

}
