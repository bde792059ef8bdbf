/*
 * Declares the callback for a PushProvisioningResult, which ProvisioningEvents implements by
 * republishing the result.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.listeners

import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningResult

interface ProvisioningResultListener {
    fun onProvisioningResult(result: PushProvisioningResult)
}
