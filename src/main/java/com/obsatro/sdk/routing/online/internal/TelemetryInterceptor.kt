package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.telemetry.SessionCodeManager
import com.obsatro.sdk.telemetry.SessionCodeProvider
import okhttp3.Interceptor
import okhttp3.Response

internal class TelemetryInterceptor(
    private val client: RoutingClientProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val sessionCode = SessionCodeManager.getSessionCode(SessionCodeProvider.Domain.Routing)
        // Requests carrying a session code are passed on with the session code header
        val request = if (sessionCode != null) {
            chain.request().newBuilder()
                .addHeader("TomTom-Telemetry-Session-Code", sessionCode).build()
        } else {
            chain.request()
        }
        // With or without a session code, both telemetry events are reported once the response arrives. If
        // proceed throws, neither event is reported.
        val response = chain.proceed(request)
        client.telemetryProvider.onDataRequestedEvent(response)
        client.telemetryProvider.onDataDownloadedEvent(response)
        return response
    }
}
