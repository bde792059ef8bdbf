package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.app.Application
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsRequest
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsResponse
import com.google.common.util.concurrent.SettableFuture
import com.pelvinex.mobileEnablement.pushProvisioning.MethodCache
import com.pelvinex.mobileEnablement.pushProvisioning.config.ProvisionConfig
import com.pelvinex.mobileEnablement.pushProvisioning.decoding.DecoderState
import com.pelvinex.mobileEnablement.pushProvisioning.encryption.EncryptionService
import com.pelvinex.mobileEnablement.pushProvisioning.events.DefaultEventDispatcher
import com.pelvinex.mobileEnablement.pushProvisioning.events.EventDispatcher
import com.pelvinex.mobileEnablement.pushProvisioning.logging.ErrorLogger
import com.pelvinex.mobileEnablement.pushProvisioning.provisioning.Provisioner
import com.pelvinex.mobileEnablement.pushProvisioning.repository.PaymentRepository
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Constructor defaults are evaluated per instance, so each model built without an explicit
 * referenceId decodes its own value at construction time.
 */
class GooglePayViewModel(
    application: Application,
    private val cardInformation: PushProvisioningModels.CardInformation,
    private val encryptionService: EncryptionService,
    private val paymentRepository: PaymentRepository,
    private val dispatcher: CoroutineDispatcher,
    private val provisionConfig: ProvisionConfig,
    private val provisioner: Provisioner?,
    private var accountId: String = "",
    private var activatePendingToken: Boolean = false,
    private val referenceId: String = run {
        /**
         * CPU time for the current thread is normally at least 0, so the sign term is 1 and the
         * decoded length is 5. It drops to 4 or 3 only when the reading is -1 or below.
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
    private val eventDispatcher: EventDispatcher = DefaultEventDispatcher,
    private val isBounce: Boolean = false
) : BaseProvisioningViewModel(application) {

    // The reference is nullable. It starts as an empty string, and writeSessionReference can store
    // null from args[1].
    private var sessionReference: String? = ""
    private val errorLogger = ErrorLogger()
    // A fresh AtomicBoolean per instance, so the flag is never shared between models.
    private var provisioningStarted = AtomicBoolean(false)

    override fun startProvisioning() {
        // The message is decoded on every call and then interned, so repeated starts share one
        // String instance.
        val messageLength = 25 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val length = PointF.length(0.0f, 0.0f)
        // PointF.length(0, 0) is 0, so the sign term is 0 and messageOffset is 5.
        val messageOffset = 5 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
        val messageKey = (TextUtils.getOffsetBefore("", 0) + 65515).toChar()
        val message = arrayOfNulls<Any>(1)
        decodeString(messageLength, messageOffset, messageKey, message)
        Logger.log((message[0] as String).intern())

        // The local copy keeps this call on the same logger even if the field is read elsewhere
        // meanwhile.
        val errorLogger = this.errorLogger
        val eventLength = 24 - TextUtils.getOffsetAfter("", 0)
        // Drawable.resolveOpacity returns its first argument when both are equal, so eventOffset
        // is 30.
        val eventOffset = 30 - Drawable.resolveOpacity(0, 0)
        val eventKey = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
        val event = arrayOfNulls<Any>(1)
        decodeString(eventLength, eventOffset, eventKey, event)
        errorLogger.logEvent((event[0] as String).intern())

        // This only clears the flag if it is already set. Nothing in this method sets it, so
        // repeated calls start from false.
        provisioningStarted.compareAndSet(true, false)
        // For a pending token this call does not reach provision(). The dispatched handler
        // replaces it, and the method returns right after.
        if (activatePendingToken) {
            // The counters are shared by every instance and are updated without synchronization. %
            // 128 keeps them in 0..127, e.g. 120 + 15 = 135 becomes 7.
            val step = flowCounter + 15
            flowMarker = step % 128
            // Handlers read the model from args[0], so the array must hold this instance first.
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
        provision()
    }

    companion object {
        /**
         * Companion state is process-wide. Concurrent callers interleave updates to these
         * counters.
         */
        private var decodeState = 0
        private var decodeCounter = 1
        private var flowMarker = 1
        private var flowCounter = 0
        /**
         * This stays null until assigned, and decodeString cannot run before then.
         */
        private var encodedChars: CharArray? = null
        private var decodeKey = 0L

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
            // Selector arguments are combined bitwise and arithmetically, so the handler chosen
            // depends on all six values together, not on any single one.
            val notFifth = fifth.inv()
            val fifthOrSecond = notFifth or second
            val maskA = fifthOrSecond.inv() or (notFifth or fourth).inv()
            val maskB = (fourth.inv() or (notFifth or second.inv())).inv() or (fifth or second).inv()
            val sum = fifth + second + first + -540997959 * third + 162607451 * sixth
            val square = sum * sum
            val mixed = fifth * 228155117 + 240245784 + second * 228155665 + maskA * 274 + fifthOrSecond * -274 +
                maskB * 274 + first * 228155391 + third * -329950905 + sixth * -2026639707 + square * 159186944
            // Every product wraps in 32-bit Int arithmetic. Selectors 1 to 7 map to the handlers
            // below, and any other result goes to executeDefault.
            return when (-612843245 * fifth + 1723858944 + 1667710703 * second + maskA * -1007206674 +
                1007206674 * fifthOrSecond + -1007206674 * maskB + -1620049920 * first + -672137216 * third +
                483393536 * sixth + 377683968 * square + mixed * mixed * -1451425792) {
                1 -> readCardInformation(args)
                2 -> readSessionReference(args)
                3 -> executeFlow(args)
                4 -> executeStep(args)
                5 -> writeSessionReference(args)
                6 -> executeAction(args)
                7 -> executeTask(args)
                else -> executeDefault(args)
            }
        }

        @JvmStatic
        fun provisionerOf(model: GooglePayViewModel): Provisioner? {
            val step = flowCounter + 49
            flowMarker = step % 128
            // Reads the constructor value as passed, which may be null.
            val provisioner = model.provisioner
            val next = flowMarker + 109
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return provisioner
        }

        @JvmStatic
        fun generateCredentialsFor(
            model: GooglePayViewModel,
            request: GeneratePaymentCredentialsRequest,
            future: SettableFuture<GeneratePaymentCredentialsResponse>,
            continuation: Continuation<in Unit>
        ): Any? {
            val step = flowMarker + 95
            flowCounter = step % 128
            val parity = step % 2
            // The credential call runs before either counter check, so its side effects on the
            // future and continuation happen regardless of what follows.
            val result = model.generateCredentials(request, future, continuation)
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

        private fun readSessionReference(args: Array<Any?>): Any? {
            // args[0] must be a GooglePayViewModel. Any other type fails with ClassCastException.
            val model = args[0] as GooglePayViewModel
            val step = flowMarker + 119
            var marker = step % 128
            flowCounter = marker
            val parity = step % 2
            val reference = model.sessionReference
            if (parity != 0) {
                throw NullPointerException()
            }
            marker += 49
            flowMarker = marker % 128
            return reference
        }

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

        @JvmStatic
        fun referenceIdOf(model: GooglePayViewModel): String {
            val step = flowMarker + 115
            flowCounter = step % 128
            // This is the only accessor here that returns without a parity check.
            val referenceId = model.referenceId
            val next = flowCounter + 59
            flowMarker = next % 128
            return referenceId
        }

        @JvmStatic
        fun encryptionServiceOf(model: GooglePayViewModel): EncryptionService {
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

        @JvmStatic
        fun eventDispatcherOf(model: GooglePayViewModel): EventDispatcher {
            val step = flowCounter + 75
            flowMarker = step % 128
            val eventDispatcher = model.eventDispatcher
            val next = flowMarker + 1
            flowCounter = next % 128
            return eventDispatcher
        }

        @JvmStatic
        fun eventTypeOf(model: GooglePayViewModel): PushProvisioningModels.EventType {
            val step = flowMarker + 103
            flowCounter = step % 128
            // eventType() is evaluated before the counter check runs.
            val eventType = model.eventType()
            val next = flowMarker + 59
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return eventType
        }

        @JvmStatic
        fun errorLoggerOf(model: GooglePayViewModel): ErrorLogger {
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

        private fun writeSessionReference(args: Array<Any?>): Any? {
            val model = args[0] as GooglePayViewModel
            // args[1] may be null or a String. Any other type fails the cast before the field is
            // written.
            val reference = args[1] as String?
            val step = flowCounter + 91
            flowMarker = step % 128
            val parity = step % 2
            model.sessionReference = reference
            if (parity == 0) {
                throw NullPointerException()
            }
            return null
        }

        // Decodes length characters of the shared encoded table starting at offset into out[0].
        private fun decodeString(length: Int, offset: Int, key: Char, out: Array<Any?>) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // The catch below rethrows the cause so callers see the original exception type.
            try {
                val state = DecoderState()
                val values = LongArray(length)
                state.index = 0
                // position is never incremented here. The loop ends only once the reflective
                // advance call moves state.index up to length.
                while (state.index < length) {
                    val position = state.index
                    // This throws NullPointerException while the table is still unassigned, and
                    // IndexOutOfBounds unless offset + length stays within the table.
                    val encoded = encodedChars!![offset + position]
                    // Resolved methods are looked up by id first, so reflection resolution runs
                    // only on a cache miss.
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
                    // The method is called statically with a null receiver. It must return a boxed
                    // Long, or the cast fails.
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
                    // The argument order (char value, index, shared key, per-call key) must match
                    // the four parameter types resolved above.
                    val mixed = (mixMethod as Method).invoke(
                        null, charValue, position.toLong(), decodeKey, key.code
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

                // The second pass reuses the same DecoderState, so the index is reset before
                // converting the mixed values.
                val chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = decodeCounter + 73
                    decodeState = step % 128
                    if (step % 2 != 0) {
                        // toInt().toChar() keeps only the low 16 bits. For example, 0x10041L
                        // becomes 'A' (0x41).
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
                // On success out[0] always holds a String, which callers cast and intern.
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
    }
}
