/*
 * Keeps a secure store tied to the environment's base URL. On each session refresh it reads the
 * URL saved under a decoded key, and when the current configuration's URL differs it wipes the
 * store and saves the new URL. Every EnvironmentProbe member not overridden here goes to the
 * DeviceIdentityCollector created with this instance. The companion holds shared state for
 * decoding the key string: a key table mapped through a reflectively resolved per-int method, then
 * sixteen Feistel rounds over pairs of ints. buildName builds the names used for those reflective
 * lookups from a byte table.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.session.tables

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.shield.core.BlockCipher
import com.shield.core.reflect.ReflectionRegistry
import com.pelvinex.mobileEnablement.mepAnalytics.session.SessionDataHolder
import com.pelvinex.mobileFoundation.storage.StorageInterface
import java.lang.reflect.Method

/**
 * The identity of an installed app: collected as an instant app's is, on secure storage that is cleared
 * when the environment's base URL changes.
 */
internal class SecureSessionStorage(private val storage: StorageInterface) : EnvironmentProbe by DeviceIdentityCollector() {

    /**
     * The suspend override calls the ordinary, non-suspending eraseSession directly, so a refresh
     * always runs the base-URL check and nothing else.
     */
    override suspend fun refreshSession() = eraseSession()

    fun eraseSession() {
        // Both counters stay in 0..127. Tracing from the starting entryCounter of 0: exitCounter
        // becomes 111, then counter is 156, entryCounter becomes 28, and 156 is even.
        exitCounter = (entryCounter + 111) % 128
        // Retrieve the stored base URL
        val storedURL = storage.getString(decode(intArrayOf(), 13 - (ViewConfiguration.getEdgeSlop() shr 16)).intern())
        // Clear the storage and store the current base URL if it differs from the stored one
        if(SessionDataHolder.getEnvironmentConfiguration().baseUrl != storedURL) {
            // Clearing must come before the put, or the freshly saved URL would be wiped with
            // everything else.
            storage.clear()
            storage.put(
                decode(intArrayOf(), 13 - (KeyEvent.getMaxKeyCode() shr 16)).intern(),
                SessionDataHolder.getEnvironmentConfiguration().baseUrl
            )
        }
        val counter = exitCounter + 45
        entryCounter = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Exposes the current nameKey, 40 unless changed. SessionManager reads it before opening
         * secure storage.
         */
        val seed: Int get() = nameKey
        /**
         * Byte table that buildName walks to produce reflective method names.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        private var nameKey = 40
        /**
         * Mod-128 counters that decode updates as it runs: keyCounter from roundCounter, and
         * roundCounter from keyCounter.
         */
        private var keyCounter = 0
        private var roundCounter = 1
        private var entryCounter = 0
        private var exitCounter = 1
        /**
         * Input to decode's key schedule. A null table makes decode fail with a
         * NullPointerException when it takes the key count.
         */
        private var keyTable: IntArray? = intArrayOf()

        /**
         * Decodes ints into chars. Each int gives a high and a low 16-bit char, so an encoded
         * array of n ints fills 2n chars, of which the first length are returned. roundKeys needs
         * at least 18 entries because the rounds read indices 0 through 17. Each block reads
         * encoded at index and index + 1, and the loop relies on the reflective call at the end of
         * each block to move cipher.index forward.
         */
        private fun decode(encoded: IntArray, length: Int): String {
            val cipher = BlockCipher()
            val block = CharArray(4)
            val decoded = CharArray(encoded.size * 2)
            var keys = keyTable
            if (keys != null) {
                val size = keys.size
                val mapped = IntArray(size)
                // Only the size of this mapped array is used afterwards, as keyCount, so it always
                // equals keyTable's size.
                for (k in 0 until size) {
                    val key = keys[k]
                    mapped[k] = try {
                        // lookup returns a Method registered under this id. Otherwise resolve
                        // builds one with a single int parameter. elapsedRealtime is positive
                        // after boot, so first is 20 and third is 1278, and getTrimmedLength("")
                        // is 0, giving 15173. These are the same values the second mapping loop
                        // passes.
                        val method = ReflectionRegistry.lookup(-1018990638) ?: run {
                            val elapsed = SystemClock.elapsedRealtime()
                            val first = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 19
                            val second = (15173 - TextUtils.getTrimmedLength("")).toChar()
                            val elapsedAgain = SystemClock.elapsedRealtime()
                            val third = (if (elapsedAgain < 0L) -1 else if (elapsedAgain == 0L) 0 else 1) + 1277
                            ReflectionRegistry.resolve(
                                first,
                                second,
                                third,
                                1743015037,
                                false,
                                buildName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's own exception in
                        // InvocationTargetException, so rethrowing its cause surfaces the original
                        // error. Any other failure is rethrown unchanged.
                        throw e.cause ?: e
                    }
                }
                keys = mapped
            }
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var roundKeysSource = keyTable
            if (roundKeysSource != null) {
                // From the starting roundCounter of 1, keyCounter becomes 76, and then each round
                // sets roundCounter to (76 + 27) % 128 = 103.
                val step = roundCounter + 75
                keyCounter = step % 128
                val size = roundKeysSource.size
                val mapped = IntArray(size)
                for (k in 0 until size) {
                    val key = roundKeysSource[k]
                    mapped[k] = try {
                        val method = ReflectionRegistry.lookup(-1018990638)
                            ?: ReflectionRegistry.resolve(
                                20 - View.combineMeasuredStates(0, 0),
                                (15173 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                1278 - ExpandableListView.getPackedPositionType(0L),
                                1743015037,
                                false,
                                buildName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                roundKeysSource = mapped
            }
            // keyCount equals the mapped array's size, so the whole transformed table becomes
            // roundKeys.
            System.arraycopy(roundKeysSource!!, 0, roundKeys, 0, keyCount)
            cipher.index = 0
            while (cipher.index < encoded.size) {
                // Splitting an int into two chars and recombining them gives back the same int.
                // For example, 65538 (1 shl 16 plus 2) yields chars 1 and 2 and then left = 65538
                // again.
                block[0] = (encoded[cipher.index] shr 16).toChar()
                block[1] = encoded[cipher.index].toChar()
                block[2] = (encoded[cipher.index + 1] shr 16).toChar()
                block[3] = encoded[cipher.index + 1].toChar()
                cipher.left = (block[0].code shl 16) + block[1].code
                cipher.right = (block[2].code shl 16) + block[3].code
                BlockCipher.reorderKeys(roundKeys)
                // Sixteen Feistel rounds over the two halves
                for (round in 0 until 16) {
                    roundCounter = (keyCounter + 27) % 128
                    // In each round the left half is whitened with that round's key. The new right
                    // half is whatever the resolved four-argument method returns for the cipher
                    // state and the round-function output, and the old right half becomes the new
                    // left.
                    cipher.left = cipher.left xor roundKeys[round]
                    val mixed = BlockCipher.roundFunction(cipher.left)
                    val next = try {
                        val method = ReflectionRegistry.lookup(-1381944328) ?: run {
                            val friction = ViewConfiguration.getScrollFriction()
                            // With the usual positive scroll friction, first is 19. getSize(0) and
                            // getMode(0) are 0, giving 14897 and 1317.
                            val first = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 18
                            val second = (View.MeasureSpec.getSize(0) + 14897).toChar()
                            val third = 1317 - View.MeasureSpec.getMode(0)
                            ReflectionRegistry.resolve(
                                first,
                                second,
                                third,
                                151392343,
                                false,
                                buildName(0, 7, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, cipher, mixed, cipher, cipher) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cipher.left = cipher.right
                    cipher.right = next
                }
                // The swap undoes the exchange made by the last round. Then key 16 goes into the
                // right half and key 17 into the left.
                val swapped = cipher.left
                cipher.left = cipher.right
                cipher.right = swapped
                cipher.right = cipher.right xor roundKeys[16]
                cipher.left = cipher.left xor roundKeys[17]
                // ushr splits each half back into a high and a low 16-bit char without sign
                // extension.
                block[0] = (cipher.left ushr 16).toChar()
                block[1] = cipher.left.toChar()
                block[2] = (cipher.right ushr 16).toChar()
                block[3] = cipher.right.toChar()
                BlockCipher.reorderKeys(roundKeys)
                // Each block of two ints fills four chars starting at twice the block's int index.
                decoded[cipher.index * 2] = block[0]
                decoded[cipher.index * 2 + 1] = block[1]
                decoded[cipher.index * 2 + 2] = block[2]
                decoded[cipher.index * 2 + 3] = block[3]
                try {
                    val method = ReflectionRegistry.lookup(1610004893) ?: run {
                        val first = TextUtils.indexOf("", "", 0, 0) + 19
                        // Process ids below 4194304 shift right by 22 to 0, giving 64013.
                        // complexToFraction of 0 is 0, so third is 1094.
                        val second = (64013 - (Process.myPid() shr 22)).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val third = 1094 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        val nameLength = nameBytes!!.size.toByte()
                        ReflectionRegistry.resolve(
                            first,
                            second,
                            third,
                            -78538190,
                            false,
                            buildName(0, nameLength, (nameLength - 4).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so any trailing decoded chars are dropped.
            // length must not exceed twice encoded.size.
            return String(decoded, 0, length)
        }

        /**
         * result holds 1 - 3 * first bytes. The first byte is second + 113, and each later byte is
         * the previous value minus a source byte read from index third * 2 + 4 onward. With first
         * at 0, the loop returns after one byte without reading source.
         */
        private fun buildName(first: Byte, second: Byte, third: Short): String {
            var value = second + 113
            val start = first * 3
            val source = nameBytes
            var index = third * 2 + 4
            val result = ByteArray(1 - start)
            val last = 0 - start
            var position = 0
            if (source == null) {
                value = -value + index
                index++
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // Each byte maps to the char with the same low eight bits
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value = -source!![index] + value
                index++
            }
        }
    }
}
