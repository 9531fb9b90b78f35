package com.obsatro.sdk.common.httphandler.telemetry

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Application interceptor that reports, for each response, whether it came from the cache.
 */
internal class TelemetryRequestInterceptor(
    private val telemetryProvider: TelemetryProvider = TelemetryProvider(),
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).also { telemetryProvider.onDataRequestedEvent(it) }
}
