/*
 * Request and response shapes for the push provisioning jobs. Each request names the payload,
 * wallet or callback URL to act on, and each response wraps what a job hands back to its listener.
 */
package com.pelvinex.mobileEnablement.pushProvisioning

import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLTokenDetails

/** A wallet that the card can be pushed to, with the tokens it already holds. */
data class VPSupportedWallet(
    val code: VPSupportedWalletCode,
    val name: String,
    val id: String,
    val category: String,
    val logo: String,
    val encodedLogo: String,
    val tokens: List<VPToken>,
    val provisionMode: String = ""
)

/**
 * The values of otherInfo are untyped here, unlike the String-valued map in the card provisioning
 * request.
 */
data class VPSupportedWalletRequest(val encPayload: String, val otherInfo: Map<String, Any>? = null)

data class VPSupportedWalletResponse(val wallets: List<VPSupportedWallet>)

/**
 * otherInfo and returnUrl default to null, so only the wallet code and the wallet name must be
 * given.
 */
data class VPCardProvisioningRequest(
    val walletCode: VPSupportedWalletCode,
    val walletName: String,
    val otherInfo: Map<String, String>? = null,
    val returnUrl: String? = null
)

data class VPCardProvisioningResponse(val tokens: List<VPToken>)

data class VPVerifyWalletRequest(val walletCode: VPSupportedWalletCode)

data class VPVerifyWalletResponse(val token: VPToken)

data class VPTokenDetailsRequest(val walletCode: VPSupportedWalletCode)

data class VPTokenDetailsResponse(val tokenDetails: VTLTokenDetails)

/**
 * operationType and operationReason are plain Ints, and nothing here limits them to a set of
 * allowed values.
 */
data class VPUpdateTokenStatusRequest(val walletCode: VPSupportedWalletCode, val operationType: Int, val operationReason: Int)

data class VPHandleCallbackRequest(val callbackUrl: String)

data class VPInitResponse(val signedNonce: String?)
