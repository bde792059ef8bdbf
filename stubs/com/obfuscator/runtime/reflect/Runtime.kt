// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.obfuscator.runtime.reflect

import runtime.StandIn

object MethodTable {
    @JvmField val entries: Array<Any?> = StandIn.clock
}
object ReflectionCache {
    fun lookup(key: Int): Any? = StandIn.cache(key)
    fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
object ReflectionRegistry {
    @JvmStatic fun lookup(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
