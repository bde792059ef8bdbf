package com.pelvinex.mobileEnablement.mepAnalytics

/** The configuration of an analytics instance: [storageKey] names the stored values of its storages. */
class MepAnalyticsConfiguration(val storageKey: String)
