package com.pelvinex.mobileEnablement.inAppCore

/**
 * The core interface that [VisaInAppCoreInterfaceFactory.createCoreInterface] creates.
 */
interface VisaInAppCoreInterface {
    /**
     * Sets the device up, registers and authenticates it and requests the authorisation nonce; the outcome goes
     * to the listener given to the factory.
     */
    fun initialize()
}
