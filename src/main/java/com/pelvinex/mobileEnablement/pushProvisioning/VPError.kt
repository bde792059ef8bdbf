/*
 * Describes push provisioning failures. A VPError pairs a kind from VPErrorType with a code, a
 * description, an optional correlation id and an optional cause. Its own code and description are
 * separate fields, so they need not equal those of its type.
 */
package com.pelvinex.mobileEnablement.pushProvisioning

/** An error that a push provisioning job reports to its listener. */
data class VPError(
    val type: VPErrorType,
    val code: String,
    val description: String,
    val correlationId: String?,
    val cause: Throwable? = null
)

/**
 * Kinds of push provisioning errors. The product's own codes and texts are not in the tree: an
 * entry's code and description are its name.
 */
enum class VPErrorType {
    /**
     * Renaming an entry also changes its code and description, because both are read from name.
     * For example, TapAndPayMseBusy has the code and description "TapAndPayMseBusy".
     */
    ApiError, BounceProvisioningNotEnabled, CancelledByUser, Decoding, DeviceAuthenticationFailed,
    DeviceRootDetection, EmptyAppId, EmptyEncryptedPayload, GoogleWalletCreationFailed, HookDetection,
    InvalidCardId, InvalidInfo, InvalidNonce, NetworkFailure, NoBrowserFound, NoWallets,
    PayloadDecryptionFailed, PaymentMethodRemoved, PlayIntegrityCheckFailed, ProvisioningModeNotAllowed,
    ProvisioningModeNotAllowedBeforeDPAN, ProvisioningNotAllowed, SDKLockout, SdkInternalError, SessionExpired,
    TLCMDetailsNotFoundInPaySdk, TLCMFeatureNotSupported, TLCMInvalidOperationInput, TLCMInvalidRequest,
    TLCMTokenNotFound, TLCMTokenStatusExists, TLCMUnsupportedWallet, TLCMUpdateStatusNotAllowed,
    TapAndPayAttestationError, TapAndPayAuxiliaryTokenizationDeclined, TapAndPayCheckEligibilityError,
    TapAndPayEnrollForVirtualCardsFailed, TapAndPayIneligibleForAuxiliaryTokenization,
    TapAndPayIneligibleForTokenization, TapAndPayInvalidTokenState, TapAndPayMseBusy, TapAndPayNoActiveWallet,
    TapAndPayPaymentCredentialsDeliveryTimeout, TapAndPayPaymentCredentialsGenerationFailed, TapAndPaySaveCardError,
    TapAndPaySaveCardNotAttempted, TapAndPayTokenActivationRequired, TapAndPayTokenNotFound,
    TapAndPayTokenizationDeclined, TapAndPayTokenizeError, TapAndPayUnavailable, TapAndPayUserNotEligibleAge,
    TapAndPayVirtualCardsEnrollmentNotAttempted, UnknownErrorOccured, VerificationNotAllowed,
    WalletProvisioningError, WalletProvisioningInconclusive;

    /**
     * These are computed on each read, not stored. Two entries never share a code, because enum
     * names are unique.
     */
    val code: String get() = name
    val description: String get() = name
}
