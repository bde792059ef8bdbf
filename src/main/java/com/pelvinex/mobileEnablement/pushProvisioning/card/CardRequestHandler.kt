/*
 * Wraps the Samsung Pay SDK's callback requests as suspend functions. Each one suspends with
 * suspendCoroutine, gets a SamsungPay or card-manager instance from WalletService, and hands the
 * SDK a callback object that holds the continuation. If no instance is returned, the call fails at
 * once with IllegalStateException. Otherwise the caller stays suspended until the callback resumes
 * it, and a continuation may be resumed only once. handleFailure resumes normally, so an SDK error
 * reaches the caller as a SamsungPaySdkCallbackInfo rather than as an exception.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.card

import android.content.Context
import android.os.Bundle
import com.samsung.android.sdk.samsungpay.v2.SamsungPay
import com.samsung.android.sdk.samsungpay.v2.card.AddCardInfo
import com.pelvinex.mobileEnablement.pushProvisioning.wallet2.WalletService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** Asks the Samsung Pay SDK for its status, its wallet, its cards, and to add a card. */
class CardRequestHandler(private val walletService: WalletService) {

    suspend fun fetchSetupStatus(context: Context): SamsungPaySdkCallbackInfo = suspendCoroutine {
        walletService.getSamsungPay(context)?.getSamsungPayStatus(StatusCallback(it, this))
            ?: it.resumeWithException(IllegalStateException("Samsung Pay is unavailable"))
    }

    suspend fun fetchProvisionState(context: Context): SamsungPaySdkCallbackInfo = suspendCoroutine {
        // One wallet-info request asks for both the wallet DM id and the device id.
        walletService.getSamsungPay(context)?.getWalletInfo(listOf(SamsungPay.WALLET_DM_ID, SamsungPay.DEVICE_ID), StatusCallback(it, this))
            ?: it.resumeWithException(IllegalStateException("Samsung Pay is unavailable"))
    }

    suspend fun fetchCardList(context: Context): SamsungPaySdkCallbackInfo = suspendCoroutine {
        walletService.getCardManager(context)?.getAllCards(null, GetCardsCallback(it, this))
            ?: it.resumeWithException(IllegalStateException("Samsung Pay card manager is unavailable"))
    }

    suspend fun addCard(cardType: String?, tokenProvider: String?, payload: String?, context: Context): SamsungPaySdkCallbackInfo =
        suspendCoroutine {
            // The provision payload goes in the AddCardInfo bundle under EXTRA_PROVISION_PAYLOAD,
            // and a null payload is stored as null.
            val data = Bundle().apply { putString(AddCardInfo.EXTRA_PROVISION_PAYLOAD, payload) }
            walletService.getCardManager(context)?.addCard(AddCardInfo(cardType, tokenProvider, data), AddCardCallback(it))
                ?: it.resumeWithException(IllegalStateException("Samsung Pay card manager is unavailable"))
        }

    /** Forgets the card that the session provisioned. */
    fun clearCardSession(context: Context) = walletService.setCardId("")

    /** Forgets the wallet that the session read. */
    fun resetCardSession(context: Context) = walletService.setWalletId("")

    /** Answers a failed SDK request with its error code and the message for it. */
    fun handleFailure(errorCode: Int, errorData: Bundle?, continuation: Continuation<SamsungPaySdkCallbackInfo>, message: String) {
        // A null errorData adds nothing to the message. Otherwise the Bundle's toString is
        // appended, for example the message followed by Bundle[...].
        continuation.resume(SamsungPaySdkCallbackInfo(errorCode, message + (errorData ?: "")))
    }
}
