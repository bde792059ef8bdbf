/*
 * The kinds of failure that a VICError reports to the host's listener.
 */
package com.pelvinex.mobileEnablement.inAppCore

enum class VICErrorType {
    DeviceAuthenticationFailed,
    DeviceAuthorizationFailed,
    DeviceRegistrationFailed,
    DeviceRootDetection,
    EmptyAppId,
    HookDetection,
    PlayIntegrityCheckFailed
}
