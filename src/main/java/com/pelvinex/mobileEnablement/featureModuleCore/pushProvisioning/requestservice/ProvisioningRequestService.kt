package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.actions.CardRequestAction
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.CardProvisioningCallback
import com.pelvinex.mobileEnablement.pushProvisioning.card.CardProvisioner
import com.pelvinex.mobileEnablement.pushProvisioning.cipher.BlockState
import com.pelvinex.mobileEnablement.pushProvisioning.cipher.IndexHolder2
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.swoopay.SwooPayDeepLinkActivity
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.swoopay.SwooPayReceiverManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import com.pelvinex.mobileEnablement.pushProvisioning.launcher.ProvisioningLauncher
import android.view.MotionEvent
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.StatusMapper
import com.pelvinex.mobileEnablement.pushProvisioning.card.CardRequestHandler
import com.pelvinex.mobileFoundation.dataProvider.statusCode
import android.telephony.cdma.CdmaCellLocation
import android.util.Base64
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.confirmation.ProvisioningConfirmer
import java.nio.charset.Charset
import kotlin.math.sign
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWallet
import android.text.AndroidCharacter
import com.pelvinex.mobileEnablement.pushProvisioning.api.PayloadEncryptionService
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceType
import java.util.NoSuchElementException
import java.util.Random

/**
 * Instances hold per-request state: the callback taken from the action and the cardProvisioner
 * built on the Samsung Pay path. A second request on the same instance replaces the callback the
 * first one reports to, while the counters and decoder state in the companion are shared by all
 * instances.
 */
class ProvisioningRequestService {
    /**
     * Every outcome is reported through this field, either read directly as callback?.… or through
     * dispatch and findListener, whose getProvisionConfig target returns it. While it is null,
     * errors and results are dropped without notice.
     */
    private var callback: CardProvisioningCallback? = null
    private var provisioner: CardProvisioner? = null

    /**
     * Public entry point for one request. Both branches log the wallet code name, store the
     * handler and call provisionByWalletCode in the same order; the counter arithmetic only
     * chooses which branch runs.
     */
    suspend fun startProvisioning(action: CardRequestAction) {
        // Counters stay in 0..127 through % 128. On a freshly loaded class stateCounterB is 1, so
        // i2 is 42, stateCounterA becomes 42 and the even branch is taken.
        val i2 = stateCounterB + 41
        stateCounterA = i2 % 128
        if (i2 % 2 == 0) {
            Logger.log("startProvisioning with params ${action.request.walletCode.name}")
            // The handler has to be stored before provisionByWalletCode runs, because every path
            // below reports through the callback field; routing first would send early errors to a
            // null or stale callback.
            this.callback = action.handler
            provisionByWalletCode(action.request)
            val i3 = stateCounterA + 55
            stateCounterB = i3 % 128
            if (i3 % 2 == 0) {
                val trap = 31 / 0
            }
            return
        }
        Logger.log("startProvisioning with params ${action.request.walletCode.name}")
        this.callback = action.handler
        provisionByWalletCode(action.request)
        throw NullPointerException()
    }

