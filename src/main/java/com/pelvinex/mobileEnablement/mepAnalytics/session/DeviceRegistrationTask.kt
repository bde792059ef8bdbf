package com.pelvinex.mobileEnablement.mepAnalytics.session

import com.pelvinex.mobileEnablement.mepAnalytics.session.tables.EnvironmentProbe
import kotlinx.coroutines.CoroutineScope

/**
 * Registers the device with DMS, or, when the stored identity is complete, hands it to DMS as already
 * registered.
 */
internal class DeviceRegistrationTask(private val sessionStore: EnvironmentProbe) {

    suspend fun runCoroutine(scope: CoroutineScope) {
        val orchestrator = DeviceSessionManager.getOrchestrator() ?: return
        if (sessionStore.isSessionValid()) {
            orchestrator.deviceAlreadyRegistered(
                sessionStore.fetchSessionId(),
                sessionStore.fetchTokenId(),
                sessionStore.fetchManufacturer(),
                sessionStore.fetchAccessToken()
            )
        } else {
            orchestrator.registerDevice(sessionStore.getManufacturer())
        }
    }
}
