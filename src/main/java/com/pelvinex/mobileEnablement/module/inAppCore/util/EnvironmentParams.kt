package com.pelvinex.mobileEnablement.module.inAppCore.util

/**
 * Parameter object holding environment-specific configuration.
 */
private data class EnvironmentParams(
    val baseUrl: String,
    val keyAgreementJson: String,
    val keyAuthenticityJson: String
)