    /**
     * Reads the provisioning mode and bounce flag from the request and routes it by wallet code.
     */
    private suspend fun provisionByWalletCode(request: VPCardProvisioningRequest) {
        // A null otherInfo leaves both the user mode and the bounce flag unset. The map is read
        // once for each key, and each key is a string produced at run time by the decoders below.
        val otherInfo = request.otherInfo
        var bounceFlag: String? = null
        val userProvisionMode: String?
        if (otherInfo != null) {
            val i2 = stateCounterA + 5
            stateCounterB = i2 % 128
            val maxVolume = AudioTrack.getMaxVolume()
            val out = arrayOfNulls<Any>(1)
            decodeStrings(intArrayOf(), (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 16, out)
            // A key that is not in the map yields null here, which leaves the mode to the decoded
            // default on the next lines.
            userProvisionMode = otherInfo[(out[0] as String).intern()]
        } else {
            userProvisionMode = null
        }

        Logger.log("userProvisionMode received in startprovisioningservice: $userProvisionMode")

        val modeOut = arrayOfNulls<Any>(1)
        decodeStrings(intArrayOf(), 5 - TextUtils.indexOf("", ""), modeOut)
        // The elvis keeps a mode supplied by the caller and otherwise uses the decoded default.
        // provisionMode is therefore never null when it reaches provisionWallet.
        val provisionMode = userProvisionMode ?: (modeOut[0] as String).intern()

        val otherInfo1 = request.otherInfo
        if (otherInfo1 != null) {
            val i3 = stateCounterB + 71
            stateCounterA = i3 % 128
            val keyOut = arrayOfNulls<Any>(1)
            decodeString("", 18 - TextUtils.getCapsMode("", 0, 0), keyOut)
            // bounceFlag stays null when otherInfo is null or does not contain the decoded key.
            bounceFlag = otherInfo1[(keyOut[0] as String).intern()]
            val i6 = stateCounterB + 65
            stateCounterA = i6 % 128
        }

        val expectedOut = arrayOfNulls<Any>(1)
        decodeStrings(intArrayOf(), KeyEvent.getModifierMetaStateMask().toByte() + 7, expectedOut)
        // isBounce is true only when the flag equals the decoded value exactly. A null flag
        // compares unequal to the non-null decoded string, so a request without otherInfo is never
        // a bounce request.
        val isBounce = bounceFlag == (expectedOut[0] as String).intern()

        Logger.log("BOUNCE isBounce=$isBounce")

        Logger.log("GUPP ==  userProvisionMode ===  $provisionMode")

        Logger.log("startCardProvisioning : ${request.walletCode}")

        // Only five wallet codes are handled. Any other code falls into the empty else branch, so
        // the call returns without launching anything and without calling the callback. For Google
        // Pay, provisionMode goes into provisionWallet's cardId parameter and isBounce into
        // checkEnabled; the other branches pass empty strings.
        when (request.walletCode) {
            // reportProvisioningFailure looks up the supported wallet named request.walletName and
            // launches provisioning for it. It reports ProvisioningNotAllowed only when that
            // lookup or the launch throws.
            VPSupportedWalletCode.VCEHPushProvision -> reportProvisioningFailure(request.walletName, "")

            VPSupportedWalletCode.GooglePayPushProvision ->
                provisionWallet("", provisionMode, isBounce)

            // A String argument selects the public suspend overload that takes tokenProviderName
            // over the action overload, so the Samsung Pay encrypt request carries an empty
            // tokenProviderName.
            VPSupportedWalletCode.SamsungPayPushProvision -> startProvisioning("")

            VPSupportedWalletCode.SwooPayPushProvision -> processProvisioningRequest(request, "")

            VPSupportedWalletCode.MCTCPushProvision -> provisionCard(request, "")

            else -> {}
        }
    }

    /**
     * SwooPay path. It picks the first provisioningEntries item whose channel matches a decoded
     * channel name and opens the SwooPay deep-link activity for it. The request and deviceId
     * parameters are never read. A started activity triggers no callback here. The callback gets
     * ProvisioningNotAllowed when no entry matches or there is no card information, and
     * UnknownErrorOccured when the try block throws.
     */
    @Suppress("UNUSED_PARAMETER")
    private suspend fun processProvisioningRequest(request: VPCardProvisioningRequest, deviceId: String) {
        val startMessage = arrayOfNulls<Any>(1)
        decodeString("", 39 - KeyEvent.getDeadChar(0, 0), startMessage)
        Logger.log((startMessage[0] as String).intern())

        // The let body runs only when card information exists. When
        // ProvisioningState.cardInformation is null, execution goes straight to the
        // ProvisioningNotAllowed report at the end of the method.
        ProvisioningState.cardInformation?.let {
            try {

                var card: PushProvisioningModels.CardProvisionRequest? = null

                for (cardItem in ProvisioningState.provisioningEntries){

                    val cardType = cardItem.channel.lowercase(Locale.ROOT)

                    val channelName = arrayOfNulls<Any>(1)
                    decodeStrings(intArrayOf(128981780, -253973642), 4 - (KeyEvent.getMaxKeyCode() shr 16), channelName)

                    // Both sides are lowercased with Locale.ROOT, so the match ignores case and
                    // does not depend on the device locale (a Turkish default locale, for example,
                    // maps 'I' to a dotless i). The loop breaks on the first hit, so when channels
                    // repeat, the earliest entry wins.
                    if(cardType == (channelName[0] as String).intern().lowercase(Locale.ROOT)){
                        card = cardItem
                        break
                    }

                }

                if(card != null){
                    // A missing sessionId or deep-link URL becomes an empty string instead of
                    // stopping the flow, and createIntent receives it as it is.
                    val sessionId = card.sessionId ?: ""
                    val deepLink =  card.walletProviderDeeplinkUrl ?: ""
                    val brandType = it.cardBrand.name.lowercase(Locale.ROOT)

                    val digitalPayment = SwooPayDeepLinkActivity.createIntent(VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.applicationContext,it,sessionId,brandType,deepLink)

                    // The receiver manager is registered before startActivity, so the registration
                    // is in place when the activity starts. If applicationContext is null, both
                    // calls are skipped through ?.let and ?., and the method returns without
                    // calling any callback.
                    VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.applicationContext?.let { context -> SwooPayReceiverManager.getInstance().register(context) }
                    VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.applicationContext?.startActivity(digitalPayment)
                }else{
                    val notFoundMessage = arrayOfNulls<Any>(1)
                    decodeStrings(intArrayOf(), ExpandableListView.getPackedPositionType(0L) + 39, notFoundMessage)
                    Logger.log((notFoundMessage[0] as String).intern())
                    // No entry matched the channel. The error is built on the current dispatcher
                    // and delivered on Dispatchers.Main.
                    val error = ErrorMapper.buildError(VPErrorType.ProvisioningNotAllowed)
                    withContext(Dispatchers.Main) {
                        // freeMemory, uptime and cpuTime are read fresh and passed to dispatch as
                        // selector values, next to the fixed 176892588 / -176892588 pair and a
                        // one-element args array holding this service. The result is cast to
                        // CardProvisioningCallback, and of dispatch's three targets only
                        // getProvisionConfig returns a callback and reads just args[0].
                        val freeMemory = Runtime.getRuntime().freeMemory().toInt()
                        val uptime = SystemClock.uptimeMillis().toInt()
                        val cpuTime = Process.getElapsedCpuTime().toInt()
                        // Resolves the callback registered for this service
                        val callback = dispatch(176892588, Thread.currentThread().priority, cpuTime, freeMemory,
                                -176892588, uptime, arrayOf<Any?>(this@ProvisioningRequestService)) as CardProvisioningCallback?
                        callback?.onError(error)
                    }
                }

                // This is a non-local return from the inline let. Without it, the launch and
                // not-found paths would fall through to the ProvisioningNotAllowed report at the
                // end.
                return

            } catch (ex: Exception) {
                // Any exception from the entry lookup, createIntent, receiver registration or
                // startActivity lands here and is reported as UnknownErrorOccured.
                Logger.log("${ex.message}")
                val error = ErrorMapper.buildError(VPErrorType.UnknownErrorOccured)
                // callbackInvoked records whether a callback was found. Without one, execution
                // falls through to the ProvisioningNotAllowed block below, which reads the same
                // callback field again.
                var callbackInvoked = false
                withContext(Dispatchers.Main) {
                    val freeMemory = Runtime.getRuntime().freeMemory().toInt()
                    val uptime = SystemClock.uptimeMillis().toInt()
                    val cpuTime = Process.getElapsedCpuTime().toInt()
                    val callback = dispatch(176892588, Thread.currentThread().priority, cpuTime, freeMemory,
                            -176892588, uptime, arrayOf<Any?>(this@ProvisioningRequestService)) as CardProvisioningCallback?
                    callback?.let {
                        callbackInvoked = true
                        it.onError(error)
                    }
                }
                if (callbackInvoked) {
                    return
                }
            }
        }

        // Reached when cardInformation is null, or after an exception when no callback was found.
        val error = ErrorMapper.buildError(VPErrorType.ProvisioningNotAllowed)
        withContext(Dispatchers.Main) {
            val freeMemory = Runtime.getRuntime().freeMemory().toInt()
            val uptime = SystemClock.uptimeMillis().toInt()
            val cpuTime = Process.getElapsedCpuTime().toInt()
            val callback = dispatch(176892588, Thread.currentThread().priority, cpuTime, freeMemory,
                    -176892588, uptime, arrayOf<Any?>(this@ProvisioningRequestService)) as CardProvisioningCallback?
            callback?.onError(error)
        }
    }

    // Default values also advance the control-flow counters.
    private fun startProvisioning(
        cardInformation: PushProvisioningModels.CardInformation,
        flow: String? = null,
        walletName: String? = null,
        walletId: String? = run {
            // Kotlin evaluates default expressions only for parameters the caller leaves out, and
            // in declaration order, so which run blocks execute, and the values flowState and
            // flowCounter end with, depend on the call site. provisionWallet leaves out
            // walletName, walletCategory, walletCode and returnUrl. reportProvisioningFailure and
            // provisionCard pass the first six values and leave out provisioningToken.
            val next = flowCounter + 99
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            null
        },
        walletCategory: String? = run {
            // The result is kept in 0..127 by % 128. For example, flowCounter 0 gives (0 + 51) %
            // 128 = 51.
            flowState = (flowCounter + 51) % 128
            null
        },
        walletCode: String? = "",
        provisioningToken: String? = run {
            val values = arrayOfNulls<Any>(1)
            // This default is decoded from the same four-int array that resolveMatchingValue
            // decodes for its second and third comparisons. Callers that leave the argument out,
            // such as reportProvisioningFailure and provisionCard, pass that decoded value on to
            // the launcher.
            decodeStrings(intArrayOf(327401610, 2100268402, 1269535498, -268154650), Color.blue(0) + 5, values)
            (values[0] as String).intern()
        },
        returnUrl: String? = run {
            val counter = flowCounter
            // flowState is assigned twice from the same saved counter. Only the second value,
            // (counter + 93) % 128, remains.
            flowState = (counter + 73) % 128
            flowState = (counter + 93) % 128
            null
        },
        enableBounceProvisioning: Boolean = run {
            // This default is evaluated last, so it writes flowCounter from whatever flowState the
            // earlier defaults left behind.
            flowCounter = (flowState + 103) % 128
            false
        }
    ) {
        // The parity of flowCounter + 35 picks one of two launch calls. Both pass the same
        // context, card and wallet values, and applicationContext may be null in either.
        val next = flowCounter + 35
        flowState = next % 128
        if (next % 2 == 0) {
            // This branch fills every launcher parameter by position, including true and null in
            // the two slots that the other branch leaves to the launcher's defaults.
            ProvisioningLauncher.launch(
                VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.applicationContext,
                cardInformation,
                flow,
                walletName,
                walletId,
                walletCategory,
                walletCode,
                returnUrl,
                true,
                provisioningToken,
                null,
                enableBounceProvisioning
            )
            return
        }
        // Named arguments for provisioningToken and enableBounceProvisioning skip the two slots
        // filled with true and null above, so those parameters take ProvisioningLauncher's own
        // default values.
        ProvisioningLauncher.launch(
            VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.applicationContext,
            cardInformation,
            flow,
            walletName,
            walletId,
            walletCategory,
            walletCode,
            returnUrl,
            provisioningToken = provisioningToken,
            enableBounceProvisioning = enableBounceProvisioning
        )
    }

    /**
     * Resolves the Google Pay provisioning mode for the current card and either starts
     * provisioning or reports the matching error to the callback.
     */
    private suspend fun provisionWallet(walletId: String, cardId: String, checkEnabled: Boolean) {
        // getCardInformation() gates the whole method. When it returns null, the ?: run block at
        // the end reports ProvisioningNotAllowed with an empty card brand. The return statements
        // inside the let are non-local, so after those paths the fallback block does not run.
        ProvisioningState.getCardInformation()?.let { information ->
            val supportedWallet = ProvisioningState.supportedWallets
                .find { it.code == VPSupportedWalletCode.GooglePayPushProvision }
            // The provisionMode of the Google Pay entry in supportedWallets wins. If there is no
            // such entry, or its provisionMode is null, a decoded default is used.
            val backendProvisionMode = supportedWallet?.provisionMode
                ?: (arrayOfNulls<Any>(1).also {
                    decodeStrings(intArrayOf(), ExpandableListView.getPackedPositionGroup(0L) + 5, it)
                }[0] as String).intern()
            // args holds this, backendProvisionMode and cardId (the provisionMode from
            // provisionByWalletCode), the shape and String? result that resolveMatchingValue uses.
            // That function returns cardId when backendProvisionMode equals its first decoded
            // value, or when both equal its second one, and null otherwise. A null result leads to
            // ProvisioningModeNotAllowed below.
            val provisioningMode = dispatch(
                1562256645,
                SystemClock.elapsedRealtime().toInt(),
                Process.myTid(),
                Runtime.getRuntime().totalMemory().toInt(),
                -1562256643,
                SystemClock.elapsedRealtime().toInt(),
                arrayOf<Any?>(this, backendProvisionMode, cardId)
            ) as String?

            Logger.log("$backendProvisionMode$backendProvisionMode$provisioningMode")

            // The bounce check runs before any token lookup. A bounce request (checkEnabled true)
            // while ProvisioningState.provisioningEnabled is false ends with
            // BounceProvisioningNotEnabled: it is tagged in EventReporter, sent to the callback on
            // the main dispatcher, and the method returns.
            if (checkEnabled && !ProvisioningState.provisioningEnabled) {
                Logger.log((arrayOfNulls<Any>(1).also {
                    decodeString("", 62 - View.MeasureSpec.getMode(0), it)
                }[0] as String).intern())
                val errorEntity = ErrorMapper.buildError(VPErrorType.BounceProvisioningNotEnabled)
                val eventCategory = (arrayOfNulls<Any>(1).also {
                    decodeString("", 21 - KeyEvent.keyCodeFromString(""), it)
                }[0] as String).intern()
                val eventName = (arrayOfNulls<Any>(1).also {
                    decodeStrings(intArrayOf(), 9 - (Process.myTid() shr 22), it)
                }[0] as String).intern()
                val description = VPErrorType.BounceProvisioningNotEnabled.description
                val eventLabel = (arrayOfNulls<Any>(1).also {
                    decodeString("", TextUtils.lastIndexOf("", '0') + 23, it)
                }[0] as String).intern()
                EventReporter.instance.reportTagged(
                    eventCategory,
                    eventName,
                    description,
                    eventLabel,
                    errorEntity.type.code
                )

                withContext(Dispatchers.Main) {
                    (dispatch(
                        176892588,
                        Thread.currentThread().priority,
                        Process.getElapsedCpuTime().toInt(),
                        Runtime.getRuntime().freeMemory().toInt(),
                        -176892588,
                        SystemClock.uptimeMillis().toInt(),
                        arrayOf<Any?>(this@ProvisioningRequestService)
                    ) as CardProvisioningCallback?)?.onError(errorEntity)
                }
                return
            }

            // The current token is fetched only after the bounce check passes. A null
            // createSession() result leaves token null.
            val token = StatusMapper.createSession()?.requestToken()

            val dpanRequiredMode = (arrayOfNulls<Any>(1).also {
                decodeStrings(intArrayOf(-1428877873, -226422061), View.MeasureSpec.makeMeasureSpec(0, 0) + 3, it)
            }[0] as String).intern()
            // When the resolved mode equals the decoded value in dpanRequiredMode, the card's
            // token must already be provisioned under either AlreadyProvisioned status. A null
            // token makes both != checks true, so a missing session or token counts as not
            // provisioned and yields ProvisioningModeNotAllowedBeforeDPAN.
            if (provisioningMode == dpanRequiredMode) {
                if (token?.provisionStatus != VPProvisionStatus.AlreadyProvisioned && token?.provisionStatus != VPProvisionStatus.AlreadyProvisionedAndSetAsDefault) {
                    val errorEntity = ErrorMapper.buildError(
                        VPErrorType.ProvisioningModeNotAllowedBeforeDPAN
                    )
                    val eventCategory = (arrayOfNulls<Any>(1).also {
                        decodeString("", 21 - View.MeasureSpec.makeMeasureSpec(0, 0), it)
                    }[0] as String).intern()
                    val eventName = (arrayOfNulls<Any>(1).also {
                        decodeStrings(intArrayOf(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 9, it)
                    }[0] as String).intern()
                    val description = errorEntity.type.description
                    val eventLabel = (arrayOfNulls<Any>(1).also {
                        decodeString("", View.resolveSize(0, 0) + 22, it)
                    }[0] as String).intern()
                    EventReporter.instance.reportTagged(
                        eventCategory,
                        eventName,
                        description,
                        eventLabel,
                        errorEntity.type.code
                    )

                    withContext(Dispatchers.Main) {
                        (dispatch(
                            176892588,
                            Thread.currentThread().priority,
                            Process.getElapsedCpuTime().toInt(),
                            Runtime.getRuntime().freeMemory().toInt(),
                            -176892588,
                            SystemClock.uptimeMillis().toInt(),
                            arrayOf<Any?>(this@ProvisioningRequestService)
                        ) as CardProvisioningCallback?)?.onError(errorEntity)
                    }
                    return
                }
            }

            // Any other non-null mode launches. The private startProvisioning receives a decoded
            // source as flow, the resolved mode as provisioningToken and checkEnabled as
            // enableBounceProvisioning. walletName, walletCategory, walletCode and returnUrl take
            // their defaults.
            if (provisioningMode != null) {
                val minVolume = AudioTrack.getMinVolume()
                val provisioningSource = (arrayOfNulls<Any>(1).also {
                    decodeStrings(
                        intArrayOf(),
                        22 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        it
                    )
                }[0] as String).intern()
                startProvisioning(
                    information,
                    provisioningSource,
                    walletId = walletId,
                    provisioningToken = provisioningMode,
                    enableBounceProvisioning = checkEnabled
                )
                // Unit makes the let result non-null, so the ?: run fallback does not also report
                // ProvisioningNotAllowed after a launch.
                Unit
            } else {
                // The mode did not resolve. Unlike the DPAN branch, this report uses a decoded
                // description instead of the error type's own description.
                val errorEntity = ErrorMapper.buildError(VPErrorType.ProvisioningModeNotAllowed)
                val complexToFloat = TypedValue.complexToFloat(0)
                val eventCategory = (arrayOfNulls<Any>(1).also {
                    decodeString(
                        "",
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 21,
                        it
                    )
                }[0] as String).intern()
                val eventName = (arrayOfNulls<Any>(1).also {
                    decodeStrings(intArrayOf(), 9 - Drawable.resolveOpacity(0, 0), it)
                }[0] as String).intern()
                val description = (arrayOfNulls<Any>(1).also {
                    decodeStrings(intArrayOf(), 81 - Color.argb(0, 0, 0, 0), it)
                }[0] as String).intern()
                val eventLabel = (arrayOfNulls<Any>(1).also {
                    decodeString("", MotionEvent.axisFromString("") + 23, it)
                }[0] as String).intern()
                EventReporter.instance.reportTagged(
                    eventCategory,
                    eventName,
                    description,
                    eventLabel,
                    errorEntity.type.code
                )

                withContext(Dispatchers.Main) {
                    (dispatch(
                        176892588,
                        Thread.currentThread().priority,
                        Process.getElapsedCpuTime().toInt(),
                        Runtime.getRuntime().freeMemory().toInt(),
                        -176892588,
                        SystemClock.uptimeMillis().toInt(),
                        arrayOf<Any?>(this@ProvisioningRequestService)
                    ) as CardProvisioningCallback?)?.onError(errorEntity)
                }
            }
        } ?: run {
            // Reached without card information, or when no callback took the missing-mode error.
            val errorEntity = ErrorMapper.buildError(VPErrorType.ProvisioningNotAllowed)
            val eventCategory = (arrayOfNulls<Any>(1).also {
                decodeString("", 21 - Drawable.resolveOpacity(0, 0), it)
            }[0] as String).intern()
            val eventName = (arrayOfNulls<Any>(1).also {
                decodeStrings(intArrayOf(), SystemClock.elapsedRealtime().compareTo(0L) + 8, it)
            }[0] as String).intern()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val description = (arrayOfNulls<Any>(1).also {
                decodeString(
                    "",
                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 66,
                    it
                )
            }[0] as String).intern()
            val eventLabel = (arrayOfNulls<Any>(1).also {
                decodeString("", 22 - (ViewConfiguration.getLongPressTimeout() shr 16), it)
            }[0] as String).intern()
            val errorCode = errorEntity.type.code
            // Card information is read again here. On the no-card path it is null, so the brand is
            // sent as an empty string.
            val cardBrand = ProvisioningState.getCardInformation()?.cardBrand?.name ?: ""
            EventReporter.instance.reportTagged(
                eventCategory,
                eventName,
                description,
                eventLabel,
                errorCode,
                cardBrand
            )

            withContext(Dispatchers.Main) {
                (dispatch(
                    176892588,
                    Thread.currentThread().priority,
                    Process.getElapsedCpuTime().toInt(),
                    Runtime.getRuntime().freeMemory().toInt(),
                    -176892588,
                    SystemClock.uptimeMillis().toInt(),
                    arrayOf<Any?>(this@ProvisioningRequestService)
                ) as CardProvisioningCallback?)?.onError(errorEntity)
            }
        }
    }

    /**
     * Samsung Pay path. It builds a CardProvisioner for the current card, asks it to provision,
     * encrypts the card payload for the returned wallet and device, and passes a successful
     * encryption result to provisionToken. applicationContext!! throws NullPointerException when
     * there is no application context, and nothing in this method catches it.
     */
    suspend fun startProvisioning(tokenProviderName: String) {
        // The field is replaced on every call and becomes null when there is no card information;
        // the next line then returns without a callback.
        cardProvisioner = ProvisioningState.cardInformation?.let {
            CardProvisioner(
                context = VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.applicationContext!!,
                cardInformation = it,
                provisioningRequest = ProvisioningState.getDependencies().getProvisionRequest(),
                dataSource = CardRequestHandler(ProvisioningState.getDependencies())
            )
        }

        // A null provisionCard() result also returns quietly, and the callback hears nothing.
        val provisionResult = cardProvisioner?.provisionCard() ?: return

        val encryptedPayload: NetworkResult<PushProvisioningModels.ProvisionResult> =
            if (provisionResult.walletId.isNullOrEmpty().not()) {
                PushProvisioningModels.EncryptRequest(
                    payload = (ProvisioningState.cardInformation ?: return).encPayload,
                    deviceId = provisionResult.deviceId ?: return,
                    tokenProviderId = provisionResult.walletId ?: return,
                    tokenProviderName = tokenProviderName
                ).run {
                    Logger.log("$this")
                    // The request is posted through the service returned by
                    // getEncryptPayloadService(), which asks ServiceFactory for it on every call.
                    getEncryptPayloadService().postEncrypted(this)
                }
            } else {
                // A status of -21 marks a network failure of the provisioning request
                val isNetworkFailure = provisionResult.status == -21
                // Any status other than -21 maps to ProvisioningNotAllowed. Status -21 gives
                // NetworkFailure, while status 0 or 500 gives ProvisioningNotAllowed, and the
                // reason string decoded for the report follows the same choice.
                val errorType =
                    if (isNetworkFailure) VPErrorType.NetworkFailure else VPErrorType.ProvisioningNotAllowed
                val vpError = ErrorMapper.buildError(errorType)
                val reason =
                    if (isNetworkFailure) (arrayOfNulls<Any>(1).also {
                        decodeStrings(intArrayOf(), 69 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), it)
                    }[0] as String).intern()
                    else (arrayOfNulls<Any>(1).also {
                        decodeStrings(intArrayOf(), (ViewConfiguration.getTouchSlop() shr 8) + 68, it)
                    }[0] as String).intern()
                EventReporter
                    .instance
                    .reportTagged(
                        description = (arrayOfNulls<Any>(1).also {
                            decodeString("", Color.red(0) + 21, it)
                        }[0] as String).intern(),
                        tag = (arrayOfNulls<Any>(1).also {
                            decodeString("", Process.getElapsedCpuTime().compareTo(0L) + 9, it)
                        }[0] as String).intern(),
                        product = reason,
                        analyticsGroup = (arrayOfNulls<Any>(1).also {
                            decodeString("", ViewConfiguration.getScrollFriction().compareTo(0.0f) + 21, it)
                        }[0] as String).intern(),
                        name = vpError.type.code,
                        type = ProvisioningState.cardInformation?.cardBrand?.name ?: ""
                    )

                // The callback is read directly from the field here rather than through dispatch.
                // Both ways read the same field.
                withContext(Dispatchers.Main) { callback?.onError(vpError) }
                return
            }

        when (encryptedPayload) {
            is NetworkResult.Success -> {
                EventReporter
                    .instance
                    .reportState(
                        context = (arrayOfNulls<Any>(1).also {
                            decodeString("", SystemClock.elapsedRealtimeNanos().compareTo(0L) + 20, it)
                        }[0] as String).intern(),
                        name = (arrayOfNulls<Any>(1).also {
                            decodeStrings(intArrayOf(), Color.red(0) + 27, it)
                        }[0] as String).intern(),
                        analyticsGroup = ProvisioningState.cardInformation?.cardBrand?.name ?: ""
                    )

                // The cardProvisioner field is passed, so provisionToken uses the provisioner this
                // call stored at the top of the method.
                provisionToken(encryptedPayload, cardProvisioner)
            }
            is NetworkResult.Failure -> {
                Logger.log("${encryptedPayload.error}")
                // The failure's own error is passed into the ApiError, and its statusCode becomes
                // the analyticsGroup value of the report.
                val error = ErrorMapper.buildError(VPErrorType.ApiError, encryptedPayload.error)
                EventReporter
                    .instance
                    .reportTagged(
                        description = (arrayOfNulls<Any>(1).also {
                            decodeString("", 21 - TextUtils.getOffsetAfter("", 0), it)
                        }[0] as String).intern(),
                        tag = (arrayOfNulls<Any>(1).also {
                            decodeStrings(intArrayOf(), 27 - Drawable.resolveOpacity(0, 0), it)
                        }[0] as String).intern(),
                        product = error.type.description,
                        analyticsGroup = encryptedPayload.error.statusCode.toString(),
                        name = error.type.code,
                        type = ProvisioningState.cardInformation?.cardBrand?.name ?: ""
                    )
                withContext(Dispatchers.Main) { callback?.onError(error) }
            }
            else -> {
                // Any other NetworkResult subtype is only logged, and the callback is not called.
                Logger.log((arrayOfNulls<Any>(1).also {
                    decodeString("", ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 52, it)
                }[0] as String).intern())
            }
        }
    }

    /**
     * Keeps the provisioner from the latest Samsung Pay call so provisionToken can ask it for a
     * card id after encryption. Each call overwrites it, and it is null when no card information
     * was available.
     */
    private var cardProvisioner: CardProvisioner? = null

    /**
     * Second half of the Samsung Pay path. It decodes the Base64 token from the encryption result,
     * asks the provisioner for a card id with it, confirms the outcome through
     * ProvisioningConfirmer, and sends success or a mapped error to the callback on the main
     * dispatcher.
     */
    private suspend fun provisionToken(
        result: NetworkResult.Success<PushProvisioningModels.ProvisionResult>,
        cardProvisioner: CardProvisioner?
    ) {
        Logger.log("${result.result}")
        val token = try {
            // Base64 decoding with DEFAULT flags throws IllegalArgumentException on malformed
            // input such as bad padding. That case is reported as UnknownErrorOccured and ends the
            // method.
            Base64.decode(result.result.token, Base64.DEFAULT)
        } catch (error: IllegalArgumentException) {
            Logger.log("${result.result.token}")
            val vpError = ErrorMapper.buildError(VPErrorType.UnknownErrorOccured)

            // decodeString writes its result into the first slot of the given array
            val firstTagOut = arrayOfNulls<Any>(1)
            decodeString("", 21 - KeyEvent.normalizeMetaState(0), firstTagOut)
            val secondTagOut = arrayOfNulls<Any>(1)
            decodeString("", (ViewConfiguration.getScrollBarSize() shr 8) + 10, secondTagOut)
            val thirdTagOut = arrayOfNulls<Any>(1)
            decodeString("", 22 - View.combineMeasuredStates(0, 0), thirdTagOut)
            EventReporter.instance.reportTagged(
                (firstTagOut[0] as String).intern(),
                (secondTagOut[0] as String).intern(),
                vpError.type.description, (thirdTagOut[0] as String).intern(),
                vpError.type.code,
                ProvisioningState.getCardInformation()?.cardBrand?.name ?: ""
            )
            withContext(Dispatchers.Main) {
                callback?.onError(vpError)
            }
            return
        }
        // A null provisioner ends the flow without a callback. It is checked only after decoding,
        // so a bad token is still reported.
        if (cardProvisioner == null) {
            return
        }
        // The decoded bytes are turned back into a String with the platform default charset, which
        // is UTF-8 on Android, before requestCardId.
        val addCardInfo = cardProvisioner.requestCardId(result.result.cardType, result.result.cardBrand, String(token, Charset.defaultCharset()))
        // A non-empty cardId counts as success. The COMPLETE confirmation is sent first, then the
        // state event, then onProvisioned on the main dispatcher.
        if (!addCardInfo.cardId.isNullOrEmpty()) {
            Logger.log("${result.result}")
            ProvisioningConfirmer().confirmProvisioning(
                tokenRefId = addCardInfo.cardId,
                eventType = PushProvisioningModels.EventType2.SDK_PUSH_SAMSUNG_COMPLETE,
                token = ProvisioningState.getProvisionMode()
            )

            val firstTagOut = arrayOfNulls<Any>(1)
            decodeString("", Process.getElapsedCpuTime().sign + 20, firstTagOut)
            val secondTagOut = arrayOfNulls<Any>(1)
            decodeString("", CdmaCellLocation.convertQuartSecToDecDegrees(0).sign.toInt() + 10, secondTagOut)
            EventReporter.instance.reportState(
                (firstTagOut[0] as String).intern(),
                (secondTagOut[0] as String).intern(),
                ProvisioningState.getCardInformation()?.cardBrand?.name ?: ""
            )

            // The response describes a single token for the current device, with both statuses set
            // to AlreadyProvisioned, whatever the card type or brand.
            val data = VPCardProvisioningResponse(
                listOf(
                    VPToken(
                        VPDeviceType.CurrentDevice,
                        VPDeviceDetail(),
                        VPTokenStatus.AlreadyProvisioned,
                        VPProvisionStatus.AlreadyProvisioned
                    )
                )
            )

            withContext(Dispatchers.Main) {
                callback?.onProvisioned(data)
            }
        } else {
            Logger.log("${addCardInfo.errorReason}${result.result}")
            // errorReason.toString() turns a null reason into the text "null", so the FAIL
            // confirmation always carries a non-null error string.
            ProvisioningConfirmer().confirmProvisioning(
                error = addCardInfo.errorReason.toString(),
                eventType = PushProvisioningModels.EventType2.SDK_PUSH_SAMSUNG_FAIL,
                token = ProvisioningState.getProvisionMode()
            )
            // A reason that contains the decoded marker (case-sensitive, since ignoreCase is
            // false) is reported as CancelledByUser and returns early. Null, empty or non-matching
            // reasons fall through to UnknownErrorOccured.
            addCardInfo.errorReason?.let {
                if (it.isNotEmpty()) {
                    val reasonOut = arrayOfNulls<Any>(1)
                    decodeString("", 20 - ViewConfiguration.getGlobalActionKeyTimeout().sign, reasonOut)
                    if (it.contains((reasonOut[0] as String).intern(), false)) {
                        val error = ErrorMapper.buildError(VPErrorType.CancelledByUser)

                        val firstTagOut = arrayOfNulls<Any>(1)
                        decodeString("", 22 - ViewConfiguration.getScrollFriction().sign.toInt(), firstTagOut)
                        val secondTagOut = arrayOfNulls<Any>(1)
                        decodeString("", 10 - (ViewConfiguration.getPressedStateDuration() shr 16), secondTagOut)
                        val thirdTagOut = arrayOfNulls<Any>(1)
                        decodeString("", 21 - ExpandableListView.getPackedPositionChild(0L), thirdTagOut)
                        EventReporter.instance.reportTagged(
                            (firstTagOut[0] as String).intern(),
                            (secondTagOut[0] as String).intern(),
                            error.type.description, (thirdTagOut[0] as String).intern(),
                            error.type.code,
                            ProvisioningState.getCardInformation()?.cardBrand?.name ?: ""
                        )
                        withContext(Dispatchers.Main) {
                            callback?.onError(error)
                        }
                        return
                    }
                }
            }
            val error = ErrorMapper.buildError(VPErrorType.UnknownErrorOccured)

            val firstTagOut = arrayOfNulls<Any>(1)
            decodeString("", View.MeasureSpec.getMode(0) + 21, firstTagOut)
            val secondTagOut = arrayOfNulls<Any>(1)
            decodeString("", 10 - Color.green(0), secondTagOut)
            val thirdTagOut = arrayOfNulls<Any>(1)
            decodeString("", View.resolveSizeAndState(0, 0, 0) + 22, thirdTagOut)
            EventReporter.instance.reportTagged(
                (firstTagOut[0] as String).intern(),
                (secondTagOut[0] as String).intern(),
                error.type.description, (thirdTagOut[0] as String).intern(),
                error.type.code,
                ProvisioningState.getCardInformation()?.cardBrand?.name ?: ""
            )
            withContext(Dispatchers.Main) {
                callback?.onError(error)
            }
        }
    }

    /**
     * VCEH path. It finds the supported wallet whose name equals wallet and whose code text equals
     * a decoded code, then launches provisioning for it with uuidMessage as walletCode. Lookup
     * failures and exceptions from the launch both become ProvisioningNotAllowed.
     */
    private suspend fun reportProvisioningFailure(wallet: String, uuidMessage: String) {
        val logMessage = arrayOfNulls<Any>(1)
        decodeStrings(intArrayOf(), 28 - ExpandableListView.getPackedPositionGroup(0L), logMessage)
        Logger.log((logMessage[0] as String).intern())
        try {
            // Exactly one supported wallet has to match both the name and the expected code
            var selectedWallet: VPSupportedWallet? = null
            var found = false
            // The loop behaves like Kotlin's single(predicate): a second match throws
            // IllegalArgumentException and no match throws NoSuchElementException, and both are
            // caught below. For example, two entries with the same name and code fail the request
            // even if their ids differ.
            for (candidate in ProvisioningState.supportedWallets) {
                if (candidate.name == wallet) {
                    val expectedCode = arrayOfNulls<Any>(1)
                    decodeStrings(intArrayOf(), (ViewConfiguration.getTouchSlop() shr 8) + 17, expectedCode)
                    // The code's toString() text is compared with the decoded value, and the
                    // decode runs only for candidates whose name already matched.
                    if (candidate.code.toString() == (expectedCode[0] as String).intern()) {
                        if (found) {
                            val duplicateMessage = arrayOfNulls<Any>(1)
                            decodeStrings(intArrayOf(), SystemClock.elapsedRealtime().sign + 50, duplicateMessage)
                            throw IllegalArgumentException((duplicateMessage[0] as String).intern())
                        }
                        selectedWallet = candidate
                        found = true
                    }
                }
            }
            if (!found) {
                val missingMessage = arrayOfNulls<Any>(1)
                decodeString("", android.os.Process.getGidForName("") + 55, missingMessage)
                throw NoSuchElementException((missingMessage[0] as String).intern())
            }
            // The cast cannot fail, because found becomes true only in the same step that assigns
            // selectedWallet.
            val matchedWallet = selectedWallet as VPSupportedWallet
            // Without card information the method returns quietly, with neither a launch nor a
            // callback.
            val information = ProvisioningState.getCardInformation() ?: return
            val eventName = arrayOfNulls<Any>(1)
            decodeStrings(intArrayOf(), TextUtils.indexOf("", "", 0) + 17, eventName)
            // Six positional arguments fill cardInformation through walletCode. provisioningToken,
            // returnUrl and enableBounceProvisioning take their defaults, so the decoded default
            // token is sent and bounce stays false.
            startProvisioning(
                information,
                (eventName[0] as String).intern(),
                wallet,
                matchedWallet.id,
                matchedWallet.category,
                uuidMessage,
            )
        } catch (e: Exception) {
            // Exceptions from the lookup and from the launch are handled the same way here.
            Logger.log("" + e.message)
            val error = ErrorMapper.buildError(VPErrorType.ProvisioningNotAllowed)
            val eventReporter = EventReporter.instance
            val eventLabel = arrayOfNulls<Any>(1)
            decodeString("", 22 - SystemClock.elapsedRealtimeNanos().sign, eventLabel)
            val eventAction = arrayOfNulls<Any>(1)
            decodeStrings(intArrayOf(), TextUtils.lastIndexOf("", '0', 0) + 18, eventAction)
            val codeLabel = arrayOfNulls<Any>(1)
            decodeString("", 21 - TextUtils.lastIndexOf("", '0', 0), codeLabel)
            // This report passes the card brand as a sixth argument, unlike the catch block in
            // provisionCard.
            eventReporter.reportTagged(
                (eventLabel[0] as String).intern(),
                (eventAction[0] as String).intern(),
                error.type.description,
                (codeLabel[0] as String).intern(),
                error.type.code,
                ProvisioningState.getCardInformation()?.cardBrand?.name ?: "",
            )
            withContext(Dispatchers.Main) {
                callback?.onError(error)
            }
        }
    }

     // ── Fields ────────────────────────────────────────────────────────────────

    fun getEncryptPayloadService(): PayloadEncryptionService {
        // A service is requested from ServiceFactory on every call. The cast throws
        // ClassCastException if the factory returns something other than a
        // PayloadEncryptionService.
        val svc = ServiceFactory.createService(ServiceType.SAMSUNG_ENCRYPT_PAYLOAD)
        return svc as PayloadEncryptionService
    }

    /**
     * MCTC path. It uses the same single-match lookup as reportProvisioningFailure, keyed by
     * request.walletName, then launches with request.returnUrl. Failures become
     * ProvisioningNotAllowed and are delivered through findListener.
     */
    private suspend fun provisionCard(request: VPCardProvisioningRequest, walletCode: String) {
        val logArgs = arrayOfNulls<Any>(1)
        decodeString("", 83 - AndroidCharacter.getMirror('0').code, logArgs)
        Logger.log((logArgs[0] as String).intern())
        try {
            // Exactly one supported wallet has to match the requested name and code.
            var match: VPSupportedWallet? = null
            for (candidate in ProvisioningState.supportedWallets) {
                // matches stays false for any candidate whose name differs, so the code is decoded
                // and compared only for name matches.
                var matches = false
                if (candidate.name == request.walletName) {
                    val candidateCode = candidate.code.toString()
                    val codeArgs = arrayOfNulls<Any>(1)
                    decodeString("", TextUtils.getTrimmedLength("") + 17, codeArgs)
                    matches = candidateCode == (codeArgs[0] as String).intern()
                }
                if (matches) {
                    // A second hit means the name-and-code pair is ambiguous. The whole request
                    // then fails instead of one candidate being picked.
                    if (match != null) {
                        val messageArgs = arrayOfNulls<Any>(1)
                        decodeStrings(intArrayOf(), (ViewConfiguration.getFadingEdgeLength() shr 16) + 51, messageArgs)
                        throw IllegalArgumentException((messageArgs[0] as String).intern())
                    }
                    match = candidate
                }
            }
            if (match == null) {
                val messageArgs = arrayOfNulls<Any>(1)
                decodeString("", 54 - (Process.myTid() shr 22), messageArgs)
                throw NoSuchElementException((messageArgs[0] as String).intern())
            }
            // Smart cast: match is non-null after the check above.
            val wallet: VPSupportedWallet = match

            val cardInfo = ProvisioningState.getCardInformation() ?: return
            val walletArgs = arrayOfNulls<Any>(1)
            decodeString("", TextUtils.lastIndexOf("", '0', 0) + 18, walletArgs)
            // walletCode is the empty string passed by provisionByWalletCode. returnUrl is given
            // by name, so provisioningToken keeps its decoded default.
            startProvisioning(cardInfo, (walletArgs[0] as String).intern(), request.walletName, wallet.id, wallet.category, walletCode, returnUrl = request.returnUrl)
        } catch (ex: Exception) {
            Logger.log("${ex.message}")
            val error = ErrorMapper.buildError(VPErrorType.ProvisioningNotAllowed)
            val tagArgs = arrayOfNulls<Any>(1)
            decodeString("", 20 - TextUtils.indexOf("", '0'), tagArgs)
            val reportTag = (tagArgs[0] as String).intern()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val stageArgs = arrayOfNulls<Any>(1)
            decodeStrings(intArrayOf(), 18 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), stageArgs)
            val reportStage = (stageArgs[0] as String).intern()
            val description = error.type.description
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val detailArgs = arrayOfNulls<Any>(1)
            decodeString("", 21 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1), detailArgs)
            // Unlike the catch block in reportProvisioningFailure, this report leaves out the
            // card-brand argument.
            EventReporter.instance.reportTagged(reportTag, reportStage, description, (detailArgs[0] as String).intern(), error.type.code)
            withContext(Dispatchers.Main) {
                // findListener goes through dispatch to the same callback field that the other
                // paths read.
                findListener(this@ProvisioningRequestService)?.onError(error)
            }
        }
    }

    /**
     * Uses the same dispatch selector pair as the mode lookup in provisionWallet, but casts the
     * result to a non-null String. A null result therefore throws here instead of being returned.
     */
    private fun resolveString(first: String, second: String): String {
        val args = arrayOf<Any?>(this, first, second)
        val totalMemory = Runtime.getRuntime().totalMemory().toInt()
        val elapsed = SystemClock.elapsedRealtime().toInt()
        val threadId = Process.myTid()
        return dispatch(1562256645, SystemClock.elapsedRealtime().toInt(), threadId, totalMemory, -1562256643, elapsed, args) as String
    }

    companion object {
        /**
         * Advanced by decodeString and decodeStrings. Every update takes % 128, keeping both
         * values in 0..127.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 1

        private var cipherCharA = '\u0000'

        /**
         * Source of the round keys for decodeStrings. Each entry goes through a reflectively
         * loaded Int-to-Int helper, and the table must hold at least 18 entries, because each
         * block reads roundKeys[0] to [15] and then [16] and [17].
         */
        private var keyTable: IntArray? = null

        private var cipherCharD = '\u0000'

        private var cipherCharF = '\u0000'

        private var cipherCharG = '\u0000'

        /**
         * Shared by startProvisioning(action), getProvisionConfig and the static ...For wrappers.
         * Each of them reads one counter, adds a constant and stores the result modulo 128 in the
         * other.
         */
        private var stateCounterA = 0
        private var stateCounterB = 1
        private var initCounter = 1
        private var initState = 0

        /**
         * Runs once when the companion is initialized: it calls initCipherTables and advances
         * initState from initCounter.
         */
        init {
            initCipherTables()
            TextUtils.indexOf("", "", 0, 0)
            val i1 = initCounter + 13
            initState = i1 % 128
        }

        /**
         * Picks one of the hidden accessors from six selector values.
         */
        @JvmStatic
        fun dispatch(
            selector1: Int,
            selector2: Int,
            selector3: Int,
            selector4: Int,
            selector5: Int,
            selector6: Int,
            args: Array<Any?>
        ): Any? {
            // All arithmetic here is on 32-bit Int and wraps on overflow, so products such as
            // square * 1627848704 keep only their low 32 bits. termA, termB and termC are bitwise
            // mixes of selector1, selector4 and selector5.
            val notFifth = selector5.inv()
            val mixA = notFifth or selector1
            val notFourth = selector4.inv()
            val termA = mixA.inv() or (notFourth or selector1).inv()
            val termB = mixA or notFourth
            val termC = (selector4 or selector1).inv() or (notFifth or selector1.inv()).inv()
            // linear mixes every selector, and square (linear * linear) enters both hash and
            // route.
            val linear = selector1 + selector5 + selector6 + -1311665080 * selector3 + 1761575915 * selector2
            val square = linear * linear
            val hash = selector1 * 1226044109 - 1701849991 + selector5 * 1226043089 + termA * 510 + termB * -510 +
                    termC * 510 + selector6 * 1226043599 + selector3 * -858626504 + selector2 * 1069087493 +
                    square * 1627848704
            // route is tested against exactly two values: 1 selects handleSuccessResponse, 2
            // selects resolveMatchingValue, and every other value falls through to
            // getProvisionConfig. args must fit the chosen target: four elements for
            // handleSuccessResponse, three for resolveMatchingValue, and at least one for
            // getProvisionConfig.
            val route = -2073022045 * selector1 + 412680192 + 1917570655 * selector5 + termA * -1995296350 +
                    1995296350 * termB + -1995296350 * termC + -77725696 * selector6 + 175112192 * selector3 +
                    -649461760 * selector2 + 1783169024 * square + hash * hash * 739704832
            if (route != 1) {
                if (route != 2) {
                    return getProvisionConfig(args)
                }
                return resolveMatchingValue(args)
            }
            return handleSuccessResponse(args)
        }

        /**
         * Returns the callback field of the service in args[0] and ignores any other elements. An
         * args[0] that is not a ProvisioningRequestService throws ClassCastException.
         */
        private fun getProvisionConfig(args: Array<Any?>): Any? {
            val service = args[0] as ProvisioningRequestService
            val i2 = stateCounterA + 41
            stateCounterB = i2 % 128
            val callback = service.callback
            val i5 = stateCounterB + 65
            stateCounterA = i5 % 128
            if (i5 % 2 != 0) {
                val trap = 95 / 0
            }
            return callback
        }

        /**
         * Static wrapper that runs processProvisioningRequest for the given service and returns
         * its result, which is Unit. request and walletName are forwarded unchanged.
         */
        @JvmStatic
        suspend fun processProvisioningRequestFor(
            service: ProvisioningRequestService,
            request: VPCardProvisioningRequest,
            walletName: String
        ): Any? {
            val i2 = stateCounterB + 41
            stateCounterA = i2 % 128
            val parity = i2 % 2
            val result = service.processProvisioningRequest(request, walletName)
            if (parity != 0) {
                val trap = 22 / 0
            }
            val i4 = stateCounterB + 111
            stateCounterA = i4 % 128
            if (i4 % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Runs provisionToken for args ordered as service, success result, provisioner,
         * continuation. startCoroutineUninterceptedOrReturn returns the result directly when
         * provisionToken finishes without suspending; otherwise it returns COROUTINE_SUSPENDED and
         * the continuation is resumed later. No dispatcher interception happens at start, so the
         * work begins on the calling thread.
         */
        @Suppress("UNCHECKED_CAST")
        private fun handleSuccessResponse(args: Array<Any?>): Any? {
            val service = args[0] as ProvisioningRequestService
            val success = args[1] as NetworkResult.Success<PushProvisioningModels.ProvisionResult>
            val provisioner = args[2] as CardProvisioner
            val continuation = args[3] as Continuation<Unit>
            val i2 = stateCounterA + 43
            stateCounterB = i2 % 128
            if (i2 % 2 == 0) {
                (suspend { service.provisionToken(success, provisioner) })
                    .startCoroutineUninterceptedOrReturn(continuation)
                throw NullPointerException()
            }
            return (suspend { service.provisionToken(success, provisioner) })
                .startCoroutineUninterceptedOrReturn(continuation)
        }

        /**
         * Static wrapper: walletName goes to provisionWallet's walletId, code to cardId and
         * isBounce to checkEnabled, in that order.
         */
        @JvmStatic
        suspend fun provisionWalletFor(
            service: ProvisioningRequestService,
            walletName: String,
            code: String,
            isBounce: Boolean
        ): Any? {
            val i2 = stateCounterB + 93
            stateCounterA = i2 % 128
            val result = service.provisionWallet(walletName, code, isBounce)
            val i4 = stateCounterA + 111
            stateCounterB = i4 % 128
            if (i4 % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Decodes character pairs with a 16 round Feistel network; the round helpers are looked up by reflection.
         */
        private fun decodeString(str: String?, length: Int, out: Array<Any?>) {
            // A null str fails the cast to CharArray. The input must have an even length, because
            // each step reads the chars at index and index + 1.
            val chars = str?.toCharArray() as CharArray
            val state = IndexHolder2()
            val result = CharArray(chars.size)

            state.index = 0

            val array = CharArray(2)

            while (state.index < chars.size) {
                val outer = decodeCounterA + 111
                decodeCounterB = outer % 128
                array[0] = chars[state.index]
                array[1] = chars[state.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, wrapping as
                // Int: round 0 uses 58224, round 1 uses 17721 and round 2 uses -22782.
                var sum = 58224
                var round = 0

                while (round < 16) {
                    val inner = decodeCounterB + 53
                    decodeCounterA = inner % 128
                    val right = array[1]
                    val left = array[0]
                    // The key char is the low 16 bits of cipherCharG.code xor the 64-bit constant,
                    // taken through toInt().toChar(). The left half is mixed with sum and with
                    // itself shifted left by 4.
                    val mixed = (left.code + sum) xor ((left.code shl 4) +
                            (cipherCharG.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val newRight = try {
                        // The round helper is cached under its id in ReflectionCache and loaded
                        // only when the cache misses. The class array gives the parameter types of
                        // the method to load: four Ints.
                        var method = ReflectionCache.getMethod(-311475020)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            method = ReflectionCache.loadMethod(
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1,
                                Color.argb(0, 0, 0, 0) + 50,
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                1605497981,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, mixed, shifted, cipherCharF.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException. Rethrowing the cause passes the target's own
                        // exception to the caller; e itself is rethrown when it has no cause.
                        throw e.cause ?: e
                    }

                    array[1] = newRight

                    val left2 = array[0]
                    // The second half-round mirrors the first with the roles swapped: newRight
                    // feeds the mix, cipherCharD supplies the key char, and the result replaces
                    // the left half.
                    val mixed2 = (newRight.code + sum) xor ((newRight.code shl 4) +
                            (cipherCharD.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val shifted2 = newRight.code ushr 5
                    val newLeft = try {
                        var method = ReflectionCache.getMethod(-311475020)
                        if (method == null) {
                            val tid = Process.myTid() shr 22
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val realtime = SystemClock.elapsedRealtimeNanos()
                            method = ReflectionCache.loadMethod(
                                tid,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 50,
                                (1 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)).toChar(),
                                1605497981,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, left2.code, mixed2, shifted2, cipherCharA.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    array[0] = newLeft

                    sum -= 40503

                    round++
                }

                // After 16 rounds the pair is written back at the positions it came from, so the
                // result has the input's length before the final cut.
                result[state.index] = array[0]
                result[state.index + 1] = array[1]

                // advances state.index to the next pair
                try {
                    // Nothing else in the loop changes state.index, so the loop ends only if this
                    // helper moves the index to chars.size or beyond.
                    var method = ReflectionCache.getMethod(1106906578)
                    if (method == null) {
                        method = ReflectionCache.loadMethod(
                            ViewConfiguration.getMaximumFlingVelocity() shr 16,
                            Color.blue(0) + 50,
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            -215696101,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first length chars are kept. length must lie within 0..chars.size, or the
            // String constructor throws IndexOutOfBoundsException.
            out[0] = String(result, 0, length)
        }

        /**
         * Decodes 32-bit blocks with a 16 round Feistel network keyed by the transformed key table.
         */
        private fun decodeStrings(data: IntArray, length: Int, out: Array<Any?>) {
            val state = BlockState()
            val block = CharArray(4)
            // Each pair of ints (one 64-bit block) yields four chars, so the buffer holds
            // data.size * 2 chars; four ints, for example, produce eight. data needs an even size,
            // because each step reads data[index] and data[index + 1].
            val result = CharArray(data.size * 2)

            // This first pass transforms every keyTable entry, but afterwards only the size of the
            // result is used, as keyCount. The round keys themselves come from the second pass.
            var keys = keyTable
            if (keys != null) {
                val count = keys.size
                val transformed = IntArray(count)
                for (idx in 0 until count) {
                    val key = keys[idx]
                    transformed[idx] = try {
                        var method = ReflectionCache.getMethod(783556867)
                        if (method == null) {
                            method = ReflectionCache.loadMethod(
                                ViewConfiguration.getKeyRepeatDelay() shr 16,
                                50 - TextUtils.getCapsMode("", 0, 0),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                -1670737462,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val i3 = decodeCounterB + 81
                decodeCounterA = i3 % 128
                keys = transformed
            }

            // keys!! requires keyTable to be set. keyCount sizes roundKeys and limits the copy
            // below.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var source = keyTable
            if (source != null) {
                val i3 = decodeCounterA + 121
                decodeCounterB = i3 % 128
                val sourceCount = source.size
                val transformed = IntArray(sourceCount)
                // an even counter leaves the first key untransformed
                val start = if (i3 % 2 == 0) 1 else 0
                // When start is 1, transformed[0] keeps IntArray's default of 0, so the first
                // round key is 0 rather than a transform of keyTable[0].
                for (idx in start until sourceCount) {
                    val key = source[idx]
                    transformed[idx] = try {
                        var method = ReflectionCache.getMethod(783556867)
                        if (method == null) {
                            method = ReflectionCache.loadMethod(
                                TextUtils.indexOf("", "", 0, 0),
                                50 - (Process.myPid() shr 22),
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                -1670737462,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val i5 = decodeCounterB + 91
                decodeCounterA = i5 % 128
                source = transformed
            }
            // Both passes read keyTable, so source and roundKeys have the same length and the copy
            // fills roundKeys completely.
            System.arraycopy(source, 0, roundKeys, 0, keyCount)

            state.index = 0

            while (state.index < data.size) {
                val i3 = decodeCounterB + 93
                decodeCounterA = i3 % 128

                // Each int is split into its high and low 16 bits, and toChar() keeps only the low
                // 16 bits of the shifted value, so the sign of the int does not matter.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()

                // For example, the int 0x00010002 gives chars 1 and 2, and left becomes (1 shl 16)
                // + 2 = 65538. The + acts like a bitwise or because the low part is always below
                // 65536.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code

                // reverseKeys is called once before the rounds and once after each block, so the
                // two calls bracket every block. If it reverses in place, each block starts from
                // the same key order.
                BlockState.reverseKeys(roundKeys)

                for (round in 0 until 16) {
                    // Round r xors roundKeys[r] into left, runs BlockState.feistel on the result
                    // and passes that value and state to a reflective helper. The returned Int
                    // becomes the new right, and the old right moves to left.
                    state.left = state.left xor roundKeys[round]

                    val mixed = BlockState.feistel(state.left)
                    val intValue = try {
                        var method = ReflectionCache.getMethod(-21782454)
                        if (method == null) {
                            method = ReflectionCache.loadMethod(
                                ViewConfiguration.getJumpTapTimeout() shr 16,
                                49 - Process.getGidForName(""),
                                Drawable.resolveOpacity(0, 0).toChar(),
                                1282216067,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    state.left = state.right
                    state.right = intValue
                }

                // The final swap undoes the exchange made by the last round, and then
                // roundKeys[16] and roundKeys[17] are xored into right and left.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]

                // ushr keeps the high half unsigned. Each 32-bit half becomes two chars, high part
                // first.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()

                BlockState.reverseKeys(roundKeys)

                // Writes go to index * 2 through index * 2 + 3, so the index helper below must
                // step by two ints per block for the blocks to land side by side.
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]

                // advances state.index to the next block
                try {
                    var method = ReflectionCache.getMethod(-587680310)
                    if (method == null) {
                        val size = View.MeasureSpec.getSize(0)
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val complexFloat = TypedValue.complexToFloat(0)
                        method = ReflectionCache.loadMethod(
                            size,
                            (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 49,
                            (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1).toChar(),
                            1847985411,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            out[0] = String(result, 0, length)
        }

        private var charSeed: Char = '\u0000'
        /**
         * Shared by the default arguments and the body of the private startProvisioning and by
         * resolveMatchingValue. Every update is taken modulo 128.
         */
        private var flowCounter = 0
        private var flowState = 1

        // Returns the value when the key matches one of the decoded entries, else null.
        @JvmStatic
        private fun resolveMatchingValue(args: Array<Any?>): Any? {
            // args[0] is only cast, which checks its type. args[1] is the key to test and args[2]
            // the value to return.
            args[0] as ProvisioningRequestService
            val key = args[1] as String?
            val value = args[2] as String?
            val entry = flowState + 9
            flowCounter = entry % 128
            val firstKeys = intArrayOf(-10347508, -1326188481)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val firstIndex = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 4
            val firstValues = arrayOfNulls<Any>(1)
            decodeStrings(firstKeys, firstIndex, firstValues)
            // First rule: a key equal to the value decoded from the two-int array returns value
            // unchanged.
            if (key == (firstValues[0] as String).intern()) {
                val step = flowCounter + 81
                var state = step % 128
                flowState = state
                if (step % 2 == 0) {
                    val quotient = 79 / 0
                }
                state += 117
                flowCounter = state % 128
                if (state % 2 != 0) {
                    throw NullPointerException()
                }
                return value
            }
            val secondKeys = intArrayOf(327401610, 2100268402, 1269535498, -268154650)
            val secondIndex = (ViewConfiguration.getJumpTapTimeout() shr 16) + 5
            val secondValues = arrayOfNulls<Any>(1)
            decodeStrings(secondKeys, secondIndex, secondValues)
            // Second rule: the same four-int array is decoded twice. The key must equal the first
            // result and the value the second. Every other combination returns null.
            if (key == (secondValues[0] as String).intern()) {
                val thirdKeys = intArrayOf(327401610, 2100268402, 1269535498, -268154650)
                val thirdIndex = 5 - ExpandableListView.getPackedPositionType(0L)
                val thirdValues = arrayOfNulls<Any>(1)
                decodeStrings(thirdKeys, thirdIndex, thirdValues)
                if (value == (thirdValues[0] as String).intern()) {
                    return value
                }
            }
            return null
        }

        private var cipherKeyFirst: Char = '\u0000'
        private var cipherKeySecond: Char = '\u0000'
        private var branchCounter: Int = 0
        private var branchState: Int = 1

        private var cachedObject: Char = '\u0000'
        private var callDepth = 0
        private var initCount = 1
        private var cipherIndex = 0

        private var cipherTable: IntArray? = null
        private var firstKeyChar = '\u0000'
        private var secondKeyChar = '\u0000'
        private var thirdKeyChar = '\u0000'
        private var fourthKeyChar = '\u0000'

        // Looks up the service's callback through the class's dispatch table.
        @JvmStatic
        fun findListener(service: ProvisioningRequestService): CardProvisioningCallback? {
            // Uses the same selector pair 176892588 / -176892588 and one-element args as the
            // inline callback lookups in processProvisioningRequest and provisionWallet, so it
            // yields the same callback field, or null when none was registered.
            val args = arrayOf<Any?>(service)
            val freeMemory = Runtime.getRuntime().freeMemory().toInt()
            val uptime = SystemClock.uptimeMillis().toInt()
            val cpuTime = Process.getElapsedCpuTime().toInt()
            return dispatch(176892588, Thread.currentThread().priority, cpuTime, freeMemory, -176892588, uptime, args) as CardProvisioningCallback?
        }

        @JvmStatic
        fun handleSuccess(
            service: ProvisioningRequestService,
            success: NetworkResult.Success<*>,
            session: CardProvisioner,
            continuation: Continuation<*>
        ): Any? {
            // Packs the four values in the order handleSuccessResponse reads them: service,
            // success result, provisioner, continuation. selector2 comes from Random().nextInt(),
            // so each call feeds a new random value into the route formula.
            val args = arrayOf<Any?>(service, success, session, continuation)
            val uid = Process.myUid()
            val secondUid = Process.myUid()
            val activeCount = Thread.activeCount()
            return dispatch(559116167, Random().nextInt(), activeCount, uid, -559116166, secondUid, args)
        }

        // Key material for the runtime string decoders.
        private fun initCipherTables() {
            // Called only from the companion init block. It sets cipherTable to an empty array and
            // assigns the four key chars.
            cipherTable = intArrayOf()
            firstKeyChar = '\ua16e'
            secondKeyChar = '\ub82a'
            thirdKeyChar = '\u4fc9'
            fourthKeyChar = '\u91d0'
        }
    }
}
