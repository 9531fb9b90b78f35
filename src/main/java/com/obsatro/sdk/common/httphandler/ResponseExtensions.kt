package com.obsatro.sdk.common.httphandler

import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import okhttp3.Headers
import okhttp3.Response

/**
 * `true` if the server answered with an error status (400 or above).
 */
internal val Response.isFailure: Boolean
    get() = code >= 400

/**
 * @return How long this response stays fresh: the max-age of its Cache-Control header, or else
 * the time from its Date to its Expires header; `null` if the headers say neither.
 */
internal fun Response.validFor(): Duration? {
    val maxAge = cacheControl.maxAgeSeconds
    if (maxAge >= 0) return maxAge.seconds
    val expires = headers.getDate("Expires") ?: return null
    val date = headers.getDate("Date")?.time ?: receivedResponseAtMillis
    return (expires.time - date).coerceAtLeast(0).milliseconds
}

/**
 * @return `true` if this response is still fresh, counted from when it was received; `false` if
 * it has expired or its headers give no freshness.
 */
internal fun Response.isValid(): Boolean {
    val validFor = validFor() ?: return false
    return System.currentTimeMillis() - receivedResponseAtMillis < validFor.inWholeMilliseconds
}

/**
 * @return A copy of this response with its own copy of the body, so both can be read. The body
 * of this response is buffered in memory but not consumed.
 */
internal fun Response.clone(): Response {
    if (body == null) return newBuilder().build()
    return newBuilder().body(peekBody(Long.MAX_VALUE)).build()
}

/**
 * @return The size in bytes of the body as received, after reading it whole into memory (it stays
 * readable), or `null` if the response has no body.
 * @throws java.net.ProtocolException if the body ends early.
 */
internal fun Response.bodySize(): Long? {
    val source = body?.source() ?: return null
    source.request(Long.MAX_VALUE)
    return source.buffer.size
}

/**
 * @return The headers by lower-case name, each with all its values in order.
 */
internal fun Headers.toLowercaseKeyMap(): Map<String, List<String>> =
    names().associate { name -> name.lowercase(Locale.ROOT) to values(name) }
