package com.pelvinex.mobileEnablement.dms.model

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.nimbusds.jose.JOSEObjectType
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.MACSigner
import com.pelvinex.mobileEnablement.dms.jose.CryptoUtils
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.io.UnsupportedEncodingException
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Locale

/**
 * Authenticated message object that is used as Authorization header for the authenticated resource.
 * This resource is protected using signing.
 *
 */
class AuthenticatedMessage {

    companion object {
        // Header values
        val JOSE_AUTHENTICATED_MESSAGE = "JOSE+ct=\"AUTHENTICATED_MESSAGE\""
        val SCHEME_POP = "PoP"
        val CREDENTIAL_TYPE = "credential_type"
        val AUTHENTICATED_MESSAGE = "AUTHENTICATED_MESSAGE"

    }

    var authenticityKey: ByteArray? = null
    var accessToken: String? = null
    var refreshToken: String? = null
    var requestUrl: String? = null
    var requestMethod: String? = null
    var requestBody: String? = null
    var appInstanceId: String? = null
    var requestQueryUrl: String? = null

    private constructor() {}

    /**
     * Builder that signs the request data and produces the Authorization header.
     */
    class Builder {
        var authenticityKey: ByteArray? = null
            private set
        var requestQueryUrl: String? = null
            private set
        internal var requestUrl: String? = null
            private set
        internal var requestMethod: String? = null
            private set
        var requestBody: String? = null
            private set
        internal var appInstanceId: String? = null
            private set
        var accessToken: String? = null
            private set
        var refreshToken: String? = null
            private set

        /**
         * Signs the claim set with the authenticity key and returns the Authorization header value.
         */
        fun toAuthorizationHeader(): String {

            val header = createAMHeader()
            Logger.log("Header Set ::$header")
            val claimSet = createAMClaimSet(
                appInstanceId,
                requestMethod,
                requestUrl,
                requestQueryUrl,
                requestBody,
                accessToken,
                refreshToken
            )
            val authObject = JWSObject(header, Payload(claimSet.toString()))
            val authenticityKey = this.authenticityKey
            if (authenticityKey != null) {
                authObject.sign(MACSigner(authenticityKey))
                val serializedObject = authObject.serialize()
                val authorizationHeader = "$scheme $serializedObject;ct=\"AUTHENTICATED_MESSAGE\""
                return authorizationHeader
            } else {
                val messageKey = -1978548228 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val messageChar =
                    ((if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 10464).toChar()
                val messageOut = arrayOfNulls<Any>(1)
                decodeString(messageKey, "", messageChar, "", "", messageOut)
                throw Exception((messageOut[0] as String).intern())
            }
        }

        /**
         * Creates header for authenticated message
         *
         * @return JWSHeader object
         */
        private fun createAMHeader(): JWSHeader {
            val keyIdOut = arrayOfNulls<Any>(1)
            decodeIntString(intArrayOf(-1866219195, -158459923), 1 - View.getDefaultSize(0, 0), keyIdOut)
            val header: JWSHeader =
                JWSHeader.Builder(JWSAlgorithm.HS256).type(JOSEObjectType(JOSE_AUTHENTICATED_MESSAGE))
                    .keyID((keyIdOut[0] as String).intern()).build()
            return header
        }

        /**
         * Creates and returns AMClaimSet
         */
        @Throws(UnsupportedEncodingException::class, NoSuchAlgorithmException::class)
        private fun createAMClaimSet(
            appInstanceId: String?,
            requestMethod: String?,
            requestUrl: String?,
            requestQueryUrl: String?,
            requestBody: String?,
            accessToken: String?,
            refreshToken: String?
        ): AMClaimSet {
            val calendar = Calendar.getInstance()
            val claimSet = AMClaimSet.Builder()
            claimSet.setAud(arrayOf(SERVICE_PROVIDER_AUD))
            claimSet.setConfirmationClaim(
                createConfirmationClaim(
                    appInstanceId,
                    accessToken,
                    refreshToken
                )
            )
            claimSet.setAuthorization(createAuthorizationParams())
            val queryParams = getQueryStringParams(requestQueryUrl)
            if (queryParams != null) {
                claimSet.setQueryParamList(queryParams)
            }
            if (requestBody != null && requestBody.isNotEmpty()) {
                claimSet.setBody(requestBody).setBodyHash(CryptoUtils.hash(requestBody))
            }
            claimSet.addMethod(requestMethod).addPath(requestUrl).setIss(appInstanceId)
                .setIssKnd(appInstanceId).setSub(appInstanceId).setIssuedAt(calendar.timeInMillis / 1000)
                .setExpiry(calendar.timeInMillis / 1000 + 59).setNbf((calendar.timeInMillis / 1000).toString())
                .setJti(System.currentTimeMillis().toString())
            return claimSet.build()
        }

        /**
         * Creates and returns ConfirmationClaim object
         */
        private fun createConfirmationClaim(
            appInstanceId: String?,
            accessToken: String?,
            refreshToken: String?
        ): ConfirmationClaim {
            val tokenHint: String
            tokenHint = if (refreshToken != null) {
                ConfirmationClaim.TokenTypeHint.R.toString().lowercase(Locale.getDefault())
            } else {
                ConfirmationClaim.TokenTypeHint.A.toString().lowercase(Locale.getDefault())
            }
            return ConfirmationClaim.Builder(appInstanceId, tokenHint, accessToken).build()
        }

        /**
         * Creates and return Auth object
         */
        private fun createAuthorizationParams(): Auth {
            val authBuilder = Auth.Builder()
            authBuilder.setScheme(SCHEME_POP)
            val paramsBuilder = Params.Builder(Params.Type.AUTH, Params.IncludeType.NAME_VALUE)
            paramsBuilder.putKeyAndValue(CREDENTIAL_TYPE, AUTHENTICATED_MESSAGE)
            val auth = authBuilder.setParams(paramsBuilder.build()).build()
            Logger.log("Auth info :$auth")
            return auth
        }

        /**
         * Splits the query string into name/value params; returns null when there is no query.
         */
        private fun getQueryStringParams(query: String?): Params? {
            var queryParams: Params? = null
            if (query != null && query.isNotEmpty()) {
                val b: Params.Builder = Params.Builder(Params.Type.QUERY_STRING, Params.IncludeType.NAME_VALUE)
                val separatorOut = arrayOfNulls<Any>(1)
                decodeString(
                    -1227169371 - View.resolveSize(0, 0), "",
                    (TextUtils.getCapsMode("", 0, 0) + 5727).toChar(), "", "", separatorOut
                )
                val paramList = query.split((separatorOut[0] as String).intern().toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()

                for (nameValueString in paramList) {
                    val delimiterOut = arrayOfNulls<Any>(1)
                    decodeString(
                        741043749 - Color.argb(0, 0, 0, 0), "",
                        (TextUtils.getOffsetAfter("", 0) + 15820).toChar(), "", "", delimiterOut
                    )
                    val index = nameValueString.indexOf((delimiterOut[0] as String).intern())
                    val name = nameValueString.substring(0, index)
                    val value = nameValueString.substring(index + 1)
                    b.putKeyAndValue(name, value)
                }
                queryParams = b.build()
                Logger.log("query Params :$queryParams")
            }
            return queryParams
        }
    }

}
