package com.obsatro.sdk.common.httphandler.telemetry

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor that reports the size of each response downloaded from the network.
 */
internal class TelemetryNetworkInterceptor(
    private val telemetryProvider: TelemetryProvider = TelemetryProvider(),
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).also { telemetryProvider.onDataDownloadedEvent(it) }
}
