package com.pelvinex.mobileEnablement.pushProvisioning.session

import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels

/**
 * Asks the SwooPay wallet app about the card's token. The wallet app is a host outside the SDK
 * that answers token inquiries; on a device without it the token's status is unknown.
 */
class CardAdapter(private val cardInformation: PushProvisioningModels.CardInformation) {
    fun getTokenStatus(tokenInquiryJws: String): VPTokenStatus = VPTokenStatus.Unknown
}
