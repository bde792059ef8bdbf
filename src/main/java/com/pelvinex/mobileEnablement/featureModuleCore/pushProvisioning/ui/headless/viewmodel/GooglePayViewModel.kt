/*
 * Drives Google Pay push provisioning for one card, from the start call to the final listener
 * callbacks. startProvisioning either hands a pending-token activation to the shared dispatcher or
 * launches a task in viewModelScope. makeEncryptPayloadCallAndProvision fetches an encrypted
 * payload and completes a SettableFuture with the credentials response. Activity results come back
 * through handleResult, which routes request codes 1000 to 1003 into tokenize-result validation,
 * wallet-creation failure, or the common handleGooglePayActivityResult path that notifies the
 * ProvisioningCallbacks listener or the result listener. The flags tokenCreated and cardResult,
 * set along these paths, decide the reported EventType2 together with isBounce and referenceId,
 * while mode strings, extra keys and log texts come from decodeString over a character table the
 * companion fills at class initialization.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.api.Status
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsRequest
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsResponse
import com.google.android.gms.tapandpay.issuer.PushTokenizeResult
import com.google.android.gms.tapandpay.issuer.TokenizationOutcome
import com.google.common.util.concurrent.SettableFuture
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.pushProvisioning.MethodCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.api.GoogleEncryptPayloadService
import com.pelvinex.mobileEnablement.pushProvisioning.decoding.DecoderState
import com.pelvinex.mobileEnablement.pushProvisioning.errors2.CallbackGuard
import com.pelvinex.mobileEnablement.pushProvisioning.errors2.ErrorCodeMapper
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.launcher.ActivityProvisioner
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningCallbacks
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningEvents
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningListenerHolder
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningResultListener
import com.pelvinex.mobileEnablement.pushProvisioning.wallet.TokenProvisioner
import com.pelvinex.mobileEnablement.pushProvisioning.wallet2.WalletService
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningResult
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels.EventType2
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import com.pelvinex.mobileFoundation.dataProvider.statusCode
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.sign
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for Google Pay push provisioning.
 */
