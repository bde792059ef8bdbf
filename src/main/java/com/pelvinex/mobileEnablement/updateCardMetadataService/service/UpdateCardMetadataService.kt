/*
 * Sends a card metadata update and returns the decoded reply: invoke joins the base URL, context
 * path and a product/app path into an endpoint, adds an auth header, encrypts the request, posts
 * it through the data provider and decodes the returned BaseEncDataModel into
 * UpdateCardMetadataResponse. The constructor, invoke and the initializer of invoke's TypeToken
 * subclass each first run one guard routine on a two-slot state array kept in a static field
 * reached through ReflectionCache. That state holds an Int seed and a Long time. invoke derives
 * the base URL's slot index from the seed. Header strings come from companion decoders that read
 * byte tables set in the companion initializer and share its counters and keys.
 */
package com.pelvinex.mobileEnablement.updateCardMetadataService.service

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.reflect.TypeToken
import com.protection.runtime.IndexCursor
import com.protection.runtime.reflectionregistry.MethodTable
import com.protection.runtime.reflectionregistry.ReflectionCache
import com.pelvinex.mobileEnablement.dms.model.BaseEncDataModel
import com.pelvinex.mobileEnablement.dms.security.createAuthHeader
import com.pelvinex.mobileEnablement.dms.security.decode
import com.pelvinex.mobileEnablement.dms.security.encryptBody
import com.pelvinex.mobileEnablement.service.BaseService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.service.buildEndpoint
import com.pelvinex.mobileEnablement.updateCardMetadataService.model.UpdateCardMetadataRequest
import com.pelvinex.mobileEnablement.updateCardMetadataService.model.UpdateCardMetadataResponse
import com.pelvinex.mobileFoundation.dataProvider.Content
import com.pelvinex.mobileFoundation.dataProvider.DataProvider
import com.pelvinex.mobileFoundation.dataProvider.Endpoint
import com.pelvinex.mobileFoundation.dataProvider.Headers
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Service that posts an encrypted card metadata update and decodes the response.
 */
