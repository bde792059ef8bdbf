/*
 * Runs one push-provisioning attempt for a card and sends its outcome to listeners.
 * startProvisioning launches requestProvisioning on the injected dispatcher inside viewModelScope,
 * and requestProvisioning builds a request from the constructor values and branches on the network
 * result. A usable URL is opened in an external activity with the provision token stored in
 * ProvisioningState. Every other outcome becomes a failed PushProvisioningResult sent to
 * resultCoordinator and to the registered listener. Each handled outcome ends with
 * events.trigger(), and the companion's decode turns encoded literals into the strings used for
 * analytics, logging and the intent action.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.URLUtil
import android.widget.ExpandableListView
import androidx.lifecycle.viewModelScope
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.api.PushProvisioningClient
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState3
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningEvents
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningListenerHolder
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningResultListener
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningResult
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.lang.reflect.Method

/**
 * resultCoordinator defaults to the ProvisioningEvents object, so callers that pass nothing share
 * that single receiver.
 */
class PushProvisionViewModel internal constructor(
    application: Application,
    private val mastercardService: PushProvisioningClient,
    private val startDispatcher: CoroutineDispatcher,
    private val encryptedPayload: String,
    private val eventType: String,
    private val tokenRequestor: String,
    private val tokenRequestorId: String,
    private val returnUrl: String,
    private val resultCoordinator: ProvisioningResultListener = ProvisioningEvents
) : BaseProvisioningViewModel(application) {


    /**
     * Starts true and is cleared once a result has been handled; if startActivity throws anything
     * other than ActivityNotFoundException, the success branch exits before clearing it.
     */
    private var isWalletFetching = true

    /**
     * Returns at once; the request runs on startDispatcher and is cancelled with viewModelScope
     * when the view model is cleared.
     */
    override fun startProvisioning() {
        viewModelScope.launch(startDispatcher) {
            requestProvisioning()
        }
    }


    /**
     * Handles exactly the three NetworkResult cases below, and each one reports to
     * resultCoordinator or starts an activity before calling events.trigger().
     */
    private suspend fun requestProvisioning() {
        val request = PushProvisioningModels.ProvisioningRequest(
            encryptedPayload = encryptedPayload,
            tokenRequestor = tokenRequestor,
            eventType = eventType,
            tokenRequestorId = tokenRequestorId,
            returnUrl = returnUrl
        )

        // Suspends on the client call; the when below needs no else branch because it covers
        // Success, Failure and SuccessEmpty.
        val result = mastercardService.requestProvisioning(request)
        when (result) {
            is NetworkResult.Success -> {
                Logger.log("${result.result}")
                // Casts the success payload to ProvisioningResponse; any other payload type throws
                // ClassCastException here, before anything is reported.
                val url = (result.result as PushProvisioningModels.ProvisioningResponse).url
                val token = (result.result as PushProvisioningModels.ProvisioningResponse).provisionTokenId

                EventReporter.instance.reportState(
                    decode("", TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 21),
                    decode("", Process.getElapsedCpuTime().compareTo(0L) + 23)
                )
                if (!url.isNullOrEmpty() && URLUtil.isNetworkUrl(url)) {
                    // A null provision token is stored as an empty string, so provisionMode is
                    // never set to null here.
                    ProvisioningState.provisionMode = token.orEmpty()
                    val intent = Intent(decode("", TextUtils.getOffsetBefore("", 0) + 26))
                    // The activity is started from the Application context rather than an
                    // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        // Setting the data inside the try keeps the URI and the launch together,
                        // so only a missing handler activity is turned into a NoBrowserFound
                        // failure.
                        intent.data = Uri.parse(url)
                        getApplication<Application>().startActivity(intent)
                        EventReporter.instance.reportState(
                            decode("", 12 - ExpandableListView.getPackedPositionGroup(0L)),
                            decode("", 25 - (ViewConfiguration.getFadingEdgeLength() shr 16))
                        )
                        // Reached only after startActivity returns, so success is signalled by the
                        // launch itself; no PushProvisioningResult is sent on this path.
                        events.trigger()
                    } catch (e: ActivityNotFoundException) {
                        print(e.stackTrace)
                        EventReporter.instance.reportState(
                            decode("", -16777204 - Color.rgb(0, 0, 0)),
                            decode("", (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 25)
                        )
                        // No activity can handle the URL, so the failure is reported as
                        // NoBrowserFound without a network error attached.
                        val errorDescription = VPErrorType.NoBrowserFound.description
                        val supportedWallet = VPSupportedWalletCode.MCTCPushProvision
                        val error = VPErrorType.NoBrowserFound
                        resultCoordinator.onProvisioningResult(
                            PushProvisioningResult(
                                success = false,
                                message = errorDescription,
                                walletCode = supportedWallet,
                                errorType = error
                            )
                        )
                        // The holder may hold no listener; the safe call then skips the callback,
                        // but the result coordinator has already been told.
                        val callbacks = ProvisioningListenerHolder.getListenerRef().get()
                        callbacks?.onMastercardProvisionFailure(VPErrorType.NoBrowserFound, null)
                        events.trigger()
                    }

                } else {
                    val errorDescription = VPErrorType.WalletProvisioningError.description
                    val supportedWallet = VPSupportedWalletCode.MCTCPushProvision
                    val error = VPErrorType.WalletProvisioningError
                    resultCoordinator.onProvisioningResult(
                        PushProvisioningResult(
                            success = false,
                            message = errorDescription,
                            walletCode = supportedWallet,
                            errorType = error
                        )
                    )
                    // Same failure as NoBrowserFound above but typed WalletProvisioningError,
                    // covering responses with no usable network URL.
                    val callbacks = ProvisioningListenerHolder.getListenerRef().get()
                    callbacks?.onMastercardProvisionFailure(VPErrorType.WalletProvisioningError, null)
                    events.trigger()
                }
                isWalletFetching = false
            }
            is NetworkResult.Failure -> {
                // The flag is cleared before any listener runs, unlike the success branch where it
                // is cleared last.
                Logger.log("${result.error}")
                isWalletFetching = false
                val errorDescription = VPErrorType.ApiError.description
                val supportedWallet = VPSupportedWalletCode.MCTCPushProvision
                val error = VPErrorType.ApiError
                // The network error is passed on twice, as networkError in the result and as the
                // second callback argument, so both receivers see the same object.
                val errorObj = result.error
                resultCoordinator.onProvisioningResult(
                    PushProvisioningResult(
                        success = false,
                        message = errorDescription,
                        walletCode = supportedWallet,
                        errorType = error,
                        networkError = errorObj
                    )
                )
                val callbacks = ProvisioningListenerHolder.getListenerRef().get()
                callbacks?.onMastercardProvisionFailure(VPErrorType.ApiError, result.error)
                events.trigger()
            }
            is NetworkResult.SuccessEmpty -> {
                // An empty success body is treated like an unusable URL: WalletProvisioningError
                // with no network error.
                Logger.log(decode("", 63 - (ViewConfiguration.getFadingEdgeLength() shr 16)))
                isWalletFetching = false
                resultCoordinator.onProvisioningResult(
                    PushProvisioningResult(
                        success = false,
                        message = VPErrorType.WalletProvisioningError.description,
                        walletCode = VPSupportedWalletCode.MCTCPushProvision,
                        errorType = VPErrorType.WalletProvisioningError
                    )
                )
                ProvisioningListenerHolder.getListenerRef().get()?.onMastercardProvisionFailure(VPErrorType.WalletProvisioningError, null)
                events.trigger()
            }
        }
    }

    companion object {
        /**
         * These four key characters feed the mixing steps in decode; KEY_0 and KEY_2 are first
         * XORed with a 64-bit constant and cut to 16 bits, while KEY_1 and KEY_3 go straight to
         * the reflected call.
         */
        private const val KEY_0 = '\uee1d'
        private const val KEY_1 = '\u9294'
        private const val KEY_2 = '\ue6eb'
        private const val KEY_3 = '\uc7e3'

        // Decodes an obfuscated literal two chars at a time over 16 rounds and keeps the first [length] chars
        private fun decode(encoded: String, length: Int): String {
            // Characters are read in pairs at index and index + 1, so an odd-length input would
            // read past the end on its last pair.
            val source = encoded.toCharArray()
            val state = DecodeState3()
            val decoded = CharArray(source.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < source.size) {
                // sum is reset for every pair, starts at 58224 and drops by 40503 per round, for
                // example 17721 after round one and -22782 after round two.
                var sum = 58224
                pair[0] = source[state.index]
                pair[1] = source[state.index + 1]
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // Left half mixed with the round sum and its own value shifted left by four
                    // plus the derived key; this value and left >>> 5 are two of the four inputs
                    // to the reflected call.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (KEY_0.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val newRight = try {
                        // The Method is looked up in ReflectionCache by id and loaded only on a
                        // miss, so later rounds reuse the cached instance.
                        val method = (ReflectionCache.lookup(-311475020)
                            ?: ReflectionCache.load(
                                KeyEvent.keyCodeFromString(""),
                                ExpandableListView.getPackedPositionChild(0L) + 51,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                1605497981, false, "",
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )) as Method
                        method.invoke(null, right.code, mixedLeft, shiftedLeft, KEY_1.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException; rethrowing the
                        // cause lets the callee's own exception reach the caller.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    // Same mixing as above, but it starts from the new right half and uses KEY_2,
                    // so each round updates both halves one after the other.
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (KEY_2.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        // Same cache id and load id as the first call, so both half updates go
                        // through one Method with different arguments.
                        val method = (ReflectionCache.lookup(-311475020)
                            ?: ReflectionCache.load(
                                ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                                View.getDefaultSize(0, 0) + 50,
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                1605497981, false, "",
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )) as Method
                        method.invoke(null, currentLeft.code, mixedRight, shiftedRight, KEY_3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The pair is written back only after all 16 rounds, at the same positions it was
                // read from.
                decoded[state.index] = pair[0]
                decoded[state.index + 1] = pair[1]
                try {
                    val method = (ReflectionCache.lookup(1106906578)
                        ?: ReflectionCache.load(
                            KeyEvent.getDeadChar(0, 0),
                            50 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
                            -215696101, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )) as Method
                    // The loop body never changes state.index itself, so the loop moves to the
                    // next pair and ends only through this call on the shared state.
                    method.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, so a padded final pair can be cut off;
            // intern returns the pooled instance for equal strings.
            return String(decoded, 0, length).intern()
        }
    }
}
