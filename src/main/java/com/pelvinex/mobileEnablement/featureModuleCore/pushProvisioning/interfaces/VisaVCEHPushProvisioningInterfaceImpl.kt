/*
 * Implements the push provisioning interface by handing each request to a helper type. Most
 * requests run on a fresh coroutine on Dispatchers.IO, so the call returns at once and results
 * reach the caller through listeners. Shared state lives outside the instance, in
 * ProvisioningState and in the in-app core factory's SDK config. The context, wallet service and
 * confirm service getters read that state again on each access. initialize() starts the in-app
 * core and passes its success or failure to helper actions, while the verify-wallet listener is
 * the one per-instance field the companion helpers read and write.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import android.content.Context
import com.pelvinex.mobileEnablement.inAppCore.VICError
import com.pelvinex.mobileEnablement.inAppCore.VICInitResponse
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterface
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreListener
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardIdentifier
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPHandleCallbackRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPTestScenario
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsListener
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPUpdateTokenStatusListener
import com.pelvinex.mobileEnablement.pushProvisioning.VPUpdateTokenStatusRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPVerifyWalletListener
import com.pelvinex.mobileEnablement.pushProvisioning.VPVerifyWalletRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningListener
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.api.ConfirmProvisioningService
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceType
import com.pelvinex.mobileEnablement.pushProvisioning.wallet2.WalletService
import com.pelvinex.mobileFoundation.dataProvider.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The push provisioning interface for the VCEH build, held together from its pieces (the other
 * files of this package). The factory picks it only when TestingFlags.ENABLED is false, which it
 * never is; its jobs that no piece covers are not written.
 */
