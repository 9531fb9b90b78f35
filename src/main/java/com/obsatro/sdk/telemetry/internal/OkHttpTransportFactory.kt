/*
 * Adapts the connector's HttpTransportFactory contract to OkHttp. Each create call wraps the
 * connector Request in an OkHttpTransport, and every transport shares one client that is built on
 * the first create. send converts the connector request into an OkHttp request, runs it
 * synchronously, and copies code, body and headers into a connector Response. The client comes
 * from the shared builder, with connection-failure retry turned off and the data-transfer
 * collector added as a network interceptor.
 */
package com.obsatro.sdk.telemetry.internal

import android.content.Context
import com.obsatro.dcas.client.connector.connectivity.Header
import com.obsatro.dcas.client.connector.connectivity.HttpTransport
import com.obsatro.dcas.client.connector.connectivity.HttpTransportFactory
import com.obsatro.dcas.client.connector.connectivity.Request
import com.obsatro.dcas.client.connector.connectivity.Response
import com.obsatro.sdk.http.client.SharedOkHttpClientFactory
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

internal class OkHttpTransportFactory(
    context: Context,
    dataTransferCollector: DataTransferCollector,
) : HttpTransportFactory {
    /**
     * Kotlin's lazy delegate builds the client only when create is first called, then hands the
     * same instance to every transport from this factory.
     */
    private val okhttpClient: OkHttpClient by lazy {
        createOkHttpClient(context, dataTransferCollector)
    }

    override fun create(request: Request): HttpTransport =
        OkHttpTransport(request, okhttpClient)

    internal class OkHttpTransport(
        private val request: Request,
        private val okHttpClient: OkHttpClient,
    ) : HttpTransport() {
        // execute blocks the calling thread, and an IOException from OkHttp on network failure
        // reaches the caller unchanged.
        override fun send(): Response =
            okHttpClient
                .newCall(request.toOkHttpRequest())
                .execute()
                .toDcasResponseAndClose(request)

        override fun disconnect() {
            // OkHttp does not require disconnecting, as it manages connections internally.
        }

        // use closes the response even if reading the body throws; the body is read fully into a
        // string before that close. Repeated headers are joined with one space, so two values
        // "a=1" and "b=2" become "a=1 b=2".
        private fun okhttp3.Response.toDcasResponseAndClose(dcasRequest: Request): Response =
            use {
                Response(
                    responseCode = code,
                    body = body?.string(),
                    request = dcasRequest,
                    responseHeaders =
                        headers.toMultimap().map { (name, values) ->
                            Header(name, values.joinToString(separator = " "))
                        },
                )
            }

        private fun Request.toOkHttpRequest(): okhttp3.Request =
            okhttp3.Request.Builder()
                .url(uri.toString())
                .method(method.name, body?.toRequestBody())
                .apply {
                    headers.forEach {
                        // A null header value is sent as an empty string, and addHeader keeps
                        // duplicate names instead of replacing earlier ones.
                        addHeader(it.name, it.value.orEmpty())
                    }
                }.build()
    }

    private companion object {
        /**
         * With retry disabled, OkHttp does not resend a failed connection on its own, so the
         * failure surfaces from send. The network-level interceptor sees each request that
         * actually goes on the wire.
         */
        private fun createOkHttpClient(
            context: Context,
            dataTransferCollector: DataTransferCollector,
        ) = SharedOkHttpClientFactory
            .createOkHttpBuilder(context)
            .retryOnConnectionFailure(false)
            .addNetworkInterceptor(dataTransferCollector::httpInterceptor)
            .build()
    }
}
