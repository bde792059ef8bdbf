/*
 * Holds a fixed successful provisioning response and returns it from a suspending call after a
 * one-second pause.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.callback

import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import kotlinx.coroutines.CoroutineScope

internal class ResultDelayer(private val success: NetworkResult.Success<PushProvisioningModels.ProvisioningResponse>) {

    suspend fun runInScope(scope: CoroutineScope): NetworkResult.Success<PushProvisioningModels.ProvisioningResponse> {
        // The delay suspends instead of blocking the thread, so cancelling the calling coroutine
        // ends the wait before the response is returned.
        kotlinx.coroutines.delay(1000)
        return success
    }

}
