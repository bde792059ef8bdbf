package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.swoopay

import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.api.EncryptedPayloadService
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceType
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningListenerHolder
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult

/**
 * The end of the SwooPay leg: what the wallet app broadcast (its status, session id and, on a
 * failure, error code, in the order [SwooPayBroadcastReceiver] puts them) goes to the repository.
 */
internal class SwooPayProvisioner(private val repository: SwoopayRepository = SwooPayRepositoryImpl()) {

    suspend fun provisionCard(params: Map<String, String>) {
        val (status, sessionId) = params.values.toList()
        repository.provisionCard(status, sessionId, params.values.elementAtOrNull(2).orEmpty())
    }

    suspend fun syncCard(params: Map<String, String>) {
        val (status, sessionId) = params.values.toList()
        repository.syncCard(ProvisioningCallbackModel(sessionId, status, null, params.values.elementAtOrNull(2), true))
    }
}

/**
 * Has the card's payload encrypted for the wallet app's session and tells the provisioning listener
 * how the wallet app's provisioning ended.
 */
internal class SwooPayRepositoryImpl : SwoopayRepository {

    /** Encrypts the card's payload for the session [sessionId]; a failed request fails the provisioning. */
    override suspend fun provisionCard(status: String, sessionId: String, errorCode: String) {
        val card = ProvisioningState.getCardInformation() ?: return
        val service = ServiceFactory.createService(ServiceType.SWOO_PAY_ENCRYPT_PAYLOAD) as EncryptedPayloadService
        val listener = ProvisioningListenerHolder.getListenerRef().get()
        when (val result = service.encryptPayload(
            PushProvisioningModels.EncryptPayloadRequest(card.encPayload, null, null, sessionId, card.cardBrand.name, null))) {
            is NetworkResult.Success -> listener?.onSwooPayProvisionSuccess(result.result.token.orEmpty())
            is NetworkResult.Failure -> listener?.onSwooPayProvisionFailure(VPErrorType.ApiError, "", sessionId, status, result.error)
            else -> listener?.onSwooPayProvisionFailure(VPErrorType.WalletProvisioningError, "", sessionId, status, null)
        }
    }

    /** The wallet app's answer: an error code fails the provisioning, else it succeeded. */
    override suspend fun syncCard(provisioningCallbackModel: ProvisioningCallbackModel) {
        val listener = ProvisioningListenerHolder.getListenerRef().get()
        with(provisioningCallbackModel) {
            if (errorCode.isNullOrEmpty()) listener?.onSwooPayProvisionSuccess(tokenId ?: sessionId)
            else listener?.onSwooPayProvisionFailure(VPErrorType.WalletProvisioningError, tokenId.orEmpty(), sessionId, status, null)
        }
    }

    override suspend fun enroll(input: String) = TODO("nothing in the SwooPay leg enrolls")

    override suspend fun isEligible(input: String): Boolean = TODO("nothing in the SwooPay leg asks")

    override suspend fun unenroll(input: String) = TODO("nothing in the SwooPay leg unenrolls")
}
