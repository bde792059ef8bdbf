package com.pelvinex.mobileFoundation.dataProvider

import com.pelvinex.mobileFoundation.dataProvider.offline.OfflineInterceptor

/**
 * Settings of the HTTP client that HttpUtil builds. A set offlineInterceptor makes the client answer
 * every request from it instead of the network.
 */
class HttpConfiguration(
    val connectTimeoutInSec: Long = 30L,
    val readTimeoutInSec: Long = 30L,
    val writeTimeoutInSec: Long = 30L,
    val enableHttpLogging: Boolean = false,
    val isSSL: Boolean = false,
    val cacheDir: String? = null,
    val cachePath: String? = null,
    val cacheMaxSize: Long? = null,
    val mockServiceBaseUrl: String? = null,
    val testScenario: String? = null,
    val offlineInterceptor: OfflineInterceptor? = null
)
