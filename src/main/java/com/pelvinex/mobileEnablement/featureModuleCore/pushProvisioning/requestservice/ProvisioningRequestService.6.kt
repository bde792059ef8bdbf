package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.CardProvisioningCallback
import com.pelvinex.mobileEnablement.pushProvisioning.card.CardProvisioner
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.confirmation.ProvisioningConfirmer
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import java.nio.charset.Charset
import kotlin.math.sign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Handles provisioning requests: provisions a token from a network result and
// reports the outcome through the callback.
class ProvisioningRequestService {

    private var callback: CardProvisioningCallback? = null

    companion object

    private suspend fun provisionToken(
        result: NetworkResult.Success<PushProvisioningModels.ProvisionResult>,
        cardProvisioner: CardProvisioner?
    ) {
        Logger.log("${result.result}")
        val token = try {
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
            EventReporter.reportTagged(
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
        if (cardProvisioner == null) {
            return
        }
        val addCardInfo = cardProvisioner.requestCardId(String(token, Charset.defaultCharset()), result.result.cardType, result.result.cardBrand)
        if (!addCardInfo.cardId.isNullOrEmpty()) {
            Logger.log("${result.result}")
            ProvisioningConfirmer().confirmProvisioningFor(
                cardId = addCardInfo.cardId,
                eventType = PushProvisioningModels.EventType2.SDK_PUSH_SAMSUNG_COMPLETE,
                provisionMode = ProvisioningState.getProvisionMode()
            )

            val firstTagOut = arrayOfNulls<Any>(1)
            decodeString("", Process.getElapsedCpuTime().sign + 20, firstTagOut)
            val secondTagOut = arrayOfNulls<Any>(1)
            decodeString("", CdmaCellLocation.convertQuartSecToDecDegrees(0).sign.toInt() + 10, secondTagOut)
            EventReporter.reportEvent(
                (firstTagOut[0] as String).intern(),
                (secondTagOut[0] as String).intern(),
                ProvisioningState.getCardInformation()?.cardBrand?.name ?: ""
            )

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
            ProvisioningConfirmer().confirmProvisioningFor(
                failureReason = addCardInfo.errorReason.toString(),
                eventType = PushProvisioningModels.EventType2.SDK_PUSH_SAMSUNG_FAIL,
                provisionMode = ProvisioningState.getProvisionMode()
            )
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
                        EventReporter.reportTagged(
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
            EventReporter.reportTagged(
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

}
