/*
 * Posts a push-provisioning request to the environment's androidWallets endpoint and turns the
 * encrypted reply into a wallets response. The base service supplies the configuration, the data
 * provider and the default headers.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.api

import com.pelvinex.mobileEnablement.dms.model.BaseEncDataModel
import com.pelvinex.mobileEnablement.dms.security.decode
import com.pelvinex.mobileEnablement.dms.security.encryptBody
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.Endpoint
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult

/** Asks the server which wallets the card can be pushed to, given the wallets on the device. */
class AndroidWalletsService(configuration: EnvironmentConfiguration, httpConfiguration: HttpConfiguration) :
    BaseService(configuration, httpConfiguration) {

    suspend fun request(request: PushProvisioningModels.ProvisionRequest): NetworkResult<PushProvisioningModels.WalletsResponse> {
        // The path is built from apiProductPath and externalAppId and then appended to baseUrl.
        // For example, product "p1" and app "a9" give /p1/apps/a9/androidWallets.
        val path = "/${environmentConfig.apiProductPath}/apps/${environmentConfig.externalAppId}/androidWallets"
        // The request body is encrypted before it is sent. The reply is read as a
        // BaseEncDataModel, and decode then maps it to WalletsResponse.
        return dataProvider.post<BaseEncDataModel>(Endpoint(environmentConfig.baseUrl + path), defaultHeaders, encryptBody(request),
            EncDataModelTypeToken().type).decode(PushProvisioningModels.WalletsResponse::class.java)
    }
}
