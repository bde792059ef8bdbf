/*
 * Answers session and identity queries for EnvironmentProbe, partly by delegating to
 * EnvironmentProbe.CharTable helpers and partly through a string map held in the companion object.
 * clearSession fills that map on the IO dispatcher with values from
 * DeviceIdentifierClientProvider, each stored under a key built by decodeString, and
 * fetchSessionId later reads the identifier back through the same key derivation. decodeString
 * turns slices of cipherChars into text through three helper methods looked up in
 * ReflectionRegistry, while decodeName supplies part of their lookup data from keyBytes. The
 * companion counters cursor and offset are shared by every instance and stepped modulo 128 in most
 * of the instance methods.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.session.tables

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.shield.runtime.ByteDecodeState
import com.shield.runtime.reflect.ReflectionRegistry
import com.pelvinex.mobileEnablement.cryptoClient.Token
import com.pelvinex.mobileEnablement.deviceIdentifierClient.DeviceIdentifierClientProvider
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceIdentityCollector : EnvironmentProbe {
    /**
     * Returns CharTable.getAccessTokenValue for this instance; before that, cursor is set to
     * (offset + 65) % 128, so it stays within 0..127.
     */
    override fun getAccessToken2(): String {
        val value = offset + 65
        cursor = value % 128
        if (value % 2 != 0) {
            EnvironmentProbe.CharTable.getAccessTokenValue(this)
            null.hashCode()
            throw NullPointerException()
        }
        return EnvironmentProbe.CharTable.getAccessTokenValue(this)
    }

    override fun getManufacturer(): String {
        // Worked example from the starting counters (cursor 0, offset 1): offset becomes 63 here,
        // then cursor becomes (63 + 117) % 128 = 52 before the manufacturer string is returned.
        val index = cursor + 63
        offset = index % 128
        var m = EnvironmentProbe.CharTable.getDeviceManufacturer(this)
        val vpnRoutes = offset + 117
        cursor = vpnRoutes % 128
        return m
    }

    /**
     * Returns CharTable.getTokenExpiry for this instance, then moves cursor to (offset + 95) %
     * 128.
     */
    override fun getExpiryTime2(): Long {
        val value = offset + 77
        cursor = value % 128
        if (value % 2 != 0) {
            EnvironmentProbe.CharTable.getTokenExpiry(this)
            throw NullPointerException()
        }
        val tokenExpiry = EnvironmentProbe.CharTable.getTokenExpiry(this)
        val env = offset + 95
        cursor = env % 128
        return tokenExpiry
    }

    /**
     * Returns the Token object from CharTable.getTokenObject; the two cursor updates around it do
     * not affect the returned value.
     */
    override fun getToken2(): Token {
        val envSnapshotValue = offset + 35
        cursor = envSnapshotValue % 128
        val m = EnvironmentProbe.CharTable.getTokenObject(this)
        val value3 = offset + 67
        cursor = value3 % 128
        return m
    }

    /**
     * Reads whether an access token exists through CharTable.hasAccessTokenAsync; unlike the
     * getters above, this one steps offset from cursor rather than cursor from offset.
     */
    override suspend fun isSessionValid(): Boolean {
        val value = cursor + 59
        offset = value % 128
        if (value % 2 == 0) {
            EnvironmentProbe.CharTable.hasAccessTokenAsync(this)
            throw NullPointerException()
        }
        return EnvironmentProbe.CharTable.hasAccessTokenAsync(this)
    }

    /**
     * Loads the device identifiers and the key pair into [entries].
     */
    override suspend fun clearSession() {
        // The provider's values are read on Dispatchers.IO and the caller suspends until all four
        // puts have run, so entries is complete when clearSession returns.
        withContext(Dispatchers.IO) {
            val deviceIdentifierClientProvider =
                DeviceIdentifierClientProvider.deviceIdentifierClient

            // deviceIdentity may be null, in which case both identifier puts receive null and
            // store nothing, leaving any value from an earlier call in place.
            putDeviceIdentifier(deviceIdentifierClientProvider.deviceIdentity?.deviceIdentifier)
            putDeviceKeyIdentifier(deviceIdentifierClientProvider.deviceIdentity?.deviceKeyIdentifier)
            putPublicKey(deviceIdentifierClientProvider.base64EncodedPublicKey)
            putPrivateKey(deviceIdentifierClientProvider.base64EncodedPrivateKey)
        }
    }

    /**
     * Stores deviceIdentifier under a decoded key whose arguments depend on the parity of offset +
     * 11; a null identifier adds nothing and only the first cursor update runs.
     */
    private fun putDeviceIdentifier(deviceIdentifier: String?) {
        var value2 = offset
        val value3 = value2 + 55
        cursor = value3 % 128
        if (deviceIdentifier != null) {
            value2 += 11
            cursor = value2 % 128
            // With offset at its starting 1, value2 is 12, which is even and selects the second
            // set of decodeString arguments; those match the ones readDeviceIdentifier uses.
            val key = if (value2 % 2 != 0) {
                val length = 58 shr ImageFormat.getBitsPerPixel(1)
                val keyChar = KeyEvent.getDeadChar(0, 0).toChar()
                val start = ViewConfiguration.getMaximumFlingVelocity() * 10
                decodeString(length, keyChar, start)
            } else {
                val length = 12 - ImageFormat.getBitsPerPixel(0)
                val keyChar = KeyEvent.getDeadChar(0, 0).toChar()
                val start = ViewConfiguration.getMaximumFlingVelocity() shr 16
                decodeString(length, keyChar, start)
            }
            // The key is interned, so equal keys from separate decodeString calls share one String
            // instance; a repeat call replaces the earlier identifier.
            entries[key.intern()] = deviceIdentifier
        }
    }

    private fun putDeviceKeyIdentifier(deviceKeyIdentifier: String?) {
        val value2 = offset
        val value3 = value2 + 5
        cursor = value3 % 128
        // For a non-null value the method returns right after storing, so the trailing cursor
        // update runs only when deviceKeyIdentifier is null.
        if (deviceKeyIdentifier != null) {
            val length = 17 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // keyChar is 1 minus the sign of the friction: 0 when it is positive, 1 at zero and 2
            // when negative.
            val keyChar = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
            val start = 13 - View.combineMeasuredStates(0, 0)
            entries[decodeString(length, keyChar, start).intern()] = deviceKeyIdentifier
            return
        }
        val value6 = value2 + 53
        cursor = value6 % 128
    }

    /**
     * Stores the public key under a decoded key; offset is set from cursor first, and the parity
     * of that value plus 79 picks which decodeString arguments build the key.
     */
    private fun putPublicKey(base64EncodedPublicKey: String?) {
        val value2 = cursor + 123
        var publicKeyOffset = value2 % 128
        offset = publicKeyOffset
        if (base64EncodedPublicKey != null) {
            publicKeyOffset += 79
            cursor = publicKeyOffset % 128
            val key = if (publicKeyOffset % 2 != 0) {
                // Int shift counts use only their low five bits, so shl 42 shifts by 10.
                val length = 82 ushr (ViewConfiguration.getEdgeSlop() shl 42)
                val keyChar = Color.blue(0).toChar()
                ViewConfiguration.getZoomControlsTimeout()
                decodeString(length, keyChar, 0)
            } else {
                val length = (ViewConfiguration.getEdgeSlop() shr 16) + 10
                val keyChar = Color.blue(0).toChar()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                // start is 29 plus the sign of the zoom controls timeout, so a positive timeout
                // gives 30.
                val start = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 29
                decodeString(length, keyChar, start)
            }
            entries[key.intern()] = base64EncodedPublicKey
        }
    }

    /**
     * Stores the private key under a decoded key; unlike the other puts, this one has a single set
     * of decodeString arguments and no parity check.
     */
    private fun putPrivateKey(base64EncodedPrivateKey: String?) {
        val vpnPrefixes = cursor + 21
        offset = vpnPrefixes % 128
        if (base64EncodedPrivateKey != null) {
            val length = 10 - MotionEvent.axisFromString("")
            val keyChar = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
            val start = Color.red(0) + 40
            entries[decodeString(length, keyChar, start).intern()] = base64EncodedPrivateKey
            val hasVpn = cursor + 23
            offset = hasVpn % 128
        }
    }

    override suspend fun fetchManufacturer(): String {
        // SessionKeyLookup.runSuspended is run as the IO block; its result is cast to String? and
        // a null result becomes an empty string.
        var m = withContext(Dispatchers.IO, SessionKeyLookup::runSuspended) as String? ?: ""
        val env = offset + 87
        cursor = env % 128
        if (env % 2 != 0) {
            67 / 0
        }
        return m
    }

    override suspend fun fetchTokenId(): String {
        var m = withContext(Dispatchers.IO, SessionValueLookup::runSuspended) as String? ?: ""
        val value2 = offset + 123
        cursor = value2 % 128
        if (value2 % 2 != 0) {
            45 / 0
        }
        return m
    }

    override suspend fun fetchSessionId(): String {
        // Returns the identifier that clearSession stored, or an empty string if clearSession has
        // not run or stored none.
        var m = withContext(Dispatchers.IO, ::readDeviceIdentifier)
        val value = offset + 75
        cursor = value % 128
        return m
    }

    override suspend fun fetchAccessToken(): String {
        // A new PrivateKeyLoader is passed as the block, so it must be usable as a suspend
        // function on CoroutineScope; a null result becomes an empty string.
        var m = withContext(Dispatchers.IO, PrivateKeyLoader()) as String? ?: ""
        val value2 = cursor + 49
        offset = value2 % 128
        return m
    }

    override suspend fun refreshSession() {
        // The caller suspends until DeviceInfoCollector.refresh returns on the IO dispatcher.
        withContext(Dispatchers.IO) {
            DeviceInfoCollector.refresh()
        }
    }

    /**
     * Holds the collected device entries and the state of the string decoder.
     */
    companion object {
        /**
         * Byte deltas that decodeName subtracts, one per output byte after the first.
         */
        private var keyBytes: ByteArray? = null
        private var keyBase = 0
        /**
         * Source characters for decodeString, indexed from its start argument; cipherKey is passed
         * unchanged to the mixing helper for every character.
         */
        private var cipherChars = CharArray(0)
        private var cipherKey = 0L
        /**
         * decodeCounterA and decodeCounterB step each other modulo 128 inside decodeString and
         * choose which direction its first pass reads cipherChars.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var initCounterA = 0
        private var initCounterB = 1
        /**
         * cursor and offset live in the companion, so every instance and every thread shares and
         * steps the same pair.
         */
        private var cursor = 0
        private var offset = 1
        /**
         * Declared without an initializer; init assigns it after the cipher setup, and because
         * getEntries hands out this same mutable map, changes made by callers are seen by
         * fetchSessionId.
         */
        private val entries: MutableMap<String, String>

        /**
         * Runs once when the companion is initialized; initNameBytes and initCipher come first, so
         * decodeName and decodeString have their data before any put runs.
         */
        init {
            initNameBytes()
            initCipher()
            ViewConfiguration.getMinimumFlingVelocity()
            ExpandableListView.getPackedPositionForChild(0, 0)
            MotionEvent.axisFromString("")
            KeyEvent.keyCodeFromString("")
            TextUtils.indexOf("", '0')
            Color.blue(0)
            TextUtils.getOffsetBefore("", 0)
            Color.red(0)
            KeyEvent.getDeadChar(0, 0)
            TextUtils.lastIndexOf("", '0', 0)
            TextUtils.lastIndexOf("", '0')
            Process.getThreadPriority(0)
            Color.blue(0)
            TextUtils.lastIndexOf("", '0', 0)
            TextUtils.indexOf("", '0')
            entries = mutableMapOf()
            val step = initCounterA + 107
            initCounterB = step % 128
            if (step % 2 == 0) {
                90 / 0
            }
        }

        /**
         * Returns the live map, not a copy.
         */
        fun getEntries(): MutableMap<String, String> = entries

        // Reads the device identifier back under the key that putDeviceIdentifier stores it with; empty when none is.
        private suspend fun readDeviceIdentifier(scope: CoroutineScope): String = entries[decodeString(
            12 - ImageFormat.getBitsPerPixel(0),
            KeyEvent.getDeadChar(0, 0).toChar(),
            ViewConfiguration.getMaximumFlingVelocity() shr 16
        ).intern()].orEmpty()

        private fun initCipher() {
            cipherChars = charArrayOf()
            cipherKey = 8310878908797606423L
        }

        private fun initNameBytes() {
            keyBytes = byteArrayOf()
            keyBase = 145
        }

        /**
         * Decodes an obfuscated string from [cipherChars], resolving the arithmetic
         * helpers reflectively through [ReflectionRegistry].
         */
        private fun decodeString(length: Int, key: Char, start: Int): String {
            // Works in two passes: the first fills values with one mixed Long per position, the
            // second turns each into a Char; state.position is the loop index of both and is
            // advanced only by the reflected helper, so both loops depend on that helper to end.
            val state = ByteDecodeState()
            val values = LongArray(length)
            state.position = 0
            while (state.position < length) {
                // decodeCounterA is not changed in this pass, so every position of one call takes
                // the same branch; with decodeCounterA at its starting 0, step is 103, which is
                // odd, and characters are read forward as cipherChars[start + position].
                val step = decodeCounterA + 103
                decodeCounterB = step % 128
                val position = state.position
                if (step % 2 == 0) {
                    // This branch reads backward from start, so start must be at least length - 1.
                    val source = cipherChars[start - position]
                    // Turns the cipher character into its numeric value
                    val looked = try {
                        // The helper is looked up by a fixed id first; only on a miss is its name
                        // data rebuilt and resolveMethod called, with the same id and parameter
                        // types as in the other branch.
                        var method = ReflectionRegistry.getCached(-762892927)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val nameLength = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 20
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val nameKey = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                            val nameStart = 163 - (ViewConfiguration.getTapTimeout() shr 16)
                            method = ReflectionRegistry.resolveMethod(
                                nameLength, nameKey, nameStart, 1981812270, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, source.code) as Long
                    } catch (thrown: Throwable) {
                        // Method.invoke wraps an exception thrown by the helper in
                        // InvocationTargetException, so its cause is rethrown to surface the
                        // helper's own exception; anything without a cause is rethrown as is.
                        throw thrown.cause ?: thrown
                    }
                    // Combines the value with its position and the cipher key
                    val mixed = try {
                        var method = ReflectionRegistry.getCached(1047826020)
                        if (method == null) {
                            val nameLength = TextUtils.indexOf("", "", 0) + 19
                            val nameKey = TextUtils.getTrimmedLength("").toChar()
                            val nameStart = 1297 - TextUtils.lastIndexOf("", '0', 0)
                            method = ReflectionRegistry.resolveMethod(
                                nameLength, nameKey, nameStart, -1697403445, false, decodeName(0, 0, 2),
                                arrayOf<Class<*>?>(
                                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, looked, position.toLong(), cipherKey, key.code) as Long
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                    // values keeps full Longs; only the second pass cuts them down to characters.
                    values[position] = mixed
                    // Moves the decoder to the next position
                    try {
                        // All three advance sites use the same helper id and pass state as both
                        // arguments.
                        var method = ReflectionRegistry.getCached(1267571216)
                        if (method == null) {
                            val nameLength = 18 - Process.getGidForName("")
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val nameKey = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                            val nameStart = 995 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            method = ReflectionRegistry.resolveMethod(
                                nameLength, nameKey, nameStart, -282412609, false, decodeName(0, 0, 3),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                } else {
                    // Forward read: position 0 maps to cipherChars[start], so start + length - 1
                    // must be within the array.
                    val source = cipherChars[start + position]
                    // Turns the cipher character into its numeric value
                    val looked = try {
                        var method = ReflectionRegistry.getCached(-762892927)
                        if (method == null) {
                            val nameLength = (ViewConfiguration.getScrollBarSize() shr 8) + 19
                            val nameKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                            val nameStart = 163 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            method = ReflectionRegistry.resolveMethod(
                                nameLength, nameKey, nameStart, 1981812270, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, source.code) as Long
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                    // Combines the value with its position and the cipher key
                    val mixed = try {
                        var method = ReflectionRegistry.getCached(1047826020)
                        if (method == null) {
                            val nameLength = TextUtils.getTrimmedLength("") + 19
                            val nameKey = (Color.rgb(0, 0, 0) + 16777216).toChar()
                            val nameStart = 1298 - TextUtils.indexOf("", "", 0)
                            method = ReflectionRegistry.resolveMethod(
                                nameLength, nameKey, nameStart, -1697403445, false, decodeName(0, 0, 2),
                                arrayOf<Class<*>?>(
                                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, looked, position.toLong(), cipherKey, key.code) as Long
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                    values[position] = mixed
                    // Moves the decoder to the next position
                    try {
                        var method = ReflectionRegistry.getCached(1267571216)
                        if (method == null) {
                            val nameLength = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val nameKey = TextUtils.indexOf("", "", 0, 0).toChar()
                            val nameStart = 995 - TextUtils.indexOf("", "")
                            method = ReflectionRegistry.resolveMethod(
                                nameLength, nameKey, nameStart, -282412609, false, decodeName(0, 0, 3),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                }
            }
            val chars = CharArray(length)
            // Reset because the first pass left position at or past length.
            state.position = 0
            while (state.position < length) {
                // decodeCounterB is fixed by the first pass, so decodeCounterA ends the call as
                // (decodeCounterB + 85) % 128; step 103 from the first pass gives 188 % 128 = 60,
                // which is even again and keeps the next call's first pass on the forward branch.
                val step = decodeCounterB + 85
                decodeCounterA = step % 128
                // toInt().toChar() keeps the low 16 bits of each value, so 65601 becomes char code
                // 65.
                chars[state.position] = values[state.position].toInt().toChar()
                // Moves the decoder to the next position
                try {
                    var method = ReflectionRegistry.getCached(1267571216)
                    if (method == null) {
                        val nameLength = (ViewConfiguration.getScrollBarSize() shr 8) + 19
                        val nameKey = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val nameStart = 994 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                        method = ReflectionRegistry.resolveMethod(
                            nameLength, nameKey, nameStart, -282412609, false, decodeName(0, 0, 3),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
            }
            return String(chars)
        }

        /**
         * Builds a reflective member name from [keyBytes].
         */
        private fun decodeName(seed: Short, lengthByte: Byte, base: Byte): String {
            // Every call in this class passes lengthByte 0, so length is 0, out has one byte and
            // last is 0; the loop writes current once and returns a one-character string whose
            // code is base + 103, such as 105 for base 2.
            val length = lengthByte * 4
            val source = keyBytes
            var current = base + 103
            var index = seed * 4 + 4
            val out = ByteArray(1 - length)
            val last = 0 - length
            var pos = -1
            // Without keyBytes the first byte becomes index - current instead, such as 4 - 103 =
            // -99 for seed 0 and base 0, which the 0xff mask maps to char code 157.
            if (source == null) {
                current = index - current
                index++
            }
            while (true) {
                pos++
                out[pos] = current.toByte()
                if (pos == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is current minus the next delta from keyBytes, read from index
                // seed * 4 + 4 onward; the mask maps the bytes back into 0..255.
                val delta = source!![index]
                index++
                current += -delta
            }
        }
    }
}
