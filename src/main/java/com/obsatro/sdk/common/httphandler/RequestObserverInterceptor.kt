package com.obsatro.sdk.common.httphandler

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor that tells each of [observers] about every response received from the
 * network. The list is read at each request, so observers added later see later requests.
 */
internal class RequestObserverInterceptor(
    private val observers: List<RequestObserver>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        observers.toList().forEach { it.onResponse(response) }
        return response
    }
}
