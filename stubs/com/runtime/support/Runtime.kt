// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.runtime.support

import runtime.StandIn

class ByteDecodeState {
    @JvmField var index = 0
}
class CharCipherState {
    var position = 0
    var value = '\u0000'
}
class CharShuffler {
    @JvmField var cursor = 0
    @JvmField var index = 0
    @JvmField var position = 0
    @JvmField var size = 0
    companion object {
        @JvmStatic fun decode(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
        @JvmStatic fun prepare(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
class IndexHolder {
    var index = 0
}
object ReflectionRegistry {
    object ReflectionCache {
        fun lookup(key: Int): Any? = StandIn.cache(key)
        fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
    }
}
