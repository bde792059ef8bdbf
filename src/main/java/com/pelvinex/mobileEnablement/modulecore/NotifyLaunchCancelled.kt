/*
 * A single stateless function object that reports a user cancellation through
 * onLaunchPaymentPasskeySuccess, not the failure callback, passing a VPPLaunchResponse whose exit
 * type is UserCancelled.
 */
package com.pelvinex.mobileenablement.modulecore

import com.pelvinex.mobileenablement.modulecore.utils.VisaPaymentPasskeyInternalInterface
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPExitType
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPLaunchResponse

internal object NotifyLaunchCancelled : (VisaPaymentPasskeyInternalInterface) -> Unit {

    override fun invoke(p1: VisaPaymentPasskeyInternalInterface) = notifyLaunchCancelled(p1)

    private fun notifyLaunchCancelled(vppii: VisaPaymentPasskeyInternalInterface) {
        vppii.onLaunchPaymentPasskeySuccess(VPPLaunchResponse(VPPExitType.UserCancelled))
    }
}
