package com.pelvinex.mobileEnablement.mepAnalytics.database.entity

/** A stored set of user properties, once for each distinct content. */
data class Batch(
    val id: Long,
    val data: String,
    val dataHashCode: Int,
    val size: Int
)
