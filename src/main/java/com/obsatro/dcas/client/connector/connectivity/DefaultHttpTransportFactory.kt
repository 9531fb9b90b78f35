package com.obsatro.dcas.client.connector.connectivity

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory

/**
 * Implementation of the [HttpTransportFactory] interface.
 * It creates an instance of [DefaultHttpUrlConnectionTransport] to handle the actual network transport for
 * network request.
 */
class DefaultHttpTransportFactory(
    private val sslSocketFactory: SSLSocketFactory? = null,
    private val hostnameVerifier: HostnameVerifier? = null
) : HttpTransportFactory {
    /**
     * Builds a fresh transport per request; a null socket factory leaves the connection's default
     * TLS settings in place.
     */
    override fun create(request: Request): HttpTransport {
        return DefaultHttpUrlConnectionTransport(request, sslSocketFactory, hostnameVerifier)
    }
}
