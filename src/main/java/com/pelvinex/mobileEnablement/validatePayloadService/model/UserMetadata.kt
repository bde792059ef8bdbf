package com.pelvinex.mobileEnablement.validatePayloadService.model

data class UserMetadata(
    val cards: List<CardInfo>,
    val featureExperienceMetadata: FeatureExperienceMetadata
)
