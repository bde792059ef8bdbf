/*
 * Declares typed put overloads and nullable typed getters for a key/value store, along with
 * whole-store reads and removal.
 */
package com.pelvinex.mobileFoundation.storage

// Key/value storage over a preferences file; getters return null for an absent key.
interface StorageInterface {
    fun put(key: String, value: Int)

    fun put(key: String, value: Boolean)

    fun put(key: String, value: Long)

    fun put(key: String, value: Float)

    fun put(key: String, value: String)

    fun put(key: String, value: Set<String>)

    fun getStringSet(key: String): Set<String>?

    fun getString(key: String): String?

    fun getInt(key: String): Int?

    fun getBoolean(key: String): Boolean?

    fun getFloat(key: String): Float?

    fun getLong(key: String): Long?

    fun getAllKeys(): Set<String>

    /**
     * Values come back untyped, so a caller casts each one to the type it was stored with.
     */
    fun getAll(): Map<String, *>

    fun remove(key: String)

    fun clear()
}
