// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.protect.runtime

import runtime.StandIn

class CipherState {
    var charA = '\u0000'
    var charB = '\u0000'
    var cols = 0
    var matchIndex = 0
    var pos = 0
    var rows = 0
    var shiftH = 0
}
class CursorState {
    var current = '\u0000'
    var index = 0
    var shift = 0
}
class DecodeState {
    var index = 0
    var key = 0
}
object ReflectionRegistry {
    object MethodTable {
        @JvmField val methods: Array<Any?> = StandIn.clock
    }
    object ReflectionCache {
        fun find(key: Int): Any? = StandIn.cache(key)
        fun load(vararg a: Any?): Any = StandIn.resolve(*a)
        fun lookup(key: Int): Any? = StandIn.cache(key)
        fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
    }
}
