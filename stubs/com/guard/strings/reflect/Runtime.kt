// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.guard.strings.reflect

import runtime.StandIn

object MethodCache {
    @JvmStatic fun get(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
object ReflectionRegistry {
    fun lookup(key: Int): Any? = StandIn.cache(key)
    fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
