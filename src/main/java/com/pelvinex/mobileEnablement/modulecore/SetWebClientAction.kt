package com.pelvinex.mobileenablement.modulecore

/**
 * Stores the WebSDK client in the activity.
 */
internal class SetWebClientAction(
    private val activity: VPPBaseActivity
) : Function1<VPPWebSDKClient, Unit> {
    override fun invoke(client: VPPWebSDKClient) {
        activity.sdkWebClient = client
    }
}
