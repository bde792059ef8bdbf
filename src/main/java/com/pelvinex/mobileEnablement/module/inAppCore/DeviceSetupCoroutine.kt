/*
 * Prepares this device's identity and registration state in AppConfig. It gets or creates a cached
 * device id, builds and stores the device info, and refreshes it. It then stores the id, publishes
 * the registration result on the shared state flow and sets the secure id.
 */
package com.pelvinex.mobileEnablement.module.inAppCore

import android.content.Context
import com.pelvinex.mobileEnablement.module.inAppCore.device.DeviceIdProvider
import com.pelvinex.mobileEnablement.module.inAppCore.device.DeviceInfo
import com.pelvinex.mobileEnablement.module.inAppCore.device.DeviceInfoFactory
import com.pelvinex.mobileFoundation.dataProvider.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal class DeviceSetupCoroutine(
    private val context: Context
) {

    suspend fun runCoroutine(scope: CoroutineScope) {
        Logger.log("")

        val cachedUdid = DeviceIdProvider.gerOrCreateCachedUdid(context = context)
        Logger.log("$cachedUdid")

        val deviceInfo: DeviceInfo = DeviceInfoFactory.create(context)
        AppConfig.setDeviceInfo(deviceInfo)
        Logger.log("")

        deviceInfo.refresh()

        Logger.log("")
        AppConfig.setCachedUdid(cachedUdid)
        // The cast throws ClassCastException if AppConfig hands back a flow that is not a
        // MutableStateFlow.
        val flow = AppConfig.getRegistrationStateFlow() as MutableStateFlow<Any?>
        // Collectors of the registration state flow receive whatever AppConfig.registerDevice
        // returns for this device info.
        flow.value = AppConfig.registerDevice(deviceInfo)

        // Fall back to the default secure id when the device info has none
        val secureId = deviceInfo.getSecret() ?: AppConfig.getDefaultSecureId()

        AppConfig.setSecureId(secureId)
    }

}
