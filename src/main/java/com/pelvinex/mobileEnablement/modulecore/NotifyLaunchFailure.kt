/*
 * Delivers a VPPError captured at construction to onLaunchPaymentPasskeyFailure when invoked with
 * a VisaPaymentPasskeyInternalInterface, so a failure can be created now and reported later.
 */
package com.pelvinex.mobileenablement.modulecore

import com.pelvinex.mobileenablement.modulecore.utils.VisaPaymentPasskeyInternalInterface
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPError

internal class NotifyLaunchFailure(private val error: VPPError) : (VisaPaymentPasskeyInternalInterface) -> Unit {

    override fun invoke(p1: VisaPaymentPasskeyInternalInterface) = notifyLaunchFailure(p1)

    private fun notifyLaunchFailure(vppii: VisaPaymentPasskeyInternalInterface) {
        vppii.onLaunchPaymentPasskeyFailure(error)
    }
}