class VisaVCEHPushProvisioningInterfaceImpl internal constructor(
    @JvmField val listener: VisaPushProvisioningListener,
    @JvmField var scenario: VPTestScenario? = null
) : VisaPushProvisioningInterface {
    internal val logTag = ""
    /**
     * Set by prepareVerification and read back through the companion getters; it stays null until
     * a verification is prepared.
     */
    @JvmField var verifyWalletListener: VPVerifyWalletListener? = null
    /**
     * Looked up on every access, not cached. The !! turns a missing application context in the SDK
     * config into a NullPointerException at the call site.
     */
    internal val contextSource: Context get() = VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.applicationContext!!
    /**
     * Fetched from ProvisioningState on each access rather than held by this instance.
     */
    internal val walletService: WalletService get() = ProvisioningState.getDependencies()
    /**
     * Each access goes back to ServiceFactory. The cast throws ClassCastException if the returned
     * service isn't a ConfirmProvisioningService.
     */
    internal val provisioningService: ConfirmProvisioningService
        get() = ServiceFactory.createService(ServiceType.ANDROID_CONFIRM_PROVISIONING) as ConfirmProvisioningService

    override fun getListener() = listener

    /**
     * Starts the block in a fresh CoroutineScope on Dispatchers.IO. The scope isn't stored, so the
     * job can't be cancelled from here and isn't tied to any lifecycle.
     */
    private fun launch(block: suspend CoroutineScope.() -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = block)
    }

    internal fun initEventReporter(context: Context) = EventReporter.instance.init(context)

    internal fun prepareProvisioning() = ProvisioningState.initialize(VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface)

    /**
     * Combines both setups for callers that have a Context. prepareProvisioning needs no Context
     * because it reads the config from the factory.
     */
    internal fun initProvisioning(context: Context) {
        initEventReporter(context)
        prepareProvisioning()
    }

    internal fun handleSuccess() = Logger.log("$logTag confirmProvisioning succeeded")

    /**
     * Sends the failure to EventReporter, with logTag filling both of the first two tagged fields.
     */
    internal fun reportFailure(description: String, statusCode: String, detail: String) =
        EventReporter.instance.reportTagged(logTag, logTag, description, statusCode, detail)

    /**
     * Logs the wallet code, then runs the token check on a new Main-dispatcher scope. walletCode
     * is only logged here and is not passed to the check.
     */
    internal suspend fun verifyTokenInGooglePay(walletCode: VPSupportedWalletCode) {
        Logger.log("$logTag verifyTokenInGooglePay : $walletCode")
        VerifyTokenInGooglePayLambda(this).invoke(CoroutineScope(Dispatchers.Main))
    }

    /**
     * The core is created with a listener that forwards the outcome: success goes to
     * InitializationSuccessAction with the init response, and failure goes to
     * InitializationFailureCoroutine with the error.
     */
    override fun initialize() {
        VisaInAppCoreInterfaceFactory.createCoreInterface(object : VisaInAppCoreListener {
            override fun initializationSuccess(visaInAppCoreInterface: VisaInAppCoreInterface, response: VICInitResponse) =
                InitializationSuccessAction(this@VisaVCEHPushProvisioningInterfaceImpl, response).invokeSuspend()

            override fun initializationFailure(visaInAppCoreInterface: VisaInAppCoreInterface, error: VICError) =
                InitializationFailureCoroutine(this@VisaVCEHPushProvisioningInterfaceImpl, error).execute()
        }).initialize()
    }

    /**
     * The fetch's arguments are only null and this, so it doesn't receive the request directly.
     * Storing the request in ProvisioningState therefore has to come before the launch.
     */
    override fun getSupportedWallets(request: VPSupportedWalletRequest) {
        ProvisioningState.setSupportedWalletRequest(request)
        launch { VisaVCEHPushProvisioningInterfaceImplFetchSupportedWallets2(null, this@VisaVCEHPushProvisioningInterfaceImpl).invoke(this) }
    }

    /**
     * Hands StartProvisioningCoroutine the request and two fresh mutable string holders; the
     * context argument is not used.
     */
    override fun startCardProvisioning(context: Context, request: VPCardProvisioningRequest) {
        launch { StartProvisioningCoroutine(request, this@VisaVCEHPushProvisioningInterfaceImpl, Ref.ObjectRef<String>().apply { element = "" },
            Ref.ObjectRef<String>().apply { element = "" }).run() }
    }

    /**
     * The listener goes straight to PendingTokenVerifier and is not stored in verifyWalletListener
     * here.
     */
    override fun verifyWallet(request: VPVerifyWalletRequest, verifyWalletListener: VPVerifyWalletListener) {
        launch { PendingTokenVerifier(request.walletCode, this@VisaVCEHPushProvisioningInterfaceImpl, verifyWalletListener).verifyPendingToken() }
    }

    override fun setupWallet(walletCode: VPSupportedWalletCode) = TODO()

    override fun getTokenDetails(request: VPTokenDetailsRequest, tokenDetailsListener: VPTokenDetailsListener) = TODO()

    override fun updateTokenStatus(request: VPUpdateTokenStatusRequest, updateTokenStatusListener: VPUpdateTokenStatusListener) = TODO()

    override fun isCardReadyForProvision(context: Context, identifierList: List<VPCardIdentifier>, callback: (Boolean) -> Unit) = TODO()

    override fun handleCallback(request: VPHandleCallbackRequest) = TODO()

    companion object {
        // getVerifyWalletListener and verifyWalletListenerOf return the same field, and either may
        // return null.
        @JvmStatic
        fun getVerifyWalletListener(impl: VisaVCEHPushProvisioningInterfaceImpl) = impl.verifyWalletListener

        @JvmStatic
        fun verifyWalletListenerOf(impl: VisaVCEHPushProvisioningInterfaceImpl) = impl.verifyWalletListener

        // Stores the listener so that both getters above return it from then on.
        @JvmStatic
        fun prepareVerification(impl: VisaVCEHPushProvisioningInterfaceImpl, listener: VPVerifyWalletListener) {
            impl.verifyWalletListener = listener
        }

        /** Answers the verify-wallet listener of a wallet that can't be verified. */
        @JvmStatic
        fun notifyListener(impl: VisaVCEHPushProvisioningInterfaceImpl, listener: VPVerifyWalletListener) =
            listener.verifyWalletFailure(impl, ErrorMapper.toVPError(UnsupportedOperationException()))

        @JvmStatic
        fun startProvisioningSamsung(impl: VisaVCEHPushProvisioningInterfaceImpl, eventType: String): Unit = TODO()

        @JvmStatic
        fun startProvisioningVceh(impl: VisaVCEHPushProvisioningInterfaceImpl, walletName: String, eventType: String): Unit = TODO()

        @JvmStatic
        fun dispatch(selector: Int, pid: Int, args: Array<Any>, base: Int, noise1: Int, noise2: Int, noise3: Int): Any? = TODO()
    }
}
