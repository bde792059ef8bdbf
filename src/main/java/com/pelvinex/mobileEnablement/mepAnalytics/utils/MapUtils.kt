package com.pelvinex.mobileEnablement.mepAnalytics.utils

object MapUtils {

    /** The entries of [map] that have a value. */
    fun normalize(map: Map<String, Any?>): Map<String, Any?> = map.filterValues { it != null }
}
