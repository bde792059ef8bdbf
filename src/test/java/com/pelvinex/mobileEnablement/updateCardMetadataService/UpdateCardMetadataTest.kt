/*
 * Exercises the card-metadata orchestrator in two steps that share the static
 * UpdateCardMetadataCache. First, updateCache stores a multi-card validate-payload answer, and the
 * test reads the cards and the consumer id back from the cache. Then updateCardMetadata builds its
 * request from that stored state. A local MockWebServer counts requests, so the test can show the
 * update stops inside UpdateCardMetadataService without sending anything.
 */
package com.pelvinex.mobileEnablement.updateCardMetadataService

import com.pelvinex.example.ExampleHost
import com.pelvinex.mobileEnablement.updateCardMetadataService.cache.UpdateCardMetadataCache
import com.pelvinex.mobileEnablement.updateCardMetadataService.orchestrator.UpdateCardMetadataOrchestratorImpl
import com.pelvinex.mobileEnablement.updateCardMetadataService.service.UpdateCardMetadataService
import com.pelvinex.mobileEnablement.validatePayloadService.model.FeatureEntry
import com.pelvinex.mobileEnablement.validatePayloadService.model.FeatureExperienceCard
import com.pelvinex.mobileEnablement.validatePayloadService.model.FeatureExperienceMetadata
import com.pelvinex.mobileEnablement.validatePayloadService.model.MultiCardValidatePayloadResponse
import com.pelvinex.mobileEnablement.validatePayloadService.model.UserData
import com.pelvinex.mobileEnablement.validatePayloadService.model.UserMetadata
import com.pelvinex.mobileEnablement.validatePayloadService.model.UserProfile
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class UpdateCardMetadataTest {
    // The multi-card answer is cached with its feature flags and consumer id; the update then builds its
    // request from the cache and reaches the service, which stops at its hidden header name before sending.
    @Test
    fun updateCardMetadataUsesTheCachedAnswer() {
        val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
        val updater = UpdateCardMetadataOrchestratorImpl(ExampleHost.hostEnvironment(server.url("/").toString()), HttpConfiguration())
        // The two cards cover both shapes: one has a feature list, and the other has null
        // features, which the assertions below expect to stay null rather than become empty.
        val cards = listOf(
            FeatureExperienceCard("card-1", "1234", listOf(FeatureEntry("F1", false, isFirstTimeExperience = true))),
            FeatureExperienceCard("card-2", null, null)
        )
        updater.updateCache(
            MultiCardValidatePayloadResponse(emptyList(), emptyList(),
                UserData(UserMetadata(emptyList(), FeatureExperienceMetadata(cards), UserProfile("consumer-1"))))
        )
        // Each !! turns a missing cache entry or card list into a NullPointerException, so the
        // test fails here.
        val cached = UpdateCardMetadataCache.getMetadata()!!.cards!!
        assertEquals(true, cached[0].features!!.single().isFirstTimeExperience())
        assertNull(cached[1].features)
        assertEquals("consumer-1", UpdateCardMetadataCache.getConsumerId2())

        // exceptionOrNull()!! requires the update to throw. If it returned normally, the test
        // would fail with a NullPointerException before the stack check.
        val stop = runCatching { runBlocking { updater.updateCardMetadata("encrypted-payload", "card-1", true) } }.exceptionOrNull()!!
        // Matching on the class-name prefix also accepts nested and lambda classes of the service,
        // since their names start with the service's name.
        assertTrue(stop.stackTrace.any { it.className.startsWith(UpdateCardMetadataService::class.java.name) })
        // Zero requests shows the stop came before the client sent anything.
        assertEquals(0, server.requestCount)
        server.shutdown()
    }
}
