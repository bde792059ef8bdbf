/*
 * Asks for a card's tokens with its encrypted payload and optional token metadata.
 */
package com.pelvinex.mobileEnablement.tlcmService.remote.data

data class ListTokensRequest(
    val encPayload: String,
    val tokenMetaData: TokenMetaData?
)
