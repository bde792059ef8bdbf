/*
 * A supporting platform's name, with an optional description.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.model

data class SupportedPlatform(
    val name: String,
    val description: String?
)
