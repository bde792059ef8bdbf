package com.pelvinex.mobileEnablement.service

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.reflect.ReflectionRegistry.MethodTable as RegistryMethodTable
import com.guard.reflect.ReflectionRegistry.ReflectionCache as RegistryReflectionCache
import com.guard.runtime.ReflectionRegistry.MethodTable as GuardRegistryMethodTable
import com.guard.runtime.ReflectionRegistry.ReflectionCache as GuardRegistryReflectionCache
import com.guard.runtime.reflect.MethodTable as GuardMethodTable
import com.guard.runtime.reflect.ReflectionCache as GuardReflectionCache
import com.guard.runtime.reflection.MethodTable
import com.guard.runtime.reflection.ReflectionCache
import com.protection.runtime.reflectionregistry.MethodTable as ProtectionMethodTable
import com.protection.runtime.reflectionregistry.ReflectionCache as ProtectionReflectionCache
import com.runtime.support.reflect.ReflectionCache as RuntimeSupportReflectionCache
import com.runtime.support.reflect.ReflectionRegistry
import com.shield.runtime.reflection.MethodTable as ShieldMethodTable
import com.shield.runtime.reflection.ReflectionCache as ShieldReflectionCache
import com.support.runtime.reflection.MethodTable as SupportMethodTable
import com.support.runtime.reflection.ReflectionCache as SupportReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.channels.Channels
import java.util.Random

// Members used here, declared in the rest of the class:
//   private fun decodeChars(n: Int, ch: Char, n2: Int, arr: Array<Any?>)
//   private fun decodeStringA(n: Int, n2: Int, s: Short, arr: Array<Any?>)
//   private fun decodeStringB(b: Byte, s: Short, s1: Short, arr: Array<Any?>)
//   private fun rethrow(thrown: Throwable): RuntimeException
// decodeChars, decodeStringA and decodeStringB are declared in the other parts of this class.
@Suppress("UNCHECKED_CAST")
object environments {
    private var storedValue: Long = 0L
    private var charTable: CharArray? = null
    /**
     * callCounter and sequenceIndex form a pair: a getter adds a small constant to one, stores the
     * sum modulo 128 in the other and may branch on the sum's parity. With callCounter at its
     * initial 1, getVbox10EnvConfig computes 1 + 79 = 80, which is even, so the even branch runs.
     */
    private var callCounter: Int = 0
    private var sequenceIndex: Int = 0
    /**
     * Supplies, by fixed index (90, 21, 86, 16, 5 and 13), the seeds for the factory class and
     * method names in vdcaDev4VpnEnvConfig and vbox538EnvConfig; it is a val, so it is assigned
     * once, in init.
     */
    private val keyBytes: ByteArray
    private var decodeKey: Long = 0L
    private var decodeCharTable: CharArray? = null
    /**
     * controlState and controlCounter are the counter pair used by vdcaDev4VpnEnvConfig and
     * vbox538EnvConfig; init sets controlCounter to 1 and leaves controlState at 0, so
     * vbox538EnvConfig's first step is 0 + 37 = 37.
     */
    private var controlState = 0
    private var controlCounter = 0

    /**
     * Supplies name seeds to vdcaDev4EnvConfig and vbox460EnvConfig; as a lateinit property it
     * throws UninitializedPropertyAccessException if read before it is assigned.
     */
    private lateinit var decodeTable: ByteArray

    /**
     * vdcaDev4EnvConfig passes decodeSeed - 5 as an index seed; since decodeReflectionName first
     * reads its table at indexSeed + 5, that read lands on index decodeSeed, which is 0 with the
     * initial value.
     */
    private var decodeSeed = 0

    /**
     * Assigned by loadCharTable when the char table is loaded.
     */
    private var cachedTimestamp = 0L

    private val decodeBytes: ByteArray? = null

    private var keyValue: Long = 0
    private var keyChars: CharArray? = null
    /**
     * flowIndex and flowSeed are the counter pair for vdcaQaIntEnvConfig and vdcaCert1EnvConfig;
     * init sets flowSeed to 1, so vdcaQaIntEnvConfig's first step is 1 + 107 = 108, which is even.
     */
    private var flowIndex: Int = 0
    private var flowSeed: Int = 0

    /**
     * Supplies name seeds to the two remote mockoon getters; as a lateinit property it throws
     * UninitializedPropertyAccessException if read before it is assigned.
     */
    private lateinit var nameBytes: ByteArray
    /**
     * getRemoteSignInMockoonConfig passes nameOffset - 5 as the class name's index seed, so
     * decodeMemberName's first table read is encodedStrings[nameOffset]: the seed bytes come from
     * nameBytes, but the table read is always encodedStrings.
     */
    private var nameOffset = 0
    private var seedValue = 0L
    /**
     * flowCounter and flowParity are the counter pair for the two remote mockoon getters; init
     * leaves flowCounter at 0, so getRemoteCardDashboardMockoonConfig's first step is 19, which is
     * odd.
     */
    private var flowCounter = 0
    private var flowParity = 0
    private var decodeSeedKey: Long = 0
    private var decodeChars: CharArray? = null

        /**
         * Receives the char table that loadCharTable reads from the bundled resource.
         */
        private var charBuffer: CharArray? = null

        /**
         * Loads a fixed-size char table from a classpath resource into charBuffer; it is called
         * once, from init, after all the property initialisers above have run.
         */
        internal fun loadCharTable() {
            val channel = Channels.newChannel(environments::class.java.getResourceAsStream("/com/pelvinex/mobileEnablement/service/a-"))
            // 273486 bytes hold exactly 136743 two-byte chars, the size of the array filled below.
            val bb = ByteBuffer.allocate(273486)
            // A single read may return fewer bytes than requested, so reading continues until the
            // buffer is full; the loop ends only once all 273486 bytes have arrived.
            while (bb.hasRemaining()) {
                channel.read(bb)
            }
            channel.close()
            // Reading left the position at the end of the buffer, so it is moved back to 0 before
            // the char view is taken; without this the view would be empty.
            bb.rewind()
            // A fresh ByteBuffer is big-endian, so each char is built as high byte first, then low
            // byte, and byte pairs 0-1, 2-3 and so on become chars 0, 1 and so on.
            val intBuffer: CharBuffer = bb.asCharBuffer()
            val buf = CharArray(136743)
            intBuffer.get(buf)
            charBuffer = buf
            // The timestamp is assigned together with the table, so both are set once
            // loadCharTable has returned.
            cachedTimestamp = -4985832752424326780
        }

        /**
         * The byte table that decodeReflectionName and its aliases step through; every factory
         * class and method name is built from it, whichever byte array supplied the seeds.
         */
        private var encodedStrings: ByteArray? = null
        private var tableOffset: Int = 0

        /**
         * Called from init; the getters that read encodedStrings with !! rely on it having run
         * first.
         */
        internal fun initEncodedStrings() {
            encodedStrings = ByteArray(0)
            tableOffset = 199
        }

        /**
         * Read only by decodeAuxiliaryString.
         */
        private var auxiliaryTable: ByteArray? = null
        private var auxiliaryKey: Int = 0

        /**
         * Called from init before any getter runs.
         */
        internal fun initAuxiliaryTable() {
            auxiliaryTable = ByteArray(0)
            auxiliaryKey = 132
        }

