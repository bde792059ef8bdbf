package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.CardProvisioningCallback
import com.pelvinex.mobileEnablement.pushProvisioning.card.CardProvisioner
import com.pelvinex.mobileEnablement.pushProvisioning.card.CardRequestHandler
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import com.pelvinex.mobileFoundation.dataProvider.statusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProvisioningRequestService {

    suspend fun startProvisioning(tokenProviderName: String) {
        cardProvisioner = ProvisioningState.cardInformation?.let {
            CardProvisioner(
                context = VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.applicationContext,
                cardInfo = it,
                tokenRequestor = ProvisioningState.dependencies.provisionRequest,
                cardRequestHandler = CardRequestHandler(ProvisioningState.dependencies)
            )
        }

        val provisionResult = cardProvisioner?.provisionCard() ?: return

        val encryptedPayload: NetworkResult<PushProvisioningModels.EncryptedPayloadResponse> =
            if (provisionResult.walletId.isNullOrEmpty().not()) {
                PushProvisioningModels.EncryptRequest(
                    payload = (ProvisioningState.cardInformation ?: return).encPayload,
                    deviceId = provisionResult.deviceId ?: return,
                    tokenProviderId = provisionResult.walletId ?: return,
                    tokenProviderName = tokenProviderName
                ).run {
                    Logger.log("$this")
                    encryptPayloadService.postEncrypted(this)
                }
            } else {
                // A status of -21 marks a network failure of the provisioning request
                val isNetworkFailure = provisionResult.status == -21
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
                        eventName = (arrayOfNulls<Any>(1).also {
                            decodeString("", Color.red(0) + 21, it)
                        }[0] as String).intern(),
                        status = (arrayOfNulls<Any>(1).also {
                            decodeString("", Process.getElapsedCpuTime().compareTo(0L) + 9, it)
                        }[0] as String).intern(),
                        reason = reason,
                        errorCode = (arrayOfNulls<Any>(1).also {
                            decodeString("", ViewConfiguration.getScrollFriction().compareTo(0.0f) + 21, it)
                        }[0] as String).intern(),
                        vpErrorCode = vpError.type.code,
                        panSource = ProvisioningState.cardInformation?.cardBrand?.name ?: ""
                    )

                withContext(Dispatchers.Main) { callback?.onError(vpError) }
                return
            }

        when (encryptedPayload) {
            is NetworkResult.Success -> {
                EventReporter
                    .instance
                    .reportEvent(
                        eventName = (arrayOfNulls<Any>(1).also {
                            decodeString("", SystemClock.elapsedRealtimeNanos().compareTo(0L) + 20, it)
                        }[0] as String).intern(),
                        status = (arrayOfNulls<Any>(1).also {
                            decodeStrings(intArrayOf(), Color.red(0) + 27, it)
                        }[0] as String).intern(),
                        panSource = ProvisioningState.cardInformation?.cardBrand?.name ?: ""
                    )

                provisionToken(encryptedPayload, cardProvisioner)
            }
            is NetworkResult.Failure -> {
                Logger.log("${encryptedPayload.error}")
                val error = ErrorMapper.buildError(VPErrorType.ApiError, encryptedPayload.error)
                EventReporter
                    .instance
                    .reportTagged(
                        eventName = (arrayOfNulls<Any>(1).also {
                            decodeString("", 21 - TextUtils.getOffsetAfter("", 0), it)
                        }[0] as String).intern(),
                        status = (arrayOfNulls<Any>(1).also {
                            decodeStrings(intArrayOf(), 27 - Drawable.resolveOpacity(0, 0), it)
                        }[0] as String).intern(),
                        reason = error.type.description,
                        errorCode = encryptedPayload.error.statusCode.toString(),
                        vpErrorCode = error.type.code,
                        panSource = ProvisioningState.cardInformation?.cardBrand?.name ?: ""
                    )
                withContext(Dispatchers.Main) { callback?.onError(error) }
            }
            else -> {
                Logger.log((arrayOfNulls<Any>(1).also {
                    decodeString("", ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 52, it)
                }[0] as String).intern())
            }
        }
    }

    companion object {
        private var cachedObject: Char = '\u0000'
        private var cipherCharG: Char = '\u0000'
        private var callDepth = 0
        private var initCount = 1
        private var cipherIndex = 0
    }
    private var callback: CardProvisioningCallback? = null
    private var cardProvisioner: CardProvisioner? = null
}
