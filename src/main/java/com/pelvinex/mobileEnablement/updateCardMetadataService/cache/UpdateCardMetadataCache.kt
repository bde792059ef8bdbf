/*
 * Holds the latest feature-experience metadata and consumer id taken from a multi-card
 * validate-payload response, copying each card and its feature entries into the update-service
 * model types. updateFromResponse overwrites both values, and the getters return null until it has
 * run once.
 */
package com.pelvinex.mobileEnablement.updateCardMetadataService.cache

import com.pelvinex.mobileEnablement.updateCardMetadataService.model.UpdateCardFeature
import com.pelvinex.mobileEnablement.updateCardMetadataService.model.UpdateFeatureEntry
import com.pelvinex.mobileEnablement.updateCardMetadataService.model.UpdateFeatureExperienceMetadata
import com.pelvinex.mobileEnablement.validatePayloadService.model.FeatureEntry
import com.pelvinex.mobileEnablement.validatePayloadService.model.MultiCardValidatePayloadResponse

object UpdateCardMetadataCache {

    /**
     * Volatile, so a write made in updateFromResponse is visible to getter calls on other threads.
     */
    @Volatile
    private var metadata: UpdateFeatureExperienceMetadata? = null

    @Volatile
    private var consumerId: String? = null

    fun updateFromResponse(response: MultiCardValidatePayloadResponse) {
        consumerId = response.userData.userMetadata.profile.consumerId

        // A card with null features keeps null rather than an empty list, and an empty card list
        // still yields non-null metadata with no cards.
        val cards = response.userData.userMetadata.featureExperienceMetadata.cards.map { card ->
            val features = card.features?.map { feature: FeatureEntry ->
                UpdateFeatureEntry(
                    featureCode = feature.featureCode,
                    isFirstTimeExperience = feature.isFirstTimeExperience,
                    isPrimaryCard = feature.isPrimaryCard,
                    isEnrolled = feature.isEnrolled,
                    isLastUsed = feature.isLastUsed
                )
            }
            UpdateCardFeature(
                cardId = card.cardId,
                last4 = card.last4,
                features = features
            )
        }

        metadata = UpdateFeatureExperienceMetadata(cards = cards)
    }

    fun getMetadata(): UpdateFeatureExperienceMetadata? = metadata

    fun getConsumerId2(): String? = consumerId
}
