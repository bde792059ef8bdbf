/*
 * Checks that a BaseService built from a host environment sends its requests to the base URL that
 * environment names. A local MockWebServer plays the backend and the service's own data provider
 * fetches a JSON map. The test then reads back the decoded body, the path the server received, and
 * the environment's app and session ids.
 */
package com.pelvinex.mobileEnablement.service

import com.google.gson.reflect.TypeToken
import com.pelvinex.example.ExampleHost
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class EnvironmentConfigurationTest {
    // A custom base URL in the environment configuration is where the services send their requests.
    @Test
    fun customBaseUrlReachesLocalServer() = runBlocking {
        val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
        server.enqueue(MockResponse().setBody("""{"state":"ready"}"""))
        val env = ExampleHost.hostEnvironment(server.url("/").toString())
        val service = BaseService(env, HttpConfiguration())
        // The assertion on takeRequest expects /product/status, so buildEndpoint has to join the
        // base URL, the environment's product path and the resource name into exactly that path.
        val endpoint = buildEndpoint(service.environmentConfig.baseUrl, env.apiProductPath, "status")
        val result = service.dataProvider.get<Map<String, String>>(
            endpoint, service.defaultHeaders, object : TypeToken<Map<String, String>>() {}.type
        )
        assertEquals("ready", (result as NetworkResult.Success).result["state"])
        assertEquals("/product/status", server.takeRequest().path)
        assertEquals("host-app", env.appId)
        assertEquals("dfp-1", env.dfpSessionId)
        server.shutdown()
    }
}
