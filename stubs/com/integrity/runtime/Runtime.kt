// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.integrity.runtime

import runtime.StandIn

object ReflectionRegistry {
    object MethodTable {
        @JvmField val methods: Array<Any?> = StandIn.clock
    }
    object ReflectionCache {
        fun lookup(key: Int): Any? = StandIn.cache(key)
        fun resolveField(vararg a: Any?): Any = StandIn.resolve(*a)
    }
}
