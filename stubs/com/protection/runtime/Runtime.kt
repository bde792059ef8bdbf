// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.protection.runtime

import runtime.StandIn

class BlockCipher {
    var index = 0
    var left = 0
    var right = 0
    companion object {
        fun expandKey(keys: IntArray) {}
        fun roundFunction(value: Int) = value
    }
}
class CharCipherState {
    var current = '\u0000'
    var index = 0
}
class CharShuffler {
    var base = 0
    var cursor = 0
    var index = 0
    var offset = 0
    var size = 0
    companion object {
        fun shuffle(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
        fun unscramble(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
class CipherState {
    @JvmField var firstChar = '\u0000'
    @JvmField var firstColumn = 0
    @JvmField var firstRow = 0
    @JvmField var index = 0
    @JvmField var secondChar = '\u0000'
    @JvmField var secondColumn = 0
    @JvmField var secondRow = 0
}
class CursorState {
    var current = 0
    var index = 0
    var rotation = 0
    var shift = 0
}
class DecodeState {
    var index = 0
    var key = 0
    var position = 0
    var seed = 0
}
class IndexCursor {
    var index = 0
    var position = 0
}
class IndexHolder {
    var index = 0
}
object ReflectionRegistry {
    object ReflectionCache {
        fun cached(key: Int): Any? = StandIn.cache(key)
        fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
    }
}
