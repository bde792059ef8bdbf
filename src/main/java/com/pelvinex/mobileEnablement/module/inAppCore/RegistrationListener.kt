/*
 * Bridges the orchestrator's callbacks to a caller suspended on a DeviceRegistrationState
 * continuation. A failed registration resumes it at once with Failure carrying the error. A
 * successful one launches a RegistrationResultCoroutine on the IO dispatcher, which clears the
 * session and then resumes with Success. The token renewal callbacks defer to the interface
 * defaults, and the authentication callbacks do nothing.
 */
package com.pelvinex.mobileEnablement.module.inAppCore

import com.pelvinex.mobileEnablement.dms.DmsError
import com.pelvinex.mobileEnablement.dms.DmsListener
import com.pelvinex.mobileEnablement.dms.DmsOrchestrator
import com.pelvinex.mobileEnablement.module.inAppCore.device.DeviceInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegistrationListener internal constructor(
    private val session: DeviceInfo,
    private val resultContinuation: Continuation<DeviceRegistrationState>
) : DmsListener {

    override fun renewAccessTokenFailed(orchestrator: DmsOrchestrator, e: DmsError) {
        super.renewAccessTokenFailed(orchestrator, e)
    }

    override fun renewAccessTokenSucceeded(orchestrator: DmsOrchestrator) {
        super.renewAccessTokenSucceeded(orchestrator)
    }

    override fun deviceAuthenticated(orchestrator: DmsOrchestrator) {
    }

    override fun deviceAuthenticationFailed(orchestrator: DmsOrchestrator, e: DmsError) {
    }

    override fun deviceRegistered(orchestrator: DmsOrchestrator) {
        // The scope is new and unowned, so the caller cannot cancel this work.
        CoroutineScope(Dispatchers.IO).launch {
            RegistrationResultCoroutine(session, resultContinuation).runCoroutine(this)
        }
    }

    override fun deviceRegistrationFailed(orchestrator: DmsOrchestrator, e: DmsError) {
        // A continuation may be resumed only once, so a second resume here or from the success
        // path throws IllegalStateException.
        resultContinuation.resume(DeviceRegistrationState.Failure(e))
    }
}
