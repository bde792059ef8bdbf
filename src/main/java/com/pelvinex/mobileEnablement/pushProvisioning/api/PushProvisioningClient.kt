/*
 * Sends an encrypted push provisioning request to a path built from the environment configuration
 * and decodes the encrypted reply into a provisioning response. The public method hands off to a
 * private one that builds the URL, copies the default headers and adds an auth header and a
 * session header, whose names come from decodeString. decodeString builds each character from an
 * offset and a reflectively resolved static method, with the index stepped by a second reflective
 * call through advance. invokeStatic does the lookup through ReflectionCache and unwraps
 * exceptions.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.api

import com.pelvinex.mobileEnablement.dms.model.BaseEncDataModel
import com.pelvinex.mobileEnablement.dms.security.createAuthHeader
import com.pelvinex.mobileEnablement.dms.security.decode
import com.pelvinex.mobileEnablement.dms.security.encryptBody
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState4
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.Endpoint
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import java.lang.reflect.Method

internal class PushProvisioningClient(env: EnvironmentConfiguration, http: HttpConfiguration) : BaseService(env, http) {

    /**
     * Posts a push provisioning request and returns the decoded response.
     * @param request the provisioning request body, sent encrypted
     */
    suspend fun requestProvisioning(request: PushProvisioningModels.ProvisioningRequest): NetworkResult<PushProvisioningModels.ProvisioningResponse> {
        return postProvisioningRequest(request)
    }


    /**
     * Core implementation: builds the endpoint and headers, encrypts the body and decodes the reply.
     */
    private suspend fun postProvisioningRequest(request: PushProvisioningModels.ProvisioningRequest): NetworkResult<PushProvisioningModels.ProvisioningResponse> {
        // The API product path and external app id are joined with nothing between them, and this
        // same string is both appended to the base URL and signed in the auth header.
        val path = "" + environmentConfig.apiProductPath + "" + environmentConfig.externalAppId + ""
        val provider = dataProvider
        val endpoint = Endpoint(environmentConfig.baseUrl + path)

        // Start with default headers
        val defaultBuilder = defaultHeaders.newBuilder()

        // Add auth and DFP session headers
        val authHeaderName = decodeString(13, false, 4, "", 186).intern()
        val authParam = decodeString(4, false, 1, "", 160).intern()
        // createAuthHeader receives the decoded parameter and the request path, so a header signed
        // for one path will not match another.
        val authBuilder = defaultBuilder.add(authHeaderName, createAuthHeader(authParam, path))
        val sessionHeaderName = decodeString(12, true, 2, "", 178).intern()
        val finalHeaders = authBuilder
                .add(sessionHeaderName, environmentConfig.dfpSessionId)
                .build()

        val body = encryptBody(request)
        // The type token makes the provider parse the reply as BaseEncDataModel; decode then turns
        // that envelope into a ProvisioningResponse.
        val type = EncDataModelTypeToken().type

        return provider.post<BaseEncDataModel>(endpoint, finalHeaders, body, type)
            .decode(PushProvisioningModels.ProvisioningResponse::class.java)
    }

    /**
     * Restores an obfuscated string: shifts each char by [offset] and maps it through a
     * reflectively loaded step, then optionally rotates by [rotation] and reverses the result.
     */
    private fun decodeString(length: Int, reverse: Boolean, rotation: Int, encoded: String, offset: Int): String {
        val source = encoded.toCharArray()
        val state = DecodeState4()
        var chars = CharArray(length)
        state.index = 0
        // Nothing in this method increments state.index, so the loop ends only through the change
        // advance makes to it.
        while (state.index < length) {
            state.current = source[state.index]
            // Each character is first shifted up by offset, then passed with DECODE_KEY to the
            // resolved method, whose Char result replaces it.
            chars[state.index] = (offset + state.current.code).toChar()
            // The index is captured before the reflective calls, so the write below goes to the
            // same slot.
            val position = state.index
            val mapped = invokeStatic(
                -665905968,
                {
                    ReflectionCache.resolve(0, 50, '\u0000', 1787929625, false, "",
                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                },
                chars[position].code, DECODE_KEY
            ) as Char
            chars[position] = mapped
            // The reflective step advances state.index
            advance(state)
        }
        // Rotates left by rotation, which must not exceed length: with length 4 and rotation 1,
        // "abcd" becomes "bcda".
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
        }
        // Reversal runs after rotation, so swapping the two steps would give a different string.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1]
                advance(state)
            }
            chars = reversed
        }
        return String(chars)
    }

    private fun advance(state: DecodeState4) {
        invokeStatic(
            -828753709,
            {
                ReflectionCache.resolve(0, 50, '\u0000', 2084866074, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
            },
            state, state
        )
    }

    /**
     * Looks up a cached static method (or resolves it) and invokes it, rethrowing the
     * underlying cause of any failure.
     */
    private fun invokeStatic(id: Int, resolve: () -> Any?, vararg args: Any?): Any? {
        try {
            // A cached method is used when found, otherwise the lambda resolves one, and it is
            // invoked with a null receiver as a static method.
            val method = ReflectionCache.find(id) ?: resolve()
            return (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Reflection wraps failures in InvocationTargetException, so the cause is rethrown to
            // surface the real error, or the exception itself if it has no cause.
            throw e.cause ?: e
        }
    }

    private companion object {
        /**
         * Passed as the second int argument to the character-mapping method in decodeString.
         */
        const val DECODE_KEY = 1501386624
    }
}
