/*
 * Provides a reportUserInteraction extension property on VisaInAppConfigInterface, stored in a
 * file-level lambda field. Both accessors resolve a static field through ReflectionCache and keep
 * a two-slot array in it: an IntArray token and a LongArray stamp. Each accessor either copies and
 * reshuffles that array or asks a reflectively named class for a new one, bumps the stamp and
 * writes the array back. It then checks the receiver with Intrinsics.checkNotNullParameter before
 * reading or writing the lambda. Names for the lookups are rebuilt by decoder functions from byte
 * tables and key chars that staticInitializer fills once.
 */
package com.pelvinex.mobileEnablement.inAppCore

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.protect.core.IndexCursor
import com.protect.core.reflect.MethodTable
import com.protect.core.reflect.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random
import kotlin.jvm.internal.Intrinsics

/**
 * Byte table that decodeStringA walks to build the field name used for id -847116261. It is set
 * only by initKeyBytesA.
 */
private var keyBytesA: ByteArray? = null
/**
 * Set to 23 by initKeyBytesA; no other code here reads it.
 */
private var keyOffsetA = 0
/**
 * Byte table behind decodeKeyString, which names the methods resolved inside decodeCharPairs.
 */
private var keyBytesC: ByteArray? = null
/**
 * Byte table behind decodeStringD, which builds the class and method names that both accessors
 * call when no usable array is stored.
 */
private var keyBytesD: ByteArray? = null
private var keyOffsetD = 0
/**
 * Only its low bits matter: decodeCharPairs masks it with 5 to get the first seed for
 * decodeKeyString.
 */
private var keyOffsetC = 0
/**
 * The four key chars feed the two half-rounds of decodeCharPairs. D and A serve the first half, C
 * and B the second. All four are set only by initKeyChars.
 */
private var keyCharA = '\u0000'
private var keyCharB = '\u0000'
private var keyCharC = '\u0000'
private var keyCharD = '\u0000'

/**
 * Backing store for the extension property. It is a single file-wide slot, so every receiver
 * shares one lambda.
 */
private var innerReportUserInteraction: (() -> Unit)? = null

/**
 * Counter pairs that the functions step by odd constants mod 128. The parity of the sum chooses
 * branches, so any change to a constant or a start value changes which branch runs.
 */
private var stringCounterA = 0
private var stringCounterB = 0
private var initCounterA = 0
private var initCounterB = 0
private var accessorCounterA = 0
private var accessorCounterB = 0

/**
 * A top-level initializer runs when the file's class is first loaded, so staticInitializer has
 * filled the tables and key chars before any accessor decodes a name.
 */
private val VisaInAppConfigInterfaceKt_staticInit: Unit = run { staticInitializer() }

/**
 * Order matters: keyOffsetC and table C come first because decodeCharPairs reads them. Each
 * counter pair is reset to 0 and 1 before its first use.
 */
private fun staticInitializer() {
    keyOffsetC = 0
    initKeyBytesC()
    stringCounterA = 0
    stringCounterB = 1
    initKeyBytesD()
    initKeyBytesA()
    initCounterA = 0
    initCounterB = 1
    accessorCounterA = 0
    accessorCounterB = 1
    initKeyChars()
    // With initCounterA at 0, next is 35 and initCounterB becomes 35. Since 35 is odd, the branch
    // that throws is not taken.
    val next = initCounterA + 35
    initCounterB = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
}

