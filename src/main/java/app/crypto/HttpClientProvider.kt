/*
 * Lazily builds one OkHttpClient with 60-second connect, read and write timeouts and connection
 * retry, and hands that same instance to every caller.
 */
package app.crypto

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Provides a cached [OkHttpClient] instance shared across the app.
 */
object HttpClientProvider {

    @Volatile
    private var cachedClient: OkHttpClient? = null

    fun getClient(enableLogging: Boolean = false): OkHttpClient {
        // Double-checked locking on the volatile field: only the first call's enableLogging takes
        // effect, later arguments are ignored.
        return cachedClient ?: synchronized(this) {
            cachedClient ?: createClient(enableLogging).also { cachedClient = it }
        }
    }

    private fun createClient(enableLogging: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

        if (enableLogging) {
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                // BODY level logs full headers and bodies of requests and responses.
                level = HttpLoggingInterceptor.Level.BODY
            }
            builder.addInterceptor(loggingInterceptor)
        }

        return builder.build()
    }
}
