/*
 * A wallet target that cards are provisioned to: session clearing and resetting, plus suspending
 * token, provisioning and card-id requests.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.card

import com.pelvinex.mobileEnablement.pushProvisioning.VPToken

/** A wallet that cards are provisioned to. */
interface WalletProvider {
    fun clearSession()
    fun resetSession()
    suspend fun buildToken(): VPToken
    suspend fun provisionCard(): SamsungPayWalletInfo?
    suspend fun requestCardId(cardType: String?, tokenProvider: String?, payload: String?): SamsungPayAddCardInfo
}
