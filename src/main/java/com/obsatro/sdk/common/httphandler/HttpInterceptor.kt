package com.obsatro.sdk.common.httphandler

import kotlin.time.Duration
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor that sets how long responses stay in the disk cache: a response whose URL
 * contains a key of [cacheDurationFilter] gets a Cache-Control max-age of that key's duration,
 * replacing its own caching headers. The first matching key wins; other responses are unchanged.
 */
internal class HttpInterceptor(
    private val cacheDurationFilter: Map<String, Duration>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val url = response.request.url.toString()
        val duration = cacheDurationFilter.entries.firstOrNull { url.contains(it.key) }?.value
            ?: return response
        return response.newBuilder()
            .removeHeader("Pragma")
            .removeHeader("Expires")
            .header("Cache-Control", "max-age=${duration.inWholeSeconds}")
            .build()
    }
}
