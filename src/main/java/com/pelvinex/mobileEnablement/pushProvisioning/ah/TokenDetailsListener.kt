/*
 * Adapts the TLCM token-details listener to TokenDetailsEventListener. On success, each entry of
 * the VTLTokenDetailsResponse is copied field by field into a WalletConfig and collected in a new
 * TokenDetailsList, which is then handed to the callback. On failure, the VTLError goes through
 * ErrorMapper instead. Both callbacks ignore their TLCM interface argument.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.ah

import com.pelvinex.mobileEnablement.pushProvisioning.ae.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.af.TokenDetailsList
import com.pelvinex.mobileEnablement.pushProvisioning.af.WalletConfig
import com.pelvinex.mobileEnablement.pushProvisioning.callback3.TokenDetailsEventListener
import com.pelvinex.mobileEnablement.tlcmFeature.VTLTokenDetailsListener
import com.pelvinex.mobileEnablement.tlcmFeature.VisaTLCMInterface
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLError
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLTokenDetailsResponse

class TokenDetailsListener internal constructor(private val detailsCallback: TokenDetailsEventListener) :
    VTLTokenDetailsListener {

    override fun listTokenDetailsSuccess(
        vtlcmi: VisaTLCMInterface,
        response: VTLTokenDetailsResponse
    ) {
        detailsCallback.getTokenDetailsSuccess(toTokenDetailList(response))
    }

    override fun listTokenDetailsFailure(vtlcmi: VisaTLCMInterface, error: VTLError) {
        detailsCallback.getTokenDetailsFailure(ErrorMapper.map(error))
    }

    /**
     * Builds a new list on every call, so an empty response yields an empty list rather than null.
     */
    private fun toTokenDetailList(response: VTLTokenDetailsResponse): TokenDetailsList {
        val tokenDetailList: TokenDetailsList = TokenDetailsList()
        for (details in response) {
            val tokenReferenceId = details.tokenReferenceId
            val tokenRequestorId = details.tokenRequestorId
            val tokenRequestorName = details.tokenRequestorName
            val tokenStatus = details.tokenStatus
            val tokenType = details.tokenType
            // WalletConfig takes the requestor id and name first, then the reference id, type and
            // status, which is not the order the fields are read above; keep this argument order
            // in step with WalletConfig's constructor.
            tokenDetailList.add(
                WalletConfig(
                    tokenRequestorId,
                    tokenRequestorName,
                    tokenReferenceId,
                    tokenType,
                    tokenStatus
                )
            )
        }
        return tokenDetailList
    }
}
