/*
 * Turns DataProvider calls into OkHttp requests and maps their responses to NetworkResult values,
 * parsing bodies with Gson into the Type each caller passes. Every verb builds a Request through
 * newRequest. execute then enqueues it and suspends until the AwaitCallback given the
 * continuation, this provider and the type resumes it. The client is chosen once at construction:
 * the offline client when the configuration carries an offlineInterceptor, otherwise the network
 * client.
 */
package com.pelvinex.mobileFoundation.dataProvider.okhttp

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.pelvinex.mobileFoundation.dataProvider.Content
import com.pelvinex.mobileFoundation.dataProvider.DataProvider
import com.pelvinex.mobileFoundation.dataProvider.Endpoint
import com.pelvinex.mobileFoundation.dataProvider.Headers
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

// DataProvider over OkHttp: responses are read into the requested type with Gson.
class OKHttpDataProvider(private val config: HttpConfiguration) : DataProvider {

    private val client: OkHttpClient = if (config.offlineInterceptor != null) {
        HttpUtil.createOfflineHttpClient(config)
    } else {
        HttpUtil.createHttpClient(config)
    }

    private val gson = Gson()

    /**
     * Runs a blocking HEAD call on the IO dispatcher and returns an empty string, not null, when
     * the response has no body or content type; use closes the response.
     */
    override suspend fun getContentType(endpoint: Endpoint): String = withContext(Dispatchers.IO) {
        client.newCall(newRequest(endpoint.url, null).head().build()).execute().use { response ->
            response.body?.contentType()?.toString().orEmpty()
        }
    }

    override suspend fun <T> get(endpoint: Endpoint, headers: Headers?, type: Type): NetworkResult<T> =
        get(endpoint, headers, null, type)

    /**
     * HttpUtil folds the queries into the URL before the request is built; the three-argument get
     * passes null for them.
     */
    override suspend fun <T> get(
        endpoint: Endpoint,
        headers: Headers?,
        queries: Map<String, Any>?,
        type: Type
    ): NetworkResult<T> =
        execute(newRequest(HttpUtil.concatenateUrlWithQueries(endpoint.url, queries), headers).get().build(), type)

    /**
     * post, put and patch always send a body, an empty string when content is null, because OkHttp
     * rejects these methods without one; delete passes null instead and sends no body.
     */
    override suspend fun <T> post(endpoint: Endpoint, headers: Headers?, content: Content?, type: Type): NetworkResult<T> =
        execute(newRequest(endpoint.url, headers).post(content.toRequestBody()).build(), type)

    override suspend fun <T> delete(endpoint: Endpoint, headers: Headers?, content: Content?, type: Type): NetworkResult<T> =
        execute(newRequest(endpoint.url, headers).delete(content?.toRequestBody()).build(), type)

    override suspend fun <T> put(endpoint: Endpoint, headers: Headers?, content: Content?, type: Type): NetworkResult<T> =
        execute(newRequest(endpoint.url, headers).put(content.toRequestBody()).build(), type)

    override suspend fun <T> patch(endpoint: Endpoint, headers: Headers?, content: Content?, type: Type): NetworkResult<T> =
        execute(newRequest(endpoint.url, headers).patch(content.toRequestBody()).build(), type)

    // Maps a finished response: an error status to Server, an empty body to SuccessEmpty, else the parsed body.
    internal fun <T> toNetworkResult(response: Response, type: Type): NetworkResult<T> {
        // The body is read once, up front, because string() consumes it; use closes the response
        // on every return path below.
        response.use {
            val headers = HttpUtil.mapHeaders(it.headers)
            val body = it.body?.string()
            // Non-2xx codes fail before any parsing, keeping the raw body as the message; for
            // example, a 404 with body "x" gives Server(404, headers, "x").
            if (!it.isSuccessful) {
                return NetworkResult.Failure(NetworkError.Server(it.code, headers, body))
            }
            if (body.isNullOrEmpty()) {
                return NetworkResult.SuccessEmpty(it.code, headers)
            }
            // Only JsonParseException is caught, and it becomes CustomError with the response
            // code; for example, a 200 with malformed JSON yields CustomError(200).
            val result: T? = try {
                gson.fromJson<T>(body, type)
            } catch (e: JsonParseException) {
                logException(e)
                return NetworkResult.Failure(NetworkError.CustomError(it.code))
            }
            // Gson returns null for a body such as "null", so that case is reported as
            // SuccessEmpty too.
            return if (result == null) NetworkResult.SuccessEmpty(it.code, headers) else NetworkResult.Success(it.code, headers, result)
        }
    }

    internal fun logException(e: Exception) {
        Logger.log(e.stackTraceToString())
    }

    private suspend fun <T> execute(request: Request, type: Type): NetworkResult<T> =
        suspendCancellableCoroutine { continuation ->
            val call = client.newCall(request)
            // Cancelling the coroutine cancels the OkHttp call, so the call stops once the caller
            // is gone.
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(AwaitCallback(continuation, this, type))
        }

    private fun newRequest(url: String, headers: Headers?): Request.Builder {
        val builder = Request.Builder().url(url)
        if (headers != null) {
            builder.headers(HttpUtil.mapHeaders(headers))
        }
        return builder
    }

    /**
     * A null Content gives an empty body, and a missing or unparseable media type gives a body
     * with no content type.
     */
    private fun Content?.toRequestBody(): RequestBody =
        (this?.body ?: "").toRequestBody(this?.contentType?.toMediaTypeOrNull())
}
