/*
 * Tells a VTLUpdateTokenStatusListener that a token-status update succeeded, naming the owning
 * TlcmClient, run as a suspend block on a coroutine scope.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.tlcm

import com.pelvinex.mobileEnablement.tlcmFeature.VTLUpdateTokenStatusListener
import kotlinx.coroutines.CoroutineScope

internal class UpdateStatusSuccessAction(
        private val listener: VTLUpdateTokenStatusListener,
        private val owner: TlcmClient
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.updateTokenStatusSuccess(owner)
    }
}
