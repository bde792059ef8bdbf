// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.runtime.support.reflect

import runtime.StandIn

object ReflectionCache {
    @JvmStatic fun get(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun getCached(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun lookup(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
object ReflectionRegistry {
    @JvmStatic fun lookup(key: Int): Any? = StandIn.cache(key)
    @JvmField val methods: Array<Any?> = StandIn.clock
    @JvmStatic fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
