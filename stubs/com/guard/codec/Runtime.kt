// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.guard.codec

class BlockCipher {
    @JvmField var left = 0
    @JvmField var position = 0
    @JvmField var right = 0
    companion object {
        @JvmStatic fun mix(value: Int) = value
        @JvmStatic fun reverseKeys(keys: IntArray) {}
    }
}
class CharShuffler {
    @JvmField var offset = 0
    @JvmField var position = 0
    companion object {
        @JvmStatic fun prepare(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
class DecodeState {
    @JvmField var index = 0
    @JvmField var seed = 0
}
class IndexCursor {
    @JvmField var index = 0
}
class IndexHolder {
    @JvmField var index = 0
}
