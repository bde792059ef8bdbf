/*
 * Sends a provisioning request to the controller's token repository; when the request is a
 * VerifyWalletAction, its handler is first stored as the pending request, before dispatch runs.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import com.pelvinex.mobileEnablement.pushProvisioning.actions.VerifyWalletAction

internal class TokenRetrievalContinuation(
    private val source: ProvisioningRequest<*>,
    private val outer: ProvisioningController
) {
    suspend fun execute(scope: kotlinx.coroutines.CoroutineScope) {
        if (source is VerifyWalletAction) {
            outer.setPendingRequest(source.handler)
        }
        outer.tokenRepository.dispatch(source)
    }
}
