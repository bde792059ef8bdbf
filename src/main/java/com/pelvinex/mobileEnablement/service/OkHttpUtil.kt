/*
 * Extends OkHttpClient.Builder with two setup steps: adding an HTTP logging interceptor whose
 * level follows a debug flag, and optionally sending traffic through an HTTP proxy that answers
 * proxy challenges with Basic credentials. Both steps first read a shared two-slot state array
 * from a static field found by reflection. They reuse that array while its stored stamp is still
 * ahead of a clock value, or else fetch a new one through a method loaded by reflection, add a
 * fixed amount to its stamp, write it back, and run arithmetic on its seed before they touch the
 * builder. Class names, method names, the proxy host and the property keys are built at run time
 * by private decoders that read the tables filled in by the init block. Counter pairs are advanced
 * mod 128 throughout, and the parity of each sum chooses branches in later calls.
 */
package com.pelvinex.mobileEnablement.service

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.guard.runtime.CipherState
import com.guard.runtime.ReflectionRegistry.MethodTable
import com.guard.runtime.ReflectionRegistry.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor

/**
 * A singleton, so the key tables, character grid and all counters are shared by every caller of
 * both builder extensions.
 */
object OkHttpUtil {
    /**
     * Read by decodeFromTableA; its entry at index 3 is the seed for every decode of the
     * shared-state field name.
     */
    private var keyTableA: ByteArray? = null
    private var keyShiftB: Int = 0
    private var keyTableC: ByteArray? = null
    private var keyTableD: ByteArray? = null
    private var keyShiftE: Int = 0
    private var keyShiftF: Int = 0
    /**
     * The grid for decryptPairs; each entry is remapped through a method found by reflection
     * before any lookup.
     */
    private var charTable: CharArray? = null
    /**
     * Passed through the same remapping as charTable, and the result's code is used as the grid
     * width.
     */
    private var fillChar: Char = '\u0000'
    /**
     * Each counter pair is updated as (partner + constant) % 128, so values stay in 0..127, and
     * the parity of the sum picks a branch.
     */
    private var cipherCounter = 0
    private var cipherParity = 0
    private var loadCounter = 0
    private var loadParity = 0
    private var callCounter = 0
    private var callParity = 0

    /**
     * The tables must be filled before the decoders run, because decodeFromTableA and
     * decodeFromTableD dereference their tables with !!.
     */
    init {
        initC()
        cipherCounter = 0
        cipherParity = 1
        initB()
        initA()
        loadCounter = 0
        loadParity = 1
        callCounter = 0
        callParity = 1
        initCharTable()
        // With loadCounter at 0, this sets loadParity to 37.
        val loaded = loadCounter + 37
        loadParity = loaded % 128
    }

