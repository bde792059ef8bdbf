package com.pelvinex.mobileEnablement.inAppCore

/**
 * The user flow that [VisaPushProvisioningUIHandlerConfiguration] names.
 */
enum class VisaPushProvisioningUserFlow
