/*
 * Turns wallet provisioning outcomes into log lines, published events, analytics reports and
 * listener callbacks, and sends token requests through TokenDetailsDispatcher. Each callback logs
 * a decoded message and then starts the matching action object in a new coroutine: on the main
 * dispatcher for activity results, on IO with ProvisioningExceptionHandler for spinner, VCEH and
 * Mastercard outcomes, and on plain IO for SwooPay. The companion's result functions choose the
 * pending VerifyWalletCallback or the listener by whether pendingRequest is set, so an
 * activation's callback must be stored before the wallet's result arrives. The counters, the key
 * fields and both decoders live in the companion and are shared by every controller.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import android.content.Intent
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningListener
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.VerifyWalletCallback
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.g.ProvisioningExceptionHandler
import com.pelvinex.mobileEnablement.pushProvisioning.services.RequestDispatcher
import com.pelvinex.mobileEnablement.pushProvisioning.services.RequestDispatcherImpl
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.callback2.Releasable
import com.pelvinex.mobileEnablement.pushProvisioning.confirmation.ProvisioningConfirmer
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState2
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState3
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningCallbacks
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningEvents
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import com.pelvinex.mobileFoundation.dataProvider.statusCode
import java.lang.reflect.Method
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles the push provisioning interface's requests and the provisioning events and callbacks.
 *
 * Runs each request on the shared provisioning scope through the request dispatcher, and receives
 * provisioning callbacks from wallet providers: logs them, publishes the results, confirms SwooPay
 * provisioning and reports each outcome to the interface's listener.
 */
