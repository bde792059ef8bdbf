package com.pelvinex.mobileFoundation.dataProvider

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.integrity.runtime.ReflectionRegistry.MethodTable
import com.integrity.runtime.ReflectionRegistry.ReflectionCache
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Field
import java.lang.reflect.Method

class DataProviderPutToken : TypeToken<Any>() {
    init {
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val fieldId = 19 - Drawable.resolveOpacity(0, 0)
            val fieldKind = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
            val fieldSlot = 995 - View.resolveSizeAndState(0, 0, 0)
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
                val threadId = Thread.currentThread().id.toInt()
                val inverted = threadId.inv()
                val mixed = 1410978555 + ((0xfe37c7bb.toInt() or threadId).inv() or (inverted or 0xcbfef9dd.toInt()).inv()) * 920 +
                        ((0xfc3706a2.toInt() or inverted).inv() or 0x1c83844) * 920 +
                        ((threadId or 0xcbfef9dd.toInt()).inv() or ((0xfe37c7bb.toInt() or inverted).inv() or (0xfdff3ee6.toInt() or threadId).inv())) * 920 + 766074107
                val scrambled = mixed shl 13 xor mixed
                val shifted = scrambled xor (scrambled ushr 17)
                (copy[0] as IntArray)[0] = shifted xor (shifted shl 5)
                state = copy
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(766074107)
                val table = tableD!!
                val classKey = table[21]
                val classShift = table[13]
                val classHolder = arrayOfNulls<Any>(1)
                buildReflectionName(classKey, classKey.toShort(), classShift.toInt(), classHolder)
                val owner = Class.forName(classHolder[0] as String)
                val methodKey = table[13]
                val methodShift = table[21]
                val methodHolder = arrayOfNulls<Any>(1)
                buildReflectionName(methodKey, methodKey.toShort(), methodShift.toInt(), methodHolder)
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
        (state[1] as LongArray)[0] = now + 4916L
        var targetField = ReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val fieldId = TextUtils.getOffsetBefore("", 0) + 19
            val fieldKind = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val fieldSlot = ExpandableListView.getPackedPositionType(0L) + 995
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
            seedB = 116
        }

        private fun buildFieldKey(first: Int, second: Short, third: Byte, out: Array<Any?>) {
            val table: ByteArray? = tableA
            var value = third * 3 + 100
            val length = 1 - second * 2
            var index = first * 2 + 4
            val buffer = ByteArray(length)
            var pos: Int
            if (table == null) {
                index++
                value = -value + length
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                buffer[pos] = value.toByte()
                if (next == length) {
                    out[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                val step = table!![index]
                index++
                value = -step + value
                pos = next
            }
        }

        private fun buildReflectionName(first: Byte, second: Short, third: Int, out: Array<Any?>) {
            var index = 59 - third * 55
            var value = 99 - second * 2
            val offset = first * 55
            val table = tableD
            val buffer = ByteArray(56 - offset)
            val last = 55 - offset
            var pos: Int
            if (table == null) {
                val start = index
                pos = 0
                index++
                value = last + start + 1
            } else {
                pos = 0
            }
            while (true) {
                buffer[pos] = value.toByte()
                if (pos == last) {
                    out[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                pos++
                val step = table!![index]
                index++
                value = value + step + 1
            }
        }

        internal fun initTables() {
            tableD = byteArrayOf()
            seedE = 245
        }
    }
}
