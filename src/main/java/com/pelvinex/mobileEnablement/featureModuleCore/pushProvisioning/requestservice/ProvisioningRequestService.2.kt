package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.CardProvisioningCallback
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.swoopay.SwooPayDeepLinkActivity
import com.pelvinex.mobileFoundation.dataProvider.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class ProvisioningRequestService {

    companion object

    @Suppress("UNUSED_PARAMETER")
    private suspend fun processProvisioningRequest(request: VPCardProvisioningRequest, deviceId: String) {
        val startMessage = arrayOfNulls<Any>(1)
        l("", 39 - KeyEvent.getDeadChar(0, 0), startMessage)
        Logger.log((startMessage[0] as String).intern())

        ProvisioningState.cardInformation?.let {
            try {

                var card: PushProvisioningModels.CardProvisionRequest? = null

                for (cardItem in ProvisioningState.cardTypes){

                    val cardType = cardItem.channel.lowercase(Locale.ROOT)

                    val channelName = arrayOfNulls<Any>(1)
                    k(intArrayOf(128981780, -253973642), 4 - (KeyEvent.getMaxKeyCode() shr 16), channelName)

                    if(cardType == (channelName[0] as String).intern().lowercase(Locale.ROOT)){
                        card = cardItem
                        break
                    }

                }

                if(card != null){
                    val sessionId = card.sessionId ?: ""
                    val deepLink =  card.walletProviderDeeplinkUrl ?: ""
                    val brandType = it.cardBrand.name.lowercase(Locale.ROOT)

                    val digitalPayment = SwooPayDeepLinkActivity.createIntent(VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.applicationContext,it,sessionId,brandType,deepLink)

                    VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.applicationContext.startActivity(digitalPayment)
                }else{
                    val notFoundMessage = arrayOfNulls<Any>(1)
                    k(intArrayOf(), ExpandableListView.getPackedPositionType(0L) + 39, notFoundMessage)
                    Logger.log((notFoundMessage[0] as String).intern())
                    val error = ErrorMapper.buildError(VPErrorType.ProvisioningNotAllowed)
                    withContext(Dispatchers.Main) {
                        val freeMemory = Runtime.getRuntime().freeMemory().toInt()
                        val uptime = SystemClock.uptimeMillis().toInt()
                        val cpuTime = Process.getElapsedCpuTime().toInt()
                        // Resolves the callback registered for this service
                        val callback = e(176892588, Thread.currentThread().priority, cpuTime, freeMemory,
                                -176892588, uptime, arrayOf<Any?>(this@ProvisioningRequestService)) as CardProvisioningCallback?
                        callback?.onError(error)
                    }
                }

                return

            } catch (ex: Exception) {
                Logger.log("${ex.message}")
                val error = ErrorMapper.buildError(VPErrorType.UnknownErrorOccured)
                var callbackInvoked = false
                withContext(Dispatchers.Main) {
                    val freeMemory = Runtime.getRuntime().freeMemory().toInt()
                    val uptime = SystemClock.uptimeMillis().toInt()
                    val cpuTime = Process.getElapsedCpuTime().toInt()
                    val callback = e(176892588, Thread.currentThread().priority, cpuTime, freeMemory,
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

        val error = ErrorMapper.buildError(VPErrorType.ProvisioningNotAllowed)
        withContext(Dispatchers.Main) {
            val freeMemory = Runtime.getRuntime().freeMemory().toInt()
            val uptime = SystemClock.uptimeMillis().toInt()
            val cpuTime = Process.getElapsedCpuTime().toInt()
            val callback = e(176892588, Thread.currentThread().priority, cpuTime, freeMemory,
                    -176892588, uptime, arrayOf<Any?>(this@ProvisioningRequestService)) as CardProvisioningCallback?
            callback?.onError(error)
        }
    }

}
