// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.runtime.guard

class CharCipherState {
    @JvmField var current = '\u0000'
    @JvmField var index = 0
}
class CipherState {
    @JvmField var firstChar = '\u0000'
    @JvmField var firstColumn = 0
    @JvmField var firstRow = 0
    @JvmField var position = 0
    @JvmField var secondChar = '\u0000'
    @JvmField var secondColumn = 0
    @JvmField var secondRow = 0
}
class CursorState {
    var current = '\u0000'
    var index = 0
    var rotation = 0
}
