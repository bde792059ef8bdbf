/*
 * Turns OkHttp's asynchronous callbacks into one resumption of a coroutine continuation, with
 * either an HttpResponse or the IOException that ended the call.
 */
package app.crypto

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/** Bridge callback translating OkHttp responses into coroutine continuations. */
class ContinuationCallback internal constructor(
    private val continuation: CancellableContinuation<HttpResponse>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        val httpResponse = try {
            // use closes the response even if reading the body throws; a missing body becomes an
            // empty string.
            response.use {
                HttpResponse(
                    it.code,
                    it.body?.string().orEmpty(),
                    it.headers.toMap()
                )
            }
        } catch (ioException: IOException) {
            continuation.resumeWithException(ioException)
            // Returning here stops the continuation from being resumed twice.
            return
        }
        continuation.resume(httpResponse)
    }
}
