package com.pelvinex.mobileEnablement.validatePayloadService.orchestrator

import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration

/**
 * Creates the validate payload orchestrator. The multi-card response is cached through the in-app
 * core's cache manager, so the card utility reads what the last request returned.
 */
object ValidatePayloadOrchestratorFactory {

    fun createValidatePayloadOrchestrator(
        envConfig: EnvironmentConfiguration,
        httpConfig: HttpConfiguration
    ): ValidatePayloadOrchestrator = ValidatePayloadOrchestratorImpl(
        envConfig,
        httpConfig,
        VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.multiCardCacheManager
    )
}
