/*
 * Base for one exchange: send performs it, disconnect then releases it.
 */
package com.obsatro.dcas.client.connector.connectivity

import java.io.IOException

abstract class HttpTransport {
    @Throws(IOException::class)
    abstract fun send(): Response
    abstract fun disconnect()
}
