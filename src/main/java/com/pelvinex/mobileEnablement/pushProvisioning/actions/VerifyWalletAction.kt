package com.pelvinex.mobileEnablement.pushProvisioning.actions

import com.pelvinex.mobileEnablement.pushProvisioning.VPVerifyWalletRequest
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.VerifyWalletCallback
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.Request2

internal class VerifyWalletAction(
    val request: VPVerifyWalletRequest,
    val handler: VerifyWalletCallback
) : Request2 {
    override fun getPayload(): FailureListener {
        return handler
    }
}
