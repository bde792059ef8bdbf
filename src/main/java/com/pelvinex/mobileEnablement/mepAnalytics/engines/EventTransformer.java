package com.pelvinex.mobileEnablement.mepAnalytics.engines;

import java.util.Map;

/**
 * Transforms incoming event properties into engine-specific formats.
 */
public interface EventTransformer {
    /**
     * Transforms event properties into engine-specific format.
     *
     * @param properties Raw event properties to transform
     * @return Transformed properties suitable for the target engine
     */
    Map<String, Object> transform(Map<String, Object> properties);
}
