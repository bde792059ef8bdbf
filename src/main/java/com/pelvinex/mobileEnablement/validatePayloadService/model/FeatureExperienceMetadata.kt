/*
 * Each card lists its feature entries. In an entry, featureCode and isPrimaryCard are required,
 * while the three other flags default to null.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.model

/**
 * The feature experience of each of the user's cards.
 */
data class FeatureExperienceMetadata(
    val cards: List<FeatureExperienceCard>
)

data class FeatureExperienceCard(
    val cardId: String,
    val last4: String?,
    val features: List<FeatureEntry>?
)

data class FeatureEntry(
    val featureCode: String,
    val isPrimaryCard: Boolean,
    val isFirstTimeExperience: Boolean? = null,
    val isEnrolled: Boolean? = null,
    val isLastUsed: Boolean? = null
)
