package com.pelvinex.mobileFoundation.dataProvider

// Why a request failed; statusCode and message are read through the extensions in DataProviderKt.kt.
sealed class NetworkError {
    data class Server(val httpStatusCode: Int, val headers: Headers, val message: String?) : NetworkError()

    data class CustomError(val httpStatusCode: Int) : NetworkError()

    class Timeout : NetworkError()

    class NoNetwork : NetworkError()

    class Unknown : NetworkError()
}
