// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.support.runtime.reflection

import runtime.StandIn

object MethodTable {
    @JvmField val entries: Array<Any?> = StandIn.clock
}
object ReflectionCache {
    fun lookup(key: Int): Any? = StandIn.cache(key)
    fun resolveField(vararg a: Any?): Any = StandIn.resolve(*a)
}
