// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.protection.core

class CharCipherState {
    var current = '\u0000'
    var index = 0
}
