// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.shield.runtime

class BlockCipher {
    @JvmField var blockIndex = 0
    @JvmField var left = 0
    @JvmField var right = 0
    companion object {
        @JvmStatic fun mix(value: Int) = value
        @JvmStatic fun reverse(keys: IntArray) {}
    }
}
class ByteDecodeState {
    var position = 0
}
class CharShuffler {
    @JvmField var current = '\u0000'
    @JvmField var index = 0
    @JvmField var shift = 0
}
class CipherState {
    @JvmField var firstChar = 0
    @JvmField var firstColumn = 0
    @JvmField var firstRow = 0
    @JvmField var index = 0
    @JvmField var key = 0
    @JvmField var position = 0
    @JvmField var secondChar = 0
    @JvmField var secondColumn = 0
    @JvmField var secondRow = 0
    companion object {
        @JvmStatic fun decode(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
class DigraphState {
    var first = 0
    var firstColumn = 0
    var firstRow = 0
    var index = 0
    var second = 0
    var secondColumn = 0
    var secondRow = 0
}
class PairCursor {
    var position = 0
}
