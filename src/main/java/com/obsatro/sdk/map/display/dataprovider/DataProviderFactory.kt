/*
 * The online provider keeps every request handler it starts in a set until that request is closed,
 * so closing the provider can stop all handlers still running.
 */
package com.obsatro.sdk.map.display.dataprovider

import android.net.Uri
import com.obsatro.sdk.common.fileloader.FileLoader
import com.obsatro.sdk.common.httphandler.HttpHandler
import com.obsatro.sdk.map.display.dataprovider.asset.MapDisplayAssetDataProvider
import com.obsatro.sdk.map.display.dataprovider.default_.MapDisplayOnlineRequestHandler

/**
 * Creates the map's built-in data providers.
 */
internal object DataProviderFactory {
    /**
     * Serves asset and file URIs through [fileLoader].
     */
    fun createAssetDataProvider(fileLoader: FileLoader): DataProvider = MapDisplayAssetDataProvider(fileLoader)

    /**
     * Serves HTTP and HTTPS URIs through [httpHandler], with caching.
     */
    fun createOnlineDataProvider(httpHandler: HttpHandler): DataProvider = object : DataProvider {
        private val handlers = mutableSetOf<MapDisplayOnlineRequestHandler>()

        // Only these two schemes are handled; a null scheme matches neither.
        override fun canHandle(uri: Uri): Boolean = uri.scheme == "http" || uri.scheme == "https"

        override fun requestResource(uri: Uri, useCache: Boolean, listener: DataProviderListener): AutoCloseable {
            val handler = MapDisplayOnlineRequestHandler(httpHandler, uri, useCache, listener)
            // The handler is added before its first request starts, so closing the provider at any
            // point afterwards reaches it.
            synchronized(handlers) { handlers += handler }
            // A null delay means the first attempt starts at once.
            handler.scheduleNextRequest(null)
            return AutoCloseable {
                handler.close()
                synchronized(handlers) { handlers -= handler }
            }
        }

        override fun close() {
            synchronized(handlers) {
                // Handles returned earlier still work afterwards, since removing a handler missing
                // from the set does nothing.
                handlers.forEach { it.close() }
                handlers.clear()
            }
        }
    }
}
