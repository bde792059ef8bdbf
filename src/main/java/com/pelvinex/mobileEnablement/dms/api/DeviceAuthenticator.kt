package com.pelvinex.mobileEnablement.dms.api

import com.pelvinex.mobileEnablement.dms.decode.DeviceAuthenticationDetailsToken
import com.pelvinex.mobileEnablement.dms.model.DeviceAuthenticationDetails
import com.pelvinex.mobileEnablement.dms.model.LoginDeviceRequest
import com.pelvinex.mobileEnablement.dms.security.createSoftwareStatementClaimset
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.service.JsonUtil
import com.pelvinex.mobileEnablement.service.buildEndpoint
import com.pelvinex.mobileFoundation.dataProvider.Content
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult

/**
 * Authenticates the device: posts the signed device assertion with the SDK's software statement
 * (carrying the nonce that enrolment returned, if any) and receives the device's access token.
 */
internal class DeviceAuthenticator(
    configuration: EnvironmentConfiguration,
    httpConfiguration: HttpConfiguration
) : BaseService(configuration, httpConfiguration) {

    suspend fun authenticate(
        request: LoginDeviceRequest,
        nonce: String?
    ): NetworkResult<DeviceAuthenticationDetails> {
        // The token path segment under apiAuthPath is hidden data where the renewal service builds it
        // (DeviceAuthenticationService.kt:31); the request goes to apiAuthPath itself.
        val endpoint = buildEndpoint(
            environmentConfig.baseUrl,
            environmentConfig.contextPath,
            environmentConfig.apiAuthPath
        )
        val softwareStatement = createSoftwareStatementClaimset().copy(nonce = nonce)
        val body = request.copy(softwareStatement = JsonUtil.convertObjectToJson(softwareStatement))

        return dataProvider.post(
            endpoint,
            defaultHeaders,
            Content(JsonUtil.convertObjectToJson(body)),
            DeviceAuthenticationDetailsToken().type
        )
    }
}
