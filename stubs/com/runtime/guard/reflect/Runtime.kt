// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.runtime.guard.reflect

import runtime.StandIn

object MethodCache {
    @JvmStatic fun get(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun load(vararg a: Any?): Any = StandIn.resolve(*a)
}
