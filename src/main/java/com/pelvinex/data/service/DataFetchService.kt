package com.pelvinex.data.service

import com.google.gson.reflect.TypeToken
import com.pelvinex.integrity.model.GetNonceRequest
import com.pelvinex.integrity.model.IntegrityResponse
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.service.JsonUtil
import com.pelvinex.mobileEnablement.service.buildEndpoint
import com.pelvinex.mobileFoundation.dataProvider.Content
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult

/**
 * The `DataFetchService` class extends the BaseService class and fetches the integrity record
 * that the integrity service holds for an app installation.
 *
 * @param environmentConfig The environment configuration for the service.
 * @param httpConfig The HTTP configuration for the service.
 */
class DataFetchService(
    environmentConfig: EnvironmentConfiguration,
    httpConfig: HttpConfiguration
) : BaseService(environmentConfig, httpConfig) {

    /**
     * Fetches the integrity record of the given app, package and device.
     *
     * The ids are sent as JSON in a POST request; the path of the record endpoint is not in the
     * tree, so the request goes to the environment's context path.
     *
     * @return The network result holding the parsed integrity record.
     */
    suspend fun fetchRecord(appId: String, packageName: String, deviceId: String): NetworkResult<IntegrityResponse> {
        val endpoint = buildEndpoint(environmentConfig.baseUrl, environmentConfig.contextPath)
        val requestBody = Content(JsonUtil.convertObjectToJson(GetNonceRequest(appId, packageName, deviceId)))
        return dataProvider.post(
            endpoint = endpoint,
            headers = defaultHeaders,
            content = requestBody,
            type = object : TypeToken<IntegrityResponse>() {}.type
        )
    }
}
