/*
 * Builds a fresh transport for each request the client sends.
 */
package com.obsatro.dcas.client.connector.connectivity

interface HttpTransportFactory {
    fun create(request: Request): HttpTransport
}
