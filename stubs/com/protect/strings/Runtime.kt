// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.protect.strings

class CharShuffler {
    var offset = 0
    var position = 0
    var size = 0
    companion object {
        fun transform(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
