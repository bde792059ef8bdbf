/*
 * Holds the environment and HTTP configuration for the analytics session. setConfigs must run
 * before either getter, because reading an unset lateinit property throws
 * UninitializedPropertyAccessException.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.session

import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration

/** The configurations that the analytics session was started with. */
internal object SessionDataHolder {
    private lateinit var environmentConfiguration: EnvironmentConfiguration
    private lateinit var httpConfiguration: HttpConfiguration

    /**
     * Calling it again replaces both values, and later reads see the new pair.
     */
    fun setConfigs(environmentConfiguration: EnvironmentConfiguration, httpConfiguration: HttpConfiguration) {
        this.environmentConfiguration = environmentConfiguration
        this.httpConfiguration = httpConfiguration
    }

    fun getEnvironmentConfiguration(): EnvironmentConfiguration = environmentConfiguration

    fun getHttpConfiguration(): HttpConfiguration = httpConfiguration
}
