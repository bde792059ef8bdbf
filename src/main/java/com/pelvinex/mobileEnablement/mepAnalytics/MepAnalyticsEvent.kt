package com.pelvinex.mobileEnablement.mepAnalytics

/** An analytics event: its group, type and code, with its parameters. */
class MepAnalyticsEvent(
    val analyticsGroup: String,
    val eventType: String,
    val eventCode: String,
    val eventParams: Map<String, Any>
)
