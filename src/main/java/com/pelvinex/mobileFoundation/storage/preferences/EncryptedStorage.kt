/*
 * Stores typed values in a private SharedPreferences file whose keys pass through an
 * EncryptionAdapter, either the one given or a PreferenceEncryptionAdapter built from the same
 * context and name. Int, Long, Float and String values go through putEncryptedString as encrypted
 * strings and come back through getDecryptedString, then are parsed; Booleans keep their native
 * type, and string sets are encrypted element by element. Each lookup re-encrypts the plain key
 * and must reach the stored key, so the adapter's encrypt has to give the same output for the same
 * key.
 */
package com.pelvinex.mobileFoundation.storage.preferences

import android.content.Context
import android.content.SharedPreferences
import com.pelvinex.mobileFoundation.storage.EncryptionAdapter
import com.pelvinex.mobileFoundation.storage.StorageInterface
import com.pelvinex.mobileFoundation.storage.encryption.PreferenceEncryptionAdapter

class EncryptedStorage @Throws(Exception::class) constructor(context: Context, adapter: EncryptionAdapter?, name: String): StorageInterface {

    private val encryptionAdapter: EncryptionAdapter
    private val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    init {
        encryptionAdapter = if (adapter == null) {
            PreferenceEncryptionAdapter(context, name)
        } else {
            adapter
        }
    }

    override fun put(key: String, value: Int) {
        putEncryptedString(key, value.toString())
    }

    override fun put(key: String, value: Boolean) {
        // Only the key is encrypted here; the Boolean is stored as a plain boolean, so getBoolean
        // reads it natively instead of through getDecryptedString.
        val decryptedKey = encryptionAdapter.encrypt(key)

        preferences.edit().putBoolean(decryptedKey, value).apply()
    }

    override fun put(key: String, value: Long) {
        putEncryptedString(key, value.toString())
    }

    override fun put(key: String, value: Float) {
        putEncryptedString(key, value.toString())
    }

    override fun put(key: String, value: String) {
        putEncryptedString(key, value)
    }

    override fun put(key: String, value: Set<String>) {
        val encKey = encryptionAdapter.encrypt(key)

        val encrypted = mutableListOf<String>()
        for (element in value) {
            encrypted.add(encryptionAdapter.encrypt(element))
        }

        preferences.edit().putStringSet(encKey, encrypted.toSet()).apply()
    }

    override fun getStringSet(key: String): Set<String>? {
        val encKey = encryptionAdapter.encrypt(key)

        // Checking contains first lets a missing key return null while a stored empty set returns
        // an empty set.
        if (!preferences.contains(encKey)) { return null }
        val encSet = preferences.getStringSet(encKey, setOf()) ?: return null

        val decrypted = mutableListOf<String>()
        encSet.forEach { element ->
            decrypted.add(encryptionAdapter.decrypt(element))
        }

        return decrypted.toSet()
    }

    override fun getString(key: String): String? {
       return getDecryptedString(key)
    }

    override fun getInt(key: String): Int? {
        val decryptedString = getDecryptedString(key)
        // Example: put(key, 42) stored the encryption of "42", which decrypts and parses to 42; a
        // value stored by put(key, 1.5f) decrypts to "1.5", which gives null here.
        return decryptedString?.toIntOrNull()
    }

    override fun getBoolean(key: String): Boolean? {
        val decryptedKey = encryptionAdapter.encrypt(key)

        return if (preferences.contains(decryptedKey)) {
            preferences.getBoolean(decryptedKey, false)
        } else {
            null
        }
    }

    override fun getFloat(key: String): Float? {
        val decryptedString = getDecryptedString(key)
        return decryptedString?.toFloatOrNull()
    }

    override fun getLong(key: String): Long? {
        val decryptedString = getDecryptedString(key)
        return decryptedString?.toLongOrNull()
    }

    override fun getAllKeys(): Set<String> {
        // The keys come back as stored, in encrypted form, not the plain keys callers passed to
        // put.
        return preferences.all.keys
    }

    override fun getAll(): Map<String, *> {
        // Keys and values are returned as stored, without any decryption.
        return preferences.all
    }

    override fun remove(key: String) {
        val decryptedKey = encryptionAdapter.encrypt(key)

        preferences.edit().remove(decryptedKey).apply()
    }

    override fun clear() {
        preferences.edit().clear().apply()
    }

    private fun putEncryptedString(key: String, value: String) {
        val encryptedKey = encryptionAdapter.encrypt(key)
        val encryptedStringValue = encryptionAdapter.encrypt(value)

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following get sees the new value.
        preferences.edit().putString(encryptedKey, encryptedStringValue).apply()
    }

    private fun getDecryptedString(key: String): String? {
        val decryptedKey = encryptionAdapter.encrypt(key)

        return if (preferences.contains(decryptedKey)) {
            val decryptedValue = preferences.getString(decryptedKey, "") ?: ""

            encryptionAdapter.decrypt(decryptedValue)
        } else {
            null
        }
    }
}
