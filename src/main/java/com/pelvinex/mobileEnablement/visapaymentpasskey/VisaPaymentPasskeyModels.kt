/*
 * Defines the SDK's serializable value types and how their enums are encoded. Each of the three
 * enums is serialized through an EnumSerializer subclass, which defers to a serializer built by a
 * supplied factory object the first time a descriptor, encode or decode call needs it. The request
 * and response classes use plugin-generated serializers and embed those enums. The private part
 * computes GENERIC_ERROR_DESCRIPTION once, when the file's top-level properties initialize:
 * initEncodedChars sets the shared character table, and decode then slices, maps, rotates,
 * reverses and shifts that table into a string.
 */
package com.pelvinex.mobileenablement.visapaymentpasskey

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import app.crypto.IndexHolder
import app.crypto.MethodCache
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The environment the SDK runs against. */
@Serializable(with = VPPEnvironmentAsText::class)
enum class VPPEnvironment { Production, Sandbox }

/** The kinds of error the SDK reports. Their codes and descriptions are not in the tree: each carries its own name. */
@Serializable(with = VPPErrorTypeAsText::class)
enum class VPPErrorType {
    ApiError,
    NetworkFailure,
    EmptyEncryptedPayloadForPasskey,
    InitializationCancelled,
    DeviceAuthenticationFailed,
    GeneralError;

    /**
     * Both code and description return the constant's name, so fromName and fromCode match the
     * same entry for the same text.
     */
    val code: String get() = name
    val description: String get() = name

    companion object {
        /**
         * Both lookups return null instead of throwing when nothing matches, and the comparison is
         * case-sensitive.
         */
        fun fromName(name: String): VPPErrorType? = entries.firstOrNull { it.name == name }
        fun fromCode(code: String): VPPErrorType? = entries.firstOrNull { it.code == code }
    }
}

/** How a launched payment passkey flow ended. */
@Serializable(with = VPPExitTypeAsText::class)
enum class VPPExitType { Success, UserCancelled }

/**
 * Both fields have no default value, so each is required when decoding and neither may be null.
 */
@Serializable
data class VPPLaunchRequest(val encPayload: String, val locale: String)

/**
 * exitType is encoded through VPPExitTypeAsText, the serializer that its enum declares.
 */
@Serializable
data class VPPLaunchResponse(val exitType: VPPExitType)

/** An enum's serializer: the one its VPP*Serializer* object builds, built on first use. */
internal open class EnumSerializer<T>(build: () -> KSerializer<*>) : KSerializer<T> {
    /**
     * The cast is unchecked, so a build function that returns a serializer for another type is not
     * caught here.
     */
    @Suppress("UNCHECKED_CAST")
    private val serializer by lazy(LazyThreadSafetyMode.PUBLICATION) { build() as KSerializer<T> }
    /**
     * Every member forwards to the lazily built serializer, so the first call to any of them runs
     * build. PUBLICATION mode lets racing threads each run it, but only one result is kept.
     */
    override val descriptor: SerialDescriptor get() = serializer.descriptor
    override fun serialize(encoder: Encoder, value: T) = serializer.serialize(encoder, value)
    override fun deserialize(decoder: Decoder): T = serializer.deserialize(decoder)
}

/**
 * Each object is passed as the build function, so these objects must be usable as () ->
 * KSerializer<*>.
 */
internal object VPPEnvironmentAsText : EnumSerializer<VPPEnvironment>(VPPEnvironmentSerializerInit)
internal object VPPErrorTypeAsText : EnumSerializer<VPPErrorType>(VPPErrorTypeSerializer)
internal object VPPExitTypeAsText : EnumSerializer<VPPExitType>(VPPExitTypeSerializer)

/**
 * These counters are kept in the range 0..127 because each update takes a non-negative sum modulo
 * 128.
 */
private var stepCounter = 0
private var stepState = 1
/**
 * initEncodedChars sets this table. decode reads it and skips the per-character mapping while it
 * is null.
 */
private var encodedChars: CharArray? = null
private var initState = 1
private var initCounter = 0

/**
 * initEncodedChars must run first because decode reads encodedChars. The decoded text comes back
 * in out[0] and is interned.
 */
private val GENERIC_ERROR_DESCRIPTION: String = run {
    initEncodedChars()
    val params = intArrayOf()
    val out = arrayOfNulls<Any>(1)
    decode("", params, true, out)
    val result = (out[0] as String).intern()
    val next = initState + 57
    initCounter = next % 128
    result
}

