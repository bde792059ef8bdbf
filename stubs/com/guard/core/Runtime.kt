// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.guard.core

class ByteCursor {
    var index = 0
}
class ByteDecodeState {
    var index = 0
}
class CharCursor {
    var current = '\u0000'
    var index = 0
    var shift = 0
}
class CharShuffler {
    @JvmField var index = 0
    @JvmField var offset = 0
    companion object {
        @JvmStatic fun shuffle(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
class CipherState {
    @JvmField var first = '\u0000'
    @JvmField var firstChar = '\u0000'
    @JvmField var firstColumn = 0
    @JvmField var firstRow = 0
    @JvmField var index = 0
    @JvmField var position = 0
    @JvmField var second = '\u0000'
    @JvmField var secondChar = '\u0000'
    @JvmField var secondColumn = 0
    @JvmField var secondRow = 0
}
class DecodeCharState {
    @JvmField var index = 0
    @JvmField var length = 0
}
class DecodeState {
    var index = 0
    var seed = 0
}
class IndexCursor {
    var index = 0
}
