package com.pelvinex.mobileEnablement.mepAnalytics

/** The kinds of events the engine keeps apart, each in its own storage. */
enum class EventType {
    ANALYTICS,
    CRASHLYTICS
}
