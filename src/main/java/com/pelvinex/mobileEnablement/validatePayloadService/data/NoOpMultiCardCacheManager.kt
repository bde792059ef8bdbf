package com.pelvinex.mobileEnablement.validatePayloadService.data

import com.pelvinex.mobileEnablement.validatePayloadService.model.MultiCardValidatePayloadResponse

/**
 * A cache that keeps nothing: every multi-card request goes to the server.
 */
class NoOpMultiCardCacheManager : MultiCardCacheManager {
    override fun getCachedResponse(): MultiCardValidatePayloadResponse? = null

    override fun setCachedResponse(response: MultiCardValidatePayloadResponse) {
    }

    override fun clearCache() {
    }

    override fun isCacheAvailable(): Boolean = false
}
