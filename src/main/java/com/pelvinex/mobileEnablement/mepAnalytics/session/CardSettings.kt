package com.pelvinex.mobileEnablement.mepAnalytics.session

/** Runs the job that renews the session's access token when it expires. */
interface CardSettings {
    fun startSessionWith(merchantId: Long, sessionManager: SessionManager)

    fun stopSession()

    fun isJobActive(): Boolean
}
