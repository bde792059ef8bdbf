/*
 * Declares the key steps a device takes to register and authenticate. These are making key pairs,
 * computing a shared secret from a private key and another party's public key, deriving MAC and
 * session keys, and checking the MAC tag carried in DmsAuthData.
 */
package com.pelvinex.mobileEnablement.dms.security

import com.pelvinex.mobileEnablement.dms.model.DmsAuthData
import java.security.KeyPair
import java.security.PrivateKey
import java.security.PublicKey

/**
 * Key operations of device registration and authentication.
 */
interface CryptoProvider {
    @Throws(DmsCryptoException::class)
    fun generateDeviceKeyPair(): KeyPair

    @Throws(DmsCryptoException::class)
    fun generateKeyPair(): KeyPair

    @Throws(DmsCryptoException::class)
    fun buildKeyPair(publicKey: ByteArray, privateKey: ByteArray): KeyPair

    @Throws(DmsCryptoException::class)
    fun computeSharedSecret(privateKey: PrivateKey, publicKey: PublicKey): ByteArray

    @Throws(DmsCryptoException::class)
    fun deriveMacKey(sharedSecret: ByteArray, deviceId: String): DerivedKeyMaterial

    /**
     * Unlike every other step here, it declares no DmsCryptoException; its outcome is the Boolean
     * alone.
     */
    fun verifyMacTag(
        dmsAuthData: DmsAuthData,
        sharedSecret: String,
        sessionMacKey: ByteArray,
        ephemeralKeyPair: KeyPair
    ): Boolean

    @Throws(DmsCryptoException::class)
    fun deriveSessionKey(encodeKeyPair: KeyPair, serverNonce: String, kid: String): String
}
