/*
 * Supplies string constants and two ID generators whose text is never written as literals but
 * rebuilt at run time by the decoders at the bottom. The initializer of `possible` fills the byte
 * tables, the key words and the char table before any decoding, so it has to stay the first
 * constant that decodes. Both generators read a shared two-slot state array through a reflected
 * static field, renew it or fetch a new one, write it back, and use its int to choose a substring
 * start before building their result. The top-level counters are small values that each update
 * keeps in 0..127 with `% 128`; in a few places a branch depends on their parity.
 */
package com.pelvinex.mobileEnablement.service

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import com.guard.runtime.BlockCipher
import com.guard.runtime.IndexHolder
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random
import java.util.UUID

// Decoder state; declared before the string constants so it is set up when they are decoded
private var encodedTableA: ByteArray? = null
private var keyA = 0

private var encodedTableC: ByteArray? = null
private var keyC = 0

private var encodedTableD: ByteArray? = null
private var keyD = 0

/**
 * Raw key words; decodeStringXtea passes each one through a reflected int-to-int method on every
 * call, so this array itself is never replaced.
 */
private var xteaKey: IntArray? = null
/**
 * Source characters for unscrambleChars; each call maps every entry through a reflected
 * int-to-char method before slicing.
 */
private var charTable: CharArray? = null

/**
 * Each update sets one counter to the other plus a constant, modulo 128; only the masking loop in
 * unscrambleChars lets their parity change a result.
 */
private var stateIndexA: Int = 0
private var stateIndexB: Int = 1

/**
 * Updated the same way by the constants and generators; PRODUCT_CODE_DPS and generateCorrelationId
 * branch on the parity of a step taken from them.
 */
private var cursorAlt: Int = 0
private var cursorOffset: Int = 1
private var cursorStep: Int = 0
private var cursorBase: Int = 1

@JvmField
val possible: String = run {
    // The table setup runs in this order (C, D, A, then key and char tables) inside the first
    // initializer, because every later decode reads these arrays.
    initEncodedTableC()
    initEncodedTableD()
    initEncodedTableA()
    initTables()
    val decoded = arrayOfNulls<Any>(1)
    // MeasureSpec.getMode(0) is 0, so this decodes 62 chars; generateDfpSessionId indexes a string
    // decoded with the same arguments by a random value in 0..61.
    decodeStringXtea(intArrayOf(), View.MeasureSpec.getMode(0) + 62, decoded)
    (decoded[0] as String).intern()
}

private val ANDROID: String = run {
    val decoded = arrayOfNulls<Any>(1)
    decodeStringXtea(intArrayOf(), 6 - KeyEvent.getModifierMetaStateMask().toByte(), decoded)
    (decoded[0] as String).intern()
}

internal val UNDEFINED: String = run {
    val decoded = arrayOfNulls<Any>(1)
    // getPackedPositionForGroup(0) packs group 0 into 0L, so compareTo gives 0 and the decoded
    // length is 9.
    decodeStringXtea(
        intArrayOf(),
        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 9,
        decoded
    )
    (decoded[0] as String).intern()
}

@JvmField
val SOFTWARE_VERSION_VDCA: String = run {
    val decoded = arrayOfNulls<Any>(1)
    // getMirror returns '0' itself, since it has no mirrored form, so the length is 56 - 48 = 8.
    decodeStringXtea(intArrayOf(), 56 - AndroidCharacter.getMirror('0').code, decoded)
    (decoded[0] as String).intern()
}

@JvmField
val SOFTWARE_ID_VDCA: String = run {
    val decoded = arrayOfNulls<Any>(1)
    // Passing true reverses the slice after masking and rotation; generateDfpSessionId makes the
    // same call to get its session key.
    unscrambleChars(true, "", intArrayOf(), decoded)
    (decoded[0] as String).intern()
}

@JvmField
val CR_POSTFIX_VDCA: String = run {
    val decoded = arrayOfNulls<Any>(1)
    unscrambleChars(false, "", intArrayOf(), decoded)
    (decoded[0] as String).intern()
}

