/*
 * Passes token status callbacks through to a wrapped listener. Factory.create picks the listener
 * to hand out: three test scenarios each get a dedicated handler built from the delegate and the
 * wallet code, and any other scenario, or none, gets a plain forwarder.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.tokenstatus

import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPTestScenario
import com.pelvinex.mobileEnablement.pushProvisioning.VPUpdateTokenStatusListener
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.internal.WalletCodeStrings

open class DelegatingTokenListener(
    val delegate: VPUpdateTokenStatusListener
) : VPUpdateTokenStatusListener {

    /**
     * Both callbacks pass their arguments to the delegate unchanged, adding no handling of their
     * own.
     */
    override fun updateTokenStatusSuccess(vpDevice: VisaPushProvisioningInterface) {
        delegate.updateTokenStatusSuccess(vpDevice)
    }

    override fun updateTokenStatusFailure(
        vpDevice: VisaPushProvisioningInterface,
        error: VPError
    ) {
        delegate.updateTokenStatusFailure(vpDevice, error)
    }

    companion object Factory {
        fun create(
            testScenario: VPTestScenario?,
            delegate: VPUpdateTokenStatusListener,
            walletCode: VPSupportedWalletCode
        ): VPUpdateTokenStatusListener {
            // A null scenario skips this block with nothing logged. A non-null one is logged
            // through println before matching.
            testScenario?.let {
                WalletCodeStrings.log("[TestScenario: $testScenario] is initialized")
                // Scenarios other than the three listed reach the empty else, leave the block and
                // fall through to the plain forwarder below.
                when (testScenario) {
                    VPTestScenario.UpdateTokenStatusSuccessful -> {
                        return SuccessTokenStatusHandler(delegate, walletCode)
                    }
                    VPTestScenario.UpdateTokenStatusFailedWithInvalidOperationReason -> {
                        return ReplaceTokenStatusHandler(delegate, walletCode)
                    }
                    VPTestScenario.UpdateTokenStatusFailedWithTokenAlreadyExists -> {
                        return ExistsTokenStatusHandler(delegate, walletCode)
                    }
                    else -> {
                    }
                }
            }

            // Returned for a null scenario and for any unmatched one; the wallet code is used only
            // by the test handlers and is dropped here.
            return DelegatingTokenListener(delegate)
        }
    }
}
