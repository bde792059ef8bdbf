/*
 * A function object that holds the value until it is invoked. Each invocation calls the
 * interface's success callback once, so it can be passed wherever a
 * (VisaPaymentPasskeyInternalInterface) -> Unit is expected.
 */
package com.pelvinex.mobileenablement.modulecore

import com.pelvinex.mobileenablement.modulecore.utils.VisaPaymentPasskeyInternalInterface
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPInitResponse

/**
 * Reports initialization success, passing value unchanged into VPPInitResponse.
 */
internal class NotifyInitializationSuccess(private val value: String) : (VisaPaymentPasskeyInternalInterface) -> Unit {

    override fun invoke(p1: VisaPaymentPasskeyInternalInterface) = notifyInitializationSuccess(p1)

    private fun notifyInitializationSuccess(vppii: VisaPaymentPasskeyInternalInterface) {
        vppii.onInitializationSuccess(VPPInitResponse(value))
    }
}
