package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.gms.common.api.Status
import com.google.android.gms.tapandpay.issuer.PushTokenizeResult
import com.google.android.gms.tapandpay.issuer.TokenizationOutcome
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.wallet2.WalletService
import com.pelvinex.mobileEnablement.pushProvisioning.errors2.CallbackGuard
import com.pelvinex.mobileEnablement.pushProvisioning.launcher.ActivityProvisioner
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.Logger
import kotlinx.coroutines.CoroutineDispatcher
import java.util.Random

/**
 * Handles activity results for request codes 1000 to 1003. Only 1000 goes through
 * PushTokenizeContext and validation; the other codes log and forward directly.
 */
class GooglePayViewModel(
    application: Application,
    private val cardInformation: PushProvisioningModels.CardInformation,
    private val dispatcher: CoroutineDispatcher,
    private val pushProvisioningConfig: WalletService,
    private val provisioner: ActivityProvisioner?,
    private val errorLogger: CallbackGuard
) : BaseProvisioningViewModel(application) {

    /**
     * These counters are shared by every instance. Each write takes the value modulo 128, so they
     * stay in 0..127.
     */
    companion object {
        private var sequenceIndex = 1
        private var lastStateCounter = 0
        private var counterSeed = 0L

        @JvmStatic
        private fun logTokenizeResult(os: Array<Any?>): Any? {
            // Element 0 is only type-checked by the cast, never used.
            os[0] as GooglePayViewModel
            val context = os[1] as PushTokenizeContext
            val counter = sequenceIndex + 103
            lastStateCounter = counter % 128
            if (counter % 2 != 0) {
                context.data
                throw NullPointerException()
            }
            val data = context.data
            // Each extra is read only when the result Intent is present; a null Intent logs "null"
            // for that field instead of failing.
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
                    // API 33 and up use the typed overload; older levels fall back to the untyped
                    // call. A read that throws is logged and treated as no statuses.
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
                // Only the first tokenization outcome is logged. An empty list gives null and
                // skips these lines.
                val outcome: TokenizationOutcome? = pushTokenizeResult.tokenizationOutcomes.firstOrNull()
                if (outcome != null) {
                    Logger.log("GUPP, REQUEST_CODE_PUSH_TOKENIZE - Card tokenizationOutcomes tokenResult - ${outcome.tokenResult}")
                    Logger.log("GUPP, REQUEST_CODE_PUSH_TOKENIZE - Card tokenizationOutcomes tokenStatus - ${outcome.tokenStatus}")
                    Logger.log("GUPP, REQUEST_CODE_PUSH_TOKENIZE - Card tokenizationOutcomes issuerTokenId - ${outcome.issuerTokenId}")
                }
            }
            return null
        }
    }

    private var tokenCreated = false
    private var activatePendingToken = false
    private var statusMessage: String? = null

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
        // The parent class always receives false for defaultCardSetup. The caller's value reaches
        // only the 1000 path, through PushTokenizeContext.
        super.handleResult(requestCode, resultCode, data, false)
        when (requestCode) {
            // On API 34 and up the typed getParcelableExtra is used. Older levels use a safe cast,
            // so a wrong type yields null rather than throwing. A parse exception also leaves
            // result null.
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
                // The context is built even when data or result is null, so cancelled or empty
                // results still reach handleTokenizeResult.
                handleTokenizeResult(PushTokenizeContext(result, data, resultCode, defaultCardSetup))
            }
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
            1002 -> {
                val first = 31 - Drawable.resolveOpacity(0, 0)
                val maxVolume = AudioTrack.getMaxVolume()
                val second = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 144
                val key = View.combineMeasuredStates(0, 0).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeString(first, second, key, out)
                Logger.log((out[0] as String).intern())
                // activatePendingToken is passed through unchanged; this branch does not read
                // tokenCreated or statusMessage.
                dispatchActivityResult(resultCode, data, true, activatePendingToken, null)
            }
            1003 -> {
                val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 33
                val second = ExpandableListView.getPackedPositionGroup(0L) + 54
                val key = (KeyEvent.keyCodeFromString("") + 3041).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeString(first, second, key, out)
                Logger.log((out[0] as String).intern())
                var token: VPToken? = null
                // -1 is Activity.RESULT_OK. Only then is the reference saved and an active token
                // for this device's model reported; any other code reports a null token.
                if (resultCode == -1) {
                    tokenCreated = true
                    pushProvisioningConfig.saveReference(statusMessage)
                    token = VPToken(
                        VPDeviceType.CurrentDevice,
                        VPDeviceDetail(Build.MODEL),
                        VPTokenStatus.GoogleTokenStateActive,
                        VPProvisionStatus.AlreadyProvisioned,
                        null
                    )
                }
                dispatchResultByCode(resultCode, data, activatePendingToken = activatePendingToken, token = token)
                // A null statusMessage also passes this check. Provisioning restarts with request
                // code 1002, so its result comes back through the 1002 branch above.
                if (statusMessage != "") {
                    val currentProvisioner = provisioner
                    if (currentProvisioner != null) {
                        val counter = lastStateCounter + 11
                        sequenceIndex = counter % 128
                        currentProvisioner.startProvisioning(statusMessage, cardInformation.cardBrand, 1002)
                    }
                }
            }
        }
    }

    /**
     * Order matters here. Cancellation (resultCode 0) is handled and returns before validation. A
     * result the guard rejects is dropped with no callback. Only validated results are processed.
     */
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
                handleResultCancelled(context)
                return
            }
            // RESULT_OK only adds an event log; the same result then continues into validation
            // below.
            if (context.resultCode == -1) {
                val first = (ViewConfiguration.getEdgeSlop() shr 16) + 18
                val second = ExpandableListView.getPackedPositionType(0L) + 176
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val key = (1 - elapsedRealtime.compareTo(0L)).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeString(first, second, key, out)
                errorLogger.logEvent((out[0] as String).intern())
                val next = sequenceIndex + 39
                lastStateCounter = next % 128
            }
            // A ValidationResult that is neither an error nor a success falls through, and nothing
            // is reported.
            val validationResult = validateResult(context)
            if (validationResult is ValidationResult.ValidationError) {
                reportFailure(validationResult.error, validationResult.errorReason)
                return
            }
            if (validationResult is ValidationResult.ValidationSuccess) {
                val counter = lastStateCounter + 27
                sequenceIndex = counter % 128
                if (counter % 2 == 0) {
                    processResult(validationResult.pushTokenizeResult, context.data, context.resultCode).error
                    throw NullPointerException()
                }
                val outcome = processResult(validationResult.pushTokenizeResult, context.data, context.resultCode)
                // A processed result that carries an error is reported and never applied, so
                // applyOutcome only sees error-free outcomes.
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
        // The duplicate check uses request code 1000, the tokenize request, plus the result code
        // and the parsed result. Only a cancelled duplicate can lead to false here.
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
}
