/*
 * Completes a successful registration by clearing the device info session and only then resuming
 * the waiting caller with Success.
 */
package com.pelvinex.mobileEnablement.module.inAppCore

import com.pelvinex.mobileEnablement.module.inAppCore.device.DeviceInfo
import com.pelvinex.mobileFoundation.dataProvider.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope

internal class RegistrationResultCoroutine(
    private val session: DeviceInfo,
    private val resultContinuation: Continuation<DeviceRegistrationState>
) {

    suspend fun runCoroutine(scope: CoroutineScope) {
        // Clearing before the resume means the caller never sees Success while session data
        // remains.
        session.clear()

        Logger.log("")
        resultContinuation.resume(DeviceRegistrationState.Success)
    }
}
