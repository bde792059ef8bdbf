// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.protection.runtime.reflect

import runtime.StandIn

object MethodTable {
    @JvmField val methods: Array<Any?> = StandIn.clock
}
object ReflectionCache {
    fun cached(key: Int): Any? = StandIn.cache(key)
    fun lookup(key: Int): Any? = StandIn.cache(key)
    fun lookup(vararg a: Any?): Any = StandIn.resolve(*a)
    fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
object ReflectionRegistry {
    @JvmStatic fun findMethod(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun get(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
    @JvmStatic fun resolveMethod(vararg a: Any?): Any = StandIn.resolve(*a)
}
