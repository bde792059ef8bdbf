// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.shield.core

class BlockCipher {
    var index = 0
    var left = 0
    var right = 0
    companion object {
        fun reorderKeys(keys: IntArray) {}
        fun roundFunction(value: Int) = value
    }
}
class CursorState {
    var current = '\u0000'
    var index = 0
    var shift = 0
}
class IndexHolder {
    var index = 0
}
