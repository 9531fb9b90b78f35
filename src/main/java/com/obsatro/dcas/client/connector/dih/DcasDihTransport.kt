/*
 * Adapts the HTTP client to the DIH client's transport interface, so that DIH exchanges are sent
 * over the DCAS session-code route.
 */
package com.obsatro.dcas.client.connector.dih

import com.obsatro.dcas.client.connector.connectivity.DcasRoute
import com.obsatro.dcas.client.connector.connectivity.HttpMethod
import com.obsatro.dcas.client.connector.connectivity.HttpUrlClient
import com.obsatro.dih.client.communication.DihTransport
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException

/**
 * @suppress
 */
class DcasDihTransport(private val httpUrlClient: HttpUrlClient) : DihTransport {
    /**
     * The uri argument is not used. The payload is POSTed to DIH_SESSION_CODE, and a null body
     * throws NullPointerException.
     */
    @Throws(IOException::class, URISyntaxException::class)
    override fun send(uri: URI, payload: String): String =
        httpUrlClient.sendRequest(DcasRoute.DIH_SESSION_CODE, HttpMethod.POST, payload).body!!
}
