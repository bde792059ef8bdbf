// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.pelvinex.mobileEnablement.pushProvisioning.strings

class ShiftCursor {
    var current = '\u0000'
    var index = 0
    var shift = 0
}
class StringCursor {
    var index = 0
    var key = '\u0000'
}
