/*
 * Builds the page's event, function and object names once, when the file is first loaded, by
 * running encoded data through two decoders, and then uses them in a WebView client. The decoders
 * read keys that initKeys sets, which the first property initializer calls before any decoding.
 * Both decoders read and update the two branch counters. The client registers itself on the page
 * under one decoded name and dispatches the events that the page posts to a listener. It calls
 * page functions by building a script and posting it to the WebView.
 */
package com.pelvinex.mobileenablement.modulecore

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ExpandableListView
import app.crypto.BlockCipher
import app.crypto.CharCursor
import app.crypto.MethodLookup
import com.pelvinex.mobileenablement.modulecore.models.CreatePasskeyResponse
import com.pelvinex.mobileenablement.modulecore.models.ErrorResponse
import com.pelvinex.mobileenablement.modulecore.models.FAQResponse
import com.pelvinex.mobileenablement.modulecore.utils.Utils
import java.lang.reflect.Method
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONObject

// Counters that steer the opaque branches of the decoders.
private var branchState = 0
/**
 * Second branch counter; the decoders alternate which of the two counters they read and which they
 * write.
 */
private var branchShadow = 1
/**
 * Mixed into every output char of decodeChars; set by initKeys.
 */
private var seedLong = 0L
private var initCounter = 0
/**
 * Source of the round keys in decodeBlocks; it stays null until initKeys runs, and decodeBlocks
 * dereferences it with !!.
 */
private var keySchedule: IntArray? = null
private var xorKeyChar = '\u0000'
/**
 * Like xorKeyChar and seedLong, folded into each char that decodeChars produces.
 */
private var xorKeyInt = 0
private var initState = 0

/**
 * Top-level properties initialize in textual order, so this one runs first and seeds the keys
 * through initKeys before any later property decodes with them.
 */
