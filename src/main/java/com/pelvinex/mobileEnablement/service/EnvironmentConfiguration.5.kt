package com.pelvinex.mobileEnablement.service

/**
 * Class to encapsulate all the components of the environment's configuration.
 *
 * @property baseUrl              the base URL of the host
 * @property appVersion           the application version
 * @property vAppId               the application ID
 * @property externalAppId        the external app ID, if it's different from the canonical application ID
 * @property packageName          the package name of the application
 * @property sbox                 the sbox environment value
 * @property keyAgreementJson     the JSON web key used for key agreement
 * @property keyAuthenticityJson  the JSON web key used to verify server data authenticity
 * @property softwareId           the software ID
 * @property softwareVersion      the software version
 * @property productCode          the product code
 * @property apiProductPath       the relative path for the product API
 * @property apiAuthPath          the relative path for the authentication API
 * @property correlationId        the correlation ID
 * @property dfpSessionProvider   a callback that supplies DFP session data
 * @property cryptoClientId       the cryptogram client ID
 * @property contextPath          the optional context path
 * @property testHeaderInterceptor an optional supplier of extra headers for testing
 * @property channel              the mobile enablement channel
 *
 * @constructor creates a new instance of the object with the caller supplying the individual fields
 */
class EnvironmentConfiguration constructor (baseUrl: String,
                                           appVersion: String,
                                           vAppId: String,
                                           externalAppId: String,
                                           packageName: String,
                                           sbox: String,
                                           keyAgreementJson: String,
                                           keyAuthenticityJson: String,
                                           softwareId: String,
                                           softwareVersion: String,
                                           productCode: String,
                                           apiProductPath: String,
                                           apiAuthPath: String,
                                           correlationId: String,
                                           dfpSessionProvider: () -> String,
                                           cryptoClientId: String,
                                           contextPath: String?,
                                           testHeaderInterceptor: (() -> Map<String, String>)?,
                                           channel: String) {

    val baseUrl: String = baseUrl
    var appVersion: String = appVersion
    val vAppId: String = vAppId
    val externalAppId: String = externalAppId
    val packageName: String = packageName
    val sbox: String = sbox
    val keyAgreementJson: String = keyAgreementJson
    val keyAuthenticityJson: String = keyAuthenticityJson
    val softwareId: String = softwareId
    val softwareVersion: String = softwareVersion
    val productCode: String = productCode
    val apiProductPath: String = apiProductPath
    var apiAuthPath: String = apiAuthPath
    val correlationId: String = correlationId
    val dfpSessionProvider: () -> String = dfpSessionProvider
    val cryptoClientId: String = cryptoClientId
    val contextPath: String? = contextPath
    val testHeaderInterceptor: (() -> Map<String, String>)? = testHeaderInterceptor
    val channel: String = channel

    override fun hashCode(): Int {
        var result = baseUrl.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + vAppId.hashCode()
        result = 31 * result + externalAppId.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + sbox.hashCode()
        result = 31 * result + keyAgreementJson.hashCode()
        result = 31 * result + keyAuthenticityJson.hashCode()
        result = 31 * result + softwareId.hashCode()
        result = 31 * result + softwareVersion.hashCode()
        result = 31 * result + productCode.hashCode()
        result = 31 * result + apiProductPath.hashCode()
        result = 31 * result + apiAuthPath.hashCode()
        result = 31 * result + correlationId.hashCode()
        result = 31 * result + dfpSessionProvider.hashCode()
        result = 31 * result + cryptoClientId.hashCode()
        result = 31 * result + (contextPath?.hashCode() ?: 0)
        result = 31 * result + (testHeaderInterceptor?.hashCode() ?: 0)
        result = 31 * result + channel.hashCode()
        return result
    }

    override fun equals ( other: Any? ) : Boolean {
        if ( this === other ) {
            return true
        }
        if ( other !is EnvironmentConfiguration ) {
            return false
        }
        if ( this.baseUrl != other.baseUrl ) {
            return false
        }
        if ( this.appVersion != other.appVersion ) {
            return false
        }
        if ( this.vAppId != other.vAppId ) {
            return false
        }
        if ( this.externalAppId != other.externalAppId ) {
            return false
        }
        if ( this.packageName != other.packageName ) {
            return false
        }
        if ( this.sbox != other.sbox ) {
            return false
        }
        if ( this.keyAgreementJson != other.keyAgreementJson ) {
            return false
        }
        if ( this.keyAuthenticityJson != other.keyAuthenticityJson ) {
            return false
        }
        if ( this.softwareId != other.softwareId ) {
            return false
        }
        if ( this.softwareVersion != other.softwareVersion ) {
            return false
        }
        if ( this.productCode != other.productCode ) {
            return false
        }
        if ( this.apiProductPath != other.apiProductPath ) {
            return false
        }
        if ( this.apiAuthPath != other.apiAuthPath ) {
            return false
        }
        if ( this.correlationId != other.correlationId ) {
            return false
        }
        if ( this.dfpSessionProvider != other.dfpSessionProvider ) {
            return false
        }
        if ( this.cryptoClientId != other.cryptoClientId ) {
            return false
        }
        if ( this.contextPath != other.contextPath ) {
            return false
        }
        if ( this.testHeaderInterceptor != other.testHeaderInterceptor ) {
            return false
        }
        if ( this.channel != other.channel ) {
            return false
        }
        return true
    }
}
