// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.protection.runtime.registry

import runtime.StandIn

object MethodTable {
    @JvmField val methods: Array<Any?> = StandIn.clock
}
object ReflectionCache {
    fun lookup(key: Int): Any? = StandIn.cache(key)
    fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
