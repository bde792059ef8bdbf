/*
 * updateCache takes a multi-card validate payload response. updateCardMetadata is a suspend
 * function, so it must be called from a coroutine, and it returns a Success or Failed state for
 * the given card and payload.
 */
package com.pelvinex.mobileEnablement.updateCardMetadataService.orchestrator

import com.pelvinex.mobileEnablement.updateCardMetadataService.data.UpdateCardMetadataState
import com.pelvinex.mobileEnablement.updateCardMetadataService.model.UpdateCardMetadataResponse
import com.pelvinex.mobileEnablement.validatePayloadService.model.MultiCardValidatePayloadResponse

interface UpdateCardMetadataOrchestrator {

    fun updateCache(response: MultiCardValidatePayloadResponse)

    suspend fun updateCardMetadata(
        encPayload: String,
        vdeCardId: String,
        isPrimaryCard: Boolean
    ): UpdateCardMetadataState<UpdateCardMetadataResponse>
}
