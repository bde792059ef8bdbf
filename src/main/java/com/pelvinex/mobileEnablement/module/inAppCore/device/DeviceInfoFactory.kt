/*
 * Picks the DeviceInfo implementation for a Context: instant apps get a DefaultDeviceInfo, and
 * installed apps get a DeviceIdentityCache over secure storage.
 */
package com.pelvinex.mobileEnablement.module.inAppCore.device

import android.content.Context
import com.pelvinex.mobileEnablement.module.inAppCore.util.InstantAppChecker
import com.pelvinex.mobileFoundation.storage.StorageProvider

class DeviceInfoFactory {
    companion object {
        fun create(context: Context): DeviceInfo {
            return if (InstantAppChecker.isRunningAsInstantApp(context)) {
                DefaultDeviceInfo()
            } else {
                // Secure storage is requested only when the app is not running as an instant app.
                val secureStorage = StorageProvider.getSecureStorage(context)
                DeviceIdentityCache(secureStorage)
            }
        }
    }
}
