package com.pelvinex.mobileEnablement.tlcmFeature.model

/**
 * Kinds of TLCM errors. The product's own codes and texts are not in the tree: an entry's code and
 * description are its name.
 */
enum class VTLErrorType {
    ApiError,
    EmptyEncryptedPayload,
    FeatureNotSupported,
    InitialisationError,
    InvalidCardId,
    InvalidNonce,
    InvalidOperationInput,
    InvalidRequest,
    NetworkFailure,
    PayloadDecryptionFailed,
    SDKLockout,
    SessionExpired,
    TokenNotFound,
    TokenStatusExists;

    val code: String get() = name
    val description: String get() = name
}
