package com.pelvinex.mobileEnablement.mepAnalytics.key

/** Holds the needed identity data */
internal class AnalyticsIdentity(val clientId: String, val deviceId: String, val sessionId: String?, val userId: String?)
