/*
 * Declares the push provisioning operations an implementation must offer: wallet verification and
 * setup, card provisioning, token details and status updates, wallet listing and callback
 * handling, plus initialize and access to the event listener.
 */
package com.pelvinex.mobileEnablement.pushProvisioning

import android.content.Context

/**

# VisaPushProvisioningInterface

## Description

An interface that exposes APIs for push provisioning module

*/
interface VisaPushProvisioningInterface {

    fun verifyWallet(request: VPVerifyWalletRequest, verifyWalletListener: VPVerifyWalletListener)

    fun setupWallet(walletCode: VPSupportedWalletCode)

    fun startCardProvisioning(context: Context, request: VPCardProvisioningRequest)

    fun getListener(): VisaPushProvisioningListener

    fun getTokenDetails(request: VPTokenDetailsRequest, tokenDetailsListener: VPTokenDetailsListener)

    fun updateTokenStatus(request: VPUpdateTokenStatusRequest, updateTokenStatusListener: VPUpdateTokenStatusListener)

    fun initialize()

    /**
     * Unlike the request-and-listener methods, this one reports its answer through a Boolean
     * lambda for the given card identifiers.
     */
    fun isCardReadyForProvision(context: Context,
                                identifierList: List<VPCardIdentifier>,
                                callback: (Boolean) -> Unit)

    fun getSupportedWallets(request: VPSupportedWalletRequest)

    fun handleCallback(request: VPHandleCallbackRequest)
}