        // Rebuilds a string by summing consecutive entries of the auxiliary byte table.
        private fun decodeAuxiliaryString(indexSeed: Byte, lengthSeed: Int, valueSeed: Byte): String {
            // The table cursor starts at 3 - 2·indexSeed and is advanced before every read, so the
            // first table entry used is index 4 - 2·indexSeed; indexSeed 1 starts at 1 and first
            // reads index 2.
            var index = 3 - indexSeed * 2
            val span = lengthSeed * 3
            var value = valueSeed + 103
            val table = auxiliaryTable
            // The output holds 1 - 3·lengthSeed bytes, so lengthSeed must be 0 or negative:
            // lengthSeed -2 gives 7 bytes with the last at position 6, while a positive value
            // makes the size negative and ByteArray throws NegativeArraySizeException.
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var pos: Int
            // With no table the first byte becomes value + index; the loop can end without
            // touching the table only when last is 0, that is lengthSeed 0, since otherwise
            // table!! throws NullPointerException on the second byte.
            if (table == null) {
                value = index + value
                pos = 0
            } else {
                pos = 0
            }
            // Each byte after the first is the previous byte's value plus the next table entry, so
            // the output is a running sum; toByte keeps the low 8 bits, so a sum of 300 is stored
            // as 44.
            while (true) {
                bytes[pos] = value.toByte()
                index++
                if (pos == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                pos++
                value = table!![index] + value
            }
        }

        /**
         * Read only by decodeFieldName, the routine behind decodeStringA, decodeFieldKey and
         * decodeKeyName.
         */
        private var fieldNameTable: ByteArray? = null
        private var fieldNameKey: Int = 0

        /**
         * Called from init before any getter runs.
         */
        internal fun initFieldNameTable() {
            fieldNameTable = ByteArray(0)
            fieldNameKey = 31
        }

        // Rebuilds a string by subtracting consecutive entries of the field name table.
        private fun decodeFieldName(valueSeed: Int, lengthSeed: Int, indexSeed: Short, out: Array<Any?>) {
            val table = fieldNameTable
            // Every shown caller passes 0, 0, 0: index starts at 4, length is 0·4 + 1 = 1 and
            // value is 0·4 + 100 = 100, so the result is a one-char string of code 100 and the
            // table is never read.
            var index = 4 - indexSeed * 2
            val length = lengthSeed * 4 + 1
            var value = valueSeed * 4 + 100
            val bytes = ByteArray(length)
            var pos: Int
            // With no table the first byte is index - value and the cursor moves on; only a
            // one-byte result can finish, since a longer one reaches table!! and throws
            // NullPointerException.
            if (table == null) {
                value = index + -value
                index++
                pos = 0
            } else {
                pos = 0
            }
            // Each later byte is the previous value minus the next table entry, the reverse of
            // decodeAuxiliaryString's running sum; the first entry read is index 4 - 2·indexSeed.
            while (true) {
                val next = pos + 1
                bytes[pos] = value.toByte()
                if (next == length) {
                    // The name is returned through out[0], so callers pass a one-slot array and
                    // cast the slot to String.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -table!![index]
                index++
                pos = next
            }
        }

        // Rebuilds a class or method name from consecutive entries of the encoded string table.
        private fun decodeReflectionName(lengthSeed: Byte, indexSeed: Short, valueSeed: Short, out: Array<Any?>) {
            // The first char's code is valueSeed + 97, written before any table read; valueSeed 3
            // gives a first char of code 100.
            var value = valueSeed + 97
            var index = indexSeed + 4
            val table = encodedStrings
            val length = lengthSeed + 1
            // The output holds lengthSeed + 1 bytes, so lengthSeed must be at least 0: -1 yields
            // an empty array and bytes[0] throws ArrayIndexOutOfBoundsException, and anything
            // lower makes ByteArray throw NegativeArraySizeException; a Byte seed caps the length
            // at 128.
            val bytes = ByteArray(length)
            var pos: Int
            // With no table the first byte is shifted by length - 1; only a one-byte result then
            // finishes, since a longer one reaches table!!.
            if (table == null) {
                value = length + value - 1
                pos = 0
            } else {
                pos = 0
            }
            // The cursor is advanced before each write, so the first table entry read is indexSeed
            // + 5, and each byte is the previous one plus that entry minus 1: seeds (39, s, b)
            // give a 40-byte name starting at table[s + 5] with a first char of code b + 97.
            while (true) {
                val next = pos + 1
                index++
                bytes[pos] = value.toByte()
                if (next == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = value + table!![index] - 1
                pos = next
            }
        }

    /**
     * Returns one environment's configuration by refreshing the shared state array, decoding eight
     * strings and cutting the last joined pair at an index derived from the state's seed; every
     * failure is passed on unchanged through rethrow.
     */
    @Deprecated(message = "Will be replaced with getVdcaDevEnvConfig")
    fun getVbox10EnvConfig(): EnvironmentConfiguration {
        try {
            // The cache maps key -847116261 to a static Field, and null means it has not been
            // resolved yet, so the name is decoded and resolve is called only then.
            var o = ReflectionCache.lookup(-847116261)
            if (o == null) {
                // ViewConfiguration's fading edge length is far below 65536, so the shift yields 0
                // and the length seed is 19.
                val i1 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 19
                // lastIndexOf on an empty string finds nothing and returns -1, so the char is -1 -
                // (-1) = 0.
                val c = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                // The key repeat timeout also shifts down to 0, so the last seed is 995; the
                // write-back lookup below evaluates to the same 19, 0 and 995.
                val i2 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 995
                val b: Byte = 0
                val b1: Byte = b
                val os = arrayOfNulls<Any>(1)
                // All-zero seeds make decodeFieldName return a one-char name without reading its
                // table.
                decodeStringA(b.toInt(), b1.toInt(), b1.toShort(), os)
                o = ReflectionCache.resolve(i1, c, i2, 1764043700, false, os[0] as String, null)
            }
            // The field is static, hence get(null); it holds null until a state array has first
            // been stored, and the null case falls through to the factory path.
            val os = (o as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var os1: Array<Any?>? = null
            if (os != null) {
                // Only the sum's parity matters here: with callCounter at 1 the sum is 80, so the
                // even branch reads the time from slot 1 and invokes methods[0] with no arguments.
                val i1 = callCounter + 79
                sequenceIndex = i1 % 128
                val l: Long
                if (i1 % 2 != 0) {
                    l = (os[0] as LongArray)[0]
                    longValue = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    l = (os[1] as LongArray)[0]
                    longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                // The cached entry is reused only while its stored time lies ahead of the current one
                if (l > longValue) {
                    // A new array is built rather than writing into os, so code still holding the
                    // old array keeps seeing the old seed and time.
                    os1 = arrayOfNulls<Any>(2)
                    os1[0] = IntArray(1)
                    val ls = LongArray(1)
                    os1[1] = ls
                    ls[0] = (os[1] as LongArray)[0]
                    // identityHashCode of this singleton stays the same for the process's
                    // lifetime, so every reuse in one run computes the same seed.
                    val i2 = System.identityHashCode(this).inv()
                    // After the integer overflow the hash is folded into a single Int whose
                    // trailing term, -91838401, is also the argument the factory path passes.
                    val i3 = -733675553 + (0x2efdafb3 or i2).inv() * 52 +
                            ((0x0efd8b30 or i2).inv() or ((0xd56b536c.toInt() or i2).inv() or 0x20002483)) * -52 +
                            ((i2 or 0xf10274cf.toInt()).inv() or 0x4690320) * 52 - 91838401
                    // A 32-bit xorshift with shifts 13, 17 and 5: for an input of 1 the steps give
                    // 8193, 8193 again (8193 ushr 17 is 0), and finally 8193 xor 262176 = 270369.
                    val i4 = (i3 shl 13) xor i3
                    val i5 = i4 xor (i4 ushr 17)
                    (os1[0] as IntArray)[0] = i5 xor (i5 shl 5)
                }
            }
            // os1 is still null when nothing was stored or the stored time was not strictly
            // greater than the current one; equal times also lead here.
            if (os1 == null) {
                // Otherwise a fresh entry is requested through reflection
                val i1 = sequenceIndex + 113
                // This path moves the pair the other way, storing (sequenceIndex + 113) mod 128 in
                // callCounter, so later parity checks see a different value.
                callCounter = i1 % 128
                os1 = try {
                    // The factory method takes a single int, passed through the varargs spread of
                    // invoke.
                    val os2 = arrayOf<Any?>(-91838401)
                    // The seeds come from fixed positions of encodedStrings; the !! requires
                    // initEncodedStrings to have run.
                    val bs = encodedStrings!!
                    val s = bs[5].toShort()
                    val b = bs[21]
                    val os3 = arrayOfNulls<Any>(1)
                    // lengthSeed 39 makes the class name 40 chars long; its first char's code is
                    // bs[21] + 97 and its first table read is encodedStrings[bs[5] + 5].
                    decodeStringB(39.toByte(), s, b.toShort(), os3)
                    val c = Class.forName(os3[0] as String)
                    val b1 = bs[86]
                    val b2 = b1
                    val os4 = arrayOfNulls<Any>(1)
                    // The index seed is the byte ORed with 0x26, which sets bits 1, 2 and 5 and so
                    // always keeps it at least 38 above any negative floor.
                    decodeStringB(b2, (b2.toInt() or 0x26).toShort(), b1.toShort(), os4)
                    // getMethod finds only a public method taking a primitive int; invoking with a
                    // null receiver requires that method to be static.
                    c.getMethod(os4[0] as String, Int::class.javaPrimitiveType).invoke(null, *os2) as Array<Any?>
                } catch (e1: Throwable) {
                    // Method.invoke wraps the callee's own exception in InvocationTargetException,
                    // so its cause is thrown to surface the real failure; other throwables, which
                    // have no cause, pass on as they are.
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                // A fresh state supplies its own time, and this replaces the current value, so the
                // advance below is measured from the factory's time.
                longValue = (os1[1] as LongArray)[0]
            }
            // Worked example: with a current time of 1000 and a stored time of 6000 the state is
            // reused and stored back as 5945; if the current time then reaches 7000, the factory
            // supplies a new state instead.
            val l = longValue + 4945L
            (os1[1] as LongArray)[0] = l
            // The write goes through a second lookup with the same key, so a field the cache has
            // still not resolved gets resolved here with the same name seeds.
            var o1 = ReflectionCache.lookup(-847116261)
            if (o1 == null) {
                val i1 = 18 - TextUtils.lastIndexOf("", '0', 0, 0)
                val c = Gravity.getAbsoluteGravity(0, 0).toChar()
                val i2 = KeyEvent.keyCodeFromString("") + 995
                val b: Byte = 0
                val b1: Byte = b
                val os2 = arrayOfNulls<Any>(1)
                decodeStringA(b.toInt(), b1.toInt(), b1.toShort(), os2)
                o1 = ReflectionCache.resolve(i1, c, i2, 1764043700, false, os2[0] as String, null)
            }
            (o1 as Field).set(null, os1)
            // indexOf on an empty string returns -1, so the length seed is 31;
            // normalizeMetaState(0) is 0, so the key is char 61428.
            val i1 = 30 - TextUtils.indexOf("", '0')
            val c = (KeyEvent.normalizeMetaState(0) + 61428).toChar()
            // Zero quarter-seconds convert to 0.0 degrees, so the sign term is 0 and the third
            // seed is 13936.
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val i2 = 13936 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
            val os2 = arrayOfNulls<Any>(1)
            decodeChars(i1, c, i2, os2)
            // intern returns the pooled instance, so every call hands the constructor the same
            // String object for equal text.
            val s = (os2[0] as String).intern()
            val i3 = 22 - View.MeasureSpec.getMode(0)
            // '0' has no mirror, so getMirror returns it unchanged and 48 - 48 gives char 0.
            val c1 = (AndroidCharacter.getMirror('0').code - 48).toChar()
            val i4 = 13967 - Gravity.getAbsoluteGravity(0, 0)
            val os3 = arrayOfNulls<Any>(1)
            decodeChars(i3, c1, i4, os3)
            val s1 = (os3[0] as String).intern()
            // Color.alpha(0) is 0 and the empty-needle indexOf is 0, so the seeds are 36 and char
            // 8565.
            val i5 = 36 - Color.alpha(0)
            val c2 = (8565 - TextUtils.indexOf("", "")).toChar()
            // getGidForName finds no group named by an empty string and returns -1, giving 13989,
            // the same value getVdcaDevEnvConfig uses for its third string.
            val i6 = android.os.Process.getGidForName("") + 13990
            val os4 = arrayOfNulls<Any>(1)
            decodeChars(i5, c2, i6, os4)
            val s2 = (os4[0] as String).intern()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val i7 = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 36
            // The maximum drawing cache size is far below 2^24, so the shift yields char 0.
            val c3 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val i8 = TextUtils.indexOf("", '0', 0, 0) + 14026
            val os5 = arrayOfNulls<Any>(1)
            decodeChars(i7, c3, i8, os5)
            val s3 = (os5[0] as String).intern()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val i9 = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 13
            // Uptime is positive on a running device, so the sign is 1 and the key becomes 1 - 1 =
            // 0.
            val uptimeMillis = SystemClock.uptimeMillis()
            val c4 = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
            val i10 = Color.blue(0) + 175
            val os6 = arrayOfNulls<Any>(1)
            decodeChars(i9, c4, i10, os6)
            val s4 = (os6[0] as String).intern()
            // green(0) is 0, the key is -1 - (-1) = 0 and the third seed is -1 + 14062 = 14061.
            val i11 = Color.green(0) + 25128
            val c5 = (-1 - TextUtils.indexOf("", '0')).toChar()
            val i12 = TextUtils.indexOf("", '0', 0) + 14062
            val os7 = arrayOfNulls<Any>(1)
            decodeChars(i11, c5, i12, os7)
            val s5 = (os7[0] as String).intern()
            val i13 = 166 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val c6 = (6867 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
            // The modifier meta-state mask has all of its low eight bits set, so toByte gives -1
            // and the seed is 39189, the value the sibling getter reaches through axisFromString.
            val i14 = 39188 - KeyEvent.getModifierMetaStateMask().toByte()
            val os8 = arrayOfNulls<Any>(1)
            decodeChars(i13, c6, i14, os8)
            val s6 = (os8[0] as String).intern()
            val i15 = View.MeasureSpec.getSize(0) + 4
            val c7 = (ExpandableListView.getPackedPositionGroup(0L) + 9930).toChar()
            val i16 = android.os.Process.getGidForName("") + 39356
            val os9 = arrayOfNulls<Any>(1)
            decodeChars(i15, c7, i16, os9)
            val s7 = (os9[0] as String).intern()
            val i17 = 165 - TextUtils.indexOf("", '0', 0, 0)
            val c8 = TextUtils.indexOf("", "").toChar()
            val i18 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 39359
            val os10 = arrayOfNulls<Any>(1)
            decodeChars(i17, c8, i18, os10)
            // s7 and the next decoded piece are joined, and the substring below removes a
            // seed-dependent prefix from the result.
            val s8 = s7 + (os10[0] as String).intern()
            val i19 = (os1[0] as IntArray)[0]
            val i20 = i19 * i19
            val i21 = -(187750698 * i19)
            // (a and b) + (a or b) equals a + b and (-y).inv() equals y - 1, so i22 is i19² -
            // 187750698·i19 - 1256952434·i19, that is i19² - 1444703132·i19 with Int wrap-around.
            val i22 = (i20 and i21) + (i20 or i21) - (-(i19 * 1256952434)).inv() - 1
            val i23 = (i22 and 0x21d6f1c4) + (0x21d6f1c4 or i22)
            val i24 = i23 shr 16
            // The constant 0xfffe0001 is the complement of 0x1fffe, so the bit pair adds i24 +
            // 0xfffe0001, and i25 is (i24 - 131071) / 65536; for i24 in -32768..32767 that comes
            // to -2 or -1.
            val i25 = ((i24 xor 0xfffe0001.toInt()) + ((i24 and 0x1fffe.inv()) shl 1)) / 65536
            // ((a or 1) shl 1) - (a xor 1) equals a + 1; the same pattern with other constants
            // recurs in every index derivation below.
            val i26 = ((i25 or 1) shl 1) - (i25 xor 1)
            val i27 = i23 shr 29
            val i28 = (((i27 or 0xfffffff1.toInt()) shl 1) - (i27 xor 0xfffffff1.toInt())) / 8
            val i29 = -(((i28 and 1) + (i28 or 1)) xor (((i23 or i26) shl 1) - (i26 xor i23)))
            val i30 = (i29 xor 2) + ((i29 and 2) shl 1)
            val i31 = i30 shr 22
            val i32 = ((i31 and 0x7fe.inv()) + (i31 or 0xfffff801.toInt())) / 1024
            val i33 = ((i32 or 1) shl 1) - (i32 xor 1)
            // The start index is 3808 / (476·m), where m is the masked seed value: m = 8 gives 1,
            // m of 9 or more gives 0, and m = 0 would make the division throw ArithmeticException;
            // substring also throws if the index exceeds s8's length.
            val s9 = s8.substring(3808 / (((-((i33 xor 1) + ((i33 and 1) shl 1))) and i30) * 476))
            // The arguments are positional: s7 reaches the constructor only as part of s9, the cut
            // string, in eighth place.
            return EnvironmentConfiguration(s, s1, s2, s3, s4, s5, s6, s9)
        } catch (undeclared: Throwable) {
            // rethrow throws its argument itself, so the outer throw never runs and only gives the
            // expression a type.
            throw rethrow(undeclared)
        }
    }

    /**
     * Follows the same refresh and write-back cycle as getVbox10EnvConfig with an advance of 4864
     * and its own name seeds, but passes all eight decoded strings on uncut.
     */
    fun getVdcaDevEnvConfig(): EnvironmentConfiguration {
        try {
            // With callCounter at 1 this stores 48 in sequenceIndex; the branch below uses a
            // second sum, 1 + 51 = 52, which is even.
            val i1 = callCounter + 47
            sequenceIndex = i1 % 128
            var o = ReflectionCache.lookup(-847116261)
            if (o == null) {
                // getTrimmedLength("") is 0, the char is -1 + 1 = 0 and getCapsMode with no
                // requested modes returns 0, so the seeds are 19, 0 and 995, as in
                // getVbox10EnvConfig.
                val i3 = TextUtils.getTrimmedLength("") + 19
                val c = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                val i4 = 995 - TextUtils.getCapsMode("", 0, 0)
                val b: Byte = 0
                val b1: Byte = b
                val os = arrayOfNulls<Any>(1)
                decodeStringA(b.toInt(), b1.toInt(), b1.toShort(), os)
                o = ReflectionCache.resolve(i3, c, i4, 1764043700, false, os[0] as String, null)
            }
            val os = (o as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var os1: Array<Any?>? = null
            if (os != null) {
                val i3 = callCounter + 51
                sequenceIndex = i3 % 128
                val l: Long
                // Both branches read the time from slot 1; they differ only in the argument list
                // passed to the method they invoke.
                if (i3 % 2 != 0) {
                    l = (os[1] as LongArray)[0]
                    longValue = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    l = (os[1] as LongArray)[0]
                    longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                // The cached entry is reused only while its stored time lies ahead of the current one
                if (l > longValue) {
                    os1 = arrayOfNulls<Any>(2)
                    os1[0] = IntArray(1)
                    val ls = LongArray(1)
                    os1[1] = ls
                    ls[0] = (os[1] as LongArray)[0]
                    // As in getVbox10EnvConfig, the singleton's identity hash is constant for the
                    // process, so each reuse in one run gets the same seed.
                    val identityHashCode = System.identityHashCode(this)
                    // The trailing term 1008892924 is also the factory argument below.
                    val i4 = 592507751 + (identityHashCode.inv() or 0x37ff37b3).inv() * -116 +
                            (0x23930491 or identityHashCode) * 116 +
                            ((identityHashCode or 0xea00cccd.toInt()).inv() or 0x1930010) * 116 + 1008892924
                    val i5 = (i4 shl 13) xor i4
                    val i6 = i5 xor (i5 ushr 17)
                    (os1[0] as IntArray)[0] = i6 xor (i6 shl 5)
                }
            }
            if (os1 == null) {
                // Otherwise a fresh entry is requested through reflection
                os1 = try {
                    val os2 = arrayOf<Any?>(1008892924)
                    val bs = encodedStrings!!
                    // Negating a Byte gives an Int, and toByte wraps it back: bs[301] = -128
                    // becomes 128 and then -128 again.
                    val b = (-bs[301]).toByte()
                    val b1 = bs[21]
                    val os3 = arrayOfNulls<Any>(1)
                    // Index seed 38 makes the first table read encodedStrings[43]; the name is b +
                    // 1 bytes long and starts at code b1 + 97.
                    decodeStringB(b, 38.toShort(), b1.toShort(), os3)
                    val c = Class.forName(os3[0] as String)
                    val b2 = bs[86]
                    val b3 = bs[0]
                    val os4 = arrayOfNulls<Any>(1)
                    // ORing with 0x5b sets bits 0, 1, 3, 4 and 6 of the index seed, so whatever
                    // bs[86] holds, those bits are always set.
                    decodeStringB(b2, (b2.toInt() or 0x5b).toShort(), b3.toShort(), os4)
                    c.getMethod(os4[0] as String, Int::class.javaPrimitiveType).invoke(null, *os2) as Array<Any?>
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                longValue = (os1[1] as LongArray)[0]
            }
            // Reused states are advanced from the current time and fresh ones from their own time,
            // in both cases by 4864.
            val l = longValue + 4864L
            (os1[1] as LongArray)[0] = l
            var o1 = ReflectionCache.lookup(-847116261)
            if (o1 == null) {
                val i3 = 18 - TextUtils.lastIndexOf("", '0', 0)
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                // Thread CPU time is never below 0, so compared with -1 the sign is 1 and the char
                // is 1 - 1 = 0.
                val c = ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar()
                val i4 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 995
                val b: Byte = 0
                val b1: Byte = b
                val os2 = arrayOfNulls<Any>(1)
                decodeStringA(b.toInt(), b1.toInt(), b1.toShort(), os2)
                o1 = ReflectionCache.resolve(i3, c, i4, 1764043700, false, os2[0] as String, null)
            }
            (o1 as Field).set(null, os1)
            // The long-press timeout is far below 65536, so the length seed is 28.
            val i3 = (ViewConfiguration.getLongPressTimeout() shr 16) + 28
            val c = Gravity.getAbsoluteGravity(0, 0).toChar()
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val i4 = 39525 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
            val os2 = arrayOfNulls<Any>(1)
            decodeChars(i3, c, i4, os2)
            val s = (os2[0] as String).intern()
            val i5 = 22 - (ViewConfiguration.getTapTimeout() shr 16)
            val maxVolume = AudioTrack.getMaxVolume()
            // getMaxVolume returns 1.0, so the sign is 1 and the key is char 0.
            val c1 = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
            val i6 = 13967 - View.resolveSizeAndState(0, 0, 0)
            val os3 = arrayOfNulls<Any>(1)
            decodeChars(i5, c1, i6, os3)
            val s1 = (os3[0] as String).intern()
            // getDefaultSize(0, 0) returns the size 0 for an unspecified spec, so the seed is 36.
            val i7 = 36 - View.getDefaultSize(0, 0)
            val c2 = (8565 - KeyEvent.keyCodeFromString("")).toChar()
            val i8 = 13989 - TextUtils.indexOf("", "")
            val os4 = arrayOfNulls<Any>(1)
            decodeChars(i7, c2, i8, os4)
            val s2 = (os4[0] as String).intern()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // Against -1 the sign of the thread CPU time is 1, giving 37 - 1 = 36.
            val i9 = 37 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
            val c3 = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
            val i10 = 14024 - TextUtils.lastIndexOf("", '0')
            val os5 = arrayOfNulls<Any>(1)
            decodeChars(i9, c3, i10, os5)
            val s3 = (os5[0] as String).intern()
            // The empty string trims to length 0, so the seed is 12 and, with 175 below, the fifth
            // string's seeds match the other getters'.
            val i11 = 12 - TextUtils.getTrimmedLength("")
            val c4 = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
            val i12 = View.resolveSizeAndState(0, 0, 0) + 175
            val os6 = arrayOfNulls<Any>(1)
            decodeChars(i11, c4, i12, os6)
            val s4 = (os6[0] as String).intern()
            val i13 = (ViewConfiguration.getTapTimeout() shr 16) + 25128
            val c5 = TextUtils.getCapsMode("", 0, 0).toChar()
            val uptimeMillis = SystemClock.uptimeMillis()
            val i14 = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 14060
            val os7 = arrayOfNulls<Any>(1)
            decodeChars(i13, c5, i14, os7)
            val s5 = (os7[0] as String).intern()
            val i15 = Color.alpha(0) + 166
            val currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis()
            // The sign is 1, so the key is 6867, as in getVbox10EnvConfig's seventh string.
            val c6 = ((if (currentThreadTimeMillis1 < -1L) -1 else if (currentThreadTimeMillis1 == -1L) 0 else 1) + 6866).toChar()
            // axisFromString returns -1 for an unknown name, so the seed is 39189.
            val i16 = 39188 - MotionEvent.axisFromString("")
            val os8 = arrayOfNulls<Any>(1)
            decodeChars(i15, c6, i16, os8)
            val s6 = (os8[0] as String).intern()
            val length = PointF.length(0.0f, 0.0f)
            // The length of a zero vector is 0.0, so the sign term is 0 and the seed is 166.
            val i17 = 166 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            val c7 = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
            val i18 = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 39359
            val os9 = arrayOfNulls<Any>(1)
            decodeChars(i17, c7, i18, os9)
            val s7 = (os9[0] as String).intern()
            val i19 = (os1[0] as IntArray)[0]
            // (-y).inv() is y - 1, so i20 is i19² + 1188337431·i19; the sum on the next line then
            // adds 260424667·i19.
            val i20 = i19 * i19 - (-(1188337431 * i19)).inv() - 1
            val i21 = -(i19 * -260424667)
            val i22 = (i20 xor i21) + ((i21 and i20) shl 1)
            // The add-by-bits form adds 0x4bb6fd84 to i22; the shifts and divisions after it
            // reduce the high bits to small correction terms.
            val i23 = ((i22 or 0x4bb6fd84) shl 1) - (0x4bb6fd84 xor i22)
            val i24 = i23 shr 18
            val i25 = (((i24 or 0xffff8001.toInt()) shl 1) - (i24 xor 0xffff8001.toInt())) / 16384 + 1
            val i26 = i23 shr 25
            val i27 = -((((i23 or i25) shl 1) - (i25 xor i23)) xor
                    (((i26 xor 0xffffff01.toInt()) + ((i26 and 0xfe.inv()) shl 1)) / 128 + 1))
            val i28 = ((i27 or 3) shl 1) - (i27 xor 3)
            val i29 = i28 shr 26
            val i30 = (((i29 or 0xffffff81.toInt()) shl 1) - (i29 xor 0xffffff81.toInt())) / 64
            // Mask of the constructor arguments that keep their defaults
            val i31 = 669712896 / (((-((i30 xor 1) + ((i30 and 1) shl 1) + 1)) and i28) * 426)
            // The configuration is built before the final counter update, so the counter step does
            // not affect the returned values.
            val configuration = EnvironmentConfiguration(s, s1, s2, s3, s4, s5, s6, s7)
            // Stores the sum modulo 128 in sequenceIndex for the next parity check.
            val i32 = callCounter + 79
            sequenceIndex = i32 % 128
            return configuration
        } catch (undeclared: Throwable) {
            throw rethrow(undeclared)
        }
    }

    /**
     * Refreshes the state through the registry-style cache and method table, decodes nine strings,
     * cuts the joined fifth and sixth, and is the one getter here that passes dfpSessionProvider.
     */
    val vdcaDev4VpnEnvConfig: EnvironmentConfiguration
        get() {
            var o = RegistryReflectionCache.findField(-847116261)
            if (o == null) {
                // The empty range gives -1, so the seed is 19; argb(0, 0, 0, 0) is 0, and the
                // jump-tap timeout shifts to 0, giving 995.
                val i1 = 18 - TextUtils.lastIndexOf("", '0', 0, 0)
                val c = Color.argb(0, 0, 0, 0).toChar()
                val i2 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 995
                val b: Byte = 0
                val b1 = b
                val os = arrayOfNulls<Any>(1)
                decodeStringA(b.toInt(), b1.toInt(), b1.toShort(), os)
                o = RegistryReflectionCache.resolveField(i1, c, i2, 1764043700, false, os[0] as String, null)
            }
            val os = (o as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var os1: Array<Any?>? = null
            // Reuse the stored record while its value is ahead of the current one.
            if (os != null) {
                // With controlCounter at 1 the sum is 6, stored as controlState 6; its evenness
                // picks the no-argument invoke.
                val i1 = controlCounter + 5
                controlState = i1 % 128
                val l = (os[1] as LongArray)[0]
                longValue = if (i1 % 2 != 0) {
                    (RegistryMethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    (RegistryMethodTable.methods[0] as Method).invoke(null) as Long
                }
                // The stored record is copied only while its long is greater than the value from
                // RegistryMethodTable.methods[0]. Once that value catches up, a new record is fetched from
                // the factory below. The copy is a new array, so the stored one is left unchanged
                // here.
                if (l > longValue) {
                    os1 = arrayOfNulls(2)
                    os1[0] = IntArray(1)
                    val ls = LongArray(1)
                    os1[1] = ls
                    val l1 = (os[1] as LongArray)[0]
                    ls[0] = l1
                    // This seed comes from the calling thread's priority (1 to 10), not from an
                    // identity hash, so threads with different priorities get different seeds.
                    val priority = Thread.currentThread().priority
                    val i2 = priority.inv()
                    // The trailing term 567129190 is also the argument the factory path passes.
                    val i3 = 311150092 + (0x61a8417 or i2).inv() * 979 + (priority or 0x3facbbdb) * -979 +
                            ((0x61a8417 or priority).inv() or (i2 or 0x3facbbdb).inv()) * 979 + 567129190
                    val i4 = (i3 shl 13) xor i3
                    val i5 = i4 xor (i4 ushr 17)
                    (os1[0] as IntArray)[0] = i5 xor (i5 shl 5)
                }
            }
            if (os1 == null) {
                os1 = try {
                    val os2 = arrayOf<Any?>(567129190)
                    val bs = keyBytes
                    // Index seed 91 makes the first table read encodedStrings[96], even though the
                    // seed bytes come from keyBytes.
                    val b = bs[90]
                    val b1 = bs[21]
                    val os3 = arrayOfNulls<Any>(1)
                    decodeStringB(b, 91.toShort(), b1.toShort(), os3)
                    val c = Class.forName(os3[0] as String)
                    val b2 = bs[86]
                    val b3 = bs[16]
                    val os4 = arrayOfNulls<Any>(1)
                    // bs[86] ORed with 0x8f is the method name's index seed, and bs[16] sets its
                    // first char to code bs[16] + 97.
                    decodeStringB(b2, (b2.toInt() or 0x8f).toShort(), b3.toShort(), os4)
                    c.getMethod(os4[0] as String, Int::class.javaPrimitiveType).invoke(null, *os2) as Array<Any?>
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                // A fresh record supplies its own long as the starting value, replacing whatever
                // RegistryMethodTable.methods[0] returned.
                longValue = (os1[1] as LongArray)[0]
            }
            // Advances the time by 4858 before the write-back.
            val l = longValue + 4858L
            (os1[1] as LongArray)[0] = l
            var o1 = RegistryReflectionCache.findField(-847116261)
            if (o1 == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // The global-action timeout is positive, so 20 - 1 = 19; with the tap timeout
                // shifted to 0 and the positive zoom timeout giving 1 + 994 = 995, the seeds match
                // the read lookup's.
                val i1 = 20 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                val c = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val i2 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 994
                val b: Byte = 0
                val b1 = b
                val os2 = arrayOfNulls<Any>(1)
                decodeStringA(b.toInt(), b1.toInt(), b1.toShort(), os2)
                o1 = RegistryReflectionCache.resolveField(i1, c, i2, 1764043700, false, os2[0] as String, null)
            }
            (o1 as Field).set(null, os1)
            // Decode the configuration strings.
            val i1 = View.getDefaultSize(0, 0) + 65
            // The scroll bar size is below 256, so shr 8 yields 0 and the key is char 26692.
            val c = ((ViewConfiguration.getScrollBarSize() shr 8) + 26692).toChar()
            val i2 = 39553 - KeyEvent.keyCodeFromString("")
            val os2 = arrayOfNulls<Any>(1)
            decodeChars(i1, c, i2, os2)
            val s = (os2[0] as String).intern()
            // The fading edge length shifts to 0, so the length seed is 8.
            val i3 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 8
            val c1 = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
            val i4 = 39618 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val os3 = arrayOfNulls<Any>(1)
            decodeChars(i3, c1, i4, os3)
            val s1 = (os3[0] as String).intern()
            // Process IDs stay below 2^22, so the shift yields 0 and the seed is 36.
            val i5 = 36 - (android.os.Process.myPid() shr 22)
            // getBitsPerPixel returns -1 for the unknown format 0, so the key is char 0.
            val c2 = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
            val i6 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 39626
            val os4 = arrayOfNulls<Any>(1)
            decodeChars(i5, c2, i6, os4)
            val s2 = (os4[0] as String).intern()
            val i7 = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 36
            val c3 = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            val i8 = TextUtils.getOffsetBefore("", 0) + 14025
            val os5 = arrayOfNulls<Any>(1)
            decodeChars(i7, c3, i8, os5)
            val s3 = (os5[0] as String).intern()
            val i9 = 12 - TextUtils.getOffsetAfter("", 0)
            // Thread IDs also stay below 2^22, giving key 0.
            val c4 = (android.os.Process.myTid() shr 22).toChar()
            val i10 = TextUtils.indexOf("", "") + 175
            val os6 = arrayOfNulls<Any>(1)
            decodeChars(i9, c4, i10, os6)
            val s4 = (os6[0] as String).intern()
            val maxVolume = AudioTrack.getMaxVolume()
            // Maximum volume 1.0 has sign 1, so the length seed is 6.
            val i11 = 7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // Zero quarter-seconds give 0.0 degrees, so the key is char 48706.
            val c5 = (48706 -
                    (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The positive timeout gives sign 1 and an offset of 39662.
            val i12 = 39663 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val os7 = arrayOfNulls<Any>(1)
            decodeChars(i11, c5, i12, os7)
            val s5 = (os7[0] as String).intern()
            val i13 = 25128 - (ViewConfiguration.getTapTimeout() shr 16)
            val c6 = View.resolveSize(0, 0).toChar()
            val i14 = 14061 - (ViewConfiguration.getTouchSlop() shr 8)
            val os8 = arrayOfNulls<Any>(1)
            decodeChars(i13, c6, i14, os8)
            // Only the joined s6 is used afterwards; s5 and the second piece reach the
            // configuration only through its cut.
            val s6 = s5 + (os8[0] as String).intern()
            // Derive the substring offset from the record's seed.
            val i15 = (os1[0] as IntArray)[0]
            // (-y).inv() is y - 1, so i16 is i15² + 1774575142·i15, and the next sum adds
            // 1857220254·i15.
            val i16 = i15 * i15 - (-(1774575142 * i15)).inv() - 1
            val i17 = -(i15 * -1857220254)
            val i18 = (i16 xor i17) + ((i17 and i16) shl 1)
            val i19 = (i18 and 0xcfcfce10.toInt()) + (0xcfcfce10.toInt() or i18)
            val i20 = i19 shr 23
            val i21 = ((i20 and 0x3fe.inv()) + (i20 or 0xfffffc01.toInt())) / 512 + 1
            val i22 = i19 shr 17
            val i23 = ((i22 xor 0xffff0001.toInt()) + ((i22 and 0xfffe.inv()) shl 1)) / 32768
            val i24 = -((((i19 or i21) shl 1) - (i21 xor i19)) xor (((i23 or 1) shl 1) - (i23 xor 1))) + 9
            val i25 = i24 shr 29
            val i26 = ((i25 xor 0xfffffff1.toInt()) + ((i25 and 0xe.inv()) shl 1)) / 8 + 1
            // The start index is 13338 / (247·m): m = 54 gives 1, larger m gives 0 and m = 0 would
            // throw ArithmeticException.
            val s7 = s6.substring(13338 / ((i24 and -((i26 and 1) + (i26 or 1))) * 247))
            val i27 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 166
            val c7 = (6867 - KeyEvent.getDeadChar(0, 0)).toChar()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Elapsed realtime is positive on a running device, so the offset is 39189.
            val i28 = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 39188
            val os9 = arrayOfNulls<Any>(1)
            decodeChars(i27, c7, i28, os9)
            val s8 = (os9[0] as String).intern()
            val length = PointF.length(0.0f, 0.0f)
            // A zero-length vector gives sign 0, so the seed is 166.
            val i29 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 166
            val c8 = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
            val i30 = 39359 - View.getDefaultSize(0, 0)
            val os10 = arrayOfNulls<Any>(1)
            decodeChars(i29, c8, i30, os10)
            val s9 = (os10[0] as String).intern()
            // Only this getter passes its own DFP session provider; the others rely on the
            // constructor's default for it.
            val function: () -> String = VdcaDev4VpnEnvConfig
            // Positional order is s, s1, s2, s3, s4, s7, s8, s9: the cut string fills sixth place
            // and s5 and s6 never appear on their own.
            val configuration = EnvironmentConfiguration(s, s1, s2, s3, s4, s7, s8, s9, dfpSessionProvider = function)
            // With controlCounter at 1 the sum is 52, which is even, so the configuration is
            // returned.
            val i31 = controlCounter + 51
            controlState = i31 % 128
            if (i31 % 2 != 0) {
                throw NullPointerException()
            }
            return configuration
        }

    /**
     * Uses the same registry-style cache as vdcaDev4VpnEnvConfig with an advance of 4890, and cuts
     * the joined third and fourth strings.
     */
    @Deprecated(message = "Will be replaced with getVdcaDev4EnvConfig")
    val vbox538EnvConfig: EnvironmentConfiguration
        get() {
            // With controlState at 0 the sum is 37, which is odd, so the branch for even sums is
            // skipped.
            val i1 = controlState + 37
            controlCounter = i1 % 128
            if (i1 % 2 == 0) {
                var o = RegistryReflectionCache.findField(-847116261)
                if (o == null) {
                    val i2 = 19 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val c = TextUtils.getCapsMode("", 0, 0).toChar()
                    val i3 = 995 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val b: Byte = 0
                    val b1 = b
                    val os = arrayOfNulls<Any>(1)
                    decodeStringA(b.toInt(), b1.toInt(), b1.toShort(), os)
                    o = RegistryReflectionCache.resolveField(i2, c, i3, 1764043700, false, os[0] as String, null)
                }
                val os = (o as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            var o = RegistryReflectionCache.findField(-847116261)
            if (o == null) {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                // A child's packed position has its top bit set and is therefore negative, so the
                // seed is 18 - (-1) = 19.
                val i2 = 18 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                val complexToFloat = TypedValue.complexToFloat(0)
                // complexToFloat(0) is 0.0, so the key is char 0.
                val c = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                // For a group position getPackedPositionChild returns -1, so the seed is 995.
                val i3 = ExpandableListView.getPackedPositionChild(0L) + 996
                val b: Byte = 0
                val b1 = b
                val os = arrayOfNulls<Any>(1)
                decodeStringA(b.toInt(), b1.toInt(), b1.toShort(), os)
                o = RegistryReflectionCache.resolveField(i2, c, i3, 1764043700, false, os[0] as String, null)
            }
            val os = (o as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var os1: Array<Any?>? = null
            // Reuse the stored record while its value is ahead of the current one.
            if (os != null) {
                val l = (os[1] as LongArray)[0]
                // Unlike its siblings, this getter always calls the method with no arguments.
                longValue = (RegistryMethodTable.methods[0] as Method).invoke(null) as Long
                if (l > longValue) {
                    os1 = arrayOfNulls(2)
                    os1[0] = IntArray(1)
                    val ls = LongArray(1)
                    os1[1] = ls
                    val l1 = (os[1] as LongArray)[0]
                    ls[0] = l1
                    // Constant for the singleton's lifetime, so each reuse in one run gets the
                    // same seed.
                    val identityHashCode = System.identityHashCode(this)
                    val i2 = identityHashCode.inv()
                    val i3 = 1860620185 +
                            ((0x4c3258e or i2).inv() or (0xc1aaa2ad.toInt() or identityHashCode).inv()) * -370 +
                            ((0xc1aaa2ad.toInt() or i2).inv() or (identityHashCode or 0x4c3258e).inv() or 0x82208c) * -370 +
                            796129132
                    val i4 = (i3 shl 13) xor i3
                    val i5 = i4 xor (i4 ushr 17)
                    (os1[0] as IntArray)[0] = i5 xor (i5 shl 5)
                    // Only a reuse moves the counter pair; the factory path leaves it alone.
                    val i6 = controlState + 33
                    controlCounter = i6 % 128
                }
            }
            if (os1 == null) {
                os1 = try {
                    val os2 = arrayOf<Any?>(1935731988)
                    val bs = keyBytes
                    // Byte minus Int is an Int, and toByte wraps it: bs[90] = -128 becomes -129
                    // and then 127.
                    val b = (bs[90] - 1).toByte()
                    val b1 = bs[21]
                    val os3 = arrayOfNulls<Any>(1)
                    // Index seed 143 makes the first table read encodedStrings[148].
                    decodeStringB(b, 143.toShort(), b1.toShort(), os3)
                    val c = Class.forName(os3[0] as String)
                    val b2 = bs[86]
                    val s = bs[5].toShort()
                    val b3 = bs[13]
                    val os4 = arrayOfNulls<Any>(1)
                    // Here bs[5] itself serves as the method name's index seed, with bs[13] fixing
                    // the first char at code bs[13] + 97.
                    decodeStringB(b2, s, b3.toShort(), os4)
                    c.getMethod(os4[0] as String, Int::class.javaPrimitiveType).invoke(null, *os2) as Array<Any?>
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                longValue = (os1[1] as LongArray)[0]
            }
            // Advances the time by 4890 before the write-back.
            val l = longValue + 4890L
            (os1[1] as LongArray)[0] = l
            var o1 = RegistryReflectionCache.findField(-847116261)
            if (o1 == null) {
                // getPackedPositionType(0) is 0 (a group), so the seed is 19; with maximum volume
                // at sign 1 the offset is 995.
                val i2 = ExpandableListView.getPackedPositionType(0L) + 19
                val c = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                val maxVolume = AudioTrack.getMaxVolume()
                val i3 = 996 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val b: Byte = 0
                val b1 = b
                val os2 = arrayOfNulls<Any>(1)
                decodeStringA(b.toInt(), b1.toInt(), b1.toShort(), os2)
                o1 = RegistryReflectionCache.resolveField(i2, c, i3, 1764043700, false, os2[0] as String, null)
            }
            (o1 as Field).set(null, os1)
            // Decode the configuration strings.
            val i2 = 32 - (ViewConfiguration.getEdgeSlop() shr 16)
            // getGidForName returns -1 for an unknown name, so the key is char 7065.
            val c = (7064 - android.os.Process.getGidForName("")).toChar()
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val i3 = 39668 -
                    (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
            val os2 = arrayOfNulls<Any>(1)
            decodeChars(i2, c, i3, os2)
            val s = (os2[0] as String).intern()
            // Thread priorities lie in -20..19, so priority + 20 is below 64 and shr 6 yields 0,
            // giving a seed of 22.
            val i4 = 22 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val length = PointF.length(0.0f, 0.0f)
            val c1 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
            val i5 = 39700 - View.MeasureSpec.getMode(0)
            val os3 = arrayOfNulls<Any>(1)
            decodeChars(i4, c1, i5, os3)
            val s1 = (os3[0] as String).intern()
            val i6 = 13 - TextUtils.indexOf("", "")
            // argb(0, 0, 0, 0) is 0, so the key is char 17171; getPackedPositionChild(0) is -1, so
            // the offset is 39722.
            val c2 = (Color.argb(0, 0, 0, 0) + 17171).toChar()
            val i7 = ExpandableListView.getPackedPositionChild(0L) + 39723
            val os4 = arrayOfNulls<Any>(1)
            decodeChars(i6, c2, i7, os4)
            val s2 = (os4[0] as String).intern()
            val i8 = 36 - Color.green(0)
            val c3 = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
            val complexToFloat = TypedValue.complexToFloat(0)
            val i9 = 39626 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val os5 = arrayOfNulls<Any>(1)
            decodeChars(i8, c3, i9, os5)
            // s2 and the piece decoded next are joined, and only the cut result, s4, is passed on.
            val s3 = s2 + (os5[0] as String).intern()
            // Derive the substring offset from the record's seed.
            val i10 = (os1[0] as IntArray)[0]
            // i11 is i10² + 322013072·i10 and the next line subtracts 2005528950·i10, both with
            // Int wrap-around.
            val i11 = i10 * i10 - (-(322013072 * i10)).inv() - 1
            val i12 = -(i10 * 2005528950)
            val i13 = (i11 and i12) + (i12 or i11)
            val i14 = ((i13 or 0x1ffeab09) shl 1) - (0x1ffeab09 xor i13)
            val i15 = i14 shr 27
            val i16 = ((i15 and 0x3e.inv()) + (i15 or 0xffffffc1.toInt())) / 32 + 1
            val i17 = ((i14 shr 25) - 255) / 128
            val i18 = -((((i14 or i16) shl 1) - (i16 xor i14)) xor (((i17 or 1) shl 1) - (i17 xor 1))) + 5
            val i19 = i18 shr 17
            val i20 = ((i19 and 0xfffe.inv()) + (i19 or 0xffff0001.toInt())) / 32768
            val i21 = ((i20 or 1) shl 1) - (i20 xor 1)
            // The start index is 40040 / (616·m): m = 65 gives 1, larger m gives 0 and m = 0 would
            // throw ArithmeticException.
            val s4 = s3.substring(40040 / ((i18 and -((i21 and 1) + (i21 or 1))) * 616))
            val i22 = (KeyEvent.getMaxKeyCode() shr 16) + 36
            val c4 = KeyEvent.getDeadChar(0, 0).toChar()
            val i23 = 14025 - ExpandableListView.getPackedPositionType(0L)
            val os6 = arrayOfNulls<Any>(1)
            decodeChars(i22, c4, i23, os6)
            val s5 = (os6[0] as String).intern()
            // The minimum fling velocity shifts to 0, so the fifth string gets the common seeds
            // 12, 0 and 175.
            val i24 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 12
            val c5 = KeyEvent.keyCodeFromString("").toChar()
            val i25 = (ViewConfiguration.getTapTimeout() shr 16) + 175
            val os7 = arrayOfNulls<Any>(1)
            decodeChars(i24, c5, i25, os7)
            val s6 = (os7[0] as String).intern()
            val i26 = 25128 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val c6 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
            val i27 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 14061
            val os8 = arrayOfNulls<Any>(1)
            decodeChars(i26, c6, i27, os8)
            val s7 = (os8[0] as String).intern()
            val minVolume = AudioTrack.getMinVolume()
            val i28 = 166 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val uptimeMillis = SystemClock.uptimeMillis()
            // Positive uptime gives sign 1, so the key is char 6867; 0.0 degrees then gives an
            // offset of 39189.
            val c7 = (6868 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
            val convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val i29 = 39189 -
                    (if (convertQuartSecToDecDegrees1 > 0.0) 1 else if (convertQuartSecToDecDegrees1 == 0.0) 0 else -1)
            val os9 = arrayOfNulls<Any>(1)
            decodeChars(i28, c7, i29, os9)
            val s8 = (os9[0] as String).intern()
            val i30 = 166 - (ViewConfiguration.getTapTimeout() shr 16)
            val c8 = TextUtils.indexOf("", "", 0).toChar()
            val i31 = (KeyEvent.getMaxKeyCode() shr 16) + 39359
            val os10 = arrayOfNulls<Any>(1)
            decodeChars(i30, c8, i31, os10)
            val s9 = (os10[0] as String).intern()
            // Positional order puts s4, the cut string, in third place; s2 and s3 are not passed
            // separately.
            return EnvironmentConfiguration(s, s1, s4, s5, s6, s7, s8, s9)
        }

    /**
     * Refreshes the state through the support-style cache and method table with an advance of
     * 4865, then builds eight strings, cutting the joined fourth pair.
     */
    val vdcaDev4EnvConfig: EnvironmentConfiguration
        get() {
            val zero = 2 % 2
            // With callCounter at 1 the sum is 88, which is even, so the odd-sum branch is
            // skipped.
            val counterStep = callCounter + 87
            sequenceIndex = counterStep % 128
            if (counterStep % 2 != 0) {
                var stateField = SupportReflectionCache.lookup(-847116261)
                if (stateField == null) {
                    // rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the seed is 19.
                    val fieldSeed = Color.rgb(0, 0, 0) + 16777235
                    val fieldKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                    val fieldIndex = 995 - View.resolveSize(0, 0)
                    val nameSeed: Byte = 0
                    val nameSeedCopy: Byte = nameSeed
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeFieldName(nameSeed.toInt(), nameSeedCopy.toInt(), nameSeedCopy.toShort(), fieldName)
                    stateField = SupportReflectionCache.resolveField(fieldSeed, fieldKey, fieldIndex, 1764043700, false, fieldName[0] as String, null)
                }
                val state = (stateField as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            var stateField = SupportReflectionCache.lookup(-847116261)
            if (stateField == null) {
                // The empty range gives -1, so the seed is 19; maximum volume has sign 1, so the
                // key is 0, and the tap timeout shifts to 0, giving 995.
                val fieldSeed = TextUtils.lastIndexOf("", '0', 0) + 20
                val maxVolume = AudioTrack.getMaxVolume()
                val fieldKey = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                val fieldIndex = 995 - (ViewConfiguration.getTapTimeout() shr 16)
                val nameSeed: Byte = 0
                val nameSeedCopy: Byte = nameSeed
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(nameSeed.toInt(), nameSeedCopy.toInt(), nameSeedCopy.toShort(), fieldName)
                stateField = SupportReflectionCache.resolveField(fieldSeed, fieldKey, fieldIndex, 1764043700, false, fieldName[0] as String, null)
            }
            val state = (stateField as Field).get(null) as Array<Any?>?
            var currentTime = 0L
            // lateinit lets the compiler accept a local that every path of the block below either
            // assigns or leaves by throwing.
            lateinit var newState: Array<Any?>
            // Reuse the cached state while its stored time is still ahead; otherwise create a fresh one.
            refresh@ do {
                if (state != null) {
                    val storedTime = (state[1] as LongArray)[0]
                    // The time comparison uses the first entry of the method table, invoked with
                    // no arguments.
                    currentTime = (SupportMethodTable.entries[0] as Method).invoke(null) as Long
                    if (storedTime > currentTime) {
                        newState = arrayOfNulls<Any>(2)
                        newState[0] = IntArray(1)
                        val times = LongArray(1)
                        newState[1] = times
                        val storedCopy = (state[1] as LongArray)[0]
                        times[0] = storedCopy
                        // The identity hash is constant for the singleton, so each reuse in one
                        // run gets the same seed.
                        val identityHashCode = System.identityHashCode(this)
                        val masked = (identityHashCode.inv() or 0x398ffee3).inv()
                        // The trailing term 890797538 is also the factory argument below.
                        val hashMix = 1034330883 + ((0xd679411c.toInt() or identityHashCode).inv() or 0x238e0 or masked) * -470 +
                                ((identityHashCode or 0xd67b79fc.toInt()).inv() or masked) * 470 + 890797538
                        // xorshift step
                        val shifted = (hashMix shl 13) xor hashMix
                        val scrambled = shifted xor (shifted ushr 17)
                        (newState[0] as IntArray)[0] = scrambled xor (scrambled shl 5)
                        break@refresh
                    }
                }
                // Only the factory path moves the counter, storing (sequenceIndex + 11) mod 128 in
                // callCounter.
                val nextStep = sequenceIndex + 11
                callCounter = nextStep % 128
                try {
                    val factoryArgs = arrayOf<Any?>(890797538)
                    val table = decodeTable
                    // Byte minus Int is an Int, and toByte wraps it, so -128 becomes 127.
                    val classKey = (table[90] - 1).toByte()
                    val classSeed = (decodeSeed - 5).toShort()
                    val classIndex = table[21]
                    val className = arrayOfNulls<Any>(1)
                    // The name is classKey + 1 bytes long, its first table read lands on index
                    // decodeSeed and its first char has code classIndex + 97.
                    decodeReflectionName(classKey, classSeed, classIndex.toShort(), className)
                    val factoryClass = Class.forName(className[0] as String)
                    val methodKey = table[86]
                    val methodIndex = table[0]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeReflectionName(methodKey, (methodKey.toInt() or 0x5b).toShort(), methodIndex.toShort(), methodName)
                    newState = factoryClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *factoryArgs) as Array<Any?>
                } catch (failure: Throwable) {
                    val cause = failure.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw failure
                }
                // A fresh state's own time replaces the current one as the base for the advance.
                currentTime = (newState[1] as LongArray)[0]
            } while (false)
            // Advances the time by 4865 before the write-back.
            val updatedTime = currentTime + 4865L
            (newState[1] as LongArray)[0] = updatedTime
            var updateField = SupportReflectionCache.lookup(-847116261)
            if (updateField == null) {
                // -1 + 20 is 19, red(0) is 0 and combineMeasuredStates(0, 0) is 0, so the seeds
                // match the read lookup's.
                val fieldSeed = TextUtils.indexOf("", '0', 0) + 20
                val fieldKey = Color.red(0).toChar()
                val fieldIndex = 995 - View.combineMeasuredStates(0, 0)
                val nameSeed: Byte = 0
                val nameSeedCopy: Byte = nameSeed
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(nameSeed.toInt(), nameSeedCopy.toInt(), nameSeedCopy.toShort(), fieldName)
                updateField = SupportReflectionCache.resolveField(fieldSeed, fieldKey, fieldIndex, 1764043700, false, fieldName[0] as String, null)
            }
            (updateField as Field).set(null, newState)
            // axisFromString gives -1, so the seed is 29.
            val firstSeed = MotionEvent.axisFromString("") + 30
            val firstKey = (47237 - Color.red(0)).toChar()
            val firstIndex = ExpandableListView.getPackedPositionGroup(0L) + 39735
            val firstOut = arrayOfNulls<Any>(1)
            decodeChars(firstSeed, firstKey, firstIndex, firstOut)
            val first = (firstOut[0] as String).intern()
            // getMirror('0') returns '0', whose code 48 makes the seed 22.
            val secondSeed = AndroidCharacter.getMirror('0').code - 26
            val secondKey = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
            val secondIndex = View.resolveSize(0, 0) + 39700
            val secondOut = arrayOfNulls<Any>(1)
            decodeChars(secondSeed, secondKey, secondIndex, secondOut)
            val second = (secondOut[0] as String).intern()
            // Opaque black is -16777216, so the seed is 36.
            val thirdSeed = Color.rgb(0, 0, 0) + 16777252
            val thirdKey = TextUtils.indexOf("", "").toChar()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val thirdIndex = 39626 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val thirdOut = arrayOfNulls<Any>(1)
            decodeChars(thirdSeed, thirdKey, thirdIndex, thirdOut)
            val third = (thirdOut[0] as String).intern()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // Thread CPU time compared with -1 has sign 1, giving 5.
            val fourthHeadSeed = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 4
            val fourthHeadKey = View.resolveSizeAndState(0, 0, 0).toChar()
            val fourthHeadIndex = 39763 - TextUtils.indexOf("", '0', 0, 0)
            val fourthHeadOut = arrayOfNulls<Any>(1)
            decodeChars(fourthHeadSeed, fourthHeadKey, fourthHeadIndex, fourthHeadOut)
            val fourthHead = (fourthHeadOut[0] as String).intern()
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // Elapsed CPU time is positive in a running process, so the seed is 36.
            val fourthTailSeed = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 35
            val fourthTailKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Positive elapsed realtime gives an offset of 14025.
            val fourthTailIndex = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 14024
            val fourthTailOut = arrayOfNulls<Any>(1)
            decodeChars(fourthTailSeed, fourthTailKey, fourthTailIndex, fourthTailOut)
            val fourthJoined = fourthHead + (fourthTailOut[0] as String).intern()
            // Start index derived from the state token
            val token = (newState[0] as IntArray)[0]
            // Squaring and the two scaled terms wrap in Int; sumA and sumB are plain additions
            // written as bit pairs.
            val square = token * token
            val scaledA = -(1621013066 * token)
            val sumA = (square and scaledA) + (square or scaledA)
            val scaledB = -(token * 387958666)
            val sumB = ((sumA or scaledB) shl 1) - (scaledB xor sumA)
            val mixed = (sumB and 0xa2a85e4) + (0xa2a85e4 or sumB)
            val highA = mixed shr 19
            val roundedA = ((highA and 0x3ffe.inv()) + (highA or 0xffffc001.toInt())) / 8192 + 1
            val highB = mixed shr 23
            val roundedB = (((highB or 0xfffffc01.toInt()) shl 1) - (highB xor 0xfffffc01.toInt())) / 512
            val folded = -(((mixed xor roundedA) + ((roundedA and mixed) shl 1)) xor ((roundedB and 1) + (roundedB or 1)))
            val adjusted = (folded xor 5) + ((folded and 5) shl 1)
            val highC = adjusted shr 27
            val roundedC = (((highC or 0xffffffc1.toInt()) shl 1) - (highC xor 0xffffffc1.toInt())) / 32
            val step = (roundedC xor 1) + ((roundedC and 1) shl 1)
            // The start index is 8825 / (353·m): m = 25 gives 1, larger m gives 0 and m = 0 would
            // throw ArithmeticException.
            val fourth = fourthJoined.substring(8825 / ((-((step xor 1) + ((step and 1) shl 1)) and adjusted) * 353))
            // getGidForName("") returns -1, so the seed is 12 and the fifth string matches the
            // other getters' fifth.
            val fifthSeed = android.os.Process.getGidForName("") + 13
            val fifthKey = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
            val fifthIndex = 175 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val fifthOut = arrayOfNulls<Any>(1)
            decodeChars(fifthSeed, fifthKey, fifthIndex, fifthOut)
            val fifth = (fifthOut[0] as String).intern()
            val sixthSeed = (ViewConfiguration.getJumpTapTimeout() shr 16) + 25128
            val sixthKey = (TextUtils.indexOf("", '0') + 1).toChar()
            // 14060 - (-1) is 14061, the offset the sixth string uses elsewhere.
            val sixthIndex = 14060 - android.os.Process.getGidForName("")
            val sixthOut = arrayOfNulls<Any>(1)
            decodeChars(sixthSeed, sixthKey, sixthIndex, sixthOut)
            val sixth = (sixthOut[0] as String).intern()
            val seventhSeed = 166 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val seventhKey = (6866 - TextUtils.lastIndexOf("", '0', 0)).toChar()
            val seventhIndex = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 39189
            val seventhOut = arrayOfNulls<Any>(1)
            decodeChars(seventhSeed, seventhKey, seventhIndex, seventhOut)
            val seventh = (seventhOut[0] as String).intern()
            // 214 - 48 is 166.
            val eighthSeed = 214 - AndroidCharacter.getMirror('0').code
            val eighthKey = (MotionEvent.axisFromString("") + 1).toChar()
            // -16777216 + 16816575 is 39359, the eighth string's offset in the other getters.
            val eighthIndex = Color.rgb(0, 0, 0) + 16816575
            val eighthOut = arrayOfNulls<Any>(1)
            decodeChars(eighthSeed, eighthKey, eighthIndex, eighthOut)
            val eighth = (eighthOut[0] as String).intern()

            // Positional order puts the cut string in fourth place.
            return EnvironmentConfiguration(first, second, third, fourth, fifth, sixth, seventh, eighth)

        }

    /**
     * Uses the support-style cache like vdcaDev4EnvConfig, but seeds each reuse from Random and
     * advances the time by 4905.
     */
    @Deprecated("Will be replaced with getVdcaDev3EnvConfig")
    val vbox460EnvConfig: EnvironmentConfiguration
        get() {
            val zero = 2 % 2
            var stateField = SupportReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val fieldSeed = 19 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val fieldKey = ExpandableListView.getPackedPositionType(0L).toChar()
                val fieldIndex = 995 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val nameSeed: Byte = 0
                val nameSeedCopy: Byte = nameSeed
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(nameSeed.toInt(), nameSeedCopy.toInt(), nameSeedCopy.toShort(), fieldName)
                stateField = SupportReflectionCache.resolveField(fieldSeed, fieldKey, fieldIndex, 1764043700, false, fieldName[0] as String, null)
            }
            val state = (stateField as Field).get(null) as Array<Any?>?
            var currentTime = 0L
            lateinit var newState: Array<Any?>
            // Reuse the cached state while its stored time is still ahead; otherwise create a fresh one.
            refresh@ do {
                if (state != null) {
                    // This counter step runs only when a state is stored.
                    val counterStep = callCounter + 13
                    sequenceIndex = counterStep % 128
                    val storedTime = (state[1] as LongArray)[0]
                    currentTime = (SupportMethodTable.entries[0] as Method).invoke(null) as Long
                    if (storedTime > currentTime) {
                        newState = arrayOfNulls<Any>(2)
                        newState[0] = IntArray(1)
                        val times = LongArray(1)
                        newState[1] = times
                        val storedCopy = (state[1] as LongArray)[0]
                        times[0] = storedCopy
                        // A new Random each time gives a different seed on every reuse, unlike the
                        // identity-hash getters.
                        val randomValue = Random().nextInt()
                        val inverted = randomValue.inv()
                        // The trailing term -646592078 is also the factory argument below.
                        val randomMix = -1413187411 + ((0xf809126c.toInt() or inverted).inv() or 0x664a583) * 98 +
                                ((inverted or 0xce64b5cf.toInt()).inv() or 0xf809126c.toInt() or (0x319b4a30 or randomValue).inv()) * -49 +
                                ((randomValue or 0xf809126c.toInt()).inv() or 0xc800104c.toInt()) * 49 - 646592078
                        // xorshift step
                        val shifted = (randomMix shl 13) xor randomMix
                        val scrambled = shifted xor (shifted ushr 17)
                        (newState[0] as IntArray)[0] = scrambled xor (scrambled shl 5)
                        break@refresh
                    }
                }
                // The factory path sets sequenceIndex from callCounter + 103, then moves
                // callCounter after the state is fetched.
                val nextStep = callCounter + 103
                sequenceIndex = nextStep % 128
                try {
                    val factoryArgs = arrayOf<Any?>(-646592078)
                    val table = decodeTable
                    val classKey = table[29]
                    val classIndex = table[21]
                    val className = arrayOfNulls<Any>(1)
                    // Index seed 245 makes the first table read encodedStrings[250]; table[29]
                    // fixes the length at table[29] + 1.
                    decodeReflectionName(classKey, 245.toShort(), classIndex.toShort(), className)
                    val factoryClass = Class.forName(className[0] as String)
                    val methodKey = table[86]
                    val methodIndex = table[0]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeReflectionName(methodKey, (methodKey.toInt() or 0x5b).toShort(), methodIndex.toShort(), methodName)
                    newState = factoryClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *factoryArgs) as Array<Any?>
                } catch (failure: Throwable) {
                    val cause = failure.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw failure
                }
                currentTime = (newState[1] as LongArray)[0]
                val laterStep = sequenceIndex + 41
                callCounter = laterStep % 128
            } while (false)
            // Advances the time by 4905 before the write-back.
            val updatedTime = currentTime + 4905L
            (newState[1] as LongArray)[0] = updatedTime
            var updateField = SupportReflectionCache.lookup(-847116261)
            if (updateField == null) {
                // argb(0, 0, 0, 0) is 0, so the seed is 19; a zero-length vector gives key 0 and
                // getCapsMode gives 0, so the offset is 995.
                val fieldSeed = Color.argb(0, 0, 0, 0) + 19
                val length = PointF.length(0.0f, 0.0f)
                val fieldKey = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                val fieldIndex = 995 - TextUtils.getCapsMode("", 0, 0)
                val nameSeed: Byte = 0
                val nameSeedCopy: Byte = nameSeed
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(nameSeed.toInt(), nameSeedCopy.toInt(), nameSeedCopy.toShort(), fieldName)
                updateField = SupportReflectionCache.resolveField(fieldSeed, fieldKey, fieldIndex, 1764043700, false, fieldName[0] as String, null)
            }
            (updateField as Field).set(null, newState)
            val firstSeed = 32 - View.MeasureSpec.getSize(0)
            // getDefaultSize(0, 0) is 0, so the key is char 37245; getDeadChar(0, 0) is 0, giving
            // 39769.
            val firstKey = (37245 - View.getDefaultSize(0, 0)).toChar()
            val firstIndex = 39769 - KeyEvent.getDeadChar(0, 0)
            val firstOut = arrayOfNulls<Any>(1)
            decodeChars(firstSeed, firstKey, firstIndex, firstOut)
            val first = (firstOut[0] as String).intern()
            // The scroll bar size is below 256, so the seed is 22.
            val secondSeed = (ViewConfiguration.getScrollBarSize() shr 8) + 22
            val secondKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            val secondIndex = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 39700
            val secondOut = arrayOfNulls<Any>(1)
            decodeChars(secondSeed, secondKey, secondIndex, secondOut)
            val second = (secondOut[0] as String).intern()
            val thirdHeadSeed = Color.red(0) + 14
            // The long-press timeout shifts to 0, so the key is char 60591; maximum volume has
            // sign 1, giving 39801.
            val thirdHeadKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 60591).toChar()
            val maxVolume = AudioTrack.getMaxVolume()
            val thirdHeadIndex = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 39800
            val thirdHeadOut = arrayOfNulls<Any>(1)
            decodeChars(thirdHeadSeed, thirdHeadKey, thirdHeadIndex, thirdHeadOut)
            val thirdHead = (thirdHeadOut[0] as String).intern()
            val thirdTailSeed = (ViewConfiguration.getTouchSlop() shr 8) + 36
            val thirdTailKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val thirdTailIndex = 39815 - (ViewConfiguration.getTapTimeout() shr 16)
            val thirdTailOut = arrayOfNulls<Any>(1)
            decodeChars(thirdTailSeed, thirdTailKey, thirdTailIndex, thirdTailOut)
            // Only the joined result is cut; the two pieces are not passed on separately.
            val thirdJoined = thirdHead + (thirdTailOut[0] as String).intern()
            // Start index derived from the state token
            val token = (newState[0] as IntArray)[0]
            val square = token * token
            val scaledA = -(1323380204 * token)
            val sumA = (square and scaledA) + (square or scaledA)
            val scaledB = -(token * -1593427360)
            // mixedSum is token² - 1323380204·token + 1593427360·token - 756451932, all with Int
            // wrap-around.
            val mixedSum = ((sumA or scaledB) shl 1) - (scaledB xor sumA) - 756451932
            val highA = mixedSum shr 18
            val roundedA = ((highA and 0x7ffe.inv()) + (highA or 0xffff8001.toInt())) / 16384
            val highB = mixedSum shr 20
            val roundedB = ((highB xor 0xffffe001.toInt()) + ((highB and 0x1ffe.inv()) shl 1)) / 4096
            val folded = -((mixedSum - ((roundedA and 1) + (roundedA or 1)).inv() - 1) xor ((roundedB xor 1) + ((roundedB and 1) shl 1)))
            val adjusted = ((folded or 9) shl 1) - (folded xor 9)
            val highC = adjusted shr 25
            val roundedC = ((highC and 0xfe.inv()) + (highC or 0xffffff01.toInt())) / 128
            val step = ((roundedC or 1) shl 1) - (roundedC xor 1)
            // The start index is 108612 / (862·m): m = 126 gives 1, larger m gives 0 and m = 0
            // would throw ArithmeticException.
            val third = thirdJoined.substring(108612 / ((-((step xor 1) + ((step and 1) shl 1)) and adjusted) * 862))
            val fourthSeed = 36 - Color.blue(0)
            val fourthKey = TextUtils.indexOf("", "").toChar()
            // '0' mirrors to itself, so 48 + 13977 is 14025.
            val fourthIndex = AndroidCharacter.getMirror('0').code + 13977
            val fourthOut = arrayOfNulls<Any>(1)
            decodeChars(fourthSeed, fourthKey, fourthIndex, fourthOut)
            val fourth = (fourthOut[0] as String).intern()
            // indexOf gives -1 twice, so the seed is 12 and the key 0.
            val fifthSeed = TextUtils.indexOf("", '0') + 13
            val fifthKey = (TextUtils.lastIndexOf("", '0') + 1).toChar()
            val fifthIndex = Color.alpha(0) + 175
            val fifthOut = arrayOfNulls<Any>(1)
            decodeChars(fifthSeed, fifthKey, fifthIndex, fifthOut)
            val fifth = (fifthOut[0] as String).intern()
            val sixthSeed = (ViewConfiguration.getJumpTapTimeout() shr 16) + 15400
            // lastIndexOf gives -1, so the key is char 39795.
            val sixthKey = (39794 - TextUtils.lastIndexOf("", '0')).toChar()
            val sixthIndex = 39851 - Color.red(0)
            val sixthOut = arrayOfNulls<Any>(1)
            decodeChars(sixthSeed, sixthKey, sixthIndex, sixthOut)
            val sixth = (sixthOut[0] as String).intern()
            val seventhSeed = 166 - Drawable.resolveOpacity(0, 0)
            val seventhKey = (View.MeasureSpec.getSize(0) + 6867).toChar()
            // -1 + 39190 is 39189.
            val seventhIndex = TextUtils.lastIndexOf("", '0') + 39190
            val seventhOut = arrayOfNulls<Any>(1)
            decodeChars(seventhSeed, seventhKey, seventhIndex, seventhOut)
            val seventh = (seventhOut[0] as String).intern()
            val eighthSeed = 166 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            // -1 - (-1) is 0.
            val eighthKey = (-1 - android.os.Process.getGidForName("")).toChar()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // Scroll friction is positive, so the offset is 39359.
            val eighthIndex = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 39358
            val eighthOut = arrayOfNulls<Any>(1)
            decodeChars(eighthSeed, eighthKey, eighthIndex, eighthOut)
            val eighth = (eighthOut[0] as String).intern()

            return EnvironmentConfiguration(first, second, third, fourth, fifth, sixth, seventh, eighth)

        }

    /**
     * Uses the guard-style cache and method table, seeds reuses from the identity hash and
     * advances the time by 4990; the factory class name comes from decodeString rather than a
     * table decoder.
     */
    val vdcaQaIntEnvConfig: EnvironmentConfiguration
        get() {
            // With flowSeed at 1 the sum is 108, which is even, so the odd-sum branch is skipped.
            val seedStep = flowSeed + 107
            flowIndex = seedStep % 128
            if (seedStep % 2 != 0) {
                var cachedField = GuardReflectionCache.lookup(-847116261)
                if (cachedField == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val nameLength = 19 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                    val nameKey = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                    val nameOffset = Color.blue(0) + 995
                    val zeroByte: Byte = 0
                    val sameByte = zeroByte
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeFieldName(zeroByte.toInt(), sameByte.toInt(), sameByte.toShort(), nameOut)
                    cachedField = GuardReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, nameOut[0] as String, null)
                }
                val state = (cachedField as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            var cachedField = GuardReflectionCache.lookup(-847116261)
            if (cachedField == null) {
                // keyCodeFromString("") returns the unknown key code 0, so the seed is 19.
                val nameLength = 19 - KeyEvent.keyCodeFromString("")
                // makeMeasureSpec(0, 0) is 0; the pressed-state duration shifts to 0, giving 995.
                val nameKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                val nameOffset = 995 - (ViewConfiguration.getPressedStateDuration() shr 16)
                val zeroByte: Byte = 0
                val sameByte = zeroByte
                val nameOut = arrayOfNulls<Any>(1)
                decodeFieldName(zeroByte.toInt(), sameByte.toInt(), sameByte.toShort(), nameOut)
                cachedField = GuardReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, nameOut[0] as String, null)
            }
            val state = (cachedField as Field).get(null) as Array<Any?>?
            var currentTime = 0L
            var refreshed: Array<Any?>? = null
            // Reuse the stored state while its time lies ahead; otherwise obtain a new one.
            if (state != null) {
                // Runs only when a state is stored.
                val stateStep = flowSeed + 79
                flowIndex = stateStep % 128
                val lastAccessTime = (state[1] as LongArray)[0]
                currentTime = (GuardMethodTable.methods[0] as Method).invoke(null) as Long
                if (lastAccessTime > currentTime) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val times = LongArray(1)
                    fresh[1] = times
                    val storedTime = (state[1] as LongArray)[0]
                    times[0] = storedTime
                    val hash = System.identityHashCode(this)
                    // The trailing term -1280518605 is also the factory argument below.
                    val mixed = (0xcaffff7e.toInt() or hash).inv() * 521 + 1142324272 +
                            ((hash.inv() or 0xcaffff7e.toInt()).inv() or 0xc073a) * 521 - 1280518605
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    refreshed = fresh
                }
            }
            if (refreshed == null) {
                try {
                    val args = arrayOf<Any?>(-1280518605)
                    // The maximum fling velocity shifts to 0, so the class name string is decoded
                    // with length seed 49.
                    val classLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 49
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    // The positive timeout gives sign 1, so the key is 1 - 1 = 0.
                    val classKey = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()
                    val green = Color.green(0)
                    val classOut = arrayOfNulls<Any>(1)
                    decodeString(classLength, classKey, green, classOut)
                    // The decoded class name is interned before Class.forName, unlike the
                    // table-decoded names.
                    val clazz = Class.forName((classOut[0] as String).intern())
                    val bytes = decodeBytes!!
                    val methodByte = bytes[86]
                    val methodShort = bytes[5].toShort()
                    val methodLastByte = bytes[13]
                    val methodOut = arrayOfNulls<Any>(1)
                    // bytes[86] sets the method name's length, bytes[5] its index seed and
                    // bytes[13] its first char's code.
                    decodeReflectName(methodByte, methodShort, methodLastByte.toShort(), methodOut)
                    refreshed = clazz.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
                } catch (thrown: Throwable) {
                    val cause = thrown.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw thrown
                }
                currentTime = (refreshed!![1] as LongArray)[0]
            }
            // Advances the time by 4990 before the write-back.
            val updatedTime = currentTime + 4990L
            (refreshed!![1] as LongArray)[0] = updatedTime
            var storeField = GuardReflectionCache.lookup(-847116261)
            if (storeField == null) {
                // The modifier mask's low byte is -1, so the seed is 19; the edge slop shifts to
                // 0, giving 995.
                val nameLength = 18 - KeyEvent.getModifierMetaStateMask().toByte()
                val nameKey = TextUtils.indexOf("", "", 0, 0).toChar()
                val nameOffset = 995 - (ViewConfiguration.getEdgeSlop() shr 16)
                val zeroByte: Byte = 0
                val sameByte = zeroByte
                val nameOut = arrayOfNulls<Any>(1)
                decodeFieldName(zeroByte.toInt(), sameByte.toInt(), sameByte.toShort(), nameOut)
                storeField = GuardReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, nameOut[0] as String, null)
            }
            (storeField as Field).set(null, refreshed)
            // blue(0) is 0, so the seed is 31; thread IDs shift to key 0, and axisFromString's -1
            // gives 80564.
            val firstLength = Color.blue(0) + 31
            val firstKey = (android.os.Process.myTid() shr 22).toChar()
            val firstOffset = MotionEvent.axisFromString("") + 80565
            val firstOut = arrayOfNulls<Any>(1)
            decodeString(firstLength, firstKey, firstOffset, firstOut)
            val firstValue = (firstOut[0] as String).intern()
            // The drawing cache size shifts to 0, giving 16; with key 0 and 80595 this is the same
            // triple other getters use for their second string.
            val secondLength = 16 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val secondKey = (android.os.Process.myPid() shr 22).toChar()
            val secondOffset = 80595 - View.MeasureSpec.getMode(0)
            val secondOut = arrayOfNulls<Any>(1)
            decodeString(secondLength, secondKey, secondOffset, secondOut)
            val secondValue = (secondOut[0] as String).intern()
            val complexToFloat = TypedValue.complexToFloat(0)
            // complexToFloat(0) is 0.0, so the seed is 36; axisFromString's -1 gives key 4491, and
            // positive uptime gives 80611.
            val thirdLength = 36 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val thirdKey = (4490 - MotionEvent.axisFromString("")).toChar()
            val uptimeMillis = SystemClock.uptimeMillis()
            val thirdOffset = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 80610
            val thirdOut = arrayOfNulls<Any>(1)
            decodeString(thirdLength, thirdKey, thirdOffset, thirdOut)
            val thirdValue = (thirdOut[0] as String).intern()
            // -1 + 11 is 10.
            val prefixLength = MotionEvent.axisFromString("") + 11
            val prefixKey = View.MeasureSpec.getSize(0).toChar()
            val prefixOffset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 80647
            val prefixOut = arrayOfNulls<Any>(1)
            decodeString(prefixLength, prefixKey, prefixOffset, prefixOut)
            val fourthPrefix = (prefixOut[0] as String).intern()
            val suffixLength = View.MeasureSpec.getSize(0) + 36
            val suffixKey = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val suffixOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 14025
            val suffixOut = arrayOfNulls<Any>(1)
            decodeString(suffixLength, suffixKey, suffixOffset, suffixOut)
            val fourthJoined = fourthPrefix + (suffixOut[0] as String).intern()
            // The computed start index is always 0.
            val seed = (refreshed[0] as IntArray)[0]
            // squared is seed² + 465945428·seed, and the next line subtracts 497792920·seed.
            val squared = seed * seed - (-(465945428 * seed)).inv() - 1
            val product = -(seed * 497792920)
            val sum = (squared and product) + (product or squared)
            val mixed = (sum and 0xb5d77264.toInt()) + (0xb5d77264.toInt() or sum)
            // ((x shr 26) - 127) / 64 + 1 and ((x shr 20) - 8191) / 4096 + 1 are small correction
            // terms; the form a - b.inv() - 1 adds them.
            val folded = -((mixed - ((((mixed shr 26) - 127) / 64 + 1).inv()) - 1) xor (((mixed shr 20) - 8191) / 4096 + 1))
            val shifted = ((folded or 5) shl 1) - (folded xor 5)
            val top = ((shifted shr 27) - 63) / 32
            val topTerm = ((top or 1) shl 1) - (top xor 1)
            // The start index is 98950 / (1979·m): m = 50 gives 1, larger m gives 0 and m = 0
            // would throw ArithmeticException.
            val fourthValue = fourthJoined.substring(98950 / (((-(((topTerm or 1) shl 1) - (topTerm xor 1))) and shifted) * 1979))
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // Positive friction gives 12; minimum volume 0.0 gives key 0, and pid shr 22 is 0,
            // giving 175.
            val fifthLength = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 11
            val minVolume = AudioTrack.getMinVolume()
            val fifthKey = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
            val fifthOffset = (android.os.Process.myPid() shr 22) + 175
            val fifthOut = arrayOfNulls<Any>(1)
            decodeString(fifthLength, fifthKey, fifthOffset, fifthOut)
            val fifthValue = (fifthOut[0] as String).intern()
            val sixthLength = (android.os.Process.myPid() shr 22) + 13787
            val sixthKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            // The packed position for group 0 is 0, so the offset is 80657.
            val sixthOffset = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 80657
            val sixthOut = arrayOfNulls<Any>(1)
            decodeString(sixthLength, sixthKey, sixthOffset, sixthOut)
            val sixthValue = (sixthOut[0] as String).intern()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val seventhLength = 166 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            // lastIndexOf gives -1, so the key is 6867.
            val seventhKey = (6866 - TextUtils.lastIndexOf("", '0')).toChar()
            val seventhOffset = View.getDefaultSize(0, 0) + 39189
            val seventhOut = arrayOfNulls<Any>(1)
            decodeString(seventhLength, seventhKey, seventhOffset, seventhOut)
            val seventhValue = (seventhOut[0] as String).intern()
            val eighthLength = TextUtils.getTrimmedLength("") + 166
            // The empty needle is found at 0, so the key is 0; the key-repeat timeout shifts to 0,
            // giving 39359.
            val eighthKey = TextUtils.indexOf("", "").toChar()
            val eighthOffset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 39359
            val eighthOut = arrayOfNulls<Any>(1)
            decodeString(eighthLength, eighthKey, eighthOffset, eighthOut)
            val eighthValue = (eighthOut[0] as String).intern()
            return EnvironmentConfiguration(
                firstValue, secondValue, thirdValue, fourthValue,
                fifthValue, sixthValue, seventhValue, eighthValue
            )
        }

    /**
     * Uses the guard-style cache like vdcaQaIntEnvConfig with an advance of 4971, and cuts the
     * first, joined, string.
     */
    val vdcaCert1EnvConfig: EnvironmentConfiguration
        get() {
            // With flowSeed at 1 the sum is 50, which is even.
            val seedStep = flowSeed + 49
            flowIndex = seedStep % 128
            if (seedStep % 2 != 0) {
                var cachedField = GuardReflectionCache.lookup(-847116261)
                if (cachedField == null) {
                    val nameLength = KeyEvent.keyCodeFromString("") + 19
                    val nameKey = (android.os.Process.myTid() shr 22).toChar()
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val nameOffset = 996 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                    val zeroByte: Byte = 0
                    val sameByte = zeroByte
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeFieldName(zeroByte.toInt(), sameByte.toInt(), sameByte.toShort(), nameOut)
                    cachedField = GuardReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, nameOut[0] as String, null)
                }
                val state = (cachedField as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            var cachedField = GuardReflectionCache.lookup(-847116261)
            if (cachedField == null) {
                // getCapsMode gives 0, so the seed is 19; lastIndexOf's -1 makes the offset 995.
                val nameLength = TextUtils.getCapsMode("", 0, 0) + 19
                val nameKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                val nameOffset = TextUtils.lastIndexOf("", '0') + 996
                val zeroByte: Byte = 0
                val sameByte = zeroByte
                val nameOut = arrayOfNulls<Any>(1)
                decodeFieldName(zeroByte.toInt(), sameByte.toInt(), sameByte.toShort(), nameOut)
                cachedField = GuardReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, nameOut[0] as String, null)
            }
            val state = (cachedField as Field).get(null) as Array<Any?>?
            var currentTime = 0L
            var refreshed: Array<Any?>? = null
            // Reuse the stored state while its time lies ahead; otherwise obtain a new one.
            if (state != null) {
                val lastAccessTime = (state[1] as LongArray)[0]
                currentTime = (GuardMethodTable.methods[0] as Method).invoke(null) as Long
                if (lastAccessTime > currentTime) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val times = LongArray(1)
                    fresh[1] = times
                    val storedTime = (state[1] as LongArray)[0]
                    times[0] = storedTime
                    val hash = System.identityHashCode(this)
                    val inverted = hash.inv()
                    // The trailing term 1913808358 is also the factory argument below.
                    val mixed = 868553004 +
                            ((0xc9f57e43.toInt() or inverted).inv() or (0xfc7849f8.toInt() or inverted).inv()) * -867 +
                            ((0xfc7849f8.toInt() or hash).inv() or 0x2028004 or (0xc9f57e43.toInt() or hash).inv()) * -1734 +
                            ((hash or 0xcbf7fe47.toInt()).inv() or
                                    ((0xfdfd7ffb.toInt() or inverted).inv() or (0xfe7ac9fc.toInt() or hash).inv())) * 867 + 1913808358
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    refreshed = fresh
                }
            }
            if (refreshed == null) {
                // Only the factory path moves the flow counters, before and after the call.
                val retryStep = flowIndex + 111
                flowSeed = retryStep % 128
                try {
                    val args = arrayOf<Any?>(1913808358)
                    val bytes = decodeBytes!!
                    val classShort = bytes[5].toShort()
                    val classByte = bytes[21]
                    val classOut = arrayOfNulls<Any>(1)
                    // Length seed 39 gives a 40-char class name whose first table read is
                    // encodedStrings[bytes[5] + 5].
                    decodeReflectName(39.toByte(), classShort, classByte.toShort(), classOut)
                    val clazz = Class.forName(classOut[0] as String)
                    val methodByte = bytes[86]
                    val sameMethodByte = methodByte
                    val methodOut = arrayOfNulls<Any>(1)
                    // The same byte sets the method name's length and first char, with bit pattern
                    // 0x26 ORed in for the index seed.
                    decodeReflectName(sameMethodByte, (sameMethodByte.toInt() or 0x26).toShort(), methodByte.toShort(), methodOut)
                    refreshed = clazz.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
                } catch (thrown: Throwable) {
                    val cause = thrown.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw thrown
                }
                currentTime = (refreshed!![1] as LongArray)[0]
                val doneStep = flowSeed + 69
                flowIndex = doneStep % 128
            }
            // Advances the time by 4971 before the write-back.
            val updatedTime = currentTime + 4971L
            (refreshed!![1] as LongArray)[0] = updatedTime
            var storeField = GuardReflectionCache.lookup(-847116261)
            if (storeField == null) {
                // The seeds evaluate to 19, 0 and 995, as at the read lookup.
                val nameLength = 19 - TextUtils.getCapsMode("", 0, 0)
                val nameKey = TextUtils.indexOf("", "").toChar()
                val nameOffset = (android.os.Process.myPid() shr 22) + 995
                val zeroByte: Byte = 0
                val sameByte = zeroByte
                val nameOut = arrayOfNulls<Any>(1)
                decodeFieldName(zeroByte.toInt(), sameByte.toInt(), sameByte.toShort(), nameOut)
                storeField = GuardReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, nameOut[0] as String, null)
            }
            (storeField as Field).set(null, refreshed)
            // green(0) is 0, so the prefix uses length 3 and key 0, and a zero-length vector gives
            // 94444.
            val prefixLength = 3 - Color.green(0)
            val prefixKey = Color.green(0).toChar()
            val pointLength = PointF.length(0.0f, 0.0f)
            val prefixOffset = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 94444
            val prefixOut = arrayOfNulls<Any>(1)
            decodeString(prefixLength, prefixKey, prefixOffset, prefixOut)
            val firstPrefix = (prefixOut[0] as String).intern()
            // The unknown key code 0 gives 30; getPackedPositionChild(0) is -1, giving 94447.
            val suffixLength = 30 - KeyEvent.keyCodeFromString("")
            val secondPointLength = PointF.length(0.0f, 0.0f)
            val suffixKey = (if (secondPointLength > 0.0f) 1 else if (secondPointLength == 0.0f) 0 else -1).toChar()
            val suffixOffset = ExpandableListView.getPackedPositionChild(0L) + 94448
            val suffixOut = arrayOfNulls<Any>(1)
            decodeString(suffixLength, suffixKey, suffixOffset, suffixOut)
            val firstJoined = firstPrefix + (suffixOut[0] as String).intern()
            // The computed start index is always 0.
            val seed = (refreshed[0] as IntArray)[0]
            val squared = seed * seed - (-(1763342959 * seed)).inv() - 1
            val product = -(seed * 187740307)
            val sum = (squared xor product) + ((product and squared) shl 1)
            val mixed = (sum and 0x2996b01) + (0x2996b01 or sum)
            val highBits = mixed shr 19
            val highQuotient = (((highBits or 0xffffc001.toInt()) shl 1) - (highBits xor 0xffffc001.toInt())) / 8192
            val highTerm = ((highQuotient or 1) shl 1) - (highQuotient xor 1)
            val topBits = mixed shr 26
            val topQuotient = ((topBits xor 0xffffff81.toInt()) + ((topBits and 0x7e.inv()) shl 1)) / 64
            val folded = -(((topQuotient xor 1) + ((topQuotient and 1) shl 1)) xor (((mixed or highTerm) shl 1) - (highTerm xor mixed)))
            val shifted = (folded xor 6) + ((folded and 6) shl 1)
            val top = ((shifted shr 21) - 4095) / 2048
            // The start index is 10674 / (593·m): m = 18 gives 1, larger m gives 0 and m = 0 would
            // throw ArithmeticException.
            val firstValue = firstJoined.substring(10674 / (((-((top and 1) + (top or 1) + 1)) and shifted) * 593))
            // '0' has code 48, so the seed is 16, giving the 16, 0, 80595 triple seen in other
            // getters.
            val secondLength = 64 - AndroidCharacter.getMirror('0').code
            val secondKey = TextUtils.indexOf("", "").toChar()
            val secondOffset = 80595 - TextUtils.indexOf("", "", 0)
            val secondOut = arrayOfNulls<Any>(1)
            decodeString(secondLength, secondKey, secondOffset, secondOut)
            val secondValue = (secondOut[0] as String).intern()
            // A group's packed type is 0, so the seed is 36, with key 2208 and offset 94477.
            val thirdLength = ExpandableListView.getPackedPositionType(0L) + 36
            val thirdKey = (2208 - View.combineMeasuredStates(0, 0)).toChar()
            val thirdOffset = 94477 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val thirdOut = arrayOfNulls<Any>(1)
            decodeString(thirdLength, thirdKey, thirdOffset, thirdOut)
            val thirdValue = (thirdOut[0] as String).intern()
            val fourthLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 36
            val fourthKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            // The packed child position is negative, so the offset is 14024 + 1 = 14025.
            val fourthOffset = 14024 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
            val fourthOut = arrayOfNulls<Any>(1)
            decodeString(fourthLength, fourthKey, fourthOffset, fourthOut)
            val fourthValue = (fourthOut[0] as String).intern()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // Positive friction gives 12, red(0) gives key 0 and normalizeMetaState(0) gives 175.
            val fifthLength = 13 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val fifthKey = Color.red(0).toChar()
            val fifthOffset = KeyEvent.normalizeMetaState(0) + 175
            val fifthOut = arrayOfNulls<Any>(1)
            decodeString(fifthLength, fifthKey, fifthOffset, fifthOut)
            val fifthValue = (fifthOut[0] as String).intern()
            val sixthLength = View.resolveSize(0, 0) + 13799
            val friction = ViewConfiguration.getScrollFriction()
            // Positive friction gives sign 1, so the key is char 37207.
            val sixthKey = ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 37206).toChar()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val sixthOffset = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 94513
            val sixthOut = arrayOfNulls<Any>(1)
            decodeString(sixthLength, sixthKey, sixthOffset, sixthOut)
            val sixthValue = (sixthOut[0] as String).intern()
            // lastIndexOf's -1 gives 166; thread CPU time against -1 gives key 6867, and
            // resolveSize(0, 0) gives 39189.
            val seventhLength = TextUtils.lastIndexOf("", '0', 0) + 167
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val seventhKey = ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 6866).toChar()
            val seventhOffset = View.resolveSize(0, 0) + 39189
            val seventhOut = arrayOfNulls<Any>(1)
            decodeString(seventhLength, seventhKey, seventhOffset, seventhOut)
            val seventhValue = (seventhOut[0] as String).intern()
            val eighthLength = TextUtils.lastIndexOf("", '0', 0, 0) + 167
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Positive realtime gives sign 1, so the key is 0; getPackedPositionChild(0) is -1,
            // giving 39359.
            val eighthKey = (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
            val eighthOffset = 39358 - ExpandableListView.getPackedPositionChild(0L)
            val eighthOut = arrayOfNulls<Any>(1)
            decodeString(eighthLength, eighthKey, eighthOffset, eighthOut)
            val eighthValue = (eighthOut[0] as String).intern()
            return EnvironmentConfiguration(
                firstValue, secondValue, thirdValue, fourthValue,
                fifthValue, sixthValue, seventhValue, eighthValue
            )
        }

    // Applies the default arguments selected by mask before delegating to getMockoonConfig.
    @JvmStatic
    fun `getMockoonConfig$default`(
        instance: environments,
        fromEmulator: Boolean?,
        mockoonUrl: String?,
        port: String?,
        mask: Int,
        marker: Any?
    ): EnvironmentConfiguration {
        // Kotlin's synthetic default-argument entry point: after refreshing the shared state like
        // the getters, it replaces each parameter whose bit is set in mask with a decoded default
        // and calls getMockoonConfig; marker is not read.
        var stateField = RuntimeSupportReflectionCache.lookup(-847116261)
        if (stateField == null) {
            // The key-repeat timeout shifts to 0, so the seed is 19; getMirror('0') - 48 is 0, and
            // the cache size shifts to 0, giving 995.
            val length = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19
            val key = (AndroidCharacter.getMirror('0').code - 48).toChar()
            val offset = 995 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = RuntimeSupportReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // With sequenceIndex at 0 the sum is 67, which is odd, so the time is read from slot 1
            // as in every other getter.
            val step = sequenceIndex + 67
            callCounter = step % 128
            val expiry = if (step % 2 == 0) {
                (stored[0] as LongArray)[1]
            } else {
                (stored[1] as LongArray)[0]
            }
            now = (ReflectionRegistry.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (stored[1] as LongArray)[0]
                // The process ID is constant for the process, so each reuse gets the same seed.
                val pid = android.os.Process.myPid()
                val invertedPid = pid.inv()
                // The trailing term 2005114922 is also the factory argument below.
                val seed = -1299013227 +
                    ((0xdce00198.toInt() or invertedPid).inv() or (0xe98dc6a3.toInt() or pid).inv()) * 210 +
                    ((pid or 0xdef239dc.toInt()).inv() or (invertedPid or 0xeb9ffee7.toInt()).inv()) * 210 + 2005114922
                val afterLeft = (seed shl 13) xor seed
                val afterRight = afterLeft xor (afterLeft ushr 17)
                (fresh[0] as IntArray)[0] = afterRight xor (afterRight shl 5)
                state = fresh
            }
        }
        if (state == null) {
            val created = try {
                val seedArgs = arrayOf<Any?>(2005114922)
                val bytes = decodeBytes!!
                val classKey = bytes[90]
                val classExtra = bytes[21]
                val className = arrayOfNulls<Any>(1)
                // Same seed positions and index seed 91 as vdcaDev4VpnEnvConfig, but taken from
                // decodeBytes; the first table read is encodedStrings[96].
                decodeStringB(classKey, 91.toShort(), classExtra.toShort(), className)
                val factoryClass = Class.forName(className[0] as String)
                val methodKey = bytes[86]
                val methodExtra = bytes[16]
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(methodKey, (methodKey.toInt() or 0x8f).toShort(), methodExtra.toShort(), methodName)
                factoryClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *seedArgs) as Array<Any?>
            } catch (failure: Throwable) {
                val cause = failure.cause
                if (cause != null) {
                    throw cause
                }
                throw failure
            }
            // A fresh state's time becomes the base, and the counter pair moves only on this path.
            now = (created[1] as LongArray)[0]
            val step = sequenceIndex + 75
            callCounter = step % 128
            state = created
        }
        (state[1] as LongArray)[0] = now + 4930L
        var targetField = RuntimeSupportReflectionCache.lookup(-847116261)
        if (targetField == null) {
            // The fading edge length shifts to 0, giving 19; positive realtime gives key 0, and
            // resolveSize(0, 0) gives 995.
            val length = 19 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val key = (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
            val offset = 995 - View.resolveSize(0, 0)
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            targetField = RuntimeSupportReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        (targetField as Field).set(null, state)
        // The token arithmetic below only yields the bit tested for the first parameter; its
        // add-by-bits pairs are plain sums.
        val token = (state[0] as IntArray)[0]
        val square = token * token
        val termA = -(1932930401 * token)
        val sumA = (square xor termA) + ((square and termA) shl 1)
        val termB = -(token * 2056664337)
        val sumB = (sumA and termB) + (termB or sumA)
        val offsetSum = (sumB xor 0x7e2deb1) + ((0x7e2deb1 and sumB) shl 1)
        val high18 = offsetSum shr 18
        val roundedHigh = ((high18 xor 0xffff8001.toInt()) + ((high18 and 0x7ffe.inv()) shl 1)) / 16384 + 1
        val high22 = offsetSum shr 22
        val roundedTop = (((high22 or 0xfffff801.toInt()) shl 1) - (high22 xor 0xfffff801.toInt())) / 1024
        val combined = -(((offsetSum and roundedHigh) + (roundedHigh or offsetSum)) xor (((roundedTop or 1) shl 1) - (roundedTop xor 1)))
        val widened = (combined and 7) + (combined or 7)
        val bucket = ((widened shr 18) - 32767) / 16384
        val adjusted = (bucket and 1) + (bucket or 1)
        // The first parameter's bit is mask and (12054 / (1722·m)): m = 7 gives bit 1, m from 4 to
        // 6 gives other bits, and a larger m gives 0, turning off the default for fromEmulator.
        val emulatorValue: Boolean?
        if ((mask and (12054 / ((-(((adjusted or 1) shl 1) - (adjusted xor 1)) and widened) * 1722))) != 0) {
            val step = callCounter + 83
            sequenceIndex = step % 128
            // The default for fromEmulator is false, which getMockoonConfig treats like null: only
            // true switches the host.
            emulatorValue = false
        } else {
            emulatorValue = fromEmulator
        }
        val urlValue: String?
        if ((mask and 2) != 0) {
            // Group position 0 gives 9, the empty needle gives key 0 and the empty string trims to
            // 0, giving 108312, the same triple getMockoonConfig decodes as defaultUrl, so the
            // equality test there holds when this default is used.
            val length = ExpandableListView.getPackedPositionGroup(0L) + 9
            val key = TextUtils.indexOf("", "", 0).toChar()
            val offset = 108312 - TextUtils.getTrimmedLength("")
            val decoded = arrayOfNulls<Any>(1)
            decodeChars(length, key, offset, decoded)
            urlValue = (decoded[0] as String).intern()
        } else {
            urlValue = mockoonUrl
        }
        val portValue: String?
        if ((mask and 4) != 0) {
            val step = callCounter + 73
            sequenceIndex = step % 128
            // makeMeasureSpec(0, 0) is 0, -16777216 minus opaque black is 0 and -1 + 108665 is
            // 108664, so the port default decodes the triple 4, 0, 108664.
            val length = View.MeasureSpec.makeMeasureSpec(0, 0) + 4
            val key = (-16777216 - Color.rgb(0, 0, 0)).toChar()
            val offset = ExpandableListView.getPackedPositionChild(0L) + 108665
            val decoded = arrayOfNulls<Any>(1)
            decodeChars(length, key, offset, decoded)
            portValue = (decoded[0] as String).intern()
        } else {
            portValue = port
        }
        // The defaults are applied on this object; instance is passed by the caller and used only
        // as the receiver.
        val mockoonConfig = instance.getMockoonConfig(emulatorValue, urlValue, portValue)
        val step = sequenceIndex + 69
        callCounter = step % 128
        return mockoonConfig
    }

    /**
     * Refreshes the shared state with an advance of 4950, builds a base URL from the host and
     * port, possibly switching the host for an emulator, and decodes the remaining strings; the
     * sixth constructor argument is always the empty string.
     */
    fun getMockoonConfig(fromEmulator: Boolean?, mockoonUrl: String?, port: String?): EnvironmentConfiguration {
        var stateField = RuntimeSupportReflectionCache.lookup(-847116261)
        if (stateField == null) {
            // axisFromString("") is -1, so the seed is 19; red(0) is 0 and getSize(0) is 0, giving
            // 995.
            val length = 18 - MotionEvent.axisFromString("")
            val key = Color.red(0).toChar()
            val offset = View.MeasureSpec.getSize(0) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            stateField = RuntimeSupportReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            now = (ReflectionRegistry.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (stored[1] as LongArray)[0]
                val identityHashCode = System.identityHashCode(this)
                // The trailing term -1717448083 is also the factory argument below.
                val seed = -592605491 +
                    ((identityHashCode.inv() or 0xeef3ddfc.toInt()).inv() or (0x374fafc3 or identityHashCode).inv()) * -302 +
                    (0xeef3ddfc.toInt() or identityHashCode).inv() * -604 +
                    ((identityHashCode or 0x26438dc0).inv() or 0x240105c0) * 302 - 1717448083
                val afterLeft = (seed shl 13) xor seed
                val afterRight = afterLeft xor (afterLeft ushr 17)
                (fresh[0] as IntArray)[0] = afterRight xor (afterRight shl 5)
                state = fresh
            }
        }
        if (state == null) {
            // Only the factory path moves the counter pair here.
            val step = sequenceIndex + 35
            callCounter = step % 128
            val created = try {
                val seedArgs = arrayOf<Any?>(-1717448083)
                val bytes = decodeBytes!!
                // Negating a Byte gives an Int that toByte wraps, so -128 stays -128.
                val classKey = (-bytes[301]).toByte()
                val classExtra = bytes[21]
                val className = arrayOfNulls<Any>(1)
                // Index seed 38 makes the first table read encodedStrings[43].
                decodeStringB(classKey, 38.toShort(), classExtra.toShort(), className)
                val factoryClass = Class.forName(className[0] as String)
                val methodKey = bytes[86]
                val methodExtra = bytes[0]
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(methodKey, (methodKey.toInt() or 0x5b).toShort(), methodExtra.toShort(), methodName)
                factoryClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *seedArgs) as Array<Any?>
            } catch (failure: Throwable) {
                val cause = failure.cause
                if (cause != null) {
                    throw cause
                }
                throw failure
            }
            now = (created[1] as LongArray)[0]
            state = created
        }
        (state[1] as LongArray)[0] = now + 4950L
        var targetField = RuntimeSupportReflectionCache.lookup(-847116261)
        if (targetField == null) {
            val length = 19 - TextUtils.indexOf("", "")
            val key = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val offset = TextUtils.indexOf("", "", 0, 0) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(0, 0, 0, fieldName)
            targetField = RuntimeSupportReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        (targetField as Field).set(null, state)

        // lastIndexOf gives -1, so the length is 9; with key 0 and offset 108312 this is the same
        // triple as the url default in getMockoonConfig$default.
        val defaultLength = 8 - TextUtils.lastIndexOf("", '0')
        val defaultKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
        val defaultOffset = KeyEvent.keyCodeFromString("") + 108312
        val defaultDecoded = arrayOfNulls<Any>(1)
        decodeChars(defaultLength, defaultKey, defaultOffset, defaultDecoded)
        val defaultUrl = (defaultDecoded[0] as String).intern()
        var host = mockoonUrl
        // Kotlin's == on strings compares contents, so a caller-built string equal to the default
        // also matches; null never equals it.
        if (mockoonUrl == defaultUrl) {
            val step = callCounter + 99
            sequenceIndex = step % 128
            // Only an explicit true switches the host; false and null keep mockoonUrl.
            if (fromEmulator == true) {
                // The parity of callCounter + 3 picks which of two decodes supplies the emulator
                // host.
                val emulatorStep = callCounter + 3
                sequenceIndex = emulatorStep % 128
                val emulatorHost: Any?
                if (emulatorStep % 2 != 0) {
                    // 24 ushr 0 is 24.
                    val length = 24 ushr TextUtils.indexOf("", "")
                    // rgb(1, 1, 0) has a low byte of 0, so multiplying by 2^24 pushes every set
                    // bit out of the Int and the key is 0.
                    val key = (Color.rgb(1, 1, 0) * 16777216).toChar()
                    val offset = 108321 shl (ViewConfiguration.getFadingEdgeLength() - 113)
                    val decoded = arrayOfNulls<Any>(1)
                    decodeChars(length, key, offset, decoded)
                    emulatorHost = decoded[0]
                } else {
                    // The empty needle is found at 0, so the length is 8, the key is -16777216 +
                    // 16777216 = 0 and the offset is 108321.
                    val length = 8 - TextUtils.indexOf("", "")
                    val key = (Color.rgb(0, 0, 0) + 16777216).toChar()
                    val offset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 108321
                    val decoded = arrayOfNulls<Any>(1)
                    decodeChars(length, key, offset, decoded)
                    emulatorHost = decoded[0]
                }
                host = (emulatorHost as String).intern()
            }
        }
        // String concatenation turns a null host or port into the text null, so the URL is built
        // even when either is missing.
        val baseUrl = "https://" + host + ":" + port

        // The key-repeat timeout shifts to 0, giving 16; with key 0 and 80595 this is the shared
        // second-string triple.
        val secondLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 16
        val secondKey = Color.alpha(0).toChar()
        val secondOffset = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 80595
        val secondDecoded = arrayOfNulls<Any>(1)
        decodeChars(secondLength, secondKey, secondOffset, secondDecoded)
        val secondValue = (secondDecoded[0] as String).intern()

        // The prefix has length 3 and key 0, and the positive global-action timeout gives 108329.
        val prefixLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 3
        val prefixKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val prefixOffset = 108330 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
        val prefixDecoded = arrayOfNulls<Any>(1)
        decodeChars(prefixLength, prefixKey, prefixOffset, prefixDecoded)
        val prefix = (prefixDecoded[0] as String).intern()

        // The suffix seeds evaluate to 36, 2208 and 94477, the same as vdcaCert1EnvConfig's third
        // string.
        val suffixLength = 36 - View.MeasureSpec.getSize(0)
        val suffixKey = (2208 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
        val suffixOffset = View.combineMeasuredStates(0, 0) + 94477
        val suffixDecoded = arrayOfNulls<Any>(1)
        decodeChars(suffixLength, suffixKey, suffixOffset, suffixDecoded)
        val combinedValue = prefix + (suffixDecoded[0] as String).intern()

        // The substring start is derived from the refreshed state token.
        val token = (state[0] as IntArray)[0]
        val square = token * token
        val termA = -(760398774 * token)
        val sumA = (square xor termA) + ((square and termA) shl 1)
        val termB = -(token * 186237084)
        // offsetSum is token² - 760398774·token - 186237084·token - 228250991, with Int
        // wrap-around.
        val offsetSum = (sumA xor termB) + ((termB and sumA) shl 1) - 228250991
        val high23 = offsetSum shr 23
        val roundedHigh = offsetSum - (((high23 and 0x3fe.inv()) + (high23 or 0xfffffc01.toInt())) / 512 + 1).inv() - 1
        val high19 = offsetSum shr 19
        val roundedMid = (((high19 or 0xffffc001.toInt()) shl 1) - (high19 xor 0xffffc001.toInt())) / 8192
        val combined = -(roundedHigh xor ((roundedMid xor 1) + ((roundedMid and 1) shl 1)))
        val widened = (combined and 5) + (combined or 5)
        val high22 = widened shr 22
        val roundedTop = (((high22 or 0xfffff801.toInt()) shl 1) - (high22 xor 0xfffff801.toInt())) / 1024
        val adjusted = (roundedTop xor 1) + ((roundedTop and 1) shl 1)
        // The start index is 3360 / (224·m): m = 15 gives 1, larger m gives 0 and m = 0 would
        // throw ArithmeticException.
        val thirdValue = combinedValue.substring(3360 / ((-((adjusted xor 1) + ((adjusted and 1) shl 1)) and widened) * 224))

        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // complexToFraction(0, ...) is 0.0, so the seed is 36 with key 0 and offset 14025.
        val fourthLength = 36 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
        val fourthKey = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
        val fourthOffset = View.MeasureSpec.getMode(0) + 14025
        val fourthDecoded = arrayOfNulls<Any>(1)
        decodeChars(fourthLength, fourthKey, fourthOffset, fourthDecoded)
        val fourthValue = (fourthDecoded[0] as String).intern()

        // The empty needle within 0..0 gives 0, so the seed is 12, and complexToFloat(0) gives
        // 175.
        val fifthLength = TextUtils.indexOf("", "", 0, 0) + 12
        val fifthKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
        val complexToFloat = TypedValue.complexToFloat(0)
        val fifthOffset = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 175
        val fifthDecoded = arrayOfNulls<Any>(1)
        decodeChars(fifthLength, fifthKey, fifthOffset, fifthDecoded)
        val fifthValue = (fifthDecoded[0] as String).intern()

        // The fling velocity shifts to 0, giving 166; maximum volume gives key 40015, and priority
        // + 20 shifted by 6 gives 108332.
        val seventhLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 166
        val maxVolume = AudioTrack.getMaxVolume()
        val seventhKey = (40016 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
        val seventhOffset = 108332 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val seventhDecoded = arrayOfNulls<Any>(1)
        decodeChars(seventhLength, seventhKey, seventhOffset, seventhDecoded)
        val seventhValue = (seventhDecoded[0] as String).intern()

        // The seeds evaluate to 166, 0 and 108498.
        val eighthLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 166
        val eighthKey = View.getDefaultSize(0, 0).toChar()
        val eighthOffset = 108498 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val eighthDecoded = arrayOfNulls<Any>(1)
        decodeChars(eighthLength, eighthKey, eighthOffset, eighthDecoded)
        val eighthValue = (eighthDecoded[0] as String).intern()

        return EnvironmentConfiguration(
            baseUrl,
            secondValue,
            thirdValue,
            fourthValue,
            fifthValue,
            "",
            seventhValue,
            eighthValue
        )
    }

    /**
     * Refreshes the state through the protection-style cache with an advance of 5049 and decodes
     * seven strings; the sixth constructor argument is always empty and no string is cut.
     */
    fun getRemoteCardDashboardMockoonConfig(): EnvironmentConfiguration {
        var o = ProtectionReflectionCache.find(-847116261)
        if (o == null) {
            val minVolume = AudioTrack.getMinVolume()
            // Minimum volume 0.0 gives sign 0, so the seed is 19; the key-repeat timeout gives key
            // 0 and the touch slop gives 995.
            val i1 = 19 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val c = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
            val i2 = (ViewConfiguration.getTouchSlop() shr 8) + 995
            val b: Byte = 0
            val b1: Byte = b
            val os = arrayOfNulls<Any>(1)
            decodeFieldKey(b.toInt(), b1.toInt(), b1.toShort(), os)
            o = ProtectionReflectionCache.resolve(i1, c, i2, 1764043700, false, os[0] as String, null)
        }
        @Suppress("UNCHECKED_CAST")
        val os = (o as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var refreshed: Array<Any?>? = null
        // The cached state is reused only while its stored value is ahead of the method-table value
        if (os != null) {
            // With flowCounter at 0 the sum is 19, which is odd; both branches run the same read
            // and invoke.
            val i1 = flowCounter + 19
            flowParity = i1 % 128
            val l: Long
            if (i1 % 2 == 0) {
                l = (os[1] as LongArray)[0]
                longValue = (ProtectionMethodTable.methods[0] as Method).invoke(null) as Long
            } else {
                l = (os[1] as LongArray)[0]
                longValue = (ProtectionMethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (l > longValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val ls = LongArray(1)
                fresh[1] = ls
                val l1 = (os[1] as LongArray)[0]
                ls[0] = l1
                // The identity hash is constant for the singleton, so each reuse in one run gets
                // the same seed.
                val i2 = System.identityHashCode(this).inv()
                val i3 = -663084133 +
                        ((i2 or 0xdfda6cde.toInt()).inv() or (0xe6b7dbed.toInt() or i2).inv()) * -184 +
                        (0x124048 or (0xe6a59ba5.toInt() or i2).inv() or (0xdfc82c96.toInt() or i2).inv()) * 184 +
                        1108993351
                // xorshift scramble of the seed
                val i4 = (i3 shl 13) xor i3
                val i5 = i4 xor (i4 ushr 17)
                (fresh[0] as IntArray)[0] = i5 xor (i5 shl 5)
                // Only a reuse moves the counter pair.
                val i6 = flowParity + 65
                flowCounter = i6 % 128
                refreshed = fresh
            }
        }
        val os1: Array<Any?>
        if (refreshed != null) {
            os1 = refreshed
        } else {
            os1 = try {
                val os2 = arrayOf<Any?>(-299891489)
                val bs = nameBytes
                // Byte minus Int wraps through toByte, so -128 becomes 127.
                val b = (bs[90] - 1).toByte()
                val b1 = bs[21]
                val os3 = arrayOfNulls<Any>(1)
                // Index seed 143 makes the first table read encodedStrings[148], the same layout
                // as vbox538EnvConfig.
                decodeMemberName(b, 143.toShort(), b1.toShort(), os3)
                val c = Class.forName(os3[0] as String)
                val b2 = bs[86]
                val s = bs[5].toShort()
                val b3 = bs[13]
                val os4 = arrayOfNulls<Any>(1)
                decodeMemberName(b2, s, b3.toShort(), os4)
                @Suppress("UNCHECKED_CAST")
                c.getMethod(os4[0] as String, Integer.TYPE).invoke(null, *os2) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            longValue = (os1[1] as LongArray)[0]
        }
        // Advances the time by 5049 before the write-back.
        val l = longValue + 5049L
        (os1[1] as LongArray)[0] = l
        var o1 = ProtectionReflectionCache.find(-847116261)
        if (o1 == null) {
            // getGidForName gives -1, so the seed is 19; positive CPU time gives key 0 and group
            // 0's packed position gives 995.
            val i1 = android.os.Process.getGidForName("") + 20
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val c = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val i2 = 995 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
            val b: Byte = 0
            val b1: Byte = b
            val os2 = arrayOfNulls<Any>(1)
            decodeFieldKey(b.toInt(), b1.toInt(), b1.toShort(), os2)
            o1 = ProtectionReflectionCache.resolve(i1, c, i2, 1764043700, false, os2[0] as String, null)
        }
        (o1 as Field).set(null, os1)
        // The seeds evaluate to 29, 17849 (positive uptime) and 108668.
        val i1 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 29
        val uptimeMillis = SystemClock.uptimeMillis()
        val c = (17850 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
        val i2 = TextUtils.indexOf("", "", 0) + 108668
        val os2 = arrayOfNulls<Any>(1)
        decodeConfigString(i1, c, i2, os2)
        val s = (os2[0] as String).intern()
        // indexOf's -1 gives 16, so with key 0 and 80595 this is the shared second-string triple.
        val i3 = 15 - TextUtils.indexOf("", '0', 0, 0)
        val c1 = TextUtils.getCapsMode("", 0, 0).toChar()
        val i4 = 80595 - (KeyEvent.getMaxKeyCode() shr 16)
        val os3 = arrayOfNulls<Any>(1)
        decodeConfigString(i3, c1, i4, os3)
        val s1 = (os3[0] as String).intern()
        // lastIndexOf's -1 gives 37 - 1 = 36.
        val i5 = TextUtils.lastIndexOf("", '0', 0, 0) + 37
        val c2 = (2208 - Gravity.getAbsoluteGravity(0, 0)).toChar()
        val i6 = 94477 - KeyEvent.getDeadChar(0, 0)
        val os4 = arrayOfNulls<Any>(1)
        decodeConfigString(i5, c2, i6, os4)
        val s2 = (os4[0] as String).intern()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // complexToFraction gives sign 0, so the seed is 36, with key 0 and offset 14025.
        val i7 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 36
        val c3 = KeyEvent.normalizeMetaState(0).toChar()
        val i8 = (KeyEvent.getMaxKeyCode() shr 16) + 14025
        val os5 = arrayOfNulls<Any>(1)
        decodeConfigString(i7, c3, i8, os5)
        val s3 = (os5[0] as String).intern()
        // The seeds evaluate to 12, 0 and 175.
        val i9 = View.MeasureSpec.getSize(0) + 12
        val c4 = TextUtils.getOffsetAfter("", 0).toChar()
        val i10 = 175 - (ViewConfiguration.getScrollBarSize() shr 8)
        val os6 = arrayOfNulls<Any>(1)
        decodeConfigString(i9, c4, i10, os6)
        val s4 = (os6[0] as String).intern()
        // pid shr 22 is 0, so the seed is 166; the key is 40015 and the unknown key code gives
        // 108332.
        val i11 = 166 - (android.os.Process.myPid() shr 22)
        val c5 = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 40015).toChar()
        val i12 = KeyEvent.keyCodeFromString("") + 108332
        val os7 = arrayOfNulls<Any>(1)
        decodeConfigString(i11, c5, i12, os7)
        val s5 = (os7[0] as String).intern()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // Positive realtime nanos give sign 1, so the seed is 166.
        val i13 = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 165
        val c6 = Color.alpha(0).toChar()
        val i14 = 108498 - Gravity.getAbsoluteGravity(0, 0)
        val os8 = arrayOfNulls<Any>(1)
        decodeConfigString(i13, c6, i14, os8)
        val s6 = (os8[0] as String).intern()
        // Derives the numeric setting from the scrambled seed
        val i15 = (os1[0] as IntArray)[0]
        val i16 = i15 * i15
        val i17 = -(1610985511 * i15)
        val i18 = ((i16 or i17) shl 1) - (i16 xor i17) - (-(i15 * 1775895803)).inv() - 1
        val i19 = ((i18 or 0x1d594621) shl 1) - (0x1d594621 xor i18)
        val i20 = ((i19 shr 28) - 31) / 16 + 1
        val i21 = ((i19 shr 24) - 511) / 256
        val i22 = -((((i19 or i20) shl 1) - (i20 xor i19)) xor ((i21 and 1) + (i21 or 1)))
        val i23 = (i22 xor 7) + ((i22 and 7) shl 1)
        val i24 = i23 shr 16
        val i25 = ((i24 and 0x1fffe.inv()) + (i24 or 0xfffe0001.toInt())) / 65536
        val i26 = ((i25 or 1) shl 1) - (i25 xor 1)
        val i27 = 682289664 / (((-(((i26 or 1) shl 1) - (i26 xor 1))) and i23) * 186)
        // Arguments are positional. The sixth is always an empty string; i27 is the mask of the
        // constructor arguments that keep their defaults.
        return EnvironmentConfiguration(
            s, s1, s2, s3, s4, "", s5, s6
        )
    }

    /**
     * Refreshes the state through the protection-style cache with an advance of 4970, decodes
     * eight strings, cuts the joined fifth and sixth, and leaves the sixth constructor argument
     * empty.
     */
    fun getRemoteSignInMockoonConfig(): EnvironmentConfiguration {
        // With flowCounter at 0 this stores 81 in flowParity; that value feeds the steps below.
        val i1 = flowCounter + 81
        flowParity = i1 % 128
        var o = ProtectionReflectionCache.find(-847116261)
        if (o == null) {
            // alpha(0) is 0, so the seed is 19; getMode(0) gives key 0 and resolveSizeAndState(0,
            // 0, 0) gives 995.
            val i3 = Color.alpha(0) + 19
            val c = View.MeasureSpec.getMode(0).toChar()
            val i4 = 995 - View.resolveSizeAndState(0, 0, 0)
            val b: Byte = 0
            val b1: Byte = b
            val os = arrayOfNulls<Any>(1)
            decodeFieldKey(b.toInt(), b1.toInt(), b1.toShort(), os)
            o = ProtectionReflectionCache.resolve(i3, c, i4, 1764043700, false, os[0] as String, null)
        }
        @Suppress("UNCHECKED_CAST")
        val os = (o as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var refreshed: Array<Any?>? = null
        // The cached state is reused only while its stored value is ahead of the method-table value
        if (os != null) {
            val l = (os[1] as LongArray)[0]
            longValue = (ProtectionMethodTable.methods[0] as Method).invoke(null) as Long
            if (l > longValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val ls = LongArray(1)
                fresh[1] = ls
                val l1 = (os[1] as LongArray)[0]
                ls[0] = l1
                val identityHashCode = System.identityHashCode(this)
                // The trailing term 1853316469 is also the factory argument below.
                val i3 = (0xfbfafafd.toInt() or identityHashCode).inv() * 521 + 747241648 +
                        ((identityHashCode.inv() or 0xfbfafafd.toInt()).inv() or 0xc1888239.toInt()) * 521 +
                        1853316469
                // xorshift scramble of the seed
                val i4 = (i3 shl 13) xor i3
                val i5 = i4 xor (i4 ushr 17)
                (fresh[0] as IntArray)[0] = i5 xor (i5 shl 5)
                refreshed = fresh
            }
        }
        val os1: Array<Any?>
        if (refreshed != null) {
            os1 = refreshed
        } else {
            // Only the factory path moves flowCounter here.
            val i3 = flowParity + 57
            flowCounter = i3 % 128
            os1 = try {
                val os2 = arrayOf<Any?>(1853316469)
                val bs = nameBytes
                val b = (bs[90] - 1).toByte()
                // nameOffset - 5 as the index seed makes the first table read
                // encodedStrings[nameOffset].
                val s = (nameOffset - 5).toShort()
                val b1 = bs[21]
                val os3 = arrayOfNulls<Any>(1)
                decodeMemberName(b, s, b1.toShort(), os3)
                val c = Class.forName(os3[0] as String)
                val b2 = bs[86]
                val b3 = bs[0]
                val os4 = arrayOfNulls<Any>(1)
                decodeMemberName(b2, (b2.toInt() or 0x5b).toShort(), b3.toShort(), os4)
                @Suppress("UNCHECKED_CAST")
                c.getMethod(os4[0] as String, Integer.TYPE).invoke(null, *os2) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            longValue = (os1[1] as LongArray)[0]
        }
        // Advances the time by 4970 before the write-back.
        val l = longValue + 4970L
        (os1[1] as LongArray)[0] = l
        var o1 = ProtectionReflectionCache.find(-847116261)
        if (o1 == null) {
            // '0' has code 48, so the seed is 19; minimum volume gives key 0 and group position 0
            // gives 995.
            val i3 = 67 - AndroidCharacter.getMirror('0').code
            val minVolume = AudioTrack.getMinVolume()
            val c = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
            val i4 = 995 - ExpandableListView.getPackedPositionGroup(0L)
            val b: Byte = 0
            val b1: Byte = b
            val os2 = arrayOfNulls<Any>(1)
            decodeFieldKey(b.toInt(), b1.toInt(), b1.toShort(), os2)
            o1 = ProtectionReflectionCache.resolve(i3, c, i4, 1764043700, false, os2[0] as String, null)
        }
        (o1 as Field).set(null, os1)
        // The fling velocity shifts to 0, giving 29; the priority term is 0, giving key 28672, and
        // lastIndexOf's -1 gives 108697.
        val i3 = 29 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val c = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 28672).toChar()
        val i4 = 108696 - TextUtils.lastIndexOf("", '0')
        val os2 = arrayOfNulls<Any>(1)
        decodeConfigString(i3, c, i4, os2)
        val s = (os2[0] as String).intern()
        // axisFromString's -1 gives 16, which with key 0 and 80595 is the shared second-string
        // triple.
        val i5 = 15 - MotionEvent.axisFromString("")
        val c1 = Gravity.getAbsoluteGravity(0, 0).toChar()
        val i6 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 80595
        val os3 = arrayOfNulls<Any>(1)
        decodeConfigString(i5, c1, i6, os3)
        val s1 = (os3[0] as String).intern()
        val i7 = Drawable.resolveOpacity(0, 0) + 36
        val c2 = ((ViewConfiguration.getPressedStateDuration() shr 16) + 2208).toChar()
        val i8 = Color.argb(0, 0, 0, 0) + 94477
        val os4 = arrayOfNulls<Any>(1)
        decodeConfigString(i7, c2, i8, os4)
        val s2 = (os4[0] as String).intern()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // Thread CPU time against -1 gives sign 1, so the seed is 36; minimum volume gives 14025.
        val i9 = 37 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
        val c3 = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
        val minVolume = AudioTrack.getMinVolume()
        val i10 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 14025
        val os5 = arrayOfNulls<Any>(1)
        decodeConfigString(i9, c3, i10, os5)
        val s3 = (os5[0] as String).intern()
        // The fading edge length shifts to 0, giving 8, with key 0 and offset 108726.
        val i11 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 8
        val c4 = View.MeasureSpec.getMode(0).toChar()
        val i12 = 108726 - KeyEvent.getDeadChar(0, 0)
        val os6 = arrayOfNulls<Any>(1)
        decodeConfigString(i11, c4, i12, os6)
        val s4 = (os6[0] as String).intern()
        // The maximum key code shifts to 0, giving 12; the key is 0 and indexOf's -1 gives 175.
        val i13 = 12 - (KeyEvent.getMaxKeyCode() shr 16)
        val c5 = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
        val i14 = TextUtils.indexOf("", '0') + 176
        val os7 = arrayOfNulls<Any>(1)
        decodeConfigString(i13, c5, i14, os7)
        val s5 = s4 + (os7[0] as String).intern()
        // Derives the substring offset from the scrambled seed
        val i15 = (os1[0] as IntArray)[0]
        val i16 = i15 * i15
        val i17 = -(418693651 * i15)
        // i18 is i16 + i17, that is i15² - 418693651·i15.
        val i18 = ((i16 or i17) shl 1) - (i16 xor i17)
        val i19 = -(i15 * -2047416053)
        // Subtracting -685589985 adds 685589985 after i19, 2047416053·i15, is added.
        val i20 = (i18 and i19) + (i19 or i18) - -685589985
        val i21 = i20 shr 17
        val i22 = ((i21 xor 0xffff0001.toInt()) + ((i21 and 0xfffe.inv()) shl 1)) / 32768
        val i23 = i20 shr 27
        val i24 = ((i23 and 0x3e.inv()) + (i23 or 0xffffffc1.toInt())) / 32
        val i25 = -((i20 - ((i22 xor 1) + ((i22 and 1) shl 1)).inv() - 1) xor ((i24 and 1) + (i24 or 1)))
        val i26 = (i25 and 8) + (i25 or 8)
        val i27 = i26 shr 19
        val i28 = ((i27 and 0x3ffe.inv()) + (i27 or 0xffffc001.toInt())) / 8192
        val i29 = (i28 xor 1) + ((i28 and 1) shl 1)
        // The start index is 3200 / (50·m): m = 64 gives 1, larger m gives 0 and m = 0 would throw
        // ArithmeticException.
        val s6 = s5.substring(3200 / (((-(((i29 or 1) shl 1) - (i29 xor 1))) and i26) * 50))
        val i30 = View.resolveSizeAndState(0, 0, 0) + 166
        // lastIndexOf's -1 gives key 40015; the double-tap timeout shifts to 0, giving 108332.
        val c6 = (40014 - TextUtils.lastIndexOf("", '0')).toChar()
        val i31 = 108332 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val os8 = arrayOfNulls<Any>(1)
        decodeConfigString(i30, c6, i31, os8)
        val s7 = (os8[0] as String).intern()
        val i32 = Color.green(0) + 166
        val c7 = View.combineMeasuredStates(0, 0).toChar()
        // getPackedPositionChild(0) is -1, giving 108498.
        val i33 = ExpandableListView.getPackedPositionChild(0L) + 108499
        val os9 = arrayOfNulls<Any>(1)
        decodeConfigString(i32, c7, i33, os9)
        val s8 = (os9[0] as String).intern()
        // Positional order puts the cut string in fifth place; s4 and s5 reach the constructor
        // only through it.
        val configuration = EnvironmentConfiguration(
            s, s1, s2, s3, s6, "", s7, s8
        )
        // The counter is moved after the configuration is built, so it does not affect the
        // returned values.
        val i34 = flowParity + 19
        flowCounter = i34 % 128
        return configuration
    }

    /**
     * Uses the guard-registry cache and method table, seeds reuses from elapsed CPU time, advances
     * the time by 5007 and cuts the joined seventh string; the sixth constructor argument is
     * empty.
     */
    val remoteEnrollMockoonConfig: EnvironmentConfiguration
        get() {
            // With sequenceIndex at 0 the sum is 1, which is odd, so the even-sum branch is
            // skipped.
            val step = sequenceIndex + 1
            callCounter = step % 128
            if (step % 2 == 0) {
                var cachedField: Any? = GuardRegistryReflectionCache.lookup(-847116261)
                if (cachedField == null) {
                    val length = 19 - Color.argb(0, 0, 0, 0)
                    val key = TextUtils.getTrimmedLength("").toChar()
                    val offset = (ViewConfiguration.getTouchSlop() shr 8) + 995
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeKeyName(0, 0, 0, nameOut)
                    cachedField = GuardRegistryReflectionCache.resolve(length, key, offset, 1764043700, false, nameOut[0] as String, null)
                }
                (cachedField as Field).get(null) as Array<*>?
                throw NullPointerException()
            }
            // GuardRegistryReflectionCache.lookup can return null. The field is then resolved, passing the same
            // key and tag 1764043700 used at every other resolve site, so every path reads and
            // writes the same static field.
            var cachedField: Any? = GuardRegistryReflectionCache.lookup(-847116261)
            if (cachedField == null) {
                // lastIndexOf's -1 gives 19, getDeadChar(0, 0) gives key 0 and the fade duration
                // shifts to 0, giving 995.
                val length = 18 - TextUtils.lastIndexOf("", '0')
                val key = KeyEvent.getDeadChar(0, 0).toChar()
                val offset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 995
                val nameOut = arrayOfNulls<Any>(1)
                decodeKeyName(0, 0, 0, nameOut)
                cachedField = GuardRegistryReflectionCache.resolve(length, key, offset, 1764043700, false, nameOut[0] as String, null)
            }
            val previous = (cachedField as Field).get(null) as Array<*>?
            var baseTime = 0L
            var renewed: Array<Any?>? = null
            // A state that has not expired yet is carried over with a fresh seed
            if (previous != null) {
                // Runs only when a state is stored.
                val next = sequenceIndex + 31
                callCounter = next % 128
                val expiry = (previous[1] as LongArray)[0]
                // baseTime becomes the Long returned by GuardRegistryMethodTable.methods[0]. A renewed state
                // gets its new expiry from this value.
                baseTime = (GuardRegistryMethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > baseTime) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val stored = LongArray(1)
                    created[1] = stored
                    stored[0] = (previous[1] as LongArray)[0]
                    // Elapsed CPU time in milliseconds, truncated to Int, changes as the process
                    // runs, so reuses at different moments can get different seeds.
                    val cpuTime = android.os.Process.getElapsedCpuTime().toInt()
                    val inverted = cpuTime.inv()
                    // The trailing term -359998473 is also the factory argument below.
                    val blended = 1480983818 +
                        ((0xdde4962c.toInt() or inverted).inv() or 0x1776cdf0) * -90 +
                        ((0xdde4962c.toInt() or cpuTime).inv() or 0xc880120c.toInt()) * -45 +
                        ((cpuTime or 0xe889320f.toInt()).inv() or 0xdde4962c.toInt() or (inverted or 0x1776cdf0).inv()) * 45 - 359998473
                    val shifted = blended shl 13 xor blended
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    renewed = created
                }
            }
            val state: Array<*>
            if (renewed != null) {
                state = renewed
            } else {
                state = try {
                    val args = arrayOf<Any?>(-359998473)
                    val bytes = decodeBytes!!
                    val classKey = bytes[29]
                    val classKeyEnd = bytes[21]
                    val classOut = arrayOfNulls<Any>(1)
                    // Index seed 245 makes the first table read encodedStrings[250], as in
                    // vbox460EnvConfig.
                    decodeReflectionName(classKey, 245, classKeyEnd.toShort(), classOut)
                    val holder = Class.forName(classOut[0] as String)
                    val methodKey = bytes[86]
                    val methodKeyEnd = bytes[0]
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeReflectionName(methodKey, (methodKey.toInt() or 0x5b).toShort(), methodKeyEnd.toShort(), methodOut)
                    holder.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // A fresh state's own time becomes the base for the advance.
                baseTime = (state[1] as LongArray)[0]
            }
            (state[1] as LongArray)[0] = baseTime + 5007L
            var storedField: Any? = GuardRegistryReflectionCache.lookup(-847116261)
            if (storedField == null) {
                val length = 18 - TextUtils.indexOf("", '0', 0, 0)
                // resolveSizeAndState(0, 0, 0) is 0 and getGidForName's -1 gives 995, matching the
                // read lookup.
                val key = View.resolveSizeAndState(0, 0, 0).toChar()
                val offset = android.os.Process.getGidForName("") + 996
                val nameOut = arrayOfNulls<Any>(1)
                decodeKeyName(0, 0, 0, nameOut)
                storedField = GuardRegistryReflectionCache.resolve(length, key, offset, 1764043700, false, nameOut[0] as String, null)
            }
            (storedField as Field).set(null, state)

            // lastIndexOf's -1 gives 29, the empty-string offset is 0, giving key 14509, and
            // indexOf's -1 gives 108734.
            val firstLength = 28 - TextUtils.lastIndexOf("", '0')
            val firstKey = (TextUtils.getOffsetBefore("", 0) + 14509).toChar()
            val firstOffset = TextUtils.indexOf("", '0') + 108735
            val firstOut = arrayOfNulls<Any>(1)
            decodeString(firstLength, firstKey, firstOffset, firstOut)
            val first = (firstOut[0] as String).intern()

            val minVolume = AudioTrack.getMinVolume()
            // Minimum volume gives 16, lastIndexOf's -1 gives key 0, and with 80595 this is the
            // shared second-string triple.
            val secondLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 16
            val secondKey = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
            val secondOffset = 80595 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val secondOut = arrayOfNulls<Any>(1)
            decodeString(secondLength, secondKey, secondOffset, secondOut)
            val second = (secondOut[0] as String).intern()

            val thirdLength = 36 - TextUtils.getOffsetBefore("", 0)
            // The modifier mask's low byte is -1, so the key is 0; group 0's packed position gives
            // 39626.
            val thirdKey = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val thirdOffset = (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 39626
            val thirdOut = arrayOfNulls<Any>(1)
            decodeString(thirdLength, thirdKey, thirdOffset, thirdOut)
            val third = (thirdOut[0] as String).intern()

            val fourthLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 36
            val fourthKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            // pid shr 22 is 0, so the offset is 14025.
            val fourthOffset = 14025 - (android.os.Process.myPid() shr 22)
            val fourthOut = arrayOfNulls<Any>(1)
            decodeString(fourthLength, fourthKey, fourthOffset, fourthOut)
            val fourth = (fourthOut[0] as String).intern()

            val fifthLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 12
            // getBitsPerPixel(0) is -1, so the key is 0.
            val fifthKey = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
            val fifthOffset = 175 - ExpandableListView.getPackedPositionGroup(0L)
            val fifthOut = arrayOfNulls<Any>(1)
            decodeString(fifthLength, fifthKey, fifthOffset, fifthOut)
            val fifth = (fifthOut[0] as String).intern()

            val prefixLength = 13 - Color.red(0)
            // Group position 0 gives key 43457, and argb(0, 0, 0, 0) gives 108763.
            val prefixKey = (43457 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
            val prefixOffset = 108763 - Color.argb(0, 0, 0, 0)
            val prefixOut = arrayOfNulls<Any>(1)
            decodeString(prefixLength, prefixKey, prefixOffset, prefixOut)
            val prefix = (prefixOut[0] as String).intern()

            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // The packed child position is negative, so the suffix length is 166; the key is 40015
            // and the offset 108332.
            val suffixLength = (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 167
            val suffixKey = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 40015).toChar()
            val suffixOffset = 108332 - Gravity.getAbsoluteGravity(0, 0)
            val suffixOut = arrayOfNulls<Any>(1)
            decodeString(suffixLength, suffixKey, suffixOffset, suffixOut)
            val combined = prefix + (suffixOut[0] as String).intern()

            // The start index is derived from the state seed
            val seed = (state[0] as IntArray)[0]
            val square = seed * seed
            val product = -(1566513765 * seed)
            // Subtracting -2092043808 adds 2092043808, and (-y).inv() - ... adds 955312249·seed,
            // all with Int wrap-around.
            val mixed = (square xor product) + ((square and product) shl 1) - (-(seed * 955312249)).inv() - -2092043808
            val high23 = mixed shr 23
            val scaled23 = (((high23 or 0xfffffc01.toInt()) shl 1) - (high23 xor 0xfffffc01.toInt())) / 512
            val incremented23 = (scaled23 xor 1) + ((scaled23 and 1) shl 1)
            val high25 = mixed shr 25
            val scaled25 = (((high25 or 0xffffff01.toInt()) shl 1) - (high25 xor 0xffffff01.toInt())) / 128
            val index = -(((scaled25 xor 1) + ((scaled25 and 1) shl 1)) xor ((mixed xor incremented23) + ((incremented23 and mixed) shl 1))) + 8
            val high17 = index shr 17
            val scaled17 = (((high17 or 0xffff0001.toInt()) shl 1) - (high17 xor 0xffff0001.toInt())) / 32768
            val incremented17 = ((scaled17 or 1) shl 1) - (scaled17 xor 1)
            // The start index is 30888 / (297·m): m = 104 gives 1, larger m gives 0 and m = 0
            // would throw ArithmeticException.
            val trimmed = combined.substring(30888 / ((index and -((incremented17 xor 1) + ((incremented17 and 1) shl 1))) * 297))

            // A group's packed type is 0, so the seed is 166 with key 0 and offset 108498.
            val eighthLength = ExpandableListView.getPackedPositionType(0L) + 166
            val eighthKey = Color.red(0).toChar()
            val eighthOffset = TextUtils.indexOf("", '0') + 108499
            val eighthOut = arrayOfNulls<Any>(1)
            decodeString(eighthLength, eighthKey, eighthOffset, eighthOut)
            val eighth = (eighthOut[0] as String).intern()

            // Positional order puts the cut string in seventh place and leaves the sixth empty.
            return EnvironmentConfiguration(first, second, third, fourth, fifth, "", trimmed, eighth)
        }

    /**
     * Uses the guard-registry cache like remoteEnrollMockoonConfig with an advance of 5037, cuts
     * the joined fifth string, and checks a counter sum before returning.
     */
    val vdcaSandboxEnvConfig: EnvironmentConfiguration
        get() {
            val step = sequenceIndex + 117
            callCounter = step % 128
            var cachedField: Any? = GuardRegistryReflectionCache.lookup(-847116261)
            if (cachedField == null) {
                // The empty needle gives 0, so the seed is 19; indexOf's -1 gives key 0 and
                // makeMeasureSpec(0, 0) gives 995.
                val length = 19 - TextUtils.indexOf("", "", 0, 0)
                val key = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                val offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 995
                val nameOut = arrayOfNulls<Any>(1)
                decodeKeyName(0, 0, 0, nameOut)
                cachedField = GuardRegistryReflectionCache.resolve(length, key, offset, 1764043700, false, nameOut[0] as String, null)
            }
            val previous = (cachedField as Field).get(null) as Array<*>?
            var baseTime = 0L
            var renewed: Array<Any?>? = null
            // A state that has not expired yet is carried over with a fresh seed
            if (previous != null) {
                val expiry = (previous[1] as LongArray)[0]
                baseTime = (GuardRegistryMethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > baseTime) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val stored = LongArray(1)
                    created[1] = stored
                    stored[0] = (previous[1] as LongArray)[0]
                    // The identity hash is constant for the singleton, so each reuse in one run
                    // gets the same seed.
                    val identityHashCode = System.identityHashCode(this)
                    val inverted = identityHashCode.inv()
                    // The trailing term 1714732790 is also the factory argument below.
                    val blended = -804808016 +
                        ((0xf0aa8557.toInt() or inverted).inv() or 0x2a3cbd1b) * 226 +
                        ((inverted or 0xfabebd5f.toInt()).inv() or (0x20288513 or (0xd5c342e4.toInt() or identityHashCode).inv())) * -113 +
                        (identityHashCode or 0xf0aa8557.toInt()).inv() * 113 + 1714732790
                    val shifted = blended shl 13 xor blended
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    renewed = created
                }
            }
            val state: Array<*>
            if (renewed != null) {
                state = renewed
            } else {
                state = try {
                    val args = arrayOf<Any?>(1714732790)
                    val bytes = decodeBytes!!
                    val classKey = bytes[29]
                    val classKeyEnd = bytes[21]
                    val classOut = arrayOfNulls<Any>(1)
                    // Index seed 300 makes the first table read encodedStrings[305].
                    decodeReflectionName(classKey, 300, classKeyEnd.toShort(), classOut)
                    val holder = Class.forName(classOut[0] as String)
                    val methodKey = bytes[86]
                    val methodOut = arrayOfNulls<Any>(1)
                    // The method name's length and first char both come from bytes[86].
                    decodeReflectionName(methodKey, (methodKey.toInt() or 0x26).toShort(), methodKey.toShort(), methodOut)
                    holder.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                baseTime = (state[1] as LongArray)[0]
            }
            (state[1] as LongArray)[0] = baseTime + 5037L
            var storedField: Any? = GuardRegistryReflectionCache.lookup(-847116261)
            if (storedField == null) {
                // The seeds evaluate to 19, 0 and 995, matching the read lookup.
                val length = View.getDefaultSize(0, 0) + 19
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val key = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                val offset = 995 - (ViewConfiguration.getTapTimeout() shr 16)
                val nameOut = arrayOfNulls<Any>(1)
                decodeKeyName(0, 0, 0, nameOut)
                storedField = GuardRegistryReflectionCache.resolve(length, key, offset, 1764043700, false, nameOut[0] as String, null)
            }
            (storedField as Field).set(null, state)

            // The modifier mask's low byte is -1, so the length is 38 and the key 0; lastIndexOf's
            // -1 gives 108776.
            val firstLength = 37 - KeyEvent.getModifierMetaStateMask().toByte()
            val firstKey = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            val firstOffset = 108775 - TextUtils.lastIndexOf("", '0', 0, 0)
            val firstOut = arrayOfNulls<Any>(1)
            decodeString(firstLength, firstKey, firstOffset, firstOut)
            val first = (firstOut[0] as String).intern()

            // indexOf's -1 gives 16, and with key 0 and 80595 this is the shared second-string
            // triple.
            val secondLength = 15 - TextUtils.indexOf("", '0', 0, 0)
            val secondKey = TextUtils.getOffsetAfter("", 0).toChar()
            val secondOffset = 80595 - TextUtils.indexOf("", "", 0)
            val secondOut = arrayOfNulls<Any>(1)
            decodeString(secondLength, secondKey, secondOffset, secondOut)
            val second = (secondOut[0] as String).intern()

            val thirdLength = 36 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            // The priority term is 0, so the key is 38334; axisFromString's -1 gives 108814.
            val thirdKey = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 38334).toChar()
            val thirdOffset = MotionEvent.axisFromString("") + 108815
            val thirdOut = arrayOfNulls<Any>(1)
            decodeString(thirdLength, thirdKey, thirdOffset, thirdOut)
            val third = (thirdOut[0] as String).intern()

            val fourthLength = 36 - View.MeasureSpec.getMode(0)
            // indexOf's -1 gives key 6862 and offset 108850.
            val fourthKey = (TextUtils.indexOf("", '0', 0) + 6863).toChar()
            val fourthOffset = TextUtils.indexOf("", '0') + 108851
            val fourthOut = arrayOfNulls<Any>(1)
            decodeString(fourthLength, fourthKey, fourthOffset, fourthOut)
            val fourth = (fourthOut[0] as String).intern()

            // The touch slop shifts to 0, giving 9; the positive zoom timeout gives key 0.
            val prefixLength = (ViewConfiguration.getTouchSlop() shr 8) + 9
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val prefixKey = (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
            val prefixOffset = View.MeasureSpec.getSize(0) + 108886
            val prefixOut = arrayOfNulls<Any>(1)
            decodeString(prefixLength, prefixKey, prefixOffset, prefixOut)
            val prefix = (prefixOut[0] as String).intern()

            val suffixLength = Color.alpha(0) + 12
            val maxVolume = AudioTrack.getMaxVolume()
            // Maximum volume gives key 0, and getDeadChar(0, 0) gives 175.
            val suffixKey = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
            val suffixOffset = KeyEvent.getDeadChar(0, 0) + 175
            val suffixOut = arrayOfNulls<Any>(1)
            decodeString(suffixLength, suffixKey, suffixOffset, suffixOut)
            val combined = prefix + (suffixOut[0] as String).intern()

            // The start index is derived from the state seed
            val seed = (state[0] as IntArray)[0]
            val square = seed * seed
            val product = -(689561005 * seed)
            // mixed is seed² - 689561005·seed - 1656454539·seed, and masked then adds 0xd5446121.
            val mixed = (square and product) + (square or product) - (-(seed * -1656454539)).inv() - 1
            val masked = (mixed and 0xd5446121.toInt()) + (0xd5446121.toInt() or mixed)
            val high23 = masked shr 23
            val scaled23 = ((high23 xor 0xfffffc01.toInt()) + ((high23 and 0x3fe.inv()) shl 1)) / 512
            val scaled27 = ((masked shr 27) - 63) / 32
            val combinedBits = -((masked - ((scaled23 and 1) + (scaled23 or 1)).inv() - 1) xor (((scaled27 or 1) shl 1) - (scaled27 xor 1)))
            val raised = (combinedBits and 2) + (combinedBits or 2)
            val scaled18 = ((raised shr 18) - 32767) / 16384
            val incremented = ((scaled18 or 1) shl 1) - (scaled18 xor 1)
            // The start index is 29934 / (1663·m): m = 18 gives 1, larger m gives 0 and m = 0
            // would throw ArithmeticException.
            val trimmed = combined.substring(29934 / ((-((incremented and 1) + (incremented or 1)) and raised) * 1663))

            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The positive timeout gives 13764 and getAbsoluteGravity(0, 0) gives key 0.
            val sixthLength = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 13763
            val sixthKey = Gravity.getAbsoluteGravity(0, 0).toChar()
            val sixthOffset = 108895 - Gravity.getAbsoluteGravity(0, 0)
            val sixthOut = arrayOfNulls<Any>(1)
            decodeString(sixthLength, sixthKey, sixthOffset, sixthOut)
            val sixth = (sixthOut[0] as String).intern()

            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val seventhLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 166
            val seventhKey = (6867 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
            val seventhOffset = 39189 - Color.green(0)
            val seventhOut = arrayOfNulls<Any>(1)
            decodeString(seventhLength, seventhKey, seventhOffset, seventhOut)
            val seventh = (seventhOut[0] as String).intern()

            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // Positive CPU time gives 166; tid shr 22 gives key 0.
            val eighthLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 165
            val eighthKey = (android.os.Process.myTid() shr 22).toChar()
            val eighthOffset = 39359 - Gravity.getAbsoluteGravity(0, 0)
            val eighthOut = arrayOfNulls<Any>(1)
            decodeString(eighthLength, eighthKey, eighthOffset, eighthOut)
            val eighth = (eighthOut[0] as String).intern()

            // Positional order puts the cut string in fifth place.
            val configuration = EnvironmentConfiguration(first, second, third, fourth, trimmed, sixth, seventh, eighth)
            // With sequenceIndex at 0 the sum is 87, which is odd, so the configuration is
            // returned.
            val finish = sequenceIndex + 87
            callCounter = finish % 128
            if (finish % 2 == 0) {
                throw NullPointerException()
            }
            return configuration
        }

    /**
     * Uses the shield-style cache and method table with an advance of 4985, decodes nine strings,
     * cuts the sixth, and passes the ninth as apiAuthPath.
     */
    fun getVdcaDev5SIMFlow3EnvConfig(): EnvironmentConfiguration {
        var cacheField: Any? = ShieldReflectionCache.findCachedField(-847116261)
        if (cacheField == null) {
            // normalizeMetaState(0) is 0, giving 19; getDeadChar(0, 0) gives key 0 and the scroll
            // bar size gives 995.
            val nameLength = 19 - KeyEvent.normalizeMetaState(0)
            val nameKey = KeyEvent.getDeadChar(0, 0).toChar()
            val nameOffset = (ViewConfiguration.getScrollBarSize() shr 8) + 995
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val nameOut = arrayOfNulls<Any>(1)
            decodeFieldName(seed.toInt(), seedCopy.toInt(), seedCopy.toShort(), nameOut)
            cacheField = ShieldReflectionCache.resolveField(nameLength, nameKey, nameOffset, 1764043700, false, nameOut[0] as String, null)
        }
        @Suppress("UNCHECKED_CAST")
        val cached = (cacheField as Field).get(null) as Array<Any?>?
        var now: Long = 0L
        var reused: Array<Any?>? = null
        if (cached != null) {
            // Runs only when an entry is stored.
            val counter = callCounter + 123
            sequenceIndex = counter % 128
            val expiry = (cached[1] as LongArray)[0]
            now = (ShieldMethodTable.methods[0] as Method).invoke(null) as Long
            // Reuse the cached entry while it has not expired yet
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (cached[1] as LongArray)[0]
                val identityHashCode = System.identityHashCode(this)
                // The trailing term -1429703304 is also the factory argument below.
                val mixed = 786518901 + ((0xd2e80600.toInt() or identityHashCode).inv() or 0xd2800200.toInt()) * -502 +
                        (identityHashCode.inv() or 0xdefa3fc4.toInt()).inv() * -502 +
                        ((identityHashCode or 0xf385c23b.toInt()).inv() or 0xd2e80600.toInt()) * 502 - 1429703304
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                reused = fresh
            }
        }
        // The elvis run block runs the factory path only when no entry was reused, and its last
        // expression becomes entry.
        val entry: Array<Any?> = reused ?: run {
            val counter = callCounter + 83
            sequenceIndex = counter % 128
            val resolved = try {
                val args = arrayOf<Any?>(-1429703304)
                val table = encodedStrings
                val classStart = table!![5].toShort()
                val classKey = table[21]
                val classOut = arrayOfNulls<Any>(1)
                // Length seed 39 gives a 40-char class name whose first table read is
                // encodedStrings[table[5] + 5], as in getVbox10EnvConfig.
                decodeReflectionName(39.toByte(), classStart, classKey.toShort(), classOut)
                val holder = Class.forName(classOut[0] as String)
                val methodSeed = table[86]
                val methodOut = arrayOfNulls<Any>(1)
                decodeReflectionName(methodSeed, (methodSeed.toInt() or 0x26).toShort(), methodSeed.toShort(), methodOut)
                @Suppress("UNCHECKED_CAST")
                holder.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            now = (resolved[1] as LongArray)[0]
            // The counter pair moves only on this path, after the fresh entry's time is taken.
            val nextCounter = callCounter + 107
            sequenceIndex = nextCounter % 128
            resolved
        }
        (entry[1] as LongArray)[0] = now + 4985L
        var storeField: Any? = ShieldReflectionCache.findCachedField(-847116261)
        if (storeField == null) {
            val minVolume = AudioTrack.getMinVolume()
            // Minimum volume gives 19, lastIndexOf's -1 gives key 0 and getGidForName's -1 gives
            // 995.
            val nameLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 19
            val nameKey = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
            val nameOffset = android.os.Process.getGidForName("") + 996
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val nameOut = arrayOfNulls<Any>(1)
            decodeFieldName(seed.toInt(), seedCopy.toInt(), seedCopy.toShort(), nameOut)
            storeField = ShieldReflectionCache.resolveField(nameLength, nameKey, nameOffset, 1764043700, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, entry)

        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Positive realtime gives 29 and positive realtime nanos give 136541.
        val firstLength = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 28
        val firstKey = (54158 - KeyEvent.getDeadChar(0, 0)).toChar()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val firstOffset = 136542 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
        val firstOut = arrayOfNulls<Any>(1)
        decodeString(firstLength, firstKey, firstOffset, firstOut)
        val firstValue = (firstOut[0] as String).intern()

        // axisFromString's -1 gives a length of 8.
        val secondLength = 7 - MotionEvent.axisFromString("")
        val secondKey = (Color.red(0) + 24498).toChar()
        val secondOffset = 136570 - ExpandableListView.getPackedPositionType(0L)
        val secondOut = arrayOfNulls<Any>(1)
        decodeString(secondLength, secondKey, secondOffset, secondOut)
        val secondValue = (secondOut[0] as String).intern()

        // getOffsetBefore("", 0) is 0 and resolveOpacity(0, 0) is 0, so the seeds are 36, 0 and
        // 136665.
        val thirdLength = 36 - TextUtils.getOffsetBefore("", 0)
        val thirdKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
        val thirdOffset = Drawable.resolveOpacity(0, 0) + 136665
        val thirdOut = arrayOfNulls<Any>(1)
        decodeString(thirdLength, thirdKey, thirdOffset, thirdOut)
        val thirdValue = (thirdOut[0] as String).intern()

        val fourthLength = (ViewConfiguration.getFadingEdgeLength() shr 16) + 36
        // lastIndexOf's -1 gives key 39681.
        val fourthKey = (TextUtils.lastIndexOf("", '0', 0, 0) + 39682).toChar()
        val fourthOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 136701
        val fourthOut = arrayOfNulls<Any>(1)
        decodeString(fourthLength, fourthKey, fourthOffset, fourthOut)
        val fourthValue = (fourthOut[0] as String).intern()

        val fifthLength = 12 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val fifthKey = (android.os.Process.myPid() shr 22).toChar()
        // indexOf's -1 gives 175.
        val fifthOffset = 174 - TextUtils.indexOf("", '0')
        val fifthOut = arrayOfNulls<Any>(1)
        decodeString(fifthLength, fifthKey, fifthOffset, fifthOut)
        val fifthValue = (fifthOut[0] as String).intern()

        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // The positive zoom timeout gives 6 and argb(0, 0, 0, 0) gives 136737.
        val sixthLength = 7 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        val sixthKey = TextUtils.getCapsMode("", 0, 0).toChar()
        val sixthOffset = 136737 - Color.argb(0, 0, 0, 0)
        val sixthOut = arrayOfNulls<Any>(1)
        decodeString(sixthLength, sixthKey, sixthOffset, sixthOut)
        // Appending the empty literal leaves the text as it is but produces a String that is not
        // the interned one.
        val sixthRaw = (sixthOut[0] as String).intern() + ""

        // The substring start is derived from the seed stored in the entry
        val entrySeed = (entry[0] as IntArray)[0]
        val square = entrySeed * entrySeed
        val scaled = -(1194401009 * entrySeed)
        val sum = ((square or scaled) shl 1) - (square xor scaled)
        val offsetTerm = -(entrySeed * -714261031)
        // total is entrySeed² - 1194401009·entrySeed + 714261031·entrySeed, with Int wrap-around.
        val total = ((sum or offsetTerm) shl 1) - (offsetTerm xor sum)
        val combined = (total and 0x1862a9d9) + (0x1862a9d9 or total)
        val highPart = ((combined shr 19) - 16383) / 8192
        val middleBits = combined shr 17
        val middlePart = ((middleBits xor 0xffff0001.toInt()) + ((middleBits and 0xfffe.inv()) shl 1)) / 32768
        val mixedSeed = -((combined - ((highPart and 1) + (highPart or 1)).inv() - 1) xor
                (((middlePart or 1) shl 1) - (middlePart xor 1))) + 1
        val topBits = mixedSeed shr 24
        val topPart = ((topBits and 0x1fe.inv()) + (topBits or 0xfffffe01.toInt())) / 256
        val adjusted = (topPart and 1) + (topPart or 1)
        // The start index is 990 / (165·m): m = 6 gives 1, larger m gives 0 and m = 0 would throw
        // ArithmeticException.
        val sixthValue = sixthRaw.substring(990 / ((mixedSeed and -(((adjusted or 1) shl 1) - (adjusted xor 1))) * 165))

        // resolveOpacity gives 166, a group's packed type gives key 6867 and the positive timeout
        // gives 39189.
        val seventhLength = 166 - Drawable.resolveOpacity(0, 0)
        val seventhKey = (ExpandableListView.getPackedPositionType(0L) + 6867).toChar()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val seventhOffset = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 39188
        val seventhOut = arrayOfNulls<Any>(1)
        decodeString(seventhLength, seventhKey, seventhOffset, seventhOut)
        val seventhValue = (seventhOut[0] as String).intern()

        // The key-repeat delay shifts to 0, giving 166; complexToFraction gives key 0 and blue(0)
        // gives 39359.
        val eighthLength = 166 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val eighthKey = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
        val eighthOffset = Color.blue(0) + 39359
        val eighthOut = arrayOfNulls<Any>(1)
        decodeString(eighthLength, eighthKey, eighthOffset, eighthOut)
        val eighthValue = (eighthOut[0] as String).intern()

        // resolveSize(0, 0) is 0, giving 15; the fling velocity shifts to 0, giving key 41419, and
        // positive friction gives 136650.
        val ninthLength = 15 - View.resolveSize(0, 0)
        val ninthKey = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 41419).toChar()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val ninthOffset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 136649
        val ninthOut = arrayOfNulls<Any>(1)
        decodeString(ninthLength, ninthKey, ninthOffset, ninthOut)
        val ninthValue = (ninthOut[0] as String).intern()

        // apiAuthPath is passed by name, so it does not depend on the positional order of the
        // eight strings before it.
        return EnvironmentConfiguration(firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue,
                seventhValue, eighthValue, apiAuthPath = ninthValue)
    }
    /**
     * Kotlin runs an object's property initialisers and init blocks in textual order, so this
     * block runs after every field above has its initial value; placed earlier, a later
     * initialiser such as charBuffer = null would overwrite what loadCharTable stores.
     */
    init {
        // Sets the state up as the static initializer does. The encoded data is hidden: the tables
        // stay empty, and the char table's resource is not in the tree.
        keyBytes = ByteArray(0)
        initEncodedStrings()
        initAuxiliaryTable()
        initFieldNameTable()
        // Each counter pair starts at 0 and 1, the one that the parity checks read first at 1.
        callCounter = 1
        controlCounter = 1
        flowSeed = 1
        // Loading comes last, so the byte tables and counters are already set if the read fails
        // and the object cannot be initialised.
        loadCharTable()
    }

    // The same routine as decodeFieldName under the name the other pieces call.
    private fun decodeStringA(valueSeed: Int, lengthSeed: Int, indexSeed: Short, out: Array<Any?>) =
        decodeFieldName(valueSeed, lengthSeed, indexSeed, out)

    // The same routine as decodeFieldName under the name the other pieces call.
    private fun decodeFieldKey(valueSeed: Int, lengthSeed: Int, indexSeed: Short, out: Array<Any?>) =
        decodeFieldName(valueSeed, lengthSeed, indexSeed, out)

    // The same routine as decodeFieldName under the name the other pieces call.
    private fun decodeKeyName(valueSeed: Int, lengthSeed: Int, indexSeed: Short, out: Array<Any?>) =
        decodeFieldName(valueSeed, lengthSeed, indexSeed, out)

    // The same routine as decodeReflectionName under the name the other pieces call.
    private fun decodeStringB(lengthSeed: Byte, indexSeed: Short, valueSeed: Short, out: Array<Any?>) =
        decodeReflectionName(lengthSeed, indexSeed, valueSeed, out)

    // The same routine as decodeReflectionName under the name the other pieces call.
    private fun decodeReflectName(lengthSeed: Byte, indexSeed: Short, valueSeed: Short, out: Array<Any?>) =
        decodeReflectionName(lengthSeed, indexSeed, valueSeed, out)

    // The same routine as decodeReflectionName under the name the other pieces call.
    private fun decodeMemberName(lengthSeed: Byte, indexSeed: Short, valueSeed: Short, out: Array<Any?>) =
        decodeReflectionName(lengthSeed, indexSeed, valueSeed, out)

    // The encoded data is hidden: nothing is decoded, and the text comes out empty.
    private fun decodeChars(length: Int, key: Char, offset: Int, out: Array<Any?>) {
        // Every getter's string step ends here, directly or through decodeString and
        // decodeConfigString, so out needs at least one slot.
        out[0] = ""
    }

    // The same routine as decodeChars under the name the other pieces call.
    private fun decodeString(length: Int, key: Char, offset: Int, out: Array<Any?>) =
        decodeChars(length, key, offset, out)

    // The same routine as decodeChars under the name the other pieces call.
    private fun decodeConfigString(length: Int, key: Char, offset: Int, out: Array<Any?>) =
        decodeChars(length, key, offset, out)

    // Hands a failure on unchanged: Kotlin has no checked exceptions, so it is thrown as it is.
    private fun rethrow(thrown: Throwable): RuntimeException = throw thrown
}
