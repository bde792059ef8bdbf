package com.pelvinex.mobileFoundation.dataProvider.offline

import com.pelvinex.mobileFoundation.dataProvider.Content
import com.pelvinex.mobileFoundation.dataProvider.Endpoint
import com.pelvinex.mobileFoundation.dataProvider.Headers

// Supplied by the host through HttpConfiguration: answers a request without the network.
interface OfflineInterceptor {
    fun intercept(method: String, endpoint: Endpoint, headers: Headers, content: Content?): OfflineResponse
}
