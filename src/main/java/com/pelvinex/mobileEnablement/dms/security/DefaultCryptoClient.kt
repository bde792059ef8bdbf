package com.pelvinex.mobileEnablement.dms.security

import com.pelvinex.mobileEnablement.cryptoClient.CryptoClientProvider
import com.pelvinex.mobileEnablement.dms.model.BaseEncARMDataModel
import com.pelvinex.mobileEnablement.dms.model.BaseEncDataModel
import com.pelvinex.mobileEnablement.dms.model.SoftwareStatementClaimset
import com.pelvinex.mobileEnablement.dms.model.TenancyContext
import com.pelvinex.mobileEnablement.dms.model.Ueba
import com.pelvinex.mobileEnablement.dms.model.UebaSource
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileFoundation.dataProvider.Content
import com.pelvinex.mobileFoundation.dataProvider.Headers
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult

fun <T> NetworkResult<BaseEncDataModel>.decode(type: Class<T>): NetworkResult<T> {
    return when (this) {
        is NetworkResult.Success -> {
            val decrypted = CryptoClientProvider.getCryptoClient().decrypt<T>(result.encryptedData, type)
            NetworkResult.Success(statusCode, headers, decrypted)
        }

        is NetworkResult.SuccessEmpty -> NetworkResult.SuccessEmpty(statusCode, headers)

        is NetworkResult.Failure -> NetworkResult.Failure(error)
    }
}

inline fun <reified T> NetworkResult<BaseEncDataModel>.decrypt(): NetworkResult<T> {
    return when (this) {
        is NetworkResult.Success -> {
            val decrypted = CryptoClientProvider.getCryptoClient().decrypt<T>(
                result.encryptedData,
                getType<T>()
            )
            NetworkResult.Success(statusCode, headers, decrypted)
        }
        is NetworkResult.SuccessEmpty -> NetworkResult.SuccessEmpty(statusCode, headers)
        is NetworkResult.Failure -> NetworkResult.Failure(error)
    }
}

internal fun BaseService.createSoftwareStatementClaimset(
    clientId: String? = null
): SoftwareStatementClaimset {
    val tenancyContext = TenancyContext(
        environmentConfig.productCode,
        clientId,
        environmentConfig.appId
    )
    // The device fingerprint session is only reported when one is configured
    val uebaList = if (environmentConfig.isDfpSessionIdNotDefined) {
        null
    } else {
        listOf(
            Ueba(
                UebaSource.THREAT_METRIX,
                environmentConfig.dfpSessionId
            )
        )
    }
    return SoftwareStatementClaimset(
        environmentConfig.softwareId,
        environmentConfig.softwareVersion,
        tenancyContext = tenancyContext,
        ueba = uebaList
    )
}

internal fun BaseService.encryptIdentity(requestObject: Any): BaseEncARMDataModel {
    return BaseEncARMDataModel(
        CryptoClientProvider.getCryptoClient(environmentConfig.cryptoClientId).encryptIdentity(requestObject)
    )
}

internal fun BaseService.encryptBody(requestObject: Any): Content {
    return CryptoClientProvider.getCryptoClient(environmentConfig.cryptoClientId).encryptBody(requestObject)
}

internal fun BaseService.encryptRequestBody(requestObject: Any): Content {
    return CryptoClientProvider.getCryptoClient().encryptRequestBody(requestObject)
}

internal fun BaseService.encryptBodyForArm(requestObject: Any): Content {
    return CryptoClientProvider.getCryptoClient(environmentConfig.cryptoClientId).encryptBodyForArm(requestObject)
}

internal fun BaseService.createAuthHeader(
    requestMethod: String,
    uri: String,
    queryUrl: String = "",
    body: String? = null,
    scopedAccessToken: String? = null
): String {
    val sdkContext = CryptoClientProvider.getCryptoClient(environmentConfig.cryptoClientId)
    return sdkContext.createAuthHeader(
        requestMethod,
        uri,
        queryUrl,
        body,
        scopedAccessToken
    )
}

internal fun BaseService.defaultWithAuthHeaders(
    requestMethod: String,
    uri: String,
    queryUrl: String = "",
    body: String? = null,
    scopedAccessToken: String? = null
): Headers {
    return getDefaultHeaders()
        .newBuilder()
        .add(
            Header.X_HEADER_AUTH,
            createAuthHeader(
                requestMethod,
                uri,
                queryUrl,
                body,
                scopedAccessToken
            )
        )
        .build()
}

internal fun BaseService.defaultWithAuthHeadersAndEnvTestInterceptor(
    requestMethod: String,
    uri: String,
    queryUrl: String = "",
    body: String? = null,
    scopedAccessToken: String? = null
): Headers {
    val withAuthHeadersBuilder = getDefaultHeaders()
        .newBuilder()
        .add(
            Header.X_HEADER_AUTH,
            createAuthHeader(
                requestMethod,
                uri,
                queryUrl,
                body,
                scopedAccessToken
            )
        )
    // Extra headers supplied by the environment's test interceptor, if any
    environmentConfig.testHeaderInterceptor?.let { interceptor ->
        interceptor
            .invoke()
            .forEach { (name: String, value: String) ->
                withAuthHeadersBuilder.add(
                    name,
                    value
                )
            }
    }
    return withAuthHeadersBuilder.build()
}
