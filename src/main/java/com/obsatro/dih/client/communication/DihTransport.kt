/*
 * Abstracts sending a string payload to a URI and returning the string reply.
 */
package com.obsatro.dih.client.communication

import java.io.IOException
import java.net.URI
import java.net.URISyntaxException

public interface DihTransport {

    @Throws(IOException::class, URISyntaxException::class)
    public fun send(uri: URI, payload: String): String

}
