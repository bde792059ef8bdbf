package com.pelvinex.mobileEnablement.dms

import com.pelvinex.mobileEnablement.deviceIdentifierClient.DeviceIdentifierClient
import com.pelvinex.mobileEnablement.dms.api.DeviceAuthenticator
import com.pelvinex.mobileEnablement.dms.client.DeviceRegistrationOrchestrator
import com.pelvinex.mobileEnablement.dms.client.DmsClient
import com.pelvinex.mobileEnablement.dms.client.DmsDeviceOrchestrator
import com.pelvinex.mobileEnablement.dms.decode.DeviceAuthenticationService
import com.pelvinex.mobileEnablement.dms.decode.DeviceEnrollmentService
import com.pelvinex.mobileEnablement.dms.model.DeviceAuthenticationDetails
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration

/**
 * Creates the DMS orchestrator: device registration (enrolment), authentication and token renewal
 * against the environment's authentication API, reporting to [DmsListener].
 */
object DmsOrchestratorFactory {

    /**
     * A host that keeps the device keys itself: it supplies the device identifier client and the
     * authentication data, and the SDK neither enrols nor signs for it.
     */
    interface CustomKeyManager {
        fun getDeviceIdentifierClient(): DeviceIdentifierClient

        fun getAuthenticationData(): DeviceAuthenticationDetails
    }

    fun createDmsOrchestrator(
        environmentConfiguration: EnvironmentConfiguration,
        httpConfiguration: HttpConfiguration,
        listener: DmsListener,
        customKeyManager: CustomKeyManager? = null
    ): DmsOrchestrator {
        val registrationOrchestrator = DeviceRegistrationOrchestrator(
            environmentConfiguration,
            DmsClient(environmentConfiguration),
            DeviceEnrollmentService(environmentConfiguration, httpConfiguration),
            DeviceAuthenticator(environmentConfiguration, httpConfiguration),
            DeviceAuthenticationService(environmentConfiguration, httpConfiguration),
            customKeyManager
        )
        return DmsDeviceOrchestrator(registrationOrchestrator, listener)
    }
}
