/*
 * Holds the device's enrolment state and turns it into requests and session state. An enrolment
 * starts with createEnrollRequest, which makes the device key pair, and ends with
 * handleEnrollResponse, which records the subject id and key id; handleDeviceAlreadyRegistered
 * restores the same state from stored values instead. createAuthRequest then signs an assertion
 * with the device key and keeps a fresh ephemeral pair, which completeAuthentication uses to agree
 * the session keys before it clears it. The crypto client and key manager are looked up again on
 * every use, never cached here.
 */
package com.pelvinex.mobileEnablement.dms.client

import com.google.gson.Gson
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.ECKey
import com.pelvinex.mobileEnablement.cryptoClient.CryptoClient
import com.pelvinex.mobileEnablement.cryptoClient.CryptoClientProvider
import com.pelvinex.mobileEnablement.cryptoClient.DerivedSessionKey
import com.pelvinex.mobileEnablement.cryptoClient.Token
import com.pelvinex.mobileEnablement.cryptoClient.TokenType
import com.pelvinex.mobileEnablement.deviceIdentifierClient.DeviceIdentifierClient
import com.pelvinex.mobileEnablement.deviceIdentifierClient.DeviceIdentifierClientProvider
import com.pelvinex.mobileEnablement.deviceIdentifierClient.DeviceIdentity
import com.pelvinex.mobileEnablement.dms.jose.JoseCrypto
import com.pelvinex.mobileEnablement.dms.model.DeviceAuthenticationDetails
import com.pelvinex.mobileEnablement.dms.model.DeviceEnrollRequest
import com.pelvinex.mobileEnablement.dms.model.DeviceEnrollResponse
import com.pelvinex.mobileEnablement.dms.model.DmsAuthData
import com.pelvinex.mobileEnablement.dms.model.LoginDeviceRequest
import com.pelvinex.mobileEnablement.dms.model.SubjectKey
import com.pelvinex.mobileEnablement.dms.security.CryptoProvider
import com.pelvinex.mobileEnablement.dms.security.DefaultCryptoClient
import com.pelvinex.mobileEnablement.dms.security.DmsCryptoException
import com.pelvinex.mobileEnablement.dms.security.DmsKeyManager
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.service.utils.Base64
import com.pelvinex.mobileEnablement.service.utils.encodeToBase64String
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.security.KeyFactory
import java.security.KeyPair
import java.security.interfaces.ECPublicKey
import java.security.spec.X509EncodedKeySpec

/**
 * The device side of registration and authentication: holds the device's identity and key pair
 * (and is the SDK's device identifier client), builds the enrolment and authentication requests,
 * and turns the authentication response into the crypto client's token and session keys.
 */
internal class DmsClient(private val environment: EnvironmentConfiguration) : DeviceIdentifierClient {
    /**
     * Set by createEnrollRequest from the generated pair or by handleDeviceAlreadyRegistered from
     * stored text. createAuthRequest decodes both fields and reads null as empty text, so one of
     * those two calls has to come first.
     */
    override var base64EncodedPrivateKey: String? = null
    override var base64EncodedPublicKey: String? = null
    /**
     * Null until an enrolment response or a restore; while it is null the assertion's iss and sub
     * claims are null and its header key id is empty.
     */
    override var deviceIdentity: DeviceIdentity? = null

    private var clientId: String? = null
    /**
     * Only one pending pair is kept: a second createAuthRequest replaces it before the first
     * answer is completed.
     */
    private var ephemeralKeyPair: KeyPair? = null
    private val gson = Gson()

    /**
     * Passing the environment's id also makes it the provider's current id whenever that id is not
     * null.
     */
    private fun cryptoClient(): CryptoClient = CryptoClientProvider.getCryptoClient(environment.cryptoClientId)

    /**
     * Any crypto client other than DefaultCryptoClient gets a new DmsKeyManager on each call.
     */
    private fun keyManager(): CryptoProvider =
        (cryptoClient() as? DefaultCryptoClient)?.keyManager ?: DmsKeyManager()

    fun handleDeviceAlreadyRegistered(
        deviceIdentifier: String?,
        deviceKeyIdentifier: String?,
        base64EncodedPublicKey: String,
        base64EncodedPrivateKey: String,
        clientId: String?
    ) {
        deviceIdentity = DeviceIdentity(deviceIdentifier, deviceKeyIdentifier)
        this.base64EncodedPublicKey = base64EncodedPublicKey
        this.base64EncodedPrivateKey = base64EncodedPrivateKey
        this.clientId = clientId
        // The identity and keys are set before registering, so the registered client already holds
        // them.
        DeviceIdentifierClientProvider.registerDeviceIdentifierClient(this)
    }

    fun createEnrollRequest(manufacturerModel: String?, clientId: String?): DeviceEnrollRequest {
        this.clientId = clientId
        // Each enrol request replaces any earlier device key pair and its stored Base64 text.
        val keyPair = keyManager().generateDeviceKeyPair()
        base64EncodedPublicKey = keyPair.public.encoded.encodeToBase64String()
        base64EncodedPrivateKey = keyPair.private.encoded.encodeToBase64String()
        // The cast expects the generated public key to be an EC key; a key of any other type
        // throws ClassCastException.
        val jwk = ECKey.Builder(Curve.P_256, keyPair.public as ECPublicKey).build().toJSONObject()
        return DeviceEnrollRequest(
            environment.productCode,
            environment.appId,
            clientId,
            manufacturerModel,
            listOf(SubjectKey(jwk = jwk))
        )
    }

