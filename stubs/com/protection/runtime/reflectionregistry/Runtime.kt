// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.protection.runtime.reflectionregistry

import runtime.StandIn

object MethodTable {
    @JvmField val methods: Array<Any?> = StandIn.clock
}
object ReflectionCache {
    fun build(vararg a: Any?): Any = StandIn.resolve(*a)
    fun find(key: Int): Any? = StandIn.cache(key)
    fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
