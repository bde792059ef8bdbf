package com.pelvinex.mobileEnablement.cryptoClient

/**
 * Kind of access token held by a crypto client.
 */
enum class TokenType {
    DEVICE
}
