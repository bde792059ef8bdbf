// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.guard.runtime

import runtime.StandIn

class BlockCipher {
    @JvmField var index = 0
    @JvmField var left = 0
    @JvmField var position = 0
    @JvmField var right = 0
    @JvmField var round = 0
    companion object {
        @JvmStatic fun expandKey(keys: IntArray) {}
        @JvmStatic fun mix(value: Int) = value
        @JvmStatic fun mixKey(keys: IntArray) {}
        @JvmStatic fun permuteKey(keys: IntArray) {}
        @JvmStatic fun reorderKeys(keys: IntArray) {}
        @JvmStatic fun reverseKeys(keys: IntArray) {}
        @JvmStatic fun round(value: Int) = value
        @JvmStatic fun roundFunction(value: Int) = value
        @JvmStatic fun swapKeyOrder(keys: IntArray) {}
    }
}
class ByteDecodeState {
    @JvmField var index = 0
    @JvmField var key = 0
}
class CharCipherState {
    @JvmField var index = 0
    @JvmField var position = 0
    @JvmField var value = '\u0000'
}
class CharDecodeState {
    @JvmField var index = 0
    @JvmField var key = 0
}
class CharShuffler {
    @JvmField var base = 0
    @JvmField var index = 0
    @JvmField var offset = 0
    @JvmField var position = 0
    @JvmField var size = 0
    companion object {
        @JvmStatic fun expand(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
        @JvmStatic fun shuffle(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
        @JvmStatic fun unscramble(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
        @JvmStatic fun unshuffle(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
class CipherState {
    @JvmField var count = 0
    @JvmField var current = '\u0000'
    @JvmField var first = '\u0000'
    @JvmField var firstChar = '\u0000'
    @JvmField var firstColumn = 0
    @JvmField var firstRow = 0
    @JvmField var index = 0
    @JvmField var key = '\u0000'
    @JvmField var position = 0
    @JvmField var previous = '\u0000'
    @JvmField var second = '\u0000'
    @JvmField var secondChar = '\u0000'
    @JvmField var secondColumn = 0
    @JvmField var secondRow = 0
}
class Counter {
    var index = 0
}
class Cursor {
    var position = 0
}
class CursorState {
    var current = '\u0000'
    var index = 0
    var offset = 0
    var rotation = 0
    var shift = 0
}
class DecodeCharState {
    @JvmField var index = 0
    @JvmField var length = 0
}
class DecodeCursor {
    var index = 0
}
class DecodeState {
    @JvmField var index = 0
    @JvmField var seed = 0
}
class DecodeState2 {
    @JvmField var count = 0
    @JvmField var current = '\u0000'
    @JvmField var index = 0
    @JvmField var last = 0
    @JvmField var offset = 0
    @JvmField var position = 0
    @JvmField var previous = '\u0000'
    @JvmField var step = 0
}
class IndexCursor {
    @JvmField var index = 0
    @JvmField var position = 0
}
class IndexHolder {
    var index = 0
}
class LoopCounter {
    @JvmField var index = 0
}
object ReflectionRegistry {
    object MethodTable {
        @JvmField val methods: Array<Any?> = StandIn.clock
    }
    object ReflectionCache {
        @JvmStatic fun getCached(key: Int): Any? = StandIn.cache(key)
        @JvmStatic fun lookup(key: Int): Any? = StandIn.cache(key)
        @JvmStatic fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
    }
}
class ShiftState {
    var index = 0
    var shift = 0
    var source = '\u0000'
}
