package com.pelvinex.mobileFoundation.storage

import android.content.Context
import com.pelvinex.mobileFoundation.storage.preferences.EncryptedStorage

// Hands out the encrypted preference storage; a null adapter makes it use a PreferenceEncryptionAdapter.
object StorageProvider {
    private const val DEFAULT_NAME = "secure_storage"

    fun getSecureStorage(context: Context, name: String = DEFAULT_NAME): StorageInterface =
        EncryptedStorage(context, null, name)
}
