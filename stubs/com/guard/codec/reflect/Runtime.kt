// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.guard.codec.reflect

import runtime.StandIn

object ReflectionRegistry {
    @JvmStatic fun find(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun load(vararg a: Any?): Any = StandIn.resolve(*a)
}
