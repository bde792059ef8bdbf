/*
 * A feature's description, its code and the platforms that support it.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.model

data class MultiCardSupportedFeature(
    val description: String,
    val code: String,
    val supportivePlatforms: List<SupportedPlatform>
)
