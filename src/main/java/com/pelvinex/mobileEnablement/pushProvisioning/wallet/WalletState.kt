/*
 * Wallet lookup outcomes: no wallet, a failed retrieval with its reason, or a wallet id.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.wallet

sealed class WalletState {
    object NoWallet : WalletState()

    data class ErrorRetrievingWallet(private val reason: String) : WalletState()

    data class WalletExists(val walletId: String) : WalletState()
}
