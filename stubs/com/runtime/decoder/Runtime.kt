// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.runtime.decoder

import runtime.StandIn

class CursorState {
    var current = '\u0000'
    var index = 0
    var offset = 0
}
object ReflectionRegistry {
    object ReflectionCache {
        fun cachedMethod(key: Int): Any? = StandIn.cache(key)
        fun resolveMethod(vararg a: Any?): Any = StandIn.resolve(*a)
    }
}
