/*
 * Wraps an object in a java.lang.reflect.Proxy that routes calls to a given InvocationHandler.
 * Before it does so, it refreshes a two-slot state array held in a static field found through
 * ReflectionCache. Slot 0 of that state is an IntArray seed and slot 1 is a LongArray whose first
 * entry is a deadline. createProxyInstance either rebuilds the state from the stored deadline or
 * gets a new one through a reflected method, then writes it back with a later deadline. The
 * private decoders turn the byte tables and the cipher alphabet below into the class, method,
 * field and message strings these lookups need, while top-level counters advance modulo 128 and
 * their parity picks between branches.
 */
package com.pelvinex.mobileEnablement.module.inAppCore.exceptionhandle.helper

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.guard.core.CipherState
import com.guard.core.reflect.MethodTable
import com.guard.core.reflect.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Table read by decodeMethodName: each output byte after the first is the previous one minus the
 * next byte of this table.
 */
private var methodNameBytes: ByteArray? = byteArrayOf()
private val methodNameSeed = 190
/**
 * decodeStep and decodeState are updated only by decodeString, each set to the other plus a
 * constant modulo 128, so both always stay in 0..127.
 */
private var decodeStep = 0
private var decodeState = 1
/**
 * Table read by decodeClassName. createProxyInstance and warmUpReflection also index it directly
 * to get that decoder's offset, last index and seed.
 */
private var classNameBytes: ByteArray? = byteArrayOf()
private val classNameSeed = 158
/**
 * Table read by decodeFieldName: each output byte after the first is the previous one minus the
 * next table byte.
 */
private var fieldNameBytes: ByteArray? = byteArrayOf()
private val fieldNameSeed = 90
/**
 * callState and callStep do the same job for createProxyInstance and warmUpReflection: each update
 * sets one to the other plus a constant, modulo 128.
 */
private var callState = 0
private var callStep = 1
/**
 * Alphabet for decodeString. Each char is passed through the reflected mapper before use, and grid
 * positions index into that mapped copy rather than into this array.
 */
private var cipherAlphabet: CharArray? = charArrayOf()
/**
 * Passed through the same reflected mapper to give the number of grid columns used by
 * decodeString.
 */
private var alphabetWidthKey = '\u1a3b'

