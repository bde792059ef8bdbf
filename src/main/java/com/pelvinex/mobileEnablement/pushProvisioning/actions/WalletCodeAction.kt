package com.pelvinex.mobileEnablement.pushProvisioning.actions

import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.BaseCallback
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.Request2

internal class WalletCodeAction(
    val walletCode: VPSupportedWalletCode,
    val handler: BaseCallback
) : Request2 {
    override fun getPayload(): FailureListener {
        return handler
    }
}
