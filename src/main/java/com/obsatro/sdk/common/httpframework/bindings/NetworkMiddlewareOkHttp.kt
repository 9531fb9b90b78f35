package com.obsatro.sdk.common.httpframework.bindings

import android.content.Context
import com.obsatro.sdk.common.networkstate.NetworkStateProvider
import com.obsatro.sdk.common.networkstate.NetworkStateProviderFactory
import com.obsatro.sdk.http.client.SharedOkHttpClientFactory
import java.io.File
import java.io.IOException
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The network middleware through which the native HTTP framework sends its requests: each call is
 * carried out with OkHttp on a client derived from the SDK's shared OkHttp prototype, with a
 * response cache in the app's cache directory.
 *
 * @param context The application context.
 */
@ExperimentalHttpApi
class NetworkMiddlewareOkHttp(context: Context) : NetworkMiddleware {

    private val networkStateProvider: NetworkStateProvider = NetworkStateProviderFactory.create(context)

    private val baseClient: OkHttpClient =
        SharedOkHttpClientFactory.createOkHttpBuilder(context)
            .cache(Cache(File(context.cacheDir, CACHE_DIRECTORY), CACHE_SIZE_BYTES))
            .eventListenerFactory { call -> call.request().tag(TlsHandshakeListener::class.java) ?: EventListener.NONE }
            .build()

    /**
     * The OkHttp calls in progress, so that a native cancel reaches them. Keys are matched by
     * equality; wrappers of the same native call are equal.
     */
    private val runningCalls = ConcurrentHashMap<Call, okhttp3.Call>()

    /**
     * The provider listeners registered for each network state listener, so that they can be
     * removed again.
     */
    private val stateListeners =
        ConcurrentHashMap<NetworkStateListener, (NetworkStateProvider.NetworkState) -> Unit>()

    @Throws(IOException::class)
    override fun executeCall(call: Call, request: Request, requestConfig: RequestConfig): Response {
        if (!requestConfig.meteredConnectionsAllowed() &&
            networkStateProvider.getNetworkState() == NetworkStateProvider.NetworkState.METERED_CONNECTED
        ) {
            throw IOException("Metered connections are not allowed for this request")
        }
        val streaming = requestConfig.streamingEnabled()
        val handshakeListener = TlsHandshakeListener()
        val okHttpCall = clientFor(requestConfig)
            .newCall(request.toOkHttpRequest(handshakeListener))
        runningCalls[call] = okHttpCall
        try {
            val okHttpResponse = okHttpCall.execute()
            return okHttpResponse.toResponse(request, call, okHttpCall, streaming, handshakeListener.involved)
        } catch (e: IOException) {
            // Returns only when the call was canceled, which ends the call as well.
            MiddlewareExceptionHandler.handleException(e, call, okHttpCall)
            throw IOException("Call canceled", e)
        } finally {
            runningCalls.remove(call)
        }
    }

    override fun cancelCall(call: Call) {
        runningCalls[call]?.cancel()
    }

    override fun areMeteredConnectionRestrictionsSupported(): Boolean = true

    override fun areConnectionStateUpdatesSupported(): Boolean = true

    override fun getNetworkState(): NetworkState = networkStateProvider.getNetworkState().toNetworkState()

    override fun registerNetworkStateListener(listener: NetworkStateListener) {
        val providerListener: (NetworkStateProvider.NetworkState) -> Unit = {
            listener.onNetworkStateChanged(it.toNetworkState())
        }
        if (stateListeners.putIfAbsent(listener, providerListener) == null) {
            networkStateProvider.addNetworkStateUpdateListener(providerListener)
        }
    }

    override fun unregisterNetworkStateListener(listener: NetworkStateListener, callback: () -> Unit) {
        stateListeners.remove(listener)?.let { networkStateProvider.removeNetworkStateUpdateListener(it) }
        callback()
    }

