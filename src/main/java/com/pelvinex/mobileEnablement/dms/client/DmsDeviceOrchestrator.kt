/*
 * Wraps a DmsCoroutineOrchestrator so that each device operation reports its outcome to a
 * DmsListener instead of throwing. Each method delegates first and, once the delegate returns,
 * fires the matching success callback with this orchestrator. Any Exception is logged and
 * converted to a DmsError for the failure callback. Both authentication entry points share one
 * private helper that also returns a success flag.
 */
package com.pelvinex.mobileEnablement.dms.client

import com.pelvinex.mobileEnablement.cryptoClient.Token
import com.pelvinex.mobileEnablement.dms.DmsCoroutineOrchestrator
import com.pelvinex.mobileEnablement.dms.DmsError
import com.pelvinex.mobileEnablement.dms.DmsListener
import com.pelvinex.mobileEnablement.dms.DmsOrchestrator
import com.pelvinex.mobileEnablement.service.utils.NetworkException
import com.pelvinex.mobileFoundation.dataProvider.Logger

internal class DmsDeviceOrchestrator(private val dmsOrchestrator: DmsCoroutineOrchestrator,
    override val listener: DmsListener
) : DmsOrchestrator {

    override suspend fun registerDevice(clientId: String, userId: String?) {
        try {
            dmsOrchestrator.registerDevice(clientId, userId)
            // Reached only if the delegate returned without throwing, so listeners never see
            // success after a failed registration.
            listener.deviceRegistered(this)
        } catch (e: Exception) {
            Logger.log(e.message.orEmpty())
            listener.deviceRegistrationFailed(this, e.toDmsError())
        }
    }

    override suspend fun authenticateDevice(): Boolean {
        return authenticate(true)
    }

    override suspend fun authenticateDeviceWithoutRenewal(): Boolean {
        return authenticate(false)
    }

    override suspend fun deviceAlreadyRegistered(
        clientId: String,
        userId: String,
        deviceId: String,
        deviceKey: String,
        deviceToken: String?,
        enrolled: Boolean
    ) {
        // Failures from the delegate call here are reported as authentication failures, not
        // registration failures. authenticate catches its own exceptions, so this catch covers
        // only the delegate call.
        try {
            dmsOrchestrator.deviceAlreadyRegistered(
                clientId,
                userId,
                deviceId,
                deviceKey,
                deviceToken
            )
            // Renewal is skipped when the flag is set.
            authenticate(!enrolled)
        } catch (e: Exception) {
            Logger.log(e.message.orEmpty())
            listener.deviceAuthenticationFailed(this, e.toDmsError())
        }
    }

    override suspend fun renewAccessToken() {
        try {
            dmsOrchestrator.renewAccessToken()
            listener.renewAccessTokenSucceeded(this)
        } catch (e: Exception) {
            Logger.log(e.message.orEmpty())
            listener.renewAccessTokenFailed(this, e.toDmsError())
        }
    }

    /**
     * Passes straight through, with no logging, error mapping or listener callback.
     */
    override fun updateToken(token: Token?) {
        dmsOrchestrator.updateToken(token)
    }

    /**
     * A NetworkException maps through its networkError. Any other exception becomes a UserError
     * carrying its message, or an empty string when the message is null.
     */
    private fun Exception.toDmsError(): DmsError {
        return if (this is NetworkException) {
            DmsError.createDmsError(this.networkError)
        } else {
            DmsError.UserError(this.message.orEmpty())
        }
    }

    /**
     * Returns true only after the delegate completes and the success callback runs; every caught
     * failure returns false after notifying the listener.
     */
    private suspend fun authenticate(renew: Boolean): Boolean {
        return try {
            dmsOrchestrator.authenticateDevice(renew)
            listener.deviceAuthenticated(this)
            true
        } catch (e: Exception) {
            Logger.log(e.message.orEmpty())
            listener.deviceAuthenticationFailed(this, e.toDmsError())
            false
        }
    }
}
