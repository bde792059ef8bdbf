package com.pelvinex.mobileEnablement.mepAnalytics.utils

object Utils {

    fun MutableMap<String, Any>.putIfNotNull(key: String, value: Any?): Any? {
        return value?.let {
            this.put(key, it)
        }
    }

}
