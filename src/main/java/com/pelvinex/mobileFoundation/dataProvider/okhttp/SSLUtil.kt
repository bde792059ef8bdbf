/*
 * Supplies TLS settings for OkHttp: the platform-default X509 trust managers, three
 * ConnectionSpecs limited to TLS 1.2, 1.0 and 1.1 that share one cipher-suite list, and a client
 * builder that installs an SSLContext socket factory. Every public accessor first runs the same
 * refresh of a shared two-slot state array stored in a static field found through ReflectionCache
 * under id -847116261. The refresh keeps the previous array's long while it is still ahead of a
 * time value from MethodTable and derives a new int from a seed; otherwise it builds a new array
 * through a reflectively resolved static method. It then adds the accessor's own offset to the
 * long and writes the array back. Reflective names come from three byte-table decoders, and
 * decryptString turns int pairs into text through a 16-round BlockCipher routine, so the init
 * blocks must fill those tables before any accessor runs.
 */
package com.pelvinex.mobileFoundation.dataProvider.okhttp

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.guard.runtime.BlockCipher
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

/**
 * Silences warnings for the unchecked casts of reflective results and for the deprecated platform
 * calls used as argument sources below.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DIVISION_BY_ZERO")
object SSLUtil {

    /**
     * Delta table read by decodeFieldName: each step subtracts the next entry from the running
     * byte value. initDecodeTables sets it together with fieldNameSeed.
     */
    private var fieldNameTable: ByteArray? = null
    private var fieldNameSeed: Int = 0
    /**
     * Delta table read by decodeMethodName. Its size also serves as the seed argument when
     * decryptString resolves its per-block advance method.
     */
    private var methodNameTable: ByteArray? = null
    private var methodNameSeed: Int = 0
    /**
     * Table read by decodeClassName. Each accessor also indexes it directly to pick offsets and
     * keys for the state class and method names, and getUnsafeOkHttpClient uses classNameSeed + 3
     * as a name length.
     */
    private var classNameTable: ByteArray? = null
    private var classNameSeed: Int = 0
    /**
     * Packed round keys for decryptString. Each entry is passed through a reflective unpack method
     * before use, and a null table skips that unpacking.
     */
    private var lookupTable: IntArray? = null
    /**
     * decodeCounter and decodeStep are updated only by decryptString; each update computes one of
     * them from the other plus a constant, modulo 128.
     */
    private var decodeCounter: Int
    private var decodeStep: Int
    /**
     * Set by the first init block and updated once more by the second one; no other shown code
     * reads them.
     */
    private var initStep: Int
    private var initCounter: Int
    /**
     * Accessor counters kept in 0..127 by the modulo. The parity of a sum of one of them with a
     * constant picks the branch in the spec12 and spec10 getters.
     */
    private var callCounter: Int
    private var callStep: Int

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block fills every
     * decoder table before trustManagers and the spec properties are built. It also gives the
     * uninitialised counter properties their required first values.
     */
    init {
        // initClassNameTable, called below, overwrites this with 35, so the later value is the one
        // that stays.
        classNameSeed = 0
        initMethodNameTable()
        decodeCounter = 0
        decodeStep = 1
        initClassNameTable()
        initDecodeTables()
        initStep = 0
        initCounter = 1
        callCounter = 0
        callStep = 1
        initLookup()
    }

    // Platform default trust managers, validating chains against the system trust store.
    private val trustManagers: Array<X509TrustManager> = run {
        // Passing a null KeyStore makes the default-algorithm factory fall back to the platform's
        // installed CA certificates.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // Non-X509 managers are dropped. If the array ends up empty, the managers[0] lookup in
        // getUnsafeOkHttpClient fails, and that failure is wrapped in a RuntimeException.
        factory.trustManagers.filterIsInstance<X509TrustManager>().toTypedArray()
    }

    /**
     * Returns the platform-validating managers held in trustManagers and does no certificate
     * handling of its own. Reading it refreshes the shared state array before returning.
     */
    val trustAllCerts: Array<X509TrustManager>
        get() {
            // The static state field is looked up once by id. On a miss it is loaded with a
            // decoded name, and the platform calls that feed the numeric arguments give fixed
            // values on a normal device; for example, getMinVolume returns 0.0f, so the first
            // argument is 19.
            var stateField = ReflectionCache.find(-847116261)
            if (stateField == null) {
                val minVolume = AudioTrack.getMinVolume()
                val low: Byte = -1
                val zero = (low + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                // With a length argument of 0, decodeFieldName writes only its starting byte and
                // never reads the table.
                decodeFieldName(low, zero.toShort(), zero, name)
                stateField = ReflectionCache.load(
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 19,
                    TextUtils.getCapsMode("", 0, 0).toChar(),
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 995,
                    1764043700,
                    false,
                    name[0] as String,
                    null
                )
            }
            // This is null until some accessor has stored a state array. Every later call sees the
            // array written by whichever accessor ran last.
            val previous = (stateField as Field).get(null) as Array<Any?>?
            var timestamp = 0L
            var state: Array<Any?>? = null
            // A previous array is reused only while its slot-1 long is still greater than the
            // current value from MethodTable entry 0. On the reuse path, timestamp holds that
            // current value.
            if (previous != null) {
                val next = callCounter + 25
                callStep = next % 128
                val expiry = (previous[1] as LongArray)[0]
                // The current value drives two things: it decides whether to reuse, and it becomes
                // the base of the new stored long.
                timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > timestamp) {
                    val stamps = LongArray(1)
                    state = arrayOf<Any?>(IntArray(1), stamps)
                    stamps[0] = (previous[1] as LongArray)[0]
                    val inverted = Runtime.getRuntime().totalMemory().toInt().inv()
                    // The seed mixes the inverted low 32 bits of the runtime's total memory with
                    // fixed masks, so the derived int can change between calls as the heap grows.
                    val seed = 283001691 + (0xe9f5fbfe.toInt() or inverted) * 184 +
                            (((inverted or 0x21c42b62).inv()) or 0xc9f5d8fc.toInt()) * 184 + 1653622446
                    // Shifts of 13, 17 and 5 form the standard 32-bit xorshift step. For example,
                    // seed 1 gives shifted 8193, folded 8193, and a stored int of 270369.
                    val shifted = (seed shl 13) xor seed
                    val folded = shifted xor (shifted ushr 17)
                    (state[0] as IntArray)[0] = folded xor (folded shl 5)
                }
            }
            // This branch is reached on the first call or once the stored long has fallen to or
            // below the current value. A fresh array then comes from a static method resolved by
            // decoded class and method names.
            if (state == null) {
                val next = callCounter + 43
                callStep = next % 128
                state = try {
                    val args = arrayOf<Any?>(1653622446)
                    val table = classNameTable!!
                    val classOffset = table[86]
                    val classKey = table[21]
                    val className = arrayOfNulls<Any>(1)
                    decodeClassName(
                        classOffset.toInt(),
                        (classOffset.toInt() or 0x26).toShort().toInt(),
                        classKey.toInt(),
                        className
                    )
                    val stateClass = Class.forName(className[0] as String)
                    val methodOffset = (table[1] + 1).toByte()
                    val methodKey = table[189]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeClassName(methodOffset.toInt(), 91, methodKey.toInt(), methodName)
                    stateClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException from Method.invoke, so callers see the
                    // exception thrown inside the target instead of the reflective wrapper.
                    throw e.cause ?: e
                }
                // On this path the base for the new stored long is the value inside the freshly
                // returned array, not the MethodTable time.
                timestamp = (state[1] as LongArray)[0]
            }
            (state[1] as LongArray)[0] = timestamp + 5029L
            // Slot 1 now holds the base plus 5029, and the array is written back. Every path ends
            // in this store, so the next accessor compares against this value; the other accessors
            // use 4970, 4987, 4865 and 4951 instead.
            var stateFieldAgain = ReflectionCache.find(-847116261)
            if (stateFieldAgain == null) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val low: Byte = -1
                val zero = (low + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(low, zero.toShort(), zero, name)
                stateFieldAgain = ReflectionCache.load(
                    ImageFormat.getBitsPerPixel(0) + 20,
                    (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 995,
                    1764043700,
                    false,
                    name[0] as String,
                    null
                )
            }
            (stateFieldAgain as Field).set(null, state)
            // This is the same array instance built once at initialization, so callers share it.
            return trustManagers
        }

    /**
     * The spec starts from MODERN_TLS, then keeps only TLS 1.2 and the listed suites. The backing
     * field is built once, and the custom getter below adds the state refresh to every read.
     */
    val spec12: ConnectionSpec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
        .tlsVersions(TlsVersion.TLS_1_2)
        .cipherSuites(
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
            CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA,
            CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
            CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256
        )
        .build()
        get() {
            // Performs the same lookup-or-load of the shared state field as the other accessors.
            // Only the platform calls feeding the load arguments differ.
            var stateField = ReflectionCache.find(-847116261)
            if (stateField == null) {
                val low: Byte = -1
                val zero = (low + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(low, zero.toShort(), zero, name)
                stateField = ReflectionCache.load(
                    MotionEvent.axisFromString("") + 20,
                    View.resolveSize(0, 0).toChar(),
                    995 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    1764043700,
                    false,
                    name[0] as String,
                    null
                )
            }
            // A null result means no accessor has stored state yet, so the fresh-array path
            // further down runs.
            val previous = (stateField as Field).get(null) as Array<Any?>?
            var timestamp = 0L
            var state: Array<Any?>? = null
            if (previous != null) {
                // callStep receives (callCounter + 67) % 128. The raw sum, not the reduced value,
                // decides which branch computes the expiry test.
                val next = callCounter + 67
                callStep = next % 128
                val expired: Boolean
                if (next % 2 == 0) {
                    val expiry = (previous[1] as LongArray)[0]
                    timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                    expired = expiry <= timestamp
                } else {
                    val expiry = (previous[1] as LongArray)[0]
                    timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                    expired = expiry <= timestamp
                }
                // Not expired means the stored long is still greater than the current MethodTable
                // value. Only then is the previous long carried into a new array.
                if (!expired) {
                    val stamps = LongArray(1)
                    state = arrayOf<Any?>(IntArray(1), stamps)
                    stamps[0] = (previous[1] as LongArray)[0]
                    // System.identityHashCode of this singleton is fixed for the life of the
                    // process, so within one run the seed, and with it the derived int, is the
                    // same on every call.
                    val identityHashCode = System.identityHashCode(this)
                    val masked = (0xfe7bdfdc.toInt() or identityHashCode).inv()
                    val seed = -1228012433 + (0x30080410 or masked) * -476 + masked * 952 +
                            ((identityHashCode.inv() or 0xfe7bdfdc.toInt()).inv()) * 476 + 1500601071
                    // Applies the same 13/17/5 xorshift step as the other accessors, so only the
                    // seed formula differs.
                    val shifted = (seed shl 13) xor seed
                    val folded = shifted xor (shifted ushr 17)
                    (state[0] as IntArray)[0] = folded xor (folded shl 5)
                    // On the reuse path, callCounter becomes (callStep + 33) % 128.
                    val step = callStep + 33
                    callCounter = step % 128
                }
            }
            // A fresh array is fetched with argument 1500601071. Different table bytes pick the
            // class and method names, and a length of 143 is used for the method name.
            if (state == null) {
                state = try {
                    val args = arrayOf<Any?>(1500601071)
                    val table = classNameTable!!
                    val classOffset = table[189]
                    val classKey = table[21]
                    val className = arrayOfNulls<Any>(1)
                    decodeClassName(
                        classOffset.toInt(),
                        (classOffset.toInt() or 0x5a).toShort().toInt(),
                        classKey.toInt(),
                        className
                    )
                    val stateClass = Class.forName(className[0] as String)
                    val methodOffset = (table[1] + 1).toByte()
                    val methodKey = table[16]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeClassName(methodOffset.toInt(), 143, methodKey.toInt(), methodName)
                    stateClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    // Rethrows the target's own exception when the reflective call failed inside
                    // the callee.
                    throw e.cause ?: e
                }
                // The new array's own slot-1 value becomes the base, and 4970 is added to it
                // below.
                timestamp = (state[1] as LongArray)[0]
            }
            (state[1] as LongArray)[0] = timestamp + 4970L
            // The field is looked up again before the write, because ReflectionCache may have been
            // filled by the earlier lookup or by another accessor.
            var stateFieldAgain = ReflectionCache.find(-847116261)
            if (stateFieldAgain == null) {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val complexToFloat = TypedValue.complexToFloat(0)
                val low: Byte = -1
                val zero = (low + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(low, zero.toShort(), zero, name)
                stateFieldAgain = ReflectionCache.load(
                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 20,
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                    994 - KeyEvent.getModifierMetaStateMask().toByte(),
                    1764043700,
                    false,
                    name[0] as String,
                    null
                )
            }
            (stateFieldAgain as Field).set(null, state)
            // field is the ConnectionSpec built once at initialization, so every read returns the
            // same instance.
            val spec12 = field
            val next = callStep + 45
            callCounter = next % 128
            if (next % 2 != 0) {
                53 / 0
            }
            return spec12
        }

    /**
     * Identical to spec12 except that the allowed protocol version is TLS 1.0.
     */
    val spec10: ConnectionSpec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
        .tlsVersions(TlsVersion.TLS_1_0)
        .cipherSuites(
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
            CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA,
            CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
            CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256
        )
        .build()
        get() {
            // Performs the same shared-state lookup as the other accessors, with different
            // platform calls feeding the load arguments.
            var stateField = ReflectionCache.find(-847116261)
            if (stateField == null) {
                val low: Byte = -1
                val zero = (low + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(low, zero.toShort(), zero, name)
                stateField = ReflectionCache.load(
                    View.combineMeasuredStates(0, 0) + 19,
                    TextUtils.getCapsMode("", 0, 0).toChar(),
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 995,
                    1764043700,
                    false,
                    name[0] as String,
                    null
                )
            }
            val previous = (stateField as Field).get(null) as Array<Any?>?
            var timestamp = 0L
            var state: Array<Any?>? = null
            if (previous != null) {
                // The parity of callStep + 93 chooses how the current value is obtained. The odd
                // branch calls MethodTable entry 1 with one null argument and reads slot 0, while
                // the even branch matches the other accessors.
                val next = callStep + 93
                callCounter = next % 128
                val expired: Boolean
                if (next % 2 != 0) {
                    val expiry = (previous[0] as LongArray)[0]
                    timestamp = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                    expired = expiry <= timestamp
                } else {
                    val expiry = (previous[1] as LongArray)[0]
                    timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                    expired = expiry <= timestamp
                }
                // The previous long is carried over only while it is still ahead of the value just
                // read.
                if (!expired) {
                    val stamps = LongArray(1)
                    state = arrayOf<Any?>(IntArray(1), stamps)
                    stamps[0] = (previous[1] as LongArray)[0]
                    // This seed also depends only on the singleton's identity hash, so within one
                    // run it is fixed.
                    val identityHashCode = System.identityHashCode(this)
                    val seed = -236698878 +
                            (((0xfdfdb7f7.toInt() or identityHashCode).inv()) or
                                    ((0x378fefbb or identityHashCode).inv())) * 69 +
                            (((identityHashCode or 0x70b4c08).inv()) or
                                    (((0xcd791444.toInt() or identityHashCode).inv()) or 0x3084a3b3)) * -69 -
                            1903533405
                    val shifted = (seed shl 13) xor seed
                    val folded = shifted xor (shifted ushr 17)
                    (state[0] as IntArray)[0] = folded xor (folded shl 5)
                }
            }
            // A fresh array is requested with argument 857493155. Here the class-name call uses
            // the same table byte as both offset and key.
            if (state == null) {
                val next = callStep + 115
                callCounter = next % 128
                state = try {
                    val args = arrayOf<Any?>(857493155)
                    val table = classNameTable!!
                    val classKey = table[21]
                    val className = arrayOfNulls<Any>(1)
                    decodeClassName(
                        classKey.toInt(),
                        (classKey.toInt() or 0x8d).toShort().toInt(),
                        classKey.toInt(),
                        className
                    )
                    val stateClass = Class.forName(className[0] as String)
                    val methodOffset = (table[1] + 1).toByte()
                    val methodKey = table[13]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeClassName(methodOffset.toInt(), 194, methodKey.toInt(), methodName)
                    stateClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The fresh array's own long is the base, 4987 is added below, and callStep is
                // then advanced from callCounter.
                timestamp = (state[1] as LongArray)[0]
                val step = callCounter + 103
                callStep = step % 128
            }
            (state[1] as LongArray)[0] = timestamp + 4987L
            var stateFieldAgain = ReflectionCache.find(-847116261)
            if (stateFieldAgain == null) {
                val low: Byte = -1
                val zero = (low + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(low, zero.toShort(), zero, name)
                stateFieldAgain = ReflectionCache.load(
                    19 - TextUtils.getOffsetAfter("", 0),
                    ExpandableListView.getPackedPositionType(0L).toChar(),
                    995 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    1764043700,
                    false,
                    name[0] as String,
                    null
                )
            }
            (stateFieldAgain as Field).set(null, state)
            // Returns the initialization-time spec, after advancing callStep from callCounter.
            val spec10 = field
            val next = callCounter + 97
            callStep = next % 128
            return spec10
        }

    /**
     * Identical to the other specs except that the allowed protocol version is TLS 1.1.
     */
    val spec11: ConnectionSpec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
        .tlsVersions(TlsVersion.TLS_1_1)
        .cipherSuites(
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
            CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA,
            CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
            CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256
        )
        .build()
        get() {
            // Performs the same shared-state lookup, with the color and measure-spec helpers
            // feeding the load arguments.
            var stateField = ReflectionCache.find(-847116261)
            if (stateField == null) {
                val low: Byte = -1
                val zero = (low + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(low, zero.toShort(), zero, name)
                stateField = ReflectionCache.load(
                    19 - ExpandableListView.getPackedPositionType(0L),
                    Color.argb(0, 0, 0, 0).toChar(),
                    995 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    1764043700,
                    false,
                    name[0] as String,
                    null
                )
            }
            // A missing previous array sends control straight to the fresh-array path.
            val previous = (stateField as Field).get(null) as Array<Any?>?
            var timestamp = 0L
            var state: Array<Any?>? = null
            // Here the expiry test always uses MethodTable entry 0 and slot 1, with no parity
            // branch.
            if (previous != null) {
                val next = callStep + 33
                callCounter = next % 128
                val expiry = (previous[1] as LongArray)[0]
                timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > timestamp) {
                    val stamps = LongArray(1)
                    state = arrayOf<Any?>(IntArray(1), stamps)
                    stamps[0] = (previous[1] as LongArray)[0]
                    // The seed comes from the identity hash and fixed masks, so it is stable for
                    // the process.
                    val identityHashCode = System.identityHashCode(this)
                    val seed = 1829740262 +
                            (((0xff3fc7fb.toInt() or identityHashCode).inv()) or
                                    ((0x38d1ffbf or identityHashCode).inv())) * 69 +
                            (((identityHashCode or 0x30d179be).inv()) or
                                    (((0xf73f41fa.toInt() or identityHashCode).inv()) or 0x8008601)) * -69 +
                            457885075
                    val shifted = (seed shl 13) xor seed
                    val folded = shifted xor (shifted ushr 17)
                    (state[0] as IntArray)[0] = folded xor (folded shl 5)
                    // callStep is advanced only when the previous state was reused.
                    val step = callCounter + 117
                    callStep = step % 128
                }
            }
            // A fresh array is requested with argument 648285809 through the same kind of decoded
            // class and method lookup.
            if (state == null) {
                val next = callStep + 35
                callCounter = next % 128
                state = try {
                    val args = arrayOf<Any?>(648285809)
                    val table = classNameTable!!
                    val classKey = table[21]
                    val className = arrayOfNulls<Any>(1)
                    decodeClassName(
                        classKey.toInt(),
                        (classKey.toInt() or 0xc0).toShort().toInt(),
                        classKey.toInt(),
                        className
                    )
                    val stateClass = Class.forName(className[0] as String)
                    val methodOffset = (table[1] + 1).toByte()
                    val methodKey = table[189]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeClassName(methodOffset.toInt(), 91, methodKey.toInt(), methodName)
                    stateClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The base comes from the new array, and 4865 is added below.
                timestamp = (state[1] as LongArray)[0]
            }
            (state[1] as LongArray)[0] = timestamp + 4865L
            // The field is looked up again and the refreshed array is stored before the spec is
            // returned.
            var stateFieldAgain = ReflectionCache.find(-847116261)
            if (stateFieldAgain == null) {
                val length = PointF.length(0.0f, 0.0f)
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val low: Byte = -1
                val zero = (low + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(low, zero.toShort(), zero, name)
                stateFieldAgain = ReflectionCache.load(
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 19,
                    ExpandableListView.getPackedPositionType(0L).toChar(),
                    995 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                    1764043700,
                    false,
                    name[0] as String,
                    null
                )
            }
            (stateFieldAgain as Field).set(null, state)
            // Returns the spec built once when the object was initialized.
            return field
        }

    /**
     * This block runs after every property initializer above it, so initStep becomes (1 + 119) %
     * 128 = 120.
     */
    init {
        val next = initCounter + 119
        initStep = next % 128
    }

    // Builds a client that validates certificates with the platform trust managers; the integrity state is refreshed first.
    fun getUnsafeOkHttpClient(): OkHttpClient.Builder {
        // Performs the same lookup-or-load of the shared state field as the accessors, before any
        // TLS work starts.
        var stateField = ReflectionCache.find(-847116261)
        if (stateField == null) {
            val length = PointF.length(0.0f, 0.0f)
            val low: Byte = -1
            val zero = (low + 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(low, zero.toShort(), zero, name)
            stateField = ReflectionCache.load(
                19 - (ViewConfiguration.getLongPressTimeout() shr 16),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 995,
                1764043700,
                false,
                name[0] as String,
                null
            )
        }
        // Reads the state left by the previous accessor call; it is null if none has run yet.
        val previous = (stateField as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        // The previous long is reused only while it is greater than the current value from
        // MethodTable entry 0.
        if (previous != null) {
            val next = callCounter + 23
            callStep = next % 128
            val expiry = (previous[1] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > timestamp) {
                val stamps = LongArray(1)
                state = arrayOf<Any?>(IntArray(1), stamps)
                stamps[0] = (previous[1] as LongArray)[0]
                // The seed depends on the runtime's current total memory, so the derived int, and
                // the key used for the substring offset below, can differ between calls.
                val memory = Runtime.getRuntime().totalMemory().toInt()
                val inverted = memory.inv()
                val seed = -1220530209 + (((0x60ba7b2 or inverted).inv()) or 0xc0600009.toInt()) * 98 +
                        (((inverted or 0xc0622089.toInt()).inv()) or 0x60ba7b2 or ((0x3f9ddf76 or memory).inv())) * -49 +
                        (((memory or 0x60ba7b2).inv()) or 0x22080) * 49 + 1084574758
                val shifted = (seed shl 13) xor seed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
                val step = callCounter + 63
                callStep = step % 128
            }
        }
        // A fresh array is obtained with argument 1084574758. Here the class-name length comes
        // from table[5] and the method-name length from classNameSeed + 3.
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(1084574758)
                val table = classNameTable!!
                val classOffset = table[75]
                val classLength = table[5].toShort()
                val classKey = table[21]
                val className = arrayOfNulls<Any>(1)
                decodeClassName(classOffset.toInt(), classLength.toInt(), classKey.toInt(), className)
                val stateClass = Class.forName(className[0] as String)
                val methodOffset = (table[1] + 1).toByte()
                val methodLength = (classNameSeed + 3).toShort()
                val methodKey = table[86]
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(methodOffset.toInt(), methodLength.toInt(), methodKey.toInt(), methodName)
                stateClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                // Rethrows the cause of a failed reflective call unchanged.
                throw e.cause ?: e
            }
            // The new array's long becomes the base, and 4951 is added below.
            timestamp = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = timestamp + 4951L
        // Stores the refreshed array before the SSL context is built, so later accessors see this
        // call's expiry.
        var stateFieldAgain = ReflectionCache.find(-847116261)
        if (stateFieldAgain == null) {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val low: Byte = -1
            val zero = (low + 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(low, zero.toShort(), zero, name)
            stateFieldAgain = ReflectionCache.load(
                19 - ExpandableListView.getPackedPositionGroup(0L),
                (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 995,
                1764043700,
                false,
                name[0] as String,
                null
            )
        }
        (stateFieldAgain as Field).set(null, state)
        // Any Exception from decryption, context creation or initialization is wrapped in a
        // RuntimeException by the catch at the end.
        try {
            val firstOut = arrayOfNulls<Any>(1)
            // getFadingEdgeLength and getKeyRepeatDelay are small values, so shifting them right
            // by 16 gives 0. The requested output lengths are therefore 2 and 3 characters.
            decryptString(
                intArrayOf(371289543, -41180273),
                2 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                firstOut
            )
            // intern returns the canonical instance of equal text, so the concatenated value is
            // unaffected.
            val prefix = (firstOut[0] as String).intern()
            val secondOut = arrayOfNulls<Any>(1)
            decryptString(
                intArrayOf(-1010479059, -1884745369),
                3 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                secondOut
            )
            // The protocol name passed to SSLContext.getInstance is a suffix of this
            // concatenation. Its start index is computed from the state's int.
            val protocols = prefix + (secondOut[0] as String).intern()
            // The substring start is derived from the integrity key.
            val key = (state[0] as IntArray)[0]
            // (a xor b) + ((a and b) shl 1) equals a + b in 32-bit arithmetic. So sum is key*key -
            // 2088982090*key, with any overflow wrapping.
            val squared = key * key
            val scaled = -(2088982090 * key)
            val sum = (squared xor scaled) + ((squared and scaled) shl 1)
            val offset = -(key * 162080846)
            // ((s or o) shl 1) - (o xor s) is also s + o. So total adds -162080846*key to sum.
            val total = ((sum or offset) shl 1) - (offset xor sum)
            // (x and c) + (x or c) equals x + c, so mixed is total plus the mask constant, wrapped
            // to 32 bits.
            val mixed = (total and 0xb8b67e90.toInt()) + (0xb8b67e90.toInt() or total)
            // The arithmetic shift by 22 keeps the top ten bits with their sign. The following
            // lines fold those bits with mixed into one small value.
            val high = mixed shr 22
            val masked = high and 0x7fe.inv()
            val quotient = ((high or 0xfffff801.toInt()) + masked) / 1024 - -1
            val folded = -(
                    (((high xor 0xfffff801.toInt()) + (masked shl 1)) / 1024 - -1) xor
                            ((mixed and quotient) + (mixed or quotient))
                    )
            // (f and 6) + (f or 6) is f + 6, so adjusted is folded plus 6.
            val adjusted = (folded and 6) + (folded or 6)
            val shift = ((adjusted shr 29) - 15) / 8
            // The start index is 10044 divided by 837 times a value masked from adjusted. For
            // example, a masked value of 1 gives 10044 / 837 = 12.
            val sslContext = SSLContext.getInstance(
                protocols.substring(10044 / (((-((shift and 1) + (shift or 1) - -1)) and adjusted) * 837))
            )
            val managers = trustManagers
            // A null KeyManager array means no client certificate is presented. Peer chains are
            // checked by the platform trust managers, with a new SecureRandom as the entropy
            // source.
            sslContext.init(null, managers, SecureRandom())
            val socketFactory = sslContext.socketFactory
            val builder = OkHttpClient.Builder()
            // OkHttp's two-argument sslSocketFactory needs the trust manager that matches the
            // factory. The first platform X509 manager is passed here, the same one the context
            // was built with.
            builder.sslSocketFactory(socketFactory!!, managers[0])
            return builder
        } catch (e: Exception) {
            // Checked exceptions such as NoSuchAlgorithmException or KeyManagementException
            // surface here as unchecked failures carrying the original as their cause.
            throw RuntimeException(e)
        }
    }

    /**
     * Each pair of ints in encoded is one 64-bit block, processed with 16 Feistel rounds plus two
     * final whitening keys, so roundKeys needs at least 18 entries. The first length characters of
     * the output go into out[0].
     */
    private fun decryptString(encoded: IntArray, length: Int, out: Array<Any?>) {
        val cipher = BlockCipher()
        val block = CharArray(4)
        val chars = CharArray(encoded.size * 2)
        val packedKeys = lookupTable
        var keys: IntArray? = packedKeys
        // When lookupTable is set, each packed entry is converted through the static int-to-int
        // method found under id -1018990638, which is loaded with a decoded name on a miss.
        if (packedKeys != null) {
            val count = packedKeys.size
            val unpacked = IntArray(count)
            var index = 0
            while (index < count) {
                val next = decodeCounter + 93
                decodeStep = next % 128
                if (next % 2 == 0) {
                    val packed = packedKeys[index]
                    val value = try {
                        val args = arrayOf<Any?>(packed)
                        var unpack = ReflectionCache.find(-1018990638)
                        if (unpack == null) {
                            val zero: Byte = 0
                            unpack = ReflectionCache.load(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 20,
                                (15173 - (android.os.Process.myPid() shr 22)).toChar(),
                                View.combineMeasuredStates(0, 0) + 1278,
                                1743015037,
                                false,
                                decodeMethodName(zero.toInt(), zero.toInt(), zero),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (unpack as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Rethrows the unpack method's own exception.
                        throw e.cause ?: e
                    }
                    unpacked[index] = value
                    index = 0
                    continue
                }
                val packed = packedKeys[index]
                val value = try {
                    val args = arrayOf<Any?>(packed)
                    var unpack = ReflectionCache.find(-1018990638)
                    if (unpack == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val zero: Byte = 0
                        unpack = ReflectionCache.load(
                            TextUtils.indexOf("", '0', 0) + 21,
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 15173).toChar(),
                            1279 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            1743015037,
                            false,
                            decodeMethodName(zero.toInt(), zero.toInt(), zero),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (unpack as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Rethrows the unpack method's own exception.
                    throw e.cause ?: e
                }
                unpacked[index] = value
                index++
            }
            keys = unpacked
        }
        // Only the size of the unpacked keys is used here. The round keys themselves come from a
        // second unpacking of lookupTable just below.
        val count = keys!!.size
        val roundKeys = IntArray(count)
        val packedCopy = lookupTable
        var copySource: IntArray? = packedCopy
        // lookupTable is unpacked again entry by entry with the same reflective method, and the
        // result is copied into roundKeys.
        if (packedCopy != null) {
            val next = decodeCounter + 47
            decodeStep = next % 128
            val size = packedCopy.size
            val unpackedCopy = IntArray(size)
            for (index in 0 until size) {
                val packed = packedCopy[index]
                val value = try {
                    val args = arrayOf<Any?>(packed)
                    var unpack = ReflectionCache.find(-1018990638)
                    if (unpack == null) {
                        val zero: Byte = 0
                        unpack = ReflectionCache.load(
                            ExpandableListView.getPackedPositionChild(0L) + 21,
                            (15172 - TextUtils.indexOf("", '0', 0)).toChar(),
                            1278 - KeyEvent.getDeadChar(0, 0),
                            1743015037,
                            false,
                            decodeMethodName(zero.toInt(), zero.toInt(), zero),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (unpack as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                unpackedCopy[index] = value
            }
            copySource = unpackedCopy
        }
        // Copies count entries, the same number as the first unpacking, so both passes must yield
        // arrays of that size.
        System.arraycopy(copySource, 0, roundKeys, 0, count)
        // cipher.index starts at 0 and is moved forward only by the reflective advance call at the
        // end of each block. Every block reads encoded[index] and encoded[index + 1].
        cipher.index = 0
        val turn = decodeStep + 47
        decodeCounter = turn % 128
        while (cipher.index < encoded.size) {
            // Each int is split into high and low 16-bit chars. For example, 0x12345678 gives
            // 0x1234 and 0x5678, and the next two lines rebuild exactly 0x12345678 from them.
            block[0] = (encoded[cipher.index] shr 16).toChar()
            block[1] = encoded[cipher.index].toChar()
            block[2] = (encoded[cipher.index + 1] shr 16).toChar()
            block[3] = encoded[cipher.index + 1].toChar()
            cipher.left = (block[0].code shl 16) + block[1].code
            cipher.right = (block[2].code shl 16) + block[3].code
            // reorderKeys runs once before the rounds and once after the output chars are taken,
            // so it touches roundKeys twice per block.
            BlockCipher.reorderKeys(roundKeys)
            val step = decodeCounter + 111
            decodeStep = step % 128
            // Each round xors a round key into left, passes the mixed value to the reflective
            // round function found under id -1381944328, and then shifts the halves: right moves
            // to left and the result becomes right.
            for (round in 0 until 16) {
                cipher.left = cipher.left xor roundKeys[round]
                val mixed = BlockCipher.mix(cipher.left)
                val result = try {
                    val args = arrayOf<Any?>(cipher, mixed, cipher, cipher)
                    var roundMethod = ReflectionCache.find(-1381944328)
                    if (roundMethod == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val zero: Byte = 0
                        roundMethod = ReflectionCache.load(
                            20 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (ImageFormat.getBitsPerPixel(0) + 14898).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 1318,
                            151392343,
                            false,
                            decodeMethodName(zero.toInt(), zero.toInt(), (zero.toInt() or 7).toByte()),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                        )
                    }
                    (roundMethod as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cipher.left = cipher.right
                cipher.right = result
            }
            // The swap cancels the last round's exchange of halves. Keys 16 and 17 are then xored
            // into right and left.
            val swap = cipher.left
            cipher.left = cipher.right
            cipher.right = swap
            cipher.right = cipher.right xor roundKeys[16]
            cipher.left = cipher.left xor roundKeys[17]
            // ushr avoids sign extension, so each char takes exactly 16 bits of the halves.
            block[0] = (cipher.left ushr 16).toChar()
            block[1] = cipher.left.toChar()
            block[2] = (cipher.right ushr 16).toChar()
            block[3] = cipher.right.toChar()
            BlockCipher.reorderKeys(roundKeys)
            // The output chars go to positions index*2 through index*2 + 3. These line up with the
            // input only if the advance call moves index forward by two per block.
            chars[cipher.index * 2] = block[0]
            chars[cipher.index * 2 + 1] = block[1]
            chars[cipher.index * 2 + 2] = block[2]
            chars[cipher.index * 2 + 3] = block[3]
            try {
                val args = arrayOf<Any?>(cipher, cipher)
                var advance = ReflectionCache.find(1610004893)
                if (advance == null) {
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val zero: Byte = 0
                    advance = ReflectionCache.load(
                        19 - TextUtils.getCapsMode("", 0, 0),
                        ((if (convertQuartSecToDecDegrees > 0.0) 1
                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 64013).toChar(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 1094,
                        -78538190,
                        false,
                        decodeMethodName(zero.toInt(), zero.toInt(), methodNameTable!!.size.toByte()),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrows the advance method's own exception.
                throw e.cause ?: e
            }
        }
        // Output longer than length is dropped, so length must not exceed encoded.size * 2.
        out[0] = String(chars, 0, length)
    }

    /**
     * Sets lookupTable to an empty array; decryptString later reads it as its packed round keys.
     */
    fun initLookup() {
        lookupTable = intArrayOf()
    }

    /**
     * Builds length*2 + 1 bytes. It starts from seed + 113 and adds successive table entries,
     * reading from position 4 - offset*3.
     */
    private fun decodeMethodName(offset: Int, length: Int, seed: Byte): String {
        var value = seed + 113
        var position = 4 - offset * 3
        val table = methodNameTable
        // With a length of 0, only the starting byte is written and no table entry is read.
        val count = length * 2
        val bytes = ByteArray(count + 1)
        var index = -1
        // Without a table, the starting value becomes position + count instead.
        if (table == null) {
            var nextPosition = position
            nextPosition++
            value = position + count
            position = nextPosition
        }
        while (true) {
            index++
            bytes[index] = value.toByte()
            if (index == count) {
                // The deprecated String(byte[], hibyte) constructor with hibyte 0 maps each byte's
                // unsigned value to the char with that code.
                return java.lang.String(bytes, 0).toString()
            }
            val delta = table!![position]
            position++
            value += delta
        }
    }

    /**
     * Writes length*2 + 1 bytes into out[0]. It starts at start*2 + 100 and subtracts the table
     * entry after each step, reading from offset + 5 onward.
     */
    private fun decodeFieldName(offset: Byte, start: Short, length: Byte, out: Array<Any?>) {
        var position = offset + 4
        var value = start * 2 + 100
        val count = length * 2
        val table = fieldNameTable
        val bytes = ByteArray(count + 1)
        var index = 0
        // Without a table, the starting value becomes (offset + 4) minus the computed start.
        if (table == null) {
            value = position + -value
        }
        while (true) {
            bytes[index] = value.toByte()
            if (index == count) {
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            index++
            position++
            value += -table!![position]
        }
    }

    /**
     * Produces 54 - offset bytes, so offset must be below 54. It starts at seed + 97 and adds each
     * table entry minus one, reading from start + 5 onward.
     */
    private fun decodeClassName(offset: Int, start: Int, seed: Int, out: Array<Any?>) {
        var position = start + 4
        val table = classNameTable
        var value = seed + 97
        val count = 54 - offset
        val bytes = ByteArray(count)
        var index = 0
        // Without a table, the starting value becomes start + 4 + seed + 96.
        if (table == null) {
            value = position + value - 1
        }
        while (true) {
            position++
            val nextIndex = index + 1
            bytes[index] = value.toByte()
            if (nextIndex == count) {
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            // Each later byte is the previous value plus the table entry minus one, truncated to a
            // byte when stored.
            value = value + table!![position] - 1
            index = nextIndex
        }
    }

    /**
     * Runs from the first init block after initClassNameTable, and sets the field-name table and
     * its seed.
     */
    private fun initDecodeTables() {
        fieldNameTable = byteArrayOf()
        fieldNameSeed = 114
    }

    /**
     * The seed 35 set here replaces the 0 assigned just before it in the init block.
     */
    private fun initClassNameTable() {
        classNameTable = byteArrayOf()
        classNameSeed = 35
    }

    /**
     * Runs first in the init block, so decodeMethodName's table is set before any other
     * initializer runs.
     */
    private fun initMethodNameTable() {
        methodNameTable = byteArrayOf()
        methodNameSeed = 168
    }
}
