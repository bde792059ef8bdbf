// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.pelvinex.mobileEnablement.pushProvisioning.cipher

class BlockState {
    var index = 0
    var left = 0
    var right = 0
    companion object {
        fun feistel(value: Int) = value
        fun reverseKeys(keys: IntArray) {}
    }
}
class CharCursor {
    var index = 0
}
class CipherState {
    var current = '\u0000'
    var first = '\u0000'
    var firstColumn = 0
    var firstRow = 0
    var index = 0
    var second = '\u0000'
    var secondColumn = 0
    var secondRow = 0
    var shift = 0
}
class IndexHolder2 {
    var index = 0
}
class PairCursor {
    var index = 0
}
