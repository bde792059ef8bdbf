/*
 * Supplies the pass-through listener that every test-scenario listener builds on, plus the factory
 * that picks one of those listeners. Each of the six callbacks simply forwards its arguments to
 * the wrapped client listener, so a subclass overrides only the callbacks whose outcome it wants
 * to replace. createListener is called with an optional test scenario and the client's listener.
 * It returns either the plain pass-through or a subclass that rewrites results for that scenario.
 * Every scenario-specific listener still delivers its results through the same wrapped listener,
 * held in the public listener field.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.callback

import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPInitResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPTestScenario
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningListener
import com.pelvinex.mobileEnablement.pushProvisioning.internal.WalletCodeStrings

/**
 * walletCode defaults to Google Pay push provisioning; the factory passes Samsung Pay or VCEH
 * explicitly for those scenarios and relies on the default for most Google Pay ones. The base
 * class itself never reads it.
 */
open class ProvisioningListenerBase(
    val listener: VisaPushProvisioningListener,
    val walletCode: VPSupportedWalletCode = VPSupportedWalletCode.GooglePayPushProvision
) : VisaPushProvisioningListener {
    override fun initializationSuccess(
        visaPushProvisioningInterface: VisaPushProvisioningInterface,
        vpInitResponse: VPInitResponse
    ) {
        // Forwards with no change, so a client wrapped without a scenario sees exactly the SDK's
        // own results.
        this.listener.initializationSuccess(visaPushProvisioningInterface, vpInitResponse)
    }

    override fun initializationFailure(
        visaPushProvisioningInterface: VisaPushProvisioningInterface,
        vpError: VPError
    ) {
        this.listener.initializationFailure(visaPushProvisioningInterface, vpError)
    }

    override fun cardProvisioningSuccess(
        visaPushProvisioningInterface: VisaPushProvisioningInterface,
        vpCardProvisioningResponse: VPCardProvisioningResponse
    ) {
        this.listener.cardProvisioningSuccess(
            visaPushProvisioningInterface,
            vpCardProvisioningResponse
        )
    }

    override fun cardProvisioningFailure(
        visaPushProvisioningInterface: VisaPushProvisioningInterface,
        vpError: VPError
    ) {
        this.listener.cardProvisioningFailure(visaPushProvisioningInterface, vpError)
    }

    override fun supportedWalletSuccess(
        visaPushProvisioningInterface: VisaPushProvisioningInterface,
        vpsupportedWalletResponse: VPSupportedWalletResponse
    ) {
        this.listener.supportedWalletSuccess(visaPushProvisioningInterface, vpsupportedWalletResponse)
    }

    override fun supportedWalletFailure(
        visaPushProvisioningInterface: VisaPushProvisioningInterface,
        vpError: VPError
    ) {
        this.listener.supportedWalletFailure(visaPushProvisioningInterface, vpError)
    }

    companion object factory {
        /**
         * Always returns a non-null listener wrapping the given one: a null scenario and any
         * scenario not matched below both fall back to the plain pass-through.
         */
        fun createListener(
            vPTestScenario: VPTestScenario?,
            visaPushProvisioningListener: VisaPushProvisioningListener
        ): VisaPushProvisioningListener {
            // The return inside let exits createListener itself, so the fallback at the end runs
            // only when vPTestScenario is null.
            vPTestScenario?.let {
                // Logged once per listener built with a scenario; the scenario's toString supplies
                // the text.
                WalletCodeStrings.log("[TestScenario: $vPTestScenario] is initialized")
                // Several scenarios share a listener class and differ only in the wallet code
                // passed in. For example, AlreadyProvisionedListener serves Google Pay, Samsung
                // Pay and Click to Pay through three different codes.
                return when (vPTestScenario) {
                    VPTestScenario.GooglePayNotSetupForBin -> SupportedWalletHandler(visaPushProvisioningListener)
                    VPTestScenario.GooglePayCardNotSupported -> CardNotSupportedListener(
                        visaPushProvisioningListener
                    )
                    VPTestScenario.GooglePayNotSetupOnDevice -> NotSetupOnDeviceListener(
                        visaPushProvisioningListener
                    )
                    // Unlike its Google Pay siblings, this branch passes GooglePayPushProvision
                    // explicitly, which matches the base class default anyway.
                    VPTestScenario.GooglePayCardAlreadyProvisioned -> AlreadyProvisionedListener(
                        visaPushProvisioningListener,
                        VPSupportedWalletCode.GooglePayPushProvision
                    )
                    VPTestScenario.GooglePayCardProvisioningFailed -> WalletDescriptor(
                        visaPushProvisioningListener
                    )
                    VPTestScenario.GooglePayProvisioningFailedWithSessionExpired -> TestScenarioListener(
                        visaPushProvisioningListener
                    )
                    VPTestScenario.GooglePayCardProvisioningSuccess -> TestScenarioProvisioningListener(
                        visaPushProvisioningListener
                    )
                    VPTestScenario.SamsungPayNotSetupForBin -> SupportedWalletHandler(
                        visaPushProvisioningListener,
                        VPSupportedWalletCode.SamsungPayPushProvision
                    )
                    VPTestScenario.SamsungPayNotSetupOnDevice -> NotSetupOnDeviceListener(
                        visaPushProvisioningListener,
                        VPSupportedWalletCode.SamsungPayPushProvision
                    )
                    VPTestScenario.SamsungPayCardNotSupported -> CardNotSupportedListener(
                        visaPushProvisioningListener,
                        VPSupportedWalletCode.SamsungPayPushProvision
                    )
                    VPTestScenario.SamsungPayCardAlreadyProvisioned -> AlreadyProvisionedListener(
                        visaPushProvisioningListener,
                        VPSupportedWalletCode.SamsungPayPushProvision
                    )
                    VPTestScenario.SamsungPayCardProvisioningFailed -> WalletDescriptor(
                        visaPushProvisioningListener,
                        VPSupportedWalletCode.SamsungPayPushProvision
                    )
                    VPTestScenario.SamsungPayProvisioningFailedWithSessionExpired -> TestScenarioListener(
                        visaPushProvisioningListener,
                        VPSupportedWalletCode.SamsungPayPushProvision
                    )
                    VPTestScenario.SamsungPayCardProvisioningSuccess -> TestScenarioProvisioningListener(
                        visaPushProvisioningListener,
                        VPSupportedWalletCode.SamsungPayPushProvision
                    )
                    VPTestScenario.ClickToPayAlreadyProvisioned -> AlreadyProvisionedListener(
                        visaPushProvisioningListener,
                        VPSupportedWalletCode.VCEHPushProvision
                    )
                    VPTestScenario.ClickToPayProvisioningSuccess -> TestScenarioProvisioningListener(
                        visaPushProvisioningListener,
                        VPSupportedWalletCode.VCEHPushProvision
                    )
                    VPTestScenario.ClickToPayProvisioningFailed -> WalletDescriptor(
                        visaPushProvisioningListener,
                        VPSupportedWalletCode.VCEHPushProvision
                    )
                    VPTestScenario.ClickToPayProvisioningFailedWithSessionExpired -> TestScenarioListener(
                        visaPushProvisioningListener,
                        VPSupportedWalletCode.VCEHPushProvision
                    )
                    VPTestScenario.ClickToPayProvisioningInconclusiveError -> InconclusiveErrorListener(
                        visaPushProvisioningListener,
                        VPSupportedWalletCode.VCEHPushProvision
                    )
                    // The two app ID scenarios exercise initialization. IncorrectAppId maps to
                    // DeviceAuthFailureListener, which turns any initialization result into a
                    // DeviceAuthenticationFailed error.
                    VPTestScenario.EmptyAppId -> InitCallbackAdapter(visaPushProvisioningListener)
                    VPTestScenario.IncorrectAppId -> DeviceAuthFailureListener(
                        visaPushProvisioningListener
                    )
                    VPTestScenario.GetWalletsSuccess -> WalletsListener(visaPushProvisioningListener)
                    VPTestScenario.GetWalletsFailedWithSessionExpired -> WalletsSessionExpiredListener(
                        visaPushProvisioningListener
                    )
                    // All token-details and token-status scenarios share one listener built with
                    // AlreadyProvisioned status, so they are not told apart at this level.
                    VPTestScenario.GetTokenDetailsSuccessful,
                    VPTestScenario.GetTokenDetailsSuccessfulWithSuspendStatus,
                    VPTestScenario.GetTokenDetailsFailedWithFeatureNotFound,
                    VPTestScenario.GetTokenDetailsFailedWithUnsupportedWallet,
                    VPTestScenario.GetTokenDetailsFailedWithTLCMTokenNotFound,
                    VPTestScenario.GetTokenDetailsFailedWithTLCMDetailsNotFoundInPaySdk,
                    VPTestScenario.UpdateTokenStatusSuccessful,
                    VPTestScenario.UpdateTokenStatusFailedWithInvalidOperationReason,
                    VPTestScenario.UpdateTokenStatusFailedWithTokenAlreadyExists ->
                        WalletsListener(visaPushProvisioningListener,VPProvisionStatus.AlreadyProvisioned)
                    // This scenario passes no wallet code, so the listener gets whatever default
                    // SessionTimeoutListener's constructor supplies.
                    VPTestScenario.ClickToPayCardProvisionFailedSessionTimeout ->
                        SessionTimeoutListener(visaPushProvisioningListener)

                    else -> ProvisioningListenerBase(visaPushProvisioningListener)
                }
            }
            // Reached only for a null scenario, and no log line is written in that case.
            return ProvisioningListenerBase(visaPushProvisioningListener)
        }
    }
}
