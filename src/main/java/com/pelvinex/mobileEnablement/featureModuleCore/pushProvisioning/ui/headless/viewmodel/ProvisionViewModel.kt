/*
 * Runs one provisioning attempt in the view model's scope. It raises loadingState, then fetches
 * with the encrypted payload of the card in ProvisioningState. It reports the outcome to the
 * listener in ProvisioningListenerHolder, then lowers loadingState and fires events.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.api.ProvisionFetchService
import com.pelvinex.mobileEnablement.pushProvisioning.api.ProvisionRequestService
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningListenerHolder
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The VCEH leg: fetches the card's provisioning from the VCEH service and tells the provisioning
 * listener how it went, then ends the host's spinner.
 */
class ProvisionViewModel(
    application: Application,
    private val requestService: ProvisionRequestService,
    private val fetchService: ProvisionFetchService,
    private val dispatcher: CoroutineDispatcher,
    private val requestorId: String,
    private val walletId: String,
    private val cardId: String?,
    private val deviceId: String
) : BaseProvisioningViewModel(application) {

    override fun startProvisioning() {
        loadingState.value = true
        viewModelScope.launch(dispatcher) {
            // With no card in ProvisioningState, the fetch still runs, with an empty payload.
            val result = fetchService.fetchProvision(ProvisioningState.getCardInformation()?.encPayload.orEmpty())
            val callbacks = ProvisioningListenerHolder.getListenerRef().get()
            // A result that is neither Success nor Failure counts as a wallet provisioning error
            // with no error detail.
            when (result) {
                is NetworkResult.Success -> callbacks?.onVCEHCardProvisionSuccess(true)
                is NetworkResult.Failure -> callbacks?.onVCEHCardProvisionFailure(VPErrorType.ApiError, result.error)
                else -> callbacks?.onVCEHCardProvisionFailure(VPErrorType.WalletProvisioningError, null)
            }
            // Runs after every reported outcome, so loading ends on failure too. An exception
            // thrown by the fetch would skip it.
            loadingState.value = false
            events.trigger()
        }
    }
}
