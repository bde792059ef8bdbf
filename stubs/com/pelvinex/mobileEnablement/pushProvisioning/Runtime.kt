// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.pelvinex.mobileEnablement.pushProvisioning

import runtime.StandIn

object MethodCache {
    fun find(key: Int): Any? = StandIn.cache(key)
    fun load(vararg a: Any?): Any = StandIn.resolve(*a)
    fun lookup(key: Int): Any? = StandIn.cache(key)
    fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
object MethodResolver {
    @JvmStatic fun cached(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun cachedMethod(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun find(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun findCached(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun findCachedMethod(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun getCached(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun getCachedMethod(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun load(vararg a: Any?): Any = StandIn.resolve(*a)
    @JvmStatic fun loadMethod(vararg a: Any?): Any = StandIn.resolve(*a)
    @JvmStatic fun lookup(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
    @JvmStatic fun resolveMethod(vararg a: Any?): Any = StandIn.resolve(*a)
}
object ReflectionCache {
    @JvmStatic fun cached(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun cachedMethod(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun createMethod(vararg a: Any?): Any = StandIn.resolve(*a)
    @JvmStatic fun find(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun findCachedMethod(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun get(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun getCached(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun getCachedMethod(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun getMethod(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun load(vararg a: Any?): Any = StandIn.resolve(*a)
    @JvmStatic fun loadMethod(vararg a: Any?): Any = StandIn.resolve(*a)
    @JvmStatic fun lookup(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun lookup(vararg a: Any?): Any = StandIn.resolve(*a)
    @JvmStatic fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
    @JvmStatic fun resolveMethod(vararg a: Any?): Any = StandIn.resolve(*a)
}
