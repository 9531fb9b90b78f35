/*
 * Wraps a request body so its bytes are GZIP-compressed as they are written, keeping the wrapped
 * body's content type.
 */
package com.obsatro.sdk.http.interceptor

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink
import okio.GzipSink
import okio.buffer

internal class GzipRequestBody(private val body: RequestBody?) : RequestBody() {
    override fun contentType(): MediaType? = body?.contentType()

    override fun writeTo(sink: BufferedSink) {
        val gzipSink = GzipSink(sink).buffer()
        body?.writeTo(gzipSink)
        // Closing writes the GZIP trailer; a null body yields an empty compressed stream.
        gzipSink.close()
    }

    // Compressed size is not known in advance.
    override fun contentLength(): Long = -1
}
