package com.pelvinex.mobileenablement.visapaymentpasskey

import android.content.Context

interface VisaPaymentPasskeyInterface {

    /**
     * Provides a listener for callbacks.
     */
    val listener: VisaPaymentPasskeyListener

    /**
     * Initializes the SDK.
     * @param context the context to initialize with
     */
    fun initialize(context: Context)

    /**
     * Launches the payment passkey flow for the given request.
     * @param request VPPLaunchRequest
     */
    fun launchPaymentPasskey(request: VPPLaunchRequest)
}
