package com.pelvinex.mobileEnablement.cryptoClient

/**
 * Session keys derived when the device authenticated: the key that signs authenticated messages,
 * the key that encrypts request and response bodies, and the identifiers the messages carry.
 */
class DerivedSessionKey(
    val deviceSubjectId: String?,
    val appInstanceId: String?,
    val authenticityKey: ByteArray,
    val encryptionKey: ByteArray
)
