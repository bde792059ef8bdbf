/*
 * Supplies reified-type shortcuts over DataProvider's HTTP verbs, a form-URL encoder, message and
 * status-code accessors for NetworkError, and a set of header and media-type string constants.
 * Each shortcut captures the caller's type argument through getType and passes the resulting Type
 * to the matching DataProvider method, so callers name the response type only once. The constants
 * and the literals used by the helpers are produced at run time by decodeShuffled and
 * decodeIndexed. Both functions restore text from stored data, call helpers resolved through
 * ReflectionRegistry, and read the file-level fields below. decodeMemberName builds the member
 * names handed to ReflectionRegistry.resolve.
 */
package com.pelvinex.mobileFoundation.dataProvider

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.CharShuffler
import com.guard.runtime.DecodeCharState
import com.guard.runtime.reflect.ReflectionRegistry
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.net.URLEncoder
import kotlin.NoWhenBranchMatchedException

/**
 * Because the function is inline with a reified T, the concrete response type survives to getType
 * at each call site, and the result is whatever DataProvider.get returns for that Type.
 */
internal suspend inline fun <reified T : Any> DataProvider.get(
    endpoint: Endpoint,
    headers: Headers,
): NetworkResult<T> {
    return get(endpoint, headers, getType<T>())
}

/**
 * Adds optional query parameters. A call with only endpoint and headers picks the overload above,
 * since Kotlin prefers a candidate that needs no default arguments.
 */
internal suspend inline fun <reified T : Any> DataProvider.get(
    endpoint: Endpoint,
    headers: Headers,
    queries: Map<String, Any>? = null,
): NetworkResult<T> {
    return get(endpoint, headers, queries, getType<T>())
}

/**
 * post, put, delete and patch each forward content unchanged together with the captured Type.
 */
internal suspend inline fun <reified T : Any> DataProvider.post(
    endpoint: Endpoint,
    headers: Headers,
    content: Content,
): NetworkResult<T> {
    return post(endpoint, headers, content, getType<T>())
}

internal suspend inline fun <reified T : Any> DataProvider.put(
    endpoint: Endpoint,
    headers: Headers,
    content: Content,
): NetworkResult<T> {
    return put(endpoint, headers, content, getType<T>())
}

internal suspend inline fun <reified T : Any> DataProvider.delete(
    endpoint: Endpoint,
    headers: Headers,
    content: Content,
): NetworkResult<T> {
    return delete(endpoint, headers, content, getType<T>())
}

internal suspend inline fun <reified T : Any> DataProvider.patch(
    endpoint: Endpoint,
    headers: Headers,
    content: Content,
): NetworkResult<T> {
    return patch(endpoint, headers, content, getType<T>())
}

/**
 * The anonymous TypeToken subclass keeps the full generic type, for example List<Foo> rather than
 * raw List, because Gson reads it from the subclass's generic superclass. This works only because
 * T is reified.
 */
internal inline fun <reified T : Any> getType(): Type {
    val typeToken = object : TypeToken<T>() {}
    return typeToken.type
}

/**
 * API to encode a Map of values to Form UrlEncoded
 * @return the data represented in a form urlEncoded format.
 */
internal fun encodeFormUrl(payload: Map<String, String>): String {
    // Each map entry becomes one piece, in the map's iteration order, and only the value is
    // URL-encoded. The pieces are joined with a separator restored at run time.
    return payload.map {
        // URLEncoder uses a charset name restored at run time, then one restored substring in the
        // encoded value is replaced by another.
        val encodedValue = URLEncoder.encode(
            it.value,
            decodeIndexed(null, null, (ViewConfiguration.getWindowTouchSlop() shr 8) + 127, "").intern(),
        ).replace(
            decodeIndexed(null, null, Color.rgb(0, 0, 0) + 16777343, "").intern(),
            decodeShuffled("", TextUtils.getOffsetBefore("", 0)).intern(),
        )
        it.key + "" + encodedValue
    }.joinToString(
        separator = decodeShuffled("", ViewConfiguration.getTouchSlop() shr 8).intern(),
    )
}

/**
 * Gives a message for each NetworkError case. A matching server error uses its own message when it
 * is non-null, otherwise the shared default.
 */
