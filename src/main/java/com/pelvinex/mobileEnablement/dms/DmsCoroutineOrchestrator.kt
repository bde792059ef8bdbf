/*
 * Declares the suspending contract for authenticating a device, registering it, registering it
 * with existing Base64-encoded keys, and renewing its access token.
 */
package com.pelvinex.mobileEnablement.dms

import com.pelvinex.mobileEnablement.cryptoClient.Token

internal interface DmsCoroutineOrchestrator {
    suspend fun authenticateDevice(
        renewToken: Boolean = false
    )

    suspend fun deviceAlreadyRegistered(
        deviceIdentifier: String?,
        deviceKeyIdentifier: String?,
        base64EncodedPublicKey: String,
        base64EncodedPrivateKey: String,
        clientId: String? = null
    )

    suspend fun registerDevice(
        manufacturerModel: String?,
        clientId: String? = null
    )

    suspend fun renewAccessToken()

    /**
     * Only member callable outside a coroutine; it accepts a nullable Token.
     */
    fun updateToken(
        token: Token?
    )
}
