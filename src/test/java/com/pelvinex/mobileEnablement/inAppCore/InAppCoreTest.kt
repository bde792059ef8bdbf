/*
 * Robolectric tests that drive the in-app core's shared objects directly: the interface factory's
 * configuration, the session timer, the cached multi-card response, the locale manager, the
 * integrity client, the JOSE helpers and the DMS client. Several of these are process-wide
 * singletons (AppConfig, InAppSessionManager, the locale manager, Logger), so tests reset or
 * restore what they touch. Network checks run against a loopback MockWebServer, and asynchronous
 * callbacks are turned into CompletableFuture values with a timeout, so a missing callback fails
 * the test instead of hanging it.
 */
package com.pelvinex.mobileEnablement.inAppCore

import android.app.Application
import com.google.gson.Gson
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.pelvinex.callbacks.NetworkCallback
import com.pelvinex.example.ExampleHost
import com.pelvinex.integrity.factory.IntegrityClientFactory
import com.pelvinex.integrity.model.PlayIntegrityRequestConfig
import com.pelvinex.meplocale.impl.MepLocaleProviderImpl
import com.pelvinex.meplocale.impl.getMepLocaleManager
import com.pelvinex.meplocale.model.SupportedLocale
import com.pelvinex.meplocale.util.LocaleUtils
import com.pelvinex.mobileEnablement.deviceIdentifierClient.DeviceIdentity
import com.pelvinex.mobileEnablement.dms.client.DmsClient
import com.pelvinex.mobileEnablement.dms.jose.JoseCrypto
import com.pelvinex.mobileEnablement.dms.model.DeviceEnrollResponse
import com.pelvinex.mobileEnablement.module.inAppCore.AppConfig
import com.pelvinex.mobileEnablement.module.inAppCore.InAppCoreLifecycle
import com.pelvinex.mobileEnablement.module.inAppCore.InAppSessionManager
import com.pelvinex.mobileEnablement.module.inAppCore.util.card.MultiCardDataSource
import com.pelvinex.mobileEnablement.module.inAppCore.util.card.VisaCardUtilityImpl
import com.pelvinex.mobileEnablement.validatePayloadService.model.CardInfo
import com.pelvinex.mobileEnablement.validatePayloadService.model.FeatureEntry
import com.pelvinex.mobileEnablement.validatePayloadService.model.FeatureExperienceCard
import com.pelvinex.mobileEnablement.validatePayloadService.model.FeatureExperienceMetadata
import com.pelvinex.mobileEnablement.validatePayloadService.model.MultiCardSupportedFeature
import com.pelvinex.mobileEnablement.validatePayloadService.model.MultiCardSupportedProperty
import com.pelvinex.mobileEnablement.validatePayloadService.model.MultiCardValidatePayloadResponse
import com.pelvinex.mobileEnablement.validatePayloadService.model.PaymentInstrumentPayload
import com.pelvinex.mobileEnablement.validatePayloadService.model.SupportedPlatform
import com.pelvinex.mobileEnablement.validatePayloadService.model.UserData
import com.pelvinex.mobileEnablement.validatePayloadService.model.UserMetadata
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.net.InetAddress
import java.security.KeyPairGenerator
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import java.util.Locale
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class InAppCoreTest {
    /**
     * The Robolectric application is passed as the context for configuration and the integrity
     * client; configureCoreServesHostConfiguration checks by identity that the core hands back
     * this same object.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    // The configuration the host gives is what the feature modules read; without an environment it is refused.
    @Test
    fun configuredCoreServesHostConfiguration() {
        val environment = ExampleHost.hostEnvironment("http://127.0.0.1:8080/")
        val http = HttpConfiguration(connectTimeoutInSec = 5)
        // The extras map holds the environment and HTTP settings under the keys "e" and "h"; the
        // assertions below expect the same instances back, not copies.
        VisaInAppCoreInterfaceFactory.configure(app, VisaInAppConfig(VisaInAppEnvironment.Sandbox, "host-app", mapOf("e" to environment, "h" to http)))
        val config = VisaInAppCoreInterfaceFactory.getVisaInAppSdkConfigInterface()
        assertEquals("Sandbox", config.environment)
        assertSame(environment, config.getEnvironmentConfiguration())
        assertSame(http, config.httpConfiguration)
        assertSame(app, config.applicationContext)
        assertEquals("corr-1", config.correlationId)

        // runCatching keeps the expected throw from failing the test, so its exception type can be
        // checked instead.
        val refused = runCatching { VisaInAppCoreInterfaceFactory.configure(app, VisaInAppConfig(VisaInAppEnvironment.Production, "host-app")) }
        assertTrue(refused.exceptionOrNull() is VisaInAppConfigException)
    }

    // Once the access token's expiry is known, the session's timer runs the token renewal when it expires.
    @Test
    fun tokenRenewalRunsAtExpiry() {
        val renewed = CompletableFuture<Boolean>()
        // The completion sits inside initialize, so the future is only completed if the timer
        // actually calls back into the lifecycle; get with a five-second limit then fails the test
        // if that never happens.
        InAppSessionManager.startRefresh(50, object : InAppCoreLifecycle {
            override suspend fun initialize() { renewed.complete(true) }
            override suspend fun release() {}
        })
        assertTrue(renewed.get(5, TimeUnit.SECONDS))
        // Ends the session started above before the test returns.
        InAppSessionManager.stopSession()
    }

    // The card utility answers from the cached multi-card response.
    @Test
    fun cardUtilityFindsCardsByFeature() = runBlocking {
        val utility = VisaCardUtilityImpl(MultiCardDataSource())
        // AppConfig is shared state, so it is cleared first; with no cached response
        // isDataAvailable must report false.
        AppConfig.setMultiCardResponse(null)
        assertEquals(false, utility.isDataAvailable())
        val feature = MultiCardSupportedFeature("Tap", "F1", listOf(SupportedPlatform("ANDROID", null)))
        // Worked data: one payment instrument with card c1 supporting F1 on ANDROID and property
        // P=V, while the user metadata lists both c1 and c2, and only c1 has feature-experience
        // data (last four 1234, entry F1 true).
        AppConfig.setMultiCardResponse(
            MultiCardValidatePayloadResponse(
                listOf(PaymentInstrumentPayload(listOf("c1"), listOf(feature), listOf(MultiCardSupportedProperty("P", "V")))),
                emptyList(),
                UserData(UserMetadata(listOf(CardInfo("c1", null, null, null, null), CardInfo("c2", null, null, null, null)),
                    FeatureExperienceMetadata(listOf(FeatureExperienceCard("c1", "1234", listOf(FeatureEntry("F1", true)))))))
            )
        )
        // Only c1 is expected back even though c2 appears in the user metadata, because c2 is not
        // in any instrument that offers F1 for ANDROID.
        val cards = utility.getCardsWithFeatureForPlatform("F1", "ANDROID")
        assertEquals(listOf("c1"), cards.map { it.cardId })
        assertEquals("1234", cards.single().lastFour)
        assertTrue(cards.single().isPrimary)
        assertEquals("V", utility.getPropertyValue("c1", "P"))
        // An unknown feature gives an empty list rather than an error.
        assertEquals(emptyList<String>(), utility.getCardIdsWithFeature("F2"))
    }

    // The locale the manager settles on is the one the provider hands the screens.
    @Test
    fun localeProviderFollowsChosenLocale() {
        val provider = MepLocaleProviderImpl()
        // The only supported locale is fr_FR and the requested one is fr_CA; the expected result
        // Locale.FRANCE shows that the fr_FR entry is chosen and passed on to the provider.
        getMepLocaleManager().setLocale(LocaleUtils.getFinalLocale(listOf(SupportedLocale("fr_FR", "fr_FR")), "fr_CA"))
        assertEquals(Locale.FRANCE, provider.locale)
    }

    // The integrity check asks the SDK's server for the device record and reports its failure.
    @Test
    fun integrityCheckReportsServerFailure() {
        // Port 0 lets the system pick a free port, and server.url below gives the host environment
        // the real address.
        val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
        // A single 503 response is queued, so the first request the client sends gets a server
        // error.
        server.enqueue(MockResponse().setResponseCode(503))
        val outcome = CompletableFuture<NetworkError?>()
        // Both callbacks complete the same future: null means success and a NetworkError means
        // failure, so a single get with a timeout can wait for either.
        val callback = object : NetworkCallback {
            override fun onComplete() { outcome.complete(null) }
            override fun onError(networkError: NetworkError?) { outcome.complete(networkError) }
        }
        IntegrityClientFactory.createIntegrityClient(app, ExampleHost.hostEnvironment(server.url("/").toString()),
            HttpConfiguration(), callback, Dispatchers.IO).onResult(PlayIntegrityRequestConfig("host-app", "d1", "com.example.host"))
        // The cast to NetworkError.Server fails the test if the error comes back as any other
        // kind.
        assertEquals(503, (outcome.get(10, TimeUnit.SECONDS) as NetworkError.Server).httpStatusCode)
        // takeRequest returns the request the client sent, showing that the client did reach the
        // server and used POST.
        assertEquals("POST", server.takeRequest().method)
        server.shutdown()
    }

    // The device's JOSE work: signing logs neither the claims nor the signed token, and every coordinate
    // of an EC key, also one with its top bit set, is written in the curve's 32 bytes.
    @Test
    fun joseSigningAndKeyCoordinates() {
        val generator = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }
        // Logging is switched on only for the signing call and switched off in finally, so a
        // failing sign does not leave the global Logger enabled for other tests.
        Logger.setLoggingEnabled(true)
        val jws = try {
            JoseCrypto.signJws(generator.generateKeyPair(), JWSHeader(JWSAlgorithm.ES256).toString(), """{"sub":"device-7"}""")
        } finally {
            Logger.setLoggingEnabled(false)
        }
        // ShadowLog captures what went to android.util.Log, so neither the subject claim nor the
        // full compact JWS may appear in any captured message.
        assertFalse(ShadowLog.getLogs().any { it.msg.contains("device-7") || it.msg.contains(jws) })

        // Keys are generated until both coordinates have bitLength 256, meaning their top bit is
        // set; each coordinate has that about half the time, so this takes about four tries on
        // average. This is the case where a signed big-endian encoding would need a 33rd sign
        // byte.
        val key = generateSequence { generator.generateKeyPair().public as ECPublicKey }
            .first { it.w.affineX.bitLength() == 256 && it.w.affineY.bitLength() == 256 }
        val point = JoseCrypto.toAffinePoint(key)
        // Both coordinates must decode from base64url to exactly 32 bytes, the field size of
        // P-256.
        assertEquals(listOf(32, 32), listOf(point.affineX, point.affineY).map { Base64.getUrlDecoder().decode(it).size })
    }

    // A freshly enrolled device takes its identity (subject and key id) from the enrolment's answer.
    @Test
    fun enrolmentGivesTheDeviceItsIdentity() {
        // Port 9 on loopback is only an address for the environment; the test passes the enrolment
        // answer in directly.
        val client = DmsClient(ExampleHost.hostEnvironment("http://127.0.0.1:9/"))
        // Gson maps the snake_case JSON into the response model; the identity is expected to take
        // subject_id as its subject and the first subject key's kid as its key id.
        client.handleEnrollResponse(Gson().fromJson(
            """{"product_code":"VMPP","subject_id":"device-7","subject_keys":[{"kid":"key-3"}]}""", DeviceEnrollResponse::class.java))
        assertEquals(DeviceIdentity("device-7", "key-3"), client.deviceIdentity)
    }
}
