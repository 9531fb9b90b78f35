/*
 * Maps the protobuf HTTP messages onto OkHttp and back. Requests get a decoded body and filtered
 * headers, configs are copied field by field, and responses gain a Base64 body, a cache flag and a
 * wire-size total.
 */
package com.obsatro.sdk.common.httpframework.bindings.internal

import com.obsatro.sdk.common.httpframework.protos.HttpFramework
import com.obsatro.sdk.common.httpframework.protos.ResponseKt
import java.util.Base64
import kotlin.text.Charsets
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

private const val TCP_TLS_HANDSHAKE_OVERHEAD = 5000

internal fun HttpFramework.Request.toOkHttpRequest(): Request {
    // The URL is passed to OkHttp as given, so its percent-encoding is kept.
    val requestBuilder = Request.Builder().url(url)

    when (method) {
        "GET" -> {
            requestBuilder.get()
        }
        "POST" -> {
            // Base64.getDecoder throws IllegalArgumentException on malformed input, and an empty
            // body decodes to a zero-length request body; PUT behaves the same.
            val byteArray = Base64.getDecoder().decode(body)
            requestBuilder.post(byteArray.toRequestBody())
        }
        "PUT" -> {
            val byteArray = Base64.getDecoder().decode(body)
            requestBuilder.put(byteArray.toRequestBody())
        }
        else -> throw IllegalArgumentException("Unsupported HTTP method: $method")
    }

    for (header in headersList) {

        // Only this exact lowercase pair is dropped, which leaves OkHttp free to add its own gzip
        // header and decompress transparently; "Accept-Encoding" or "gzip, br" pass through.
        if (header.name == "accept-encoding" && header.value == "gzip") {
            continue
        }

        // header() replaces earlier values of the same name, so a repeated name keeps only its
        // last value.
        requestBuilder.header(header.name, header.value)
    }

    return requestBuilder.build()
}

internal fun HttpFramework.RequestConfig.toRequestConfig() =
    RequestConfig(
        meteredConnectionsAllowed,
        streamingEnabled,
        callTimeout,
        caCertificateFile
    )

internal fun Response.toProtoResponse(isTlsHandshakeInvolved: Boolean) =
    ResponseKt.Dsl._create(HttpFramework.Response.newBuilder()).apply {
        protocol = this@toProtoResponse.protocol.toString()
        code = this@toProtoResponse.code
        message = this@toProtoResponse.message

        for ((name, value) in this@toProtoResponse.headers) {
            headers.add(
                com.obsatro.sdk.common.httpframework.protos.header {
                    this.name = name
                    this.value = value
                },
            )
        }

        // bytes() reads the whole body into memory and closes it, so it is readable once; a null
        // body becomes an empty string.
        body =
            this@toProtoResponse.body?.bytes()?.let { bytes ->
                String(
                    Base64.getEncoder().encode(bytes),
                    Charsets.UTF_8,
                )
            } ?: ""

        // The total is set only when this header exists, and toLong throws on non-numeric text.
        // With a handshake, 1200 becomes 1200 + 5000 = 6200. involvedTlsHandshake stays false
        // whenever the header is missing.
        this@toProtoResponse.header("X-NK2-BODY-WIRE-SIZE")?.let { wireSize ->
            var totalWireSize = wireSize.toLong()
            if (isTlsHandshakeInvolved) {
                involvedTlsHandshake = true
                totalWireSize += TCP_TLS_HANDSHAKE_OVERHEAD
            }
            totalWireSizeBytes = totalWireSize
        }
        isFromCache = this@toProtoResponse.cacheResponse != null
    }._build()
