/*
 * The token-details and token-status test-scenario listeners that the Delegating* factories name
 * and that no file held.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.tokenstatus

import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsListener
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPUpdateTokenStatusListener
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.internal.WalletCodeStrings

/** Answers the token details, whatever the SDK's result, with an unsupported wallet. */
internal class UnsupportedWalletListener(original: VPTokenDetailsListener, @JvmField var walletCode: VPSupportedWalletCode) :
    DelegatingTokenDetailsListener(original) {
    override fun getTokenDetailsSuccess(vppmInterface: VisaPushProvisioningInterface, vPTokenDetailsResponse: VPTokenDetailsResponse) =
        getTokenDetailsFailure(vppmInterface, ErrorMapper.buildError(VPErrorType.TLCMUnsupportedWallet))

    override fun getTokenDetailsFailure(vppmInterface: VisaPushProvisioningInterface, error: VPError) {
        WalletCodeStrings.log("TestScenario: getTokenDetails: replaced $walletCode with error ${VPErrorType.TLCMUnsupportedWallet.code}")
        listener.getTokenDetailsFailure(vppmInterface, ErrorMapper.buildError(VPErrorType.TLCMUnsupportedWallet))
    }
}

/** Answers the token details with the token in [tokenStatus], or as the SDK answered when none is given. */
internal class SuspendStatusListener(
    original: VPTokenDetailsListener,
    @JvmField var walletCode: VPSupportedWalletCode,
    private val tokenStatus: String? = null
) : DelegatingTokenDetailsListener(original) {
    override fun getTokenDetailsSuccess(vppmInterface: VisaPushProvisioningInterface, vPTokenDetailsResponse: VPTokenDetailsResponse) {
        val status = tokenStatus ?: return listener.getTokenDetailsSuccess(vppmInterface, vPTokenDetailsResponse)
        WalletCodeStrings.log("TestScenario: getTokenDetails: replaced $walletCode token status with $status")
        listener.getTokenDetailsSuccess(vppmInterface, VPTokenDetailsResponse(vPTokenDetailsResponse.tokenDetails.copy(tokenStatus = status)))
    }
}

/** Answers the token status update, whatever the SDK's result, with success. */
internal class SuccessTokenStatusHandler(delegate: VPUpdateTokenStatusListener, private val walletCode: VPSupportedWalletCode?) :
    DelegatingTokenListener(delegate) {
    override fun updateTokenStatusFailure(vpDevice: VisaPushProvisioningInterface, error: VPError) {
        WalletCodeStrings.log("TestScenario: updateTokenStatus: replaced error ${error.code} with success $walletCode")
        delegate.updateTokenStatusSuccess(vpDevice)
    }
}
