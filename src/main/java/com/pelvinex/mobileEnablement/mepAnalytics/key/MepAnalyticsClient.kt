/*
 * Holds the identity of an analytics client (app, device, platform, SDK version) plus a free-form
 * parameter map, and turns them into one merged map of analytics fields. generateParameters builds
 * every field key at runtime through the companion decoders, each of which writes a String into
 * slot 0 of a one-element array that the caller then casts and interns. addParameters first merges
 * new entries into the instance's own parameters map and then calls generateParameters. The
 * companion counters are static, so every instance and every call updates the same values modulo
 * 128.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.key

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.protection.runtime.CursorState
import com.protection.runtime.IndexHolder
import com.protection.runtime.ReflectionRegistry.ReflectionCache
import com.pelvinex.mobileEnablement.mepAnalytics.utils.Utils
import java.lang.reflect.Method

class MepAnalyticsClient(
    @JvmField var clientId: String,
    @JvmField var applicationName: String,
    @JvmField var applicationVersion: String,
    @JvmField var applicationBundleId: String?,
    @JvmField var applicationInstallerId: String?,
    @JvmField var deviceModel: String?,
    @JvmField var softwarePlatform: String = arrayOfNulls<Any>(1).let {
        /**
         * The default is computed only when the caller omits this argument: decodeTableString
         * fills the one-slot array, and its String is cast and interned.
         */
        decodeTableString(false, "", intArrayOf(), it)
        (it[0] as String).intern()
    },
    @JvmField var softwarePlatformVersion: String?,
    @JvmField var country: String?,
    @JvmField var appType: String? = arrayOfNulls<Any>(1).let {
        decodeTableString(false, "", intArrayOf(), it)
        (it[0] as String).intern()
    },
    @JvmField var analyticsSDKVersion: String,
    @JvmField var parameters: MutableMap<String, Any?> = mutableMapOf()
) {
    /**
     * Using put the later one will override the former one.
     */
    fun addParameters(newParameters: Map<String, Any?>): Map<String, Any?> {
        // Only updates the shared companion counters; the merge result does not depend on this
        // value.
        val entry = branchState + 113
        branchShadow = entry % 128
        // Mutates this instance's own map, so the added entries persist into later
        // generateParameters calls and also change equals and hashCode.
        parameters.putAll(newParameters)
        // The returned map is a new merged map built by generateParameters, not the parameters map
        // itself.
        val result = generateParameters()
        val exit = branchState + 99
        branchShadow = exit % 128
        if (exit % 2 == 0) {
            val guard = 18 / 0
        }
        return result
    }

    fun generateParameters(): Map<String, Any?> {
        // Collects the fixed fields here; they are combined with parameters only at the return.
        val generated = HashMap<String, Any?>()

        // Every fixed field follows this pattern: allocate a one-slot array, let a decoder write
        // the key String into slot 0, then cast it and intern it. The cast throws
        // ClassCastException if slot 0 holds anything other than a String.
        val clientIdKey = arrayOfNulls<Any>(1)
        decodeOffsetString(
            (ViewConfiguration.getEdgeSlop() shr 16) + 6,
            TextUtils.lastIndexOf("", '0', 0) + 290,
            (ViewConfiguration.getLongPressTimeout() shr 16) + 9,
            "", true, clientIdKey
        )
        // Interning yields one shared String instance for equal keys across repeated calls; map
        // lookups still compare keys with equals.
        Utils.putIfNotNull(generated, (clientIdKey[0] as String).intern(), this.clientId)

        val appNameKey = arrayOfNulls<Any>(1)
        decodeOffsetString(
            5 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            290 - TextUtils.indexOf("", ""),
            17 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
            "", false, appNameKey
        )
        Utils.putIfNotNull(generated, (appNameKey[0] as String).intern(), this.applicationName)

        val appVersionKey = arrayOfNulls<Any>(1)
        decodeOffsetString(
            TextUtils.getOffsetAfter("", 0) + 5,
            View.getDefaultSize(0, 0) + 292,
            (ViewConfiguration.getTapTimeout() shr 16) + 19,
            "", false, appVersionKey
        )
        Utils.putIfNotNull(generated, (appVersionKey[0] as String).intern(), this.applicationVersion)

        val bundleIdKey = arrayOfNulls<Any>(1)
        decodeOffsetString(
            5 - View.MeasureSpec.getMode(0),
            Color.alpha(0) + 289,
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 21,
            "", false, bundleIdKey
        )
        Utils.putIfNotNull(generated, (bundleIdKey[0] as String).intern(), this.applicationBundleId)

        val installerIdKey = arrayOfNulls<Any>(1)
        // This key comes from the table decoder with reverse set to true, rather than from
        // decodeOffsetString.
        decodeTableString(true, "", intArrayOf(), installerIdKey)
        Utils.putIfNotNull(generated, (installerIdKey[0] as String).intern(), this.applicationInstallerId)

        val countryKey = arrayOfNulls<Any>(1)
        decodeOffsetString(
            (KeyEvent.getMaxKeyCode() shr 16) + 1,
            297 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 7,
            "", false, countryKey
        )
        Utils.putIfNotNull(generated, (countryKey[0] as String).intern(), this.country)

        val appTypeKey = arrayOfNulls<Any>(1)
        decodeOffsetString(
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 8,
            293 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            KeyEvent.keyCodeFromString("") + 8,
            "", false, appTypeKey
        )
        // The appType field uses two decoded keys: appTypeName is the output key, and lookupKey
        // decides where the value comes from.
        val appTypeName = (appTypeKey[0] as String).intern()
        val lookupKey = arrayOfNulls<Any>(1)
        decodeOffsetString(
            8 - TextUtils.indexOf("", "", 0, 0),
            292 - ImageFormat.getBitsPerPixel(0),
            (ViewConfiguration.getEdgeSlop() shr 16) + 8,
            "", false, lookupKey
        )
        val appTypeValue: String?
        if (parameters.containsKey((lookupKey[0] as String).intern())) {
            val step = branchState + 105
            branchShadow = step % 128
            val valueKey = arrayOfNulls<Any>(1)
            decodeOffsetString(
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 7,
                TextUtils.lastIndexOf("", '0') + 294,
                8 - AudioTrack.getMinVolume().compareTo(0.0f),
                "", false, valueKey
            )
            // The map value is Any?, and Kotlin's toString on null returns the text "null", so
            // this branch never yields a null value, even when valueKey is missing from the map.
            appTypeValue = parameters[(valueKey[0] as String).intern()].toString()
        } else {
            // Otherwise the constructor's appType is used, and it may be null.
            appTypeValue = this.appType
            val step = branchState + 19
            branchShadow = step % 128
        }
        Utils.putIfNotNull(generated, appTypeName, appTypeValue)

        val sdkVersionKey = arrayOfNulls<Any>(1)
        decodeOffsetString(
            Color.blue(0) + 14,
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 291,
            24 - TextUtils.lastIndexOf("", '0'),
            "", false, sdkVersionKey
        )
        Utils.putIfNotNull(generated, (sdkVersionKey[0] as String).intern(), this.analyticsSDKVersion)

        val platformDetailKey = arrayOfNulls<Any>(1)
        // Passing null flags leaves bytes null in decodeTableString, so its per-character chaining
        // step is skipped for this key.
        decodeTableString(true, null, intArrayOf(), platformDetailKey)
        // The value is always a non-null String. Null properties appear as the text "null", e.g.
        // deviceModel null, softwarePlatform "A" and version "1" give "null|A|1".
        Utils.putIfNotNull(
            generated,
            (platformDetailKey[0] as String).intern(),
            "${this.deviceModel}|${this.softwarePlatform}|${this.softwarePlatformVersion}"
        )
        // Map plus returns a new map in which entries of the right operand win on duplicate keys,
        // so a generated field replaces a same-keyed user parameter.
        return parameters + generated
    }

    // Compares field by field with Kotlin !=, which calls equals and is null-safe for the nullable
    // properties.
    override fun equals(other: Any?): Boolean {
        var state = branchState
        val entry = state + 17
        branchShadow = entry % 128
        // Identity shortcut: the same reference is equal without any field comparison.
        if (this === other) {
            state += 35
            branchShadow = state % 128
            return true
        }
        // Any object that is not a MepAnalyticsClient, including null, skips this block and
        // reaches the final return false.
        if (other is MepAnalyticsClient) {
            if (clientId != other.clientId) {
                return false
            }
            if (applicationName != other.applicationName) {
                val step = branchState + 51
                branchShadow = step % 128
                return step % 2 == 0
            }
            if (applicationVersion != other.applicationVersion) {
                return false
            }
            if (applicationBundleId != other.applicationBundleId) {
                return false
            }
            if (applicationInstallerId != other.applicationInstallerId) {
                return false
            }
            if (deviceModel != other.deviceModel) {
                return false
            }
            if (softwarePlatform != other.softwarePlatform) {
                val step = branchShadow + 119
                branchState = step % 128
                return false
            }
            if (softwarePlatformVersion != other.softwarePlatformVersion) {
                return false
            }
            // country and appType are checked together; if either differs, control leaves this
            // block and the method returns false at the end.
            if (country == other.country && appType == other.appType) {
                if (analyticsSDKVersion != other.analyticsSDKVersion) {
                    return false
                }
                // Map equality compares entries by content, so two separate maps with the same
                // keys and values count as equal.
                if (parameters != other.parameters) {
                    return false
                }
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier polynomial over the properties in constructor order. Int
        // overflow wraps silently, which is acceptable for a hash.
        val prefix = ((clientId.hashCode() * 31 + applicationName.hashCode()) * 31 + applicationVersion.hashCode()) * 31
        val bundleId = applicationBundleId
        val bundleIdHash: Int
        // A null bundle id contributes 0, so withBundleId becomes prefix * 31 in that case.
        if (bundleId == null) {
            val step = branchShadow + 35
            branchState = step % 128
            bundleIdHash = 0
        } else {
            bundleIdHash = bundleId.hashCode()
            val step = branchShadow + 43
            branchState = step % 128
        }
        val withBundleId = (prefix + bundleIdHash) * 31
        val installerId = applicationInstallerId
        val installerIdHash: Int
        // A null installer id likewise contributes 0 to the running hash.
        if (installerId == null) {
            val step = branchState + 61
            branchShadow = step % 128
            installerIdHash = 0
        } else {
            installerIdHash = installerId.hashCode()
        }
        val withInstallerId = (withBundleId + installerIdHash) * 31
        val model = deviceModel
        val modelHash: Int
        if (model == null) {
            val step = branchState + 35
            branchShadow = step % 128
            modelHash = 0
        } else {
            modelHash = model.hashCode()
        }
        val withPlatform = ((withInstallerId + modelHash) * 31 + softwarePlatform.hashCode()) * 31
        // The remaining nullable properties use the same rule inline, with ?: 0 standing in for
        // null.
        val withPlatformVersion = (withPlatform + (softwarePlatformVersion?.hashCode() ?: 0)) * 31
        val withCountry = (withPlatformVersion + (country?.hashCode() ?: 0)) * 31
        // The hash includes the mutable parameters map, so calling addParameters on an instance
        // already stored in a HashSet or used as a HashMap key changes its hash and strands it in
        // the wrong bucket.
        return ((withCountry + (appType?.hashCode() ?: 0)) * 31 + analyticsSDKVersion.hashCode()) * 31 + parameters.hashCode()
    }

    override fun toString(): String {
        val entry = branchState + 57
        branchShadow = entry % 128
        // Every constructor property appears here, including the full parameters map through its
        // own toString.
        val text = "MepAnalyticsClient(clientId=$clientId, applicationName=$applicationName, " +
            "applicationVersion=$applicationVersion, applicationBundleId=$applicationBundleId, " +
            "applicationInstallerId=$applicationInstallerId, deviceModel=$deviceModel, " +
            "softwarePlatform=$softwarePlatform, softwarePlatformVersion=$softwarePlatformVersion, " +
            "country=$country, appType=$appType, analyticsSDKVersion=$analyticsSDKVersion, " +
            "parameters=$parameters)"
        val exit = branchState + 19
        branchShadow = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    companion object {
        /**
         * Byte table read by getProductByteKey while it builds each name byte after the first.
         */
        private val UTF8: ByteArray? = byteArrayOf()
        private var hashKey = 92
        // Branch counters of the guarded control flow
        private var toString: Int = 0
        private var verticalScrollFactor: Int = 1
        private var branchState: Int = 0
        private var branchShadow: Int = 1
        /**
         * Character table sliced by decodeTableString. When it is non-null, each character is
         * passed through a reflective mapping before slicing.
         */
        private var TRY_BLOCK: CharArray? = charArrayOf()
        /**
         * Passed as the second argument of the per-character reflective call in
         * decodeOffsetString.
         */
        private var pendingIntent: Int = -1547488837

        // Decodes [length] characters of [source] moved by [offset], then rotates them by [shift] and optionally reverses them.
        private fun decodeOffsetString(
            shift: Int,
            offset: Int,
            length: Int,
            source: String?,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            val entry = verticalScrollFactor + 35
            toString = entry % 128
            // chars!! below requires a non-null source whenever length is positive, and length
            // must not exceed the source's size.
            val chars = source?.toCharArray()
            val state = CursorState()
            var decoded = CharArray(length)
            state.index = 0
            // The loop never increments state.index itself; it ends only because the second
            // reflective call below, which receives the CursorState, advances it.
            while (state.index < length) {
                val step = toString + 47
                verticalScrollFactor = step % 128
                state.current = chars!![state.index].code
                // Adds offset to the source character code, e.g. offset 3 on code 65 stores 68.
                // The reflective call below then replaces that value.
                decoded[state.index] = (offset + state.current).toChar()
                val index = state.index
                val encoded = decoded[index]
                val key = pendingIntent
                val charValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = encoded.code
                    // The method is looked up by id in ReflectionCache and resolved only when the
                    // cache returns null. It takes the shifted character and pendingIntent and
                    // returns the final character.
                    var method = ReflectionCache.cached(-1174660960)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            15 - TextUtils.indexOf("", '0', 0),
                            View.MeasureSpec.getMode(0).toChar(),
                            66 - ExpandableListView.getPackedPositionType(0L),
                            492518159, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // A reflective call wraps failures of the invoked method in an exception whose
                    // cause is the real error. Rethrowing the cause lets callers see the original
                    // exception, and a failure with no cause is rethrown unchanged.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // Receives the same CursorState twice; this is the call the loop relies on to
                    // move state.index forward.
                    var method = ReflectionCache.cached(-1900052008)
                    if (method == null) {
                        val zero: Byte = 0
                        method = ReflectionCache.resolve(
                            19 - TextUtils.indexOf("", ""),
                            (14897 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            Process.getGidForName("") + 1318,
                            706257527, false, getProductByteKey(50, zero.toInt(), zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab". A shift
            // larger than length makes arraycopy throw IndexOutOfBoundsException.
            if (shift > 0) {
                val rotate = toString + 37
                verticalScrollFactor = rotate % 128
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
            }
            if (reverse) {
                val flip = verticalScrollFactor + 25
                toString = flip % 128
                val reversed = CharArray(length)
                state.index = 0
                val start = verticalScrollFactor + 9
                toString = start % 128
                while (state.index < length) {
                    val step = verticalScrollFactor + 11
                    toString = step % 128
                    if (step % 2 != 0) {
                        reversed[state.index] = decoded[(state.index + length) % 1]
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var method = ReflectionCache.cached(-1900052008)
                            if (method == null) {
                                val zero: Byte = 0
                                method = ReflectionCache.resolve(
                                    18 - ExpandableListView.getPackedPositionChild(0L),
                                    (View.resolveSize(0, 0) + 14897).toChar(),
                                    ViewConfiguration.getScrollFriction().compareTo(0.0f) + 1316,
                                    706257527, false, getProductByteKey(50, zero.toInt(), zero.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Takes the mirrored position length - index - 1, so "abc" becomes "cba".
                        // Advancing the index again relies on the reflective call that follows.
                        reversed[state.index] = decoded[length - state.index - 1]
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var method = ReflectionCache.cached(-1900052008)
                            if (method == null) {
                                val zero: Byte = 0
                                method = ReflectionCache.resolve(
                                    18 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 14897).toChar(),
                                    Gravity.getAbsoluteGravity(0, 0) + 1317,
                                    706257527, false, getProductByteKey(50, zero.toInt(), zero.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The reversed array replaces decoded, so out receives the reversed text.
                decoded = reversed
            }
            out[0] = String(decoded)
        }

        // Decodes a slice of the character table; [layout] holds start, length, subtrahend and rotation.
        private fun decodeTableString(reverse: Boolean, flags: String?, layout: IntArray, out: Array<Any?>) {
            var bytes: ByteArray? = null
            if (flags != null) {
                // ISO-8859-1 maps each character to exactly one byte, so flags gives one selector
                // byte per position and must be at least length long.
                bytes = flags.toByteArray(Charsets.ISO_8859_1)
                val step = toString + 23
                verticalScrollFactor = step % 128
            }
            val holder = IndexHolder()
            // layout must hold at least four entries; an array with fewer makes these reads throw
            // ArrayIndexOutOfBoundsException.
            val start = layout[0]
            val length = layout[1]
            val subtract = layout[2]
            val rotation = layout[3]
            var table = TRY_BLOCK
            // Maps the whole table into a new local array; the TRY_BLOCK field itself keeps its
            // original contents between calls.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (position in 0 until size) {
                    val step = verticalScrollFactor + 13
                    toString = step % 128
                    val encoded = table[position]
                    val charValue = try {
                        // A one-argument reflective call, resolved through ReflectionCache like
                        // the others, turns each table character into its mapped form.
                        val args = arrayOf<Any?>(encoded.code)
                        var method = ReflectionCache.cached(-1381260461)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                TextUtils.lastIndexOf("", '0') + 17,
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                TextUtils.indexOf("", "", 0) + 66,
                                151814396, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[position] = charValue
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Copies length characters from start onward. start + length must fit the table, and a
            // null TRY_BLOCK makes arraycopy throw NullPointerException.
            System.arraycopy(table, start, chars, 0, length)
            if (bytes != null) {
                val result = CharArray(length)
                holder.index = 0
                // The chained decoding starts from a zero character, so the first output depends
                // only on its own input.
                var previous = '\u0000'
                while (holder.index < length) {
                    val step = toString + 9
                    verticalScrollFactor = step % 128
                    // The flag byte at each position chooses which of two reflective methods
                    // decodes that character. Which byte value picks the first method depends on
                    // the parity of the shared counter.
                    if (if (step % 2 == 0) bytes[holder.index] == 0.toByte() else bytes[holder.index] == 1.toByte()) {
                        val position = holder.index
                        val encoded = chars[holder.index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = encoded.code
                            var method = ReflectionCache.cached(282845981)
                            if (method == null) {
                                val zero: Byte = 0
                                method = ReflectionCache.resolve(
                                    19 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    (TextUtils.indexOf("", '0', 0, 0) + 55771).toChar(),
                                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 573,
                                    -1266892622, false, getProductByteKey(57, zero.toInt(), zero.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[position] = charValue
                    } else {
                        val position = holder.index
                        val encoded = chars[holder.index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = encoded.code
                            var method = ReflectionCache.cached(108247683)
                            if (method == null) {
                                val zero: Byte = 0
                                method = ReflectionCache.resolve(
                                    25 - (ViewConfiguration.getTapTimeout() shr 16),
                                    CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 732,
                                    -1563125460, false, getProductByteKey(zero.toInt(), zero.toInt(), zero.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[position] = charValue
                    }
                    // Each decoded character feeds into the next position's call, so a change at
                    // one position alters every later output.
                    previous = result[holder.index]
                    // Receives the IndexHolder twice; the while loop relies on this call to
                    // advance holder.index.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = holder
                        args[0] = holder
                        var method = ReflectionCache.cached(-1013505346)
                        if (method == null) {
                            val three: Byte = 3
                            val zero = (three - 3).toByte()
                            method = ReflectionCache.resolve(
                                Drawable.resolveOpacity(0, 0) + 19,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                1298 - TextUtils.getOffsetBefore("", 0),
                                1731199249, false, getProductByteKey(three.toInt(), zero.toInt(), zero.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = result
            }
            if (rotation > 0) {
                val step = toString + 97
                verticalScrollFactor = step % 128
                if (step % 2 == 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length / rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 1, split)
                } else {
                    // Rotates left by rotation: with length 6 and rotation 2, "abcdef" becomes
                    // "cdefab". The value of rotation must not exceed length.
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
            }
            if (reverse) {
                val flip = verticalScrollFactor + 95
                toString = flip % 128
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    val step = toString + 89
                    verticalScrollFactor = step % 128
                    val next: Int
                    if (step % 2 == 0) {
                        reversed[holder.index] = chars[(length ushr holder.index) - 1]
                        next = holder.index % 0
                    } else {
                        // Mirrors the index, so the last character comes first. This branch
                        // advances the index by one itself.
                        reversed[holder.index] = chars[length - holder.index - 1]
                        next = holder.index + 1
                    }
                    holder.index = next
                }
                chars = reversed
            }
            // Runs last, after rotation and reversal, so the subtraction applies to the final
            // character order.
            if (subtract > 0) {
                holder.index = 0
                while (holder.index < length) {
                    val step = toString + 75
                    verticalScrollFactor = step % 128
                    // Subtracts layout[2] from each code, e.g. 101 minus 4 gives 97. The value is
                    // the same one already read into subtract.
                    chars[holder.index] = (chars[holder.index].code - layout[2]).toChar()
                    holder.index++
                }
            }
            out[0] = String(chars)
        }

        // Builds a reflective method name from the byte table.
        private fun getProductByteKey(permeability: Int, byteProduct: Int, allKeys: Int): String {
            // length is 1 when byteProduct is 0. A byteProduct of 1 or more gives a negative size,
            // and the ByteArray allocation throws NegativeArraySizeException.
            val length = 1 - byteProduct * 4
            // The first output byte is permeability + 65; each later byte is obtained by
            // subtracting the next table entry from the running value.
            var indexProduct = permeability + 65
            val table = UTF8
            var indexKey = 4 - allKeys * 2
            val result = ByteArray(length)
            // When the table is null only the index adjusts, so a name longer than one byte would
            // fail at table!! below.
            if (table == null) {
                indexProduct += -indexKey
                indexKey++
            }
            var i = 0
            while (true) {
                result[i] = indexProduct.toByte()
                // With length 1 the method returns right after the first byte and never reads the
                // table.
                if (++i == length) {
                    // This String constructor takes a high byte of 0, so each character equals its
                    // byte's unsigned value.
                    return java.lang.String(result, 0).toString()
                }
                indexProduct += -table!![indexKey]
                indexKey++
            }
        }
    }
}
