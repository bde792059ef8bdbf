/*
 * Releases the wrapped session when the supported-wallet request ends, whichever way it ends:
 * success, a returned error or a thrown failure.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning

import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletResponse
import com.pelvinex.mobileEnablement.pushProvisioning.callback2.Releasable
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.SupportedWalletCallback

class ProvisioningResultCallback internal constructor(private val session: Releasable) : SupportedWalletCallback {
    /**
     * Each callback ignores its argument and calls release once, so cleanup does not depend on the
     * result.
     */
    override fun onSuccess(response: VPSupportedWalletResponse) {
        session.release()
    }

    override fun onError(e: VPError) {
        session.release()
    }

    override fun onFailure(e: Throwable) {
        session.release()
    }
}
