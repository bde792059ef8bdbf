package com.pelvinex.mobileEnablement.deviceIdentifierClient

/**
 * Identifiers the device was enrolled under: the device (subject) id and the id of its key.
 */
data class DeviceIdentity(
    val deviceIdentifier: String?,
    val deviceKeyIdentifier: String?
)
