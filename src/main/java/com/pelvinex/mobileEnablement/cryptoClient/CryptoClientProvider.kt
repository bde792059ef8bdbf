package com.pelvinex.mobileEnablement.cryptoClient

import com.pelvinex.mobileEnablement.dms.security.DefaultCryptoClient
import com.pelvinex.mobileEnablement.dms.singletonFactory

/**
 * Hands out one crypto client per crypto client id. A call without an id gets the client of the
 * id last asked for by name (the environment's), or the default one before any.
 */
object CryptoClientProvider {
    private object DefaultClientKey

    private val clients = singletonFactory<Any, CryptoClient>()
    private var currentClientId: String? = null

    fun getCryptoClient(cryptoClientId: String? = null): CryptoClient {
        if (cryptoClientId != null) {
            currentClientId = cryptoClientId
        }
        val key: Any = cryptoClientId ?: currentClientId ?: DefaultClientKey
        return clients.getOrCreateSingleton(key) { DefaultCryptoClient() }
    }
}
