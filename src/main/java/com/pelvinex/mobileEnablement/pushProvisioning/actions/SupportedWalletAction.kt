package com.pelvinex.mobileEnablement.pushProvisioning.actions

import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletRequest
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.SupportedWalletCallback
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.Request2

internal class SupportedWalletAction(
    val request: VPSupportedWalletRequest,
    val handler: SupportedWalletCallback
) : Request2 {
    override fun getPayload(): FailureListener {
        return handler
    }
}
