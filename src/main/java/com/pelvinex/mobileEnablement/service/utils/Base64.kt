package com.pelvinex.mobileEnablement.service.utils

// Base64 with the platform's flags (URL_SAFE = 8, NO_WRAP = 2, NO_PADDING = 1).
object Base64 {
    fun decode(text: String, flags: Int): ByteArray = android.util.Base64.decode(text, flags)

    fun encodeToString(bytes: ByteArray, flags: Int): String = android.util.Base64.encodeToString(bytes, flags)
}

// URL-safe Base64 without padding or line breaks, as JWK coordinates are written.
fun encodeToBase64Url(bytes: ByteArray): String =
    Base64.encodeToString(bytes, android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP)

fun ByteArray.encodeToBase64String(): String = Base64.encodeToString(this, android.util.Base64.NO_WRAP)