internal val NetworkError.message: String
    get() {
        // The default is two restored strings joined, with the first 44 characters dropped.
        // substring throws if the joined text is shorter than 44.
        val defaultMessage = (decodeIndexed(null, null, 127 - Color.alpha(0), "").intern() +
            decodeShuffled("", ViewConfiguration.getMaximumDrawingCacheSize() shr 24).intern()).substring(44)
        val noNetworkMessage = decodeShuffled("", Process.getGidForName("") + 1).intern()
        return when {
            // The class is looked up by a restored name, and the branch then casts to
            // NetworkError.Server, so it relies on that name denoting a type castable to Server.
            Class.forName(decodeShuffled("", MotionEvent.axisFromString("") + 1).intern()).isInstance(this) ->
                (this as NetworkError.Server).message ?: defaultMessage
            // CustomError, Timeout and Unknown all share the default message.
            this is NetworkError.CustomError || this is NetworkError.Timeout || this is NetworkError.Unknown ->
                defaultMessage
            this is NetworkError.NoNetwork -> noNetworkMessage
            else -> throw NoWhenBranchMatchedException()
        }
    }

/**
 * Only the server-class branch and CustomError carry an HTTP status. Every other case yields null.
 */
internal val NetworkError.statusCode: Int?
    get() = when {
        Class.forName(decodeShuffled("", Process.myTid() shr 22).intern()).isInstance(this) ->
            (this as NetworkError.Server).httpStatusCode
        this is NetworkError.CustomError -> httpStatusCode
        else -> null
    }

