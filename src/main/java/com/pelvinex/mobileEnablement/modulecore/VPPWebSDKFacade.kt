/*
 * Forwards each call to the one shared client, if attached; with none attached, every call does
 * nothing.
 */
package com.pelvinex.mobileenablement.modulecore

object VPPWebSDKFacade {

    /**
     * Volatile so attaching or detaching on one thread is seen by other threads.
     */
    @Volatile
    var vppWebSDKClient: VPPWebSDKClient? = null

    internal fun detach(client: VPPWebSDKClient) {
        // Identity check, so a replaced client cannot clear its successor.
        if (vppWebSDKClient === client) {
            vppWebSDKClient = null
        }
    }

    fun setLocale(locale: String) {
        vppWebSDKClient?.setLocale(locale)
    }

    fun buildQuickTheme(theme: String) {
        vppWebSDKClient?.buildQuickTheme(theme)
    }

    fun launchPaymentPasskeyUI(
        encryptedPayload: String,
        sst: String? = null
    ) {
        vppWebSDKClient?.launchPaymentPasskeyUI(encryptedPayload, sst)
    }

    /**
     * Forwards the result of a Passkey creation flow to the attached client for confirmation.
     */
    fun addPasskey(result: String, sst:String? = null){
        vppWebSDKClient?.confirmPasskey(result,sst)
    }

}
