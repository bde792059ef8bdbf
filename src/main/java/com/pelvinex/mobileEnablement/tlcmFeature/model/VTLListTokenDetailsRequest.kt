/*
 * Asks for a card's token details with its encrypted payload and optional token metadata.
 */
package com.pelvinex.mobileEnablement.tlcmFeature.model

data class VTLListTokenDetailsRequest(
    val encPayload: String,
    val tokenMetaData: VTLTokenMetaData?
)
