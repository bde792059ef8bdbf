/*
 * Reports a single token as a success by putting it in a one-element mutable list and passing
 * that, as a VPCardProvisioningResponse, to the controller's listener with its visaInterface.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken

import kotlinx.coroutines.CoroutineScope

internal class ProvisionedTokenContinuation(
    private val token: VPToken,
    private val outer: ProvisioningController
) {
    suspend fun execute(scope: CoroutineScope) {
        val allTokens = mutableListOf<VPToken>()
        allTokens.add(token)
        outer.listener.cardProvisioningSuccess(
            outer.visaInterface,
            VPCardProvisioningResponse(allTokens)
        )
    }
}
