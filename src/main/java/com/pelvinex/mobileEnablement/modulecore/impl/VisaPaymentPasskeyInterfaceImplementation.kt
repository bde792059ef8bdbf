/*
 * Connects the public passkey interface to internal screens. initialize registers an internal
 * callback object with the holder and then starts the base activity. launchPaymentPasskey hands
 * the request to the activity's view model. Results come back through the internal callbacks, and
 * each one is forwarded to the caller's listener. Launch results reach the listener only through
 * the callbacks that initialize registers.
 */
package com.pelvinex.mobileenablement.modulecore.impl

import android.content.Context

import com.pelvinex.mobileenablement.modulecore.VPPBaseActivity
import com.pelvinex.mobileenablement.modulecore.utils.VisaPaymentPasskeyHolder
import com.pelvinex.mobileenablement.modulecore.utils.VisaPaymentPasskeyInternalInterface
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPError
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPInitResponse
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPLaunchRequest
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPLaunchResponse
import com.pelvinex.mobileenablement.visapaymentpasskey.VisaPaymentPasskeyInterface
import com.pelvinex.mobileenablement.visapaymentpasskey.VisaPaymentPasskeyListener

class VisaPaymentPasskeyInterfaceImplementation(override val listener: VisaPaymentPasskeyListener) :
    VisaPaymentPasskeyInterface {

    /**
     * Passes each internal callback on to the public listener, naming the outer instance rather
     * than this anonymous object as the reporting interface.
     */
    private val activityListener = object : VisaPaymentPasskeyInternalInterface {
        override fun onInitializationSuccess(response: VPPInitResponse) {
            listener.initializationSuccess(this@VisaPaymentPasskeyInterfaceImplementation, response)
        }

        override fun onInitializationFailure(error: VPPError) {
            listener.initializationFailure(
                this@VisaPaymentPasskeyInterfaceImplementation,
                error
            )
        }

        override fun onLaunchPaymentPasskeySuccess(response: VPPLaunchResponse) {
            listener.launchPaymentPasskeySuccess(
                this@VisaPaymentPasskeyInterfaceImplementation,
                response
            )
        }

        override fun onLaunchPaymentPasskeyFailure(error: VPPError) {
            listener.launchPaymentPasskeyFailure(
                this@VisaPaymentPasskeyInterfaceImplementation,
                error
            )
        }
    }

    override fun initialize(context: Context) {
        // The holder is set before the activity is launched, so the callbacks are in place when
        // the activity starts.
        VisaPaymentPasskeyHolder.initHolder(activityListener)
        VPPBaseActivity.launch(context)
    }

    override fun launchPaymentPasskey(request: VPPLaunchRequest) {
        // Uses the existing view model or creates one; only encPayload and locale from the request
        // are passed on.
        VPPBaseActivity.getOrCreateViewModel()
            .launchPaymentPasskeyUI(request.encPayload, request.locale)
    }
}
