package com.obsatro.sdk.common.fileloader.handlers

import android.content.Context
import android.net.Uri
import com.obsatro.sdk.common.android.Uris
import com.obsatro.sdk.common.fileloader.LoaderResult
import okio.Sink
import okio.buffer
import okio.source

/**
 * Loads asset URIs, such as those of [Uris.forAssetFile], from the assets of [context].
 */
internal class AssetHandler(private val context: Context) : UriHandler {
    override fun accepts(uri: Uri): Boolean = uri.scheme == Uris.ASSET_SCHEME

    override fun loadUri(uri: Uri, sink: Sink): LoaderResult<Long> {
        // Both "asset:///dir/file" and "asset:dir/file" name the asset "dir/file".
        val path = uri.schemeSpecificPart?.trimStart('/')
        if (path.isNullOrEmpty()) return LoaderResult.InvalidUri("no asset path in $uri")
        return runCatching {
            context.assets.open(path).source().buffer().use { source -> source.readAll(sink) }
        }.fold(
            onSuccess = { LoaderResult.Data(it) },
            onFailure = { LoaderResult.IoFailure("failed to load asset $path", it) },
        )
    }
}
