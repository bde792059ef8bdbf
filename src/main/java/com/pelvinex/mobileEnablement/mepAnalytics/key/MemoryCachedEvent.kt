package com.pelvinex.mobileEnablement.mepAnalytics.key

import com.pelvinex.mobileEnablement.mepAnalytics.EventType

/** An event kept in memory together with its properties */
data class MemoryCachedEvent(
    val eventData: Map<String, Any?>,
    val userProperty: Map<String, Any?>,
    val generalProperty: Map<String, Any?>,
    val eventType: EventType,
)
