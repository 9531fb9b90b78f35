/*
 * Holds a mutable request URI and body, and appends URL-encoded query parameters while keeping any
 * existing query and fragment.
 */
package com.obsatro.dih.client.communication

import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder
import kotlin.text.Charsets.UTF_8

public class Request(public var uri: URI, public var body: String) {

    @Throws(UnsupportedEncodingException::class, URISyntaxException::class)
    public fun addQueryParameter(name: String, value: String) {
        val query = uri.rawQuery
        val builder = StringBuilder(query ?: "")

        if (builder.isNotEmpty()) {
            builder.append('&')
        }

        builder.append(URLEncoder.encode(name, UTF_8.name())).append('=')
            .append(URLEncoder.encode(value, UTF_8.name()))

        // Rebuilds the URI without query or fragment, then reattaches both as raw text so their
        // encoding is not applied twice; adding a=1 to /x?b=2#f gives /x?b=2&a=1#f.
        val base = URI(uri.scheme, uri.userInfo, uri.host, uri.port, uri.path, null, null)
        uri = URI(base.toString() + "?" + builder.toString() + (uri.rawFragment?.let { "#$it" } ?: ""))
    }

}
