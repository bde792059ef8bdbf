package com.pelvinex.mobileEnablement.mepAnalytics.session

import kotlinx.coroutines.CoroutineScope

internal class SessionRefreshCoroutine(private val session: SessionManager.EnvironmentProbe) {

    suspend fun startSuspend(scope: CoroutineScope) {
        session.refreshSession()
    }
}
