package com.pelvinex.mobileenablement.modulecore.config

/** The identity servers that the device enrolment and signing talk to. */
internal enum class B2CIAMEnvironment(val isProduction: Boolean) {
    MOCK(false),
    QA(false),
    SANDBOX(false),
    PRODUCTION(true);

    /** The servers' base URLs are not in the tree (hidden text): none is named here. */
    val baseUrl: String get() = ""
}
