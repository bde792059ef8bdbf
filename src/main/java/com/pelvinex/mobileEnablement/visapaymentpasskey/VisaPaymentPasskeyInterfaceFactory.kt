/*
 * Builds each VisaPaymentPasskeyInterface as a new VisaPaymentPasskeyInterfaceImplementation that
 * wraps the listener passed in, so callers only ever see the interface type.
 */
package com.pelvinex.mobileenablement.visapaymentpasskey

import com.pelvinex.mobileenablement.modulecore.impl.VisaPaymentPasskeyInterfaceImplementation

/**
 * Factory to create instances of [VisaPaymentPasskeyInterface].
 */
object VisaPaymentPasskeyInterfaceFactory {

    fun createVisaPaymentPasskeyInterface(listener: VisaPaymentPasskeyListener): VisaPaymentPasskeyInterface {
        return VisaPaymentPasskeyInterfaceImplementation(listener)
    }
}
