/*
 * Mutable description of one call; its URI starts at the route's, and interceptors may add headers
 * or query parameters before it is sent.
 */
package com.obsatro.dcas.client.connector.connectivity

import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder
import kotlin.text.Charsets.UTF_8

data class Request(
    val dcasRoute: DcasRoute,
    val headers: MutableList<Header>,
    var body: String?,
    var method: HttpMethod,
    var uri: URI = dcasRoute.uri
) {
    fun addHeader(name: String, value: String) {
        headers.add(Header(name, value))
    }

    @Throws(UnsupportedEncodingException::class, URISyntaxException::class)
    fun addQueryParameter(name: String, value: String) {
        // Keeps the already encoded query; for example, a=1 plus name b with value "x y" gives
        // a=1&b=x+y.
        val query = StringBuilder(uri.rawQuery ?: "")
        if (query.isNotEmpty()) {
            query.append('&')
        }
        query
            .append(URLEncoder.encode(name, UTF_8.name()))
            .append('=')
            .append(URLEncoder.encode(value, UTF_8.name()))

        // Rebuilds from scheme, host, port and path, then appends the new query and any raw
        // fragment.
        uri =
            URI(
                URI(uri.scheme, uri.userInfo, uri.host, uri.port, uri.path, null, null).toString() +
                    "?" + query.toString() +
                    (uri.rawFragment?.let { "#$it" } ?: "")
            )
    }
}
