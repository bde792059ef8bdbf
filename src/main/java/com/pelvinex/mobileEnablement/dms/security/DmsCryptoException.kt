package com.pelvinex.mobileEnablement.dms.security

/**
 * Failure of a cryptographic step of device registration or authentication.
 */
class DmsCryptoException(message: String?, cause: Throwable? = null) : Exception(message, cause)
