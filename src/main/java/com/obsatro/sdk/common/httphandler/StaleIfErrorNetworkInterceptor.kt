package com.obsatro.sdk.common.httphandler

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor that keeps responses with a "stale-if-error=N" Cache-Control directive in
 * the disk cache for their max-age plus N seconds, keeping the directive. The cache then still
 * answers for such a response when it is stale, and [StaleIfErrorApplicationInterceptor] decides
 * whether to use that answer or a fresh one from the network.
 */
internal class StaleIfErrorNetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val staleIfErrorSeconds = STALE_IF_ERROR_REGEX
            .find(response.headers.values("Cache-Control").joinToString(","))
            ?.groupValues?.get(1)?.toLongOrNull()
            ?: return response
        val maxAgeSeconds = response.cacheControl.maxAgeSeconds.coerceAtLeast(0)
        return response.newBuilder()
            .header("Cache-Control", "max-age=${maxAgeSeconds + staleIfErrorSeconds}, stale-if-error=$staleIfErrorSeconds")
            .build()
    }

    private companion object {
        private val STALE_IF_ERROR_REGEX = Regex("stale-if-error\\s*=\\s*(\\d+)", RegexOption.IGNORE_CASE)
    }
}
