package com.pelvinex.mobileEnablement.pushProvisioning

import android.content.Intent
import android.os.Looper
import com.pelvinex.example.ExampleHost
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice.ProvisioningRequestService
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.swoopay.ProvisioningCallbackModel
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.swoopay.SwooPayDeepLinkActivity
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.swoopay.SwooPayReceiverManager
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.swoopay.SwooPayRepositoryImpl
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppConfig
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppEnvironment
import com.pelvinex.mobileEnablement.pushProvisioning.callback2.Releasable
import com.pelvinex.mobileEnablement.pushProvisioning.launcher.ProvisioningActivity
import com.pelvinex.mobileEnablement.pushProvisioning.launcher.ProvisioningLauncher
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningCallbacks
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningListenerHolder
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress

/** Wallet legs, each started where the router hands on (its hidden provision mode stops it before). */
@RunWith(RobolectricTestRunner::class)
class WalletLegsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val heard = mutableListOf<String>()
    private val card = PushProvisioningModels.CardInformation(PushProvisioningModels.CardBrand.VISA, "1234", "enc-payload", "A Holder")

    private val callbacks = object : ProvisioningCallbacks {
        override fun onMastercardProvisionFailure(statusCode: VPErrorType?, networkError: NetworkError?) { heard += "mctc failure $statusCode" }
        override fun onActivityResult(requestCode: Int, data: Intent?, a: Boolean, b: Boolean, c: VPToken?, d: VPToken?, e: PushProvisioningModels.EventType2?, token: String?) { heard += "result $requestCode" }
        override fun onSpinnerScreenFailure(error: VPErrorType?, networkError: NetworkError?, dataType: PushProvisioningModels.EventType2?) { heard += "spinner failure $error" }
        override fun onSwooPayProvisionFailure(error: VPErrorType?, a: String?, b: String?, c: String?, networkError: NetworkError?) { heard += "swoopay failure $error $b" }
        override fun onSwooPayProvisionSuccess(userAddress: String?) { heard += "swoopay success $userAddress" }
        override fun onVCEHCardProvisionSuccess(appearsEligible: Boolean) { heard += "vceh success" }
        override fun onVCEHCardProvisionFailure(error: VPErrorType?, networkError: NetworkError?) { heard += "vceh failure $error" }
        override fun onSpinnerResumeCalled(mReleasable: Releasable?) { heard += "spinner resume" }
    }

    @Before
    fun configure() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        VisaInAppCoreInterfaceFactory.configure(app, VisaInAppConfig(VisaInAppEnvironment.Sandbox, "host-app",
            mapOf("env" to ExampleHost.hostEnvironment(server.url("/").toString()), "http" to HttpConfiguration())))
        ProvisioningState.initialize(VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface)
        ProvisioningState.cardInformation = card
        ProvisioningListenerHolder.setListener(callbacks)
    }

    @After
    fun stop() = server.shutdown()

    /** What stopped [block]: thrown by it, or by a coroutine it started on the main thread. */
    private fun stopOf(block: () -> Unit): Throwable? {
        var stopped: Throwable? = null
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> stopped = e }
        runCatching { block(); repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }.onFailure { stopped = it }
        return stopped
    }

    private fun Throwable?.stoppedIn(method: String) =
        assertTrue("$this", this!!.stackTrace.any { "${it.className.substringAfterLast('.')}.${it.methodName}" == method })

    /** The launcher's intent for [wallet] starts the host activity, which builds the leg's view model through its factory. */
    private fun host(wallet: VPSupportedWalletCode) = stopOf {
        Robolectric.buildActivity(ProvisioningActivity::class.java, ProvisioningLauncher.hostIntent(app, card)
            .putExtra(ProvisioningLauncher.EXTRA_WALLET_CODE, wallet.name).putExtra(ProvisioningLauncher.EXTRA_WALLET_ID, "wallet-1")).create()
    }

    // Google Pay: the host stops building the leg's TokenProvisioner (WalletTokenizer's error texts are hidden).
    @Test
    fun googlePayLegStopsInItsWalletTokenizer() = host(VPSupportedWalletCode.GooglePayPushProvision).stoppedIn("WalletTokenizer.<init>")

    // Click-to-pay: PushProvisionViewModel asks its client, which stops at a hidden header before sending.
    @Test
    fun clickToPayLegStopsInItsClientBeforeSending() {
        host(VPSupportedWalletCode.MCTCPushProvision).stoppedIn("PushProvisioningClient.postProvisioningRequest")
        assertEquals(0, server.requestCount)
    }

    // Click-to-pay's return: the browser hands the return URL to handleCallback, which stops at its hidden log text.
    @Test
    fun clickToPayReturnStopsInHandleCallback() = stopOf {
        VisaPushProvisioningInterfaceFactory.createPushProvisioningInterface(object : VisaPushProvisioningListener {
            override fun initializationSuccess(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpInitResponse: VPInitResponse) {}
            override fun initializationFailure(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpError: VPError) {}
            override fun supportedWalletSuccess(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpsupportedWalletResponse: VPSupportedWalletResponse) {}
            override fun supportedWalletFailure(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpError: VPError) {}
            override fun cardProvisioningSuccess(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpCardProvisioningResponse: VPCardProvisioningResponse) { heard += "provisioned" }
            override fun cardProvisioningFailure(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpError: VPError) { heard += "failed ${vpError.type}" }
        }).handleCallback(VPHandleCallbackRequest("https://host.example/return?status1=done"))
    }.stoppedIn("VisaPushProvisioningInterfaceImpl.handleCallback")

    // VCEH: ProvisionViewModel fetches through ProvisionFetchService, which stops signing its request.
    @Test
    fun vcehLegStopsSigningItsFetch() {
        host(VPSupportedWalletCode.VCEHPushProvision).stoppedIn("ProvisionFetchService.fetchProvision")
        assertEquals(0, server.requestCount)
    }

    // Samsung Pay: the router's startProvisioning(String) stops reading the wallet's hidden service-id key.
    @Test
    fun samsungPayLegStopsAtItsServiceIdKey() =
        stopOf { runBlocking { ProvisioningRequestService().startProvisioning("issuer") } }.stoppedIn("SamsungPayHelper.getProvisionRequest")

    // SwooPay: the wallet app's finish broadcast reaches the receiver (registered, though register() then stops at
    // its hidden log text), which stops at its hidden action suffix.
    @Test
    fun swooPayBroadcastReachesTheReceiver() {
        SwooPayReceiverManager.getInstance().register(app)
        stopOf { app.sendBroadcast(Intent(app.packageName + ".SWOO_PUSH_PROVISION_FINISHED")) }.stoppedIn("SwooPayBroadcastReceiver.onReceive")
    }

    // SwooPay's deep link on a device without the wallet app fails the provisioning under the link's session id.
    @Test
    fun swooPayDeepLinkWithoutTheWalletAppFailsItsSession() {
        shadowOf(app).checkActivities(true)
        Robolectric.buildActivity(SwooPayDeepLinkActivity::class.java,
            SwooPayDeepLinkActivity.createIntent(app, card, "s1", "VISA", "swoopay://provision")).create()
        assertEquals(listOf("swoopay failure WalletProvisioningError s1"), heard)
    }

    // SwooPay's end: the wallet app's answer fails the provisioning when it carries an error code.
    @Test
    fun swooPaySyncFailsOnAnErrorCode() = runBlocking {
        SwooPayRepositoryImpl().syncCard(ProvisioningCallbackModel("s1", "done", null, "E7", true))
        SwooPayRepositoryImpl().syncCard(ProvisioningCallbackModel("s2", "done", "token-2", null, true))
        assertEquals(listOf("swoopay failure WalletProvisioningError s1", "swoopay success token-2"), heard)
    }
}
