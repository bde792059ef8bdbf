package com.pelvinex.mobileEnablement.validatePayloadService.data

import com.pelvinex.mobileEnablement.validatePayloadService.model.MultiCardValidatePayloadResponse

/**
 * Keeps the last multi-card validate payload response, so that later calls can skip the request.
 */
interface MultiCardCacheManager {
    fun getCachedResponse(): MultiCardValidatePayloadResponse?

    fun setCachedResponse(response: MultiCardValidatePayloadResponse)

    fun clearCache()

    fun isCacheAvailable(): Boolean
}
