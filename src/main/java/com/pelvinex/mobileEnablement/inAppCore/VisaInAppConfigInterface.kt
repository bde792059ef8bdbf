/*
 * Exposes environment, device, correlation and HTTP settings plus a shared multi-card cache, and
 * lets callers clear either the session data or the app configuration.
 */
package com.pelvinex.mobileEnablement.inAppCore

import android.content.Context
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.validatePayloadService.data.MultiCardCacheManager
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration

interface VisaInAppConfigInterface {
    val environment: String
    /**
     * Kotlin callers that omit the flag pass false, while Java callers must always supply it.
     */
    fun getEnvironmentConfiguration(needVdcaEnvConfig: Boolean = false): EnvironmentConfiguration
    fun clearSessionData()
    val multiCardCacheManager: MultiCardCacheManager
    val applicationContext: Context?
    val correlationId: String
    fun clearAppConfig()
    val deviceId: String
    val httpConfiguration: HttpConfiguration
}
