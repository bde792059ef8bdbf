/*
 * Carries one Play Integrity response, with its nonce, key id and config, from the success
 * listener into a coroutine, where runInScope reads the token and passes it to
 * AttestationClient.submitToken.
 */
package com.pelvinex.integrity.attestation

import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.pelvinex.integrity.model.PlayIntegrityRequestConfig

internal class TokenVerificationJob(
    private val client: AttestationClient,
    private val response: IntegrityTokenResponse,
    private val nonce: String,
    private val keyId: String,
    private val config: PlayIntegrityRequestConfig
) {
    suspend fun runInScope() {
        val token = response.token()
        client.submitToken(token, nonce, keyId, config)
    }
}
