/*
 * Builds configured OkHttp clients and converts between the app's header type and OkHttp's, along
 * with small request and URL helpers. Each client factory hands an `OkHttpClient.Builder` through
 * a chain of `apply*` extensions and then builds it. Each extension either changes the builder or
 * returns it untouched when its settings are missing or switched off. The online path sets
 * timeouts, logging, connection specs, cache and the test-scenario header. The offline path sets
 * only logging, the offline interceptor and the test-scenario header.
 */
package com.pelvinex.mobileFoundation.dataProvider.okhttp

import com.pelvinex.mobileFoundation.dataProvider.Headers
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.offline.OfflineInterceptor
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.LoggingEventListener
import okio.Buffer

object HttpUtil {
    /**
     * Same setup as `createHttpClient`, but it starts from the builder that
     * `SSLUtil.getUnsafeOkHttpClient()` returns, so any settings already on that builder stay
     * unless a later step replaces them.
     */
    fun createUnsafeHttpClient(config: HttpConfiguration) = createDefaultHttpClient(
        config,
        SSLUtil.getUnsafeOkHttpClient()
    )

    fun createHttpClient(config: HttpConfiguration) = createDefaultHttpClient(config, OkHttpClient.Builder())

    fun createOfflineHttpClient(config: HttpConfiguration) = createOfflineHttpClient(config, OkHttpClient.Builder())

    fun createDefaultHttpClient(config: HttpConfiguration, httpClientBuilder: OkHttpClient.Builder) = httpClientBuilder
        .connectTimeout(config.connectTimeoutInSec, TimeUnit.SECONDS)
        .readTimeout(config.readTimeoutInSec, TimeUnit.SECONDS)
        .writeTimeout(config.writeTimeoutInSec, TimeUnit.SECONDS)
        .applyLogging(config.enableHttpLogging)
        .applyCipherSuites(config.isSSL)
        .applyCaching(config.cacheDir, config.cachePath, config.cacheMaxSize)
        .applyTestScenarioHeader(config)
        .build()


    /**
     * Sets no timeouts, connection specs or cache. The offline interceptor is added before the
     * test-scenario interceptor, so it runs first among the application interceptors.
     */
    fun createOfflineHttpClient(config: HttpConfiguration, httpClientBuilder: OkHttpClient.Builder) = httpClientBuilder
        .applyLogging(config.enableHttpLogging)
        .applyOfflineInterceptor(config.offlineInterceptor)
        .applyTestScenarioHeader(config)
        .build()

    fun OkHttpClient.Builder.applyTestScenarioHeader(config: HttpConfiguration): OkHttpClient.Builder {
        // The header is added only when both the mock base URL and the scenario are non-blank, so
        // setting just one of them adds nothing.
        if (config.mockServiceBaseUrl.isNullOrBlank() || config.testScenario.isNullOrBlank()) {
            return this
        }

        return addInterceptor(TestScenarioHeaderInterceptor(config.testScenario))
    }

    fun OkHttpClient.Builder.applyOfflineInterceptor(offlineInterceptor: OfflineInterceptor?): OkHttpClient.Builder {
        if (offlineInterceptor == null) return this
        return addInterceptor(OfflineOkHttpInterceptor(offlineInterceptor))
    }

    fun OkHttpClient.Builder.applyCipherSuites(isSSL: Boolean): OkHttpClient.Builder {
        if (isSSL) {
            // This replaces the builder's connection specs with these three, in this order; with
            // `isSSL` false the builder's own specs stay.
            this.connectionSpecs(
                listOf(
                    SSLUtil.spec12,
                    SSLUtil.spec10,
                    SSLUtil.spec11
                )
            )
        }
        return this
    }

    fun OkHttpClient.Builder.applyLogging(debug: Boolean): OkHttpClient.Builder {
        // A logging interceptor is always added; when debugging is off its level is `NONE`, so it
        // logs nothing.
        val loggingInterceptor = HttpLoggingInterceptor()
        if (debug) {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            // Debug mode also turns on the shared `Logger` and adds an event listener that logs
            // connection and call events.
            Logger.setLoggingEnabled(true)
            this.eventListenerFactory(LoggingEventListener.Factory())
        } else
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        return this.addNetworkInterceptor(loggingInterceptor)
    }

    fun OkHttpClient.Builder.applyCaching(
        cacheDir: String?,
        cachePath: String?,
        cacheMaxSize: Long?
    ): OkHttpClient.Builder {
        // Caching needs all three values, so a null in any one leaves the client without a cache.
        // For example, directory "/data/app", path "http" and size 10485760 give a 10485760-byte
        // cache in "/data/app/http".
        if (cacheDir == null || cachePath == null || cacheMaxSize == null) {
            return this
        }

        val cacheDirectory = File(cacheDir, cachePath)
        return cache(okhttp3.Cache(cacheDirectory, cacheMaxSize))
    }

    /**
     * Each value of a repeated header name is added on its own, so multi-valued headers keep every
     * value in both directions.
     */
    fun mapHeaders(headers: okhttp3.Headers) =
        Headers.Builder().also { mBuilder ->
            headers.toMultimap().forEach { (name, values) ->
                values.forEach { value ->
                    mBuilder.add(name, value)
                }
            }
        }.build()

    fun mapHeaders(headers: Headers) =
        okhttp3.Headers.Builder().also { oBuilder ->
            headers.toMultimap().forEach { (name, values) ->
                values.forEach { value ->
                    oBuilder.add(name, value)
                }
            }
        }.build()

    fun bodyToString(request: Request): String {
        // The body is written from a rebuilt request rather than the original. A request without a
        // body yields an empty string, and the bytes are always read as UTF-8.
        val copy = request.newBuilder().build()
        val buffer = Buffer()
        copy.body?.writeTo(buffer)
        return buffer.readUtf8()
    }

    @Throws(UnsupportedEncodingException::class)
    private fun String?.toUrlEncodedString(): String {
        // A null input gives an empty string rather than "null". `URLEncoder` uses form encoding,
        // so a space becomes "+".
        return this?.let { URLEncoder.encode(it, StandardCharsets.UTF_8.toString()) } ?: ""
    }

    fun concatenateUrlWithQueries(url: String, queries: Map<String, Any?>?): String {
        if (queries.isNullOrEmpty()) return url
        // Only values are encoded; keys are added as given, in the map's iteration order. Example:
        // "u" with q→"a b" and n→null gives "u?q=a+b&n=".
        return url + "?" + queries.entries.joinToString(separator = "&") { "${it.key}=${it.value?.toString().toUrlEncodedString()}" }
    }
}
