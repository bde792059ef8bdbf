/*
 * Relays the outcome of a device authorization network call to an in-app core listener and to a
 * coroutine deferred. A nonce response passes the encrypted nonce to AppConfig.capacity, reports
 * initialization success with that nonce, then completes the deferred with true. A network error
 * reports a DeviceAuthorizationFailed error and completes it with false.
 */
package com.pelvinex.mobileEnablement.module.inAppCore

import com.pelvinex.mobileEnablement.inAppCore.VICErrorType
import com.pelvinex.mobileEnablement.inAppCore.VICInitResponse
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterface
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreListener
import com.pelvinex.mobileEnablement.module.inAppCore.errors.ErrorFactory
import com.pelvinex.mobileEnablement.listeners.NetworkListener
import com.pelvinex.mobileEnablement.listeners.ProvisionCallback
import com.pelvinex.mobileEnablement.listeners.model.EncryptedNonce
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import kotlinx.coroutines.CompletableDeferred

class DeviceAuthCallback internal constructor(
    private val listener: VisaInAppCoreListener,
    private val coreInterface: VisaInAppCoreInterface,
    private val completion: CompletableDeferred<Boolean>
) : NetworkListener {

    override fun onResponse(pCall: ProvisionCallback, pResponse: EncryptedNonce) {
        Logger.log("SUCCESS : authorization API $pResponse")
        AppConfig.capacity(pResponse.encNonce)
        listener.initializationSuccess(coreInterface, VICInitResponse(pResponse.encNonce))

        // Completing after the listener call means code awaiting the deferred resumes only once
        // the client has been notified; a later complete call is ignored by CompletableDeferred.
        completion.complete(true)
    }

    override fun onFailure(pCall: ProvisionCallback, error: NetworkError) {
        Logger.log("*** FAILURE : initializationFailure callback to client $error")
        // The raw network error is wrapped together with the DeviceAuthorizationFailed type.
        listener.initializationFailure(
            coreInterface,
            ErrorFactory.createError(VICErrorType.DeviceAuthorizationFailed, error)
        )

        completion.complete(false)
    }
}
