package com.pelvinex.mobileEnablement.inAppCore

/**
 * The result that a [VisaPushProvisioningUIHandlerDelegate] hands to the completion of getEncryptedCardPayload.
 */
class VisaPushProvisioningPayloadResult
