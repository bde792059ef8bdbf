// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.pelvinex.mobileEnablement.pushProvisioning.util

class IndexHolder {
    var index = 0
}
class IndexHolder3 {
    var index = 0
}
