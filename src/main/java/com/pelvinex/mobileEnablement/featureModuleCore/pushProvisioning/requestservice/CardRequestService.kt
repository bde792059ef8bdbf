/*
 * Turns the in-app core's listener callbacks into coroutine work. handle() registers a listener
 * and starts initialisation, and each outcome runs through TokenDetailsDispatcher.launch with the
 * caller's callback. On success, the shared ProvisioningState and the analytics reporter are set
 * up before the callback is told. On failure, InitFailureReporter receives this service, whose
 * notifyCallback delivers an error on the main thread.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.inAppCore.VICError
import com.pelvinex.mobileEnablement.inAppCore.VICInitResponse
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterface
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreListener
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.actions.HandlerOnlyAction
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.ProvisioningCallback
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.TokenDetailsDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Initialises push provisioning: initialises the in-app core; once it succeeds, prepares the
 * provisioning state, its services and the analytics, and answers the callback with the core's
 * result.
 */
class CardRequestService {

    /**
     * Nothing here awaits the listener, so the callback hears the outcome only from the launched
     * blocks below.
     */
    suspend fun handle(action: HandlerOnlyAction) {
        val callback = action.handler
        VisaInAppCoreInterfaceFactory.createCoreInterface(object : VisaInAppCoreListener {
            override fun initializationSuccess(visaInAppCoreInterface: VisaInAppCoreInterface, response: VICInitResponse) {
                TokenDetailsDispatcher.launch(callback) {
                    val config = VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface
                    ProvisioningState.initialize(config)
                    // A null application context skips the analytics setup without failing the
                    // success path.
                    config.applicationContext?.let { EventReporter.instance.init(it) }
                    // Switching to Main keeps the callback on the UI thread, and it runs only
                    // after the state and analytics setup above.
                    withContext(Dispatchers.Main) { InitSuccessNotifier(callback, response).notifySuccess() }
                }
            }

            override fun initializationFailure(visaInAppCoreInterface: VisaInAppCoreInterface, error: VICError) {
                TokenDetailsDispatcher.launch(callback) { InitFailureReporter(error, this@CardRequestService, callback).report() }
            }
        }).initialize()
    }

    suspend fun notifyCallback(callback: ProvisioningCallback, error: VPError) {
        withContext(Dispatchers.Main) { ErrorNotifier(callback, error).notifyError() }
    }
}
