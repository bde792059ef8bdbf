package com.pelvinex.mobileEnablement.mepAnalytics.database

/** Where a stored event stands: waiting to be sent, or in a batch being sent. */
enum class EventStatus {
    READY,
    IN_PROGRESS
}
