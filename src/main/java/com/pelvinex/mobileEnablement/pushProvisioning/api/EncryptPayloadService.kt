package com.pelvinex.mobileEnablement.pushProvisioning.api

import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration

/** Encrypts the card's payload for VCEH; nothing in the tree calls it yet. */
class EncryptPayloadService(configuration: EnvironmentConfiguration, httpConfiguration: HttpConfiguration) :
    BaseService(configuration, httpConfiguration)