@JvmField
val API_AUTH_PATH_VDCA_CWS: String = run {
    val decoded = arrayOfNulls<Any>(1)
    // Any fade duration below 65536 shifts right by 16 to 0, giving a length of 15.
    decodeStringXtea(intArrayOf(), 15 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), decoded)
    (decoded[0] as String).intern()
}

@JvmField
val API_AUTH_PATH_VDCA: String = run {
    val decoded = arrayOfNulls<Any>(1)
    // axisFromString returns -1 for a name it does not recognize, so the length is 11.
    decodeStringXtea(intArrayOf(), MotionEvent.axisFromString("") + 12, decoded)
    (decoded[0] as String).intern()
}

@JvmField
val API_PRODUCT_PATH_VDCA: String = run {
    val decoded = arrayOfNulls<Any>(1)
    // The two ints form one 64-bit block that yields four chars; getDefaultSize(0, 0) is 0, so
    // only the first 3 are kept.
    decodeStringXtea(intArrayOf(575796081, -905147967), View.getDefaultSize(0, 0) + 3, decoded)
    (decoded[0] as String).intern()
}

@JvmField
val PRODUCT_CODE_DPS: String = run {
    val decoded = arrayOfNulls<Any>(1)
    unscrambleChars(false, "", intArrayOf(), decoded)
    val value = (decoded[0] as String).intern()
    // cursorOffset keeps its initial 1 because no shown code assigns it, so the step is 68,
    // cursorAlt becomes 68, and the even value skips the throw.
    val step = cursorOffset + 67
    cursorAlt = step % 128
    if (step % 2 != 0) {
        throw NullPointerException()
    }
    value
}

