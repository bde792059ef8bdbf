package com.pelvinex.mobileEnablement.mepAnalytics.database.entity

/** A stored client information, once for each distinct content. */
data class AnalyticsEvent2(
    val id: Long,
    val data: String,
    val dataHashCode: Int,
    val size: Int
)
