package com.pelvinex.mobileEnablement.inAppCore

/**
 * What the core reports to [VisaInAppCoreListener.initializationSuccess]: the signed nonce of the authorisation.
 */
data class VICInitResponse(val signedNonce: String)
