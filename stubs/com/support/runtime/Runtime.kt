// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.support.runtime

class CharCursor {
    var index = 0
}
class DecodeState {
    var length = 0
    var position = 0
}
