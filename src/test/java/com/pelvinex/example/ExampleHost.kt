/*
 * Drives the SDK end to end from a Robolectric test. run starts a MockWebServer on a free loopback
 * port and configures the in-app core with an environment pointing at it. It then works in a fixed
 * order through the core, TLCM, passkey, card metadata and sync, analytics, push provisioning and
 * wallet-leg jobs. Each job goes through report, which runs it, catches whatever it throws and
 * prints either its value or where it stopped, so a failing job lets the next one run. The
 * listeners only print. main runs the class through JUnitCore and turns the result into the
 * process exit code.
 */
package com.pelvinex.example

import android.content.Intent
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice.ProvisioningRequestService
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.swoopay.SwooPayReceiverManager
import com.pelvinex.mobileEnablement.pushProvisioning.launcher.ProvisioningActivity
import com.pelvinex.mobileEnablement.pushProvisioning.launcher.ProvisioningLauncher
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import android.os.Looper
import androidx.startup.AppInitializer
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardBrand
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardIdentifier
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPInitResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPTestScenario
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsListener
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VPUpdateTokenStatusListener
import com.pelvinex.mobileEnablement.pushProvisioning.VPUpdateTokenStatusRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPVerifyWalletListener
import com.pelvinex.mobileEnablement.pushProvisioning.VPVerifyWalletRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPVerifyWalletResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterfaceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningListener
import com.pelvinex.mobileenablement.tlcmpprovisioning.initializer.TLCMProvisioningInitializer
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import android.app.Application
import app.sync.SyncStateStoreHost
import com.pelvinex.meplocale.impl.MepLocaleProviderImpl
import com.pelvinex.mobileEnablement.inAppCore.VICError
import com.pelvinex.mobileEnablement.inAppCore.VICInitResponse
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppConfig
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterface
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreListener
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppEnvironment
import com.pelvinex.mobileEnablement.mepAnalytics.MepAnalyticsEvent
import com.pelvinex.mobileEnablement.mepAnalytics.MepAnalyticsGateway
import com.pelvinex.mobileEnablement.mepAnalytics.MepCrashlyticsEvent
import com.pelvinex.mobileEnablement.mepAnalytics.session.DeviceSessionManager
import com.pelvinex.mobileEnablement.mepAnalytics.session.SessionListener
import com.pelvinex.mobileEnablement.mepAnalytics.session.tables.SessionManagerHolder
import com.pelvinex.mobileEnablement.mepAnalytics.storages.AnalyticsMemoryStorageManager
import com.pelvinex.mobileEnablement.module.inAppCore.util.card.MultiCardDataSource
import com.pelvinex.mobileEnablement.module.inAppCore.util.card.VisaCardUtilityImpl
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.tlcmFeature.VTLInitialisationListener
import com.pelvinex.mobileEnablement.tlcmFeature.VTLTokenDetailsListener
import com.pelvinex.mobileEnablement.tlcmFeature.VTLUpdateTokenStatusListener
import com.pelvinex.mobileEnablement.tlcmFeature.VisaTLCMInterface
import com.pelvinex.mobileEnablement.tlcmFeature.VisaTLCMInterfaceFactory
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLError
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLListTokenDetailsRequest
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLTokenDetailsResponse
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLUpdateTokenStatusRequest
import com.pelvinex.mobileEnablement.updateCardMetadataService.orchestrator.UpdateCardMetadataOrchestratorImpl
import com.pelvinex.mobileEnablement.validatePayloadService.model.FeatureEntry
import com.pelvinex.mobileEnablement.validatePayloadService.model.FeatureExperienceCard
import com.pelvinex.mobileEnablement.validatePayloadService.model.FeatureExperienceMetadata
import com.pelvinex.mobileEnablement.validatePayloadService.model.MultiCardValidatePayloadResponse
import com.pelvinex.mobileEnablement.validatePayloadService.model.UserData
import com.pelvinex.mobileEnablement.validatePayloadService.model.UserMetadata
import com.pelvinex.mobileEnablement.validatePayloadService.model.UserProfile
import com.pelvinex.mobileEnablement.validatePayloadService.model.ValidatePayloadRequest
import com.pelvinex.mobileEnablement.validatePayloadService.orchestrator.ValidatePayloadOrchestratorFactory
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPConfig
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPEnvironment
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPError
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPInitResponse
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPLaunchRequest
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPLaunchResponse
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPPalette
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPTheme
import com.pelvinex.mobileenablement.visapaymentpasskey.VisaPaymentPasskeyCore
import com.pelvinex.mobileenablement.visapaymentpasskey.VisaPaymentPasskeyInterface
import com.pelvinex.mobileenablement.visapaymentpasskey.VisaPaymentPasskeyInterfaceFactory
import com.pelvinex.mobileenablement.visapaymentpasskey.VisaPaymentPasskeyListener
import com.pelvinex.mobileenablement.visapaymentpasskey.VisaPaymentPasskeyUIConfig
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import okhttp3.mockwebserver.MockWebServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlin.system.exitProcess

