package com.pelvinex.mobileEnablement.mepAnalytics.key

import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.ClientEntity
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.EventEntity
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.UserPropertyEntity

/** Gathers the analytics data of a request [MepAnalyticsRequestData] */
internal data class MepAnalyticsRequestData(
    val eventIDList: List<Long>,
    val eventEntityList: List<EventEntity>,
    val client: ClientEntity,
    val userProperty: UserPropertyEntity
)
