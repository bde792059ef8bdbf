// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.runtime.decoding

class BlockCipher {
    var index = 0
    var left = 0
    var right = 0
    companion object {
        fun roundFunction(value: Int) = value
        fun transformKeys(keys: IntArray) {}
    }
}
