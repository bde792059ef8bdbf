package com.pelvinex.mobileEnablement.mepAnalytics

/** An analytics instance that the feature modules report their events and crashes through. */
interface IMepAnalytics {

    /** Sets a parameter that every event of this instance carries. */
    fun setDefaultEventParameter(key: String, value: String)

    fun pushEvent(event: MepAnalyticsEvent)

    fun pushEvent(event: MepCrashlyticsEvent)
}
