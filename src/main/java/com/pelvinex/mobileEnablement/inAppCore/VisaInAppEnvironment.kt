package com.pelvinex.mobileEnablement.inAppCore

/**
 * The environment that [VisaInAppConfig] names.
 */
enum class VisaInAppEnvironment {
    Production,
    Sandbox
}
