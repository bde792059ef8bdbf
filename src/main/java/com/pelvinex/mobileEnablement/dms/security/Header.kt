package com.pelvinex.mobileEnablement.dms.security

/**
 * Request header names of the DMS services.
 */
object Header {
    /** Carries the signed authenticated message (see model.AuthenticatedMessage). */
    const val X_HEADER_AUTH = "Authorization"
}
