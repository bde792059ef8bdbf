/*
 * Builds the value of an Authorization header for a signed request. The nested Builder collects
 * the request's method, path, query, body, tokens, app instance id, scheme and a MAC key, then
 * assembles a JWS header (HS256, a type and a key id) and a claim set, signs them with MACSigner
 * and puts the scheme in front of the compact serialization. The audience, credential type,
 * message type and scheme constants are decoded once while the companion initializes, so every
 * Builder call sees them already set. Both constructors, the companion's second init block and the
 * JOSE_AUTHENTICATED_MESSAGE getter first refresh a shared two-slot record kept in a static field
 * found by reflection. The record is kept while its stored time is still ahead of the current
 * reading; otherwise a reflectively found method supplies a new one, and in both cases the time is
 * pushed forward by a fixed step and written back. AuthenticatedMessage itself only copies the
 * builder's fields after that refresh.
 */
package com.pelvinex.mobileEnablement.dms.model

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.nimbusds.jose.JOSEObjectType
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.MACSigner
import com.protection.runtime.BlockCipher
import com.protection.runtime.CharCipherState
import com.protection.runtime.reflect.MethodTable
import com.protection.runtime.reflect.ReflectionCache
import com.shield.runtime.CipherState
import com.shield.runtime.reflect.ClockMethods
import com.shield.runtime.reflect.MemberCache
import com.pelvinex.mobileEnablement.dms.jose.CryptoUtils
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.io.UnsupportedEncodingException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Locale
import java.util.Random

/**
 * Authenticated message object that is used as Authorization header for the authenticated resource.
 * This resource is protected using signing.
 *
 */
class AuthenticatedMessage @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
/**
 * Takes every value from a finished Builder; the init block below runs the shared record refresh
 * first, so a failure there leaves no object and no field copied.
 */
