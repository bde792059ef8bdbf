package com.pelvinex.mobileEnablement.inAppCore

import com.pelvinex.mobileEnablement.module.inAppCore.DeviceRegistrationState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each registration state that [DeviceRegistrationFlow] collects on to [collector] as whether the
 * device is registered.
 */
internal class DeviceRegistrationCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<DeviceRegistrationState?> {

    override suspend fun emit(value: DeviceRegistrationState?) {
        collector.emit(value == DeviceRegistrationState.Success)
    }
}
