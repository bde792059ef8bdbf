package app.crypto

import com.google.gson.Gson
import com.pelvinex.mobileenablement.modulecore.models.DeviceAuthenticationDetails
import com.pelvinex.mobileenablement.modulecore.models.IssuedToken
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPErrorType

/**
 * Signs a nonce for an enrolled subject: posts a device assertion signed with the device's key and
 * returns the server-state token that the answer issues.
 */
internal class SigningClient(
    private val apiClient: ApiClient,
    private val keyPairStore: KeyPairStore,
    private val userAgent: String,
    private val signer: DeviceAssertionSigner = DeviceAssertionSigner(),
) {
    suspend fun sign(subjectId: String, keyId: String, nonce: String, subscriptionId: String): String {
        val assertion = signer.createAssertion(keyPairStore.getOrCreateKeyPair().private, keyId, subjectId)
        // The token path and the form's field name are not in the tree (hidden text): the form goes to
        // the base URL, its field named after its value.
        val response = apiClient.postForm("", mapOf("assertion" to assertion), QueryParams.buildParams(nonce, subscriptionId, userAgent))
        val details = if (response.isSuccessful) Gson().fromJson(response.body, DeviceAuthenticationDetails::class.java) else null
        return details?.issuedTokens?.firstOrNull { it.tokenTypeHint == IssuedToken.SERVER_STATE_HINT_MARKER }?.token
            ?: throw PasskeyException(VPPErrorType.DeviceAuthenticationFailed)
    }
}
