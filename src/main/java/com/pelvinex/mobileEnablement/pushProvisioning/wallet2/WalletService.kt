/*
 * Declares the one surface that push-provisioning code uses to reach Samsung Pay: SDK objects
 * built from a Context, plus stored state such as card and wallet ids, the token and the provision
 * request. Each setter pairs with a getter. getCardId and getProvisionRequest return non-null
 * types, so an implementation must return something even before anything is set.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.wallet2

import android.content.Context
import com.samsung.android.sdk.samsungpay.v2.SamsungPay
import com.samsung.android.sdk.samsungpay.v2.card.CardManager
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels

interface WalletService {
    fun setCardId(cardId: String)
    fun getCardId(): String
    fun setWalletId(walletId: String)
    fun getWalletId(): String?
    fun getCardManager(context: Context): CardManager?
    fun getStoredValue(key: String): String?
    fun getDeviceId(): String?
    fun getSamsungPay(context: Context): SamsungPay?
    fun saveToken(vpToken: VPToken?)
    fun getToken(): VPToken?
    fun saveProvisionRequest(value: PushProvisioningModels.ProvisionState)
    /**
     * Read counterpart of saveProvisionRequest.
     */
    fun getProvisionRequest(): PushProvisioningModels.ProvisionState
    fun getValueFor(key: String): String?
}
