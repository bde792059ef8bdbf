/*
 * Declares a callback that delivers a single WalletState through onResult.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.wallet;

public interface TokenResultCallback {
    void onResult(WalletState walletState);
}