// Refreshes the timestamped state kept in a reflected static field before creating the proxy.
fun createProxyInstance(any: Any, handler: InvocationHandler): Any {
    // The static field is cached under this id. On a miss, it is loaded by a name built with
    // decodeFieldName, together with length, key and offset arguments adjusted by platform
    // queries.
    var stampField = ReflectionCache.find(-847116261)
    if (stampField == null) {
        val complex = TypedValue.complexToFloat(0)
        val nameLength = 19 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)
        val nameKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
        val nameOffset = View.combineMeasuredStates(0, 0) + 995
        val start: Byte = 0
        val count: Byte = start
        val fieldName = arrayOfNulls<Any>(1)
        decodeFieldName(start, count.toShort(), (count - 1).toByte().toShort(), fieldName)
        stampField = ReflectionCache.load(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
    }
    // A null field value skips the reuse path and goes straight to building a new state through
    // the reflected factory below.
    val stamps = (stampField as Field).get(null) as Array<Any?>?
    var state: Array<Any?>? = null
    var currentTime = 0L
    var expired = true
    if (stamps != null) {
        // Advancing the counter here also picks which LongArray slot and which call form are used
        // to read the time.
        val step = callState + 31
        callStep = step % 128
        val storedTime: Long
        if (step % 2 == 0) {
            storedTime = (stamps[1] as LongArray)[1]
            currentTime = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
        } else {
            storedTime = (stamps[1] as LongArray)[0]
            currentTime = (MethodTable.methods[0] as Method).invoke(null) as Long
        }
        // The stored state is reused while its timestamp lies ahead of the current time.
        if (storedTime > currentTime) {
            // Reuse path: a new two-slot array keeps the stored deadline in slot 1 and gets a
            // freshly computed seed in slot 0.
            val fresh = arrayOfNulls<Any>(2)
            fresh[0] = IntArray(1)
            val times = LongArray(1)
            fresh[1] = times
            times[0] = (stamps[1] as LongArray)[0]
            // The seed mixes the process uid with fixed constants and then applies three xorshift
            // steps (left 13, right 17, left 5). The same uid therefore always yields the same
            // seed.
            val uid = android.os.Process.myUid()
            val masked = (0xe6275bb or uid).inv()
            val mixed = 627923425 + (0x210d8200 or masked) * -814 +
                    (masked or ((uid.inv() or 0xd4d03df7.toInt()).inv() or 0x44035b3)) * 407 +
                    ((uid or 0x2b2fc208).inv() or ((0xf19d8a44.toInt() or uid).inv() or 0x44035b3)) * 407 + 1205193722
            val shifted = (mixed shl 13) xor mixed
            val folded = shifted xor (shifted ushr 17)
            (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
            state = fresh
            expired = false
        }
    }
    // With no stored state, or a deadline that is not ahead of the current time, the state comes
    // from a static method on a decoded class, called with one int. The deadline in that state
    // then becomes the base time.
    if (expired) {
        val step = callStep + 55
        callState = step % 128
        try {
            // The offsets, last indices and seeds for both decoded names come from fixed positions
            // in classNameBytes. The method name uses one byte as both its last index and its
            // seed.
            val args = arrayOf<Any?>(1205193722)
            val bytes = classNameBytes
            val classOffset = bytes!![13]
            val classLast = (-bytes[42]).toByte()
            val classSeed = bytes[93]
            val className = arrayOfNulls<Any>(1)
            decodeClassName(classOffset.toInt(), classLast, classSeed.toShort(), className)
            val stateClass = Class.forName(className[0] as String)
            val methodOffset = bytes[11]
            val methodLast = bytes[21]
            val methodName = arrayOfNulls<Any>(1)
            decodeClassName(methodOffset.toInt(), methodLast, methodLast.toShort(), methodName)
            state = stateClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                .invoke(null, *args) as Array<Any?>?
        } catch (e: Throwable) {
            // Reflection wraps failures in InvocationTargetException, so the underlying cause is
            // rethrown when there is one. Every reflective call in this file follows the same
            // pattern.
            throw e.cause ?: e
        }
        currentTime = (state!![1] as LongArray)[0]
    }
    // The new deadline lies 5027 units past the base time, e.g. a base of 1000 gives 6028, in
    // whatever units the time method returns.
    val expiry = currentTime + 5027L
    (state!![1] as LongArray)[0] = expiry
    // The field is looked up again through the same cache id and name builder, then the refreshed
    // state is written back so that the next call sees the new deadline.
    var stampFieldAgain = ReflectionCache.find(-847116261)
    if (stampFieldAgain == null) {
        val nameLength = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val nameKey = Drawable.resolveOpacity(0, 0).toChar()
        val nameOffset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 995
        val start: Byte = 0
        val count: Byte = start
        val fieldName = arrayOfNulls<Any>(1)
        decodeFieldName(start, count.toShort(), (count - 1).toByte().toShort(), fieldName)
        stampFieldAgain = ReflectionCache.load(nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null)
    }
    (stampFieldAgain as Field).set(null, state)
    // Two message fragments are decoded with keys and lengths adjusted by platform values, then
    // interned and concatenated.
    val friction = ViewConfiguration.getScrollFriction()
    val firstKey = (109 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toByte()
    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
    val firstLength = 10 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
    val firstPart = arrayOfNulls<Any>(1)
    decodeString(firstKey, firstLength, "", firstPart)
    val prefix = (firstPart[0] as String).intern()
    val secondKey = (39 - KeyEvent.normalizeMetaState(0)).toByte()
    val minVolume = AudioTrack.getMinVolume()
    val secondLength = 7 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
    val secondPart = arrayOfNulls<Any>(1)
    decodeString(secondKey, secondLength, "", secondPart)
    val message = prefix + (secondPart[0] as String).intern()
    // The substring index is derived from the seed in slot 0 through a chain of bitwise
    // identities. The substring result is discarded, so this step only decides whether execution
    // reaches proxy creation.
    val seed = (state[0] as IntArray)[0]
    val seedSquare = seed * seed
    val seedScaled = -(681873243 * seed)
    val sum = ((seedSquare or seedScaled) shl 1) - (seedSquare xor seedScaled) - (-(seed * 488799113)).inv() - 1
    val offsetSum = ((sum or 0x35bba6c4) shl 1) - (0x35bba6c4 xor sum)
    val highBits = offsetSum shr 23
    val highQuotient = ((highBits xor 0xfffffc01.toInt()) + ((highBits and 0x3fe.inv()) shl 1)) / 512
    val topBits = offsetSum shr 25
    val topQuotient = ((topBits and 0xfe.inv()) + (topBits or 0xffffff01.toInt())) / 128
    val combined = -((offsetSum - (((highQuotient or 1) shl 1) - (highQuotient xor 1)).inv() - 1) xor
            ((topQuotient and 1) + (topQuotient or 1)))
    val adjusted = (combined xor 5) + ((combined and 5) shl 1)
    val adjustedHigh = adjusted shr 23
    val adjustedQuotient = ((adjustedHigh and 0x3fe.inv()) + (adjustedHigh or 0xfffffc01.toInt())) / 512
    val incremented = (adjustedQuotient xor 1) + ((adjustedQuotient and 1) shl 1)
    // Throws when the derived divisor is zero.
    message.substring(73215 / (((-((incremented xor 1) + ((incremented and 1) shl 1))) and adjusted) * 1627))
    // The proxy uses the target's class loader and only the interfaces its class declares
    // directly. Interfaces that come only from superclasses are not proxied.
    val proxy = Proxy.newProxyInstance(any.javaClass.classLoader, any.javaClass.interfaces, handler)
    val endStep = callStep + 85
    callState = endStep % 128
    return proxy
}

@Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
fun warmUpReflection(first: Long, second: Long) {
    // Both decoded class names use the same offset, last index and seed from classNameBytes, so
    // they resolve to the same class. The first lookup reads a public static field of it and the
    // second sets a declared static boolean field to true.
    val step = callState + 113
    callStep = step % 128
    val bytes = classNameBytes
    val classOffset = bytes!![11]
    val classLast = (bytes[54] + 1).toByte()
    val classSeed = bytes[93]
    val className = arrayOfNulls<Any>(1)
    decodeClassName(classOffset.toInt(), classLast, classSeed.toShort(), className)
    Class.forName(className[0] as String).getField("").get(null)
    val flagOffset = bytes[11]
    val flagLast = (bytes[54] + 1).toByte()
    val flagSeed = bytes[93]
    val flagClassName = arrayOfNulls<Any>(1)
    decodeClassName(flagOffset.toInt(), flagLast, flagSeed.toShort(), flagClassName)
    Class.forName(flagClassName[0] as String).getDeclaredField("").setBoolean(null, true)
    // Same counter update pattern as at the end of createProxyInstance.
    val next = callStep + 121
    callState = next % 128
    if (next % 2 != 0) {
        val failure = 75 / 0
    }
}

// Decodes a pair-substituted string using the alphabet mapped through the reflective lookups.
private fun decodeString(key: Byte, length: Int, encoded: String?, out: Array<Any?>) {
    // A null encoded string leaves chars null, which only works when length is zero, because any
    // non-zero length dereferences chars.
    val chars: CharArray?
    if (encoded != null) {
        chars = encoded.toCharArray()
        val step = decodeState + 47
        decodeStep = step % 128
        if (step % 2 != 0) {
            val unusedModulo = 3 % 3
        }
    } else {
        chars = null
    }
    // CipherState is passed by reference to the reflected pair methods. Its row and column fields
    // are read afterwards to locate chars in the grid.
    val cipher = CipherState()
    var alphabet = cipherAlphabet
    // The alphabet is mapped into a new array on every call, leaving cipherAlphabet itself
    // unchanged. A null alphabet stays null.
    if (alphabet != null) {
        val size = alphabet.size
        val mapped = CharArray(size)
        var index = 0
        while (index < size) {
            val step = decodeState + 43
            decodeStep = step % 128
            if (step % 2 != 0) {
                val original = alphabet[index]
                val mappedChar = try {
                    val args = arrayOf<Any?>(original.code)
                    var mapper = ReflectionCache.find(1560689926)
                    if (mapper == null) {
                        val nameLength = (android.os.Process.myPid() shr 22) + 20
                        val nameKey = (53162 - View.resolveSize(0, 0)).toChar()
                        val nameOffset = Color.alpha(0) + 1435
                        val start: Byte = 0
                        val count = (start + 1).toByte()
                        mapper = ReflectionCache.load(
                            nameLength, nameKey, nameOffset, -106881367, false,
                            decodeMethodName(start.toShort(), count, (count - 1).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (mapper as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[index] = mappedChar
                index %= 0
                continue
            }
            // Each char is mapped through the static method cached under 1560689926, which on a
            // miss is loaded with one int parameter and a name from decodeMethodName.
            val original = alphabet[index]
            val mappedChar = try {
                val args = arrayOf<Any?>(original.code)
                var mapper = ReflectionCache.find(1560689926)
                if (mapper == null) {
                    val friction = ViewConfiguration.getScrollFriction()
                    val nameLength = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 19
                    val nameKey = (53162 - Color.argb(0, 0, 0, 0)).toChar()
                    val nameOffset = 1434 - TextUtils.lastIndexOf("", '0', 0)
                    val start: Byte = 0
                    val count = (start + 1).toByte()
                    mapper = ReflectionCache.load(
                        nameLength, nameKey, nameOffset, -106881367, false,
                        decodeMethodName(start.toShort(), count, (count - 1).toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (mapper as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            mapped[index] = mappedChar
            index++
        }
        alphabet = mapped
    }
    // The width key goes through the same mapper, and the resulting char's code serves as the
    // column count for all row-and-column arithmetic below.
    val widthKey = alphabetWidthKey
    val width = try {
        val args = arrayOf<Any?>(widthKey.code)
        var mapper = ReflectionCache.find(1560689926)
        if (mapper == null) {
            val nameLength = 20 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val nameKey = (53161 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val nameOffset = TextUtils.indexOf("", '0') + 1436
            val start: Byte = 0
            val count = (start + 1).toByte()
            mapper = ReflectionCache.load(
                nameLength, nameKey, nameOffset, -106881367, false,
                decodeMethodName(start.toShort(), count, (count - 1).toByte()),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
        }
        (mapper as Method).invoke(null, *args) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    // For an odd length, the last char is decoded alone by subtracting the key, and only the even
    // prefix is handled in pairs. For example, length 7 pairs positions 0..5 and decodes position
    // 6 singly.
    val decoded = CharArray(length)
    val evenLength: Int
    if (length % 2 != 0) {
        evenLength = length - 1
        decoded[evenLength] = (chars!![evenLength].code - key).toChar()
        val step = decodeStep + 29
        decodeState = step % 128
    } else {
        evenLength = length
    }
    if (evenLength > 1) {
        cipher.index = 0
        while (cipher.index < evenLength) {
            cipher.firstChar = chars!![cipher.index]
            cipher.secondChar = chars[cipher.index + 1]
            // A pair of two equal chars bypasses the grid: the key is subtracted from each char.
            if (cipher.firstChar == cipher.secondChar) {
                val step = decodeState + 17
                decodeStep = step % 128
                decoded[cipher.index] = (cipher.firstChar.code - key).toChar()
                decoded[cipher.index + 1] = (cipher.secondChar.code - key).toChar()
            } else {
                // For unequal pairs, the reflected method receives the cipher state and the width.
                // When its result equals the second char's column, a second reflected method
                // supplies the first char's grid position.
                val pairResult = try {
                    val args = arrayOf<Any?>(
                        cipher, cipher, width.code, cipher, cipher, width.code, cipher,
                        cipher, width.code, cipher, cipher, width.code, cipher
                    )
                    var locator = ReflectionCache.find(13762802)
                    if (locator == null) {
                        val uptime = SystemClock.uptimeMillis()
                        locator = ReflectionCache.load(
                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 15,
                            View.resolveSize(0, 0).toChar(), 66 - (ViewConfiguration.getTouchSlop() shr 8),
                            -1535827107, false, "",
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java,
                                Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType!!, Any::class.java
                            )
                        )
                    }
                    (locator as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (pairResult == cipher.secondColumn) {
                    val firstPosition = try {
                        val args = arrayOf<Any?>(
                            cipher, cipher, width.code, width.code, cipher, cipher,
                            width.code, width.code, cipher, width.code, cipher
                        )
                        var locator = ReflectionCache.find(-207662413)
                        if (locator == null) {
                            val nameLength = 19 - MotionEvent.axisFromString("")
                            val nameKey = (6184 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                            val nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1239
                            val start: Byte = 0
                            val count: Byte = start
                            locator = ReflectionCache.load(
                                nameLength, nameKey, nameOffset, 1463316764, false,
                                decodeMethodName(start.toShort(), count, count),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java,
                                    Int::class.javaPrimitiveType!!, Any::class.java
                                )
                            )
                        }
                        (locator as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondPosition = cipher.secondRow * width.code + cipher.secondColumn
                    decoded[cipher.index] = alphabet!![firstPosition]
                    decoded[cipher.index + 1] = alphabet[secondPosition]
                } else if (cipher.firstRow == cipher.secondRow) {
                    val step = decodeStep + 21
                    decodeState = step % 128
                    cipher.firstColumn = (cipher.firstColumn + width.code - 1) % width.code
                    cipher.secondColumn = (cipher.secondColumn + width.code - 1) % width.code
                    val firstPosition = cipher.firstRow * width.code + cipher.firstColumn
                    val secondPosition = cipher.secondRow * width.code + cipher.secondColumn
                    decoded[cipher.index] = alphabet!![firstPosition]
                    decoded[cipher.index + 1] = alphabet[secondPosition]
                } else {
                    val firstPosition = cipher.firstRow * width.code + cipher.secondColumn
                    val secondPosition = cipher.secondRow * width.code + cipher.firstColumn
                    decoded[cipher.index] = alphabet!![firstPosition]
                    decoded[cipher.index + 1] = alphabet[secondPosition]
                }
            }
            cipher.index += 2
        }
    }
    // Every decoded char, including those from the equal-pair and odd-tail paths, is finally XORed
    // with 0x359a.
    for (position in 0 until length) {
        decoded[position] = (decoded[position].code xor 0x359a).toChar()
    }
    out[0] = String(decoded)
}

/**
 * Builds count*2+1 bytes. The first is 116 minus start*5, and each later one subtracts the next
 * table byte, starting at index 4 - offset*4. For example, offset 0 and count 1 read indices 4 and
 * 5, and the bytes become chars one-to-one through ISO-8859-1.
 */
private fun decodeMethodName(offset: Short, start: Byte, count: Byte): String {
    var position = 3 - offset * 4
    val length = count * 2 + 1
    var value = 116 - start * 5
    val bytes = methodNameBytes
    val result = ByteArray(length)
    var index: Int
    if (bytes == null) {
        value = -value + length
        index = 0
    } else {
        index = 0
    }
    while (true) {
        position++
        val next = index + 1
        result[index] = value.toByte()
        if (next == length) {
            return String(result, Charsets.ISO_8859_1)
        }
        value = -bytes!![position] + value
        index = next
    }
}

/**
 * Produces 1 - 2*count bytes, so count must be zero or negative, or the array size goes negative.
 * The first byte is 100 minus start*3, and later ones subtract table bytes from offset+5 upward;
 * the callers pass count 0, which gives a single byte.
 */
private fun decodeFieldName(start: Byte, count: Short, offset: Short, out: Array<Any?>) {
    var position = offset + 4
    var value = 100 - start * 3
    val doubled = count * 2
    val bytes = fieldNameBytes
    val result = ByteArray(1 - doubled)
    val last = 0 - doubled
    var index: Int
    if (bytes == null) {
        value += -position
        index = 0
    } else {
        index = 0
    }
    while (true) {
        result[index] = value.toByte()
        position++
        val next = index + 1
        if (index == last) {
            out[0] = String(result, Charsets.ISO_8859_1)
            return
        }
        value += -bytes!![position]
        index = next
    }
}

/**
 * Produces lastIndex+1 bytes starting from seed+98, so a negative lastIndex fails on array
 * creation. Each later byte is the previous one minus the table byte plus one, reading from
 * offset+5 upward; for example, lastIndex 2 reads offset+5 and offset+6.
 */
private fun decodeClassName(offset: Int, lastIndex: Byte, seed: Short, out: Array<Any?>) {
    var position = offset + 4
    var value = seed + 98
    val bytes = classNameBytes
    val result = ByteArray(lastIndex + 1)
    var index: Int
    if (bytes == null) {
        value = value + -position + 1
        index = 0
    } else {
        index = 0
    }
    while (true) {
        result[index] = value.toByte()
        if (index == lastIndex.toInt()) {
            out[0] = String(result, Charsets.ISO_8859_1)
            return
        }
        position++
        index++
        value = value + -bytes!![position] + 1
    }
}
