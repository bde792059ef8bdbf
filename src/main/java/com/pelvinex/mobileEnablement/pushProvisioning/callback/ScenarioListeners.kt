/*
 * The test-scenario listeners that ProvisioningListenerBase.createListener names and that no file
 * held: each replaces the SDK's result of one job with the one its scenario stands for, and hands
 * it to the wrapped listener.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.callback

import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningListener
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.StatusMapper
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.internal.WalletCodeStrings

/** Answers the supported wallets with the scenario's wallet holding one token of the given statuses. */
open class WalletTokenScenarioListener(
    listener: VisaPushProvisioningListener,
    walletCode: VPSupportedWalletCode,
    private val tokenStatus: VPTokenStatus,
    private val provisionStatus: VPProvisionStatus
) : ProvisioningListenerBase(listener, walletCode) {
    /**
     * Only the wallet whose code equals walletCode is rewritten, and all of its tokens are
     * replaced by one synthetic token built from this scenario's two statuses. Every other wallet
     * passes through unchanged before the wrapped listener gets the response.
     */
    override fun supportedWalletSuccess(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpsupportedWalletResponse: VPSupportedWalletResponse) {
        // Google Pay and Samsung Pay tokens are reported as being on the current device. Any other
        // wallet code, for example VCEHPushProvision, gets a Web token.
        val deviceType = if (walletCode == VPSupportedWalletCode.GooglePayPushProvision || walletCode == VPSupportedWalletCode.SamsungPayPushProvision)
            VPDeviceType.CurrentDevice else VPDeviceType.Web
        WalletCodeStrings.log("TestScenario: getSupportedWallets: replaced $walletCode tokens with $tokenStatus $provisionStatus")
        listener.supportedWalletSuccess(visaPushProvisioningInterface, VPSupportedWalletResponse(vpsupportedWalletResponse.wallets.map {
            // copy keeps the wallet's other fields and swaps only its token list, so a wallet that
            // had several tokens ends up with exactly one.
            if (it.code == walletCode) it.copy(tokens = listOf(VPToken(deviceType, VPDeviceDetail(), tokenStatus, provisionStatus))) else it
        }))
    }
}

/**
 * This scenario uses token status Unknown with provision status NotAvailable. It applies to Google
 * Pay unless the caller names another wallet.
 */
class CardNotSupportedListener(listener: VisaPushProvisioningListener, walletCode: VPSupportedWalletCode = VPSupportedWalletCode.GooglePayPushProvision) :
    WalletTokenScenarioListener(listener, walletCode, VPTokenStatus.Unknown, VPProvisionStatus.NotAvailable)

/**
 * For Samsung Pay the token status is SpaySetupNotCompleted. Every other wallet, the Google Pay
 * default included, gets Unknown. In both cases the provision status is NotAvailable.
 */
class NotSetupOnDeviceListener(listener: VisaPushProvisioningListener, walletCode: VPSupportedWalletCode = VPSupportedWalletCode.GooglePayPushProvision) :
    WalletTokenScenarioListener(listener, walletCode,
        if (walletCode == VPSupportedWalletCode.SamsungPayPushProvision) VPTokenStatus.SpaySetupNotCompleted else VPTokenStatus.Unknown,
        VPProvisionStatus.NotAvailable)

/**
 * There is no default wallet here, so the caller must name the wallet that is reported as already
 * holding the card.
 */
class AlreadyProvisionedListener(listener: VisaPushProvisioningListener, walletCode: VPSupportedWalletCode) :
    WalletTokenScenarioListener(listener, walletCode, VPTokenStatus.AlreadyProvisioned, VPProvisionStatus.AlreadyProvisioned)

/** Answers every wallet with its tokens in the given provision status. */
class WalletsListener(listener: VisaPushProvisioningListener, private val provisionStatus: VPProvisionStatus = VPProvisionStatus.ReadyToProvision) :
    ProvisioningListenerBase(listener) {
    /**
     * Unlike WalletTokenScenarioListener, this keeps every wallet and every token, and so keeps
     * their counts; only the two statuses change. A wallet with no tokens stays empty.
     */
    override fun supportedWalletSuccess(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpsupportedWalletResponse: VPSupportedWalletResponse) {
        WalletCodeStrings.log("TestScenario: getSupportedWallets: replaced the tokens' status with $provisionStatus")
        // The token status comes from provisionStatus through StatusMapper, so both statuses
        // follow the single value that the scenario was built with.
        listener.supportedWalletSuccess(visaPushProvisioningInterface, VPSupportedWalletResponse(vpsupportedWalletResponse.wallets.map { wallet ->
            wallet.copy(tokens = wallet.tokens.map { it.copy(tokenStatus = StatusMapper.toTokenStatus(provisionStatus), provisionStatus = provisionStatus) })
        }))
    }
}

/** Answers the supported wallets, whatever the SDK's result, with an expired session. */
class WalletsSessionExpiredListener(listener: VisaPushProvisioningListener) : ProvisioningListenerBase(listener) {
    /**
     * A success is sent to this class's own failure override, so the success path and the failure
     * path log the same line and report the same error.
     */
    override fun supportedWalletSuccess(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpsupportedWalletResponse: VPSupportedWalletResponse) =
        supportedWalletFailure(visaPushProvisioningInterface, ErrorMapper.buildError(VPErrorType.SessionExpired))

    /**
     * The SDK's vpError is dropped, and a fresh SessionExpired error from ErrorMapper takes its
     * place.
     */
    override fun supportedWalletFailure(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpError: VPError) {
        WalletCodeStrings.log("TestScenario: getSupportedWallets: replaced the result with error ${VPErrorType.SessionExpired.code}")
        listener.supportedWalletFailure(visaPushProvisioningInterface, ErrorMapper.buildError(VPErrorType.SessionExpired))
    }
}

/** Answers the card provisioning, whatever the SDK's result, with the given error. */
open class ProvisioningErrorScenarioListener(
    listener: VisaPushProvisioningListener,
    walletCode: VPSupportedWalletCode,
    private val errorType: VPErrorType
) : ProvisioningListenerBase(listener, walletCode) {
    /**
     * A successful provisioning is turned into this class's failure path, so the listener never
     * sees the SDK's response.
     */
    override fun cardProvisioningSuccess(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpCardProvisioningResponse: VPCardProvisioningResponse) =
        cardProvisioningFailure(visaPushProvisioningInterface, ErrorMapper.buildError(errorType))

    /**
     * The incoming vpError is ignored. The listener always receives the error built for this
     * scenario's errorType.
     */
    override fun cardProvisioningFailure(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpError: VPError) {
        WalletCodeStrings.log("TestScenario: startCardProvisioning: replaced the result with error ${errorType.code}")
        listener.cardProvisioningFailure(visaPushProvisioningInterface, ErrorMapper.buildError(errorType))
    }
}

/**
 * The given wallet's provisioning always ends in WalletProvisioningInconclusive.
 */
class InconclusiveErrorListener(listener: VisaPushProvisioningListener, walletCode: VPSupportedWalletCode) :
    ProvisioningErrorScenarioListener(listener, walletCode, VPErrorType.WalletProvisioningInconclusive)

/**
 * Provisioning ends in SessionExpired. The wallet is VCEHPushProvision unless the caller names
 * another.
 */
class SessionTimeoutListener(listener: VisaPushProvisioningListener, walletCode: VPSupportedWalletCode = VPSupportedWalletCode.VCEHPushProvision) :
    ProvisioningErrorScenarioListener(listener, walletCode, VPErrorType.SessionExpired)
