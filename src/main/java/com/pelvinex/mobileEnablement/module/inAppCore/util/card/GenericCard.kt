package com.pelvinex.mobileEnablement.module.inAppCore.util.card

import com.pelvinex.mobileEnablement.validatePayloadService.model.SupportedFeature

/**
 * A card of the user as the card utility hands it to the host, with the features it supports.
 */
data class GenericCard(
    val cardId: String,
    val lastFour: String,
    val cardArtUrl: String,
    val isPrimary: Boolean,
    val cardBrand: String,
    val nameOnAccount: String,
    val currencyCode: String,
    val cardNickname: String,
    val cardMetadataType: String,
    val supportedFeatures: List<SupportedFeature>
)
