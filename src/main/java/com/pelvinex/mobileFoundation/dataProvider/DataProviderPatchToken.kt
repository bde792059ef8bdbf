package com.pelvinex.mobileFoundation.dataProvider

import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.integrity.runtime.ReflectionRegistry.MethodTable
import com.integrity.runtime.ReflectionRegistry.ReflectionCache
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random

class DataProviderPatchToken : TypeToken<Any>() {
    init {
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val fieldId = ExpandableListView.getPackedPositionGroup(0L) + 19
            val fieldKind = (ViewConfiguration.getTapTimeout() shr 16).toChar()
            val fieldSlot = TextUtils.getCapsMode("", 0, 0) + 995
            val keyHolder = arrayOfNulls<Any>(1)
            buildFieldKey(0, 0, 0, keyHolder)
            stateField = ReflectionCache.resolveField(fieldId, fieldKind, fieldSlot, 1764043700, false, keyHolder[0] as String, null)
        }
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        // Keep the stored state while its expiry lies ahead; otherwise load a fresh one.
        if (previous != null) {
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val copy = arrayOfNulls<Any>(2)
                copy[0] = IntArray(1)
                val expiries = LongArray(1)
                copy[1] = expiries
                expiries[0] = (previous[1] as LongArray)[0]
                val seed = Random().nextInt()
                val mixed = 1500906881 + (seed.inv() or 0x49238c8) * 1324 +
                        ((seed or 0x4fbf8e8).inv() or (0x34963edb or seed).inv()) * -1324 - 1536892099
                val scrambled = mixed shl 13 xor mixed
                val shifted = scrambled xor (scrambled ushr 17)
                (copy[0] as IntArray)[0] = shifted xor (shifted shl 5)
                state = copy
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(1753635675)
                val table = tableD!!
                val classKey = table[45]
                val classShift = table[13]
                val classHolder = arrayOfNulls<Any>(1)
                buildReflectionName(classKey, classKey.toInt(), classShift.toShort(), classHolder)
                val owner = Class.forName(classHolder[0] as String)
                val methodKey = table[21]
                val methodShift = methodKey
                val methodHolder = arrayOfNulls<Any>(1)
                buildReflectionName(methodKey, methodShift.toInt(), (methodShift.toInt() or 0x32).toByte().toShort(), methodHolder)
                owner.getMethod(methodHolder[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (failure: Throwable) {
                val cause = failure.cause
                if (cause != null) {
                    throw cause
                }
                throw failure
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 5025L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val fieldId = 19 - TextUtils.getOffsetBefore("", 0)
            val fieldKind = (TextUtils.lastIndexOf("", '0') + 1).toChar()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val fieldSlot = 996 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val keyHolder = arrayOfNulls<Any>(1)
            buildFieldKey(0, 0, 0, keyHolder)
            targetField = ReflectionCache.resolveField(fieldId, fieldKind, fieldSlot, 1764043700, false, keyHolder[0] as String, null)
        }
        (targetField as Field).set(null, state)
    }

    companion object {
        private var tableD: ByteArray? = null
        private var seedE = 0
        private val tableA: ByteArray
        private val seedB: Int

        init {
            initTables()
            tableA = byteArrayOf()
            seedB = 219
        }

        private fun buildFieldKey(first: Byte, second: Byte, third: Short, out: Array<Any?>) {
            var index = 3 - second * 3
            var value = third * 3 + 100
            val table: ByteArray? = tableA
            val last = first * 2
            val buffer = ByteArray(last + 1)
            var pos: Int
            if (table == null) {
                value = index + value
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                buffer[pos] = value.toByte()
                index++
                val next = pos + 1
                if (pos == last) {
                    out[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                value += table!![index]
                pos = next
            }
        }

        private fun buildReflectionName(first: Byte, second: Int, third: Short, out: Array<Any?>) {
            var index = third + 4
            val table = tableD
            val last = second * 51
            var value = first + 98
            val buffer = ByteArray(last + 1)
            var pos: Int
            if (table == null) {
                value = last + -index + 1
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                buffer[pos] = value.toByte()
                if (pos == last) {
                    out[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                index++
                pos++
                value = value + -table!![index] + 1
            }
        }

        internal fun initTables() {
            tableD = byteArrayOf()
            seedE = 127
        }
    }
}
