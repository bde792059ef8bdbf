package com.pelvinex.mobileEnablement.mepAnalytics.key

import org.json.JSONObject

/** Event ids grouped by client together with their request data */
internal data class AnalyticsRequestGroupByClient(val eventIdList: List<Long>, val data: JSONObject)
