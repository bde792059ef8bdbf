package com.pelvinex.mobileEnablement.pushProvisioning.wallets

/** Told when a supported-wallets request has been answered. */
interface WalletsCallback {
    fun onComplete()
}
