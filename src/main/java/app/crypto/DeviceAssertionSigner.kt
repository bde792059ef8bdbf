/*
 * Produces a short-lived signed device assertion. It builds a fixed header carrying the key id,
 * serializes a claim set with Gson, and has JwsSigner sign both with the caller's private key.
 */
package app.crypto

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelvinex.mobileenablement.modulecore.models.DeviceAssertionClaimSet
import java.security.PrivateKey
import java.util.Locale
import java.util.UUID

class DeviceAssertionSigner(
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
) {

    fun createAssertion(privateKey: PrivateKey, keyId: String, subject: String): String {
        val header = "" + keyId + "\",\"typ\":\"JOSE+ext.device_assertion\",\"alg\":\"ES256\"}"
        val claims = buildClaims(subject)
        val payload = gson.toJson(claims)
        return JwsSigner.signJws(privateKey, header, payload)
    }

    private fun buildClaims(subject: String): DeviceAssertionClaimSet {
        val issuedAt = System.currentTimeMillis() / 1000L
        // Times are in whole seconds since the epoch, and expiry is 30 seconds after issue. For
        // example, an iat of 1000 gives an exp of 1030.
        return DeviceAssertionClaimSet(
            iss = subject,
            exp = issuedAt + 30L,
            iat = issuedAt,
            jti = UUID.randomUUID().toString().uppercase(Locale.US)
        )
    }

    private companion object
}
