package com.pelvinex.mobileEnablement.dms.model

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.protection.runtime.ReflectionRegistry.MethodTable
import com.protection.runtime.ReflectionRegistry.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method

class AuthenticatedMessage {

    companion object {

        private var encodedBytesA: ByteArray? = null
        private var baseOffset: Int = 0
        private var encodedBytesC: ByteArray? = null
        private var encodedBytesD: ByteArray? = null
        private var keyOffset: Int = 0
        private var fallbackOffset: Int = 0
        private var rotation: Int = 0
        private var cycleIndex: Int = 0

        // Refreshes the shared reflective slot (an int tag and a long timestamp) on creation.
        init {
            var fieldRef: Any? = ReflectionCache.lookup(-847116261)
            if (fieldRef == null) {
                val length = Drawable.resolveOpacity(0, 0) + 19
                val key = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                val offset = View.MeasureSpec.getSize(0) + 995
                val first: Byte = 0
                val second = (first - 1).toByte()
                val decoded = arrayOfNulls<Any>(1)
                decodeStringA(first.toInt(), second, (second + 1).toByte(), decoded)
                fieldRef = ReflectionCache.resolve(length, key, offset, 1764043700, false, decoded[0] as String?, null)
            }
            @Suppress("UNCHECKED_CAST")
            val stored = (fieldRef as Field).get(null) as Array<Any?>?
            var now = 0L
            var slot: Array<Any?>? = null
            if (stored != null) {
                val expiry = (stored[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    slot = arrayOfNulls(2)
                    slot[0] = IntArray(1)
                    val times = LongArray(1)
                    slot[1] = times
                    times[0] = (stored[1] as LongArray)[0]
                    val cpuTime = Process.getElapsedCpuTime().toInt()
                    val inverted = cpuTime.inv()
                    val mixed = 894736342 + (0x1f69ff7f or inverted) * -369 +
                            ((0xe19705b2.toInt() or inverted).inv() or 0x1b293d76) * -369 +
                            ((cpuTime or 0x1e68fa4d).inv() or 0x1010532 or (inverted or 0xfbbf3df6.toInt()).inv()) * 369 -
                            348131575
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (slot[0] as IntArray)[0] = folded xor (folded shl 5)
                }
            }
            if (slot == null) {
                @Suppress("UNCHECKED_CAST")
                slot = try {
                    val length = 36 - View.resolveSizeAndState(0, 0, 0)
                    val uptime = SystemClock.elapsedRealtime()
                    val key = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 102
                    val offset = (ViewConfiguration.getTouchSlop() shr 8) + 69
                    val classOut = arrayOfNulls<Any>(1)
                    decryptString(length, key, offset,
                        "",
                        true, classOut)
                    val owner = Class.forName((classOut[0] as String).intern())
                    val table = encodedBytesD!!
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeStringD(table[21].toShort(), table[43], table[209].toShort(), methodOut)
                    owner.getMethod(methodOut[0] as String, Integer.TYPE).invoke(null, -348131575) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (slot[1] as LongArray)[0]
            }
            (slot[1] as LongArray)[0] = now + 4967L
            var targetRef: Any? = ReflectionCache.lookup(-847116261)
            if (targetRef == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val length = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 19
                val uptime = SystemClock.elapsedRealtime()
                val key = (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                val offset = 995 - Color.blue(0)
                val first: Byte = 0
                val second = (first - 1).toByte()
                val decoded = arrayOfNulls<Any>(1)
                decodeStringA(first.toInt(), second, (second + 1).toByte(), decoded)
                targetRef = ReflectionCache.resolve(length, key, offset, 1764043700, false, decoded[0] as String?, null)
            }
            (targetRef as Field).set(null, slot)
        }

        // Refreshes the shared reflective slot before handing out the constant.
        val JOSE_AUTHENTICATED_MESSAGE: String
            get() {
                val remainder = 2 % 2
                var fieldRef: Any? = ReflectionCache.lookup(-847116261)
                if (fieldRef == null) {
                    val length = 19 - View.getDefaultSize(0, 0)
                    val key = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                    val offset = 995 - View.getDefaultSize(0, 0)
                    val first: Byte = 0
                    val second = (first - 1).toByte()
                    val decoded = arrayOfNulls<Any>(1)
                    decodeStringA(first.toInt(), second, (second + 1).toByte(), decoded)
                    fieldRef = ReflectionCache.resolve(length, key, offset, 1764043700, false, decoded[0] as String?, null)
                }
                @Suppress("UNCHECKED_CAST")
                val stored = (fieldRef as Field).get(null) as Array<Any?>?
                var now = 0L
                var slot: Array<Any?>? = null
                if (stored != null) {
                    val step = rotation + 55
                    cycleIndex = step % 128
                    val expiry: Long
                    if (step % 2 == 0) {
                        expiry = (stored[0] as LongArray)[1]
                        now = (MethodTable.methods[0] as Method).invoke(null) as Long
                    } else {
                        expiry = (stored[1] as LongArray)[0]
                        now = (MethodTable.methods[0] as Method).invoke(null) as Long
                    }
                    if (expiry > now) {
                        slot = arrayOfNulls(2)
                        slot[0] = IntArray(1)
                        val times = LongArray(1)
                        slot[1] = times
                        times[0] = (stored[1] as LongArray)[0]
                        val hash = System.identityHashCode(this)
                        val inverted = hash.inv()
                        val mixed = -1795732959 +
                                ((0xe780c40c.toInt() or inverted).inv() or (0xdeed042f.toInt() or hash).inv()) * 1900 +
                                ((inverted or 0x2112fbd0).inv() or (hash or 0x187f3bf3).inv()) * -950 +
                                ((hash or 0x2112fbd0).inv() or (inverted or 0x187f3bf3).inv()) * 950 - 1369716177
                        val shifted = (mixed shl 13) xor mixed
                        val folded = shifted xor (shifted ushr 17)
                        (slot[0] as IntArray)[0] = folded xor (folded shl 5)
                    }
                }
                if (slot == null) {
                    val step = cycleIndex + 85
                    rotation = step % 128
                    val parity = step % 2
                    @Suppress("UNCHECKED_CAST")
                    slot = try {
                        val table = encodedBytesD!!
                        val classOut = arrayOfNulls<Any>(1)
                        decodeStringD(table[209].toShort(), table[47], table[21].toShort(), classOut)
                        val owner = Class.forName(classOut[0] as String)
                        val methodOut = arrayOfNulls<Any>(1)
                        decodeStringD(table[21].toShort(), table[43], table[209].toShort(), methodOut)
                        owner.getMethod(methodOut[0] as String, Integer.TYPE).invoke(null, -1369716177) as Array<Any?>
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    now = (slot[1] as LongArray)[0]
                }
                (slot[1] as LongArray)[0] = now + 4878L
                var targetRef: Any? = ReflectionCache.lookup(-847116261)
                if (targetRef == null) {
                    val length = 19 - ((Process.getThreadPriority(0) + 20) shr 6)
                    val key = KeyEvent.keyCodeFromString("").toChar()
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val offset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 995
                    val first: Byte = 0
                    val second = (first - 1).toByte()
                    val decoded = arrayOfNulls<Any>(1)
                    decodeStringA(first.toInt(), second, (second + 1).toByte(), decoded)
                    targetRef = ReflectionCache.resolve(length, key, offset, 1764043700, false, decoded[0] as String?, null)
                }
                (targetRef as Field).set(null, slot)
                val message = getJoseAuthenticatedMessageCp()
                val step = cycleIndex + 65
                rotation = step % 128
                if (step % 2 != 0) {
                    (null as Any?)!!.hashCode()
                    throw NullPointerException()
                }
                return message
            }

        private fun decodeStringC(base: Short, length: Short, start: Short): String {
            var index = 3 - start * 2
            val span = length * 4
            var value = base * 2 + 115
            val table = encodedBytesC
            val result = ByteArray(1 - span)
            val last = 0 - span
            var position: Int
            if (table == null) {
                value += -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                index++
                val next = position + 1
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -table!![index]
                position = next
            }
        }

        private fun decodeStringA(length: Int, start: Byte, seed: Byte, out: Array<Any?>) {
            var index = start + 4
            var value = seed * 3 + 100
            val table = encodedBytesA
            val span = length * 2
            val result = ByteArray(1 - span)
            val last = 0 - span
            var position: Int
            if (table == null) {
                value = index + last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                index++
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = table!![index] + value
            }
        }

        private fun decodeStringD(start: Short, seed: Byte, length: Short, out: Array<Any?>) {
            val table = encodedBytesD
            var value = 101 - seed
            var index = 267 - start
            val result = ByteArray(56 - length)
            val last = 55 - length
            var position: Int
            if (table == null) {
                position = 0
                value = index + -value + 1
            } else {
                position = 0
            }
            while (true) {
                index++
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = value + -table!![index] + 1
            }
        }

        internal fun initEncodedBytesA() {
            encodedBytesA = byteArrayOf(
            )
            baseOffset = 112
        }

        internal fun initEncodedBytesD() {
            encodedBytesD = byteArrayOf(
            )
            keyOffset = 72
        }

        internal fun initEncodedBytesC() {
            encodedBytesC = byteArrayOf(
            )
            fallbackOffset = 63
        }
    }
}
