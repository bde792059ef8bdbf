/*
 * Sends POST requests through a shared OkHttpClient and suspends the calling coroutine until the
 * reply arrives. postBody and postForm build a Request, resolveUrl joins relative paths onto
 * baseUrl, and execute enqueues the call and resumes through ContinuationCallback. The companion's
 * decode turns literal strings and seeds into the media type and URL prefix used here.
 */
package app.crypto

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.FormBody
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * OkHttp-backed HTTP client wrapper that centralises base-URL handling and
 * request construction for string and form-encoded payloads.
 */
class ApiClient(
    private val client: OkHttpClient,
    baseUrl: String
) {

    private val baseUrl = baseUrl.trimEnd(*charArrayOf())

    /**
     * Sends body as-is under BODY_MEDIA_TYPE; toHeaders throws before anything is sent if a header
     * name or value is not valid for OkHttp.
     */
    suspend fun postBody(
        path: String,
        body: String,
        headers: Map<String, String>
    ): HttpResponse {
        val requestBody = body.toRequestBody(BODY_MEDIA_TYPE)
        return execute(
            Request.Builder()
                .url(resolveUrl(path))
                .headers(headers.toHeaders())
                .post(requestBody)
                .build()
        )
    }

    /**
     * Each map entry becomes one form field, added in the map's iteration order.
     */
    suspend fun postForm(
        path: String,
        body: Map<String, String>,
        headers: Map<String, String>
    ): HttpResponse {
        val requestBody = FormBody.Builder().apply {
            body.forEach { (key, value) -> add(key, value) }
        }.build()
        return execute(
            Request.Builder()
                .url(resolveUrl(path))
                .headers(headers.toHeaders())
                .post(requestBody)
                .build()
        )
    }

    /**
     * The cancel hook is registered before enqueue, so cancelling the coroutine at any point also
     * cancels the OkHttp call.
     */
    private suspend fun execute(request: Request): HttpResponse = suspendCancellableCoroutine { continuation ->
        val call = client.newCall(request)
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(ContinuationCallback(continuation))
    }

    /**
     * A path that starts with the decoded prefix, compared ignoring case, is returned unchanged;
     * any other path is appended to baseUrl.
     */
    private fun resolveUrl(path: String): String {
        if (!path.startsWith(decode("", Color.rgb(0, 0, 0) + 16777216).intern(), ignoreCase = true)) {
            return baseUrl + "" + path.trimStart(*charArrayOf())
        }
        return path
    }

    private companion object {
        private var cipherKey = 0L

        /**
         * Companion initialisers run in source order and this block sits above BODY_MEDIA_TYPE, so
         * cipherKey is set before that property calls decode.
         */
        init {
            initKey()
        }

        val BODY_MEDIA_TYPE = decode("", ViewConfiguration.getScrollBarFadeDuration() shr 16).intern().toMediaType()

        private fun initKey() {
            cipherKey = -6660041095178885970L
        }

        /** Decodes an obfuscated string literal through reflectively resolved cipher steps. */
        private fun decode(encoded: String, seed: Int): String {
            try {
                val input = encoded.toCharArray()
                val state = CharDecodeState()
                val chars = CharDecodeState.prepare(cipherKey xor 0xf4c2cf85c6ed32a6uL.toLong(), input, seed)
                state.index = 4
                // The first four chars of prepare's output act as a rotating mask: from index 4
                // on, each char is XORed with chars[index % 4] (index 6 uses chars[2] and offset
                // 2) and the reflected method's Char result overwrites it in place.
                while (state.index < chars.size) {
                    state.offset = state.index - 4
                    val position = state.index
                    val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                    val offset = state.offset.toLong()
                    val key = cipherKey
                    // find is tried first and resolve only when it yields null; the method must
                    // take three longs and return a Char, or the cast below fails.
                    val charMethod = MethodCache.find(1396230769) ?: MethodCache.resolve(
                        TextUtils.getTrimmedLength("") + 14,
                        -1 - Process.getGidForName(""),
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        -1287880817,
                        false,
                        "",
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    )
                    chars[position] = (charMethod as Method).invoke(null, mixed, offset, key) as Char
                    val advanceMethod = MethodCache.find(674154645) ?: MethodCache.resolve(
                        14 - ExpandableListView.getPackedPositionForGroup(0).sign,
                        KeyEvent.getModifierMetaStateMask().toByte() + 1,
                        ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        -936739477,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (advanceMethod as Method).invoke(null, state, state)
                }
                // Skips the four mask chars, so the result is four shorter than prepare's output.
                return String(chars, 4, chars.size - 4)
            } catch (e: Throwable) {
                // Reflective invoke wraps failures; rethrowing the cause surfaces the underlying
                // error.
                throw e.cause ?: e
            }
        }
    }
}
