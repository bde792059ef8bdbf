package com.pelvinex.mobileEnablement.mepAnalytics.database.entity

/** A stored event: its status ([name]), its data and the client and user properties it was recorded with. */
data class AnalyticsEvent3(
    val id: Long,
    val name: String,
    val data: String,
    val clientEntityId: Long,
    val userPropertyId: Int,
    val createdAt: Long,
    val updatedAt: Long
)
