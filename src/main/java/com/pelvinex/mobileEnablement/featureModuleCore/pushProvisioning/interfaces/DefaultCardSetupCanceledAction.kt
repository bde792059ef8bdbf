/*
 * Reports the outcome of a canceled card setup when invoked as a suspend function. With
 * activatePendingToken set, it sends one current-device token to the verify-wallet listener taken
 * from impl, and does nothing if no listener is set. Otherwise it reports a provisioning success
 * to impl.listener with the current-device token plus fpan, when present. Token statuses come from
 * vpToken if it is given, or else from defaults that differ by branch.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPVerifyWalletListener
import com.pelvinex.mobileEnablement.pushProvisioning.VPVerifyWalletResponse
import kotlinx.coroutines.CoroutineScope

internal class DefaultCardSetupCanceledAction(private val activatePendingToken: Boolean, private val impl: VisaVCEHPushProvisioningInterfaceImpl, private val vpToken: VPToken?, private val fpan: VPToken?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activatePendingToken) {
            // Pending-token activation reports through the verify-wallet listener, if one is set
            val listener: VPVerifyWalletListener? = VisaVCEHPushProvisioningInterfaceImpl.getVerifyWalletListener(impl)
            if (listener != null) {
                // With vpToken null, this token gets status Unknown, provision status
                // AlreadyProvisionedAndSetAsDefault and a null reason.
                val vPToken = VPToken(
                        VPDeviceType.CurrentDevice,
                        VPDeviceDetail(),
                        vpToken?.tokenStatus ?: VPTokenStatus.Unknown,
                        vpToken?.provisionStatus ?: VPProvisionStatus.AlreadyProvisionedAndSetAsDefault,
                        vpToken?.reason)
                listener.verifyWalletSuccess(impl, VPVerifyWalletResponse(vPToken))
            }
        } else {
            // With vpToken null, both statuses fall back to AlreadyProvisioned; the list is
            // mutable so that fpan can be appended.
            val tokens = mutableListOf(VPToken(
                    VPDeviceType.CurrentDevice,
                    VPDeviceDetail(),
                    vpToken?.tokenStatus ?: VPTokenStatus.AlreadyProvisioned,
                    vpToken?.provisionStatus ?: VPProvisionStatus.AlreadyProvisioned,
                    vpToken?.reason))
            // A non-null fpan becomes the second entry, so the response holds one or two tokens.
            fpan?.let { tokens.add(it) }
            impl.listener.cardProvisioningSuccess(impl, VPCardProvisioningResponse(tokens))
        }
    }

}
