package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsRequest
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsResponse
import com.google.common.util.concurrent.SettableFuture
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.CardInformationProvider
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.AnalyticsTracker
import com.pelvinex.mobileEnablement.pushProvisioning.encryption.EncryptionService
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.provisioning.Provisioner
import com.pelvinex.mobileEnablement.pushProvisioning.repository.PaymentRepository
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import com.pelvinex.mobileFoundation.dataProvider.statusCode
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.sign
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Holds the provisioning state and the coroutine flow that requests a GooglePay encrypted payload
// and hands the resulting credentials back to the caller.
class GooglePayViewModel(
    private val cardInformation: PushProvisioningModels.CardInformation,
    private val encryptionService: EncryptionService,
    private val paymentRepository: PaymentRepository,
    private val dispatcher: CoroutineDispatcher,
    private val provisioner: Provisioner,
    private val referenceId: String
) : BaseProvisioningViewModel() {

    private var accountId = ""
    private var provisioningStarted = AtomicBoolean(false)

    private suspend fun makeEncryptPayloadCallAndProvision(request: GeneratePaymentCredentialsRequest, future: SettableFuture<GeneratePaymentCredentialsResponse>) {
        // Maps the user's selection to the value requested from the encrypt-payload API
        val walletType = when (referenceId) {
            // Each branch compares referenceId for equality in order; the second branch accepts
            // either of two values and maps both to the same wallet type.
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
        val encPayload = cardInformation.encPayload
        // If the dispatch lambda returns COROUTINE_SUSPENDED, the coroutine suspends until the
        // continuation is resumed; any other value is taken as the result. The result must be a
        // String or the cast throws ClassCastException.
        val tokenId = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            EncryptionService.dispatch(440247111, arrayOf<Any?>(encryptionService, continuation), Thread.activeCount(), -440247110,
                Process.getElapsedCpuTime().toInt(), Random().nextInt(), Thread.currentThread().id.toInt())
        } as String
        // A null client id throws NullPointerException here, before any payload request is sent.
        val clientId = encryptionService.fetchClientId()!!
        // This shadows the request parameter. The initializer still reads serverSessionId from the
        // parameter, because the new value is not in scope until its declaration ends.
        val request = PushProvisioningModels.GoogleEncryptPayloadRequest(encPayload, tokenId, clientId, request.serverSessionId, walletType, accountId)
        // The flag is set just before the network call and is never cleared here, so a repeated
        // call leaves it true.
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
                // An empty brand is sent when no card information is available.
                val cardBrand = CardInformationProvider.getCardInformation()?.cardBrand?.name ?: ""
                // Requested and received are recorded with the same walletType, since the value is
                // not read back from the response.
                AnalyticsTracker.trackSuccess(eventName, eventType, cardBrand, "userSelection-$referenceId requested-$walletType received-$walletType")
                val googlePayResponse = GeneratePaymentCredentialsResponse.Builder()
                try {
                    val newToken = (response.result as PushProvisioningModels.GoogleEncryptPayloadResponse).token
                    // A malformed Base64 token makes decode throw IllegalArgumentException, which
                    // the catch below reports as a Decoding error. A null token instead shows the
                    // generic failure message.
                    val decoded = if (newToken != null) Base64.decode(newToken, Base64.DEFAULT) else null
                    if (decoded == null) {
                        // View calls must run on the main thread, while this function runs on
                        // whatever dispatcher the caller chose.
                        withContext(Dispatchers.Main) {
                            frameView?.showLoading(false)
                            frameView?.showError(presentableError = "Push Provisioning Request failed.")
                        }
                        return
                    }
                    googlePayResponse.setOpaquePaymentCard(decoded)
                    // For any selection other than these two, the response carries only the opaque
                    // payment card and the future completes straight away.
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
                    // These bytes are the UTF-8 encoding of the string as received, not
                    // Base64-decoded like the token.
                    val opaqueCardBytes = googleOpaqueCardInfo?.toByteArray(Charsets.UTF_8)
                    val maxVolume = AudioTrack.getMaxVolume()
                    // Only this selection requires the Google opaque payment card
                    if (referenceId != run {
                            val os = arrayOfNulls<Any>(1)
                            decodeString(KeyEvent.keyCodeFromString("") + 3, (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 532, (TextUtils.lastIndexOf("", '0') + 62447).toChar(), os)
                            (os[0] as String).intern()
                        } || opaqueCardBytes != null
                    ) {
                        // For the other selection reaching this point, opaqueCardBytes may be null
                        // and is passed on as null.
                        googlePayResponse.setGoogleOpaquePaymentCard(opaqueCardBytes)
                        future.set(googlePayResponse.build())
                        return
                    }
                    // This is reached only for the selection that needs the Google opaque card
                    // when the response lacks it.
                    withContext(Dispatchers.Main) {
                        frameView?.showLoading(false)
                        frameView?.showError(presentableError = "Push Provisioning Request failed.")
                    }
                } catch (e: IllegalArgumentException) {
                    Logger.log("GUPP VPErrorType : Decoding token ${response.result}")
                    withContext(Dispatchers.Main) {
                        frameView?.showLoading(false)
                        frameView?.showError(presentableError = mapError(PushProvisioningError(VPErrorType.Decoding, e.message ?: "")))
                    }
                }
            }
            is NetworkResult.Failure -> {
                Logger.log("*** FAILURE : cardProvisioning callback to client ${response.error}")
                val vpError = ErrorMapper.toVPError(VPErrorType.ApiError, response.error)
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
                // The status code is sent to analytics as a string.
                val statusCode = response.error.statusCode.toString()
                val code = vpError.type.code
                val cardBrand = CardInformationProvider.getCardInformation()?.cardBrand?.name ?: ""
                AnalyticsTracker.trackFailure(eventName, eventType, description, statusCode, code, cardBrand)
                withContext(Dispatchers.Main) {
                    // The failure is reported on the main thread, the same as the other UI updates
                    // in this flow.
                    reportFailure(VPErrorType.ApiError, response.error.toString())
                }
            }
            else -> {
                // Any NetworkResult that is neither Success nor Failure is only logged; the UI is
                // not updated.
                val os = arrayOfNulls<Any>(1)
                decodeString(51 - Color.argb(0, 0, 0, 0), View.resolveSizeAndState(0, 0, 0) + 1314, TextUtils.getCapsMode("", 0, 0).toChar(), os)
                Logger.log((os[0] as String).intern())
            }
        }
    }
}
