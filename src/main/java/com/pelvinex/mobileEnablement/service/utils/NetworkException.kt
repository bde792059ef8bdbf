package com.pelvinex.mobileEnablement.service.utils

import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult

// Carries the NetworkError of a failed request out of the services as an exception.
class NetworkException(val networkError: NetworkError) : Exception(networkError.toString())

// Returns the success, or throws its error; a success without a body is a CustomError of its status.
fun <T> resultSuccessOrThrow(result: NetworkResult<T>): NetworkResult.Success<T> = when (result) {
    is NetworkResult.Success -> result
    is NetworkResult.SuccessEmpty -> throw NetworkException(NetworkError.CustomError(result.statusCode))
    is NetworkResult.Failure -> throw NetworkException(result.error)
}

fun <T> resultOrThrow(result: NetworkResult<T>): T = resultSuccessOrThrow(result).result
