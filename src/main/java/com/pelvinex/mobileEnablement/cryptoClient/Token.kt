package com.pelvinex.mobileEnablement.cryptoClient

/**
 * An access token, its lifetime in seconds and the time (epoch milliseconds) it expires at.
 */
data class Token(
    val accessToken: String,
    val expiresIn: Long,
    val tokenType: TokenType
) {
    val expireAt: Long = System.currentTimeMillis() + expiresIn * 1000L
}