class GooglePayViewModel internal constructor(
    application: Application,
    private val cardInformation: PushProvisioningModels.CardInformation,
    private val encryptionService: TokenProvisioner,
    private val paymentRepository: GoogleEncryptPayloadService,
    private val dispatcher: CoroutineDispatcher,
    private val provisionConfig: WalletService,
    private val provisioner: ActivityProvisioner?,
    var accountId: String = "",
    private var activatePendingToken: Boolean = false,
    private val referenceId: String = run {
        /**
         * The default referenceId is decoded during construction, after the companion table has
         * been loaded. With a non-negative thread CPU time the sign expression yields 1, which
         * gives a length of 1 + 4 = 5 characters starting at offset Color.red(0), which is 0.
         * Later branches compare referenceId against other decoded strings to choose a
         * provisioning mode.
         */
        val threadTime = SystemClock.currentThreadTimeMillis()
        val out = arrayOfNulls<Any>(1)
        decodeString(
            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 4,
            Color.red(0),
            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 120).toChar(),
            out
        )
        (out[0] as String).intern()
    },
    private val eventDispatcher: ProvisioningResultListener = ProvisioningEvents,
    private val isBounce: Boolean = false
) : BaseProvisioningViewModel(application) {

    // Set true when request 1003 returns RESULT_OK and from outcome.tokenSuccess in applyOutcome.
    // Cleared by reportFailure and by the three-argument handleTokenizeResult. The event-type
    // helpers read it to choose between the success and failure variants.
    private var tokenCreated = false
    // Written only by buildFpanToken, with the card result of the latest tokenize result.
    // getPanEventType, getBounceEventType and getCompletionEventType read it, so an event type
    // computed before buildFpanToken runs sees the previous value.
    private var cardResult = false

    // Starts as the empty string and is changed through writeSessionReference via the dispatcher.
    // The 1003 branch uses it as the card id and as the argument for relaunching the provisioner,
    // and it relaunches only when the value differs from the empty string, which a null value also
    // does.
    private var statusMessage: String? = ""
    private val errorLogger = CallbackGuard()
    // Reset to false when provisioning starts and set to true just before the encrypt-payload
    // network call, so describeEncPayloadState can show in failure reports whether that call was
    // reached. compareAndSet leaves the value unchanged when it already holds the target.
    private var provisioningStarted = AtomicBoolean(false)

    // The decoded message is logged and clearFailureReceived is called on the guard before the
    // branch below, so both happen whether or not a pending token is activated.
    override fun startProvisioning() {
        val messageLength = 25 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val length = PointF.length(0.0f, 0.0f)
        val messageOffset = 5 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
        val messageKey = (TextUtils.getOffsetBefore("", 0) + 65515).toChar()
        val message = arrayOfNulls<Any>(1)
        decodeString(messageLength, messageOffset, messageKey, message)
        Logger.log((message[0] as String).intern())

        val errorLogger = this.errorLogger
        val eventLength = 24 - TextUtils.getOffsetAfter("", 0)
        val eventOffset = 30 - Drawable.resolveOpacity(0, 0)
        val eventKey = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
        val event = arrayOfNulls<Any>(1)
        decodeString(eventLength, eventOffset, eventKey, event)
        errorLogger.clearFailureReceived((event[0] as String).intern())

        provisioningStarted.compareAndSet(true, false)
        // With activatePendingToken set, the call goes to the shared dispatcher with this as
        // args[0] and returns early. On that path startProvisioning2 never runs, so there is no
        // loading state and no coroutine task. logActiveThreads makes the same dispatch call with
        // the same constants.
        if (activatePendingToken) {
            val step = flowCounter + 15
            flowMarker = step % 128
            val args = arrayOf<Any?>(this)
            val activeCount = Thread.activeCount()
            dispatch(
                args,
                Thread.activeCount(),
                -1661376368,
                Process.getStartUptimeMillis().toInt(),
                activeCount,
                1661376375,
                SystemClock.elapsedRealtime().toInt()
            )
            val next = flowMarker + 25
            flowCounter = next % 128
            return
        }
        // Without a pending token, provisioning moves on to the loading state and the coroutine
        // task.
        startProvisioning2()
    }

    companion object {
        /**
         * Each companion counter is updated modulo 128 from non-negative values, so it stays
         * within 0 to 127. decodeState and decodeCounter are used by decodeString, flowMarker and
         * flowCounter by the accessors, sequenceIndex and lastStateCounter by the result handlers,
         * and stepCounter and stepState by the failure describers.
         */
        private var decodeState = 0
        private var decodeCounter = 1
        private var flowMarker = 1
        private var flowCounter = 0
        /**
         * Holds the 1587 characters loaded by initCompanion, and every decodeString call reads a
         * slice of it. An offset plus length past 1587 throws ArrayIndexOutOfBoundsException, and
         * a read before initialization throws through the non-null assertion.
         */
        private var encodedChars: CharArray? = null
        private var stepIndex: Int = 0
        private var stepSeed: Int = 1
        private var cursor: Int = 1
        /**
         * Passed as the third argument to the reflective mix step for every decoded character, so
         * it affects every decoded string. initCompanion sets it once when the companion loads.
         */
        private var correlationId: Long = 0
        private var lastStateCounter: Int = 0
        private var sequenceIndex = 1
        private var counterSeed = 0L
        // Counters driving the parity checks spread through this class
        private var stepCounter = 1

        private var stepState = 0

        private var decodeSeed: Long = 0
        // State for the opaque branch checks spread through the class
        private var controlFlowState = 1
        private var controlFlowSeed = 0
        private var controlFlowKey: Long = 0


        // Picks one of the packed operations from the selector arguments and runs it on args.
        @JvmStatic
        fun dispatch(
            args: Array<Any?>,
            first: Int,
            second: Int,
            third: Int,
            fourth: Int,
            fifth: Int,
            sixth: Int
        ): Any? {
            val notFifth = fifth.inv()
            val fifthOrSecond = notFifth or second
            val maskA = fifthOrSecond.inv() or (notFifth or fourth).inv()
            val maskB = (fourth.inv() or (notFifth or second.inv())).inv() or (fifth or second).inv()
            val sum = fifth + second + first + -540997959 * third + 162607451 * sixth
            val square = sum * sum
            val mixed = fifth * 228155117 + 240245784 + second * 228155665 + maskA * 274 + fifthOrSecond * -274 +
                maskB * 274 + first * 228155391 + third * -329950905 + sixth * -2026639707 + square * 159186944
            // Every product wraps in 32-bit Int arithmetic. Selectors 1 to 7 map to the handlers
            // below, and any other result goes to handleCreationFailure.
            return when (-612843245 * fifth + 1723858944 + 1667710703 * second + maskA * -1007206674 +
                1007206674 * fifthOrSecond + -1007206674 * maskB + -1620049920 * first + -672137216 * third +
                483393536 * sixth + 377683968 * square + mixed * mixed * -1451425792) {
                // Handlers 1, 2 and 5 read or write a single field of args[0]. Handler 3 logs a
                // tokenize context, and handler 4 builds a failure description. Handlers 6 and 7
                // call private instance members, and the fallback also casts args[1] to Int. Args
                // that do not fit the selected handler fail with a ClassCastException or an index
                // error.
                1 -> readCardInformation(args)
                2 -> readSessionReference(args)
                3 -> logTokenizeResult(args)
                4 -> describeTokenFailure(args)
                5 -> writeSessionReference(args)
                6 -> (args[0] as GooglePayViewModel).getCompletionEventType()
                7 -> (args[0] as GooglePayViewModel).activateTokenInGooglePay()
                else -> (args[0] as GooglePayViewModel).handleCreationFailure(args[1] as Int)
            }
        }

        /**
         * Static accessor for the private provisioner field that also advances flowMarker and
         * flowCounter modulo 128. It returns the field as stored, including null when no
         * ActivityProvisioner was supplied.
         */
        @JvmStatic
        fun provisionerOf(model: GooglePayViewModel): ActivityProvisioner? {
            val step = flowCounter + 49
            flowMarker = step % 128
            val provisioner = model.provisioner
            val next = flowMarker + 109
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return provisioner
        }

        /**
         * Static bridge into the private suspend makeEncryptPayloadCallAndProvision, so code
         * outside the class can start the payload request and suspend until it finishes. That
         * method completes the future on its success paths and hands the other outcomes to
         * main-thread handlers instead.
         */
        @JvmStatic
        suspend fun generateCredentialsFor(
            model: GooglePayViewModel,
            request: GeneratePaymentCredentialsRequest,
            future: SettableFuture<GeneratePaymentCredentialsResponse>
        ): Any? {
            val step = flowMarker + 95
            flowCounter = step % 128
            val parity = step % 2
            val result = model.makeEncryptPayloadCallAndProvision(request, future)
            if (parity != 0) {
                99 / 0
            }
            val next = flowCounter + 87
            flowMarker = next % 128
            if (next % 2 == 0) {
                19 / 0
            }
            return result
        }

        /**
         * Handler for selector 2: returns the instance's statusMessage, which may be null or
         * empty, while updating flowCounter and flowMarker.
         */
        private fun readSessionReference(args: Array<Any?>): Any? {
            val model = args[0] as GooglePayViewModel
            val step = flowMarker + 119
            var marker = step % 128
            flowCounter = marker
            val parity = step % 2
            val reference = model.statusMessage
            if (parity != 0) {
                throw NullPointerException()
            }
            marker += 49
            flowMarker = marker % 128
            return reference
        }

        /**
         * Static accessor for isBounce, which getEventType checks before it looks at referenceId.
         */
        @JvmStatic
        fun isBounceOf(model: GooglePayViewModel): Boolean {
            val step = flowMarker + 123
            flowCounter = step % 128
            val bounce = model.isBounce
            val next = flowCounter + 27
            flowMarker = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return bounce
        }

        /**
         * Static accessor for the decoded referenceId; there is no branch, so every call returns
         * the field.
         */
        @JvmStatic
        fun referenceIdOf(model: GooglePayViewModel): String {
            val step = flowMarker + 115
            flowCounter = step % 128
            val referenceId = model.referenceId
            val next = flowCounter + 59
            flowMarker = next % 128
            return referenceId
        }

        /**
         * Static accessor for the TokenProvisioner, the same object
         * makeEncryptPayloadCallAndProvision passes to TokenProvisioner.dispatch and asks for the
         * wallet account id.
         */
        @JvmStatic
        fun encryptionServiceOf(model: GooglePayViewModel): TokenProvisioner {
            val counter = flowCounter
            val step = counter + 49
            flowMarker = step % 128
            val encryptionService = model.encryptionService
            val next = counter + 119
            flowMarker = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return encryptionService
        }

        /**
         * Handler for selector 1: returns the card information passed to the constructor, the same
         * object whose encPayload and cardBrand the provisioning paths read.
         */
        private fun readCardInformation(args: Array<Any?>): Any? {
            val model = args[0] as GooglePayViewModel
            val step = flowMarker + 115
            flowCounter = step % 128
            val parity = step % 2
            val cardInformation = model.cardInformation
            if (parity != 0) {
                throw NullPointerException()
            }
            return cardInformation
        }

        /**
         * Static accessor for the ProvisioningResultListener, which defaults to ProvisioningEvents
         * and receives every success and failure result this class reports.
         */
        @JvmStatic
        fun eventDispatcherOf(model: GooglePayViewModel): ProvisioningResultListener {
            val step = flowCounter + 75
            flowMarker = step % 128
            val eventDispatcher = model.eventDispatcher
            val next = flowMarker + 1
            flowCounter = next % 128
            return eventDispatcher
        }

        /**
         * Static accessor that computes the event type through getEventType, so each call also
         * writes the diagnostic log line that method emits.
         */
        @JvmStatic
        fun eventTypeOf(model: GooglePayViewModel): EventType2 {
            val step = flowMarker + 103
            flowCounter = step % 128
            val eventType = model.getEventType()
            val next = flowMarker + 59
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return eventType
        }

        /**
         * Static accessor for the CallbackGuard that records failures and is asked about duplicate
         * tokenize callbacks.
         */
        @JvmStatic
        fun errorLoggerOf(model: GooglePayViewModel): CallbackGuard {
            val step = flowCounter + 99
            flowMarker = step % 128
            val errorLogger = model.errorLogger
            val next = flowMarker + 11
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return errorLogger
        }

        /**
         * Handler for selector 5: stores args[1], which may be null, as statusMessage and returns
         * null.
         */
        private fun writeSessionReference(args: Array<Any?>): Any? {
            val model = args[0] as GooglePayViewModel
            val reference = args[1] as String?
            val step = flowCounter + 91
            flowMarker = step % 128
            val parity = step % 2
            model.statusMessage = reference
            if (parity == 0) {
                throw NullPointerException()
            }
            return null
        }

        // Decodes length characters of the shared encoded table starting at offset into out[0].
        private fun decodeString(length: Int, offset: Int, key: Char, out: Array<Any?>) {
            try {
                // The DecoderState index is the loop counter, but only the reflective call at the
                // end of each pass advances it. Both loops therefore end only if that method moves
                // state.index forward.
                val state = DecoderState()
                val values = LongArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    // Each character comes from encodedChars at offset plus the current position.
                    val encoded = encodedChars!![offset + position]
                    // Each reflective step is first looked up by a fixed id in MethodCache. It is
                    // resolved with a name and parameter types only when the lookup returns null,
                    // so the clock and view-configuration arguments to resolve are evaluated only
                    // in that case.
                    var charMethod = MethodCache.lookup(783854777)
                    if (charMethod == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        charMethod = MethodCache.resolve(
                            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 50,
                            (MotionEvent.axisFromString("") + 1).toChar(),
                            -1671029648,
                            false,
                            "k",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    // invoke receives null as the receiver, so the resolved method must be static.
                    // Its Long result for the character code feeds the mix step.
                    val charValue = (charMethod as Method).invoke(null, encoded.code) as Long

                    var mixMethod = MethodCache.lookup(1689128526)
                    if (mixMethod == null) {
                        val normalizeMetaState = KeyEvent.normalizeMetaState(0)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        mixMethod = MethodCache.resolve(
                            normalizeMetaState,
                            51 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            -697254265,
                            false,
                            "l",
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    // The mix step receives the per-character value, the position as a Long,
                    // correlationId and the key's code. Its Long result is kept per position until
                    // the second pass.
                    val mixed = (mixMethod as Method).invoke(
                        null, charValue, position.toLong(), correlationId, key.code
                    ) as Long
                    values[position] = mixed

                    var advanceMethod = MethodCache.lookup(-1676047153)
                    if (advanceMethod == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        advanceMethod = MethodCache.resolve(
                            if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1,
                            ExpandableListView.getPackedPositionChild(0L) + 51,
                            (-1 - MotionEvent.axisFromString("")).toChar(),
                            784808966,
                            false,
                            "n",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, state, state)

                    val step = decodeCounter + 97
                    decodeState = step % 128
                }

                // The second pass narrows each Long with toInt().toChar(), which keeps the low 16
                // bits. For example, 65601 becomes the Int 65601 and then the char with code 65,
                // because 65601 minus 65536 is 65.
                val chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = decodeCounter + 73
                    decodeState = step % 128
                    if (step % 2 != 0) {
                        chars[state.index] = values[state.index].toInt().toChar()
                        var advanceMethod = MethodCache.lookup(-1676047153)
                        if (advanceMethod == null) {
                            advanceMethod = MethodCache.resolve(
                                TextUtils.indexOf("", "", 0),
                                50 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                784808966,
                                false,
                                "n",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                        37 / 0
                    } else {
                        // Stores the narrowed character at the current index and advances
                        // state.index through the same reflective step the first pass uses.
                        chars[state.index] = values[state.index].toInt().toChar()
                        var advanceMethod = MethodCache.lookup(-1676047153)
                        if (advanceMethod == null) {
                            advanceMethod = MethodCache.resolve(
                                TextUtils.indexOf("", '0', 0) + 1,
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 50,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                784808966,
                                false,
                                "n",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    }
                }
                // The String is built only after every position has been filled. A failure before
                // this line leaves out[0] unset and surfaces through the catch below.
                out[0] = String(chars)
            } catch (error: Throwable) {
                // Reflective calls wrap the real failure; surface it when present.
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
        }

        @JvmStatic
        private fun logTokenizeResult(os: Array<Any?>): Any? {
            os[0] as GooglePayViewModel
            val context = os[1] as PushTokenizeContext
            val counter = sequenceIndex + 103
            lastStateCounter = counter % 128
            if (counter % 2 != 0) {
                context.data
                throw NullPointerException()
            }
            val data = context.data
            // With a null intent, each extra is logged as null instead of being read;
            // getStringExtra itself yields null when the key is absent.
            val tokenRefId = if (data != null) {
                val first = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 22
                val second = View.resolveSize(0, 0) + 194
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val key = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 37653).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeString(first, second, key, out)
                data.getStringExtra((out[0] as String).intern())
            } else {
                null
            }
            Logger.log("Classic Provisioning, REQUEST_CODE_PUSH_TOKENIZE - Token Ref Id - $tokenRefId")
            val data1 = context.data
            val tokenResult: Boolean? = if (data1 != null) {
                val first = TextUtils.indexOf("", '0', 0, 0) + 19
                val second = Color.alpha(0) + 215
                val key = (TextUtils.indexOf("", "") + 38641).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeString(first, second, key, out)
                // getBooleanExtra falls back to false, so a missing extra logs false while a null
                // intent logs null.
                data1.getBooleanExtra((out[0] as String).intern(), false)
            } else {
                null
            }
            Logger.log("Classic Provisioning, REQUEST_CODE_PUSH_TOKENIZE - Token Result - $tokenResult")
            val data2 = context.data
            val cardResult: Boolean? = if (data2 != null) {
                val first = 17 - Color.green(0)
                val second = 232 - Process.getGidForName("")
                val key = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeString(first, second, key, out)
                data2.getBooleanExtra((out[0] as String).intern(), false)
            } else {
                null
            }
            Logger.log("Classic Provisioning, REQUEST_CODE_PUSH_TOKENIZE - Card Result - $cardResult")
            val data3 = context.data
            val statuses: ArrayList<*>? = if (data3 != null) {
                val first = ((Process.getThreadPriority(0) + 20) shr 6) + 17
                val second = 249 - TextUtils.lastIndexOf("", '0', 0)
                val key = ((ViewConfiguration.getEdgeSlop() shr 16) + 17193).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeString(first, second, key, out)
                val extraKey = (out[0] as String).intern()
                try {
                    // API 33 and above use the typed overload with Status::class.java, and older
                    // levels use the untyped form. Any exception while unparcelling is logged and
                    // the list becomes null, which skips the status loop.
                    if (Build.VERSION.SDK_INT >= 33) {
                        data3.getParcelableArrayListExtra(extraKey, Status::class.java)
                    } else {
                        data3.getParcelableArrayListExtra<Parcelable>(extraKey)
                    }
                } catch (e: Exception) {
                    Logger.log("GUPP - Intent.parcelableArrayListExtra - exception $e")
                    null
                }
            } else {
                null
            }
            // Each element is cast to Status inside the loop, so an element of another Parcelable
            // type throws ClassCastException there.
            statuses?.forEachIndexed { index, item ->
                val status = item as Status
                Logger.log("Classic Provisioning - Status[$index]: statusCode=${status.statusCode}, statusMessage=${status.statusMessage}")
            }
            val pushTokenizeResult = context.pushTokenizeResult
            if (pushTokenizeResult != null) {
                val next = sequenceIndex + 39
                lastStateCounter = next % 128
                Logger.log("GUPP, REQUEST_CODE_PUSH_TOKENIZE - $pushTokenizeResult")
                Logger.log("GUPP, REQUEST_CODE_PUSH_TOKENIZE - Card Result - ${pushTokenizeResult.cardResult}")
                Logger.log("GUPP, REQUEST_CODE_PUSH_TOKENIZE - Card Status - ${pushTokenizeResult.cardStatus}")
                // Only the first tokenization outcome is logged; with an empty list only the card
                // fields are logged.
                val outcome: TokenizationOutcome? = pushTokenizeResult.tokenizationOutcomes.firstOrNull()
                if (outcome != null) {
                    Logger.log("GUPP, REQUEST_CODE_PUSH_TOKENIZE - Card tokenizationOutcomes tokenResult - ${outcome.tokenResult}")
                    Logger.log("GUPP, REQUEST_CODE_PUSH_TOKENIZE - Card tokenizationOutcomes tokenStatus - ${outcome.tokenStatus}")
                    Logger.log("GUPP, REQUEST_CODE_PUSH_TOKENIZE - Card tokenizationOutcomes issuerTokenId - ${outcome.issuerTokenId}")
                }
            }
            return null
        }

        // Describes a token failure; args hold the view model, the tokenize result and the intent
        @JvmStatic
        private fun describeTokenFailure(args: Array<Any?>): Any {
            val googlePayViewModel = args[0] as GooglePayViewModel
            val pushTokenizeResult = args[1] as PushTokenizeResult
            val intent = args[2] as Intent
            // The result is chosen in this order: a successful token with a non-empty resolved id;
            // then a referenceId that matches neither of two decoded modes; then a non-null token
            // status; then a fixed decoded fallback. For example, tokenResult false, a referenceId
            // equal to the first mode and status 7 return "Token-failure with " plus
            // ErrorCodeMapper.describe(7).
            val tokenResult = ErrorCodeMapper.getTokenResult(pushTokenizeResult)
            val tokenStatus = ErrorCodeMapper.getTokenStatus(pushTokenizeResult)
            val resolvedId = ErrorCodeMapper.resolveTokenId(pushTokenizeResult, intent)
            if (tokenResult == true) {
                val sequence: CharSequence? = resolvedId
                // A null or empty resolved id falls through to the later checks even when
                // tokenResult is true.
                if (sequence != null && sequence.length != 0) {
                    val step = stepCounter + 49
                    stepState = step % 128
                    val length = TextUtils.getTrimmedLength("") + 13
                    val offset = Drawable.resolveOpacity(0, 0) + 1040
                    val key = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(length, offset, key, decoded)
                    return (decoded[0] as String).intern()
                }
            }
            val reference = googlePayViewModel.referenceId
            val length = View.getDefaultSize(0, 0) + 5
            val offset = ViewConfiguration.getEdgeSlop() shr 16
            val key = (120 - View.combineMeasuredStates(0, 0)).toChar()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(length, offset, key, decoded)
            if (reference != (decoded[0] as String).intern()) {
                val step = stepState + 113
                stepCounter = step % 128
                val matches: Boolean
                if (step % 2 == 0) {
                    val reference2 = googlePayViewModel.referenceId
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val length2 = 5 % (if (scrollFriction > 2.0f) 1 else if (scrollFriction == 2.0f) 0 else -1)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val offset2 = 18351 / (if (elapsedRealtime < 1L) -1 else if (elapsedRealtime == 1L) 0 else 1)
                    val minVolume = AudioTrack.getMinVolume()
                    val key2 = ((if (minVolume > 1.0f) 1 else if (minVolume == 1.0f) 0 else -1) + 18025).toChar()
                    val decoded2 = arrayOfNulls<Any>(1)
                    decodeString(length2, offset2, key2, decoded2)
                    matches = reference2 == (decoded2[0] as String).intern()
                } else {
                    val reference2 = googlePayViewModel.referenceId
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val length2 = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val offset2 = 530 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    val minVolume = AudioTrack.getMinVolume()
                    val key2 = (32001 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                    val decoded2 = arrayOfNulls<Any>(1)
                    decodeString(length2, offset2, key2, decoded2)
                    matches = reference2 == (decoded2[0] as String).intern()
                }
                if (!matches) {
                    val length3 = 8 - KeyEvent.getDeadChar(0, 0)
                    val offset3 = TextUtils.getOffsetBefore("", 0) + 1086
                    val key3 = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                    val decoded3 = arrayOfNulls<Any>(1)
                    decodeString(length3, offset3, key3, decoded3)
                    return (decoded3[0] as String).intern()
                }
            }
            // The status is converted with toInt before ErrorCodeMapper.describe, so the wording
            // after "Token-failure with" comes from the mapper and not from this class.
            if (tokenStatus != null) {
                val step = stepState + 15
                stepCounter = step % 128
                if (step % 2 == 0) {
                    val statusCode = tokenStatus.toInt()
                    val statusText = ErrorCodeMapper.describe(statusCode)
                    StringBuilder("Token-failure with ").append(statusText)
                    throw NullPointerException()
                }
                val statusCode = tokenStatus.toInt()
                val message = "Token-failure with " + ErrorCodeMapper.describe(statusCode)
                return message
            }
            val length4 = 33 - Color.alpha(0)
            val offset4 = 1053 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val key4 = (28765 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            val decoded4 = arrayOfNulls<Any>(1)
            decodeString(length4, offset4, key4, decoded4)
            return (decoded4[0] as String).intern()
        }

        // The bodies of these members run through the shared member dispatcher
        @JvmStatic
        fun textOf(model: GooglePayViewModel): String {
            val os = arrayOf<Any?>(model)
            val nextInt = Random().nextInt(1828642639)
            return dispatch(
                os, android.os.Process.getStartUptimeMillis().toInt(), 1217155262, Random().nextInt(),
                nextInt, -1217155260, Thread.currentThread().id.toInt()
            ) as String
        }

        /**
         * Packs the model and the new value as args[0] and args[1] for the shared dispatcher and
         * discards whatever it returns.
         */
        @JvmStatic
        fun updateText(model: GooglePayViewModel, value: String?) {
            val os = arrayOf<Any?>(model, value)
            val elapsed = SystemClock.elapsedRealtime().toInt()
            dispatch(
                os, android.os.Process.myUid(), 1906226851, SystemClock.elapsedRealtime().toInt(), elapsed,
                -1906226846, android.os.Process.getStartElapsedRealtime().toInt()
            )
        }

        /**
         * Packs the model alone and casts the dispatch result to CardInformation, so the selector
         * these constants produce must return that type or the cast throws.
         */
        @JvmStatic
        fun cardInformationOf(model: GooglePayViewModel): PushProvisioningModels.CardInformation {
            val os = arrayOf<Any?>(model)
            val threadId = Thread.currentThread().id.toInt()
            return dispatch(
                os, Random().nextInt(171572353), 130382639,
                Random().nextInt(866217267), threadId, -130382638, Thread.currentThread().id.toInt()
            ) as PushProvisioningModels.CardInformation
        }

        /**
         * The literal becomes bytes through ISO-8859-1, which maps each character from 0 to 255 to
         * exactly one byte. The buffer is then read as chars, two bytes each in ByteBuffer's
         * default big-endian order, so filling 1587 chars reads 3174 bytes.
         */
        private fun initCompanion() {
            val encodedData = "".toByteArray(charset("ISO-8859-1"))
            val byteBuffer = ByteBuffer.wrap(encodedData)
            val charBuffer = byteBuffer.asCharBuffer()
            val charData = CharArray(1587)
            charBuffer.get(charData, 0, 1587)
            encodedChars = charData
            correlationId = -1529516483050859835L
        }

        /**
         * Runs during class initialization, before the constructor's referenceId default calls
         * decodeString, so the table and correlationId are set before the first decode.
         */
        init {
            initCompanion()
        }
    }


    // Extras are logged for every request code, and the result is passed to the base class with
    // defaultCardSetup forced to false before the request-specific branch. An unknown request code
    // gets only this logging and the base-class call.
    override fun handleResult(requestCode: Int, resultCode: Int, data: Intent?, defaultCardSetup: Boolean) {
        val extras = if (data != null) {
            val counter = lastStateCounter + 45
            sequenceIndex = counter % 128
            if (counter % 2 == 0) {
                data.extras
                throw NullPointerException()
            }
            data.extras
        } else {
            null
        }
        Logger.log("GUPP ViewModel onActivityResult requestCode-$requestCode, resultCode-$resultCode, , $extras, defaultCardSetup - $defaultCardSetup, activatePendingToken - ${this.activatePendingToken})")
        super.handleResult(requestCode, resultCode, data, false)
        when (requestCode) {
            // Request 1000 carries the push tokenize result. It is read from the intent under a
            // decoded key, with the typed overload on API 34 and above. Any exception or a value
            // of the wrong type leaves it null, which validateResult later reports as an
            // inconclusive error, unless the result is a cancellation.
            1000 -> {
                var result: PushTokenizeResult? = null
                if (data != null) {
                    val counter = lastStateCounter + 59
                    sequenceIndex = counter % 128
                    val first = TextUtils.indexOf("", "", 0) + 26
                    val maxVolume = AudioTrack.getMaxVolume()
                    val second = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 86
                    val key = (Color.blue(0) + 17778).toChar()
                    val out = arrayOfNulls<Any>(1)
                    decodeString(first, second, key, out)
                    val extraKey = (out[0] as String).intern()
                    try {
                        result = if (Build.VERSION.SDK_INT >= 34) {
                            data.getParcelableExtra(extraKey, PushTokenizeResult::class.java)
                        } else {
                            data.getParcelableExtra<Parcelable>(extraKey) as? PushTokenizeResult
                        }
                    } catch (e: Exception) {
                        Logger.log("GUPP - Intent.parcelable -exception $e")
                    }
                }
                // The context keeps the raw result code and defaultCardSetup so later steps can
                // tell cancellations, RESULT_OK and other codes apart.
                handleTokenizeResult(PushTokenizeContext(result, data, resultCode, defaultCardSetup))
            }
            // Request 1001 logs a decoded message and passes this with the result code to the
            // shared dispatcher, the same call logPriority makes. handleCreationFailure is the
            // dispatcher handler that takes an Int as args[1].
            1001 -> {
                val first = 32 - Color.blue(0)
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val second = 112 - packedPositionForChild.compareTo(0L)
                val key = (9431 - KeyEvent.keyCodeFromString("")).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeString(first, second, key, out)
                Logger.log((out[0] as String).intern())
                val args = arrayOf<Any?>(this, resultCode)
                val priority = Thread.currentThread().priority
                dispatch(
                    args, Random().nextInt(313098210), -1280892952, Thread.activeCount(), priority, 1280892952,
                    Runtime.getRuntime().totalMemory().toInt()
                )
            }
            // Request 1002 dispatches with defaultCardSetup true, so handleGooglePayActivityResult
            // continues past its RESULT_OK early return, triggers events and clears the saved
            // token. The event type comes from getEventType.
            1002 -> {
                val first = 31 - Drawable.resolveOpacity(0, 0)
                val maxVolume = AudioTrack.getMaxVolume()
                val second = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 144
                val key = View.combineMeasuredStates(0, 0).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeString(first, second, key, out)
                Logger.log((out[0] as String).intern())
                dispatchActivityResult(resultCode, data, true, activatePendingToken, null)
            }
            // On RESULT_OK (-1), request 1003 marks tokenCreated, stores statusMessage as the card
            // id and reports an active token for this device model; other codes pass a null token.
            // The result goes out through dispatchResultByCode with defaultCardSetup false, so a
            // RESULT_OK stops before events are triggered.
            1003 -> {
                val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 33
                val second = ExpandableListView.getPackedPositionGroup(0L) + 54
                val key = (KeyEvent.keyCodeFromString("") + 3041).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeString(first, second, key, out)
                Logger.log((out[0] as String).intern())
                var token: VPToken? = null
                if (resultCode == -1) {
                    tokenCreated = true
                    provisionConfig.setCardId(statusMessage.orEmpty())
                    token = VPToken(
                        VPDeviceType.CurrentDevice,
                        VPDeviceDetail(Build.MODEL),
                        VPTokenStatus.GoogleTokenStateActive,
                        VPProvisionStatus.AlreadyProvisioned,
                        null
                    )
                }
                dispatchResultByCode(resultCode, data, activatePendingToken = activatePendingToken, token = token)
                // The provisioner is relaunched with request code 1002 whenever statusMessage
                // differs from the empty string, including when it is null, in which case orEmpty
                // passes an empty card id. That result comes back into handleResult under 1002.
                if (statusMessage != "") {
                    val currentProvisioner = provisioner
                    if (currentProvisioner != null) {
                        val counter = lastStateCounter + 11
                        sequenceIndex = counter % 128
                        currentProvisioner.launchWithResult(statusMessage.orEmpty(), cardInformation.cardBrand, 1002)
                    }
                }
            }
        }
    }

    // First hands this and the context to the shared dispatcher, the same call logContext makes. A
    // result that isResultValid rejects stops here, and a cancellation goes to
    // handleCancelledResult. Any other result is validated and then reported as a failure, turned
    // into an outcome, or dropped when processResult has already dispatched it.
    private fun handleTokenizeResult(context: PushTokenizeContext) {
        val myTid = Process.myTid()
        dispatch(
            arrayOf<Any?>(this, context), Process.getStartUptimeMillis().toInt(), 1772446660,
            Process.getElapsedCpuTime().toInt(), myTid, -1772446657, Thread.currentThread().id.toInt()
        )
        if (isResultValid(context)) {
            if (context.resultCode == 0) {
                val counter = lastStateCounter + 87
                sequenceIndex = counter % 128
                handleCancelledResult(context)
                return
            }
            // RESULT_OK clears the guard's failure state with a decoded reason before validation.
            // Other non-cancel codes skip this step but are validated the same way.
            if (context.resultCode == -1) {
                val first = (ViewConfiguration.getEdgeSlop() shr 16) + 18
                val second = ExpandableListView.getPackedPositionType(0L) + 176
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val key = (1 - elapsedRealtime.compareTo(0L)).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeString(first, second, key, out)
                errorLogger.clearFailureReceived((out[0] as String).intern())
                val next = sequenceIndex + 39
                lastStateCounter = next % 128
            }
            // A null PushTokenizeResult becomes a ValidationError and is reported through
            // notifyProvisioningFailure; a present one becomes a ValidationSuccess.
            val validationResult = validateResult(context)
            if (validationResult is ValidationResult.ValidationError) {
                notifyProvisioningFailure(validationResult.error, validationResult.errorReason)
                return
            }
            if (validationResult is ValidationResult.ValidationSuccess) {
                val counter = lastStateCounter + 27
                sequenceIndex = counter % 128
                if (counter % 2 == 0) {
                    processResult(validationResult.pushTokenizeResult, context.data, context.resultCode)?.error
                    throw NullPointerException()
                }
                // A result that processResult has already dispatched comes back as null and is not applied again.
                val outcome = processResult(validationResult.pushTokenizeResult, context.data, context.resultCode) ?: return
                // An outcome that carries an error goes to reportFailure, which clears
                // tokenCreated. Otherwise applyOutcome records the token result and dispatches it.
                if (outcome.error != null) {
                    reportFailure(outcome)
                    return
                }
                applyOutcome(outcome, context)
                val next = sequenceIndex + 21
                lastStateCounter = next % 128
                return
            }
        }
    }

    // Returns false only for a cancelled result that the guard already knows about.
    private fun isResultValid(context: PushTokenizeContext): Boolean {
        // The guard is asked with request code 1000, the code under which handleResult receives
        // push tokenize results, together with the result code and the parsed result.
        if (errorLogger.isDuplicateCallback(1000, context.resultCode, context.pushTokenizeResult)) {
            val counter = lastStateCounter + 101
            sequenceIndex = counter % 128
            if (context.resultCode == 0) {
                val next = lastStateCounter + 25
                sequenceIndex = next % 128
                if (next % 2 == 0) {
                    val first = 87 - TextUtils.indexOf("", '\'')
                    val complexToFloat = TypedValue.complexToFloat(1)
                    val second = 22409 % (if (complexToFloat > 2.0f) 1 else if (complexToFloat == 2.0f) 0 else -1)
                    val key = (53334 ushr ImageFormat.getBitsPerPixel(0)).toChar()
                    val out = arrayOfNulls<Any>(1)
                    decodeString(first, second, key, out)
                    Logger.log((out[0] as String).intern())
                    return true
                }
                val first = TextUtils.indexOf("", '0') + 63
                val complexToFloat = TypedValue.complexToFloat(0)
                val second = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 267
                val key = (ImageFormat.getBitsPerPixel(0) + 53334).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeString(first, second, key, out)
                Logger.log((out[0] as String).intern())
                return false
            }
        }
        val counter = lastStateCounter + 113
        sequenceIndex = counter % 128
        if (counter % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return true
    }

/**
 * ViewModel for managing the Google Pay tokenization process.
 *
 * This [BaseProvisioningViewModel] processes provisioning results and reports
 * the final outcome to the client application.
 *
 * ## Architecture:
 * - UI Type: Headless. This ViewModel runs without a UI.
 * - Communication: Notifies the client of the final outcome via the [ProvisioningResultListener].
 *
 */

    private fun handleCancelledResult(context: PushTokenizeContext) {
        // Records a failure in the guard with a decoded reason and logs the cancellation with the
        // raw result. It then passes the context's defaultCardSetup as skipRetry to the
        // three-argument handleTokenizeResult, which picks the reported error from the first
        // tokenization outcome.
        val os = arrayOfNulls<Any>(1)
        decodeString(
            23 - TextUtils.lastIndexOf("", '0', 0, 0),
            KeyEvent.getDeadChar(0, 0) + 329,
            ExpandableListView.getPackedPositionType(0L).toChar(),
            os
        )
        errorLogger.markFailureReceived((os[0] as String).intern())
        Logger.log("GUPP - resultCode == Activity.RESULT_CANCELED and pushTokenize = " + context.pushTokenizeResult)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val os1 = arrayOfNulls<Any>(1)
        decodeString(
            78 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
            353 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
            (61897 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
            os1
        )
        Logger.log((os1[0] as String).intern())
        handleTokenizeResult(context.pushTokenizeResult, context.data, context.defaultCardSetup)
    }

    // Only a null result is rejected. The decoded reason ends up in the warning text, while the
    // result listener gets the error type's description.
    private fun validateResult(context: PushTokenizeContext): ValidationResult {
        val result = context.pushTokenizeResult
        if (result != null) {
            return ValidationResult.ValidationSuccess(result)
        }
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val os = arrayOfNulls<Any>(1)
        decodeString(
            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 31,
            View.resolveSizeAndState(0, 0, 0) + 430,
            Color.red(0).toChar(),
            os
        )
        Logger.log((os[0] as String).intern())
        val os1 = arrayOfNulls<Any>(1)
        decodeString(
            28 - ((Process.getThreadPriority(0) + 20) shr 6),
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 462,
            ((KeyEvent.getMaxKeyCode() shr 16) + 26071).toChar(),
            os1
        )
        return ValidationResult.ValidationError(VPErrorType.WalletProvisioningInconclusive,
            (os1[0] as String).intern())
    }

    // Reports the failure in a fixed order: the result listener with success false, then the
    // spinner-failure callback if a listener is present, then the guard, events.trigger and a
    // warning. The message parameter appears only in the warning, as "TOKEN-NA, PAN-NA, " followed
    // by the error code and the message.
    private fun notifyProvisioningFailure(type: VPErrorType, message: String) {
        eventDispatcher.onProvisioningResult(
            PushProvisioningResult(
                success = false,
                message = type.description,
                walletCode = VPSupportedWalletCode.GooglePayPushProvision,
                errorType = type
            )
        )
        // get() may return null, and in that case the spinner callback is skipped while the other
        // steps still run.
        val callbacks: ProvisioningCallbacks? = ProvisioningListenerHolder.getListenerRef().get()
        callbacks?.onSpinnerScreenFailure(type, null, getEventType())
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val os = arrayOfNulls<Any>(1)
        decodeString(
            27 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
            491 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
            (40699 - View.combineMeasuredStates(0, 0)).toChar(),
            os
        )
        errorLogger.markFailureReceived((os[0] as String).intern())
        events.trigger()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val os1 = arrayOfNulls<Any>(1)
        decodeString(
            13 - View.MeasureSpec.makeMeasureSpec(0, 0),
            516 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
            (TextUtils.lastIndexOf("", '0', 0) + 50585).toChar(),
            os1
        )
        EventReporter.instance.reportWarning((os1[0] as String).intern(), "TOKEN-NA, PAN-NA, ${type.code}, $message")
    }

    /**
     * This builds a ProvisioningOutcome from the push result. If referenceId matches none of the
     * compared values, every field keeps its default: false, false and nulls. The FPAN-only
     * reference dispatches the result here and returns null.
     */
    private fun processResult(
        result: PushTokenizeResult,
        data: Intent?,
        defaultCardSetup: Int
    ): ProvisioningOutcome? {

        val blobResult: Boolean
        val cardErrorMessage: String?

        // 1. Process FPAN flow, only for the reference ids that carry a card result
        val os = arrayOfNulls<Any>(1)
        // First decoded mode for the card-result branch; the second comparison below adds one more
        // mode.
        decodeString(
            Color.alpha(0) + 4,
            529 - (ViewConfiguration.getPressedStateDuration() shr 16),
            ((ViewConfiguration.getTapTimeout() shr 16) + 32001).toChar(),
            os
        )
        var handlesCardResult = referenceId == (os[0] as String).intern()
        if (!handlesCardResult) {
            val os1 = arrayOfNulls<Any>(1)
            decodeString(
                (Process.myTid() shr 22) + 3,
                533 - View.resolveSizeAndState(0, 0, 0),
                (62446 - KeyEvent.keyCodeFromString("")).toChar(),
                os1
            )
            handlesCardResult = referenceId == (os1[0] as String).intern()
        }
        // In the card-result branch the FPAN token is built and saved, which also updates the
        // cardResult field. The card error reason is kept only when the card result is false.
        if (handlesCardResult) {
            val token: VPToken = buildFpanToken(result.cardResult, result.cardStatus)
            provisionConfig.saveToken(token)

            blobResult = result.cardResult
            cardErrorMessage = if (!blobResult) token.reason else null

            val elapsedCpuTime = Process.getElapsedCpuTime()
            val os1 = arrayOfNulls<Any>(1)
            decodeString(
                3 - (Process.myTid() shr 22),
                533 - (ViewConfiguration.getLongPressTimeout() shr 16),
                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 62445).toChar(),
                os1
            )
            // FPAN-only reference: dispatch right away without checking the tokenization outcomes
            if (referenceId == (os1[0] as String).intern()) {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val os2 = arrayOfNulls<Any>(1)
                decodeString(
                    ExpandableListView.getPackedPositionChild(0L) + 76,
                    536 - TextUtils.getCapsMode("", 0, 0),
                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                    os2
                )
                Logger.log((os2[0] as String).intern())
                // The token argument is null on this path. Events are reset only after dispatch,
                // and no outcome is returned, so the result is not dispatched a second time.
                dispatchResultByCode(defaultCardSetup, data, token = null)
                events.trigger()
                return null
            }
        } else {
            // Other modes carry no card result, so blobResult stays false and no card reason is
            // set.
            blobResult = false
            cardErrorMessage = null
        }

        // The token fields start as a failure with no id and no error. Only a referenceId that
        // matches one of the two provisioning-mode strings below can change them.
        var isTokenizationSuccess = false
        var issuerTokenId: String? = null
        var error: VPErrorType? = null
        var errorMessage: String? = null

        // 2. Process the provisioning modes via the outcome list, only for the reference ids that carry it
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val os3 = arrayOfNulls<Any>(1)
        decodeString(
            4 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            529 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            (32002 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
            os3
        )
        var handlesProvisioningModes = referenceId == (os3[0] as String).intern()
        if (!handlesProvisioningModes) {
            val elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos()
            val os4 = arrayOfNulls<Any>(1)
            decodeString(
                5 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                ViewConfiguration.getFadingEdgeLength() shr 16,
                (121 - (if (elapsedRealtimeNanos1 < 0L) -1 else if (elapsedRealtimeNanos1 == 0L) 0 else 1)).toChar(),
                os4
            )
            handlesProvisioningModes = referenceId == (os4[0] as String).intern()
        }

        // For these modes an empty outcome list ends as an inconclusive error with a decoded
        // reason. A first outcome whose tokenResult is false counts as a token failure, and any
        // other first outcome is checked for success through ErrorCodeMapper.
        if (handlesProvisioningModes) {
            val os4 = arrayOfNulls<Any>(1)
            decodeString(
                ImageFormat.getBitsPerPixel(0) + 75,
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 611,
                (-1 - Process.getGidForName("")).toChar(),
                os4
            )
            Logger.log((os4[0] as String).intern())

            val tokenizationOutcomes: List<TokenizationOutcome> = result.tokenizationOutcomes
            if (tokenizationOutcomes.isEmpty()) {
                val os5 = arrayOfNulls<Any>(1)
                decodeString(
                    87 - ImageFormat.getBitsPerPixel(0),
                    685 - ExpandableListView.getPackedPositionType(0L),
                    TextUtils.getTrimmedLength("").toChar(),
                    os5
                )
                Logger.log((os5[0] as String).intern())
                error = VPErrorType.WalletProvisioningInconclusive
                val os6 = arrayOfNulls<Any>(1)
                decodeString(
                    30 - TextUtils.indexOf("", '0', 0),
                    772 - ImageFormat.getBitsPerPixel(0),
                    (20059 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                    os6
                )
                errorMessage = (os6[0] as String).intern()
            } else {

                // 3. Support HYBRID FPAN/NFC flow via outcome list
                val firstOutcome = tokenizationOutcomes.firstOrNull()
                // The list is non-empty here, so firstOutcome is present, and isTokenFailure
                // depends only on its tokenResult.
                val isTokenFailure = firstOutcome != null && !firstOutcome.tokenResult
                if (!isTokenFailure) {

                    // Check for NFC success
                    val tokenResult = ErrorCodeMapper.getTokenResult(result) == true
                    issuerTokenId = ErrorCodeMapper.resolveTokenId(result, data)

                    Logger.log("GUPP - processProvisioningModes - tokenResult =$tokenResult")
                    Logger.log("GUPP - processProvisioningModes - issuerTokenId =$issuerTokenId")

                    // Success needs both a true token result and a non-empty issuer token id. The
                    // id is then stored as the card id and returned in the outcome, where
                    // applyOutcome uses it to relaunch the provisioner. For example, tokenResult
                    // true with an empty id sets UnknownErrorOccured.
                    if (tokenResult && !issuerTokenId.isNullOrEmpty()) {
                        provisionConfig.setCardId(issuerTokenId)
                        isTokenizationSuccess = true
                    } else {
                        error = VPErrorType.UnknownErrorOccured
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val os5 = arrayOfNulls<Any>(1)
                        decodeString(
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 64,
                            Color.alpha(0) + 904,
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            os5
                        )
                        errorMessage = (os5[0] as String).intern()
                    }
                } else {
                    val os5 = arrayOfNulls<Any>(1)
                    decodeString(
                        74 - ImageFormat.getBitsPerPixel(0),
                        KeyEvent.normalizeMetaState(0) + 804,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        os5
                    )
                    Logger.log((os5[0] as String).intern())
                    // With a token status, the error type and message come from ErrorCodeMapper;
                    // without one, the result is inconclusive with a decoded reason.
                    val errorCode = ErrorCodeMapper.getTokenStatus(result)
                    if (errorCode != null) {
                        error = ErrorCodeMapper.toErrorType(errorCode)
                        errorMessage = ErrorCodeMapper.getMessage(errorCode)
                    } else {
                        error = VPErrorType.WalletProvisioningInconclusive
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val os6 = arrayOfNulls<Any>(1)
                        decodeString(
                            26 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 879,
                            (64605 - Color.green(0)).toChar(),
                            os6
                        )
                        errorMessage = (os6[0] as String).intern()
                    }
                }
            }
        }

        // The positional order must match ProvisioningOutcome: token success, card success, issuer
        // id, error, token reason, card reason.
        return ProvisioningOutcome(
            isTokenizationSuccess,
            blobResult,
            issuerTokenId,
            error,
            errorMessage,
            cardErrorMessage
        )
    }


    // Records tokenCreated from the outcome, logs it, and dispatches with a null token before any
    // relaunch. Listeners therefore receive this result before the provisioner starts request 1002
    // with the issuer token id.
    private fun applyOutcome(outcome: ProvisioningOutcome, context: PushTokenizeContext) = run {
        tokenCreated = outcome.tokenSuccess

        // The log needs the raw PushTokenizeResult for its card status, so it is skipped when the
        // context has none.
        context.pushTokenizeResult?.let { logOutcomeWithResult(outcome, it) }
        dispatchResultByCode(
            resultCode = context.resultCode,
            data = context.data,
            activatePendingToken = activatePendingToken,
            token = null
        )

        val issuerToken = outcome.issuerTokenId
        if (issuerToken != null) {
            val next = sequenceIndex + 15
            lastStateCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            provisioner?.launchWithResult(issuerToken, cardInformation.cardBrand, 1002)
            return@run
        }
        val next = sequenceIndex + 53
        lastStateCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Clears tokenCreated before anything else, so the getEventType call made for the spinner
    // callback reports a token failure. A null error falls back to UnknownErrorOccured for the
    // listeners, while the guard message shows the raw null name.
    private fun reportFailure(outcome: ProvisioningOutcome) = run {
        tokenCreated = false

        logTokenFailure(outcome)

        val error = outcome.error ?: VPErrorType.UnknownErrorOccured

        eventDispatcher.onProvisioningResult(
            PushProvisioningResult(
                success = false,
                message = error.description,
                walletCode = VPSupportedWalletCode.GooglePayPushProvision,
                errorType = error
            )
        )

        val callbacks = ProvisioningListenerHolder.getListenerRef().get()
        if (callbacks != null) {
            val next = lastStateCounter + 3
            sequenceIndex = next % 128
            if (next % 2 == 0) {
                callbacks.onSpinnerScreenFailure(error, null, getEventType())
                throw NullPointerException()
            }
            callbacks.onSpinnerScreenFailure(error, null, getEventType())
            sequenceIndex = (lastStateCounter + 55) % 128
        }

        errorLogger.markFailureReceived(
            "Provisioning failed: ${outcome.error?.name} : ${outcome.dPanErrorReason} : ${outcome.fPanErrorReason}"
        )

        events.trigger()
    }

    // Builds one error report from three parts: a decoded token part chosen by tokenSuccess, a
    // decoded separator, and a PAN part. When referenceId matches the decoded mode, the PAN part
    // is a success text or "PAN-failure with" plus the described card status; otherwise it is a
    // fixed decoded text.
    private fun logOutcomeWithResult(outcome: ProvisioningOutcome, result: PushTokenizeResult) = run {
        val sb = StringBuilder()
        if (outcome.tokenSuccess) {
            sequenceIndex = (lastStateCounter + 107) % 128
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                13 - View.getDefaultSize(0, 0),
                970 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                (46846 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
                decoded
            )
            sb.append((decoded[0] as String).intern())
        } else {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                View.MeasureSpec.makeMeasureSpec(0, 0) + 8,
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 982,
                (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                decoded
            )
            sb.append((decoded[0] as String).intern())
        }

        val separator = arrayOfNulls<Any>(1)
        decodeString(
            View.MeasureSpec.getMode(0) + 2,
            990 - View.combineMeasuredStates(0, 0),
            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 56945).toChar(),
            separator
        )
        sb.append((separator[0] as String).intern())

        val walletKey = arrayOfNulls<Any>(1)
        decodeString(
            52 - AndroidCharacter.getMirror('0').code,
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 529,
            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 32001).toChar(),
            walletKey
        )
        if (referenceId == (walletKey[0] as String).intern()) {
            lastStateCounter.let { sequenceIndex = (it + 73) % 128 }
            if (outcome.panSuccess) {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    11 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    (android.os.Process.myTid() shr 22) + 992,
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                    decoded
                )
                sb.append((decoded[0] as String).intern())
            } else {
                sb.append("PAN-failure with ${ErrorCodeMapper.describe(result.cardStatus)}")
            }
        } else {
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                5 - TextUtils.indexOf("", '0', 0),
                Color.argb(0, 0, 0, 0) + 1003,
                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                decoded
            )
            sb.append((decoded[0] as String).intern())
        }

        val message = sb.toString()
        val tag = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.lastIndexOf("", '0') + 14,
            Color.red(0) + 516,
            (View.resolveSizeAndState(0, 0, 0) + 50584).toChar(),
            tag
        )
        EventReporter.instance.reportError((tag[0] as String).intern(), message)
        lastStateCounter = (sequenceIndex + 75) % 128
    }

    // Uses the same three-part layout as logOutcomeWithResult, but sends the report as a warning
    // with the encrypt-payload flag appended. The token part carries the error code and token
    // reason only for the two matching modes; any other mode gets a decoded text.
    private fun logTokenFailure(outcome: ProvisioningOutcome) = run {
        val sb = StringBuilder()

        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val firstKey = arrayOfNulls<Any>(1)
        decodeString(
            5 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1),
            (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) - 1,
            (120 - TextUtils.indexOf("", "", 0, 0)).toChar(),
            firstKey
        )
        // Token failures are reported only for the two matching wallet keys
        var tokenFailure = referenceId == (firstKey[0] as String).intern()
        if (!tokenFailure) {
            val complexToFloat = TypedValue.complexToFloat(0)
            val secondKey = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 4,
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 529,
                (32001 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                secondKey
            )
            tokenFailure = referenceId == (secondKey[0] as String).intern()
        }

        // With a null error the code is null, so the text reads "TOKEN-failure with null : "
        // followed by the token reason.
        if (tokenFailure) {
            val error = outcome.error
            val code = if (error != null) {
                lastStateCounter = (sequenceIndex + 87) % 128
                error.code
            } else {
                null
            }
            sb.append("TOKEN-failure with $code : ${outcome.dPanErrorReason}")
        } else {
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                KeyEvent.keyCodeFromString("") + 8,
                983 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                decoded
            )
            sb.append((decoded[0] as String).intern())
            lastStateCounter = (sequenceIndex + 9) % 128
        }

        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val separator = arrayOfNulls<Any>(1)
        decodeString(
            (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 1,
            (ViewConfiguration.getTouchSlop() shr 8) + 990,
            (56945 - View.MeasureSpec.getSize(0)).toChar(),
            separator
        )
        sb.append((separator[0] as String).intern())

        val panKey = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getEdgeSlop() shr 16) + 3,
            TextUtils.indexOf("", '0', 0) + 534,
            (View.MeasureSpec.getMode(0) + 62446).toChar(),
            panKey
        )
        // The PAN part is a decoded text for other modes, a decoded success text when panSuccess
        // is true, and otherwise the card reason from the outcome.
        if (referenceId != (panKey[0] as String).intern()) {
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                1003 - View.MeasureSpec.getMode(0),
                TextUtils.getTrimmedLength("").toChar(),
                decoded
            )
            sb.append((decoded[0] as String).intern())
        } else if (outcome.panSuccess) {
            val minVolume = AudioTrack.getMinVolume()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                android.os.Process.getGidForName("") + 12,
                992 - TextUtils.indexOf("", "", 0, 0),
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                decoded
            )
            sb.append((decoded[0] as String).intern())
        } else {
            sb.append("PAN-failure with ${outcome.fPanErrorReason}")
            lastStateCounter = (sequenceIndex + 39) % 128
        }
        val message = sb.append(", ${describeEncPayloadState()}").toString()

        val tag = arrayOfNulls<Any>(1)
        decodeString(
            Color.alpha(0) + 13,
            Color.red(0) + 516,
            (ExpandableListView.getPackedPositionType(0L) + 50584).toChar(),
            tag
        )
        EventReporter.instance.reportWarning((tag[0] as String).intern(), message)
    }

    // Reached from handleCancelledResult. It clears tokenCreated, logs the details and saves the
    // FPAN token when a result exists, then branches on the first outcome's token status. Status
    // 15025 goes to handleActivityResult with skipRetry as shouldFinish, 15027 reports
    // CancelledByUser, and other statuses are mapped by ErrorCodeMapper.
    private fun handleTokenizeResult(
        result: PushTokenizeResult?,
        data: Intent?,
        skipRetry: Boolean
    ) = run {
        tokenCreated = false

        logResultDetails(result, data)

        result?.let { tokenizeResult ->
            val token = buildFpanToken(tokenizeResult.cardResult, tokenizeResult.cardStatus)
            provisionConfig.saveToken(token)

            val outcome = tokenizeResult.tokenizationOutcomes.firstOrNull()
            if (outcome != null) {
                when (outcome.tokenStatus) {
                    15025 -> {
                        handleActivityResult(data, skipRetry)
                        events.trigger()
                        sequenceIndex = (lastStateCounter + 121) % 128
                    }
                    15027 -> {
                        sequenceIndex = (lastStateCounter + 117) % 128
                        reportError(VPErrorType.CancelledByUser)
                    }
                    else -> reportError(ErrorCodeMapper.toErrorType(outcome.tokenStatus))
                }
                // return@run leaves the whole method, so the inconclusive report below runs only
                // when there is no result or no outcome.
                return@run
            }
        }

        reportError(VPErrorType.WalletProvisioningInconclusive)
        sequenceIndex = (lastStateCounter + 65) % 128
    }

    // Sends one warning built from three parts: the dispatcher's string for this, the result and
    // the intent; the PAN description; and the encrypt-payload flag. The args have the shape
    // describeTokenFailure reads, and describeResult makes the same dispatch call.
    private fun logResultDetails(result: PushTokenizeResult?, intent: Intent?) = run {
        lastStateCounter = (sequenceIndex + 55) % 128
        val length = PointF.length(0.0f, 0.0f)
        val tag = arrayOfNulls<Any>(1)
        decodeString(
            13 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
            516 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            (50584 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
            tag
        )
        val tagText = (tag[0] as String).intern()
        val args = arrayOf<Any?>(this, result, intent)
        val priority = Thread.currentThread().priority
        EventReporter.instance.reportWarning(
            tagText,
            (dispatch(
                args,
                Random().nextInt(1309688199),
                243821490,
                android.os.Process.getStartElapsedRealtime().toInt(),
                priority,
                -243821486,
                SystemClock.elapsedRealtime().toInt()
            ) as String) + ", " + describePanFailure(result) + ", " + describeEncPayloadState()
        )
        sequenceIndex = (lastStateCounter + 71) % 128
    }

/**
 * Drives Google Pay push provisioning for one card and turns tokenize results into messages,
 * tokens and listener callbacks.
 */
    // Error message based on PAN status/payload
    private fun describePanFailure(pushTokenizeResult: PushTokenizeResult?): String {
        val panResult: Int
        if (pushTokenizeResult != null) {
            val step = stepCounter + 59
            stepState = step % 128
            if (if (step % 2 != 0) !pushTokenizeResult.cardResult else pushTokenizeResult.cardResult) {
                val step2 = stepCounter + 35
                stepState = step2 % 128
                panResult = 1
            } else {
                panResult = 0
            }
        } else {
            panResult = 0
        }
        // When the result is null or the card check yields 0, referenceId is compared with two
        // decoded modes, and matching neither returns a decoded text. Otherwise a present result
        // gives "PAN-failure with" plus the described card status, and a missing result gives
        // another decoded text.
        if (panResult == 0) {
            val reference = referenceId
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val length = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 2
            val offset = 533 - TextUtils.getOffsetBefore("", 0)
            val key = (62446 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(length, offset, key, decoded)
            if (reference != (decoded[0] as String).intern()) {
                val reference2 = referenceId
                val threadTime = SystemClock.currentThreadTimeMillis()
                val length2 = 5 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                val offset2 = ImageFormat.getBitsPerPixel(0) + 530
                val key2 = (32001 - Color.argb(0, 0, 0, 0)).toChar()
                val decoded2 = arrayOfNulls<Any>(1)
                decodeString(length2, offset2, key2, decoded2)
                if (reference2 != (decoded2[0] as String).intern()) {
                    val length3 = TextUtils.getOffsetBefore("", 0) + 6
                    val minVolume = AudioTrack.getMinVolume()
                    val offset3 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1003
                    val threadTime2 = SystemClock.currentThreadTimeMillis()
                    val key3 = (1 - (if (threadTime2 < -1L) -1 else if (threadTime2 == -1L) 0 else 1)).toChar()
                    val decoded3 = arrayOfNulls<Any>(1)
                    decodeString(length3, offset3, key3, decoded3)
                    return (decoded3[0] as String).intern()
                }
            }
            if (pushTokenizeResult != null) {
                val step = stepCounter + 57
                stepState = step % 128
                if (step % 2 != 0) {
                    val statusText = ErrorCodeMapper.describe(pushTokenizeResult.cardStatus)
                    StringBuilder("PAN-failure with ").append(statusText)
                    throw NullPointerException()
                }
                val message = "PAN-failure with " + ErrorCodeMapper.describe(pushTokenizeResult.cardStatus)
                return message
            }
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val length4 = 30 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val offset4 = 1009 - View.getDefaultSize(0, 0)
            val key4 = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 49742).toChar()
            val decoded4 = arrayOfNulls<Any>(1)
            decodeString(length4, offset4, key4, decoded4)
            return (decoded4[0] as String).intern()
        }
        val step = stepState + 81
        stepCounter = step % 128
        if (step % 2 == 0) {
            val length = 112 ushr Process.getGidForName("")
            val fraction = TypedValue.complexToFraction(0, 2.0f, 0.0f)
            val offset = 5070 - (if (fraction > 1.0f) 1 else if (fraction == 1.0f) 0 else -1)
            val key = Color.argb(0, 0, 0, 0).toChar()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(length, offset, key, decoded)
            return (decoded[0] as String).intern()
        }
        val length = 10 - Process.getGidForName("")
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val offset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 992
        val key = Color.argb(0, 0, 0, 0).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(length, offset, key, decoded)
        return (decoded[0] as String).intern()
    }

    // Follows the same order as notifyProvisioningFailure: result listener, spinner callback when
    // a listener is present, guard, events.trigger. Here the guard message names the error type,
    // and no warning is reported.
    private fun reportError(errorType: VPErrorType) {
        eventDispatcher.onProvisioningResult(
            PushProvisioningResult(
                success = false,
                message = errorType.description,
                walletCode = VPSupportedWalletCode.GooglePayPushProvision,
                errorType = errorType
            )
        )
        val onX = ProvisioningListenerHolder.getListenerRef().get()
        if (onX != null) {
            val step = stepState + 67
            stepCounter = step % 128
            onX.onSpinnerScreenFailure(errorType, null, getEventType())
        }
        errorLogger.markFailureReceived("Error flow for push tokenize request: ${errorType.name}")
        events.trigger()
        val step = stepState + 1
        stepCounter = step % 128
    }

    // Reports a token in the needs-identity-verification state for this device model and passes a
    // fixed -1 (RESULT_OK) to the listener as the result code. Without a listener, nothing beyond
    // the log line is reported.
    private fun handleActivityResult(data: Intent?, shouldFinish: Boolean) {
        val length = KeyEvent.normalizeMetaState(0) + 152
        val offset = 1094 - (ViewConfiguration.getTouchSlop() shr 8)
        val key = (6921 - View.getDefaultSize(0, 0)).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(length, offset, key, decoded)
        Logger.log((decoded[0] as String).intern())

        val panStatus = VPToken(
            VPDeviceType.CurrentDevice,
            VPDeviceDetail(Build.MODEL),
            VPTokenStatus.GoogleTokenStateNeedsIdentityVerification,
            VPProvisionStatus.AlreadyProvisioned,
            null
        )

        // Loading is cleared before the listener runs, whether or not a listener is present.
        loadingState.value = false
        val callbacks = ProvisioningListenerHolder.getListenerRef().get()
        if (callbacks != null) {
            callbacks.onActivityResult(
                /* resultCode  */-1,
                /* data        */data,
                /* shouldFinish*/shouldFinish,
                /* pendingTokValue */activatePendingToken,
                /* googleSdkToken */provisionConfig.getToken(),
                /* VpToken */panStatus,
                getEventType(),
                referenceId
            )
            val step = stepCounter + 97
            stepState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return
        }
        val step = stepCounter + 23
        stepState = step % 128
    }

    // Build VPToken from PAN card result and status
    // Build an FPAN-based Visa token wrapper
    private fun buildFpanToken(cardResult: Boolean, cardStatus: Int): VPToken {
        Logger.log("GUPP - handleFPanStatus : cardResult =$cardResult : cardStatus =$cardStatus")
        // The field write makes this card result visible to the event-type helpers before the
        // token is returned.
        this.cardResult = cardResult

        val provStatus = if (cardResult)
            VPProvisionStatus.AlreadyProvisioned
        else VPProvisionStatus.ReadyToProvision
        val tokenStatus =
            if (cardResult) {
                val step = stepState + 77
                stepCounter = step % 128
                VPTokenStatus.AlreadyProvisioned
            } else {
                VPTokenStatus.ReadyToProvision
            }

        // Only a failed card gets a description, from ErrorCodeMapper.describe(cardStatus). It
        // becomes the token's reason, which processResult copies into the card error message.
        val description: String? =
            if (!cardResult) {
                ErrorCodeMapper.describe(cardStatus)
            } else {
                val step = stepCounter + 95
                stepState = step % 128
                if (step % 2 != 0) {
                    val remainder = 3 % 5
                }
                null
            }

        val reference = referenceId
        val length = TextUtils.lastIndexOf("", '0', 0) + 4
        val offset = Process.getGidForName("") + 534
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val key = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 62445).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(length, offset, key, decoded)
        // For the matching mode, a card success is reported as an error event with decoded texts,
        // and a failure as a warning that contains the description and the encrypt-payload flag.
        if (reference == (decoded[0] as String).intern()) {
            val step = stepCounter + 31
            stepState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            if (cardResult) {
                val reporter = EventReporter.instance
                val length2 = 12 - MotionEvent.axisFromString("")
                val offset2 = Process.getGidForName("") + 517
                val key2 = (TextUtils.indexOf("", "") + 50584).toChar()
                val decoded2 = arrayOfNulls<Any>(1)
                decodeString(length2, offset2, key2, decoded2)
                val eventName = (decoded2[0] as String).intern()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val length3 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 20
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val offset3 = 1247 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                val complexFloat = TypedValue.complexToFloat(0)
                val key3 = (53385 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1)).toChar()
                val decoded3 = arrayOfNulls<Any>(1)
                decodeString(length3, offset3, key3, decoded3)
                reporter.reportError(eventName, (decoded3[0] as String).intern())
            } else {
                val reporter = EventReporter.instance
                val length2 = 13 - Color.red(0)
                val offset2 = 516 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val maxVolume = AudioTrack.getMaxVolume()
                val key2 = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 50583).toChar()
                val decoded2 = arrayOfNulls<Any>(1)
                decodeString(length2, offset2, key2, decoded2)
                reporter.reportWarning(
                    (decoded2[0] as String).intern(),
                    "TOKEN-NA, PAN-failure with $description, ${describeEncPayloadState()}"
                )
            }
        }
        // The token is typed VPDeviceType.Web with this device's model. For example, cardResult
        // false with status 5 gives ReadyToProvision for both statuses and describe(5) as the
        // reason.
        return VPToken(
            VPDeviceType.Web,
            VPDeviceDetail(Build.MODEL),
            tokenStatus,
            provStatus,
            description
        )
    }


    // loadingState is turned on before the task starts. The task runs in viewModelScope, so it is
    // cancelled when the ViewModel is cleared.
    private fun startProvisioning2() {
        loadingState.value = true
        viewModelScope.launch {
            GooglePayPushProvisionTask(this@GooglePayViewModel).run()
        }
        val step = stepState + 31
        stepCounter = step % 128
    }

// Holds the provisioning state and the coroutine flow that requests a GooglePay encrypted payload
// and hands the resulting credentials back to the caller.

    private suspend fun makeEncryptPayloadCallAndProvision(request: GeneratePaymentCredentialsRequest, future: SettableFuture<GeneratePaymentCredentialsResponse>) {
        // Maps the user's selection to the value requested from the encrypt-payload API
        val walletType = when (referenceId) {
            // Each branch compares referenceId with decoded strings: the first branch with one
            // value, the second with either of two, and any other referenceId gets the else value.
            run {
                val os = arrayOfNulls<Any>(1)
                decodeString(Drawable.resolveOpacity(0, 0) + 5, TextUtils.getOffsetAfter("", 0), (121 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(), os)
                (os[0] as String).intern()
            } -> run {
                val os = arrayOfNulls<Any>(1)
                decodeString(TextUtils.getOffsetBefore("", 0) + 5, ViewConfiguration.getKeyRepeatTimeout() shr 16, (120 - Color.blue(0)).toChar(), os)
                (os[0] as String).intern()
            }
            run {
                val os = arrayOfNulls<Any>(1)
                decodeString(Process.getGidForName("") + 5, Color.rgb(0, 0, 0) + 16777745, (ExpandableListView.getPackedPositionType(0L) + 32001).toChar(), os)
                (os[0] as String).intern()
            },
            run {
                val os = arrayOfNulls<Any>(1)
                decodeString((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3, SystemClock.uptimeMillis().sign + 532, (TextUtils.indexOf("", "", 0, 0) + 62446).toChar(), os)
                (os[0] as String).intern()
            } -> run {
                val os = arrayOfNulls<Any>(1)
                decodeString(4 - View.MeasureSpec.getSize(0), ((Process.getThreadPriority(0) + 20) shr 6) + 529, (32000 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), os)
                (os[0] as String).intern()
            }
            else -> run {
                val os = arrayOfNulls<Any>(1)
                decodeString(((Process.getThreadPriority(0) + 20) shr 6) + 5, ViewConfiguration.getScrollDefaultDelay() shr 16, (120 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(), os)
                (os[0] as String).intern()
            }
        }
        // encPayload comes from the constructor's card information and goes into the request
        // unchanged.
        val encPayload = cardInformation.encPayload
        // TokenProvisioner.dispatch receives the encryption service and the continuation. If it
        // returns COROUTINE_SUSPENDED, the coroutine waits until the continuation is resumed;
        // otherwise its return value is used at once. Either way the value must be a String.
        val tokenId = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            TokenProvisioner.dispatch(440247111, arrayOf<Any?>(encryptionService, continuation), Thread.activeCount(), -440247110,
                Process.getElapsedCpuTime().toInt(), Random().nextInt(), Thread.currentThread().id.toInt())
        } as String
        // The wallet account id must be non-null; a null value throws NullPointerException here,
        // before any network call.
        val clientId = encryptionService.fetchWalletAccountId()!!
        val request = PushProvisioningModels.EncryptPayloadRequest(encPayload, tokenId, clientId, request.serverSessionId, walletType, accountId)
        // The flag is set right before the request, so a report showing false means the flow
        // stopped before the network call.
        provisioningStarted.compareAndSet(false, true)
        when (val response = paymentRepository.fetchGooglePayload(request)) {
            is NetworkResult.Success -> {
                Logger.log("SUCCESS : googleEncryptPayload API ${response.result}")
                Logger.log("GUPP SUCCESS : googleEncryptPayload API ${response.result}")
                val eventName = run {
                    val os = arrayOfNulls<Any>(1)
                    decodeString(69 - AndroidCharacter.getMirror('0').code, (ViewConfiguration.getWindowTouchSlop() shr 8) + 1267, (Color.green(0) + 28117).toChar(), os)
                    (os[0] as String).intern()
                }
                val length = PointF.length(0.0f, 0.0f)
                val eventType = run {
                    val os = arrayOfNulls<Any>(1)
                    decodeString(26 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), 1287 - Process.getGidForName(""), Color.argb(0, 0, 0, 0).toChar(), os)
                    (os[0] as String).intern()
                }
                // Without stored card information, the brand is reported as an empty string.
                val cardBrand = ProvisioningState.getCardInformation()?.cardBrand?.name ?: ""
                EventReporter.instance.reportState(eventName, eventType, cardBrand, "userSelection-$referenceId requested-$walletType received-$walletType")
                val googlePayResponse = GeneratePaymentCredentialsResponse.Builder()
                try {
                    val newToken = (response.result as PushProvisioningModels.GoogleEncryptPayloadResponse).token
                    // Base64.decode throws IllegalArgumentException for malformed input, which the
                    // catch below turns into a main-thread decode-failure handler. A null token
                    // takes the separate handler below and returns without completing the future.
                    val decoded = if (newToken != null) Base64.decode(newToken, Base64.DEFAULT) else null
                    if (decoded == null) {
                        withContext(Dispatchers.Main) {
                            GooglePayViewModelMakeEncryptPayloadCallAndProvision3(this@GooglePayViewModel)()
                        }
                        return
                    }
                    googlePayResponse.setOpaquePaymentCard(decoded)
                    // For a referenceId that is neither of two decoded modes, only the opaque
                    // payment card is set and the future is completed.
                    if (referenceId != run {
                            val os = arrayOfNulls<Any>(1)
                            decodeString(4 - TextUtils.getCapsMode("", 0, 0), TextUtils.lastIndexOf("", '0', 0) + 530, (Color.rgb(0, 0, 0) + 16809217).toChar(), os)
                            (os[0] as String).intern()
                        } && referenceId != run {
                            val os = arrayOfNulls<Any>(1)
                            decodeString((ViewConfiguration.getTouchSlop() shr 8) + 3, ExpandableListView.getPackedPositionForGroup(0).sign + 533, (62446 - Color.green(0)).toChar(), os)
                            (os[0] as String).intern()
                        }
                    ) {
                        future.set(googlePayResponse.build())
                        return
                    }
                    val googleOpaqueCardInfo = (response.result as PushProvisioningModels.GoogleEncryptPayloadResponse).googleOpaquePaymentCard
                    val opaqueCardBytes = googleOpaqueCardInfo?.toByteArray(Charsets.UTF_8)
                    // For the remaining modes, the Google opaque card is attached unless
                    // referenceId is the one mode that requires it and the card is missing. For
                    // example, that mode with a null googleOpaquePaymentCard skips completion and
                    // runs the fourth main-thread handler.
                    val maxVolume = AudioTrack.getMaxVolume()
                    // Only this selection requires the Google opaque payment card
                    if (referenceId != run {
                            val os = arrayOfNulls<Any>(1)
                            decodeString(KeyEvent.keyCodeFromString("") + 3, (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 532, (TextUtils.lastIndexOf("", '0') + 62447).toChar(), os)
                            (os[0] as String).intern()
                        } || opaqueCardBytes != null
                    ) {
                        googlePayResponse.setGoogleOpaquePaymentCard(opaqueCardBytes)
                        future.set(googlePayResponse.build())
                        return
                    }
                    withContext(Dispatchers.Main) {
                        GooglePayViewModelMakeEncryptPayloadCallAndProvision4(this@GooglePayViewModel)()
                    }
                } catch (e: IllegalArgumentException) {
                    Logger.log("GUPP VPErrorType : Decoding token ${response.result}")
                    withContext(Dispatchers.Main) {
                        DecodeFailureHandler(this@GooglePayViewModel, e)(this)
                    }
                }
            }
            is NetworkResult.Failure -> {
                Logger.log("*** FAILURE : cardProvisioning callback to client ${response.error}")
                // The API error becomes a VPError for the tagged report, which carries its status
                // code. Listeners are notified on the main thread with ApiError and the raw error
                // text.
                val vpError = ErrorMapper.buildError(VPErrorType.ApiError, response.error)
                val maxVolume = AudioTrack.getMaxVolume()
                val eventName = run {
                    val os = arrayOfNulls<Any>(1)
                    decodeString((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 20, 1266 - TextUtils.indexOf("", '0'), (KeyEvent.keyCodeFromString("") + 28117).toChar(), os)
                    (os[0] as String).intern()
                }
                val eventType = run {
                    val os = arrayOfNulls<Any>(1)
                    decodeString(TextUtils.getCapsMode("", 0, 0) + 26, 1288 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), Gravity.getAbsoluteGravity(0, 0).toChar(), os)
                    (os[0] as String).intern()
                }
                val description = vpError.type.description
                val statusCode = response.error.statusCode.toString()
                val code = vpError.type.code
                val cardBrand = ProvisioningState.getCardInformation()?.cardBrand?.name ?: ""
                EventReporter.instance.reportTagged(eventName, eventType, description, statusCode, code, cardBrand)
                withContext(Dispatchers.Main) {
                    notifyProvisioningFailure(VPErrorType.ApiError, response.error.toString())
                }
            }
            else -> {
                // Any other NetworkResult subtype is only logged; on this path the future is not
                // completed and no listener is notified.
                val os = arrayOfNulls<Any>(1)
                decodeString(51 - Color.argb(0, 0, 0, 0), View.resolveSizeAndState(0, 0, 0) + 1314, TextUtils.getCapsMode("", 0, 0).toChar(), os)
                Logger.log((os[0] as String).intern())
            }
        }
    }

    // Common end of dispatchActivityResult and dispatchResultByCode. It clears loadingState, adds
    // the stored card id to the intent, and hands everything to the ProvisioningCallbacks
    // listener; without a listener, only RESULT_OK is reported to the result listener as a
    // success.
    private fun handleGooglePayActivityResult(
        resultCode: Int,
        data: Intent?,
        defaultCardSetup: Boolean,
        activatePendingToken: Boolean,
        eventType: EventType2,
        token: VPToken?
    ) {
        Logger.log("GUPP, handleGooglePayActivityResult() - resultCode=${resultCode}, data = $data, " +
                " defaultCardSetup=$defaultCardSetup, activatePendingToken=$activatePendingToken, panStatus=${cardResult}, " +
                "resolved = $referenceId, eventType=${eventType.name}")
        loadingState.value = false
        if (data != null) {
            val length = 21 - TextUtils.indexOf("", "", 0)
            val offset = SystemClock.uptimeMillis().compareTo(0L) + 193
            val key = (TextUtils.indexOf("", '0') + 37655).toChar()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(length, offset, key, decoded)
            // The stored card id goes into the returned intent under a decoded key; without an
            // intent nothing is added.
            data.putExtra((decoded[0] as String).intern(), provisionConfig.getCardId())
        }

        val listener = ProvisioningListenerHolder.getListenerRef().get()
        if (listener != null) {
            listener.onActivityResult(
                resultCode,
                data,
                defaultCardSetup,
                activatePendingToken,
                provisionConfig.getToken(),
                token,
                eventType,
                referenceId
            )
        }
        else {
            if (resultCode == -1) {
                val length = 23 - View.combineMeasuredStates(0, 0)
                val minVolume = AudioTrack.getMinVolume()
                val offset = 1412 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                val key = (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar()
                val decoded = arrayOfNulls<Any>(1)
                decodeString(length, offset, key, decoded)
                // The fallback success report carries a decoded message; a non-OK code with no
                // listener is not reported here.
                eventDispatcher.onProvisioningResult(
                    PushProvisioningResult(
                        true,
                        (decoded[0] as String).intern(),
                        VPSupportedWalletCode.GooglePayPushProvision
                    )
                )
            }
        }

        // RESULT_OK without defaultCardSetup returns here, which keeps the saved token and skips
        // events.trigger. Any other code, or RESULT_OK with defaultCardSetup, triggers events and
        // clears the token with saveToken(null); for example, a result of 0 from request 1003 does
        // both.
        if (resultCode == -1 && !defaultCardSetup) {
            return
        }
        events.trigger()
        val length = KeyEvent.keyCodeFromString("") + 69
        val offset = 1435 - TextUtils.getCapsMode("", 0, 0)
        val key = (Gravity.getAbsoluteGravity(0, 0) + 21267).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(length, offset, key, decoded)
        Logger.log((decoded[0] as String).intern())
        provisionConfig.saveToken(null)
    }

    // Logs and forwards the result with the event type from getEventType, which depends on
    // isBounce, referenceId and both flags.
    private fun dispatchActivityResult(
        resultCode: Int,
        data: Intent?,
        defaultCardSetup: Boolean = false,
        activatePendingToken: Boolean = false,
        token: VPToken?
    ) {
        val length = Color.blue(0) + 43
        val offset = 1504 - Color.blue(0)
        val key = (-16777216 - Color.rgb(0, 0, 0)).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(length, offset, key, decoded)
        Logger.log((decoded[0] as String).intern())
        handleGooglePayActivityResult(
            resultCode,
            data,
            defaultCardSetup,
            activatePendingToken,
            getEventType(),
            token
        )
    }

    // Unlike dispatchActivityResult, the event type here depends only on the code: -1 gives
    // SDK_PUSH_GOOGLE_COMPLETE, and anything else gives SDK_PUSH_GOOGLE_FAIL.
    private fun dispatchResultByCode(
        resultCode: Int,
        data: Intent?,
        defaultCardSetup: Boolean = false,
        activatePendingToken: Boolean = false,
        token: VPToken?
    ) {
        val length = 41 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
        val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1547
        val key = TextUtils.indexOf("", "", 0).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(length, offset, key, decoded)
        Logger.log((decoded[0] as String).intern())
        val eventType = if (resultCode == -1) {
            EventType2.SDK_PUSH_GOOGLE_COMPLETE
        } else {
            EventType2.SDK_PUSH_GOOGLE_FAIL
        }
        handleGooglePayActivityResult(
            resultCode,
            data,
            defaultCardSetup,
            activatePendingToken,
            eventType,
            token
        )
    }

    // Does nothing for RESULT_OK. Any other code clears loading, reports
    // GoogleWalletCreationFailed to both listeners and triggers events.
    private fun handleCreationFailure(resultCode: Int) {
        if (resultCode != -1) {
            loadingState.value = false
            // report the Google wallet creation failure
            eventDispatcher.onProvisioningResult(
                PushProvisioningResult(
                    false,
                    VPErrorType.GoogleWalletCreationFailed.description,
                    VPSupportedWalletCode.GooglePayPushProvision,
                    errorType = VPErrorType.GoogleWalletCreationFailed
                )
            )

            val listener = ProvisioningListenerHolder.getListenerRef().get()
            if (listener != null) {
                listener.onSpinnerScreenFailure(
                    VPErrorType.GoogleWalletCreationFailed,
                    null,
                    getEventType()
                )
            }
            events.trigger()
        }
    }

    // Starts ActivateTokenInGooglePay on a new IO scope, so the job is not tied to viewModelScope
    // and is not cancelled when the ViewModel is cleared.
    private fun activateTokenInGooglePay() {
        CoroutineScope(Dispatchers.IO).launch {
            ActivateTokenInGooglePay(this@GooglePayViewModel).invokeSuspend()
        }
    }

    /**
     * Bounce mode takes precedence over referenceId. Otherwise referenceId is compared with two
     * decoded mode strings. A null or unmatched referenceId falls through to getCompletionEventType.
     */
    private fun getEventType(): EventType2 {
        Logger.log("GUPP - getEventType - isBounce=$isBounce resolvedProvisionMode=$referenceId tokenStatus=$tokenCreated fpanStatus=$cardResult")
        if (isBounce) {
            return getBounceEventType()
        }
        val resolvedMode = referenceId
        val sdkLength = View.MeasureSpec.getMode(0) + 5
        val sdkOffset = KeyEvent.getMaxKeyCode() shr 16
        val sdkKey = (120 - TextUtils.getTrimmedLength("")).toChar()
        val sdkMode = arrayOfNulls<Any>(1)
        decodeString(sdkLength, sdkOffset, sdkKey, sdkMode)
        // For example, with isBounce false and referenceId equal to this first mode, the result is
        // SDK_PUSH_GOOGLE_COMPLETE when tokenCreated is true and SDK_PUSH_GOOGLE_FAIL otherwise.
        if (resolvedMode == (sdkMode[0] as String).intern()) {
            return getSdkEventType()
        }
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val panLength = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2
        val panOffset = 534 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
        val panKey = (-16714770 - Color.rgb(0, 0, 0)).toChar()
        val panMode = arrayOfNulls<Any>(1)
        decodeString(panLength, panOffset, panKey, panMode)
        // The second mode reports only the card result, through getPanEventType.
        if (resolvedMode == (panMode[0] as String).intern()) {
            return getPanEventType()
        }
        return getCompletionEventType()
    }

    // The token mode looks only at tokenCreated and the FPAN mode only at cardResult, while any
    // other referenceId combines both flags. For example, tokenCreated false with cardResult true
    // gives GOOGLE_BOUNCE_DPAN_FAIL_FPAN_SUCCESS.
    private fun getBounceEventType(): EventType2 {
        val resolvedMode = referenceId
        val tokenLength = TextUtils.indexOf("", '0', 0, 0) + 6
        val complexToFloat = TypedValue.complexToFloat(0)
        val tokenOffset = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
        val tokenKey = (120 - Color.blue(0)).toChar()
        val tokenMode = arrayOfNulls<Any>(1)
        decodeString(tokenLength, tokenOffset, tokenKey, tokenMode)
        if (resolvedMode == (tokenMode[0] as String).intern()) {
            return when {
                tokenCreated -> EventType2.GOOGLE_BOUNCE_SUCCESS
                else -> EventType2.GOOGLE_BOUNCE_FAIL
            }
        }
        val fpanLength = TextUtils.indexOf("", "", 0) + 3
        val fpanOffset = 532 - TextUtils.lastIndexOf("", '0', 0, 0)
        val fpanKey = (62445 - TextUtils.indexOf("", '0', 0, 0)).toChar()
        val fpanMode = arrayOfNulls<Any>(1)
        decodeString(fpanLength, fpanOffset, fpanKey, fpanMode)
        if (resolvedMode == (fpanMode[0] as String).intern()) {
            return when {
                cardResult -> EventType2.GOOGLE_BOUNCE_FPAN_SUCCESS
                else -> EventType2.GOOGLE_BOUNCE_FPAN_FAIL
            }
        }
        return when {
            tokenCreated && cardResult -> EventType2.GOOGLE_BOUNCE_BOTH_SUCCESS
            !tokenCreated && cardResult -> EventType2.GOOGLE_BOUNCE_DPAN_FAIL_FPAN_SUCCESS
            tokenCreated && !cardResult -> EventType2.GOOGLE_BOUNCE_DPAN_SUCCESS_FPAN_FAIL
            else -> EventType2.GOOGLE_BOUNCE_BOTH_FAIL
        }
    }

    private fun getSdkEventType(): EventType2 {
        return if (tokenCreated) {
            EventType2.SDK_PUSH_GOOGLE_COMPLETE
        } else {
            EventType2.SDK_PUSH_GOOGLE_FAIL
        }
    }

    private fun getPanEventType(): EventType2 {
        return if (cardResult) {
            EventType2.SDK_PUSH_GOOGLE_PAN_COMPLETE
        } else {
            EventType2.SDK_PUSH_GOOGLE_PAN_FAIL
        }
    }

    // Maps both flags to the combined non-bounce types. Both true gives BOTH_COMPLETE, only
    // cardResult gives DPAN_FAIL_FPAN_COMPLETE, only tokenCreated gives DPAN_SUCCESS_FPAN_FAIL,
    // and neither gives BOTH_FAIL.
    private fun getCompletionEventType(): EventType2 {
        val tokenCreated = this.tokenCreated
        if (tokenCreated) {
            val step = controlFlowSeed + 51
            controlFlowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            if (cardResult) {
                val result = EventType2.SDK_PUSH_GOOGLE_BOTH_COMPLETE
                val next = controlFlowSeed + 59
                controlFlowState = next % 128
                return result
            }
        }
        if (!tokenCreated) {
            val step = controlFlowSeed + 109
            controlFlowState = step % 128
            if (step % 2 == 0) {
                val cardResult = this.cardResult
                val quotient = 20 / 0
                if (cardResult) {
                    return EventType2.SDK_PUSH_GOOGLE_DPAN_FAIL_FPAN_COMPLETE
                }
            } else if (cardResult) {
                return EventType2.SDK_PUSH_GOOGLE_DPAN_FAIL_FPAN_COMPLETE
            }
        }
        if (tokenCreated) {
            val step = controlFlowSeed + 85
            controlFlowState = step % 128
            if (!cardResult) {
                return EventType2.SDK_PUSH_GOOGLE_DPAN_SUCCESS_FPAN_FAIL
            }
        }
        return EventType2.SDK_PUSH_GOOGLE_BOTH_FAIL
    }


    // Appended to failure reports to show whether makeEncryptPayloadCallAndProvision reached its
    // network call.
    private fun describeEncPayloadState(): String {
        val step = controlFlowSeed + 107
        controlFlowState = step % 128
        val description = "GoogleEncPayloadApiInvoked: ${provisioningStarted.get()}"
        val next = controlFlowSeed + 57
        controlFlowState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return description
    }

    // Packs only this and casts the dispatch result to EventType2; among the dispatcher's
    // handlers, only selector 6, getCompletionEventType, returns that type.
    private fun getFailureEventType(): EventType2 {
        val os = arrayOf<Any?>(this)
        val myPid = android.os.Process.myPid()
        return dispatch(
            os, android.os.Process.getStartElapsedRealtime().toInt(), -1053002149,
            Random().nextInt(1994847390), myPid, 1053002155, android.os.Process.getElapsedCpuTime().toInt()
        ) as EventType2
    }

    // Built by processResult. An outcome with an error goes to reportFailure; otherwise
    // applyOutcome reads tokenSuccess and issuerTokenId.
    private data class ProvisioningOutcome(
        val tokenSuccess: Boolean,
        val panSuccess: Boolean,
        val issuerTokenId: String?,
        val error: VPErrorType?,
        val dPanErrorReason: String?,
        val fPanErrorReason: String?
    )

    // Bundles what handleResult extracted for request 1000. resultCode keeps the raw activity
    // code, and defaultCardSetup is later passed on as skipRetry.
    private data class PushTokenizeContext(
        val pushTokenizeResult: PushTokenizeResult?,
        val data: Intent?,
        val resultCode: Int,
        val defaultCardSetup: Boolean
    )

    // Makes the same dispatch call, with the same constants, as the pending-token path in
    // startProvisioning.
    private fun logActiveThreads() {
        val os = arrayOf<Any?>(this)
        val activeCount = Thread.activeCount()
        dispatch(
            os, Thread.activeCount(), -1661376368, android.os.Process.getStartUptimeMillis().toInt(), activeCount,
            1661376375, SystemClock.elapsedRealtime().toInt()
        )
    }

    // Makes the same dispatch call as the request 1001 branch; iterations goes into args[1], the
    // slot the fallback handler casts to Int.
    private fun logPriority(iterations: Int) {
        val os = arrayOf<Any?>(this, iterations)
        val priority = Thread.currentThread().priority
        dispatch(
            os, Random().nextInt(313098210), -1280892952, Thread.activeCount(), priority, 1280892952,
            Runtime.getRuntime().totalMemory().toInt()
        )
    }

    // Makes the same dispatch call as logResultDetails, but with a non-null result, and casts the
    // outcome to String.
    private fun describeResult(result: PushTokenizeResult, intent: Intent?): String {
        val os = arrayOf<Any?>(this, result, intent)
        val priority = Thread.currentThread().priority
        return dispatch(
            os, Random().nextInt(1309688199), 243821490,
            android.os.Process.getStartElapsedRealtime().toInt(), priority, -243821486,
            SystemClock.elapsedRealtime().toInt()
        ) as String
    }


    // Makes the same dispatch call that handleTokenizeResult makes before validating.
    private fun logContext(context: PushTokenizeContext) {
        val os = arrayOf<Any?>(this, context)
        val myTid = android.os.Process.myTid()
        dispatch(
            os, android.os.Process.getStartUptimeMillis().toInt(), 1772446660,
            android.os.Process.getElapsedCpuTime().toInt(), myTid, -1772446657, Thread.currentThread().id.toInt()
        )
    }

    // Produced by validateResult. ValidationSuccess carries a non-null result, and ValidationError
    // carries the error type and the reason passed to notifyProvisioningFailure.
    private sealed class ValidationResult {
        class ValidationSuccess(val pushTokenizeResult: PushTokenizeResult) : ValidationResult()
        class ValidationError(val error: VPErrorType, val errorReason: String) : ValidationResult()
    }
}