    /**
     * Returns the same builder for chaining, but only after the shared-state check has passed; a
     * failed check throws before any interceptor is added.
     */
    fun OkHttpClient.Builder.applyLogging(debug: Boolean): OkHttpClient.Builder {
        // On the first call callParity is 1, so callCounter becomes 86.
        val entry = callParity + 85
        callCounter = entry % 128
        // Shared state kept in a reflectively resolved field, refreshed on every call
        var field: Any? = ReflectionCache.lookup(-847116261)
        // On a cache miss, the field is resolved from a name decoded out of keyTableA plus three
        // computed arguments.
        if (field == null) {
            val minVolume = AudioTrack.getMinVolume()
            // The sign of the minimum volume changes the length by one only; a zero minimum gives
            // 19.
            val nameLength = 19 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val nameKey = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
            // indexOf on an empty string finds nothing and returns -1, so the offset is 995.
            val nameOffset = TextUtils.indexOf("", '0', 0, 0) + 996
            val seed = keyTableA!![3]
            val out = arrayOfNulls<Any>(1)
            decodeFromTableA(seed.toShort(), seed.toInt(), seed, out)
            field = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, out[0] as String, null)
        }
        // The field holds either null or the two-slot array: slot 0 an IntArray seed, slot 1 a
        // LongArray stamp.
        val cached = (field as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var state: Array<Any?>? = null
        if (cached != null) {
            val branch = callParity + 65
            callCounter = branch % 128
            val expiry: Long
            // An odd sum reads the stamp from slot 0 at index 1, and an even sum reads it from
            // slot 1 at index 0.
            if (branch % 2 != 0) {
                expiry = (cached[0] as LongArray)[1]
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
            } else {
                expiry = (cached[1] as LongArray)[0]
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            // The cached state is reused only while its stamp is strictly greater than the clock
            // value, so an equal value counts as expired.
            if (expiry > longValue) {
                // A new array is built and the cached one is left unchanged; only the stamp in
                // slot 1 is copied from it.
                state = arrayOfNulls(2)
                state[0] = IntArray(1)
                val stamps = LongArray(1)
                state[1] = stamps
                stamps[0] = (cached[1] as LongArray)[0]
                // The seed comes from this object's identity hash, mixed with constants and then
                // passed through the xorshift32 steps (13, 17, 5).
                val identityHashCode = System.identityHashCode(this@OkHttpUtil)
                val inverted = identityHashCode.inv()
                val mixed = -1113360143 + (identityHashCode or 0x48199f9) * -50 +
                    ((0xfbff6637.toInt() or identityHashCode).inv() or (inverted or 0xceeffbfd.toInt()).inv()) * 50 +
                    ((0xcaef6235.toInt() or inverted).inv() or 0x31100402 or (inverted or 0x48199f9).inv()) * 50 - 12222093
                val shifted = mixed xor (mixed shl 13)
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        // Reached when the field was empty or its stamp had run out.
        if (state == null) {
            val fetch = callParity + 19
            callCounter = fetch % 128
            state = try {
                // The same constant appears as the last term of the derived seed above, so both
                // paths rest on one value.
                val args = arrayOf<Any?>(-12222093)
                val table = keyTableD!!
                val first = table[40]
                val second = table[21]
                val third = table[16]
                val className = arrayOfNulls<Any>(1)
                // The class name is decoded from keyTableD entries 40, 21 and 16, and the method
                // name from entry 13.
                decodeFromTableD(first.toInt(), second, third.toInt(), className)
                val clazz = Class.forName(className[0] as String)
                val fourth = table[13]
                val methodName = arrayOfNulls<Any>(1)
                decodeFromTableD(54, fourth, fourth.toInt(), methodName)
                clazz.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                // Reflection wraps thrown errors, so the underlying cause is rethrown to keep the
                // original exception type.
                throw e.cause ?: e
            }
            // On this path the stamp is taken from the new state, so the next line adds 5005 to
            // the new stamp.
            longValue = (state[1] as LongArray)[0]
        }
        (state!![1] as LongArray)[0] = longValue + 5005L
        // The field is looked up again, and is resolved again on a miss, before the updated state
        // is written back for later calls.
        var storeField: Any? = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            val nameLength = 19 - TextUtils.indexOf("", "", 0)
            val nameKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
            val nameOffset = 994 - TextUtils.indexOf("", '0', 0, 0)
            val seed = keyTableA!![3]
            val out = arrayOfNulls<Any>(1)
            decodeFromTableA(seed.toShort(), seed.toInt(), seed, out)
            storeField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, out[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // The interceptor is made before the check, but it is added to the builder only if the
        // check passes.
        val interceptor = HttpLoggingInterceptor()
        // The seed feeds a chain of arithmetic that ends in the divisor below.
        val seed = (state[0] as IntArray)[0]
        val square = seed * seed
        val scaled = -(1825372896 * seed)
        // The pair (a xor b) + ((a and b) shl 1) equals a + b, so this works out to seed² -
        // 1825372896·seed + 153578692·seed, wrapping on overflow.
        val sum = (square xor scaled) + ((square and scaled) shl 1) - (-(seed * -153578692)).inv() - 1
        // By the same identity, masked is sum + 0x89bec4c4.
        val masked = (sum xor 0x89bec4c4.toInt()) + ((0x89bec4c4.toInt() and sum) shl 1)
        val high = ((masked shr 25) - 255) / 128
        val highOdd = (high and 1) + (high or 1)
        val top = masked shr 29
        val negated = -((((masked and highOdd) + (highOdd or masked)) xor
            ((((top or 0xfffffff1.toInt()) shl 1) - (top xor 0xfffffff1.toInt())) / 8 + 1)))
        val width = (negated and 7) + (negated or 7)
        val sign = width shr 28
        val signStep = (((sign or 0xffffffe1.toInt()) shl 1) - (sign xor 0xffffffe1.toInt())) / 16
        val signOdd = (signStep and 1) + (signStep or 1)
        // Divides by zero when the shared state does not match
        0 / ((-((signOdd xor 1) + ((signOdd and 1) shl 1)) and width) * 593)

        // HEADERS is set and then overwritten straight away, so the level in effect for debug
        // builds is BODY.
        if (debug) {
            interceptor.level = HttpLoggingInterceptor.Level.HEADERS
            interceptor.level = HttpLoggingInterceptor.Level.BODY
        } else {
            // The interceptor is still added, but at NONE it logs nothing.
            interceptor.level = HttpLoggingInterceptor.Level.NONE
            val next = callCounter + 79
            callParity = next % 128
        }
        // As a network interceptor, it sees each request and response as they go over the network,
        // not only the first request of a call.
        addNetworkInterceptor(interceptor)
        return this
    }

    /**
     * Runs the same shared-state refresh as applyLogging, but adds 4889 to the stamp and uses its
     * own seed mixing; proxyPort defaults to 80.
     */
    fun OkHttpClient.Builder.applyProxy(useProxy: Boolean, proxyPort: Int = 80): OkHttpClient.Builder {
        var field: Any? = ReflectionCache.lookup(-847116261)
        if (field == null) {
            val nameLength = 18 - TextUtils.lastIndexOf("", '0', 0, 0)
            val nameKey = (Process.myPid() shr 22).toChar()
            val nameOffset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 995
            val seed = keyTableA!![3]
            val out = arrayOfNulls<Any>(1)
            decodeFromTableA(seed.toShort(), seed.toInt(), seed, out)
            field = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, out[0] as String, null)
        }
        val cached = (field as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var state: Array<Any?>? = null
        if (cached != null) {
            val branch = callParity + 27
            callCounter = branch % 128
            val expiry: Long
            // Both branches read the stamp from slot 1 at index 0; they differ only in which clock
            // method is called, the second one with a single null argument.
            if (branch % 2 != 0) {
                expiry = (cached[1] as LongArray)[0]
                longValue = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (cached[1] as LongArray)[0]
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > longValue) {
                state = arrayOfNulls(2)
                state[0] = IntArray(1)
                val stamps = LongArray(1)
                state[1] = stamps
                stamps[0] = (cached[1] as LongArray)[0]
                val identityHashCode = System.identityHashCode(this@OkHttpUtil)
                // The constant 1557004449 added here is the same value passed to the fetch method
                // below.
                val mixed = -151067848 + ((identityHashCode or 0x105813d8).inv() or 0xd6c5dc14.toInt()) * -465 +
                    (0x105813d8 or (0xd6c5dc14.toInt() or identityHashCode).inv()) * 930 +
                    (identityHashCode or 0xd6dddfdc.toInt()) * 465 + 1557004449
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(1557004449)
                val table = keyTableD!!
                val first = table[21]
                val second = table[16]
                val className = arrayOfNulls<Any>(1)
                // The class and method names come from keyTableD entries 21, 16 and 13, with
                // starting offsets 54 and 109.
                decodeFromTableD(54, first, second.toInt(), className)
                val clazz = Class.forName(className[0] as String)
                val third = table[13]
                val fourth = table[21]
                val methodName = arrayOfNulls<Any>(1)
                decodeFromTableD(109, third, fourth.toInt(), methodName)
                clazz.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            longValue = (state[1] as LongArray)[0]
            // The counter advances only when a new state was fetched.
            val next = callCounter + 113
            callParity = next % 128
        }
        (state!![1] as LongArray)[0] = longValue + 4889L
        var storeField: Any? = ReflectionCache.lookup(-847116261)
        if (storeField == null) {
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the length is 19.
            val nameLength = -16777197 - Color.rgb(0, 0, 0)
            // getAbsoluteGravity(0, 0) is 0, so the key character is 0, and the offset below is -1
            // + 996 = 995.
            val nameKey = Gravity.getAbsoluteGravity(0, 0).toChar()
            val nameOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 996
            val seed = keyTableA!![3]
            val out = arrayOfNulls<Any>(1)
            decodeFromTableA(seed.toShort(), seed.toInt(), seed, out)
            storeField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, out[0] as String, null)
        }
        (storeField as Field).set(null, state)
        val seed = (state[0] as IntArray)[0]
        // (-(386735020·seed)).inv() equals 386735020·seed - 1, so square ends up as seed² -
        // 386735020·seed.
        val square = seed * seed - (-(386735020 * seed)).inv() - 1
        val scaled = -(seed * 1658370424)
        // ((a or b) shl 1) - (a xor b) equals a + b, so sum is square + scaled - 1023984828.
        val sum = ((square or scaled) shl 1) - (scaled xor square) - 1023984828
        val high = sum shr 22
        val highStep = (((high or 0xfffff801.toInt()) shl 1) - (high xor 0xfffff801.toInt())) / 1024
        val highOdd = (highStep and 1) + (highStep or 1)
        val mixed = -((((sum shr 24) - 511) / 256 + 1) xor (((sum or highOdd) shl 1) - (highOdd xor sum))) + 6
        val top = mixed shr 27
        val topStep = ((top and 0x3e.inv()) + (top or 0xffffffc1.toInt())) / 32
        val topOdd = (topStep xor 1) + ((topStep and 1) shl 1)
        // Divides by zero when the shared state does not match
        33066 / ((mixed and -((topOdd and 1) + (topOdd or 1))) * 1837)
        // The check above runs even when no proxy is asked for; only after it passes is the
        // builder returned unchanged.
        if (!useProxy) {
            return this
        }
        // The proxy host is decrypted with a key derived from the thread id and a length of 18
        // minus the key code of an empty name.
        val hostKey = ((Process.myTid() shr 22) + 102).toByte()
        val hostLength = 18 - KeyEvent.keyCodeFromString("")
        val hostOut = arrayOfNulls<Any>(1)
        decryptPairs(hostKey, hostLength, "", hostOut)
        val proxyHost = (hostOut[0] as String).intern()
        val maxVolume = AudioTrack.getMaxVolume()
        val userKey = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 79).toByte()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val userLength = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 19
        val userOut = arrayOfNulls<Any>(1)
        decryptPairs(userKey, userLength, "", userOut)
        // The user name is read through getValue, so it comes from a system property or, failing
        // that, an environment variable.
        val user = getValue((userOut[0] as String).intern())
        val passwordKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 24).toByte()
        val minVolume = AudioTrack.getMinVolume()
        val passwordLength = 20 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val passwordOut = arrayOfNulls<Any>(1)
        decryptPairs(passwordKey, passwordLength, "", passwordOut)
        // Both credentials are read once, here, and captured by the authenticator, so later
        // changes to the property or variable are not seen.
        val password = getValue((passwordOut[0] as String).intern())
        // OkHttp calls this when the proxy demands authentication; the request it returns is
        // retried with the Basic credential in a header whose name is decrypted on each call.
        val authenticator = object : Authenticator {
            override fun authenticate(route: Route?, response: Response): Request? {
                val start = callCounter + 51
                callParity = start % 128
                // Credentials.basic joins user and password with a colon and Base64-encodes the
                // result.
                val credential = Credentials.basic(user, password)
                val requestBuilder = response.request.newBuilder()
                val headerKey = (Process.getGidForName("") + 93).toByte()
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val headerLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 18
                val headerOut = arrayOfNulls<Any>(1)
                decryptPairs(headerKey, headerLength, "", headerOut)
                val request = requestBuilder.header((headerOut[0] as String).intern(), credential).build()
                val done = callParity + 87
                callCounter = done % 128
                return request
            }
        }
        // The InetSocketAddress host-and-port constructor tries to resolve the host name at once,
        // on the thread that calls applyProxy.
        proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress(proxyHost, proxyPort)))
            .proxyAuthenticator(authenticator)
        return this
    }

