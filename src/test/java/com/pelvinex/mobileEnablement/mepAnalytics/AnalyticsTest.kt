/*
 * Robolectric tests for the analytics module: events pushed through the gateway, the
 * device-session listener, storage continuations and the session timer. Each gateway is created
 * after configuring the in-app core with a host environment and default HTTP settings, and it
 * carries the default parameter session=s-1. Recorded events are read back from the process-wide
 * memory storage, and a CountDownLatch or CompletableFuture with a timeout waits for callbacks
 * that arrive on other threads.
 */
package com.pelvinex.mobileEnablement.mepAnalytics

import android.app.Application
import com.pelvinex.example.ExampleHost
import com.pelvinex.mobileEnablement.dms.DmsOrchestratorFactory
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppConfig
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppEnvironment
import com.pelvinex.mobileEnablement.mepAnalytics.database.MepAnalyticsDatabase2
import com.pelvinex.mobileEnablement.mepAnalytics.session.DeviceSessionListener
import com.pelvinex.mobileEnablement.mepAnalytics.session.DeviceSessionManager
import com.pelvinex.mobileEnablement.mepAnalytics.session.SessionListener
import com.pelvinex.mobileEnablement.mepAnalytics.session.SessionManager
import com.pelvinex.mobileEnablement.mepAnalytics.session.tables.DeviceIdentityCollector
import com.pelvinex.mobileEnablement.mepAnalytics.storages.AnalyticsMemoryStorageManager
import com.pelvinex.mobileEnablement.mepAnalytics.storages.DatabaseAnalyticsStorage
import com.pelvinex.mobileEnablement.mepAnalytics.storages.LookupTable
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val environment = ExampleHost.hostEnvironment("http://127.0.0.1:8080/")

    /**
     * Configures the core on every call before creating the gateway, so each test starts with a
     * configured core whatever ran before it.
     */
    private fun gateway(): IMepAnalytics {
        VisaInAppCoreInterfaceFactory.configure(
            app, VisaInAppConfig(VisaInAppEnvironment.Sandbox, "host-app", mapOf("e" to environment, "h" to HttpConfiguration()))
        )
        return MepAnalyticsGateway.createInstance("host").apply { setDefaultEventParameter("session", "s-1") }
    }

    // An event pushed through the gateway reaches the engine with its parameters and the instance's defaults
    // (the engine keeps it until its storages are open; their start stops at the hidden database name).
    @Test
    fun eventIsRecordedThroughTheGateway() {
        gateway().pushEvent(MepAnalyticsEvent("group", "type", "code-1", mapOf("p" to 1)))
        // The memory storage is shared across tests, so the entry is picked out by its event code;
        // single also fails if the same code was recorded twice.
        val recorded = AnalyticsMemoryStorageManager.getEntries().single { it.eventData["eventCode"] == "code-1" }
        assertEquals(EventType.ANALYTICS, recorded.eventType)
        // The event's own parameter map ends up as the user properties, while the gateway's
        // default parameter goes into the general properties.
        assertEquals(mapOf("p" to 1), recorded.userProperty)
        assertEquals("s-1", recorded.generalProperty["session"])
    }

    // A crash event goes the crash storage's way.
    @Test
    fun crashEventIsRecordedThroughTheGateway() {
        gateway().pushEvent(MepCrashlyticsEvent(null, "product", exception = "boom", context = "trace", eventParams = emptyMap()))
        // The crash event's exception and context are expected in eventData, and its type must be
        // CRASHLYTICS rather than ANALYTICS.
        val recorded = AnalyticsMemoryStorageManager.getEntries().single { it.eventData["exception"] == "boom" }
        assertEquals(EventType.CRASHLYTICS, recorded.eventType)
        assertEquals("trace", recorded.eventData["context"])
    }

    // When DMS reports the device authenticated, the analytics session's listener hears that the session is up,
    // and the session is ready.
    @Test
    fun authenticatedDeviceStartsTheSession() {
        val started = CountDownLatch(1)
        val listener = DeviceSessionListener(DeviceIdentityCollector(), SessionListener { started.countDown() })
        // The ready flag is reset first so the final isSessionReady check can only pass because of
        // this authentication.
        DeviceSessionManager.setSessionReady(false)
        // The orchestrator is built with the same listener it then reports to.
        listener.deviceAuthenticated(DmsOrchestratorFactory.createDmsOrchestrator(environment, HttpConfiguration(), listener))
        assertTrue(started.await(5, TimeUnit.SECONDS))
        assertTrue(DeviceSessionManager.isSessionReady())
    }

    // A suspended storage call, resumed with its result, hands that result on.
    @Test
    fun storageCallResumesWithItsResult() {
        // The dynamic proxy implements the database interface and returns null from every call, so
        // the storage can be built without opening a real database.
        val database = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MepAnalyticsDatabase2::class.java)) { _, _, _ -> null }
        // The empty object body creates an anonymous subclass of DatabaseAnalyticsStorage around
        // the proxy database.
        val storage = object : DatabaseAnalyticsStorage(app, database as MepAnalyticsDatabase2, MepAnalyticsConfiguration("store")) {}
        val resumed = CompletableFuture<Result<Any?>>()
        // LookupTable wraps the caller's continuation; resuming it with "rows" must pass the same
        // successful result on to the wrapped continuation.
        LookupTable(storage, Continuation(EmptyCoroutineContext) { resumed.complete(it) }).resumeWith(Result.success("rows"))
        assertEquals(Result.success<Any?>("rows"), resumed.get(5, TimeUnit.SECONDS))
    }

    // The session's timer renews the access token when it expires.
    @Test
    fun sessionRenewsTokenAtExpiry() {
        val renewed = CompletableFuture<Boolean>()
        // As with the in-app core's timer, the future is completed only from startSession, so it
        // proves that the timer called back into the SessionManager.
        DeviceSessionManager.startSessionWith(50, object : SessionManager {
            override suspend fun startSession() { renewed.complete(true) }
            override suspend fun endSession() {}
        })
        assertTrue(renewed.get(5, TimeUnit.SECONDS))
    }
}
