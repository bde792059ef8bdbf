package com.pelvinex.mobileenablement.modulecore.utils

import com.pelvinex.mobileenablement.visapaymentpasskey.VPPError
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPInitResponse
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPLaunchResponse

/**
 * Internal callback interface for handling lifecycle and flow events from the Visa Payment Passkey SDK.
 *
 * This interface defines two main categories of callbacks that respond to distinct stages of the
 * passkey session lifecycle:
 *
 * - Initialization results ([onInitializationSuccess], [onInitializationFailure])
 * - Payment passkey launch results ([onLaunchPaymentPasskeySuccess], [onLaunchPaymentPasskeyFailure])
 */
interface VisaPaymentPasskeyInternalInterface {

    /**
     * Called when the SDK has been successfully initialized.
     *
     * @param vppInitResponse [VPPInitResponse] response containing available information
     */
    fun onInitializationSuccess(vppInitResponse: VPPInitResponse)

    /**
     * Called when the SDK initialization fails.
     *
     * @param vppError [VPPError] object containing the initialization failure reason
     */
    fun onInitializationFailure(vppError: VPPError)

    /**
     * Called when the payment passkey has been successfully launched.
     *
     * @param vppLaunchResponse [VPPLaunchResponse] - launch response
     */
    fun onLaunchPaymentPasskeySuccess(vppLaunchResponse: VPPLaunchResponse)

    /**
     * Called when the payment passkey failed to launch.
     *
     * @param vppError [VPPError] object describing the launch failure reason
     */
    fun onLaunchPaymentPasskeyFailure(vppError: VPPError)

}
