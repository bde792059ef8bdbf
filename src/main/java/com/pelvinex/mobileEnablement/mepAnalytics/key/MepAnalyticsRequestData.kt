package com.pelvinex.mobileEnablement.mepAnalytics.key

import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent2
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.ClientEntity
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.UserPropertyEntity

/** Gathers the analytics data of a request [MepAnalyticsRequestData] */
internal data class MepAnalyticsRequestData(
    val eventIDList: List<Long>,
    val eventEntityList: List<AnalyticsEvent2>,
    val client: ClientEntity,
    val userProperty: UserPropertyEntity
)
