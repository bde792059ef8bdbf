// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.protector.runtime

class ByteDecodeState {
    var index = 0
}
