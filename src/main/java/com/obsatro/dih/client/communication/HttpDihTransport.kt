/*
 * Posts a UTF-8 JSON body over HttpURLConnection and returns the response text, reading the error
 * stream when the normal one fails. An Interceptor sees the Request before the connection opens
 * and a Response afterward. On success that Response carries the body; on failure it carries empty
 * content and the exception.
 */
package com.obsatro.dih.client.communication

import com.obsatro.dih.client.exceptions.TransportException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URI
import javax.net.ssl.HttpsURLConnection
import kotlin.text.Charsets.UTF_8
import mu.KotlinLogging

public class HttpDihTransport(private val interceptor: Interceptor) : DihTransport {
    private val logger = KotlinLogging.logger {}

    @Throws(
        TransportException::class,
        SocketTimeoutException::class,
        IOException::class,
        NullPointerException::class
    )
    override fun send(uri: URI, payload: String): String {
        val request = Request(uri, payload)
        interceptor.onRequest(request)

        // The connection is built from request.uri after onRequest, so an interceptor that
        // rewrites the URI or body changes what is sent.
        val conn = when (request.uri.scheme) {
            "http" -> {
                logger.warn {
                    "HttpDihTransport uses unsecured protocol connection."
                }

                request.uri.toURL().openConnection() as HttpURLConnection
            }

            else -> {
                request.uri.toURL().openConnection() as HttpsURLConnection
            }
        }.apply {
            // Both timeouts are in milliseconds, so each wait is capped at 60 seconds.
            connectTimeout = 60_000
            readTimeout = 60_000
            requestMethod = "POST"
            doOutput = true
            doInput = true
            setRequestProperty("Content-Type", "application/json; charset=utf-8")
        }

        try {
            conn.outputStream.use { it.write(request.body.toByteArray(UTF_8)); it.flush() }
            conn.connect()

            // Try to read from inputStream first, with fallback to errorStream
            val result = try {
                conn.inputStream.bufferedReader(UTF_8).use { it.readText() }
            } catch (e: IOException) {
                // An HTTP error status makes inputStream throw. errorStream may then be null,
                // hence the !! and the NullPointerException catch. Either failure becomes a
                // TransportException carrying the first IOException.
                try {
                    conn.errorStream.use { it!!.bufferedReader(UTF_8).use { reader -> reader.readText() } }
                } catch (npe: NullPointerException) {
                    throw TransportException("Failed to establish connection", e)
                } catch (ioe: IOException) {
                    throw TransportException("Failed to establish connection", e)
                }
            }
            interceptor.onResponse(Response(conn, result))
            return result
        } catch (t: Exception) {
            // Also catches the TransportException thrown above, reports it with empty content,
            // then rethrows it unchanged.
            interceptor.onResponse(Response(conn, "", t))
            throw t
        } finally {
            conn.disconnect()
        }
    }
}
