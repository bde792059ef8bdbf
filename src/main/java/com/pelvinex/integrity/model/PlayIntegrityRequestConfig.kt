/*
 * Holds the app id, device id and package name as plain values with no JSON name mapping.
 */
package com.pelvinex.integrity.model

data class PlayIntegrityRequestConfig(
    val appId: String,
    val deviceId: String,
    val packageName: String
)
