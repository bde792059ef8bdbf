/*
 * Wraps the user's metadata that a multi-card validate payload response carries.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.model

data class UserData(
    val userMetadata: UserMetadata
)
