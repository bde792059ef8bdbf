package com.pelvinex.mobileEnablement.pushProvisioning

/** The wallets that a card can be pushed to. */
enum class VPSupportedWalletCode {
    GooglePayPushProvision, SamsungPayPushProvision, VCEHPushProvision, SwooPayPushProvision, MCTCPushProvision
}

/** The card brands that a card identifier names. */
enum class VPCardBrand { VISA, MASTERCARD }

/** Scenarios that a host can ask the SDK to answer with canned results while testing. */
enum class VPTestScenario {
    GooglePayNotSetupForBin, GooglePayCardNotSupported, GooglePayNotSetupOnDevice, GooglePayCardAlreadyProvisioned,
    GooglePayCardProvisioningFailed, GooglePayProvisioningFailedWithSessionExpired, GooglePayCardProvisioningSuccess,
    SamsungPayNotSetupForBin, SamsungPayNotSetupOnDevice, SamsungPayCardNotSupported, SamsungPayCardAlreadyProvisioned,
    SamsungPayCardProvisioningFailed, SamsungPayProvisioningFailedWithSessionExpired, SamsungPayCardProvisioningSuccess,
    ClickToPayAlreadyProvisioned, ClickToPayProvisioningSuccess, ClickToPayProvisioningFailed,
    ClickToPayProvisioningFailedWithSessionExpired, ClickToPayProvisioningInconclusiveError,
    ClickToPayCardProvisionFailedSessionTimeout, EmptyAppId, IncorrectAppId, GetWalletsSuccess,
    GetWalletsFailedWithSessionExpired, GetTokenDetailsSuccessful, GetTokenDetailsSuccessfulWithSuspendStatus,
    GetTokenDetailsFailedWithFeatureNotFound, GetTokenDetailsFailedWithUnsupportedWallet,
    GetTokenDetailsFailedWithTLCMTokenNotFound, GetTokenDetailsFailedWithTLCMDetailsNotFoundInPaySdk,
    UpdateTokenStatusSuccessful, UpdateTokenStatusFailedWithInvalidOperationReason,
    UpdateTokenStatusFailedWithTokenAlreadyExists
}