internal class UpdateCardMetadataService(
    environmentConfig: EnvironmentConfiguration, httpConfig: HttpConfiguration
) : BaseService(environmentConfig, httpConfig) {

    /**
     * Runs on every construction, so the shared guard state is refreshed before invoke can first
     * be called.
     */
    init {
        // Loads the shared guard state, rebuilds it when needed and stores it back with an advanced timestamp.
        val guardField: Any = ReflectionCache.find(-847116261) ?: run {
            // These values are used only when ReflectionCache.find has nothing for the key.
            // Color.argb(0, 0, 0, 0) is 0, so first is 19. getDefaultSize(0, 0) in unspecified
            // mode gives 0. Any long-press timeout under 65536 ms shifts to 0, so third is 995.
            val first: Int = 19 - Color.argb(0, 0, 0, 0)
            val second: Char = View.getDefaultSize(0, 0).toChar()
            val third: Int = (ViewConfiguration.getLongPressTimeout() shr 16) + 995
            val zero: Byte = 0
            val out: Array<Any?> = arrayOfNulls<Any>(1)
            // With every argument zero, decodeFromTableB has last = 0, so it stores one byte and
            // returns before it reads the table.
            decodeFromTableB(zero.toInt(), zero.toShort(), zero.toInt(), out)
            ReflectionCache.build(first, second, third, 1764043700, false, out[0] as String, null)
        }
        // The field is static, so it is read with a null receiver. A null array means no state is
        // stored yet, and control falls through to the reflective load below.
        val previousState = (guardField as Field).get(null) as Array<Any?>?
        var guardState: Array<Any?>? = null
        var now: Long = 0L
        if (previousState != null) {
            // Slot 0 holds an IntArray(1) seed and slot 1 holds a LongArray(1) time. Every reader
            // and writer here relies on this layout.
            val previousTime: Long = (previousState[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            // Only a stored time later than the current one builds a fresh state. An equal or
            // earlier time leaves guardState null and takes the reflective load.
            if (previousTime > now) {
                val freshState: Array<Any?> = arrayOfNulls<Any>(2)
                freshState[0] = IntArray(1)
                val times = LongArray(1)
                freshState[1] = times
                times[0] = (previousState[1] as LongArray)[0]
                val pid: Int = Process.myPid()
                // Mixes the process id with fixed constants. The linear terms use bitwise
                // identities on pid, so the seed differs per process.
                val mixed: Int = -701788021 + ((0xe9ed2912.toInt() or pid).inv() or 0x21240c4) * 104 +
                    (pid.inv() or 0x377ff6ff).inv() * -104 + (pid or 0x237f60d6) * 104 + 1631526074
                val shifted: Int = (mixed shl 13) xor mixed
                val folded: Int = shifted xor (shifted ushr 17)
                (freshState[0] as IntArray)[0] = folded xor (folded shl 5)
                guardState = freshState
            }
        }
        val state: Array<Any?> = guardState ?: run {
            // The holder class name and the method name are decoded from table C. The method takes
            // one Int and is invoked statically with the constant, and its result is used as the
            // state array.
            val loaded: Array<Any?> = try {
                val args: Array<Any?> = arrayOf(1631526074)
                val table: ByteArray = encodedTableC!!
                val first: Byte = table[13]
                val second: Byte = table[45]
                val className: Array<Any?> = arrayOfNulls<Any>(1)
                decodeFromTableC(first.toShort(), (first.toInt() and 0x33).toByte(), second, className)
                val holder: Class<*> = Class.forName(className[0] as String)
                val third: Byte = table[21]
                val methodName: Array<Any?> = arrayOfNulls<Any>(1)
                decodeFromTableC(50, third, third, methodName)
                holder.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                // Rethrows the wrapped cause, so callers see the invoked method's own exception
                // rather than the reflection wrapper.
                throw e.cause ?: e
            }
            // On the load path, the time advanced below is the loaded state's own time instead of
            // the clock reading.
            now = (loaded[1] as LongArray)[0]
            loaded
        }
        (state[1] as LongArray)[0] = now + 4915L
        // The write-back uses the same cache key as the read. When elapsed CPU time is positive,
        // first is 19. A packed child position has its sign bit set, so
        // getPackedPositionForChild(0, 0) is negative and third is 996 - 1 = 995.
        val stateField: Any = ReflectionCache.find(-847116261) ?: run {
            val elapsedCpuTime: Long = Process.getElapsedCpuTime()
            val first: Int = 20 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val second: Char = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            val packedPosition: Long = ExpandableListView.getPackedPositionForChild(0, 0)
            val third: Int = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 996
            val zero: Byte = 0
            val out: Array<Any?> = arrayOfNulls<Any>(1)
            decodeFromTableB(zero.toInt(), zero.toShort(), zero.toInt(), out)
            ReflectionCache.build(first, second, third, 1764043700, false, out[0] as String, null)
        }
        (stateField as Field).set(null, state)
    }

    /**
     * Runs the guard routine, builds the endpoint and headers, then posts the encrypted body. The
     * decoded result or failure is returned as a NetworkResult.
     */
    suspend operator fun invoke(request: UpdateCardMetadataRequest): NetworkResult<UpdateCardMetadataResponse> {
        // Loads the shared guard state, rebuilds it when needed and stores it back with an advanced timestamp.
        val guardField: Any = ReflectionCache.find(-847116261) ?: run {
            // complexToFraction(0, ...) returns 0, so first is 19. makeMeasureSpec(0, 0) is 0, so
            // third is 995.
            val fraction: Float = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val first: Int = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 19
            val second: Char = (-1 - Process.getGidForName("")).toChar()
            val third: Int = View.MeasureSpec.makeMeasureSpec(0, 0) + 995
            val zero: Byte = 0
            val out: Array<Any?> = arrayOfNulls<Any>(1)
            decodeFromTableB(zero.toInt(), zero.toShort(), zero.toInt(), out)
            ReflectionCache.build(first, second, third, 1764043700, false, out[0] as String, null)
        }
        val previousState = (guardField as Field).get(null) as Array<Any?>?
        var guardState: Array<Any?>? = null
        var now: Long = 0L
        if (previousState != null) {
            // stateIndex keeps its initial 0 here, so this always stores 97.
            stateCursor = (stateIndex + 97) % 128
            val previousTime: Long = (previousState[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (previousTime > now) {
                val freshState: Array<Any?> = arrayOfNulls<Any>(2)
                freshState[0] = IntArray(1)
                val times = LongArray(1)
                freshState[1] = times
                times[0] = (previousState[1] as LongArray)[0]
                // The seed here mixes the identity hash of this service instance rather than the
                // process id.
                val identityHash: Int = System.identityHashCode(this)
                val inverted: Int = identityHash.inv()
                val mixed: Int = -2082124949 + (0x2001a530 or (0x18d04a8b or inverted).inv()) * 184 +
                    (identityHash or 0x18100283) * -184 + (0xdf3e12c7.toInt() or inverted).inv() * 184 - 531708093
                val shifted: Int = mixed xor (mixed shl 13)
                val folded: Int = shifted xor (shifted ushr 17)
                (freshState[0] as IntArray)[0] = folded xor (folded shl 5)
                guardState = freshState
            }
        }
        val state: Array<Any?> = guardState ?: run {
            val loaded: Array<Any?> = try {
                // The argument equals the final constant subtracted in the mix above. The class
                // and method names come from table C bytes at 106, 45 and 21.
                val args: Array<Any?> = arrayOf(-531708093)
                val first: Byte = 50
                val table: ByteArray = encodedTableC!!
                val second: Byte = table[106]
                val third: Byte = table[45]
                val className: Array<Any?> = arrayOfNulls<Any>(1)
                decodeFromTableC(first.toShort(), second, third, className)
                val holder: Class<*> = Class.forName(className[0] as String)
                val fourth: Byte = table[21]
                val methodName: Array<Any?> = arrayOfNulls<Any>(1)
                decodeFromTableC(first.toShort(), fourth, fourth, methodName)
                holder.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // As in the constructor, the loaded state's own time replaces the clock reading before
            // the advance of 4943.
            now = (loaded[1] as LongArray)[0]
            loaded
        }
        (state[1] as LongArray)[0] = now + 4943L
        // A fading-edge length and a touch slop small enough to shift to 0 give 0 and 995, and
        // first is 19 as above.
        val stateField: Any = ReflectionCache.find(-847116261) ?: run {
            val fraction: Float = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val first: Int = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 19
            val second: Char = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
            val third: Int = (ViewConfiguration.getTouchSlop() shr 8) + 995
            val zero: Byte = 0
            val out: Array<Any?> = arrayOfNulls<Any>(1)
            decodeFromTableB(zero.toInt(), zero.toShort(), zero.toInt(), out)
            ReflectionCache.build(first, second, third, 1764043700, false, out[0] as String, null)
        }
        (stateField as Field).set(null, state)

        // The empty literals add nothing, so the value is apiProductPath followed by
        // externalAppId. The same string is both the last path part and the input to the auth
        // header.
        val updatedCardMetadatae: String =
            "" + environmentConfig.apiProductPath + "" + environmentConfig.externalAppId + ""

        // Index of the base URL part, derived from the guard state.
        val seed: Int = (state[0] as IntArray)[0]
        // The steps below are additions written bitwise, using (a xor b) + ((a and b) shl 1) = a +
        // b, ((a or b) shl 1) - (a xor b) = a + b and (a and b) + (a or b) = a + b.
        val square: Int = seed * seed
        val scaled: Int = -(74719081 * seed)
        val sum: Int = (square xor scaled) + ((square and scaled) shl 1) - (-(seed * -2019861981)).inv() - 1
        val biased: Int = ((sum or 0x26076924) shl 1) - (0x26076924 xor sum)
        val high22: Int = biased shr 22
        // roundA and roundB are added into biased, and the sum is xored, negated and offset by 8.
        // The result only feeds the divisor below.
        val roundA: Int = (((high22 or -0x7ff) shl 1) - (high22 xor -0x7ff)) / 1024 + 1
        val high19: Int = biased shr 19
        val roundB: Int = ((high19 xor -0x3fff) + ((high19 and -0x3fff) shl 1)) / 8192
        val combined: Int = -((((biased or roundA) shl 1) - (roundA xor biased)) xor
            (((roundB or 1) shl 1) - (roundB xor 1)))
        val withEight: Int = (combined and 8) + (combined or 8)
        val high23: Int = withEight shr 23
        val roundC: Int = ((high23 and -0x3ff) + (high23 or -0x3ff)) / 512
        val plusOne: Int = (roundC xor 1) + ((roundC and 1) shl 1)
        // Zero divided by any nonzero Int is 0. So whenever the divisor is nonzero, the base URL
        // goes into slot 0, ahead of contextPath and the product path.
        val baseUrlIndex: Int = 0 / ((-((plusOne xor 1) + ((plusOne and 1) shl 1)) and withEight) * 607)

        // All three slots start as empty strings. Slots 1 and 2 are set explicitly, and slot 0 is
        // filled through baseUrlIndex.
        val parts: Array<String?> = Array(3) { "" }
        parts[baseUrlIndex] = environmentConfig.baseUrl
        parts[1] = environmentConfig.contextPath
        parts[2] = updatedCardMetadatae
        // The parts are passed in array order: base URL, context path, then the product path.
        val endpoint: Endpoint = buildEndpoint(*parts)
        // The request headers start from a copy of the service defaults, so adding the auth header
        // leaves defaultHeaders unchanged.
        val builder: Headers.Builder = defaultHeaders.newBuilder()
        // getBitsPerPixel reports -1 for the unknown format 0, which makes the kept length 13.
        val headerNameLength: Int = ImageFormat.getBitsPerPixel(0) + 14
        val headerNameOut: Array<Any?> = arrayOfNulls<Any>(1)
        decodeChars("", headerNameLength, headerNameOut)
        val headerName: String = (headerNameOut[0] as String).intern()
        val quartSecDegrees: Double = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and methodLength is 4.
        val methodLength: Int = 4 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1)
        val methodOut: Array<Any?> = arrayOfNulls<Any>(1)
        decodeChars("", methodLength, methodOut)
        // The header value is built by createAuthHeader from the decoded four-character string and
        // the product path, under the decoded header name.
        val headers: Headers = builder.add(
            headerName,
            createAuthHeader((methodOut[0] as String).intern(), updatedCardMetadatae)
        ).build()
        val provider: DataProvider = dataProvider
        // encryptBody turns the request into the Content that is sent as the POST body.
        val content: Content = encryptBody(request)
        // The anonymous TypeToken subclass captures BaseEncDataModel as the response type. Its
        // initializer runs on each invoke, so the guard routine runs a second time per call.
        val type: Type = object : TypeToken<BaseEncDataModel>() {
            init {
                refreshTypeTokenGuardState()
            }
        }.type
        // The provider is asked for the raw encrypted model. Only decode turns it into
        // UpdateCardMetadataResponse.
        val response = provider.post<BaseEncDataModel>(endpoint, headers, content, type)
        return response.decode(UpdateCardMetadataResponse::class.java)
    }

    companion object {

        /**
         * xorKeyA and xorKeyE go to the mixer as its fourth argument. xorKeyD and xorKeyC are
         * xored with a long constant to form additive round keys in decodeChars.
         */
        private var xorKeyA: Char = '\u025C'
        /**
         * sequenceStateA and sequenceStateB are the counters decodeChars checks and advances on
         * each call.
         */
        private var sequenceStateA: Int = 0
        private var stateIndex: Int = 0
        /**
         * The table offsets are assigned only by the table init functions.
         */
        private var tableAOffset: Int = 0
        private var stateCursor: Int = 1
        private var tableBOffset: Int = 0
        private var sequenceStateB: Int = 1
        private var xorKeyE: Char = '\u5123'

        private var xorKeyD: Char = '\uB7CE'
        private var xorKeyC: Char = '\uFE24'
        private var tableCOffset: Int = 0

        /**
         * The encoded tables stay null until the companion initializer runs. Decoders read them
         * with !!, so a decoder needing a table must not run first.
         */
        private var encodedTableA: ByteArray? = null


        private var encodedTableC: ByteArray? = null
        private var encodedTableB: ByteArray? = null

        /**
         * These tables and offsets serve only the decoders used by refreshTypeTokenGuardState.
         */
        private val typeTokenTableA: ByteArray? = byteArrayOf()
        private val typeTokenOffsetA: Int = 28
        private var typeTokenTableB: ByteArray? = byteArrayOf()
        private var typeTokenOffsetB: Int = 18

        /**
         * The companion initializer runs when the class is initialized, so the three tables are
         * assigned before any constructor or decoder reads them.
         */
        init {
            initEncodedTableA()
            initEncodedTableC()
            initEncodedTableB()
        }

        /**
         * Starts the key at 107 - 5 × seed and the index at 4 × bias + 4, and writes 2 × length +
         * 1 bytes. Each byte after the first is the previous key minus the next table byte. With
         * length 0 it returns one byte without reading the table.
         */
        private fun decodeRawFromTableA(seed: Short, length: Byte, bias: Short): String {
            var key: Int = 107 - seed * 5
            var index: Int = bias * 4 + 4
            val table: ByteArray? = encodedTableA
            val last: Int = length * 2
            val buffer: ByteArray = ByteArray(last + 1)
            var writePos: Int = 0 - 1
            if (table == null) {
                key = -key + last
                index++
                writePos = -1
            }
            while (true) {
                writePos++
                buffer[writePos] = key.toByte()
                if (writePos == last) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                key = -table!![index] + key
                index++
            }
        }

        /**
         * Decodes text from table B.
         * @param initialKey Selects the starting position in the table.
         * @param keyMask Selects the first byte value.
         * @param bias Selects the length of the resulting string.
         * @param decoded An array to store the decoded text.
         */
        private fun decodeFromTableB(
            initialKey: Int, keyMask: Short, bias: Int, decoded: Array<Any?>
        ) {
            // Produces bias × 3 + 1 bytes. Each byte is the previous one plus the next table byte,
            // with the first read at index 4 - 4 × initialKey. ISO-8859-1 maps each byte to one
            // char.
            var seedIndex: Int = keyMask * 3 + 100
            var tableIndex: Int = 3 - initialKey * 4
            val last: Int = bias * 3
            val table: ByteArray? = encodedTableB
            val buf: ByteArray = ByteArray(last + 1)
            var charIndex: Int = 0
            if (table == null) {
                seedIndex += last
            }
            while (true) {
                tableIndex++
                buf[charIndex] = seedIndex.toByte()
                if (charIndex == last) {
                    decoded[0] = String(buf, Charsets.ISO_8859_1)
                    return
                }
                charIndex++
                seedIndex += table!![tableIndex]
            }
        }

        /**
         * Produces initialKey + 1 bytes, starting at offset + 98. The mask is incremented before
         * each read, so the first read is at keyMask + 5, and each next byte is the key minus the
         * table byte plus one.
         */
        private fun decodeFromTableC(keyMask: Short, initialKey: Byte, offset: Byte, result: Array<Any?>) {
            val date: Int = initialKey + 1
            var key: Int = offset + 98
            val table: ByteArray? = encodedTableC
            var mask: Int = keyMask + 4
            val decodedchar = ByteArray(date)
            var tableIndex: Int = 0
            if (table == null) {
                key = date + -mask + 1
            }
            while (true) {
                mask++
                val nextIndex: Int = tableIndex + 1
                decodedchar[tableIndex] = key.toByte()
                if (nextIndex == date) {
                    result[0] = String(decodedchar, Charsets.ISO_8859_1)
                    return
                }
                key = key + -table!![mask] + 1
                tableIndex = nextIndex
            }
        }

        /**
         * Decodes a string whose characters are enciphered in pairs and stores the first keyBias characters in result[0].
         */
        private fun decodeChars(encoded: String, keyBias: Int, result: Array<Any?>) {
            // An odd counter throws before decoding. sequenceStateB starts at 1, which gives 66.
            // Each pass then sets sequenceStateB to sequenceStateA + 55, an odd value, so the next
            // counter stays even.
            val counter: Int = sequenceStateB + 65
            sequenceStateA = counter % 128
            if (counter % 2 != 0) {
                encoded.toCharArray()
                throw NullPointerException()
            }
            val encodedArr: CharArray = encoded.toCharArray()

            val cursor = IndexCursor()
            val buffer: CharArray = CharArray(encodedArr.size)
            cursor.position = 0
            val charPair = CharArray(2)

            // Two characters are decoded per pass and position + 1 is read, so the input length
            // must be even.
            while (cursor.position < encodedArr.size) {
                sequenceStateB = (sequenceStateA + 55) % 128
                charPair[0] = encodedArr[cursor.position]

                charPair[1] = encodedArr[cursor.position + 1]
                // temp starts at 58224, which is 16 × 40503 modulo 65536. After the sixteen
                // subtractions of 40503 below, it is a multiple of 65536.
                var temp: Int = 58224


                var loopCounter: Int = 0

                // Each of the 16 rounds first rewrites the second character from the first, then
                // rewrites the first from the updated second. The order cannot be swapped without
                // changing the output.
                while (loopCounter < 16) {
                    val firstChar: Char = charPair[1]
                    val secondChar: Char = charPair[0]
                    val combination: Int = (secondChar.code + temp) xor ((secondChar.code shl 4) +
                        (xorKeyD.code.toLong() xor 0xD2DB73F3849BC63L).toInt().toChar().code)
                    val firstNibble: Int = secondChar.code ushr 5
                    val decodedChar: Char = try {
                        val args: Array<Any?> = arrayOfNulls<Any>(4)
                        args[3] = xorKeyA.code
                        args[2] = firstNibble
                        args[1] = combination
                        args[0] = firstChar.code
                        // Both halves of a round call the same reflected method with four Int
                        // arguments: the character to update, the keyed combination, the other
                        // character shifted right by 5, and a key char.
                        val mixer: Any = ReflectionCache.find(1038177734) ?: run {
                            val first: Int = 20 - TextUtils.getCapsMode("", 0, 0)
                            val scrollFriction: Float = ViewConfiguration.getScrollFriction()
                            val second: Char = (42373 -
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                            val actionKeyTimeout: Long = ViewConfiguration.getGlobalActionKeyTimeout()
                            val third: Int =
                                (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 1151
                            val one: Byte = 1
                            val zero: Byte = (one - 1).toByte()
                            ReflectionCache.build(
                                first, second, third, -1723435415, false,
                                decodeRawFromTableA(one.toShort(), zero, zero.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (mixer as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new second character is stored before the first character's update,
                    // which reads it.
                    charPair[1] = decodedChar
                    val pairHead: Char = charPair[0]
                    val xorResult: Int = (decodedChar.code + temp) xor ((decodedChar.code shl 4) +
                        (xorKeyC.code.toLong() xor 0xD2DB73F3849BC63L).toInt().toChar().code)
                    val shiftedChar: Int = decodedChar.code ushr 5
                    val charCombo: Char = try {
                        val args: Array<Any?> = arrayOfNulls<Any>(4)
                        args[3] = xorKeyE.code
                        args[2] = shiftedChar
                        args[1] = xorResult
                        args[0] = pairHead.code
                        val mixer: Any = ReflectionCache.find(1038177734) ?: run {
                            val complexValue: Float = TypedValue.complexToFloat(0)
                            val first: Int =
                                (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 20
                            val second: Char = (AndroidCharacter.getMirror('0').code + 42324).toChar()
                            val third: Int = Color.blue(0) + 1152
                            val one: Byte = 1
                            val zero: Byte = (one - 1).toByte()
                            ReflectionCache.build(
                                first, second, third, -1723435415, false,
                                decodeRawFromTableA(one.toShort(), zero, zero.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (mixer as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    charPair[0] = charCombo
                    temp -= 40503
                    loopCounter++
                }
                // The decoded pair is written back at the same two positions it was read from.
                buffer[cursor.position] = charPair[0]
                buffer[cursor.position + 1] = charPair[1]

                // Advances the cursor through the protection runtime.
                try {
                    val args: Array<Any?> = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    // The cursor is passed as both arguments. The loop ends only when this call
                    // moves cursor.position forward.
                    val advance: Any = ReflectionCache.find(-771587669) ?: run {
                        val first: Int = 27 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val second: Char = (40014 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                        val third: Int = 1172 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val zero: Byte = 0
                        ReflectionCache.build(
                            first, second, third, 1990566404, false,
                            decodeRawFromTableA(zero.toShort(), zero, zero.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first keyBias characters are kept, so keyBias must not exceed the decoded
            // length.
            result[0] = String(buffer, 0, keyBias)
        }

        // Loads the shared guard state, rebuilds it when needed and stores it back with an advanced timestamp.
        private fun refreshTypeTokenGuardState() {
            // Same steps as the constructor and invoke, but names come from the type-token tables
            // and the time is advanced by 4898. TextUtils.indexOf("", '0') is -1, so first is 19.
            val guardField: Any = ReflectionCache.find(-847116261) ?: run {
                val first: Int = 18 - TextUtils.indexOf("", '0')
                val second: Char = View.resolveSize(0, 0).toChar()
                val third: Int = Process.getGidForName("") + 996
                val zero: Byte = 0
                val out: Array<Any?> = arrayOfNulls<Any>(1)
                // With all-zero arguments, decodeFromTypeTokenTableA writes one byte and returns
                // before reading its table.
                decodeFromTypeTokenTableA(zero.toShort(), zero.toInt(), zero.toShort(), out)
                ReflectionCache.build(first, second, third, 1764043700, false, out[0] as String, null)
            }
            val previousState = (guardField as Field).get(null) as Array<Any?>?
            var guardState: Array<Any?>? = null
            var now: Long = 0L
            if (previousState != null) {
                val previousTime: Long = (previousState[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (previousTime > now) {
                    val freshState: Array<Any?> = arrayOfNulls<Any>(2)
                    freshState[0] = IntArray(1)
                    val times = LongArray(1)
                    freshState[1] = times
                    times[0] = (previousState[1] as LongArray)[0]
                    // Here the seed mixes the process start time, truncated to Int, into the same
                    // xorshift step.
                    val startTime: Int = Process.getStartElapsedRealtime().toInt()
                    val inverted: Int = startTime.inv()
                    val mixed: Int = -1231504768 +
                        ((0xd546c09c.toInt() or inverted).inv() or (0x2ef9ff63 or startTime).inv()) * -831 +
                        (0xdfdef8fc.toInt() or startTime).inv() * -1662 +
                        ((startTime or 0x2ab93f63).inv() or
                            ((inverted or 0xf127079f.toInt()).inv() or (0xed8f860 or startTime).inv())) * 831 -
                        1812316018
                    val shifted: Int = (mixed shl 13) xor mixed
                    val folded: Int = shifted xor (shifted ushr 17)
                    (freshState[0] as IntArray)[0] = folded xor (folded shl 5)
                    guardState = freshState
                }
            }
            val state: Array<Any?> = guardState ?: run {
                val loaded: Array<Any?> = try {
                    val args: Array<Any?> = arrayOf(-1812316018)
                    val table: ByteArray = typeTokenTableB!!
                    val first: Byte = table[13]
                    val second: Byte = table[21]
                    val className: Array<Any?> = arrayOfNulls<Any>(1)
                    // Class and method names are decoded with table bytes at 13 and 21 as length,
                    // index and value seeds.
                    decodeFromTypeTokenTableB(first, second.toShort(), first.toShort(), className)
                    val holder: Class<*> = Class.forName(className[0] as String)
                    val third: Byte = table[21]
                    val fourth: Byte = table[13]
                    val methodName: Array<Any?> = arrayOfNulls<Any>(1)
                    decodeFromTypeTokenTableB(third, fourth.toShort(), third.toShort(), methodName)
                    holder.getMethod(methodName[0] as String, Int::class.java).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The loaded state's time replaces the clock reading before the advance.
                now = (loaded[1] as LongArray)[0]
                loaded
            }
            (state[1] as LongArray)[0] = now + 4898L
            val stateField: Any = ReflectionCache.find(-847116261) ?: run {
                val first: Int = (ViewConfiguration.getWindowTouchSlop() shr 8) + 19
                val second: Char = View.resolveSizeAndState(0, 0, 0).toChar()
                // Thread priorities range from -20 to 19, so adding 20 gives 0 to 39. Shifting
                // right by 6 gives 0, and third is 995.
                val third: Int = 995 - ((Process.getThreadPriority(0) + 20) shr 6)
                val zero: Byte = 0
                val out: Array<Any?> = arrayOfNulls<Any>(1)
                decodeFromTypeTokenTableA(zero.toShort(), zero.toInt(), zero.toShort(), out)
                ReflectionCache.build(first, second, third, 1764043700, false, out[0] as String, null)
            }
            (stateField as Field).set(null, state)
        }

        /**
         * Produces bias × 4 + 1 bytes, starting at key × 4 + 100. Each next byte adds the next
         * table byte, with the first read at index 4 - 3 × seed.
         */
        private fun decodeFromTypeTokenTableA(seed: Short, key: Int, bias: Short, out: Array<Any?>) {
            val last: Int = bias * 4
            var index: Int = 3 - seed * 3
            val table: ByteArray? = typeTokenTableA
            var value: Int = key * 4 + 100
            val bytes = ByteArray(last + 1)
            var position: Int = 0
            if (table == null) {
                value = index + last
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step: Byte = table!![index]
                position++
                value += step
            }
        }

        /**
         * Produces lengthSeed × 55 + 1 bytes, starting at valueSeed × 2 + 97. The first read is at
         * indexSeed × 55 + 4, and each next byte is the previous one plus the table byte plus one.
         */
        private fun decodeFromTypeTokenTableB(lengthSeed: Byte, indexSeed: Short, valueSeed: Short, out: Array<Any?>) {
            val last: Int = lengthSeed * 55
            var index: Int = indexSeed * 55 + 4
            var value: Int = valueSeed * 2 + 97
            val table: ByteArray? = typeTokenTableB
            val bytes = ByteArray(last + 1)
            var position: Int = -1
            if (table == null) {
                index++
                value = last + value + 1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val sum: Int = value + table!![index]
                index++
                value = sum + 1
            }
        }

        /**
         * Sets table A and its offset. It is called from the companion initializer before
         * decodeRawFromTableA can read the table.
         */
        private fun initEncodedTableA() {
            encodedTableA =
                byteArrayOf()

            tableAOffset = 170
        }

        /**
         * Sets table B and its offset, which decodeFromTableB reads during each guard lookup
         * fallback.
         */
        private fun initEncodedTableB() {
            encodedTableB =
                byteArrayOf()

            tableBOffset = 139
        }


        /**
         * Sets table C and its offset. Both guard routines that load state by reflection index
         * into this table.
         */
        private fun initEncodedTableC() {
            encodedTableC =
                byteArrayOf()

            tableCOffset = 36
        }
    }
}
