package com.pelvinex.mobileEnablement.validatePayloadService.api

import android.graphics.PointF
import android.view.ViewConfiguration
import com.google.gson.reflect.TypeToken
import com.pelvinex.mobileEnablement.dms.security.createAuthHeader
import com.pelvinex.mobileEnablement.dms.security.decode
import com.pelvinex.mobileEnablement.dms.security.encryptBody
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.buildEndpoint
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.validatePayloadService.model.ValidatePayloadRequest
import com.pelvinex.mobileEnablement.validatePayloadService.model.ValidatePayloadResponse
import com.pelvinex.mobileFoundation.dataProvider.DataProvider
import com.pelvinex.mobileFoundation.dataProvider.Endpoint
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult

internal class PayloadStringDecoder(
    config: EnvironmentConfiguration,
    httpConfig: HttpConfiguration
) : BaseService(config, httpConfig) {

    // ---------- public API ----------
    @Suppress("unused")
    suspend fun validatePayload(request: ValidatePayloadRequest): NetworkResult<ValidatePayloadResponse> {
        val path = "" + environmentConfig.apiProductPath + "/apps/" +
            environmentConfig.externalAppId + "/validatePayload"
        val dp: DataProvider = dataProvider
        val endpoint: Endpoint = buildEndpoint(
            environmentConfig.baseUrl,
            environmentConfig.contextPath,
            path
        )

        val builder = defaultHeaders.newBuilder()
        // Header name and auth header argument are obfuscated string constants decoded at runtime
        val headerNameOut = arrayOfNulls<Any>(1)
        decodeString("", 1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), headerNameOut)
        val headerName = (headerNameOut[0] as String).intern()
        val length = PointF.length(0.0f, 0.0f)
        val authArgOut = arrayOfNulls<Any>(1)
        decodeString("", (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1, authArgOut)
        val headers = builder
            .add(headerName, createAuthHeader((authArgOut[0] as String).intern(), path))
            .build()

        val encrypted = encryptBody(request)

        return dp.post(
            endpoint,
            headers,
            encrypted,
            object : TypeToken<NetworkResult<ValidatePayloadResponse>>() {}.type
        ).decode(ValidatePayloadResponse::class.java)
    }
}
