package com.pelvinex.mobileEnablement.module.inAppCore;

import com.pelvinex.mobileEnablement.validatePayloadService.data.MultiCardCacheManager;
import com.pelvinex.mobileEnablement.validatePayloadService.model.MultiCardValidatePayloadResponse;

/**
 * Holds no state itself: every call goes to AppConfig.INSTANCE, so all instances share one cache.
 */
public final class InAppMultiCardCacheManager implements MultiCardCacheManager {

    /**
     * Retrieves the currently cached multi-card response, if available.
     *
     * @return the cached {@link MultiCardValidatePayloadResponse}, or null if none exists.
     */
    @Override
    public MultiCardValidatePayloadResponse getCachedResponse() {
        return AppConfig.INSTANCE.getMultiCardResponse();
    }

    /**
     * Stores the given multi-card response into the cache.
     *
     * @param response the response to cache.
     */
    @Override
    public void setCachedResponse(MultiCardValidatePayloadResponse response) {
        AppConfig.INSTANCE.setMultiCardResponse(response);
    }

    /**
     * Clears the cached multi-card response.
     */
    @Override
    public void clearCache() {
        AppConfig.INSTANCE.clearMultiCardResponse();
    }

    /**
     * Checks whether a cached multi-card response is currently available.
     *
     * @return true if a cached response exists; false if none is stored.
     */
    @Override
    public boolean isCacheAvailable() {
        // Loads the response again, so a clear between this check and getCachedResponse can still
        // yield null.
        return AppConfig.INSTANCE.getMultiCardResponse() != null;
    }
}
