/*
 * Delivers a failed token-list request to a VTLTokenDetailsListener as a suspend block run on a
 * coroutine scope. The failure is captured at construction, so the block only reports it.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.tlcm

import com.pelvinex.mobileEnablement.pushProvisioning.errors.ErrorMapper
import com.pelvinex.mobileEnablement.tlcmFeature.VTLTokenDetailsListener
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLErrorType
import com.pelvinex.mobileEnablement.tlcmService.remote.data.ListTokenResponse
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import kotlinx.coroutines.CoroutineScope

internal class ListDetailsFailureAction(
    private val listener: VTLTokenDetailsListener,
    private val owner: TlcmClient,
    private val failureResult: NetworkResult.Failure<ListTokenResponse>
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the failure's error is given to the mapper, under the ApiError type, and the owning
        // TlcmClient is named as the source.
        listener.listTokenDetailsFailure(owner, ErrorMapper.toVtlError(VTLErrorType.ApiError, failureResult.error))
    }
}
