package com.pelvinex.mobileFoundation.dataProvider.okhttp

import okhttp3.Interceptor
import okhttp3.Response

// Tells the mock service which test scenario to answer with.
class TestScenarioHeaderInterceptor(private val testScenario: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header(HEADER_NAME, testScenario).build()
        return chain.proceed(request)
    }

    companion object {
        const val HEADER_NAME = "Test-Scenario"
    }
}
