/*
 * Turns a provisioning outcome into a listener callback: a non-null token is reported as success,
 * and otherwise the stored error is reported as failure.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import kotlin.collections.listOf

internal class CardProvisionResultAction(
    private val token: VPToken?,
    private val handler: ProvisioningController,
    private val error: VPError
) {
    suspend fun runSuspend() {
        if (token != null) {
            // The success response lists two tokens in order: first a new ReadyToProvision entry
            // for the current device, whose last field carries the error type's description, and
            // then the supplied token.
            handler.getListener().cardProvisioningSuccess(handler.getVisaInterface(), VPCardProvisioningResponse(
                listOf(
                    VPToken(
                        VPDeviceType.CurrentDevice,
                        VPDeviceDetail(),
                        VPTokenStatus.ReadyToProvision,
                        VPProvisionStatus.ReadyToProvision,
                        error.type.description
                    ),
                    token
                )
            ))
        } else {
            // With no token, the error is passed on unchanged, in the same way
            // CardProvisionFailureAction reports it.
            handler.getListener().cardProvisioningFailure(handler.getVisaInterface(), error)
        }
    }
}
