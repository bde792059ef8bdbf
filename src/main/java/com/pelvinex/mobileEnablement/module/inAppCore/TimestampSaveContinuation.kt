/*
 * Bridges a network callback to a suspended coroutine waiting for an IntegrityResult: onComplete
 * resumes it with Success and onError resumes it with Failure carrying the NetworkError. Before
 * resuming, each callback logs a message that the companion's decryptString builds at run time. On
 * success, a second built string is the key under which the current time is stored in the
 * EncryptedStorage. The companion holds mutable state shared by every instance: a key table, a
 * character table and four counters. Text is rebuilt from the character table through methods that
 * ReflectionCache looks up by integer id and resolves on a miss.
 */
package com.pelvinex.mobileEnablement.module.inAppCore

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.IndexHolder
import com.guard.runtime.reflection.ReflectionCache
import com.pelvinex.callbacks.NetworkCallback
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import com.pelvinex.mobileFoundation.storage.preferences.EncryptedStorage
import java.lang.reflect.Method
import java.nio.charset.Charset
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Each instance serves a single completion, because the coroutine library rejects a second resume
 * of the same continuation.
 */
class TimestampSaveContinuation internal constructor(
    private var continuation: Continuation<in IntegrityResult>,
    private var cache: EncryptedStorage
) : NetworkCallback {
    companion object {
        private var decoderKey: ByteArray? = byteArrayOf()

        private var keySeed = 0

        init {
            // Runs once when the companion class loads, so decoderKey and keySeed are set before
            // any decodeKeyName call.
            initKeyData()
        }

        internal fun initKeyData() {
            decoderKey = byteArrayOf()
            keySeed = 207
        }

        // имя метода собирается из таблицы decoderKey
        private fun decodeKeyName(first: Int, count: Int, seed: Byte): String {
            // Builds a Latin-1 string of count*3+1 bytes. The first byte is 122 - first*3, and
            // each later byte adds the next decoderKey entry, read from index 4 - seed*4 onward.
            // For example, first=0, count=0 and seed=0 give end=0, so the loop writes the single
            // byte 122 and stops before reading the table.
            val key = decoderKey
            var keyPos = 3 - (seed * 4)
            var start = 122 - (first * 3)
            val end = count * 3
            val buffer = ByteArray(end + 1)
            var index = -1
            // When decoderKey is null, the start value is shifted by keyPos; with end 0 the table
            // is still never read.
            if (key == null) {
                start += keyPos
                index = -1
            }
            while (true) {
                index++
                keyPos++
                buffer[index] = start.toByte()
                if (index == end) {
                    break
                }
                start += key!![keyPos]
            }
            return String(buffer, Charsets.ISO_8859_1)
        }

        // ================= STRING DECRYPTION ================= //
        // счётчики ветвления
        private var lastState = 0
        /**
         * Every update below is another counter plus a constant, modulo 128, which keeps these
         * values in 0..127. Only their parity is tested, in onComplete, onError and the second
         * branch of decryptString.
         */
        private var nextState = 1

        private var loopState = 0

        private var sequenceState = 1

        /**
         * Character table that decryptString maps char by char and then slices from meta[0] for
         * meta[1] chars.
         */
        private var keyChars: CharArray? = charArrayOf()

        /**
         * meta holds four values: the start offset into the table, the output length, a value
         * subtracted from every char when positive, and a rotation count. The result goes to
         * out[0] rather than being returned.
         */
        private fun decryptString(useRot: Boolean, data: String?, meta: IntArray, out: Array<Any?>) {
            lastState = (nextState + 79) % 128
            val inputBytes = data?.toByteArray(Charset.forName(""))
            val iter = IndexHolder()
            val base = meta[0]
            val length = meta[1]
            val keyLen = meta[2]
            val rotation = meta[3]
            var keyCache = keyChars
            if (keyCache != null) {
                lastState = (nextState + 105) % 128
                // Each table char passes through the method with id -1381260461 into a fresh
                // array, so keyChars itself is left unchanged.
                val tmp = CharArray(keyCache.size)
                nextState = (lastState + 51) % 128
                for (i in 0 until tmp.size) {
                    nextState = (lastState + 41) % 128
                    val current = keyCache[i]
                    // метод берётся из кэша, иначе загружается
                    val decoded = try {
                        var method = ReflectionCache.lookup(-1381260461)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = ReflectionCache.resolve(
                                (KeyEvent.getMaxKeyCode() shr 16) + 16,
                                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                66 - ExpandableListView.getPackedPositionType(0L),
                                151814396, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (ex: Throwable) {
                        // Reflection wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception to the caller.
                        throw ex.cause ?: ex
                    }
                    tmp[i] = decoded
                }
                keyCache = tmp
            }
            // Copies length chars starting at base, which requires base + length to lie within the
            // table.
            val workKey = CharArray(length).also { arr ->
                System.arraycopy(keyCache, base, arr, 0, length)
            }
            // Each byte of data flags one position. A byte of 1 selects one two-argument method
            // and any other byte selects the other; both receive the current char and the previous
            // output char, which starts at char 0.
            if (inputBytes != null) {
                val keyOffset = CharArray(length)
                iter.index = 0
                var prev = Char(0)
                while (iter.index < length) {
                    if (inputBytes[iter.index] == 1.toByte()) {
                        val pos = iter.index
                        val current = workKey[iter.index]
                        val decoded = try {
                            var method = ReflectionCache.lookup(282845981)
                            if (method == null) {
                                val nameFirst: Byte = 0
                                val nameCount = nameFirst
                                method = ReflectionCache.resolve(
                                    18 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    (55770 - KeyEvent.keyCodeFromString("")).toChar(),
                                    574 - ExpandableListView.getPackedPositionGroup(0L),
                                    -1266892622, false,
                                    decodeKeyName(nameFirst.toInt(), nameCount.toInt(), nameCount),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, prev.code) as Char
                        } catch (ex: Throwable) {
                            throw ex.cause ?: ex
                        }
                        keyOffset[pos] = decoded
                    } else {
                        val pos = iter.index
                        val current = workKey[iter.index]
                        val decoded = try {
                            var method = ReflectionCache.lookup(108247683)
                            if (method == null) {
                                val nameFirst = (decoderKey!![2] + 1).toByte()
                                val nameCount: Byte = 0
                                method = ReflectionCache.resolve(
                                    24 - ExpandableListView.getPackedPositionChild(0L),
                                    ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 732,
                                    -1563125460, false,
                                    decodeKeyName(nameFirst.toInt(), nameCount.toInt(), nameCount),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, prev.code) as Char
                        } catch (ex: Throwable) {
                            throw ex.cause ?: ex
                        }
                        keyOffset[pos] = decoded
                        nextState = (lastState + 1) % 128
                        if (nextState % 2 == 0) {
                            val filler = 2 / 3
                        }
                    }
                    // The output just produced feeds the next position, so positions must be
                    // handled strictly in order.
                    prev = keyOffset[iter.index]
                    // сдвиг позиции выполняется через внешний метод
                    try {
                        // Nothing else in this loop changes iter.index, so the loop ends only when
                        // this call raises it to length.
                        var method = ReflectionCache.lookup(-1013505346)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val nameFirst = decoderKey!![2]
                            val nameCount: Byte = 0
                            method = ReflectionCache.resolve(
                                KeyEvent.getDeadChar(0, 0) + 19,
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                                TextUtils.getTrimmedLength("") + 1298,
                                1731199249, false,
                                decodeKeyName(nameFirst.toInt(), nameCount.toInt(), nameCount),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, iter, iter)
                    } catch (ex: Throwable) {
                        throw ex.cause ?: ex
                    }
                }
                // The mapped chars replace the slice only after the full pass, since each step
                // reads prev from keyOffset rather than workKey.
                System.arraycopy(keyOffset, 0, workKey, 0, length)
            }
            // Rotates left by rotation places. With length 5 and rotation 2, the array [a,b,c,d,e]
            // becomes [c,d,e,a,b]: chars 0..1 move to offset 3 and chars 2..4 move to the front.
            if (rotation > 0) {
                lastState = (nextState + 33) % 128
                val rotated = CharArray(length)
                System.arraycopy(workKey, 0, rotated, 0, length)
                val offset = length - rotation
                System.arraycopy(rotated, 0, workKey, offset, rotation)
                System.arraycopy(rotated, rotation, workKey, 0, offset)
            }
            // Reverses the slice; onComplete passes true and onError passes false.
            if (useRot) {
                nextState = (lastState + 19) % 128
                val reversed = CharArray(length)
                iter.index = 0
                while (iter.index < length) {
                    reversed[iter.index] = workKey[length - iter.index - 1]
                    iter.index++
                }
                System.arraycopy(reversed, 0, workKey, 0, length)
            }
            // Subtracts meta[2] from every char; for example, char code 70 with meta[2] equal to 3
            // becomes 67.
            if (keyLen > 0) {
                iter.index = 0
                while (iter.index < length) {
                    workKey[iter.index] = workKey[iter.index] - meta[2]
                    iter.index++
                }
            }
            val result = workKey
            // String(CharArray) copies the chars, so the stored result does not change if workKey
            // changes later.
            out[0] = String(result)
        }

        /**
         * Converts the out-parameter form into a return value; the cast needs decryptString to
         * have placed a String in slot 0.
         */
        private fun decodeOut(useRot: Boolean, data: String?, meta: IntArray): String {
            val out = arrayOfNulls<Any>(1)
            decryptString(useRot, data, meta, out)
            return out[0] as String
        }
    }

    /**
     * Logs, resumes the caller with Success, then records the time. Because the timestamp is
     * written after resume, code resumed on the same thread can run before it is saved.
     */
    override fun onComplete() {
        loopState = (sequenceState + 121) % 128
        val completeMessage = decodeOut(true, null, intArrayOf())

        Logger.log(completeMessage.intern())
        continuation.resume(IntegrityResult.Success)
        val saveMessage = decodeOut(true, "", intArrayOf())
        // Stores System.currentTimeMillis(), in milliseconds since the Unix epoch, under the built
        // key.
        cache.put(saveMessage.intern(), System.currentTimeMillis())

        loopState = (sequenceState + 83) % 128
        if (loopState % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Passes the possibly null NetworkError into Failure unchanged and writes nothing to storage,
     * so a failure leaves any earlier stored timestamp in place.
     */
    override fun onError(error: NetworkError?) {
        Logger.log(decodeOut(false, "", intArrayOf()).intern())
        continuation.resume(IntegrityResult.Failure(error))
        sequenceState = (loopState + 73) % 128
        if (sequenceState % 2 == 0) {
            val trap = 96 / 0
        }
    }
}