    fun handleEnrollResponse(response: DeviceEnrollResponse) {
        Logger.log("enrolled for product ${response.getProductCode()}")
        // Only the first subject key's kid is kept; with no subject keys the key id is null.
        deviceIdentity = DeviceIdentity(response.getSubjectId(), response.getSubjectKeys().firstOrNull()?.kid)
        DeviceIdentifierClientProvider.registerDeviceIdentifierClient(this)
    }

    /**
     * Signs a device assertion with the device key; it carries a fresh ephemeral public key that the
     * server answers with its own for the session key agreement.
     */
    fun createAuthRequest(renewToken: Boolean, timestamp: Long): LoginDeviceRequest {
        val keyManager = keyManager()
        val deviceKeyPair = keyManager.buildKeyPair(
            Base64.decode(base64EncodedPublicKey.orEmpty(), android.util.Base64.NO_WRAP),
            Base64.decode(base64EncodedPrivateKey.orEmpty(), android.util.Base64.NO_WRAP)
        )
        val ephemeral = keyManager.generateKeyPair()
        ephemeralKeyPair = ephemeral
        val point = JoseCrypto.toAffinePoint(ephemeral.public as ECPublicKey)
        val deviceIdentifier = deviceIdentity?.deviceIdentifier
        // iat is in seconds and jti is the raw milliseconds as text; for example, a timestamp of
        // 5000 gives iat 5 and jti "5000".
        val claims = mapOf(
            "iss" to deviceIdentifier,
            "sub" to deviceIdentifier,
            "iat" to timestamp / 1000,
            "jti" to timestamp.toString(),
            "epk" to mapOf("x" to point.affineX, "y" to point.affineY)
        )
        // The signed assertion comes back from this call, under a header carrying the device key
        // id.
        val assertion = keyManager.deriveSessionKey(
            deviceKeyPair,
            JoseCrypto.createJwsHeader(deviceIdentity?.deviceKeyIdentifier.orEmpty()),
            gson.toJson(claims)
        )
        Logger.log("createAuthRequest renewToken=$renewToken")
        return LoginDeviceRequest(assertion = assertion)
    }

    /**
     * Agrees the session keys with the server's ephemeral key from [dmsAuthData] (JSON), checks the
     * server's MAC tag, and hands the keys and the access token to the crypto client.
     */
    fun completeAuthentication(dmsAuthData: String?, details: DeviceAuthenticationDetails) {
        val authData = dmsAuthData?.let { gson.fromJson(it, DmsAuthData::class.java) }
        val ephemeral = ephemeralKeyPair
        val serverPublicKey = authData?.serverPublicKey
        // Session keys are derived only when the answer carried auth data with a server key and a
        // pending ephemeral pair exists; in every other case only the token below is updated.
        if (authData != null && ephemeral != null && serverPublicKey != null) {
            val keyManager = keyManager()
            val deviceIdentifier = deviceIdentity?.deviceIdentifier.orEmpty()
            val serverKey = KeyFactory.getInstance(ephemeral.public.algorithm)
                .generatePublic(X509EncodedKeySpec(Base64.decode(serverPublicKey, android.util.Base64.NO_WRAP)))
            val sharedSecret = keyManager.computeSharedSecret(ephemeral.private, serverKey)
            // slice is called with start offsets 0, 32 and 64, each with 32: the first part checks
            // the server's tag, and the other two become the authenticity and encryption keys.
            val keyMaterial = keyManager.deriveMacKey(sharedSecret, deviceIdentifier)
            if (!keyManager.verifyMacTag(authData, deviceIdentifier, keyMaterial.slice(0, 32), ephemeral)) {
                // Throwing here leaves the ephemeral pair in place and the token unchanged.
                throw DmsCryptoException("The server's MAC tag does not match")
            }
            (cryptoClient() as? DefaultCryptoClient)?.updateDerivedSessionKey(
                DerivedSessionKey(
                    deviceIdentifier,
                    deviceIdentity?.deviceKeyIdentifier,
                    keyMaterial.slice(32, 32),
                    keyMaterial.slice(64, 32)
                )
            )
        }
        // Cleared so that a later completion cannot reuse the pair; the token is stored whether or
        // not session keys were derived.
        ephemeralKeyPair = null
        cryptoClient().updateToken(Token(details.accessToken, details.expiresIn, TokenType.DEVICE))
    }

    /** The host's own key manager authenticated the device: only its token is taken over. */
    fun completeCustomKeyAuthentication(details: DeviceAuthenticationDetails) {
        // No key agreement takes place, so any session keys held by the crypto client stay as they
        // were.
        cryptoClient().updateToken(Token(details.accessToken, details.expiresIn, TokenType.DEVICE))
    }
}
