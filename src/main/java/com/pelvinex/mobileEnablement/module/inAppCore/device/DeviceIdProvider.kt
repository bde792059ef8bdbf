package com.pelvinex.mobileEnablement.module.inAppCore.device

import android.content.Context
import com.pelvinex.mobileFoundation.storage.StorageProvider
import java.util.UUID

/**
 * Gives the device's UDID: the one stored in the secure storage, or a new one that is then stored.
 */
internal object DeviceIdProvider {
    private const val CACHED_UDID_KEY = "cached_udid"

    fun gerOrCreateCachedUdid(context: Context): String {
        val storage = StorageProvider.getSecureStorage(context)
        return storage.getString(CACHED_UDID_KEY) ?: UUID.randomUUID().toString().also {
            storage.put(CACHED_UDID_KEY, it)
        }
    }
}
