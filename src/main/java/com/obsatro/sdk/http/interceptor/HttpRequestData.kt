package com.obsatro.sdk.http.interceptor

import android.net.Uri

import com.obsatro.quantity.Memory

import kotlin.time.Duration

/**
 * One HTTP request as reported by [HttpRequestLoggingObserver].
 *
 * @property uri The requested URI, without fragment and with only the allowlisted query parameters.
 * @property statusCode The HTTP status code of the response.
 * @property duration The time from sending the request until the response arrived.
 * @property downloadSize The size of the response body and headers, or -1 byte when unknown.
 * @property uploadSize The size of the request body and headers, or -1 byte when unknown.
 */
public data class HttpRequestData(
    val uri: Uri,
    val statusCode: Int,
    val duration: Duration,
    val downloadSize: Memory,
    val uploadSize: Memory,
)
