/*
 * A stateless singleton function object that, when invoked, calls onLaunchPaymentPasskeySuccess
 * with a VPPLaunchResponse of exit type Success; NotifyLaunchCancelled uses the same callback with
 * UserCancelled.
 */
package com.pelvinex.mobileenablement.modulecore

import com.pelvinex.mobileenablement.modulecore.utils.VisaPaymentPasskeyInternalInterface
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPExitType
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPLaunchResponse

internal object NotifyLaunchSuccess : (VisaPaymentPasskeyInternalInterface) -> Unit {

    override fun invoke(p1: VisaPaymentPasskeyInternalInterface) = notifyLaunchSuccess(p1)

    private fun notifyLaunchSuccess(vppii: VisaPaymentPasskeyInternalInterface) {
        vppii.onLaunchPaymentPasskeySuccess(VPPLaunchResponse(VPPExitType.Success))
    }
}
