package com.pelvinex.integrity.factory

import android.content.Context
import com.pelvinex.callbacks.NetworkCallback
import com.pelvinex.integrity.attestation.AttestationClient
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Creates the client that runs the Play Integrity check and reports its outcome to the callback.
 */
internal object IntegrityClientFactory {

    fun createIntegrityClient(
        context: Context,
        environment: EnvironmentConfiguration,
        httpConfig: HttpConfiguration,
        callback: NetworkCallback,
        dispatcher: CoroutineDispatcher
    ): AttestationClient = AttestationClient(context, environment, httpConfig, callback, dispatcher)
}
