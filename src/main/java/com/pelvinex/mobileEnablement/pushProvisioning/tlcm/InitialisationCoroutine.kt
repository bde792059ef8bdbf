/*
 * Runs as a suspend block on a coroutine scope. It builds a core interface wired to an
 * InitListenerAdapter and starts initialisation, so results reach the listener only through that
 * adapter's callbacks.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.tlcm

import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.tlcmFeature.VTLInitialisationListener
import kotlinx.coroutines.CoroutineScope

internal class InitialisationCoroutine(private val listener: VTLInitialisationListener,
                                       private val owner: TlcmClient): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viaci = VisaInAppCoreInterfaceFactory.createCoreInterface(
                InitListenerAdapter(listener, owner))

        viaci.initialize()
    }
}
