/*
 * A Chain step; calling chain.proceed hands the request to the next step.
 */
package com.obsatro.dcas.client.connector.connectivity

import java.io.IOException
import java.net.URISyntaxException

fun interface Interceptor {
    @Throws(IOException::class, URISyntaxException::class)
    fun intercept(chain: Chain): Response
}
