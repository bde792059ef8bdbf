/*
 * Holds an error type and a view model; each invocation builds a VPPError through ErrorUtil from
 * that type and the model's correlationId, then reports it through onInitializationFailure.
 */
package com.pelvinex.mobileenablement.modulecore

import com.pelvinex.mobileenablement.modulecore.utils.ErrorUtil
import com.pelvinex.mobileenablement.modulecore.utils.VisaPaymentPasskeyInternalInterface
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPErrorType

internal class NotifyInitializationFailureOfType(private val errorType: VPPErrorType, private val model: VPPBaseViewModel) :
    (VisaPaymentPasskeyInternalInterface) -> Unit {

    override fun invoke(p1: VisaPaymentPasskeyInternalInterface) = notifyInitializationFailure(p1)

    private fun notifyInitializationFailure(vppii: VisaPaymentPasskeyInternalInterface) {
        // The correlationId is read when invoked, not when constructed, so the model's value at
        // call time is used.
        vppii.onInitializationFailure(ErrorUtil.buildVppError(errorType, model.correlationId))
    }

}
