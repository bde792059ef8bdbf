// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package com.stringguard.core

class CharCipherState {
    @JvmField var index = 0
    @JvmField var value = '\u0000'
}
class KeyStreamState {
    @JvmField var index = 0
    @JvmField var seed = 0
}
