package com.pelvinex.mobileEnablement.dms.jose

import com.pelvinex.mobileEnablement.service.utils.encodeToBase64Url
import java.security.MessageDigest

object CryptoUtils {

    /** SHA-256 of the UTF-8 text, Base64URL-encoded as JOSE hashes are. */
    fun hash(data: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(data.toByteArray(Charsets.UTF_8))
        return encodeToBase64Url(digest)
    }
}
