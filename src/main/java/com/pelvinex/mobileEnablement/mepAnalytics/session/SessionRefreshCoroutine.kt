/*
 * Exposes a suspending entry point that asks the held EnvironmentProbe to refresh its session once
 * per call.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.session

import com.pelvinex.mobileEnablement.mepAnalytics.session.tables.EnvironmentProbe
import kotlinx.coroutines.CoroutineScope

internal class SessionRefreshCoroutine(private val session: EnvironmentProbe) {

    suspend fun startSuspend(scope: CoroutineScope) {
        session.refreshSession()
    }
}
