package com.pelvinex.mobileenablement.visapaymentpasskey

import com.pelvinex.mobileenablement.modulecore.config.VPPInternalConfig

/**
 * Core entry point of the payment passkey SDK.
 */
object VisaPaymentPasskeyCore {

    /**
     * Configures the SDK.
     *
     * @param config The SDK configuration object.
     */
    fun configure(config: VPPConfig) {
        VPPInternalConfig.configure(config)
    }

    /**
     * Returns the current correlation ID.
     */
    val correlationId: String?
        get() = VPPInternalConfig.getCurrentCorrelationId()
}
