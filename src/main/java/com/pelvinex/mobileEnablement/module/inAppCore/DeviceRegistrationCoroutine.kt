/*
 * Reads the manufacturer value from the held device info and passes it to the orchestrator as the
 * key when registering the device.
 */
package com.pelvinex.mobileEnablement.module.inAppCore

import com.pelvinex.mobileEnablement.dms.DmsOrchestrator
import com.pelvinex.mobileEnablement.module.inAppCore.device.DeviceInfo
import kotlinx.coroutines.CoroutineScope

class DeviceRegistrationCoroutine internal constructor(
    private val orchestrator: DmsOrchestrator,
    private val deviceInfo: DeviceInfo
) {

    /**
     * The result arrives through the orchestrator's listener callbacks, not from this method.
     */
    suspend fun runCoroutine(scope: CoroutineScope) {
        val dataKey = DeviceInfo.DeviceInfoHelper.manufacturerOf(deviceInfo)
        orchestrator.registerDevice(dataKey)
    }

}
