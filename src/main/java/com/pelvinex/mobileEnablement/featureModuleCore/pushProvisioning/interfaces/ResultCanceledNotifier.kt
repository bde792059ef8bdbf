/*
 * Reports a cancelled result to the listener held by the outer provisioning object. When a token
 * is passed in, the cancellation is reported as a success whose response holds a current-device
 * token followed by that token. With no token, it is reported as a failure carrying the given
 * error.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus

internal class ResultCanceledNotifier(
    private val outer: VisaVCEHPushProvisioningInterfaceImpl,
    private val vpError: VPError,
    private val fpan: VPToken?
) {
    fun execute() {
        // The error type's description becomes the reason of the current-device token, so the
        // cause of the cancellation still reaches the listener in the success response.
        val tokens = fpan?.let {
            listOf(
                VPToken(
                    VPDeviceType.CurrentDevice,
                    VPDeviceDetail(),
                    VPTokenStatus.ReadyToProvision,
                    VPProvisionStatus.ReadyToProvision,
                    vpError.type.description
                ),
                it
            )
        }
        if (tokens != null) {
            outer.listener.cardProvisioningSuccess(
                outer,
                VPCardProvisioningResponse(tokens)
            )
        }
        else {
            outer.listener.cardProvisioningFailure(
                outer,
                vpError
            )
        }
    }
}
