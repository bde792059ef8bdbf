/*
 * A card's optional nickname and card type, wrapped in nullable metadata.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.model

data class CardMetadata(
    val metadata: CardMetadataDetails?
)

data class CardMetadataDetails(
    val nickName: String?,
    val cardType: String?
)
