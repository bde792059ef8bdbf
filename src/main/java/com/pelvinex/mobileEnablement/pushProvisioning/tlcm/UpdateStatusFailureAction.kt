/*
 * Reports a failed token-status update to a VTLUpdateTokenStatusListener, run as a suspend block
 * on a coroutine scope. The network failure for the HTTP response is captured at construction.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.tlcm

import com.pelvinex.mobileEnablement.pushProvisioning.errors.ErrorMapper
import com.pelvinex.mobileEnablement.tlcmFeature.VTLUpdateTokenStatusListener
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLErrorType
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response

internal class UpdateStatusFailureAction(
        private val listener: VTLUpdateTokenStatusListener,
        private val owner: TlcmClient,
        private val failureResult: NetworkResult.Failure<Response>
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike UpdateStatusErrorAction, this passes the failure's error to the mapper along with
        // the ApiError type.
        listener.updateTokenStatusFailure(owner, ErrorMapper.toVtlError(VTLErrorType.ApiError, failureResult.error))
    }
}
