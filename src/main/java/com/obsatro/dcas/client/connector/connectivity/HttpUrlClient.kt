/*
 * Sends requests to fixed routes through an interceptor chain: sendRequest builds a Request with
 * the default headers and runs a new Chain over the interceptors. The constructor appends a final
 * interceptor to the given list, so it runs after any interceptors the caller supplied. That
 * interceptor makes a transport from the factory, sends, logs and rethrows failures, and always
 * disconnects.
 */
package com.obsatro.dcas.client.connector.connectivity

import java.io.IOException
import java.net.URISyntaxException
import mu.KotlinLogging

/**
 * Default connect timeout
 */
const val HTTP_CLIENT_CONNECT_TIMEOUT = 60000

/**
 * Default read timeout
 */
const val HTTP_CLIENT_READ_TIMEOUT = 30000

class HttpUrlClient(private val httpTransportFactory: HttpTransportFactory, interceptors: MutableList<Interceptor>) {
    private val logger = KotlinLogging.logger {}
    private val headers: MutableList<Header> = mutableListOf(
        Header("Content-Type", "application/json; charset=utf-8"),
        Header("Accept", "application/json"),
        Header("User-Agent", "Mozilla/5.0 (compatible; Mobile; Linux; Android)")
    )
    private val interceptors: MutableList<Interceptor> = interceptors

    init {
        interceptors.add(
            Interceptor { chain: Chain ->
                var transport: HttpTransport? = null
                try {
                    transport = httpTransportFactory.create(chain.request)
                    return@Interceptor transport.send()
                } catch (ex: Exception) {
                    logger.error(ex) { "HttpTransport throws exception." }
                    throw ex
                } finally {
                    // Runs on success and failure alike; transport is null only if create threw.
                    transport?.disconnect()
                }
            }
        )
    }

    @Throws(IOException::class, URISyntaxException::class)
    fun sendRequest(route: DcasRoute, method: HttpMethod, body: String? = null): Response {
        val request = Request(route, headers, body, method)
        return Chain(request, route, interceptors).proceed()
    }
}
