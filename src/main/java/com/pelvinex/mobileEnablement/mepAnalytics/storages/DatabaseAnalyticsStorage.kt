package com.pelvinex.mobileEnablement.mepAnalytics.storages

import android.content.Context
import com.pelvinex.mobileEnablement.mepAnalytics.MepAnalyticsConfiguration
import com.pelvinex.mobileEnablement.mepAnalytics.database.BaseAnalyticsDatabase
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal abstract class DatabaseAnalyticsStorage(
    context: Context,
    private val database: BaseAnalyticsDatabase,
    private val configuration: MepAnalyticsConfiguration
) {
    private val storage = PersistentStorage(context)

    private val uidKey: String = configuration.storageKey

    // Returns the stored unique id, creating and saving a random one when none exists.
    suspend fun getUid(): String = withContext(Dispatchers.IO) {
        storage.getString(uidKey) ?: run {
            val uuid = UUID.randomUUID().toString()
            storage.put(uidKey, uuid)
            uuid
        }
    }
}