constructor(builder: Builder) {
    /**
     * These mirror the Builder's ten properties and are assigned only in the init block.
     */
    private var appInstanceId: String? = null
    private var deviceSubjectId: String? = null
    private var accessToken: String? = null
    private var authenticityKey: ByteArray? = null
    private var refreshToken: String? = null
    private var requestMethod: String? = null
    private var requestUrl: String? = null
    private var requestQueryUrl: String? = null
    private var requestBody: String? = null
    private var scheme: String? = null

    init {
        // Refreshes the shared clock state kept in a reflectively resolved static field.
        var stateField = MemberCache.lookup(-847116261)
        // MemberCache.lookup gives null when nothing is cached under this id; only then are the
        // resolve arguments computed and the field resolved by name.
        if (stateField == null) {
            // View.MeasureSpec.makeMeasureSpec(0, 0) and KeyEvent.normalizeMetaState(0) are both
            // 0, so on this path id is 19 and offset is 995.
            val id = 19 - KeyEvent.normalizeMetaState(0)
            val tag = TextUtils.getTrimmedLength("").toChar()
            val offset = 995 - View.MeasureSpec.makeMeasureSpec(0, 0)
            // The name decoder is seeded from byte 3 of fieldNameBytes, negated and narrowed to a
            // byte; nameNext, one higher, is passed both as an int and as a short, and the decoded
            // name comes back in nameOut[0].
            val nameStart = (-fieldNameBytes!![3]).toByte()
            val nameNext = (nameStart + 1).toByte()
            val nameOut = arrayOfNulls<Any>(1)
            decodeFieldName(nameStart.toInt(), nameNext.toInt(), nameNext.toShort(), nameOut)
            // The result is used as a Field and read with get(null), which works only for a static
            // field; unlike the method lookups in this file, no parameter types are passed.
            stateField = MemberCache.resolve(id, tag, offset, 1764043700, false, nameOut[0] as String, null)
        }
        // The static field holds either null or a two-slot array: slot 0 is an IntArray(1) and
        // slot 1 a LongArray(1) with the record's time. Every branch below builds a record of that
        // same shape.
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var clockState: Array<Any?>? = null
        if (stored != null) {
            // A stored record survives only while its time is strictly ahead of the reading from
            // ClockMethods.methods[0]. For example, stored 6000 with a reading of 5999 is kept,
            // but a reading of 6000 or more forces a new record.
            val expiry = (stored[1] as LongArray)[0]
            now = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                // A new array is built rather than reusing stored, and only the time value is
                // carried over; the int slot gets a fresh value below.
                clockState = arrayOfNulls(2)
                clockState[0] = IntArray(1)
                val times = LongArray(1)
                clockState[1] = times
                times[0] = (stored[1] as LongArray)[0]
                // Random().nextInt() is combined with fixed masks and multipliers in Int
                // arithmetic, which wraps silently on overflow, so seed is simply a scrambled
                // 32-bit value.
                val nextInt = Random().nextInt()
                val seed = ((0x3eb65af7 or nextInt).inv() or 0x40233) * 449 + 693636565 +
                        ((nextInt.inv() or 0x3eb65af7).inv() or 0x40233) * 449 - 972125993
                // One xorshift step (left 13, unsigned right 17, left 5) turns seed into the value
                // stored in slot 0; ushr keeps the right shift from copying the sign bit.
                val shifted = (seed shl 13) xor seed
                val mixed = shifted xor (shifted ushr 17)
                (clockState[0] as IntArray)[0] = mixed xor (mixed shl 5)
            }
        }
        // This branch runs when the field was null or its record had expired. A static method
        // found by reflection builds the record, and its own stored time becomes now, so the step
        // added below starts from that time.
        if (clockState == null) {
            val created = try {
                val args = arrayOf<Any?>(-972125993)
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // classKey is 7478 minus the sign of SystemClock.elapsedRealtimeNanos(); that
                // counter is positive while the device runs, so the key is normally 7477.
                val classKey = 7478 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                val classNameOut = arrayOfNulls<Any>(1)
                decodeString("", classKey, classNameOut)
                // Class.forName loads the holder class by the decoded, interned name. getMethod
                // then needs a public method taking one primitive int, and invoke with a null
                // receiver requires that method to be static.
                val holder = Class.forName((classNameOut[0] as String).intern())
                val bytes = classNameBytes!!
                // Bytes 29 and 16 of classNameBytes, together with the fixed 301, are the inputs
                // from which decodeMemberName produces the method name.
                val first = bytes[29]
                val second = bytes[16]
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeMemberName(first.toShort(), 301.toShort(), second, methodNameOut)
                holder.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Taking the new record's time keeps the addition below relative to the record rather
            // than to a clock reading that may have been taken above for an expired record.
            now = (created[1] as LongArray)[0]
            clockState = created
        }
        (clockState[1] as LongArray)[0] = now + 5002L
        // By here the record's time has been set to now plus 5002, so 1000 becomes 6002. The field
        // is looked up again under the same id, and the record is written back with set(null,
        // ...), replacing whatever was stored.
        var stateFieldAgain = MemberCache.lookup(-847116261)
        if (stateFieldAgain == null) {
            val id = View.MeasureSpec.getSize(0) + 19
            val tag = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
            val offset = 995 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val nameStart = (-fieldNameBytes!![3]).toByte()
            val nameNext = (nameStart + 1).toByte()
            val nameOut = arrayOfNulls<Any>(1)
            decodeFieldName(nameStart.toInt(), nameNext.toInt(), nameNext.toShort(), nameOut)
            stateFieldAgain = MemberCache.resolve(id, tag, offset, 1764043700, false, nameOut[0] as String, null)
        }
        (stateFieldAgain as Field).set(null, clockState)

        deviceSubjectId = builder.deviceSubjectId
        appInstanceId = builder.appInstanceId
        accessToken = builder.accessToken
        // authenticityKey refers to the same array as the builder's property, so later writes into
        // that array are visible here as well.
        authenticityKey = builder.authenticityKey
        refreshToken = builder.refreshToken
        requestMethod = builder.requestMethod
        requestUrl = builder.requestUrl
        requestQueryUrl = builder.requestQueryUrl
        requestBody = builder.requestBody
        scheme = builder.scheme
    }

    /**
     * Holds the encoded tables, the parity counters read by the decoders and the five decoded
     * constants; Kotlin runs the property initializers and the two init blocks in the order they
     * appear.
     */
    companion object {
        private var fieldNameBytes: ByteArray? = null
        private const val fieldNameBase = 0
        private var extraBytes: ByteArray? = null
        private var classNameBytes: ByteArray? = null
        private const val classNameBase = 0
        /**
         * Only its two low bits are used, as the selector passed to decodeMethodName for the
         * advance method; it is set to 0 in init and nothing here changes it.
         */
        private var selectorSeed = 0
        /**
         * Mixed by xor, together with a fixed 64-bit mask, into every character that decodeString
         * produces.
         */
        private var xorKey = 0L
        /**
         * decodeCounter only records the last branch value; decodeSeed is set to 1 in init and
         * never written by decodeString, and it alone decides the branch parity there.
         */
        private var decodeCounter = 0
        private var decodeSeed = 0
        private var initCounter = 0
        private var initSeed = 0
        private var accessSeed = 0
        private var accessCounter = 0
        /**
         * The five constants are assigned exactly once, in the init block below, from decodeString
         * output; intern() makes equal text share one String instance.
         */
        private val SERVICE_PROVIDER_AUD: String
        val CREDENTIAL_TYPE: String
        val AUTHENTICATED_MESSAGE: String
        val SCHEME_POP: String
        private val joseAuthenticatedMessage: String

        /**
         * The tables and counters are set before loadKey and before the first decodeString call,
         * because decodeString reads decodeSeed, selectorSeed and xorKey.
         */
        init {
            selectorSeed = 0
            initEncodedBytesA()
            decodeCounter = 0
            decodeSeed = 1
            initEncodedBytesC()
            initEncodedBytesD()
            initCounter = 0
            initSeed = 1
            accessSeed = 0
            accessCounter = 1
            loadKey()
            // Each constant is decoded with its own key. Gravity.getAbsoluteGravity(0, 0) returns
            // 0 because gravity 0 has no relative bits to resolve, so audKey is 18481.
            val audKey = 18481 - Gravity.getAbsoluteGravity(0, 0)
            val audOut = arrayOfNulls<Any>(1)
            decodeString("", audKey, audOut)
            SERVICE_PROVIDER_AUD = (audOut[0] as String).intern()
            val complexToFloat = TypedValue.complexToFloat(0)
            // TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and credentialKey is
            // 5077.
            val credentialKey = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 5077
            val credentialOut = arrayOfNulls<Any>(1)
            decodeString("", credentialKey, credentialOut)
            CREDENTIAL_TYPE = (credentialOut[0] as String).intern()
            val messageKey = 54269 - (android.os.Process.myTid() shr 22)
            val messageOut = arrayOfNulls<Any>(1)
            decodeString("", messageKey, messageOut)
            AUTHENTICATED_MESSAGE = (messageOut[0] as String).intern()
            val schemeKey = 24223 - TextUtils.indexOf("", "")
            val schemeOut = arrayOfNulls<Any>(1)
            decodeString("", schemeKey, schemeOut)
            SCHEME_POP = (schemeOut[0] as String).intern()
            val joseKey = 19793 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val joseOut = arrayOfNulls<Any>(1)
            decodeString("", joseKey, joseOut)
            joseAuthenticatedMessage = (joseOut[0] as String).intern()
            // With initSeed set to 1 above, branch is 108: initCounter becomes 108, and because
            // 108 is even the throw is not taken.
            val branch = initSeed + 107
            initCounter = branch % 128
            if (branch % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes an encoded string with the given key and stores the result in out[0].
        private fun decodeString(encoded: String?, key: Int, out: Array<Any?>) {
            // decodeSeed is 1 whenever this runs, so entryBranch is 50, decodeCounter becomes 50
            // and the division below is skipped.
            val entryBranch = decodeSeed + 49
            decodeCounter = entryBranch % 128
            if (entryBranch % 2 != 0) {
                val trap = 52 / 0
            }
            // A null encoded leaves chars null, and the chars!! below then throws
            // NullPointerException, so null input is not accepted.
            val chars: CharArray?
            if (encoded == null) {
                chars = null
            } else {
                chars = encoded.toCharArray()
                val charsBranch = decodeSeed + 35
                decodeCounter = charsBranch % 128
            }
            // CipherState carries the key and the current index shared with the two reflectively
            // called helpers; it is passed as both Object arguments of each call.
            val state = CipherState()
            state.key = key
            val length = chars!!.size
            val values = LongArray(length)
            state.index = 0
            // In the first pass, each character goes through the resolved transform method as an
            // int together with the state, and the advance method is then called on the state.
            // Nothing else in this loop changes state.index, so that call must move it forward for
            // the loop to end.
            while (state.index < chars.size) {
                // position is captured before the reflective calls, so the value lands in the
                // character's own slot even if those calls move state.index.
                val position = state.index
                val current = chars[state.index]
                val transformed = try {
                    var transform = MemberCache.lookup(-1760366744)
                    if (transform == null) {
                        val id = 20 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val tag = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 53486).toChar()
                        val offset = 1034 - KeyEvent.getDeadChar(0, 0)
                        // selector 0 is passed as both the start and the following arguments to
                        // decodeMethodName to name the transform method, whose parameters are
                        // (int, Object, Object).
                        val selector: Byte = 0
                        val next = selector
                        transform = MemberCache.resolve(id, tag, offset, 867552455, false,
                                decodeMethodName(selector, next.toShort(), next.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                    }
                    (transform as Method).invoke(null, current.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The returned long is xored with xorKey and a fixed mask here in the first pass;
                // the second pass only narrows the stored longs.
                values[position] = transformed xor (xorKey xor 0x1a82dbfd8646ce73L)
                try {
                    var advance = MemberCache.lookup(-876015714)
                    if (advance == null) {
                        val id = 18 - View.resolveSizeAndState(0, 0, 0)
                        val tag = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                        val offset = 611 - TextUtils.indexOf("", "", 0)
                        // selectorSeed is 0, so selector is 0 and next is -1 for the advance
                        // method's name; each advance lookup computes the same pair.
                        val selector = (selectorSeed and 3).toByte()
                        val next = (selector - 1).toByte()
                        advance = MemberCache.resolve(id, tag, offset, 1869491249, false,
                                decodeMethodName(selector, next.toShort(), next.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // In the second pass, each long is narrowed to Int and then to Char, so only its low
            // 16 bits are kept; for example, 0x10041 becomes the char with code 0x41.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // loopBranch is 1 + 23 = 24, which is even, so the else branch runs for every
                // character; both branches write the same char and call the same advance method.
                val loopBranch = decodeSeed + 23
                decodeCounter = loopBranch % 128
                if (loopBranch % 2 != 0) {
                    result[state.index] = values[state.index].toInt().toChar()
                    try {
                        var advance = MemberCache.lookup(-876015714)
                        if (advance == null) {
                            // Color.rgb(0, 0, 0) is -16777216 (opaque black), so id is 18.
                            // AndroidCharacter.getMirror('0') returns '0' (code 48) because a
                            // digit has no mirror, so offset is 611. Both values match the first
                            // pass's advance lookup.
                            val id = Color.rgb(0, 0, 0) + 16777234
                            val tag = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                            val offset = 659 - AndroidCharacter.getMirror('0').code
                            val selector = (selectorSeed and 3).toByte()
                            val next = (selector - 1).toByte()
                            advance = MemberCache.resolve(id, tag, offset, 1869491249, false,
                                    decodeMethodName(selector, next.toShort(), next.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val trap = 77 / 0
                } else {
                    result[state.index] = values[state.index].toInt().toChar()
                    try {
                        var advance = MemberCache.lookup(-876015714)
                        if (advance == null) {
                            val id = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 18
                            val tag = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                            val offset = KeyEvent.normalizeMetaState(0) + 611
                            val selector = (selectorSeed and 3).toByte()
                            val next = (selector - 1).toByte()
                            advance = MemberCache.resolve(id, tag, offset, 1869491249, false,
                                    decodeMethodName(selector, next.toShort(), next.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The result has exactly as many characters as the input, one output char for each
            // input char.
            out[0] = String(result)
        }

        private var encodedStrings: ByteArray? = null
        private var methodNameBytes: ByteArray? = null
        private var reflectionNameBytes: ByteArray? = null
        private var reflectionNameKey: Int = 0
        private var methodNameKey: Int = 0
        private var keyMask: Long = 0
        private var branchCounter: Int = 0
        private var branchToggle: Int = 0
        private var stepCounter: Int = 0
        private var seedIndex: Int = 0
        private var seed: Int = 0
        private var stepToggle: Int = 0

        /**
         * This and initMethodNames are internal and are called from Builder's companion init.
         */
        @JvmStatic
        internal fun initReflectionNames() {
            reflectionNameBytes = byteArrayOf()
            reflectionNameKey = 92
        }

        @JvmStatic
        internal fun initMethodNames() {
            methodNameBytes = byteArrayOf()
            methodNameKey = 69
        }

        /**
         * Declared to return RuntimeException, yet it always throws its argument. Callers write
         * throw rethrow(e) so the compiler treats that path as ending, while the original
         * throwable, checked or not, propagates unchanged.
         */
        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }


        private var encodedBytesA: ByteArray? = null
        private var baseOffset: Int = 0
        private var encodedBytesC: ByteArray? = null
        private var encodedBytesD: ByteArray? = null
        private var keyOffset: Int = 0
        private var fallbackOffset: Int = 0
        /**
         * rotation and cycleIndex are the parity counters of the JOSE_AUTHENTICATED_MESSAGE
         * getter; every call writes both.
         */
        private var rotation: Int = 0
        private var cycleIndex: Int = 0

        // Refreshes the shared reflective slot (an int tag and a long timestamp) on creation.
        init {
            // Performs the same refresh as the instance init, through ReflectionCache with the
            // same id -847116261, once when the companion initializes. Here the kept record's int
            // comes from CPU time and the time step is 4967.
            var fieldRef: Any? = ReflectionCache.lookup(-847116261)
            if (fieldRef == null) {
                // Drawable.resolveOpacity(0, 0) returns 0 because both opacities are equal, and
                // View.MeasureSpec.getSize(0) is 0, so length is 19 and offset is 995, the values
                // the instance init also uses.
                val length = Drawable.resolveOpacity(0, 0) + 19
                val key = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                val offset = View.MeasureSpec.getSize(0) + 995
                val first: Byte = 0
                val second = (first - 1).toByte()
                val decoded = arrayOfNulls<Any>(1)
                decodeStringA(first.toInt(), second, (second + 1).toByte(), decoded)
                fieldRef = ReflectionCache.resolve(length, key, offset, 1764043700, false, decoded[0] as String?, null)
            }
            @Suppress("UNCHECKED_CAST")
            val stored = (fieldRef as Field).get(null) as Array<Any?>?
            var now = 0L
            var slot: Array<Any?>? = null
            if (stored != null) {
                val expiry = (stored[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    slot = arrayOfNulls(2)
                    slot[0] = IntArray(1)
                    val times = LongArray(1)
                    slot[1] = times
                    times[0] = (stored[1] as LongArray)[0]
                    // Process.getElapsedCpuTime() is narrowed to Int, so only its low 32 bits feed
                    // the mixing; the arithmetic wraps on overflow before the xorshift step below.
                    val cpuTime = Process.getElapsedCpuTime().toInt()
                    val inverted = cpuTime.inv()
                    val mixed = 894736342 + (0x1f69ff7f or inverted) * -369 +
                            ((0xe19705b2.toInt() or inverted).inv() or 0x1b293d76) * -369 +
                            ((cpuTime or 0x1e68fa4d).inv() or 0x1010532 or (inverted or 0xfbbf3df6.toInt()).inv()) * 369 -
                            348131575
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (slot[0] as IntArray)[0] = folded xor (folded shl 5)
                }
            }
            if (slot == null) {
                @Suppress("UNCHECKED_CAST")
                slot = try {
                    val length = 36 - View.resolveSizeAndState(0, 0, 0)
                    val uptime = SystemClock.elapsedRealtime()
                    // The key adds the sign of SystemClock.elapsedRealtime() to 102; that clock is
                    // positive while the device runs, which gives 103.
                    val key = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 102
                    val offset = (ViewConfiguration.getTouchSlop() shr 8) + 69
                    val classOut = arrayOfNulls<Any>(1)
                    decryptString(length, key, offset,
                        "",
                        true, classOut)
                    val owner = Class.forName((classOut[0] as String).intern())
                    val table = encodedBytesD!!
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeStringD(table[21].toShort(), table[43], table[209].toShort(), methodOut)
                    owner.getMethod(methodOut[0] as String, Integer.TYPE).invoke(null, -348131575) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (slot[1] as LongArray)[0]
            }
            (slot[1] as LongArray)[0] = now + 4967L
            // The record's time is now the reading plus 4967. The field is found again and set to
            // the record, so the shared field ends up holding exactly this record.
            var targetRef: Any? = ReflectionCache.lookup(-847116261)
            if (targetRef == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val length = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 19
                val uptime = SystemClock.elapsedRealtime()
                val key = (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                val offset = 995 - Color.blue(0)
                val first: Byte = 0
                val second = (first - 1).toByte()
                val decoded = arrayOfNulls<Any>(1)
                decodeStringA(first.toInt(), second, (second + 1).toByte(), decoded)
                targetRef = ReflectionCache.resolve(length, key, offset, 1764043700, false, decoded[0] as String?, null)
            }
            (targetRef as Field).set(null, slot)
        }

        // Refreshes the shared reflective slot before handing out the constant.
        val JOSE_AUTHENTICATED_MESSAGE: String
            get() {
                // The getter repeats the refresh on every read of JOSE_AUTHENTICATED_MESSAGE, with
                // its own time step of 4878, before returning the decoded constant.
                var fieldRef: Any? = ReflectionCache.lookup(-847116261)
                if (fieldRef == null) {
                    val length = 19 - View.getDefaultSize(0, 0)
                    // -16777216 minus Color.rgb(0, 0, 0) is 0, and View.getDefaultSize(0, 0) is 0,
                    // so this lookup also sends length 19, key char 0 and offset 995.
                    val key = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                    val offset = 995 - View.getDefaultSize(0, 0)
                    val first: Byte = 0
                    val second = (first - 1).toByte()
                    val decoded = arrayOfNulls<Any>(1)
                    decodeStringA(first.toInt(), second, (second + 1).toByte(), decoded)
                    fieldRef = ReflectionCache.resolve(length, key, offset, 1764043700, false, decoded[0] as String?, null)
                }
                @Suppress("UNCHECKED_CAST")
                val stored = (fieldRef as Field).get(null) as Array<Any?>?
                var now = 0L
                var slot: Array<Any?>? = null
                if (stored != null) {
                    // rotation is always even: it starts at 0 and is only ever set to an odd
                    // cycleIndex plus 85 or 65, modulo 128. So step is odd, the else branch reads
                    // the time from slot 1, and cycleIndex becomes odd; on the first call step is
                    // 55.
                    val step = rotation + 55
                    cycleIndex = step % 128
                    val expiry: Long
                    if (step % 2 == 0) {
                        expiry = (stored[0] as LongArray)[1]
                        now = (MethodTable.methods[0] as Method).invoke(null) as Long
                    } else {
                        expiry = (stored[1] as LongArray)[0]
                        now = (MethodTable.methods[0] as Method).invoke(null) as Long
                    }
                    if (expiry > now) {
                        slot = arrayOfNulls(2)
                        slot[0] = IntArray(1)
                        val times = LongArray(1)
                        slot[1] = times
                        times[0] = (stored[1] as LongArray)[0]
                        // Inside the companion getter, this is the companion object, so
                        // System.identityHashCode gives the same value on every call within a
                        // process, unlike the random and CPU-time inputs used elsewhere.
                        val hash = System.identityHashCode(this)
                        val inverted = hash.inv()
                        val mixed = -1795732959 +
                                ((0xe780c40c.toInt() or inverted).inv() or (0xdeed042f.toInt() or hash).inv()) * 1900 +
                                ((inverted or 0x2112fbd0).inv() or (hash or 0x187f3bf3).inv()) * -950 +
                                ((hash or 0x2112fbd0).inv() or (inverted or 0x187f3bf3).inv()) * 950 - 1369716177
                        val shifted = (mixed shl 13) xor mixed
                        val folded = shifted xor (shifted ushr 17)
                        (slot[0] as IntArray)[0] = folded xor (folded shl 5)
                    }
                }
                if (slot == null) {
                    // cycleIndex is odd here, so rotation is set to an even value; on the first
                    // call 55 + 85 = 140 gives 12.
                    val step = cycleIndex + 85
                    rotation = step % 128
                    @Suppress("UNCHECKED_CAST")
                    slot = try {
                        val table = encodedBytesD!!
                        val classOut = arrayOfNulls<Any>(1)
                        // The class name comes from bytes 209, 47 and 21 of encodedBytesD. The
                        // method name uses bytes 21, 43 and 209, the same inputs the companion
                        // init block passes, so both paths ask for the same method name.
                        decodeStringD(table[209].toShort(), table[47], table[21].toShort(), classOut)
                        val owner = Class.forName(classOut[0] as String)
                        val methodOut = arrayOfNulls<Any>(1)
                        decodeStringD(table[21].toShort(), table[43], table[209].toShort(), methodOut)
                        owner.getMethod(methodOut[0] as String, Integer.TYPE).invoke(null, -1369716177) as Array<Any?>
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The new record's time replaces the clock reading before the step is added.
                    now = (slot[1] as LongArray)[0]
                }
                (slot[1] as LongArray)[0] = now + 4878L
                // The time has just been advanced by 4878 and the record is stored back.
                // Process.getThreadPriority returns a value from -20 to 19, so adding 20 and
                // shifting right by 6 gives 0 and length is 19; TypedValue.complexToFraction(0,
                // 0f, 0f) is 0, so offset is 995.
                var targetRef: Any? = ReflectionCache.lookup(-847116261)
                if (targetRef == null) {
                    val length = 19 - ((Process.getThreadPriority(0) + 20) shr 6)
                    val key = KeyEvent.keyCodeFromString("").toChar()
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val offset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 995
                    val first: Byte = 0
                    val second = (first - 1).toByte()
                    val decoded = arrayOfNulls<Any>(1)
                    decodeStringA(first.toInt(), second, (second + 1).toByte(), decoded)
                    targetRef = ReflectionCache.resolve(length, key, offset, 1764043700, false, decoded[0] as String?, null)
                }
                (targetRef as Field).set(null, slot)
                // The constant decoded in the companion init is read only after the record has
                // been written back.
                val message = getJoseAuthenticatedMessageCp()
                // cycleIndex is odd, so step is even and the value is returned, and rotation is
                // again set to an even value. Tracing from 0, the first call leaves rotation at
                // 120 (55 + 65). The second reaches 112, because step 175 gives cycleIndex 47, and
                // then 47 + 65. So each call lowers rotation by 8 modulo 128.
                val step = cycleIndex + 65
                rotation = step % 128
                if (step % 2 != 0) {
                    (null as Any?)!!.hashCode()
                    throw NullPointerException()
                }
                return message
            }

        /**
         * Builds 1 - 4 * length bytes, so length must be 0 or negative; for example, length -2
         * gives 9 bytes. The first byte is base * 2 + 115, and each later byte subtracts the next
         * table byte, starting at index 4 - 2 * start. With a null table only the first byte is
         * adjusted, and any further byte fails on table!!.
         */
        private fun decodeStringC(base: Short, length: Short, start: Short): String {
            var index = 3 - start * 2
            val span = length * 4
            var value = base * 2 + 115
            val table = encodedBytesC
            val result = ByteArray(1 - span)
            val last = 0 - span
            var position: Int
            if (table == null) {
                value += -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                index++
                val next = position + 1
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so
                    // negative bytes become chars 128 to 255.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -table!![index]
                position = next
            }
        }

        /**
         * Builds 1 - 2 * length bytes and stops when position reaches -2 * length. The first byte
         * is seed * 3 + 100, and each later byte adds the next table byte, starting at index start
         * + 5. With a null table the first byte is index + last instead, and a second byte would
         * fail on table!!.
         */
        private fun decodeStringA(length: Int, start: Byte, seed: Byte, out: Array<Any?>) {
            var index = start + 4
            var value = seed * 3 + 100
            val table = encodedBytesA
            val span = length * 2
            val result = ByteArray(1 - span)
            val last = 0 - span
            var position: Int
            if (table == null) {
                value = index + last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                index++
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = table!![index] + value
            }
        }

        /**
         * Builds 56 - length bytes, so a length above 56 throws NegativeArraySizeException; for
         * example, length 50 gives 6 bytes. The first byte is 101 - seed, and each later one adds
         * 1 minus the next table byte, starting at index 268 - start because index is incremented
         * before use.
         */
        private fun decodeStringD(start: Short, seed: Byte, length: Short, out: Array<Any?>) {
            val table = encodedBytesD
            var value = 101 - seed
            var index = 267 - start
            val result = ByteArray(56 - length)
            val last = 55 - length
            var position: Int
            if (table == null) {
                position = 0
                value = index + -value + 1
            } else {
                position = 0
            }
            while (true) {
                index++
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = value + -table!![index] + 1
            }
        }

        /**
         * Each init helper fills one table and its paired offset; they are called from the first
         * companion init block, ahead of the second block where the decoders first run.
         */
        internal fun initEncodedBytesA() {
            encodedBytesA = byteArrayOf(
            )
            baseOffset = 112
        }

        internal fun initEncodedBytesD() {
            encodedBytesD = byteArrayOf(
            )
            keyOffset = 72
        }

        internal fun initEncodedBytesC() {
            encodedBytesC = byteArrayOf(
            )
            fallbackOffset = 63
        }
        // The encoded key is hidden; nothing is loaded.
        private fun loadKey() {
        }

        // The encoded data is hidden; nothing is decoded.
        private fun decodeFieldName(start: Int, next: Int, seed: Short, out: Array<Any?>) {
            out[0] = ""
        }

        // The encoded data is hidden; nothing is decoded.
        private fun decodeMemberName(first: Short, length: Short, second: Byte, out: Array<Any?>) {
            out[0] = ""
        }

        // The encoded data is hidden; nothing is decoded.
        private fun decodeMethodName(selector: Byte, next: Short, last: Short): String {
            return ""
        }

        // The encoded data is hidden; nothing is decoded.
        private fun decryptString(length: Int, key: Int, offset: Int, encoded: String, reverse: Boolean, out: Array<Any?>) {
            out[0] = ""
        }

        /**
         * Plain accessor for the constant decoded at companion init; the public getter wraps it
         * with the record refresh.
         */
        private fun getJoseAuthenticatedMessageCp(): String {
            return joseAuthenticatedMessage
        }
    }

    /**
     * Builder that signs the request data and produces the Authorization header.
     */
    class Builder {

        /**
         * Builder's own decoder state: the counters that choose branches in its two decoders, the
         * key list for decodeIntString, and the accumulator, xorKey and xorMask mixed into every
         * character that decodeString emits.
         */
        companion object {

            private var encodedStrings: ByteArray? = null
            private var encodedStringsKey: Int = 0
            private var methodNameBytes: ByteArray? = null
            private var reflectionNameBytes: ByteArray? = null
            private var reflectionNameKey: Int = 0
            private var methodNameKey: Int
            private var branchCounter: Int
            private var branchToggle: Int
            private var flowCounter: Int
            private var flowToggle: Int
            private var cipherKeys: IntArray?
            private var accumulator: Long
            private var xorKey: Int
            private var xorMask: Char

            /**
             * Sets branchToggle to 1 and branchCounter to 0 before either decoder can run, and
             * fixes the accumulator, xorKey and xorMask that decodeString folds into its output.
             */
            init {
                methodNameKey = 0
                initMethodNames()
                branchCounter = 0
                branchToggle = 1
                initReflectionNames()
                initEncodedStrings()
                flowCounter = 0
                flowToggle = 1
                cipherKeys = intArrayOf()
                accumulator = 4331278593268033555L
                xorKey = 1976296770
                xorMask = '\ue542'
            }

            /**
             * Decodes pairs of ints as 64-bit blocks through a Feistel network. The network is
             * keyed by cipherKeys after each key passes through a reflectively found int-to-int
             * method, and only the first length chars of the output are kept.
             */
            private fun decodeIntString(input: IntArray, length: Int, out: Array<Any?>) {
                try {
                    val blockCipher = BlockCipher()
                    val block = CharArray(4)
                    val decoded = CharArray(input.size * 2)
                    // The labeled run block turns any failing reflective call into a returned
                    // throwable. Because run is inline, the return after the loop leaves
                    // decodeIntString itself, so reaching the code after the block always means a
                    // failure; its cause is thrown when there is one.
                    val failure: Throwable = run decode@{
                        var keys = cipherKeys
                        if (keys != null) {
                            val count = keys.size
                            val mapped = IntArray(count)
                            var index = 0
                            // Each key is mapped by the resolved static method that takes one int;
                            // the mapped array then replaces keys, and its size becomes count, the
                            // number of round keys.
                            while (index < count) {
                                val toggle = branchToggle + 31
                                branchCounter = toggle % 128
                                if (toggle % 2 != 0) {
                                    val key = keys[index]
                                    val mappedKey: Int = try {
                                        val args = arrayOf<Any?>(key)
                                        var method = ReflectionCache.lookup(-1018990638)
                                        if (method == null) {
                                            val nameLength = View.MeasureSpec.getMode(0) + 20
                                            val nameKey = (15173 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                                            val nameOffset = View.MeasureSpec.getSize(0) + 1278
                                            val zero: Byte = 0
                                            method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1743015037, false,
                                                    decodeName(7.toByte(), zero, zero.toInt()),
                                                    arrayOf<Class<*>>(Integer.TYPE))
                                        }
                                        (method as Method).invoke(null, *args) as Int
                                    } catch (e2: Throwable) {
                                        return@decode e2
                                    }
                                    mapped[index] = mappedKey
                                    continue
                                }
                                val key = keys[index]
                                val mappedKey: Int = try {
                                    val args = arrayOf<Any?>(key)
                                    var method = ReflectionCache.lookup(-1018990638)
                                    if (method == null) {
                                        val nameLength = 20 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                        val nameKey = (15173 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                                        val nameOffset = 1326 - AndroidCharacter.getMirror('0').code
                                        val zero: Byte = 0
                                        method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1743015037, false,
                                                decodeName(7.toByte(), zero, zero.toInt()),
                                                arrayOf<Class<*>>(Integer.TYPE))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e2: Throwable) {
                                    return@decode e2
                                }
                                mapped[index] = mappedKey
                                index++
                            }
                            keys = mapped
                        }
                        // count comes from the first mapping, while the round key values come from
                        // the second mapping of cipherKeys below, which is copied into roundKeys.
                        val count = keys!!.size
                        val roundKeys = IntArray(count)
                        var source = cipherKeys
                        if (source != null) {
                            val sourceLength = source.size
                            val remapped = IntArray(sourceLength)
                            var index = 0
                            while (index < sourceLength) {
                                val toggle = branchCounter + 1
                                branchToggle = toggle % 128
                                if (toggle % 2 == 0) {
                                    val key = source[index]
                                    val mappedKey: Int = try {
                                        val args = arrayOf<Any?>(key)
                                        var method = ReflectionCache.lookup(-1018990638)
                                        if (method == null) {
                                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                            val nameLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 19
                                            val nameKey = (15173 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                                            val nameOffset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1278
                                            val zero: Byte = 0
                                            method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1743015037, false,
                                                    decodeName(7.toByte(), zero, zero.toInt()),
                                                    arrayOf<Class<*>>(Integer.TYPE))
                                        }
                                        (method as Method).invoke(null, *args) as Int
                                    } catch (e2: Throwable) {
                                        return@decode e2
                                    }
                                    remapped[index] = mappedKey
                                    index = index shr 1
                                    continue
                                }
                                val key = source[index]
                                val mappedKey: Int = try {
                                    val args = arrayOf<Any?>(key)
                                    var method = ReflectionCache.lookup(-1018990638)
                                    if (method == null) {
                                        val nameLength = 20 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                        val nameKey = (15173 - View.MeasureSpec.getMode(0)).toChar()
                                        val nameOffset = 1278 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                        val zero: Byte = 0
                                        method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1743015037, false,
                                                decodeName(7.toByte(), zero, zero.toInt()),
                                                arrayOf<Class<*>>(Integer.TYPE))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e2: Throwable) {
                                    return@decode e2
                                }
                                remapped[index] = mappedKey
                                index++
                            }
                            source = remapped
                        }
                        // roundKeys receives count entries of the second mapping; the rounds use
                        // entries 0 to 17, so at least 18 keys are needed.
                        System.arraycopy(source, 0, roundKeys, 0, count)
                        blockCipher.index = 0
                        // Each step consumes input[index] and input[index + 1] as one block, so an
                        // odd-length input throws at its last element; index is changed only by
                        // the reflective call at the end of the step.
                        while (blockCipher.index < input.size) {
                            val step = branchCounter + 17
                            branchToggle = step % 128
                            // Each int is split into its high and low 16 bits and then rejoined.
                            // For 0x00410042, block[0] is 0x41, block[1] is 0x42 and left is
                            // 0x00410042 again; the + acts as or because a char code is below
                            // 65536.
                            block[0] = (input[blockCipher.index] shr 16).toChar()
                            block[1] = input[blockCipher.index].toChar()
                            block[2] = (input[blockCipher.index + 1] shr 16).toChar()
                            block[3] = input[blockCipher.index + 1].toChar()
                            blockCipher.left = (block[0].code shl 16) + block[1].code
                            blockCipher.right = (block[2].code shl 16) + block[3].code
                            BlockCipher.expandKey(roundKeys)
                            // 16 Feistel rounds over the two halves of the block
                            for (round in 0 until 16) {
                                // Each round xors a subkey into left and passes the result through
                                // BlockCipher.roundFunction; the resolved four-argument method
                                // then produces the new right half from the state and that value,
                                // and the halves trade places, as in a Blowfish-style network.
                                blockCipher.left = blockCipher.left xor roundKeys[round]
                                val mixed = BlockCipher.roundFunction(blockCipher.left)
                                val nextRight: Int = try {
                                    val args = arrayOfNulls<Any>(4)
                                    args[3] = blockCipher
                                    args[2] = blockCipher
                                    args[1] = mixed
                                    args[0] = blockCipher
                                    var method = ReflectionCache.lookup(-1381944328)
                                    if (method == null) {
                                        val nameLength = ExpandableListView.getPackedPositionGroup(0L) + 19
                                        val nameKey = (ExpandableListView.getPackedPositionChild(0L) + 14898).toChar()
                                        val nameOffset = 1317 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                        val zero: Byte = 0
                                        val zeroCopy: Byte = zero
                                        method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 151392343, false,
                                                decodeName(zero, zeroCopy, zeroCopy.toInt()),
                                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e3: Throwable) {
                                    return@decode e3
                                }
                                blockCipher.left = blockCipher.right
                                blockCipher.right = nextRight
                            }
                            // Undoes the swap of the last round, then xors right with entry 16 and
                            // left with entry 17.
                            val swap = blockCipher.left
                            blockCipher.left = blockCipher.right
                            blockCipher.right = swap
                            blockCipher.right = blockCipher.right xor roundKeys[16]
                            blockCipher.left = blockCipher.left xor roundKeys[17]
                            val finalLeft = blockCipher.left
                            val finalRight = blockCipher.right
                            // ushr, not shr, splits the halves so no sign bits reach the high
                            // chars; index * 2 places four chars for every two ints, which assumes
                            // index counts ints.
                            block[0] = (blockCipher.left ushr 16).toChar()
                            block[1] = blockCipher.left.toChar()
                            block[2] = (blockCipher.right ushr 16).toChar()
                            block[3] = blockCipher.right.toChar()
                            BlockCipher.expandKey(roundKeys)
                            decoded[blockCipher.index * 2] = block[0]
                            decoded[blockCipher.index * 2 + 1] = block[1]
                            decoded[blockCipher.index * 2 + 2] = block[2]
                            decoded[blockCipher.index * 2 + 3] = block[3]
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = blockCipher
                                args[0] = blockCipher
                                var method = ReflectionCache.lookup(1610004893)
                                if (method == null) {
                                    val nameLength = TextUtils.indexOf("", '0') + 20
                                    val nameKey = ((ViewConfiguration.getTouchSlop() shr 8) + 64013).toChar()
                                    val nameOffset = 1094 - View.MeasureSpec.getSize(0)
                                    val three: Byte = 3
                                    val zero = (three - 3).toByte()
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -78538190, false,
                                            decodeName(three, zero, zero.toInt()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e4: Throwable) {
                                return@decode e4
                            }
                        }
                        // Only the first length chars are kept; a length above twice the input
                        // size throws an IndexOutOfBoundsException.
                        out[0] = String(decoded, 0, length)
                        return
                    }
                    val cause = failure.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw failure
                } catch (undeclared: Throwable) {
                    throw rethrow(undeclared)
                }
            }

            /**
             * Decodes one string with two working keys. rotating starts as rotatingKey with its
             * first char xored with firstCharMask, and substitution starts as substitutionKey with
             * the low 16 bits of keyShift added to its third char. Each output char is the updated
             * rotating entry xored with the encoded char and fixed masks.
             */
            private fun decodeString(keyShift: Int, rotatingKey: String?, firstCharMask: Char, encoded: String?,
                                        substitutionKey: String?, out: Array<Any?>) {
                try {
                    // A null substitutionKey, rotatingKey or encoded passes these branches but
                    // fails at the !! checks below, so all three must be non-null.
                    val substitutionChars: CharArray?
                    if (substitutionKey != null) {
                        val step = branchToggle + 13
                        branchCounter = step % 128
                        if (step % 2 != 0) {
                            substitutionChars = substitutionKey.toCharArray()
                            val trap = 27 / 0
                        } else {
                            substitutionChars = substitutionKey.toCharArray()
                        }
                    } else {
                        substitutionChars = null
                    }
                    val encodedChars: CharArray?
                    if (encoded != null) {
                        val step = branchToggle + 49
                        branchCounter = step % 128
                        if (step % 2 != 0) {
                            encoded.toCharArray()
                            (null as Any?)!!.hashCode()
                            throw NullPointerException()
                        }
                        encodedChars = encoded.toCharArray()
                    } else {
                        encodedChars = null
                    }
                    val rotatingChars = rotatingKey?.toCharArray()
                    val state = CharCipherState()
                    val rotatingLength = rotatingChars!!.size
                    val rotating = CharArray(rotatingLength)
                    val substitutionLength = substitutionChars!!.size
                    val substitution = CharArray(substitutionLength)
                    System.arraycopy(rotatingChars, 0, rotating, 0, rotatingLength)
                    System.arraycopy(substitutionChars, 0, substitution, 0, substitutionLength)
                    rotating[0] = (rotating[0].code xor firstCharMask.code).toChar()
                    // substitution needs at least three chars for index 2. keyShift.toChar() keeps
                    // the low 16 bits, so a keyShift of 0x12345 adds 0x2345.
                    substitution[2] = (substitution[2].code + keyShift.toChar().code).toChar()
                    val outputLength = encodedChars!!.size
                    val decoded = CharArray(outputLength)
                    state.index = 0
                    val failure: Throwable = run decode@{
                        // Each step asks two resolved methods for the substitution and target
                        // indexes from the state. A third method updates the state from a rotating
                        // product and the substitution char, and a fourth computes the replacement
                        // char. Both working keys change at targetIndex before the output char is
                        // formed.
                        while (state.index < outputLength) {
                            val substitutionIndex: Int
                            val targetIndex: Int
                            try {
                                val stateArgs = arrayOf<Any?>(state)
                                var method = ReflectionCache.lookup(909885260)
                                if (method == null) {
                                    val nameLength = (android.os.Process.myPid() shr 22) + 20
                                    val nameKey = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                                    val nameOffset = 1395 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                    val nameStart = (methodNameKey + 1).toByte()
                                    val zero: Byte = 0
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -1835229981, false,
                                            decodeName(nameStart, zero, zero.toInt()),
                                            arrayOf<Class<*>>(Any::class.java))
                                }
                                substitutionIndex = (method as Method).invoke(null, *stateArgs) as Int
                                val nextArgs = arrayOf<Any?>(state)
                                var nextMethod = ReflectionCache.lookup(-1504960606)
                                if (nextMethod == null) {
                                    val nameLength = 26 - Color.red(0)
                                    val nameKey = (61254 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                                    val nameOffset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 655
                                    val nameStart = methodNameKey.toByte()
                                    val zero: Byte = 0
                                    nextMethod = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 48970765, false,
                                            decodeName(nameStart, zero, zero.toInt()),
                                            arrayOf<Class<*>>(Any::class.java))
                                }
                                targetIndex = (nextMethod as Method).invoke(null, *nextArgs) as Int
                            } catch (e2: Throwable) {
                                return@decode e2
                            }
                            // rotating is read at index % 4, so it needs at least four chars once
                            // the output reaches four chars.
                            val rotatingProduct = rotating[state.index % 4].code * 32718
                            val substitutionChar = substitution[substitutionIndex]
                            try {
                                val args = arrayOfNulls<Any>(3)
                                args[2] = substitutionChar.code
                                args[1] = rotatingProduct
                                args[0] = state
                                var method = ReflectionCache.lookup(1161058117)
                                if (method == null) {
                                    val nameLength = 16 - TextUtils.indexOf("", '0', 0, 0)
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    method = ReflectionCache.resolve(nameLength,
                                            (26079
                                                    - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                            49 - (ViewConfiguration.getEdgeSlop() shr 16), -510429974, false, "",
                                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e2: Throwable) {
                                return@decode e2
                            }
                            // targetProduct uses rotating[targetIndex] before that slot is
                            // overwritten, while the output below reads it after it is set to
                            // state.current, so the order of these lines decides the result.
                            val targetProduct = rotating[targetIndex].code * 32718
                            val currentChar = substitution[substitutionIndex]
                            val replacement: Char
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = currentChar.code
                                args[0] = targetProduct
                                var method = ReflectionCache.lookup(1459292988)
                                if (method == null) {
                                    val nameLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 20
                                    val nameKey = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                                    val nameOffset = 1073 - ExpandableListView.getPackedPositionChild(0L)
                                    val nameStart = (methodNameKey - 4).toByte()
                                    val zero: Byte = 0
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -228841325, false,
                                            decodeName(nameStart, zero, zero.toInt()),
                                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                                }
                                replacement = (method as Method).invoke(null, *args) as Char
                            } catch (e2: Throwable) {
                                return@decode e2
                            }
                            substitution[targetIndex] = replacement
                            rotating[targetIndex] = state.current
                            val position = state.index
                            val encodedChar = encodedChars[state.index]
                            // Only the low 16 bits survive the final toInt().toChar(), so higher
                            // bits of the accumulator term never reach the output; the xorKey and
                            // xorMask terms are narrowed before the xor.
                            decoded[position] = ((rotating[targetIndex].code xor encodedChar.code).toLong()
                                    xor (accumulator xor 0x7145f96e75cbe542L)
                                    xor (xorKey.toLong() xor 0x7145f96e75cbe542L).toInt().toLong()
                                    xor (xorMask.code.toLong() xor 0x7145f96e75cbe542L).toInt().toChar().code.toLong())
                                    .toInt().toChar()
                            // Unlike decodeIntString, this loop moves its own index, once per
                            // output char.
                            state.index++
                        }
                        out[0] = String(decoded)
                        return
                    }
                    val cause = failure.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw failure
                } catch (undeclared: Throwable) {
                    throw rethrow(undeclared)
                }
            }
            // The encoded data is hidden; the table stays empty.
            private fun initEncodedStrings() {
                encodedStrings = byteArrayOf()
            }

            // The encoded data is hidden; nothing is decoded.
            private fun decodeName(start: Byte, next: Byte, last: Int): String {
                return ""
            }

            // The encoded data is hidden; nothing is decoded.
            private fun decodeFieldName(start: Int, next: Int, seed: Byte, out: Array<Any?>) {
                out[0] = ""
            }

            // The encoded data is hidden; nothing is decoded.
            private fun decodeReflectionName(offset: Int, length: Int, last: Int, out: Array<Any?>) {
                out[0] = ""
            }
        }

        var accessToken: String? = null
            private set
        @JvmField
        var appInstanceId: String? = null
        var authenticityKey: ByteArray? = null
            private set
        @JvmField
        var deviceSubjectId: String? = null
        var refreshToken: String? = null
            private set
        var requestBody: String? = null
            private set
        @JvmField
        var requestMethod: String? = null
        var requestQueryUrl: String? = null
            private set
        @JvmField
        var requestUrl: String? = null
        @JvmField
        var scheme: String? = null

        @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class,
                InvocationTargetException::class)
        /**
         * Runs the same shared record refresh as the other constructors, with Thread.activeCount()
         * feeding the mixed int and a time step of 4901, before the caller can set any property.
         */
        constructor() {
            try {
                var timingField = ReflectionCache.lookup(-847116261)
                if (timingField == null) {
                    // View.getDefaultSize(0, 0) and View.MeasureSpec.getSize(0) are 0, so
                    // nameLength is 19 and nameKey is the char with code 0.
                    val nameLength = 19 - View.getDefaultSize(0, 0)
                    val nameKey = View.MeasureSpec.getSize(0).toChar()
                    val nameOffset = 995 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeFieldName(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte(), fieldName)
                    timingField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false,
                            fieldName[0] as String, null)
                }
                val stored = (timingField as Field).get(null) as Array<Any?>?
                var longValue = 0L
                var record: Array<Any?>? = null
                if (stored != null) {
                    val storedTime = (stored[1] as LongArray)[0]
                    longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                    if (storedTime > longValue) {
                        record = arrayOfNulls(2)
                        record[0] = IntArray(1)
                        val times = LongArray(1)
                        record[1] = times
                        val copiedTime = (stored[1] as LongArray)[0]
                        times[0] = copiedTime
                        // Thread.activeCount() changes with the number of live threads; as
                        // elsewhere, the Int arithmetic wraps before the xorshift step.
                        val activeCount = Thread.activeCount()
                        val mixed = -640524621 +
                                ((0xff67b7df.toInt() or activeCount.inv()).inv() or (0x38f9efa3 or activeCount).inv()) * -272 +
                                ((0xd727b6de.toInt() or activeCount).inv() or 0x28400101) * -272 +
                                ((activeCount or 0x28d84921).inv() or 0x10b9eea2) * 272 - 680588496
                        val shifted = (mixed shl 13) xor mixed
                        val folded = shifted xor (shifted ushr 17)
                        (record[0] as IntArray)[0] = folded xor (folded shl 5)
                    }
                }
                if (record == null) {
                    try {
                        val args = arrayOf<Any?>(-680588496)
                        // The class and method names for the record factory come from bytes 21 and
                        // 47, and then bytes 13 and 139, of reflectionNameBytes.
                        val bs = reflectionNameBytes!!
                        val classNameOffset = bs[21]
                        val classNameLength = bs[47].toShort()
                        val className = arrayOfNulls<Any>(1)
                        decodeReflectionName(classNameOffset.toInt(), classNameLength.toInt(),
                                classNameLength.toByte().toInt(), className)
                        val holder = Class.forName(className[0] as String)
                        val methodNameOffset = bs[13]
                        val methodNameLength = bs[139].toShort()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeReflectionName(methodNameOffset.toInt(), methodNameLength.toInt(),
                                methodNameLength.toByte().toInt(), methodName)
                        record = holder.getMethod(methodName[0] as String, Integer.TYPE)
                                .invoke(null, *args) as Array<Any?>?
                    } catch (e1: Throwable) {
                        val cause = e1.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e1
                    }
                    // record!! requires the factory to return an array; a null result throws
                    // NullPointerException here.
                    longValue = (record!![1] as LongArray)[0]
                }
                // For example, a time of 1000 becomes 5901 and is written into the record before
                // the record is stored back into the shared field.
                val advanced = longValue + 4901L
                (record!![1] as LongArray)[0] = advanced
                var storeField = ReflectionCache.lookup(-847116261)
                if (storeField == null) {
                    val nameLength = TextUtils.getTrimmedLength("") + 19
                    val nameKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    val nameOffset = 994 - TextUtils.indexOf("", '0')
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeFieldName(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte(), fieldName)
                    storeField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false,
                            fieldName[0] as String, null)
                }
                (storeField as Field).set(null, record)
            } catch (undeclared: Throwable) {
                // Any throwable from the refresh, checked or not, leaves the constructor unchanged
                // through rethrow.
                throw rethrow(undeclared)
            }
        }

        /**
         * Each fluent setter stores its argument, null included, and returns this same builder so
         * calls can be chained.
         */
        fun accessToken(accessToken: String?): Builder = apply { this.accessToken = accessToken }

        fun authenticityKey(authenticityKey: ByteArray?): Builder = apply { this.authenticityKey = authenticityKey }

        fun refreshToken(refreshToken: String?): Builder = apply { this.refreshToken = refreshToken }

        fun requestBody(requestBody: String?): Builder = apply { this.requestBody = requestBody }

        fun requestQueryUrl(requestQueryUrl: String?): Builder = apply { this.requestQueryUrl = requestQueryUrl }

        /**
         * Signs the claim set with the authenticity key and returns the Authorization header value.
         */
        fun toAuthorizationHeader(): String {

            // The header is built first, which reads JOSE_AUTHENTICATED_MESSAGE and so refreshes
            // the shared record once more; the header is logged before any signing.
            val header = createAMHeader()
            Logger.log("Header Set ::$header")
            // The claims take the builder's values at call time; deviceSubjectId and scheme are
            // not passed in, and scheme appears only as the prefix of the returned value.
            val claimSet = createAMClaimSet(
                appInstanceId,
                requestMethod,
                requestUrl,
                requestQueryUrl,
                requestBody,
                accessToken,
                refreshToken
            )
            // The payload is the text of claimSet.toString(), so the signed bytes depend on how
            // AMClaimSet renders itself.
            val authObject = JWSObject(header, Payload(claimSet.toString()))
            val authenticityKey = this.authenticityKey
            if (authenticityKey != null) {
                // MACSigner uses the key with the header's HS256 algorithm; Nimbus rejects secrets
                // shorter than 256 bits, so the key needs at least 32 bytes.
                authObject.sign(MACSigner(authenticityKey))
                // serialize() gives the JWS compact form: three base64url parts joined by dots.
                val serializedObject = authObject.serialize()
                // The result is the scheme, a space, the compact form, and then ;ct= followed by
                // the quoted text; that ct value is literal text in the template, and the
                // AUTHENTICATED_MESSAGE constant is not interpolated.
                val authorizationHeader = "$scheme $serializedObject;ct=\"AUTHENTICATED_MESSAGE\""
                return authorizationHeader
            } else {
                // Without a key nothing is signed: an error message is decoded and thrown as a
                // plain Exception, after the header, the auth parameters and any query parameters
                // have already been built and logged.
                val messageKey = -1978548228 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val messageChar =
                    ((if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 10464).toChar()
                val messageOut = arrayOfNulls<Any>(1)
                decodeString(messageKey, "", messageChar, "", "", messageOut)
                throw Exception((messageOut[0] as String).intern())
            }
        }

        /**
         * Creates header for authenticated message
         *
         * @return JWSHeader object
         */
        private fun createAMHeader(): JWSHeader {
            // The key id comes from decodeIntString over one two-int block; View.getDefaultSize(0,
            // 0) is 0, so only the first char is kept.
            val keyIdOut = arrayOfNulls<Any>(1)
            decodeIntString(intArrayOf(-1866219195, -158459923), 1 - View.getDefaultSize(0, 0), keyIdOut)
            // The type is the JOSE_AUTHENTICATED_MESSAGE getter's value, wrapped in
            // JOSEObjectType.
            val header: JWSHeader =
                JWSHeader.Builder(JWSAlgorithm.HS256).type(JOSEObjectType(JOSE_AUTHENTICATED_MESSAGE))
                    .keyID((keyIdOut[0] as String).intern()).build()
            return header
        }

        /**
         * Creates and returns AMClaimSet
         */
        @Throws(UnsupportedEncodingException::class, NoSuchAlgorithmException::class)
        private fun createAMClaimSet(
            appInstanceId: String?,
            requestMethod: String?,
            requestUrl: String?,
            requestQueryUrl: String?,
            requestBody: String?,
            accessToken: String?,
            refreshToken: String?
        ): AMClaimSet {
            // Calendar.getInstance() fixes one instant, so issued-at, expiry and not-before below
            // all share it; the jti reads System.currentTimeMillis() separately and can be
            // slightly later.
            val calendar = Calendar.getInstance()
            val claimSet = AMClaimSet.Builder()
            // The audience is a one-element array that holds SERVICE_PROVIDER_AUD.
            claimSet.setAud(arrayOf(SERVICE_PROVIDER_AUD))
            claimSet.setConfirmationClaim(
                createConfirmationClaim(
                    appInstanceId,
                    accessToken,
                    refreshToken
                )
            )
            claimSet.setAuthorization(createAuthorizationParams())
            // A null or empty query gives null, and then no query parameter list is set.
            val queryParams = getQueryStringParams(requestQueryUrl)
            if (queryParams != null) {
                claimSet.setQueryParamList(queryParams)
            }
            // An empty body is treated like a missing one: neither the body nor its hash is added.
            // CryptoUtils.hash may throw the two declared exceptions.
            if (requestBody != null && requestBody.isNotEmpty()) {
                claimSet.setBody(requestBody).setBodyHash(CryptoUtils.hash(requestBody))
            }
            // Issuer, issuer kind and subject are all appInstanceId. Times are in whole seconds:
            // for a timeInMillis of 12345678, issued-at is 12345, expiry is 12404 (59 seconds
            // later) and not-before is the string "12345". The jti is the millisecond clock as a
            // string.
            claimSet.addMethod(requestMethod).addPath(requestUrl).setIss(appInstanceId)
                .setIssKnd(appInstanceId).setSub(appInstanceId).setIssuedAt(calendar.timeInMillis / 1000)
                .setExpiry(calendar.timeInMillis / 1000 + 59).setNbf((calendar.timeInMillis / 1000).toString())
                .setJti(System.currentTimeMillis().toString())
            return claimSet.build()
        }

        /**
         * Creates and returns ConfirmationClaim object
         */
        private fun createConfirmationClaim(
            appInstanceId: String?,
            accessToken: String?,
            refreshToken: String?
        ): ConfirmationClaim {
            // Only whether refreshToken is null matters: any non-null value, even an empty one,
            // selects the lower-cased R hint, and otherwise the A hint is used; the access token
            // is passed either way.
            val tokenHint: String
            tokenHint = if (refreshToken != null) {
                ConfirmationClaim.TokenTypeHint.R.toString().lowercase(Locale.getDefault())
            } else {
                ConfirmationClaim.TokenTypeHint.A.toString().lowercase(Locale.getDefault())
            }
            return ConfirmationClaim.Builder(appInstanceId, tokenHint, accessToken).build()
        }

        /**
         * Creates and return Auth object
         */
        private fun createAuthorizationParams(): Auth {
            // The scheme is SCHEME_POP, and the single name-value pair maps CREDENTIAL_TYPE to
            // AUTHENTICATED_MESSAGE.
            val authBuilder = Auth.Builder()
            authBuilder.setScheme(SCHEME_POP)
            val paramsBuilder = Params.Builder(Params.Type.AUTH, Params.IncludeType.NAME_VALUE)
            paramsBuilder.putKeyAndValue(CREDENTIAL_TYPE, AUTHENTICATED_MESSAGE)
            val auth = authBuilder.setParams(paramsBuilder.build()).build()
            Logger.log("Auth info :$auth")
            return auth
        }

        /**
         * Splits the query string into name/value params; returns null when there is no query.
         */
        private fun getQueryStringParams(query: String?): Params? {
            // Returns null for a null or empty query; otherwise every piece becomes one name-value
            // entry.
            var queryParams: Params? = null
            if (query != null && query.isNotEmpty()) {
                val b: Params.Builder = Params.Builder(Params.Type.QUERY_STRING, Params.IncludeType.NAME_VALUE)
                val separatorOut = arrayOfNulls<Any>(1)
                decodeString(
                    -1227169371 - View.resolveSize(0, 0), "",
                    (TextUtils.getCapsMode("", 0, 0) + 5727).toChar(), "", "", separatorOut
                )
                // The decoded separator is compiled as a regular expression, so any metacharacters
                // in it are interpreted. dropLastWhile removes trailing empty pieces, so a
                // trailing separator adds nothing, while empty pieces in the middle stay and each
                // gives an empty name with an empty value.
                val paramList = query.split((separatorOut[0] as String).intern().toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()

                for (nameValueString in paramList) {
                    val delimiterOut = arrayOfNulls<Any>(1)
                    decodeString(
                        741043749 - Color.argb(0, 0, 0, 0), "",
                        (TextUtils.getOffsetAfter("", 0) + 15820).toChar(), "", "", delimiterOut
                    )
                    // The delimiter is matched as plain text with indexOf, and only its first
                    // occurrence splits the piece, so the value keeps any later delimiters.
                    val index = nameValueString.indexOf((delimiterOut[0] as String).intern())
                    // A parameter without the delimiter (a bare flag) is a name with an empty value.
                    val name = if (index < 0) nameValueString else nameValueString.substring(0, index)
                    // index + 1 skips exactly one character, which matches a one-character
                    // delimiter.
                    val value = if (index < 0) "" else nameValueString.substring(index + 1)
                    b.putKeyAndValue(name, value)
                }
                queryParams = b.build()
                Logger.log("query Params :$queryParams")
            }
            return queryParams
        }
    }
}
