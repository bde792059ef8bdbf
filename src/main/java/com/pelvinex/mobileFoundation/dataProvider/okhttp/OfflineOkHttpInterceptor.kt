/*
 * Turns each OkHttp request into a call on the host's OfflineInterceptor and builds an HTTP/1.1
 * response from what it returns. It never calls chain.proceed, so no request reaches the network.
 */
package com.pelvinex.mobileFoundation.dataProvider.okhttp

import com.pelvinex.mobileFoundation.dataProvider.Content
import com.pelvinex.mobileFoundation.dataProvider.Endpoint
import com.pelvinex.mobileFoundation.dataProvider.offline.OfflineInterceptor
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

// Answers each request with the OfflineResponse that the host's OfflineInterceptor hands back.
class OfflineOkHttpInterceptor(private val offlineInterceptor: OfflineInterceptor) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only requests that have a body get a Content, so a GET passes null; the body text is
        // read through HttpUtil.bodyToString.
        val content = request.body?.let { Content(HttpUtil.bodyToString(request), it.contentType()?.toString()) }
        val offlineResponse = offlineInterceptor.intercept(
            request.method,
            Endpoint(request.url.toString()),
            HttpUtil.mapHeaders(request.headers),
            content
        )
        val responseContent = offlineResponse.getContent()
        // OkHttp's Response.Builder needs a request, protocol, code and message before build, so
        // HTTP/1.1 and an empty message are supplied.
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(offlineResponse.getCode())
            .message("")
            .headers(HttpUtil.mapHeaders(offlineResponse.getHeaders()))
            .body(responseContent.body.toResponseBody(responseContent.contentType?.toMediaTypeOrNull()))
            .build()
    }
}
