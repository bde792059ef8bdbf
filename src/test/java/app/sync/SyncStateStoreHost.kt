package app.sync

import android.content.Context

/**
 * Test-side entry to the package-private SyncStateStore, used as its package would: a store
 * takes a value and persists its state, then a second store over the same owner loads it.
 */
object SyncStateStoreHost {
    fun storeAndLoad(context: Context): String {
        val owner = SyncContext(context, "host-sync")
        val store = SyncStateStore(owner, "host-secret")
        val set = store.setValue("account", "host-account")
        val persisted = store.persist()
        val loaded = SyncStateStore(owner, "host-secret").loadFromPrefs()
        return "setValue=$set persist=$persisted load=$loaded"
    }
}
