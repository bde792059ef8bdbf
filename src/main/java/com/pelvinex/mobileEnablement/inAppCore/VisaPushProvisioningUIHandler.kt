/*
 * Declares a launchable push-provisioning UI whose results go to a settable delegate.
 */
package com.pelvinex.mobileEnablement.inAppCore

import android.content.Context

interface VisaPushProvisioningUIHandler {

    var delegate: VisaPushProvisioningUIHandlerDelegate

    fun launch(context: Context, configuration: VisaPushProvisioningUIHandlerConfiguration)
}