// Restores a string that is stored in scrambled form.
private fun decodeShuffled(encoded: String?, seed: Int): String {
    val chars = encoded?.toCharArray()
    val state = CharShuffler()
    // unscramble receives shuffleKey mixed with a fixed constant. Its first four entries serve as
    // a repeating key block and are not part of the output.
    val decoded = CharShuffler.unscramble(shuffleKey xor 0x32793fc4f1b20554L, chars, seed)
    // Restoration starts at index 4, past the key block. state.offset is the index within the
    // output, so position 4 has offset 0.
    state.position = 4
    while (state.position < decoded.size) {
        state.offset = state.position - 4
        val target = state.position
        // Each char is XORed with key char position % 4 (position 6 uses decoded[2]). It is then
        // passed with its offset and shuffleKey to a reflected three-long helper that returns the
        // restored Char.
        val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
        val offset = state.offset.toLong()
        val key = shuffleKey
        // Exceptions from Method.invoke are unwrapped, so callers see the helper's own exception
        // instead of InvocationTargetException.
        val restored = try {
            // A non-null cached entry for the id skips resolve. Otherwise resolve looks the method
            // up, with its name built by decodeMemberName.
            val method = ReflectionRegistry.cached(958091084) ?: ReflectionRegistry.resolve(
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 19,
                (60169 - KeyEvent.normalizeMetaState(0)).toChar(),
                Color.rgb(0, 0, 0) + 16777454,
                -1648595741,
                false,
                decodeMemberName((nameSeed - 5).toByte().toInt(), 0, -1),
                arrayOf<Class<*>>(
                    Long::class.javaPrimitiveType!!,
                    Long::class.javaPrimitiveType!!,
                    Long::class.javaPrimitiveType!!,
                ),
            )
            (method as Method).invoke(null, mixed, offset, key) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        decoded[target] = restored
        // The loop has no increment of its own. It ends only because this reflected call advances
        // state.position.
        try {
            val method = ReflectionRegistry.cached(-1903242130) ?: ReflectionRegistry.resolve(
                19 - ((Process.getThreadPriority(0) + 20) shr 6),
                (64012 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                ExpandableListView.getPackedPositionType(0L) + 1094,
                707393473,
                false,
                decodeMemberName((nameSeed - 4).toByte().toInt(), 0, -1),
                arrayOf<Class<*>>(Any::class.java, Any::class.java),
            )
            // Moves the shuffler on to the next character.
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The four key characters are dropped, so the output length is decoded.size - 4.
    return String(decoded, 4, decoded.size - 4)
}

// Restores a string by looking its characters up in the character table.
private fun decodeIndexed(chars: String?, indices: IntArray?, shift: Int, encoded: String?): String {
    // Three input forms exist. When useByteInput is false, useCharInput chooses between the chars
    // string and the indices array; when it is true, the bytes of encoded are used.
    val bytes = encoded?.toByteArray(charset(""))
    val input = chars?.toCharArray()
    val state = DecodeCharState()
    var table = charTable
    // When charTable is set, every entry is passed through a reflected Int-to-Char helper into a
    // fresh array. The stored table stays unchanged, and the remapping is repeated on each call. A
    // null table skips this step.
    if (table != null) {
        val length = table.size
        val mapped = CharArray(length)
        for (index in 0 until length) {
            val value = table[index]
            mapped[index] = try {
                val method = ReflectionRegistry.cached(-1379681538) ?: ReflectionRegistry.resolve(
                    17 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 65,
                    157587793,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                )
                (method as Method).invoke(null, value.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        table = mapped
    }
    // tableOffset comes from a reflected helper applied to tableSeed and is subtracted from every
    // looked-up table char.
    val tableOffset = try {
        val method = ReflectionRegistry.cached(-1414945760) ?: ReflectionRegistry.resolve(
            (ViewConfiguration.getTapTimeout() shr 16) + 16,
            (46036 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
            33 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            252610447,
            false,
            "",
            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
        )
        (method as Method).invoke(null, tableSeed) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    if (!useByteInput) {
        if (useCharInput) {
            state.length = input!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // Input is read back to front: output index i takes input[length - 1 - i], minus
                // shift, as the table index. With length 3, output 0 uses input[2].
                result[state.index] =
                    (table!![input[state.length - 1 - state.index].code - shift].code - tableOffset).toChar()
                // Like the shuffler loop, this loop ends only through the reflected call advancing
                // state.index.
                try {
                    val method = ReflectionRegistry.cached(-605484429) ?: ReflectionRegistry.resolve(
                        20 - View.getDefaultSize(0, 0),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        1355 - View.combineMeasuredStates(0, 0),
                        2135828956,
                        false,
                        decodeMemberName(0, 0, -1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                    // Moves the state on to the next character.
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }
        // The index-array path advances state.index itself instead of through the reflected
        // helper.
        state.length = indices!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            result[state.index] = (table!![indices[state.length - 1 - state.index] - shift].code - tableOffset).toChar()
            state.index++
        }
        return String(result)
    }
    state.length = bytes!!.size
    val result = CharArray(state.length)
    state.index = 0
    while (state.index < state.length) {
        // Bytes are signed, so here the table index is byte plus shift. For example, byte -5 with
        // shift 127 gives index 122.
        result[state.index] = (table!![bytes[state.length - 1 - state.index] + shift].code - tableOffset).toChar()
        try {
            val method = ReflectionRegistry.cached(-605484429) ?: ReflectionRegistry.resolve(
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 20,
                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 1354,
                2135828956,
                false,
                decodeMemberName(0, 0, -1),
                arrayOf<Class<*>>(Any::class.java, Any::class.java),
            )
            // Moves the state on to the next character.
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(result)
}

// Builds the name of a member that is looked up by reflection.
private fun decodeMemberName(start: Int, count: Int, offset: Int): String {
    // Output length is 1 - 3 * count, so count 0 gives a one-byte name. Each later byte subtracts
    // the next nameBytes entry from the running value, with reads starting at index offset + 5.
    var index = offset + 4
    // The first byte is 118 - start, so start 0 yields byte 118.
    var value = 118 - start
    val length = 1 - count * 3
    val source = nameBytes
    val result = ByteArray(length)
    var position = 0
    // When nameBytes is null, the first value is length - index instead.
    if (source == null) {
        value = length + -index
    }
    while (true) {
        val next = position + 1
        result[position] = value.toByte()
        // With length 1 the function returns after the first byte and never reads nameBytes.
        if (next == length) {
            // ISO-8859-1 maps each byte to exactly one char.
            return String(result, Charsets.ISO_8859_1)
        }
        index++
        value += -source!![index]
        position = next
    }
}

/**
 * Read on every decodeShuffled call: mixed with a constant for unscramble, and raw for the
 * per-character helper.
 */
private var shuffleKey = -3326148938147493004L

private var charTable: CharArray? = charArrayOf()

/**
 * The sole input to the helper that yields tableOffset in decodeIndexed.
 */
private var tableSeed = -924814116

/**
 * Together with useByteInput, selects which input form decodeIndexed reads.
 */
private var useCharInput = true

private var useByteInput = true

private val nameBytes: ByteArray? = byteArrayOf()

/**
 * decodeShuffled passes nameSeed - 5 and nameSeed - 4 through toByte as start, giving 47 and 48.
 */
private val nameSeed = 52

@JvmField
val APPLICATION_FORM_URLENCODED: String =
    decodeShuffled("", KeyEvent.getMaxKeyCode() shr 16).intern()

@JvmField
val APPLICATION_VISA_MOBILE_JSON: String =
    decodeIndexed(null, null, SystemClock.currentThreadTimeMillis().compareTo(-1L) + 126, "").intern()

@JvmField
val APPLICATION_JSON: String =
    decodeIndexed(null, null, (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127, "").intern()

@JvmField
val CONTENT_TYPE_HEADER: String =
    decodeIndexed(null, null, (ViewConfiguration.getDoubleTapTimeout() shr 16) + 127, "").intern()

@JvmField
val ACCEPT_HEADER: String =
    decodeIndexed(null, null, KeyEvent.getDeadChar(0, 0) + 127, "").intern()
