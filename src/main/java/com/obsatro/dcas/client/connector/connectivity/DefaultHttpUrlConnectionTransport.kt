/*
 * Performs one HTTPS exchange: send opens a connection to the request's current URI, applies
 * timeouts, method, headers and any body, then collects the status, body text and headers into a
 * Response. The connection is kept in a field so that disconnect can close it afterwards.
 */
package com.obsatro.dcas.client.connector.connectivity

import java.io.BufferedReader
import java.io.IOException
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import kotlin.text.Charsets.UTF_8

/**
 * Default Http Url Connection implementation of [HttpTransport].
 */
class DefaultHttpUrlConnectionTransport(
    private val request: Request,
    private val sslSocketFactory: SSLSocketFactory?,
    private val hostnameVerifier: HostnameVerifier?
) : HttpTransport() {
    /**
     * Stays null until send opens a connection, so calling disconnect before send does nothing.
     */
    private var urlConnection: HttpsURLConnection? = null

    @Throws(IOException::class)
    override fun send(): Response {
        val responseHeaders: MutableList<Header> = mutableListOf()

        val connection = with(request.uri.toURL().openConnection() as HttpsURLConnection) {
            urlConnection = this
            // The verifier is applied only when a socket factory is also given; a verifier on its
            // own is ignored.
            this@DefaultHttpUrlConnectionTransport.sslSocketFactory?.let {
                this.sslSocketFactory = it
                this@DefaultHttpUrlConnectionTransport.hostnameVerifier?.let { verifier -> this.hostnameVerifier = verifier }
            }

            connectTimeout = HTTP_CLIENT_CONNECT_TIMEOUT
            readTimeout = HTTP_CLIENT_READ_TIMEOUT
            requestMethod = request.method.name
            doOutput = true
            doInput = true

            request.headers.forEach {
                setRequestProperty(it.name, it.value)
            }

            request.body?.let { httpBody ->
                outputStream.use { outputStream ->
                    outputStream.write(httpBody.toByteArray(UTF_8))
                    outputStream.flush()
                }
            }

            connect()
            this
        }

        // Status 200 through 399 reads the normal stream; any other code reads the error stream,
        // or yields an empty string when there is none.
        val jsonBody = if (connection.responseCode in 200..399) {
            connection.inputStream.use { inputStream ->
                BufferedReader(inputStream.reader(charset = UTF_8)).use { it.readText() }
            }
        } else {
            connection.errorStream?.use { inputStream ->
                BufferedReader(inputStream.reader(charset = UTF_8)).use { it.readText() }
            } ?: ""
        }

        // The status line comes back under a null key and is skipped; for a repeated header only
        // its first value is kept.
        connection.headerFields?.forEach {
            if (it.key != null) {
                responseHeaders.add(Header(it.key, it.value.firstOrNull()))
            }
        }

        return Response(connection.responseCode, jsonBody, request, responseHeaders)
    }

    override fun disconnect() {
        urlConnection?.disconnect()
    }
}
