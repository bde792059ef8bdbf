package com.pelvinex.mobileEnablement.pushProvisioningService.model

import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import java.io.Serializable
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode

/** The data that push provisioning keeps, sends to the SDK's servers and reads back from them. */
class PushProvisioningModels {

    enum class CardBrand { VISA, MASTER_CARD, JCB }

    /** The card that the validated payload describes. */
    data class CardInformation(
        val cardBrand: CardBrand,
        val last4digits: String,
        val encPayload: String,
        val nameOnAccount: String
    ) : Serializable

    data class BillingAddress(
        val name: String? = null,
        val address1: String? = null,
        val address2: String? = null,
        val city: String? = null,
        val state: String? = null,
        val countryCode: String? = null,
        val postalCode: String? = null,
        val phoneNumber: String? = null
    )

    /** The Samsung Pay settings that the wallet service keeps. */
    data class ProvisionState(var samsungPayServiceId: String? = null, var samsungPayTspIssuerName: String? = null)

    /** A wallet that the device holds, sent when asking which wallets the card can go to. */
    data class WalletDetails(val walletType: String, val walletId: String, val deviceId: String)

    /** Asks the server which wallets the card in [encPayload] can be pushed to. */
    data class ProvisionRequest(val encPayload: String, val wallets: List<WalletDetails>)

    /** The server's answer to [ProvisionRequest]. */
    data class WalletsResponse(val wallets: List<CardProvisionRequest>)

    /** One wallet in the server's answer. */
    data class CardProvisionRequest(
        val channel: String,
        val status: String,
        val tokenRequestor: String,
        val tokenRequestorId: String,
        val category: String,
        val tokenRequestorLogo: String,
        val tokenRequestorEncodedLogo: String,
        val tokenInquiryJws: String? = null,
        val billingAddress: BillingAddress? = null,
        val sessionId: String? = null,
        val walletProviderDeeplinkUrl: String? = null
    )

    /** Wallet categories; the server's category texts are not in the tree: each category's text is its name. */
    enum class WalletCategory {
        DEFAULT_CATEGORY, WALLET_CATEGORY_PAYS, WALLET_CATEGORY_SYNC_FLOW, WALLET_CATEGORY_ASYNC_FLOW;

        val category: String get() = name
    }

    /** The provisioning events that are confirmed to the server. */
    enum class EventType2 {
        SDK_PUSH_GOOGLE_COMPLETE, SDK_PUSH_GOOGLE_FAIL, SDK_PUSH_GOOGLE_PAN_COMPLETE, SDK_PUSH_GOOGLE_PAN_FAIL,
        SDK_PUSH_GOOGLE_BOTH_COMPLETE, SDK_PUSH_GOOGLE_DPAN_FAIL_FPAN_COMPLETE, SDK_PUSH_GOOGLE_DPAN_SUCCESS_FPAN_FAIL,
        SDK_PUSH_GOOGLE_BOTH_FAIL, GOOGLE_BOUNCE_SUCCESS, GOOGLE_BOUNCE_FAIL, GOOGLE_BOUNCE_FPAN_SUCCESS,
        GOOGLE_BOUNCE_FPAN_FAIL, GOOGLE_BOUNCE_BOTH_SUCCESS, GOOGLE_BOUNCE_BOTH_FAIL,
        GOOGLE_BOUNCE_DPAN_FAIL_FPAN_SUCCESS, GOOGLE_BOUNCE_DPAN_SUCCESS_FPAN_FAIL, SDK_PUSH_SAMSUNG_COMPLETE,
        SDK_PUSH_SAMSUNG_FAIL, SDK_PUSH_MCTC_CONFIRM_SUCCESS, SDK_PUSH_MCTC_CONFIRM_FAILURE, SDK_PUSH_SWOO_PAY_COMPLETE,
        SDK_PUSH_SWOO_PAY_FAIL
    }

    data class ErrorInfo(val error: String)

    /** Confirms the outcome of a provisioning to the server. */
    data class ConfirmProvisioningRequest(
        val tokenRefId: String? = null,
        val eventType: String,
        val error: ErrorInfo? = null,
        val deviceId: String? = null,
        val walletId: String? = null,
        val encPayload: String? = null
    )

    class ConfirmProvisioningResponse

    /** A token's wallet account or, for Samsung Pay, the last digits of its token and the wallet's status code. */
    data class TokenMetadata(val clientWalletAccountId: String?, val tokenLast4: String? = null, val status: Int? = null)

    /** Asks the server to encrypt the card's payload for a wallet. */
    data class EncryptPayloadRequest(
        val encPayload: String,
        val tokenId: String?,
        val clientId: String?,
        val serverSessionId: String?,
        val walletType: String?,
        val accountId: String?
    )

    data class EncryptPayloadResponse(val token: String?)

    data class GoogleEncryptPayloadResponse(val token: String?, val googleOpaquePaymentCard: String?)

    /** Asks the server to encrypt the card's payload for Samsung Pay. */
    data class EncryptRequest(val payload: String, val deviceId: String, val tokenProviderId: String, val tokenProviderName: String)

    /** The payload encrypted for Samsung Pay. */
    data class ProvisionResult(val token: String, val cardType: String?, val cardBrand: String?)

    /** Asks the server to start a click-to-pay provisioning. */
    data class ProvisioningRequest(
        val encryptedPayload: String,
        val tokenRequestor: String?,
        val eventType: String?,
        val tokenRequestorId: String?,
        val returnUrl: String?
    )

    data class ProvisioningResponse(val url: String?, val provisionTokenId: String?)

    /** Confirms a click-to-pay provisioning from its return URL. */
    data class ConfirmRequest(val sequenceNumber: String, val provisionStatus: String, val result: String)

    /** What the click-to-pay return URL carries back. */
    data class MastercardReturnData(val sequenceNumber: String, val provisionStatus: String, val result: String)

    data class VcehProvisionResponse(val url: String?, val provisionTokenId: String?)
}

/** The outcome of a provisioning that the provisioning service publishes. */
data class PushProvisioningResult(
    val success: Boolean,
    val message: String,
    val walletCode: VPSupportedWalletCode,
    val tokenId: String? = null,
    val isSyncDirectFlow: Boolean? = null,
    val errorType: VPErrorType? = null,
    val networkError: NetworkError? = null
)
