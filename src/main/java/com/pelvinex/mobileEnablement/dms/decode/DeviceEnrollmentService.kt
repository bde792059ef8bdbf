/*
 * Enrolls a device by posting a DeviceEnrollRequest as JSON to the subject endpoint under the auth
 * path, then decoding the reply as DeviceEnrollResponse. The endpoint comes from the inherited
 * environment configuration, and the call uses the inherited dataProvider and defaultHeaders.
 */
package com.pelvinex.mobileEnablement.dms.decode

import com.google.gson.reflect.TypeToken
import com.pelvinex.mobileEnablement.dms.model.DeviceEnrollRequest
import com.pelvinex.mobileEnablement.dms.model.DeviceEnrollResponse
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.service.JsonUtil
import com.pelvinex.mobileEnablement.service.buildEndpoint
import com.pelvinex.mobileFoundation.dataProvider.Content
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult

internal class DeviceEnrollmentService(
    configuration: EnvironmentConfiguration,
    httpConfiguration: HttpConfiguration
) : BaseService(configuration, httpConfiguration) {

    suspend fun enrollDevice(request: DeviceEnrollRequest): NetworkResult<DeviceEnrollResponse> {
        val endpoint = buildEndpoint(
            environmentConfig.baseUrl,
            environmentConfig.contextPath,
            environmentConfig.apiAuthPath + "/oauth2/lcm/subject"
        )

        // Content is built from the JSON body alone, and the anonymous TypeToken carries the
        // response type for decoding.
        return dataProvider.post(
            endpoint,
            defaultHeaders,
            Content(JsonUtil.convertObjectToJson(request)),
            object : TypeToken<DeviceEnrollResponse>() {}.type
        )
    }
}
