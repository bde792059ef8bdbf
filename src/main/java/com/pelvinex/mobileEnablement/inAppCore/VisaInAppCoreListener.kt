/*
 * Callbacks for the outcome of initialize; each hands back the reporting core interface with
 * either its response or its error.
 */
package com.pelvinex.mobileEnablement.inAppCore

/**
 * Receives the outcome of [VisaInAppCoreInterface.initialize].
 */
interface VisaInAppCoreListener {
    fun initializationSuccess(visaInAppCoreInterface: VisaInAppCoreInterface, response: VICInitResponse)

    fun initializationFailure(visaInAppCoreInterface: VisaInAppCoreInterface, error: VICError)
}
