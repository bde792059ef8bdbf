/*
 * Wraps a ready-made VPPError in a function object; invoking it with a
 * VisaPaymentPasskeyInternalInterface passes that same error to onInitializationFailure, so the
 * failure can be built now and delivered later.
 */
package com.pelvinex.mobileenablement.modulecore

import com.pelvinex.mobileenablement.modulecore.utils.VisaPaymentPasskeyInternalInterface
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPError

internal class NotifyInitializationFailure(private val error: VPPError) : (VisaPaymentPasskeyInternalInterface) -> Unit {

    override fun invoke(p1: VisaPaymentPasskeyInternalInterface) = notifyInitializationFailure(p1)

    private fun notifyInitializationFailure(vppii: VisaPaymentPasskeyInternalInterface) {
        vppii.onInitializationFailure(error)
    }
}
