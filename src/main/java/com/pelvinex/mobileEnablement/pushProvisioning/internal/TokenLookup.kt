/*
 * Picks the token of a wallet that matches the device type implied by its wallet code, or builds a
 * placeholder token when the wallet has none of that type.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.internal

import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWallet
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus

object TokenLookup {
    // Look for the VPToken that corresponds to the derived device type for the wallet code.
    fun findToken(wallet: VPSupportedWallet): VPToken {
        // This when is used as a value and has no else branch, so the compiler requires every
        // wallet code to be covered, and a new code must be mapped here before this compiles.
        val deviceType = when (wallet.code) {
            VPSupportedWalletCode.GooglePayPushProvision,
            VPSupportedWalletCode.SamsungPayPushProvision,
            VPSupportedWalletCode.SwooPayPushProvision -> VPDeviceType.CurrentDevice
            VPSupportedWalletCode.VCEHPushProvision,
            VPSupportedWalletCode.MCTCPushProvision -> VPDeviceType.Web
        }

        // find returns the first match in list order, so later tokens with the same device type
        // are ignored; with no match the placeholder has CurrentDevice type, even for Web wallets,
        // Unknown token status and NotAvailable provision status.
        return wallet.tokens.find { it.deviceType == deviceType }
            ?: /* Token not found, so return an 'empty' token here */
            VPToken(
                deviceType = VPDeviceType.CurrentDevice,
                deviceDetails = VPDeviceDetail(),
                tokenStatus = VPTokenStatus.Unknown,
                provisionStatus = VPProvisionStatus.NotAvailable
            )
    }
}
