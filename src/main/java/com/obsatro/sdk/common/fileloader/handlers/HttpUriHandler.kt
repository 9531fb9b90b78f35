/*
 * Fetches HTTP(S) content through httpHandler and copies the response bytes into the caller's
 * sink. A left result from the handler becomes a LoaderResult through toLoaderResult, and an
 * exception while writing becomes an IoFailure.
 */
package com.obsatro.sdk.common.fileloader.handlers

import android.net.Uri
import com.obsatro.sdk.common.fileloader.LoaderResult
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.httphandler.HttpHandler
import com.obsatro.sdk.common.uri.isHttpOrHttps
import okio.Sink
import okio.buffer

/**
 * Loads HTTP(S) URIs with [httpHandler], allowing cached responses.
 */
internal class HttpUriHandler(private val httpHandler: HttpHandler) : UriHandler {
    override fun accepts(uri: Uri): Boolean = uri.isHttpOrHttps()

    override fun loadUri(uri: Uri, sink: Sink): LoaderResult<Long> =
        when (val result = httpHandler.loadUri(uri, allowCaching = true)) {
            is Either.Left -> result.leftValue.toLoaderResult()
            is Either.Right -> runCatching {
                // A response without data counts as an empty body: nothing is written, and the
                // result is Data(0).
                val bytes = result.rightValue.data ?: ByteArray(0)
                // The buffer is flushed but the caller's sink stays open.
                sink.buffer().run {
                    write(bytes)
                    flush()
                }
                // The reported count is the array size, so a 1024-byte body yields Data(1024).
                bytes.size.toLong()
            }.fold(
                onSuccess = { LoaderResult.Data(it) },
                onFailure = { LoaderResult.IoFailure("failed to write the downloaded content", it) },
            )
        }

    override fun clearCache(uri: Uri) {
        httpHandler.clearCache(uri)
    }
}
