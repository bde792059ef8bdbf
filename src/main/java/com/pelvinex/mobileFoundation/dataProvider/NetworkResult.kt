package com.pelvinex.mobileFoundation.dataProvider

// Outcome of a request made through a DataProvider.
sealed class NetworkResult<out T> {
    data class Success<out T>(val statusCode: Int, val headers: Headers, val result: T) : NetworkResult<T>()

    data class SuccessEmpty<out T>(val statusCode: Int, val headers: Headers) : NetworkResult<T>()

    data class Failure<out T>(val error: NetworkError) : NetworkResult<T>()
}
