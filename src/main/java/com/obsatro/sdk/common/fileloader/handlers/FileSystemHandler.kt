/*
 * Streams local files for file-scheme URIs into a caller's sink, returning the byte count or the
 * failure as a LoaderResult.
 */
package com.obsatro.sdk.common.fileloader.handlers

import android.net.Uri
import com.obsatro.sdk.common.fileloader.LoaderResult
import java.io.File
import okio.Sink
import okio.buffer
import okio.source

class FileSystemHandler : UriHandler {

    override fun accepts(uri: Uri): Boolean {
        return uri.scheme == FILE_SCHEME
    }

    override fun loadUri(
        uri: Uri,
        sink: Sink
    ): LoaderResult<Long> {
        return runCatching {
            // A null path or any read error is caught and becomes IoFailure; use closes the file
            // source but leaves the caller's sink open.
            File(uri.path!!).source().buffer().use { source ->
                source.readAll(sink)
            }
        }.fold(
            onSuccess = { LoaderResult.Data(it) },
            onFailure = { LoaderResult.IoFailure("failed to load file from file system", it) }
        )
    }

    companion object {

        private const val FILE_SCHEME = "file"
    }
}
