/*
 * Interceptor that, while a process-wide callback is registered, times each call, sizes upload and
 * download as body plus header bytes, and reports them with the status code and a URI cut to
 * scheme, authority, path and allowlisted query parameters. Without a callback it only forwards
 * the request.
 */
package com.obsatro.sdk.http.interceptor

import android.net.Uri

import com.obsatro.quantity.Memory
import com.obsatro.sdk.common.uri.UriProvider

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

import kotlin.time.ExperimentalTime
import kotlin.time.measureTimedValue

@OptIn(ExperimentalTime::class)
public class HttpRequestLoggingObserver : Interceptor {

    // Keeps only query parameters whose lowercased name is allowlisted; null when none remain.
    private fun filterOnlyAllowedQueryParams(url: HttpUrl): String? {
        // Example: "lat=1&key=abc&Flag" becomes {lat=1, key=abc, Flag=null} and only lat survives;
        // a repeated name keeps its last value.
        val query = url.encodedQuery
            .orEmpty()
            .split("&")
            .associate { param ->
                param
                    .split("=")
                    .let { it[0] to it.getOrNull(1) }
            }.filterKeys { it.lowercase() in LOWERCASE_QUERY_PARAMETERS_ALLOWLIST }

        return if (query.isEmpty()) {
            null
        } else {
            // A parameter that had no '=' is rebuilt without one, so "x" stays "x".
            query
                .map { (key, value) ->
                    if (value != null) "$key=$value" else key
                }.joinToString("&")
        }
    }

    private fun getFullContentLength(responseBody: ResponseBody): Long {
        val contentLengthHeader = responseBody.contentLength()
        // A known length is used directly; otherwise the whole body is buffered in memory to count
        // it, and those buffered bytes are still read later by whoever consumes the body.
        return if (contentLengthHeader >= 0) {
            contentLengthHeader
        } else {
            val source = responseBody.source()
            source.request(Long.MAX_VALUE)
            source.buffer.size
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val httpRequest = chain.request()
        // The callback is read once per call; when none is set, the request is forwarded without
        // timing.
        return loggingCallback?.let {
            val (httpResponse, duration) = measureTimedValue {
                chain.proceed(httpRequest)
            }

            // A missing body counts as zero bytes, so download is e.g. 1000 body + 250 header
            // bytes = 1250.
            val contentLength = httpResponse.body?.let { getFullContentLength(it) } ?: 0L
            val downloadSize = if (contentLength >= 0) {
                contentLength + httpResponse.headers.byteCount()
            } else {
                -1L
            }

            // A request body of unknown length (-1) makes the upload size -1 instead of adding
            // header bytes.
            val requestSize = httpRequest.body?.contentLength() ?: 0L
            val uploadSize = if (requestSize >= 0) {
                requestSize + httpRequest.headers.byteCount()
            } else {
                -1L
            }

            val uri = httpRequest.url
            val trimmedUri: Uri = UriProvider.fromComponents(
                scheme = uri.scheme,
                authority = uri.toUri().rawAuthority,
                path = uri.encodedPath,
                query = filterOnlyAllowedQueryParams(uri),
                fragment = null,
            )

            // The callback runs synchronously on the calling thread before the response is
            // returned, so a slow callback delays the call.
            it.invoke(
                HttpRequestData(
                    uri = trimmedUri,
                    statusCode = httpResponse.code,
                    duration = duration,
                    downloadSize = Memory.bytes(downloadSize),
                    uploadSize = Memory.bytes(uploadSize),
                ),
            )

            httpResponse
        } ?: chain.proceed(httpRequest)
    }

    public companion object {
        /**
         * Shared by every instance of this interceptor, so enabling it affects all clients built
         * by the factory.
         */
        private var loggingCallback: ((HttpRequestData) -> Unit)? = null

        public fun enableLogging(callback: (HttpRequestData) -> Unit) {
            // Enabling twice without disabling in between throws IllegalStateException.
            check(loggingCallback == null) {
                "HTTP request logging callback is already set"
            }
            loggingCallback = callback
        }

        public fun disableLogging() {
            // Disabling when no callback is set throws IllegalStateException.
            check(loggingCallback != null) {
                "HTTP request logging callback was not set"
            }
            loggingCallback = null
        }

        /**
         * Incoming names are lowercased before lookup, so "LAT" matches "lat".
         */
        public val LOWERCASE_QUERY_PARAMETERS_ALLOWLIST: Set<String> = listOf(
            "lat",
            "latitude",
            "lon",
            "lng",
            "longitude",
            "latlon",
            "lnglat",
            "lonlat",
            "x",
            "y",
            "point",
            "p",
            "origin",
            "destination",
            "dest",
            "location",
            "loc",
            "coordinate",
            "coordinates",
            "coord",
            "coords",
            "tile",
            "tileid",
            "tile_id",
            "tiles",
            "tileids",
            "tile_ids",
        ).map { it.lowercase() }.toSet()
    }
}
