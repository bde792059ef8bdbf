/*
 * Connects service code to the crypto client. NetworkResult extensions decrypt encrypted
 * responses, and BaseService extensions encrypt request bodies and build auth headers through a
 * client taken from CryptoClientProvider. DefaultCryptoClient implements that client over a stored
 * token and a derived session key. It serializes bodies with Gson and seals them with JoseCrypto
 * under the session encryption key, and it builds auth headers by feeding an AuthMessage into
 * AuthenticatedMessage.Builder. updateDerivedSessionKey must run before any encrypt or decrypt
 * call, and clearToken drops both the token and the key.
 */
package com.pelvinex.mobileEnablement.dms.security

import com.google.gson.Gson
import com.pelvinex.mobileEnablement.cryptoClient.CryptoClient
import com.pelvinex.mobileEnablement.cryptoClient.CryptoClientProvider
import com.pelvinex.mobileEnablement.cryptoClient.DerivedSessionKey
import com.pelvinex.mobileEnablement.cryptoClient.Token
import com.pelvinex.mobileEnablement.dms.jose.JoseCrypto
import com.pelvinex.mobileEnablement.dms.model.AuthenticatedMessage
import com.pelvinex.mobileEnablement.dms.model.BaseEncARMDataModel
import com.pelvinex.mobileEnablement.dms.model.BaseEncDataModel
import com.pelvinex.mobileEnablement.dms.model.SoftwareStatementClaimset
import com.pelvinex.mobileEnablement.dms.model.TenancyContext
import com.pelvinex.mobileEnablement.dms.model.Ueba
import com.pelvinex.mobileEnablement.dms.model.UebaSource
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.JsonUtil
import com.pelvinex.mobileFoundation.dataProvider.Content
import com.pelvinex.mobileFoundation.dataProvider.Headers
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import com.pelvinex.mobileFoundation.dataProvider.getType
import java.lang.reflect.Type
import com.pelvinex.mobileEnablement.cryptoClient.AuthenticatedMessage as AuthMessage

/**
 * Decrypts the payload of a successful result into the given class with the default crypto client.
 * Empty and failure results are rebuilt with the same status, headers or error, because a
 * NetworkResult<T> cannot reuse the BaseEncDataModel instance.
 */
fun <T> NetworkResult<BaseEncDataModel>.decode(type: Class<T>): NetworkResult<T> {
    return when (this) {
        is NetworkResult.Success -> {
            val decrypted = CryptoClientProvider.getCryptoClient().decrypt<T>(result.getEncryptedData(), type)
            NetworkResult.Success(statusCode, headers, decrypted)
        }

        is NetworkResult.SuccessEmpty -> NetworkResult.SuccessEmpty(statusCode, headers)

        is NetworkResult.Failure -> NetworkResult.Failure(error)
    }
}

/**
 * Works like decode, but the target type comes from the reified T via getType, so callers write
 * decrypt<Foo>() instead of passing a Class.
 */
internal inline fun <reified T : Any> NetworkResult<BaseEncDataModel>.decrypt(): NetworkResult<T> {
    return when (this) {
        is NetworkResult.Success -> {
            val decrypted = CryptoClientProvider.getCryptoClient().decrypt<T>(
                result.getEncryptedData(),
                getType<T>()
            )
            NetworkResult.Success(statusCode, headers, decrypted)
        }
        is NetworkResult.SuccessEmpty -> NetworkResult.SuccessEmpty(statusCode, headers)
        is NetworkResult.Failure -> NetworkResult.Failure(error)
    }
}

/**
 * Builds the software statement from environment config; clientId defaults to null and is used
 * only in the tenancy context.
 */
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
        // Holds one entry tagged THREAT_METRIX that carries the configured session id.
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

/**
 * Encrypts through the client chosen by environmentConfig.cryptoClientId and wraps the resulting
 * string in a BaseEncARMDataModel. With DefaultCryptoClient that string is a direct JWE of the
 * object's Gson JSON.
 */
internal fun BaseService.encryptIdentity(requestObject: Any): BaseEncARMDataModel {
    return BaseEncARMDataModel(
        CryptoClientProvider.getCryptoClient(environmentConfig.cryptoClientId).encryptIdentity(requestObject)
    )
}

internal fun BaseService.encryptBody(requestObject: Any?): Content {
    return CryptoClientProvider.getCryptoClient(environmentConfig.cryptoClientId).encryptBody(requestObject)
}

/**
 * Unlike the neighbouring helpers, asks the provider for a client without passing the configured
 * cryptoClientId.
 */
internal fun BaseService.encryptRequestBody(requestObject: Any): Content {
    return CryptoClientProvider.getCryptoClient().encryptRequestBody(requestObject)
}

internal fun BaseService.encryptBodyForArm(requestObject: Any): Content {
    return CryptoClientProvider.getCryptoClient(environmentConfig.cryptoClientId).encryptBodyForArm(requestObject)
}

/**
 * queryUrl defaults to an empty string and body to null. With DefaultCryptoClient, a non-null
 * scopedAccessToken replaces the stored access token in the signed message.
 */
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
    // The auth header is computed from this request's method, URI, query and body, so these
    // headers are built for each request rather than shared.
    return defaultHeaders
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

/**
 * Builds the same headers as defaultWithAuthHeaders, then appends each name/value pair that the
 * environment's test header interceptor returns. With no interceptor the result matches
 * defaultWithAuthHeaders.
 */
