package com.obsatro.sdk.common.fileloader.handlers

import android.content.Context
import com.obsatro.sdk.common.httphandler.HttpHandlerConfig
import com.obsatro.sdk.common.httphandler.HttpHandlerFactory
import com.obsatro.sdk.common.httphandler.cache.FileSystemCache

/**
 * Creates the [UriHandler]s of a [com.obsatro.sdk.common.fileloader.FileLoader].
 */
object UriHandlerFactory {
    /**
     * @param fileSystemCache The disk cache for the responses, or `null` for none.
     * @return A handler for HTTP(S) URIs that also keeps responses in memory.
     */
    fun createHttpHandler(fileSystemCache: FileSystemCache?, context: Context): UriHandler =
        HttpUriHandler(HttpHandlerFactory.create(HttpHandlerConfig(cacheEnabled = true), fileSystemCache, context))

    /**
     * @return A handler for the asset URIs of the app's assets.
     */
    fun createAssetHandler(context: Context): UriHandler = AssetHandler(context)

    /**
     * @return A handler for "file" URIs.
     */
    fun createFileSystemHandler(): UriHandler = FileSystemHandler()
}