/**
 * Rebuilds a string from the encoded character table: selects a slice, maps it through
 * reflectively resolved transforms, then rotates, optionally reverses and shifts it.
 */
private fun decode(data: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
    val entry = stepState + 35
    stepCounter = entry % 128
    // ISO-8859-1 gives exactly one byte per character of data. A null data skips the pairwise pass
    // below.
    val bytes = data?.toByteArray(Charsets.ISO_8859_1)
    val holder = IndexHolder()
    // params needs at least four entries. offset and length select the slice of the table, shift
    // is subtracted from each char, and rotation moves chars to the left.
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    var source = encodedChars
    if (source != null) {
        val mapped = CharArray(source.size)
        for (i in source.indices) {
            try {
                // The transform is fetched by id from MethodCache and, on a miss, resolved with
                // arguments computed from platform calls. The static method it returns maps one
                // char code to a char.
                var method = MethodCache.lookup(-1511725393)
                if (method == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    method = MethodCache.resolve(
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 14,
                        ExpandableListView.getPackedPositionType(0L),
                        TextUtils.indexOf("", "").toChar(),
                        1172329297, false, "", arrayOf<Class<*>>(Int::class.java)
                    )
                }
                mapped[i] = (method as Method).invoke(null, source[i].code) as Char
            } catch (e: Throwable) {
                // Reflection wraps the callee's exception, so its cause is rethrown when there is
                // one.
                throw e.cause ?: e
            }
        }
        source = mapped
    }
    var chars = CharArray(length)
    // This copies length chars starting at offset, and a range past the end of the table throws.
    System.arraycopy(source, offset, chars, 0, length)
    if (bytes != null) {
        val result = CharArray(length)
        holder.index = 0
        var previous = '\u0000'
        while (holder.index < length) {
            // A byte of 1 in data selects one transform for this position, and any other byte
            // selects a different one. Both take the current char and the previous output char, so
            // each result feeds into the next.
            if (bytes[holder.index] == 1.toByte()) {
                val position = holder.index
                val current = chars[holder.index]
                try {
                    var method = MethodCache.lookup(1895014860)
                    if (method == null) {
                        val first = 14 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodCache.resolve(
                            first,
                            if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1,
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            -1862855630, false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    result[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                val position = holder.index
                val current = chars[holder.index]
                try {
                    var method = MethodCache.lookup(-560551020)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        method = MethodCache.resolve(
                            15 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            ViewConfiguration.getDoubleTapTimeout() shr 16,
                            (AndroidCharacter.getMirror('0') - 48).code.toChar(),
                            1049763434, false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    result[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output char just written becomes the previous char for the next position.
            previous = result[holder.index]
            try {
                var method = MethodCache.lookup(1521448089)
                if (method == null) {
                    // holder.index changes in this loop only through this call, which receives
                    // holder as both arguments, so the loop ends only if this call advances the
                    // index.
                    method = MethodCache.resolve(
                        14 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        TextUtils.getTrimmedLength(""),
                        Color.red(0).toChar(),
                        -1163148953, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = result
    }
    // Rotates left by rotation; for example, "abcde" with rotation 2 becomes "cdeab", because
    // copy[0..2) lands at split 3 and copy[2..5) lands at 0.
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    // Reversal runs after rotation, so the order of these steps changes the result.
    if (reverse) {
        val reversed = CharArray(length)
        holder.index = 0
        while (holder.index < length) {
            reversed[holder.index] = chars[length - holder.index - 1]
            holder.index++
        }
        chars = reversed
    }
    // Every char is lowered by params[2]; for example, a shift of 3 turns 'd' into 'a'. A shift of
    // zero or less leaves the chars unchanged.
    if (shift > 0) {
        holder.index = 0
        val next = stepCounter + 53
        stepState = next % 128
        while (holder.index < length) {
            val step = stepState + 85
            stepCounter = step % 128
            chars[holder.index] = chars[holder.index] - params[2]
            holder.index++
        }
    }
    // The result goes back through out[0] rather than as a return value.
    out[0] = String(chars)
}

private fun initEncodedChars() {
    // Sets the table that decode reads, and must therefore run before any call to decode.
    encodedChars = charArrayOf()
}
