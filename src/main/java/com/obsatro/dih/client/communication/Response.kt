/*
 * Bundles the connection, its response text and any failure for the interceptor.
 */
package com.obsatro.dih.client.communication

import java.net.HttpURLConnection

public class Response(
    public val urlConnection: HttpURLConnection,
    public val content: String,
    public val e: Exception? = null
)
