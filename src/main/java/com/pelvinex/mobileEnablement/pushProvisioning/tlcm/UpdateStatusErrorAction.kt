/*
 * Reports a token-status update failure to a VTLUpdateTokenStatusListener, run as a suspend block
 * on a coroutine scope.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.tlcm

import com.pelvinex.mobileEnablement.pushProvisioning.errors.ErrorMapper
import com.pelvinex.mobileEnablement.tlcmFeature.VTLUpdateTokenStatusListener
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLErrorType
import kotlinx.coroutines.CoroutineScope

internal class UpdateStatusErrorAction(
        private val listener: VTLUpdateTokenStatusListener,
        private val owner: TlcmClient
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No underlying error is passed to the mapper, only the ApiError type.
        listener.updateTokenStatusFailure(owner, ErrorMapper.toVtlError(VTLErrorType.ApiError))
    }
}
