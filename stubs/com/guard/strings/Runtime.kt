// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.guard.strings

class BlockCursor {
    @JvmField var position = 0
}
class ByteDecodeState {
    var position = 0
}
class CursorState {
    var current = 0
    var index = 0
    var shift = 0
}
class DecodeCursor {
    @JvmField var position = 0
}
class PairCipherState {
    @JvmField var firstChar = '\u0000'
    @JvmField var firstColumn = 0
    @JvmField var firstRow = 0
    @JvmField var index = 0
    @JvmField var secondChar = '\u0000'
    @JvmField var secondColumn = 0
    @JvmField var secondRow = 0
}
