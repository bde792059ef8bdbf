/*
 * Resumes a suspended call on DatabaseAnalyticsStorage by handing the owning storage and this
 * continuation back to DatabaseAnalyticsStorage.dispatch and returning whatever dispatch returns.
 * Each resume stores the incoming result, flags the label, and passes the current thread id, CPU
 * time and memory sizes with two fixed constants. The companion holds character and byte tables
 * with their keys, filled by the init functions. Its two decoders rebuild ISO-8859-1 strings from
 * a running value. It also has a helper that throws any Throwable without a checked declaration.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNUSED_VARIABLE")

package com.pelvinex.mobileEnablement.mepAnalytics.storages

import android.os.Process
import java.nio.ByteBuffer
import java.nio.charset.Charset
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of a suspended call on DatabaseAnalyticsStorage; resuming it calls
// DatabaseAnalyticsStorage.dispatch again with the owning storage and this continuation.
class LookupTable internal constructor(
    storage: DatabaseAnalyticsStorage,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Slots that keep values alive across the suspension.
     */
    internal var firstSpill: Any? = null
    internal var secondSpill: Any? = null
    internal var result: Any? = null
    /**
     * Resume state, read back by dispatch.
     */
    internal var label: Int = 0
    private val storage: DatabaseAnalyticsStorage = storage

    @JvmField
    internal var pendingC : Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // seed is only set at its declaration, so with seed 1, step is 10, state becomes 10 and
        // parity is 0, selecting the else branch.
        val step = seed + 9
        state = step % 128
        val parity = step % 2
        this.result = result
        // Setting the sign bit marks a resumed call; a label of 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        val owner = storage
        val returned: Any?
        if (parity != 0) {
            val args = arrayOf<Any?>(owner, this)
            val maxMemory = Runtime.getRuntime().maxMemory().toInt()
            val totalMemory = Runtime.getRuntime().totalMemory().toInt()
            val cpuTime = Process.getElapsedCpuTime().toInt()
            returned = DatabaseAnalyticsStorage.dispatch(
                Thread.currentThread().id.toInt(), cpuTime, -170436445, totalMemory, 170436446, maxMemory, args
            )
            val trap = 77 / 0
        } else {
            val args = arrayOf<Any?>(owner, this)
            val maxMemory = Runtime.getRuntime().maxMemory().toInt()
            val totalMemory = Runtime.getRuntime().totalMemory().toInt()
            val cpuTime = Process.getElapsedCpuTime().toInt()
            returned = DatabaseAnalyticsStorage.dispatch(
                Thread.currentThread().id.toInt(), cpuTime, -170436445, totalMemory, 170436446, maxMemory, args
            )
        }
        // With seed 1 this leaves state at 28 after dispatch returns.
        val nextStep = seed + 27
        state = nextStep % 128
        return returned
    }

    companion object {
        private var lookupKey: Long = 0

        private var encodedChars: CharArray? = null

        // Unpacks the character table from its ISO-8859-1 string and sets the table key.
        @JvmStatic
        internal fun initTable() {

            var arrStr = ""

            var cBlk = CharArray(948*2)

            var arr = arrStr.toByteArray(Charset.forName("ISO-8859-1"))
            var bb = ByteBuffer.wrap(arr)
            // ByteBuffer defaults to big-endian, so each pair of bytes becomes one char of the
            // 1896-slot array.
            bb.asCharBuffer().get(cBlk, 0, cBlk.size)

            encodedChars = cBlk

            lookupKey = -2040755413066366640L

        }

        private var primaryTable: ByteArray? = null
        private var primaryKey: Int = 0
        private var secondaryTable: ByteArray? = null
        private var secondaryKey: Int = 0
        private var state: Int = 0
        private var seed: Int = 1

        // Decodes a string from secondaryTable.
        private fun decodeString(pos: Int, length: Int, key: Byte): String {
            // The output holds 1 - key*4 bytes, so key must be zero or negative; key -2 gives 9
            // bytes and the loop ends at index 8.
            val symbols = key * 4
            // The first byte is 115 - pos. Each following byte subtracts the next table byte from
            // the running value, starting at table index 4 - length*3.
            var hold = 115 - pos
            val table = secondaryTable
            var limit = 4 - length * 3
            val resultBytes = ByteArray(1 - symbols)
            val target = 0 - symbols
            var index: Int
            if (table == null) {
                var next = limit
                index = 0
                next++
                hold = limit + -target
                limit = next
            } else {
                index = 0
            }
            while (true) {
                resultBytes[index] = hold.toByte()
                if (index == target) {
                    return String(resultBytes, Charsets.ISO_8859_1)
                }
                index++
                val value = table!![limit]
                limit++
                hold += -value
            }
        }

        internal fun initPrimary() {
            primaryTable = byteArrayOf()
            primaryKey = 11
        }

        internal fun initSecondary() {
            secondaryTable = byteArrayOf()
            secondaryKey = 27
        }

        // Decodes a string from primaryTable into os[0].
        private fun decodeIntoArray(pos: Short, step: Int, key: Int, os: Array<Any?>) {
            // The first byte is pos + 97. Each later byte subtracts the table byte at key*3 + 4
            // onward, and the output holds 1 - step*2 bytes.
            var hold = pos + 97
            var limit = key * 3 + 4
            val table = primaryTable
            val count = step * 2
            val resultBytes = ByteArray(1 - count)
            val target = 0 - count
            var index: Int
            if (table == null) {
                index = 0
                limit++
                hold += -target
            } else {
                index = 0
            }
            while (true) {
                resultBytes[index] = hold.toByte()
                if (index == target) {
                    // The caller's array must have at least one slot to receive the string.
                    os[0] = String(resultBytes, Charsets.ISO_8859_1)
                    return
                }
                val value = table!![limit]
                index++
                limit++
                hold += -value
            }
        }

        /**
         * The cast to T is erased, so any Throwable, checked or not, propagates unchanged. The
         * RuntimeException return type only lets callers write throw rethrow(e).
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            throw thrown as T
        }
    }
}
