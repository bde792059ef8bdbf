/*
 * Callback interfaces for push provisioning results. The main listener has a success and a failure
 * callback for initialization, card provisioning and supported wallets. The other three interfaces
 * cover token details, token status updates and wallet verification. Every callback receives the
 * interface that ran the job, and every failure carries a VPError.
 */
package com.pelvinex.mobileEnablement.pushProvisioning

/**
 * Receives the results of the push provisioning interface's jobs; each callback names the
 * interface that answers first.
 */
interface VisaPushProvisioningListener {
    fun initializationSuccess(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpInitResponse: VPInitResponse)
    fun initializationFailure(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpError: VPError)
    fun cardProvisioningSuccess(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpCardProvisioningResponse: VPCardProvisioningResponse)
    fun cardProvisioningFailure(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpError: VPError)
    fun supportedWalletSuccess(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpsupportedWalletResponse: VPSupportedWalletResponse)
    fun supportedWalletFailure(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpError: VPError)
}

/**
 * This is not part of VisaPushProvisioningListener, so implementing that listener does not bring
 * these callbacks along.
 */
interface VPTokenDetailsListener {
    fun getTokenDetailsSuccess(vppmInterface: VisaPushProvisioningInterface, vPTokenDetailsResponse: VPTokenDetailsResponse)
    fun getTokenDetailsFailure(vppmInterface: VisaPushProvisioningInterface, error: VPError)
}

interface VPUpdateTokenStatusListener {
    /**
     * A status update succeeds with no response object: only the interface is passed back.
     */
    fun updateTokenStatusSuccess(vpDevice: VisaPushProvisioningInterface)
    fun updateTokenStatusFailure(vpDevice: VisaPushProvisioningInterface, error: VPError)
}

interface VPVerifyWalletListener {
    fun verifyWalletSuccess(vppmInterface: VisaPushProvisioningInterface, response: VPVerifyWalletResponse)
    fun verifyWalletFailure(vppmInterface: VisaPushProvisioningInterface, error: VPError)
}
