/*
 * Wraps one named analytics instance around the shared MepAnalyticsEngine. createInstance builds
 * the gateway and starts the engine on an IO coroutine. Each pushEvent hands the engine the
 * event's fields as a header map, its parameters and a copy of the default parameters, tagged as
 * an analytics or a crash event. Because the copy is taken at push time, setting a default later
 * leaves events already pushed alone.
 */
package com.pelvinex.mobileEnablement.mepAnalytics

import com.pelvinex.mobileEnablement.inAppCore.BuildConfig
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.mepAnalytics.engines.EncodingAnalyticsEngine
import com.pelvinex.mobileEnablement.mepAnalytics.engines.MepAnalyticsEngine
import com.pelvinex.mobileEnablement.mepAnalytics.key.MepAnalyticsClient
import com.pelvinex.mobileEnablement.mepAnalytics.key.ServiceConfiguration
import com.pelvinex.mobileEnablement.mepAnalytics.session.tables.SessionManagerHolder
import com.pelvinex.mobileEnablement.mepAnalytics.storages.AnalyticsStorage
import com.pelvinex.mobileEnablement.mepAnalytics.storages.CrashlyticsStorage
import com.pelvinex.mobileEnablement.mepAnalytics.utils.AppPackageUtils
import com.pelvinex.mobileEnablement.mepAnalytics.utils.SafeValueExtractors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The analytics instance that [createInstance] hands to the feature modules: it records their events in
 * [MepAnalyticsEngine], which it starts over the in-app core's configuration.
 */
class MepAnalyticsGateway private constructor(
    private val configuration: MepAnalyticsConfiguration
) : IMepAnalytics {

    /**
     * Insertion-ordered, so the copy sent with each event lists keys in the order they were first
     * set; setting a key again replaces its value without moving it.
     */
    private val defaultEventParameters = LinkedHashMap<String, Any?>()

    override fun setDefaultEventParameter(key: String, value: String) {
        defaultEventParameters[key] = value
    }

    override fun pushEvent(event: MepAnalyticsEvent) {
        // The header keys come from the properties' own names through callable references, so they
        // read analyticsGroup, eventType and eventCode and follow any rename of those properties.
        MepAnalyticsEngine.recordEvent(
            mapOf(
                event::analyticsGroup.name to event.analyticsGroup,
                event::eventType.name to event.eventType,
                event::eventCode.name to event.eventCode
            ),
            event.eventParams,
            LinkedHashMap(defaultEventParameters),
            EventType.ANALYTICS
        )
    }

    override fun pushEvent(event: MepCrashlyticsEvent) {
        // Crash events put product, exception and context in the header in place of eventType; a
        // null analyticsGroup or eventCode goes in as a null value.
        MepAnalyticsEngine.recordEvent(
            mapOf(
                event::analyticsGroup.name to event.analyticsGroup,
                event::product.name to event.product,
                event::eventCode.name to event.eventCode,
                event::exception.name to event.exception,
                event::context.name to event.context
            ),
            event.eventParams,
            LinkedHashMap(defaultEventParameters),
            EventType.CRASHLYTICS
        )
    }

    // Starts the engine over the in-app core's context, environment and HTTP configuration.
    private suspend fun startEngine() {
        // A null applicationContext throws at the !! below, inside the launched coroutine, and
        // MepAnalyticsEngine.init is then never reached.
        val core = VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface
        val context = core.applicationContext!!
        val analyticsStorage = AnalyticsStorage(context, configuration)
        val storages = mapOf(
            EventType.ANALYTICS to Pair(EncodingAnalyticsEngine(), analyticsStorage),
            EventType.CRASHLYTICS to Pair(EncodingAnalyticsEngine(), CrashlyticsStorage(context, configuration))
        )
        // May be null: versionName then becomes an empty string and the installer lookup gets
        // null.
        val packageInfo = AppPackageUtils.getPackageInfo2(context)
        MepAnalyticsEngine.init(
            storages,
            ServiceConfiguration(core.getEnvironmentConfiguration(), core.httpConfiguration, configuration),
            SessionManagerHolder.manager.createStorage(context),
            MepAnalyticsClient(
                clientId = analyticsStorage.getUid(),
                applicationName = AppPackageUtils.getAppLabel(context),
                applicationVersion = packageInfo?.versionName.orEmpty(),
                applicationBundleId = context.packageName,
                applicationInstallerId = AppPackageUtils.getInstallerPackageName(context, packageInfo),
                deviceModel = SafeValueExtractors.getDeviceModel(),
                softwarePlatformVersion = SafeValueExtractors.getOsVersion(),
                country = SafeValueExtractors.getCountryCode(),
                analyticsSDKVersion = BuildConfig.LIBRARY_VERSION_NAME
            )
        )
    }

    companion object {
        @JvmStatic
        fun createInstance(name: String): IMepAnalytics {
            // Each call makes a fresh configuration keyed by name, with the default send interval
            // of 30 seconds.
            val gateway = MepAnalyticsGateway(MepAnalyticsConfiguration(name))
            // The gateway is returned before the engine has started, and because the scope is not
            // kept, the caller can neither await nor cancel that start.
            CoroutineScope(Dispatchers.IO).launch { gateway.startEngine() }
            return gateway
        }
    }
}
