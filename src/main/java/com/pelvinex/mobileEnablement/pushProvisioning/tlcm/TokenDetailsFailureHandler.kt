/*
 * Reports a failed token-details request to the listener, passing the presenter along with an
 * error that ErrorMapper builds from ApiError.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.tlcm

import com.pelvinex.mobileEnablement.pushProvisioning.errors.ErrorMapper
import com.pelvinex.mobileEnablement.tlcmFeature.VTLTokenDetailsListener
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLErrorType
import kotlinx.coroutines.CoroutineScope

internal class TokenDetailsFailureHandler(
    private val listener: VTLTokenDetailsListener,
    private val presenter: TlcmClient
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        // The error type is fixed here, so the listener receives the same mapped error whatever
        // caused the failure.
        listener.listTokenDetailsFailure(presenter, ErrorMapper.toVtlError(VTLErrorType.ApiError))
    }
}
