// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.pelvinex.mobileEnablement.pushProvisioning.codec

class DecodeState2 {
    var index = 0
    var position = 0
    var value = '\u0000'
}
class IndexHolder2 {
    var index = 0
    var position = 0
}
