/*
 * Wraps one failure report as a no-argument function; invoking it passes the stored error and the
 * controller's visaInterface to the listener.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import com.pelvinex.mobileEnablement.pushProvisioning.VPError

internal class CardProvisioningFailureCallback(
    private val outer: ProvisioningController,
    private val error: VPError
) : () -> Unit {
    override fun invoke() {
        outer.listener.cardProvisioningFailure(outer.visaInterface, error)
    }
}
