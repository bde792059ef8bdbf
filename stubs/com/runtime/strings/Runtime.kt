// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.runtime.strings

import runtime.StandIn

class DecodeState {
    @JvmField var index = 0
    @JvmField var offset = 0
    @JvmField var outputIndex = 0
    @JvmField var readPosition = 0
    companion object {
        @JvmStatic fun prepare(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
object ReflectionRegistry {
    object ReflectionCache {
        fun lookup(key: Int): Any? = StandIn.cache(key)
        fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
    }
}
