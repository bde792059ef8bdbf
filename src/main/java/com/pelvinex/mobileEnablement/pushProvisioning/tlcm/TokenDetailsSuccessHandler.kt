/*
 * Delivers a successful token list to the listener after the presenter's toDetailsResponse
 * converts the raw ListTokenResponse.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.tlcm

import com.pelvinex.mobileEnablement.tlcmFeature.VTLTokenDetailsListener
import com.pelvinex.mobileEnablement.tlcmService.remote.data.ListTokenResponse
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import kotlinx.coroutines.CoroutineScope

internal class TokenDetailsSuccessHandler(
    private val listener: VTLTokenDetailsListener,
    private val presenter: TlcmClient,
    private val result: NetworkResult<ListTokenResponse>
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        // The result must be NetworkResult.Success, because any other subtype makes the cast throw
        // ClassCastException before the listener is called.
        listener.listTokenDetailsSuccess(
            presenter,
            presenter.toDetailsResponse((result as NetworkResult.Success<ListTokenResponse>).result)
        )
    }
}
