package com.pelvinex.mobileEnablement.mepAnalytics

/** The analytics instance that [createInstance] hands to the feature modules. */
class MepAnalyticsGateway private constructor(
    private val configuration: MepAnalyticsConfiguration
) : IMepAnalytics {

    private val defaultEventParameters = LinkedHashMap<String, Any>()

    override fun setDefaultEventParameter(key: String, value: String) {
        defaultEventParameters[key] = value
    }

    override fun pushEvent(event: MepAnalyticsEvent) {
    }

    override fun pushEvent(event: MepCrashlyticsEvent) {
    }

    companion object {
        @JvmStatic
        fun createInstance(name: String): IMepAnalytics = MepAnalyticsGateway(MepAnalyticsConfiguration(name))
    }
}
