package com.pelvinex.mobileFoundation.storage.preferences

import android.content.Context
import android.content.SharedPreferences
import com.pelvinex.mobileFoundation.storage.StorageInterface

/**
 * Storage over one named preferences file. Keys and values are stored as given, each value in its
 * native preference type.
 */
class PlainStorage(context: Context, name: String): StorageInterface {

    private val preferences: SharedPreferences

    init {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
    override fun put(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    override fun put(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    override fun put(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    override fun put(key: String, value: Float) {
        preferences.edit().putFloat(key, value).apply()
    }

    override fun put(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    override fun put(key: String, value: Set<String>) {
        preferences.edit().putStringSet(key, value).apply()
    }

    override fun getStringSet(key: String): Set<String>? {
        // contains separates an absent key, which gives null, from a stored empty set.
        return if (preferences.contains(key)) {
            preferences.getStringSet(key, mutableSetOf())
        } else {
            null
        }
    }

    override fun getString(key: String): String? {
        // Without contains, an absent key and a stored empty string would both read as "".
        return if (preferences.contains(key)) {
            preferences.getString(key, "")
        } else {
            null
        }
    }

    /**
     * Reads the value as an Int; if it was stored with another type, reads it as a string and parses it.
     */
    override fun getInt(key: String): Int? {
        return try {
            if (preferences.contains(key)) {
                preferences.getInt(key, 0)
            } else {
                null
            }
        } catch (e: ClassCastException) {
            // Reached when the value was written with put(String). It is then parsed: "42" gives
            // 42 and "abc" gives null. A value stored as a Long or Float also makes getString
            // throw, so that exception leaves this method.
            val value = getString(key)
            value?.toIntOrNull()
        }
    }

    /**
     * Reads the value as a Boolean; if it was stored with another type, reads it as a string and parses it.
     */
    override fun getBoolean(key: String): Boolean? {
       return try {
           if (preferences.contains(key)) {
               preferences.getBoolean(key, false)
           } else {
               null
           }
        } catch (e: ClassCastException) {
            // toBoolean gives true only for "true" in any letter case. Any other string gives
            // false, not null.
            val value = getString(key)
            value?.toBoolean()
        }
    }

    /**
     * Reads the value as a Float; if it was stored with another type, reads it as a string and parses it.
     */
    override fun getFloat(key: String): Float? {
        return try {
            if (preferences.contains(key)) {
                preferences.getFloat(key, 0.0f)
            } else {
                null
            }
        } catch (e: ClassCastException) {
            // A stored string is parsed here, e.g. "1.5" gives 1.5f and a non-number gives null.
            val value = getString(key)
            value?.toFloatOrNull()
        }
    }

    /**
     * Reads the value as a Long; if it was stored with another type, reads it as a string and parses it.
     */
    override fun getLong(key: String): Long? {
        return try {
            if (preferences.contains(key)) {
                preferences.getLong(key, 0L)
            } else {
                null
            }
        } catch (e: ClassCastException) {
            // A stored string is parsed here, e.g. "7" gives 7L and a non-number gives null.
            val value = getString(key)
            value?.toLongOrNull()
        }
    }

    override fun getAllKeys(): Set<String> {
        return preferences.all.keys
    }

    override fun getAll(): Map<String, *> {
        return preferences.all
    }

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    /**
     * Removes every entry in the file, including ones written by other code using the same name.
     */
    override fun clear() {
        preferences.edit().clear().apply()
    }
}
