package com.pelvinex.mobileEnablement.pushProvisioning.callback3

import com.pelvinex.mobileEnablement.pushProvisioning.af.TokenRequest
import com.pelvinex.mobileEnablement.pushProvisioning.af.TokenStatusPayload
import com.pelvinex.mobileEnablement.pushProvisioning.item.ProvisioningItem

/** The TLCM handler that push provisioning looks up in the component registry. */
interface TokenRequestHandler : ProvisioningItem {
    fun listTokenDetails(tokenRequest: TokenRequest, eventListener: TokenDetailsEventListener)
    fun updateTokenStatus(tokenStatusPayload: TokenStatusPayload, callback: UpdateStatusCallback)
}
