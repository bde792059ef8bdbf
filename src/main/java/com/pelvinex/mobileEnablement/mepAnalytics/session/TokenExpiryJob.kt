/*
 * Waits out a fixed token lifetime, then starts a fresh session, logging clock times around the
 * wait.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.session

import com.pelvinex.mobileFoundation.dataProvider.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class TokenExpiryJob(
    private val expiryMillis: Long,
    private val tokenStore: SessionManager
) {

    suspend fun startSuspend(scope: CoroutineScope) {
        Logger.log("mepAnalytics Starting token expiry for " + expiryMillis + " milliseconds at "
                + System.currentTimeMillis())
        // Suspends without blocking; cancellation here skips startSession, and zero or negative
        // values return at once.
        delay(expiryMillis)
        Logger.log("mepAnalytics Token expired at " + System.currentTimeMillis())
        tokenStore.startSession()
    }
}
