package com.obsatro.sdk.common.httpframework.bindings

import okhttp3.Interceptor

/**
 * An internal interceptor used to measure the size of the response body.
 *
 * Buffers the whole response body and adds its size as the [BODY_WIRE_SIZE_HEADER_NAME]
 * response header.
 */
class BodyWireSizeOkHttpInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val response = chain.proceed(chain.request())
        val source = response.body!!.source()
        // Buffers the whole body: okio reads until the end of the stream, so buffer.size is then
        // the full body length. The body stays readable from that same buffer.
        source.request(Long.MAX_VALUE)
        val bodySize: Long = source.buffer.size
        return response.newBuilder().addHeader(BODY_WIRE_SIZE_HEADER_NAME, bodySize.toString())
            .build()
    }

    companion object {
        /**
         * Name of the header that should be used to transport the actual wire-level size of
         * downloaded response body to the client.
         */
        const val BODY_WIRE_SIZE_HEADER_NAME = "X-NK2-BODY-WIRE-SIZE"
    }
}
