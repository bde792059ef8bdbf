package com.pelvinex.mobileEnablement.inAppCore

import android.content.Context
import com.pelvinex.mobileEnablement.module.inAppCore.AppConfig
import com.pelvinex.mobileEnablement.module.inAppCore.ApplicationContextProvider
import com.pelvinex.mobileEnablement.module.inAppCore.interfaces.VisaInAppConfigImpl
import com.pelvinex.mobileEnablement.module.inAppCore.interfaces.VisaInAppCoreInterfaceImpl

/**
 * Entry point of the in-app core: the host configures it once, then creates the core interface; the feature
 * modules read the configuration through [visaInAppSdkConfigInterface].
 */
object VisaInAppCoreInterfaceFactory {

    @JvmField
    val visaInAppSdkConfigInterface: VisaInAppConfigInterface = VisaInAppConfigImpl()

    @JvmStatic
    fun getVisaInAppSdkConfigInterface(): VisaInAppConfigInterface = visaInAppSdkConfigInterface

    /**
     * Keeps the application context and the host's configuration, and loads the environment and HTTP
     * configuration from it.
     */
    @JvmStatic
    fun configure(context: Context, visaInAppConfig: VisaInAppConfig) {
        ApplicationContextProvider.context = context.applicationContext
        AppConfig.configure(visaInAppConfig)
    }

    @JvmStatic
    fun createCoreInterface(listener: VisaInAppCoreListener): VisaInAppCoreInterface =
        VisaInAppCoreInterfaceImpl(listener)
}
