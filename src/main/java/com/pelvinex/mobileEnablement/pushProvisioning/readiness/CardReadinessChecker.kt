package com.pelvinex.mobileEnablement.pushProvisioning.readiness

import android.content.Context
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardIdentifier
import com.pelvinex.mobileEnablement.pushProvisioning.wallet.TokenListCallback
import com.pelvinex.mobileEnablement.pushProvisioning.wallet.WalletTokenizer

/**
 * Tells whether a card can still be pushed to the device's wallet: it can when the wallet lists
 * tokens and none of them is one of the given cards. A wallet that can't list its tokens answers no.
 */
object CardReadinessChecker {

    fun check(context: Context, cards: List<VPCardIdentifier>, callback: (Boolean) -> Unit) {
        WalletTokenizer(context).requestTokens(object : TokenListCallback {
            override fun onTokensLoaded(payload: List<TokenInfo>) {
                callback(cards.none { card -> payload.any { it.fpanLastFour == card.last4 } })
            }

            override fun onComplete() {
                callback(false)
            }
        })
    }
}
