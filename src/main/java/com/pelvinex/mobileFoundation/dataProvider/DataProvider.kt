/*
 * Declares suspend request methods that return a NetworkResult shaped by a reflection Type, plus a
 * companion that keeps static decoding state and two public helpers. The companion init fills name
 * tables, seeds, keys and counters, and every other companion method reads them, so it has to
 * finish before any of them runs. Method and field names come from byte tables through methodName,
 * fieldName and className, and are resolved through ReflectionCache, which is keyed by integer
 * ids. The three private decoders (decodeKeyed, decodeTable, decodeBlocks) each write one String
 * into slot 0 of a caller-supplied array. getWithDefaults and checkContext use those decoded names
 * to reach classes, methods and fields by reflection.
 */
package com.pelvinex.mobileFoundation.dataProvider

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.obfuscator.runtime.ByteDecodeState
import com.obfuscator.runtime.DecodeState
import com.obfuscator.runtime.IndexCursor
import com.obfuscator.runtime.reflect.MethodTable
import com.obfuscator.runtime.reflect.ReflectionCache
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Random
import java.lang.reflect.Array as ReflectArray

/**
 * Each request method takes a java.lang.reflect.Type instead of a Class, so a parameterized result
 * type can be passed. Nothing here ties T to that Type, so the caller has to keep them in
 * agreement. The queries overload declares a default of null, and getWithDefaults in the companion
 * reproduces that default when the argument is omitted.
 */
interface DataProvider {
    /**
     * Gets the content-type header value associated with a given endpoint.
     *
     * @param endpoint the endpoint to fetch the content type for.
     * @return the content-type header value associated with the given endpoint
     */
    suspend fun getContentType(endpoint: Endpoint): String
    /**
     * Performs a GET method request.
     *
     * @param endpoint the endpoint to make the request to.
     * @param headers optional headers to add to the request.
     * @param type the specified return type.
     * @param T the class type specified by the 'type' parameter.
     * @return the result from the request.
     */
    suspend fun <T> get(endpoint: Endpoint, headers: Headers?, type: Type): NetworkResult<T>
    /**
     * Performs a GET method request.
     *
     * @param endpoint the endpoint to make the request to.
     * @param headers optional headers to add to the request.
     * @param queries optional queries to add to the request.
     * @param type the specified return type.
     * @param T the class type specified by the 'type' parameter.
     * @return the result from the request.
     */
    suspend fun <T> get(
        endpoint: Endpoint,
        headers: Headers?,
        queries: Map<String, Any>? = null,
        type: Type
    ): NetworkResult<T>
    /**
     * Performs a POST method request.
     *
     * @param endpoint the endpoint to make the request to.
     * @param headers optional headers to add to the request.
     * @param content the content/body to add to the request.
     * @param type the specified return type.
     * @param T the class type specified by the 'type' parameter.
     * @return the result from the request.
     */
    suspend fun <T> post(
        endpoint: Endpoint,
        headers: Headers?,
        content: Content?,
        type: Type
    ): NetworkResult<T>
    /**
     * Performs a DELETE method request.
     *
     * @param endpoint the endpoint to make the request to.
     * @param headers optional headers to add to the request.
     * @param content the content/body to add to the request.
     * @param type the specified return type.
     * @param T the class type specified by the 'type' parameter.
     * @return the result from the request.
     */
    suspend fun <T> delete(
        endpoint: Endpoint,
        headers: Headers?,
        content: Content?,
        type: Type
    ): NetworkResult<T>
    /**
     * Performs a PUT method request.
     *
     * @param endpoint the endpoint to make the request to.
     * @param headers optional headers to add to the request.
     * @param content the content/body to add to the request.
     * @param type the specified return type.
     * @param T the class type specified by the 'type' parameter.
     * @return the result from the request.
     */
    suspend fun <T> put(
        endpoint: Endpoint,
        headers: Headers?,
        content: Content?,
        type: Type
    ): NetworkResult<T>
    /**
     * Performs a PATCH method request.
     *
     * @param endpoint the endpoint to make the request to.
     * @param headers optional headers to add to the request.
     * @param content the content/body to add to the request.
     * @param type the specified return type.
     * @param T the class type specified by the 'type' parameter.
     * @return the result from the request.
     */
    suspend fun <T> patch(
        endpoint: Endpoint,
        headers: Headers?,
        content: Content?,
        type: Type
    ): NetworkResult<T>

