/*
 * Returns a new SingletonFactory backed by its own mutable map, so separate calls share no
 * instances.
 */
@file:JvmName("SingletonFactoryKt")

package com.pelvinex.mobileEnablement.dms

internal fun <K, T> singletonFactory(): SingletonFactory<K, T> =
    object : SingletonFactory<K, T> {
        val d = mutableMapOf<K & Any, T & Any>()

        // The creator runs only for an absent key; later calls return the stored instance until it
        // is removed.
        override fun getOrCreateSingleton(
            key: K & Any,
            newInstanceCreator: (K) -> T & Any,
        ): T & Any = d.getOrPut(key) { newInstanceCreator(key) }

        override fun cleanSingleton(key: K & Any) {
            d.remove(key)
        }

        override fun cleanSingletons() {
            d.clear()
        }
    }
