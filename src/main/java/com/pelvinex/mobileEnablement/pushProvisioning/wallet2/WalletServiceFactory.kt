/*
 * Returns a new SamsungPayHelper as the WalletService on every create call.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.wallet2

class WalletServiceFactory {

    companion object {
        fun create(): WalletService {
            return SamsungPayHelper()
        }
    }
}
