package com.pelvinex.mobileEnablement.pushProvisioning.af

import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLTokenDetails

/** The kinds of error that the TLCM handler reports back to push provisioning. */
enum class ErrorCode {
    EmptyAppId, PayloadDecryptionFailed, EmptyEncryptedPayload, DeviceAuthenticationFailed, DeviceRootDetection,
    HookDetection, PlayIntegrityCheckFailed, InvalidOperationInput, FeatureNotSupported, NetworkFailure,
    SessionExpired, ApiError, InvalidNonce, SDKLockout, TokenNotFound, InvalidRequest, TokenStatusExists, InvalidCardId
}

/** A failure of a TLCM request, as push provisioning sees it. */
data class ErrorResult(val errorCode: ErrorCode)

/** One token that the TLCM handler lists for the card. */
data class WalletConfig(
    val tokenRequestorId: String?,
    val tokenRequestorName: String?,
    val tokenReferenceId: String?,
    val tokenType: String?,
    val tokenStatus: String?
) {
    fun getDetails() = VTLTokenDetails(tokenRequestorId, tokenRequestorName, tokenReferenceId, tokenType, tokenStatus)
}

class TokenDetailsList : ArrayList<WalletConfig>()

/** Identifies a token by the wallet's account id and the token's last four digits. */
data class TokenIdentifiers(val clientWalletAccountId: String?, val tokenLast4: String?)

/** Asks the TLCM handler for the tokens of the card in [encPayload]. */
data class TokenRequest(val encPayload: String, val tokenIdentifiers: TokenIdentifiers?)

/** Asks the TLCM handler to change a token's status. */
data class TokenStatusPayload(
    val tokenRequestorId: String?,
    val tokenReferenceId: String?,
    val statusCode: Int,
    val reasonCode: Int,
    val encPayload: String
)