private val debugJSSDK: String = run {
    initState = 1
    initKeys()
    val out = arrayOfNulls<Any>(1)
    // Each decoder argument is derived from platform calls rather than written as a literal. The
    // char becomes the mask xored into the first key char, and the int is added to the third table
    // char.
    decodeChars("", (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
            ViewConfiguration.getTouchSlop() shr 8, "", "", out)
    (out[0] as String).intern()
}

/**
 * Like every name below, the string is decoded once, interned and then held as a constant that
 * postMessage compares event names against.
 */
private val onSetTheme: String = run {
    val out = arrayOfNulls<Any>(1)
    decodeChars("", (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
            MotionEvent.axisFromString("") + 1, "", "", out)
    (out[0] as String).intern()
}

private val onError: String = run {
    val out = arrayOfNulls<Any>(1)
    decodeChars("", (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
            916333798 - Color.blue(0), "", "", out)
    (out[0] as String).intern()
}

private val onPasskeyBackButtonClicked: String = run {
    val out = arrayOfNulls<Any>(1)
    decodeChars("", ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 46767).toChar(),
            TextUtils.getCapsMode("", 0, 0), "", "", out)
    (out[0] as String).intern()
}

/**
 * This decodeBlocks call and the one below pass a length, which cuts the decoded chars to that
 * many.
 */
private val onLoadFAQ: String = run {
    val out = arrayOfNulls<Any>(1)
    decodeBlocks(intArrayOf(), (KeyEvent.getMaxKeyCode() shr 16) + 9, out)
    (out[0] as String).intern()
}

private val onConfirmPasskey: String = run {
    val out = arrayOfNulls<Any>(1)
    decodeBlocks(intArrayOf(), 15 - TextUtils.lastIndexOf("", '0', 0), out)
    (out[0] as String).intern()
}

private val confirmPasskey: String = run {
    val out = arrayOfNulls<Any>(1)
    decodeChars("", (ExpandableListView.getPackedPositionType(0L) + 31172).toChar(),
            TextUtils.getOffsetBefore("", 0), "", "", out)
    (out[0] as String).intern()
}

private val onSendAuthUrl: String = run {
    val complexToFloat = TypedValue.complexToFloat(0)
    val out = arrayOfNulls<Any>(1)
    decodeChars("",
            (55895 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
            Color.red(0) + 280267454, "", "", out)
    (out[0] as String).intern()
}

private val passkeyUX: String = run {
    val out = arrayOfNulls<Any>(1)
    decodeChars("", (android.os.Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(),
            1170061044 - View.MeasureSpec.makeMeasureSpec(0, 0), "", "", out)
    (out[0] as String).intern()
}

private val buildQuickTheme: String = run {
    val out = arrayOfNulls<Any>(1)
    decodeChars("", ((ViewConfiguration.getTapTimeout() shr 16) + 5072).toChar(),
            TextUtils.getOffsetAfter("", 0) - 324938520, "", "", out)
    (out[0] as String).intern()
}

private val setLocale: String = run {
    val out = arrayOfNulls<Any>(1)
    decodeChars("", (android.os.Process.myTid() shr 22).toChar(),
            (ViewConfiguration.getScrollBarSize() shr 8) - 395255625, "", "", out)
    (out[0] as String).intern()
}

private val onInitialize: String = run {
    val scrollFriction = ViewConfiguration.getScrollFriction()
    val out = arrayOfNulls<Any>(1)
    decodeChars("",
            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
            View.combineMeasuredStates(0, 0), "", "", out)
    (out[0] as String).intern()
}

/**
 * Name under which the client is exposed to the page's JavaScript; both addJavascriptInterface and
 * removeJavascriptInterface must use this same value.
 */
private val visaJavascriptInterface: String = run {
    val out = arrayOfNulls<Any>(1)
    decodeChars("", (android.os.Process.myPid() shr 22).toChar(),
            (ViewConfiguration.getLongPressTimeout() shr 16) + 441555548, "", "", out)
    (out[0] as String).intern()
}

/**
 * Names the page-side object whose functions call() invokes.
 */
private val visaWebViewClient: String = run {
    val out = arrayOfNulls<Any>(1)
    decodeChars("", (62802 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
            -958900789 - TextUtils.getTrimmedLength(""), "", "", out)
    val decoded = (out[0] as String).intern()
    val step = initCounter + 39
    initState = step % 128
    if (step % 2 == 0) {
        9 / 0
    }
    decoded
}

// Decodes pairs of ints through a 16-round Feistel network keyed by the key schedule.
private fun decodeBlocks(encoded: IntArray, length: Int, out: Array<Any?>) {
    2 % 2
    val cipher = BlockCipher()
    val block = CharArray(4)
    // Each input int yields two chars, so n ints give 2n chars before the result is cut to length.
    val decoded = CharArray(encoded.size * 2)
    // Each key schedule entry passes through a resolved one-int helper. The converted copy is used
    // only for its size, which sets the size of roundKeys.
    var keys = keySchedule
    if (keys != null) {
        val size = keys.size
        val converted = IntArray(size)
        var index = 0
        while (index < size) {
            val step = branchShadow + 51
            branchState = step % 128
            if (step % 2 != 0) {
                converted[index] = try {
                    // Reuses the method cached under this id if there is one, and otherwise loads
                    // it from these arguments. The other resolved calls follow the same pattern.
                    var lookup: Any? = MethodLookup.cached(-1510414589)
                    if (lookup == null) {
                        lookup = MethodLookup.load(KeyEvent.normalizeMetaState(0) + 14,
                                View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(), 1174164221,
                                false, "", arrayOf<Class<*>>(Int::class.java))
                    }
                    (lookup as Method).invoke(null, keys[index]) as Int
                } catch (t: Throwable) {
                    // Method.invoke wraps any exception thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the helper's own
                    // exception instead.
                    throw t.cause ?: t
                }
                index = index ushr 1
                continue
            }
            converted[index] = try {
                var lookup: Any? = MethodLookup.cached(-1510414589)
                if (lookup == null) {
                    lookup = MethodLookup.load(14 - TextUtils.getCapsMode("", 0, 0),
                            TextUtils.indexOf("", "", 0, 0), Drawable.resolveOpacity(0, 0).toChar(), 1174164221,
                            false, "", arrayOf<Class<*>>(Int::class.java))
                }
                (lookup as Method).invoke(null, keys[index]) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            index++
        }
        keys = converted
    }
    val keyCount = keys!!.size
    val roundKeys = IntArray(keyCount)
    // Converts the schedule again, entry by entry, and this second copy fills roundKeys.
    var source = keySchedule
    if (source != null) {
        val step = branchShadow + 115
        branchState = step % 128
        val count: Int
        val copy: IntArray
        var index: Int
        if (step % 2 != 0) {
            count = source.size
            copy = IntArray(count)
            index = 1
        } else {
            count = source.size
            copy = IntArray(count)
            index = 0
        }
        while (index < count) {
            val inner = branchState + 41
            branchShadow = inner % 128
            if (inner % 2 == 0) {
                copy[index] = try {
                    var lookup: Any? = MethodLookup.cached(-1510414589)
                    if (lookup == null) {
                        val first = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 14
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        lookup = MethodLookup.load(first, nanos.compareTo(0L) - 1,
                                Gravity.getAbsoluteGravity(0, 0).toChar(), 1174164221, false, "",
                                arrayOf<Class<*>>(Int::class.java))
                    }
                    (lookup as Method).invoke(null, source[index]) as Int
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            } else {
                copy[index] = try {
                    var lookup: Any? = MethodLookup.cached(-1510414589)
                    if (lookup == null) {
                        lookup = MethodLookup.load(14 - Color.red(0), android.os.Process.myPid() shr 22,
                                (-1 - TextUtils.lastIndexOf("", '0')).toChar(), 1174164221, false, "",
                                arrayOf<Class<*>>(Int::class.java))
                    }
                    (lookup as Method).invoke(null, source[index]) as Int
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                index++
            }
            val after = branchState + 39
            branchShadow = after % 128
            after % 2
        }
        source = copy
    }
    // Copies exactly keyCount entries, so the converted schedule must be at least as long as the
    // first conversion.
    System.arraycopy(source, 0, roundKeys, 0, keyCount)
    cipher.position = 0
    // The loop ends only once the helper called at the bottom moves cipher.position past the end
    // of encoded; each pass reads the ints at position and position + 1.
    while (cipher.position < encoded.size) {
        // Splits each int into a high and a low char. For example, 0x00410042 gives block[0] =
        // 0x41 and block[1] = 0x42, and the next line rebuilds the same int from them.
        block[0] = (encoded[cipher.position] shr 16).toChar()
        block[1] = encoded[cipher.position].toChar()
        block[2] = (encoded[cipher.position + 1] shr 16).toChar()
        block[3] = encoded[cipher.position + 1].toChar()
        cipher.left = (block[0].code shl 16) + block[1].code
        cipher.right = (block[2].code shl 16) + block[3].code
        // Reverses the round keys for this block and reverses them back after it, so every block
        // starts from the same key order.
        BlockCipher.reverseKeys(roundKeys)
        // Sixteen rounds: xor the left half with a round key, mix it, combine through a resolved
        // helper, then shift the halves. The schedule therefore needs at least 18 entries, because
        // entries 16 and 17 are used after the loop.
        for (round in 0 until 16) {
            cipher.left = cipher.left xor roundKeys[round]
            val mixed = BlockCipher.roundFunction(cipher.left)
            val next = try {
                var lookup: Any? = MethodLookup.cached(-1843698102)
                if (lookup == null) {
                    val first = 14 - ExpandableListView.getPackedPositionType(0L)
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    lookup = MethodLookup.load(first,
                            if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1,
                            (zoomControlsTimeout.compareTo(0L) - 1).toChar(), 1914688436, false, "",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                }
                (lookup as Method).invoke(null, cipher, mixed, cipher, cipher) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            cipher.left = cipher.right
            cipher.right = next
        }
        // Undoes the last round's swap, then whitens both halves with the two final keys.
        val swap = cipher.left
        cipher.left = cipher.right
        cipher.right = swap
        cipher.right = cipher.right xor roundKeys[16]
        cipher.left = cipher.left xor roundKeys[17]
        block[0] = (cipher.left ushr 16).toChar()
        block[1] = cipher.left.toChar()
        block[2] = (cipher.right ushr 16).toChar()
        block[3] = cipher.right.toChar()
        BlockCipher.reverseKeys(roundKeys)
        // The pair read from encoded index p is written to chars 2p through 2p + 3, which keeps
        // the output aligned with the input.
        decoded[cipher.position * 2] = block[0]
        decoded[cipher.position * 2 + 1] = block[1]
        decoded[cipher.position * 2 + 2] = block[2]
        decoded[cipher.position * 2 + 3] = block[3]
        // Called with the cipher state as both arguments; this is the only step in the loop that
        // can advance cipher.position.
        try {
            var lookup: Any? = MethodLookup.cached(-1195932471)
            if (lookup == null) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                lookup = MethodLookup.load(14 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                        ViewConfiguration.getKeyRepeatTimeout() shr 16,
                        (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(), 1488138551, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (lookup as Method).invoke(null, cipher, cipher)
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
    }
    // Keeps only the first length chars; any chars after them are dropped.
    val result = String(decoded, 0, length)
    val step = branchState + 89
    branchShadow = step % 128
    step % 2
    out[0] = result
}

// Decodes a string by mixing its chars with a key and a table through runtime-resolved helpers.
private fun decodeChars(encoded: String?, mask: Char, offset: Int, keyText: String?, tableText: String?,
                        out: Array<Any?>) {
    2 % 2
    // The table and key chars are copied into working arrays further down, so the decoding never
    // changes the caller's strings.
    val tableChars = tableText?.toCharArray()
    val keyChars: CharArray?
    if (keyText != null) {
        val step = branchState + 51
        branchShadow = step % 128
        if (step % 2 == 0) {
            keyText.toCharArray()
            throw NullPointerException()
        }
        keyChars = keyText.toCharArray()
    } else {
        keyChars = null
    }
    val encodedChars: CharArray?
    if (encoded != null) {
        val step = branchShadow + 15
        branchState = step % 128
        step % 2
        encodedChars = encoded.toCharArray()
        val next = branchState + 57
        branchShadow = next % 128
        next % 2
    } else {
        encodedChars = null
    }
    val cursor = CharCursor()
    // The key, table and encoded text must all be non-null here, or the !! throws.
    val keyLength = keyChars!!.size
    val state = CharArray(keyLength)
    val tableLength = tableChars!!.size
    val table = CharArray(tableLength)
    System.arraycopy(keyChars, 0, state, 0, keyLength)
    System.arraycopy(tableChars, 0, table, 0, tableLength)
    // Applies the caller's mask to the first key char and the offset to the third table char, so
    // one key and table can serve many different strings.
    state[0] = (state[0].code xor mask.code).toChar()
    table[2] = (table[2].code + offset.toChar().code).toChar()
    val encodedLength = encodedChars!!.size
    val result = CharArray(encodedLength)
    cursor.index = 0
    // Produces one output char per encoded char, indexed by cursor.index.
    while (cursor.index < encodedLength) {
        val step = branchState + 17
        branchShadow = step % 128
        step % 2
        // Two resolved helpers read the cursor and return first and second, which index the table
        // and the key state. Each of them must stay inside its array.
        val first = try {
            var lookup: Any? = MethodLookup.cached(-1388374442)
            if (lookup == null) {
                val nanos = SystemClock.elapsedRealtimeNanos()
                val minVolume = AudioTrack.getMinVolume()
                lookup = MethodLookup.load(nanos.compareTo(0L) + 13,
                        if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), 1295754152, false, "",
                        arrayOf<Class<*>>(Any::class.java))
            }
            (lookup as Method).invoke(null, cursor) as Int
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        val second = try {
            var lookup: Any? = MethodLookup.cached(-1811076268)
            if (lookup == null) {
                lookup = MethodLookup.load((ViewConfiguration.getEdgeSlop() shr 16) + 14,
                        TextUtils.indexOf("", "", 0),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(), 1946787498, false, "",
                        arrayOf<Class<*>>(Any::class.java))
            }
            (lookup as Method).invoke(null, cursor) as Int
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        // state[cursor.index % 4] needs at least four key chars and cycles through the first four
        // as the index grows.
        val scaled = state[cursor.index % 4].code * 32718
        val tableChar = table[first]
        // Updates the cursor from the scaled key char and the table char. The cursor.value read
        // below comes from this call.
        try {
            var lookup: Any? = MethodLookup.cached(-239051019)
            if (lookup == null) {
                lookup = MethodLookup.load(TextUtils.getTrimmedLength("") + 14, TextUtils.getOffsetBefore("", 0),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), 298117899, false, "",
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
            }
            (lookup as Method).invoke(null, cursor, scaled, tableChar.code)
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        val scaledNext = state[second].code * 32718
        val tableCharNext = table[first]
        // Mixes the scaled key char with a table char into a new char, which replaces
        // table[second], so the table changes as decoding goes on.
        val mixed = try {
            var lookup: Any? = MethodLookup.cached(-1797550973)
            if (lookup == null) {
                lookup = MethodLookup.load(14 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        -1 - ImageFormat.getBitsPerPixel(0),
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), 1960786301, false, "",
                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
            }
            (lookup as Method).invoke(null, scaledNext, tableCharNext.code) as Char
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        table[second] = mixed
        state[second] = cursor.value
        val position = cursor.index
        val encodedChar = encodedChars[cursor.index]
        // xors the key state, the encoded char and three constant-derived terms. The final
        // toInt().toChar() keeps only the low 16 bits, so only the low 16 bits of each term affect
        // the output.
        result[position] = (state[second].code.toLong() xor encodedChar.code.toLong()
                xor (seedLong xor 0x1bc1033a35ce5bc7L)
                xor (xorKeyInt.toLong() xor 0x1bc1033a35ce5bc7L).toInt().toLong()
                xor (xorKeyChar.code.toLong() xor 0x1bc1033a35ce5bc7L).toInt().toChar().code.toLong())
                .toInt().toChar()
        cursor.index++
    }
    // Returns through out[0], as decodeBlocks does; callers read and cast it right after the call.
    out[0] = String(result)
}

/**
 * Sets the values that both decoders read; they must be set before the first decode, as the first
 * property initializer does.
 */
internal fun initKeys() {
    seedLong = 7039170360010016185L
    xorKeyInt = 902716359
    xorKeyChar = '\u5bc7'
    keySchedule = intArrayOf()
}

/**
 * The client of the passkey screen's [webView]: calls the web SDK's functions on the page and hands the
 * events that the page posts to the [listener]. Both are named by the constants above: the "on..." names
 * are the page's events, the others the page's functions and objects.
 */
class VPPWebSDKClient(
    private val context: Context,
    private val webView: WebView,
    private val listener: VPPWebSDKListener,
) : WebViewClient() {

    /**
     * Ignores JSON keys the models don't declare, so page payloads that carry extra fields still
     * decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    init {
        // Makes postMessage callable from the page and publishes this instance through the facade;
        // release() reverses both steps.
        webView.addJavascriptInterface(this, visaJavascriptInterface)
        VPPWebSDKFacade.vppWebSDKClient = this
    }

    /** Receives an event that the page posts: its name and its data. */
    @JavascriptInterface
    fun postMessage(event: String, data: String) {
        // Matches the event against the decoded names; an event that matches none of them is
        // ignored. Methods marked @JavascriptInterface are called on a WebView background thread,
        // so the listener is also called off the main thread.
        when (event) {
            onInitialize -> listener.onSdkInitialized(data)
            onSetTheme -> listener.onUXIframeShown()
            // This event and the two that decode JSON below throw a serialization exception on
            // malformed data, and it propagates out of postMessage.
            onSendAuthUrl -> listener.onSendAuthUrl(json.decodeFromString<CreatePasskeyResponse>(data).message.url)
            onLoadFAQ -> listener.onLoadFAQ(json.decodeFromString<FAQResponse>(data).message.url)
            onPasskeyBackButtonClicked -> listener.onPasskeyBackButtonClicked()
            // toBoolean() is true only for "true" in any case; any other text gives false.
            onConfirmPasskey -> listener.onConfirmPasskey(data.toBoolean())
            onError -> listener.onSdkError(json.decodeFromString<ErrorResponse>(data))
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Reports only failures of the main page load; errors on subresources such as images or
        // scripts are not passed to the listener.
        if (request.isForMainFrame) listener.onWebViewLoadFailed(error.description?.toString())
    }

    fun setLocale(locale: String) = call(setLocale, locale)

    fun buildQuickTheme(theme: String) = call(buildQuickTheme, theme)

    /**
     * The options are encoded to a JSON string here and then quoted again by call(), so the page
     * receives a string that holds JSON text.
     */
    fun launchPaymentPasskeyUI(encryptedPayload: String, sst: String?) =
        call(passkeyUX, encryptedPayload, json.encodeToString(Utils.getOptions(context, sst)))

    fun confirmPasskey(result: String, sst: String?) =
        call(confirmPasskey, result, json.encodeToString(Utils.getOptions(context, sst)))

    /** Detaches the client from the page and from [VPPWebSDKFacade]. */
    fun release() {
        // Uses the same decoded name as the registration in init, so that the page's object is the
        // one removed.
        webView.removeJavascriptInterface(visaJavascriptInterface)
        VPPWebSDKFacade.detach(this)
    }

    /** Calls a function of the page's client object with the arguments as JSON strings, on the WebView's thread. */
    private fun call(function: String, vararg args: String) {
        // JSONObject.quote escapes each argument and wraps it in double quotes. For example, the
        // arguments en and a"b give the call obj.fn("en","a\"b") on the page.
        val script = "$visaWebViewClient.$function(${args.joinToString(",") { JSONObject.quote(it) }})"
        // evaluateJavascript must run on the WebView's thread; posting to the WebView lets call()
        // be used from any thread, including the one that postMessage runs on.
        webView.post { webView.evaluateJavascript(script, null) }
    }
}
