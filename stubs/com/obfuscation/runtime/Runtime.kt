// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.obfuscation.runtime

import runtime.StandIn

class ByteDecodeState {
    var index = 0
}
class CharCipherState {
    var current = '\u0000'
    var index = 0
    var value = '\u0000'
}
class CharShuffler {
    var index = 0
    var position = 0
    var size = 0
    companion object {
        fun unscramble(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
class CipherState {
    @JvmField var carry = '\u0000'
    @JvmField var index = 0
}
class CursorState {
    var current = '\u0000'
    var index = 0
    var rotation = 0
}
class DecodeCharState {
    var index = 0
    var length = 0
}
class DecodeState {
    var index = 0
    var length = 0
}
object ReflectionRegistry {
    object ReflectionCache {
        fun lookup(key: Int): Any? = StandIn.cache(key)
        fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
    }
}
class ShuffleCursor {
    @JvmField var position = 0
}
class TableCursor {
    @JvmField var index = 0
}
