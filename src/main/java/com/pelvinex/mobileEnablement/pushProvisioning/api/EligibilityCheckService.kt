package com.pelvinex.mobileEnablement.pushProvisioning.api

import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration

/**
 * Used to determine if user's device is eligible for Push Provisioning.
 */
@Deprecated("This end point is deprecated with Pro SDK 3.0, The eligibility check is now performed at back end as part of GetAndroidWalletsService")
class EligibilityCheckService(
        environmentConfiguration: EnvironmentConfiguration,
        httpConfiguration: HttpConfiguration) :
        BaseService(environmentConfiguration, httpConfiguration)
