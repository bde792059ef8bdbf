// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.pelvinex.mobileEnablement.pushProvisioning.decoding

class DecodeState {
    var current = '\u0000'
    var index = 0
    var shift = 0
}
class DecoderState {
    var index = 0
}
class IndexHolder {
    @JvmField var index = 0
}
class IndexHolder2 {
    var index = 0
}
class IndexHolder3 {
    var index = 0
}
