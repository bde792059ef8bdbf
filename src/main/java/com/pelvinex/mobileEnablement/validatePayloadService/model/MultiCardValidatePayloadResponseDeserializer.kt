/*
 * Turns a JSON object into a MultiCardValidatePayloadResponse with Gson. It reads a
 * payment-instrument list, a supported-locale list and a user-data value, and decryptString
 * produces each property name at run time. Both the constructor and deserialize first refresh a
 * two-slot record, an IntArray and a LongArray, kept in a static field that ReflectionCache finds
 * under id -847116261. The record is either rebuilt locally with a new mixed int or obtained from
 * a reflectively loaded method, then its long is pushed forward and the record is stored back. The
 * companion init block fills the byte tables, key schedule and counter pairs before any instance
 * exists, and every decode helper reads those shared companion fields.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.BlockCipher
import com.guard.runtime.reflection.MethodTable
import com.guard.runtime.reflection.ReflectionCache
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.pelvinex.meplocale.model.SupportedLocale
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Random

/**
 * The constructor declares the reflection exceptions because its init block resolves a field and
 * may load a class and invoke one of its methods. Gson calls deserialize once for each element
 * registered against this deserializer.
 */
class MultiCardValidatePayloadResponseDeserializer @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor() : JsonDeserializer<MultiCardValidatePayloadResponse> {