    /**
     * These static fields are plain vars that are read and overwritten in place by every helper
     * below. A value left behind by one call is the starting point of the next, so a call's path
     * through the counter checks depends on which calls ran before it.
     */
    companion object {
        // Read by fieldName, which builds each byte by subtracting the next table entry from a
        // running value.
        private var fieldNameBytes: ByteArray? = null
        private var fieldNameSeed: Int = 0
        // Read by methodName, which builds each byte by adding the next table entry to a running
        // value. decodeTable also takes the table's size as a name offset, so the table has to be
        // non-null before decodeTable runs.
        private var methodNameBytes: ByteArray? = null
        // Read by className. getWithDefaults also takes its entries at indexes 21 and 40 as
        // className arguments, so the table needs at least 41 entries.
        private var classNameBytes: ByteArray? = null
        private var classNameSeed: Int = 0
        // Masked to derive the offsets passed to methodName. Once initMethodNames sets it to 187,
        // the masks give 187 and 5 = 1 (decodeKeyed), 187 and 12 = 8 (decodeBlocks) and 187 and 7
        // = 3 (the cursor step in decodeBlocks).
        private var methodNameSeed: Int = 0
        // decodeKeyed xors each transformed char with this key after first xoring the key with a
        // fixed constant, so changing either value changes every char that decodeKeyed produces.
        private var keyedXorKey: Long = 0L
        // Source chars for decodeTable, which reads the slice starting at offset. Every offset +
        // length passed in must stay within this array's size.
        private var charTable: CharArray = CharArray(0)
        // Passed unchanged to the mixing transform in decodeTable, together with each char's
        // position and the caller's key char.
        private var tableKey: Long = 0L
        // A step counter pair kept modulo 128. decodeKeyed reads flowCounterB and throws when
        // flowCounterB + 99 is odd, so the order in which the decoders run affects whether that
        // call succeeds.
        private var flowCounterA: Int = 0
        private var flowCounterB: Int = 0
        // Only the companion init writes these, and nothing in the shown code reads them
        // afterwards.
        private var initCounterA: Int = 0
        private var initCounterB: Int = 0
        // getWithDefaults advances these on entry, when it builds a new stamp and when it replaces
        // queries with null. The value 75 is added only on that last path.
        private var callCounterA: Int = 0
        private var callCounterB: Int = 0
        // decodeBlocks uses the shift keys inside its round mixing and passes the round keys to
        // the reflective step. The first pair acts on the left half of each block and the second
        // pair on the right half.
        private var secondShiftKey: Char = '\u0000'
        private var secondRoundKey: Char = '\u0000'
        private var firstShiftKey: Char = '\u0000'
        private var firstRoundKey: Char = '\u0000'

        // The order below matters. The byte tables and their seeds are set before the keys, and
        // the four block keys are set last. flowCounterB starts at 1, so the first decodeKeyed
        // check computes 1 + 99 = 100, which is even, and the call goes ahead.
        init {
            // initMethodNames overwrites this zero right away with 187.
            methodNameSeed = 0
            initMethodNames()
            flowCounterA = 0
            flowCounterB = 1
            initClassNames()
            initFieldNames()
            initCounterA = 0
            initCounterB = 1
            callCounterA = 0
            callCounterB = 1
            // Fills keyedXorKey, charTable and tableKey. decodeKeyed and decodeTable depend on
            // these values.
            initKeys()
            secondShiftKey = '\u011e'
            secondRoundKey = '\uf5be'
            firstShiftKey = '\ub32f'
            firstRoundKey = '\u98b0'
            // Worked: 0 + 59 = 59, and 59 % 128 = 59, so initCounterB ends at 59.
            val step = initCounterA + 59
            initCounterB = step % 128
        }

        // Decodes each char through a reflectively resolved transform, then xors it with the stored key.
        private fun decodeKeyed(
            encoded: String,
            key: Int,
            out: Array<Any?>
        ) {
            // The result is stored in flowCounterA and its parity decides whether the decode runs
            // at all. On the first call after init, 100 is even, and the next two steps set
            // flowCounterB to 195 % 128 = 67 and then 217 % 128 = 89.
            val check = flowCounterB + 99
            flowCounterA = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            val chars = encoded.toCharArray()
            val afterChars = flowCounterA + 95
            flowCounterB = afterChars % 128
            // The DecodeState carries both the caller's key and the loop index into the reflective
            // transforms, so those transforms can see which char they are handling.
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            val afterState = flowCounterA + 117
            flowCounterB = afterState % 128
            // The loop body never increments state.index itself. The loop moves forward only
            // because the method resolved under id -876015714 updates the state it is given.
            while (state.index < chars.size) {
                val position = state.index
                val current = chars[state.index]
                val value = try {
                    // ReflectionCache is checked by id first, and resolve runs only on a miss.
                    // owner, tag, slot and the generated name are computed only on that miss path.
                    // The id and the integer given to resolve have to stay matched to the same
                    // target.
                    var method = ReflectionCache.lookup(-1760366744)
                    if (method == null) {
                        val owner = 19 - TextUtils.indexOf("", '0', 0)
                        val tag = (53486 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        val slot = 1033 - TextUtils.lastIndexOf("", '0')
                        // With methodNameSeed at 187 this gives offset 1 and count 0, so
                        // methodName returns a single byte, 110 - 1 = 109, without reading its
                        // table.
                        val nameOffset = (methodNameSeed and 5).toByte()
                        val nameCount = (nameOffset - 1).toByte()
                        method = ReflectionCache.resolve(
                            owner, tag, slot, 867552455, false,
                            methodName(nameOffset.toInt(), nameCount.toInt(), nameCount.toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflective invoke wraps the target's exception in an
                    // InvocationTargetException. Rethrowing the cause lets the original exception
                    // reach callers, and a throwable without a cause is rethrown as it is.
                    throw e.cause ?: e
                }
                // Both xors are applied after the transform and use the full 64-bit value. Only
                // the low 16 bits survive later, when the value is turned into a char.
                values[position] = value xor (keyedXorKey xor 0x1a82dbfd8646ce73L)
                // This second reflective call takes the state twice and nothing of its result is
                // kept. It exists to move state.index forward.
                try {
                    var method = ReflectionCache.lookup(-876015714)
                    if (method == null) {
                        val owner = (ViewConfiguration.getFadingEdgeLength() shr 16) + 18
                        val tag = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        val slot = 611 - (KeyEvent.getMaxKeyCode() shr 16)
                        val nameOffset = 0.toByte()
                        val nameCount = nameOffset
                        method = ReflectionCache.resolve(
                            owner, tag, slot, 1869491249, false,
                            methodName(nameOffset.toInt(), nameCount.toInt(), nameCount.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each long to Int and then to Char, which keeps only its low
            // 16 bits. It reuses the same advancing call, so state.index has to be reset to 0
            // first.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = ReflectionCache.lookup(-876015714)
                    if (method == null) {
                        val owner = 18 - View.resolveSizeAndState(0, 0, 0)
                        val tag = TextUtils.getTrimmedLength("").toChar()
                        val slot = 610 - MotionEvent.axisFromString("")
                        val nameOffset = 0.toByte()
                        val nameCount = nameOffset
                        method = ReflectionCache.resolve(
                            owner, tag, slot, 1869491249, false,
                            methodName(nameOffset.toInt(), nameCount.toInt(), nameCount.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads the String from out[0]. The out array needs at least one slot.
            out[0] = String(decoded)
        }

        // Decodes a slice of the char table through reflectively resolved transforms.
        private fun decodeTable(
            length: Int,
            key: Char,
            offset: Int,
            out: Array<Any?>
        ) {
            // ByteDecodeState holds the loop index, and the call resolved under id 1267571216
            // advances it, just as the second call does in decodeKeyed.
            val state = ByteDecodeState()
            val values = LongArray(length)
            state.index = 0
            // The loop ends only when the reflective advance moves state.index up to length. A
            // length of 0 skips both loops and yields an empty String.
            while (state.index < length) {
                val branch = flowCounterA + 45
                flowCounterB = branch % 128
                // Both branches do the same three steps: transform the char, mix it with its
                // position, tableKey and key, and advance the index. They differ only in how the
                // resolve arguments are computed on a cache miss. The parity test also writes
                // flowCounterB.
                if (branch % 2 == 0) {
                    val position = state.index
                    // This reads charTable at offset + position. An offset or length reaching past
                    // the table's end throws ArrayIndexOutOfBoundsException.
                    val current = charTable[offset + position]
                    val mixed = try {
                        var method = ReflectionCache.lookup(-762892927)
                        if (method == null) {
                            val owner = TextUtils.indexOf("", "") + 19
                            val tag = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                            val slot = TextUtils.indexOf("", "") + 163
                            val nameCount = 0.toByte()
                            method = ReflectionCache.resolve(
                                owner, tag, slot, 1981812270, false,
                                methodName(7, nameCount.toInt(), nameCount.toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, current.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The position is passed as a long, so the same char at two different
                    // positions can decode to different values.
                    val index = position.toLong()
                    val tableKey = tableKey
                    val value = try {
                        var method = ReflectionCache.lookup(1047826020)
                        if (method == null) {
                            val owner = 19 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val tag = KeyEvent.getDeadChar(0, 0).toChar()
                            val slot = SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1297
                            val nameOffset = 5.toByte()
                            val nameCount = (nameOffset - 5).toByte()
                            method = ReflectionCache.resolve(
                                owner, tag, slot, -1697403445, false,
                                methodName(nameOffset.toInt(), nameCount.toInt(), nameCount.toShort()),
                                arrayOf<Class<*>?>(
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, mixed, index, tableKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = value
                    try {
                        var method = ReflectionCache.lookup(1267571216)
                        if (method == null) {
                            val owner = 19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val tag = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                            val slot = 995 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            // The name offset is the byte table's size truncated to a byte, and
                            // the count is that minus 4. The !! throws if initMethodNames has not
                            // run.
                            val nameOffset = methodNameBytes!!.size.toByte()
                            val nameCount = (nameOffset - 4).toByte()
                            method = ReflectionCache.resolve(
                                owner, tag, slot, -282412609, false,
                                methodName(nameOffset.toInt(), nameCount.toInt(), nameCount.toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = state.index
                    val current = charTable[offset + position]
                    val mixed = try {
                        var method = ReflectionCache.lookup(-762892927)
                        if (method == null) {
                            val owner = 19 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val tag = Color.green(0).toChar()
                            val slot = 163 - View.MeasureSpec.getMode(0)
                            val nameCount = 0.toByte()
                            method = ReflectionCache.resolve(
                                owner, tag, slot, 1981812270, false,
                                methodName(7, nameCount.toInt(), nameCount.toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, current.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val index = position.toLong()
                    val tableKey = tableKey
                    val value = try {
                        var method = ReflectionCache.lookup(1047826020)
                        if (method == null) {
                            val owner = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 20
                            val tag = (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar()
                            val slot = 1299 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
                            val nameOffset = 5.toByte()
                            val nameCount = (nameOffset - 5).toByte()
                            method = ReflectionCache.resolve(
                                owner, tag, slot, -1697403445, false,
                                methodName(nameOffset.toInt(), nameCount.toInt(), nameCount.toShort()),
                                arrayOf<Class<*>?>(
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, mixed, index, tableKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = value
                    try {
                        var method = ReflectionCache.lookup(1267571216)
                        if (method == null) {
                            val owner = 18 - KeyEvent.getModifierMetaStateMask().toByte()
                            val tag = Color.green(0).toChar()
                            val slot = 995 - (KeyEvent.getMaxKeyCode() shr 16)
                            val nameOffset = methodNameBytes!!.size.toByte()
                            val nameCount = (nameOffset - 4).toByte()
                            method = ReflectionCache.resolve(
                                owner, tag, slot, -282412609, false,
                                methodName(nameOffset.toInt(), nameCount.toInt(), nameCount.toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Second pass: each mixed long keeps its low 16 bits as a char. The index is reset to
            // 0 so that the same advance call can drive this loop too.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val step = flowCounterA + 9
                flowCounterB = step % 128
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = ReflectionCache.lookup(1267571216)
                    if (method == null) {
                        val owner = View.MeasureSpec.getSize(0) + 19
                        val tag = ExpandableListView.getPackedPositionGroup(0L).toChar()
                        val slot = 996 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                        val nameOffset = methodNameBytes!!.size.toByte()
                        val nameCount = (nameOffset - 4).toByte()
                        method = ReflectionCache.resolve(
                            owner, tag, slot, -282412609, false,
                            methodName(nameOffset.toInt(), nameCount.toInt(), nameCount.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // flowCounterB is updated before the result is published, so a later decodeKeyed check
            // sees this value.
            val result = String(decoded)
            val done = flowCounterA + 119
            flowCounterB = done % 128
            out[0] = result
        }

        // Decodes pairs of chars with 16 rounds of a reflectively resolved Feistel-style step.
        private fun decodeBlocks(
            encoded: String,
            length: Int,
            out: Array<Any?>
        ) {
            // The input is consumed two chars per block, so its length must be even. An odd length
            // makes chars[cursor.index + 1] throw on the last block.
            val chars = encoded.toCharArray()
            val cursor = IndexCursor()
            val decoded = CharArray(chars.size)
            cursor.index = 0
            val block = CharArray(2)
            // The index moves forward only through the method resolved under id -771587669, which
            // receives the cursor. Nothing in this loop increments it directly.
            while (cursor.index < chars.size) {
                val step = flowCounterB + 49
                flowCounterA = step % 128
                block[0] = chars[cursor.index]
                block[1] = chars[cursor.index + 1]
                // The sum starts at 58224, which equals 16 × 40503 mod 65536. After 16
                // subtractions of 40503 it reaches -589824, which is -9 × 65536, so its low 16
                // bits come back to zero.
                var sum = 58224
                var round = 0
                // Each round first derives a new right half from the old left half, then derives a
                // new left half from that new right half. Swapping the two steps would give
                // different output.
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left half is mixed from the running sum and from a left shift by 4
                    // combined with the first shift key. The right shift by 5 computed next is
                    // passed to the reflective step separately.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (firstShiftKey.code.toLong() xor 0xd2db73f3849bc63L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val roundKey = firstRoundKey
                    // The step resolved under id 1038177734 receives the current half, the two
                    // mixed values and a round key, and returns the new half as a Char.
                    val newRight = try {
                        var method = ReflectionCache.lookup(1038177734)
                        if (method == null) {
                            val owner = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 20
                            val tag = (42372 - View.resolveSizeAndState(0, 0, 0)).toChar()
                            val slot = TextUtils.indexOf("", '0', 0, 0) + 1153
                            val nameOffset = (methodNameSeed and 0xc).toByte()
                            val nameCount = 0.toByte()
                            method = ReflectionCache.resolve(
                                owner, tag, slot, -1723435415, false,
                                methodName(nameOffset.toInt(), nameCount.toInt(), nameCount.toShort()),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, roundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    // The mix uses newRight, which was just written, together with the second
                    // shift key. It mirrors the first half-round.
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondShiftKey.code.toLong() xor 0xd2db73f3849bc63L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val secondKey = secondRoundKey
                    val newLeft = try {
                        var method = ReflectionCache.lookup(1038177734)
                        if (method == null) {
                            val owner = (KeyEvent.getMaxKeyCode() shr 16) + 20
                            val tag = (TextUtils.getOffsetAfter("", 0) + 42372).toChar()
                            val slot = 1152 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                            val nameOffset = (methodNameSeed and 0xc).toByte()
                            val nameCount = 0.toByte()
                            method = ReflectionCache.resolve(
                                owner, tag, slot, -1723435415, false,
                                methodName(nameOffset.toInt(), nameCount.toInt(), nameCount.toShort()),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // The sum is a plain Int, so it goes negative over the rounds. Only its effect
                    // through the mixing expressions matters.
                    sum -= 40503
                    round++
                }
                // The finished block goes back to the same two positions it came from, so the
                // output keeps the input's layout before it is trimmed.
                decoded[cursor.index] = block[0]
                decoded[cursor.index + 1] = block[1]
                try {
                    var method = ReflectionCache.lookup(-771587669)
                    if (method == null) {
                        val owner = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 28
                        val tag = (Process.getElapsedCpuTime().compareTo(0L) + 40013).toChar()
                        val slot = 1173 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
                        val nameOffset = (methodNameSeed and 7).toByte()
                        val nameCount = (nameOffset - 3).toByte()
                        method = ReflectionCache.resolve(
                            owner, tag, slot, 1990566404, false,
                            methodName(nameOffset.toInt(), nameCount.toInt(), nameCount.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val done = flowCounterA + 19
                flowCounterB = done % 128
            }
            // Only the first length chars are kept, so length must not exceed the input's char
            // count. Any chars past length are dropped.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Backs the default-argument call of [get] with queries: refreshes the shared timestamp entry,
         * substitutes null for omitted queries and rejects super calls.
         */
        suspend fun <T> getWithDefaults(
            provider: DataProvider,
            endpoint: Endpoint,
            headers: Headers?,
            queries: Map<String, Any>?,
            type: Type,
            mask: Int,
            superCall: Any?
        ): NetworkResult<T> {
            // The entry step sets callCounterA to (callCounterB + 77) % 128.
            val entry = callCounterB + 77
            callCounterA = entry % 128
            // The static field that holds the stamp is resolved once under id -847116261.
            // fieldName(0, 0, 0) yields a one-byte name, 100 - 0 × 3 = 100, without reading
            // fieldNameBytes.
            var field = ReflectionCache.lookup(-847116261)
            if (field == null) {
                val owner = 19 - Color.argb(0, 0, 0, 0)
                val tag = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                val maxVolume = AudioTrack.getMaxVolume()
                // AudioTrack.getMaxVolume() is reduced to its sign, -1, 0 or 1, and that sign is
                // added to 994 to give the slot.
                val slot = (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 994
                val name = arrayOfNulls<Any>(1)
                fieldName(0, 0, 0, name)
                field = ReflectionCache.resolve(owner, tag, slot, 1764043700, false, name[0] as String, null)
            }
            @Suppress("UNCHECKED_CAST")
            val previous = (field as Field).get(null) as Array<Any?>?
            var current = 0L
            var stamp: Array<Any?>? = null
            if (previous != null) {
                val expiry = (previous[1] as LongArray)[0]
                // The current time comes from the first entry of MethodTable. That entry has to be
                // a static Method with no parameters that returns a Long.
                current = (MethodTable.entries[0] as Method).invoke(null) as Long
                // While the stored expiry is still ahead of the current reading, the old expiry is
                // copied into a new array and only the seed is refreshed. The old array is not
                // modified.
                if (expiry > current) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val times = LongArray(1)
                    fresh[1] = times
                    times[0] = (previous[1] as LongArray)[0]
                    // The seed is mixed from SystemClock.elapsedRealtime() and then scrambled by
                    // three xor-shift steps, by 13 left, 17 right (unsigned) and 5 left.
                    val mixed = (SystemClock.elapsedRealtime().toInt() or 0xfc59644f.toInt()).inv()
                    val base = (0xc041240b.toInt() or mixed) * -196 + 1759550495 +
                        (mixed or 0x3c184044) * 196 + 1922799838
                    val shifted = (base shl 13) xor base
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    stamp = fresh
                }
            }
            // This path runs when no stamp exists or the old one has expired. A static method is
            // invoked with the constant 1922799838, and its class and method names come from
            // className. The invoked method must return the same two-slot layout.
            if (stamp == null) {
                val next = callCounterA + 105
                callCounterB = next % 128
                stamp = try {
                    val bytes = classNameBytes!!
                    val ownerName = arrayOfNulls<Any>(1)
                    // Entries 40 and 21 of classNameBytes serve as the arguments to className,
                    // with their roles swapped between the class name and the method name.
                    className(bytes[40], bytes[40], bytes[21].toInt(), ownerName)
                    val owner = Class.forName(ownerName[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    className(bytes[21], bytes[21], bytes[40].toInt(), methodName)
                    @Suppress("UNCHECKED_CAST")
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, 1922799838) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // On this path the new stamp's own stored time becomes current, so the expiry
                // written next is measured from that time rather than from MethodTable.
                current = (stamp[1] as LongArray)[0]
                val after = callCounterA + 53
                callCounterB = after % 128
            }
            (stamp[1] as LongArray)[0] = current + 4929L
            // Before this lookup, the expiry is moved to current + 4929. If a later call reads a
            // time below that, it reuses the stored expiry and only reseeds slot 0. The updated
            // stamp is then written back into the same static field.
            var target = ReflectionCache.lookup(-847116261)
            if (target == null) {
                val owner = 19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                val tag = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                val slot = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 994
                val name = arrayOfNulls<Any>(1)
                fieldName(0, 0, 0, name)
                target = ReflectionCache.resolve(owner, tag, slot, 1764043700, false, name[0] as String, null)
            }
            (target as Field).set(null, stamp)
            // A non-null superCall skips the request entirely and reaches the exception below.
            if (superCall == null) {
                // The seed is put through a chain of bit-level arithmetic. The resulting divisor
                // and adjust values pick which mask bits are tested.
                val seed = (stamp[0] as IntArray)[0]
                val square = seed * seed
                val scaled = -(1919744083 * seed)
                val sum = (square xor scaled) + ((square and scaled) shl 1) - (-(seed * 799023079)).inv() - 1
                val blended = ((sum or 0x380bbb49) shl 1) - (0x380bbb49 xor sum)
                val high = blended shr 20
                val highQuotient = ((high xor 0xffffe001.toInt()) + ((high and 0x1ffe.inv()) shl 1)) / 4096
                val highBit = ((highQuotient or 1) shl 1) - (highQuotient xor 1)
                val upper = blended shr 22
                val upperQuotient = ((upper xor 0xfffff801.toInt()) + ((upper and 0x7fe.inv()) shl 1)) / 1024
                val divisor = -((((upperQuotient or 1) shl 1) - (upperQuotient xor 1)) xor
                    ((blended and highBit) + (highBit or blended))) + 6
                val top = divisor shr 29
                val adjust = ((top and 0xe.inv()) + (top or 0xfffffff1.toInt())) / 8 + 1
                // When the tested mask bits are nonzero, queries is replaced by null, which
                // matches an omitted argument. For example, 22608 / 942 = 24, so whenever the
                // derived factor is 1 the test is mask and 24. A factor of 0 would make the
                // division throw.
                val chosen: Map<String, Any>?
                if ((mask and 22608 / ((divisor and -((adjust xor 1) + ((adjust and 1) shl 1))) * 942)) != 0) {
                    val skipped = callCounterB + 75
                    callCounterA = skipped % 128
                    chosen = null
                } else {
                    chosen = queries
                }
                // The call goes to the four-argument get on the given provider, so that
                // implementation's behaviour decides the result.
                return provider.get(endpoint, headers, chosen, type)
            }
            // The exception message is decoded by decodeBlocks with a length of 78 minus a
            // platform-derived value, and it is interned before it is thrown.
            val message = arrayOfNulls<Any>(1)
            decodeBlocks("", 78 - TextUtils.getTrimmedLength(""), message)
            throw UnsupportedOperationException((message[0] as String).intern())
        }

        // Called from init after the name tables are set. It fixes the XOR key, the char table and
        // the table key that the decoders read.
        private fun initKeys() {
            keyedXorKey = -6910167084441609138L
            charTable = charArrayOf()
            tableKey = -935013337092399367L
        }

        /**
         * Compares objects read reflectively from [context] against two expected values and returns
         * a state array whose entries differ depending on whether a match was found.
         */
        fun checkContext(context: Context?, value: Int, seed: Int): Array<Any?> {
            // Every return path gives a four-slot array: slot 0 is null, slots 1 and 3 are
            // single-int arrays and slot 2 holds a scrambled int. With a null context, slots 1 and
            // 3 both hold value, so that case looks the same as no match.
            if (context == null) {
                val result = arrayOfNulls<Any>(4)
                val first = IntArray(1)
                result[1] = first
                result[2] = IntArray(1)
                val last = IntArray(1)
                result[3] = last
                last[0] = value
                first[0] = value
                result[0] = null
                // On the null-context path the scramble is seeded from Random as well as seed, so
                // repeated calls usually put different numbers in slot 2.
                val mixed = (Random().nextInt(1490039030).inv() or 0x24a487e5).inv()
                val base = seed + ((0x20800665 or mixed) * -970 - 1662534367 + (mixed or 0x4248180) * 970)
                val shifted = base xor (base shl 13)
                val folded = shifted xor (shifted ushr 17)
                (result[2] as IntArray)[0] = folded xor (folded shl 5)
                return result
            }
            // Any exception inside this block is swallowed, and control falls through to the
            // no-match result at the end. A failed lookup therefore looks the same as a mismatch.
            try {
                val expectedType = arrayOfNulls<Any>(1)
                // The element class is decoded first, so that both expected objects can be placed
                // in an array of that runtime type.
                decodeKeyed("", 53680 - Process.getGidForName(""), expectedType)
                @Suppress("UNCHECKED_CAST")
                val expected = ReflectArray.newInstance(Class.forName(expectedType[0] as String), 2) as Array<Any?>
                // The length, key char and offset for decodeTable come from platform calls. The
                // slice they select has to lie within charTable.
                val firstLength = Color.alpha(0) + 31
                val firstKey = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val firstOffset = (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) - 1

                val firstText = arrayOfNulls<Any>(1)
                // Each expected object is created with a one-String constructor: the class name
                // comes from decodeKeyed and the constructor text from decodeTable or decodeKeyed.
                // The first uses decodeTable text and the second uses decodeKeyed text.
                decodeTable(firstLength, firstKey, firstOffset, firstText)
                val firstType = arrayOfNulls<Any>(1)
                decodeKeyed("", ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 53682, firstType)
                expected[0] = Class.forName(firstType[0] as String)
                    .getDeclaredConstructor(String::class.java).newInstance(firstText[0] as String)

                val secondText = arrayOfNulls<Any>(1)
                decodeKeyed("", TextUtils.lastIndexOf("", '0', 0) + 55830, secondText)
                val secondType = arrayOfNulls<Any>(1)
                decodeKeyed("", SystemClock.currentThreadTimeMillis().compareTo(-1L) + 53680, secondType)
                expected[1] = Class.forName(secondType[0] as String)
                    .getDeclaredConstructor(String::class.java).newInstance(secondText[0] as String)

                // The class name and the getter name are decoded separately. The getter takes no
                // arguments and is invoked on context to give the object that performs the lookup.
                val contextType = arrayOfNulls<Any>(1)
                decodeTable(
                    22 - KeyEvent.getModifierMetaStateMask().toByte(),
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    SystemClock.uptimeMillis().compareTo(0L) + 30,
                    contextType
                )
                val contextClass = Class.forName(contextType[0] as String)
                val minVolume = AudioTrack.getMinVolume()
                val firstGetter = arrayOfNulls<Any>(1)
                decodeTable(
                    Color.rgb(0, 0, 0) + 16777233,
                    ((if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 24406).toChar(),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 54,
                    firstGetter
                )
                // lookupOwner receives the second lookup call. If the getter returns null, that
                // call throws, and the catch turns it into a no-match result.
                val lookupOwner = contextClass.getMethod(firstGetter[0] as String).invoke(context)

                val secondContextType = arrayOfNulls<Any>(1)
                decodeTable(
                    ExpandableListView.getPackedPositionGroup(0L) + 23,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                    KeyEvent.getModifierMetaStateMask().toByte() + 32,
                    secondContextType
                )
                val secondContextClass = Class.forName(secondContextType[0] as String)
                val secondGetter = arrayOfNulls<Any>(1)
                decodeTable(
                    ExpandableListView.getPackedPositionChild(0L) + 15,
                    (14629 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                    View.getDefaultSize(0, 0) + 71,
                    secondGetter
                )
                // A second no-argument getter on context supplies the String key that the lookup
                // receives next.
                val lookupKey = secondContextClass.getMethod(secondGetter[0] as String).invoke(context)

                val ownerType = arrayOfNulls<Any>(1)
                // decodeBlocks names the class that declares the lookup method. Its output is
                // interned before Class.forName.
                decodeBlocks("", 32 - TextUtils.lastIndexOf("", '0', 0, 0), ownerType)
                val ownerClass = Class.forName((ownerType[0] as String).intern())
                val lookupName = arrayOfNulls<Any>(1)
                decodeBlocks("", 15 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), lookupName)
                // The lookup method takes a String and an int. It receives the key from context
                // and the constant 64.
                val lookupResult = ownerClass
                    .getMethod((lookupName[0] as String).intern(), String::class.java, Int::class.javaPrimitiveType)
                    .invoke(lookupOwner, lookupKey, 64)

                val friction = ViewConfiguration.getScrollFriction()
                val resultType = arrayOfNulls<Any>(1)
                decodeBlocks("", (if (friction > 0f) 1 else if (friction == 0f) 0 else -1) + 29, resultType)
                val resultClass = Class.forName((resultType[0] as String).intern())
                val pointLength = PointF.length(0.0f, 0.0f)
                val entriesName = arrayOfNulls<Any>(1)
                decodeBlocks("", (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1) + 10, entriesName)
                // The public field named by decodeBlocks is read from the lookup result and cast
                // to an object array. Each of its elements is then examined in turn.
                @Suppress("UNCHECKED_CAST")
                val entries = resultClass.getField((entriesName[0] as String).intern()).get(lookupResult) as Array<Any?>

                // Each entry gets its own factory object, and every decoded class and method name
                // is resolved again on each pass. No entries means no match.
                for (entry in entries) {
                    val factoryArgument = arrayOfNulls<Any>(1)
                    decodeTable(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 5,
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        85 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        factoryArgument
                    )
                    // The factory comes from a static method on a decoded class, given one decoded
                    // String argument.
                    val factoryType = arrayOfNulls<Any>(1)
                    decodeKeyed("", 16649 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), factoryType)
                    val factoryClass = Class.forName(factoryType[0] as String)
                    val factoryMethod = arrayOfNulls<Any>(1)
                    decodeKeyed("", Color.argb(0, 0, 0, 0) + 33457, factoryMethod)
                    val factory = factoryClass.getMethod(factoryMethod[0] as String, String::class.java)
                        .invoke(null, factoryArgument[0] as String)

                    // The entry's raw bytes are read through a no-argument getter and wrapped in a
                    // stream for the parser method.
                    val entryType = arrayOfNulls<Any>(1)
                    decodeBlocks("", 28 - (ViewConfiguration.getKeyRepeatDelay() shr 16), entryType)
                    val entryClass = Class.forName((entryType[0] as String).intern())
                    val bytesGetter = arrayOfNulls<Any>(1)
                    decodeBlocks("", TextUtils.indexOf("", "", 0) + 11, bytesGetter)
                    val entryBytes = entryClass.getMethod((bytesGetter[0] as String).intern()).invoke(entry) as ByteArray
                    val stream = ByteArrayInputStream(entryBytes)

                    val parserType = arrayOfNulls<Any>(1)
                    decodeKeyed("", KeyEvent.keyCodeFromString("") + 16649, parserType)
                    val parserClass = Class.forName(parserType[0] as String)
                    // The parser method is looked up on a decoded class but invoked on the factory
                    // instance, so the factory has to be an instance of that class.
                    val parserMethod = arrayOfNulls<Any>(1)
                    decodeKeyed("", 34147 - (ViewConfiguration.getPressedStateDuration() shr 16), parserMethod)
                    val parsed = parserClass.getMethod(parserMethod[0] as String, InputStream::class.java)
                        .invoke(factory, stream)

                    // The parsed object is compared with both expected objects. The first one
                    // equal to it ends the search, so a later entry is never examined once a match
                    // is found.
                    var index = 0
                    while (index < 2) {
                        val candidate = expected[index]
                        val parsedType = arrayOfNulls<Any>(1)
                        // A value getter, also decoded, is read from the parsed object. The
                        // comparison uses the expected object's equals on that value.
                        decodeKeyed("", 21712 - ImageFormat.getBitsPerPixel(0), parsedType)
                        val parsedClass = Class.forName(parsedType[0] as String)
                        val valueGetter = arrayOfNulls<Any>(1)
                        decodeTable(
                            Color.blue(0) + 23,
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            91 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            valueGetter
                        )
                        val actual = parsedClass.getMethod(valueGetter[0] as String).invoke(parsed)
                        if (candidate!! == actual) {
                            // On a match, slot 1 holds value xor 1 and slot 3 holds value
                            // unchanged. With value 6, for example, slot 1 is 7 and slot 3 is 6. A
                            // caller can tell a match from the other cases by comparing those two
                            // slots.
                            val matched = arrayOfNulls<Any>(4)
                            val flipped = IntArray(1)
                            matched[1] = flipped
                            val mixedSlot = IntArray(1)
                            matched[2] = mixedSlot
                            val original = IntArray(1)
                            matched[3] = original
                            original[0] = value
                            flipped[0] = value xor 1
                            matched[0] = null
                            // The match path derives slot 2 from seed and value through bitwise
                            // mixing, then applies the same 13/17/5 xor-shift used elsewhere. It
                            // does not use Random here.
                            val base = seed + (-2084597347 +
                                ((0xd3ddce8f.toInt() or value).inv() or (value.inv() or 0xfdffffff.toInt()).inv()) * -318 +
                                ((0x2d7ab5f3 or value).inv() or 0xd0854a0c.toInt()) * -318 +
                                ((0xd2854a0c.toInt() or value).inv() or 0x3588483) * 318 + 16)
                            val shifted = (base shl 13) xor base
                            val folded = shifted xor (shifted ushr 17)
                            mixedSlot[0] = folded xor (folded shl 5)
                            return matched
                        }
                        index++
                    }
                }
            } catch (e: Throwable) {
            }
            // On a mismatch or a swallowed exception, slots 1 and 3 both hold value. Slot 2 is
            // derived from seed and value alone, so identical inputs give an identical slot 2.
            val result = arrayOfNulls<Any>(4)
            val first = IntArray(1)
            result[1] = first
            val mixedSlot = IntArray(1)
            result[2] = mixedSlot
            val last = IntArray(1)
            result[3] = last
            last[0] = value
            first[0] = value
            result[0] = null
            val base = seed + (((0xfafebad7.toInt() or value).inv() or 0xa08847) * 449 + 801758521 +
                ((value.inv() or 0xfafebad7.toInt()).inv() or 0xa08847) * 449)
            val shifted = base xor (base shl 13)
            val folded = shifted xor (shifted ushr 17)
            mixedSlot[0] = folded xor (folded shl 5)
            return result
        }

        // Builds a name from the method-name byte table as running sums.
        private fun methodName(offset: Int, count: Int, start: Short): String {
            // The output has count × 2 + 1 bytes. The first byte is 110 - offset, and each later
            // byte adds the next table entry to the previous byte. The table read starts at index
            // 4 - start × 2 because the index is incremented before each read.
            var index = 3 - start * 2
            var current = 110 - offset
            val last = count * 2
            val source = methodNameBytes
            val result = ByteArray(last + 1)
            var position = 0
            // With a null table only the starting value changes. A name longer than one byte then
            // throws at the !!, while a count of 0 still returns after writing one byte.
            if (source == null) {
                current = last + index
            }
            // The loop stops once position reaches count × 2. Each byte is truncated to 8 bits
            // before it is written, and the bytes are read back as ISO-8859-1, so every byte maps
            // to one char.
            while (true) {
                index++
                result[position] = current.toByte()
                val next = position + 1
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                current += source!![index]
                position = next
            }
        }

        private fun initFieldNames() {
            fieldNameBytes = byteArrayOf()
            fieldNameSeed = 36
        }

        private fun initClassNames() {
            classNameBytes = byteArrayOf()
            classNameSeed = 84
        }

        private fun initMethodNames() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 187
        }

        // Builds a name from the field-name byte table as running differences.
        private fun fieldName(offset: Byte, start: Short, count: Short, out: Array<Any?>) {
            // The length is 1 - 3 × count, so count has to be 0 or negative. A count of -2 gives 7
            // bytes, and a positive count makes the ByteArray constructor throw.
            val scaled = count * 3
            var index = 3 - start * 4
            val source = fieldNameBytes
            var current = 100 - offset * 3
            // The first byte is 100 - offset × 3. The table is read from index 4 - start × 4
            // upward, and each later byte subtracts that entry from the previous byte.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            // With a null table the starting value is negated and offset by the index. As in
            // methodName, only a one-byte name avoids the !! read.
            if (source == null) {
                current = -current + index
            }
            while (true) {
                index++
                result[position] = current.toByte()
                val next = position + 1
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                current = -source!![index] + current
                position = next
            }
        }

        // Builds a name from the class-name byte table as running differences.
        private fun className(first: Byte, offset: Byte, count: Int, out: Array<Any?>) {
            // The first output byte is first + 98. The table read begins at 59 - offset × 55, and
            // the output length is 56 - 55 × count.
            val start = first + 98
            var current = 59 - offset * 55
            val scaled = count * 55
            val source = classNameBytes
            // Only count values of 1 or less give a valid size. A count of 1 yields a single byte
            // and returns without reading the table, while 0 yields 56 bytes.
            val result = ByteArray(56 - scaled)
            val last = 55 - scaled
            run {
                var position: Int
                var step: Int
                var written: Int
                // When the table is null, the loop starts with nothing written. The first byte
                // then comes from current - last + 1, and any further byte throws at the !! read.
                if (source == null) {
                    position = current
                    step = last
                    written = 0
                } else {
                    result[0] = start.toByte()
                    written = 1
                    // When only one byte is wanted, the run block exits here, and that byte is the
                    // first argument + 98.
                    if (0 == last) {
                        return@run
                    }
                    // The first step is taken from the table at the start index itself, and
                    // current switches to the first byte's value. Each later byte equals the
                    // previous byte minus the step plus 1.
                    step = source[current].toInt()
                    position = current
                    current = start
                }
                while (true) {
                    position++
                    current = current - step + 1
                    val slot = written
                    result[slot] = current.toByte()
                    written = slot + 1
                    if (slot == last) {
                        break
                    }
                    // Each next step is read one index further along, because position was
                    // incremented at the top of the loop. The loop ends once the byte at index 55
                    // - 55 × count has been written.
                    step = source!![position].toInt()
                }
            }
            // The bytes are turned into chars one to one with ISO-8859-1, so each value from 0 to
            // 255 becomes the char with that code.
            out[0] = String(result, Charsets.ISO_8859_1)
        }
    }
}
