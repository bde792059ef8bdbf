/*
 * Declares the provisioning result callback, which gets either the init response on success or a
 * VPError, and also inherits FailureListener's contract.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.callbacks

import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPInitResponse
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener

interface ProvisioningCallback : FailureListener {

    fun onSuccess(response: VPInitResponse)

    fun onError(error: VPError)

}
