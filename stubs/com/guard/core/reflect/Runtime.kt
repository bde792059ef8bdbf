// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.guard.core.reflect

import runtime.StandIn

object ClockMethods {
    @JvmField val methods: Array<Any?> = StandIn.clock
}
object MemberCache {
    @JvmStatic fun get(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
object MethodTable {
    @JvmField val entries: Array<Any?> = StandIn.clock
    @JvmField val methods: Array<Any?> = StandIn.clock
}
object ReflectionCache {
    fun create(vararg a: Any?): Any = StandIn.resolve(*a)
    fun encPayload(key: Int): Any? = StandIn.cache(key)
    fun find(key: Int): Any? = StandIn.cache(key)
    fun load(vararg a: Any?): Any = StandIn.resolve(*a)
    fun lookup(key: Int): Any? = StandIn.cache(key)
    fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
object ReflectionRegistry {
    @JvmStatic fun find(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun get(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
