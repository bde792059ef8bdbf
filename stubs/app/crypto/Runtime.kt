// Stand-in for the missing protection runtime (outside code): the registries, clock tables and state holders that callers name in this package.
package app.crypto

import runtime.StandIn

class BlockCipher {
    var left = 0
    var position = 0
    var right = 0
    companion object {
        fun reverseKeys(keys: IntArray) {}
        fun roundFunction(value: Int) = value
    }
}
class CharBlockState {
    var outputIndex = 0
    var position = 0
    var size = 0
    companion object {
        fun unpack(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
class CharCursor {
    var current = '\u0000'
    var index = 0
    var value = '\u0000'
}
class CharDecodeState {
    var index = 0
    var offset = 0
    var size = 0
    companion object {
        fun prepare(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
class CipherCore {
    var index = 0
    var left = 0
    var right = 0
    companion object {
        fun reorderSubkeys(keys: IntArray) {}
        fun roundFunction(value: Int) = value
    }
}
class CipherCursor {
    var index = 0
}
class CipherState {
    var index = 0
    var left = 0
    var right = 0
    companion object {
        fun expandKey(keys: IntArray) {}
        fun mix(value: Int) = value
        fun permuteKeys(keys: IntArray) {}
        fun roundFunction(value: Int) = value
    }
}
class Cursor {
    var index = 0
}
class Cursor2 {
    var index = 0
}
class DecodeBuffer {
    var current = '\u0000'
    var index = 0
    var offset = 0
    var shift = 0
    var size = 0
    companion object {
        fun prepare(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
class DecodeCursor {
    var index = 0
    var key = 0
}
class DecodeState {
    var current = '\u0000'
    var index = 0
    var shift = 0
}
class DecodeState2 {
    var field = 0
    var index = 0
    var offset = 0
    var size = 0
    var status = 0
    companion object {
        fun decode(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
        fun decodeChars(key: Long, chars: CharArray?, seed: Int) = chars ?: CharArray(0)
    }
}
class DecoderContext {
    var index = 0
    var key = 0
}
class IndexHolder {
    var index = 0
}
class KeyStreamState {
    var index = 0
    var seed = 0
}
class LongDecodeState {
    var index = 0
    var seed = 0
}
class LoopState {
    @JvmField var index = 0
}
object MethodCache {
    fun find(key: Int): Any? = StandIn.cache(key)
    fun lookup(key: Int): Any? = StandIn.cache(key)
    fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
object MethodLoader {
    fun find(key: Int): Any? = StandIn.cache(key)
    fun load(vararg a: Any?): Any = StandIn.resolve(*a)
}
object MethodLookup {
    @JvmStatic fun cached(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun find(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun findCached(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun getCached(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun load(vararg a: Any?): Any = StandIn.resolve(*a)
    @JvmStatic fun lookup(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun lookupCached(key: Int): Any? = StandIn.cache(key)
    @JvmStatic fun lookupMethod(vararg a: Any?): Any = StandIn.resolve(*a)
    @JvmStatic fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
object MethodResolver {
    fun cached(key: Int): Any? = StandIn.cache(key)
    fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
object ReflectionRegistry {
    fun lookup(key: Int): Any? = StandIn.cache(key)
    fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
object ReflectiveMethods {
    fun cached(key: Int): Any? = StandIn.cache(key)
    fun resolve(vararg a: Any?): Any = StandIn.resolve(*a)
}
class TextCursor {
    var current = '\u0000'
    var index = 0
    var position = 0
    var previous = '\u0000'
}
