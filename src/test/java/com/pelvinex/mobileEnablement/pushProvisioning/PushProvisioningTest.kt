package com.pelvinex.mobileEnablement.pushProvisioning

import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.StartupException
import com.pelvinex.example.ExampleHost
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppConfig
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppEnvironment
import com.pelvinex.mobileEnablement.pushProvisioning.ae.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.af.ErrorCode
import com.pelvinex.mobileEnablement.pushProvisioning.callback.ProvisioningListenerBase
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.ProvisioningController
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.ProvisioningRequest
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.TokenDetailsDispatcher
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLError
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLErrorType
import com.pelvinex.mobileenablement.tlcmpprovisioning.initializer.TLCMProvisioningInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushProvisioningTest {
    private val app = RuntimeEnvironment.getApplication()
    private val answer = CompletableFuture<Pair<String, Any>>()
    private val listener = object : VisaPushProvisioningListener {
        override fun initializationSuccess(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpInitResponse: VPInitResponse) { answer.complete("initialized" to vpInitResponse) }
        override fun initializationFailure(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpError: VPError) { answer.complete("initializationFailure" to vpError) }
        override fun cardProvisioningSuccess(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpCardProvisioningResponse: VPCardProvisioningResponse) { answer.complete("provisioned" to vpCardProvisioningResponse) }
        override fun cardProvisioningFailure(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpError: VPError) { answer.complete("cardProvisioningFailure" to vpError) }
        override fun supportedWalletSuccess(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpsupportedWalletResponse: VPSupportedWalletResponse) { answer.complete("wallets" to vpsupportedWalletResponse) }
        override fun supportedWalletFailure(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpError: VPError) { answer.complete("supportedWalletFailure" to vpError) }
    }
    private val tokenListener = object : VPTokenDetailsListener, VPUpdateTokenStatusListener, VPVerifyWalletListener {
        override fun getTokenDetailsSuccess(vppmInterface: VisaPushProvisioningInterface, vPTokenDetailsResponse: VPTokenDetailsResponse) { answer.complete("details" to vPTokenDetailsResponse) }
        override fun getTokenDetailsFailure(vppmInterface: VisaPushProvisioningInterface, error: VPError) { answer.complete("getTokenDetailsFailure" to error) }
        override fun updateTokenStatusSuccess(vpDevice: VisaPushProvisioningInterface) { answer.complete("updated" to vpDevice) }
        override fun updateTokenStatusFailure(vpDevice: VisaPushProvisioningInterface, error: VPError) { answer.complete("updateTokenStatusFailure" to error) }
        override fun verifyWalletSuccess(vppmInterface: VisaPushProvisioningInterface, response: VPVerifyWalletResponse) { answer.complete("verified" to response) }
        override fun verifyWalletFailure(vppmInterface: VisaPushProvisioningInterface, error: VPError) { answer.complete("verifyWalletFailure" to error) }
    }
    private lateinit var push: VisaPushProvisioningInterface

    @Before
    fun createInterface() {
        VisaInAppCoreInterfaceFactory.configure(app, VisaInAppConfig(VisaInAppEnvironment.Sandbox, "host-app",
            mapOf("env" to ExampleHost.hostEnvironment("http://127.0.0.1:9/"))))
        push = VisaPushProvisioningInterfaceFactory.createPushProvisioningInterface(listener)
    }

    /** The listener's answer; each job's request stops at hidden text in the service that runs it. */
    private fun failureFrom(callback: String, service: String): VPError {
        val (name, value) = answer.get(5, TimeUnit.SECONDS)
        assertEquals(callback, name)
        val error = value as VPError
        assertEquals(VPErrorType.SdkInternalError, error.type)
        assertTrue("${error.cause}", error.cause!!.stackTrace.any { it.className.contains(service) })
        return error
    }

    // Initialize runs the in-app core's initialisation, which stops before it answers (as the core's initialisation does).
    @Test
    fun initializeRunsTheCore() {
        push.initialize()
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(!answer.isDone)
    }

    // The supported wallets are asked for through the request handler, which stops at its hidden texts.
    @Test
    fun supportedWalletsReachTheRequestHandler() {
        push.getSupportedWallets(VPSupportedWalletRequest("encrypted-payload"))
        failureFrom("supportedWalletFailure", "ProvisioningRequestHandler")
    }

    // Card provisioning is routed to the wallet router, which stops at the hidden provision mode.
    @Test
    fun cardProvisioningReachesTheRouter() {
        push.startCardProvisioning(app, VPCardProvisioningRequest(VPSupportedWalletCode.SamsungPayPushProvision, "Samsung Pay"))
        failureFrom("cardProvisioningFailure", "ProvisioningRequestService")
    }

    // Setting up a wallet reports nothing back, whatever stops it.
    @Test
    fun setupWalletAnswersNothing() {
        push.setupWallet(VPSupportedWalletCode.SamsungPayPushProvision)
        repeat(5) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(!answer.isDone)
    }

    // Token details go to the TLCM handler lookup, whose key is hidden.
    @Test
    fun tokenDetailsReachTheHandlerLookup() {
        push.getTokenDetails(VPTokenDetailsRequest(VPSupportedWalletCode.GooglePayPushProvision), tokenListener)
        failureFrom("getTokenDetailsFailure", "PushProvisioningRequestService")
    }

    // A token status update goes to the TLCM handler lookup, whose key is hidden.
    @Test
    fun tokenStatusUpdateReachesTheHandlerLookup() {
        push.updateTokenStatus(VPUpdateTokenStatusRequest(VPSupportedWalletCode.GooglePayPushProvision, 1, 1), tokenListener)
        failureFrom("updateTokenStatusFailure", "TokenStatusUpdater")
    }

    // Verifying a wallet without a validated card is refused by the token activation service.
    @Test
    fun verifyWalletReachesTheActivationService() {
        push.verifyWallet(VPVerifyWalletRequest(VPSupportedWalletCode.GooglePayPushProvision), tokenListener)
        failureFrom("verifyWalletFailure", "TokenActivationService")
    }

    // No cards are always ready; after five checks the last known answer (none yet: no) is reused,
    // and initialize starts the count again.
    @Test
    fun cardReadinessRules() {
        val cards = listOf(VPCardIdentifier("1234", VPCardBrand.VISA))
        var ready: Boolean? = null
        push.isCardReadyForProvision(app, emptyList()) { ready = it }
        assertEquals(true, ready)
        ready = null
        repeat(5) { runCatching { push.isCardReadyForProvision(app, cards) { ready = it } } }
        assertNull(ready)
        push.isCardReadyForProvision(app, cards) { ready = it }
        assertEquals(false, ready)
        push.initialize()
        ready = null
        assertTrue(runCatching { push.isCardReadyForProvision(app, cards) { ready = it } }.isFailure)
    }

    // Outside the test environment a scenario is dropped; the scenario's own listener rewrites results.
    @Test
    fun testScenarioListeners() {
        VisaPushProvisioningInterfaceFactory.createPushProvisioningInterface(listener, VPTestScenario.GetWalletsFailedWithSessionExpired)
            .getSupportedWallets(VPSupportedWalletRequest("encrypted-payload"))
        failureFrom("supportedWalletFailure", "ProvisioningRequestHandler")

        val answered = CompletableFuture<VPSupportedWalletResponse>()
        val wrapped = ProvisioningListenerBase.createListener(VPTestScenario.SamsungPayCardAlreadyProvisioned, object : VisaPushProvisioningListener by listener {
            override fun supportedWalletSuccess(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpsupportedWalletResponse: VPSupportedWalletResponse) {
                answered.complete(vpsupportedWalletResponse)
            }
        })
        val ready = listOf(VPToken(VPDeviceType.CurrentDevice, VPDeviceDetail(), VPTokenStatus.ReadyToProvision, VPProvisionStatus.ReadyToProvision))
        wrapped.supportedWalletSuccess(push, VPSupportedWalletResponse(listOf(
            VPSupportedWallet(VPSupportedWalletCode.SamsungPayPushProvision, "s", "1", "c", "", "", ready),
            VPSupportedWallet(VPSupportedWalletCode.GooglePayPushProvision, "g", "2", "c", "", "", ready))))
        val (samsung, google) = answered.get().wallets
        assertEquals(VPProvisionStatus.AlreadyProvisioned, samsung.tokens.single().provisionStatus)
        assertEquals(ready, google.tokens)
    }

    // The start-up registration of the TLCM handler stops at the handler's hidden registry key.
    @Test
    fun tlcmRegistrationStopsAtItsKey() {
        val failure = runCatching { AppInitializer.getInstance(app).initializeComponent(TLCMProvisioningInitializer::class.java) }.exceptionOrNull()
        assertTrue("$failure", failure is StartupException && failure.cause!!.stackTrace.any { it.className.contains("TokenServiceImpl") })
    }

    // TLCM errors reach push provisioning as the error code of the same kind; an initialisation error is an API error.
    @Test
    fun tlcmErrorsMapToErrorCodes() {
        assertEquals(ErrorCode.TokenStatusExists, ErrorMapper.map(VTLError("c", "d", VTLErrorType.TokenStatusExists, "id")).errorCode)
        assertEquals(ErrorCode.ApiError, ErrorMapper.map(VTLError("c", "d", VTLErrorType.InitialisationError, "id")).errorCode)
    }

    // A request of a type the dispatcher has no branch for is reported to the request's failure listener.
    @Test
    fun unsupportedRequestTypeIsReportedAsAFailure() {
        val failure = CompletableFuture<Throwable>()
        ProvisioningController(push, listener).handle(object : ProvisioningRequest<FailureListener> {
            override fun getPayload() = FailureListener { failure.complete(it) }
        })
        assertTrue("${failure.get(5, TimeUnit.SECONDS)}", failure.get() is IllegalArgumentException)
    }

    // An I/O failure inside provisioning work reaches the failure listener like any other.
    @Test
    fun ioFailureIsReportedToTheListener() {
        val failure = CompletableFuture<Throwable>()
        TokenDetailsDispatcher.launch({ failure.complete(it) }) { throw IOException("connection reset") }
        assertTrue("${failure.get(5, TimeUnit.SECONDS)}", failure.get() is IOException)
    }

    // Provisioning work launched one after another runs on the shared dispatcher's one worker thread.
    @Test
    fun provisioningWorkSharesOneWorkerThread() {
        val ran = List(2) { CompletableFuture<Thread>().also { TokenDetailsDispatcher.launch({}) { it.complete(Thread.currentThread()) } } }
        assertEquals(1, ran.map { it.get(5, TimeUnit.SECONDS) }.toSet().size)
    }
}
