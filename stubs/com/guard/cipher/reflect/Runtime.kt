// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.guard.cipher.reflect

import runtime.StandIn

object ReflectionRegistry {
    @JvmStatic fun cached(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun lookup(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
