/*
 * Defines the error kinds the DMS layer reports and converts foundation-level network errors into
 * them. UserError carries a required message, while SystemError, NoNetwork and Timeout carry an
 * optional reason that defaults to null. The companion object holds a shared SystemError and the
 * mapping from NetworkError. It also holds helpers that rebuild strings at run time from char and
 * byte tables. Those helpers call static methods looked up through ReflectionCache by numeric id,
 * which invokeCached wraps.
 */
package com.pelvinex.mobileEnablement.dms

import com.decoder.runtime.DecodeCounter
import com.decoder.runtime.DecodeProgress
import com.decoder.runtime.reflect.ReflectionCache
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import java.lang.reflect.Method

sealed class DmsError {

    /**
     * The only kind whose text is non-null and meant to be shown to the user as given.
     */
    class UserError(private val localizedErrorMsg: String): DmsError() {
        fun getLocalizedErrorMsg(): String {
            return localizedErrorMsg
        }
    }

    /**
     * The reason stays null unless a caller passes one, and createDmsError never passes one.
     */
    class SystemError(private val failureReason: String? = null): DmsError() {
        fun getFailureReason(): String? {
            return failureReason
        }
    }

    class NoNetwork(private val failureReason: String? = null): DmsError() {
        fun getFailureReason(): String? {
            return failureReason
        }
    }

    class Timeout(private val failureReason: String? = null): DmsError() {
        fun getFailureReason(): String? {
            return failureReason
        }
    }

    companion object {
        private val methodNameBytes = byteArrayOf()
        private val companionMethodNameBytes = byteArrayOf()
        private val encodedChars = charArrayOf()
        private const val STRING_KEY = -876867710688322841L
        private val classNameTable = charArrayOf()
        private const val CLASS_NAME_SEED = -924814210

        /**
         * Built once when the companion object is initialised, so every use shares this single
         * instance and its decoded reason text.
         */
        val unExpectedSuccessEmptyError: SystemError = SystemError(decodeString(33, '\u9d8b', 0).intern())

        /**
         * Branches are tested in order. NoNetwork and Timeout keep their kind, and every other
         * matched case becomes a reason-less SystemError. An input matching no branch throws
         * NoWhenBranchMatchedException.
         */
        fun createDmsError(networkError: NetworkError): DmsError {
            return when {
                networkError is NetworkError.NoNetwork -> NoNetwork()
                networkError is NetworkError.Timeout -> Timeout()
                // Loads a class by a name decoded at run time and tests the error against it. It
                // comes before the Unknown and CustomError checks, but all three give the same
                // result.
                Class.forName(decodeClassName(127, "").intern()).isInstance(networkError) -> SystemError()
                networkError is NetworkError.Unknown -> SystemError()
                networkError is NetworkError.CustomError -> SystemError()
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Looks up a cached static method (loading it when missing) and calls it,
        // rethrowing the cause of a failed call.
        private fun invokeCached(id: Int, load: () -> Any?, vararg args: Any?): Any? {
            // The cast to Method is inside the try, so a failed cast is rethrown by the same
            // catch. It has no cause, so it is rethrown as itself.
            try {
                val method = (ReflectionCache.find(id) ?: load()) as Method
                return method.invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Same as String(bytes, 0): each byte becomes one char in 0..255
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * With count 0, as in every call here, length is 0 and out holds one byte. The loop stores
         * base + 103 at index 0 and returns at once, so the table is never read.
         */
        private fun methodName(count: Int, start: Int, base: Int): String {
            val length = count * 3
            val table = methodNameBytes
            var position = start * 4 + 4
            var value = base + 103
            val out = ByteArray(1 - length)
            val last = 0 - length
            var index = -1
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    return asciiString(out)
                }
                val step = table[position]
                position++
                value += step
            }
        }

        /**
         * Differs from methodName in its starting value (base * 2 + 118) and in raising index only
         * after the end check. With count 0 it likewise returns one byte without reading the
         * table.
         */
        private fun companionMethodName(start: Int, count: Int, base: Int): String {
            var value = base * 2 + 118
            val table = companionMethodNameBytes
            var position = start * 4 + 4
            val length = count * 3
            val out = ByteArray(1 - length)
            val last = 0 - length
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return asciiString(out)
                }
                val step = table[position]
                index++
                position++
                value += step
            }
        }

        /**
         * Passes the same counter as both arguments. The decode loops end only if this call
         * changes the counter's index.
         */
        private fun advance(counter: DecodeCounter) {
            invokeCached(1267571216, {
                ReflectionCache.load(19, '\u0000', 995, -282412609, false, methodName(0, 0, 3),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }, counter, counter)
        }

        // Decodes a string of the given length from the encoded char table
        private fun decodeString(length: Int, seed: Char, offset: Int): String {
            // The first pass computes a long for each position. It feeds the table char, the
            // position, STRING_KEY and the seed through two reflective calls. The second pass
            // narrows each long to a char.
            val counter = DecodeCounter()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                val charValue = invokeCached(-762892927, {
                    ReflectionCache.load(19, '\u0000', 163, 1981812270, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }, encodedChars[offset + position].code) as Long
                values[position] = invokeCached(1047826020, {
                    ReflectionCache.load(19, '\u0000', 1298, -1697403445, false, methodName(0, 0, 2),
                        arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                }, charValue, position.toLong(), STRING_KEY, seed.code) as Long
                advance(counter)
            }
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                // Only the low 16 bits of each computed long survive toInt().toChar().
                chars[counter.index] = values[counter.index].toInt().toChar()
                advance(counter)
            }
            return String(chars)
        }

        // Decodes a class name from the given encoded bytes, read back to front
        private fun decodeClassName(offset: Int, encoded: String): String {
            val bytes = encoded.toByteArray(charset(""))
            val progress = DecodeProgress()
            // Each table char is first mapped through a reflective call before any byte is looked
            // up.
            val table = CharArray(classNameTable.size) { index ->
                invokeCached(-1379681538, {
                    ReflectionCache.load(16, '\u0000', 66, 157587793, false, "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }, classNameTable[index].code) as Char
            }
            val shift = invokeCached(-1414945760, {
                ReflectionCache.load(16, '\ub3d4', 33, 252610447, false, "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
            }, CLASS_NAME_SEED) as Int
            progress.length = bytes.size
            val chars = CharArray(progress.length)
            progress.index = 0
            while (progress.index < progress.length) {
                // Bytes are read from last to first. Since bytes are signed, offset is added to
                // turn each byte into a table index. The reflectively obtained shift is then
                // subtracted from that table char.
                chars[progress.index] = (table[bytes[progress.length - 1 - progress.index] + offset].code - shift).toChar()
                // The loop ends only if this call advances progress.index.
                invokeCached(-605484429, {
                    ReflectionCache.load(20, '\u0000', 1355, 2135828956, false, companionMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }, progress, progress)
            }
            return String(chars)
        }
    }
}
