package com.obsatro.sdk.common.fileloader

import android.net.Uri
import com.obsatro.sdk.common.fileloader.handlers.UriHandler
import com.obsatro.sdk.common.fileloader.internal.FileProviderFunction
import com.obsatro.sdk.common.fileloader.internal.ToByteArrayFunction
import com.obsatro.sdk.common.fileloader.internal.ToStringFunction
import java.io.ByteArrayOutputStream
import java.io.File
import okio.Sink
import okio.sink

/**
 * Loads URIs with the first of [handlers] that accepts them. All loads block the calling thread.
 */
class FileLoader(private val handlers: List<UriHandler>) {
    /**
     * @return The content of [uri] decoded as UTF-8.
     */
    fun loadStringFromUri(uri: Uri): LoaderResult<String> {
        val output = ByteArrayOutputStream()
        return load(uri, output.sink()).map(ToStringFunction(output))
    }

    /**
     * @return The content of [uri].
     */
    fun loadBytesFromUri(uri: Uri): LoaderResult<ByteArray> {
        val output = ByteArrayOutputStream()
        return load(uri, output.sink()).map(ToByteArrayFunction(output))
    }

    /**
     * Writes the content of [uri] to [file], replacing it. A failed load deletes the partly
     * written file.
     *
     * @return [file] once written.
     */
    fun loadFileFromUri(uri: Uri, file: File): LoaderResult<File> {
        val result = runCatching { file.sink() }.fold(
            onSuccess = { sink -> sink.use { load(uri, it) } },
            onFailure = { LoaderResult.IoFailure("failed to open $file for writing", it) },
        )
        if (result !is LoaderResult.Data) file.delete()
        return result.map(FileProviderFunction(file))
    }

    /**
     * Removes the cached copies of [uri] from the handler that accepts it.
     */
    fun clearCache(uri: Uri) {
        handlers.firstOrNull { it.accepts(uri) }?.clearCache(uri)
    }

    private fun load(uri: Uri, sink: Sink): LoaderResult<Long> =
        handlers.firstOrNull { it.accepts(uri) }?.loadUri(uri, sink)
            ?: LoaderResult.InvalidUri("No handler accepts the URI scheme ${uri.scheme}")
}
