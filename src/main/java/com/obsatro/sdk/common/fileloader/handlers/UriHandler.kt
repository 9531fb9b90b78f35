package com.obsatro.sdk.common.fileloader.handlers

import android.net.Uri
import com.obsatro.sdk.common.fileloader.LoaderResult
import okio.Sink

/**
 * Loads the URIs of one kind, such as files or HTTP(S) URLs.
 */
interface UriHandler {
    /**
     * @return `true` if this handler can load [uri].
     */
    fun accepts(uri: Uri): Boolean

    /**
     * Writes the content of [uri] to [sink], blocking the calling thread. The sink is not closed.
     *
     * @return The number of bytes written, or the reason of the failure.
     */
    fun loadUri(uri: Uri, sink: Sink): LoaderResult<Long>

    /**
     * Removes any cached copy of [uri]. Handlers without a cache have nothing to remove.
     */
    fun clearCache(uri: Uri) {
    }
}
