// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.pelvinex.mobileEnablement.pushProvisioning.decode

class BlockDecodeState {
    var index = 0
}
class BlockState {
    @JvmField var blockIndex = 0
    @JvmField var index = 0
    @JvmField var left = 0
    @JvmField var position = 0
    @JvmField var right = 0
    companion object {
        @JvmStatic fun flipKeys(keys: IntArray) {}
        @JvmStatic fun mix(value: Int) = value
        @JvmStatic fun permuteKeys(keys: IntArray) {}
        @JvmStatic fun prepareKeys(keys: IntArray) {}
        @JvmStatic fun reorderKeys(keys: IntArray) {}
        @JvmStatic fun reverseKeys(keys: IntArray) {}
        @JvmStatic fun roundFunction(value: Int) = value
        @JvmStatic fun substitute(value: Int) = value
    }
}
class CipherState {
    var col1 = 0
    var col2 = 0
    var first = '\u0000'
    var index = 0
    var outputIndex = 0
    var position = 0
    var row1 = 0
    var row2 = 0
    var second = '\u0000'
    var size = 0
    companion object {
        fun prepare(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
class DecodeState {
    var current = '\u0000'
    var index = 0
    var length = 0
    var rotation = 0
    var shift = 0
    var size = 0
    companion object {
        fun prepare(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
class DecodeState2 {
    var current = '\u0000'
    var index = 0
    var key = 0
    var mixed = '\u0000'
    var nextKey = '\u0000'
    var position = 0
    var value = '\u0000'
}
class DecodeState3 {
    @JvmField var first = '\u0000'
    @JvmField var firstColumn = 0
    @JvmField var firstRow = 0
    @JvmField var index = 0
    @JvmField var key = 0
    @JvmField var position = 0
    @JvmField var second = '\u0000'
    @JvmField var secondColumn = 0
    @JvmField var secondRow = 0
    @JvmField var seed = 0
}
class DecodeState4 {
    @JvmField var current = '\u0000'
    @JvmField var currentChar = '\u0000'
    @JvmField var index = 0
    @JvmField var length = 0
    @JvmField var position = 0
    @JvmField var rotation = 0
    @JvmField var shift = 0
}
class DecodeState5 {
    var counter = 0
    var index = 0
    var offset = 0
    var outputIndex = 0
    var position = 0
    var size = 0
    companion object {
        fun expand(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
        fun prepare(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
class IndexHolder {
    @JvmField var index = 0
    @JvmField var length = 0
    @JvmField var value = 0
}
class IndexHolder2 {
    var index = 0
    var position = 0
    var size = 0
    companion object {
        fun prepare(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
class IndexHolder3 {
    var index = 0
}
class LongDecodeState {
    var index = 0
}
class PairDecodeState {
    var first = '\u0000'
    var firstColumn = 0
    var firstRow = 0
    var index = 0
    var second = '\u0000'
    var secondColumn = 0
    var secondRow = 0
}
class ShiftDecodeState {
    var current = '\u0000'
    var index = 0
    var rotation = 0
}
class ShuffleCipherState {
    var carry = '\u0000'
    var index = 0
}
class XorCipherState {
    var index = 0
    var offset = 0
    var size = 0
    companion object {
        fun expand(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
