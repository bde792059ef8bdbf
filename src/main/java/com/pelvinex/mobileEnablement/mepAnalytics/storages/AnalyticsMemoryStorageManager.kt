/*
 * Keeps MemoryCachedEvent entries in one process-wide list, in the order added, until clearEntries
 * empties it.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.storages

import com.pelvinex.mobileEnablement.mepAnalytics.key.MemoryCachedEvent

object AnalyticsMemoryStorageManager {
    private val entries = mutableListOf<MemoryCachedEvent>()

    fun addEntry(entry: MemoryCachedEvent) {
        entries.add(entry)
    }

    /**
     * Returns the live list itself, so later adds or clears show through to any caller holding it.
     */
    fun getEntries(): List<MemoryCachedEvent> {
        return entries
    }

    fun clearEntries() {
        entries.clear()
    }
}
