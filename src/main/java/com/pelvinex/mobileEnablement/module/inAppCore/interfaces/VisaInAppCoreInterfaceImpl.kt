/*
 * Starts the in-app core without blocking the caller. initialize returns at once, and a coroutine
 * on the IO dispatcher runs the device setup first and the session manager second.
 */
package com.pelvinex.mobileEnablement.module.inAppCore.interfaces

import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterface
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreListener
import com.pelvinex.mobileEnablement.module.inAppCore.AppConfig
import com.pelvinex.mobileEnablement.module.inAppCore.ApplicationContextProvider
import com.pelvinex.mobileEnablement.module.inAppCore.DeviceSetupCoroutine
import com.pelvinex.mobileEnablement.module.inAppCore.InAppSessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sets the device up, then hands over to [InAppSessionManager], which reports to [listener].
 */
internal class VisaInAppCoreInterfaceImpl(private val listener: VisaInAppCoreListener) : VisaInAppCoreInterface {

    override fun initialize() {
        // Each call builds a new scope of its own, so nothing here keeps a handle to the job or
        // cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            DeviceSetupCoroutine(ApplicationContextProvider.context).runCoroutine(this)
            // The device info must exist by this point, because the !! throws inside the coroutine
            // when AppConfig has none. The qualified this passes this object, not the coroutine
            // scope.
            InAppSessionManager.initialize(this@VisaInAppCoreInterfaceImpl, AppConfig.getDeviceInfo()!!, listener)
        }
    }
}
