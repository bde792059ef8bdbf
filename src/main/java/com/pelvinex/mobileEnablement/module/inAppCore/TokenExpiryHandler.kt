package com.pelvinex.mobileEnablement.module.inAppCore

/**
 * Runs the job that renews the access token before it expires.
 */
internal interface TokenExpiryHandler {
    fun startRefresh(timestamp: Long, callback: InAppCoreLifecycle)

    fun stopSession()

    fun hasActiveJob(): Boolean
}
