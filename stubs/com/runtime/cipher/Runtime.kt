// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.runtime.cipher

class CipherState {
    var first = '\u0000'
    var firstColumn = 0
    var firstRow = 0
    var index = 0
    var second = '\u0000'
    var secondColumn = 0
    var secondRow = 0
}
