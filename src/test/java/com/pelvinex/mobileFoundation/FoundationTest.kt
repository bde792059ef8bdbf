/*
 * Tests the foundation layer directly: OKHttpDataProvider against a local MockWebServer, its
 * offline-interceptor path, and PlainStorage over Robolectric's application context. The server
 * starts when the test object is built, and the @After hook shuts it down. Each test enqueues the
 * answers it needs in the order it makes its calls. The provider maps each HTTP outcome onto a
 * NetworkResult subtype, which the test casts to.
 */
package com.pelvinex.mobileFoundation

import com.google.gson.reflect.TypeToken
import com.pelvinex.mobileFoundation.dataProvider.Content
import com.pelvinex.mobileFoundation.dataProvider.Endpoint
import com.pelvinex.mobileFoundation.dataProvider.Headers
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import com.pelvinex.mobileFoundation.dataProvider.offline.OfflineInterceptor
import com.pelvinex.mobileFoundation.dataProvider.offline.OfflineResponse
import com.pelvinex.mobileFoundation.dataProvider.okhttp.OKHttpDataProvider
import com.pelvinex.mobileFoundation.storage.preferences.PlainStorage
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class FoundationTest {
    /**
     * JUnit builds a fresh instance for each test, so each test gets its own server on a free
     * local port.
     */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    private val mapType = object : TypeToken<Map<String, String>>() {}.type

    @After
    fun stop() = server.shutdown()

    // A request through the HTTP data provider to a local server, read back as a NetworkResult.
    @Test
    fun dataProviderMapsServerAnswers() = runBlocking {
        val provider = OKHttpDataProvider(HttpConfiguration())
        // MockWebServer serves queued answers in order, so these three line up with the post and
        // the two gets below: a body with a header, an empty 204, then a 500.
        server.enqueue(MockResponse().setBody("""{"status":"ok"}""").addHeader("X-Trace", "7"))
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setResponseCode(500).setBody("broken"))
        val endpoint = Endpoint(server.url("/devices").toString())

        val ok = provider.post<Map<String, String>>(endpoint, Headers.Builder().add("A", "b").build(), Content("{}"), mapType)
        assertEquals("ok", (ok as NetworkResult.Success).result["status"])
        assertEquals("7", ok.headers.get("X-Trace"))
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("b", request.getHeader("A"))

        // A 204 with no body maps to SuccessEmpty, not to Success with an empty map.
        assertTrue(provider.get<Map<String, String>>(endpoint, null, mapType) is NetworkResult.SuccessEmpty)
        val failure = provider.get<Map<String, String>>(endpoint, null, mapType) as NetworkResult.Failure
        // The 500 comes back as a Failure value carrying NetworkError.Server and the status code,
        // not as a thrown exception.
        assertEquals(500, (failure.error as NetworkError.Server).httpStatusCode)

        // With the server shut down mid-test, the next call cannot connect, and the provider
        // reports that as NoNetwork rather than throwing.
        server.shutdown()
        val unreachable = provider.get<Map<String, String>>(endpoint, null, mapType) as NetworkResult.Failure
        assertTrue(unreachable.error is NetworkError.NoNetwork)
    }

    // A GET's queries follow the path as a query string, each pair apart.
    @Test
    fun getSendsQueryString() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(204))
        OKHttpDataProvider(HttpConfiguration()).get<Map<String, String>>(
            Endpoint(server.url("/cards").toString()), null, mapOf("page" to 2, "q" to "two words"), mapType)
        // Query values are form-encoded: the space in "two words" becomes +, and the integer 2 is
        // written as text in map order.
        assertEquals("/cards?page=2&q=two+words", server.takeRequest().path)
    }

    // With an offline interceptor the answer comes from it, with no server.
    @Test
    fun offlineInterceptorAnswersWithoutServer() = runBlocking {
        // The interceptor builds its body from the method name it receives, so the GET result
        // shows which method the provider passed in.
        val offline = object : OfflineInterceptor {
            override fun intercept(method: String, endpoint: Endpoint, headers: Headers, content: Content?) =
                OfflineResponse(Headers.Builder().build(), Content("""{"method":"$method"}""", "application/json"), 200)
        }
        val provider = OKHttpDataProvider(HttpConfiguration(offlineInterceptor = offline))
        // Nothing in this test listens at this address, so a Success can only come from the
        // interceptor.
        val result = provider.get<Map<String, String>>(Endpoint("http://127.0.0.1:9/none"), null, mapType)
        assertEquals("GET", (result as NetworkResult.Success).result["method"])
    }

    // Plain preference storage keeps what it is given.
    @Test
    fun plainStorageRoundTrip() {
        // getInt and getString return what put stored under each key, and after remove, getString
        // gives null.
        val storage = PlainStorage(RuntimeEnvironment.getApplication(), "plain")
        storage.put("count", 3)
        storage.put("name", "card")
        assertEquals(3, storage.getInt("count"))
        assertEquals("card", storage.getString("name"))
        storage.remove("name")
        assertEquals(null, storage.getString("name"))
    }
}
