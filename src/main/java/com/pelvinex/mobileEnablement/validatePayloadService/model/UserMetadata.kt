/*
 * A user's cards and feature metadata; the profile defaults to a null consumerId.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.model

data class UserMetadata(
    val cards: List<CardInfo>,
    val featureExperienceMetadata: FeatureExperienceMetadata,
    val profile: UserProfile = UserProfile(null)
)

data class UserProfile(
    val consumerId: String?
)
