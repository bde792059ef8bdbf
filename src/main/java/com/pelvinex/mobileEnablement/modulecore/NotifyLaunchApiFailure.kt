/*
 * Reports an ApiError launch failure: when invoked with a VisaPaymentPasskeyInternalInterface it
 * builds the error through ErrorUtil, using the model's correlationId as read at invocation, and
 * passes it to onLaunchPaymentPasskeyFailure.
 */
package com.pelvinex.mobileenablement.modulecore

import com.pelvinex.mobileenablement.modulecore.utils.ErrorUtil
import com.pelvinex.mobileenablement.modulecore.utils.VisaPaymentPasskeyInternalInterface
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPErrorType

internal class NotifyLaunchApiFailure(private val model: VPPBaseViewModel) : (VisaPaymentPasskeyInternalInterface) -> Unit {

    override fun invoke(p1: VisaPaymentPasskeyInternalInterface) = notifyLaunchApiFailure(p1)

    private fun notifyLaunchApiFailure(vppii: VisaPaymentPasskeyInternalInterface) {
        vppii.onLaunchPaymentPasskeyFailure(ErrorUtil.buildVppError(VPPErrorType.ApiError, model.correlationId))
    }
}
