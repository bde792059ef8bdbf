package com.pelvinex.mobileEnablement.pushProvisioning.wallet;

import com.google.android.gms.tapandpay.issuer.TokenInfo;

import java.util.List;

/**
 * Receives the list of tokens loaded from the wallet.
 */
public interface TokenListCallback {
    void onTokensLoaded(List<TokenInfo> payload);
    void onComplete();
}