// Decrypts the text two chars at a time in 16 rounds, each round calling a reflectively resolved step.
private fun decodeCharPairs(enc: String, len: Int, out: Array<Any?>) {
    // On the first call stringCounterB is 1, so next is 76 and stringCounterA becomes 76. Because
    // 76 is even, the throw is skipped.
    val next = stringCounterB + 75
    stringCounterA = next % 128
    if (next % 2 != 0) {
        throw NullPointerException()
    }
    // The input is read in pairs: index and index + 1 are both read, and the cursor moves only
    // through the reflective call further down.
    val chars = enc.toCharArray()
    val decoder = IndexCursor()
    val result = CharArray(chars.size)
    decoder.index = 0
    val src = CharArray(2)
    while (decoder.index < chars.size) {
        val step = stringCounterB + 23
        stringCounterA = step % 128
        src[0] = chars[decoder.index]
        src[1] = chars[decoder.index + 1]
        // The running sum starts at 58224 and drops by 40503 after each of the 16 rounds. After
        // the loop it has fallen by 648048 to -589824.
        var sum = 58224
        for (round in 0 until 16) {
            val ch2 = src[1]
            val ch1 = src[0]
            // First half-round: the new second char comes from a reflective step fed with the old
            // second char, a mix of the first char with sum and keyCharD, the first char shifted
            // right by 5, and keyCharA.
            val key1 = (ch1.code + sum) xor
                    ((ch1.code shl 4) + (keyCharD.code.toLong() xor 0xd2db73f3849bc63L).toInt().toChar().code)
            val key2 = ch1.code ushr 5
            src[1] = try {
                val args = arrayOf<Any?>(ch2.code, key1, key2, keyCharA.code)
                // The step method is looked up by id 1038177734. resolve is reached only when find
                // returns null, and both half-rounds use the same id.
                var method = ReflectionCache.find(1038177734)
                if (method == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    // PointF.length(0, 0) is 0, so the sign term is 0 and nameLength is 20. The
                    // second half-round reaches 20 as well through indexOf returning -1.
                    val nameLength = 20 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                    val marker = (ExpandableListView.getPackedPositionType(0L) + 42372).toChar()
                    val elapsed = SystemClock.elapsedRealtimeNanos()
                    // elapsedRealtimeNanos is positive on a running device, so offset is 1152.
                    // This matches the tapTimeout-based value in the second half-round for any
                    // timeout below 65536.
                    val offset = 1153 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                    val seed: Byte = 0
                    method = ReflectionCache.resolve(
                        nameLength, marker, offset, -1723435415, false,
                        decodeKeyString(seed.toShort(), seed.toShort(), seed),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Invocation wraps the step's own exception, so its cause is rethrown when
                // present. Otherwise the caught throwable is rethrown as is.
                throw e.cause ?: e
            }
            val ch3 = src[0]
            // Second half-round: the same pattern, but with the already updated second char and
            // keys keyCharC and keyCharB. It produces the new first char.
            val key3 = (src[1].code + sum) xor
                    ((src[1].code shl 4) + (keyCharC.code.toLong() xor 0xd2db73f3849bc63L).toInt().toChar().code)
            val key4 = src[1].code ushr 5
            src[0] = try {
                val args = arrayOf<Any?>(ch3.code, key3, key4, keyCharB.code)
                var method = ReflectionCache.find(1038177734)
                if (method == null) {
                    val nameLength = 19 - TextUtils.indexOf("", '0')
                    val marker = (42372 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                    val offset = (ViewConfiguration.getTapTimeout() shr 16) + 1152
                    val seed: Byte = 0
                    method = ReflectionCache.resolve(
                        nameLength, marker, offset, -1723435415, false,
                        decodeKeyString(seed.toShort(), seed.toShort(), seed),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            sum -= 40503
        }
        // After all 16 rounds, the pair is written to the same positions it was read from, so the
        // output keeps the input order.
        result[decoder.index] = src[0]
        result[decoder.index + 1] = src[1]
        try {
            // The cursor is passed as both arguments to the method behind id -771587669, and that
            // method is what ends the while loop.
            val args = arrayOf<Any?>(decoder, decoder)
            var method = ReflectionCache.find(-771587669)
            if (method == null) {
                val nameLength = 27 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                val friction = ViewConfiguration.getScrollFriction()
                val marker = (40015 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
                val offset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1172
                // keyOffsetC is 35 after staticInitializer, and 35 and 5 gives 1. So first is 1
                // and second is 0, which makes decodeKeyString produce five bytes.
                val first = (keyOffsetC and 5).toByte()
                val second = (first - 1).toByte()
                method = ReflectionCache.resolve(
                    nameLength, marker, offset, 1990566404, false,
                    decodeKeyString(first.toShort(), second.toShort(), second),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            // advances the cursor to the next pair
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val tail = stringCounterB + 55
        stringCounterA = tail % 128
    }
    // Only the first len chars are kept. Callers pass len separately from the length of the
    // encoded text.
    out[0] = String(result, 0, len)
}

var VisaInAppConfigInterface.reportUserInteraction: (() -> Unit)?
    get() {
        // Adding 101 to accessorCounterB and testing parity picks one of two paths to read the
        // same static field. Both paths use id -847116261.
        val flip = accessorCounterB + 101
        accessorCounterA = flip % 128
        var pool: Array<Any?>? = null
        var current = 0L
        val stored: Array<Any?>?
        if (flip % 2 != 0) {
            var poolField = ReflectionCache.find(-847116261)
            if (poolField == null) {
                val uptime = SystemClock.uptimeMillis()
                // On a running device uptime is positive, so nameLength is 19. The other lookups
                // of this id also evaluate to 19, char 0 and offset 995 under ordinary platform
                // values.
                val nameLength = 20 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                val marker = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                val offset = 995 - TextUtils.getOffsetBefore("", 0)
                val seed: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeStringA(seed.toShort(), seed, seed, name)
                poolField = ReflectionCache.resolve(nameLength, marker, offset, 1764043700, false, name[0] as String, null)
            }
            stored = (poolField as Field).get(null) as Array<Any?>?
            val trap = 71 / 0
        } else {
            var poolField = ReflectionCache.find(-847116261)
            if (poolField == null) {
                val nameLength = 19 - Color.blue(0)
                val marker = KeyEvent.normalizeMetaState(0).toChar()
                val offset = 995 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                val seed: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeStringA(seed.toShort(), seed, seed, name)
                poolField = ReflectionCache.resolve(nameLength, marker, offset, 1764043700, false, name[0] as String, null)
            }
            stored = (poolField as Field).get(null) as Array<Any?>?
        }
        // Nothing is reused when the field is null or the stored stamp is not ahead of the value
        // from MethodTable.methods[0]. In those cases pool stays null and a new array is requested
        // below.
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            current = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > current) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamp = LongArray(1)
                fresh[1] = stamp
                stamp[0] = (stored[1] as LongArray)[0]
                // The seed is mixed from a fresh random int. It then goes through shifts of 13, 17
                // and 5 with xor, the xorshift32 steps, to form the new token.
                val random = Random().nextInt()
                val mixed = (0xc5467851.toInt() or random).inv() or 0x3a988004
                val seed = -1371132429 + mixed * 992 +
                        (mixed or (random.inv() or 0xfef9b7bf.toInt()).inv()) * -496 +
                        (random or 0xfed8b015.toInt()) * 496 + 1525868374
                val shifted = (seed shl 13) xor seed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                pool = fresh
            }
        }
        // The fallback class and method names come from decodeStringD using bytes 21 and 45 of
        // keyBytesD. The method is called statically with one int argument, and the array it
        // returns supplies the current stamp.
        if (pool == null) {
            val next = accessorCounterA + 57
            accessorCounterB = next % 128
            pool = try {
                val args = arrayOf<Any?>(1525868374)
                val data = keyBytesD
                val first = data!![21]
                val second = data[45]
                val className = arrayOfNulls<Any>(1)
                decodeStringD(first, (first.toInt() or 0x33).toByte(), second.toShort(), className)
                val type = Class.forName(className[0] as String)
                val third = data[45]
                val fourth = data[21]
                val methodName = arrayOfNulls<Any>(1)
                decodeStringD(third, fourth, fourth.toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            current = (pool[1] as LongArray)[0]
        }
        (pool[1] as LongArray)[0] = current + 4902L
        var storeField = ReflectionCache.find(-847116261)
        if (storeField == null) {
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val nameLength = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 18
            val marker = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
            val offset = View.MeasureSpec.getMode(0) + 995
            val seed: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeStringA(seed.toShort(), seed, seed, name)
            storeField = ReflectionCache.resolve(nameLength, marker, offset, 1764043700, false, name[0] as String, null)
        }
        (storeField as Field).set(null, pool)
        val firstLength = 14 - View.MeasureSpec.getSize(0)
        val firstPart = arrayOfNulls<Any>(1)
        decodeCharPairs("", firstLength, firstPart)
        // The two decoded parts are joined into one text, and a substring of it is passed as the
        // parameter name when the receiver is checked for null.
        val prefix = (firstPart[0] as String).intern()
        val minVolume = AudioTrack.getMinVolume()
        val secondLength = 6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val secondPart = arrayOfNulls<Any>(1)
        decodeCharPairs("", secondLength, secondPart)
        val parameterNames = prefix + (secondPart[0] as String).intern()
        // The start index for that substring is a fixed arithmetic function of the token in
        // pool[0]. The token is squared, scaled, shifted and masked to give the divisor of 21784.
        val token = (pool[0] as IntArray)[0]
        val square = token * token
        val negScaled = -(727913462 * token)
        val sum1 = (square and negScaled) + (square or negScaled)
        val negScaled2 = -(token * -1948102690)
        val sum2 = (sum1 and negScaled2) + (negScaled2 or sum1)
        val sum3 = (sum2 and 0x3cd69e4) + (0x3cd69e4 or sum2)
        val high = ((sum3 shr 25) - 255) / 128
        val mixed = -((sum3 - ((high and 1) + (high or 1)).inv() - 1) xor
                (((sum3 shr 19) - 16383) / 8192 + 1))
        val masked = (mixed and 4) + (mixed or 4)
        val top = masked shr 25
        val scaledTop = ((top and 0xfe.inv()) + (top or 0xffffff01.toInt())) / 128
        val adjusted = ((scaledTop or 1) shl 1) - (scaledTop xor 1)
        Intrinsics.checkNotNullParameter(
            this,
            parameterNames.substring(21784 / ((-((adjusted xor 1) + ((adjusted and 1) shl 1)) and masked) * 389))
        )
        // The result is the shared lambda, and it may be null if nothing was set.
        return innerReportUserInteraction
    }
    set(value) {
        // The setter repeats the getter's cycle: it reads the stored array, keeps a reshuffled
        // copy only while the stamp is ahead, or else fetches a new one.
        var poolField = ReflectionCache.find(-847116261)
        if (poolField == null) {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val nameLength = 19 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
            val packed = ExpandableListView.getPackedPositionForGroup(0)
            val marker = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar()
            val offset = 995 - View.MeasureSpec.getSize(0)
            val seed: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeStringA(seed.toShort(), seed, seed, name)
            poolField = ReflectionCache.resolve(nameLength, marker, offset, 1764043700, false, name[0] as String, null)
        }
        val stored = (poolField as Field).get(null) as Array<Any?>?
        var pool: Array<Any?>? = null
        var current = 0L
        if (stored != null) {
            val flip = accessorCounterB + 87
            accessorCounterA = flip % 128
            val expiry: Long
            // The flip parity picks either slot 1 of the stamp with MethodTable.methods[1], called
            // with one null argument, or slot 0 with the no-argument methods[0]. Only slot 0 is
            // copied into the fresh array.
            if (flip % 2 != 0) {
                expiry = (stored[1] as LongArray)[1]
                current = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (stored[1] as LongArray)[0]
                current = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > current) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamp = LongArray(1)
                fresh[1] = stamp
                stamp[0] = (stored[1] as LongArray)[0]
                // The seed here is mixed from the inverted priority of the current thread rather
                // than a random int, then xorshifted the same way as in the getter.
                val priority = Thread.currentThread().priority.inv()
                val seed = -663084133 +
                        ((priority or 0xdfff7aef.toInt()).inv() or (0xebeecdd4.toInt() or priority).inv()) * -184 +
                        (0x2c04044 or (0xe92e8d90.toInt() or priority).inv() or (0xdd3f3aab.toInt() or priority).inv()) * 184 +
                        403213460
                val shifted = (seed shl 13) xor seed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                val next = accessorCounterA + 117
                accessorCounterB = next % 128
                pool = fresh
            }
        }
        if (pool == null) {
            val next = accessorCounterB + 107
            accessorCounterA = next % 128
            pool = try {
                // The fallback differs from the getter's: a different int argument, and a class
                // name decoded from bytes 45 and 106. The method name is decoded from the same
                // bytes 45 and 21.
                val args = arrayOf<Any?>(-1323390644)
                val data = keyBytesD
                val first = data!![45]
                val second = data[106]
                val className = arrayOfNulls<Any>(1)
                decodeStringD(first, second, first.toShort(), className)
                val type = Class.forName(className[0] as String)
                val third = data[45]
                val fourth = data[21]
                val methodName = arrayOfNulls<Any>(1)
                decodeStringD(third, fourth, fourth.toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            current = (pool[1] as LongArray)[0]
        }
        (pool[1] as LongArray)[0] = current + 4977L
        var storeField = ReflectionCache.find(-847116261)
        if (storeField == null) {
            val nameLength = 19 - KeyEvent.normalizeMetaState(0)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val marker = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
            val offset = (Process.myPid() shr 22) + 995
            val seed: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeStringA(seed.toShort(), seed, seed, name)
            storeField = ReflectionCache.resolve(nameLength, marker, offset, 1764043700, false, name[0] as String, null)
        }
        (storeField as Field).set(null, pool)
        // getPackedPositionChild(0L) is -1 for a group position, so firstLength is 2. The getter
        // asks for 14 at this step.
        val firstLength = ExpandableListView.getPackedPositionChild(0L) + 3
        val firstPart = arrayOfNulls<Any>(1)
        decodeCharPairs("", firstLength, firstPart)
        val prefix = (firstPart[0] as String).intern()
        val secondLength = TextUtils.getCapsMode("", 0, 0) + 6
        val secondPart = arrayOfNulls<Any>(1)
        decodeCharPairs("", secondLength, secondPart)
        val parameterNames = prefix + (secondPart[0] as String).intern()
        val token = (pool[0] as IntArray)[0]
        val square = token * token
        val negScaled = -(1263911170 * token)
        val sum1 = ((square or negScaled) shl 1) - (square xor negScaled)
        val negScaled2 = -(token * -31022004)
        val sum2 = (sum1 and negScaled2) + (negScaled2 or sum1)
        val sum3 = ((sum2 or 0x31e9a8f1) shl 1) - (0x31e9a8f1 xor sum2)
        val high = ((sum3 shr 19) - 16383) / 8192
        val upper = sum3 shr 20
        val mixed = -((sum3 - (((high or 1) shl 1) - (high xor 1)).inv() - 1) xor
                (((upper xor 0xffffe001.toInt()) + ((upper and 0x1ffe.inv()) shl 1)) / 4096 + 1)) + 6
        val top = ((mixed shr 22) - 2047) / 1024
        val adjusted = ((top or 1) shl 1) - (top xor 1)
        // This null check runs before the assignment, so a failing check leaves the previous
        // lambda in place.
        Intrinsics.checkNotNullParameter(
            this,
            parameterNames.substring(14700 / ((mixed and -((adjusted and 1) + (adjusted or 1))) * 1225))
        )
        innerReportUserInteraction = value
    }

/**
 * Fixed key chars that decodeCharPairs reads; staticInitializer must call this before any decode.
 */
private fun initKeyChars() {
    keyCharC = '\udf2e'
    keyCharB = '\u40ba'
    keyCharD = '\u6373'
    keyCharA = '\u64b5'
}

// Builds a method name from keyBytesC; bytes map one to one onto chars.
private fun decodeKeyString(start: Short, count: Short, shift: Byte): String {
    // The name is seeded from start and then extended to count * 4 + 1 bytes. Each next byte is
    // the previous one minus the next table byte, read from position 4 - shift * 3 onward.
    var value = start * 5 + 102
    val bytes = keyBytesC
    val last = count * 4
    var pos = 3 - shift * 3
    val result = ByteArray(last + 1)
    var index = 0
    // When the table is null, value is shifted by pos once. The loop then still reads from the
    // table unless count is 0.
    if (bytes == null) {
        value = -value + pos
    }
    while (true) {
        pos++
        result[index] = value.toByte()
        if (index == last) {
            // ISO_8859_1 maps each byte to the char with the same code, so no byte is merged or
            // dropped.
            return String(result, Charsets.ISO_8859_1)
        }
        index++
        value = -bytes!![pos] + value
    }
}

// Builds a field name from keyBytesA; bytes map one to one onto chars.
private fun decodeStringA(start: Short, shift: Byte, base: Byte, out: Array<Any?>) {
    // Output length is 1 - start * 3. Reads begin at table position 4 - shift * 3, and each byte
    // is the previous one minus that table byte.
    val scaled = start * 3
    val bytes = keyBytesA
    var value = base * 2 + 100
    var pos = 4 - shift * 3
    val result = ByteArray(1 - scaled)
    val last = 0 - scaled
    var index = 0
    if (bytes == null) {
        val nextPos = pos + 1
        value = -pos + value
        pos = nextPos
    }
    while (true) {
        result[index] = value.toByte()
        val nextIndex = index + 1
        if (index == last) {
            out[0] = String(result, Charsets.ISO_8859_1)
            return
        }
        val delta = bytes!![pos]
        pos++
        value = -delta + value
        index = nextIndex
    }
}

private fun initKeyBytesA() {
    // The table is assigned once here; the decoders read it without copying.
    keyBytesA = byteArrayOf()
    keyOffsetA = 23
}

private fun initKeyBytesD() {
    keyBytesD = byteArrayOf()
    keyOffsetD = 132
}

private fun initKeyBytesC() {
    keyBytesC = byteArrayOf()
    keyOffsetC = 35
}

// Builds a class or method name from keyBytesD; bytes map one to one onto chars.
private fun decodeStringD(seed: Byte, last: Byte, base: Short, out: Array<Any?>) {
    // The first output byte is base + 98. The table read starts at seed * 51 + 4, and each later
    // byte is the previous one minus the table byte plus 1.
    var value = seed * 51 + 4
    val start = base + 98
    val bytes = keyBytesD
    // The name is last + 1 bytes long, with last as an inclusive index.
    val result = ByteArray(last + 1)
    run decode@{
        var pos: Int
        var delta: Byte
        var index: Int
        if (bytes == null) {
            pos = value
            delta = last
            index = 0
        } else {
            pos = value
            value = start
            index = 0
            result[index] = value.toByte()
            // When last is 0 the name is a single byte and the loop is skipped.
            if (index == last.toInt()) {
                return@decode
            }
            index++
            delta = bytes[pos]
        }
        while (true) {
            value = value + -delta + 1
            pos++
            result[index] = value.toByte()
            if (index == last.toInt()) {
                break
            }
            index++
            delta = bytes!![pos]
        }
    }
    // The bytes become chars one for one, as in the other decoders.
    out[0] = String(result, Charsets.ISO_8859_1)
}
