package com.pelvinex.mobileEnablement.cryptoClient

/**
 * Request data together with the identifiers and credentials used to authenticate it.
 */
data class AuthenticatedMessage(
    val deviceSubjectId: String,
    val appInstanceId: String,
    val accessToken: String? = null,
    val authenticityKey: ByteArray? = null,
    val refreshToken: String? = null,
    val requestMethod: String,
    val requestUrl: String,
    val requestQueryUrl: String? = null,
    val requestBody: String? = null,
    val scheme: String
)
