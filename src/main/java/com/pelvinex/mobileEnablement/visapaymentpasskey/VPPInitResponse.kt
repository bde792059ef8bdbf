/*
 * Carries one signed nonce string as a kotlinx-serializable data class.
 */
package com.pelvinex.mobileenablement.visapaymentpasskey

import kotlinx.serialization.Serializable

@Serializable
data class VPPInitResponse(
    val signedNonce: String
)
