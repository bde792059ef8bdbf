/*
 * Contract for a per-key instance cache with creation on demand and removal by key or entirely.
 */
package com.pelvinex.mobileEnablement.dms

internal interface SingletonFactory<K, T> {
    fun getOrCreateSingleton(
        key: K & Any,
        newInstanceCreator: (K) -> T & Any,
    ): T & Any

    fun cleanSingleton(key: K & Any)

    fun cleanSingletons()
}
