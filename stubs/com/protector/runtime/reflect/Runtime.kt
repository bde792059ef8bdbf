// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.protector.runtime.reflect

import runtime.StandIn

object ReflectionRegistry {
    fun findMethod(key: Int): Any? = StandIn.cache(key)
    fun loadMethod(vararg a: Any?): Any = StandIn.resolve(*a)
}
