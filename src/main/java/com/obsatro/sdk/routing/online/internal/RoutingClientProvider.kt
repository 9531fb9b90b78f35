/*
 * Bundles the HTTP pieces that routing uses: a telemetry provider, an OkHttp client, ApiJsonHolder
 * and a RoutingApiHolder built from the routing config. The client comes from the shared builder
 * with gzip request compression enabled, 60-second write, read and connect timeouts, and a
 * TelemetryInterceptor that reports through this provider.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.common.httphandler.telemetry.TelemetryProvider
import com.obsatro.sdk.http.client.OkHttpBuilderConfiguration
import com.obsatro.sdk.http.client.SharedOkHttpClientFactory
import com.obsatro.sdk.routing.online.common.context.RoutingConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

internal class RoutingClientProvider(routingConfig: RoutingConfig) {

    /**
     * Declared before okHttpClient. The interceptor reads it from this provider on each request.
     */
    val telemetryProvider: TelemetryProvider = TelemetryProvider()

    val okHttpClient: OkHttpClient = SharedOkHttpClientFactory.createOkHttpBuilder(
        routingConfig.context,
        OkHttpBuilderConfiguration(OkHttpBuilderConfiguration.HttpRequestGzipCompression.ENABLED),
    )
        .writeTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(
            TelemetryInterceptor(
                client = this,
            ),
        ).build()

    val eventLogger: ApiJsonHolder = ApiJsonHolder

    val requestBuilder: RoutingApiHolder =
        RoutingApiHolder(
            routingConfig = routingConfig,
        )
}
