/*
 * Data class pairing a feature's description and code with its supporting platforms.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.model

data class SupportedFeature(
    val description: String,
    val code: String,
    val supportivePlatforms: List<SupportedPlatform>
)