fun generateDfpSessionId(): String {
    // Field id -847116261 holds the shared state: slot 0 is an IntArray(1) with the seed and slot
    // 1 is a LongArray(1) with an expiry. The cache is filled through resolve on a miss.
    var stateField = ReflectionCache.lookup(-847116261)
    if (stateField == null) {
        stateField = ReflectionCache.resolve(
            18 - ExpandableListView.getPackedPositionChild(0L),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
            TextUtils.lastIndexOf("", '0', 0) + 996,
            1764043700,
            false,
            run {
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringA(0, 0, 0, fieldName)
                fieldName[0] as String
            },
            null
        )
    }
    // A null array means no state has been stored yet, and the code goes straight to fetching one.
    val cached = (stateField as Field).get(null) as Array<Any?>?
    var baseTime = 0L
    var state: Array<Any?>? = null
    if (cached != null) {
        val expiry = (cached[1] as LongArray)[0]
        // The Long from the first MethodTable entry is compared with the stored expiry. It also
        // becomes the base for the new expiry when the cached state is reused.
        baseTime = (MethodTable.methods[0] as Method).invoke(null) as Long
        // While the expiry is still ahead, a new array copies that expiry and gets a fresh seed.
        // The cached array is left untouched.
        if (expiry > baseTime) {
            val fresh = arrayOfNulls<Any>(2)
            fresh[0] = IntArray(1)
            val times = LongArray(1)
            fresh[1] = times
            times[0] = (cached[1] as LongArray)[0]
            // The bound keeps the random value in 0..406612711 before the bitwise mixing folds it
            // into a seed.
            val random = Random().nextInt(406612712)
            val inverted = random.inv()
            val seed = -619875808 +
                    ((0xd3c9220d.toInt() or inverted).inv() or 0x20248422) * 98 +
                    ((inverted or 0xf2a4a62e.toInt()).inv() or 0xd3c9220d.toInt() or (0xd5b59d1 or random).inv()) * -49 +
                    ((random or 0xd3c9220d.toInt()).inv() or 0xd280220c.toInt()) * 49 - 37715280
            // xorshift step on the seed
            val shifted = (seed shl 13) xor seed
            // The shifts 13, 17 and 5 form the 32-bit xorshift triple. ushr brings in zeros so the
            // sign bit does not spread.
            val mixed = shifted xor (shifted ushr 17)
            (fresh[0] as IntArray)[0] = mixed xor (mixed shl 5)
            val step = cursorBase + 9
            cursorStep = step % 128
            state = fresh
        }
    }
    // With no usable cache, a class name and a method name are decoded from encodedTableD. That
    // static method is called with a fixed int and returns a new state array.
    if (state == null) {
        val step = cursorStep + 93
        cursorBase = step % 128
        state = try {
            val table = encodedTableD!!
            val className = arrayOfNulls<Any>(1)
            decodeStringD(table[21], table[40].toInt(), table[40].toInt(), className)
            val holder = Class.forName(className[0] as String)
            val methodName = arrayOfNulls<Any>(1)
            decodeStringD(table[47], table[21].toInt(), table[21].toInt(), methodName)
            holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                .invoke(null, -37715280) as Array<Any?>
        } catch (e: Throwable) {
            // Throws the underlying cause of a failed reflective call, or the throwable itself
            // when it has no cause.
            throw e.cause ?: e
        }
        // A fetched state extends its own stored expiry rather than the current time.
        baseTime = (state[1] as LongArray)[0]
    }
    (state[1] as LongArray)[0] = baseTime + 4867L
    // Before this lookup the expiry was set to baseTime + 4867. The state is then stored back
    // under the same field id, so the next call sees the updated expiry and seed.
    var updateField = ReflectionCache.lookup(-847116261)
    if (updateField == null) {
        updateField = ReflectionCache.resolve(
            TextUtils.lastIndexOf("", '0') + 20,
            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
            (ViewConfiguration.getEdgeSlop() shr 16) + 995,
            1764043700,
            false,
            run {
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringA(0, 0, 0, fieldName)
                fieldName[0] as String
            },
            null
        )
    }
    (updateField as Field).set(null, state)

    val sessionKeyOut = arrayOfNulls<Any>(1)
    // Uses the same arguments as SOFTWARE_ID_VDCA, so the prefix is cut from the same decoded
    // text.
    unscrambleChars(true, "", intArrayOf(), sessionKeyOut)
    val sessionKey = (sessionKeyOut[0] as String).intern() + ""

    // Start index of the prefix, derived from the refreshed state value
    val key = (state[0] as IntArray)[0]
    val squared = key * key
    val termA = -(855308582 * key)
    // ((a or b) shl 1) - (a xor b) equals a + b. So sumA is key*key - 855308582*key, and sumB adds
    // 1811393900*key, giving key*key + 956085318*key in wrapping 32-bit arithmetic.
    val sumA = ((squared or termA) shl 1) - (squared xor termA)
    val termB = -(key * -1811393900)
    val sumB = ((sumA or termB) shl 1) - (termB xor sumA)
    val mixed = (sumB and 0x8230a0c9.toInt()) + (0x8230a0c9.toInt() or sumB)
    val high24 = mixed shr 24
    // 0xfffffe01 is the inverse of 0x1fe, so (x and ~0x1fe) + (x or 0xfffffe01) reduces to x -
    // 511. The later ±1 and inv steps are the same kind of disguised addition.
    val adjusted = mixed - ((((high24 and 0x1fe.inv()) + (high24 or 0xfffffe01.toInt())) / 256) + 1).inv() - 1
    val high25 = mixed shr 25
    val adjustB = ((high25 and 0xfe.inv()) + (high25 or 0xffffff01.toInt())) / 128
    val folded = -(adjusted xor ((adjustB xor 1) + ((adjustB and 1) shl 1))) + 8
    val scaled = ((folded shr 27) - 63) / 32
    val stepped = ((scaled or 1) shl 1) - (scaled xor 1)
    // The divisor is the masked term times 1305. Since 41760 is 32 × 1305, a masked term of 1
    // starts the prefix at index 32.
    var tempSessionId =
        sessionKey.substring(41760 / ((folded and -(((stepped or 1) shl 1) - (stepped xor 1))) * 1305))

    val afterPrefix = cursorStep + 53
    cursorBase = afterPrefix % 128
    // Runs for sessionNumber 1 through 100, so exactly 100 chars follow the prefix.
    var sessionNumber = 1
    while (sessionNumber < 101) {
        // Math.random() is below 1.0, so rand falls in 0..61, matching the 62-char string decoded
        // just below.
        val rand = Math.floor(Math.random() * 62.0).toInt()
        val fingerPrint = arrayOfNulls<Any>(1)
        // combineMeasuredStates(0, 0) is 0, so this redecodes the same 62 chars as `possible` on
        // every pass.
        decodeStringXtea(intArrayOf(), View.combineMeasuredStates(0, 0) + 62, fingerPrint)
        tempSessionId = tempSessionId + (fingerPrint[0] as String).intern()[rand]
        sessionNumber++
        val loopStep = cursorBase + 15
        cursorStep = loopStep % 128
    }
    return tempSessionId
}