class ProvisioningController(
    @JvmField val visaInterface: VisaPushProvisioningInterface,
    @JvmField val listener: VisaPushProvisioningListener
) : RequestHandler, ProvisioningCallbacks {

    /**
     * Each controller gets its own RequestDispatcherImpl, exposed as a public field for Java.
     */
    @JvmField val tokenRepository: RequestDispatcher = RequestDispatcherImpl()

    // The verify-wallet callback that a wallet's activity result answers.
    @JvmField var pendingRequest: VerifyWalletCallback? = null

    fun getListener() = listener

    fun getVisaInterface() = visaInterface

    fun getPendingRequest() = pendingRequest

    /**
     * This is a plain assignment. The companion's result functions read the field to decide
     * whether a wallet result answers this callback or the listener. Passing null sends later
     * results to the listener.
     */
    fun setPendingRequest(callback: VerifyWalletCallback?) {
        pendingRequest = callback
    }

    /**
     * request.payload goes to TokenDetailsDispatcher.launch. The launched block runs a
     * TokenRetrievalContinuation, built from the request and this controller, in the scope it
     * receives.
     */
    override fun <T : FailureListener> handle(request: ProvisioningRequest<T>) {
        TokenDetailsDispatcher.launch(request.payload) { TokenRetrievalContinuation(request, this@ProvisioningController).execute(this) }
    }

    private fun launchOnMain(block: suspend CoroutineScope.() -> Unit) {
        // Every call creates a new main-thread scope that is not tied to any lifecycle. An
        // uncaught exception from the block goes to ProvisioningExceptionHandler, which receives
        // this controller's listener and interface.
        CoroutineScope(Dispatchers.Main).launch(ProvisioningExceptionHandler(null, listener, visaInterface), block = block)
    }

    // A failure of the work that a wallet's callback starts reaches the listener as a provisioning failure.
    private fun launchReporting(block: suspend CoroutineScope.() -> Unit) {
        // Like launchOnMain, this makes a new scope on each call, here on the IO dispatcher, so
        // the work is not cancelled along with the controller.
        CoroutineScope(Dispatchers.IO).launch(ProvisioningExceptionHandler(null, listener, visaInterface), block = block)
    }

    /**
     * The event is published before this method returns. The flow action is only launched, so it
     * runs later on the main thread with every argument passed through unchanged.
     */
    override fun onActivityResult(
        requestCode: Int,
        data: Intent?,
        success: Boolean,
        secondarySuccess: Boolean,
        token: VPToken?,
        secondToken: VPToken?,
        eventType: PushProvisioningModels.EventType2,
        tokenId: String
    ) {
        // The shared flow counters move by fixed steps and are kept in 0..127 by the modulo. For
        // example, flowCounterA at 126 gives 129 % 128 = 1.
        val next = flowCounterA + 3
        flowCounterB = next % 128
        val offset = (TextUtils.indexOf("", '0', 0, 0) + 114).toByte()
        val length = 71 - AndroidCharacter.getMirror('0').code
        // The event text comes from the table decoder with an offset and a length computed from
        // platform calls. intern makes repeated calls share one String instance.
        val message = decodeTable(offset, "", length).intern()
        // The wallet code is derived from eventType, and the published event also carries success
        // and requestCode.
        ProvisioningEvents.publish(true, message, walletCodeFor(eventType), null, null, null, null, success, requestCode)
        val after = flowCounterA + 37
        flowCounterB = after % 128
        launchOnMain { ProvisionFlowAction(requestCode, this@ProvisioningController, success, secondarySuccess, data, token, secondToken, eventType, tokenId).runSuspend() }
    }

    /**
     * Logs a decoded line, then passes the error status, the network error and the event type to
     * ReportProvisioningError on an IO coroutine.
     */
    override fun onSpinnerScreenFailure(status: VPErrorType, response: NetworkError?, eventType: PushProvisioningModels.EventType2) {
        val next = flowCounterA + 1
        flowCounterB = next % 128
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val offset = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 20).toByte()
        val length = 103 - Gravity.getAbsoluteGravity(0, 0)
        Logger.log(decodeTable(offset, "", length).intern())
        val after = flowCounterB + 97
        flowCounterA = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        launchReporting { ReportProvisioningError(status, response, eventType, this@ProvisioningController).invoke(this) }
    }

    /**
     * Only logs a line decoded with a computed key; no coroutine is started here.
     */
    override fun onSpinnerResumeCalled(releasable: Releasable) {
        val next = flowCounterB + 33
        flowCounterA = next % 128
        val key = 10321 - TextUtils.getCapsMode("", 0, 0)
        Logger.log(decodeSequence("", key).intern())
        val after = flowCounterA + 59
        flowCounterB = after % 128
    }

    /**
     * The parity of the advanced counter chooses which of two thread-id-based keys decodes the log
     * line. Either way the line is only logged.
     */
    override fun onVCEHCardProvisionSuccess(isVCErenewal: Boolean) {
        val next = flowCounterA + 15
        flowCounterB = next % 128
        val message: String
        if (next % 2 == 0) {
            val key = (Process.myTid() - 94) * 16131
            message = decodeSequence("", key)
        } else {
            val key = (Process.myTid() shr 22) + 21017
            message = decodeSequence("", key)
        }
        Logger.log(message.intern())
        val after = flowCounterA + 61
        flowCounterB = after % 128
        // isVCErenewal is passed unchanged to ProvisionSuccessLambda, which runs inside the IO
        // scope it is given.
        launchReporting { ProvisionSuccessLambda(isVCErenewal, this@ProvisioningController).runInScope(this) }
    }

    override fun onVCEHCardProvisionFailure(statusCode: VPErrorType, errors: NetworkError?) {
        val next = flowCounterA + 93
        flowCounterB = next % 128
        val key = 38177 - KeyEvent.normalizeMetaState(0)
        Logger.log(decodeSequence("", key).intern())
        val after = flowCounterB + 63
        flowCounterA = after % 128
        // The status and the network error go to ProvisionFailureReporter, and any exception it
        // throws reaches the listener through the handler that launchReporting installs.
        launchReporting { ProvisionFailureReporter(this@ProvisioningController, statusCode, errors).runInScope() }
    }

    override fun onMastercardProvisionFailure(statusCode: VPErrorType, errors: NetworkError?) {
        val next = flowCounterB + 125
        flowCounterA = next % 128
        val message: String
        // As for VCEH success, the counter's parity picks one of two decode keys for the log line.
        if (next % 2 != 0) {
            val key = 11814 shr MotionEvent.axisFromString("")
            message = decodeSequence("", key)
        } else {
            val key = 5638 - MotionEvent.axisFromString("")
            message = decodeSequence("", key)
        }
        Logger.log(message.intern())
        // Mastercard failures follow the same reporting path as VCEH failures but use
        // FailureReporter, which receives the launched scope.
        launchReporting { FailureReporter(statusCode, errors, this@ProvisioningController).runSuspend(this) }
    }

    /**
     * Logs two lines, then publishes a SwooPay success event, reports the state with the card's
     * brand, and finally starts confirming the token.
     */
    override fun onSwooPayProvisionSuccess(tokenId: String) {
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val offset = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 65).toByte()
        val length = Process.getGidForName("") + 79
        Logger.log(decodeTable(offset, "", length).intern())

        Logger.log("" + tokenId)

        val publishOffset = ((Process.myTid() shr 22) + 116).toByte()
        val publishLength = 31 - TextUtils.getCapsMode("", 0, 0)
        // Unlike onActivityResult, this does not map the wallet code from an event type: it fixes
        // SwooPayPushProvision and passes tokenId as the fourth argument.
        ProvisioningEvents.publish(
            true,
            decodeTable(publishOffset, "", publishLength).intern(),
            VPSupportedWalletCode.SwooPayPushProvision,
            tokenId,
            null,
            null,
            null,
        )

        // Both analytics strings come from the sequence decoder, with keys computed from platform
        // values.
        val eventName = decodeSequence("", 8069 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).intern()
        val eventDetail = decodeSequence("", Color.red(0) + 9127).intern()
        val information = ProvisioningState.cardInformation
        var brandName: String? = null
        if (information != null) {
            val next = flowCounterA + 29
            flowCounterB = next % 128
            if (next % 2 == 0) {
                information.cardBrand
                throw NullPointerException()
            }
            brandName = information.cardBrand?.name
        }
        // brandName falls back to "" when there is no card information or the card has no brand,
        // so reportState always receives a non-null name.
        if (brandName == null) {
            val next = flowCounterB + 107
            flowCounterA = next % 128
            brandName = ""
        }
        EventReporter.instance.reportState(
            eventName,
            eventDetail,
            brandName
        )
        // Confirmation runs on its own IO scope with no ProvisioningExceptionHandler, so an
        // exception it throws does not reach the listener. This method returns before the
        // confirmation finishes.
        CoroutineScope(Dispatchers.IO).launch {
            val confirmer = ProvisioningConfirmer()
            confirmer.confirmProvisioning(
                tokenRefId = tokenId,
                eventType = PushProvisioningModels.EventType2.SDK_PUSH_SWOO_PAY_COMPLETE,
                token = ProvisioningState.provisionMode,
            )
        }
    }

    /**
     * Logs a line, sends a failure report to EventReporter, and then reports the failure to the
     * listener on an IO coroutine.
     */
    override fun onSwooPayProvisionFailure(
        statusCode: VPErrorType,
        tokenID: String,
        requestID: String,
        status: String?,
        errors: NetworkError?
    ) {
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val offset = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 120).toByte()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val length = 105 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        Logger.log(decodeTable(offset, "", length).intern())

        val reporter = EventReporter.instance
        val description = statusCode.description
        val errorStatusCode: Int?
        if (errors != null) {
            val next = flowCounterA + 101
            flowCounterB = next % 128
            if (next % 2 == 0) {
                errorStatusCode = errors.statusCode
                val quotient = 74 / 0
            } else {
                errorStatusCode = errors.statusCode
            }
        } else {
            val next = flowCounterB + 105
            flowCounterA = next % 128
            errorStatusCode = null
        }
        // When errors is null, errorStatusCode is null and Int?.toString() gives the text "null",
        // so the report carries "null" rather than an empty field.
        val statusCodeText = errorStatusCode.toString()
        val code = statusCode.code
        val information = ProvisioningState.cardInformation
        val brandName: String
        // The brand name is "" when there is no card information or no brand, as in the success
        // path.
        if (information != null) {
            val next = flowCounterB + 121
            flowCounterA = next % 128
            val cardBrand = information.cardBrand
            if (cardBrand != null) {
                val brandNext = flowCounterB + 35
                flowCounterA = brandNext % 128
                if (brandNext % 2 != 0) {
                    cardBrand.name
                    throw NullPointerException()
                }
                brandName = cardBrand.name
            } else {
                brandName = ""
            }
        } else {
            brandName = ""
        }
        // The report fields are packed in this fixed order: reporter, token id, request id, error
        // description, status-code text, error code, brand name, and status, with a null status
        // sent as "".
        val arguments = arrayOf<Any?>(reporter, tokenID, requestID, description, statusCodeText, code, brandName, status ?: "")
        val seed = Random().nextInt()
        val maxMemory = Runtime.getRuntime().maxMemory().toInt()
        val activeCount = Thread.activeCount()
        // Besides the array, dispatch receives current runtime readings (maximum memory, uptime
        // and active thread count) and a fresh random int.
        EventReporter.dispatch(maxMemory, SystemClock.uptimeMillis().toInt(), arguments, -742575265, activeCount, 742575267, seed)
        CoroutineScope(Dispatchers.IO).launch {
            // The listener's error is rebuilt from statusCode and errors, and it is reported only
            // after the analytics dispatch has been issued.
            ProvisioningFailureCallback(this@ProvisioningController, ErrorMapper.buildError(statusCode, errors)).runSuspend(this)
        }
        val after = flowCounterB + 53
        flowCounterA = after % 128
        if (after % 2 != 0) {
            val quotient = 63 / 0
        }
    }

    /**
     * Maps an event type to the wallet it concerns. The when has no else branch, so it must list
     * every EventType2 constant, and a new constant needs a branch here before the code compiles.
     */
    private fun walletCodeFor(eventType: PushProvisioningModels.EventType2): VPSupportedWalletCode {
        val next = flowCounterB + 121
        flowCounterA = next % 128
        return when (eventType) {
            // All 16 Google Pay push and bounce events map to Google Pay, whether they are a
            // success or a failure, and whatever mix of the two token kinds they report.
            PushProvisioningModels.EventType2.SDK_PUSH_GOOGLE_COMPLETE,
            PushProvisioningModels.EventType2.SDK_PUSH_GOOGLE_FAIL,
            PushProvisioningModels.EventType2.SDK_PUSH_GOOGLE_PAN_COMPLETE,
            PushProvisioningModels.EventType2.SDK_PUSH_GOOGLE_PAN_FAIL,
            PushProvisioningModels.EventType2.SDK_PUSH_GOOGLE_BOTH_COMPLETE,
            PushProvisioningModels.EventType2.SDK_PUSH_GOOGLE_DPAN_FAIL_FPAN_COMPLETE,
            PushProvisioningModels.EventType2.SDK_PUSH_GOOGLE_DPAN_SUCCESS_FPAN_FAIL,
            PushProvisioningModels.EventType2.SDK_PUSH_GOOGLE_BOTH_FAIL,
            PushProvisioningModels.EventType2.GOOGLE_BOUNCE_SUCCESS,
            PushProvisioningModels.EventType2.GOOGLE_BOUNCE_FAIL,
            PushProvisioningModels.EventType2.GOOGLE_BOUNCE_FPAN_SUCCESS,
            PushProvisioningModels.EventType2.GOOGLE_BOUNCE_FPAN_FAIL,
            PushProvisioningModels.EventType2.GOOGLE_BOUNCE_BOTH_SUCCESS,
            PushProvisioningModels.EventType2.GOOGLE_BOUNCE_BOTH_FAIL,
            PushProvisioningModels.EventType2.GOOGLE_BOUNCE_DPAN_FAIL_FPAN_SUCCESS,
            PushProvisioningModels.EventType2.GOOGLE_BOUNCE_DPAN_SUCCESS_FPAN_FAIL -> VPSupportedWalletCode.GooglePayPushProvision
            PushProvisioningModels.EventType2.SDK_PUSH_SAMSUNG_COMPLETE,
            PushProvisioningModels.EventType2.SDK_PUSH_SAMSUNG_FAIL -> VPSupportedWalletCode.SamsungPayPushProvision
            PushProvisioningModels.EventType2.SDK_PUSH_MCTC_CONFIRM_SUCCESS,
            PushProvisioningModels.EventType2.SDK_PUSH_MCTC_CONFIRM_FAILURE -> VPSupportedWalletCode.MCTCPushProvision
            PushProvisioningModels.EventType2.SDK_PUSH_SWOO_PAY_COMPLETE,
            PushProvisioningModels.EventType2.SDK_PUSH_SWOO_PAY_FAIL -> {
                val code = VPSupportedWalletCode.SwooPayPushProvision
                val after = flowCounterB + 61
                flowCounterA = after % 128
                code
            }
        }
    }

    companion object {
        @JvmStatic
        fun getListener(controller: ProvisioningController) = controller.listener

        @JvmStatic
        fun getVisaInterface(controller: ProvisioningController) = controller.visaInterface

        /**
         * A wallet's OK result: a pending token's activation answers the verify-wallet callback, a
         * provisioning answers the listener with the device's token and the card's other token.
         */
        suspend fun dispatchActivityResult(
            controller: ProvisioningController, defaultCardSetup: Boolean, activatePendingToken: Boolean, data: Intent?,
            token: VPToken?, otherToken: VPToken?, eventType: PushProvisioningModels.EventType2?, referenceId: String?
        ) {
            // The pending callback comes first. With activatePendingToken set and a callback
            // stored, the token goes to VerifyWalletContinuation on the main thread, even when it
            // is null. Otherwise a non-null token, together with the card's other token, goes to
            // CardProvisionLambda. With neither, nothing is answered.
            val callback = controller.pendingRequest
            if (activatePendingToken && callback != null) {
                VerifyWalletContinuation(callback, token).execute(CoroutineScope(Dispatchers.Main))
            } else if (token != null) {
                CardProvisionLambda(false, controller, token, otherToken).execute()
            }
        }

        /**
         * A cancelled wallet: a default-card setup or a provisioning still answers with the token the
         * wallet holds; a cancelled activation fails the verify-wallet callback.
         */
        suspend fun provisionCardFlow(
            controller: ProvisioningController, defaultCardSetup: Boolean, activatePendingToken: Boolean, token: VPToken?,
            eventType: PushProvisioningModels.EventType2?
        ) {
            // The branches are checked in order. A stored callback with activation answers through
            // VerifyWalletResponder. Activation without a callback sends a non-null token to
            // CardProvisionLambda with no second token. Without activation, a non-null token goes
            // to ProvisionedTokenContinuation on main. A null token with no callback answers
            // nothing.
            val callback = controller.pendingRequest
            if (activatePendingToken && callback != null) {
                VerifyWalletResponder(callback, token).runInScope()
            } else if (activatePendingToken && token != null) {
                CardProvisionLambda(true, controller, token, null).execute()
            } else if (token != null) {
                ProvisionedTokenContinuation(token, controller).execute(CoroutineScope(Dispatchers.Main))
            }
        }

        /** Any other result: an activation checks the token's state, a provisioning reports its failure. */
        suspend fun provisionToken(controller: ProvisioningController, token: VPToken?, eventType: PushProvisioningModels.EventType2?) {
            // Only the presence of pendingRequest decides the path. On the listener path, the
            // failure is always built as WalletProvisioningError.
            if (controller.pendingRequest != null) {
                VerifyWalletResultAction(token, controller).runSuspend()
            } else {
                CardProvisionResultAction(token, controller, ErrorMapper.buildError(VPErrorType.WalletProvisioningError)).runSuspend()
            }
        }

        /**
         * These companion fields are shared by every controller. The decode counters are advanced
         * by the two decoders and the flow counters by the callbacks, each kept in 0..127 by its
         * modulo.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        private var flowCounterA: Int = 0
        /**
         * These are key fields read by both decoders and written only by initCipherKeys.
         */
        private var cipherKeyChar: Char = ' '
        private var cipherSeed: Long = 0L
        private var cipherAlphabet: CharArray? = null
        private var flowCounterB: Int = 1
        private var initCounter: Int = 1
        private var initCounterResult: Int = 0

        /**
         * Companion initializers and init blocks run in declaration order, so this runs after the
         * fields above are given their defaults and the keys set here are not overwritten.
         */
        init {
            initCipherKeys()
            SystemClock.currentThreadTimeMillis()
            SystemClock.currentThreadTimeMillis()
            val next = initCounter + 77
            initCounterResult = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Sets the three key fields. cipherKeyChar yields decodeTable's grid width, cipherAlphabet
         * is its grid, and cipherSeed forms decodeSequence's mask.
         */
        private fun initCipherKeys() {
            cipherAlphabet = charArrayOf()
            cipherKeyChar = '\ua8b6'
            cipherSeed = 5901767949785196746L
        }

        // Runs a reflective call and rethrows the underlying cause of a failure.
        private inline fun <T> unwrapInvocation(block: () -> T): T =
            try {
                block()
            } catch (error: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so rethrowing its cause surfaces the original
                // exception. An exception without a cause is rethrown as it is.
                throw error.cause ?: error
            }

        // Decodes a string whose characters are mixed one by one with the given key.
        private fun decodeSequence(encoded: String, key: Int): String {
            val chars = encoded.toCharArray()
            val state = DecodeState2()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // Nothing in this method increments state.index. Both loops depend on the second
            // reflected method, which is given the state, to move the index forward.
            while (state.index < chars.size) {
                val next = decodeCounterA + 101
                decodeCounterB = next % 128
                // The position is read before the reflected calls, so the mixed value lands in the
                // slot of the character just read even after state.index has moved.
                val position = state.index
                val current = chars[state.index]
                val mixed = unwrapInvocation {
                    // Each reflective step first tries ReflectionCache.lookup with a fixed id and
                    // calls resolve only when lookup returns null.
                    var method = ReflectionCache.lookup(-385062115)
                    if (method == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        method = ReflectionCache.resolve(
                            if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1,
                            50 - (ViewConfiguration.getEdgeSlop() shr 16), View.resolveSize(0, 0).toChar(), 1540545492,
                            false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code, state, state) as Long
                }
                // Every mixed value is XORed with the same mask: cipherSeed XORed with a fixed
                // constant.
                values[position] = mixed xor (cipherSeed xor 0xee6ede52634e10e5uL.toLong())
                unwrapInvocation {
                    var method = ReflectionCache.lookup(1347979977)
                    if (method == null) {
                        val first = -1 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = ReflectionCache.resolve(
                            first,
                            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 49,
                            TextUtils.getOffsetAfter("", 0).toChar(), -494519808, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            val output = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val next = decodeCounterB + 15
                decodeCounterA = next % 128
                // toInt followed by toChar keeps the low 16 bits of each long as the output
                // character.
                output[state.index] = values[state.index].toInt().toChar()
                unwrapInvocation {
                    var method = ReflectionCache.lookup(1347979977)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val first = 1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                        val second = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 50
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = ReflectionCache.resolve(
                            first, second,
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                            -494519808, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            return String(output)
        }

        // Decodes a string with a character table, two characters at a time.
        private fun decodeTable(offset: Byte, encoded: String, length: Int): String {
            val chars = encoded.toCharArray()
            val state = DecodeState3()
            // The alphabet is remapped character by character through a reflected method into a
            // new array on every call, and cipherAlphabet itself is left unchanged.
            var alphabet = cipherAlphabet
            if (alphabet != null) {
                val size = alphabet.size
                val mapped = CharArray(size)
                for (position in 0 until size) {
                    val entry = alphabet[position]
                    val mappedChar = unwrapInvocation {
                        var method = ReflectionCache.lookup(784122896)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                View.combineMeasuredStates(0, 0), MotionEvent.axisFromString("") + 51,
                                View.getDefaultSize(0, 0).toChar(), -1671269159, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, entry.code) as Char
                    }
                    mapped[position] = mappedChar
                }
                alphabet = mapped
            }
            val keyChar = cipherKeyChar
            // The grid width is the code of the char that the same reflected method returns for
            // cipherKeyChar. Cells are addressed row by row as row * width + column.
            val width = unwrapInvocation {
                val cached = ReflectionCache.lookup(784122896)
                ((cached ?: ReflectionCache.resolve(
                    MotionEvent.axisFromString("") + 1, 50 - TextUtils.indexOf("", "", 0),
                    TextUtils.getTrimmedLength("").toChar(), -1671269159, false, "",
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )) as Method).invoke(null, keyChar.code) as Char
            }
            val output = CharArray(length)
            val pairedLength: Int
            // An odd length leaves one trailing character outside the pairs, and it is decoded
            // alone by subtracting offset. For example, length 7 gives pairedLength 6, which means
            // three pairs and index 6 on its own. offset is a signed byte, so a negative offset
            // adds.
            if (length % 2 != 0) {
                val next = decodeCounterA + 3
                decodeCounterB = next % 128
                pairedLength = length - 1
                output[pairedLength] = (chars[pairedLength].code - offset).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                val next = decodeCounterB + 101
                decodeCounterA = next % 128
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = chars[state.index]
                    state.second = chars[state.index + 1]
                    if (state.first == state.second) {
                        val sameNext = decodeCounterA + 19
                        decodeCounterB = sameNext % 128
                        if (sameNext % 2 == 0) {
                            output[state.index] = (state.first.code shr offset.toInt()).toChar()
                            output[state.index] = (state.second.code shr offset.toInt()).toChar()
                        } else {
                            // Equal characters in a pair skip the grid and are only shifted down
                            // by offset.
                            output[state.index] = (state.first.code - offset).toChar()
                            output[state.index + 1] = (state.second.code - offset).toChar()
                        }
                    } else {
                        // firstRow, secondRow and both columns are read after this call but set
                        // nowhere in this method, so their values come from the reflected methods
                        // that receive the state.
                        val column = unwrapInvocation {
                            var method = ReflectionCache.lookup(2014771489)
                            if (method == null) {
                                val first = ViewConfiguration.getMaximumDrawingCacheSize() shr 24
                                val second = 50 - TextUtils.getTrimmedLength("")
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                method = ReflectionCache.resolve(
                                    first, second,
                                    (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                    -892843544, false, "",
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, state, state, width.code, state, state, width.code, state, state, width.code,
                                state, state, width.code, state
                            ) as Int
                        }
                        // Same-column case: the first index comes from another reflected call, and
                        // the second from secondRow * width + secondColumn.
                        if (column == state.secondColumn) {
                            val columnNext = decodeCounterA + 31
                            decodeCounterB = columnNext % 128
                            val firstIndex = unwrapInvocation {
                                var method = ReflectionCache.lookup(899022571)
                                if (method == null) {
                                    val first = ViewConfiguration.getTapTimeout() shr 16
                                    val second = 50 - View.MeasureSpec.getMode(0)
                                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                    method = ReflectionCache.resolve(
                                        first, second,
                                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                                        -2025107934, false, "",
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, state, state, width.code, width.code, state, state, width.code, width.code,
                                    state, width.code, state
                                ) as Int
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            val rowNext = decodeCounterA + 111
                            decodeCounterB = rowNext % 128
                            // Same-row case: each column moves one place to the left and wraps
                            // around. For example, with width 5, column 0 becomes (0 + 5 - 1) % 5
                            // = 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else {
                            // Otherwise each character keeps its row and takes the other's column.
                            // For example, (1,2) and (3,4) with width 5 give indices 1*5+4 = 9 and
                            // 3*5+2 = 17.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        }
                    }
                    // The index steps over a whole pair. pairedLength is even, so the loop stops
                    // before any lone trailing character.
                    state.index += 2
                }
            }
            var position = 0
            while (position < length) {
                // Every output character, the trailing odd one included, is XORed with one fixed
                // mask after the grid step.
                output[position] = (output[position].code xor 0x359a).toChar()
                position++
                val next = decodeCounterB + 47
                decodeCounterA = next % 128
            }
            return String(output)
        }
    }
}