    /**
     * Derives a client with the call timeout, a custom trusted CA when given and, unless the body
     * is streamed, the interceptor that measures the body's wire size (it buffers the whole body).
     */
    private fun clientFor(requestConfig: RequestConfig): OkHttpClient =
        baseClient.newBuilder().apply {
            callTimeout(requestConfig.callTimeout(), TimeUnit.MILLISECONDS)
            if (!requestConfig.streamingEnabled()) {
                addNetworkInterceptor(BodyWireSizeOkHttpInterceptor())
            }
            val caCertificateFile = requestConfig.caCertificateFile()
            if (!caCertificateFile.isNullOrEmpty()) {
                val trustManager = trustManagerFor(File(caCertificateFile))
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, arrayOf(trustManager), null)
                sslSocketFactory(sslContext.socketFactory, trustManager)
            }
        }.build()

    private fun Request.toOkHttpRequest(handshakeListener: TlsHandshakeListener): okhttp3.Request {
        val builder = okhttp3.Request.Builder().url(url().toString())
        val method = method()
        val body = if (method == "GET" || method == "HEAD") null else bodyAsByteArray().toRequestBody()
        builder.method(method, body)
        val headers = headers()
        for (index in 0 until headers.size()) {
            val name = headers.name(index)
            val value = headers.value(index)
            // OkHttp asks for gzip itself and then decompresses the body; an explicit header
            // would leave the body compressed.
            if (name.equals(ACCEPT_ENCODING, ignoreCase = true) && value == GZIP) continue
            builder.addHeader(name, value)
        }
        val cacheControl = cacheControl()
        if (cacheControl.noCache() || cacheControl.noStore()) {
            builder.cacheControl(
                okhttp3.CacheControl.Builder().apply {
                    if (cacheControl.noCache()) noCache()
                    if (cacheControl.noStore()) noStore()
                }.build(),
            )
        }
        builder.tag(TlsHandshakeListener::class.java, handshakeListener)
        return builder.build()
    }

    /**
     * A streamed body stays open and is read by the native side through [BufferedSource]; any
     * other body is read completely here.
     */
    private fun okhttp3.Response.toResponse(
        request: Request,
        call: Call,
        okHttpCall: okhttp3.Call,
        streaming: Boolean,
        involvedTlsHandshake: Boolean,
    ): Response = Response.Builder().use { builder ->
        builder.request(request)
            .protocol(protocol.toString())
            .code(code)
            .message(message)
        for ((name, value) in headers) {
            builder.addHeader(name, value)
        }
        val responseBody = body
        if (streaming && responseBody != null) {
            builder.body(BufferedSource(responseBody.source(), call, okHttpCall))
        } else {
            builder.body(use { responseBody?.bytes() })
        }
        header(BodyWireSizeOkHttpInterceptor.BODY_WIRE_SIZE_HEADER_NAME)?.toLongOrNull()?.let { wireSize ->
            builder.totalWireSizeBytes(
                if (involvedTlsHandshake) wireSize + TLS_HANDSHAKE_OVERHEAD_BYTES else wireSize,
            )
        }
        if (involvedTlsHandshake) builder.involvedTlsHandshake()
        if (cacheResponse != null) builder.fromCache()
        builder.build()
    }

    private fun NetworkStateProvider.NetworkState.toNetworkState(): NetworkState =
        when (this) {
            NetworkStateProvider.NetworkState.NOT_CONNECTED -> NetworkState.NotConnected
            NetworkStateProvider.NetworkState.METERED_CONNECTED -> NetworkState.MeteredConnected
            NetworkStateProvider.NetworkState.UNRESTRICTED_CONNECTED -> NetworkState.UnrestrictedConnected
        }

    /**
     * Trusts only the CA certificates in the given PEM or DER file.
     */
    private fun trustManagerFor(caCertificateFile: File): X509TrustManager {
        val certificates = caCertificateFile.inputStream().use {
            CertificateFactory.getInstance("X.509").generateCertificates(it)
        }
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null, null)
            certificates.forEachIndexed { index, certificate -> setCertificateEntry("ca$index", certificate) }
        }
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(keyStore)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /**
     * Records whether a call set up a new TLS connection.
     */
    private class TlsHandshakeListener : EventListener() {
        @Volatile
        var involved: Boolean = false
            private set

        override fun secureConnectEnd(call: okhttp3.Call, handshake: Handshake?) {
            involved = true
        }
    }

    private companion object {
        private const val CACHE_DIRECTORY = "httpframework"

        private const val CACHE_SIZE_BYTES = 5L * 1024 * 1024

        /**
         * Bytes added to the body wire size for a call that set up a TLS connection.
         */
        private const val TLS_HANDSHAKE_OVERHEAD_BYTES = 5000L

        private const val ACCEPT_ENCODING = "accept-encoding"

        private const val GZIP = "gzip"
    }
}
