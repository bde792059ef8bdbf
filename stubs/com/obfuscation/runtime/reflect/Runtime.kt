// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.obfuscation.runtime.reflect

import runtime.StandIn

object MethodRegistry {
    @JvmStatic fun find(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
object ReflectionCache {
    fun getCached(key: Int): Any? = StandIn.cache(key)
    fun load(vararg a: Any?): Any = StandIn.resolve(*a)
    fun lookup(key: Int): Any? = StandIn.cache(key)
    fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
