/*
 * Stores one shared environment and HTTP configuration and turns each ServiceType into a newly
 * constructed service built from them. configure must run before createService. Otherwise reading
 * the lateinit fields throws UninitializedPropertyAccessException.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.api

import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration

internal object ServiceFactory {
    /**
     * Held by the object for the whole process and read on every createService call.
     */
    private lateinit var configuration: EnvironmentConfiguration
    private lateinit var httpConfiguration: HttpConfiguration

    /**
     * Calling this again replaces both values for services created afterwards. Services created
     * earlier keep the objects they were given.
     */
    fun configure(
        configuration: EnvironmentConfiguration,
        httpConfiguration: HttpConfiguration
    ) {
        this.configuration = configuration
        this.httpConfiguration = httpConfiguration
    }

    /**
     * Returns a new instance on every call, typed as BaseService. Callers cast it to the concrete
     * service they need, for example MastercardConfirmService for MASTERCARD_CONFIRM_PROVISIONING.
     */
    fun createService(serviceType: ServiceType): BaseService = when (serviceType) {
        ServiceType.CHECK_ELIGIBILITY -> EligibilityCheckService(
            configuration,
            httpConfiguration
        )

        ServiceType.GOOGLE_ENCRYPT_PAYLOAD -> GoogleEncryptPayloadService(
            configuration,
            httpConfiguration
        )

        ServiceType.SEND_PROVISION_REQUEST -> ProvisionRequestService(
            configuration,
            httpConfiguration
        )

        ServiceType.GET_PROVISION_STATUS -> ProvisionFetchService(
            configuration,
            httpConfiguration
        )

        ServiceType.SAMSUNG_ENCRYPT_PAYLOAD -> PayloadEncryptionService(
            configuration,
            httpConfiguration
        )

        ServiceType.VCEH_ENCRYPT_PAYLOAD -> EncryptPayloadService(
            configuration,
            httpConfiguration
        )

        ServiceType.SWOO_PAY_ENCRYPT_PAYLOAD -> EncryptedPayloadService(
            configuration,
            httpConfiguration
        )

        ServiceType.ANDROID_CONFIRM_PROVISIONING -> ConfirmProvisioningService(
            configuration,
            httpConfiguration
        )

        ServiceType.ANDROID_WALLETS -> AndroidWalletsService(
            configuration,
            httpConfiguration
        )

        ServiceType.MASTERCARD_ENCRYPT_PAYLOAD -> PushProvisioningClient(
            configuration,
            httpConfiguration
        )

        ServiceType.MASTERCARD_CONFIRM_PROVISIONING -> MastercardConfirmService(
            configuration,
            httpConfiguration
        )
    }
}
