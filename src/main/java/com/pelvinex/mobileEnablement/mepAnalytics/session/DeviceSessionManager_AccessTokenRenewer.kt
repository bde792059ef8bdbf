package com.pelvinex.mobileEnablement.mepAnalytics.session

/** Renews the DMS access token when the session's token has expired. */
internal class DeviceSessionManager_AccessTokenRenewer : SessionManager {
    override suspend fun startSession() {
        if (!DeviceSessionManager.refreshSessionToken()) {
            DeviceSessionManager.getOrchestrator()?.renewAccessToken()
        }
    }

    override suspend fun endSession() {
        DeviceSessionManager.stopSession()
    }
}
