package com.obsatro.dcas.client.connector.connectivity

import java.io.IOException
import java.net.URISyntaxException

class Chain(val request: Request, val route: DcasRoute, private val interceptors: List<Interceptor>) {
    private var positionCloser: Int = 0

    // Hands the chain to the next interceptor in line.
    @Throws(IOException::class, URISyntaxException::class)
    fun proceed(): Response {
        // Each call advances one step; calling past the last interceptor throws
        // IndexOutOfBoundsException.
        return interceptors[positionCloser++].intercept(this)
    }
}
