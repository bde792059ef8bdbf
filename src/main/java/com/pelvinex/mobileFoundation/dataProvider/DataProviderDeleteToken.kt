package com.pelvinex.mobileFoundation.dataProvider

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.integrity.runtime.ReflectionRegistry.MethodTable
import com.integrity.runtime.ReflectionRegistry.ReflectionCache
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Field
import java.lang.reflect.Method

class DataProviderDeleteToken : TypeToken<Any>() {
    init {
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val fieldId = 19 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val fieldKind = Color.blue(0).toChar()
            val fieldSlot = (ViewConfiguration.getTouchSlop() shr 8) + 995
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
                val activeCount = Thread.activeCount()
                val inverted = activeCount.inv()
                val mixed = -1795732959 + ((0xd04d177c.toInt() or inverted).inv() or (0xf620b0bf.toInt() or activeCount).inv()) * 1900 +
                        ((inverted or 0x9df4f40).inv() or (activeCount or 0x2fb2e883).inv()) * -950 +
                        ((activeCount or 0x9df4f40).inv() or (inverted or 0x2fb2e883).inv()) * 950 + 1398214542
                val scrambled = mixed shl 13 xor mixed
                val shifted = scrambled xor (scrambled ushr 17)
                (copy[0] as IntArray)[0] = shifted xor (shifted shl 5)
                state = copy
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(1398214542)
                val table = tableD!!
                val classKey = table[5]
                val classShift = classKey
                val classHolder = arrayOfNulls<Any>(1)
                buildReflectionName(classKey, classShift.toShort(), classShift, classHolder)
                val owner = Class.forName(classHolder[0] as String)
                val methodKey = table[3]
                val methodShift = methodKey
                val methodHolder = arrayOfNulls<Any>(1)
                buildReflectionName(methodKey, methodShift.toShort(), methodShift, methodHolder)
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
        (state[1] as LongArray)[0] = now + 4891L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val fieldId = TextUtils.lastIndexOf("", '0', 0) + 20
            val fieldKind = (Color.rgb(0, 0, 0) + 16777216).toChar()
            val fieldSlot = 995 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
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
            seedB = 98
        }

        private fun buildFieldKey(first: Int, second: Int, third: Short, out: Array<Any?>) {
            val span = second * 3
            val table: ByteArray? = tableA
            var value = 100 - third * 3
            var index = first * 4 + 4
            val buffer = ByteArray(1 - span)
            val last = 0 - span
            var pos: Int
            if (table == null) {
                var next = index
                next++
                value = -index + last
                index = next
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                buffer[pos] = value.toByte()
                val next = pos + 1
                if (pos == last) {
                    out[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                val step = table!![index]
                index++
                value = -step + value
                pos = next
            }
        }

        private fun buildReflectionName(first: Byte, second: Short, third: Byte, out: Array<Any?>) {
            val table = tableD
            var index = 42 - second * 39
            var value = third * 2 + 97
            val last = first * 39
            val buffer = ByteArray(last + 1)
            var pos: Int
            if (table == null) {
                value = last + -value - 1
                pos = -1
            } else {
                pos = -1
            }
            while (true) {
                pos++
                buffer[pos] = value.toByte()
                index++
                if (pos == last) {
                    out[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                value = value + -table!![index] - 1
            }
        }

        internal fun initTables() {
            tableD = byteArrayOf()
            seedE = 207
        }
    }
}
