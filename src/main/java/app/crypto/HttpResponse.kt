package app.crypto

/** An HTTP response: its status code, body text and headers. */
data class HttpResponse(val code: Int, val body: String, val headers: Map<String, String>) {
    val isSuccessful: Boolean get() = code in 200..299
}
