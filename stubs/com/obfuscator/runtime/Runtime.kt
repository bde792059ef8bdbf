// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.obfuscator.runtime

import runtime.StandIn

class ByteDecodeState {
    var index = 0
}
class CipherState {
    @JvmField var first = '\u0000'
    @JvmField var firstChar = '\u0000'
    @JvmField var firstColumn = 0
    @JvmField var firstRow = 0
    @JvmField var index = 0
    @JvmField var second = '\u0000'
    @JvmField var secondChar = '\u0000'
    @JvmField var secondColumn = 0
    @JvmField var secondRow = 0
}
class DecodeState {
    var index = 0
    var key = 0
}
class IndexCursor {
    var index = 0
}
object ReflectionRegistry {
    object ReflectionCache {
        fun getCached(key: Int): Any? = StandIn.cache(key)
        fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
    }
}