    init {
        // Refreshes the shared timer record held in a reflectively resolved static field.
        var timerField = ReflectionCache.lookup(-847116261)
        if (timerField == null) {
            // resolveSizeAndState(0, 0, 0) yields 0 for an unspecified spec of size 0, so
            // sizeOffset is 19.
            val sizeOffset = 19 - View.resolveSizeAndState(0, 0, 0)
            val keyChar = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val indexOffset = 995 - (android.os.Process.myTid() shr 22)
            // zero and minusOne give decodeFromStringTableA a seed of 0, an offset of -1 and a
            // count of 0. A count of 0 makes size = 1 - 0 * 3 = 1, so the name is the single
            // starting byte and no table slot is read.
            val zero: Byte = 0
            val minusOne = (zero - 1).toByte()
            val nameOut = arrayOfNulls<Any>(1)
            decodeFromStringTableA(zero.toInt(), minusOne, (minusOne + 1).toByte().toShort(), nameOut)
            timerField = ReflectionCache.resolve(sizeOffset, keyChar, indexOffset, 1764043700, false, nameOut[0] as String, null)
        }
        // The field is static, so get(null) reads it. A null value means no record exists yet and
        // forces the reflective fallback below.
        val state = (timerField as Field).get(null) as Array<Any?>?
        var now = 0L
        var fresh: Array<Any?>? = null
        if (state != null) {
            val expiry = (state[1] as LongArray)[0]
            // MethodTable.methods[0] is invoked as a static no-argument method returning a Long.
            // That Long is the reference value for the comparison with the stored one.
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            // The record is rebuilt locally only when the stored long is still ahead of the
            // reference value. An equal or older value falls through to the reflective call.
            if (expiry > now) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val times = LongArray(1)
                created[1] = times
                times[0] = (state[1] as LongArray)[0]
                // nextInt(302531132) gives a seed in 0..302531131. The masks and the ±338
                // multiplications scramble it, and Int overflow wraps silently.
                val seed = Random().nextInt(302531132)
                val masked = (0xdc2d6640.toInt() or seed.inv()).inv()
                val mixed = (0x142d0600 or masked or (0x23d299bf or seed).inv()) * -338 - 586931261 +
                        ((seed or 0x37ff9fbf).inv() or masked) * 338 + 66702182
                // Three xorshift steps spread the bits before the result lands in slot 0: left by
                // 13, unsigned right by 17, then left by 5.
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = folded xor (folded shl 5)
                fresh = created
            }
        }
        val record: Array<Any?>
        if (fresh != null) {
            record = fresh
        } else {
            // A class name and a static method name taking one int are decoded from stringTableB,
            // and the method is invoked with 66702182. The returned array becomes the record.
            record = try {
                val args = arrayOf<Any?>(66702182)
                val table = stringTableB!!
                val classNameOut = arrayOfNulls<Any>(1)
                decodeFromStringTableB(table[21].toInt(), table[13].toShort(), table[97].toShort(), classNameOut)
                val owner = Class.forName(classNameOut[0] as String)
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeFromStringTableB(table[11].toInt(), (table[11] - 1).toShort(), table[5].toShort(), methodNameOut)
                owner.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                // Reflection wraps the callee's exception in InvocationTargetException, so the
                // cause is rethrown to surface the original error. A Throwable with no cause is
                // rethrown unchanged.
                throw e.cause ?: e
            }
            // Here now comes from the returned record itself, so the push below is relative to the
            // record's own value rather than to the MethodTable result.
            now = (record[1] as LongArray)[0]
        }
        (record[1] as LongArray)[0] = now + 4999L
        // By now slot 1 holds now + 4999; for example, a now of 1000 leaves 5999, which a later
        // call compares against its own reference value.
        var storeField = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            // currentThreadTimeMillis is never negative, so compareTo(-1L) is 1 and sizeOffset is
            // 19, matching the first lookup. PointF.length(0, 0) is 0, so keyChar is 0, and
            // Color.green(0) is 0, so indexOffset is 995.
            val sizeOffset = 20 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
            val length = PointF.length(0.0f, 0.0f)
            val keyChar = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
            val indexOffset = Color.green(0) + 995
            val zero: Byte = 0
            val minusOne = (zero - 1).toByte()
            val nameOut = arrayOfNulls<Any>(1)
            decodeFromStringTableA(zero.toInt(), minusOne, (minusOne + 1).toByte().toShort(), nameOut)
            storeField = ReflectionCache.resolve(sizeOffset, keyChar, indexOffset, 1764043700, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, record)
    }

    /**
     * Repeats the constructor's record refresh, with a seed from identityHashCode and a step of
     * 5047, then reads the three parts of the response. Missing or JSON-null lists become empty
     * lists. User data must come from one of two properties, or a JsonParseException is thrown.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MultiCardValidatePayloadResponse {
        var timerField = ReflectionCache.lookup(-847116261)
        if (timerField == null) {
            // getOffsetBefore returns 0 for offset 0, so sizeOffset is 19 here as well.
            // getBitsPerPixel returns -1 for format 0, so keyChar is 0.
            val sizeOffset = TextUtils.getOffsetBefore("", 0) + 19
            val keyChar = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
            val indexOffset = 995 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val zero: Byte = 0
            val minusOne = (zero - 1).toByte()
            val nameOut = arrayOfNulls<Any>(1)
            decodeFromStringTableA(zero.toInt(), minusOne, (minusOne + 1).toByte().toShort(), nameOut)
            timerField = ReflectionCache.resolve(sizeOffset, keyChar, indexOffset, 1764043700, false, nameOut[0] as String, null)
        }
        val state = (timerField as Field).get(null) as Array<Any?>?
        var now = 0L
        var fresh: Array<Any?>? = null
        if (state != null) {
            val expiry = (state[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val times = LongArray(1)
                created[1] = times
                times[0] = (state[1] as LongArray)[0]
                // identityHashCode ties the mixed value to this deserializer instance, where the
                // constructor uses a random seed.
                val hash = System.identityHashCode(this)
                val mixed = 1500906881 + (hash.inv() or 0x1a130844) * 1324 +
                        ((hash or 0x1a1f0c5c).inv() or (0x1f732b67 or hash).inv()) * -1324 - 156416319
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = folded xor (folded shl 5)
                fresh = created
            }
        }
        val record: Array<Any?>
        if (fresh != null) {
            record = fresh
        } else {
            record = try {
                // This is the same fallback as in the constructor, with argument -251669457 and
                // names decoded from other table positions.
                val args = arrayOf<Any?>(-251669457)
                val table = stringTableB!!
                val start = table[97]
                val classNameOut = arrayOfNulls<Any>(1)
                decodeFromStringTableB(start.toInt(), (start.toInt() or 0x32).toShort(), start.toShort(), classNameOut)
                val owner = Class.forName(classNameOut[0] as String)
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeFromStringTableB(table[11].toInt(), 102.toShort(), table[47].toShort(), methodNameOut)
                owner.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (record[1] as LongArray)[0]
        }
        (record[1] as LongArray)[0] = now + 5047L
        var storeField = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            val sizeOffset = 19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val keyChar = (MotionEvent.axisFromString("") + 1).toChar()
            // compareTo(-1L) is 1, so indexOffset is 995, as in the other resolve calls for this
            // id.
            val indexOffset = 996 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
            val zero: Byte = 0
            val minusOne = (zero - 1).toByte()
            val nameOut = arrayOfNulls<Any>(1)
            decodeFromStringTableA(zero.toInt(), minusOne, (minusOne + 1).toByte().toShort(), nameOut)
            storeField = ReflectionCache.resolve(sizeOffset, keyChar, indexOffset, 1764043700, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, record)

        // asJsonObject throws IllegalStateException when the element is not an object, so arrays
        // and primitives fail before any property is read.
        val jsonObject = json.asJsonObject

        val instrumentsKey = arrayOfNulls<Any>(1)
        // decryptString writes the property name into instrumentsKey[0], and the name is interned
        // before lookup.
        decryptString(intArrayOf(), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 24, instrumentsKey)
        // A missing property (get returns null) and an explicit JSON null both reach the run
        // branch, so the result is an empty list, never null.
        val paymentInstrumentList: List<PaymentInstrumentPayload> =
            jsonObject.get((instrumentsKey[0] as String).intern())?.let {
                if (it.isJsonNull) null else it
            }?.let {
                // PaymentInstrumentPayloadTypeToken supplies the generic List type, so Gson builds
                // each element as a PaymentInstrumentPayload.
                context.deserialize<List<PaymentInstrumentPayload>>(it, PaymentInstrumentPayloadTypeToken().type)
            }
                ?: run {
                    // flowCounter is updated from flowToggle mod 128 here, which keeps it in
                    // 0..127. The returned list does not depend on it.
                    flowCounter = (flowToggle + 7) % 128
                    emptyList()
                }

        val localesKey = arrayOfNulls<Any>(1)
        // TextUtils.indexOf on an empty string returns -1, so the requested key length is 15 -
        // (-1) = 16.
        decryptString(intArrayOf(), 15 - TextUtils.indexOf("", '0'), localesKey)
        val supportedLocaleList: List<SupportedLocale> =
            jsonObject.get((localesKey[0] as String).intern())?.let {
                if (it.isJsonNull) {
                    null
                } else {
                    flowToggle = (flowCounter + 1) % 128
                    it
                }
            }?.let {
                // An anonymous TypeToken subclass keeps List<SupportedLocale> available at run
                // time despite type erasure.
                context.deserialize<List<SupportedLocale>>(it, object : TypeToken<List<SupportedLocale>>() {}.type)
            }
                ?: emptyList()

        // resolve@ yields the first usable UserData. Leaving direct@ early, when the direct value
        // is JSON null or the property is absent, drops through to the metadata path.
        val userData: UserData = run resolve@{
            run direct@{
                val dataKey = arrayOfNulls<Any>(1)
                // Color.blue(0) is 0, so the presence key is decoded with length 8.
                decryptString(intArrayOf(), 8 - Color.blue(0), dataKey)
                if (jsonObject.has((dataKey[0] as String).intern())) {
                    // flowToggle + 89 updates flowCounter and picks one of two branches by its
                    // parity. Each branch decodes a key, differing only in the length expression,
                    // and leaves direct@ if that property is JSON null.
                    val parity = flowToggle + 89
                    flowCounter = parity % 128
                    if (parity % 2 != 0) {
                        val nullCheckKey = arrayOfNulls<Any>(1)
                        decryptString(intArrayOf(), (ViewConfiguration.getTapTimeout() shr 5) * 95, nullCheckKey)
                        if (jsonObject.get((nullCheckKey[0] as String).intern()).isJsonNull) {
                            return@direct
                        }
                    } else {
                        val nullCheckKey = arrayOfNulls<Any>(1)
                        decryptString(intArrayOf(), 8 - (ViewConfiguration.getTapTimeout() shr 16), nullCheckKey)
                        if (jsonObject.get((nullCheckKey[0] as String).intern()).isJsonNull) {
                            return@direct
                        }
                    }
                    val valueKey = arrayOfNulls<Any>(1)
                    decryptString(intArrayOf(), 7 - KeyEvent.getModifierMetaStateMask().toByte(), valueKey)
                    // The value under the decoded key is handed to Gson as a UserData in one step,
                    // and resolve@ returns it directly.
                    val data: UserData = context.deserialize(jsonObject.get((valueKey[0] as String).intern()), UserData::class.java)
                    return@resolve data
                }
            }

            // Falls back to building the user data from its metadata.
            val metadataKey = arrayOfNulls<Any>(1)
            // complexToFloat(0) is 0.0, so the sign expression is 0 and the requested length is
            // 12.
            val complexValue = TypedValue.complexToFloat(0)
            decryptString(intArrayOf(), 12 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1), metadataKey)
            if (jsonObject.has((metadataKey[0] as String).intern())) {
                val nullCheckKey = arrayOfNulls<Any>(1)
                // MeasureSpec.getMode(0) is 0, so this key length is 12 as well.
                decryptString(intArrayOf(), 12 - View.MeasureSpec.getMode(0), nullCheckKey)
                if (!jsonObject.get((nullCheckKey[0] as String).intern()).isJsonNull) {
                    val valueKey = arrayOfNulls<Any>(1)
                    // getGidForName returns -1 for a name with no group, which makes this length
                    // 12.
                    decryptString(intArrayOf(), android.os.Process.getGidForName("") + 13, valueKey)
                    val metadata: UserMetadata = context.deserialize(jsonObject.get((valueKey[0] as String).intern()), UserMetadata::class.java)
                    // The metadata is deserialized as UserMetadata and wrapped with the
                    // UserData(metadata) constructor instead of being read as UserData.
                    return@resolve UserData(metadata)
                }
            }

            val messageOut = arrayOfNulls<Any>(1)
            // This point is reached only when neither property produced a non-null value. The
            // error message is decrypted the same way as the keys.
            decryptString(intArrayOf(), (ViewConfiguration.getTouchSlop() shr 8) + 81, messageOut)
            throw JsonParseException((messageOut[0] as String).intern())
        }

        return MultiCardValidatePayloadResponse(paymentInstrumentList, supportedLocaleList, userData)
    }

    /**
     * Holds state shared by every instance: the byte tables and offsets for the three decoders,
     * the key schedule for decryptString, and two counter pairs kept below 128.
     */
    companion object {
        private var stringTableA: ByteArray? = null
        private var stringOffsetA = 0
        private var cipherTable: ByteArray? = null
        private var stringTableB: ByteArray? = null
        private var stringOffsetB = 0
        private var cipherOffset = 0
        private var cipherCounter = 0
        private var cipherToggle = 0
        private var flowCounter = 0
        private var flowToggle = 0
        /**
         * Each entry is mapped through a reflectively resolved int-to-int method before
         * decryptString uses it as a key. Processing a block indexes slots 0 to 17 of the copy.
         */
        private var keySchedule: IntArray? = null

        /**
         * Runs once at class initialisation, so the tables and key schedule are assigned before
         * any decoder runs. Each counter pair starts at 0 and 1.
         */
        init {
            initCipherTable()
            cipherCounter = 0
            cipherToggle = 1
            initStringTableB()
            initStringTableA()
            flowCounter = 0
            flowToggle = 1
            keySchedule = intArrayOf()
        }

        // Decrypts packed 32-bit words with a 16-round Feistel scheme into a string of the given length.
        private fun decryptString(data: IntArray, length: Int, out: Array<Any?>) {
            // BlockCipher carries the position and the left and right halves between this loop and
            // the reflectively invoked helpers, which receive it as an argument.
            val cipher = BlockCipher()
            val block = CharArray(4)
            val result = CharArray(data.size * 2)
            var schedule = keySchedule
            if (schedule != null) {
                val size = schedule.size
                val mapped = IntArray(size)
                for (index in 0 until size) {
                    val value = schedule[index]
                    val converted = try {
                        val args = arrayOf<Any?>(value)
                        // Id -1018990638 names a static method taking one int and returning an
                        // Int. It is resolved through ReflectionCache whenever lookup misses.
                        var method = ReflectionCache.lookup(-1018990638)
                        if (method == null) {
                            val sizeOffset = TextUtils.indexOf("", "", 0) + 20
                            val keyChar = (View.getDefaultSize(0, 0) + 15173).toChar()
                            val indexOffset = 1279 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
                            val zero: Byte = 0
                            method = ReflectionCache.resolve(
                                sizeOffset, keyChar, indexOffset, 1743015037, false,
                                decodeFromCipherTable(7.toByte(), zero, zero),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = converted
                }
                schedule = mapped
            }
            // size comes from the mapped schedule, and key receives that many entries from the
            // second mapped copy of keySchedule.
            val size = schedule!!.size
            val key = IntArray(size)
            var source = keySchedule
            if (source != null) {
                // The cipher counters are advanced mod 128 on each pass and stay in 0..127.
                cipherToggle = (cipherCounter + 29) % 128
                val sourceSize = source.size
                val mapped = IntArray(sourceSize)
                var index = 0
                while (index < sourceSize) {
                    cipherCounter = (cipherToggle + 51) % 128
                    val value = source[index]
                    val converted = try {
                        val args = arrayOf<Any?>(value)
                        var method = ReflectionCache.lookup(-1018990638)
                        if (method == null) {
                            val sizeOffset = 21 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                            val keyChar = (Color.blue(0) + 15173).toChar()
                            val indexOffset = 1278 - (KeyEvent.getMaxKeyCode() shr 16)
                            val zero: Byte = 0
                            method = ReflectionCache.resolve(
                                sizeOffset, keyChar, indexOffset, 1743015037, false,
                                decodeFromCipherTable(7.toByte(), zero, zero),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = converted
                    index++
                    cipherCounter = (cipherToggle + 91) % 128
                }
                source = mapped
            }
            // arraycopy throws if source is shorter than size. Both copies are mapped from
            // keySchedule entry by entry, so their lengths match.
            System.arraycopy(source!!, 0, key, 0, size)
            cipher.position = 0
            // Each pass reads two ints of data and writes four chars, so data.size must be even
            // and result holds data.size * 2 chars; for example, 4 ints fill 8 chars in two
            // blocks. Nothing in this loop body assigns position directly, so the loop depends on
            // the helpers it passes cipher to.
            while (cipher.position < data.size) {
                cipherCounter = (cipherToggle + 105) % 128
                // Each int is split into its high and low 16 bits as chars, then recombined into
                // the 32-bit left and right halves.
                block[0] = (data[cipher.position] shr 16).toChar()
                block[1] = data[cipher.position].toChar()
                block[2] = (data[cipher.position + 1] shr 16).toChar()
                block[3] = data[cipher.position + 1].toChar()
                cipher.left = (block[0].code shl 16) + block[1].code
                cipher.right = (block[2].code shl 16) + block[3].code
                // mixKey is applied to the key both before and after every block.
                BlockCipher.mixKey(key)
                // In each of the 16 Feistel rounds, left is xored with key[round] and passed
                // through round and the four-argument helper, then the halves rotate. Counting
                // key[16] and key[17], the key needs at least 18 entries.
                for (round in 0 until 16) {
                    cipher.left = cipher.left xor key[round]
                    val mixed = BlockCipher.round(cipher.left)
                    val next = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = cipher
                        args[2] = cipher
                        args[1] = mixed
                        args[0] = cipher
                        var method = ReflectionCache.lookup(-1381944328)
                        if (method == null) {
                            val sizeOffset = 19 - TextUtils.indexOf("", "", 0, 0)
                            val keyChar = (14897 - (android.os.Process.myPid() shr 22)).toChar()
                            val indexOffset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 1317
                            val zero: Byte = 0
                            method = ReflectionCache.resolve(
                                sizeOffset, keyChar, indexOffset, 151392343, false,
                                decodeFromCipherTable(zero, zero, zero),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cipher.left = cipher.right
                    cipher.right = next
                }
                // The final swap undoes the last rotation before key[16] and key[17] are xored
                // into the halves, the same shape Blowfish uses.
                val swap = cipher.left
                cipher.left = cipher.right
                cipher.right = swap
                cipher.right = cipher.right xor key[16]
                cipher.left = cipher.left xor key[17]
                block[0] = (cipher.left ushr 16).toChar()
                block[1] = cipher.left.toChar()
                block[2] = (cipher.right ushr 16).toChar()
                block[3] = cipher.right.toChar()
                BlockCipher.mixKey(key)
                // Output goes to result at position * 2, so position counts ints consumed; a block
                // at position 2 writes chars 4 to 7.
                result[cipher.position * 2] = block[0]
                result[cipher.position * 2 + 1] = block[1]
                result[cipher.position * 2 + 2] = block[2]
                result[cipher.position * 2 + 3] = block[3]
                // The two-argument helper receives the cipher state after each block, before the
                // loop condition checks position again.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cipher
                    args[0] = cipher
                    var method = ReflectionCache.lookup(1610004893)
                    if (method == null) {
                        val sizeOffset = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 20
                        val keyChar = (Color.blue(0) + 64013).toChar()
                        val indexOffset = 1094 - (ViewConfiguration.getTouchSlop() shr 8)
                        val three: Byte = 3
                        val zero = (three - 3).toByte()
                        method = ReflectionCache.resolve(
                            sizeOffset, keyChar, indexOffset, -78538190, false,
                            decodeFromCipherTable(three, zero, zero),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed data.size * 2, and chars beyond length are dropped; for
            // example, 6 ints give 12 chars, and a length of 11 keeps the first 11.
            out[0] = String(result, 0, length)
        }

        /**
         * Builds count * 3 + 1 bytes: the first is 120 - shift, and each later one subtracts
         * table[index], with index starting at offset * 2 + 4. For example, count 2 gives 7 bytes
         * and reads slots offset * 2 + 4 through offset * 2 + 9.
         */
        private fun decodeFromCipherTable(shift: Byte, offset: Byte, count: Byte): String {
            val last = count * 3
            var value = 120 - shift
            var index = offset * 2 + 4
            val table = cipherTable
            val bytes = ByteArray(last + 1)
            var position = 0
            // With no table, the start value and the first index are shifted instead.
            if (table == null) {
                value += -last
                index++
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, so
                    // negative bytes become chars 128 to 255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += -table!![index]
                index++
            }
        }

        /**
         * Produces 1 - count * 3 bytes, so count must be zero or negative; count -2 gives 7 bytes.
         * Output starts at 100 - seed * 3 and subtracts table entries read from offset + 5 onward.
         */
        private fun decodeFromStringTableA(seed: Int, offset: Byte, count: Short, out: Array<Any?>) {
            var index = offset + 4
            var value = 100 - seed * 3
            val size = 1 - count * 3
            val table = stringTableA
            val bytes = ByteArray(size)
            var position = 0
            if (table == null) {
                value = -value + index
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                // The size check follows the increment, so a size of 1 returns after writing only
                // the starting byte.
                if (++position == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = -table!![index] + value
            }
        }

        /**
         * Produces 53 - seed bytes, starting at start + 98, with each next byte equal to the
         * previous one minus table[index] plus 1, where index starts at offset + 5. For example,
         * seed 50 gives 3 bytes and reads slots offset + 5 and offset + 6.
         */
        private fun decodeFromStringTableB(seed: Int, offset: Short, start: Short, out: Array<Any?>) {
            var value = start + 98
            val table = stringTableB
            var index = offset + 4
            val bytes = ByteArray(53 - seed)
            val last = 52 - seed
            var position = -1
            if (table == null) {
                // With no table, the start value is derived from the index and length instead.
                value = index + -last + 1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = value + -table!![index] + 1
            }
        }

        /**
         * Assigns the table read by decodeFromCipherTable and sets cipherOffset; the companion
         * init calls it before any decoding.
         */
        @JvmStatic
        fun initCipherTable() {
            cipherTable = byteArrayOf()
            cipherOffset = 104
        }

        /**
         * Assigns the table read by decodeFromStringTableB, which both record fallbacks index
         * directly, and sets stringOffsetB.
         */
        @JvmStatic
        fun initStringTableB() {
            stringTableB = byteArrayOf()
            stringOffsetB = 92
        }

        /**
         * Assigns the table read by decodeFromStringTableA, which names the record field, and sets
         * stringOffsetA.
         */
        @JvmStatic
        fun initStringTableA() {
            stringTableA = byteArrayOf()
            stringOffsetA = 178
        }
    }
}
