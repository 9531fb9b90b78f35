package com.obsatro.sdk.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Compresses request bodies with gzip and marks them with `Content-Encoding: gzip`. Requests
 * without a body, or whose body already has a Content-Encoding, are sent as they are.
 */
internal class GzipRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val body = originalRequest.body
        if (body == null || originalRequest.header(CONTENT_ENCODING_HEADER) != null) {
            return chain.proceed(originalRequest)
        }

        val compressedRequest = originalRequest.newBuilder()
            .header(CONTENT_ENCODING_HEADER, GZIP_ENCODING)
            .method(originalRequest.method, GzipRequestBody(body))
            .build()
        return chain.proceed(compressedRequest)
    }

    private companion object {
        const val CONTENT_ENCODING_HEADER = "Content-Encoding"
        const val GZIP_ENCODING = "gzip"
    }
}
