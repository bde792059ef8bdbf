/*
 * Bridges an OkHttp asynchronous call to a suspended coroutine, where the caller supplies a
 * CancellableContinuation and one of the two callbacks resumes it. Received responses go to the
 * provider's toNetworkResult with the target type, while IO failures are sorted into NetworkError
 * kinds. Failures are resumed as a successful Result holding NetworkResult.Failure rather than an
 * exception.
 */
package com.pelvinex.mobileFoundation.dataProvider.okhttp

import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult

import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlin.Result
import kotlinx.coroutines.CancellableContinuation

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

// Resumes the suspended call with the mapped response or a network failure.
internal class AwaitCallback<T>(
    private val continuation: CancellableContinuation<NetworkResult<T>>,
    private val outerProvider: OKHttpDataProvider,
    private val type: Type
) : Callback {
    override fun onResponse(call: Call, response: Response) {
        // Every HTTP response lands here regardless of status; interpreting it is left to
        // toNetworkResult.
        continuation.resumeWith(Result.success(outerProvider.toNetworkResult<T>(response, type)))
    }

    override fun onFailure(call: Call, e: IOException) {
        when {
            // A cancelled coroutine is no longer waiting, so the failure is dropped.
            continuation.isCancelled -> return
            e is SocketTimeoutException -> continuation.resumeWith(Result.success(NetworkResult.Failure(NetworkError.Timeout())))
            e is UnknownHostException || e is ConnectException -> continuation.resumeWith(Result.success(NetworkResult.Failure(NetworkError.NoNetwork())))
            else -> {
                // Only unclassified errors are logged; timeouts and connectivity failures are not.
                outerProvider.logException(e)
                continuation.resumeWith(Result.success(NetworkResult.Failure(NetworkError.Unknown())))
            }
        }
    }
}
