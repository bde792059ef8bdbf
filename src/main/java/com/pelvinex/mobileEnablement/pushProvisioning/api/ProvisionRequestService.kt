package com.pelvinex.mobileEnablement.pushProvisioning.api

import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration

/** Sends the VCEH provision request; the VCEH view model that calls it is not in the tree. */
class ProvisionRequestService(configuration: EnvironmentConfiguration, httpConfiguration: HttpConfiguration) :
    BaseService(configuration, httpConfiguration)
