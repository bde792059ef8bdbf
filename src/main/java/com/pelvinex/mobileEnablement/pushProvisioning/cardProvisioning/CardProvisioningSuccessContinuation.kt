/*
 * Ends a card provisioning attempt by either reporting success to the controller's listener or
 * handing back a failure callback for the caller to run. With a non-null token, the listener gets
 * a two-token response whose first entry is a fresh current-device token. With a null token,
 * execute returns a CardProvisioningFailureCallback built from the same controller and error. The
 * return type is Any, so the caller must tell a callable result from Unit.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus

internal class CardProvisioningSuccessContinuation(
    private val token: VPToken?,
    private val outer: ProvisioningController,
    private val error: VPError
) {
    suspend fun execute(scope: kotlinx.coroutines.CoroutineScope): Any {
        if (token != null) {
            // Report a ready-to-provision token for the current device, carrying the error description, next to the given token
            val targetToken = token
            outer.listener.cardProvisioningSuccess(
                outer.visaInterface,
                VPCardProvisioningResponse(
                    listOf(
                        VPToken(
                            deviceType = VPDeviceType.CurrentDevice,
                            deviceDetails = VPDeviceDetail(),
                            tokenStatus = VPTokenStatus.ReadyToProvision,
                            provisionStatus = VPProvisionStatus.ReadyToProvision,
                            reason = error.type.description
                        ),
                        targetToken
                    )
                )
            )
        } else {
            // The failure callback is handed back to the caller, not invoked here
            return CardProvisioningFailureCallback(outer, error)
        }
        // Reaching here means the listener has already been told of success; only the null-token
        // branch returns something to invoke.
        return Unit
    }
}
