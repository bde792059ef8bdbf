/*
 * Gson type token for a nullable list of nullable PaymentInstrumentPayload entries, whose
 * constructor also keeps a shared state array in a static field. The field is found through
 * ReflectionCache, using a name built by decodeStringA. If the stored array's expiry is later than
 * the current value from MethodTable, a new two-slot array is made with a mixed integer. Otherwise
 * an array comes from a static method that is found by name and invoked. The chosen array then
 * gets a shifted timestamp and is written back.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.model

import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.protect.runtime.ReflectionRegistry.MethodTable
import com.protect.runtime.ReflectionRegistry.ReflectionCache
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * The shared field is static, so every instance reads and replaces one array.
 */
public class PaymentInstrumentPayloadTypeToken internal constructor() : TypeToken<List<out PaymentInstrumentPayload?>?>() {
    init {
        var cacheField: Any? = ReflectionCache.lookup(-847116261)
        if (cacheField == null) {
            val nameLength = 19 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val keyChar = View.resolveSizeAndState(0, 0, 0).toChar()
            val offset = TextUtils.lastIndexOf("", '0') + 996
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeStringA(zero.toInt(), zero.toShort(), zero.toInt(), name)
            cacheField = ReflectionCache.resolve(nameLength, keyChar, offset, 1764043700, false, name[0] as String, null)
        }
        // The field is read with a null receiver, so it must be static. Slot 1 must hold a
        // LongArray whose element 0 is the expiry.
        val cached = (cacheField as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (cached != null) {
            val expiry = (cached[1] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            // The cached array is only reused while its expiry is strictly later than the current
            // value. An equal value falls through to a reload.
            if (expiry > timestamp) {
                // Cached entry still valid: keep its expiry and derive a new token with an xorshift step
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamp = LongArray(1)
                fresh[1] = stamp
                stamp[0] = (cached[1] as LongArray)[0]
                val inverted = Thread.activeCount().inv()
                // The ones' complement of the live thread count is merged with fixed masks, so the
                // seed changes with the thread count.
                val mixed = ((0xc3c25bd8.toInt() or inverted).inv() or 0x3c148004) * -241 - 611563153 +
                        ((inverted or 0xffd6dbdc.toInt()).inv() or 0xc1401398.toInt()) * 241 + 1629311899
                val step1 = mixed shl 13 xor mixed
                val step2 = step1 xor (step1 ushr 17)
                (fresh[0] as IntArray)[0] = step2 xor (step2 shl 5)
                state = fresh
            }
        }
        if (state == null) {
            val loaded = try {
                // This single Int is passed to the static method found by the decoded class and
                // method names. The method must return an array shaped like the cached one.
                val args = arrayOf<Any?>(1629311899)
                val table = stringTableB
                val className = arrayOfNulls<Any>(1)
                decodeStringB(table!![13].toShort(), table[13], table[27].toInt(), className)
                val clazz = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(table[21].toShort(), table[21], table[21].toInt(), methodName)
                clazz.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                // Reflective invoke wraps the callee's exception, so the cause is rethrown when
                // there is one. This keeps the caller seeing the original error.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // On a reload the base time comes from the loaded array itself, not from MethodTable.
            timestamp = (loaded[1] as LongArray)[0]
            state = loaded
        }
        (state[1] as LongArray)[0] = timestamp + 4906L
        var targetField: Any? = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val nameLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 19
            val keyChar = TextUtils.getCapsMode("", 0, 0).toChar()
            val offset = (android.os.Process.myPid() shr 22) + 995
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeStringA(zero.toInt(), zero.toShort(), zero.toInt(), name)
            targetField = ReflectionCache.resolve(nameLength, keyChar, offset, 1764043700, false, name[0] as String, null)
        }
        (targetField as Field).set(null, state)
    }

    companion object {
        private var stringTableB: kotlin.ByteArray? = null
        private var keyE: Int = 0
        private val stringTableA: kotlin.ByteArray?
        private val keyB: Int

        /**
         * init0 runs first, so stringTableB and keyE are set before stringTableA and keyB.
         */
        init {
            init0()
            stringTableA = kotlin.ByteArray(0)
            keyB = 135
        }

        @JvmStatic
        fun initializeClasses(input1: Long, input2: Long) {
            val table = stringTableB
            val className = arrayOfNulls<Any>(1)
            decodeStringB(table!![13].toShort(), table[21], table[15].toInt(), className)
            Class.forName(className[0] as String).getField("INSTANCE").get(null)
            val fieldOwner = arrayOfNulls<Any>(1)
            decodeStringB(table[13].toShort(), table[21], table[15].toInt(), fieldOwner)
            Class.forName(fieldOwner[0] as String).getDeclaredField("").setBoolean(null, true)
        }

        @JvmStatic
        private fun decodeStringA(len: Int, seed: Short, controlDepth: Int, output: Array<Any?>) {
            val stringTable = stringTableA
            // Each output byte is the running key, and after each byte the next table byte is
            // subtracted. The output has len*4+1 bytes, so when len is 0 only one byte is written
            // and the table is never read.
            var iter = 4 - seed * 2
            val lastIndex = len * 4
            var key = controlDepth * 3 + 100
            val out = kotlin.ByteArray(lastIndex + 1)
            var co1 = -1
            // When no table is loaded, the start key and read position are shifted before
            // decoding.
            if (stringTable == null) {
                key = -iter + key
                iter++
            }
            while (true) {
                co1 = co1.inc()
                out[co1] = key.toByte()
                if (co1 == lastIndex) {
                    // Each byte becomes one char (high byte 0)
                    output[0] = kotlin.text.String(out, Charsets.ISO_8859_1)
                    return
                }
                key -= stringTable!![iter++].toInt()
            }
        }

        @JvmStatic
        private fun decodeStringB(seed: Short, stateInit: Byte, loIterMax: Int, output: Array<Any?>) {
            val stringTable = stringTableB
            // The output length is always loIterMax*11+1. The read index is moved up before each
            // read, so the first table byte read is at 59 - stateInit*55.
            val length = loIterMax * 11 + 1
            var iter = 58 - stateInit * 55
            var key = seed + 98
            val out = kotlin.ByteArray(length)
            var co1 = 0
            if (stringTable == null) {
                key = iter + key + 1
            }
            while (true) {
                iter++
                val next = co1 + 1
                out[co1] = key.toByte()
                if (next == length) {
                    // Each byte becomes one char (high byte 0)
                    output[0] = kotlin.text.String(out, Charsets.ISO_8859_1)
                    return
                }
                // Each step adds the table byte plus one to the key, and Byte conversion keeps
                // only the low eight bits.
                key = key + stringTable!![iter] + 1
                co1 = next
            }
        }

        @JvmStatic
        private fun init0() {
            stringTableB = kotlin.ByteArray(0)
            keyE = 219
        }
    }
}
