package com.pelvinex.mobileEnablement.updateCardMetadataService.model

/**
 * The feature experience of each of the user's cards, as sent in an update.
 */
data class UpdateFeatureExperienceMetadata(
    val cards: List<UpdateCardFeature>?
)

data class UpdateCardFeature(
    val cardId: String,
    val last4: String?,
    val features: List<UpdateFeatureEntry>?
)
