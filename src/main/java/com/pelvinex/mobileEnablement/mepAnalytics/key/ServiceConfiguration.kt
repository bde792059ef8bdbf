package com.pelvinex.mobileEnablement.mepAnalytics.key

import com.pelvinex.mobileEnablement.mepAnalytics.MepAnalyticsConfiguration
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration

/** Holds the SDK configurations used by the service. */
class ServiceConfiguration(
    val environmentConfiguration: EnvironmentConfiguration,
    val httpConfiguration: HttpConfiguration,
    val mepAnalyticsConfiguration: MepAnalyticsConfiguration
)
