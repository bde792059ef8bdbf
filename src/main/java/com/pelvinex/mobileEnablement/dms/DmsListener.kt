/*
 * Callbacks report success, or failure with a DmsError, for device authentication, registration
 * and token renewal, each passing the DmsOrchestrator involved.
 */
package com.pelvinex.mobileEnablement.dms

interface DmsListener {
    fun deviceAuthenticated(orchestrator: DmsOrchestrator)
    fun deviceAuthenticationFailed(orchestrator: DmsOrchestrator, dmsError: DmsError)

    fun deviceRegistered(orchestrator: DmsOrchestrator)
    fun deviceRegistrationFailed(orchestrator: DmsOrchestrator, dmsError: DmsError)

    /**
     * Both renewal callbacks default to no-ops, so implementers need not override them.
     */
    fun renewAccessTokenSucceeded(orchestrator: DmsOrchestrator) {}
    fun renewAccessTokenFailed(orchestrator: DmsOrchestrator, dmsError: DmsError) {}
}
