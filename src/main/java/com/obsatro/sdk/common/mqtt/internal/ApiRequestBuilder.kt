/*
 * Builds an OkHttp GET request from a base URI and an API key. The scheme, host, optional port and
 * path come from the URI, the key becomes a query parameter, and each request gets a fresh
 * tracking header.
 */
package com.obsatro.sdk.common.mqtt.internal

import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.common.net.header.TrackingRequestHeader
import java.net.URI
import okhttp3.HttpUrl
import okhttp3.Request

internal class ApiRequestBuilder(
    private val apiKey: String,
    private val uri: URI,
) {
    fun buildRequest(): Request {
        // A port of -1 means the URI gave none, so the scheme default is kept. Trimming slashes
        // keeps a path like "/a/b/" from producing empty segments.
        val url =
            HttpUrl.Builder()
                .scheme(uri.scheme)
                .host(uri.host)
                .apply { if (uri.port != -1) port(uri.port) }
                .addPathSegments(uri.path.trim('/'))
                .addQueryParameter("key", apiKey)
                .build()
        val trackingHeader = TrackingRequestHeader(UniqueId().toString())
        return Request.Builder()
            .url(url)
            .addHeader(trackingHeader.name, trackingHeader.content)
            .get()
            .build()
    }
}
