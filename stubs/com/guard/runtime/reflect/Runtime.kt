// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.guard.runtime.reflect

import runtime.StandIn

object Clock {
    @JvmField val methods: Array<Any?> = StandIn.clock
}
object ClockMethods {
    @JvmField val methods: Array<Any?> = StandIn.clock
}
object FieldRegistry {
    fun find(key: Int): Any? = StandIn.cache(key)
    fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
object MemberCache {
    fun lookup(key: Int): Any? = StandIn.cache(key)
    fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
object MethodCache {
    @JvmStatic fun get(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun load(vararg a: Any?): Any = StandIn.resolve(*a)
    @JvmStatic fun lookup(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
object MethodTable {
    @JvmField val methods: Array<Any?> = StandIn.clock
}
object ReflectionCache {
    @JvmStatic fun cachedField(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun find(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun get(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun getCached(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun getField(vararg a: Any?): Any = StandIn.resolve(*a)
    @JvmStatic fun load(vararg a: Any?): Any = StandIn.resolve(*a)
    @JvmStatic fun lookup(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun lookupField(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun lookupMethod(vararg a: Any?): Any = StandIn.resolve(*a)
    @JvmField val methods: Array<Any?> = StandIn.clock
    @JvmStatic fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
object ReflectionRegistry {
    @JvmStatic fun cached(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun getCached(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun lookup(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