fun generateCorrelationId(postFix: String): String {
    // While cursorBase still holds its initial 1, the step is 78 and even, so the code goes on to
    // the normal path. An odd step reads the state field and then throws NullPointerException.
    val entryStep = cursorBase + 77
    cursorStep = entryStep % 128
    if (entryStep % 2 != 0) {
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            stateField = ReflectionCache.resolve(
                19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                (1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar(),
                995 - TypedValue.complexToFloat(0).compareTo(0.0f),
                1764043700,
                false,
                run {
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeStringA(0, 0, 0, fieldName)
                    fieldName[0] as String
                },
                null
            )
        }
        (stateField as Field).get(null) as Array<*>?
        throw NullPointerException()
    }

    var stateField = ReflectionCache.lookup(-847116261)
    if (stateField == null) {
        stateField = ReflectionCache.resolve(
            19 - ExpandableListView.getPackedPositionGroup(0L),
            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
            (android.os.Process.myTid() shr 22) + 995,
            1764043700,
            false,
            run {
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringA(0, 0, 0, fieldName)
                fieldName[0] as String
            },
            null
        )
    }
    // Same read, renew or fetch, and store cycle as generateDfpSessionId, but with its own seed
    // constants, an unbounded nextInt and a 4861 expiry offset.
    val cached = (stateField as Field).get(null) as Array<Any?>?
    var baseTime = 0L
    var state: Array<Any?>? = null
    if (cached != null) {
        val expiry = (cached[1] as LongArray)[0]
        baseTime = (MethodTable.methods[0] as Method).invoke(null) as Long
        if (expiry > baseTime) {
            val random = arrayOfNulls<Any>(2)
            random[0] = IntArray(1)
            val times = LongArray(1)
            random[1] = times
            times[0] = (cached[1] as LongArray)[0]
            val nextInt = Random().nextInt()
            val inverted = nextInt.inv()
            val seed = 1198523563 +
                    ((0xe3a79201.toInt() or inverted).inv() or 0x1d39c9c5) * -602 +
                    ((nextInt or 0xe3a79201.toInt()).inv() or 0x1c1849c4 or (0x1d79edff or inverted).inv()) * -301 +
                    (inverted or 0x1d39c9c5).inv() * 301 - 1709034862
            // xorshift step on the seed
            val shifted = seed xor (seed shl 13)
            val mixed = shifted xor (shifted ushr 17)
            (random[0] as IntArray)[0] = mixed xor (mixed shl 5)
            state = random
        }
    }
    if (state == null) {
        val step = cursorBase + 65
        cursorStep = step % 128
        state = try {
            val table = encodedTableD!!
            val className = arrayOfNulls<Any>(1)
            decodeStringD(table[21], table[47].toInt(), table[40].toInt(), className)
            val holder = Class.forName(className[0] as String)
            val methodName = arrayOfNulls<Any>(1)
            decodeStringD(table[40], table[40].toInt(), table[21].toInt(), methodName)
            holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                .invoke(null, -1709034862) as Array<Any?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        baseTime = (state[1] as LongArray)[0]
    }
    (state[1] as LongArray)[0] = baseTime + 4861L

    // Writes the state, now with expiry baseTime + 4861, back under the same id -847116261 that
    // generateDfpSessionId uses, so the two functions share one state.
    var keyHash = ReflectionCache.lookup(-847116261)
    if (keyHash == null) {
        keyHash = ReflectionCache.resolve(
            ExpandableListView.getPackedPositionType(0L) + 19,
            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 996,
            1764043700,
            false,
            run {
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringA(0, 0, 0, fieldName)
                fieldName[0] as String
            },
            null
        )
    }
    (keyHash as Field).set(null, state)

    // An uppercase random UUID is the base string that the replacement edits.
    val s = UUID.randomUUID().toString().uppercase()
    val oldValueOut = arrayOfNulls<Any>(1)
    // PointF.length(0, 0) is 0.0, so compareTo gives 0 and the searched text is 1 char long.
    decodeStringXtea(intArrayOf(), PointF.length(0.0f, 0.0f).compareTo(0.0f) + 1, oldValueOut)
    val oldValue = (oldValueOut[0] as String).intern()
    val newValueOut = arrayOfNulls<Any>(1)
    // getBitsPerPixel returns -1 for the unknown format 0, so this decodes 8 chars.
    decodeStringXtea(intArrayOf(), ImageFormat.getBitsPerPixel(0) + 9, newValueOut)
    val newValueSource = (newValueOut[0] as String).intern() + ""

    // Start index of the replacement, derived from the refreshed state value
    val key = (state[0] as IntArray)[0]
    val squared = key * key
    val termA = -(704927271 * key)
    // (a xor b) + ((a and b) shl 1) equals a + b, so sumB is key*key - 38043860*key (that is,
    // -704927271 + 666883411) in wrapping arithmetic.
    val sumA = (squared xor termA) + ((squared and termA) shl 1)
    val termB = -(key * -666883411)
    val sumB = (sumA xor termB) + ((termB and sumA) shl 1)
    val mixed = (sumB and 0x5d2be4) + (0x5d2be4 or sumB)
    val high16 = mixed shr 16
    // 0xfffe0001 is the inverse of 0x1fffe, so the sum reduces to high16 - 131071 before the
    // division by 65536.
    val adjustA = ((high16 xor 0xfffe0001.toInt()) + ((high16 and 0x1fffe.inv()) shl 1)) / 65536 + 1
    val high23 = mixed shr 23
    val adjustB = (((high23 or 0xfffffc01.toInt()) shl 1) - (high23 xor 0xfffffc01.toInt())) / 512
    val negated = -(((mixed and adjustA) + (mixed or adjustA)) xor (((adjustB or 1) shl 1) - (adjustB xor 1)))
    val folded = ((negated or 3) shl 1) - (negated xor 3)
    val high18 = folded shr 18
    val adjustC = ((high18 and 0x7ffe.inv()) + (high18 or 0xffff8001.toInt())) / 16384 + 1
    // 5496 is 24 × 229, so a masked term of 1 gives a start index of 24 into the replacement
    // source.
    val start = 5496 / ((-(((adjustC or 1) shl 1) - (adjustC xor 1)) and folded) * 229)

    // replace is case-sensitive and changes every match of oldValue; postFix is appended after the
    // edited UUID.
    return s.replace(oldValue, newValueSource.substring(start), false) + "" + postFix
}

/**
 * Called only from the `possible` initializer, and must run before decodeStringA reads the table.
 */
private fun initEncodedTableA() {
    encodedTableA = byteArrayOf()
    keyA = 223
}

private fun initEncodedTableD() {
    encodedTableD = byteArrayOf()
    keyD = 178
}

private fun initEncodedTableC() {
    encodedTableC = byteArrayOf()
    keyC = 162
}

private fun initTables() {
    xteaKey = intArrayOf()
    charTable = charArrayOf()
}

// Builds a string from running sums over encodedTableC
private fun decodeByteString(seed: Int, start: Byte, length: Int): String {
    // The first byte stored is seed + 65. Each later byte adds the next table byte to the running
    // value.
    var value = seed + 65
    val encByte = encodedTableC
    val scaled = length * 4
    var position = 4 - start * 4
    // With length 0 the array holds one byte, so the loop returns at index 0 without reading the
    // table. Every call in this file passes 0.
    val bytes = ByteArray(1 - scaled)
    val last = 0 - scaled
    var index = -1
    if (encByte == null) {
        position++
        value = last + value
    }
    while (true) {
        index++
        bytes[index] = value.toByte()
        if (index == last) {
            // This deprecated String(bytes, hibyte) constructor uses each byte as a char's low 8
            // bits and 0 as the high 8.
            return java.lang.String(bytes, 0) as String
        }
        val step = encByte!![position]
        position++
        value += step
    }
}

// Builds a string from running differences over encodedTableA
private fun decodeStringA(start: Int, seed: Int, length: Int, out: Array<Any?>) {
    // Same running scheme as decodeByteString, but subtracting each table byte. The start value is
    // seed*4 + 100, and the output is 1 - 4*length bytes long.
    var position = start * 4 + 4
    val enc = encodedTableA
    var value = seed * 4 + 100
    val scaled = length * 4
    val bytes = ByteArray(1 - scaled)
    val last = 0 - scaled
    var index = 0
    // When the table is null, the start value becomes last - position. Later steps would still
    // dereference the null table.
    if (enc == null) {
        value = -position + last
        position++
    }
    while (true) {
        bytes[index] = value.toByte()
        if (index == last) {
            out[0] = java.lang.String(bytes, 0) as String
            return
        }
        val step = enc!![position]
        index++
        position++
        value = -step + value
    }
}

// Builds a string from running differences over encodedTableD
private fun decodeStringD(seed: Byte, start: Int, length: Int, out: Array<Any?>) {
    val enc = encodedTableD
    // Offsets are scaled by 55: the read position starts at 114 - start*55 and the output holds
    // length*55 + 1 bytes. Each step subtracts a table byte and adds 1.
    var position = 114 - start * 55
    var value = 99 - seed
    val last = length * 55
    val bytes = ByteArray(last + 1)
    var index = -1
    if (enc == null) {
        value = position + -value + 1
        position++
    }
    while (true) {
        index++
        bytes[index] = value.toByte()
        if (index == last) {
            out[0] = java.lang.String(bytes, 0) as String
            return
        }
        value = value + -enc!![position] + 1
        position++
    }
}

// 16-round Feistel decoding of 64-bit blocks with 18 round keys
private fun decodeStringXtea(input: IntArray, length: Int, out: Array<Any?>) {
    val bc = BlockCipher()
    val t = CharArray(4)
    // Each 64-bit block of two ints yields four 16-bit chars, so the output is twice the input's
    // int count. The final String keeps only the first `length` chars.
    val output = CharArray(input.size * 2)

    var kx = xteaKey
    if (kx != null) {
        // Only the size of this mapped copy is used, to size k. The second pass below produces the
        // words that are actually copied into k.
        val size = kx.size
        val decoded = IntArray(size)
        for (index in 0 until size) {
            val step = stateIndexB + 11
            stateIndexA = step % 128
            val entry = kx[index]
            decoded[index] = try {
                var method = ReflectionCache.lookup(-1018990638)
                if (method == null) {
                    method = ReflectionCache.resolve(
                        TextUtils.getTrimmedLength("") + 20,
                        (15173 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                        1279 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                        1743015037,
                        false,
                        decodeByteString(48, 0, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, entry) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        kx = decoded
    }
    val keySize = kx!!.size
    val k = IntArray(keySize)
    var source = xteaKey
    if (source != null) {
        val size = source.size
        val decoded = IntArray(size)
        for (index in 0 until size) {
            val entry = source[index]
            decoded[index] = try {
                var method = ReflectionCache.lookup(-1018990638)
                if (method == null) {
                    method = ReflectionCache.resolve(
                        20 - ExpandableListView.getPackedPositionGroup(0L),
                        (15172 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        1278 - AudioTrack.getMinVolume().compareTo(0.0f),
                        1743015037,
                        false,
                        decodeByteString(48, 0, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, entry) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        source = decoded
    }
    System.arraycopy(source, 0, k, 0, keySize)

    bc.index = 0
    while (bc.index < input.size) {
        // Splits each int into high and low 16-bit halves as chars, then rebuilds left and right
        // from them.
        t[0] = (input[bc.index] shr 16).toChar()
        t[1] = input[bc.index].toChar()
        t[2] = (input[bc.index + 1] shr 16).toChar()
        t[3] = input[bc.index + 1].toChar()
        bc.left = (t[0].code shl 16) + t[1].code
        bc.right = (t[2].code shl 16) + t[3].code
        // permuteKey runs before and after each block, so the key order seen by the next block
        // depends on how many blocks came before.
        BlockCipher.permuteKey(k)
        for (j in 0 until 16) {
            val step = stateIndexA + 25
            stateIndexB = step % 128
            // Each round XORs left with round key j, runs roundFunction, and combines that through
            // a reflected four-argument method to get the new right half. The halves then swap.
            bc.left = bc.left xor k[j]
            val mixed = BlockCipher.roundFunction(bc.left)
            val next = try {
                var method = ReflectionCache.lookup(-1381944328)
                if (method == null) {
                    method = ReflectionCache.resolve(
                        19 - ExpandableListView.getPackedPositionType(0L),
                        (14896 - TextUtils.lastIndexOf("", '0')).toChar(),
                        1317 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        151392343,
                        false,
                        decodeByteString(55, 0, 0),
                        arrayOf<Class<*>?>(
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                    )
                }
                (method as Method).invoke(null, bc, mixed, bc, bc) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            bc.left = bc.right
            bc.right = next
        }
        // Undoes the last round's swap, then whitens with k[16] and k[17].
        val te = bc.left
        bc.left = bc.right
        bc.right = te
        bc.right = bc.right xor k[16]
        bc.left = bc.left xor k[17]
        t[0] = (bc.left ushr 16).toChar()
        t[1] = bc.left.toChar()
        t[2] = (bc.right ushr 16).toChar()
        t[3] = bc.right.toChar()
        BlockCipher.permuteKey(k)
        output[bc.index * 2] = t[0]
        output[(bc.index * 2) + 1] = t[1]
        output[(bc.index * 2) + 2] = t[2]
        output[(bc.index * 2) + 3] = t[3]
        // advances to the next block
        try {
            var method = ReflectionCache.lookup(1610004893)
            if (method == null) {
                method = ReflectionCache.resolve(
                    TextUtils.indexOf("", "", 0) + 19,
                    (View.MeasureSpec.getSize(0) + 64013).toChar(),
                    ExpandableListView.getPackedPositionChild(0L) + 1095,
                    -78538190,
                    false,
                    decodeByteString(52, 0, 0),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, bc, bc)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Keeps exactly `length` chars from the decoded blocks.
    out[0] = String(output, 0, length)
}

// Decodes a slice of charTable: per-char masking, rotation, optional reversal and shift
private fun unscrambleChars(reverse: Boolean, bIn: String?, chars: IntArray, out: Array<Any?>) {
    val entryStep = stateIndexB + 79
    stateIndexA = entryStep % 128
    // When bIn is null, no mask is built and the per-char mapping is skipped.
    val maskBytes = if (bIn != null) (bIn as java.lang.String).getBytes("") else null
    val idx = IndexHolder()
    // chars holds, in order: the start offset into charTable, the slice length, a code-point
    // shift, and a left-rotation amount.
    val size = chars[0]
    val length = chars[1]
    val shift = chars[2]
    val mod = chars[3]

    var tb = charTable
    if (tb != null) {
        val tableStep = stateIndexA + 7
        stateIndexB = tableStep % 128
        val tableSize = tb.size
        val decoded = CharArray(tableSize)
        for (index in 0 until tableSize) {
            val step = stateIndexA + 39
            stateIndexB = step % 128
            val entry = tb[index]
            decoded[index] = try {
                var method = ReflectionCache.lookup(-1381260461)
                if (method == null) {
                    method = ReflectionCache.resolve(
                        16 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        SystemClock.elapsedRealtime().compareTo(0L) + 65,
                        151814396,
                        false,
                        "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, entry.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val doneStep = stateIndexA + 57
        stateIndexB = doneStep % 128
        tb = decoded
    }

    var res = CharArray(length)
    // Copies length chars from charTable starting at offset `size`.
    System.arraycopy(tb, size, res, 0, length)
    if (maskBytes != null) {
        val dec = CharArray(length)
        idx.index = 0
        var lastChar = '\u0000'
        while (idx.index < length) {
            val step = stateIndexB + 39
            stateIndexA = step % 128
            // The step's parity decides whether a mask byte of 0 or of 1 selects the first
            // reflected mapping. Both mappings take the current char and the previous decoded
            // char.
            val masked = if (step % 2 != 0) {
                maskBytes[idx.index].toInt() == 0
            } else {
                maskBytes[idx.index].toInt() == 1
            }
            val position = idx.index
            val current = res[idx.index]
            if (masked) {
                dec[position] = try {
                    var method = ReflectionCache.lookup(282845981)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            Color.rgb(0, 0, 0) + 16777235,
                            (55770 - Color.alpha(0)).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 574,
                            -1266892622,
                            false,
                            decodeByteString(57, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, current.code, lastChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                dec[position] = try {
                    var method = ReflectionCache.lookup(108247683)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            25 - View.combineMeasuredStates(0, 0),
                            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(),
                            732 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            -1563125460,
                            false,
                            decodeByteString(0, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, current.code, lastChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            lastChar = dec[idx.index]
            // advances idx to the next character
            try {
                var method = ReflectionCache.lookup(-1013505346)
                if (method == null) {
                    method = ReflectionCache.resolve(
                        19 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        1298 - (ViewConfiguration.getEdgeSlop() shr 16),
                        1731199249,
                        false,
                        decodeByteString(3, 0, 0),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, idx, idx)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        res = dec
    }

    // Rotates left by mod. For example, with length 5 and mod 2, "abcde" becomes "cdeab".
    if (mod > 0) {
        val step = stateIndexB + 79
        stateIndexA = step % 128
        val tmp = CharArray(length)
        System.arraycopy(res, 0, tmp, 0, length)
        val tail = length - mod
        System.arraycopy(tmp, 0, res, tail, mod)
        System.arraycopy(tmp, mod, res, 0, tail)
    }

    // Reversal comes after rotation, so swapping the order of these two steps changes the result.
    if (reverse) {
        val step = stateIndexA + 27
        stateIndexB = step % 128
        val tmp = CharArray(length)
        idx.index = 0
        while (idx.index < length) {
            tmp[idx.index] = res[length - idx.index - 1]
            idx.index++
        }
        res = tmp
    }

    if (shift > 0) {
        idx.index = 0
        while (idx.index < length) {
            val step = stateIndexA + 5
            stateIndexB = step % 128
            // Subtracts chars[2] from every code point when the shift is positive.
            res[idx.index] = (res[idx.index].code - chars[2]).toChar()
            idx.index++
        }
    }
    out[0] = String(res)
}