/**
 * The example host app: does what a host app does with the SDK (configures it, creates each
 * interface and calls its jobs with listeners that print what comes back), run under Robolectric.
 * Start it with `mvn -q test-compile exec:exec@example`.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleHost {
    /**
     * JUnit calls run under RobolectricTestRunner, so RuntimeEnvironment supplies a simulated
     * Application and main looper.
     */
    @Test
    fun run() {
        val app: Application = RuntimeEnvironment.getApplication()
        val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
        println("host: started in ${app.packageName}, SDK server at ${server.url("/")}")

        // Configure the in-app core with a custom environment, then initialise it.
        val environment = hostEnvironment(server.url("/").toString())
        // Configuration happens before anything below reads visaInAppSdkConfigInterface; the map
        // carries the host environment under "env" and a default HttpConfiguration under "http".
        VisaInAppCoreInterfaceFactory.configure(
            app, VisaInAppConfig(VisaInAppEnvironment.Sandbox, "host-app", mapOf("env" to environment, "http" to HttpConfiguration()))
        )
        val config = VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface
        // Prints what the configured core reports back, which shows whether the custom
        // environment's baseUrl took effect.
        println("host: C3 config: environment=${config.environment} baseUrl=${config.getEnvironmentConfiguration().baseUrl}")
        // Counts down from one, and both listener callbacks release it, so the wait below ends on
        // the first answer of either kind.
        val answered = CountDownLatch(1)
        report("C1 initialize") {
            VisaInAppCoreInterfaceFactory.createCoreInterface(object : VisaInAppCoreListener {
                override fun initializationSuccess(visaInAppCoreInterface: VisaInAppCoreInterface, response: VICInitResponse) =
                    println("host: C1 initializationSuccess ${response.signedNonce}").also { answered.countDown() }

                override fun initializationFailure(visaInAppCoreInterface: VisaInAppCoreInterface, error: VICError) =
                    println("host: C1 initializationFailure $error").also { answered.countDown() }
            }).initialize()
            // Waits at most five seconds; on a timeout the job still reports a string rather than
            // throwing, so the run continues.
            if (answered.await(5, TimeUnit.SECONDS)) "listener answered" else "listener not called (initialisation stopped, see the README)"
        }

        // The card utility over the cached multi-card response (none yet).
        report("C4 card utility") { runBlocking { VisaCardUtilityImpl(MultiCardDataSource()).isDataAvailable() } }
        // The locale the SDK's screens use.
        report("O2 locale") { MepLocaleProviderImpl().locale }
        // Validate an encrypted card payload.
        report("C5 validate payload") {
            // runBlocking lets the suspending validatePayload run inside report's plain lambda,
            // and report prints whatever it returns.
            runBlocking {
                // The factory takes the multi-card cache manager from the core's config interface,
                // so it reads the same core that was configured above.
                ValidatePayloadOrchestratorFactory.createValidatePayloadOrchestrator(environment, HttpConfiguration())
                    .validatePayload(ValidatePayloadRequest("TLCM", "encrypted-payload"), "en_US")
            }
        }

        // Token life-cycle management over the configured core.
        val tlcm = VisaTLCMInterfaceFactory.createTLCMInterface()
        // TLCM results arrive through the listener; report prints only what initialize itself
        // returns.
        report("T1 initialize") {
            tlcm.initialize(object : VTLInitialisationListener {
                override fun didFinishInitializationWithStatus(vtlcmi: VisaTLCMInterface, status: Boolean) = println("host: T1 finished $status")
                override fun didFailInitializationWithError(vtlcmi: VisaTLCMInterface, error: VTLError) = println("host: T1 failed $error")
            })
        }
        val tokens = object : VTLTokenDetailsListener {
            override fun listTokenDetailsSuccess(vtlcmi: VisaTLCMInterface, response: VTLTokenDetailsResponse) = println("host: T2 tokens $response")
            override fun listTokenDetailsFailure(vtlcmi: VisaTLCMInterface, error: VTLError) = println("host: T2 failed $error")
        }
        report("T2 listTokenDetails") { tlcm.listTokenDetails(VTLListTokenDetailsRequest("encrypted-payload", null), tokens) }
        report("T3 updateTokenStatus") {
            tlcm.updateTokenStatus(VTLUpdateTokenStatusRequest("trid", "tref", 1, 1, "encrypted-payload"), object : VTLUpdateTokenStatusListener {
                override fun updateTokenStatusSuccess(vtlcmi: VisaTLCMInterface) = println("host: T3 updated")
                override fun updateTokenStatusFailure(vtlcmi: VisaTLCMInterface, error: VTLError) = println("host: T3 failed $error")
            })
        }
        // The remaining groups run in this order; callbacks they start may still print after their
        // own reports.
        passkeyJobs(app)
        // Both take the host environment, whose baseUrl is the mock server.
        cardMetadataAndSyncJobs(app, environment)
        analyticsJobs(app, environment)
        pushProvisioningJobs(app)
        // walletLegJobs reads the core's config interface that was configured at the start of run.
        walletLegJobs(app)
        // Gives asynchronous callbacks and requests two seconds to finish before counting what
        // reached the server and shutting it down.
        Thread.sleep(2000)
        // requestCount counts every request the MockWebServer received since it started, across
        // all the jobs above.
        println("host: requests that reached the SDK server: ${server.requestCount}")
        server.shutdown()
    }

    /** The payment passkey feature, configured with a theme, initialised and launched. */
    private fun passkeyJobs(app: Application) {
        // Theme and configuration are each set in their own report, so a failure in one still lets
        // the interface be created.
        report("V1 setTheme") { VisaPaymentPasskeyUIConfig.setTheme(VPPTheme(VPPPalette("#1A1F71", "#FFFFFF", "#000000"))) }
        report("V1 configure") { VisaPaymentPasskeyCore.configure(VPPConfig(VPPEnvironment.Sandbox, "host-app")) }
        // Unlike the steps around it, the interface is created outside report, so an exception
        // here ends run and fails the test.
        val passkey = VisaPaymentPasskeyInterfaceFactory.createVisaPaymentPasskeyInterface(object : VisaPaymentPasskeyListener {
            override fun initializationSuccess(visaPaymentPasskeyInterface: VisaPaymentPasskeyInterface, response: VPPInitResponse) =
                println("host: V2 initializationSuccess $response")

            override fun initializationFailure(visaPaymentPasskeyInterface: VisaPaymentPasskeyInterface, error: VPPError) =
                println("host: V2 initializationFailure $error")

            override fun launchPaymentPasskeySuccess(visaPaymentPasskeyInterface: VisaPaymentPasskeyInterface, response: VPPLaunchResponse) =
                println("host: V3 launchPaymentPasskeySuccess $response")

            override fun launchPaymentPasskeyFailure(visaPaymentPasskeyInterface: VisaPaymentPasskeyInterface, error: VPPError) =
                println("host: V3 launchPaymentPasskeyFailure $error")
        })
        report("V2 initialize") { passkey.initialize(app) }
        // Robolectric only records the screen that initialize starts: the host opens it as the system would.
        report("V2 passkey screen") {
            // nextStartedActivity pops the recorded intent; if initialize started nothing, the
            // component!! dereference throws, and report prints that as a stop.
            val intent = shadowOf(app).nextStartedActivity
            // The activity class is loaded by name, since only the recorded intent identifies it;
            // setup drives the activity through create, start and resume.
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            "${intent.component!!.className} opened"
        }
        // The payload is empty, so this reports how launch handles that case, with its outcome
        // reaching the V3 callbacks.
        report("V3 launchPaymentPasskey (empty payload)") { passkey.launchPaymentPasskey(VPPLaunchRequest("", "en_US")) }
    }

    /** Through the push provisioning interface, and the start-up registration of its TLCM handler. */
    private fun pushProvisioningJobs(app: Application) {
        // Runs the androidx.startup initializer for TLCM provisioning directly, as app start-up
        // would; AppInitializer returns the cached result if the component was already
        // initialised.
        report("T4 TLCM registration") { AppInitializer.getInstance(app).initializeComponent(TLCMProvisioningInitializer::class.java) }
        // One listener serves both push interfaces created here, so P1 to P3 and P9 print under
        // the same prefixes.
        val listener = object : VisaPushProvisioningListener {
            override fun initializationSuccess(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpInitResponse: VPInitResponse) = println("host: P1 initialized $vpInitResponse")
            override fun initializationFailure(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpError: VPError) = println("host: P1 failed ${vpError.type} ${vpError.cause}")
            override fun supportedWalletSuccess(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpsupportedWalletResponse: VPSupportedWalletResponse) = println("host: P2 wallets $vpsupportedWalletResponse")
            override fun supportedWalletFailure(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpError: VPError) = println("host: P2 failed ${vpError.type} ${vpError.cause}")
            override fun cardProvisioningSuccess(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpCardProvisioningResponse: VPCardProvisioningResponse) = println("host: P3 provisioned $vpCardProvisioningResponse")
            override fun cardProvisioningFailure(visaPushProvisioningInterface: VisaPushProvisioningInterface, vpError: VPError) = println("host: P3 failed ${vpError.type} ${vpError.cause}")
        }
        // Created outside report, so an exception here ends run.
        val push = VisaPushProvisioningInterfaceFactory.createPushProvisioningInterface(listener)
        report("P1 initialize") { push.initialize() }
        report("P2 getSupportedWallets") { push.getSupportedWallets(VPSupportedWalletRequest("encrypted-payload")) }
        report("P3 startCardProvisioning") { push.startCardProvisioning(app, VPCardProvisioningRequest(VPSupportedWalletCode.GooglePayPushProvision, "Google Pay")) }
        report("P4 setupWallet") { push.setupWallet(VPSupportedWalletCode.SamsungPayPushProvision) }
        report("P5 getTokenDetails") {
            push.getTokenDetails(VPTokenDetailsRequest(VPSupportedWalletCode.GooglePayPushProvision), object : VPTokenDetailsListener {
                override fun getTokenDetailsSuccess(vppmInterface: VisaPushProvisioningInterface, vPTokenDetailsResponse: VPTokenDetailsResponse) = println("host: P5 details $vPTokenDetailsResponse")
                override fun getTokenDetailsFailure(vppmInterface: VisaPushProvisioningInterface, error: VPError) = println("host: P5 failed ${error.type} ${error.cause}")
            })
        }
        report("P6 updateTokenStatus") {
            push.updateTokenStatus(VPUpdateTokenStatusRequest(VPSupportedWalletCode.GooglePayPushProvision, 1, 1), object : VPUpdateTokenStatusListener {
                override fun updateTokenStatusSuccess(vpDevice: VisaPushProvisioningInterface) = println("host: P6 updated")
                override fun updateTokenStatusFailure(vpDevice: VisaPushProvisioningInterface, error: VPError) = println("host: P6 failed ${error.type} ${error.cause}")
            })
        }
        report("P7 verifyWallet") {
            push.verifyWallet(VPVerifyWalletRequest(VPSupportedWalletCode.GooglePayPushProvision), object : VPVerifyWalletListener {
                override fun verifyWalletSuccess(vppmInterface: VisaPushProvisioningInterface, response: VPVerifyWalletResponse) = println("host: P7 verified $response")
                override fun verifyWalletFailure(vppmInterface: VisaPushProvisioningInterface, error: VPError) = println("host: P7 failed ${error.type} ${error.cause}")
            })
        }
        // The trailing lambda receives the readiness result and prints it, while report prints
        // what the call itself returns.
        report("P8 isCardReadyForProvision") {
            push.isCardReadyForProvision(app, listOf(VPCardIdentifier("1234", VPCardBrand.VISA))) { println("host: P8 ready $it") }
        }
        // Built inside report, unlike push above, so a failure while creating this interface stops
        // only this job.
        report("P9 test scenario") {
            VisaPushProvisioningInterfaceFactory.createPushProvisioningInterface(listener, VPTestScenario.GetWalletsSuccess)
                .getSupportedWallets(VPSupportedWalletRequest(""))
        }
        // Robolectric's main looper runs posted work only when idled, so twenty rounds of a 100 ms
        // sleep and an idle, about two seconds, let pending callbacks run before the wallet legs
        // start.
        repeat(20) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Wallet legs, each started where the router hands on (startCardProvisioning stops before, at its hidden provision mode). */
    private fun walletLegJobs(app: Application) {
        // Formats a throwable with its first stack frame from a class whose name contains
        // "pelvinex", skipping frames from library code, or null when none matches.
        fun stop(e: Throwable) = "stopped: $e at ${e.stackTrace.firstOrNull { it.className.contains("pelvinex") }}"
        // One card is shared by the provisioning state and every launcher intent below.
        val card = PushProvisioningModels.CardInformation(PushProvisioningModels.CardBrand.VISA, "1234", "encrypted-payload", "A Holder")
        // What initialize sets up once the core answers (it stops before that, see the README): the SDK's services and the card.
        ProvisioningState.initialize(VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface)
        ProvisioningState.cardInformation = card
        // Three wallets take the activity route; the SamsungPay and SwooPay legs below start from
        // their own entry points instead.
        for (wallet in listOf(VPSupportedWalletCode.GooglePayPushProvision, VPSupportedWalletCode.MCTCPushProvision, VPSupportedWalletCode.VCEHPushProvision)) {
            report("P3 $wallet leg (launcher intent, host activity)") {
                // Installed once per wallet, replacing the previous handler, so an uncaught
                // exception on this thread is printed under the current wallet's name.
                Thread.currentThread().setUncaughtExceptionHandler { _, e -> println("host: P3 $wallet leg ${stop(e)}") }
                runCatching {
                    // The wallet code travels as its enum name in EXTRA_WALLET_CODE on the
                    // launcher's host intent; create runs only onCreate, unlike setup in
                    // passkeyJobs.
                    Robolectric.buildActivity(ProvisioningActivity::class.java, ProvisioningLauncher.hostIntent(app, card)
                        .putExtra(ProvisioningLauncher.EXTRA_WALLET_CODE, wallet.name)).create()
                    // Ten rounds of a 50 ms sleep and a looper idle let the work the activity
                    // posted run inside runCatching, so its failures are reported for this wallet.
                    repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
                }.fold({ "host started" }, ::stop)
            }
        }
        report("P3 SamsungPayPushProvision leg (startProvisioning)") {
            runCatching { runBlocking { ProvisioningRequestService().startProvisioning("issuer") } }.fold({ "done" }, ::stop)
        }
        report("P3 SwooPayPushProvision leg (finish broadcast)") {
            // Registration comes first so that the broadcast sent next finds a receiver.
            SwooPayReceiverManager.getInstance().register(app)
            // The action is the package name plus a fixed suffix; Robolectric delivers the
            // broadcast only when the main looper is idled, hence the idle inside runCatching.
            runCatching { app.sendBroadcast(Intent(app.packageName + ".SWOO_PUSH_PROVISION_FINISHED")); shadowOf(Looper.getMainLooper()).idle() }
                .fold({ "received" }, ::stop)
        }
    }

    /** Update card metadata over a cached multi-card answer; the sync state store. */
    private fun cardMetadataAndSyncJobs(app: Application, environment: EnvironmentConfiguration) {
        // Cache a multi-card answer (the multi-card request stops before it is sent), then update a card's metadata.
        val updater = UpdateCardMetadataOrchestratorImpl(environment, HttpConfiguration())
        // Uses the same id as the updateCardMetadata call below, so that call refers to this
        // cached card.
        val card = FeatureExperienceCard("card-1", "1234", listOf(FeatureEntry("F1", false, isFirstTimeExperience = true)))
        // Only the feature experience metadata holds a card; the other lists in the response are
        // empty.
        updater.updateCache(
            MultiCardValidatePayloadResponse(emptyList(), emptyList(),
                UserData(UserMetadata(emptyList(), FeatureExperienceMetadata(listOf(card)), UserProfile("consumer-1"))))
        )
        report("C6 updateCardMetadata") { runBlocking { updater.updateCardMetadata("encrypted-payload", "card-1", true) } }
        // The sync state store, through its package's test-side entry.
        report("O1 sync state store") { SyncStateStoreHost.storeAndLoad(app) }
    }

    // The analytics gateway over the configured core, and the analytics device session.
    private fun analyticsJobs(app: Application, environment: EnvironmentConfiguration) {
        val analytics = MepAnalyticsGateway.createInstance("host-analytics")
        analytics.setDefaultEventParameter("session", "host-session")
        report("A1 pushEvent") { analytics.pushEvent(MepAnalyticsEvent("host", "action", "A1", mapOf("screen" to "main"))) }
        report("A2 pushEvent (crash)") { analytics.pushEvent(MepCrashlyticsEvent(null, "host", exception = "A2", context = "trace", eventParams = emptyMap())) }
        // Reads back what the memory storage holds after both pushes, showing each entry's type
        // and data.
        report("A1/A2 events the engine holds") { AnalyticsMemoryStorageManager.getEntries().map { "${it.eventType} ${it.eventData}" } }
        report("A3 startSession") {
            runBlocking {
                // Starts a session with storage created for this app by the shared
                // SessionManagerHolder; the SessionListener lambda prints when the start is
                // reported.
                DeviceSessionManager.startSession(
                    environment, HttpConfiguration(), SessionManagerHolder.manager.createStorage(app),
                    SessionListener { println("host: A3 analytics session started") }
                )
            }
        }
    }

    /**
     * Runs one job and prints its outcome; runCatching catches every Throwable, errors included,
     * so a job that throws still lets the next one run.
     */
    private fun report(job: String, call: () -> Any?) {
        val outcome = runCatching(call)
        // On success the value goes through a string template, giving "null" for null and
        // "kotlin.Unit" for Unit; on failure it prints the throwable and its first stack frame, or
        // null when the trace is empty.
        println("host: $job -> " + outcome.fold({ "$it" }, { "stopped: $it at ${it.stackTrace.firstOrNull()}" }))
    }

    companion object {
        /**
         * Only baseUrl varies, taken from the server; every other field is fixed, and
         * dfpSessionProvider is a lambda that returns the same string on each call.
         */
        fun hostEnvironment(baseUrl: String) = EnvironmentConfiguration(
            baseUrl = baseUrl, appVersion = "1.0", vAppId = "host-app", externalAppId = "host-ext",
            packageName = "com.example.host", sbox = "sbox", keyAgreementJson = "{}", keyAuthenticityJson = "{}",
            softwareId = "sw", softwareVersion = "1", productCode = "pc", apiProductPath = "product/",
            apiAuthPath = "auth/", correlationId = "corr-1", dfpSessionProvider = { "dfp-1" }, cryptoClientId = "c1",
            channel = "app"
        )

        @JvmStatic
        fun main(args: Array<String>) {
            // Runs this class's tests through JUnitCore, which honours the Robolectric runner
            // named in @RunWith.
            val result = JUnitCore.runClasses(ExampleHost::class.java)
            result.failures.forEach { println("host: failed: ${it.trace}") }
            // The exit code is 0 only when every test passed, and exitProcess ends the JVM even if
            // threads started by the jobs are still alive.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
