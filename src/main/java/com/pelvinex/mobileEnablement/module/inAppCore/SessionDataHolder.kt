/*
 * Returns the in-app config from AppConfig after refreshing a long value kept in a static field
 * reached through ReflectionCache. getInAppConfig reads that field's array and compares its stored
 * long with the value returned by the first MethodTable entry. It then either builds a new array
 * with a xorshift-mixed int or takes one from a static method invoked by reflection. The array is
 * written back to the same field, and the result is null while AppConfig is not loaded.
 * decodeTextA builds a resolve argument from keyBytes, and decodeTextB builds the class and method
 * names from lookupBytes.
 */
package com.pelvinex.mobileEnablement.module.inAppCore

import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.protect.runtime.reflect.MethodTable
import com.protect.runtime.reflect.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method

private var lookupBytes: ByteArray? = byteArrayOf()
private val lookupIndex: Int = 74
private val keyBytes: ByteArray = byteArrayOf()
private val keyOffset: Int = 204

fun getInAppConfig(): com.pelvinex.mobileEnablement.inAppCore.VisaInAppConfig? {
    // The field is first looked up by a fixed key and is only resolved from descriptor arguments
    // when the cache has no entry; the same two steps repeat before the write below.
    var data: Any? = ReflectionCache.find(-847116261)
    if (data == null) {
        data = ReflectionCache.resolve(
            (ViewConfiguration.getPressedStateDuration() shr 16) + 19,
            (-1 - MotionEvent.axisFromString("")).toChar(),
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 995,
            1764043700,
            false,
            decodeTextA(0, 0, 0),
            null
        )
    }

    // The static field holds an array whose slot 1 is a LongArray; a null array sends control to
    // the reflective fallback.
    val parts = (data as Field).get(null) as Array<*>?
    var by = 0L
    var updated: Array<*>? = null
    if (parts != null) {
        val tick: Long = (parts[1] as LongArray)[0]
        by = (MethodTable.methods[0] as Method).invoke(null) as Long
        // A new array is built only when the stored long is ahead of the MethodTable value;
        // otherwise updated stays null and the fallback below supplies one.
        if (tick > by) {
            updated = arrayOf<Any?>(IntArray(1), LongArray(1))
            (updated[1] as LongArray)[0] = (parts[1] as LongArray)[0]
            val activeCount = Thread.activeCount()
            val mask = 0xc5edc7fb.toInt()
            val seed = 1898061582 + ((activeCount.inv() or mask).inv() or 0x800040) * -591 +
                (activeCount or mask) * 591 - 249411297
            // A xorshift with shifts 13, 17 and 5 spreads the seed, which depends on the active
            // thread count, into the int slot.
            val shifted = (seed shl 13) xor seed
            val mixed = shifted xor (shifted ushr 17)
            (updated[0] as IntArray)[0] = mixed xor (mixed shl 5)
        }
    }

    if (updated == null) {
        val invoked = try {
            val fill = arrayOf<Any?>(-249411297)
            val bytes = lookupBytes!!
            val classKey = bytes[40]
            val classSize = bytes[21]
            // The class name, the method name and their sizes come from lookupBytes at fixed
            // offsets; the method takes one int argument.
            val holder = Class.forName(decodeTextB(classKey.toShort(), classSize.toShort(), classSize.toShort()))
            val methodSize = bytes[13]
            holder.getMethod(decodeTextB(54, methodSize.toShort(), methodSize.toShort()), Int::class.java)
                .invoke(null, *fill) as Array<*>
        } catch (e: Throwable) {
            // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
            // when present.
            throw e.cause ?: e
        }
        // by is read from the returned array so that the next step stores by plus 4988 on either
        // path; for example, 1000 becomes 5988.
        updated = invoked
        by = (invoked[1] as LongArray)[0]
    }
    (updated[1] as LongArray)[0] = by + 4988L
    var result: Any? = ReflectionCache.find(-847116261)
    if (result == null) {
        result = ReflectionCache.resolve(
            19 - TextUtils.getTrimmedLength(""),
            TextUtils.indexOf("", "").toChar(),
            995 - TextUtils.indexOf("", "", 0, 0),
            1764043700,
            false,
            decodeTextA(0, 0, 0),
            null
        )
    }
    (result as Field).set(null, updated)
    // The refreshed field is written even when AppConfig is not loaded and null is returned.
    return if (AppConfig.isLoaded()) {
        AppConfig.inAppConfig()
    } else {
        null
    }
}

// Each produced byte becomes one char (high byte zero).
private fun decodeTextA(base: Short, start: Byte, size: Int): String {
    // The output holds 1 - size*4 bytes, and each byte after the first is the previous one minus
    // the next keyBytes entry; with size 0 the array has one byte and the loop returns before
    // reading keyBytes.
    var value = base * 2 + 100
    val bytes = keyBytes
    val length = size * 4
    var index = 3 - start * 2
    val out = ByteArray(1 - length)
    val last = 0 - length
    var pos: Int
    if (bytes == null) {
        value += -index
        pos = 0
    } else {
        pos = 0
    }
    while (true) {
        index++
        out[pos] = value.toByte()
        val next = pos + 1
        if (pos == last) {
            return String(out, Charsets.ISO_8859_1)
        }
        value += -bytes[index]
        pos = next
    }
}

// Each produced byte becomes one char (high byte zero).
private fun decodeTextB(start: Short, size: Short, base: Short): String {
    // The output holds 56 - size*55 bytes, so size 1 gives one byte. The first byte is 99 - base,
    // and each later byte adds lookupBytes[index] plus 1, with index starting at start + 5.
    val span = size * 55
    var index = start + 4
    val bytes = lookupBytes
    var value = 99 - base
    val out = ByteArray(56 - span)
    val last = 55 - span
    var pos = -1
    if (bytes == null) {
        value = last + index + 1
        pos = -1
    }
    while (true) {
        pos++
        out[pos] = value.toByte()
        index++
        if (pos == last) {
            return String(out, Charsets.ISO_8859_1)
        }
        value = value + bytes!![index] + 1
    }
}
