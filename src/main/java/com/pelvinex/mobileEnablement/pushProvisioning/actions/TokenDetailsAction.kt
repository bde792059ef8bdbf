package com.pelvinex.mobileEnablement.pushProvisioning.actions

import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsRequest
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.TokenDetailsCallback
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.Request2

internal class TokenDetailsAction(
    val request: VPTokenDetailsRequest,
    val handler: TokenDetailsCallback
) : Request2 {
    override fun getPayload(): FailureListener {
        return handler
    }
}
