package com.pelvinex.mobileEnablement.mepAnalytics.models

/** The app and device that a started analytics session sends its events for. */
data class AnalyticsSnapshot(
    val sessionId: String,
    val appName: String,
    val appVersion: String,
    val appPackage: String,
    val sdkVersion: String,
    val deviceModel: String,
    val osVersion: String,
    val deviceManufacturer: String,
    val propertyValue: String
)
