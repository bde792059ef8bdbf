package com.pelvinex.mobileEnablement.module.inAppCore

import com.pelvinex.mobileEnablement.dms.DmsError

/**
 * Outcome of the device registration with DMS.
 */
sealed class DeviceRegistrationState {
    object Success : DeviceRegistrationState()

    data class Failure(val error: DmsError) : DeviceRegistrationState()
}
