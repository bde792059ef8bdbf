package com.pelvinex.mobileEnablement.updateCardMetadataService.model

/**
 * The update card metadata request: the encrypted payload and the user's metadata to store.
 */
data class UpdateCardMetadataRequest(
    val encPayload: String,
    val data: UpdateUserData
)

data class UpdateUserData(
    val userMetadata: UpdateUserMetadata
)

data class UpdateUserProfile(
    val consumerId2: String
)

data class UpdateCardMetadata(
    val cardId: String,
    val last4: String?
)
