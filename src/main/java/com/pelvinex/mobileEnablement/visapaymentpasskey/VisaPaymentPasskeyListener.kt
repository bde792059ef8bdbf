package com.pelvinex.mobileenablement.visapaymentpasskey

/**
 * Callback of the actions performed to Visa Payment Passkey Interface such as initialize and launch visa payment passkey service.
 */
interface VisaPaymentPasskeyListener {

    /**
     * Called when initialization is success.
     *
     * @param
     * visaPaymentPasskeyInterface is reference of initialized instance.
     *
     * @param
     * response is VPPInitResponse class.
     */
    fun initializationSuccess(visaPaymentPasskeyInterface: VisaPaymentPasskeyInterface, response: VPPInitResponse)

    /**
     * Called when initialization is failed.
     *
     * @param
     * visaPaymentPasskeyInterface is reference of initialized instance.
     *
     * @param
     * error is VPPError class.
     */
    fun initializationFailure(visaPaymentPasskeyInterface: VisaPaymentPasskeyInterface, error: VPPError)

    /**
     * Called when launch visa payment passkey service is success.
     *
     * @param
     * visaPaymentPasskeyInterface is reference of initialized instance.
     *
     * @param
     * response is VPPLaunchResponse class.
     */
    fun launchPaymentPasskeySuccess(visaPaymentPasskeyInterface: VisaPaymentPasskeyInterface, response: VPPLaunchResponse)

    /**
     * Called when launch visa payment passkey service is failed.
     *
     * @param
     * visaPaymentPasskeyInterface is reference of initialized instance.
     *
     * @param
     * error is VPPError class.
     */
    fun launchPaymentPasskeyFailure(visaPaymentPasskeyInterface: VisaPaymentPasskeyInterface, error: VPPError)
}
