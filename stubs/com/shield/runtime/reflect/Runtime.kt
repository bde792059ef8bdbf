// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.shield.runtime.reflect

import runtime.StandIn

object ClockMethods {
    @JvmField val methods: Array<Any?> = StandIn.clock
}
object ClockSource {
    @JvmField val methods: Array<Any?> = StandIn.clock
}
object MemberCache {
    fun lookup(key: Int): Any? = StandIn.cache(key)
    fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
object MethodTable {
    @JvmField val methods: Array<Any?> = StandIn.clock
}
object ReflectionCache {
    @JvmStatic fun get(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun lookup(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
object ReflectionRegistry {
    fun getCached(key: Int): Any? = StandIn.cache(key)
    fun resolveMethod(vararg a: Any?): Any = StandIn.resolve(*a)
}
