// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.runtime.decoding.reflect

import runtime.StandIn

object MethodLoader {
    fun find(key: Int): Any? = StandIn.cache(key)
    fun load(vararg a: Any?): Any = StandIn.resolve(*a)
}
