package com.pelvinex.mobileFoundation.storage

// Turns stored text into its encrypted form and back.
interface EncryptionAdapter {
    fun encrypt(plainText: String): String

    fun decrypt(encryptedText: String): String
}
