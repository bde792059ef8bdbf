package com.pelvinex.mobileEnablement.mepAnalytics

/**
 * The configuration of an analytics instance: [storageKey] names the stored values of its storages,
 * [timerIntervalInSecond] is how often the engine sends what they hold.
 */
class MepAnalyticsConfiguration(val storageKey: String, val timerIntervalInSecond: Int = 30)
