/*
 * Declares a contract of suspending device operations, a listener property, and a non-suspending
 * updateToken that takes a nullable Token.
 */
package com.pelvinex.mobileEnablement.dms

import com.pelvinex.mobileEnablement.cryptoClient.Token

interface DmsOrchestrator {
    val listener: DmsListener
    suspend fun authenticateDevice(): Boolean
    suspend fun authenticateDeviceWithoutRenewal(): Boolean
    suspend fun registerDevice(
        manufacturerModel: String,
        clientId: String? = null,
    )
    suspend fun renewAccessToken()
    /**
     * clientId defaults to null and the final flag to false, so callers may pass only the four
     * identifier and key strings.
     */
    suspend fun deviceAlreadyRegistered(
        deviceIdentifier: String,
        deviceKeyIdentifier: String,
        base64EncodedPublicKey: String,
        base64EncodedPrivateKey: String,
        clientId: String? = null,
        authenticateDeviceWithoutRenewal: Boolean = false,
    )
    fun updateToken(token: Token?)
}
