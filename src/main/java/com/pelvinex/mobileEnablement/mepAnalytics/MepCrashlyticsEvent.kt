package com.pelvinex.mobileEnablement.mepAnalytics

/** A crash or alert event: the product it happened in, the exception and its context, with its parameters. */
class MepCrashlyticsEvent(
    val analyticsGroup: String?,
    val product: String,
    val eventCode: String? = null,
    val exception: String,
    val context: String,
    val eventParams: Map<String, Any>
)
