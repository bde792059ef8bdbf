// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.guard.cipher

class ByteDecodeState {
    @JvmField var index = 0
}
class CharShuffler {
    @JvmField var firstChar = '\u0000'
    @JvmField var firstColumn = 0
    @JvmField var firstRow = 0
    @JvmField var index = 0
    @JvmField var keyIndex = 0
    @JvmField var position = 0
    @JvmField var secondChar = '\u0000'
    @JvmField var secondColumn = 0
    @JvmField var secondRow = 0
    companion object {
        @JvmStatic fun shuffle(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
class CipherState {
    @JvmField var index = 0
    @JvmField var offset = 0
    companion object {
        @JvmStatic fun decode(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
class IndexCursor {
    @JvmField var index = 0
}
class IndexHolder {
    @JvmField var index = 0
}
