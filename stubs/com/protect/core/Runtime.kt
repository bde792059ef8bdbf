// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.protect.core

import runtime.StandIn

class CharShuffler {
    @JvmField var offset = 0
    @JvmField var position = 0
    companion object {
        @JvmStatic fun prepare(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
class IndexCursor {
    var index = 0
}
object ReflectionRegistry {
    object ReflectionCache {
        @JvmStatic fun lookup(key: Int): Any? = StandIn.cache(key)
        @JvmStatic fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
    }
}
