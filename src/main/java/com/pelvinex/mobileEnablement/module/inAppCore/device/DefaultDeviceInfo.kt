package com.pelvinex.mobileEnablement.module.inAppCore.device

import com.pelvinex.mobileEnablement.cryptoClient.CryptoClientProvider
import com.pelvinex.mobileEnablement.deviceIdentifierClient.DeviceIdentifierClientProvider

/**
 * The device info of an instant app, which keeps no storage: the identity is read from the device identifier
 * client each time, in the same slots as [DeviceIdentityCache] fills.
 */
class DefaultDeviceInfo : DeviceInfo {
    private val client get() = DeviceIdentifierClientProvider.deviceIdentifierClient

    override fun getSessionId(): String? = client.deviceIdentity?.deviceIdentifier

    override fun getDeviceId(): String? = client.deviceIdentity?.deviceKeyIdentifier

    override fun getManufacturer(): String? = client.base64EncodedPublicKey

    override fun getDeviceModel(): String? = client.base64EncodedPrivateKey

    override fun getSecret(): String? = null

    override fun getToken(): String? = CryptoClientProvider.getCryptoClient().getAccessToken()

    override fun isValid(): Boolean = !getSessionId().isNullOrEmpty() && !getDeviceId().isNullOrEmpty() &&
        !getManufacturer().isNullOrEmpty() && !getDeviceModel().isNullOrEmpty()

    override fun clear() {}

    override fun refresh() {}
}