    // Pair-wise grid cipher over the translated character table, followed by an XOR pass
    private fun decryptPairs(key: Byte, length: Int, encrypted: String?, out: Array<Any?>) {
        // Throws when cipherCounter + 91 is even, that is, when cipherCounter is odd; after init
        // it is 0, so the first call goes on.
        val entry = cipherCounter + 91
        cipherParity = entry % 128
        if (entry % 2 == 0) {
            throw NullPointerException()
        }
        val source: CharArray?
        if (encrypted != null) {
            source = encrypted.toCharArray()
            val next = cipherParity + 61
            cipherCounter = next % 128
        } else {
            source = null
        }
        // Holds the position, the current character pair and the row and column values used by the
        // grid rules below.
        val state = CipherState()
        var table = charTable
        // Each grid character is mapped through the int-to-char method found by reflection, and
        // the mapped copy replaces the table for every lookup that follows.
        if (table != null) {
            val size = table.size
            val mapped = CharArray(size)
            for (index in 0 until size) {
                val entryChar = table[index]
                mapped[index] = try {
                    var method: Any? = ReflectionCache.lookup(1560689926)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val nameLength = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 20
                        val nameKey = (Process.getGidForName("") + 53163).toChar()
                        val nameOffset = 1435 - Color.green(0)
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -106881367, false,
                            decodeFromTableC(first, second.toShort(), (second - 1).toByte().toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, entryChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = mapped
        }
        // The fill character is mapped the same way; its code is the row width in every row·width
        // + column index.
        val width: Char = try {
            var method: Any? = ReflectionCache.lookup(1560689926)
            if (method == null) {
                val nameLength = View.resolveSizeAndState(0, 0, 0) + 20
                val nameKey = (53162 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                val nameOffset = 1435 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val first: Byte = 0
                val second = (first + 1).toByte()
                method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -106881367, false,
                    decodeFromTableC(first, second.toShort(), (second - 1).toByte().toInt()),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
            }
            (method as Method).invoke(null, fillChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The output length comes from the caller, not from the source, so the source must hold at
        // least length characters.
        val result = CharArray(length)
        val pairEnd: Int
        // An odd length leaves the last character without a partner; for example, length 19 gives
        // pairEnd 18, and index 18 is decoded on its own by subtracting the key.
        if (length % 2 != 0) {
            pairEnd = length - 1
            result[pairEnd] = (source!![pairEnd].code - key).toChar()
        } else {
            pairEnd = length
        }
        if (pairEnd > 1) {
            val start = cipherCounter + 17
            cipherParity = start % 128
            // The parity of the counter decides whether the pair loop starts at position 0 or 1.
            if (start % 2 == 0) {
                state.position = 1
            } else {
                state.position = 0
            }
            while (state.position < pairEnd) {
                val step = cipherCounter + 47
                cipherParity = step % 128
                state.firstChar = source!![state.position]
                state.secondChar = source[state.position + 1]
                // A pair of identical characters skips the grid, and each character is just
                // shifted down by the key.
                if (state.firstChar == state.secondChar) {
                    result[state.position] = (state.firstChar.code - key).toChar()
                    result[state.position + 1] = (state.secondChar.code - key).toChar()
                } else {
                    // A 13-argument method found by reflection is given the state and the width;
                    // its int result is compared with state.secondColumn to choose a rule.
                    val probe = try {
                        val args = arrayOfNulls<Any>(13)
                        args[12] = state
                        args[11] = width.code
                        args[10] = state
                        args[9] = state
                        args[8] = width.code
                        args[7] = state
                        args[6] = state
                        args[5] = width.code
                        args[4] = state
                        args[3] = state
                        args[2] = width.code
                        args[1] = state
                        args[0] = state
                        var method: Any? = ReflectionCache.lookup(13762802)
                        if (method == null) {
                            val nameLength = (KeyEvent.getMaxKeyCode() shr 16) + 16
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = ReflectionCache.resolve(nameLength,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                Color.argb(0, 0, 0, 0) + 66, -1535827107, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // When they match, the first character comes from an index returned by a
                    // second method found by reflection, and the second from its own row and
                    // column.
                    if (probe == state.secondColumn) {
                        val mappedIndex = try {
                            val args = arrayOfNulls<Any>(11)
                            args[10] = state
                            args[9] = width.code
                            args[8] = state
                            args[7] = width.code
                            args[6] = width.code
                            args[5] = state
                            args[4] = state
                            args[3] = width.code
                            args[2] = width.code
                            args[1] = state
                            args[0] = state
                            var method: Any? = ReflectionCache.lookup(-207662413)
                            if (method == null) {
                                val nameLength = (ViewConfiguration.getTouchSlop() shr 8) + 20
                                val nameKey = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6185).toChar()
                                val nameOffset = 1238 - TextUtils.indexOf("", '0')
                                val first: Byte = 0
                                val second = first
                                method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1463316764, false,
                                    decodeFromTableC(first, second.toShort(), second.toInt()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = state.secondRow * width.code + state.secondColumn
                        result[state.position] = table!![mappedIndex]
                        result[state.position + 1] = table[secondIndex]
                    } else if (state.firstRow == state.secondRow) {
                        // For a shared row, each column moves left by one with wrap-around; for
                        // example, with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                        state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                        state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                        val firstIndex = state.firstRow * width.code + state.firstColumn
                        val secondIndex = state.secondRow * width.code + state.secondColumn
                        result[state.position] = table!![firstIndex]
                        result[state.position + 1] = table[secondIndex]
                        val next = cipherParity + 65
                        cipherCounter = next % 128
                    } else {
                        // Otherwise the two columns are swapped (the rectangle rule), and each
                        // character keeps its own row.
                        val firstIndex = state.firstRow * width.code + state.secondColumn
                        val secondIndex = state.secondRow * width.code + state.firstColumn
                        result[state.position] = table!![firstIndex]
                        result[state.position + 1] = table[secondIndex]
                    }
                }
                state.position += 2
            }
        }
        // Every output character, paired or single, is then XORed with 0x359a.
        var index = 0
        while (index < length) {
            result[index] = (result[index].code xor 0x359a).toChar()
            index++
            val next = cipherParity + 71
            cipherCounter = next % 128
        }
        out[0] = String(result)
    }

    /**
     * Checks the system property first and the environment variable second; when neither is set,
     * the branch the counter parity picks either throws or returns an empty string.
     */
    private fun getValue(key: String): String {
        val entry = callCounter + 35
        callParity = entry % 128
        var property = System.getProperty(key)
        if (property == null) {
            val next = callParity + 85
            callCounter = next % 128
            // On this parity the environment lookup's result is thrown away and an exception is
            // raised, so the fallback is used only when the sum is even.
            if (next % 2 != 0) {
                System.getenv(key)
                throw NullPointerException()
            }
            property = System.getenv(key)
        }
        if (property == null) {
            val next = callCounter + 107
            callParity = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return ""
        }
        return property
    }

    /**
     * Sets the grid and the fill character that decryptPairs remaps on every call.
     */
    private fun initCharTable() {
        charTable = charArrayOf()
        fillChar = '\u1a38'
    }

    /**
     * A running-sum decoder: it writes the start value 116 - 5·shift, then adds the next table
     * byte from index 4·seed + 4 for each later output byte.
     */
    private fun decodeFromTableC(seed: Byte, shift: Short, count: Int): String {
        var position = seed * 4 + 4
        val doubled = count * 2
        val table = keyTableC
        var value = 116 - shift * 5
        // The output holds 1 - 2·count bytes, so count must be zero or negative; with count 0 the
        // loop returns after one byte and never reads the table.
        val result = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index: Int
        if (table == null) {
            position++
            value = last + value
            index = 0
        } else {
            index = 0
        }
        while (true) {
            result[index] = value.toByte()
            val next = index + 1
            if (index == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            val delta = table!![position]
            position++
            value += delta
            index = next
        }
    }

    /**
     * Works like decodeFromTableC, but starts at 100 - 4·shift and returns its result through
     * out[0]; the callers pass the same byte for all three arguments.
     */
    private fun decodeFromTableA(count: Short, shift: Int, seed: Byte, out: Array<Any?>) {
        var position = seed * 4 + 4
        val doubled = count * 2
        val table = keyTableA
        var value = 100 - shift * 4
        val result = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index: Int
        // With no table, the start value is raised by the starting index and that index moves on
        // by one.
        if (table == null) {
            value += position
            position++
            index = 0
        } else {
            index = 0
        }
        while (true) {
            result[index] = value.toByte()
            if (index == last) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            index++
            value += table!![position]
            position++
        }
    }

    /**
     * Starts at base + 97 and adds each table byte plus one; the output holds 56 - 55·count bytes,
     * so count must be at most 1.
     */
    private fun decodeFromTableD(start: Int, count: Byte, base: Int, out: Array<Any?>) {
        var position = start + 4
        val table = keyTableD
        var value = base + 97
        val span = count * 55
        val result = ByteArray(56 - span)
        val last = 55 - span
        var index: Int
        if (table == null) {
            // With no table, the start value comes from the last index and the position instead of
            // from base.
            value = last + position + 1
            index = 0
        } else {
            index = 0
        }
        while (true) {
            position++
            result[index] = value.toByte()
            if (index == last) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            index++
            value = value + table!![position] + 1
        }
    }

    private fun initA() {
        this.keyTableA = byteArrayOf()
        this.keyShiftB = 53
    }

    /**
     * Fills keyTableD and keyShiftE, not keyTableB.
     */
    private fun initB() {
        this.keyTableD = byteArrayOf()
        this.keyShiftE = 248
    }

    /**
     * Fills keyTableC, which decodeFromTableC reads for method names.
     */
    private fun initC() {
        this.keyTableC = byteArrayOf()
        this.keyShiftF = 190
    }
}
