// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.decoder.runtime

import runtime.StandIn

class CipherState {
    @JvmField var col = 0
    @JvmField var colOffset = 0
    @JvmField var first = '\u0000'
    @JvmField var firstColumn = 0
    @JvmField var firstRow = 0
    @JvmField var pos = 0
    @JvmField var position = 0
    @JvmField var row = 0
    @JvmField var rowOffset = 0
    @JvmField var second = '\u0000'
    @JvmField var secondColumn = 0
    @JvmField var secondRow = 0
}
class DecodeCounter {
    var index = 0
}
class DecodeProgress {
    var index = 0
    var length = 0
}
class DecodeState {
    var index = 0
    var shift = 0
}
class IndexHolder {
    @JvmField var index = 0
}
object ReflectionRegistry {
    object ReflectionCache {
        @JvmStatic fun find(key: Int): Any? = StandIn.cache(key)
        @JvmStatic fun load(vararg a: Any?): Any = StandIn.resolve(*a)
    }
}