internal fun BaseService.defaultWithAuthHeadersAndEnvTestInterceptor(
    requestMethod: String,
    uri: String,
    queryUrl: String = "",
    body: String? = null,
    scopedAccessToken: String? = null
): Headers {
    val withAuthHeadersBuilder = defaultHeaders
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

/**
 * The SDK's own crypto client: signs authenticated messages with the session's authenticity key
 * (model.AuthenticatedMessage.Builder) and encrypts bodies with its encryption key (JoseCrypto).
 * The session keys come from device authentication, through the key manager it holds.
 */
class DefaultCryptoClient internal constructor() : CryptoClient {

    /**
     * The key manager is created on first access only.
     */
    internal val keyManager: CryptoProvider by lazy { DmsKeyManager() }

    private val gson = Gson()
    /**
     * The token supplies the fallback access token and the expiry time; derivedSessionKey supplies
     * the identity ids and both keys. Both start null.
     */
    private var token: Token? = null
    private var derivedSessionKey: DerivedSessionKey? = null

    internal fun updateDerivedSessionKey(sessionKey: DerivedSessionKey?) {
        derivedSessionKey = sessionKey
    }

    /**
     * Every encrypt and decrypt path goes through here. They throw DmsCryptoException until
     * updateDerivedSessionKey has stored a non-null key, and throw again after clearToken.
     */
    private fun encryptionKey(): ByteArray =
        derivedSessionKey?.encryptionKey ?: throw DmsCryptoException("No session key: the device is not authenticated")

    /**
     * Never throws for a missing session key: missing ids, method and URL become empty strings,
     * and the authenticity key stays null. The access token is scopedAccessToken when given, else
     * the stored token's; with neither, it is null.
     */
    override fun createAuthMessage(
        requestMethod: String?,
        uri: String?,
        queryUrl: String?,
        body: String?,
        scopedAccessToken: String?,
    ): AuthMessage {
        val sessionKey = derivedSessionKey
        return AuthMessage(
            deviceSubjectId = sessionKey?.deviceSubjectId.orEmpty(),
            appInstanceId = sessionKey?.appInstanceId.orEmpty(),
            accessToken = scopedAccessToken ?: token?.accessToken,
            authenticityKey = sessionKey?.authenticityKey,
            requestMethod = requestMethod.orEmpty(),
            requestUrl = uri.orEmpty(),
            requestQueryUrl = queryUrl,
            requestBody = body,
            scheme = AuthenticatedMessage.SCHEME_POP
        )
    }

    override fun createAuthHeader(
        requestMethod: String?,
        uri: String?,
        queryUrl: String?,
        body: String?,
        scopedAccessToken: String?,
    ): String {
        val message = createAuthMessage(requestMethod, uri, queryUrl, body, scopedAccessToken)
        // The ids, method, URL and scheme are set as builder properties, and the rest through the
        // chained setters, before toAuthorizationHeader renders the header string.
        val builder = AuthenticatedMessage.Builder()
        builder.deviceSubjectId = message.deviceSubjectId
        builder.appInstanceId = message.appInstanceId
        builder.requestMethod = message.requestMethod
        builder.requestUrl = message.requestUrl
        builder.scheme = message.scheme
        return builder
            .accessToken(message.accessToken)
            .authenticityKey(message.authenticityKey)
            .refreshToken(message.refreshToken)
            .requestBody(message.requestBody)
            .requestQueryUrl(message.requestQueryUrl)
            .toAuthorizationHeader()
    }

    /**
     * Serializes with Gson, so a null object is encrypted as the JSON text "null". The JSON is
     * then encrypted as a direct JWE under the session encryption key.
     */
    override fun encryptIdentity(requestObject: Any?): String =
        JoseCrypto.encryptJweDirect(gson.toJson(requestObject), encryptionKey())

    /**
     * A null input is passed on as an empty string. Gson then maps the decrypted JSON onto the
     * requested type.
     */
    override fun <T> decrypt(encryptedData: String?, type: Type?): T =
        gson.fromJson(JoseCrypto.decryptJwe(encryptedData.orEmpty(), encryptionKey()), type)

    /**
     * Produces two layers: the object's JSON is encrypted to a JWE string, that string is wrapped
     * in BaseEncDataModel, and the wrapper is serialized to JSON as the request Content.
     */
    override fun encryptBody(requestObject: Any?): Content =
        Content(JsonUtil.convertObjectToJson(BaseEncDataModel(JoseCrypto.encryptJwe(gson.toJson(requestObject), encryptionKey()))))

    /**
     * Wraps the encryptIdentity output in BaseEncARMDataModel, in the same way as encryptBody.
     */
    override fun encryptBodyForArm(requestObject: Any?): Content =
        Content(JsonUtil.convertObjectToJson(BaseEncARMDataModel(encryptIdentity(requestObject))))

    override fun getToken(): Token? = token

    override fun getDerivedSessionKey(): DerivedSessionKey? = derivedSessionKey

    override fun getAccessToken(): String? = token?.accessToken

    /**
     * Returns 0 when no token is stored.
     */
    override fun getExpiryTime(): Long = token?.expireAt ?: 0L

    override fun updateToken(token: Token?) {
        // The supertype's updateToken runs before the local copy is replaced.
        super.updateToken(token)
        this.token = token
    }

    /**
     * Also drops the session key, so encryption and decryption fail until a new key is supplied
     * through updateDerivedSessionKey.
     */
    override fun clearToken() {
        token = null
        derivedSessionKey = null
    }
}
