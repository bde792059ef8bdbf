/*
 * Adds an entry only when its value is non-null, returning the key's previous value or null.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.utils

object Utils {

    fun putIfNotNull(map: MutableMap<String, Any?>, key: String, value: Any?): Any? {
        return value?.let {
            map.put(key, it)
        }
    }

}
