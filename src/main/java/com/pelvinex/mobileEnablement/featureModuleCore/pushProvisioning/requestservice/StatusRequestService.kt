/*
 * Builds one confirm request from the sequence number, provision status and result in the action's
 * model. It sends the request to the confirm-provisioning service and reports the outcome to the
 * action's handler on the main thread.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.actions.ModelProvisioningAction
import com.pelvinex.mobileEnablement.pushProvisioning.api.MastercardConfirmService
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceType
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Confirms a click-to-pay provisioning from the data its return URL carries, and answers the
 * callback with the web token or the failure.
 */
class StatusRequestService {

    suspend fun handle(action: ModelProvisioningAction) {
        val data = action.model
        // The cast throws ClassCastException if the factory returns another service type for this
        // ServiceType.
        val service = ServiceFactory.createService(ServiceType.MASTERCARD_CONFIRM_PROVISIONING) as MastercardConfirmService
        val result = service.confirmProvisioning(PushProvisioningModels.ConfirmRequest(data.sequenceNumber, data.provisionStatus, data.result))
        withContext(Dispatchers.Main) {
            // Only a Failure counts as failed, and it is mapped to an ApiError carrying
            // result.error. Every other result, including one that is neither Success nor Failure,
            // is reported as a single already-provisioned web token with null as its second
            // VPToken argument; the reply's content is not read.
            when (result) {
                is NetworkResult.Failure -> action.handler.onError(ErrorMapper.buildError(VPErrorType.ApiError, result.error))
                else -> action.handler.onProvisioned(VPCardProvisioningResponse(listOf(
                    VPToken(VPDeviceType.Web, null, VPTokenStatus.AlreadyProvisioned, VPProvisionStatus.AlreadyProvisioned))))
            }
        }
    }
}
