/*
 * Implements InAppCoreLifecycle so initialize renews the access token only when either of two
 * session checks is true.
 */
package com.pelvinex.mobileEnablement.module.inAppCore

import com.pelvinex.mobileEnablement.dms.DmsOrchestrator

class RefreshTokenTask internal constructor() : InAppCoreLifecycle {
    override suspend fun initialize() {
        if (InAppSessionManager.decodeSessionConfig() || InAppSessionManager.isInForegroundTooLong()) {
            val dmsOrchestrator: DmsOrchestrator? = InAppSessionManager.dmsOrchestrator
            // Renewal is skipped while the session manager holds no orchestrator.
            dmsOrchestrator?.renewAccessToken()
        }
    }

    override suspend fun release() {
        AppConfig.capacity("")
    }
}
