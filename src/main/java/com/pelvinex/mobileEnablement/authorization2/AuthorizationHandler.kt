/*
 * Turns a provisioning success callback into an authorization request and relays the result to a
 * network listener. When onSuccess receives an AuthRequest, it runs a coroutine that calls
 * AuthorizationService, then maps each NetworkResult variant to either listener.onResponse or
 * listener.onFailure. The handler passes itself to the listener as the source. The service is
 * built once, from the environment and HTTP configuration, when the handler is constructed.
 */
package com.pelvinex.mobileEnablement.authorization2

import com.pelvinex.mobileEnablement.listeners.NetworkListener
import com.pelvinex.mobileEnablement.listeners.ProvisionCallback
import com.pelvinex.mobileEnablement.listeners.model.AuthRequest
import com.pelvinex.mobileEnablement.listeners.model.EncryptedNonce
import com.pelvinex.mobileEnablement.authorization.AuthorizationService
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthorizationHandler(
  private val environmentConfiguration: EnvironmentConfiguration,
  private val httpConfiguration: HttpConfiguration,
  listener: NetworkListener
): ProvisionCallback {
  /**
   * One service instance is created per handler and reused by every onSuccess call.
   */
  private var service: AuthorizationService = AuthorizationService(environmentConfiguration, httpConfiguration)
  val listener: NetworkListener

  init {
      this.listener = listener
   }

  // Requests authorization on the IO dispatcher and reports the outcome to the listener.
  override fun onSuccess(authRequest: AuthRequest) {
    // Each call builds its own scope, so the listener callbacks run on an IO thread rather than
    // the caller's thread.
    CoroutineScope(Dispatchers.IO).launch{
      val authorizationResult = service.requestAuthorization(authRequest)
      when(authorizationResult) {
        is NetworkResult.Success -> {
          Logger.log("SUCCESS : authorization API ${authorizationResult.result}")
          // The cast requires a Success result to hold an EncryptedNonce; any other type throws
          // inside the coroutine.
          val encodeNonce = (authorizationResult.result as EncryptedNonce).encNonce
          // A new EncryptedNonce carrying only the encNonce value is handed to the listener.
          listener.onResponse( this@AuthorizationHandler, EncryptedNonce(encodeNonce))
        }

        is NetworkResult.SuccessEmpty -> {
          Logger.log("*** FAILURE : authorization API returned no nonce ${authorizationResult.statusCode}")
          // A response with no body is reported as a CustomError carrying the returned status
          // code.
          listener.onFailure( this@AuthorizationHandler, NetworkError.CustomError(authorizationResult.statusCode))
        }

        is NetworkResult.Failure -> {
          Logger.log("*** FAILURE : initializationFailure callback to client ${authorizationResult.error}")
          // The service's error is forwarded unchanged.
          listener.onFailure( this@AuthorizationHandler, authorizationResult.error)
        }
      }
    }
  }
}
