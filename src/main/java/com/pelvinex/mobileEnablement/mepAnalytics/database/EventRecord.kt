package com.pelvinex.mobileEnablement.mepAnalytics.database

/** What the events of a sent batch are marked with. */
class EventRecord(val status: EventStatus)
