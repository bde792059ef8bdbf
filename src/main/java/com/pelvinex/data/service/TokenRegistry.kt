package com.pelvinex.data.service

import com.google.gson.reflect.TypeToken
import com.pelvinex.integrity.model.IntegrityResponse
import com.pelvinex.integrity.model.PlayIntegrityRequestConfig
import com.pelvinex.integrity.model.VerifyTokenRequest
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.service.JsonUtil
import com.pelvinex.mobileEnablement.service.buildEndpoint
import com.pelvinex.mobileFoundation.dataProvider.Content
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult

/**
 * The `TokenRegistry` class extends the BaseService class and hands a Play Integrity token to
 * the integrity service, which verifies it and records its verdicts.
 *
 * @param environmentConfig The environment configuration for the service.
 * @param httpConfig The HTTP configuration for the service.
 */
class TokenRegistry(
    environmentConfig: EnvironmentConfiguration,
    httpConfig: HttpConfiguration
) : BaseService(environmentConfig, httpConfig) {

    /**
     * Submits the token with its nonce; [config], the installation the token was requested
     * for, is not part of the request body.
     *
     * The request is sent as JSON in a POST request; the path of the token endpoint is not in
     * the tree, so the request goes to the environment's context path.
     *
     * @return The network result holding the verdicts the service decoded from the token.
     */
    suspend fun submitTokenRequest(
        request: VerifyTokenRequest,
        config: PlayIntegrityRequestConfig
    ): NetworkResult<IntegrityResponse> {
        val endpoint = buildEndpoint(environmentConfig.baseUrl, environmentConfig.contextPath)
        val requestBody = Content(JsonUtil.convertObjectToJson(request))
        return dataProvider.post(
            endpoint = endpoint,
            headers = defaultHeaders,
            content = requestBody,
            type = object : TypeToken<IntegrityResponse>() {}.type
        )
    }
}
